/*
 * Maps a layout resource id to the binding object for a view already inflated from that layout.
 * Four layouts are recognised, and each gets a new binding built around the given view; the
 * component argument is never read.
 */
package androidx.databinding;

import android.view.View;

import com.wallartapps.hdwallgames.R;

import databinding.FragmentGamesBinding;
import databinding.ItemFooterBinding;
import databinding.ItemGameBinding;
import databinding.ItemGameEmptyBinding;

/** Written by hand in place of the data binding compiler's mapper: the app's layouts to their bindings. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_games) {
            return new FragmentGamesBinding(view);
        } else if (layoutId == R.layout.item_game) {
            return new ItemGameBinding(view);
        } else if (layoutId == R.layout.item_footer) {
            return new ItemFooterBinding(view);
        } else if (layoutId == R.layout.item_game_empty) {
            return new ItemGameEmptyBinding(view);
        }
        // Any other layout id gives null. The array overload and convertBrIdToString also always
        // return null, and getLayoutId always returns 0 whatever tag it gets, so only the
        // single-view lookup above yields bindings.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
