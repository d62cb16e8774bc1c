/*
 * Holder base that lets each cell bind itself from its position, which
 * BaseListAdapter.onBindViewHolder passes to bind.
 */
package base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void bind(int position);
}
