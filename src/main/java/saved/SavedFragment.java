/*
 * Fragment holding a gallery adapter with no view model, plus a one-column grid layout manager
 * created in onAttach once a context is available.
 */
package saved;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import gallery.GalleryAdapter;

public class SavedFragment extends Fragment {

    public final GalleryAdapter adapter = new GalleryAdapter(null);
    public GridLayoutManager layoutManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        layoutManager = new GridLayoutManager(context, 1);
    }
}
