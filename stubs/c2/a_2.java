// Stand-in for a media engine's assertions.
package c2;

/**
 * Throws when the given condition is false.
 */
public class a_2 {
    public static void d(boolean state) {
        if (!state) {
            throw new IllegalStateException();
        }
    }

    public static void b(boolean argument, String message) {
        if (!argument) {
            throw new IllegalArgumentException(message);
        }
    }
}
