// Stand-in for a data transport's logging.
package d;

import android.util.Log;

/**
 * b logs at debug, d at error and f at info.
 */
public class f_2 {
    public static void b(String tag, String format, Object argument) {
        Log.d(tag, String.format(format, argument));
    }

    public static void d(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void f(String tag, String message) {
        Log.i(tag, message);
    }
}
