/*
 * Glide request listener for one promotion row that enables that row's share button once the row's
 * image has loaded. When the image is ready, onResourceReady casts the resource to a Drawable and
 * onImageReady sets a click listener that captures the loaded drawable along with the row's data
 * map, text and link. A tap posts shareImage onto the image view. shareImage sends the promo code
 * and session credentials to the share counter API, and the ShareMessageProcess attached to that
 * request does the actual image share after the response arrives. If the load fails, this listener
 * sets no share listener.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.HashMap;

public class ShareImageListener implements RequestListener {
    /**
     * Row data captured at bind time; only kode_promo is read from it, when a share request is
     * built.
     */
    public final HashMap map;
    public final SplashPromotionAdapter adapter;
    public final String content;
    public final String url;
    /**
     * Holder whose share button and image view this listener uses: the one the row was bound to
     * when the load started.
     */
    public final SplashPromotionAdapter.SplashPromotionViewHolder holder;

    public ShareImageListener(SplashPromotionAdapter adapter, SplashPromotionAdapter.SplashPromotionViewHolder holder, HashMap map, String content, String url) {
        this.adapter = adapter;
        this.holder = holder;
        this.map = map;
        this.content = content;
        this.url = url;
    }

    /**
     * Builds the counter request from the stored merchant id, PIN and token, the row's kode_promo
     * (an empty string when absent) and fixed client fields. It then sends the request as an
     * encrypted, credentialed JSON POST with a progress indicator. The drawable, content and url
     * are not sent; they are carried in the ShareMessageProcess so the image can be shared once
     * the response is handled.
     */
    public final void shareImage(HashMap hash, Drawable drawable, String content, String url) {
        // Request keys for the three session values, filled in the same order below.
        String[] columns = {"id_outlet", "pin", "token",};
        BaseSession session = new AppSession(SplashPromotionAdapter.sessionContext(adapter));

        BaseMessage request = new APIMessageWrapper();
        request.setItem(columns[0], session.retrieve("prop:app:merchantid"));
        request.setItem(columns[1], session.retrieve("prop:app:merchantpin"));
        request.setItem(columns[2], session.retrieve("prop:app:token"));
        request.setItem("kode_promo", Var.toString(hash.get("kode_promo"), ""));
        request.setItem("via", "BBVIUITUBP");
        request.setItem("appid", "lorneto");
        request.setItem("app_id", "SPEEDCASH");
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "promo/share/counter");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_encrypted(true);
        composer.setIs_show_progress(true);

        // The share itself happens only in this callback, so it always waits for the counter call
        // to finish.
        composer.setMessageProcess(new ShareMessageProcess(this, drawable, content, url));

        MessageSender sender = new MessageSender(SplashPromotionAdapter.senderContext(adapter), composer);
        sender.setRequestMessage(request);
        sender.execute();
    }

    /**
     * Posting to the image view defers shareImage to a later pass of the UI thread's message queue
     * instead of running it inside the click callback; holder is used only to reach that view, and
     * mView is unused.
     */
    public final void onShareClicked(SplashPromotionAdapter.SplashPromotionViewHolder holder, HashMap hash, Drawable drawable, String content, String url, View mView) {
        SplashPromotionAdapter.SplashPromotionViewHolder.getPromoImage(holder).post(() -> shareImage(hash, drawable, content, url));
    }

    /**
     * Sets the share button's listener again each time a resource arrives, so the listener holds
     * the latest drawable. Returning false leaves Glide to put the drawable into the target as
     * usual.
     */
    public boolean onImageReady(Drawable drawable, Object ImageModel, Target target, DataSource DataSource, boolean isFirstResource) {
        SplashPromotionAdapter.SplashPromotionViewHolder.getShareButton(holder).setOnClickListener(view -> onShareClicked(holder, map, drawable, content, url, view));
        return false;
    }

    @Override
    public boolean onResourceReady(Object Drawable, Object ImageModel, Target target, DataSource DataSource, boolean isFirstResource) {
        // Glide hands over an Object; the cast holds because the request is loaded into an image
        // view, which yields a Drawable.
        return onImageReady((Drawable) Drawable, ImageModel, target, DataSource, isFirstResource);
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object ImageModel, Target target, boolean isFirstResource) {
        // Returning false lets Glide run its normal failure handling on the target; no share
        // listener is set.
        return false;
    }
}
