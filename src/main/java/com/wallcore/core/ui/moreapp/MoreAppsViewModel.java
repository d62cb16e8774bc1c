/*
 * Paged view model that fetches pages from the apps endpoint and starts loading page one when
 * constructed. Each request carries a RetryAction so that a failure can repeat the same page.
 */
package com.wallcore.core.ui.moreapp;

import app.games.RetryAction;
import model.Item;
import paging.PagedViewModel;

public class MoreAppsViewModel extends PagedViewModel<Item, Object> {

    public MoreAppsViewModel(String baseUrl, String category, String apiKey) {
        super(baseUrl, category, apiKey);
        loadPage(1, false);
    }

    @Override
    public void loadPage(int page, boolean refresh) {
        load(api.getApps(page), page, refresh, new RetryAction(this, page, refresh));
    }
}
