/*
 * A RecyclerView adapter that shows coin rewards as cards, each with a progress bar toward the
 * reward's redeem amount. updateList or addList fill the items list, and getItemCount and
 * getItemViewType then choose between real rows (type 1) and a single placeholder row (type 0)
 * when the list is null or empty. onCreateViewHolder inflates the matching layout and
 * onBindViewHolder styles each card by its result type. Taps on the row body and on the info icon
 * go to the optional Callback through notifyDataClick and notifyInfoClick.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class KoinListAdapter extends RecyclerView.Adapter<KoinListAdapter.Holder> {

    /**
     * Used for Glide loads and for color lookups in onBindViewHolder.
     */
    public final Context context;
    /**
     * items is the list that is drawn. itemsCopy always points at the list last passed to
     * updateList, so it may be the same object as items or a separate list whose contents match
     * it.
     */
    public ArrayList<KoinEntity> items, itemsCopy;

    /**
     * Only the context is stored; both list fields stay null until updateList runs, so updateList
     * must be called before addList.
     */
    public KoinListAdapter(Context context) {

        this.context   = context;
        float padLarge  = context.getResources().getDimension(R.dimen.bb_larger_padding);
        float padHalf  = context.getResources().getDimension(R.dimen.bb_half_padding);
    }

    public Callback callback;
    /**
     * Receives row taps. Both notify methods skip the call when no callback is set.
     */
    public interface Callback {
        void onClickData(int pos, KoinEntity data);
        void onClickInfo(int pos, KoinEntity data);
    }

    public void setCallback(Callback callback) {
        this.callback  = callback;
    }

    /**
     * With append false the shown contents are replaced by list; with append true list is added to
     * the end. The itemsCopy != items checks stop a shared list from being cleared or filled
     * twice. For example, if both fields hold one list of 3 and 2 entries are appended, the result
     * has 5 entries, not 7.
     */
    public void addList (ArrayList<KoinEntity> list, boolean append) {
        if(!append) items.clear();
        items.addAll(list);
        if(!append && itemsCopy != items) itemsCopy.clear();
        if(itemsCopy != items) itemsCopy.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Forwards a tap on the row body, with the position and entity captured at bind time.
     */
    private void notifyDataClick(int pos, KoinEntity data, View view) {
        if(callback != null) callback.onClickData(pos, data);
    }

    /**
     * Forwards a tap on the info icon in the same way as notifyDataClick.
     */
    public final void notifyInfoClick(int pos, KoinEntity data, View view) {
        if(callback != null) callback.onClickInfo(pos, data);
    }

    /**
     * A null or empty list still reports 1 so the placeholder row can appear: 0 items gives 1, and
     * 4 items gives 4.
     */
    @Override
    public int getItemCount() {
        return items != null && items.size() > 0? items.size() : 1;
    }

    /**
     * Depends only on whether the list has entries, so every position gets the same type: 1 for
     * data rows, 0 for the placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        return items != null && items.size() > 0? 1 : 0;
    }

    /**
     * The first call adopts the caller's list as items. Later calls copy its contents into the
     * existing list, except when the same object is passed, because clear() on it would wipe the
     * source before addAll reads it. In every case itemsCopy ends up pointing at the caller's
     * list.
     */
    public void updateList(ArrayList<KoinEntity> items){
        if (this.items == null){
            this.items   = items;
        }else if (this.items != items){
            this.items.clear();
            this.items.addAll(items);
        }
        this.itemsCopy   = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(Holder holder, final int pos) {
        // Placeholder rows are left exactly as inflated, with nothing bound.
        if(holder.getItemViewType() == 1) {
            // Normal list
            //fill data
            KoinEntity data = items.get(pos);
            // The lowercased result type is tested in order for "item", "cash", then "blue
            // coin"/"blue_coin", so the first match wins. A type that matches none of these gets
            // no styling here but still gets the click listeners below.
            if (data.getResult_type().toLowerCase().contains("item")){
                // A null or empty image URL hides the ImageView instead of showing the placeholder
                // drawable.
                if(data.getImage() == null || data.getImage().isEmpty()) {
                    holder.imageView.setVisibility(View.GONE);
                }else{
                    holder.imageView.setVisibility(View.VISIBLE);
                    // Disk and memory caching are both off, so every bind fetches the image again.
                    // The same drawable serves as placeholder and error image.
                    Glide
                            .with(context)
                            .load(data.getImage())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.img_powered_by_sc)
                                    .error(R.drawable.img_powered_by_sc))
                            .into(holder.imageView);
                }

                // Item rows put the label in the main text and hide the title.
                holder.contentText.setText(data.getResult_label());
                // The getColor overload that takes a Theme is used from API 23 (M); older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.Azure, null));
                } else {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.Azure));
                }
                holder.titleText.setVisibility(View.GONE);
                //for progress bar
                holder.progressBar.setMax(data.getRedeem_amount());
                // The match on "blue" ignores case, and any other value uses the black balance.
                // Example: redeem 100 with a blue balance of 40 gives progress 40 and "40 / 100
                // Koin Emas"; a blue balance of 100 or more gives "Tukarkan Sekarang".
                if (data.getTipe_koin().equalsIgnoreCase("blue")){
                    holder.progressBar.setProgress(data.getKoinBlue());

                    // >= means a balance that exactly equals the redeem amount already counts as
                    // redeemable.
                    if (data.getKoinBlue() >= data.getRedeem_amount()){
                        holder.countText.setText("Tukarkan Sekarang");
                    }else{
                        holder.countText.setText(data.getKoinBlue() + " / " + data.getRedeem_amount() + " Koin Emas");
                    }
                }else{
                    holder.progressBar.setProgress(data.getKoinBlack());

                    if (data.getKoinBlack() >= data.getRedeem_amount()){
                        holder.countText.setText("Tukarkan Sekarang");
                    }else{
                        holder.countText.setText(data.getKoinBlack() + " / " + data.getRedeem_amount() + " Koin");
                    }
                }

                // On devices below API 23 this check leaves the bar's default tint in place.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.material_blue_200, null)));
                }
                // Item rows show the info icon, so both kinds of tap can reach the callback.
                holder.cashInfoImage.setVisibility(View.VISIBLE);

            }else if (data.getResult_type().toLowerCase().contains("cash")){
                // Cash rows use a yellow card in both of their sub-branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_trans, null));
                } else {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.yellow_trans));
                }
                // A label containing "uang tunai" gets the fixed title "Uang Tunai"; any other
                // cash label is shown as the title itself. Both show result_amount, turned into a
                // String and money-formatted without fraction digits, as the main text.
                if (data.getResult_label().toLowerCase().contains("uang tunai")){
                    if(data.getImage() == null || data.getImage().isEmpty()) {
                        holder.imageView.setVisibility(View.GONE);
                    }else{
                        holder.imageView.setVisibility(View.VISIBLE);
                        Glide
                                .with(context)
                                .load(data.getImage())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.img_powered_by_sc)
                                        .error(R.drawable.img_powered_by_sc))
                                .into(holder.imageView);
                    }
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText("Uang Tunai");
                    holder.contentText.setText(Locales.moneyNoFraction(String.valueOf(data.getResult_amount())));
                    //for progress bar
                    holder.progressBar.setMax(data.getRedeem_amount());
                    if (data.getTipe_koin().equalsIgnoreCase("blue")){
                        holder.progressBar.setProgress(data.getKoinBlue());

                        if (data.getKoinBlue() >= data.getRedeem_amount()){
                            holder.countText.setText("Tukarkan Sekarang");
                        }else{
                            holder.countText.setText(data.getKoinBlue() + " / " + data.getRedeem_amount() + " Koin Emas");
                        }
                    }else{
                        holder.progressBar.setProgress(data.getKoinBlack());

                        if (data.getKoinBlack() >= data.getRedeem_amount()){
                            holder.countText.setText("Tukarkan Sekarang");
                        }else{
                            holder.countText.setText(data.getKoinBlack() + " / " + data.getRedeem_amount() + " Koin");
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Cash rows use an orange tint, while item rows use blue.
                        holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
                    }
                }else{
                    if(data.getImage() == null || data.getImage().isEmpty()) {
                        holder.imageView.setVisibility(View.GONE);
                    }else{
                        holder.imageView.setVisibility(View.VISIBLE);
                        Glide
                                .with(context)
                                .load(data.getImage())
                                .apply(new RequestOptions()
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(true)
                                        .placeholder(R.drawable.img_powered_by_sc)
                                        .error(R.drawable.img_powered_by_sc))
                                .into(holder.imageView);
                    }
                    holder.titleText.setVisibility(View.VISIBLE);
                    holder.titleText.setText(data.getResult_label());
                    holder.contentText.setText(Locales.moneyNoFraction(String.valueOf(data.getResult_amount())));
                    //for progress bar
                    holder.progressBar.setMax(data.getRedeem_amount());
                    if (data.getTipe_koin().equalsIgnoreCase("blue")){
                        holder.progressBar.setProgress(data.getKoinBlue());

                        if (data.getKoinBlue() >= data.getRedeem_amount()){
                            holder.countText.setText("Tukarkan Sekarang");
                        }else{
                            holder.countText.setText(data.getKoinBlue() + " / " + data.getRedeem_amount() + " Koin Emas");
                        }
                    }else{
                        holder.progressBar.setProgress(data.getKoinBlack());

                        if (data.getKoinBlack() >= data.getRedeem_amount()){
                            holder.countText.setText("Tukarkan Sekarang");
                        }else{
                            holder.countText.setText(data.getKoinBlack() + " / " + data.getRedeem_amount() + " Koin");
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
                    }
                }
                // The info icon is hidden on cash rows, so only taps on lineInfoCash reach the
                // callback.
                holder.cashInfoImage.setVisibility(View.GONE);
            }else if (data.getResult_type().toLowerCase().contains("blue coin") || data.getResult_type().toLowerCase().contains("blue_coin")){
                if(data.getImage() == null || data.getImage().isEmpty()) {
                    holder.imageView.setVisibility(View.GONE);
                }else{
                    holder.imageView.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(data.getImage())
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .placeholder(R.drawable.img_powered_by_sc)
                                    .error(R.drawable.img_powered_by_sc))
                            .into(holder.imageView);
                }
                holder.contentText.setText(data.getResult_label());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.White, null));
                } else {
                    holder.cardView.setCardBackgroundColor(context.getResources().getColor(R.color.White));
                }
                holder.titleText.setVisibility(View.GONE);
                //for progress bar
                holder.progressBar.setMax(data.getRedeem_amount());
                if (data.getTipe_koin().equalsIgnoreCase("blue")){
                    holder.progressBar.setProgress(data.getKoinBlue());

                    if (data.getKoinBlue() >= data.getRedeem_amount()){
                        holder.countText.setText("Tukarkan Sekarang");
                    }else{
                        holder.countText.setText(data.getKoinBlue() + " / " + data.getRedeem_amount() + " Koin Emas");
                    }
                }else{
                    holder.progressBar.setProgress(data.getKoinBlack());

                    if (data.getKoinBlack() >= data.getRedeem_amount()){
                        holder.countText.setText("Tukarkan Sekarang");
                    }else{
                        holder.countText.setText(data.getKoinBlack() + " / " + data.getRedeem_amount() + " Koin");
                    }
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.progressBar.setProgressTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.Orange, null)));
                }
                holder.cashInfoImage.setVisibility(View.VISIBLE);
            }


            // Listeners are set again on every bind so that a recycled holder reports the position
            // and entity it is showing now.
            holder.lineInfoCash.setOnClickListener(v -> {
                notifyDataClick(pos, data, v);
            });

            holder.cashInfoImage.setOnClickListener(v -> {
                notifyInfoClick(pos, data, v);
            });

        }
    }

    /**
     * Type 0 inflates the empty-list layout and any other type inflates the coin card layout. Both
     * use the same Holder class, and onBindViewHolder touches its views only for type 1.
     */
    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull ViewGroup parent, int viewtype) {
        View view;
        if (viewtype != 1) { // Empty list
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
            return new Holder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_tukar_koin_list, parent, false);
            return new Holder(view);
        }
    }

    /**
     * Looks up the card's views once, when the holder is created, so binding does no findViewById
     * calls.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView titleText,contentText,countText;
        public final ProgressBar progressBar;
        public final CardView cardView;
        public final ImageView imageView, cashInfoImage;
        public final LinearLayout lineInfoCash;

        public Holder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_title_koin);
            contentText = itemView.findViewById(R.id.tv_content_koin);
            cardView = itemView.findViewById(R.id.cv_info_bg_koin);
            progressBar = itemView.findViewById(R.id.pb_bar);
            countText = itemView.findViewById(R.id.tv_count_koin);
            imageView = itemView.findViewById(R.id.iv_image_koin);
            cashInfoImage = itemView.findViewById(R.id.iv_info_detail_cash);
            lineInfoCash = itemView.findViewById(R.id.line_info_cash);
        }
    }
}
