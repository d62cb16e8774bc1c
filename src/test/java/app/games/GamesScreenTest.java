package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;
import com.wallartapps.hdwallgames.MainActivity;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import util.ActivityEvents;
import util.RequestTracker;
import wallpapers.GameWallpapersFragment;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp")
public class GamesScreenTest {

    ApiServer server;
    MainActivity activity;
    RecyclerView grid;
    GamesFragment fragment;

    void start(int games, int failures) throws Exception {
        server = Harness.serve(20, games, 3, 0);
        server.failures = failures;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.await(() -> (grid = activity.findViewById(R.id.recycler_view)) != null && grid.getChildCount() > 0
                && FragmentManager.<GamesFragment>findFragment(grid).viewModel.status.getValue() != Status.LOADING);
        fragment = FragmentManager.findFragment(grid);
    }

    long requests(String call) {
        return server.log.stream().filter(call::equals).count();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void startsOnTheGamesGridWithTheFirstPage() throws Exception {
        start(3, 0);
        assertEquals(1, requests("GET /games?page=1"));
        assertEquals(Arrays.asList("Request a game", "Game 1 / Title 1 / 1", "Game 2 / Title 2 / 2", "Game 3 / Title 3 / 3"),
                Harness.cells(grid));
        GridLayoutManager layoutManager = (GridLayoutManager) grid.getLayoutManager();
        assertEquals(4, layoutManager.getSpanCount());
        assertEquals(4, layoutManager.getSpanSizeLookup().getSpanSize(0));
        assertEquals(1, layoutManager.getSpanSizeLookup().getSpanSize(1));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageWhileThereIsOne() throws Exception {
        start(30, 0);
        grid.scrollToPosition(20);
        Harness.await(() -> fragment.adapter.items.size() == 30);
        grid.scrollToPosition(30);
        Harness.await(() -> true);
        assertEquals(Arrays.asList("GET /games?page=1", "GET /games?page=2"), server.log);
        assertEquals("Game 21", fragment.adapter.items.get(20).getName());
        fragment.viewModel.loadPage(1, false);
        fragment.viewModel.loadPage(1, false);
        Harness.await(() -> fragment.viewModel.status.getValue() == Status.SUCCESS);
        assertEquals(2, requests("GET /games?page=1"));
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        start(30, 0);
        grid.scrollToPosition(20);
        Harness.await(() -> fragment.adapter.items.size() == 30);
        SwipeRefreshLayout layout = fragment.binding.swipeRefreshLayout;
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Harness.await(() -> requests("GET /games?page=1") == 2 && !layout.isRefreshing());
        assertEquals(20, fragment.adapter.items.size());
        assertEquals(20, new HashSet<>(fragment.adapter.items).size());
        assertEquals(1, fragment.scrollListener.page);
        assertFalse(fragment.viewModel.refreshing);
    }

    @Test
    public void aFailedPageShowsTheFooterWhoseButtonRetriesIt() throws Exception {
        start(3, 1);
        assertEquals(Status.ERROR, fragment.viewModel.status.getValue());
        assertEquals(Arrays.asList("Retry"), Harness.cells(grid));
        grid.getChildAt(0).performClick();
        Harness.await(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList("GET /games?page=1", "GET /games?page=1"), server.log);
        assertEquals("Request a game", Harness.text(grid.getChildAt(0)));
    }

    @Test
    public void anEmptyResultShowsTheHeaderOnly() throws Exception {
        start(0, 0);
        assertEquals(Status.EMPTY, fragment.viewModel.status.getValue());
        assertEquals(Arrays.asList("Request a game"), Harness.cells(grid));
    }

    @Test
    public void selectingAGameOpensItsWallpapers() throws Exception {
        start(3, 0);
        int opened = ActivityEvents.fragmentsOpened;
        grid.getChildAt(1).performClick();
        Harness.await(() -> activity.findViewById(R.id.recycler_view) != grid);
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof GameWallpapersFragment);
        assertEquals("game-1", shown.requireArguments().getString("gameName"));
        assertEquals("Title 1", shown.requireArguments().getString("title"));
        assertEquals("Title 1", activity.getTitle().toString());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(opened + 1, ActivityEvents.fragmentsOpened);
        RecyclerView wallpapers = activity.findViewById(R.id.recycler_view);
        Harness.await(() -> wallpapers.getChildCount() == 4);
        assertEquals(Arrays.asList("Wallpaper 1", "Wallpaper 2", "Wallpaper 3", ""), Harness.cells(wallpapers));
    }

    AlertDialog openRequestDialog() {
        grid.getChildAt(0).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void requestingAGamePostsItsTrimmedName() throws Exception {
        start(3, 0);
        int sent = RequestTracker.requestsSent;
        AlertDialog dialog = openRequestDialog();
        Harness.await(() -> true);
        assertEquals("Request a game", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(activity.getString(R.string.request_a_game_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        EditText input = dialog.findViewById(R.id.edit_text);
        assertTrue(input.hasFocus());
        assertTrue(shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        input.setText("  Hollow Knight ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await(() -> Harness.text(activity.getWindow().getDecorView()).contains("Request received: Hollow Knight"));
        assertEquals(Arrays.asList("Hollow Knight"), server.requests);

        dialog = openRequestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        dialog = openRequestDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.await(() -> true);
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Hollow Knight"), server.requests);
        assertEquals(sent + 2, RequestTracker.requestsSent);
        List<String> posts = server.log.subList(1, server.log.size());
        assertEquals(Arrays.asList("POST /games/request"), posts);
    }
}
