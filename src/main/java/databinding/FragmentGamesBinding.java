/*
 * Hand-written binding for the games layout. The root view itself must be the SwipeRefreshLayout,
 * and the list is found by R.id.recycler_view.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.wallartapps.hdwallgames.R;

public class FragmentGamesBinding extends LayoutBinding {

    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;

    public FragmentGamesBinding(View root) {
        super(root);
        swipeRefreshLayout = (SwipeRefreshLayout) root;
        recyclerView = root.findViewById(R.id.recycler_view);
    }
}
