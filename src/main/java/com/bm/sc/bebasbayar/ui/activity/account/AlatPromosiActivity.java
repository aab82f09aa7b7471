/*
 * Shows a merchant's promotion links, lets the merchant set a custom referral code, and lists
 * promotion content by type. onCreate wires the views and calls loadAffiliateData. That response
 * fills the token, web link, app link and referral code fields and picks which link to display,
 * then installs the default promotion adapter and calls loadPromoContent. loadPromoContent fetches
 * web view settings, which applyWebViewConfig turns into about URLs and click handlers, and
 * fetches the content list, binding a statistics sheet to its button. Picking a type through
 * adapterResult swaps in a new adapter that carries the same referralQuery. The referral dialog
 * validates input and calls submitReferralCode, which reloads affiliate data after success or
 * reopens the dialog in its duplicate state on response code "03".
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.AbstractPromotionAdapter;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.adapter.list.ProdukListTagAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.PromotionAdapterFactory;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.ViewAnimator;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements AdapterInvoker so list adapters can report a tapped item back through adapterResult.
 * It also implements View.OnClickListener, so one onClick serves every link, copy, share and
 * referral view registered with this activity as listener; ids it does not match go to
 * BaseActivity.onClick.
 */
public class AlatPromosiActivity extends BaseActivity implements AdapterInvoker, View.OnClickListener {

    /**
     * Keys read from the first record of the affiliate response; a ready-made link under LINK_WEB
     * or LINK_APP takes priority over a link built from the token.
     */
    public final static String LINK_WEB = "link_web";
    public final static String LINK_APP = "link_app";
    public final static String LINK_COBRAND = "link_lorneto";

    /**
     * Response key for the affiliate token, which becomes the b query parameter of the web link
     * and the referrer of the store link when no ready-made link is given.
     */
    public final static String TOKEN_AFF = "token";

    /**
     * linkWebText shows either the custom referral link or linkWeb, underlined. Share and copy of
     * the web link read this view's text, so they act on whichever link it currently shows.
     */
    public TextView linkWebText;
    public TextView linkDownloadText;
    public TextView linkReferralText;
    /**
     * Edit button for an existing referral code. It is visible only when the affiliate response
     * carries a non-empty code; otherwise it is set INVISIBLE rather than GONE, so it keeps its
     * layout space.
     */
    public TextView editLinkReferralText;
    /**
     * copyAppLinkView is hidden when the web view config sets is_apps_link_showing to false.
     * copyReferralLinkView copies referralCode and is hidden when a code exists or for user levels
     * 101 and 102.
     */
    public View copyAppLinkView;
    public View copyReferralLinkView;

    /**
     * Both links are filled by loadAffiliateData, and each falls back to a link built from token
     * when the response lacks it.
     */
    public String linkWeb;
    public String linkApp;
    /**
     * Set by applyWebViewConfig from the about and about_referral keys, each defaulting to
     * baseUrl.
     */
    public String aboutUrl;
    public String aboutReferralUrl;
    /**
     * Custom referral code from the referrer_code key. An empty string means none is set; each
     * branch of the affiliate response assigns it explicitly.
     */
    public String referralCode;
    /**
     * Landing URL from config, read in onCreate before the first request. It prefixes the fallback
     * linkWeb and is the default for the about URLs.
     */
    public String baseUrl;
    /**
     * Suffix "?b=" plus token, passed to every promotion adapter the factory builds. It is set to
     * an empty string when affiliate data could not be read.
     */
    public String referralQuery;
    /**
     * Affiliate token; it is "-" when the response holds none.
     */
    public String token;
    /**
     * Re-read from the session on each check instead of being cached. Levels 101 and 102 may not
     * create or edit a referral code.
     */
    public String userLevel;

    public AppSession appSession;
    public ConfigSession configSession;

    /**
     * A single list whose adapter gets replaced: productListAdapter first, then a promotion
     * adapter for the default or the selected type.
     */
    public RecyclerView promoRecyclerView;

