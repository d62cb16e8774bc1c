/*
 * Adapter for the more-apps list, using MoreAppsViewModel as its retry target.
 */
package com.wallcore.core.ui.moreapp;

import gallery.GalleryAdapter;

public class MoreAppAdapter extends GalleryAdapter {

    public MoreAppAdapter(MoreAppsViewModel viewModel) {
        super(viewModel);
    }
}
