// Stand-in for a media engine's audio attributes value.
package c1;

import java.util.Arrays;

/**
 * Equality uses the three ints; the fourth argument is ignored.
 */
public class c_2 {
    public final int[] values;

    public c_2(int contentType, int flags, int usage, Object unused) {
        values = new int[] {contentType, flags, usage};
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof c_2 && Arrays.equals(values, ((c_2) other).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(values);
    }
}
