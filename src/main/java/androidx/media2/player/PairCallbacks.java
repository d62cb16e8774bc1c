/*
 * Pairs an owner with one argument so that a single-method callback can act on both. Method a
 * loads the events of one context from SQLite. It then uses their ids to query event_metadata
 * through a Map-backed Callbacks, and rebuilds every event that has metadata. The order matters:
 * events must be loaded before the metadata query, because that query's IN list comes from their
 * ids. Method e records a viewed item and opens a dialog, while d and i forward to the owner.
 */
package androidx.media2.player;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.media2.common.SessionPlayer;

import com.wallcore.core.data.room.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import dao.ItemEntryDao;
import detail.DetailActivity;
import dialog.ItemDialog;
import model.Item;
import model.ItemEntry;
import task.ItemEntryTask;

/**
 * Pairs an owner with one argument. Each method casts both to the types of one constructor, so
 * only the matching method may be called: a for y4.s_2, d for x4.j_2, e for DetailActivity, i for
 * MediaPlayer.e0_2.
 */
public final class PairCallbacks implements MediaPlayer.j0_2,
        z4.a_2.a_3,
        y4.s_2.b_2,
        c5.o_2 {
    /**
     * Cast in each method to the type that the matching constructor received.
     */
    public final Object owner;
    public final Object argument;

    public PairCallbacks(DetailActivity owner, Item argument) {
        this.owner = owner;
        this.argument = argument;
    }

    public PairCallbacks(x4.j_2 owner, r4.r_2 argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object d() {
        x4.j_2 source = (x4.j_2) this.owner;
        r4.r_2 context = (r4.r_2) this.argument;
        // Returns whatever source.c.S gives for the stored context, unchanged.
        return source.c.S(context);
    }

    public PairCallbacks(MediaPlayer.e0_2 owner, List argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void e(r5.a_2 event) {
        // Saves an ItemEntry for the item through ItemEntryTask, then shows an ItemDialog with an
        // empty argument Bundle.
        FragmentActivity activity = (DetailActivity) this.owner;
        Item item = (Item) this.argument;
        // The DAO comes from the app database for this activity, and the new entry carries only
        // the item's id.
        ItemEntryDao dao = AppDatabase.getInstance(activity).itemEntryDao();
        ItemEntry entry = new ItemEntry();
        entry.itemId = item.id;
        // The entry goes to ItemEntryTask as a one-element array; the event post and the dialog
        // follow right after execute is called.
        new ItemEntryTask(dao).execute(new ItemEntry[]{entry});
        // Subscribers on the default EventBus receive the Item object itself.
        EventBus.getDefault().post(item);
        Bundle bundle = new Bundle();
        ItemDialog dialog = new ItemDialog();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), dialog.getTag());
    }

    public PairCallbacks(y4.s_2 owner, r4.r_2 argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void i(SessionPlayer.a_2 callback) {
        MediaPlayer.e0_2 source = (MediaPlayer.e0_2) this.owner;
        List list = (List) this.argument;
        callback.onTracksChanged(source.this$0, list);
    }

    // Loads the events of the context and attaches their metadata.
    @Override
    public Object a(Object db) {
        y4.s_2 store = (y4.s_2) this.owner;
        r4.r_2 context = (r4.r_2) this.argument;
        SQLiteDatabase database = (SQLiteDatabase) db;
        ArrayList events = new ArrayList();
        // store.I looks up the id stored for this context, or returns null when there is none.
        Long contextId = store.I(database, context);
        // A null context id leaves events empty, and no events are queried.
        if (contextId != null) {
            // At most store.t.c() rows are read, passed as the query limit.
            y4.s_2.M(database.query("events",
                    new String[] {"_id", "transport_name", "timestamp_ms", "uptime_ms", "payload_encoding", "payload",
                    "code", "inline"}, "context_id = ?", new String[] {contextId.toString()}, null, null, null,
                    String.valueOf(store.t.c())), new y4.q_2(store, events, context));
        }
        HashMap metadata = new HashMap();
        // Ids are joined with commas, so ids 4, 7 and 9 give event_id IN (4,7,9); with no events
        // the clause is event_id IN ().
        StringBuilder sb = new StringBuilder("event_id IN (");
        int index = 0;
        while (true) {
            if (index >= events.size()) break;
            sb.append(((y4.j_2) events.get(index)).b());
            if (index < events.size() - 1) {
                sb.append(',');
            }
            index++;
        }
        sb.append(')');
        // A Callbacks built on the map reads the rows, so after this call metadata maps each event
        // id to the set of its name and value entries.
        y4.s_2.M(database.query("event_metadata",
                new String[] {"event_id", "name", "value"}, sb.toString(), null, null, null, null),
                        new Callbacks(metadata));
        // Events that have metadata are replaced in place by a y4.b_2 built from the same id and
        // values plus every name and value pair. Events without metadata stay as loaded.
        ListIterator listIterator = events.listIterator();
        while (listIterator.hasNext()) {
            y4.j_2 event = (y4.j_2) listIterator.next();
            // The map's keys are boxed longs, so the lookup matches only if event.b() returns a
            // Long with the same value.
            if (metadata.containsKey(event.b())) {
                r4.n_2.a_2 builder = event.a().j();
                for (y4.s_2.c_2 entry : (Set<y4.s_2.c_2>) metadata.get(event.b())) {
                    builder.a(entry.a, entry.b);
                }
                // The replacement keeps the event's id and event.c() and takes the rebuilt value
                // from the builder; list order and length do not change.
                listIterator.set(new y4.b_2(event.b(),
                        event.c(),
                        builder.b()));
            }
        }
        return events;
    }
}
