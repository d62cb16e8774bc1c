/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the games request
 * dialog's cancel button uses the shared INSTANCE.
 */
package app.games;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnClickListener {

    public static final DismissListener INSTANCE = new DismissListener();

    public DismissListener() {
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        dialogInterface.dismiss();
    }
}
