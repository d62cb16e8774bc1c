/*
 * Browse list adapter that adds nothing to GalleryAdapter; the view model is its retry listener.
 */
package browse;

import gallery.GalleryAdapter;
import paging.PagedViewModel;

public class BrowseAdapter extends GalleryAdapter {

    public BrowseAdapter(PagedViewModel<model.Item, ?> viewModel) {
        super(viewModel);
    }
}
