/*
 * Shows PulsaEntity entries as carousel cards, each with a logo, product name, date and customer
 * id. Data arrives through updateList, which refreshes the whole list. Each card's left and right
 * margins depend on its position, so the first and last cards get the wider outer padding at the
 * carousel's edges. Taps on a card's action button go through notifyClicked to the Callback
 * registered with setCallback.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class PulsaCarouselAdapter extends RecyclerView.Adapter<PulsaCarouselAdapter.CarouselViewHolder> {
    /**
     * Stays null until the first updateList call; getItemCount reports 0 until then.
     */
    public ArrayList<PulsaEntity> items;
    /**
     * Dimension values in pixels, truncated to int. Outer padding goes on the carousel's edges and
     * inner padding between cards.
     */
    public final int outerPadding, innerPadding;
    public final RequestManager requestManager;
    /**
     * Called directly by notifyClicked, so it must be set before any action button is tapped.
     */
    public Callback callback;

    public PulsaCarouselAdapter(Context context) {
        Resources resources = context.getResources();
        outerPadding = (int) resources.getDimension(R.dimen.bb_padding);
        innerPadding = (int) resources.getDimension(R.dimen.bb_half_padding);
        requestManager = Glide.with(context);
    }

    @NotNull
    @Override
    public CarouselViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_pulsa_carousel, parent, false);
        return new PulsaCarouselAdapter.CarouselViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    public interface Callback {
        void onClickedData(int itemPosition, PulsaEntity data);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * The first call adopts the caller's list object itself, while later calls copy into it. After
     * the first call, passing that same list back keeps its current contents.
     */
    public void updateList(ArrayList<PulsaEntity> productList) {
        if (items == null) {
            items = productList;
        } else if (items != productList) {
            items.clear();
            items.addAll(productList);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CarouselViewHolder holder, int position) {
        PulsaEntity data = items.get(position);

        // The holder's own layout params are changed in place. Every branch sets both margins, so
        // a recycled holder never keeps the margins of its previous position.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();

        // With three items, position 0 gets outer/inner, position 1 gets inner/inner and position
        // 2 gets inner/outer. A single item takes the first branch, so its right margin is the
        // inner padding.
        if (position == 0) {
            layoutParams.leftMargin = this.outerPadding;
            layoutParams.rightMargin = this.innerPadding;
        } else if (position == items.size() - 1) {
            layoutParams.rightMargin = this.outerPadding;
            layoutParams.leftMargin = this.innerPadding;
        } else {
            layoutParams.rightMargin = layoutParams.leftMargin = this.innerPadding;
        }

        // Each logo is center-cropped to fill its view, with bb_splash_hexagon shown both while
        // loading and on failure.
        requestManager
                .load(data.getImages())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_splash_hexagon)
                        .error(R.drawable.bb_splash_hexagon)
                        .centerCrop())
                .into(CarouselViewHolder.getLogoImage(holder));
        CarouselViewHolder.getProductNameText(holder).setText(data.getNamaproduk());
        CarouselViewHolder.getDateText(holder).setText(data.getTgl());
        CarouselViewHolder.getCustomerIdText(holder).setText(data.getIdPelanggan());

        // The position captured here is the one from bind time, and it is what the callback
        // receives.
        CarouselViewHolder.getActionButton(holder).setOnClickListener(view -> notifyClicked(position, data, view));
    }

    public final void notifyClicked(int position, PulsaEntity data, View view) {
        callback.onClickedData(position, data);
    }

    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public final TextView date, customerId, productName, actionButton;
        public final ImageView logo;

        /**
         * The views are looked up once per holder, so binding only sets their content.
         */
        public CarouselViewHolder(View view) {
            super(view);

            this.date = view.findViewById(R.id.tgl_pulsa_carousel);
            this.customerId = view.findViewById(R.id.pulsa_carousel_id_pelanggan);

            this.logo = view.findViewById(R.id.pulsa_carousel_logo);
            this.actionButton = view.findViewById(R.id.pulsa_carousel_button);

            TextView type = view.findViewById(R.id.jenis_pulsa_carousel);

            this.productName = view.findViewById(R.id.pulsa_carousel_produk);
        }

        public static TextView getActionButton(CarouselViewHolder holder) {
            return holder.actionButton;
        }

        public static TextView getCustomerIdText(CarouselViewHolder holder) {
            return holder.customerId;
        }

        public static ImageView getLogoImage(CarouselViewHolder holder) {
            return holder.logo;
        }

        public static TextView getProductNameText(CarouselViewHolder holder) {
            return holder.productName;
        }

        public static TextView getDateText(CarouselViewHolder holder) {
            return holder.date;
        }

    }
}
