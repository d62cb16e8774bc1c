/*
 * Handles the OK button of the game request dialog. It trims the typed name and, if the name is
 * not empty, sends it as JSON with the key game_name to the games API. The API is built from the
 * view model's baseUrl and apiKey, and GameRequestCallback receives the reply on the main thread.
 */
package app.games;

import android.content.DialogInterface;
import android.widget.EditText;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import network.GamesApi;
import network.ServiceFactory;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import util.RequestTracker;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestOkListener implements DialogInterface.OnClickListener {

    public final GamesFragment fragment;
    public final EditText input;

    public RequestOkListener(final GamesFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        GamesViewModel viewModel = this.fragment.viewModel;
        // Trimming makes spaces-only input count as empty; for example, "  abc  " is sent as
        // "abc".
        String name = this.input.getText().toString().trim();
        if (name != null && !name.isEmpty()) {
            JSONObject object = new JSONObject();
            try {
                object.put("game_name", name);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // With no charset in the media type, OkHttp encodes the string as UTF-8.
            RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
            ServiceFactory.create(viewModel.baseUrl, viewModel.apiKey, GamesApi.class)
                    .requestGame(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new GameRequestCallback(viewModel, name));
        }
        // Placed outside the if block, so it runs on every OK press, including ones that sent
        // nothing.
        RequestTracker.onRequestSent();
    }
}
