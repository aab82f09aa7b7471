/*
 * Shows promotion banners as cards with a title, a generated share text and a cached image,
 * reading each entry from a string-keyed map in collection. The share text comes from a string
 * template filled with the entry's link, the masked id given to the constructor, the image URL and
 * the processed content. Tapping that text copies it to the clipboard and opens a share chooser.
 * itsOwnData returns null, so the rows come only from the collection.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class BannerPromotionAdapter extends AbstractPromotionAdapter<BannerPromotionAdapter.BannerViewHolder> {

	public BannerPromotionAdapter(AdapterInvoker<HashMap<String, Object>> inv, String masked_id) {
		super(inv, masked_id);
	}

	@Override public ArrayList<HashMap<String, Object>> itsOwnData() { return null; }

	@Override public int getLayoutInflated() { return R.layout.component_promosi_banner; }

	@Override
	public BannerViewHolder getViewHolder(View layout, int viewType) {
		// The promo text colour is resolved once per created holder from the invoker activity's
		// resources, so the invoker must have an activity whenever holders are made.
		return new BannerViewHolder(layout, ResourcesCompat.getColor(
				invoker.getInvokerActivity().getResources(), R.color.colorCode, null));
	}

	@Override
	public void bindLayoutInflated(BannerViewHolder holder, int position) {
		HashMap<String, Object> data = this.collection.get(position);
		// Missing keys fall back to empty strings through Var.toString, so the later string work
		// never sees null.
		String image_file = Var.toString(data.get("url_image"),"");
		String url_link = Var.toString(data.get("url_link"),"");
		// The template gets the image file with a trailing slash, while fetchCachedImage below
		// loads the value without it.
		String image_url = image_file + "/";
		String content = this.getContent(Var.toString(data.get("content"),""), 0);
		String title = Var.toString(data.get("title"),"");

		// After formatting, every occurrence of "/" + link + ";" is removed from the text; for the
		// link "promo" that is "/promo;", and with an empty link it is "/;".
		String share_content = invoker.getInvokerActivity().getString(
				R.string.promotion_banner_template_v2,
				url_link, masked_id, image_url, content)
				.replace("/" + url_link + ";", "");

		// An empty title is replaced by a numbered label built from position + 1, so the first
		// card is numbered 1.
		BannerViewHolder.getTitleView(holder).setText(title.isEmpty() ? invoker.getInvokerActivity().getString(
				R.string.promotion_banner, String.valueOf(position+1)) : title);

		BannerViewHolder.getCodeView(holder).setText(share_content);
		BannerViewHolder.getCodeView(holder).setOnClickListener(v -> this.shareContent(share_content, v));
		this.fetchCachedImage(image_file, BannerViewHolder.getImageView(holder));
	}

	private void shareContent(String content, View v) {
		// The text is copied first and then offered to a general share, with the app name and a
		// fixed chooser prompt.
		Affinity.copy(invoker.getInvokerActivity(), content);
		Affinity.send_general(invoker.getInvokerActivity(), content, invoker.getInvokerActivity().getString(
				R.string.app_name), "Pilih Tujuan Share:");
	}

	public static class BannerViewHolder extends RecyclerView.ViewHolder {
		public final TextView titleView;
		public final InvoiceTextView codeView;
		public final ImageView imageView;

		public BannerViewHolder(View layout, int promo_code_color) {
			super(layout);
			this.titleView = layout.findViewById(R.ViewIds.promosi_title);
			this.codeView = layout.findViewById(R.ViewIds.promosi_code);

			// findViewById returns null when the layout lacks the id, so the colour is only set
			// when the view exists.
			if (this.codeView != null) {
				this.codeView.setTextColor(promo_code_color);
			}

			this.imageView = layout.findViewById(R.ViewIds.promosi_image);
		}

		public static TextView getTitleView(BannerViewHolder holder) {
			return holder.titleView;
		}

		public static InvoiceTextView getCodeView(BannerViewHolder holder) {
			return holder.codeView;
		}

		public static ImageView getImageView(BannerViewHolder holder) {
			return holder.imageView;
		}
	}
}
