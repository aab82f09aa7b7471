/*
 * A promo item for a FlexibleAdapter list that holds an image URL, a title and a link, binds them
 * into a voucher card layout and opens the link on tap. bindViewHolder loads the image with Glide
 * and sets a click listener that calls openPromo. openPromo filters the link and passes it to
 * Affinity.isInternalUrl, whose callback hands a flag to openLink. openLink then starts either
 * OpenWebViewActivity or Affinity.open_url. The item can also be turned into a JSON object of its
 * three display fields.
 */
package com.bm.sc.bebasbayar.adapter.entity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PromoEntity extends AbstractFlexibleItem<PromoEntity.ViewHolder> {

    public Date endPublished;
    public String id;
    public String url_image;
    public String url_link;
    public String title;
    public String[] content;

    public PromoEntity(String url_image, String title, String url_link) {
        this.url_image = url_image;
        this.title = title;
        this.url_link = url_link;
    }

    public PromoEntity() {
    }

    public PromoEntity(String id) {
        this.id = id;
    }

    public Date getEnd_published() {
        return endPublished;
    }

    public String getId() {
        return id;
    }

    public void setEnd_published(Date end_published) {
        this.endPublished = end_published;
    }

    public String[] getContent() {
        return content;
    }

    public void setContent(String[] content) {
        this.content = content;
    }

    public String getUrl_image() {
        return url_image;
    }

    public void setUrl_image(String url_image) {
        this.url_image = url_image;
    }

    public String getUrl_link() {
        return url_link;
    }

    public void setUrl_link(String url_link) {
        this.url_link = url_link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Builds a JSON object keyed title, url_link and url_image. Under org.json, putting a null
     * value removes the key instead of storing it, so a promo with no link yields only the other
     * two keys. Returns null only if put throws, after printing the stack trace.
     */
    public JSONObject buildJSONObjectForPromosi() {
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put("title", title);
            jsonBody.put("url_link", url_link);
            jsonBody.put("url_image", url_image);
            return jsonBody;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Equality is identity, so two promos with identical fields are still separate items. Object's
     * hashCode is also identity-based, so the pair stays consistent.
     */
    @Override
    public boolean equals(Object o) {
        return this == o;
    }

    @Override
    public int getLayoutRes() {
        // Uses the voucher card layout. ViewHolder hides that layout's coin and redeem views so
        // only the image and title remain.
        return R.layout.component_voucher_promo;
    }

    @Override
    public ViewHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ViewHolder(view, adapter);
    }

    /**
     * The affinity flag from the callback chooses the route. True starts OpenWebViewActivity with
     * the url and this promo's title as the "url" and "title" extras. False passes the url to
     * Affinity.open_url.
     */
    public final void openLink(String url, View v, int errorCode, Boolean affinity) {
        if (affinity) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putString("title", title);
            Intent intent = new Intent(v.getContext(), OpenWebViewActivity.class);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        } else {
            Affinity.open_url(v.getContext(), url);
        }
    }

    public final void openPromo(View v) {
        // A null link, or one without the text "http" anywhere in it, makes a tap do nothing.
        // Every https link also contains "http", so it passes this check.
        if (getUrl_link() == null || (!getUrl_link().contains("http") && !getUrl_link().contains("https"))) {
            return;
        }
        String url = getUrl_link();
        // The link is read once into url, and the callback captures that local, so it opens this
        // value even if url_link changes before the callback runs.
        Affinity.isInternalUrl(v.getContext(), url, (errorCode, affinity) -> openLink(url, v, errorCode, affinity));
    }

    @Override
    public void bindViewHolder(final FlexibleAdapter<IFlexible> adapter, final ViewHolder holder, final int position, List<Object> payloads) {

        // The colour is set on every bind, so a recycled holder always shows black title text
        // whatever it held before.
        holder.promoTitle.setTextColor(ContextCompat.getColor(holder.promoTitle.getContext(), R.color.Black));
        holder.promoTitle.setText(getTitle());

        // The image is requested at the view's current width and height, with the same loading
        // drawable shown both while loading and on failure. DiskCacheStrategy.ALL keeps the source
        // and the resized image on disk.
        Glide.with(holder.promoImage.getContext())
                .load(getUrl_image())
                .apply(new RequestOptions().override(holder.promoImage.getWidth(), holder.promoImage.getHeight())
                        .placeholder(R.drawable.bb_info_loading_image)
                        .error(R.drawable.bb_info_loading_image)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.promoImage);

        // The listener is replaced on each bind, so a recycled row opens the promo it now shows
        // rather than an earlier one.
        holder.itemView.setOnClickListener(v -> openPromo(v));
    }

    public static class ViewHolder extends FlexibleViewHolder {
        public final ImageView promoImage;
        public final TextView promoTitle;

        public ViewHolder(final View view, final FlexibleAdapter adapter) {
            super(view, adapter);
            // The layout is shared with vouchers. The coin and redeem views are hidden, and the
            // vcr_poin text view carries the promo title instead.
            view.findViewById(R.id.coin).setVisibility(View.GONE);
            view.findViewById(R.id.vcr_redeem).setVisibility(View.GONE);
            promoImage = view.findViewById(R.id.vcr_img);
            promoTitle = view.findViewById(R.id.vcr_poin);
            // Bottom margin is set equal to the top margin
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) promoTitle.getLayoutParams();
            // The cast assumes the title's parent is a LinearLayout. Any other parent type throws
            // ClassCastException here, while the holder is being built.
            params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, params.topMargin);
            promoTitle.setLayoutParams(params);
        }
    }
}
