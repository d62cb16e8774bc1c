/*
 * Collection list adapter that behaves exactly as GalleryAdapter, with the view model as its retry
 * listener.
 */
package collection;

import gallery.GalleryAdapter;
import paging.PagedViewModel;

public class CollectionAdapter extends GalleryAdapter {

    public CollectionAdapter(PagedViewModel<model.Item, ?> viewModel) {
        super(viewModel);
    }
}
