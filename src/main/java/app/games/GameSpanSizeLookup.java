/*
 * Sets the span size for the games grid, so the first cell fills a whole row and every other cell
 * takes one span.
 */
package app.games;

import androidx.recyclerview.widget.GridLayoutManager;

import display.ColumnCalculator;

public class GameSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GamesFragment fragment;

    public GameSpanSizeLookup(final GamesFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Recomputes the column count with the same call and 190 value that GamesFragment uses, so the
     * span always matches the grid width.
     */
    @Override
    public int getSpanSize(final int position) {
        // The first cell spans the whole row.
        return position == 0 ? ColumnCalculator.calculateColumns(this.fragment.requireContext(), 190) : 1;
    }
}
