/*
 * Serves GamesFragment in two roles. As the swipe handler, it resets paging and reloads page 1 as
 * a refresh. As the refreshStatus observer, it always hides the spinner, and it clears the view
 * model's refreshing flag only once the status is not LOADING.
 */
package app.games;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wallcore.core.Status;

public final class GamesRefreshListener implements SwipeRefreshLayout.OnRefreshListener, Observer {

    public final GamesFragment fragment;

    public GamesRefreshListener(final GamesFragment fragment, final int kind) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object value) {
        Status status = (Status) value;
        SwipeRefreshLayout layout = this.fragment.binding.swipeRefreshLayout;
        if (layout.isRefreshing()) {
            layout.setRefreshing(false);
        }
        if (status != Status.LOADING) {
            this.fragment.viewModel.setRefreshing(false);
        }
    }

    @Override
    public final void onRefresh() {
        // The scroll listener is reset before page 1 is requested, so paging restarts together
        // with the list.
        this.fragment.scrollListener.reset();
        this.fragment.viewModel.loadPage(1, true);
    }
}
