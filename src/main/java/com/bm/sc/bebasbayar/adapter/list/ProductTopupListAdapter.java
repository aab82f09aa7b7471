/*
 * Shows a searchable product list in a RecyclerView, with one placeholder row when the list is
 * empty. addList fills both the shown list and a master copy. filtered rebuilds the shown list
 * from that master copy by a case-insensitive name match, and every list change calls
 * notifyDataSetChanged. Binding picks one image source per product and formats the subtitle and
 * price through the holder's helpers. It also wires each row's click to the registered Callback,
 * which receives the currently shown list.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class ProductTopupListAdapter extends RecyclerView.Adapter<ProductTopupListAdapter.TextHolder> {

    public final Context context;
    /**
     * Rows currently shown, possibly a filtered subset of originalItems; the positions passed to
     * the callback index into this list.
     */
    public final ArrayList<ProdukListEntity> items;
    /**
     * Master copy kept by addList so filtered can restore or narrow the shown rows; clearList
     * leaves it untouched, so a later filtered call brings the rows back.
     */
    public final ArrayList<ProdukListEntity> originalItems;
    /**
     * Glide request manager bound to the constructor's context and reused for every URL image
     * load.
     */
    public final RequestManager requestManager;

    public Callback callback;
    public final Boolean alwaysTrue=true;

    public final String emptyText="";

    public ProductTopupListAdapter(Context context) {
        this.context = context;
        ResourcesCompat.getColor(context.getResources(), R.color.colorNominalPlus, null);
        ResourcesCompat.getColor(context.getResources(), R.color.colorNominalMinus, null);
        ResourcesCompat.getColor(context.getResources(), R.color.colorPrimaryDark, null);

        this.requestManager = Glide.with(context);
        this.items = new ArrayList<>();
        this.originalItems = new ArrayList<>();
    }

    /**
     * Copies the given entries into both lists, so any filter applied earlier is dropped and the
     * full list is shown.
     */
    public void addList(ArrayList<ProdukListEntity> itemDatas) {
        this.items.clear();
        this.items.addAll(itemDatas);

        this.originalItems.clear();
        this.originalItems.addAll(itemDatas);

        notifyDataSetChanged();
    }

    public void clearList() {
        if(items!=null)items.clear();

        notifyDataSetChanged();
    }

    /**
     * filter must not be null, since isEmpty is called on it, and every entry's name must be
     * non-null; an empty filter restores every entry from originalItems. Otherwise each name is
     * lowercased and kept, in master order, if it contains the lowercased filter: filter "PuL"
     * keeps "Pulsa 10K" because "pulsa 10k" contains "pul".
     */
    public void filtered(String filter){
        if(filter.isEmpty()){
            items.clear();
            items.addAll(originalItems);
        } else {
            ArrayList<ProdukListEntity> arr=new ArrayList<>();
            filter=filter.toLowerCase();
            for (ProdukListEntity mydata: originalItems) {
                final String fil=mydata.getName();
                if (fil.toLowerCase().contains(filter.toLowerCase())) {
                    arr.add(mydata);
                }
            }
            items.clear();
            items.addAll(arr);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns 1 when there are no rows so the RecyclerView still draws one placeholder row;
     * getItemViewType returns 0 in that same case.
     */
    @Override
    public int getItemCount() {
        return (items != null && items.size() > 0) ? items.size() : 1;
    }

    /**
     * 1 marks a product row and 0 the empty placeholder; onCreateViewHolder inflates a layout per
     * type and onBindViewHolder fills only type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return (items != null && items.size() > 0) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        if (holder.getItemViewType() == 1) {
            ProdukListEntity itemData = items.get(position);

            // Removes any tint left on this recycled view by an earlier bind, since only the
            // drawable_res branch sets one.
            holder.clp_drawable.clearColorFilter();
            // Image sources are tried in a fixed order: a tinted drawable_res, then an untinted
            // drawable_resid, then a Drawable object, then a URL through Glide. Only the first
            // non-null source is used.
            if (itemData.getDrawable_res() != null) {
                holder.clp_drawable.setImageResource(itemData.getDrawable_res());
                holder.clp_drawable.setColorFilter(ResourcesCompat.getColor(context.getResources(),
                        R.color.colorPrimaryDark, null));
            } else if (itemData.getDrawable_resid() != null) {
                holder.clp_drawable.setImageResource(itemData.getDrawable_resid());
            } else if (itemData.getDrawable() != null) {
                holder.clp_drawable.setImageDrawable(itemData.getDrawable());
            } else if (itemData.getDrawable_url() != null) {
                Uri photoUri = Uri.parse(itemData.getDrawable_url());
                // Glide requests the image at the view's current width and height and shows an
                // hourglass icon while loading and an outline icon on failure. It caches both the
                // source image and the resized image on disk.
                requestManager
                        .load(photoUri)
                        .apply(new RequestOptions()
                                .override(holder.clp_drawable.getWidth(), holder.clp_drawable.getHeight())
                                .placeholder(R.drawable.ic_hourglass_empty_black_36dp)
                                .error(R.drawable.ic_label_outline_black_36dp)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.clp_drawable);
            }

            // The cursor icon appears only for enabled products.
            holder.clp_cursor.setVisibility((itemData.is_enabled())?View.VISIBLE:View.GONE);

            holder.clp_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                holder.clp_name.setText(itemData.getName());
            holder.setSubText(itemData.getSubname());

            holder.clp_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            // isUse_fraction chooses between locale money formatting and a plain integer; see the
            // four-argument setPriceText.
            holder.setPriceText(itemData.getPrice(), itemData.getPrice_prefix(), itemData.getPrice_suffix(), itemData.isUse_fraction());

            // The lambda captures the position at bind time; since every list change calls
            // notifyDataSetChanged, rows are rebound and the captured position stays current.
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(view -> notifyClick(position, itemData, view));
        }
    }

    @Override
    public @NotNull
    TextHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // Type 1 inflates the product row; any other value, here 0, inflates the empty-state
        // layout.
        switch (viewType) {
            case 1:
                return new TextHolder(LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.component_list_product, viewGroup, false));
            default:
                return new TextHolder(LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.component_list_empty, viewGroup, false));
        }
    }

    /**
     * Passes the position, the shown list and the tapped entry to the callback, and does nothing
     * when no callback is set; the view argument is not read.
     */
    public final void notifyClick(int position, ProdukListEntity itemData, View v) {
        if (callback != null)
            callback.onClickData(position, items, itemData);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void onClickData(int position, ArrayList<ProdukListEntity> items, ProdukListEntity itemData);
    }

    /**
     * Caches a row's child views and two text colours resolved once per holder. The empty-state
     * layout also uses this holder, so views absent from that layout come back null, which is why
     * the price and subtitle helpers check before use.
     */
    public static class TextHolder extends RecyclerView.ViewHolder {
        public final View clp_bg;
        public final ImageView clp_drawable;
        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;

        public final int accentColor;
        public final int tertiaryColor;


        public TextHolder(View itemView) {
            super(itemView);
            clp_bg = itemView.findViewById(R.ViewIds.clp_bg);
            clp_drawable = itemView.findViewById(R.ViewIds.clp_drawable);
            clp_cursor = itemView.findViewById(R.ViewIds.clp_cursor);
            clp_name = itemView.findViewById(R.ViewIds.clp_name);
            clp_sub_name = itemView.findViewById(R.ViewIds.clp_sub_name);
            clp_price = itemView.findViewById(R.ViewIds.clp_price);

            accentColor = ResourcesCompat.getColor(itemView.getResources(), R.color.colorAccent, null);
            tertiaryColor = ResourcesCompat.getColor(itemView.getResources(), R.color.colorLabelTertiary, null);
        }

        /**
         * A null price blanks and hides the view; otherwise the text is Locales.money(price,
         * prefix) followed by suffix.
         */
        public void setPriceText(Double price, String prefix, String suffix) {
            if(clp_price==null) return;
            String priceStr = (price != null) ? (Locales.money(price, prefix) + suffix) : "";
            clp_price.setText(priceStr);
            clp_price.setVisibility((price == null) ? View.GONE : View.VISIBLE);
        }
        /**
         * With usePrice true the price goes through Locales.money; with false the text is prefix,
         * integer part, suffix, so 10500.75 with prefix "Rp" and suffix "" shows "Rp10500". A null
         * price blanks and hides the view.
         */
        public void setPriceText(Double price, String prefix, String suffix, boolean usePrice) {
            if(clp_price==null) return;
            String priceStr = "";
            if(price != null){
                if(usePrice){
                    priceStr = (Locales.money(price, prefix) + suffix);
                }else {
                    priceStr = prefix+price.intValue()+suffix;
                }
            }
            clp_price.setText(priceStr);
            clp_price.setVisibility((price == null) ? View.GONE : View.VISIBLE);
        }
        /**
         * Text is built as suffix, then prefix, then price in that order, and the view is hidden
         * only when prefix is null; price is not checked.
         */
        public void setPriceText(String prefix, String suffix, String price) {
            if(clp_price==null) return;
            String priceStr = (prefix != null) ? (suffix+prefix+price) : "";
            clp_price.setText(priceStr);
            clp_price.setVisibility((prefix == null) ? View.GONE : View.VISIBLE);
        }

        /**
         * The subtitle is hidden when it is empty or the literal "null" in any case. Text starting
         * with "Cashback" is drawn in the accent colour with its amount bolded through HTML, so
         * "Cashback Rp 5.000,-" becomes "Cashback Rp <b>5.000</b>,-". Any other text is drawn
         * plain in the tertiary colour.
         */
        public void setSubText(String subtext) {
            if(clp_sub_name==null) return;
            final String subTextStr = Var.toString(subtext, "");
            clp_sub_name.setVisibility((subTextStr.isEmpty() || subTextStr.equalsIgnoreCase("null")) ? View.GONE : View.VISIBLE);

            if (subTextStr.startsWith("Cashback")) {
                clp_sub_name.setTextColor(accentColor);
                clp_sub_name.setText(Compat.Html_fromHtml(
                        subTextStr.replaceAll("(Rp\\.?\\s?)?([0-9]{1,3}\\.?[0-9.]*)(,-)?", "$1<b>$2</b>$3")));
            } else {
                clp_sub_name.setTextColor(tertiaryColor);
                clp_sub_name.setText(subTextStr);
            }
        }

    }

}
