/*
 * On a successful response the body is not read: only the stored gameName goes to showMessage, on
 * the view the view model returns at that moment.
 */
package app.games;

import okhttp3.ResponseBody;
import network.ResponseObserver;

/**
 * Observer for the game request call. Success shows a confirmation with the requested name.
 */
public class GameRequestCallback extends ResponseObserver<ResponseBody> {

    public final String gameName;
    public final GamesViewModel viewModel;

    public GameRequestCallback(GamesViewModel viewModel, String gameName) {
        this.viewModel = viewModel;
        this.gameName = gameName;
    }

    @Override public void onSuccess(ResponseBody value) {
        viewModel.getView().showMessage(gameName);
    }
}
