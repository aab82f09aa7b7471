/*
 * Shows offers of black coins for sale, each row with the seller's photo and name, a coin count, a
 * coin icon and a formatted price. updateList and addList change the backing lists and trigger a
 * full rebind. When the list is null or empty the adapter reports a single row of view type 0,
 * which inflates an empty-list layout and binds nothing; otherwise every row is type 1. Taps on
 * the buy button and on the photo reach the optional Callback through onDataClick and
 * onPhotoClick.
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
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KoinBursaAdapter extends RecyclerView.Adapter<KoinBursaAdapter.Holder> {
    /**
     * onClickData gets the row position and entity for a buy tap; onClickPhoto gets the entity and
     * the tapped ImageView.
     */
    public interface Callback {
        void onClickData(int pos, KoinEntity entity);

        void onClickPhoto(KoinEntity entity, ImageView photo);
    }

    public final Context context;
    /**
     * Supplies the base image URL that invalidateProfPic passes to Imagery.
     */
    public final ConfigSession configSession;

    public ArrayList<KoinEntity> entities;
    public ArrayList<KoinEntity> filteredEntities;

    public Callback callback;

    public KoinBursaAdapter(Context context) {
        super();
        this.context = context;
        new AppSession(context);
        this.configSession = new ConfigSession(context);

        final Resources res = context.getResources();
        res.getDimension(R.dimen.bb_larger_padding);
        res.getDimension(R.dimen.bb_half_padding);
    }

    /**
     * Needs updateList to have set both lists first. filteredEntities is appended without an
     * identity check, which holds because updateList always gives it a list separate from
     * entities.
     */
    public void addList(ArrayList<KoinEntity> entity, boolean appendData) {
        if (!appendData)
            this.entities.clear();

        this.entities.addAll(entity);

        // With appendData false both lists are emptied before the new items are added, so the call
        // replaces the contents.
        if (!appendData)
            this.filteredEntities.clear();

        this.filteredEntities.addAll(entity);
        this.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public KoinBursaAdapter.Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // View type 1 is a real offer row; any other type, which is 0 when the list is null or
        // empty, gets the empty-list layout.
        switch (viewType) {
            case 1:
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                view = inflater.inflate(R.layout.component_bursa_koin, parent, false);
                break;
            default:
                view = LayoutInflater//
                        .from(parent.getContext())//
                        .inflate(R.layout.component_list_empty, parent, false);
                break;
        }
        return new KoinBursaAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(KoinBursaAdapter.Holder holder, int position) {
        // The empty row has no data, so nothing is bound for view type 0.
        if (holder.getItemViewType() == 1) {
            final KoinEntity entity = this.entities.get(position);
            // The photo is requested again on every bind so a recycled row never keeps the
            // previous seller's picture.
            invalidateProfPic(entity, holder.photoImage);
            holder.surnameText.setText(entity.getNama_pemilik());

            // This adapter shows the black coin count and the regular coin icon.
            holder.koinBlackText.setText(Var.toString(entity.getKoinBlack(), ""));
            holder.koinIcon.setImageResource(R.drawable.ic_koin_biasa);
            // The price is turned into text with Var.toString and then formatted by
            // Locales.moneyNoFraction.
            final String harga = Locales.moneyNoFraction(Var.toString(entity.getHargaKoin(), ""));
            holder.priceText.setText(
                    harga
            );
            // Listeners are replaced on each bind and capture this bind's position and entity, so
            // a recycled row reports its current data.
            holder.buyButton.setOnClickListener(v -> this.onDataClick(position, entity, v));
            holder.photoImage.setOnClickListener(v -> this.onPhotoClick(entity, holder, v));

        }
    }

    @Override
    public int getItemViewType(int position) {
        if (this.entities != null && this.entities.size() > 0)
            return 1;
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        // Returns 1 instead of 0 for a null or empty list so the empty-list row can be shown.
        return this.entities != null && this.entities.size() > 0 ? this.entities.size() : 1;
    }

    /**
     * The first call adopts the caller's list. Later calls copy into the existing one.
     * filteredEntities always holds its own copy of the caller's list.
     */
    public void updateList(ArrayList<KoinEntity> entities) {
        if (this.entities == null) {
            this.entities = entities;
        } else if (this.entities != entities) {
            this.entities.clear();
            this.entities.addAll(entities);
        }
        this.filteredEntities = new ArrayList<>(entities);
        this.notifyDataSetChanged();
    }

    private void onDataClick(int position, KoinEntity entity, View view) {
        if (this.callback != null) {
            this.callback.onClickData(position, entity);
        }
    }

    public final void onPhotoClick(KoinEntity entity, Holder holder, View view) {
        if (this.callback != null) {
            this.callback.onClickPhoto(entity, holder.photoImage);
        }
    }

    /**
     * Reads the image base URL from the config map under key "sc_image" of "prop:conf:url" and
     * asks Imagery to load the photo for the outlet id into the view, with the owner's name passed
     * in two argument positions.
     */
    public void invalidateProfPic(KoinEntity entity, ImageView imageView) {
        final String imgUrl = this.configSession.retrieveMap("prop:conf:url", "sc_image");

        Imagery.getPhotoProfile(this.context, imgUrl, entity.getId_outlet(), entity.getNama_pemilik(), entity.getNama_pemilik(), imageView);
    }

    /**
     * Both layouts are wrapped by this holder and the view lookups happen once when the row is
     * created.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView surnameText;
        public final TextView koinBlackText;


        public final TextView priceText;
        public final TextView buyButton;
        public final ImageView koinIcon;
        public final ImageView photoImage;

        public Holder(final View itemView) {
            super(itemView);

            this.surnameText = itemView.findViewById(R.id.tv_surname_bursa);
            this.koinBlackText = itemView.findViewById(R.id.tv_koin_black_bursa);
            this.priceText = itemView.findViewById(R.id.tv_harga_bursa_koin);
            this.buyButton = itemView.findViewById(R.id.tv_btn_beli_bursa_koin);
            this.koinIcon = itemView.findViewById(R.id.iv_koin_bursa_change);
            this.photoImage = itemView.findViewById(R.id.iv_image_bursa_koin);
        }
    }
}
