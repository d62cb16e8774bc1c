package layout;

import android.content.Context;

import display.ColumnCalculator;

public class SpanCalculator {

    /**
     * Columns of the wallpaper grids: cells of at least 120dp.
     */
    public static int spanCount(Context context) {
        return ColumnCalculator.calculateColumns(context, 120);
    }
}
