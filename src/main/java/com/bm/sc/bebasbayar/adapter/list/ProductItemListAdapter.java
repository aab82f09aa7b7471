/*
 * Shows a filterable list of top-up products, each with an icon, name, optional sub-label and
 * price, and reports taps through a Callback. addList copies the given items into both sourceList,
 * the full set, and displayList, the rows on screen; filtered rebuilds displayList from sourceList
 * by name, and clearList empties only displayList. When displayList is empty the adapter still
 * reports one item of view type 0, which inflates component_list_empty and is never bound, so an
 * empty-state row appears instead of a blank list.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukTopUpListEntity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ProductItemListAdapter extends RecyclerView.Adapter<ProductItemListAdapter.TextHolder> {

    /**
     * May stay null, in which case taps are ignored.
     */
    public ProductItemListAdapter.Callback callback;

    public final String emptyText = "";
    public final Boolean alwaysTrue = true;

    public final Context context;
    public final RequestManager glide;
    public final ArrayList<ProdukTopUpListEntity> displayList;
    public final ArrayList<ProdukTopUpListEntity> sourceList;

    public ProductItemListAdapter(Context context) {
        super();
        this.context = context;

        @ColorInt final int COLOR_NOMINAL = ResourcesCompat.getColor(
                context.getResources(), R.color.colorNominalPlus, null);
        @ColorInt final int COLOR_NOMINAL_MIN = ResourcesCompat.getColor(
                context.getResources(), R.color.colorNominalMinus, null);
        @ColorInt final int COLOR_PRIMARY_DARK = ResourcesCompat.getColor(
                context.getResources(), R.color.colorPrimaryDark, null);

        this.glide = Glide.with(context);
        this.displayList = new ArrayList<>();
        this.sourceList = new ArrayList<>();
    }

    /**
     * Both lists receive the same items, so a later empty filter restores exactly this set.
     */
    public void addList(ArrayList<ProdukTopUpListEntity> list) {
        displayList.clear();
        displayList.addAll(list);

        sourceList.clear();
        sourceList.addAll(list);

        this.notifyDataSetChanged();
    }

    private void onItemClick(int position, ProdukTopUpListEntity dto,View view) {
        if (null != this.callback) {
            this.callback.onClickData(position,displayList,dto);
        }
    }

    /**
     * sourceList is kept, so calling filtered with empty text afterwards brings the items back.
     */
    public void clearList() {
        if (displayList != null)
            displayList.clear();
        notifyDataSetChanged();
    }

    /**
     * Matches by case-insensitive substring on the name, always against sourceList, so a shorter
     * query widens the result again: "pulsa" then "pul" can show more rows. Empty text restores
     * every item.
     */
    public void filtered(final String text) {

        if(text.isEmpty()){
            displayList.clear();
            displayList.addAll( sourceList );
        } else{
            ArrayList<ProdukTopUpListEntity> result=new ArrayList<>();
            String val = text.toLowerCase();
            for (ProdukTopUpListEntity it : sourceList) {
                if(it.getName().toLowerCase().contains(val)){
                    result.add(it);
                }
            }
            displayList.clear();
            displayList.addAll(result);
        }
        notifyDataSetChanged();
    }

    /**
     * Never returns 0: an empty or null displayList counts as one row so the empty layout can be
     * shown.
     */
    @Override
    public int getItemCount() {
        return (displayList != null ? (displayList.size() > 0 ? displayList.size() : 1) : 1);
    }

    /**
     * The type depends only on whether displayList has items, never on position: 1 for product
     * rows, 0 for the single empty row.
     */
    @Override
    public int getItemViewType(int position) {
        return (this.displayList != null ? (this.displayList.size() > 0 ? 1 : 0) : 0);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        // Only type 1 is bound; the empty row keeps its inflated content.
        switch (holder.getItemViewType()) {
            case 1:
                final ProdukTopUpListEntity dto = displayList.get(position);

                // Cancels any pending Glide load on this recycled view first, so an earlier row's
                // URL image cannot replace a local icon set below.
                glide.clear(holder.clp_drawable);
                // Icon sources are tried in order: drawable_res, tinted with colorPrimaryDark;
                // drawable_resid; a Drawable; a URL loaded through Glide; and finally no image.
                // The tint is cleared for every source except the first.
                if (dto.getDrawable_res() != null) {
                    holder.clp_drawable.setImageResource(dto.getDrawable_res());
                    holder.clp_drawable.setColorFilter(ResourcesCompat.getColor(context.getResources(),
                            R.color.colorPrimaryDark, null));
                } else {
                    holder.clp_drawable.clearColorFilter();
                    if (dto.getDrawable_resid() != null) {
                        holder.clp_drawable.setImageResource(dto.getDrawable_resid());
                    }
                    else if (dto.getDrawable() != null) {
                        holder.clp_drawable.setImageDrawable(dto.getDrawable());
                    }
                    else if (dto.getDrawable_url() != null) {
                        Uri uri = Uri.parse(dto.getDrawable_url());
                        glide
                                .load(uri)
                                .apply(new RequestOptions()
                                        .override(holder.clp_drawable.getWidth(), holder.clp_drawable.getHeight())
                                        .placeholder(R.drawable.ic_hourglass_empty_black_36dp)
                                        .error(R.drawable.ic_label_outline_black_36dp)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                                .into(holder.clp_drawable);
                    }
                    else {
                        holder.clp_drawable.setImageDrawable(null);
                    }
                }

                // The cursor is shown only for enabled items.
                holder.clp_cursor.setVisibility(dto.is_enabled() ? View.VISIBLE : View.GONE);

                // Text sizes are reset to 14sp on each bind so recycled holders start from the
                // same size.
                holder.clp_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.clp_name.setText(dto.getName());

                holder.setSubText(dto.getSubname());

                holder.clp_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.setPriceText(dto.getPrice(), dto.getPrice_prefix(),
                        dto.getPrice_suffix(), dto.isUse_fraction());

                holder.itemView.setTag(position);
                // The position captured here is the one at bind time; the callback also receives
                // displayList as it stands when tapped.
                holder.itemView.setOnClickListener(view -> ProductItemListAdapter.this.onItemClick(position, dto, view));
                break;
        }
    }

    @NotNull
    @Override
    public ProductItemListAdapter.TextHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View itemView;
        switch (viewType) {
            case 1:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_product, parent, false);
                return new ProductItemListAdapter.TextHolder(itemView);
            default:
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.component_list_empty, parent, false);
                return new ProductItemListAdapter.TextHolder(itemView);
        }
    }

    /**
     * ACCENT and TERTIARY_LABEL are resolved once per holder and applied by setSubText.
     */
    public static class TextHolder extends RecyclerView.ViewHolder {
        public final View clp_bg;
        public final ImageView clp_cursor;
        public final ImageView clp_drawable;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;
        public final RadioButton cbList;
        public TextView test_text;

        @ColorInt
        public final int
                ACCENT,
                TERTIARY_LABEL;

        public TextHolder(View itemView) {
            super(itemView);

            clp_bg = itemView.findViewById(R.id.clp_bg);

            clp_drawable = itemView.findViewById(R.id.clp_drawable);
            clp_cursor = itemView.findViewById(R.id.clp_cursor);
            clp_name = itemView.findViewById(R.id.clp_name);
            clp_sub_name = itemView.findViewById(R.id.clp_sub_name);
            clp_price = itemView.findViewById(R.id.clp_price);
            cbList = itemView.findViewById(R.id.cb_list);

            ACCENT = ResourcesCompat.getColor(itemView.getResources(),
                    R.color.colorAccent, null);
            TERTIARY_LABEL = ResourcesCompat.getColor(itemView.getResources(),
                    R.color.colorLabelTertiary, null);
        }

        /**
         * A null price clears the text and hides the view; otherwise prefix, price and suffix are
         * joined as given.
         */
        public void setPriceText(String price, String prefix, String suffix) {
            if (clp_price == null) return;

            String buff = (price != null ? prefix + price + suffix : "");
            clp_price.setText(buff);
            clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

        /**
         * Formats through Locales.money with the prefix, then appends the suffix; a null price
         * hides the view.
         */
        public void setPriceText(Double price, String prefix, String suffix) {
            if (clp_price == null) return;

            String buff = (price != null ?
                    Locales.money(price, prefix) + suffix : "");
            clp_price.setText(buff);
            clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

        /**
         * With fraction false the price is truncated by intValue and joined plainly: 12500.75 with
         * prefix Rp and an empty suffix gives Rp12500. With fraction true it formats like the
         * three-argument Double overload.
         */
        public void setPriceText(Double price, String prefix, String suffix, boolean fraction) {
            if (clp_price == null) return;

            String buff = (price != null ?
                    (fraction ? Locales.money(price, prefix) + suffix :
                            prefix + price.intValue() + suffix) : "");
            clp_price.setText(buff);
            clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

        /**
         * Hidden when the text is empty or reads null in any letter case. Text starting with
         * Cashback has each amount wrapped in HTML bold tags and is drawn in the accent colour; in
         * "Cashback Rp. 5.000,-" the regex captures "Rp. ", "5.000" and ",-" and bolds only 5.000.
         * Other text is shown plain in the tertiary colour. Both colours are set on every call
         * because holders are reused.
         */
        public void setSubText(String subname) {
            if (clp_sub_name == null) return;

            String subName = Var.toString(subname, "");
            clp_sub_name.setVisibility(subName.isEmpty() || subName.equalsIgnoreCase("null") ?
                    View.GONE : View.VISIBLE);
            if (subName.startsWith("Cashback")) {
                String linkReplace = subName;
                linkReplace = linkReplace.replaceAll("(Rp\\.?\\s?)?([0-9]{1,3}\\.?[0-9.]*)(,-)?", "$1<b>$2</b>$3");
                clp_sub_name.setTextColor(ACCENT);
                clp_sub_name.setText(Compat.Html_fromHtml(linkReplace));
            } else {
                clp_sub_name.setTextColor(TERTIARY_LABEL);
                clp_sub_name.setText(subName);
            }
        }
    }

    public void setCallback(Callback callbackList) {
        this.callback = callbackList;
    }

    /**
     * Receives the tapped position, the displayList at tap time and the tapped item.
     */
    public interface Callback {
        void onClickData(int position, ArrayList<ProdukTopUpListEntity> displayList,ProdukTopUpListEntity selected_item);
    }
}
