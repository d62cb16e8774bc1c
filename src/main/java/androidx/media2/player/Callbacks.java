/*
 * Routes many single-method callbacks through one class, with a type number saying which target
 * the instance holds. The a method either uploads a gzip JSON request over HTTP and turns the
 * status into a b_3 result, or reads cursor rows into a store or into a map of metadata sets. That
 * map is the one PairCallbacks.a builds events from. onChanged passes LiveData values to list
 * adapters and fragments, then(Task) finishes a remote config activation, and the remaining
 * methods forward their arguments to the stored target.
 */
package androidx.media2.player;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import app.games.GameListAdapter;
import app.games.GamesFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.media2.common.SessionPlayer;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.abt.AbtException;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;
import com.wallcore.core.ui.moreapp.MoreAppActivity;
import com.wallcore.core.ui.moreapp.MoreAppAdapter;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;

import browse.BrowseAdapter;
import collection.CollectionAdapter;
import collection.CollectionFragment;
import feed.FeedAdapter;
import gallery.GalleryAdapter;
import gallery.GalleryFragment;
import home.HomeFragment;
import latest.LatestAdapter;
import layout.SpanCalculator;
import model.Item;
import saved.SavedFragment;

/**
 * Adapter for several callback interfaces at once. Each constructor sets type from the target's
 * class, and every method casts target to the class it expects. A method must therefore only be
 * called on an instance built with the matching constructor. Methods with a switch share one
 * interface method among several types, and their default branch serves the type not listed.
 */
