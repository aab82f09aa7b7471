/*
 * Shows a fixed list of seven promotion kinds and, on a tap, swaps the same RecyclerView to a
 * promotion adapter for that kind. onCreate fills the list and calls fetchAffiliateLink. Its reply
 * sets promoQuery to "?b=" plus the first returned entry, or hides the list when nothing usable
 * comes back. adapterResult builds the promotion adapter from the tapped code and promoQuery, then
 * shows the adapter's own data or loads it through fetchPromotionContent. promoQuery is read at
 * tap time, so a tap before the affiliate reply passes its current value, which starts as null.
 * Back from a promotion view restores the product list instead of leaving.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.PromotionAdapterFactory;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;

import java.util.ArrayList;

public class MediaPromosiActivity extends BaseActivity implements AdapterInvoker {

    /**
     * Holds "?b=" plus the affiliate entry; it is null until fetchAffiliateLink succeeds.
     */
    public String promoQuery;
    public TextView titleView;
    public RecyclerView recyclerView;
    /**
     * Built once in onCreate and reattached on back, so its list and state survive switching
     * between views.
     */
    public ProdukListAdapter productAdapter;
    /**
     * The most recently built promotion adapter; it is replaced on every tap.
     */
    public AbstractPromotionAdapter promotionAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_media_promosi;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void adapterResult(BaseAdapter baseAdapter, Object o, int i) {
        // Only taps on the product list are handled; callbacks from promotion adapters fall
        // through with no effect.
        if (baseAdapter instanceof ProdukListAdapter && o instanceof ProdukListEntity) {
            ProdukListEntity entity = (ProdukListEntity) o;

            titleView.setText(entity.getName());

            // A new adapter is made on every tap, chosen from the tapped entity's code and the
            // current promoQuery.
            AbstractPromotionAdapter pAdapter = PromotionAdapterFactory.getPromotionAdapter(this, entity.getCode(), promoQuery);
            promotionAdapter = pAdapter;
            pAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
            recyclerView.setAdapter(pAdapter);

            // Non-null own data means the content is already local and is shown right away. Null
            // means it must be fetched by the same code.
            ArrayList ownData = pAdapter.itsOwnData();
            if (ownData != null) {
                pAdapter.updateList(ownData);
                scrollToElementTop(R.id.promotion_scroll, recyclerView);
            } else {
                fetchPromotionContent(entity.getCode());
            }
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // The attached adapter's type tells which view is showing; a promotion adapter means one
        // level deep.
        if (recyclerView.getAdapter() instanceof AbstractPromotionAdapter) {
            titleView.setText(R.string.promotion_list);
            recyclerView.setAdapter(productAdapter);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each title string is formatted with an empty string for its placeholder argument.
        ProdukListEntity i1 = new ProdukListEntity("ajak_temanbebasbayar", getString(R.string.promotion_page, ""));
        i1.setDrawable_resid(R.drawable.page_icon);
        i1.setSubname(getString(R.string.promotion_page_detail));

        ProdukListEntity i2 = new ProdukListEntity("p_banner", getString(R.string.promotion_banner, ""));
        i2.setDrawable_resid(R.drawable.billboard_icon);
        i2.setSubname(getString(R.string.promotion_banner_detail));

        ProdukListEntity i3 = new ProdukListEntity("p_sl_text", getString(R.string.promotion_posting, ""));
        i3.setDrawable_resid(R.drawable.share_icon);
        i3.setSubname(getString(R.string.promotion_posting_detail));

        ProdukListEntity i4 = new ProdukListEntity("p_sms", getString(R.string.promotion_sms, ""));
        i4.setDrawable_resid(R.drawable.sms_icon);
        i4.setSubname(getString(R.string.promotion_sms_detail));

        ProdukListEntity i5 = new ProdukListEntity("p_twitter", getString(R.string.promotion_twitter, ""));
        i5.setDrawable_resid(R.drawable.ic_if_promotion_twitter);
        i5.setSubname(getString(R.string.promotion_twitter_detail));

        ProdukListEntity i6 = new ProdukListEntity("p_sl_email", getString(R.string.promotion_email, ""));
        i6.setDrawable_resid(R.drawable.email_icon);
        i6.setSubname(getString(R.string.promotion_email_detail));

        ProdukListEntity i7 = new ProdukListEntity("p_meme", getString(R.string.promotion_meme, ""));
        i7.setDrawable_resid(R.drawable.meme_icon);
        i7.setSubname(getString(R.string.promotion_meme_detail));

        ArrayList<ProdukListEntity> adp = new ArrayList<>();
        adp.add(i1);
        adp.add(i2);
        adp.add(i3);
        adp.add(i4);
        adp.add(i5);
        adp.add(i6);
        adp.add(i7);

        titleView = findViewById(R.id.promotion_title);
        recyclerView = (RecyclerView) findViewById(R.id.promotion_list);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        productAdapter = new ProdukListAdapter(this);
        productAdapter.setViewAnimator(ViewAnimator.createAnimator(recyclerView));
        productAdapter.updateList(adp);
        recyclerView.setAdapter(productAdapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Started only after productAdapter is attached, because preProcess sets that adapter's
        // loading state.
        fetchAffiliateLink();
    }

    private void fetchAffiliateLink() {

        String merchantId = appSession.retrieve("prop:app:merchantid");

        BaseMessage requestData = new APIMessageWrapper();
        requestData.setItem("id", merchantId);
        requestData.setItem("via", "BBVIUITUBP");
        requestData.setItem("appid", "APPID_PLACEHOLDER");
        requestData.setItem("app_id", "APP_ID_PLACEHOLDER");
        requestData.setItem("uuid", Device.getDeviceUUID(this));
        requestData.setItem("version_code", 291);
        requestData.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchants/linkafiliasi");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_cancelable(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Puts the product list into its loading state while the request runs.
                MediaPromosiActivity.getProductAdapter(MediaPromosiActivity.this).setLoadingState(true);
            }

            @Override
            public void backgroundProcess(long currentSize, long totalSize, boolean isUpload) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper message = new APIMessageWrapper(responseMessage);
                // A failed reply, a "data" item that is not a list, or an empty list all hide the
                // product list.
                if (!message.isOK() || !(message.getItem("data") instanceof ArrayList)
                        || ((ArrayList) message.getItem("data")).isEmpty()) {
                    productAdapter.setHiddenState(true);
                } else {
                    // Only the first entry is used, cast to String: ["abc","def"] gives promoQuery
                    // "?b=abc". A first entry that is not a String throws ClassCastException.
                    MediaPromosiActivity.setPromoQuery(MediaPromosiActivity.this,
                            "?b=" + (String) ((ArrayList) message.getItem("data")).get(0));
                    MediaPromosiActivity.getProductAdapter(MediaPromosiActivity.this).setLoadingState(false);
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(requestData);
        sender.execute();
    }

    /**
     * These static accessors let the anonymous callbacks reach the activity's fields through the
     * instance.
     */
    public static ProdukListAdapter getProductAdapter(MediaPromosiActivity activity) {
        return activity.productAdapter;
    }

    public static RecyclerView getRecyclerView(MediaPromosiActivity activity) {
        return activity.recyclerView;
    }

    public static void setPromoQuery(MediaPromosiActivity activity, String s) {
        activity.promoQuery = s;
    }

    public static AbstractPromotionAdapter getPromotionAdapter(MediaPromosiActivity activity) {
        return activity.promotionAdapter;
    }

    public static void scrollToTarget(MediaPromosiActivity activity, final int elementId, View target) {
        activity.scrollToElementTop(elementId, target);
    }

    /**
     * The reply fills the adapter that was in promotionAdapter when the request was made. A
     * failure only clears that adapter's loading state.
     */
    private void fetchPromotionContent(final String type) {
        // Captured now so that a reply arriving after back or another tap fills the adapter it was
        // requested for, not whichever adapter is showing by then.
        final AbstractPromotionAdapter targetAdapter = promotionAdapter;

        BaseMessage requestData = new APIMessageWrapper();
        requestData.setItem("type", type);
        requestData.setItem("is_published", "1");
        requestData.setItem("lang", "ID");
        requestData.setItem("appid", "APPID_PLACEHOLDER");
        requestData.setItem("via", "BBVIUITUBP");
        requestData.setItem("uuid", Device.getDeviceUUID(this));
        requestData.setItem("version_code", 291);
        requestData.setItem("version_name", "2.0.6");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "web/contents");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_cancelable(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long currentSize, long totalSize, boolean isUpload) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper message = new APIMessageWrapper(responseMessage);

                if (message.isOK()) {
                    targetAdapter.updateList(message.getData());
                    MediaPromosiActivity.scrollToTarget(MediaPromosiActivity.this, R.id.promotion_scroll, MediaPromosiActivity.getRecyclerView(MediaPromosiActivity.this));
                } else {
                    targetAdapter.setLoadingState(false);
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(requestData);
        sender.execute();
    }
}
