/*
 * Holds one game for a grid cell. The constructor copies the game's name, title and count into
 * observable fields once, so later changes to the Game object do not show. GameRequestListener
 * groups the callbacks for selecting a game, requesting a new one and retrying a load.
 */
package app.games;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import model.GameList;

public class GameRequestViewModel {

    public final ObservableField<String> title = new ObservableField<>();
    public final ObservableField<String> message = new ObservableField<>();
    public final ObservableInt count = new ObservableInt();
    public final GameList.Game game;
    public final GameRequestListener listener;

    public GameRequestViewModel(GameList.Game game, GameRequestListener listener) {
        this.game = game;
        this.listener = listener;
        title.set(game.getName());
        message.set(game.getTitle());
        count.set(game.getCount());
    }

    public interface GameRequestListener {
        void onGameSelected(GameList.Game game);

        void onRequestClicked();

        void onRetry();
    }
}
