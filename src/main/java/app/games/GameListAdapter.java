/*
 * Adapts the game list to a grid RecyclerView, with one extra leading position ahead of the games.
 * Count, type and bind all use this shifted index: getItemCount adds one, onBindViewHolder passes
 * position minus one, and the base class's footer type at position 0 is remapped to 10000 so
 * createItemViewHolder inflates the footer layout there. Every callback goes to the single
 * GameRequestListener held by the base class: the empty layout's button, footer retry, and the
 * listener given to each game cell's GameRequestViewModel.
 */
package app.games;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import base.BaseListAdapter;
import base.BaseViewHolder;
import com.wallartapps.hdwallgames.R;
import databinding.ItemFooterBinding;
import databinding.ItemGameBinding;
import databinding.ItemGameEmptyBinding;
import listeners.FooterClickListener;
import model.GameList;

public class GameListAdapter
        extends BaseListAdapter<GameList.Game> {

    /**
     * The listener is kept in the base class field listener, which the methods below cast back to
     * GameRequestListener.
     */
    public GameListAdapter(GameRequestViewModel.GameRequestListener listener) {
        super(listener);
    }

    @Override
    public BaseViewHolder createEmptyViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemGameEmptyBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_game_empty, parent, false);
        binding.button.setOnClickListener(view -> ((GameRequestViewModel.GameRequestListener) listener).onRequestClicked());
        return new HeaderViewHolder(binding);
    }

    @Override
    public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // 10000 is the type getItemViewType returns only for a footer at position 0. Every other
        // type, including a footer reported at any other position, gets a game cell.
        if (viewType == 10000) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemFooterBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_footer, parent, false);
            holder = new FooterViewHolder(binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemGameBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_game, parent, false);
            holder = new GameViewHolder(binding);
        }
        return holder;
    }

    /**
     * Forwards the footer's retry to the GameRequestListener.
     */
    @Override
    public void onRetry() {
        ((GameRequestViewModel.GameRequestListener) listener).onRetry();
    }

    /**
     * One more than the base count, for the leading position; for example, a base count of 20
     * gives 21 positions.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = super.getItemViewType(position);
        // View type 4 at the first position is shown with the footer layout.
        if (viewType == VIEW_TYPE_FOOTER && position == 0) {
            return 10000;
        } else {
            return viewType;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Converts an adapter position to a data index, so position 5 binds items index 4. Only
        // GameViewHolder reads the index, because the header and footer bind methods ignore it.
        holder.bind(position - 1);
    }

    /**
     * Inner, not static, so bind can read the adapter's items and listener.
     */
    public class GameViewHolder extends BaseViewHolder {

        public final ItemGameBinding binding;

        public GameViewHolder(ItemGameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(int position) {
            GameList.Game item = items.get(position);
            // When the entry is null, the previous view model stays bound, so a recycled cell
            // keeps its old content.
            if (item != null) {
                GameRequestViewModel viewModel = new GameRequestViewModel(item, (GameRequestViewModel.GameRequestListener) listener);
                binding.setViewModel(viewModel);
                // Applies the new values right away instead of waiting for the next frame, so a
                // recycled cell does not briefly show the previous game.
                binding.executePendingBindings();
            }
        }
    }

    /**
     * Static because bind has nothing to fill in, since the button is wired once in
     * createEmptyViewHolder.
     */
    public static class HeaderViewHolder extends BaseViewHolder {

        public HeaderViewHolder(ItemGameEmptyBinding binding) {
            super(binding.getRoot());
        }

        @Override
        public void bind(int position) {
        }
    }

    public class FooterViewHolder
            extends BaseViewHolder {

        public final ItemFooterBinding binding;

        public FooterViewHolder(ItemFooterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        @Override
        public void bind(int position) {
            // A new FooterClickListener wrapping this holder replaces the button's listener on
            // every bind.
            binding.button.setOnClickListener(new FooterClickListener(this));
        }
    }
}
