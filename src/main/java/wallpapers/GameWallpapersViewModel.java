/*
 * Pages one game's wallpapers: the game name goes to the base class as its category, page 1 loads
 * on construction, and every request carries a RetryAction for that page and refresh flag.
 */
package wallpapers;

import app.games.RetryAction;
import model.Item;
import paging.PagedViewModel;

/** The wallpapers of one game, page by page; the game's name stands in the category. */
public class GameWallpapersViewModel extends PagedViewModel<Item, Object> {

    public GameWallpapersViewModel(String baseUrl, String gameName, String apiKey) {
        super(baseUrl, gameName, apiKey);
        loadPage(1, false);
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        load(api.getGameItems(category, page), page, refresh, new RetryAction(this, page, refresh));
    }
}
