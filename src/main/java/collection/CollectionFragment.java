/*
 * Fragment that holds a collection adapter built with no view model.
 */
package collection;

import androidx.fragment.app.Fragment;

public class CollectionFragment extends Fragment {

    public final CollectionAdapter adapter = new CollectionAdapter(null);
}
