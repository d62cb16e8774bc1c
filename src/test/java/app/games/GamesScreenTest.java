/*
 * Drives the Games tab end to end under Robolectric. Each test starts ApiServer on generated or
 * shipped data through Harness and launches MainActivity. It then scrolls, clicks or refreshes the
 * grid and checks the shown cells, the server's request log and the fragment's view model. The
 * @After stop calls server.stop(), so every test must assign server first.
 */
package app.games;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apiserver.ApiServer;
import com.wallartapps.hdwallgames.MainActivity;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import util.ActivityEvents;
import util.RequestTracker;
import wallpapers.GameWallpapersFragment;

/**
 * The fixed 800x400dp screen is the configuration under which the first test expects a four-column
 * grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h400dp")
public class GamesScreenTest {

    ApiServer server;
    MainActivity activity;
    RecyclerView grid;
    GamesFragment fragment;

    void start(int games, int failures) throws Exception {
        // Page size 20, three wallpapers and no apps; failures is set before launch, so the tab's
        // very first page load is already subject to it.
        server = Harness.serve(20, games, 3, 0);
        server.failures = failures;
        activity = Harness.launch();
        grid = activity.findViewById(R.id.recycler_view);
        fragment = FragmentManager.findFragment(grid);
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Also the README's start: it prints what the screen shows on the data file that the replacement ships. */
    @Test
    public void startsOnTheGamesGridWithTheFirstPage() throws Exception {
        server = Harness.serve(Paths.get("stubs/apiserver/data.json"));
        activity = Harness.launch();
        grid = activity.findViewById(R.id.recycler_view);
        // Seven laid-out cells means the load has settled; only the first five are compared.
        Harness.await(() -> grid.getChildCount() == 7);
        System.out.println("tabs: " + Harness.text(activity.findViewById(R.id.tabs)));
        Harness.cells(grid).forEach(cell -> System.out.println("cell: " + cell));
        assertEquals(Arrays.asList("Request a game", "Hollow Knight / Hollow Knight Wallpapers / 2", "Celeste / Celeste Wallpapers / 1",
                "Hades / Hades Wallpapers / 1", "Doom / Doom Wallpapers / 1"), Harness.cells(grid).subList(0, 5));
        assertEquals(Arrays.asList("GET /games?page=1", "GET /games?page=2"), server.log);
        GridLayoutManager layoutManager = (GridLayoutManager) grid.getLayoutManager();
        // The header at position 0 spans all four columns, and each game cell spans one.
        assertEquals(Arrays.asList(4, 4, 1), Arrays.asList(layoutManager.getSpanCount(),
                layoutManager.getSpanSizeLookup().getSpanSize(0), layoutManager.getSpanSizeLookup().getSpanSize(1)));
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageWhileThereIsOne() throws Exception {
        start(30, 0);
        // Thirty games in pages of 20: reaching position 20 loads page 2, and reaching position 30
        // must not ask for a page 3, as the log shows.
        grid.scrollToPosition(20);
        Harness.await(() -> fragment.adapter.items.size() == 30);
        grid.scrollToPosition(30);
        // These two back-to-back loads of page 1 must add only one request to the log below.
        fragment.viewModel.loadPage(1, false);
        fragment.viewModel.loadPage(1, false);
        Harness.await(() -> fragment.viewModel.status.getValue() == Status.SUCCESS);
        assertEquals(Arrays.asList("GET /games?page=1", "GET /games?page=2", "GET /games?page=1"), server.log);
    }

    @Test
    public void pullToRefreshReloadsTheFirstPage() throws Exception {
        start(30, 0);
        grid.scrollToPosition(20);
        Harness.await(() -> fragment.adapter.items.size() == 30);
        SwipeRefreshLayout layout = fragment.binding.swipeRefreshLayout;
        // The pull gesture is not simulated. The listener is read from SwipeRefreshLayout's
        // private mListener and called directly, after setRefreshing(true) sets the spinner on as
        // a pull would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        Harness.await(() -> server.log.size() == 3 && !layout.isRefreshing());
        // Twenty distinct items after refreshing a 30-item list means page 1 replaced the list
        // instead of being appended, and paging restarts from page 1.
        assertEquals(20, new HashSet<>(fragment.adapter.items).size());
        assertTrue(fragment.adapter.items.size() == 20 && fragment.scrollListener.page == 1 && !fragment.viewModel.refreshing);
    }

    @Test
    public void aFailedPageShowsTheFooterWhoseButtonRetriesIt() throws Exception {
        // Three games with the first request failing: the grid shows only the Retry footer,
        // without even the header.
        start(3, 1);
        assertEquals(Arrays.asList("Retry"), Harness.cells(grid));
        grid.getChildAt(0).performClick();
        // The header plus three games, once the retried page 1 succeeds.
        Harness.await(() -> grid.getChildCount() == 4);
        assertEquals(Arrays.asList("GET /games?page=1", "GET /games?page=1"), server.log);
        // A game cell reads as name / title / count, joined by Harness.text.
        assertEquals("Game 1 / Title 1 / 1", Harness.text(grid.getChildAt(1)));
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
        // fragmentsOpened is static, so the test checks the increase from its value before the
        // click.
        int opened = ActivityEvents.fragmentsOpened;
        grid.getChildAt(1).performClick();
        // The lookup finds a different recycler_view once the wallpapers fragment has replaced the
        // grid.
        Harness.await(() -> activity.findViewById(R.id.recycler_view) != grid);
        GameWallpapersFragment shown = (GameWallpapersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("game-1 Title 1 Title 1", shown.requireArguments().getString("gameName") + " "
                + shown.requireArguments().getString("title") + " " + activity.getTitle());
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(opened + 1, ActivityEvents.fragmentsOpened);
    }

    AlertDialog openRequestDialog() {
        // Cell 0 is the "Request a game" header, and clicking it opens the dialog.
        grid.getChildAt(0).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void requestingAGamePostsItsTrimmedName() throws Exception {
        start(3, 0);
        int sent = RequestTracker.requestsSent;
        AlertDialog dialog = openRequestDialog();
        // An always-true condition still ends with an idle main looper, which lets the dialog show
        // and take focus.
        Harness.await(() -> true);
        assertTrue(Harness.text(dialog.getWindow().getDecorView()).contains("Request a game / " + activity.getString(R.string.request_a_game_message)));
        EditText input = dialog.findViewById(R.id.edit_text);
        assertTrue(input.hasFocus() && shadowOf(activity.getSystemService(InputMethodManager.class)).isSoftInputVisible());
        // The surrounding spaces must be trimmed: the server records "Hollow Knight".
        input.setText("  Hollow Knight ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.await(() -> Harness.text(activity.getWindow().getDecorView()).contains("Request received: Hollow Knight"));
        assertEquals(Arrays.asList("Hollow Knight"), server.requests);

        dialog = openRequestDialog();
        ((EditText) dialog.findViewById(R.id.edit_text)).setText("   ");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog cancelled = openRequestDialog();
        cancelled.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Harness.await(() -> !cancelled.isShowing());
        assertEquals(Arrays.asList("GET /games?page=1", "POST /games/request"), server.log);
        assertEquals(sent + 2, RequestTracker.requestsSent);
    }
}
