/*
 * Paged view model for one category's items. Loading page one starts at construction, and each
 * page request carries a RetryAction for that same page and refresh flag.
 */
package listing;

import app.games.RetryAction;
import model.Item;
import paging.PagedViewModel;

public class ListingViewModel extends PagedViewModel<Item, Object> {

    public ListingViewModel(String baseUrl, String category, String apiKey) {
        super(baseUrl, category, apiKey);
        loadPage(1, false);
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        load(api.getItems(category, page), page, refresh, new RetryAction(this, page, refresh));
    }
}
