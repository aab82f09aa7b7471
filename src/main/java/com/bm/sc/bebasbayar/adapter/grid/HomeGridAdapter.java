/*
 * Renders the home menu grid, with a title, an icon and an optional badge counter for each menu
 * entry, and routes all taps through one shared click listener. Binding stores the row position as
 * the item view's tag only for enabled entries. onClick uses that tag to fetch the entry and pass
 * it to the invoker, or shows a not-available toast when the tag is absent. Each entry's icon
 * comes from a remote URL, a local resource or its icon source, chosen in bindLayoutInflated.
 */
package com.bm.sc.bebasbayar.adapter.grid;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class HomeGridAdapter extends BaseAdapter<MenuListEntity, HomeGridAdapter.HomeViewHolder> implements View.OnClickListener {
    public HomeGridAdapter(AdapterInvoker<MenuListEntity> invoker) {
        super(invoker);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<MenuListEntity> invoker) {
        // Any invoker that has an activity is accepted.
        return invoker.getInvokerActivity() != null;
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_home_grid_1;
    }

    @Override
    public HomeViewHolder getViewHolder(View v, int viewType) {
        return new HomeViewHolder(v);
    }

    @Override
    public void onClick(View view) {
        // A null tag marks a disabled entry (see bindLayoutInflated), so disabled rows fall
        // through to the toast instead of reporting a result.
        if (view.getTag() != null) {
            int position = Var.toInt(view.getTag(), 0);
            invoker.adapterResult(this, getItem(position), position);
        }else if(invoker.getInvokerActivity() != null && !invoker.getInvokerActivity().isFinishing()){
            Affinity.toast(invoker.getInvokerActivity(), "Fitur belum tersedia untuk Anda");
        }
    }

    @Override
    public void bindLayoutInflated(HomeViewHolder view, final int position) {
        final MenuListEntity entity = collection.get(position);

        // A null entry hides its row instead of binding it.
        if(entity != null) {
            final boolean enabled = entity.isEnabled();
            view.nameText.setText(entity.getTitle());
            view.nameText.setEnabled(enabled);

            // A non-empty URL is fetched with Glide at 256 by 256 and cached on disk. A nonzero
            // local resource serves as both placeholder and error image, and without one a failed
            // load shows the default powered-by image.
            if(entity.getUrlIcon() != null && !entity.getUrlIcon().equals(""))
            {
                if(entity.getResIdAlt() != 0)
                    Glide.with(context)
                        .load(entity.getUrlIcon())
                        .apply(
                            new RequestOptions()
                                .override(256, 256)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .placeholder(entity.getResIdAlt())
                                .error(entity.getResIdAlt()))
                        .into(view.thumbnail);
                else
                    Glide.with(context)
                            .load(entity.getUrlIcon())
                            .apply(new RequestOptions()
                                    .override(256, 256)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .placeholder(entity.getResIdAlt())
                                    .error(R.drawable.img_powered_by_sc))
                            .into(view.thumbnail);
            }
            else {
                // Without a URL, a nonzero local resource is shown directly and faded to 30
                // percent when disabled. Otherwise Glide loads entity.getIcon() with disk and
                // memory caching turned off, so every bind fetches it again.
                if (entity.getResIdAlt() != 0) {
                    view.thumbnail.setImageResource(entity.getResIdAlt());
                    view.thumbnail.setAlpha(enabled ? 1.0f : 0.3f);
                } else {
                    Glide.with(context)
                            .load(entity.getIcon())
                            .apply(new RequestOptions()
                                    .override(256, 256)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.img_powered_by_sc)
                                    .error(R.drawable.img_powered_by_sc))
                            .into(view.thumbnail);
                }
            }

            // Holders are recycled, so the tag must be reset to null for disabled rows. Otherwise
            // a row reused from an enabled entry would keep its old position and open that entry.
            if(enabled)
                view.itemView.setTag(position);
            else
                view.itemView.setTag(null);

            // The adapter itself is the listener for every row, so click handling is shared and
            // the row's identity lives only in its tag.
            view.itemView.setOnClickListener(this);

            // Counter
            if(!entity.getBadge().isEmpty()){
                // A non-empty badge shows the counter container with the badge text centred. An
                // empty badge hides the container, but only when the layout contains the counter
                // text view.
                view.counterContainer.setVisibility(View.VISIBLE);
                view.counterText.setGravity(Gravity.CENTER);
                view.counterText.setText(entity.getBadge());
            } else if(view.itemView.findViewById(R.id.mail_new_counter) != null)
                view.counterContainer.setVisibility(View.GONE);
        }else
            view.itemView.setVisibility(View.GONE);
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        public final AspectImageView thumbnail;
        public final TextView nameText;

        public final FrameLayout counterContainer;
        public final TextView counterText;

        public HomeViewHolder(View itemView) {
            super(itemView);

            thumbnail = (AspectImageView) itemView.findViewById(R.id.chg_thumbnail);
            nameText = (TextView) itemView.findViewById(R.id.chg_name);

            counterContainer = (FrameLayout) itemView.findViewById(R.id.mail_new_counter_container);
            counterText = (TextView) itemView.findViewById(R.id.mail_new_counter);
        }
    }
}
