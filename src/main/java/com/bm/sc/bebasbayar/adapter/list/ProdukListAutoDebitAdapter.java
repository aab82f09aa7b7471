/*
 * Shows ProdukListEntity rows in a RecyclerView using the component_list_debit_product layout.
 * BaseAdapter calls getLayoutInflated for the layout, getViewHolder to wrap each inflated view,
 * and bindLayoutInflated to fill it. Each row gets an icon, a name, a subtitle, a price and an
 * enabled or disabled background. Non-header rows store their position in the view tag, and
 * onClick reads that tag to hand the item back through the invoker's adapterResult. Colors and the
 * Glide request manager are resolved once, in the constructors, and reused on every bind.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import org.apache.commons.text.WordUtils;

public class ProdukListAutoDebitAdapter extends BaseAdapter<ProdukListEntity,ProdukListAutoDebitAdapter.ViewHolder> implements View.OnClickListener {
    public static class ViewHolder extends RecyclerView.ViewHolder{
		public final View clp_bg;
        public final ImageView clp_drawable;
        public final ImageView clp_cursor;
        public final TextView clp_name;
        public final TextView clp_sub_name;
        public final TextView clp_price;
        public final int accentColor;
        public final int tertiaryLabelColor;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.clp_bg=itemView.findViewById(R.id.clp_bg);
            this.clp_drawable=itemView.findViewById(R.id.clp_drawable);
            this.clp_cursor=itemView.findViewById(R.id.clp_cursor);
            this.clp_name=itemView.findViewById(R.id.clp_name);
            this.clp_sub_name=itemView.findViewById(R.id.clp_sub_name);
            this.clp_price=itemView.findViewById(R.id.clp_price);
            this.accentColor= ResourcesCompat.getColor(itemView.getResources(),R.color.colorAccent,null);
            this.tertiaryLabelColor= ResourcesCompat.getColor(itemView.getResources(),R.color.colorLabelTertiary,null);
        }

		/**
		 * With usingFraction the price goes through Locales.money. Without it, the fraction is
		 * dropped by intValue, so 12500.75 with prefix "Rp" and suffix "" gives "Rp12500". A null
		 * price clears the text and hides the view with GONE.
		 */
		public void setPriceText(Double price,String currencyPrefix,String priceSuffix,boolean usingFraction){
            if(this.clp_price==null)return;
            String text="";
            if(price!=null)text=(usingFraction? Locales.money(price,currencyPrefix):currencyPrefix+price.intValue()) +priceSuffix;
            this.clp_price.setText(text);
            this.clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

		/**
		 * An empty subtitle, or the literal string "null", hides the view, but the text is still
		 * set. A subtitle starting with "Bonus" is drawn in the accent color with its amount
		 * bolded. For example, "Bonus Rp 5.000,-" becomes "Bonus Rp <b>5.000</b>,-" before HTML
		 * parsing.
		 */
		public void setSubText(String subText){
			if(this.clp_sub_name==null)return;
			String text=Var.toString(subText,"");
            this.clp_sub_name.setVisibility(text.isEmpty() ||text.equalsIgnoreCase("null") ?View.GONE:View.VISIBLE);
            if(text.startsWith("Bonus")){
                this.clp_sub_name.setTextColor(this.accentColor);
                String htmlString=text.replaceAll("(Rp\\.?\\s?)?([0-9]{1,3}\\.?[0-9.]*)(,-)?","$1<b>$2</b>$3");
                this.clp_sub_name.setText(Compat.Html_fromHtml(htmlString));
            }
            else{
                this.clp_sub_name.setTextColor(this.tertiaryLabelColor);
                this.clp_sub_name.setText(text);
            }
		}

		/**
		 * Unlike the four-argument overload, this one always formats through Locales.money.
		 */
		public void setPriceText(Double price,String currencyPrefix,String priceSuffix){
            if(this.clp_price==null)return;
            String text="";
            if(price!=null)text=Locales.money(price,currencyPrefix)+priceSuffix;
            this.clp_price.setText(text);
            this.clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

		/**
		 * The price string is shown exactly as given between the prefix and the suffix, with no
		 * number formatting.
		 */
		public void setPriceText(String price,String currencyPrefix,String priceSuffix){
            if(this.clp_price==null)return;
            String text="";
            if(price!=null)text=currencyPrefix+price+priceSuffix;
            this.clp_price.setText(text);
            this.clp_price.setVisibility(price == null ? View.GONE : View.VISIBLE);
        }

    }

    public final int enabledBgColor;
    public final int disabledBgColor;

    public final RequestManager requestManager;

    public ProdukListAutoDebitAdapter(AdapterInvoker<ProdukListEntity> invoker) {
        super(invoker);
        // Glide is bound to the application context, so its requests follow the app's lifecycle,
        // not the activity's.
        this.requestManager= Glide.with(invoker.getInvokerActivity().getApplicationContext());
        this.enabledBgColor= ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(), R.color.colorBackground, null);
        this.disabledBgColor = ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),R.color.asu_bg_color,null);
    }

	@Override
    public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker){
        // Only invokers that are also a Fragment or an Activity are accepted.
        return invoker instanceof Fragment || invoker instanceof Activity ;
    }
	

	@Override
    public void onClick(View v){
		// The tag holds the row position that bindLayoutInflated stored as an Integer; the cast
		// unboxes it.
		int pos=(int)v.getTag();
        invoker.adapterResult(this,getItem(pos),pos);
    }


    @Override
    public @LayoutRes int getLayoutInflated(){
        return R.layout.component_list_debit_product;
    }

    @Override
    public ProdukListAutoDebitAdapter.ViewHolder getViewHolder(View view, int viewType){
        return new ViewHolder(view);
    }

    // bind layout entity
    @Override
    @CallSuper
    public void bindLayoutInflated(ProdukListAutoDebitAdapter.ViewHolder holder, int position){
        ProdukListEntity data=collection.get(position);
        // The icon is hidden only when both drawable_res and drawable_resid are non-null and equal
        // 0. Otherwise the first usable source wins, in this order: a tinted drawable_res, then
        // drawable_resid, then a Drawable object, then a URL.
        if((data.getDrawable_res()==null || data.getDrawable_res()!=0) || (data.getDrawable_resid()==null || data.getDrawable_resid()!=0)){
            holder.clp_drawable.setVisibility(View.VISIBLE);
            // Recycled holders can still carry the tint from an earlier drawable_res row, so the
            // filter is cleared before each new image.
            holder.clp_drawable.clearColorFilter();
            if (data.getDrawable_res() != null && data.getDrawable_res() != 0) {
                holder.clp_drawable.setImageResource(data.getDrawable_res());
                holder.clp_drawable.setColorFilter(ResourcesCompat.getColor(invoker.getInvokerActivity().getResources(),R.color.colorPrimaryDark,null));
            } else if (data.getDrawable_resid() != null) {
                holder.clp_drawable.setImageResource(data.getDrawable_resid());
            } else if (data.getDrawable() != null) {
                holder.clp_drawable.setImageDrawable(data.getDrawable());
            } else if (data.getDrawable_url() != null) {
                Uri imageUri=Uri.parse(data.getDrawable_url());
                // The URL image is sized to the view's current width and height, shows the
                // horizontal logo while loading and on error, and caches both original and resized
                // data on disk.
                requestManager.load(imageUri).apply(new RequestOptions()
                        .override(holder.clp_drawable.getWidth(),holder.clp_drawable.getHeight())
                        .placeholder(R.drawable.bb_logo_horizontal)
                        .error(R.drawable.bb_logo_horizontal)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).into(holder.clp_drawable);
            }
        }else holder.clp_drawable.setVisibility(View.GONE);

        // PLN, PDAM and BPJS stay as written; any other name is title-cased, so "TELKOM INDONESIA"
        // becomes "Telkom Indonesia".
        if(data.getName().equals("PLN")||data.getName().equals("PDAM")||data.getName().equals("BPJS")){
            holder.clp_name.setText(data.getName());
        }else {
            holder.clp_name.setText(WordUtils.capitalizeFully(data.getName()));
        }
        holder.clp_bg.setBackgroundColor(data.is_enabled() ? this.enabledBgColor : this.disabledBgColor);
        holder.setSubText(data.getSubname());
        holder.setPriceText(data.getPrice(),data.getPrice_prefix(),data.getPrice_suffix(),data.isUse_fraction());
        holder.itemView.setTag(position);
        // Header rows get a null listener, which also removes the one a recycled holder may still
        // hold from an earlier non-header row.
        if(data.isHeader()){
			holder.itemView.setOnClickListener(null);
		}else{
			holder.itemView.setOnClickListener(this);
		}
    }
}
