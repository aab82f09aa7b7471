/*
 * Shows a list of coin redemption rewards as cards, each with an image, a label or cash amount,
 * and a progress bar of the user's coins against the amount needed to redeem. Callers first hand
 * over a list through updateList, may then grow or replace it with addList, and every change ends
 * in notifyDataSetChanged so RecyclerView rebinds all rows. onBindViewHolder picks a card style
 * from the entity's result type and fills the Holder's views. A tap on a card goes through
 * onItemClick to the optional Callback, which gets the bound position and entity.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.KoinEntity;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class KoinAdapter extends RecyclerView.Adapter<KoinAdapter.Holder> {
    /**
     * Receives card taps with the adapter position the card was bound at and the entity shown
     * there.
     */
    public interface Callback {
        void onClickData(int pos, KoinEntity entity);
    }

    public final Context context;

    /**
     * entities drives binding and the item count; filteredEntities is not read when binding, and
     * addList keeps it in step with entities unless both point at the same list.
     */
    public ArrayList<KoinEntity> entities;
    public ArrayList<KoinEntity> filteredEntities;


    public KoinAdapter.Callback callback;

    public KoinAdapter(Context context) {
        super();
        this.context = context;

        final Resources res = context.getResources();
        res.getDimension(R.dimen.bb_larger_padding);
        res.getDimension(R.dimen.bb_half_padding);


    }

    /**
     * Expects updateList to have run first so both lists exist. With appendData false the lists
     * are emptied and then refilled with the new items; with true the items go after the existing
     * ones.
     */
    public void addList(ArrayList<KoinEntity> entity, boolean appendData) {
        if (!appendData)
            this.entities.clear();

        this.entities.addAll(entity);

        // After the first updateList both fields refer to one list, so adding to each would insert
        // every item twice; the identity check adds only once in that case.
        if (this.filteredEntities != this.entities) {
            if (!appendData)
                this.filteredEntities.clear();

            this.filteredEntities.addAll(entity);
        }
        this.notifyDataSetChanged();
    }

    public void setCallback(KoinAdapter.Callback callback) {
        this.callback = callback;
    }

    @NotNull
    @Override
    public KoinAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself once the holder is
        // returned.
        final View view = inflater.inflate(R.layout.component_tukar_koin, parent, false);

        return new KoinAdapter.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull KoinAdapter.Holder holder, int position) {

        // The row style is chosen by testing the lowercased result type in a fixed order: "item"
        // first, then "cash", then "blue coin" or "blue_coin". A type containing both "item" and
        // "cash" is drawn as an item. A type matching none of them only gets a new click listener,
        // and its views keep what the recycled holder last showed.
        final KoinEntity entity = this.entities.get(position);
        if (entity.getResult_type().toLowerCase().contains("item")) {  //item
            if (entity.getImage() != null && !entity.getImage().isEmpty()) {
                // Holders are recycled, so the image is made visible again here in case an earlier
                // row without an image had hidden it.
                holder.imageView.setVisibility(View.VISIBLE);
                // Caching is turned off in memory and on disk, so each bind fetches the image
                // again; the same drawable is shown while loading and when loading fails.
                Glide.with(context)
                        .load(entity.getImage())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)

                                .placeholder(R.drawable.img_powered_by_sc)
                                .error(R.drawable.img_powered_by_sc))
                        .into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            holder.contentText.setText(entity.getResult_label());
            // getColor with a Theme argument only exists from API 23, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.Azure, null));
            } else {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.Azure));
            }
            // Item cards show no title; the reward label goes into the content text instead.
            holder.titleText.setVisibility(View.GONE);
            // The bar runs from zero to the redeem amount. For example, with redeem amount 50 and
            // 30 coins the bar is at 30 and the text reads "30 / 50 Koin Emas"; at 50 or more
            // coins the text becomes "Tukarkan Sekarang".
            holder.progressBar.setMax(entity.getRedeem_amount());

            // Only a coin type of "blue", in any letter case, counts blue coins with the "Koin
            // Emas" suffix; any other value counts black coins with the "Koin" suffix.
            if (entity.getTipe_koin().equalsIgnoreCase("blue")) {
                holder.progressBar.setProgress(entity.getKoinBlue());
                if (entity.getKoinBlue() >= entity.getRedeem_amount()) {
                    holder.countText.setText("Tukarkan Sekarang");
                } else {
                    holder.countText.setText(entity.getKoinBlue() + " / " + entity.getRedeem_amount() + " Koin Emas");
                }
            } else {
                holder.progressBar.setProgress(entity.getKoinBlack());
                if (entity.getKoinBlack() >= entity.getRedeem_amount()) {
                    holder.countText.setText("Tukarkan Sekarang");
                } else {
                    holder.countText.setText(entity.getKoinBlack() + " / " + entity.getRedeem_amount() + " Koin");
                }
            }
            // The tint is set only on API 23 and up; on older devices the bar keeps its default
            // color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.material_blue_200, null)));
            }
        } else if (entity.getResult_type().toLowerCase().contains("cash")) {
            // Cash rewards share a yellow_trans card and an orange bar tint; they differ only in
            // the title text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_trans, null));
            } else {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_trans));
            }
            // A label containing "uang tunai" in any case gets the fixed title "Uang Tunai"; other
            // cash labels become the title as they are.
            if (entity.getResult_label().toLowerCase().contains("uang tunai")) {
                if (entity.getImage() != null && !entity.getImage().isEmpty()) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(entity.getImage())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)

                                    .placeholder(R.drawable.img_powered_by_sc)
                                    .error(R.drawable.img_powered_by_sc))
                            .into(holder.imageView);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }

                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText("Uang Tunai");
                // The numeric result amount is turned into a string and passed to
                // Locales.moneyNoFraction for display, unlike item cards, which show the label.
                holder.contentText.setText(Locales.moneyNoFraction(String.valueOf(entity.getResult_amount())));

                holder.progressBar.setMax(entity.getRedeem_amount());
                if (entity.getTipe_koin().equalsIgnoreCase("blue")) {
                    holder.progressBar.setProgress(entity.getKoinBlue());
                    if (entity.getKoinBlue() >= entity.getRedeem_amount()) {
                        holder.countText.setText("Tukarkan Sekarang");
                    } else {
                        holder.countText.setText(entity.getKoinBlue() + " / " + entity.getRedeem_amount() + " Koin Emas");
                    }
                } else {
                    holder.progressBar.setProgress(entity.getKoinBlack());
                    if (entity.getKoinBlack() >= entity.getRedeem_amount()) {
                        holder.countText.setText("Tukarkan Sekarang");
                    } else {
                        holder.countText.setText(entity.getKoinBlack() + " / " + entity.getRedeem_amount() + " Koin");
                    }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
                }
            } else {
                // Cash rewards whose label lacks "uang tunai" follow the same image, amount and
                // progress rules, with the label itself as the title.
                if (entity.getImage() != null && !entity.getImage().isEmpty()) {
                    holder.imageView.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(entity.getImage())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)

                                    .placeholder(R.drawable.img_powered_by_sc)
                                    .error(R.drawable.img_powered_by_sc))
                            .into(holder.imageView);
                } else {
                    holder.imageView.setVisibility(View.GONE);
                }

                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(entity.getResult_label());
                holder.contentText.setText(Locales.moneyNoFraction(String.valueOf(entity.getResult_amount())));

                holder.progressBar.setMax(entity.getRedeem_amount());
                if (entity.getTipe_koin().equalsIgnoreCase("blue")) {
                    holder.progressBar.setProgress(entity.getKoinBlue());
                    holder.countText.setText(entity.getKoinBlue() + " / " + entity.getRedeem_amount() + " Koin Emas");
                    if (entity.getKoinBlue() >= entity.getRedeem_amount()) {
                        holder.countText.setText("Tukarkan Sekarang");
                    } else {
                        holder.countText.setText(entity.getKoinBlue() + " / " + entity.getRedeem_amount() + " Koin Emas");
                    }
                } else {
                    holder.progressBar.setProgress(entity.getKoinBlack());
                    if (entity.getKoinBlack() >= entity.getRedeem_amount()) {
                        holder.countText.setText("Tukarkan Sekarang");
                    } else {
                        holder.countText.setText(entity.getKoinBlack() + " / " + entity.getRedeem_amount() + " Koin");
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
                }

            }
        } else if (entity.getResult_type().toLowerCase().contains("blue coin") || entity.getResult_type().toLowerCase().contains("blue_coin")) {//koin emas
            // Blue coin rewards use a white card, no title, the label as content text and an
            // orange bar tint.
            if (entity.getImage() != null && !entity.getImage().isEmpty()) {
                holder.imageView.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(entity.getImage())
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)

                                .placeholder(R.drawable.img_powered_by_sc)
                                .error(R.drawable.img_powered_by_sc))
                        .into(holder.imageView);
            } else {
                holder.imageView.setVisibility(View.GONE);
            }
            holder.contentText.setText(entity.getResult_label());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.White, null));
            } else {
                holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.White));
            }
            holder.titleText.setVisibility(View.GONE);
            holder.progressBar.setMax(entity.getRedeem_amount());

            if (entity.getTipe_koin().equalsIgnoreCase("blue")) {
                holder.progressBar.setProgress(entity.getKoinBlue());
                if (entity.getKoinBlue() >= entity.getRedeem_amount()) {
                    holder.countText.setText("Tukarkan Sekarang");
                } else {
                    holder.countText.setText(entity.getKoinBlue() + " / " + entity.getRedeem_amount() + " Koin Emas");
                }
            } else {
                holder.progressBar.setProgress(entity.getKoinBlack());
                if (entity.getKoinBlack() >= entity.getRedeem_amount()) {
                    holder.countText.setText("Tukarkan Sekarang");
                } else {
                    holder.countText.setText(entity.getKoinBlack() + " / " + entity.getRedeem_amount() + " Koin");
                }
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
            }
        }


        // The listener captures the position and entity of this bind and is replaced on every
        // bind, so a recycled card always reports its current row.
        holder.cardView.setOnClickListener(v -> this.onItemClick(position, entity, v));

    }

    /**
     * Does nothing when no callback is set; the clicked view is not passed on.
     */
    public final void onItemClick(int position, KoinEntity entity, View view) {
        if (this.callback != null) {
            this.callback.onClickData(position, entity);
        }
    }

    /**
     * The first call adopts the caller's list as entities; later calls copy its items into the
     * existing list unless the same list is passed again.
     */
    public void updateList(ArrayList<KoinEntity> entities) {
        if (this.entities == null) {
            this.entities = entities;
        } else if (this.entities != entities) {
            this.entities.clear();
            this.entities.addAll(entities);
        }
        // filteredEntities refers to the caller's list itself, so after a later updateList,
        // addList also appends to that list.
        this.filteredEntities = entities;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows; this adapter has no empty-state row.
        return this.entities != null && this.entities.size() > 0 ? this.entities.size() : 0;
    }


    /**
     * Looks up the six views of the component_tukar_koin layout once per created row so binding
     * does not search the view tree again.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView contentText;
        public final TextView titleText;
        public final TextView countText;
        public final CardView cardView;
        public final ProgressBar progressBar;

        public Holder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_koin);
            contentText = itemView.findViewById(R.id.tv_content_koin);
            cardView = itemView.findViewById(R.id.cv_info_bg_koin);
            progressBar = itemView.findViewById(R.id.pb_bar);
            countText = itemView.findViewById(R.id.tv_count_koin);
            imageView = itemView.findViewById(R.id.iv_image_koin);

        }
    }
}
