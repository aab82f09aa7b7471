/*
 * Shows a product list on top of BaseAdapter, which supplies the collection, the invoker and item
 * lookup. For each row, binding decides whether a logo appears and which of two dividers shows,
 * then loads the logo from one of several sources. It shades the row by its enabled flag and
 * formats the subtitle and price through the holder. Header rows get no click listener. All other
 * rows share the adapter as listener, which turns the tagged position into an entry and hands it
 * to the invoker.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ProdukListAdapter extends BaseAdapter<ProdukListEntity, ProdukListAdapter.ViewHolder> implements View.OnClickListener{

    public final RequestManager requestManager;

    /**
     * Row background colours for enabled and disabled entries, resolved once from the invoker
     * activity's resources.
     */
    public final int enabledBgColor, disabledBgColor;

    public ProdukListAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);
        // Glide is bound to the invoker activity, so its requests follow that activity's
        // lifecycle.
        this.requestManager = Glide.with(invoker.getInvokerActivity());

        enabledBgColor=ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        disabledBgColor=ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.asu_bg_color, null);
    }

    @Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) {
        return (invoker instanceof Fragment) || (invoker instanceof Activity);
    }

    @Override
    public void onClick(View v) {
        // The position stored in the row's tag during binding is unboxed and used to look up the
        // tapped entry.
        int itemPosition = (int) v.getTag();
        ProdukListEntity itemData = getItem(itemPosition);
        invoker.adapterResult(this, itemData, itemPosition);
    }

    @CallSuper
    @Override
    public void bindLayoutInflated(ViewHolder holder, int position) {
        ProdukListEntity itemData = collection.get(position);
        //hide logo and border
        if (itemData.getDrawable_res()!=null&&itemData.getDrawable_res()==0 && itemData.getDrawable_resid()!=null&&itemData.getDrawable_resid()==0){
            holder.clp_drawable.setVisibility(View.GONE);
            holder.divider_line_pln.setVisibility(View.GONE);
            holder.divider_line.setVisibility(View.VISIBLE);
        } else if (itemData.getDrawable_url()!=null&&itemData.getDrawable_url().equals("PLN")) {
            holder.clp_drawable.setVisibility(View.GONE);
            holder.divider_line_pln.setVisibility(View.VISIBLE);
            holder.divider_line.setVisibility(View.GONE);
        } else if (itemData.getDrawable_url()!=null&&itemData.getDrawable_url().equals("Transfer147")) {
            holder.clp_drawable.setVisibility(View.GONE);
            holder.divider_line_pln.setVisibility(View.VISIBLE);
            holder.divider_line.setVisibility(View.GONE);
        } else if (itemData.getDrawable_url()!=null&&itemData.getDrawable_url().equals("PDAM")) {
            holder.clp_drawable.setVisibility(View.GONE);
            holder.divider_line_pln.setVisibility(View.VISIBLE);
            holder.divider_line.setVisibility(View.GONE);
        } else {
            // Every other row shows the logo and the plain divider, resetting whatever state a
            // recycled view still carries.
            holder.clp_drawable.setVisibility(View.VISIBLE);
            holder.divider_line_pln.setVisibility(View.GONE);
            holder.divider_line.setVisibility(View.VISIBLE);
            // Cancels any Glide load still pending for this view, so an image requested for an
            // earlier row cannot land on this one after rebinding.
            requestManager.clear(holder.clp_drawable);
            holder.clp_drawable.clearColorFilter();
            // The first non-null source wins: drawable_res tinted with the primary dark colour,
            // then drawable_resid, then a Drawable, then a URL through Glide.
            if (itemData.getDrawable_res() != null) {
                holder.clp_drawable.setImageResource(itemData.getDrawable_res());
                holder.clp_drawable.setColorFilter(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),
                        R.color.colorPrimaryDark, null));
            } else if (itemData.getDrawable_resid() != null) {
                holder.clp_drawable.setImageResource(itemData.getDrawable_resid());
            } else if (itemData.getDrawable() != null) {
                holder.clp_drawable.setImageDrawable(itemData.getDrawable());
            } else if (itemData.getDrawable_url() != null) {
                Uri photoUri = Uri.parse(itemData.getDrawable_url());
                // The same icon serves as placeholder and error image, the request size is the
                // view's current width and height, and both source and resized images are cached
                // on disk.
                requestManager
                        .load(photoUri)
                        .apply(new RequestOptions()
                                .override(holder.clp_drawable.getWidth(), holder.clp_drawable.getHeight())
                                .placeholder(R.drawable.ic_speedcash)
                                .error(R.drawable.ic_speedcash)
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.clp_drawable);
            } else {
                // With no image source at all the logo is hidden, while the plain divider set
                // above stays visible.
                holder.clp_drawable.setVisibility(View.GONE);
            }
        }

        holder.clp_cursor.setVisibility(itemData.is_enabled() ? View.VISIBLE : View.GONE);

        holder.clp_name.setText(itemData.getName());
        // Enabled rows get the normal background and disabled ones the alternate colour; the
        // cursor above follows the same flag.
        holder.clp_bg.setBackgroundColor((itemData.is_enabled()) ? enabledBgColor : disabledBgColor);

        holder.setSubText(itemData.getSubname());

        holder.setPriceText(itemData.getPrice(), itemData.getPrice_prefix(), itemData.getPrice_suffix(), itemData.isUse_fraction());

        holder.itemView.setTag(position);
        // Header rows get a null listener so tapping them does nothing; all others share this
        // adapter's onClick.
        if (itemData.isHeader()) {
            holder.itemView.setOnClickListener(null);
        } else {
            holder.itemView.setOnClickListener(this);
        }
    }

    @Override
    public ViewHolder getViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_list_product_1;
    }

    /**
     * Holds a row's child views and two text colours resolved once per holder; clp_bg is bound to
     * the view with id rippleView4.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View clp_bg;
        public final ImageView clp_drawable;
        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;
        public final LinearLayout clp_labels;
        public final View divider_line_pln;
        public final View divider_line;

        public final int accentColor;
        public final int tertiaryColor;

        public ViewHolder(View itemView) {
            super(itemView);
            clp_bg = itemView.findViewById(R.ViewIds.rippleView4);
            clp_drawable = itemView.findViewById(R.ViewIds.clp_drawable);
            clp_cursor = itemView.findViewById(R.ViewIds.clp_cursor);
            clp_name = itemView.findViewById(R.ViewIds.clp_name);
            clp_sub_name = itemView.findViewById(R.ViewIds.clp_sub_name);
            clp_price = itemView.findViewById(R.ViewIds.clp_price);
            clp_labels = itemView.findViewById(R.ViewIds.clp_labels);
            divider_line_pln = itemView.findViewById(R.ViewIds.divider_line_pln);
            divider_line = itemView.findViewById(R.ViewIds.divider_line);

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
         * With usePrice true the text comes from Locales.money(price, prefix) plus suffix. With
         * false it is prefix, integer part, suffix, so 2500.9 with prefix "" and suffix "x" shows
         * "2500x". A null price blanks and hides the view.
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
         * Text is built as suffix, then prefix, then price, and the view is hidden only when
         * prefix is null.
         */
        public void setPriceText(String prefix, String suffix, String price) {
            if(clp_price==null) return;
            String priceStr = (prefix != null) ? (suffix+prefix+price) : "";
            clp_price.setText(priceStr);
            clp_price.setVisibility((prefix == null) ? View.GONE : View.VISIBLE);
        }

        /**
         * The view's visibility is not changed here. Text starting with "Bonus" gets the accent
         * colour, with both the currency part and the number bolded, so "Bonus Rp 2.000" becomes
         * "Bonus <b>Rp </b><b>2.000</b>". A number with no "Rp" before it gets an empty bold pair
         * ahead of it. Any other text is drawn plain in the tertiary colour.
         */
        public void setSubText(String subtext) {
            if(clp_sub_name==null) return;
            final String subTextStr = Var.toString(subtext, "");

            if (subTextStr.startsWith("Bonus")) {
                clp_sub_name.setTextColor(accentColor);
                clp_sub_name.setText(Compat.Html_fromHtml(
                        subTextStr.replaceAll("(Rp\\.?\\s?)?([0-9]{1,3}\\.?[0-9.]*)(,-)?", "<b>$1</b><b>$2</b>$3")));

            } else {
                clp_sub_name.setTextColor(tertiaryColor);
                clp_sub_name.setText(subTextStr);
            }
        }

    }

}
