/*
 * Adapter for wallpaper lists that shows each Item's title in a cell and adds one extra row after
 * the last item. That row hides itself unless the status is ERROR, and a tap on it calls onRetry,
 * which asks the PagedViewModel given to the constructor to repeat its last failed request.
 */
package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wallcore.core.Status;
import com.wallartapps.hdwallgames.R;

import base.BaseListAdapter;
import base.BaseViewHolder;
import listeners.FooterClickListener;
import model.Item;
import paging.PagedViewModel;

/** One cell per item, then the state cell, whose retry button shows after a failed load. */
public class GalleryAdapter extends BaseListAdapter<Item> {

    public GalleryAdapter(PagedViewModel<Item, ?> viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemCount() {
        // The +1 is the state cell, so an empty list still has one row; with 20 items the count is
        // 21 and position 20 is the state cell.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Asks the base rule about position 0, which is never VIEW_TYPE_ITEM, so the last row is
        // the footer type on ERROR and the empty type otherwise.
        return position < items.size() ? VIEW_TYPE_ITEM : super.getItemViewType(0);
    }

    @Override
    public BaseViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        // Both the empty type and the footer type use the footer layout; only VIEW_TYPE_ITEM gets
        // the wallpaper layout.
        return new CellViewHolder(parent, R.layout.item_footer);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new CellViewHolder(parent, viewType == VIEW_TYPE_ITEM ? R.layout.item_wallpaper : R.layout.item_footer);
    }

    @Override
    public void onRetry() {
        ((PagedViewModel<?, ?>) listener).retry();
    }

    public class CellViewHolder extends BaseViewHolder {

        public CellViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        }

        @Override
        public void bind(int position) {
            if (position < items.size()) {
                ((TextView) itemView).setText(items.get(position).title);
            } else {
                // GONE keeps the extra row counted but takes no space unless the last load failed.
                itemView.setVisibility(state == Status.ERROR ? View.VISIBLE : View.GONE);
                // A new listener is set on each bind; it finds the adapter through the holder only
                // at click time.
                itemView.setOnClickListener(new FooterClickListener(this));
            }
        }
    }
}
