/*
 * Shows promotion entries in a RecyclerView list, with a title, an end date, a banner image and
 * two buttons on each row. The constructor reads two URL prefixes from ConfigSession and the
 * merchant id from AppSession. bindLayoutInflated joins those prefixes to each entity's relative
 * paths. The visit button goes through visitPromo, which tags the link with UTM parameters, asks
 * Affinity.isInternalUrl to classify it, and then calls openPromoUrl to open it either in
 * OpenWebViewActivity or through Affinity.open_url. The share button goes through sharePromo,
 * which adds the merchant id and, if setMasked_id supplied one, the masked id before handing the
 * link to Affinity.send_general.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PromoEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * Adapter for promotions.
 */
public class PromoAdapter extends BaseAdapter<PromoEntity, PromoAdapter.PromoViewHolder> {
    /**
     * One Glide request manager created from the invoker activity and reused for every row's
     * banner, so image loads follow that activity's lifecycle.
     */
    public final RequestManager requestManager;

    /**
     * Prefix for each row's link; bindLayoutInflated concatenates it directly with the entity's
     * url_link, inserting no separator.
     */
    public final String landingUrl;
    /**
     * Prefix joined directly to each entity's url_image to form the banner address.
     */
    public final String staticLandingUrl;

    /**
     * When non-null, sent as the "b" query parameter on shared links; when null, the parameter is
     * left out entirely.
     */
    public String masked_id;
    /**
     * Read once in the constructor and appended to the utm_medium value of every shared link.
     */
    public final String merchantId;


    public PromoAdapter(AdapterInvoker<PromoEntity> invoker) {
        super(invoker);
        // Both prefixes come from the same "prop:conf:url" map under the keys "static_landing" and
        // "landing", and are read only once, at construction.
        BaseSession config_b = new ConfigSession(invoker.getInvokerActivity());
        this.requestManager = Glide.with(invoker.getInvokerActivity());
        this.staticLandingUrl = config_b.retrieveMap("prop:conf:url", "static_landing");
        this.landingUrl = config_b.retrieveMap("prop:conf:url", "landing");

        this.merchantId = new AppSession(invoker.getInvokerActivity()).retrieve("prop:app:merchantid");
    }

    @Override
    public PromoViewHolder getViewHolder(final View view, final int viewType) {
        return new PromoViewHolder(view);
    }

    /**
     * Rebuilds the target as url + "?" + the encoded params, so url is expected to carry no query
     * of its own. A true isInternal starts OpenWebViewActivity, and false hands the URL to the
     * system through Affinity.open_url.
     */
    public final void openPromoUrl(String url, Map<String, String> params, int main, Boolean isInternal) {
        if (isInternal) {
            Bundle b = new Bundle();
            // OpenWebViewActivity receives the full tagged URL in its extras under the key "url".
            String target = url + "?" + Mapper.mapToQueryString(params);
            b.putString("url", target);
            final Intent intentActivityReactNative = new Intent(invoker.getInvokerActivity(), OpenWebViewActivity.class);
            intentActivityReactNative.putExtras(b);
            invoker.getInvokerActivity().startActivity(intentActivityReactNative);
        } else {
            String target = url + "?" + Mapper.mapToQueryString(params);
            Affinity.open_url(invoker.getInvokerActivity(), target);
        }
    }

    /**
     * Tags the link with utm_source (a lowercased constant followed by a fixed version suffix),
     * utm_campaign (promo id), utm_content (title) and a fixed utm_medium. The params come from a
     * HashMap, so their order in the query string is not fixed.
     */
    public final void visitPromo(PromoEntity data, String url_target, View view) {
        Map<String, String> params = new HashMap<>();

        params.put("utm_source", "BBVIUITUBP".toLowerCase() + "v2.0.6");
        params.put("utm_campaign", data.getId());
        params.put("utm_content", data.getTitle());
        params.put("utm_medium", "promo-kunjungi");

        // Classification receives the fully tagged URL, but the lambda passes on the untagged
        // url_target and the same params map, so openPromoUrl builds the identical string again.
        Affinity.isInternalUrl(
                invoker.getInvokerActivity(),
                url_target + "?" + Mapper.mapToQueryString(params),
                (main, isInternal) -> openPromoUrl(url_target, params, main, isInternal));
    }

