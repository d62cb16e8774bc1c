/*
 * Listens for focus changes on the game request dialog's text field and hands the fragment and
 * field to a FocusRunnable.
 */
package app.games;

import android.view.View;
import android.widget.EditText;

import callbacks.FocusRunnable;

public final class EditTextFocusListener implements View.OnFocusChangeListener {

    public final GamesFragment fragment;
    public final EditText input;

    public EditTextFocusListener(final GamesFragment fragment, final EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Runs on every focus change, gained or lost, because hasFocus is ignored; posting delays
        // the runnable until after this callback returns on the UI thread.
        this.input.post(new FocusRunnable(this.fragment, this.input));
    }
}
