/*
 * Gallery screen for one game's wallpapers. It keeps all of GalleryFragment's paging and refresh
 * wiring and only swaps in a GameWallpapersViewModel built for the gameName argument.
 */
package wallpapers;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import base.BaseViewModel;
import gallery.GalleryFragment;
import paging.PagedViewModel;

/** The wallpapers of the game in the arguments gameName and title; the title shows in the action bar. */
public class GameWallpapersFragment extends GalleryFragment {

    @Override
    public BaseViewModel createViewModel() {
        // requireArguments throws when the fragment has no arguments, and this runs from
        // BaseFragment.onCreate, so arguments must be set before the fragment is added.
        String gameName = requireArguments().getString("gameName");
        viewModel = new ViewModelProvider(this, PagedViewModel.factory(() -> new GameWallpapersViewModel(endpoint, gameName, endpoint)))
                .get(GameWallpapersViewModel.class);
        return viewModel;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireActivity().setTitle(requireArguments().getString("title"));
    }
}
