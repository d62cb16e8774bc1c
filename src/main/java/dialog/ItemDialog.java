/*
 * Dialog fragment with no behavior beyond what DialogFragment already provides.
 */
package dialog;

import androidx.fragment.app.DialogFragment;

public class ItemDialog extends DialogFragment {
}
