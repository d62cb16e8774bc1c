package gallery;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.wallcore.core.Status;
import com.wallartapps.hdwallgames.R;

import base.BaseListAdapter;
import base.BaseViewHolder;
import databinding.ItemFooterBinding;
import listeners.FooterClickListener;
import model.Item;
import paging.PagedViewModel;

/**
 * The wallpaper grid: one cell per item, then the state cell, whose retry button shows after a failed load.
 */
public class GalleryAdapter extends BaseListAdapter<Item> {

    public GalleryAdapter(PagedViewModel<Item, ?> viewModel) {
        super(viewModel);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? VIEW_TYPE_ITEM : super.getItemViewType(0);
    }

    @Override
    public BaseViewHolder createEmptyViewHolder(ViewGroup parent, int viewType) {
        ItemFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_footer, parent, false);
        return new StateViewHolder(binding);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_FOOTER) {
            return createEmptyViewHolder(parent, viewType);
        }
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper, parent, false));
    }

    @Override
    public void onRetry() {
        ((PagedViewModel<?, ?>) listener).retry();
    }

    public class ItemViewHolder extends BaseViewHolder {

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(int position) {
            ((TextView) itemView).setText(items.get(position).title);
        }
    }

    public class StateViewHolder extends BaseViewHolder {

        public final ItemFooterBinding binding;

        public StateViewHolder(ItemFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            binding.button.setVisibility(state == Status.ERROR ? View.VISIBLE : View.GONE);
            binding.button.setOnClickListener(new FooterClickListener(this));
        }
    }
}
