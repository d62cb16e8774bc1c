/*
 * Runnable that shows the soft keyboard for an input field, but only if the field still has focus
 * when it runs, so a posted call does nothing once focus has moved away.
 */
package callbacks;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

public class FocusRunnable implements Runnable {

    public final Fragment fragment;
    public final EditText input;

    public FocusRunnable(Fragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public void run() {
        if (input.hasFocus()) {
            fragment.requireContext().getSystemService(InputMethodManager.class).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