public final class Callbacks implements MediaPlayer.j0_2, z4.a_2.a_3, y4.s_2.d_2, y4.s_2.b_2, e8.a_2, Deferred.DeferredHandler,
        OnSuccessListener, Continuation, SuccessContinuation, Observer, TabLayoutMediator.TabConfigurationStrategy, de.o_2.b_2 {
    // Selects which callback body runs in the methods shared by several interfaces.
    public final int type;
    /**
     * Set once by the constructor and never checked for null; each method casts it to the type its
     * type number implies.
     */
    public final Object target;

    /**
     * Type 0 serves i, which reports a playlist change for the player held in this target.
     */
    public Callbacks(MediaPlayer$z target) {
        this.type = 0;
        this.target = target;
    }

    public Callbacks(GameListAdapter target) {
        this.type = 1;
        this.target = target;
    }

    /**
     * Type 2 serves a, which runs the HTTP upload with this backend's encoder and read timeout.
     */
    public Callbacks(p4.b_2 target) {
        this.type = 2;
        this.target = target;
    }

    /**
     * Types 3 and 4 share d: type 3 forwards to its target's d.
     */
    public Callbacks(y4.c_2 target) {
        this.type = 3;
        this.target = target;
    }

    public Callbacks(x4.l_2 target) {
        this.type = 4;
        this.target = target;
    }

    /**
     * Type 5 serves e, which returns the target's writable database.
     */
    public Callbacks(y4.y_2 target) {
        this.type = 5;
        this.target = target;
    }

    /**
     * Type 6 serves a, recording each cursor row through the store's k method.
     */
    public Callbacks(y4.s_2 target) {
        this.type = 6;
        this.target = target;
    }

    /**
     * Type 7 serves a by filling this map in place; the caller keeps the same map to read the
     * grouped rows afterwards.
     */
    public Callbacks(Map target) {
        this.type = 7;
        this.target = target;
    }

    /**
     * Type 8 serves g, forwarding to the b field of this target.
     */
    public Callbacks(c8.b_2 target) {
        this.type = 8;
        this.target = target;
    }

    /**
     * Type 9 serves handle, which hands this string to the deferred provider's value.
     */
    public Callbacks(String target) {
        this.type = 9;
        this.target = target;
    }

    /**
     * Type 10 serves onSuccess, passing the Boolean result to RemoteConfigManager.a.
     */
    public Callbacks(RemoteConfigManager target) {
        this.type = 10;
        this.target = target;
    }

    /**
     * Type 11 serves then(Task), clearing this config's cache and storage after a successful
     * activation.
     */
    public Callbacks(w9.b_2 target) {
        this.type = 11;
        this.target = target;
    }

    /**
     * Type 12 serves then(Object), which completes with this stored response.
     */
    public Callbacks(com.google.firebase.remoteconfig.internal.a_2.a_3 target) {
        this.type = 12;
        this.target = target;
    }

    /**
     * Types 1, 13 to 23 and 25 serve onChanged, each with its own adapter, fragment or activity
     * handling.
     */
    public Callbacks(GalleryAdapter target) {
        this.type = 13;
        this.target = target;
    }

    public Callbacks(GalleryFragment target) {
        this.type = 14;
        this.target = target;
    }

    public Callbacks(HomeFragment target) {
        this.type = 15;
        this.target = target;
    }

    public Callbacks(CollectionAdapter target) {
        this.type = 16;
        this.target = target;
    }

    public Callbacks(CollectionFragment target) {
        this.type = 17;
        this.target = target;
    }

    public Callbacks(FeedAdapter target) {
        this.type = 18;
        this.target = target;
    }

    public Callbacks(SavedFragment target) {
        this.type = 19;
        this.target = target;
    }

    public Callbacks(BrowseAdapter target) {
        this.type = 20;
        this.target = target;
    }

    public Callbacks(MoreAppAdapter target) {
        this.type = 21;
        this.target = target;
    }

    public Callbacks(MoreAppActivity target) {
        this.type = 22;
        this.target = target;
    }

    public Callbacks(LatestAdapter target) {
        this.type = 23;
        this.target = target;
    }

    public Callbacks(de.o_2 target) {
        this.type = 24;
        this.target = target;
    }

    public Callbacks(GamesFragment target) {
        this.type = 25;
        this.target = target;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Declared to return RuntimeException so callers can write throw sneakyThrow(e) and end
        // the branch for the compiler, but it never returns. The unchecked cast lets checked
        // exceptions pass through without being wrapped.
        throw (T) thrown;
    }

    /**
     * Returns a Task that is already complete with the response, so whatever continues the chain
     * gets the stored object no matter what the earlier task produced.
     */
    @Override
    public Task then(Object result) {
        // The result argument is not read; only the stored target is used.
        com.google.firebase.remoteconfig.internal.a_2.a_3 response =
                (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        return Tasks.forResult(response);
    }

    @Override
    public Object a(Object input) {
        try {
            // Types 2 and 6 have their own cases; every other type takes the default branch and is
            // treated as a Map target.
            switch (this.type) {
                case 2: {
                    // Posts the gzip-compressed JSON request and maps the HTTP status to a response.
                    p4.b_2 backend = (p4.b_2) this.target;
                    p4.b_2.a_2 request = (p4.b_2.a_2) input;
                    d.f_2.b("CctTransportBackend", "Making request to: %s", request.a);
                    // openConnection only prepares the connection; the network is first reached
                    // when the output stream is opened below.
                    HttpURLConnection connection = (HttpURLConnection) request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, and the read timeout comes from
                    // the backend's g field, also in ms.
                    connection.setConnectTimeout(30000);
                    connection.setReadTimeout(backend.g);
                    connection.setDoOutput(true);
                    // Redirects are not followed here, so the 301, 302 and 307 branch below can
                    // hand the Location back to the caller.
                    connection.setInstanceFollowRedirects(false);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"));
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("Accept-Encoding", "gzip");
                    // The key header is sent only when the request carries a non-null key.
                    String apiKey = request.c;
                    if (apiKey != null) {
                        connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the GZIP stream at the end of this block writes the gzip trailer, so
                    // the body is complete before getResponseCode is called.
                    try (OutputStream outputStream = connection.getOutputStream();
                         OutputStream stream = new GZIPOutputStream(outputStream)) {
                        DataEncoder encoder = backend.a;
                        q4.o_2 body = request.b;
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
                        // The encoder writes the JSON form of body into the writer, which feeds
                        // the gzip stream and then the connection.
                        encoder.encode(body, writer);
                    } catch (ConnectException | UnknownHostException e) {
                        // ConnectException and UnknownHostException are IOExceptions, so their
                        // clause must stay ahead of the next one. Those two map to 500, other
                        // encoding or I/O failures map to 400, and both return a value of 0.
                        d.f_2.d("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new p4.b_2.b_3(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        d.f_2.d("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new p4.b_2.b_3(400, null, 0L);
                    }
                    // getResponseCode waits for the server's answer. An IOException here is
                    // outside the catch clauses above and leaves through sneakyThrow instead of
                    // becoming a 400 or 500 result.
                    int responseCode = connection.getResponseCode();
                    d.f_2.f("CctTransportBackend", "Status Code: " + responseCode);
                    d.f_2.f("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
                    d.f_2.f("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
                    // Only 302, 301 and 307 count as redirects. A missing or malformed Location
                    // header makes new URL throw, and that exception leaves the method through
                    // sneakyThrow.
                    if ((responseCode == 302) || (responseCode == 301) || (responseCode == 307)) {
                        String location = connection.getHeaderField("Location");
                        return new p4.b_2.b_3(responseCode, new URL(location), 0L);
                    } else if (responseCode != 200) {
                        // Any other non-200 status returns without reading the body.
                        return new p4.b_2.b_3(responseCode, null, 0L);
                    } else {
                        // The body is unzipped only when the server labels it gzip, and a 200
                        // result carries field a of the parsed response.
                        try (InputStream inputStream = connection.getInputStream();
                             InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // q4.s_2.a parses the body text, and its field a becomes the third
                            // value of the result; for example, a 200 whose parsed a is 60000
                            // gives (200, null, 60000).
                            long parsedValue = q4.s_2.a(new BufferedReader(new InputStreamReader(stream))).a;
                            return new p4.b_2.b_3(responseCode, null, parsedValue);
                        }
                    }
                }
                case 6: {
                    y4.s_2 store = (y4.s_2) this.target;
                    // Columns are read by position, so the query feeding this cursor must select
                    // the id first and the name second.
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(0);
                        String name = cursor.getString(1);
                        // Every row gets the same fixed reason, and an empty cursor makes no calls
                        // at all.
                        store.k(id, LogEventDropped.Reason.MESSAGE_TOO_OLD, name);
                    }
                    return null;
                }
                default: {
                    // Reached for type 7. Rows are grouped into one Set per event id, with columns
                    // read by position as event_id, name, value, the order queried in PairCallbacks.a.
                    Map metadata = (Map) this.target;
                    Cursor cursor = (Cursor) input;
                    while (cursor.moveToNext()) {
                        // Keys are boxed as Long, so lookups in this map must also pass a Long; an
                        // Integer key would not match.
                        long eventId = cursor.getLong(0);
                        Set set = (Set) metadata.get(eventId);
                        if (set == null) {
                            set = new HashSet<>();
                            metadata.put(eventId, set);
                        }
                        // Each row adds one name and value entry to its event's set; rows (4,a,x),
                        // (4,b,y) and (7,a,z) give a map where id 4 holds two entries and id 7
                        // holds one.
                        set.add(new y4.s_2.c_2(cursor.getString(1), cursor.getString(2), null));
                    }
                    return null;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave this method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object d() {
        // Type 3 returns whatever its target's d returns, while the default branch always returns
        // null after its loop.
        switch (this.type) {
            case 3:
                return ((y4.c_2) this.target).d();
            default: {
                // The default branch serves type 4. Every item returned by owner.b.F() is passed
                // to owner.c.b with the constant 1.
                x4.l_2 owner = (x4.l_2) this.target;
                for (r4.r_2 context : owner.b.F()) {
                    owner.c.b(context, 1);
                }
                return null;
            }
        }
    }

    @Override
    public Object e() {
        // Type 5: the database is returned as an Object, so callers cast it to the type they need.
        return ((y4.y_2) this.target).getWritableDatabase();
    }

    @Override
    public Object then(Task task) {
        // Returns task.isSuccessful(). The cache and the storage are each locked on their own, never
        // together. A null task.getResult() and parse or ABT failures are only logged, and a null config.a
        // skips the experiment update. None of these change a true result.
        w9.b_2 config = (w9.b_2) this.target;
        boolean activated;
        if (task.isSuccessful()) {
            x9.d_2 cache = config.c;
            synchronized (cache) {
                // The cached task is replaced by one already completed with null, and only then is
                // the stored file named storage.b deleted, each under its own lock.
                cache.c = Tasks.forResult(null);
            }
            x9.g_2 storage = cache.b;
            synchronized (storage) {
                storage.a.deleteFile(storage.b);
            }
            if (task.getResult() != null) {
                JSONArray experiments = ((x9.e_2) task.getResult()).d;
                if (config.a != null) {
                    try {
                        // w9.b_2.b turns the JSON array into a list of string maps, and config.a.c
                        // receives that whole list at once.
                        List<Map<String, String>> list = w9.b_2.b(experiments);
                        config.a.c(list);
                    } catch (JSONException e) {
                        Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", e);
                    } catch (AbtException e) {
                        Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", e);
                    }
                }
            } else {
                Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.");
            }
            activated = true;
        } else {
            activated = false;
        }
        return activated;
    }

    @Override
    public void onChanged(Object value) {
        // The value's type depends on the branch: a List for the adapters that add items, a Status
        // for types 18, 20 and 23, and a List of Item for type 19.
        switch (this.type) {
            case 1: {
                ((GameListAdapter) this.target).addItems((List) value);
                return;
            }
            case 13: {
                ((GalleryAdapter) this.target).addItems((List) value);
                return;
            }
            case 25: {
                ((GamesFragment) this.target).adapter.items.clear();
                return;
            }
            case 14: {
                // Types 14, 17, 22 and 25 ignore value and only empty their adapter's items.
                GalleryFragment fragment = (GalleryFragment) this.target;
                fragment.adapter.items.clear();
                return;
            }
            case 16: {
                ((CollectionAdapter) this.target).addItems((List) value);
                return;
            }
            case 17: {
                CollectionFragment fragment = (CollectionFragment) this.target;
                fragment.adapter.items.clear();
                return;
            }
            case 18: {
                ((FeedAdapter) this.target).setState((Status) value);
                return;
            }
            case 19: {
                SavedFragment fragment = (SavedFragment) this.target;
                // Type 19 uses the list both to choose the empty or success layout and as the new
                // adapter contents.
                List list = (List) value;
                // An empty list shows the EMPTY state in a single span; otherwise the span count
                // comes from SpanCalculator.
                if (list.size() == 0) {
                    fragment.adapter.setState(Status.EMPTY);
                    fragment.layoutManager.setSpanCount(1);
                } else {
                    fragment.adapter.setState(Status.SUCCESS);
                    // SpanCalculator.spanCount gets the fragment's context, so this branch needs
                    // the fragment to be attached.
                    fragment.layoutManager.setSpanCount(SpanCalculator.spanCount(fragment.requireContext()));
                }
                // Items are marked cached with index and offset set to -1. The adapter's contents
                // are then replaced as a whole, so old items never stay beside the new ones.
                for (Item item : (List<Item>) list) {
                    item.cached = true;
                    item.setIndex(-1);
                    item.setOffset(-1);
                }
                fragment.adapter.items.clear();
                // addItems receives the same list objects that were just changed, so the adapter
                // holds them with cached set and index and offset at -1.
                fragment.adapter.addItems(list);
                return;
            }
            case 20: {
                ((BrowseAdapter) this.target).setState((Status) value);
                return;
            }
            case 21: {
                ((MoreAppAdapter) this.target).addItems((List) value);
                return;
            }
            case 22: {
                MoreAppActivity moreAppActivity = (MoreAppActivity) this.target;
                moreAppActivity.adapter.items.clear();
                return;
            }
            // Type 23 lands here and sets the adapter's state from a Status value.
            default: {
                ((LatestAdapter) this.target).setState((Status) value);
                return;
            }
        }
    }

    @Override
    public void handle(Provider provider) {
        // Type 9: called with the provider once the deferred dependency is available, and the
        // provider's value, cast to d8.a_2, receives the stored string.
        String value = (String) this.target;
        ((d8.a_2) provider.get()).a(value);
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // Type 15: tab titles come from the home fragment's string resources, so it must be
        // attached to a context when the mediator calls this.
        Fragment fragment = (HomeFragment) this.target;
        // Positions outside 0 to 4 leave the tab untouched. The order of these cases fixes the
        // order of the tab titles.
        switch (position) {
            case 0:
                tab.setText(fragment.getString(R.string.games));
                break;
            case 1:
                tab.setText(fragment.getString(R.string.special));
                break;
            case 2:
                tab.setText(fragment.getString(R.string.popular));
                break;
            case 3:
                tab.setText(fragment.getString(R.string.recent));
                break;
            case 4:
                tab.setText(fragment.getString(R.string.random));
                break;
        }
    }

    @Override
    public void g(String str, Bundle bundle) {
        ((c8.b_2) this.target).b.g(str, bundle);
    }

    @Override
    public void i(SessionPlayer.a_2 callback) {
        // Both trailing arguments are passed as null.
        callback.onPlaylistChanged(((MediaPlayer$z) this.target).this$0, null, null);
    }

    @Override
    public void onSuccess(Object value) {
        // Type 10: a value that is not a Boolean fails the cast before RemoteConfigManager.a is
        // reached.
        RemoteConfigManager.a((RemoteConfigManager) this.target, (Boolean) value);
    }
}
