/*
 * Click handler for a list's state cell that looks up the holder's current adapter at click time
 * and calls its onRetry.
 */
package listeners;

import android.view.View;

import base.BaseListAdapter;
import base.BaseViewHolder;

public class FooterClickListener implements View.OnClickListener {

    public final BaseViewHolder holder;

    public FooterClickListener(BaseViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        ((BaseListAdapter<?>) holder.getBindingAdapter()).onRetry();
    }
}
