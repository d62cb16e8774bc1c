/*
 * Static counter, shared across the process, that goes up by one on each onFragmentOpened call.
 */
package util;

import android.app.Activity;

public class ActivityEvents {

    public static int fragmentsOpened;

    public static void onFragmentOpened(Activity activity) {
        fragmentsOpened++;
    }
}
