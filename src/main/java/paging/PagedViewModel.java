/*
 * Base for screens that load pages of items from the backend. A subclass's loadPage builds the
 * request and calls load, which ignores calls while a load is running, subscribes on an IO thread,
 * delivers results on the main thread and publishes them through the status, refreshStatus,
 * refreshed and items LiveData. A failure stores the subclass's retry action so that retry repeats
 * that exact request, and onCleared disposes every outstanding request when the model is dropped.
 */
package paging;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.wallcore.core.Status;

import java.util.List;
import java.util.function.Supplier;

import base.BaseViewModel;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;
import model.ItemList;
import network.GamesApi;
import network.ResponseObserver;
import network.ServiceFactory;

public abstract class PagedViewModel<T, V> extends BaseViewModel<V> {

    /**
     * Holds LOADING, SUCCESS, EMPTY or ERROR for the latest page request; both the load guard and
     * GalleryFragment.isLoading read it.
     */
    public final MutableLiveData<Status> status = new MutableLiveData<>();
    /**
     * Set only by a page-one success or by a failure; screens use it to stop the refresh spinner.
     */
    public final MutableLiveData<Status> refreshStatus = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshed = new MutableLiveData<>();
    /**
     * Holds only the latest page's items, not the whole list built up so far.
     */
    public final MutableLiveData<List<T>> items = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final String baseUrl;
    public final String category;
    public final String apiKey;
    public final GamesApi api;
    /**
     * True when the last response carried a next marker; it starts false, and the scroll listener
     * asks for no further pages while it is false.
     */
    public boolean hasMore;
    public boolean refreshing;
    private Action retryAction;

    public PagedViewModel(String baseUrl, String category, String apiKey) {
        this.baseUrl = baseUrl;
        this.category = category;
        this.apiKey = apiKey;
        api = ServiceFactory.create(baseUrl, apiKey, GamesApi.class);
    }

    /**
     * Lets a lambda build the model with constructor arguments, which the default factory cannot
     * do.
     */
    public static ViewModelProvider.Factory factory(Supplier<ViewModel> supplier) {
        return new ViewModelProvider.Factory() {
            @Override
            public <M extends ViewModel> M create(Class<M> modelClass) {
                return (M) supplier.get();
            }
        };
    }

    public abstract void loadPage(int page, boolean refresh);

    public void setRetryAction(Action retryAction) {
        this.retryAction = retryAction;
    }

    public void retry() {
        try {
            // Must follow a failure, because the action is stored only in onError; checked
            // exceptions from Action come back wrapped in a RuntimeException.
            retryAction.run();
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    @Override
    protected void onCleared() {
        // Disposes every request added in load, so no callback writes to LiveData after the model
        // is gone.
        disposables.dispose();
    }

    /**
     * Loads one page of items as GamesViewModel loads games; retry repeats it after a failure.
     */
    protected void load(Single<ItemList> request, int page, boolean refresh, Action retry) {
        // Only one request runs at a time; a second call while LOADING, including a
        // pull-to-refresh, is dropped.
        if (status.getValue() == Status.LOADING) {
            return;
        }
        ResponseObserver<ItemList> observer = new ResponseObserver<ItemList>() {
            @Override
            public void onSuccess(ItemList response) {
                // Only page one touches the refresh signals, and refreshed is set only when the
                // call came from a refresh.
                if (page == 1) {
                    if (refresh) {
                        refreshed.setValue(true);
                    }
                    refreshStatus.setValue(Status.SUCCESS);
                }
                // Example: a null next after page 3 sets hasMore to false, so scrolling asks for
                // no page 4.
                hasMore = response.getNext() != null;
                // Unchecked cast, so subclasses loading ItemList responses need T to be Item.
                items.setValue((List<T>) response.getItems());
                // EMPTY depends on the server's total, not on the size of this page.
                status.setValue(response.getTotal() == 0 ? Status.EMPTY : Status.SUCCESS);
            }

            @Override
            public void onError(Throwable t) {
                status.setValue(Status.ERROR);
                // Both statuses become ERROR, so the state cell shows its retry button and the
                // spinner stops; the retry action is saved only here.
                refreshStatus.setValue(Status.ERROR);
                setRetryAction(retry);
            }
        };
        // Results are delivered on the main thread, where setValue must be called.
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
        // Tracked so that onCleared can cancel it.
        disposables.add(observer);
        // Set after subscribing; observeOn delivers the result in a later main-thread turn, so
        // onSuccess or onError still overwrites this LOADING.
        status.setValue(Status.LOADING);
    }
}
