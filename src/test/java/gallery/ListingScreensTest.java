/*
 * Checks the listing screens other than the Games grid against ApiServer: the home tab order and
 * categories, paging, retry and refresh of the Popular tab, and retry in a game's wallpapers and
 * in MoreAppActivity. Retry is tested the same way everywhere. Setting server.failures to 1 fails
 * the next request, and the retry helper clicks the footer that the failed page leaves at the end
 * of the list.
 */
package gallery;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import apiserver.ApiServer;
import app.games.Harness;
import base.BaseFragment;
import com.google.android.material.tabs.TabLayout;
import com.wallartapps.hdwallgames.MainActivity;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;
import com.wallcore.core.ui.moreapp.MoreAppActivity;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wallpapers.GameWallpapersFragment;

@RunWith(RobolectricTestRunner.class)
public class ListingScreensTest {

    ApiServer server;

    @After
    public void stop() {
        server.stop();
    }

    MainActivity launch(int pageSize, int items) throws Exception {
        // Always three games and two apps; only the page size and the number of popular items
        // vary.
        server = Harness.serve(pageSize, 3, items, 2);
        return Harness.launch();
    }

    /** Clicks the retry button of the list's last cell, once the failed page shows it. */
    void retry(RecyclerView list) throws Exception {
        // Scrolling to the last adapter position lays out the footer, which shows "Retry" once the
        // failed page is reported.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Harness.await(() -> Harness.text(list.getChildAt(list.getChildCount() - 1)).equals("Retry"));
        list.getChildAt(list.getChildCount() - 1).performClick();
    }

    @Test
    public void homeShowsTheGamesTabThenTheCategories() throws Exception {
        MainActivity activity = launch(4, 0);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        FragmentStateAdapter pages = (FragmentStateAdapter) ((ViewPager2) activity.findViewById(R.id.pager)).getAdapter();
        String shown = "";
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // createFragment builds a fresh page for each position, so its class and category can
            // be read without showing the tab; the Games page has no category.
            Fragment page = pages.createFragment(i);
            shown += " " + tabs.getTabAt(i).getText() + ":" + page.getClass().getSimpleName() + ":" + ((BaseFragment) page).getCategory();
        }
        assertEquals(" Games:GamesFragment:null Special:GalleryFragment:special Popular:GalleryFragment:popular"
                + " Recent:GalleryFragment:recent Random:GalleryFragment:random", shown);
    }

    @Test
    public void popularTabPagesRetriesAndRefreshes() throws Exception {
        // Sixteen popular items in pages of 10: page 1 holds 10 and page 2 the last 6.
        MainActivity activity = launch(10, 16);
        // Without the tab's smooth scroll: under Robolectric the page it scrolls in is never laid out.
        ((ViewPager2) activity.findViewById(R.id.pager)).setCurrentItem(2, false);
        Harness.await(() -> true);
        // ViewPager2's FragmentStateAdapter adds its pages to the host fragment's child manager,
        // tagged "f" plus the item id, so "f2" is the Popular page.
        GalleryFragment popular = (GalleryFragment) activity.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentByTag("f2");
        Harness.await(() -> Harness.text(popular.binding.recyclerView.getChildAt(0)).equals("Wallpaper 1"));
        // Set after page 1 has loaded, so the failure falls on page 2, which the retry then
        // requests again.
        server.failures = 1;
        popular.binding.recyclerView.scrollToPosition(10);
        Harness.await(() -> popular.viewModel.status.getValue() == Status.ERROR);
        retry(popular.binding.recyclerView);
        Harness.await(() -> popular.adapter.items.size() == 16);
        popular.binding.recyclerView.scrollToPosition(0);
        popular.onRefresh();
        Harness.await(() -> popular.viewModel.status.getValue() == Status.SUCCESS && popular.adapter.items.size() == 10);
        // Other tabs query the server too, so only the popular requests are compared.
        assertEquals(Arrays.asList("GET /items?category=popular&page=1", "GET /items?category=popular&page=2",
                "GET /items?category=popular&page=2", "GET /items?category=popular&page=1"),
                server.log.stream().filter(call -> call.contains("popular")).collect(Collectors.toList()));
    }

    @Test
    public void aGamesWallpapersRetryAFailedPage() throws Exception {
        MainActivity activity = launch(4, 3);
        // Set after launch, so the games grid loads and the wallpapers' first page is the one that
        // fails.
        server.failures = 1;
        Bundle arguments = new Bundle();
        arguments.putString("gameName", "game-1");
        arguments.putString("title", "Title 1");
        GameWallpapersFragment fragment = new GameWallpapersFragment();
        fragment.setArguments(arguments);
        activity.navigator.push(fragment);
        // viewModel stays null until the pushed fragment has created it.
        Harness.await(() -> fragment.viewModel != null && fragment.viewModel.status.getValue() == Status.ERROR);
        retry(fragment.binding.recyclerView);
        Harness.await(() -> fragment.adapter.items.size() == 3);
        // subList skips the launch's games request at index 0.
        assertEquals(Arrays.asList("GET /games/game-1/items?page=1", "GET /games/game-1/items?page=1"), server.log.subList(1, 3));
    }

    @Test
    public void moreAppsListsTheMakersAppsWithRetryAndRefresh() throws Exception {
        server = Harness.serve(4, 0, 0, 2);
        // MainActivity is not launched here, so the first request, and with it the failure, goes
        // to the app list.
        server.failures = 1;
        MoreAppActivity activity = Robolectric.buildActivity(MoreAppActivity.class).setup().get();
        Harness.await(() -> activity.viewModel.status.getValue() == Status.ERROR);
        retry(activity.binding.recyclerView);
        Harness.await(() -> activity.adapter.items.size() == 2);
        activity.viewModel.loadPage(1, true);
        // Three requests: the failed page, its retry and the refresh.
        Harness.await(() -> server.log.size() == 3 && activity.viewModel.status.getValue() == Status.SUCCESS);
        // The two apps, then a last cell with no visible text.
        assertEquals(Arrays.asList("App 1", "App 2", ""), Harness.cells(activity.binding.recyclerView));
    }
}
