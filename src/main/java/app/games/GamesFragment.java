/*
 * Shows the paged grid of games and lets the user request a missing game. A GamesViewModel scoped
 * to this fragment loads the pages. onViewCreated wires the grid, the endless-scroll listener and
 * the observers that push items, status and refresh results into the adapter and the swipe layout.
 * The fragment is itself the listener for cell clicks, retry and the request dialog. It also
 * answers the scroll listener's isLoading, hasMore and loadPage calls from the view model.
 */
package app.games;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.media2.player.Callbacks;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.snackbar.Snackbar;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;

import base.BaseFragment;
import base.BaseViewModel;
import callbacks.StatusObserver;
import databinding.FragmentGamesBinding;
import display.ColumnCalculator;
import model.GameList;
import paging.EndlessScrollListener;
import paging.PagingCallback;
import util.ActivityEvents;
import wallpapers.GameWallpapersFragment;

public class GamesFragment
        extends BaseFragment
        implements MessageView, GameRequestViewModel.GameRequestListener, PagingCallback {

    public static final int INITIAL_STATE = 0;

    public EndlessScrollListener scrollListener;
    public GameListAdapter adapter;
    public FragmentGamesBinding binding;
    public GamesViewModel viewModel;

    @Override
    public BaseViewModel createViewModel() {
        // Scoped to this fragment's ViewModelStore, so the same GamesViewModel and its loaded
        // pages survive configuration changes.
        GamesViewModel.GamesViewModelFactory factory = new GamesViewModel.GamesViewModelFactory(endpoint, getCategory(), endpoint);
        viewModel = new ViewModelProvider(getViewModelStore(), factory).get(GamesViewModel.class);
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires viewModel to be set already by createViewModel, and passes this fragment to it
        // as the MessageView.
        viewModel.attachView(this);
        // Created here rather than in onViewCreated, so one adapter and its items outlive a
        // recreated view.
        adapter = new GameListAdapter(this);
    }

    @Override
    public void onRetry() {
        viewModel.retry();
    }

    @Override
    public void onGameSelected(GameList.Game game) {
        // Opens the wallpaper list for the tapped game, passing its gameName and title as string
        // arguments.
        String title = game.getTitle();
        String gameName = game.getGameName();
        Bundle bundle = new Bundle();
        bundle.putString("gameName", gameName);
        bundle.putString("title", title);
        Fragment fragment = new GameWallpapersFragment();
        fragment.setArguments(bundle);
        navigator.push(fragment);
        ActivityEvents.onFragmentOpened(requireActivity());
    }

    @Override
    public void showMessage(String message) {
        // Anchored to the activity's content view rather than to this fragment's view.
        View decorView = requireActivity().getWindow().getDecorView();
        // The requested name is inserted into the request_received text.
        Snackbar.make(decorView.findViewById(android.R.id.content), getString(R.string.request_received, message), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onRequestClicked() {
        // OK goes to RequestOkListener, which reads the name from the same EditText, and Cancel
        // only dismisses.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = getString(R.string.request_a_game_title);
        builder.setTitle(title);
        String message = getString(R.string.request_a_game_message);
        builder.setMessage(message);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent because the dialog supplies its own container.
        View view = inflater.inflate(R.layout.view_edittext, null);
        builder.setView(view);
        EditText input = view.findViewById(R.id.edit_text);
        input.setOnFocusChangeListener(new EditTextFocusListener(this, input));
        input.requestFocus();
        builder.setPositiveButton(getString(android.R.string.ok), new RequestOkListener(this, input));
        builder.setNegativeButton(getString(android.R.string.cancel), DismissListener.INSTANCE);
        builder.show();
    }

    @Override
    public boolean isLoading() {
        // Only a status of exactly LOADING counts, so a null status reads as not loading.
        return viewModel.status.getValue() == Status.LOADING;
    }

    @Override
    public boolean hasMore() {
        // Set from whether the last response had a next link.
        return viewModel.hasMore;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This cast relies on the base class having inflated fragment_games, the layout from
        // getLayoutId.
        binding = (FragmentGamesBinding) viewDataBinding;
        // GamesRefreshListener does not store the second argument; the same class also observes
        // refreshStatus below.
        binding.swipeRefreshLayout.setOnRefreshListener(new GamesRefreshListener(this, 0));
        Context context = requireContext();
        // GameSpanSizeLookup repeats this calculation, so the first cell spans exactly this many
        // columns.
        int numOfColumns = ColumnCalculator.calculateColumns(context, 190);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, numOfColumns);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(gridLayoutManager);
        binding.recyclerView.setAdapter(adapter);
        scrollListener = new EndlessScrollListener(binding.recyclerView, this);
        binding.recyclerView.addOnScrollListener(scrollListener);
        gridLayoutManager.setSpanSizeLookup(new GameSpanSizeLookup(this));
        binding.recyclerView.setAdapter(adapter);
        // Observers are tied to the view lifecycle, so they are removed with the view and added
        // again on the next onViewCreated.
        viewModel.items.observe(getViewLifecycleOwner(), new Callbacks(adapter));
        viewModel.status.observe(getViewLifecycleOwner(), new StatusObserver(this.adapter));
        viewModel.refreshed.observe(getViewLifecycleOwner(), new Callbacks(this));
        // refreshStatus is set only for page 1 results and for errors, and it stops the swipe
        // spinner.
        viewModel.refreshStatus.observe(getViewLifecycleOwner(), new GamesRefreshListener(this, 1));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_games;
    }

    @Override
    public void loadPage(int page) {
        // Scroll-triggered loads never count as a refresh; only the swipe handler passes true.
        viewModel.loadPage(page, false);
    }
}
