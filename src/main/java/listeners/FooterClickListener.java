package listeners;

import android.view.View;

import base.BaseListAdapter;
import base.BaseViewHolder;

/**
 * The footer's retry button: asks the holder's adapter to retry the failed page.
 */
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
