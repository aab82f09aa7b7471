/*
 * RecyclerView adapter for splash promotion cards, each showing a title, a short HTML-stripped
 * text, a link, four counters and a Glide-loaded image. bindLayoutInflated derives the text and an
 * absolute link from the row map, resets recycled holders to the collapsed state, and wires the
 * expand arrow, download and copy handlers. The share button is wired later, by
 * ShareImageListener, when the image finishes loading. The static accessors expose the adapter's
 * context and invoker to that listener and to ShareMessageProcess. Expanding shows the full text
 * and a tappable link; collapsing limits the text to two lines and hides the link.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@SuppressWarnings("unchecked")
public class SplashPromotionAdapter extends AbstractPromotionAdapter<SplashPromotionAdapter.SplashPromotionViewHolder> {

    /**
     * Built from the application context, so image requests follow the application's lifecycle,
     * not the activity's.
     */
    public final RequestManager glide;
    public static final Integer ZERO = 0;
    /**
     * One flag is shared by every row, and each tap flips it for all rows. Whether a tap expands or
     * collapses a row follows that row's own URL visibility.
     */
    public boolean expanded = true;

    public SplashPromotionAdapter(AdapterInvoker invoker, String tag) {
        super(invoker, tag);
        this.glide = Glide.with(invoker.getInvokerActivity().getApplicationContext());
    }

    // Accessors used by the share listener and its message process
    public static Context sessionContext(SplashPromotionAdapter adapter) {
        return adapter.context;
    }

    /**
     * Every AdapterInvoker accessor here returns the same adapter.invoker, and both Context
     * accessors return adapter.context; the different names do not select different objects.
     */
    public static AdapterInvoker permissionInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static Context senderContext(SplashPromotionAdapter adapter) {
        return adapter.context;
    }

    public static AdapterInvoker requestInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker sendInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker shareTextInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker storagePermissionInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker writeStorageInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker requestStorageInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker sendFallbackInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    public static AdapterInvoker fallbackTextInvoker(SplashPromotionAdapter adapter) {
        return adapter.invoker;
    }

    @Override
    public SplashPromotionViewHolder getViewHolder(View view, int index) {
        return new SplashPromotionViewHolder(view);
    }

    @Override
    public int getLayoutInflated() {
        return R.layout.component_promosi_splash;
    }

    /**
     * Internal links open in OpenWebViewActivity with the url passed as the "url" extra; other
     * links go to Affinity.open_url. status is not used, and isInternal is unboxed, so it must not
     * be null.
     */
    public final void openLink(String url, int status, Boolean isInternal) {
        if (isInternal) {
            Bundle parameters = new Bundle();
            parameters.putString("url", url);
            Intent i = new Intent(context, OpenWebViewActivity.class);
            i.putExtras(parameters);
            context.startActivity(i);
        } else {
            Affinity.open_url(context, url);
        }
    }

    /**
     * Turns HTML markup into plain text, e.g. "<b>Diskon</b> 10%" becomes "Diskon 10%"; the legacy
     * mode is used from API 24, and older platforms go through Compat.
     */
    public String stripHtml(String html) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        else
            return Compat.Html_fromHtml(html).toString();
    }

    @Override
    public void bindLayoutInflated(SplashPromotionViewHolder holder, int index) {
        HashMap<String, Object> hash = collection.get(index);
        // Both {{break}} and ##break## mark a split, and only the text before the first marker is
        // shown, e.g. "Cashback 5%{{break}}Syarat berlaku" yields "Cashback 5%". The split pattern
        // is a regular expression, but none of its characters are special in it.
        String[] parts = Var.toString(hash.get("content"), "").replace("{{break}}", "##break##").split("##break##");
        // A link that URLUtil does not accept as a full URL is treated as a path under urlLanding,
        // e.g. "promo/42" becomes urlLanding + "promo/42"; an empty url_link gives urlLanding
        // itself.
        String url = (URLUtil.isValidUrl(Var.toString(hash.get("url_link"), "")) ? Var.toString(hash.get("url_link"), "") : urlLanding + Var.toString(hash.get("url_link"), ""));
        String content = stripHtml(parts[0]);

        SplashPromotionViewHolder.getTitle(holder).setText(Var.toString(hash.get("title"), ""));
        SplashPromotionViewHolder.getContent(holder).setText(content);
        SplashPromotionViewHolder.getContent(holder).setMaxLines(2);
        // A recycled holder may still be expanded from an earlier row. This puts it back into the
        // same collapsed layout that toggleExpanded's else branch produces, without flipping
        // expanded.
        if (SplashPromotionViewHolder.getUrlText(holder).getVisibility() == View.VISIBLE) {
            SplashPromotionViewHolder.getUrlText(holder).setVisibility(View.GONE);
            SplashPromotionViewHolder.getCursorImage(holder).setRotation(0f);
            ConstraintSet set = new ConstraintSet();
            set.clone(SplashPromotionViewHolder.getConstraintContent(holder));
            set.connect(R.ViewIds.promosi_cursor, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.applyTo(SplashPromotionViewHolder.getConstraintContent(holder));
        }
        // Each counter shows "0" when its key is missing.
        SplashPromotionViewHolder.getShareLabel(holder).setText(Var.toString(hash.get("share"), "0"));
        SplashPromotionViewHolder.getRegisterLabel(holder).setText(Var.toString(hash.get("daftar"), "0"));
        SplashPromotionViewHolder.getVisitorLabel(holder).setText(Var.toString(hash.get("visit"), "0"));
        SplashPromotionViewHolder.getActiveLabel(holder).setText(Var.toString(hash.get("aktif"), "0"));

        // Listeners are set again on every bind so a recycled holder acts on this row's text, link
        // and map.
        SplashPromotionViewHolder.getCursorImage(holder).setOnClickListener(View -> toggleExpanded(holder, content, url, View));
        SplashPromotionViewHolder.getDownloadButton(holder).setOnClickListener(View -> scheduleDownload(holder, hash, View));
        SplashPromotionViewHolder.getCopyButton(holder).setOnClickListener(View -> copyPromo(content, url, View));

        // RGB_565 uses two bytes per pixel instead of four and drops alpha. The attached listener
        // wires the share button only when this load succeeds.
        glide.load(Var.toString(hash.get("url_image"), ""))
                .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .listener(new ShareImageListener(this, holder, hash, content, url))
                .into(SplashPromotionViewHolder.getPromoImage(holder));
    }

    /**
     * Affinity.isInternalUrl decides through its callback, whose second value becomes openLink's
     * isInternal; the View argument is unused.
     */
    public final void onUrlClicked(String url, View View) {
        Affinity.isInternalUrl(context, url, (index, status) -> openLink(url, index, status));
    }

    /**
     * Chooses expand or collapse from the link view's visibility, not from the expanded field.
     * Expanding lifts the two-line limit, shows the link with its click handler, turns the arrow
     * 90 degrees and clears the arrow's top constraint. Collapsing reverses each step and pins the
     * arrow's top to the parent's top.
     */
    public final void toggleExpanded(SplashPromotionViewHolder holder, String content, String url, View Vew) {
        ConstraintSet set = new ConstraintSet();
        if (SplashPromotionViewHolder.getUrlText(holder).getVisibility() != View.VISIBLE) {
            SplashPromotionViewHolder.getContent(holder).setText(content);
            SplashPromotionViewHolder.getContent(holder).setMaxLines(Integer.MAX_VALUE);
            SplashPromotionViewHolder.getUrlText(holder).setVisibility(View.VISIBLE);
            SplashPromotionViewHolder.getUrlText(holder).setText(url);
            SplashPromotionViewHolder.getUrlText(holder).setOnClickListener(this_view -> onUrlClicked(url, this_view));
            SplashPromotionViewHolder.getCursorImage(holder).setRotation(90f);
            set.clone(SplashPromotionViewHolder.getConstraintContent(holder));
            set.clear(R.ViewIds.promosi_cursor, ConstraintSet.TOP);
            set.applyTo(SplashPromotionViewHolder.getConstraintContent(holder));
        } else {
            SplashPromotionViewHolder.getContent(holder).setText(content);
            SplashPromotionViewHolder.getContent(holder).setMaxLines(2);
            SplashPromotionViewHolder.getUrlText(holder).setVisibility(View.GONE);
            SplashPromotionViewHolder.getCursorImage(holder).setRotation(0f);
            set.clone(SplashPromotionViewHolder.getConstraintContent(holder));
            set.connect(R.ViewIds.promosi_cursor, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0);
            set.applyTo(SplashPromotionViewHolder.getConstraintContent(holder));
        }
        // Flipped only after the layout change.
        expanded = !expanded;
    }

    /**
     * The file name joins the prefix, kode_promo ("0" when absent) and a yyyyMMdd_HHmmss timestamp
     * with no separator between code and time, then adds ".png". The timestamp uses the default
     * locale and time zone. A missing or empty url_image shows a toast instead of downloading.
     */
    public final void downloadPromoImage(HashMap hash) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "BebayBayar-Promo-" + Var.toString(hash.get("kode_promo"), "0") + timeStamp;

        if (!Var.toString(hash.get("url_image"), "").isEmpty()) {
            Affinity.download_image(invoker.getInvokerActivity(), imageFileName + ".png", Var.toString(hash.get("url_image"), ""));
        } else {
            Affinity.toast(invoker.getInvokerActivity(), "URL Image tidak boleh kosong!");
        }
    }

    public final void scheduleDownload(SplashPromotionViewHolder holder, HashMap hash, View view) {
        // Runs the download 100 ms later on the UI thread through the image view's handler, not
        // inside the click callback.
        SplashPromotionViewHolder.getPromoImage(holder).postDelayed(() -> {
            downloadPromoImage(hash);
        }, 100L);
    }

    /**
     * The clipboard text is content, a newline and url, the same text the image share sends.
     */
    public final void copyPromo(String content, String url, View view) {
        String holder = "";
        holder += content;
        holder += "\n" + url; // Link Promo
        Affinity.copy(invoker.getInvokerActivity(), holder);
    }

    @Override
    public ArrayList<HashMap<String, Object>> itsOwnData() {
        return null;
    }

    /**
     * Looks up the row's views once, when the holder is created; the static getters are how the
     * adapter and ShareImageListener reach them.
     */
    public static class SplashPromotionViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView content;
        public final TextView url;
        public final AspectImageView image;
        public final ImageView cursor;
        public final ConstraintLayout constraintContent;
        public final View btnDownload;
        public final View btnCopy;
        public final View btnShare;

        public final TextView shareLabel;
        public final TextView registerLabel;
        public final TextView visitorLabel;
        public final TextView activeLabel;

        public static TextView getActiveLabel(SplashPromotionViewHolder holder) {
            return holder.activeLabel;
        }

        public static TextView getVisitorLabel(SplashPromotionViewHolder holder) {
            return holder.visitorLabel;
        }

        public static TextView getRegisterLabel(SplashPromotionViewHolder holder) {
            return holder.registerLabel;
        }

        public static TextView getShareLabel(SplashPromotionViewHolder holder) {
            return holder.shareLabel;
        }

        public static View getShareButton(SplashPromotionViewHolder holder) {
            return holder.btnShare;
        }

        public static View getDownloadButton(SplashPromotionViewHolder holder) {
            return holder.btnDownload;
        }

        public static View getCopyButton(SplashPromotionViewHolder holder) {
            return holder.btnCopy;
        }

        public static ConstraintLayout getConstraintContent(SplashPromotionViewHolder holder) {
            return holder.constraintContent;
        }

        public static TextView getTitle(SplashPromotionViewHolder holder) {
            return holder.title;
        }

        public static TextView getContent(SplashPromotionViewHolder holder) {
            return holder.content;
        }

        public static TextView getUrlText(SplashPromotionViewHolder holder) {
            return holder.url;
        }

        public static AspectImageView getPromoImage(SplashPromotionViewHolder holder) {
            return holder.image;
        }

        public static ImageView getCursorImage(SplashPromotionViewHolder holder) {
            return holder.cursor;
        }

        /**
         * Each id is looked up under the given row view, so each holder refers only to views of
         * its own row.
         */
        public SplashPromotionViewHolder(View view) {
            super(view);
            title = view.findViewById(R.ViewIds.promosi_title);
            content = view.findViewById(R.ViewIds.promosi_content);
            url = view.findViewById(R.ViewIds.promosi_url);
            image = view.findViewById(R.ViewIds.promosi_image);
            cursor = view.findViewById(R.ViewIds.promosi_cursor);

            constraintContent = view.findViewById(R.ViewIds.constraint_content);

            btnDownload = view.findViewById(R.ViewIds.btn_download);
            btnCopy = view.findViewById(R.ViewIds.btn_salin);
            btnShare = view.findViewById(R.ViewIds.btn_share);

            shareLabel = view.findViewById(R.ViewIds.share_label);
            registerLabel = view.findViewById(R.ViewIds.register_label);
            visitorLabel = view.findViewById(R.ViewIds.visitor_label);
            activeLabel = view.findViewById(R.ViewIds.active_label);
        }
    }
}
