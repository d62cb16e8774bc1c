/*
 * Scroll listener that drives paging through a PagingCallback. It keeps the last requested page
 * number and advances it each time the end of the list comes into view.
 */
package paging;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Asks for the next page at the last cell, unless a page is loading or none is left. */
public class EndlessScrollListener extends RecyclerView.OnScrollListener {

    public final RecyclerView recyclerView;
    public final PagingCallback callback;
    public int page = 1;

    public EndlessScrollListener(RecyclerView recyclerView, PagingCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        // Expects a LinearLayoutManager; GridLayoutManager extends it, so the gallery grid
        // satisfies this cast.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (!callback.isLoading() && callback.hasMore()
                && layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 1) {
            page++;
            callback.loadPage(page);
        }
    }

    public void reset() {
        // Called on refresh so that paging counts again from page 1.
        page = 1;
    }
}
