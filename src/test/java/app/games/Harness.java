/*
 * Lets tests run the app against ApiServer. serve writes the data file, and its Path overload
 * stores the server's base URL under "api_base_url" in the "settings" preferences. launch builds
 * MainActivity and waits for its Games tab. await advances the Robolectric main looper, and cells
 * and text flatten views into comparable strings. Tests call serve before launch.
 */
package app.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import apiserver.ApiServer;
import com.wallartapps.hdwallgames.MainActivity;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Runs the API replacement on data made for a test, and reads what the screens show. */
public class Harness {

    /** Serves games, popular items of game-1 and apps, named "Game i", "Wallpaper i", "App i", and points the app at it. */
    public static ApiServer serve(int pageSize, int games, int items, int apps) throws Exception {
        // %1$d repeats the index in every field, so two games give game-1 "Game 1" with count 1
        // and game-2 "Game 2" with count 2, and a count of 0 leaves an empty array. Every item is
        // in category popular and belongs to game-1.
        String json = "{\"page_size\":" + pageSize
                + ",\"games\":[" + list(games, "{\"game_name\":\"game-%1$d\",\"name\":\"Game %1$d\",\"title\":\"Title %1$d\",\"count\":%1$d}")
                + "],\"items\":[" + list(items, "{\"id\":%1$d,\"title\":\"Wallpaper %1$d\",\"category\":\"popular\",\"game\":\"game-1\"}")
                + "],\"apps\":[" + list(apps, "{\"id\":%1$d,\"title\":\"App %1$d\"}") + "]}";
        Path file = Files.createTempFile("data", ".json");
        file.toFile().deleteOnExit();
        return serve(Files.writeString(file, json));
    }

    /** Runs the API replacement on the data file and points the app's setting at it. */
    public static ApiServer serve(Path data) throws Exception {
        ApiServer server = new ApiServer(0, data);
        server.start();
        // commit() writes synchronously, so the URL is stored before any activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        return server;
    }

    /** Starts the launcher; returns once the Games tab has loaded. */
    public static MainActivity launch() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any status other than LOADING ends the wait, so starts that end in ERROR or EMPTY also
        // return, which the retry and empty-result tests rely on.
        await(() -> activity.findViewById(R.id.recycler_view) != null
                && FragmentManager.<GamesFragment>findFragment(activity.findViewById(R.id.recycler_view)).viewModel.status.getValue() != Status.LOADING);
        return activity;
    }

    static String list(int count, String format) {
        return IntStream.rangeClosed(1, count).mapToObj(i -> String.format(format, i)).collect(Collectors.joining(","));
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idleFor moves the looper's clock forward 10 ms and runs what is due; the real sleep
            // gives work on other threads time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // Runs even when the condition held at once, so await(() -> true) simply flushes the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of each shown cell of a list. */
    public static List<String> cells(ViewGroup list) {
        // Only attached children count, so a RecyclerView gives just its laid-out cells.
        return IntStream.range(0, list.getChildCount()).mapToObj(i -> text(list.getChildAt(i))).collect(Collectors.toList());
    }

    /** The shown texts in the view, joined with " / ". */
    public static String text(View view) {
        if (view instanceof TextView) {
            // A TextView, a Button included, gives its text only while visible; empty results are
            // dropped below, so hidden views add no separators.
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        if (!(view instanceof ViewGroup)) {
            return "";
        }
        return cells((ViewGroup) view).stream().filter(text -> !text.isEmpty()).collect(Collectors.joining(" / "));
    }
}
