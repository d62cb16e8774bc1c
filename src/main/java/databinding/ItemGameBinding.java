/*
 * Binding for a game row. setViewModel stores a GameRequestViewModel, and executeBindings copies
 * its title, message and count into three text views and makes a tap on the row report the model's
 * game to the model's listener.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import com.wallartapps.hdwallgames.R;

import app.games.GameRequestViewModel;

public class ItemGameBinding extends LayoutBinding {

    public final TextView name;
    public final TextView title;
    public final TextView count;
    private GameRequestViewModel viewModel;

    public ItemGameBinding(View root) {
        super(root);
        name = root.findViewById(R.id.name);
        title = root.findViewById(R.id.title);
        count = root.findViewById(R.id.count);
    }

    public void setViewModel(GameRequestViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        // Copied into a local variable, so the click lambda keeps the model that was bound at this
        // moment even if setViewModel later replaces it.
        GameRequestViewModel model = viewModel;
        name.setText(model.title.get());
        title.setText(model.message.get());
        count.setText(String.valueOf(model.count.get()));
        getRoot().setOnClickListener(view -> model.listener.onGameSelected(model.game));
    }

    @Override
    public boolean hasPendingBindings() {
        return viewModel != null;
    }
}
