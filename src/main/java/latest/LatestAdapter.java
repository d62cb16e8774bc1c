/*
 * Adapter for latest wallpapers that behaves exactly as GalleryAdapter does.
 */
package latest;

import gallery.GalleryAdapter;
import paging.PagedViewModel;

public class LatestAdapter extends GalleryAdapter {

    public LatestAdapter(PagedViewModel<model.Item, ?> viewModel) {
        super(viewModel);
    }
}
