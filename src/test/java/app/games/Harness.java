package app.games;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import apiserver.ApiServer;

import java.nio.file.Files;
import java.time.Duration;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** Runs the API replacement on data made for a test, and reads what the screens show. */
public class Harness {

    /** Serves games, popular items of game-1 and apps, named "Game i", "Wallpaper i", "App i", and points the app at it. */
    public static ApiServer serve(int pageSize, int games, int items, int apps) throws Exception {
        StringBuilder json = new StringBuilder("{\"page_size\":" + pageSize + ",\"games\":[");
        for (int i = 1; i <= games; i++) {
            json.append(i > 1 ? "," : "").append("{\"game_name\":\"game-" + i + "\",\"name\":\"Game " + i
                    + "\",\"title\":\"Title " + i + "\",\"likes\":1,\"count\":" + i + "}");
        }
        json.append("],\"items\":[");
        for (int i = 1; i <= items; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":" + i + ",\"title\":\"Wallpaper " + i + "\",\"category\":\"popular\",\"game\":\"game-1\"}");
        }
        json.append("],\"apps\":[");
        for (int i = 1; i <= apps; i++) {
            json.append(i > 1 ? "," : "").append("{\"id\":" + i + ",\"title\":\"App " + i + "\"}");
        }
        Path file = Files.createTempFile("data", ".json");
        Files.writeString(file, json.append("]}"));
        ApiServer server = new ApiServer(0, file);
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of each shown cell of a list, the texts inside a cell joined with " / ". */
    public static List<String> cells(ViewGroup list) {
        List<String> cells = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            cells.add(text(list.getChildAt(i)));
        }
        return cells;
    }

    public static String text(View view) {
        if (view instanceof TextView) {
            return view.getVisibility() == View.VISIBLE ? ((TextView) view).getText().toString() : "";
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.add(text(((ViewGroup) view).getChildAt(i)));
        }
        return String.join(" / ", texts);
    }
}
