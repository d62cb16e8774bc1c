// Stand-in for a media engine's utilities: null-safe equals.
package c2;

import java.util.Objects;

public class v_2 {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