    /**
     * Uses the same tags as visitPromo, except that utm_medium carries the merchant id; for
     * example, merchantId "M01" gives "promo-bagikan-M01".
     */
    public final void sharePromo(PromoEntity data, String url_target, View view) {
        Map<String, String> params = new HashMap<>();

        params.put("utm_source", "BBVIUITUBP".toLowerCase() + "v2.0.6");
        params.put("utm_campaign", data.getId());
        params.put("utm_content", data.getTitle());
        params.put("utm_medium", "promo-bagikan-" + merchantId);
        if (getMasked_id() != null) {
            params.put("b", getMasked_id());
        }

        // The tagged link is passed along with the app_name string resource and a fixed prompt
        // text.
        Affinity.send_general(invoker.getInvokerActivity(),
                url_target + "?" + Mapper.mapToQueryString(params),
                invoker.getInvokerActivity().getString(R.string.app_name), "Pilih Tujuan Share:");
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promo;
    }

    @Override
    public int getLayoutEmpty() {
        return R.layout.component_promo_empty;
    }

    /**
     * Accepts any invoker that has an activity, since the constructor, the image loader and every
     * click path call getInvokerActivity.
     */
    @Override
    public boolean isInvokerAccepted(AdapterInvoker<PromoEntity> invoker) {
        return invoker.getInvokerActivity() != null;
    }


    @Override
    public void bindLayoutInflated(final PromoViewHolder holder, final int position) {
        // collection is inherited from BaseAdapter. The link is computed once per bind and
        // captured by both click listeners, so a click uses this row's data as it was at bind
        // time.
        final PromoEntity data = collection.get(position);
        final String       url = landingUrl + data.getUrl_link();

        // Titles go through Compat.Html_fromHtml, so HTML markup in a title is rendered as
        // formatting rather than shown as literal tags.
        PromoViewHolder.getTitleText(holder).setText(Compat.Html_fromHtml(data.getTitle()));
        // The end date uses the pattern "dd-MMMM-yyyy", where the four M's give the full month
        // name.
        PromoViewHolder.getScheduleText(holder).setText("Berlaku s/d: " + DateTime.format(data.getEnd_published(), "dd-MMMM-yyyy"));

        PromoViewHolder.getVisitButton(holder).setOnClickListener(v -> visitPromo(data, url, v));
        PromoViewHolder.getShareButton(holder).setOnClickListener(v -> sharePromo(data, url, v));

        String url_image = staticLandingUrl + data.getUrl_image();

        // The image is sized to the ImageView's current width and height, shows
        // bb_info_loading_image while loading and bb_info_error_image on failure, and is cached on
        // disk in both original and transformed form.
        requestManager.load(url_image)
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bb_info_loading_image)
                        .override(PromoViewHolder.getImage(holder).getWidth(), PromoViewHolder.getImage(holder).getHeight())
                        .error(R.drawable.bb_info_error_image)
                        // Disk caching flags
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(PromoViewHolder.getImage(holder));
    }

    /**
     * ViewHolder - promo.
     */
    public static class PromoViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView schedule;

        public final View visitButton;
        public final View shareButton;

        /**
         * Each child view is looked up once here, so binding never repeats findViewById.
         */
        public PromoViewHolder(final View view) {
            super(view);
            this.image = view.findViewById(R.id.cp_image);
            this.title = view.findViewById(R.id.cp_title);
            this.schedule = view.findViewById(R.id.cp_schedule);

            this.visitButton = view.findViewById(R.id.btn_visit);
            this.shareButton = view.findViewById(R.id.btn_share);
        }

        public static View getShareButton(PromoViewHolder holder) {
            return holder.shareButton;
        }

        public static View getVisitButton(PromoViewHolder holder) {
            return holder.visitButton;
        }

        public static ImageView getImage(PromoViewHolder holder) {
            return holder.image;
        }

        public static TextView getScheduleText(PromoViewHolder holder) {
            return holder.schedule;
        }

        public static TextView getTitleText(PromoViewHolder holder) {
            return holder.title;
        }
    }

    public String getMasked_id() {
        return masked_id;
    }

    /**
     * Only affects links created by later share taps, because sharePromo reads the value at click
     * time.
     */
    public void setMasked_id(String masked_id) {
        this.masked_id = masked_id;
    }
}
