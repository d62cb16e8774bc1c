/*
 * Moves between screens by replacing the fragment in R.id.container and adding the change to the
 * back stack, so the back button returns to the previous screen.
 */
package navigation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.wallartapps.hdwallgames.R;

public class Navigator {

    public final FragmentActivity activity;

    public Navigator(FragmentActivity activity) {
        this.activity = activity;
    }

    public void push(Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment).addToBackStack(null).commit();
    }
}
