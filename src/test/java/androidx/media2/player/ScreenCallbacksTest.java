package androidx.media2.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import app.games.Harness;
import browse.BrowseAdapter;
import collection.CollectionAdapter;
import collection.CollectionFragment;
import com.wallcore.core.Status;
import com.wallcore.core.data.room.AppDatabase;
import detail.DetailActivity;
import dialog.ItemDialog;
import feed.FeedAdapter;
import latest.LatestAdapter;
import model.Item;
import saved.SavedFragment;

import java.util.Arrays;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The observers that j0_2 gives other screens, and k0_2's reward on the detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ScreenCallbacksTest {

    static Item item(long id) {
        Item item = new Item();
        item.id = id;
        return item;
    }

    @Test
    public void adaptersTakeTheirListsAndStates() {
        CollectionAdapter collection = new CollectionAdapter(null);
        new j0_2(collection).onChanged(Arrays.asList(item(1), item(2)));
        assertEquals(2, collection.items.size());
        CollectionFragment fragment = new CollectionFragment();
        fragment.adapter.items.add(item(3));
        new j0_2(fragment).onChanged(true);
        assertTrue(fragment.adapter.items.isEmpty());
        FeedAdapter feed = new FeedAdapter(null);
        BrowseAdapter browse = new BrowseAdapter(null);
        LatestAdapter latest = new LatestAdapter(null);
        new j0_2(feed).onChanged(Status.ERROR);
        new j0_2(browse).onChanged(Status.EMPTY);
        new j0_2(latest).onChanged(Status.LOADING);
        assertEquals(Arrays.asList(Status.ERROR, Status.EMPTY, Status.LOADING), Arrays.asList(feed.state, browse.state, latest.state));
    }

    @Test
    public void savedScreenShowsItsListOrTheEmptyState() {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        SavedFragment saved = new SavedFragment();
        activity.getSupportFragmentManager().beginTransaction().add(saved, null).commitNow();
        new j0_2(saved).onChanged(Collections.emptyList());
        assertEquals(Status.EMPTY, saved.adapter.state);
        assertEquals(1, saved.layoutManager.getSpanCount());
        saved.adapter.items.add(item(9));
        Item first = item(1);
        Item second = item(2);
        new j0_2(saved).onChanged(Arrays.asList(first, second));
        assertEquals(Status.SUCCESS, saved.adapter.state);
        assertEquals(2, saved.layoutManager.getSpanCount());
        assertEquals(Arrays.asList(first, second), saved.adapter.items);
        for (Item item : saved.adapter.items) {
            assertTrue(item.cached);
            assertEquals(Arrays.asList(-1, -1), Arrays.asList(item.index, item.offset));
        }
    }

    public static class Receiver {
        Item received;

        @Subscribe
        public void onItem(Item item) {
            received = item;
        }
    }

    @Test
    public void rewardStoresTheItemPostsItAndShowsTheDialog() throws Exception {
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class).setup().get();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        Item item = item(42);
        new k0_2(activity, item).e(null);
        Harness.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemDialog));
        assertEquals(item, receiver.received);
        EventBus.getDefault().unregister(receiver);
        Harness.await(() -> {
            try (Cursor cursor = AppDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                    .query("SELECT itemId FROM ItemEntry")) {
                return cursor.moveToFirst() && cursor.getLong(0) == 42;
            }
        });
    }
}
