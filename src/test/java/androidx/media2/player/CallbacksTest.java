/*
 * Wraps app objects or hand-built targets in Callbacks, PairCallbacks or AudioAttributesTask and
 * calls one dispatch method directly. It then asserts on what changed: the target's fields, rows
 * in a SQLite database, requests seen by a loopback HTTP server, or work left on the Robolectric
 * main looper. Values that arrive through subscribers, the server handler or lambdas are collected
 * in the calls list and compared afterwards.
 */
package androidx.media2.player;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.media.AudioAttributesCompat;
import androidx.media2.common.SessionPlayer;

import app.games.Harness;
import browse.BrowseAdapter;
import collection.CollectionAdapter;
import collection.CollectionFragment;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.sun.net.httpserver.HttpServer;
import com.wallcore.core.Status;
import com.wallcore.core.data.room.AppDatabase;
import detail.DetailActivity;
import dialog.ItemDialog;
import feed.FeedAdapter;
import latest.LatestAdapter;
import model.Item;
import saved.SavedFragment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The bodies of Callbacks, PairCallbacks and AudioAttributesTask: other screens, the detail screen, event store,
 * transport, config and media.
 */
@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    Context context = RuntimeEnvironment.getApplication();
    /**
     * Filled by onItem, the HTTP handler in transport and the lambdas in configAndAnalytics; JUnit
     * builds a new instance per test method, so each test starts with it empty.
     */
    List<Object> calls = new ArrayList<>();

    static Item item(long id) {
        Item item = new Item();
        item.id = id;
        return item;
    }

    DetailActivity activity() {
        return Robolectric.buildActivity(DetailActivity.class).setup().get();
    }

    @Test
    public void otherScreens() {
        CollectionAdapter collection = new CollectionAdapter(null);
        new Callbacks(collection).onChanged(asList(item(1), item(2)));
        CollectionFragment fragment = new CollectionFragment();
        fragment.adapter.items.add(item(3));
        // Callbacks around a CollectionFragment given true is expected to empty its adapter: item
        // 3, added just above, is gone in the check below, which gives "2 0".
        new Callbacks(fragment).onChanged(true);
        assertEquals("2 0", collection.items.size() + " " + fragment.adapter.items.size());
        FeedAdapter feed = new FeedAdapter(null);
        BrowseAdapter browse = new BrowseAdapter(null);
        LatestAdapter latest = new LatestAdapter(null);
        // Each Status given to a feed, browse or latest adapter's Callbacks must end up unchanged
        // in that adapter's state field.
        new Callbacks(feed).onChanged(Status.ERROR);
        new Callbacks(browse).onChanged(Status.EMPTY);
        new Callbacks(latest).onChanged(Status.LOADING);
        assertEquals(asList(Status.ERROR, Status.EMPTY, Status.LOADING), asList(feed.state, browse.state, latest.state));

        SavedFragment saved = new SavedFragment();
        // commitNow runs the transaction at once, so the fragment is attached to the activity
        // before the callbacks below run.
        activity().getSupportFragmentManager().beginTransaction().add(saved, null).commitNow();
        new Callbacks(saved).onChanged(Collections.emptyList());
        assertEquals("EMPTY 1", saved.adapter.state + " " + saved.layoutManager.getSpanCount());
        // Item 9 goes in first so the next checks show the new list replacing what the adapter
        // held rather than joining it: the items end equal to exactly items 1 and 2, with two
        // columns.
        saved.adapter.items.add(item(9));
        List<Item> list = asList(item(1), item(2));
        new Callbacks(saved).onChanged(list);
        assertEquals("SUCCESS 2", saved.adapter.state + " " + saved.layoutManager.getSpanCount());
        assertEquals(list, saved.adapter.items);
        assertTrue(list.stream().allMatch(item -> item.cached && item.index == -1 && item.offset == -1));
    }

    @Subscribe
    public void onItem(Item item) {
        calls.add(item);
    }

    @Test
    public void detailReward() throws Exception {
        DetailActivity activity = activity();
        // The subscriber is registered only around e(), so the Item must be posted during that
        // call; EventBus hands it to this default-mode subscriber on the posting thread before
        // post returns.
        EventBus.getDefault().register(this);
        new PairCallbacks(activity, item(42)).e(null);
        EventBus.getDefault().unregister(this);
        // The dialog and the database row may appear only after e() returns, so both are waited
        // for with the main looper running.
        Harness.await(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ItemDialog));
        assertEquals(42, ((Item) calls.get(0)).id);
        // group_concat over every row equals "42" only when ItemEntry holds a single row with
        // itemId 42.
        Harness.await(() -> "42".equals(AppDatabase.getInstance(activity).getOpenHelper().getReadableDatabase()
                .compileStatement("SELECT group_concat(itemId) FROM ItemEntry").simpleQueryForString()));
    }

    @Test
    public void eventStore() {
        // Callbacks around a y4.y_2 returns the SQLiteDatabase from e(); the inserts below fill
        // its tables directly.
        SQLiteDatabase db = (SQLiteDatabase) new Callbacks(new y4.y_2(context)).e();
        // Context 1 is "cct" and context 2 is "other". Events 4, 7 and 9 belong to context 1 and
        // event 5 to context 2, and only events 4 and 5 get metadata rows.
        db.execSQL("INSERT INTO transport_contexts VALUES (?, ?), (?, ?)", new Object[] {1, "cct", 2, "other"});
        db.execSQL("INSERT INTO events (_id, context_id, transport_name) VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?), (?, ?, ?)",
                new Object[] {4, 1, "a", 7, 1, "b", 9, 1, "c", 5, 2, "d"});
        db.execSQL("INSERT INTO event_metadata VALUES (?, ?, ?), (?, ?, ?), (?, ?, ?)", new Object[] {4, "k", "v", 4, "k2", "v2", 5, "x", "y"});
        y4.s_2 store = new y4.s_2(new y4.y_2(context), new y4.s_2.a_2());
        // With t.limit at 2, the "cct" read below returns events 4 and 7 in id order and leaves
        // out event 9.
        store.t.limit = 2;
        r4.r_2 cct = new r4.r_2("cct");
        List<y4.j_2> events = (List<y4.j_2>) new PairCallbacks(store, cct).a(db);
        assertEquals(asList(4L, 7L), asList(events.get(0).b(), events.get(1).b()));
        assertEquals(Map.of("k", "v", "k2", "v2"), events.get(0).a().metadata);
        assertTrue(events.get(1).a().metadata.isEmpty() && events.get(1).a().name.equals("b"));
        assertTrue(((List<?>) new PairCallbacks(store, new r4.r_2("none")).a(db)).isEmpty());

        Map<Long, Set<?>> metadata = new HashMap<>();
        // Callbacks around a map, fed the cursor by M, is expected to group the metadata rows by
        // event_id: event 4 gets two entries and event 5 gets one.
        y4.s_2.M(db.rawQuery("SELECT event_id, name, value FROM event_metadata", null), new Callbacks(metadata));
        assertEquals(asList(2, 1), asList(metadata.get(4L).size(), metadata.get(5L).size()));
        // Callbacks around the store turns each (_id, transport_name) row into a log_event_dropped
        // row with reason MESSAGE_TOO_OLD and the name as log_source; the filter _id > 6 selects
        // only events 7 and 9.
        y4.s_2.M(db.rawQuery("SELECT _id, transport_name FROM events WHERE _id > ?", new String[] {"6"}), new Callbacks(store));
        assertEquals("7 MESSAGE_TOO_OLD b,9 MESSAGE_TOO_OLD c", DatabaseUtils.stringForQuery(db,
                "SELECT group_concat(event_id || ' ' || reason || ' ' || log_source) FROM log_event_dropped", null));

        y4.c_2 counter = new y4.c_2();
        counter.result = 4L;
        x4.l_2 initializer = new x4.l_2();
        initializer.b = store;
        // d() on the initializer's Callbacks is expected to schedule one entry per
        // transport_contexts row, in row order, each recorded as the name followed by 1.
        new Callbacks(initializer).d();
        assertEquals(asList(4L, "cct 1", "other 1"), asList(new Callbacks(counter).d(), initializer.c.scheduled.get(0), initializer.c.scheduled.get(1)));
        x4.j_2 uploader = new x4.j_2();
        uploader.c = store;
        // d() on the uploader reports true for "cct", which has events, and false for a name that
        // has none.
        assertEquals(asList(true, false), asList(new PairCallbacks(uploader, cct).d(), new PairCallbacks(uploader, new r4.r_2("none")).d()));
    }

    static String send(String url, String key, DataEncoder encoder) throws Exception {
        // Builds a request to url whose body has requests set to "event" and whose key is key, and
        // sends it through Callbacks around the backend. The transport test shows the joined a, b
        // and c to be the status code, the redirect target and the nextRequestWaitMillis read from
        // the body.
        p4.b_2 backend = new p4.b_2();
        backend.a = encoder;
        p4.b_2.a_2 request = new p4.b_2.a_2();
        request.a = new URL(url);
        request.b = new q4.o_2();
        request.b.requests = "event";
        request.c = key;
        p4.b_2.b_3 response = (p4.b_2.b_3) new Callbacks(backend).a(request);
        return response.a + " " + response.b + " " + response.c;
    }

    @Test
    public void transport() throws Exception {
        // Port 0 lets the system choose a free port, which is read back below to build base.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Records the X-Goog-Api-Key header, or "null" when it is absent, followed by the
            // gunzipped body, so every request must arrive gzip-compressed.
            calls.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key") + new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes()));
            String path = exchange.getRequestURI().getPath();
            exchange.getResponseHeaders().set("Location", "http://127.0.0.1/next");
            exchange.getResponseHeaders().set("Content-Encoding", "gzip");
            // Every response carries a Location header and a body whose wait is 5. The asserts
            // below show that only the 302 reports the location and only the 200 reports the wait.
            exchange.sendResponseHeaders(path.equals("/ok") ? 200 : path.equals("/moved") ? 302 : 404, 0);
            try (OutputStream body = new GZIPOutputStream(exchange.getResponseBody())) {
                body.write("{\"nextRequestWaitMillis\":5}".getBytes());
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        DataEncoder json = new JsonDataEncoderBuilder().registerEncoder(q4.o_2.class,
                (ObjectEncoder<q4.o_2>) (body, context) -> context.add("requests", body.requests)).build();
        assertEquals("200 null 5", send(base + "/ok", "key", json));
        assertEquals("302 http://127.0.0.1/next 0", send(base + "/moved", null, json));
        assertEquals("404 null 0", send(base + "/missing", null, json));
        assertEquals(asList("key{\"requests\":\"event\"}", "null{\"requests\":\"event\"}"), calls.subList(0, 2));
        assertEquals("400 null 0", send(base + "/ok", null, new JsonDataEncoderBuilder().build()));
        server.stop(0);
        // With the server stopped the connection fails, and send reports that as 500.
        assertEquals("500 null 0", send(base + "/ok", null, json));
    }

    Object activate(w9.b_2 config, String experiments) throws Exception {
        // The empty activate.json is recreated on every call, so the check below, that then()
        // deleted it, holds meaning for each call.
        context.openFileOutput("activate.json", 0).close();
        x9.e_2 configs = new x9.e_2();
        configs.d = new JSONArray(experiments);
        Object activated = new Callbacks(config).then(Tasks.forResult(configs));
        assertFalse(context.getFileStreamPath("activate.json").exists());
        assertTrue(config.c.c.isSuccessful());
        return activated;
    }

    @Test
    public void configAndAnalytics() throws Exception {
        w9.b_2 config = new w9.b_2();
        config.a = new com.google.firebase.abt.b_2();
        config.c = new x9.d_2();
        config.c.b = new x9.g_2();
        config.c.b.a = context;
        config.c.b.b = "activate.json";
        assertEquals(true, activate(config, "[{\"experimentId\":\"e1\",\"variantId\":\"v\"}]"));
        assertEquals(List.of(Map.of("experimentId", "e1", "variantId", "v")), config.a.experiments);
        // An entry without experimentId and a non-object entry still give true, while a cancelled
        // task gives false; the next line shows that the earlier e1 entry stays recorded.
        assertEquals(asList(true, true, false), asList(activate(config, "[{\"variantId\":\"v\"}]"), activate(config, "[1]"),
                new Callbacks(config).then(Tasks.forCanceled())));
        assertEquals("e1", config.a.experiments.get(0).get("experimentId"));

        com.google.firebase.remoteconfig.internal.a_2.a_3 response = new com.google.firebase.remoteconfig.internal.a_2.a_3();
        assertEquals(response, new Callbacks(response).then("").getResult());
        RemoteConfigManager manager = new RemoteConfigManager();
        new Callbacks(manager).onSuccess(true);
        c8.b_2 connector = new c8.b_2();
        connector.b = (name, bundle) -> calls.add(name + bundle.getInt("n"));
        Bundle bundle = new Bundle();
        bundle.putInt("n", 3);
        new Callbacks(connector).g("open", bundle);
        // handle passes the wrapped "origin" to the object that the supplier returns, here
        // calls::add.
        new Callbacks("origin").handle(() -> (d8.a_2) calls::add);
        assertEquals(asList(true, "open3", "origin"), asList(manager.flag, calls.get(0), calls.get(1)));
    }

    @Test
    public void media() {
        MediaPlayer player = new MediaPlayer();
        SessionPlayer.a_2 callback = new SessionPlayer.a_2();
        MediaPlayer$z task = new MediaPlayer$z();
        task.this$0 = player;
        new Callbacks(task).i(callback);
        MediaPlayer.e0_2 tracks = new MediaPlayer.e0_2();
        tracks.this$0 = player;
        new PairCallbacks(tracks, List.of("track")).i(callback);
        assertEquals(asList(asList(player, null, null), asList(player, List.of("track"))), callback.calls);
        // Traced through command(): playWhenReady false gives -1 whatever the state or session.
        // With playWhenReady true, state 1 gives 1 and state 3 gives 7, the value planted in
        // player.m.answer.
        assertEquals(asList(-1, 1, 7, -1), asList(command(false, 1, 0), command(true, 1, 0), command(true, 3, 0), command(false, 3, 5)));
    }

    /** AudioAttributesTask.a() on a player with an audio and a video renderer: the command it gets. */
    static int command(boolean playWhenReady, int state, int session) {
        a1.b0_2 player = new a1.b0_2();
        player.playWhenReady = playWhenReady;
        player.state = state;
        player.m.answer = 7;
        a1.y_2 audio = new a1.y_2();
        audio.trackType = 1;
        // Only the first renderer has trackType 1; the assert below expects exactly one message,
        // sent to that renderer alone.
        player.b.addAll(asList(audio, new a1.y_2()));
        List<c1.c_2> heard = new ArrayList<>();
        player.g.add(heard::add);
        k_2 impl = new k_2();
        impl.a = new h0_2();
        impl.a.g = player;
        impl.a.m = session;
        // With a nonzero session the assert below expects pending work on the main looper after
        // a(); idle() then runs that work before player.command is read.
        impl.a.h = new Handler(Looper.getMainLooper());
        new AudioAttributesTask(impl, 0, false, new AudioAttributesCompat.Builder().setUsage(1).build()).a();
        c1.c_2 expected = new c1.c_2(0, 0, 1, null);
        a1.x_2 message = player.c.messages.get(0);
        assertTrue(player.c.messages.size() == 1 && message.target == audio && message.type == 3 && message.e.equals(expected) && message.h);
        assertEquals(asList(expected, playWhenReady, session == 0), asList(heard.get(0), player.playWhenReady, shadowOf(Looper.getMainLooper()).isIdle()));
        shadowOf(Looper.getMainLooper()).idle();
        return player.command;
    }
}
