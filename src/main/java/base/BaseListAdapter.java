/*
 * Generic RecyclerView adapter over a list of items plus a load status. getItemViewType picks the
 * item, empty or footer cell type, onCreateViewHolder sends the empty type to one factory and
 * everything else to the other, and each holder binds itself by position. addItems and setState
 * both redraw the whole list, and subclasses decide what onRetry does.
 */
package base;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.wallcore.core.Status;

import java.util.ArrayList;
import java.util.List;

/** Items with a state cell at position 0: the empty cell, or the footer after a failed load. */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final int VIEW_TYPE_ITEM = 0;
    public static final int VIEW_TYPE_EMPTY = 1;
    public static final int VIEW_TYPE_FOOTER = 4;

    public final List<T> items = new ArrayList<>();
    /**
     * Held as a plain Object, and subclasses cast it to what they need; GalleryAdapter, for
     * example, casts it to PagedViewModel.
     */
    public final Object listener;
    public Status state;

    public BaseListAdapter(Object listener) {
        this.listener = listener;
    }

    public abstract BaseViewHolder createEmptyViewHolder(ViewGroup parent, int viewType);

    public abstract BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onRetry();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer and item types both reach createItemViewHolder, which must tell them apart by
        // viewType.
        return viewType == VIEW_TYPE_EMPTY ? createEmptyViewHolder(parent, viewType) : createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position > 0) {
            return VIEW_TYPE_ITEM;
        }
        // Example: at position 0 with state ERROR the type is VIEW_TYPE_FOOTER, and with any other
        // state it is VIEW_TYPE_EMPTY; position 3 is VIEW_TYPE_ITEM whatever the state.
        return state == Status.ERROR ? VIEW_TYPE_FOOTER : VIEW_TYPE_EMPTY;
    }

    public void addItems(List<T> list) {
        // Appends without clearing, so loaded pages build up in the list.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setState(Status state) {
        this.state = state;
        // A full redraw is needed because the state changes the view type of the state cell.
        notifyDataSetChanged();
    }
}
