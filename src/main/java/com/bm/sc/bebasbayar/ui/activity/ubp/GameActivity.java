/*
 * Runs a game purchase screen with two tabs: game vouchers and top-ups. loadProductList fetches
 * the merchant's providers, splits them into voucher and top-up lists, and maps each provider
 * entity to its sorted products; the grid adapters show the providers. Tapping a provider sets
 * currentProduk and switches from group_screen to input_screen, which shows that provider's
 * products and the inputs its field settings ask for. Tapping a product checks the visible inputs,
 * stores it as selectedProduk and opens a DialogPlus payment sheet; onPayClick then calls
 * doTransaction, and getTransactionMessage builds the PulsaPaketanGameMessage from the same
 * fields. Shared fields (currentProduk, selectedProduk, price, discount, voucherNominal,
 * dialogView, selectedOption) carry state between these steps, so a provider must be chosen before
 * a product, and the sheet must exist before a voucher result arrives.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.InputFieldSetting;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.UBPPromoVoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.NewInvoiceActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment1;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment2;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.UbpHistoryFragment;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.tiper.MaterialSpinner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements AdapterInvoker, so every nested adapter reports taps to adapterResult, which tells
 * them apart with instanceof checks on the adapter type. The RadioGroup listener switches between
 * the voucher tab and the top-up tab.
 */
public class GameActivity extends TransactionActivity implements AdapterInvoker<ProdukListEntity>, UbpHistoryFragment.UbpHistoryListener, UBPHelper.CrossSellingListener, UBPPromoVoucherAdapter.Callback, RadioGroup.OnCheckedChangeListener {
    public static final   String                                         ALIASGAME               = "EMONEYINQ";
    /**
     * Intent extra read in onCreate to set productGroup; when the extras bundle exists but lacks
     * this key, GROUP_PRODUCT_GAME is used.
     */
    public static final   String                                         KEY_GROUP_PRODUCT       = "group:produk";
    public static final   String                                         GROUP_PRODUCT_GAME      = "game";
    /**
     * The only productGroup value that makes getClassSimpleName and getPageGroupName return
     * something other than "game".
     */
    public static final   String                                         GROUP_PRODUCT_TOPUP     = "topup";
    /**
     * Delegates to compareDisruption, so it orders by the is_gangguan flag and not by product
     * code. loadProductList uses it to sort each provider's product list so that items flagged "1"
     * sort after the others.
     */
    public static         Comparator<ProdukListEntity>                   SORT_BY_CODE            = (o1, o2) -> compareDisruption(o1, o2);
    private final   boolean enabled                 = false;
    /**
     * Voucher-tab provider entities, added in the order the response map is iterated;
     * showVoucherTab hands this list to each new VoucherGridAdapter.
     */
    private final   ArrayList<ProdukListEntity>                          voucherProducts         = new ArrayList<>();
    /**
     * Keys each voucher provider entity to its sorted products; adapterResult looks up the same
     * instance the grid reports back when it is tapped.
     */
    private final   HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> voucherProductMap       = new HashMap<>();
    /**
     * Top-up provider entities (game_topup "1"), listed by the TopupGridAdapter that showTopupTab
     * builds.
     */
    private final   ArrayList<ProdukListEntity>                          topupProducts           = new ArrayList<>();
    /**
     * Keys each top-up provider to its sorted products, which adapterResult loads into topupList
     * when that provider is tapped.
     */
    private final   HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> topupProductMap         = new HashMap<>();
    private final   ArrayList<ProdukListEntity>                          productList             = new ArrayList<>();
    private       ArrayList<InputFieldSetting>                           pendingItems            = new ArrayList<>();
    private       ArrayList<InputFieldSetting>                           pendingFields           = new ArrayList<>();
    /**
     * Merchant ids from the config's allowed array; isMerchantAllowed compares them
     * case-insensitively with merchantId. onConfigLoaded rebuilds the list each time it runs.
     */
    private       ArrayList<String>                                      allowedMerchants        = new ArrayList<>();
    /**
     * When true, showTopupTab shows the WebView for every merchant without consulting
     * allowedMerchants.
     */
    private         boolean                                              allViewWeb;
    /**
     * Sent as grupubp in the product request, and read by getClassSimpleName and getPageGroupName.
     */
    private         String                                               productGroup            = GROUP_PRODUCT_GAME;
    /**
     * Provider chosen from a grid. Its input field settings drive which inputs show, how they are
     * checked and how the message is built. It stays null until the first grid tap, yet the
     * product-tap, payment-sheet and message paths call methods on it.
     */
    private         ProdukListEntity                                     currentProduk;
    /**
     * Concrete product being paid for. It is set by product taps, the pickers and cross-selling,
     * and read by showPaymentDialog, getSelectedProductCode and getTransactionMessage.
     */
    private         ProdukListEntity                                     selectedProduk;
    private         TextView                                             stringLabel;
    private         TextView                                             dropdownLabel;
    private         TextView                                             numberLabel;
    /**
     * Free-text customer input. When the provider has no field settings, only its digits are used
     * as the destination.
     */
    private         AppCompatAutoCompleteTextView                        stringInput;
    private         AppCompatAutoCompleteTextView                        numberInput;
    /**
     * Recomputed by showPaymentDialog and getTransactionMessage from whichever visible input
     * matches the field settings. A dropdown value overrides a number, and a number overrides a
     * string.
     */
    private         String                                               customerId;
    private         UBPPromoVoucherAdapter                               promoVoucherAdapter;
    private         RecyclerView                                         promoVoucherList;
    private         String                                               merchantId;
    private         WebView                                              topupWebView;
    private         ImageView                                            carouselLogo;
    private         TextView                                             carouselUser;
    private         TextView                                             carouselProductName;
    private         MaterialSpinner                                      dropdownSpinner;
    private         ArrayAdapter                                         dropdownAdapter;
    private         ArrayList                                            dropdownItems;
    /**
     * Server picked in the spinner. Checks treat null as an unfilled dropdown while the spinner is
     * shown, and onBackPressed resets it to null.
     */
    private         ServerOption                                         selectedOption          = null;
    /**
     * Backing value for getPin and setPin.
     */
    private       String                                                dummyValue3;
    /**
     * Backing value for getToken and setToken.
     */
    private       String                                                dummyValue4;
    private         GameActivity.ProductAdapter                          topupAdapter;
    private         RecyclerView                                         topupList;
    private         String                                               productName;
    /**
     * Starts as the product's nominalUp in showPaymentDialog. onActivityResult and
     * onVoucherConfirm add or remove voucherNominal, so it always includes the currently applied
     * voucher.
     */
    private         double                                               discount;
    /**
     * Product selling price, from hargajual. The sheet shows it as the net amount and the total,
     * and compares it with the balance.
     */
    private         double                                               price;
    /**
     * Only read in onTransactionDone, which uses price as the total whenever this is not above
     * zero.
     */
    private         double                                               totalNominal;
    private         String                                               title;
    /**
     * reff_id of the last OK transaction; the print button downloads the receipt for it.
     */
    private         String                                               transactionRef;
    /**
     * Payment sheet content, inflated anew by every showPaymentDialog call. It stays null until
     * the first call, so onResume and onMessageEvent check for null before updating the balance on
     * it.
     */
    private         View                                                 dialogView              = null;
    private         DialogPlus                                           paymentDialog           = null;
    private         String                                               voucherDesc             = "";
    private         String                                               voucherCode             = "";
    /**
     * The sheet shows this as the voucher counter unless it is empty, "0" or "null".
     */
    private       String                                                voucherCount            = "0";
    /**
     * Amount of the voucher currently applied. It is kept separately so it can be taken back out
     * of discount when the voucher is replaced or removed.
     */
    private         double                                               voucherNominal          = 0d;
    private         GameActivity.VoucherProductAdapter                   voucherAdapter;
    private         RecyclerView                                         voucherList;
    /**
     * Set and cleared by the window attach callbacks. Glide loads into grid logos and the sheet
     * logo run only while it is true.
     */
    private         boolean                                              attached                = false;
    private         RadioGroup                                           toggleGroup;
    /**
     * Decides which tab title onBackPressed restores: "Top Up" or "Voucher Game".
     */
    private         boolean                                              isTopupMode             = false;
    /**
     * Tracks whether the autocomplete dropdown is shown, as reported by the WidgetHelper callback.
     */
    private         boolean                                              autoCompleteShown       = false;

