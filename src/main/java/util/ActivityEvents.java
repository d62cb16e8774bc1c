package util;

import android.app.Activity;

/**
 * Counts the screens opened from the app's activities.
 */
public class ActivityEvents {

    public static int fragmentsOpened;

    public static void onFragmentOpened(Activity activity) {
        fragmentsOpened++;
    }
}
