/*
 * Shows sales-letter promotions as cards with a title, an optional image and a plain-text message
 * that can be copied or shared. A landing link becomes the message, and its image path is prefixed
 * with urlLanding. Otherwise the message is the getContent result in mode 1 with injectRefId
 * applied. The message appears in a coloured TextView: tapping it copies and then shares, while
 * the share button only shares, under a "Media Promosi" subject. The image divider is hidden when
 * there is no image, and the code divider and share button are hidden when there is no message.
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
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;

public class SalesLetterPromotionAdapter extends AbstractPromotionAdapter<SalesLetterPromotionAdapter.SalesLetterViewHolder> {

	public SalesLetterPromotionAdapter(AdapterInvoker<HashMap<String, Object>> inv, String masked_id) {
		super(inv, masked_id);
	}

	@Override public int getLayoutInflated() { return R.layout.component_promosi_sales_letter; }

	@Override public ArrayList<HashMap<String, Object>> itsOwnData() { return null; }

	@Override
	public SalesLetterViewHolder getViewHolder(View layout, int viewType) {
		// The promo text colour is resolved once per created holder from the invoker activity's
		// resources.
		return new SalesLetterViewHolder(layout, ResourcesCompat.getColor(
				invoker.getInvokerActivity().getResources(), R.color.colorCode, null));
	}

	@Override
	public void bindLayoutInflated(SalesLetterViewHolder holder, int position) {
		HashMap<String, Object> data = this.collection.get(position);
		String title = Var.toString(data.get("title"), "");
		SalesLetterViewHolder.getTitleView(holder).setText(title);

		String url_link = Var.toString(data.get("url_link"), "");
		// With a landing link the link itself is shown; otherwise the entry's own content is used
		String content = url_link;
		String image_url;
		if (!url_link.isEmpty()) {
			// With a landing link the "url_image" path is prefixed with urlLanding, and the link
			// itself stays as the content.
			image_url = this.urlLanding + Var.toString(data.get("url_image"), "");
		} else {
			// Without a link the same key is read but used without a prefix.
			image_url = Var.toString(data.get("url_image"), "");
			content = this.getContent(Var.toString(data.get("content"),""), 1);
			content = this.injectRefId(content);
		}

		if (!image_url.isEmpty()) {
			SalesLetterViewHolder.getImageDivider(holder).setVisibility(View.VISIBLE);
			this.fetchCachedImage(image_url, SalesLetterViewHolder.getImageView(holder));
		} else {
			SalesLetterViewHolder.getImageDivider(holder).setVisibility(View.GONE);
		}

		// Empty content hides the code divider and the share button.
		if (!content.isEmpty()) {
			// The app name is looked up once per bind and shared by both click listeners.
			String app_name = invoker.getInvokerActivity().getString(R.string.app_name);
			SalesLetterViewHolder.getCodeDivider(holder).setVisibility(View.VISIBLE);
			SalesLetterViewHolder.getShareButton(holder).setVisibility(View.VISIBLE);
			// content is reassigned above, so the lambdas capture this effectively final copy
			// instead.
			String finalContent = content;
			SalesLetterViewHolder.getShareButton(holder).setOnClickListener(v -> shareMessage(finalContent, app_name, v));
			SalesLetterViewHolder.getCodeView(holder).setText(content);
			SalesLetterViewHolder.getCodeView(holder).setOnClickListener(v -> copyAndShare(finalContent, app_name, v));
		} else {
			SalesLetterViewHolder.getCodeDivider(holder).setVisibility(View.GONE);
			SalesLetterViewHolder.getShareButton(holder).setVisibility(View.GONE);
		}
	}

	private void shareMessage(String message, String title, View view) {
		// The subject is "Media Promosi " followed by the app name, with a fixed chooser prompt;
		// nothing is copied to the clipboard here.
		Affinity.send_general
				(invoker.getInvokerActivity(), message, "Media Promosi " + title,
						"Bagikan pesan promosi Anda !");
	}

	public final void copyAndShare(String message, String title, View view) {
		// The copy happens before the share, so the message is on the clipboard whatever the user
		// does in the chooser.
		Affinity.copy(invoker.getInvokerActivity(), message);
		Affinity.send_general(invoker.getInvokerActivity(), message, title, "Pilih Tujuan Share:");
	}

	public static class SalesLetterViewHolder extends RecyclerView.ViewHolder {
		public final TextView titleView;
		public final TextView codeView;
		public final ImageView imageView;
		public final ImageView shareButton;
		public final View imageDivider;
		public final View codeDivider;

		public SalesLetterViewHolder(View layout, int promo_code_color) {
			super(layout);
			this.titleView = layout.findViewById(R.ViewIds.promosi_title);
			this.codeView = layout.findViewById(R.ViewIds.promosi_code);

			// findViewById returns null when the layout lacks the id, so the colour is only set
			// when the view exists.
			if (this.codeView != null) {
				this.codeView.setTextColor(promo_code_color);
			}

			this.imageView = layout.findViewById(R.ViewIds.promosi_image);
			this.shareButton = layout.findViewById(R.ViewIds.btn_share);
			this.imageDivider = layout.findViewById(R.ViewIds.promosi_div_image);
			this.codeDivider = layout.findViewById(R.ViewIds.promosi_div_code);
		}

		public static TextView getTitleView(SalesLetterViewHolder holder) {
			return holder.titleView;
		}

		public static TextView getCodeView(SalesLetterViewHolder holder) {
			return holder.codeView;
		}

		public static ImageView getImageView(SalesLetterViewHolder holder) {
			return holder.imageView;
		}

		public static ImageView getShareButton(SalesLetterViewHolder holder) {
			return holder.shareButton;
		}

		public static View getImageDivider(SalesLetterViewHolder holder) {
			return holder.imageDivider;
		}

		public static View getCodeDivider(SalesLetterViewHolder holder) {
			return holder.codeDivider;
		}
	}
}