    /**
     * Passes the cached game product property to MessageParser.PulsaGame.parseProduk, then sends
     * an unencrypted "products/ubp" API request for this merchant and productGroup, with progress
     * shown. Each entry of the response's data map becomes one provider entity with its field
     * settings and products. showVoucherTab runs after every response, even one that is not OK, so
     * the voucher grid is rebuilt with whatever was parsed.
     */
    private void loadProductList() {
        MessageParser.PulsaGame.parseProduk(dataSession.retrieve("prop:temp:game:new"));

        final BaseMessage message = new APIMessageWrapper();
        message.setItem("id", appSession.retrieve("prop:app:merchantid"));
        // productGroup must be set from the intent before this runs, which is why onCreate reads
        // the extra first.
        message.setItem("grupubp", productGroup);

        final MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "products/ubp");
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean indeterminate) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                final BaseMessage response = new APIMessageWrapper(responseMessage);
                if (response.isOK()) {
                    try {
                        // data is a map keyed by group id; each value carries provider,
                        // game_topup, image, field and products. It is a HashMap, whose iteration
                        // order is not guaranteed, so grid order may differ from the server's
                        // order. A cast failure or a missing products list jumps to the outer
                        // catch, which drops that provider and all later ones.
                        Set entries = ((HashMap) response.getItem("data")).entrySet();
                        for (Object entry1 : entries) {
                            Map.Entry  entry   = (Map.Entry) entry1;
                            HashMap    hmItem  = (HashMap) entry.getValue();
                            String     name    = Var.toString(hmItem.get("provider"), "");
                            String     topup   = Var.toString(hmItem.get("game_topup"), "");
                            // Name and code both start as the provider name. The code is replaced
                            // by the first product's idproduk further down.
                            ProdukListEntity entity  = new ProdukListEntity(name, name);

                            // The data map key is kept as the entity's group id.
                            entity.setIdGroupProduct(Var.toString(entry.getKey(), ""));

                            entity.setDrawable_url(Var.toString(hmItem.get("image"),""));
                            // Resource that Glide uses as placeholder and error image in the
                            // provider grids.
                            entity.setDrawable_res(getMainProductLogoResId());
                            // Starts disabled; the first product seen enables it, so a provider
                            // with an empty products list stays disabled.
                            entity.setIs_enabled(false);

                            if(name.toUpperCase().contains("MOBILE LEGEND")){
                                entity.setSubname("Cth : 213456789");
                            }else{
                                entity.setSubname("Cth : 213456789");
                            }

                            // Field settings are parsed in their own try block. A missing or
                            // malformed field list therefore leaves the provider with the settings
                            // parsed so far (none if field is absent) and does not drop it.
                            ArrayList<InputFieldSetting> fieldSettings = new ArrayList<>();

                            try {
                                ArrayList arrItem = (ArrayList) hmItem.get("field");
                                Objects.requireNonNull(arrItem);
                                for (Object item : arrItem) {

                                    HashMap hmField = (HashMap) item;
                                    final InputFieldSetting inputFieldSetting = new InputFieldSetting();
                                    // The second setSend_to call below replaces this value, so the
                                    // stored send_to comes from the send_to key and not from
                                    // idproduk.
                                    inputFieldSetting.setSend_to(Var.toString(hmField.get("idproduk") , ""));
                                    inputFieldSetting.setPlaceholder(Var.toString(hmField.get("placeholder"), ""));
                                    inputFieldSetting.setDetail(Var.toString(hmField.get("detail"), ""));
                                    inputFieldSetting.setTitle(Var.toString(hmField.get("title"), ""));
                                    // tipe is later matched case-insensitively against "string",
                                    // "number" and "dropdown" to decide which input group the
                                    // field uses. Any other value shows no input.
                                    inputFieldSetting.setTipe(Var.toString(hmField.get("tipe"), ""));
                                    inputFieldSetting.setSend_to(Var.toString(hmField.get("send_to"), ""));
                                    fieldSettings.add(inputFieldSetting);
                                }
                            } catch (Exception e) {
                                getClassSimpleName();
                                String.valueOf(e.getMessage());
                            }


                            entity.setInputFieldSettings(fieldSettings);

                            // Any game_topup value other than exactly "1", including a missing one
                            // read as "", files the provider under vouchers.
                            if (!topup.equals("1")) {

                                ArrayList<ProdukListEntity> products = new ArrayList<>();

                                ArrayList arrProduct = (ArrayList) hmItem.get("products");
                                // A provider without a products list throws here. The exception
                                // escapes to the outer catch and stops parsing of every later
                                // provider too.
                                Objects.requireNonNull(arrProduct);
                                for (Object newProduct : arrProduct) {

                                    HashMap map = (HashMap) newProduct;
                                    // Only the first product sets the provider's code and enables
                                    // it. Later products leave both unchanged.
                                    if (!entity.is_enabled()) {
                                        entity.setCode((String) map.get("idproduk"));
                                        entity.setIs_enabled(true);
                                    }

                                    // Each product uses idproduk as its code and namaproduk as its
                                    // name; getSelectedProductCode later returns this code.
                                    ProdukListEntity product = new ProdukListEntity((String) map.get("idproduk"), (String) map.get("namaproduk"));
                                    product.setProduk((String) map.get("idproduk"));
                                    // hargajual becomes the price, falling back to 0 when absent
                                    // or unparseable.
                                    product.setPrice(Var.toDouble(map.get("hargajual"), 0d));
                                    // Products reuse the provider's image URL, so list rows and
                                    // the sheet show the provider logo.
                                    product.setDrawable_url(Var.toString(hmItem.get("image"),""));
                                    // nominalUp is later read as the discount in showPaymentDialog
                                    // and as the cashback in the list rows. is_gangguan "1" blocks
                                    // selection in the list adapters.
                                    product.setNominalUp((String) map.get("nominalUp"));
                                    product.setIs_gangguan((String) map.get("is_gangguan"));
                                    product.setDescription(Var.toString(map.get("description"), ""));
                                    products.add(product);
                                }

                                // Collections.sort is stable, so products with equal flags keep
                                // their server order and those flagged "1" move after the rest.
                                Collections.sort(products, SORT_BY_CODE);
                                // The map and the list hold the same entity instance, which is
                                // what makes the lookup in adapterResult match.
                                voucherProductMap.put(entity, products);
                                voucherProducts.add(entity);
                            } else {

                                // Parses products exactly as the voucher branch does; only the
                                // target collections differ.
                                ArrayList<ProdukListEntity> products = new ArrayList<>();

                                ArrayList arrProduct = (ArrayList) hmItem.get("products");
                                Objects.requireNonNull(arrProduct);
                                for (Object newProduct : arrProduct) {

                                    HashMap map = (HashMap) newProduct;
                                    if (!entity.is_enabled()) {
                                            entity.setCode((String) map.get("idproduk"));
                                        entity.setIs_enabled(true);
                                    }

                                    ProdukListEntity product = new ProdukListEntity((String) map.get("idproduk"), (String) map.get("namaproduk"));
                                    // openVoucherList sends getProduk() as idProduk.
                                    product.setProduk((String) map.get("idproduk"));
                                    product.setPrice(Var.toDouble(map.get("hargajual"), 0d));
                                    product.setDrawable_url(Var.toString(hmItem.get("image"),""));
                                    product.setNominalUp((String) map.get("nominalUp"));
                                    product.setIs_gangguan((String) map.get("is_gangguan"));
                                    product.setDescription(Var.toString(map.get("description"), ""));
                                    products.add(product);
                                }

                                Collections.sort(products, SORT_BY_CODE);
                                // Read by adapterResult's TopupGridAdapter branch to fill
                                // topupList.
                                topupProductMap.put(entity, products);
                                topupProducts.add(entity);
                            }
                        }
                    } catch (Exception e) {

                    }

                }

                showVoucherTab();

            }
        });
        final MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(message);
        messageSender.execute();
    }

    /**
     * Shows the voucher tab. It clears isTopupMode, recolours the two toggles, and hides the
     * WebView and the top-up grid. It then builds a fresh four-column VoucherGridAdapter over
     * voucherProducts on each call. The not-found layout appears when that adapter has no items,
     * for example when a toggle fires before the catalogue arrives or when every provider is a
     * top-up one.
     */
    private void showVoucherTab() {
        getToolbar().setTitle("Voucher Game");
        isTopupMode = false;

        ((RadioButton) findViewById(R.id.voucher_toggle)).setTextColor(getResources().getColor(R.color.White));
        ((RadioButton) findViewById(R.id.topup_toggle)).setTextColor(getResources().getColor(R.color.colorDisable));

        topupWebView.setVisibility(View.GONE);
        findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.VISIBLE);
        findViewById(R.id.rv_group_product_game_topup).setVisibility(View.GONE);

        final RecyclerView productGrid = findViewById(R.id.rv_group_product_game_voucher);
        productGrid.setLayoutManager(new GridLayoutManager(this, 4));
        final BaseAdapter productGridAdapter = new VoucherGridAdapter(this);
        productGridAdapter.updateList(voucherProducts);
        productGrid.setAdapter(productGridAdapter);
        // The count is taken right after updateList, so it reflects voucherProducts at this
        // moment.
        if (productGridAdapter.getOrganicItemCount() < 1) {
            findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        }
    }

    /**
     * Inner, non-static class because bindVoucherItem reads the activity's attached flag. Taps go
     * to adapterResult's VoucherGridAdapter branch, which opens the input screen for that
     * provider.
     */
    public class VoucherGridAdapter extends BaseAdapter {
        /**
         * Converts the half-padding dimension from pixels to dp and then applies the result as a
         * pixel margin. For example, 16 px at density 2.0 gives 8.
         */
        private final   int itemMargin   = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_half_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public VoucherGridAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        @Override
        public int getLayoutEmpty() {
            return 0;
        }

        /**
         * Passes the item and bound position to the invoker; adapterResult ignores the position.
         */
        private void onItemClick(ProdukListEntity item, int position, View view) {
            invoker.adapterResult(this, item, position);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_game_grid;
        }

        @Override
        public GameActivity.VoucherGridViewHolder getViewHolder(View view, int viewType) {
            return new GameActivity.VoucherGridViewHolder(view);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int position) {
            bindVoucherItem((GameActivity.VoucherGridViewHolder) viewHolder, position);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }

        public void bindVoucherItem(GameActivity.VoucherGridViewHolder holder, int position) {
            ProdukListEntity item = (ProdukListEntity) getItem(position);
            holder.nameText.setText(item.getName());

            // Logos load only while the window is attached. Otherwise the holder keeps whatever
            // image it already showed.
            if(attached){
                Glide.with(invoker.getInvokerActivity()).load(item.getDrawable_url()).apply((new RequestOptions())
                        .placeholder(item.getDrawable_res())
                        .override(holder.logoImage.getWidth(), holder.logoImage.getHeight())
                        .error((item.getDrawable_res()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.logoImage);
            }

            final VoucherGridAdapter me = this;
            holder.itemView.setOnClickListener(view -> me.onItemClick(item, position, view));

            // Every cell after the first gets a start margin, so the first cell keeps the layout's
            // own margin.
            if (position > 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                Compat.LayoutParam_setMarginStart(layoutParams, itemMargin);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * Same cell binding as VoucherGridAdapter, but taps reach adapterResult's TopupGridAdapter
     * branch, which fills topupList with that provider's products.
     */
    public class TopupGridAdapter extends BaseAdapter {
        private final   int     itemMargin = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_half_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);
        private         boolean enabled    = false;
        private         int     selectedIndex = 0;

        public TopupGridAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        private void onItemClick(ProdukListEntity item, int position, View view) {
            invoker.adapterResult(this, item, position);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_game_grid;
        }

        @Override
        public int getLayoutEmpty() {
            return 0;
        }

        @Override
        public GameActivity.TopupGridViewHolder getViewHolder(View view, int viewType) {
            return new GameActivity.TopupGridViewHolder(view);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int position) {
            bindTopupItem((GameActivity.TopupGridViewHolder) viewHolder, position);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }

        public void bindTopupItem(GameActivity.TopupGridViewHolder holder, int position) {
            ProdukListEntity item = (ProdukListEntity) getItem(position);
            holder.nameText.setText(item.getName());

            // Same attach guard as the voucher grid: no Glide request while detached.
            if(attached){
                Glide.with(invoker.getInvokerActivity()).load(item.getDrawable_url()).apply((new RequestOptions())
                        .placeholder(item.getDrawable_res())
                        .override(holder.logoImage.getWidth(), holder.logoImage.getHeight())
                        .error((item.getDrawable_res()))
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.logoImage);
            }

            final TopupGridAdapter me = this;
            holder.itemView.setOnClickListener(view -> me.onItemClick(item, position, view));
            if (position > 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
                Compat.LayoutParam_setMarginStart(layoutParams, itemMargin);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }


    }

    /**
     * Orders products by their is_gangguan flag, with a null flag read as "". An item flagged "1"
     * compares greater than an unflagged one, and two flagged items compare equal. Otherwise the
     * two flag strings compare lexically, so "0"
     * against "1" gives -1 and the flagged product sorts after.
     */
    private static int compareDisruption(ProdukListEntity xx, ProdukListEntity yy) {
        final String x = Var.toString(xx.getIs_gangguan(), "");
        final String y = Var.toString(yy.getIs_gangguan(), "");
        if (x.equals("1") || y.equals("1")) return Boolean.compare(x.equals("1"), y.equals("1"));

        return x.compareTo(y);
    }

    /**
     * Launches OptionVoucherListActivity with the product id, group "game", the price and a
     * requestCode of 12992 in the bundle. onActivityResult accepts a voucher only when the result
     * code is 12992.
     */
    private void openVoucherList(ProdukListEntity produk, View view) {
        final Bundle args = new Bundle();
        args.putString("idProduk", produk.getProduk());
        args.putString("group", "game");
        args.putDouble("harga", produk.getPrice());
        args.putInt("requestCode", 12992);

        Affinity.listen(this, OptionVoucherListActivity.class, 0, args);
    }

    /**
     * Routes the toolbar arrow through onBackPressed, so it first leaves the input screen before
     * closing the activity.
     */
    private void onNavigationClick3(View view) {
        onBackPressed();
    }

    /**
     * Asks before removing the applied voucher; onVoucherConfirm removes it only on a positive
     * answer.
     */
    private void confirmDeleteVoucher(View view) {
        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", this::onVoucherConfirm);
    }

    private void onAutoCompleteChanged(int actionId, Boolean status) {
        autoCompleteShown = status;
    }

    /**
     * On confirmation it shows the voucher entry row again, hides the applied-voucher rows, resets
     * the net and total labels to price, and clears the code and description. It also takes
     * voucherNominal back out of discount. Example: nominalUp 1,000 plus a 2,000 voucher makes
     * discount 3,000; removing the voucher leaves 1,000 and sets voucherNominal to 0.
     */
    private void onVoucherConfirm(int which, Boolean actualSelection) {
        if (actualSelection) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            dialogView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);

            ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));

            voucherDesc = "";
            voucherCode = "";
            // Must run before voucherNominal is zeroed, or the voucher amount would stay inside
            // discount.
            discount = discount - voucherNominal;
            voucherNominal  = 0;
        }
    }

    /**
     * Reads url, allowed and all_view_web from the config JSON, then loads the URL into the
     * WebView. getString, getJSONArray and getBoolean throw on a missing key, and any such failure
     * falls back to the landing URL from configSession. allowedMerchants and allViewWeb keep
     * whatever values were set before the failing key was reached.
     */
    private void onConfigLoaded(int which, String body) {
        String url = "";
        try {
            JSONObject jsonObject;
            JSONArray  jsonArray;

            jsonObject = new JSONObject(body);
            url = Var.toString(jsonObject.getString("url"), configSession.retrieveMap("prop:conf:url", "landing"));

            // Replaced rather than appended to, so a repeated config load does not duplicate
            // merchants.
            allowedMerchants = new ArrayList<>();
            jsonArray = jsonObject.getJSONArray("allowed");

            Boolean allView = jsonObject.getBoolean("all_view_web");
            allViewWeb = Var.toBoolean(allView, false);

            // Each entry of allowed is stored via getString, which also turns numeric ids into
            // text.
            for (int i = 0; i < jsonArray.length(); i++) {
                final String merchant = jsonArray.getString(i);
                final String className = getClassSimpleName();

                allowedMerchants.add(jsonArray.getString(i));
            }
        } catch (Exception e) {
            getClassSimpleName();
            String.valueOf(e.getMessage());
            url = configSession.retrieveMap("prop:conf:url", "landing");
        }

        // Runs on both the success and the failure path, so the WebView always gets a URL from
        // here.
        topupWebView.loadUrl(url);
    }

    /**
     * Linear, case-insensitive search. An empty list or a null merchantId returns false.
     */
    private boolean isMerchantAllowed() {
        for (String merchant : allowedMerchants) {
            if (merchant.equalsIgnoreCase(merchantId)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Applied by the text watcher when the field becomes empty. API 23 and later use the
     * one-argument setTextAppearance; older versions need the Context overload.
     */
    private void applyFormBoldStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stringInput.setTextAppearance(R.style.form_bold);
        } else {
            stringInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Applied by the text watcher once the field has any text, with the same API-level split as
     * applyFormBoldStyle.
     */
    private void applyInputNominalStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stringInput.setTextAppearance(R.style.input_nominal_bold);

        } else {
            stringInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    @Override
    public boolean isPulsaPage() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    /**
     * Runs from the 500 ms post in showPaymentDialog. By then every label and listener on the new
     * sheet has been set.
     */
    protected void showDialog2() {
        paymentDialog.show();
    }

    /**
     * Builds the bottom payment sheet for getSelectedProduk(). It reloads productName, discount
     * and price, clears voucherNominal, and replaces dialogView and paymentDialog. Example: price
     * 9,000 and nominalUp 1,000 show a price of 10,000, a "- 1,000" discount and a total of 9,000.
     * With a balance of 8,500, the top-up button replaces the pay button. Precondition:
     * selectedProduk and currentProduk are non-null.
     */
    private void showPaymentDialog() {
        closeKeyboard();

        // Every caller sets selectedProduk just before calling, so this is the product just
        // chosen.
        final ProdukListEntity produk = getSelectedProduk();

        productName = produk.getName();
        // Resets to the product's own nominalUp on each opening, dropping any voucher added to an
        // earlier sheet.
        discount = Var.toDouble(produk.getNominalUp(), 0d);
        price = Var.toDouble(produk.getPrice(), 0d);
        voucherNominal = 0d;
        dialogView = View.inflate(this, R.layout.dialog_pulsa2, null);
        paymentDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        final GameActivity me = this;
        new Handler().postDelayed(() -> me.showDialog2(), 500);

        View holderView = paymentDialog.getHolderView();
        ImageView imgLogo = (ImageView) holderView.findViewById(R.id.pulsa_logo);
        String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
        String desc = Var.toString(produk.getDescription(), "");

        if(attached){
            Glide.with(this).load(produk.getDrawable_url()).apply((new RequestOptions())
                    .placeholder(R.drawable.bb_ubp_pulsa)
                    .override(imgLogo.getWidth(), imgLogo.getHeight())
                    .error(R.drawable.bb_ubp_pulsa)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imgLogo);
        }

        // Keeps only digits: "0812-34 5" becomes "0812345". This value is the destination when the
        // provider has no field settings.
        String nomor = Objects.requireNonNull(stringInput.getText()).toString().replaceAll("[^\\d]", "");

        // The pre-discount price shown in pulsa_price: price plus nominalUp.
        double priceTotal = price + discount;

        customerId = nomor;

        if(currentProduk.getInputFieldSettings().size()==0){
            customerId = nomor;
        }
        // With one setting, an input is read only if it is shown and its type equals that
        // setting's tipe. The later ifs override earlier ones, so dropdown beats number beats
        // string. customerId ends up "" when no input matched.
        if(currentProduk.getInputFieldSettings().size()==1){
            InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

            String ser = "";
            String num = "";
            String id_cus = "";

            if((dropdownSpinner.isShown()) && selectedOption != null && isi.getTipe().equalsIgnoreCase("dropdown")){
                ser = selectedOption.getValue();
            }
            if((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")){
                num  = numberInput.getEditableText().toString();
            }
            if((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")){
                id_cus  = stringInput.getEditableText().toString();
            }

            customerId = id_cus;

            if (id_cus.length() > 0) {
                customerId = id_cus;
            }
            if (num.length() > 0) {
                customerId = num;
            }
            if (ser.length()>0) {
                customerId = ser;
            }
        }

        // With two settings only the first decides the destination shown here;
        // getTransactionMessage also writes the second one into the message.
        if(currentProduk.getInputFieldSettings().size()==2){
            InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

            String ser = "";
            String num = "";
            String id_cus = "";

            if((dropdownSpinner.isShown()) && selectedOption != null && isi.getTipe().equalsIgnoreCase("dropdown")){
                ser = selectedOption.getValue();
            }
            if((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")){
                num  = numberInput.getEditableText().toString();
            }
            if((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")){
                id_cus  = stringInput.getEditableText().toString();
            }

            customerId = id_cus;

            if (id_cus.length() > 0) {
                customerId = id_cus;
            }
            if (num.length() > 0) {
                customerId = num;
            }
            if (ser.length()>0) {
                customerId = ser;
            }
        }

        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(customerId.isEmpty() ? "" : customerId);
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(produk.getName());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(priceTotal, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price ,"")));
        ((TextView) dialogView.findViewById(R.id.pulsa_nominal_up)).setText("- " + Locales.moneyNoFraction(Var.toString(discount, "")));
        ((TextView) dialogView.findViewById(R.id.tujuan_label)).setText("ID Tujuan");
        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        // Hides the description row when the product description is empty.
        if(desc.isEmpty() && desc.equals("")){
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);
        }
        else{
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(desc);
        }

        // The discount row is shown only for a positive nominalUp. Otherwise it keeps the default
        // visibility from the freshly inflated layout.
        if (discount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);

            // (int) drops any fraction before formatting, so 1500.75 is passed on as 1500.
            final String discountInfo = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString((int) discount, "0")));
            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountInfo);
        }

        // Hides the voucher counter row for an empty, "0" or "null" count.
        if(voucherCount.isEmpty() || voucherCount.equals("0") || voucherCount.equals("null")){
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
        }
        else{
            ((TextView) dialogView.findViewById(R.id.voucher_counter)).setText(voucherCount);
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);

        }

        // Compares the stored balance with price, not with a voucher-reduced total. A balance that
        // does not parse uses the 0 fallback and so takes the top-up path.
        if (Var.toDouble(balance, 0d) < price) {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);

            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));

        } else {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);

            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        }

        // The new sheet gets fresh listeners each time. The voucher picker receives the product
        // captured on this call.
        holderView.findViewById(R.id.voucher_more_btn).setOnClickListener(v -> this.openVoucherList(produk, v));

        holderView.findViewById(R.id.btn_pay).setOnClickListener(v -> this.onPayClick(v));

        holderView.findViewById(R.id.btn_topup).setOnClickListener(v -> this.onTopupClick(v));

        holderView.findViewById(R.id.voucher_delete).setOnClickListener(v -> this.confirmDeleteVoucher(v));
    }

    /**
     * Dismisses the sheet, then pays one of two ways. With PIN payment enabled, it prompts for a
     * PIN and sends it with an empty token. Otherwise it pays at once with an empty PIN and the
     * session token. getTransactionMessage reads both values back through getPin and getToken.
     */
    private void onPayClick(View view) {
        paymentDialog.dismiss();
        if (appSession.isEnablePinPaymentTransaction()) {
            final GameActivity me = this;
            Affinity.requestInputPin(this, (selection, pin) -> me.onPinEntered(selection, pin));
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }
    }

    /**
     * Clears the token so that the message carries only the PIN as credential.
     */
    private void onPinEntered(int selection, String pin) {
        setPin(pin);
        setToken("");
        doTransaction(true, null);
    }

    /**
     * Opens the deposit screen after dismissing the sheet. A changed balance reaches the sheet
     * later through onResume or onMessageEvent.
     */
    private void onTopupClick(View view) {
        paymentDialog.dismiss();

        Affinity.launch(this, DepositActivity.class);
    }

    /**
     * Config callback used on the native top-up grid path; a null url falls back to the landing
     * URL from configSession.
     */
    private void onTopupConfigLoaded(int which, String url) {
        url = Var.toString(url, configSession.retrieveMap("prop:conf:url", "landing"));

        topupWebView.loadUrl(url);
    }

    /**
     * Posted 100 ms after onCreate, it replaces the toolbar's navigation listener with one that
     * goes through onBackPressed.
     */
    private void setupToolbarNavigation() {
        final GameActivity me = this;
        getToolbar().setNavigationOnClickListener(view -> me.onNavigationClick3(view));
    }

    /**
     * Hides all three input groups, then shows one group per field setting according to its tipe.
     * It sets each group's hint, label and input type, with the labels "User ID", "Kode" or
     * "Server" used when a title is empty. Two settings of the same tipe share one widget, so the
     * later setting's hint and label win. Settings whose tipe matches none of the three show
     * nothing.
     */
    private void setupInputFields(ArrayList<InputFieldSetting> isi) {
        findViewById(R.id.group_string).setVisibility(View.GONE);
        findViewById(R.id.group_dropdown).setVisibility(View.GONE);
        findViewById(R.id.group_number).setVisibility(View.GONE);

        for(InputFieldSetting i : isi){
            if(i.getTipe().equalsIgnoreCase("string")){
                stringInput.setHint(i.getPlaceholder());
                // Plain text input, unlike the number group; the message still sends whatever is
                // typed.
                stringInput.setInputType(InputType.TYPE_CLASS_TEXT);
                stringLabel.setText(i.getTitle().isEmpty() ? "User ID" : i.getTitle());

                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
            }
            else if(i.getTipe().equalsIgnoreCase("number")){
                numberInput.setHint(i.getPlaceholder());
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                numberLabel.setText(i.getTitle().isEmpty() ? "Kode" : i.getTitle());

                findViewById(R.id.group_number).setVisibility(View.VISIBLE);
            }
            else if(i.getTipe().equalsIgnoreCase("dropdown")){
                findViewById(R.id.group_dropdown).setVisibility(View.VISIBLE);
                dropdownLabel.setText(i.getTitle().isEmpty() ? "Server" : i.getTitle());

                JSONArray arrayServer;
                try {
                    // detail must be a JSON array of objects with name and value keys. If parsing
                    // fails, the dropdown group stays visible with its previous adapter.
                    arrayServer = new JSONArray(i.getDetail());

                    dropdownItems = new ArrayList<>();


                    for (int x = 0; x < arrayServer.length(); x++) {
                        JSONObject jsonObject = (JSONObject) arrayServer.get(x);
                        ServerOption serverOption = new ServerOption();

                        serverOption.setName(Var.toString(jsonObject.getString("name"), ""));
                        serverOption.setValue(Var.toString(jsonObject.getString("value"), ""));

                        // The ArrayAdapter displays each ServerOption through toString, which
                        // returns its name.
                        dropdownItems.add(serverOption);
                    }

                    dropdownAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dropdownItems);
                    dropdownSpinner.setAdapter(dropdownAdapter);

                    dropdownSpinner.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    getClassSimpleName();
                    Objects.requireNonNull(e.getMessage());
                }
            }
        }
    }

    /**
     * The group "topup" maps to "isi_ulang", and every other group maps to "game".
     */
    @Override
    public String getClassSimpleName() {
        return !(productGroup.equals("topup")) ? "game" : "isi_ulang";
    }

    /**
     * Unlike getClassSimpleName, the topup group keeps the name "topup" here.
     */
    @Override
    public String getPageGroupName() {
        return !(productGroup.equals("topup")) ? "game" : "topup";
    }

    @Override
    public String getSelectedProductCode() {
        // Code of the product from the latest tap or pick; throws if no product has been selected.
        return getSelectedProduk().getCode();
    }

    /**
     * Applies a voucher when resultCode is 12992. It first takes the previous voucher out of
     * discount, then stores the new amount and, if it is non-zero, adds that back. Example: price
     * 10,000, nominalUp 0, voucher 2,000 gives discount 2,000 and a total of 8,000; picking a
     * 3,000 voucher next makes discount 3,000 and the total 7,000. data, dialogView and both
     * string extras must be non-null.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        new StringBuilder().append("onActivityResult: ").append(resultCode);
        if (resultCode == 12992) {
            voucherDesc = data.getStringExtra("desc_voucher");
            voucherCode = data.getStringExtra("kode_voucher");
            discount = discount - voucherNominal;
            voucherNominal = data.getDoubleExtra("nominal_voucher", 0);

            // With both description and code empty only the applied-voucher row is hidden, and the
            // counter row keeps its state.
            if(voucherDesc.isEmpty() && voucherCode.isEmpty()){
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            }
            else{
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                // Hides the description and its divider for a voucher with a code but no
                // description.
                if(voucherDesc.isEmpty()){
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                }
                else{
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);
                    ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));
                }

                ((TextView) dialogView.findViewById(R.id.voucher_code)).setText(Compat.Html_fromHtml(getString(R.string.voucher_code_info, voucherCode)));
            }

            // A zero voucher amount leaves discount at its pre-voucher value and hides the voucher
            // layout.
            if(voucherNominal != 0){
                discount = discount + voucherNominal;
                // price is already the selling price shown as the total, so only the voucher comes
                // off it here.
                double priceTotal = price - voucherNominal;

                dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
                final String discountInfo = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString((int) discount, "0")));
                ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountInfo);
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(priceTotal, "")));
                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(priceTotal, "")));
            }
            else {
                dialogView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Logo and name views of one voucher grid cell, inflated from component_game_grid.
     */
    public static class VoucherGridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView                           logoImage;
        public final TextView                            nameText;

        public VoucherGridViewHolder(View itemView) {
            super(itemView);

            logoImage = itemView.findViewById(R.id.game_logo);
            nameText  = itemView.findViewById(R.id.game_name);
        }
    }

    /**
     * Same two views as VoucherGridViewHolder, used by TopupGridAdapter.
     */
    public static class TopupGridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView                           logoImage;
        public final TextView                            nameText;

        public TopupGridViewHolder(View itemView) {
            super(itemView);

            logoImage = itemView.findViewById(R.id.game_logo);
            nameText  = itemView.findViewById(R.id.game_name);
        }
    }

    /**
     * Single tap handler for all four adapters. Grid taps set currentProduk and open the input
     * screen with that provider's products. List taps check the visible inputs against
     * currentProduk's field settings and, if they pass, set selectedProduk and open the payment
     * sheet. Every tap first sets the "No Handphone" label and hint and raises the keyboard, so
     * branches that do not change them keep that wording.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity item, int position) {
        stringLabel.setText("No Handphone");

        stringInput.setHint(getString(R.string.pulsa_game_hint3));
        stringInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(stringInput, InputMethodManager.SHOW_IMPLICIT);

        if(adapter instanceof  VoucherProductAdapter){

            // With no field settings the string input needs at least one digit; text made only of
            // letters counts as empty.
            if(currentProduk.getInputFieldSettings().size()==0) {
                if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                    Affinity.info(this, false, "Mohon isikan nomor Handphone");
                } else {
                    Affinity.hideSoftKeyboard(this);

                    setSelectedProduk(item);
                    showPaymentDialog();
                }

                return;
            }

            // Each check runs only when its widget is shown and its type equals the setting's
            // tipe. A hidden or non-matching widget is skipped, so a provider whose input never
            // appears passes the checks.
            if(currentProduk.getInputFieldSettings().size()==1) {
                InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

                if ((dropdownSpinner.isShown()) && isi.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")) {
                    // String inputs are checked by their digits too: "abc" fails, while "abc1"
                    // passes.
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");

                        return;
                    }
                }
            }

            // Both settings are checked. There is one widget per tipe, so two settings of the same
            // tipe check the same widget twice.
            if(currentProduk.getInputFieldSettings().size()==2) {
                InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

                if ((dropdownSpinner.isShown()) && isi.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")) {
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");

                        return;
                    }
                }

                InputFieldSetting isi2 = currentProduk.getInputFieldSettings().get(1);

                if ((dropdownSpinner.isShown()) && isi2.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi2.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi2.getTipe().equalsIgnoreCase("string")) {
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");

                        return;
                    }
                }
            }

            // Reached only after every applicable check has passed.
            Affinity.hideSoftKeyboard(this);

            setSelectedProduk(item);
            showPaymentDialog();
        }
        else if(adapter instanceof VoucherGridAdapter){
            // Must be set here before any product tap, since the product branches read this
            // provider's field settings.
            currentProduk = item;

            AppSession appSession = new AppSession(this);
            String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");

            // A balance of "0" or no balance shows the insufficient banner; any other value,
            // however small, hides it.
            if (balance.equals("0") || balance.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            } else {
                balance_insufficient_container.setVisibility(View.GONE);
            }

            // With no field settings only the string group shows, and it serves as the phone or
            // user id field.
            if(currentProduk.getInputFieldSettings().size()==0){
                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
                findViewById(R.id.group_dropdown).setVisibility(View.GONE);
                findViewById(R.id.group_number).setVisibility(View.GONE);
            }
            else{
                setupInputFields(currentProduk.getInputFieldSettings());
            }

            findViewById(R.id.group_screen).setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.VISIBLE);
            topupWebView.setVisibility(View.GONE);
            getToolbar().setTitle(item.getName());
            // Looks up the list by the same entity instance that loadProductList stored.
            voucherAdapter.updateList(voucherProductMap.get(item));
            voucherList.setVisibility(View.VISIBLE);
            stringInput.setHint(getString(R.string.pulsa_game_hint3));
        }
        else if(adapter instanceof ProductAdapter) {
            // Handles taps in the top-up product list (topupList uses ProductAdapter). The checks
            // match the voucher branch, but for providers with settings the string field is
            // relabelled "ID Pengguna" with the hint pulsa_game_hint1.
            if(currentProduk.getInputFieldSettings().size()==0) {
                if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                    Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                } else {
                    Affinity.hideSoftKeyboard(this);

                    setSelectedProduk(item);
                    showPaymentDialog();
                }
                return;
            }

            if(currentProduk.getInputFieldSettings().size()==1) {
                stringLabel.setText("ID Pengguna");
                stringInput.setHint(getString(R.string.pulsa_game_hint1));

                InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

                if ((dropdownSpinner.isShown()) && isi.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")) {
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan ID Pengguna/User ID");

                        return;
                    }
                }
            }

            if(currentProduk.getInputFieldSettings().size()==2) {
                InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

                stringLabel.setText("ID Pengguna");
                stringInput.setHint(getString(R.string.pulsa_game_hint1));

                if ((dropdownSpinner.isShown()) && isi.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")) {
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan ID Pengguna/User ID");
                        // Relabels the field again on this failure path, so the message shown and
                        // the label agree.
                        stringLabel.setText("ID Pengguna");
                        stringInput.setHint(getString(R.string.pulsa_game_hint1));

                        return;
                    }
                }

                InputFieldSetting isi2 = currentProduk.getInputFieldSettings().get(1);

                if ((dropdownSpinner.isShown()) && isi2.getTipe().equalsIgnoreCase("dropdown")) {
                    if (dropdownSpinner.isShown() && selectedOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((numberInput.isShown()) && isi2.getTipe().equalsIgnoreCase("number")) {
                    if (numberInput.isShown() && numberInput.getText().toString().isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");

                        return;
                    }
                }

                if ((stringInput.isShown()) && isi2.getTipe().equalsIgnoreCase("string")) {
                    if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");

                        return;
                    }
                }
            }


            Affinity.hideSoftKeyboard(this);

            setSelectedProduk(item);
            showPaymentDialog();
        }
        else if(adapter instanceof TopupGridAdapter){
            currentProduk = item;

            AppSession appSession = new AppSession(this);
            // A missing balance defaults to "0" here and shows the banner, just as "" does in the
            // voucher grid branch.
            String balance = Var.toString(appSession.retrieve("prop:app:balance"), "0");

            if (balance.equals("0") || balance.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            } else {
                balance_insufficient_container.setVisibility(View.GONE);
            }

            if(currentProduk.getInputFieldSettings().size()==0) {
                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
                findViewById(R.id.group_dropdown).setVisibility(View.GONE);
                findViewById(R.id.group_number).setVisibility(View.GONE);
            }
            else{
                setupInputFields(currentProduk.getInputFieldSettings());
            }

            findViewById(R.id.group_screen).setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.VISIBLE);
            topupWebView.setVisibility(View.GONE);
            getToolbar().setTitle(item.getName());
            // topupList's adapter is a ProductAdapter, so taps on these rows reach the
            // ProductAdapter branch above.
            topupAdapter.updateList(topupProductMap.get(item));
            topupList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void onAttachedToWindow() {
        // Set before super so that binds triggered during attach already load logos.
        attached = true;
        super.onAttachedToWindow();
    }

    /**
     * On the input screen, back returns to the provider grid rather than leaving. It clears all
     * three inputs and the server choice, turns the spinner hint back on, hides both product lists
     * and restores the tab title. currentProduk stays set until the next grid tap replaces it.
     * Outside the input screen the parent class handles back.
     */
    @Override
    public void onBackPressed() {

        if (findViewById(R.id.input_screen).isShown()) {
            Affinity.hideSoftKeyboard(this);
            getToolbar().setTitle(isTopupMode ? "Top Up" : "Voucher Game");
            stringInput.setText("");
            numberInput.setText("");
            selectedOption = null;
            // Clears the spinner's text field so the previous server name is not shown the next
            // time.
            Objects.requireNonNull(dropdownSpinner.getEditText()).setText("");
            dropdownSpinner.setHintEnabled(true);
            voucherList.setVisibility(View.GONE);
            topupList.setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.GONE);
            findViewById(R.id.group_screen).setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rebuilds the chosen tab's content every time the toggle changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.topup_toggle) {
            group.check(checkedId);
            showTopupTab();
        } else if (checkedId == R.id.voucher_toggle) {
            group.check(checkedId);
            showVoucherTab();
        }
    }

    @Override
    public void onClick(View v) {
        // Print downloads the receipt for the last transactionRef; the import icon and every other
        // view go to the parent handler.
        if (v.getId() == R.id.btn_print) {
            Affinity.download_struk(this, transactionRef);
        } else if (v.getId() == (R.id.transaction_import_idpel)) {
            super.onClick(findViewById(R.id.transaction_import_idpel));
        } else {
            super.onClick(v);
        }
    }

    /**
     * The order of steps matters. productGroup is read from the intent before loadProductList
     * sends it, and topupWebView is found and configured before ApiConfig.fetchConfig, whose
     * callback loads a URL into it. The two product lists and their adapters are set up after the
     * request starts, and adapterResult uses them only after the user taps a provider.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().getExtras() != null) {
            productGroup = getIntent().getExtras().getString(KEY_GROUP_PRODUCT, GROUP_PRODUCT_GAME);
        }

        // Inherited banner, hidden until a grid tap checks the balance.
        balance_insufficient_container.setVisibility(View.GONE);

        stringInput = findViewById(R.id.input_id_pel_string);
        final GameActivity me = this;
        // Registers autocomplete on the string input under the "GAME" key; show and hide changes
        // reach onAutoCompleteChanged.
        WidgetHelper.setAutoComplete(stringInput, this, appSession, "GAME", 3, (actionId, status) -> me.onAutoCompleteChanged(actionId, status));

        numberInput = findViewById(R.id.input_id_pel_number);

        // Starts with an empty adapter; setupInputFields replaces it when a dropdown setting is
        // shown.
        dropdownItems = new ArrayList<>();
        dropdownAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, dropdownItems);

        dropdownSpinner = findViewById(R.id.input_id_pel_dropdown);
        dropdownSpinner.setAdapter(dropdownAdapter);
        dropdownSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View paramView, int position, long id) {

                // Stores the chosen ServerOption; its value, not the displayed name, goes into
                // customerId and the message.
                selectedOption = (ServerOption) view.getSelectedItem();
                getClassSimpleName();
                new StringBuilder().append(selectedOption.getName()).append("-").append(selectedOption.getValue());
                // Hides the hint once a server is picked; onBackPressed turns it back on.
                dropdownSpinner.setHintEnabled(false);
            }

            @Override
            public void onNothingSelected(MaterialSpinner parentView) {
            }
        });

        findViewById(R.id.btn_print).setOnClickListener(this);
        findViewById(R.id.btn_payment).setOnClickListener(this);
        final ImageView importIdPel = findViewById(R.id.transaction_import_idpel);
        importIdPel.setOnClickListener(this);

        toggleGroup = findViewById(R.id.toggle_game);
        toggleGroup.setOnCheckedChangeListener(this);

        stringLabel = findViewById(R.id.label_id_pel_string);
        dropdownLabel = findViewById(R.id.label_id_pel_dropdown);
        numberLabel = findViewById(R.id.label_id_pel_number);

        topupWebView = findViewById(R.id.wv_topup);
        topupWebView.setWebChromeClient(new WebChromeClient());
        // Enables JavaScript, DOM storage, databases and script-opened windows for the remote
        // top-up page. Initial scale 1 with a wide viewport and overview mode zooms the page out
        // to fit its width.
        topupWebView.getSettings().setJavaScriptEnabled(true);
        topupWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        topupWebView.getSettings().setCacheMode (WebSettings.LOAD_DEFAULT);
        topupWebView.setInitialScale(1);
        topupWebView.getSettings().setLoadWithOverviewMode(true);
        topupWebView.getSettings().setUseWideViewPort(true);
        topupWebView.getSettings().setDatabaseEnabled(true);
        topupWebView.getSettings().setDomStorageEnabled(true);
        topupWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        topupWebView.getSettings().setSupportZoom(true);
        topupWebView.getSettings().setBuiltInZoomControls(true);
        topupWebView.getSettings().setGeolocationEnabled(true);
        topupWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Leaves certificate errors to WebViewClient's default handling.
                super.onReceivedSslError(view, handler, error);
            }
        });

        // Compared with the config's allowed list when the top-up tab opens.
        merchantId = appSession.retrieve("prop:app:merchantid");
        // Its callback, onConfigLoaded, fills allowedMerchants and allViewWeb and loads the
        // WebView URL.
        ApiConfig.fetchConfig(this, R.xml.sc_webview_topup_game, "sc_webview_topup_game", (which, url) -> me.onConfigLoaded(which, url));

        carouselUser = findViewById(R.id.game_carousel_user);
        carouselProductName = findViewById(R.id.game_carousel_nama_produk);
        carouselLogo = findViewById(R.id.game_carousel_logo);

        loadProductList();

        title = getTitle().toString();

        promoVoucherList = findViewById(R.id.rv_ubp_promo_voucher);
        // Promo voucher list whose selection handler does nothing; the list starts hidden.
        promoVoucherAdapter = new UBPPromoVoucherAdapter(new AdapterInvoker() {
            private void onVoucherSelected(BaseAdapter adapter, VoucherEntity item, int position) {
            }

            @Override
            public void adapterResult(BaseAdapter adapter, Object item, int position) {
                this.onVoucherSelected(adapter, (VoucherEntity) item, position);
            }

            @Override
            public Activity getInvokerActivity() {
                return GameActivity.this;
            }
        });

        LinearLayoutManager promoVoucherListManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        promoVoucherList.setLayoutManager(promoVoucherListManager);
        promoVoucherList.setItemAnimator(new DefaultItemAnimator());
        promoVoucherList.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);
        promoVoucherList.setVisibility(View.GONE);

        topupList = findViewById(R.id.rv_game_topup);
        topupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // topupList uses ProductAdapter, so its taps reach adapterResult's ProductAdapter branch.
        topupAdapter = new GameActivity.ProductAdapter(this);
        topupList.setAdapter(topupAdapter);
        topupList.setNestedScrollingEnabled(false);
        topupAdapter.setLoadingState(false);

        voucherList = findViewById(R.id.rv_game_voucher);
        voucherList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // voucherList uses VoucherProductAdapter, so its taps reach the voucher product branch.
        voucherAdapter = new GameActivity.VoucherProductAdapter(this);
        voucherList.setAdapter(voucherAdapter);
        voucherList.setNestedScrollingEnabled(false);
        voucherAdapter.setLoadingState(false);

        new Handler().postDelayed(() -> me.setupToolbarNavigation(), 100);

        // Override customTitle if any
        Bundle bd = getIntent().getExtras();
        String judul = null;
        if (bd != null) {
            // The extra is read under the key "tittle" exactly as spelled; when present, it
            // replaces the action bar title.
            judul = bd.getString("tittle");
        }
        if (getToolbar() != null && judul != null) {
            Objects.requireNonNull(getSupportActionBar()).setTitle(judul);
        }

        stringInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Switches the text style between the empty and non-empty states after every edit.
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    applyFormBoldStyle();
                } else if (s.length() > 0) {
                    applyInputNominalStyle();
                }
            }
        });

    }

    @Override
    public void onCrossSellProduct(ProdukListEntity item) {
        final HashMap map = Var.toHashMap(item.getAria_data());
        final ProdukListEntity product = new ProdukListEntity(item);
        product.setPrice(Var.toDouble(map.get("harga_jual"), 0d));
        product.setNominalUp(Locales.money(Var.toDouble(map.get("nominalUp"), 0d)));
        product.setDrawable_url(Var.toString(map.get("image"),""));

        setSelectedProduk(product);
        showPaymentDialog();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @Override
    public void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * EventBus delivers this on the main thread. Event type 1 carries a balance, which is stored
     * in the session and shown on the sheet if one has been built.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage busMessage) {
        if (busMessage.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(busMessage.getBalance(), "0"));
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity item) {
        final String idPel = item.getCode();
        // Subscriber-id and contact picks tag the string input with the item's code and make the
        // item the selected product.
        if ((requestCode == SUBSCRIBER_ID_REQUEST_CODE) || (requestCode == PICK_CONTACT_REQUEST_CODE)) {
            WidgetHelper.setProductIdTag(stringInput, idPel, idPel);
            setSelectedProduk(item);
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with registration in onStart and onResume. Their isRegistered checks stop a second
        // registration when both run.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Refreshes the sheet's balance from the session, since it can change while the activity
        // is paused.
        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * On an OK response, records reff_id as transactionRef. If the response has a non-empty struk
     * map, it shows a StrukFragment receipt and clears the voucher code and nominal. Otherwise it
     * shows the struk text inline with a print button. The wrapped response is returned in both
     * cases.
     */
    @Override
    public MPMessage onTransactionDone(boolean success, BaseMessage responseMsg) {
        PulsaPaketanGameMessage response = new PulsaPaketanGameMessage(responseMsg);
        if (response.isOK()) {
            transactionRef = Var.toString(response.getIncludes().get("reff_id"), "");

            String transactionInvoice = response.getStruks();

            if (response.getStrukMap() != null && response.getStrukMap().size() > 0) {
                final double nominal = Var.toDouble(response.getValueFromIncludes("amount"), 0d);
                final double admin = Var.toDouble(response.getValueFromIncludes("admin"), 0d);
                final double cashback = Var.toDouble(response.getValueFromIncludes("cashback"), 0d);
                final String product = Var.toString(response.getBillerInfo("productName"), "");
                final String token = Var.toString(response.getBillerInfo("sn"), "");

                final Bundle bundle = new Bundle();
                // The bundle total is amount plus admin, e.g. 10,000 + 500 = 10,500; discount is
                // the sheet's discount, including any applied voucher.
                bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", transactionInvoice, transactionRef, nominal + admin, discount, nominal_voucher.doubleValue(), cashback));

                if (response.getStrukMap() != null && response.getStrukMap().size() > 0) {
                    bundle.putSerializable("key:struk:map", response.getStrukMap());
                }

                // Uses price as the total whenever totalNominal is not positive.
                if (totalNominal > 0) {
                    bundle.putDouble("key:nominal:total", totalNominal);
                } else {
                    bundle.putDouble("key:nominal:total", price);
                }

                if (!token.isEmpty()) {
                    bundle.putString("key:token", token);
                }

                bundle.putDouble("key:balance", Var.toDouble(response.getValueFromIncludes("balance"), 0d));
                bundle.putDouble("key:subtotal", nominal);
                bundle.putDouble("key:admin", admin);
                bundle.putDouble("key:discount", discount);
                bundle.putString("key:product:name", productName);
                bundle.putString("key:transaction:label", "TOTAL BAYAR");
                bundle.putString("key:cashback", Var.toString(response.getValueFromIncludes("cashback"), ""));
                bundle.putString("key:date", response.getTransmission_datetime());
                bundle.putString("key:customer:id", response.getValueFromIncludes("customer_id_1"));
                bundle.putString("key:status", "SUKSES");
                bundle.putString("key:is:pulsa", "1");
                bundle.putString("key:serial:number", response.getValueFromAdditional_data(4));
                final StrukFragment strukFragment = new StrukFragment();
                // Receipt text has every "*" replaced by a newline before display.
                strukFragment.setArguments(strukFragment.setupDefaultBundle(product, response.getValueFromIncludes("reff_id"), response.getStruks().replace("*", "\n"), response.getDiscountInfo(), 1, response.getValueFromAdditional_data(0), response.getValueFromAdditional_data(1), response.getValueFromIncludes("product_code"), isPulsaPage()));
                strukFragment.show(getSupportFragmentManager(), "CetakUlang");
                // Clears the voucher state so the next transaction starts without a voucher.
                setKode_voucher("");
                nominal_voucher = 0.0;
            } else {
                ((InvoiceTextView) findViewById(R.id.transaction_payment_invoice)).setVisibility(View.VISIBLE);
                ((InvoiceTextView) findViewById(R.id.transaction_payment_invoice)).setInvoice(response.getStruks());
                findViewById(R.id.rv_game_voucher).setVisibility(View.GONE);
                findViewById(R.id.btn_print).setVisibility(View.VISIBLE);
            }
        }

        return response;
    }

    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment fragment, int requestCode, ProdukListEntity item) {
        // History picks tag the string input with the item's IdPel1.
        final String usr = item.getIdPel1();
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, usr, usr);
            setSelectedProduk(item);
        }
    }

    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity item) {
        // Same handling as onOptionChoosen, and it also dismisses the dialog inherited from the
        // parent class.
        final String idPel = item.getCode();
        if ((requestCode == SUBSCRIBER_ID_REQUEST_CODE) || (requestCode == PICK_CONTACT_REQUEST_CODE)) {
            WidgetHelper.setProductIdTag(stringInput, idPel, idPel);
            setSelectedProduk(item);
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity item) {
        // Uses the item's code as the tag and dismisses the dialog inherited from the parent
        // class.
        final String usr = item.getCode();
        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, usr, usr);
            setSelectedProduk(item);
            dialog.dismiss();
        }
    }

    /**
     * Hides the WebView and the balance banner and restores the FAB. With forInput it also hides
     * the inline invoice and removes the product tag from the string input.
     */
    @Override
    public void resetForm(boolean forInput) {
        topupWebView.setVisibility(View.GONE);
        balance_insufficient_container.setVisibility(View.GONE);

        if (forInput) {
            findViewById(R.id.transaction_payment_invoice).setVisibility(View.GONE);
            WidgetHelper.removeProductIdTag(stringInput);
        }

        swapFab(true);
    }

    /**
     * Shows the top-up tab. If all_view_web is on or the merchant is in allowedMerchants, only the
     * WebView shows, with the URL onConfigLoaded loaded. Otherwise it builds a fresh four-column
     * TopupGridAdapter over topupProducts and shows that grid, fetches a second config whose URL
     * onTopupConfigLoaded loads, and sets the not-found layout from the item count.
     */
    private void showTopupTab() {
        getToolbar().setTitle("Top Up");
        isTopupMode = true;

        ((RadioButton) findViewById(R.id.voucher_toggle)).setTextColor(getResources().getColor(R.color.colorDisable));
        ((RadioButton) findViewById(R.id.topup_toggle)).setTextColor(getResources().getColor(R.color.White));
        findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.GONE);

        // On the WebView paths, the top-up grid and the not-found layout keep their current
        // visibility.
        if (allViewWeb) {
            topupWebView.setVisibility(View.VISIBLE);
        } else {
            if (isMerchantAllowed()) {
                topupWebView.setVisibility(View.VISIBLE);
            } else {
                topupWebView.setVisibility(View.GONE);

                final RecyclerView topupGrid = findViewById(R.id.rv_group_product_game_topup);
                topupGrid.setLayoutManager(new GridLayoutManager(this, 4));
                final BaseAdapter topupGridAdapter = new TopupGridAdapter(this);
                topupGridAdapter.updateList(topupProducts);
                topupGrid.setAdapter(topupGridAdapter);

                findViewById(R.id.toggle_game).setVisibility(View.VISIBLE);
                findViewById(R.id.rv_group_product_game_topup).setVisibility(View.VISIBLE);
                findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.GONE);

                final GameActivity me = this;
                ApiConfig.fetchConfig(this, R.xml.bb_webview_topup_game, "bb_webview_topup_game", (which, url) -> me.onTopupConfigLoaded(which, url));

                if (topupGridAdapter.getOrganicItemCount() < 1) {
                    findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_game;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public void onTransactionPrepare(boolean addToPost) {
    }

    /**
     * Stores the copied code in the inherited kodeVoucher field.
     */
    @Override
    public void onCopyVoucherCode(int position, String kodeVoucher) {
        this.kodeVoucher = kodeVoucher;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:game";
    }

    /**
     * Builds the payment message for selectedProduk's code with the stored PIN and token, using ""
     * for null, and puts device log data at slot 109. Customer inputs are then written according
     * to currentProduk's field settings. Finally it adds productName, the discount cut to an int,
     * and the voucher code as jenis_struk.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean prepare) {
        // Digits only, as in showPaymentDialog: "ID 12-34" gives "1234".
        final String inputId = stringInput.getText().toString().replaceAll("[^\\d]", "");
        final MPMessage message = new PulsaPaketanGameMessage(appSession.retrieve("prop:app:merchantid"), Var.toString(getPin(), ""), Var.toString(getToken(), ""), getSelectedProduk().getCode());
        Device.getAddressLocation(this);

        message.setAdditional_dataValue(109, Device.getLogDevice(this));

        // With no settings the digit-only input goes to additional data slot 0 and to
        // customer_id_1.
        if(currentProduk.getInputFieldSettings().size()==0) {
            message.setAdditional_dataValue(0, inputId);
            message.setIncludesValue("customer_id_1", inputId);
            customerId = inputId;
        }

        if(currentProduk.getInputFieldSettings().size()==1) {

            InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

            String ser     = "";
            String num     = "";
            String id_cus  = "";

            String wh_ser = "";
            String wh_num = "";
            String wh_stg = "";

            // These defaults never reach the message: an input is written only when it matched,
            // and a match replaces its index with the setting's getBillInfo value.
            int index_ser = 1;
            int index_num = 1;
            int index_stg = 1;

            if((dropdownSpinner.isShown()) && selectedOption != null && isi.getTipe().equalsIgnoreCase("dropdown")){
                index_ser = isi.getBillInfo();
                wh_ser = isi.getIncludeMessage();
                ser = selectedOption.getValue();
            }
            if((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")){
                index_num = isi.getBillInfo();
                wh_num  = isi.getIncludeMessage();
                num  = numberInput.getEditableText().toString();
            }
            if((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")){
                index_stg = isi.getBillInfo();
                wh_stg  = isi.getIncludeMessage();
                // Sent as typed; only the no-settings case filters the string input to digits.
                id_cus  = stringInput.getEditableText().toString();
            }

            // Same precedence as showPaymentDialog: dropdown over number over string.
            customerId = id_cus;

            // A single setting has one tipe, so at most one of these three writes happens.
            if (id_cus.length() > 0) {
                message.setAdditional_dataValue(index_stg, id_cus);
                message.setIncludesValue(wh_stg, id_cus);
                customerId = id_cus;
            }
            if (num.length() > 0) {
                message.setAdditional_dataValue(index_num, num);
                message.setIncludesValue(wh_num, num);
                customerId = num;
            }
            if (ser.length()>0) {
                message.setAdditional_dataValue(index_ser, ser);
                message.setIncludesValue(wh_ser, ser);
                customerId = ser;
            }
        }

        if(currentProduk.getInputFieldSettings().size()==2) {

            InputFieldSetting isi = currentProduk.getInputFieldSettings().get(0);

            String ser = "";
            String num = "";
            String id_cus = "";

            String wh_ser = "";
            String wh_num = "";
            String wh_stg = "";

            int index_ser = 1;
            int index_num = 1;
            int index_stg = 1;

            if((dropdownSpinner.isShown()) && selectedOption != null && isi.getTipe().equalsIgnoreCase("dropdown")){
                index_ser = isi.getBillInfo();
                wh_ser = isi.getIncludeMessage();
                ser = selectedOption.getValue();
            }
            if((numberInput.isShown()) && isi.getTipe().equalsIgnoreCase("number")){
                index_num = isi.getBillInfo();
                wh_num  = isi.getIncludeMessage();
                num  = numberInput.getEditableText().toString();
            }
            if((stringInput.isShown()) && isi.getTipe().equalsIgnoreCase("string")){
                index_stg = isi.getBillInfo();
                wh_stg  = isi.getIncludeMessage();
                id_cus  = stringInput.getEditableText().toString();
            }

            customerId = id_cus;

            if (id_cus.length() > 0) {
                message.setAdditional_dataValue(index_stg, id_cus);
                message.setIncludesValue(wh_stg, id_cus);
                customerId = id_cus;
            }
            if (num.length() > 0) {
                message.setAdditional_dataValue(index_num, num);
                message.setIncludesValue(wh_num, num);
                customerId = num;
            }
            if (ser.length()>0) {
                message.setAdditional_dataValue(index_ser, ser);
                message.setIncludesValue(wh_ser, ser);
                customerId = ser;
            }

            InputFieldSetting isi2 = currentProduk.getInputFieldSettings().get(1);

            String ser2 = "";
            String num2 = "";
            String id_cus2 = "";

            String wh_ser2 = "";
            String wh_num2 = "";
            String wh_stg2 = "";

            // Second-setting defaults; a match replaces them with the second setting's getBillInfo
            // value.
            int index_ser2 = 2;
            int index_num2 = 2;
            int index_stg2 = 2;

            // The second setting reuses the same widgets; when both settings share a tipe, the
            // same value is written to both slots. customerId keeps the value from the first
            // setting.
            if((dropdownSpinner.isShown()) && selectedOption != null && isi2.getTipe().equalsIgnoreCase("dropdown")){
                index_ser2 = isi2.getBillInfo();
                wh_ser2 = isi2.getIncludeMessage();
                ser2 = selectedOption.getValue();
            }
            if((numberInput.isShown()) && isi2.getTipe().equalsIgnoreCase("number")){
                index_num2 = isi2.getBillInfo();
                wh_num2  = isi2.getIncludeMessage();
                num2  = numberInput.getEditableText().toString();
            }
            if((stringInput.isShown()) && isi2.getTipe().equalsIgnoreCase("string")){
                index_stg2 = isi2.getBillInfo();
                wh_stg2  = isi2.getIncludeMessage();
                id_cus2  = stringInput.getEditableText().toString();
            }

            if (id_cus2.length() > 0) {
                message.setAdditional_dataValue(index_stg2, id_cus2);
                message.setIncludesValue(wh_stg2, id_cus2);
            }
            if (num2.length() > 0) {
                message.setAdditional_dataValue(index_num2, num2);
                message.setIncludesValue(wh_num2, num2);
            }
            if (ser2.length() > 0) {
                message.setAdditional_dataValue(index_ser2, ser2);
                message.setIncludesValue(wh_ser2, ser2);
            }
        }

        message.setIncludesValue("productName", productName);
        // (int) drops fractions: a discount of 1500.9 is sent as "1500".
        message.setIncludesValue("discount", Var.toString((int)discount, ""));
        // Sends the inherited voucher code whenever it is non-null; after a receipt,
        // onTransactionDone sets it to "", which is still sent.
        if (getKode_voucher() != null) {
            message.setIncludesValue("jenis_struk", getKode_voucher());
        }

        return message;

    }


    /**
     * Token sent with the message; "" on the PIN path.
     */
    public String getToken(){
        return dummyValue4;
    }

    public void setToken(String token) {
        dummyValue4 = token;
    }

    /**
     * PIN sent with the message; "" when PIN payment is off.
     */
    public String getPin(){
        return dummyValue3;
    }

    public void setPin(String pin) {
        dummyValue3 = pin;
    }

    /**
     * Static list adapter for top-up products; it reaches the activity only through the invoker.
     * Rows with is_gangguan "1" get a notice as their click action instead of being selectable.
     */
    public static class ProductAdapter extends BaseAdapter {
        /**
         * The padding dimension converted from pixels to dp and applied as the row's bottom
         * margin; for example, 24 px at density 3.0 gives 8.
         */
        private final   int     bottomMargin = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public ProductAdapter(AdapterInvoker invokerActivity) {
            super(invokerActivity);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invokerActivity) {
            return true;
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_product_game;
        }

        @Override
        public ProductViewHolder getViewHolder(View view, int viewType) {
            return new ProductViewHolder(view);
        }

        private void onItemClick(ProdukListEntity item, int position, View view) {
            invoker.adapterResult(this, item, position);
        }

        private void onDisruptedClick(View view) {
            Affinity.info(invoker.getInvokerActivity(), false, "Maaf untuk saat ini produk sedang gangguan");
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int position) {
            bindProduct((ProductViewHolder) viewHolder, position);
        }

        public void bindProduct(ProductViewHolder holder, int position) {
            ProdukListEntity item = (ProdukListEntity) getItem(position);

            holder.denomText.setVisibility(View.GONE);

            holder.nameText.setText(item.getName());

            // hargaAwal is price plus nominalUp: a price of 9,000 with nominalUp "1000" shows
            // 9,000 and a struck-through 10,000.
            int potongan = Var.toInt(item.getNominalUp(), 0);
            int hargaAwal = item.getPrice().intValue() + potongan;

            // intValue truncates, so 9,999.99 shows as 9,999.
            holder.priceText.setText(Locales.moneyNoFraction(Var.toString(item.getPrice().intValue(), "")));

            String desc = Var.toString(item.getDescription(), "");

            // The cashback label and the original price show only when nominalUp parses above 0.
            if (Var.toDouble(item.getNominalUp(), 0d) <= 0) {
                holder.cashbackText.setVisibility(View.GONE);
                holder.originalPriceText.setVisibility(View.GONE);
            } else {
                holder.cashbackText.setVisibility(View.VISIBLE);
                holder.cashbackText.setText(Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(item.getNominalUp(), "")))));
                holder.originalPriceText.setVisibility(View.VISIBLE);
                holder.originalPriceText.setText(Locales.moneyNoFraction(Var.toString(hargaAwal, "")));
                // Adds strike-through on top of the existing paint flags.
                holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceText.setAlpha(0.3f);
            }

            if(desc.isEmpty() && desc.equals("")){
                holder.descText.setVisibility(View.GONE);
            }
            else{
                holder.descText.setVisibility(View.VISIBLE);
                holder.descText.setText(desc);
            }

            final ProductAdapter me = this;
            holder.itemView.setOnClickListener(view -> me.onItemClick(item, position, view));

            RecyclerView.LayoutParams layoutParams   = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, bottomMargin);
            holder.itemView.setLayoutParams(layoutParams);

            // Replaces the click listener set above, so a row flagged "1" shows the notice and
            // never reaches adapterResult.
            if("1".equals(item.getIs_gangguan())){
                holder.disruptionText.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> me.onDisruptedClick(view));
            }
            else{
                holder.disruptionText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
            }

            // An empty URL loads the bundled default game icon instead; the URL must be non-null.
            if(item.getDrawable_url().isEmpty()){
                Glide.with(invoker.getInvokerActivity())
                        .load(R.drawable.bb_ubp_game_default)
                        .apply((new RequestOptions())
                                .placeholder(R.drawable.bb_splash_hexagon)
                                .error((R.drawable.bb_splash_hexagon))
                        )
                        .into(holder.iconImage);
            }
            else{
                Glide.with(invoker.getInvokerActivity())
                        .load(item.getDrawable_url())
                        .apply((new RequestOptions())
                                .placeholder(R.drawable.bb_splash_hexagon)
                                .error((R.drawable.bb_splash_hexagon))
                        )
                        .into(holder.iconImage);
            }

        }

    }

    /**
     * Binds rows exactly as ProductAdapter does; because it is a separate type, adapterResult's
     * instanceof checks send its taps to the voucher product branch.
     */
    public static class VoucherProductAdapter extends BaseAdapter {
        /**
         * Same pixel-to-dp margin as ProductAdapter.
         */
        private final   int bottomMargin   = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public VoucherProductAdapter(AdapterInvoker invokerActivity) {
            super(invokerActivity);
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invokerActivity) {
            return true;
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_product_game;
        }

        @Override
        public VoucherProductViewHolder getViewHolder(View view, int viewType) {
            return new VoucherProductViewHolder(view);
        }

        private void onItemClick(ProdukListEntity item, int position, View view) {
            invoker.adapterResult(this, item, position);
        }

        private void onDisruptedClick(View view) {
            Affinity.info(invoker.getInvokerActivity(), false, "Maaf untuk saat ini produk sedang gangguan");
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder viewHolder, int position) {
            bindProduct((VoucherProductViewHolder) viewHolder, position);
        }

        public void bindProduct(VoucherProductViewHolder holder, int position) {
            ProdukListEntity item = (ProdukListEntity) getItem(position);

            holder.denomText.setVisibility(View.GONE);

            holder.nameText.setText(item.getName());

            int potongan = Var.toInt(item.getNominalUp(), 0);
            int hargaAwal = item.getPrice().intValue() + potongan;

            holder.priceText.setText(Locales.moneyNoFraction(Var.toString(item.getPrice().intValue(), "")));

            String desc = Var.toString(item.getDescription(), "");

            if (Var.toDouble(item.getNominalUp(), 0d) <= 0) {
                holder.cashbackText.setVisibility(View.GONE);
                holder.originalPriceText.setVisibility(View.GONE);
            } else {
                holder.cashbackText.setVisibility(View.VISIBLE);
                holder.cashbackText.setText(Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(item.getNominalUp(), "")))));
                holder.originalPriceText.setVisibility(View.VISIBLE);
                holder.originalPriceText.setText(Locales.moneyNoFraction(Var.toString(hargaAwal, "")));
                holder.originalPriceText.setPaintFlags(holder.originalPriceText.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceText.setAlpha(0.3f);
            }

            if(desc.isEmpty() && desc.equals("")){
                holder.descText.setVisibility(View.GONE);
            }
            else{
                holder.descText.setVisibility(View.VISIBLE);
                holder.descText.setText(desc);
            }

            final VoucherProductAdapter me = this;
            holder.itemView.setOnClickListener(view -> me.onItemClick(item, position, view));

            RecyclerView.LayoutParams layoutParams   = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, bottomMargin);
            holder.itemView.setLayoutParams(layoutParams);

            // Replaces the click listener set above, so a row flagged "1" cannot be selected.
            if("1".equals(item.getIs_gangguan())){
                holder.disruptionText.setVisibility(View.VISIBLE);
                holder.priceText.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(view -> me.onDisruptedClick(view));
            }
            else{
                holder.disruptionText.setVisibility(View.GONE);
                holder.priceText.setVisibility(View.VISIBLE);
            }

            if(item.getDrawable_url().isEmpty()){
                Glide.with(invoker.getInvokerActivity())
                        .load(R.drawable.bb_ubp_game_default)
                        .apply((new RequestOptions())
                                .placeholder(R.drawable.bb_splash_hexagon)
                                .error((R.drawable.bb_splash_hexagon))
                        )
                        .into(holder.iconImage);
            }
            else{
                Glide.with(invoker.getInvokerActivity())
                        .load(item.getDrawable_url())
                        .apply((new RequestOptions())
                                .placeholder(R.drawable.bb_splash_hexagon)
                                .error((R.drawable.bb_splash_hexagon))
                        )
                        .into(holder.iconImage);
            }

        }

    }

    /**
     * Views of one component_product_game row; the adapters always hide denomText.
     */
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView                            nameText;
        public final TextView                            cashbackText;
        public final TextView                            priceText;
        public final TextView                            denomText;
        public final TextView                            disruptionText;
        public final TextView                            descText;
        public final TextView                            originalPriceText;
        public final AppCompatImageView                  iconImage;

        public ProductViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.pulsa_nama_produk);
            cashbackText = itemView.findViewById(R.id.pulsa_cashback_produk);
            priceText = itemView.findViewById(R.id.pulsa_harga_produk);
            denomText = itemView.findViewById(R.id.pulsa_denom);
            disruptionText = itemView.findViewById(R.id.btn_is_gangguan);
            descText = itemView.findViewById(R.id.pulsa_desc_produk);
            originalPriceText = itemView.findViewById(R.id.pulsa_harga_awal_produk);
            iconImage = itemView.findViewById(R.id.pulsa_icon_produk);
        }
    }

    /**
     * Same views as ProductViewHolder, used by VoucherProductAdapter.
     */
    public static class VoucherProductViewHolder extends RecyclerView.ViewHolder {
        public final TextView                            nameText;
        public final TextView                            cashbackText;
        public final TextView                            priceText;
        public final TextView                            denomText;
        public final TextView                            disruptionText;
        public final TextView                            descText;
        public final TextView                            originalPriceText;
        public final AppCompatImageView                  iconImage;

        public VoucherProductViewHolder(View itemView) {
            super(itemView);

            nameText = itemView.findViewById(R.id.pulsa_nama_produk);
            cashbackText = itemView.findViewById(R.id.pulsa_cashback_produk);
            priceText = itemView.findViewById(R.id.pulsa_harga_produk);
            denomText = itemView.findViewById(R.id.pulsa_denom);
            disruptionText = itemView.findViewById(R.id.btn_is_gangguan);
            descText = itemView.findViewById(R.id.pulsa_desc_produk);
            originalPriceText = itemView.findViewById(R.id.pulsa_harga_awal_produk);
            iconImage = itemView.findViewById(R.id.pulsa_icon_produk);
        }
    }


    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public String getProductName() {
        // Name of the product last opened in the payment sheet; null before the first opening.
        return productName;
    }

    @Override
    public int getMainProductLogoResId() {
        // Also serves as each provider's fallback logo in loadProductList.
        return R.drawable.bb_ubp_game_default;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    /**
     * One dropdown entry parsed from a field setting's detail JSON. toString returns the name for
     * ArrayAdapter to display, while getValue is the value sent in the message.
     */
    public static class ServerOption {
        private String name;
        private String value;

        public ServerOption() {
        }

        @Override
        public String toString() {
            return name;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Returns the product picked last; null until a product tap, picker or cross-sell sets it.
     */
    public ProdukListEntity getSelectedProduk() {
        return selectedProduk;
    }

    public void setSelectedProduk(ProdukListEntity selectedProduk) {
        this.selectedProduk = selectedProduk;
    }

}
