/*
 * Works out grid column counts from the screen width.
 */
package display;

import android.content.Context;
import android.util.DisplayMetrics;

public class ColumnCalculator {

    /**
     * How many columns of at least the given width in dp fit the screen; one at the least.
     */
    public static int calculateColumns(Context context, int columnWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Pixels divided by density give dp. For example, 1080 px at density 3 is 360 dp, which
        // with 120 dp columns gives 3 columns.
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / columnWidthDp));
    }
}
