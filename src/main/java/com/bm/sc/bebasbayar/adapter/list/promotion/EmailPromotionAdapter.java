/*
 * Shows promotions meant for e-mail as cards with a title, an optional image and HTML content
 * rendered in a WebView, plus a share button that starts an e-mail with a plain-text copy. For an
 * entry with a landing link, the link itself is the content and the image URL is urlLanding
 * followed by the entry's image path. Otherwise the content comes from getContent in mode 1 and
 * passes through injectRefId. The attach and detach hooks resume and pause each holder's WebView
 * as it enters and leaves the window. The WebView background colour is read once in the
 * constructor and reused on every bind.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.view.View;
import android.webkit.WebView;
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

import org.jetbrains.annotations.NotNull;

public class EmailPromotionAdapter extends AbstractPromotionAdapter<EmailPromotionAdapter.EmailViewHolder> {
	/**
	 * Resolved from resources in the constructor, so the invoker must already have an activity
	 * when the adapter is built.
	 */
	public final int backgroundColor;

	public EmailPromotionAdapter(AdapterInvoker<HashMap<String, Object>> inv, String masked_id) {
		super(inv, masked_id);
		backgroundColor = ResourcesCompat.getColor(
				invoker.getInvokerActivity().getResources(), R.color.colorBackgroundLight, null);
	}

	@Override public int getLayoutInflated() { return R.layout.component_promosi_email; }

	@Override public ArrayList<HashMap<String, Object>> itsOwnData() { return null; }

	@Override
	public EmailViewHolder getViewHolder(View layout, int viewType) {
		return new EmailViewHolder(layout);
	}

	@Override
	public void onViewAttachedToWindow(@NotNull EmailViewHolder holder) {
		super.onViewAttachedToWindow(holder);
		// The guard covers layouts with no view at the promosi_code id, where findViewById yields
		// null.
		if (EmailViewHolder.getWebView(holder) != null) {
			// onResume restarts the processing that onViewDetachedFromWindow paused.
			EmailViewHolder.getWebView(holder).onResume();
		}
	}

	@Override
	public void onViewDetachedFromWindow(@NotNull EmailViewHolder holder) {
		super.onViewDetachedFromWindow(holder);
		if (EmailViewHolder.getWebView(holder) != null) {
			// Pausing a WebView that has left the window stops its extra processing, such as
			// animations, until it is attached again.
			EmailViewHolder.getWebView(holder).onPause();
		}
	}

	@Override
	public void bindLayoutInflated(EmailViewHolder holder, int position) {
		HashMap<String, Object> data = this.collection.get(position);
		String title = Var.toString(data.get("title"), "");
		EmailViewHolder.getTitleView(holder).setText(title);

		String url_link = Var.toString(data.get("url_link"), "");
		// With a landing link the link itself is shown; otherwise the entry's own content is used
		String content = url_link;
		String image_url;
		if (!url_link.isEmpty()) {
			// Here the image path comes from the "url_image" key and is prefixed with urlLanding;
			// the other branch reads the "image_url" key without a prefix.
			image_url = this.urlLanding + Var.toString(data.get("url_image"), "");
		} else {
			image_url = Var.toString(data.get("image_url"), "");
			this.getContent(Var.toString(data.get("content"),""), 0);
			content = this.getContent(Var.toString(data.get("content"), ""), 1);
			content = this.injectRefId(content);
		}

		// An empty image URL hides the image divider and leaves the image view unloaded.
		if (!image_url.isEmpty()) {
			EmailViewHolder.getImageDivider(holder).setVisibility(View.VISIBLE);
			this.fetchCachedImage(image_url, EmailViewHolder.getImageView(holder));
		} else {
			EmailViewHolder.getImageDivider(holder).setVisibility(View.GONE);
		}

		if (!content.isEmpty()) {
			// The plain-text copy turns the three <br> spellings into newlines, then the regex
			// drops any remaining tag, including one cut off at the end of the string. For
			// example, "Hi<br/><b>there</b>" becomes "Hi\n<b>there</b>" and then "Hi\nthere".
			String content_text = content
					.replace("<br/>", "\n")
					.replace("<br />", "\n")
					.replace("<br>", "\n")
					.replaceAll("</?[^>]+(>|$)", "");
			EmailViewHolder.getCodeDivider(holder).setVisibility(View.VISIBLE);
			// The WebView renders the raw HTML, not the stripped text, with empty base and history
			// URLs and UTF-8 encoding.
			EmailViewHolder.getWebView(holder).loadDataWithBaseURL("", content,
					"text/html", "UTF-8",  "");
			EmailViewHolder.getWebView(holder).setBackgroundColor(backgroundColor);
			EmailViewHolder.getShareButton(holder).setOnClickListener(v ->
					shareEmail(content_text, title, v));
		} else {
			EmailViewHolder.getCodeDivider(holder).setVisibility(View.GONE);
		}
	}

	public final void shareEmail(String message, String title, View view) {
		// An empty string is passed first, followed by the plain-text message and the card title;
		// the clicked view is not used.
		Affinity.send_email(invoker.getInvokerActivity(), "", message, title);
	}

	public static class EmailViewHolder extends RecyclerView.ViewHolder {
		public final TextView titleView;
		public final WebView webView;
		public final ImageView imageView;
		public final ImageView shareButton;
		public final View imageDivider;
		public final View codeDivider;

		public EmailViewHolder(View layout) {
			super(layout);
			this.titleView = layout.findViewById(R.ViewIds.promosi_title);
			this.webView = layout.findViewById(R.ViewIds.promosi_code);
			this.imageView = layout.findViewById(R.ViewIds.promosi_image);
			this.shareButton = layout.findViewById(R.ViewIds.btn_share);
			this.imageDivider = layout.findViewById(R.ViewIds.promosi_div_image);
			this.codeDivider = layout.findViewById(R.ViewIds.promosi_div_code);
		}

		public static WebView getWebView(EmailViewHolder holder) {
			return holder.webView;
		}

		public static View getCodeDivider(EmailViewHolder holder) {
			return holder.codeDivider;
		}

		public static View getImageDivider(EmailViewHolder holder) {
			return holder.imageDivider;
		}

		public static ImageView getImageView(EmailViewHolder holder) {
			return holder.imageView;
		}

		public static ImageView getShareButton(EmailViewHolder holder) {
			return holder.shareButton;
		}

		public static TextView getTitleView(EmailViewHolder holder) {
			return holder.titleView;
		}
	}
}
