/*
 * Shows the user's favourite menu shortcuts in a grid and lets them open or remove each one.
 * Tapping the name or thumbnail returns the entry to the invoker. Tapping the favourite button
 * opens a confirm dialog, and a positive answer deletes the entry's key from the AppSession and
 * drops the entry from the list. If the removed favourite belongs to the current activity, that
 * activity's favourite flag is also cleared. Deposit shortcuts are shown without a remove button.
 */
package com.bm.sc.bebasbayar.adapter.grid;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.getbase.floatingactionbutton.FloatingActionButton;

public class FavoritGridAdapter extends BaseAdapter<MenuListEntity, FavoritGridAdapter.FavoritViewHolder> {
    /**
     * Session store that holds the favourite keys. It is created from the invoker activity in the
     * constructor and used only when a favourite is removed.
     */
    public final AppSession session;

    public FavoritGridAdapter(AdapterInvoker<MenuListEntity> invoker) {
        super(invoker);

        this.session = new AppSession(invoker.getInvokerActivity());
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<MenuListEntity> invoker) {
        return invoker.getInvokerActivity() instanceof BaseActivity;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_favorit_grid;
    }

    @Override
    public FavoritViewHolder getViewHolder(View v, int viewType) {
        return new FavoritViewHolder(v);
    }

    @Override
    public void bindLayoutInflated(FavoritViewHolder view, final int position) {
        final MenuListEntity entity = collection.get(position);
        final boolean enabled = entity.isEnabled();
        // Compares by class name, so an entry whose target is DepositActivity cannot be
        // unfavourited from this grid.
        final boolean isDeposit = entity.getActivity().getName().equals(DepositActivity.class.getName());

        view.favoriteButton.setVisibility(isDeposit ? View.GONE : View.VISIBLE);
        view.favoriteButton.setOnClickListener(v -> onFavoriteButtonClicked(entity, position, v));

        view.nameText.setText(entity.getTitle());
        // Disabled entries get their name and thumbnail views disabled, and a disabled view does
        // not deliver its click, so they cannot be opened from here. The thumbnail is also faded
        // to 30 percent opacity.
        view.nameText.setEnabled(enabled);
        view.nameText.setOnClickListener(v -> onNameClicked(entity, position, v));

        view.thumbnail.setImageDrawable(AppCompatResources.getDrawable(invoker.getInvokerActivity(), entity.getResIdAlt()));
        view.thumbnail.setEnabled(enabled);
        view.thumbnail.setOnClickListener(v -> onThumbnailClicked(entity, position, v));
        ViewCompat.setAlpha(view.thumbnail, enabled ? 1.0f : 0.3f);
    }

    public final void onUnfavoriteConfirmed(MenuListEntity entity, int position, int which, Boolean isConfirmed) {
        // Nothing happens when the dialog answer is negative or the entry has no target activity.
        if (entity.getActivity() != null && isConfirmed) {
            session.remove(entity.getFavoritKey());

            collection.remove(position);
            // A full refresh rebinds the visible rows, so the positions captured by the click
            // listeners match the shortened list again.
            notifyDataSetChanged();

            // Keeps the invoking screen's own favourite state in sync when the user removes the
            // favourite for the screen they are on.
            if (MenuConfig.getFavoritKey((BaseActivity) invoker.getInvokerActivity()).equals(entity.getFavoritKey()))
                ((BaseActivity) invoker.getInvokerActivity()).setFavorit(false);
        }
    }

    public final void onFavoriteButtonClicked(MenuListEntity entity, int position, View view) {
        // Removal is deferred to onUnfavoriteConfirmed, which receives the dialog's answer along
        // with the entity and position captured here.
        Affinity.confirm(invoker.getInvokerActivity(), invoker.getInvokerActivity().getString(R.string.title_confirm), invoker.getInvokerActivity().getString(R.string.confirm_unfave), (which, isConfirmed) ->
                onUnfavoriteConfirmed(entity, position, which, isConfirmed));
    }

    public final void onNameClicked(MenuListEntity entity, int position, View view) {
        invoker.adapterResult(this, entity, position);
    }

    public final void onThumbnailClicked(MenuListEntity entity, int position, View view) {
        invoker.adapterResult(this, entity, position);
    }

    public static class FavoritViewHolder extends RecyclerView.ViewHolder {
        public final AspectImageView thumbnail;
        public final TextView nameText;
        public final FloatingActionButton favoriteButton;

        public FavoritViewHolder(View itemView) {
            super(itemView);

            thumbnail = (AspectImageView) itemView.findViewById(R.id.cfg_thumbnail);
            nameText = (TextView) itemView.findViewById(R.id.cfg_name);
            favoriteButton = (FloatingActionButton) itemView.findViewById(R.id.cfg_fave);
        }
    }
}
