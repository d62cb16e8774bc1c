/*
 * Paged wallpaper grid for one category. BaseFragment.onCreate builds the view model through
 * createViewModel, onCreate then wraps it in a GalleryAdapter, and onViewCreated wires the grid,
 * pull-to-refresh, endless scrolling and the LiveData observers. The fragment is also the
 * PagingCallback that the scroll listener consults, so scrolling and refreshing both go through
 * the view model's loadPage, whose LOADING guard keeps requests from overlapping.
 */
package gallery;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.media2.player.Callbacks;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wallcore.core.Status;
import com.wallartapps.hdwallgames.R;

import base.BaseFragment;
import base.BaseViewModel;
import callbacks.StatusObserver;
import databinding.FragmentGamesBinding;
import layout.SpanCalculator;
import listing.ListingViewModel;
import model.Item;
import paging.EndlessScrollListener;
import paging.PagedViewModel;
import paging.PagingCallback;

public class GalleryFragment extends BaseFragment implements PagingCallback, SwipeRefreshLayout.OnRefreshListener {

    public PagedViewModel<Item, Object> viewModel;
    public GalleryAdapter adapter;
    public FragmentGamesBinding binding;
    public EndlessScrollListener scrollListener;

    @Override
    public BaseViewModel createViewModel() {
        // The factory is used only when no model exists for this fragment yet; after recreation
        // the stored ListingViewModel keeps its items and its category.
        viewModel = new ViewModelProvider(this, PagedViewModel.factory(() -> new ListingViewModel(endpoint, getCategory(), endpoint)))
                .get(ListingViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come after super.onCreate, which sets viewModel through createViewModel.
        adapter = new GalleryAdapter(viewModel);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Relies on the binding that BaseFragment inflated from getLayoutId being a
        // FragmentGamesBinding.
        binding = (FragmentGamesBinding) viewDataBinding;
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        // The column count follows the screen width; for example, a 360 dp wide screen gets three
        // 120 dp columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), SpanCalculator.spanCount(requireContext())));
        binding.recyclerView.setAdapter(adapter);
        // A new listener is made for each view, so its page counter starts again at 1.
        scrollListener = new EndlessScrollListener(binding.recyclerView, this);
        binding.recyclerView.addOnScrollListener(scrollListener);
        // The observers are tied to the view's lifecycle, so they stop when the view is destroyed
        // while the fragment and its model live on.
        viewModel.items.observe(getViewLifecycleOwner(), new Callbacks(adapter));
        viewModel.status.observe(getViewLifecycleOwner(), new StatusObserver(adapter));
        viewModel.refreshed.observe(getViewLifecycleOwner(), new Callbacks(this));
        viewModel.refreshStatus.observe(getViewLifecycleOwner(), status -> binding.swipeRefreshLayout.setRefreshing(false));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public void onRefresh() {
        // Reset before loading so the next scroll-triggered request asks for page 2 again.
        scrollListener.reset();
        viewModel.loadPage(1, true);
    }

    @Override
    public boolean isLoading() {
        // Reads the same status the view model's load guard checks, so the scroll listener does
        // not advance its page while a request is running.
        return viewModel.status.getValue() == Status.LOADING;
    }

    @Override
    public boolean hasMore() {
        return viewModel.hasMore;
    }

    @Override
    public void loadPage(int page) {
        viewModel.loadPage(page, false);
    }
}
