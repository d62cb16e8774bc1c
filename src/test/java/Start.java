import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import apiserver.ApiServer;
import app.games.GamesFragment;
import app.games.Harness;
import com.google.android.material.tabs.TabLayout;
import com.wallartapps.hdwallgames.MainActivity;
import com.wallartapps.hdwallgames.R;
import com.wallcore.core.Status;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The README's start: the API replacement on stubs/apiserver/data.json, the launcher under Robolectric, and what it shows. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h600dp")
public class Start {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0, Paths.get("stubs/apiserver/data.json"));
        server.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("api_base_url", server.baseUrl()).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Harness.await(() -> activity.findViewById(R.id.recycler_view) != null
                && FragmentManager.<GamesFragment>findFragment(activity.findViewById(R.id.recycler_view)).adapter.state == Status.SUCCESS);
        Harness.await(() -> true);
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("tab " + i + ": " + tabs.getTabAt(i).getText());
        }
        for (String cell : Harness.cells((ViewGroup) activity.findViewById(R.id.recycler_view))) {
            System.out.println("cell: " + cell);
        }
        server.stop();
    }
}