    public ProdukListAdapter productListAdapter;
    /**
     * The current promotion adapter. It is replaced on each selection and by each affiliate load,
     * and loadPromoContent's callbacks use the field itself, so a content response fills whichever
     * adapter is current when it returns.
     */
    public AbstractPromotionAdapter promotionAdapter;

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Reacts only when a ProdukListTagAdapter reports a ProdukListEntity; other adapters or
     * payloads are ignored. It builds a promotion adapter for the entity's code with the current
     * referralQuery and installs it with a fresh animator. It then fills that adapter from data it
     * already holds, or fetches the list through loadPromoContent when itsOwnData returns null.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, Object additionalData, int additionalCode) {
        if (adapter instanceof ProdukListTagAdapter) {
            if (additionalData instanceof ProdukListEntity) {
                ProdukListEntity produklist = (ProdukListEntity) additionalData;
                String code = produklist.getCode();

                promotionAdapter = PromotionAdapterFactory.getPromotionAdapter(this, code, referralQuery);

                promotionAdapter.setViewAnimator(ViewAnimator.createAnimator(promoRecyclerView));
                promoRecyclerView.setAdapter(promotionAdapter);

                ArrayList arrayList = promotionAdapter.itsOwnData();

                // A non-null list, even an empty one, skips the network request.
                if (arrayList != null) {
                    promotionAdapter.updateList(arrayList);
                } else {
                    loadPromoContent(produklist.getCode());
                }
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_alat_promosi;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Callback for Affinity.isInternalUrl. An internal link opens in OpenWebViewActivity with
     * linkWeb under the "url" extra; any other link goes through Affinity.open_url.
     */
    private void openLinkWebUrl(int types, Boolean isInternal) {
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", linkWeb);

            Intent intent = new Intent(AlatPromosiActivity.this, OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Affinity.open_url(AlatPromosiActivity.this, linkWeb);
        }
    }

    /**
     * Same internal/external split as openLinkWebUrl, applied to aboutUrl. For the in-app case it
     * also passes a placeholder loading title and sets dynamic_title to true.
     */
    private void openAboutUrl(int types, Boolean isInternal) {
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", aboutUrl);
            bundle.putString("title", "Sedang memuat...");
            bundle.putBoolean("dynamic_title", true);

            Intent intent = new Intent(AlatPromosiActivity.this, OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Affinity.open_url(AlatPromosiActivity.this, aboutUrl);
        }
    }

    /**
     * Identical to openAboutUrl except that it opens aboutReferralUrl.
     */
    private void openAboutReferralUrl(int types, Boolean isInternal) {
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", aboutReferralUrl);
            bundle.putString("title", "Sedang memuat...");
            bundle.putBoolean("dynamic_title", true);

            Intent intent = new Intent(AlatPromosiActivity.this, OpenWebViewActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            Affinity.open_url(AlatPromosiActivity.this, aboutReferralUrl);
        }
    }

    /**
     * Posts the chosen code as form-encoded data to merchant/referrer, unencrypted, with the
     * outlet id, the device UUID and fixed client fields. The result is handled asynchronously in
     * afterProcess. Callers dismiss the dialog right after this returns, so any outcome is
     * reported by a new dialog and not the input one.
     */
    public final void submitReferralCode(String referral) {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "merchant/referrer");
        mc.setRequest_method("POST");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);

        // The outlet id comes from the session; the code is sent as an empty string when it is
        // null.
        mc.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        mc.addMessage("code", Var.toString(referral, ""));
        // The same fixed client fields are sent by loadAffiliateData and loadPromoContent.
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "SPEEDCASH");
        mc.addMessage("appid", "lorneto");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", 291);
        mc.addMessage("version_name", "2.0.6");

        // Unlike the affiliate and content requests, this one shows a progress indicator.
        mc.setIs_show_progress(true);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long loadedByte, long totalBytes, boolean countTotal) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper amw = new APIMessageWrapper(message);

                if (amw.isOK()) {
                    // On success the info dialog's callback reloads affiliate data. The displayed
                    // link and edit button therefore reflect the new code only after that reload
                    // completes.
                    Affinity.info(AlatPromosiActivity.this, 1, "Perhatian", amw.getResponse_description(), (types, isInternal) -> reloadAffiliateData(types, isInternal));
                } else {
                    // "03": the referral code is already taken
                    if (amw.getResponse_code().equals("03")) {
                        // A taken code reopens the dialog in its duplicate state for permitted
                        // levels. Levels 101 and 102 get the level message instead, the same check
                        // onClick applies.
                        userLevel = appSession.retrieve("prop:app:level");

                        if (userLevel.equalsIgnoreCase("101") || userLevel.equalsIgnoreCase("102")) {
                            Affinity.info(AlatPromosiActivity.this, false, "Akun anda harus menjadi member premium terlebih dahulu!");
                        } else {
                            showReferralDialog(true);
                        }
                    } else {
                        // Any other failure just shows the server's description.
                        Affinity.info(AlatPromosiActivity.this, false, amw.getResponse_description());
                    }
                }
            }

            private void reloadAffiliateData(int types, Boolean isInternal) {
                loadAffiliateData();
            }
        });

        MessageSender ms = new MessageSender(this, mc);
        ms.execute();
    }

    /**
     * Fetches the merchant's affiliate record by GET from merchants/linkafiliasi and derives
     * token, linkWeb, linkApp, referralCode and referralQuery from it. It then sets the link
     * views, and whatever the outcome, installs and loads the default promotion type. It is called
     * from onCreate and again after a successful referral submit.
     */
    public final void loadAffiliateData() {
        String merchantID = appSession.retrieve("prop:app:merchantid");

        // Parameters go in a separate request message handed to MessageSender.setRequestMessage,
        // not in the composer; alldata is sent as true.
        BaseMessage bm = new APIMessageWrapper();
        bm.setItem("id", merchantID);
        bm.setItem("alldata", Boolean.TRUE);
        bm.setItem("via", "BBVIUITUBP");
        bm.setItem("appid", "lorneto");
        bm.setItem("app_id", "SPEEDCASH");
        bm.setItem("uuid", Device.getDeviceUUID(this));
        bm.setItem("version_code", 291);
        bm.setItem("version_name", "2.0.6");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "merchants/linkafiliasi");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        // The request is sent with credentials, without a progress dialog, not cancelable and not
        // cached. The screen's own progress view is shown while it runs.
        mc.setIs_credential(true);
        mc.setIs_show_progress(false);
        mc.setIs_cancelable(false);
        mc.setIs_encrypted(false);
        mc.setIs_cacheable(false);

        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // preProcess swaps the main promo layout for the progress view. Every branch of
                // afterProcess swaps them back.
                productListAdapter.setLoadingState(false);
                findViewById(R.id.progress_promo).setVisibility(View.VISIBLE);
                findViewById(R.id.line_promo_main).setVisibility(View.GONE);

            }

            @Override
            public void backgroundProcess(long loadedByte, long totalBytes, boolean countTotal) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper amw = new APIMessageWrapper(message);

                ArrayList list;
                if (amw.isOK()) {

                    // Only a list-shaped data item counts as affiliate data. An OK response whose
                    // data is not a list takes the same reset path as a failed response.
                    if (amw.getItem("data") instanceof ArrayList) {
                        findViewById(R.id.progress_promo).setVisibility(View.GONE);
                        findViewById(R.id.line_promo_main).setVisibility(View.VISIBLE);

                        try {
                            // Reads the first record. An empty list or a non-HashMap element
                            // throws into the outer catch, which falls back to reading the token
                            // from the message's data item.
                            list = amw.getData();
                            HashMap hashMap = (HashMap) list.get(0);

                            token = Var.toString(hashMap.get(TOKEN_AFF), "-");

                            // For example, with no link_web key, baseUrl "L" and token "T7",
                            // linkWeb becomes "L?b=T7".
                            linkWeb = Var.toString(hashMap.get(LINK_WEB), baseUrl + "?b=" + token);

                            referralCode = Var.toString(hashMap.get("referrer_code"), "");

                            try {
                                // A missing link_app key makes get return null, so the equals call
                                // throws and the inner catch builds the store link. An empty value
                                // reaches the same link through the if branch. For example,
                                // package name P and token T7 give "...details?id=P&referrer=T7".
                                if (hashMap.get(LINK_APP).equals("")) {
                                    linkApp = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + token;
                                } else {
                                    linkApp = Var.toString(hashMap.get(LINK_APP), "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + token);
                                }
                            } catch (Exception e) {
                                linkApp = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + token;
                            }
                        } catch (Exception e) {
                            // Fallback path: the token comes from the token key when the data item
                            // is a map, or from the item itself otherwise. Both links are then
                            // built from that token.
                            Object o = message.getItem("data");

                            if (o instanceof Map) {
                                HashMap hashMap2 = Var.toHashMap(o);

                                token = Var.toString(hashMap2.get(TOKEN_AFF), "-");
                            } else {
                                token = Var.toString(o, "-");
                            }

                            linkWeb = baseUrl + "?b=" + token;
                            linkApp = "https://play.google.com/store/apps/details?id=" + getPackageName() + "&referrer=" + token;
                            // The fallback sets no referral code, so the plain web link is shown
                            // below.
                            referralCode = "";
                        }

                        // Set after every successful read, including the fallback, so the
                        // promotion adapter created at the end carries this token.
                        referralQuery = "?b=" + token;

                        // Html_fromHtml wraps each link in <u> so it is underlined.
                        linkDownloadText.setText(Compat.Html_fromHtml("<u>" + Var.toString(linkApp, "") + "</u>"));
                        // A non-empty code shows the referral link, built from the referrer_code
                        // config prefix plus the code, and swaps the copy-referral card for the
                        // edit button. Otherwise linkWeb is shown and the card's visibility falls
                        // back to the level rule.
                        if (!referralCode.equals("")) {
                            String referralBaseUrl = configSession.retrieveMap("prop:conf:url", "referrer_code");

                            linkWebText.setText(Compat.Html_fromHtml("<u>" + referralBaseUrl + Var.toString(referralCode, "") + "</u>"));
                            editLinkReferralText.setVisibility(View.VISIBLE);
                            copyReferralLinkView.setVisibility(View.GONE);
                        } else {
                            linkWebText.setText(Compat.Html_fromHtml("<u>" + Var.toString(linkWeb, "") + "</u>"));
                            editLinkReferralText.setVisibility(View.INVISIBLE);
                            copyReferralLinkView.setVisibility(View.VISIBLE);
                            updateReferralLinkVisibility();
                        }
                    } else {
                        // Both error branches reset referralCode and referralQuery to empty
                        // strings, so later dialogs and adapters get non-null values.
                        Affinity.info(AlatPromosiActivity.this, false, "Gagal mengambil data komunitas Anda, silahkan ulangi beberapa saat lagi.");

                        editLinkReferralText.setVisibility(View.INVISIBLE);
                        findViewById(R.id.progress_promo).setVisibility(View.GONE);
                        findViewById(R.id.line_promo_main).setVisibility(View.VISIBLE);

                        referralCode = "";
                        referralQuery = "";
                    }
                } else {
                    Affinity.info(AlatPromosiActivity.this, false, "Gagal mengambil data komunitas Anda, silahkan ulangi beberapa saat lagi.");
                    editLinkReferralText.setVisibility(View.INVISIBLE);
                    findViewById(R.id.progress_promo).setVisibility(View.GONE);
                    findViewById(R.id.line_promo_main).setVisibility(View.VISIBLE);

                    referralCode = "";
                    referralQuery = "";
                }

                // Runs after every outcome: the default promotion type is installed and loaded
                // with whatever referralQuery the branches above left.
                promotionAdapter = PromotionAdapterFactory.getPromotionAdapter(AlatPromosiActivity.this, "ajak_temanbebasbayar", referralQuery);

                promotionAdapter.setViewAnimator(ViewAnimator.createAnimator(promoRecyclerView));
                promoRecyclerView.setAdapter(promotionAdapter);

                loadPromoContent("ajak_temanbebasbayar");

            }
        }); // end mc set message process

        MessageSender ms = new MessageSender(this, mc);
        ms.setRequestMessage(bm);
        ms.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_alat_promo_link_web) {
            Affinity.isInternalUrl(AlatPromosiActivity.this, linkWeb, (types, isInternal) -> openLinkWebUrl(types, isInternal));

        } else if (v.getId() == R.id.tv_alat_promo_link_download) {
            Affinity.open_url(AlatPromosiActivity.this, linkApp);

        } else if (v.getId() == R.id.btn_alat_promosi_info || v.getId() == R.id.tv_about_referral) {
            Affinity.isInternalUrl(AlatPromosiActivity.this, aboutUrl, (types, isInternal) -> openAboutUrl(types, isInternal));

        } else if (v.getId() == R.id.tv_about_referral_code) {
            Affinity.isInternalUrl(AlatPromosiActivity.this, aboutReferralUrl, (types, isInternal) -> openAboutReferralUrl(types, isInternal));

        } else if (v.getId() == R.id.btn_share_link_web) {
            Affinity.send_general(this, linkWebText.getText().toString(), "", "Bagikan Melalui");

        } else if (v.getId() == R.id.btn_copy_link_web || v.getId() == R.id.cv_copy_link_web) {
            Affinity.copy1(this, linkWebText.getText().toString(), "Link berhasil disalin");

        } else if (v.getId() == R.id.btn_share_link_app) {
            Affinity.send_general(this, linkApp, "", "Bagikan Melalui");

        } else if (v.getId() == R.id.btn_copy_link_app || v.getId() == R.id.cv_copy_link_app) {
            Affinity.copy1(this, linkApp, "Link berhasil disalin");

        } else if (v.getId() == R.id.cv_copy_link_referral) {
            // Copies only the code, not a full link.
            Affinity.copy1(this, referralCode, "Link berhasil disalin");

        } else if (v.getId() == R.id.btn_edit_link_referral || v.getId() == R.id.btn_create_link_referral) {
            // The edit and create buttons both open the referral dialog in its normal state,
            // except for levels 101 and 102.
            userLevel = appSession.retrieve("prop:app:level");

            if (userLevel.equalsIgnoreCase("101") || userLevel.equalsIgnoreCase("102")) {
                Affinity.info(AlatPromosiActivity.this, false, "Akun anda harus menjadi member premium terlebih dahulu!");
            } else {
                showReferralDialog(false);
            }

        } else {
            // Ids not matched above go to BaseActivity's handler.
            super.onClick(v);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appSession = new AppSession(this);
        configSession = new ConfigSession(this);

        // Seven promotion-type entries, each pairing a code with a title, an icon and a
        // description, with useChecked off. Each title string is formatted with an empty argument,
        // and the first code matches the default type that loadAffiliateData loads.
        ProdukListEntity pe1 = new ProdukListEntity("ajak_temanbebasbayar", getString(R.string.promotion_page, ""));
        pe1.setDrawable_resid(R.drawable.page_icon);
        pe1.setSubname(getString(R.string.promotion_page_detail));
        pe1.setUseChecked(false);

        ProdukListEntity pe2 = new ProdukListEntity("p_banner", getString(R.string.promotion_banner, ""));
        pe2.setDrawable_resid(R.drawable.billboard_icon);
        pe2.setSubname(getString(R.string.promotion_banner_detail));
        pe2.setUseChecked(false);

        ProdukListEntity pe3 = new ProdukListEntity("p_sl_text", getString(R.string.promotion_posting, ""));
        pe3.setDrawable_resid(R.drawable.share_icon);
        pe3.setSubname(getString(R.string.promotion_posting_detail));
        pe3.setUseChecked(false);

        ProdukListEntity pe4 = new ProdukListEntity("p_sms", getString(R.string.promotion_sms, ""));
        pe4.setDrawable_resid(R.drawable.sms_icon);
        pe4.setSubname(getString(R.string.promotion_sms_detail));
        pe4.setUseChecked(false);

        ProdukListEntity pe5 = new ProdukListEntity("p_twitter", getString(R.string.promotion_twitter, ""));
        pe5.setDrawable_resid(R.drawable.ic_if_promotion_twitter);
        pe5.setSubname(getString(R.string.promotion_twitter_detail));
        pe5.setUseChecked(false);

        ProdukListEntity pe6 = new ProdukListEntity("p_sl_email", getString(R.string.promotion_email, ""));
        pe6.setDrawable_resid(R.drawable.email_icon);
        pe6.setSubname(getString(R.string.promotion_email_detail));
        pe6.setUseChecked(false);

        ProdukListEntity pe7 = new ProdukListEntity("p_meme", getString(R.string.promotion_meme, ""));
        pe7.setDrawable_resid(R.drawable.meme_icon);
        pe7.setSubname(getString(R.string.promotion_meme_detail));
        pe7.setUseChecked(false);

        ArrayList<ProdukListEntity> promotionTypes = new ArrayList<>();
        promotionTypes.add(pe1);
        promotionTypes.add(pe2);
        promotionTypes.add(pe3);
        promotionTypes.add(pe4);
        promotionTypes.add(pe5);
        promotionTypes.add(pe6);
        promotionTypes.add(pe7);

        linkWebText = findViewById(R.id.tv_alat_promo_link_web);
        linkDownloadText = findViewById(R.id.tv_alat_promo_link_download);
        // linkReferralText gets no click listener; applyWebViewConfig fills it from
        // dummy_referral_link.
        linkReferralText = findViewById(R.id.tv_alat_promo_link_referral);

        linkWebText.setOnClickListener(this);
        linkDownloadText.setOnClickListener(this);

        View btnShareLinkWeb = findViewById(R.id.btn_share_link_web);
        View btnShareLinkApp = findViewById(R.id.btn_share_link_app);
        editLinkReferralText = findViewById(R.id.btn_edit_link_referral);
        View btnCreateLinkReferral = findViewById(R.id.btn_create_link_referral);
        View btnCopyLinkWeb = findViewById(R.id.btn_copy_link_web);
        View btnCopyLinkApp = findViewById(R.id.btn_copy_link_app);
        View cvCopyLinkWeb = findViewById(R.id.cv_copy_link_web);
        copyAppLinkView = findViewById(R.id.cv_copy_link_app);
        copyReferralLinkView = findViewById(R.id.cv_copy_link_referral);

        btnShareLinkWeb.setOnClickListener(this);
        btnShareLinkApp.setOnClickListener(this);
        editLinkReferralText.setOnClickListener(this);
        btnCreateLinkReferral.setOnClickListener(this);
        btnCopyLinkWeb.setOnClickListener(this);
        btnCopyLinkApp.setOnClickListener(this);
        cvCopyLinkWeb.setOnClickListener(this);
        copyAppLinkView.setOnClickListener(this);
        copyReferralLinkView.setOnClickListener(this);

        promoRecyclerView = findViewById(R.id.rv_content_promosi);
        promoRecyclerView.setLayoutManager(new LinearLayoutManager(AlatPromosiActivity.this, LinearLayoutManager.VERTICAL, false));

        // Installed first. The affiliate request clears its loading state when it starts, and the
        // response replaces it with a promotion adapter.
        productListAdapter = new ProdukListAdapter(AlatPromosiActivity.this);
        productListAdapter.setViewAnimator(ViewAnimator.createAnimator(promoRecyclerView));
        promoRecyclerView.setNestedScrollingEnabled(false);
        promoRecyclerView.setAdapter(productListAdapter);

        // baseUrl must be set before loadAffiliateData, because its fallbacks and
        // applyWebViewConfig's defaults use it.
        baseUrl = configSession.retrieveMap("prop:conf:url", "landing");
        // Applies the level rule to the referral copy card before any data arrives.
        updateReferralLinkVisibility();

        loadAffiliateData();
    }

    /**
     * Fires two requests. ApiConfig fetches web view settings into applyWebViewConfig, and a GET
     * to web/contents fetches published content of the given type for this outlet. Its callbacks
     * act on promotionAdapter as it is when they run, so callers install the matching adapter
     * before calling, as adapterResult and loadAffiliateData do.
     */
    public final void loadPromoContent(String code) {
        ApiConfig.fetchUrlWebViewAlatPromosiPertemanan(AlatPromosiActivity.this, (types, jsonConfig) -> applyWebViewConfig(types, jsonConfig));

        BaseMessage bm = new APIMessageWrapper();
        // The type and language are sent as item values; the outlet id comes from the session, as
        // in the other requests.
        bm.setItem("type", code);
        bm.setItem("is_published", "1");
        bm.setItem("lang", "ID");
        // The promotion page's type goes to the server by its v2 name; every other type by its own code.
        if (PromotionAdapterFactory.P_SPLASH.equals(code))
            bm.setItem("type", "ajak_temanBB_v2");
        bm.setItem("outletid", appSession.retrieve("prop:app:merchantid"));
        bm.setItem("via", "BBVIUITUBP");
        bm.setItem("app_id", "SPEEDCASH");
        bm.setItem("appid", "lorneto");
        bm.setItem("uuid", Device.getDeviceUUID(this));
        bm.setItem("version_code", 291);
        bm.setItem("version_name", "2.0.6");

        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "web/contents");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setIs_credential(true);
        mc.setIs_show_progress(false);
        mc.setIs_cancelable(false);
        mc.setIs_encrypted(false);
        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // preProcess needs promotionAdapter to be set already.
                promotionAdapter.setLoadingState(false);
                findViewById(R.id.progress_promo).setVisibility(View.VISIBLE);
                findViewById(R.id.line_promo_main).setVisibility(View.GONE);

            }

            @Override
            public void backgroundProcess(long loadedByte, long totalBytes, boolean countTotal) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper amw = new APIMessageWrapper(message);

                if (amw.isOK()) {
                    findViewById(R.id.progress_promo).setVisibility(View.GONE);
                    findViewById(R.id.line_promo_main).setVisibility(View.VISIBLE);
                    findViewById(R.id.layout_not_found).setVisibility(View.GONE);

                    // The content section is shown first and hidden again if the list came back
                    // empty. The not-found layout stays hidden either way.
                    findViewById(R.id.linearLayout_rv_content).setVisibility(View.VISIBLE);
                    promotionAdapter.updateList(amw.getData());

                    if (amw.getData().isEmpty()) {
                        findViewById(R.id.linearLayout_rv_content).setVisibility(View.GONE);
                    }

                    // A new statistics sheet is built on each successful load. Its counters take
                    // visit, daftar and aktif from the response, each showing "0" when absent.
                    LayoutInflater inflater = LayoutInflater.from(AlatPromosiActivity.this);
                    View alatPromosiStatistikView = inflater.inflate(R.layout.widget_alat_promosi_statistik, null, false);

                    DialogPlus statisticDialog = DialogPlus.newDialog(AlatPromosiActivity.this)
                            .setContentHolder(new ViewHolder(alatPromosiStatistikView))
                            .setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                            .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                            .setCancelable(true)
                            .setOnCancelListener(DialogPlus::dismiss)
                            .setContentBackgroundResource(R.color.colorTransparent)
                            .setGravity(Gravity.BOTTOM)
                            .create();

                    View holderView = statisticDialog.getHolderView();

                    TextView tvVisitor = holderView.findViewById(R.id.tv_visitor);
                    TextView tvRegistrant = holderView.findViewById(R.id.tv_registrant);
                    TextView tvActive = holderView.findViewById(R.id.tv_active_friend);

                    tvVisitor.setText(Var.toString(amw.getItem("visit"), "0"));
                    tvRegistrant.setText(Var.toString(amw.getItem("daftar"), "0"));
                    tvActive.setText(Var.toString(amw.getItem("aktif"), "0"));

                    // Rebinding the button means it always opens the sheet from the latest load.
                    findViewById(R.id.btn_alat_promosi_statistik).setOnClickListener(v -> showStatisticDialog(statisticDialog, v));

                    // The btn_ajakteman view inside the sheet dismisses it.
                    View imgClose = holderView.findViewById(R.id.btn_ajakteman);
                    imgClose.setOnClickListener(v -> dismissStatisticDialog(statisticDialog, v));
                } else {
                    // On failure the app-link section is forced visible and the content list is
                    // hidden. The statistics button then shows the server's message instead of a
                    // sheet.
                    findViewById(R.id.progress_promo).setVisibility(View.GONE);
                    findViewById(R.id.line_promo_main).setVisibility(View.VISIBLE);
                    findViewById(R.id.linearLayout_link_app).setVisibility(View.VISIBLE);
                    findViewById(R.id.linearLayout_rv_content).setVisibility(View.GONE);

                    findViewById(R.id.btn_alat_promosi_statistik).setOnClickListener(v -> showMessageDescription(amw, v));
                }
            }

            private void showMessageDescription(APIMessageWrapper amw, View view) {
                Affinity.info(AlatPromosiActivity.this, false, amw.getMessageDescription());
            }

            private void dismissStatisticDialog(DialogPlus statisticDialog, View view) {
                statisticDialog.dismiss();
            }

            private void showStatisticDialog(DialogPlus statisticDialog, View view) {
                statisticDialog.show();
            }

        }); // end mc set message process

        MessageSender ms = new MessageSender(this, mc);
        ms.setRequestMessage(bm);
        ms.execute();
    }

    /**
     * Skips any config whose text is empty or reads "null" in any letter case. In that case the
     * about and info views get no click listener from here, and the apps-link card keeps its
     * layout visibility.
     */
    public final void applyWebViewConfig(int type, String jsonConfig) {

        if (!Var.toString(jsonConfig,"null").equalsIgnoreCase("null") && !jsonConfig.isEmpty()) {
            Map hm = Mapper.jsonToMap(jsonConfig);

            // Missing about keys fall back to baseUrl, and the apps-link flag defaults to showing
            // the card.
            aboutUrl = Var.toString(hm.get("about"), baseUrl);
            aboutReferralUrl = Var.toString(hm.get("about_referral"), baseUrl);

            View btnAlatPromosiInfo = findViewById(R.id.btn_alat_promosi_info);
            btnAlatPromosiInfo.setOnClickListener(this);

            View tvAboutReferral = findViewById(R.id.tv_about_referral);
            tvAboutReferral.setOnClickListener(this);

            View tvAboutReferralCode = findViewById(R.id.tv_about_referral_code);
            tvAboutReferralCode.setOnClickListener(this);

            if (Var.toBoolean(hm.get("is_apps_link_showing"), true)) {
                copyAppLinkView.setVisibility(View.VISIBLE);
            } else {
                copyAppLinkView.setVisibility(View.GONE);
            }

            linkReferralText.setText(Var.toString(hm.get("dummy_referral_link"), baseUrl));
        }
    }

    /**
     * Builds a bottom-sheet input for the referral code, prefixed with the referrer_code base URL
     * and prefilled with the current code, then shows it with the keyboard open. With
     * isReferralExist set, it first shows the duplicate styling for 2000 ms before
     * showValidReferralInput restores the normal look.
     */
    public final void showReferralDialog(boolean isReferralExist) {
        DialogPlus referralDialog = DialogPlus.newDialog(AlatPromosiActivity.this)
                .setContentHolder(new ViewHolder(View.inflate(this, R.layout.component_input_link_referral, null)))
                .setContentWidth(LinearLayout.LayoutParams.MATCH_PARENT)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setOnCancelListener(dialogPlus -> dismissReferralDialog(dialogPlus))
                .setGravity(Gravity.BOTTOM)
                .create();

        View holderView = referralDialog.getHolderView();
        TextView baseUrlReferralTv = holderView.findViewById(R.id.tv_dialog_base_url_referral);
        EditText inputReferralEt = holderView.findViewById(R.id.et_dialog_input_referral);
        Button submitBtn = holderView.findViewById(R.id.btn_dialog_input_referral);
        View cancelBtn = holderView.findViewById(R.id.btn_dialog_cancel_referral);

        if (isReferralExist) {
            holderView.findViewById(R.id.constraint_input_referral).setBackground(ContextCompat.getDrawable(this, R.drawable.border_thin_red_round_3));
            holderView.findViewById(R.id.cv_duplicate_alert).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.line_referral_duplicate).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.line_referral_valid).setVisibility(View.GONE);

            // show the duplicate warning briefly, then return to the normal input state
            new Handler().postDelayed(() -> showValidReferralInput(holderView), 2000);
        } else {
            holderView.findViewById(R.id.constraint_input_referral).setBackground(ContextCompat.getDrawable(this, R.drawable.border_thin_blue_round_5));
            holderView.findViewById(R.id.cv_duplicate_alert).setVisibility(View.GONE);
            holderView.findViewById(R.id.line_referral_duplicate).setVisibility(View.GONE);
            holderView.findViewById(R.id.line_referral_valid).setVisibility(View.VISIBLE);
        }

        String baseReferralUrl = configSession.retrieveMap("prop:conf:url", "referrer_code");
        baseUrlReferralTv.setText(baseReferralUrl);

        // The filters force upper case and cap input at 16 characters. They are set before the
        // prefill, so the existing code is held to the same rules.
        inputReferralEt.setFilters(new InputFilter[]{new InputFilter.AllCaps(), new InputFilter.LengthFilter(16)});

        // Prefills the current code. The watcher is added after this, so the prefill does not
        // trigger it.
        inputReferralEt.setText(referralCode.toUpperCase());

        // An empty prefill leaves the button grey with no click listener; the watcher attaches one
        // once the user types.
        if (inputReferralEt.getText().toString().equals("")) {
            submitBtn.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
            submitBtn.setTextColor(getResources().getColor(R.color.GrayThin));
        } else {
            submitBtn.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
            submitBtn.setTextColor(getResources().getColor(R.color.White));

            submitBtn.setOnClickListener(v -> validateAndSubmitReferral(inputReferralEt, referralDialog, v));
        }

        // Restyles the button after each edit. After the text is cleared the button turns grey but
        // keeps the listener set earlier, whose length check then rejects the empty input.
        inputReferralEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputReferralEt.getText().toString().equals("")) {
                    submitBtn.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                    submitBtn.setTextColor(getResources().getColor(R.color.GrayThin));
                } else {
                    submitBtn.setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                    submitBtn.setTextColor(getResources().getColor(R.color.White));

                    submitBtn.setOnClickListener(v -> submitTypedReferral(inputReferralEt, referralDialog, v));
                }
            }

            // Same rule as validateAndSubmitReferral: at least 4 characters, and the dialog closes
            // as soon as the request starts, before the server answers.
            private void submitTypedReferral(EditText inputReferralEt, DialogPlus referralDialog, View v) {
                if (inputReferralEt.getText().length() >= 4) {
                    submitReferralCode(Var.toString(inputReferralEt.getText().toString(), ""));
                    referralDialog.dismiss();
                    WidgetHelper.hideKeyboard(AlatPromosiActivity.this, inputReferralEt);
                } else {
                    Affinity.toast(AlatPromosiActivity.this, "Minimum jumlah karakter link referral adalah 4");
                }
            }
        });

        cancelBtn.setOnClickListener(v -> cancelReferralDialog(referralDialog, inputReferralEt, v));

        // Focus and keyboard are requested after show, so the keyboard targets the visible field.
        referralDialog.show();

        inputReferralEt.requestFocus();
        WidgetHelper.showKeyboard(AlatPromosiActivity.this, inputReferralEt);
    }

    /**
     * Serves as the cancel listener; it looks up the input in the holder view to hide the keyboard
     * that the dialog opened.
     */
    public final void dismissReferralDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
        WidgetHelper.hideKeyboard(AlatPromosiActivity.this, dialogPlus.getHolderView().findViewById(R.id.et_dialog_input_referral));
    }

    /**
     * Restores the blue border and valid-input line and hides the duplicate alert. It is the
     * delayed second step of the duplicate warning.
     */
    public final void showValidReferralInput(View holderView) {
        holderView.findViewById(R.id.constraint_input_referral).setBackground(ContextCompat.getDrawable(AlatPromosiActivity.this, R.drawable.border_thin_blue_round_5));
        holderView.findViewById(R.id.cv_duplicate_alert).setVisibility(View.GONE);
        holderView.findViewById(R.id.line_referral_duplicate).setVisibility(View.GONE);
        holderView.findViewById(R.id.line_referral_valid).setVisibility(View.VISIBLE);
    }

    /**
     * Submit handler when the dialog opens with a prefilled code. For example, "AB" shows the
     * minimum-length toast and keeps the dialog open, while "ABCD" is sent, after which the dialog
     * closes and the keyboard hides.
     */
    public final void validateAndSubmitReferral(EditText inputReferralEt, DialogPlus referralDialog, View v) {
        if (inputReferralEt.getText().length() >= 4) {
            submitReferralCode(Var.toString(inputReferralEt.getText().toString(), ""));
            referralDialog.dismiss();
            WidgetHelper.hideKeyboard(AlatPromosiActivity.this, inputReferralEt);
        } else {
            Affinity.toast(AlatPromosiActivity.this, "Minimum jumlah karakter link referral adalah 4");
        }
    }

    /**
     * Cancel button handler: closes the dialog and hides the keyboard without sending anything.
     */
    public final void cancelReferralDialog(DialogPlus referralDialog, EditText inputReferralEt, View v) {
        referralDialog.dismiss();
        WidgetHelper.hideKeyboard(AlatPromosiActivity.this, inputReferralEt);
    }

    /**
     * Hides the referral copy card for levels 101 and 102 and shows it for any other level,
     * overriding any visibility set earlier.
     */
    public final void updateReferralLinkVisibility() {
        userLevel = appSession.retrieve("prop:app:level");

        if (userLevel.equalsIgnoreCase("101") || userLevel.equalsIgnoreCase("102")) {
            copyReferralLinkView.setVisibility(View.GONE);
        } else {
            copyReferralLinkView.setVisibility(View.VISIBLE);
        }
    }
}
