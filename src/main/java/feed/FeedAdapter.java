/*
 * Feed list adapter that behaves exactly as GalleryAdapter.
 */
package feed;

import gallery.GalleryAdapter;
import paging.PagedViewModel;

public class FeedAdapter extends GalleryAdapter {

    public FeedAdapter(PagedViewModel<model.Item, ?> viewModel) {
        super(viewModel);
    }
}
