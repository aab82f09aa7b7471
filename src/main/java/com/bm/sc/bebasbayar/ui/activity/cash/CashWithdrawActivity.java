/*
 * Runs a multi-screen cash withdrawal flow inside one fragment container: it loads products from
 * the API, lets the user pick one, enter an amount, confirm it and enter a PIN, then shows the
 * resulting token. The byte field step records the current screen (1 product list, 2 amount input,
 * 3 confirmation, 4 PIN, 5 token detail, 6 token list) and drives the toolbar title, the menu
 * items and back navigation. previousStep remembers where the token list or token detail was
 * opened from. Screens exchange data as JSON strings built from the entity classes and parsed back
 * by the two static builders. Balance updates arrive through EventBus and the session store and
 * are pushed into the amount screen.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.CashWdTokenEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.ConfirmFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.ConfirmPinFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.DialogInfoCashDrawFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.InputDenomFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.ListProductFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.TokenDetailFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash.TokenListFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CashWithdrawActivity extends BaseActivity {

    public static final String TAG = "CashWithdrawActivity";
    private AppSession session;

    /**
     * Product list and its JSON form, rebuilt on every merchant response; productJson is the
     * argument passed to the product list screen.
     */
    private ArrayList<CashWdProductEntity> productList;
    private String productJson;
    /**
     * Token list and its JSON form, rebuilt on every token response; tokenJson feeds the token
     * list screen.
     */
    private ArrayList<CashWdTokenEntity> tokenList;
    private String tokenJson;
    /**
     * JSON of the product picked on the product list, with backslashes removed; the amount,
     * confirmation and PIN screens all receive it.
     */
    private String selectedProductJson;

    /**
     * Balance read from the session, defaulting to 0 when the stored value is missing or not a
     * number.
     */
    private double balance;

    private InputDenomFragment inputDenomFragment;

    /**
     * step must be set before setFragment is called, because changeTitle reads it straight away to
     * choose the toolbar title.
     */
    private byte step;
    /**
     * Only ever 1, 2, 5 or 6, assigned by showTokenList and showDetailToken; it decides where back
     * goes from steps 5 and 6.
     */
    private byte previousStep;

    private View tokenListActionView, shareActionView;
    private View badgeView;

    /**
     * Number of tokens whose status is "0" in the last token response; it picks the badge color.
     */
    private int pendingTokenCount;
    private MenuItem tokenListMenuItem, shareMenuItem;

    /**
     * Written by both response handlers, so it holds the size of whichever response arrived last.
     */
    private int itemCount = 0;

    /**
     * Kept so the share button can call shareView on the detail screen currently shown.
     */
    private TokenDetailFragment tokenDetailFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // register throws if the same subscriber is registered twice, so the check allows onCreate
        // to run more than once on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        tokenList = new ArrayList<>();
        session = new AppSession(this);
        balance = Var.toDouble(session.retrieve("prop:app:balance"), 0);

        // The info dialog is shown on every creation, before the product request is sent.
        showInfo();

        getToolbar().setNavigationOnClickListener(this::onNavigationClick);

        // Asynchronous; the product list screen appears only when a non-empty OK response arrives.
        getMerchants();

       Bundle o = getIntent().getExtras();
        if (o != null) {
            String tittle = o.getString("tittle");
            // This title stays only until the next setFragment call, whose changeTitle sets a
            // step-based title.
            if (getToolbar() != null && tittle != null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(tittle);
            }
        }

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cash_withdraw;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Requests the product list without a progress indicator. The response handler always replaces
     * productList; on an OK response with items it builds the entities, serializes them into
     * productJson and shows the product list, which sets step to 1 whatever screen was shown. On
     * an OK but empty response productJson becomes ""; on a failed response productJson keeps its
     * previous value.
     */
    private void getMerchants() {
        final MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API,
                "merchant_tariktunai"
        );
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.addMessage("id_outlet", session.retrieve("prop:app:merchantid"));
        // The current time in milliseconds, together with the no-cache header below, makes each
        // request distinct so no cached answer is reused.
        composer.addMessage("millis", System.currentTimeMillis());
        composer.addMessage("via", "VIA_CHANNEL_PLACEHOLDER");
        composer.addMessage("app_id", "APP_ID_PLACEHOLDER");
        composer.addMessage("appid", "PARTNER_APP_ID_PLACEHOLDER");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.addHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper msg = new APIMessageWrapper(message);

                productList = new ArrayList<>();
                if (msg.isOK()) {
                    itemCount = msg.getData().size();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            CashWdProductEntity item = new CashWdProductEntity();
                            // Each missing field is stored as "" rather than null, so later code
                            // can read the entity strings without null checks.
                            item.setProduk(Var.toString(msg.getData().get(i).get("produk"), ""));
                            item.setIdProduk(Var.toString(msg.getData().get(i).get("id_produk"), ""));
                            item.setMinNominal(Var.toString(msg.getData().get(i).get("min_nominal"), ""));
                            item.setMaxNominal(Var.toString(msg.getData().get(i).get("max_nominal"), ""));
                            item.setGapNominal(Var.toString(msg.getData().get(i).get("gap_nominal"), ""));
                            item.setImageUrl(Var.toString(msg.getData().get(i).get("image_url"), ""));
                            item.setNominalAdmin(Var.toString(msg.getData().get(i).get("nominal_admin"), ""));
                            productList.add(item);
                        }
                        productJson = Mapper.listToJsonString(productList);
                        showListProduct();
                    } else {
                        productList = new ArrayList<>();
                        productJson = "";
                    }
                }
            }
        });
        new MessageSender(this, composer).execute();
    }


    /**
     * Step 1 screen. The token-list menu item is shown here and on the amount screen only.
     */
    private void showListProduct() {
        step = 1;
        ListProductFragment frag = ListProductFragment.newInstance(productJson);
        frag.setAction(item -> onItemClicked(item));
        setFragment(frag);
        setMenuRefresh(true, false);
    }

    /**
     * Records the screen the token list was opened from, but only for steps 1, 2 and 5; from any
     * other step previousStep keeps its old value. Back from step 6 then returns to the product
     * list for 1 or 5 and to the amount screen for 2.
     */
    private void showTokenList() {
        if (step == 1) {
            previousStep = 1;
        } else if (step == 2) {
            previousStep = 2;
        } else if (step == 5) {
            previousStep = 5;
        }
        step = 6;
        TokenListFragment tokenListFragment = TokenListFragment.newInstance(tokenJson);
        tokenListFragment.setAction(new TokenListFragment.TokenAction() {
            @Override
            public void onClickDetail(CashWdTokenEntity item) {
                // org.json escapes "/" as "\/" when serializing, so removing every backslash
                // turns, for example, "a\/b" into "a/b" before the detail screen parses it.
                String json = item.buildJSONObject().toString().replace("\\", "");
                showDetailToken(json);
            }

            @Override
            public void onClickCancel(CashWdTokenEntity item) {

            }
        });
        setFragment(tokenListFragment);
        setMenuRefresh(false, false);
    }

    private void showInputDenom() {
        step = 2;
        // The amount screen keeps a reference so later balance changes from onResume and
        // onMessageEvent can be pushed into it.
        inputDenomFragment = InputDenomFragment.newInstance(balance, selectedProductJson);
        inputDenomFragment.setInputListener(denom -> showConfirmTokenDetail(denom));
        setFragment(inputDenomFragment);
        setMenuRefresh(true, false);
    }

    private void showConfirmTokenDetail(String cashWithdrawDenom) {
        step = 3;
        ConfirmFragment frag = ConfirmFragment.newInstance(cashWithdrawDenom, selectedProductJson);
        frag.setEvent(denom -> showConfirmPin(denom));
        setFragment(frag);
        setMenuRefresh(false, false);
    }

    /**
     * After the PIN screen reports completion, the token list is fetched again with a progress
     * indicator, and the newest result decides the next screen.
     */
    private void showConfirmPin(String jsonData) {
        step = 4;
        ConfirmPinFragment frag = ConfirmPinFragment.newInstance(jsonData, selectedProductJson);
        frag.setEvent(() -> {
            getTokenList();
        });
        setFragment(frag);
        setMenuRefresh(false, false);
    }

    private void onItemClicked(CashWdProductEntity item) {
        // Same backslash stripping as for tokens; the result is the product JSON shared by the
        // following three screens.
        selectedProductJson = item.buildJSONObject().toString().replace("\\", "");
        showInputDenom();
    }

    /**
     * The transaction is posted to the main looper, so it commits after the current call returns,
     * while changeTitle runs immediately. Each screen is pushed onto the back stack, but
     * onBackPressed ignores that stack and rebuilds screens from step instead.
     */
    private void setFragment(Fragment fragment) {
        new Handler().post(() -> {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_up, R.anim.slide_out_down, R.anim.slide_in_up, R.anim.slide_out_down)
                    .replace(R.id.fragment_container_cashdraw, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        changeTitle();
    }

    /**
     * Back is driven by step rather than the fragment back stack: each case pushes the earlier
     * screen again. Step 1, after the stacked screens are dropped, and a step outside 1 to 6 use the
     * default behaviour.
     */
    @Override
    public void onBackPressed() {
        if (step == 1) {
            // Drops every stacked screen first, so the default back handling finishes the activity
            // instead of popping a fragment.
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            super.onBackPressed();
        } else if (step == 2) {
            showListProduct();
        } else if (step == 3) {
            showInputDenom();
        } else if (step == 4) {
            // Back from the PIN screen skips the confirmation and returns to amount input.
            showInputDenom();
        } else if (step == 6) {
            if (previousStep == 1) {
                showListProduct();
            } else if (previousStep == 5) {
                showListProduct();
            } else if (previousStep == 2) {
                showInputDenom();
            } else {
                super.onBackPressed();
            }
        } else if (step == 5) {
            // The detail screen returns to the token list only if it was opened from there;
            // otherwise, including after the PIN flow, it goes to the product list.
            if (previousStep == 6) {
                showTokenList();
            } else {
                showListProduct();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_cashdraw, menu);

        // Item 0 is the token-list button with a badge and item 1 the share button; both start
        // hidden and setMenuRefresh shows them per step.
        tokenListMenuItem = menu.getItem(0);
        tokenListMenuItem.setActionView(R.layout.menu_item_token_list);
        tokenListMenuItem.setVisible(false);
        tokenListActionView = tokenListMenuItem.getActionView();
        Objects.requireNonNull(tokenListActionView);
        badgeView = tokenListActionView.findViewById(R.id.badge_color);

        // The action view and the badge both need the listener, since a click on the badge would
        // not otherwise open the list.
        View.OnClickListener listener = o -> showTokenList();
        tokenListActionView.setOnClickListener(listener);
        badgeView.setOnClickListener(listener);

        shareMenuItem = menu.getItem(1);
        shareMenuItem.setActionView(R.layout.menu_item_token_share);
        shareMenuItem.setVisible(false);
        shareActionView = shareMenuItem.getActionView();
        Objects.requireNonNull(shareActionView);
        shareActionView.setOnClickListener(view -> {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container_cashdraw);
            // Checks the fragment actually in the container, so the button does nothing while a
            // transaction for another screen is pending or a different screen is shown.
            if (fragment instanceof TokenDetailFragment) {
                tokenDetailFragment.shareView();
            }
        });

        // Fetches tokens silently with no callback, only to set pendingTokenCount and color the
        // badge once badgeView exists.
        getListToken(false, null);

        return true;
    }

    /**
     * Used after a PIN entry. With tokenCount 2 the first entry of the list is opened in the
     * detail screen; with 0, including a failed request, the product list is shown.
     */
    private void getTokenList() {
        getListToken(true, (tokenCount, list) -> {
            if (tokenCount > 0) {
                showDetailToken(list.get(0).buildJSONObject().toString().replace("\\", ""));
            } else {
                showListProduct();
            }
        });
    }

    /**
     * Requests the outlet's token list. On an OK response it rebuilds tokenList and tokenJson,
     * counts pending tokens and passes the size and list to the callback; on failure it passes 0
     * and null. In both cases the badge color is updated last. callback may be null.
     */
    public void getListToken(boolean isShowProgress, Callback callback) {
        final MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API,
                "cashout_list"
        );
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(isShowProgress);
        composer.addMessage("id_outlet", session.retrieve("prop:app:merchantid"));
        composer.addMessage("token", session.retrieve("prop:app:token"));
        composer.addMessage("tipe", "tunai");
        composer.addMessage("via", "VIA_CHANNEL_PLACEHOLDER");
        composer.addMessage("app_id", "APP_ID_PLACEHOLDER");
        composer.addMessage("appid", "PARTNER_APP_ID_PLACEHOLDER");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.addMessage("millis", System.currentTimeMillis());
        composer.addHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long bytesRead, long contentLength, boolean done) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper msg = new APIMessageWrapper(message);

                tokenList = new ArrayList<>();
                // Reset before the status check so a failed response leaves the badge gray.
                pendingTokenCount = 0;
                if (msg.isOK()) {
                    itemCount = msg.getData().size();
                    if (itemCount > 0) {
                        for (int i = 0; i < itemCount; i++) {
                            CashWdTokenEntity item = new CashWdTokenEntity();
                            item.setProduk(Var.toString(msg.getData().get(i).get("produk"), ""));
                            item.setIdProduk(Var.toString(msg.getData().get(i).get("id_produk"), ""));
                            item.setNominal(Var.toString(msg.getData().get(i).get("nominal"), ""));
                            item.setTimeExpired(Var.toString(msg.getData().get(i).get("time_expired"), ""));
                            item.setToken(Var.toString(msg.getData().get(i).get("token"), ""));
                            item.setNominalAdmin(Var.toString(msg.getData().get(i).get("nominal_admin"), ""));
                            // The phone number comes from the session, not from the response, so
                            // every token gets the same number.
                            item.setPhone(getPhoneNumber());
                            item.setKeterangan(Var.toString(msg.getData().get(i).get("keterangan"), ""));
                            item.setStatus(Var.toString(msg.getData().get(i).get("status"), ""));
                            item.setImageUrl(Var.toString(msg.getData().get(i).get("image_url"), ""));
                            // Status "0" counts as pending; for example statuses "0", "1", "0"
                            // give a count of 2 and a red badge.
                            if (item.getStatus().equals("0")) {
                                pendingTokenCount += 1;
                            }
                            tokenList.add(item);
                        }
                    }
                    tokenJson = Mapper.listToJsonString(tokenList);
                    if (callback != null) {
                        callback.result(tokenList.size(), tokenList);
                    }
                } else {
                    tokenList = new ArrayList<>();
                    tokenJson = "";
                    if (callback != null) {
                        // Receivers must check tokenCount before using the list, because it is
                        // null here.
                        callback.result(0, null);
                    }
                }
                setBadgeCount();
            }
        });
        new MessageSender(this, composer).execute();
    }

    /**
     * Rewrites a number that starts with "62" into local form, for example "628123" becomes
     * "08123"; any other number is returned unchanged.
     */
    private String getPhoneNumber() {
        String phoneNumber = session.retrieve("prop:app:handphone");
        if (phoneNumber.startsWith("62")) {
            phoneNumber = "0" + phoneNumber.substring(2);
        }
        return phoneNumber;
    }

    /**
     * Receives the outcome of getListToken: the number of parsed tokens and the list, or 0 and
     * null after a failed response.
     */
    public interface Callback {
        void result(int tokenCount, ArrayList<CashWdTokenEntity> list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only while the token list is shown are both lists fetched again; the merchant response,
        // when non-empty, then shows the product list again.
        if (step == 6) { //check komponen after refresh token
            getListToken(false, null);
            getMerchants();
        }

        // Rereads the balance on every resume, since it may have been stored while the activity
        // was in the background.
        if (inputDenomFragment != null) {
            balance = Var.toDouble(session.retrieve("prop:app:balance"), 0);
            inputDenomFragment.setBalance(balance);
        }
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate so the bus no longer delivers events to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Only event type 1 carries a balance; it is stored as text, with "0" as the fallback,
        // then read back and parsed so the field and the screen match the session.
        if (event.getEventType() == 1) {
            session.store("prop:app:balance", Var.toString(event.getBalance(), "0"));

            if (inputDenomFragment != null) {
                balance = Var.toDouble(session.retrieve("prop:app:balance"), 0);
                inputDenomFragment.setBalance(balance);
            }
        }
    }

    private void setBadgeColor() {
        try {
            // Fewer than one pending token gives the gray background, one or more the red. Any
            // exception, such as badgeView still being null before the menu exists, is caught and
            // the color left unchanged.
            int resColor = pendingTokenCount < 1 ? R.drawable.badge_background_gray : R.drawable.badge_background_red;
            badgeView.setBackground(ResourcesCompat.getDrawable(getResources(), resColor, null));
        } catch (Exception e) {
            e.toString();
        }
    }

    /**
     * The first flag controls the token-list item, the second the share item. Both are skipped
     * while the menu has not been created yet, so the first screen may have to wait for its menu
     * state.
     */
    private void setMenuRefresh(boolean refreshVisible, boolean shareVisible) {
        if (tokenListActionView != null && tokenListMenuItem != null) {
            tokenListActionView.setVisibility(refreshVisible ? View.VISIBLE : View.GONE);
            tokenListMenuItem.setVisible(refreshVisible);
        }

        if (shareActionView != null && shareMenuItem != null) {
            shareActionView.setVisibility(shareVisible ? View.VISIBLE : View.GONE);
            shareMenuItem.setVisible(shareVisible);
        }
    }

    private void changeTitle() {
        // Steps 1 and 2 share one title; an unknown step clears the title.
        if (step == 1 || step == 2) {
            getToolbar().setTitle("Tarik Tunai");
        } else if (step == 3) {
            getToolbar().setTitle("Konfirmasi Tarik Tunai");
        } else if (step == 4) {
            getToolbar().setTitle("Masukan PIN");
        } else if (step == 6) {
            getToolbar().setTitle("Status Tarik Tunai");
        } else if (step == 5) {
            getToolbar().setTitle("Kode Transaksi / Token");
        } else {
            getToolbar().setTitle("");
        }
    }

    private void showInfo() {
        DialogInfoCashDrawFragment dialog = DialogInfoCashDrawFragment.newInstance();
        dialog.show(getSupportFragmentManager(), "info");
    }

    /**
     * Only opening from the token list sets previousStep to 6; opening after a PIN entry keeps the
     * earlier value, which decides where back goes.
     */
    private void showDetailToken(String json) {
        if (step == 6) {
            previousStep = 6; // back returns to the token list
        }
        step = 5;
        tokenDetailFragment = TokenDetailFragment.newInstance(json);
        setFragment(tokenDetailFragment);
        // The detail screen is the only step that shows the share button, which acts on
        // tokenDetailFragment.
        setMenuRefresh(false, true);
    }

    private void setBadgeCount() {
        // Response handlers may run off the main thread, and view changes must be made on it.
        runOnUiThread(() -> {
            setBadgeColor();
        });
    }

    /**
     * Rebuilds a product from the JSON produced by buildJSONObject. A missing key makes getString
     * throw, so filling stops at that key and the partly filled item is returned rather than an
     * exception.
     */
    public static CashWdProductEntity buildSelectedProduct(String json) {
        CashWdProductEntity item = new CashWdProductEntity();
        try {
            JSONObject o = new JSONObject(json);
            item.setIdProduk(Var.toString(o.getString("id_produk"), ""));
            item.setProduk(Var.toString(o.getString("produk"), ""));
            item.setMinNominal(Var.toString(o.getString("min_nominal"), ""));
            item.setMaxNominal(Var.toString(o.getString("max_nominal"), ""));
            item.setGapNominal(Var.toString(o.getString("gap_nominal"), ""));
            item.setImageUrl(Var.toString(o.getString("image_url"), ""));
            item.setNominalAdmin(Var.toString(o.getString("nominal_admin"), "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return item;
    }

    /**
     * Rebuilds a token from the JSON passed to the detail screen, with the same
     * stop-at-first-missing-key behaviour as buildSelectedProduct; unlike the list parser it does
     * not read image_url.
     */
    public static CashWdTokenEntity buildSelectedToken(String json) {
        CashWdTokenEntity item = new CashWdTokenEntity();
        try {
            JSONObject o = new JSONObject(json);
            item.setIdProduk(Var.toString(o.getString("id_produk"), ""));
            item.setProduk(Var.toString(o.getString("produk"), ""));
            item.setNominal(Var.toString(o.getString("nominal"), "0"));
            item.setTimeExpired(Var.toString(o.getString("time_expired"), ""));
            item.setToken(Var.toString(o.getString("token"), ""));
            item.setNominalAdmin(Var.toString(o.getString("nominal_admin"), "0"));
            item.setPhone(Var.toString(o.getString("phone"), "0"));
            item.setKeterangan(Var.toString(o.getString("keterangan"), "0"));
            item.setStatus(Var.toString(o.getString("status"), "0"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return item;
    }


}
