/*
 * Loads the games list page by page. The constructor requests page 1 at once. loadPage fetches a
 * page on the io scheduler, delivers it on the main thread and publishes the result through the
 * inherited items, status, refreshStatus, refreshed and hasMore. A call made while status is
 * LOADING is dropped, and a failure stores a RetryAction for the same page and refresh flag.
 */
package app.games;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.wallcore.core.Status;

import model.GameList;
import network.ResponseObserver;
import paging.PagedViewModel;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class GamesViewModel extends PagedViewModel<GameList.Game, MessageView> {

    public GamesViewModel(String endpoint, String category, String token) {
        super(endpoint, category, token);
        loadPage(1, false);
    }

    public static class GamesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        public final String endpoint;
        public final String token;
        public final String category;

        public GamesViewModelFactory(String endpoint, String category, String token) {
            this.endpoint = endpoint;
            this.token = token;
            this.category = category;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Ignores modelClass and always builds a GamesViewModel, so this factory only fits
            // requests for GamesViewModel.class.
            return (T) new GamesViewModel(endpoint, category, token);
        }
    }

    public synchronized void loadPage(int page, boolean refresh) {

        // Dropped, not queued: a swipe or scroll that arrives mid-load is lost.
        if (status.getValue() == Status.LOADING) {
            return;
        }

        Single observable = api.getGames(page).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());

        ResponseObserver<GameList> observer = new ResponseObserver<GameList>() {

            @Override
            public void onSuccess(GameList response) {
                // Only page 1 reports to refreshStatus, and refreshed fires only when that load
                // came from a swipe.
                if (page == 1) {
                    if (refresh) {
                        refreshed.setValue(true);
                    }
                    refreshStatus.setValue(Status.SUCCESS);
                }
                // A null next link marks the last page, which stops further page requests.
                hasMore = response.getNext() != null;
                // Publishes only this page's games.
                items.setValue(response.getGames());
                // EMPTY depends on the response's total, not on the size of this page.
                if (response.getTotal() == 0) {
                    status.setValue(Status.EMPTY);
                } else {
                    status.setValue(Status.SUCCESS);
                }
            }

            @Override
            public void onError(Throwable t) {
                // Both values become ERROR for any page, so a failed later page also stops the
                // refresh spinner.
                status.setValue(Status.ERROR);
                refreshStatus.setValue(Status.ERROR);
                setRetryAction(new RetryAction(GamesViewModel.this, page, refresh));
            }
        };

        observable.subscribe(observer);
        disposables.add(observer);
        // Set after subscribing. When called on the main thread, the result is delivered only
        // after this method returns, so the outcome still replaces LOADING.
        status.setValue(Status.LOADING);
    }
}
