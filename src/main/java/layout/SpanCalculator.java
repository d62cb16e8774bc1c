/*
 * Grid span count that uses 120 dp columns, with at least one column, as worked out by
 * ColumnCalculator.
 */
package layout;

import android.content.Context;

import display.ColumnCalculator;

public class SpanCalculator {

    public static int spanCount(Context context) {
        return ColumnCalculator.calculateColumns(context, 120);
    }
}
