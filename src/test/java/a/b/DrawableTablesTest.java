/*
 * Checks two tables of integer constants by reflection: one test requires every constant in the
 * full table to be unique and to have 0x7F07 as its high 16 bits, and the other requires each
 * constant in the smaller table to equal the same-named constant in the full table.
 */
package a.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class DrawableTablesTest {
    private static Map<String, Integer> ids(Class<?> table) throws IllegalAccessException {
        Map<String, Integer> ids = new HashMap<>();
        // getFields returns only public fields; keeping static int ones lets getInt(null) read
        // them without an instance.
        for (Field field : table.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
                ids.put(field.getName(), field.getInt(null));
            }
        }
        return ids;
    }

    @Test
    public void fullTableHasDistinctNumbersInOneBlock() throws Exception {
        Map<Integer, String> nameOfNumber = new HashMap<>();
        for (Map.Entry<String, Integer> id : ids(a.b.d.drawable.class).entrySet()) {
            int number = id.getValue();
            // put returns the name previously stored under this number, so a non-null result means
            // two names share it.
            String other = nameOfNumber.put(number, id.getKey());
            assertNull(id.getKey() + " shares its number with " + other, other);
            // The unsigned shift keeps the top 16 bits, so 0x7F070012 gives 0x7F07 and passes.
            assertTrue(id.getKey() + " = 0x" + Integer.toHexString(number) + " is outside 0x7F07xxxx",
                    number >>> 16 == 0x7F07);
        }
    }

    @Test
    public void smallerTableRepeatsNumbersOfFullTable() throws Exception {
        Map<String, Integer> full = ids(a.b.d.drawable.class);
        for (Map.Entry<String, Integer> id : ids(a.b.h.a.drawable.class).entrySet()) {
            // A name absent from the full table yields null and fails this equality.
            assertEquals(id.getKey(), full.get(id.getKey()), id.getValue());
        }
    }
}
