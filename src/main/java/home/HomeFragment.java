/*
 * Home screen with swipeable tabs. The first pager page is GamesFragment, and each later page is a
 * GalleryFragment for one entry of CATEGORIES, passed as the "category" argument that
 * BaseFragment.getCategory reads.
 */
package home;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.media2.player.Callbacks;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.wallartapps.hdwallgames.R;

import app.games.GamesFragment;
import gallery.GalleryFragment;

public class HomeFragment extends Fragment {

    public static final String[] CATEGORIES = {"special", "popular", "recent", "random"};

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ViewPager2 pager = view.findViewById(R.id.pager);
        pager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                if (position == 0) {
                    return new GamesFragment();
                }
                Bundle arguments = new Bundle();
                // Pages are shifted by one for the games page; for example, position 3 gets
                // CATEGORIES[2], "recent".
                arguments.putString("category", CATEGORIES[position - 1]);
                Fragment fragment = new GalleryFragment();
                fragment.setArguments(arguments);
                return fragment;
            }

            @Override
            public int getItemCount() {
                // One more than the number of categories, giving five pages with the games page at
                // position 0.
                return CATEGORIES.length + 1;
            }
        });
        // attach starts keeping tab selection and pager position in step.
        new TabLayoutMediator(view.findViewById(R.id.tabs), pager, new Callbacks(this)).attach();
    }
}
