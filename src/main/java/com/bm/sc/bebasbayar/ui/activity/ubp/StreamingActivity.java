/*
 * Lists streaming and game products grouped by provider, collects the customer ID each provider
 * asks for, and pays for the chosen product through the inherited transaction flow. onCreate sets
 * up the widgets, the tab toggle and the web view, fetches the top-up page config and calls
 * loadProductList. The response fills voucherGroups and topupGroups with their product lists, then
 * the voucher tab opens. Group tiles and product rows all report taps to adapterResult, which
 * opens the input screen or validates the inputs and opens the payment dialog. currentProduct (the
 * tapped group) and selectedProduk (the chosen product) are read by showPaymentDialog and by
 * getTransactionMessage, whose reply returns in onTransactionDone.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the invoker for all four adapters, so every tile and row tap arrives in
 * adapterResult. It also receives the tab toggle through onCheckedChanged, promo voucher copy
 * events through onCopyVoucherCode, and history, option-list and cross-sell picks through their
 * listener methods.
 */
public class StreamingActivity extends TransactionActivity implements AdapterInvoker<ProdukListEntity>, UbpHistoryFragment.UbpHistoryListener, UBPHelper.CrossSellingListener, UBPPromoVoucherAdapter.Callback, RadioGroup.OnCheckedChangeListener {
    /**
     * Sorts products so those flagged faulty (is_gangguan "1") go to the end. When only one item
     * is "1" it sorts after the other. Otherwise the two flags are compared as strings, with null
     * read as "", so "" and "0" come before "1" ("0".compareTo("1") is -1). Collections.sort is
     * stable, so items with equal flags keep the server's order.
     */
    public static Comparator<ProdukListEntity> SORT_BY_CODE = (produk1, produk2) -> {
        String product1Gangguan = Var.toString(produk1.getIs_gangguan(), "");
        String product2Gangguan = Var.toString(produk2.getIs_gangguan(), "");
        int res;
        if (product1Gangguan.equals("1") != product2Gangguan.equals("1")) {
            res = product1Gangguan.equals("1") ? 1 : -1;
        } else {
            res = product1Gangguan.compareTo(product2Gangguan);
        }
        return res;
    };
    /**
     * Intent extra read in onCreate to choose productGroup, which loadProductList sends to the
     * server as grupubp.
     */
    public static final String KEY_GROUP_PRODUCT = "group:produk";
    /**
     * Values expected under KEY_GROUP_PRODUCT; when the extra is absent onCreate keeps
     * GROUP_PRODUCT_STREAMING.
     */
    public static final String GROUP_PRODUCT_GAME = "game";
    public static final String GROUP_PRODUCT_STREAMING = "streaming";
    public static final String GROUP_PRODUCT_TOPUP = "topup";
    public static final String ALIASGAME = "EMONEYINQ";
    /**
     * Always false; onCreate passes it to setLoadingState of both product-row adapters.
     */
    public final boolean isLoading = false;
    public ArrayList<InputFieldSetting> gameFieldList = new ArrayList<>();
    public ArrayList<InputFieldSetting> gameVoucherList = new ArrayList<>();
    /**
     * Group requested from the server and reported by getPageGroupName. Only GROUP_PRODUCT_TOPUP
     * changes the page group; "game" and "streaming" both report streaming.
     */
    public String productGroup = GROUP_PRODUCT_STREAMING;
    /**
     * onTransactionDone sets transactionRef from reff_id, and the print button downloads the
     * receipt with it. showPaymentDialog and getTransactionMessage recompute customerNumber from
     * whichever inputs are shown. onCreate reads merchantId once, for isMerchantAllowed.
     */
    public String transactionRef, productName, customerNumber, merchantId;
    /**
     * showPaymentDialog starts discountAmount at the product's nominalUp, and onActivityResult
     * adds the chosen voucher's nominal to it. price is the selling price and is the amount
     * compared with the stored balance.
     */
    public double discountAmount, price, totalAmount;
    /**
     * loadTopupConfig sets this and allViewWeb from the top-up config. When allViewWeb is true or
     * merchantId is in this list, the Top Up tab shows the web view instead of the tile grid.
     */
    public ArrayList<String> allowedList;
    public boolean allViewWeb;
    public String voucherCount = "0", voucherCode = "", voucherDesc = "";
    /**
     * Nominal of the voucher currently applied. It is held apart from discountAmount so that
     * onActivityResult and onVoucherDeleteConfirmed can subtract exactly that amount again.
     */
    public double voucherNominal = 0;
    public AppCompatAutoCompleteTextView stringInput;
    public MaterialSpinner dropdownSpinner;
    public ArrayAdapter dropdownAdapter;
    /**
     * currentProduct is the provider group tile last tapped and supplies the input field settings.
     * selectedProduk is the product row chosen for payment, or the cross-sell or history entry.
     */
    public ProdukListEntity selectedProduk, currentProduct;
    /**
     * Null until showPaymentDialog first runs. onMessageEvent and onResume check it before writing
     * the balance into the dialog.
     */
    public View dialogView = null;
    public UBPPromoVoucherAdapter promoVoucherAdapter;
    public RecyclerView promoVoucherList;
    /**
     * Adapters for the vertical product lists of the open group. onCreate creates them once, and
     * adapterResult refills them with updateList on each group tap.
     */
    public VoucherAdapter2 voucherAdapterRef;
    public ProductAdapter topupAdapterRef;
    public ImageView gameCarouselLogo;
    public TextView gameCarouselUser, gameCarouselProductName;
    public TextView labelStringInput, labelDropdownInput, labelNumberInput;
    public DialogPlus paymentDialog = null;
    /**
     * isWindowAttached gates the Glide loads in the tile adapters and the payment dialog.
     * isTopupMode is set by the tab methods and picks the title that onBackPressed restores.
     */
    public boolean isWindowAttached = false, isTopupMode = false, isIdSuggestionShown = false;
    public RecyclerView voucherList;
    public RecyclerView topupList;
    public WebView topupWebView;
    public AppCompatAutoCompleteTextView numberInput;
    public ArrayList dropdownItems;
    /**
     * loadProductList fills this group list and its map, and the top-up pair below. Each map is
     * keyed by the same group instances that the grid adapters hand back to adapterResult, so the
     * lookup finds the products of the tapped tile.
     */
    public final ArrayList<ProdukListEntity> voucherGroups = new ArrayList<>();
    public final HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> voucherProductMap = new HashMap<>();
    public final ArrayList<ProdukListEntity> topupGroups = new ArrayList<>();
    public final HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> topupProductMap = new HashMap<>();
    public final ArrayList<ProdukListEntity> productCache = new ArrayList<>();
    /**
     * Set by the spinner listener in onCreate and cleared in onBackPressed. Its value, not its
     * name, is what validation reads and what the request carries.
     */
    public DropdownOption selectedDropdownOption = null;

    /**
     * Spinner entry built from a dropdown field's JSON detail. ArrayAdapter displays toString,
     * which is the name, while value is what gets sent.
     */
    public static class DropdownOption {
        public String name, value;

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

        @NonNull
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Logo and name views of one provider tile in the voucher-tab grid.
     */
    public static class GameVoucherHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;

        public GameVoucherHolder(View view) {
            super(view);

            logoView = view.findViewById(R.id.game_logo);
            nameView = view.findViewById(R.id.game_name);
        }
    }

    /**
     * Same two views as GameVoucherHolder, used for tiles in the Top Up grid.
     */
    public static class GameTopupHolder extends RecyclerView.ViewHolder {
        public final ImageView logoView;
        public final TextView nameView;


        public GameTopupHolder(View view) {
            super(view);

            logoView = view.findViewById(R.id.game_logo);
            nameView = view.findViewById(R.id.game_name);
        }
    }

    /**
     * Grid of provider groups for the voucher tab. It is an inner class because it reads the
     * activity's isWindowAttached. A tap reports the group to adapterResult, which opens the input
     * screen for it.
     */
    public class GameVoucherAdapter extends BaseAdapter {
        /**
         * The dimension in pixels is divided by density: a bb_half_padding of 16 px on a 2.0
         * density screen gives 8, applied as the start margin. Java runs this initializer after
         * super(invoker) returns, so it reads whatever invoker the base constructor kept.
         */
        public final int padding = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_half_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public GameVoucherAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        /**
         * Forwards the group and its position to the invoker. adapterResult separates group taps
         * from product taps by the adapter's class, not by this number.
         */
        private void onGameVoucherClicked(ProdukListEntity bundle, int voucherCount, View view) {
            invoker.adapterResult(this, bundle, voucherCount);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            bindGameVoucherItem((GameVoucherHolder) holder, position);
        }

        public void bindGameVoucherItem(GameVoucherHolder holder, int position) {
            final ProdukListEntity bundle = (ProdukListEntity) getItem(position);

            holder.nameView.setText(bundle.getName());

            // Logo loads are skipped while the activity is detached. The group's drawable_res, the
            // default game logo from loadProductList, is both the placeholder and the error image.
            if (isWindowAttached) {
                Glide.with(invoker.getInvokerActivity()).load(bundle.getDrawable_url()).
                        apply(new RequestOptions().placeholder(bundle.getDrawable_res()).override(holder.logoView.getWidth(), holder.logoView.getHeight()).error(bundle.getDrawable_res()).diskCacheStrategy(DiskCacheStrategy.ALL)).
                        into(holder.logoView);
            }

            holder.itemView.setOnClickListener(view -> onGameVoucherClicked(bundle, position, view));

            // Every tile except position 0 gets a start margin. In the 4-column grid that includes
            // the first tile of each later row.
            if (position > 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                Compat.LayoutParam_setMarginStart(params, padding);
                holder.itemView.setLayoutParams(params);
            }
        }

        @Override
        public GameVoucherHolder getViewHolder(View view, int type) {
            return new GameVoucherHolder(view);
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
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }
    }

    /**
     * Grid of provider groups for the Top Up tab, built by showTopupTab when the web view is not
     * used. A tap reaches the GameTopupAdapter branch of adapterResult.
     */
    public class GameTopupAdapter extends BaseAdapter {
        /**
         * Same arithmetic as GameVoucherAdapter.padding: the dimension in pixels divided by the
         * display density.
         */
        public final int padding = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_half_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);
        public boolean isHighlighted = false;
        public int selectedPosition = 0;

        public GameTopupAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        /**
         * The position travels as the action argument of adapterResult, which dispatches on the
         * adapter type rather than on this value.
         */
        private void onGameClicked(ProdukListEntity bundle, int game, View view) {
            invoker.adapterResult(this, bundle, game);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            bindGameItem((GameTopupHolder) holder, position);
        }

        public void bindGameItem(GameTopupHolder holder, int position) {
            final ProdukListEntity produk = (ProdukListEntity) getItem(position);

            holder.nameView.setText(produk.getName());

            // As in the voucher grid, the load waits for window attachment and falls back to
            // drawable_res.
            if (isWindowAttached) {
                Glide.with(invoker.getInvokerActivity()).load(produk.getDrawable_url()).
                        apply(new RequestOptions().placeholder(produk.getDrawable_res()).override(holder.logoView.getWidth(), holder.logoView.getHeight()).error(produk.getDrawable_res()).diskCacheStrategy(DiskCacheStrategy.ALL)).
                        into(holder.logoView);
            }

            holder.itemView.setOnClickListener(view -> onGameClicked(produk, position, view));

            // Position 0 is the only tile without a start margin.
            if (position > 0) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                Compat.LayoutParam_setMarginStart(params, padding);
                holder.itemView.setLayoutParams(params);
            }
        }

        @Override
        public GameTopupHolder getViewHolder(View view, int type) {
            return new GameTopupHolder(view);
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
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }
    }

    /**
     * View references for one product row in the Top Up product list, inflated from
     * component_product_game.
     */
    public static class ProductItemHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView nameView, cashbackView, priceView, denomView, gangguanBadge, descView, originalPriceView;

        public final AppCompatImageView iconView;

        public ProductItemHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.pulsa_nama_produk);
            cashbackView = view.findViewById(R.id.pulsa_cashback_produk);
            priceView = view.findViewById(R.id.pulsa_harga_produk);
            denomView = view.findViewById(R.id.pulsa_denom);
            gangguanBadge = view.findViewById(R.id.btn_is_gangguan);
            descView = view.findViewById(R.id.pulsa_desc_produk);
            originalPriceView = view.findViewById(R.id.pulsa_harga_awal_produk);
            iconView = view.findViewById(R.id.pulsa_icon_produk);
        }


        public static AppCompatImageView getIcon(ProductItemHolder holder) {
            return holder.iconView;
        }

    }

    /**
     * Same views as ProductItemHolder, for rows of the voucher-tab product list.
     */
    public static class VoucherItemHolder extends RecyclerView.ViewHolder {
        @NonNull
        public final TextView nameView, cashbackView, priceView, denomView, gangguanBadge, descView, originalPriceView;

        public final AppCompatImageView iconView;

        public VoucherItemHolder(View view) {
            super(view);

            nameView = view.findViewById(R.id.pulsa_nama_produk);
            cashbackView = view.findViewById(R.id.pulsa_cashback_produk);
            priceView = view.findViewById(R.id.pulsa_harga_produk);
            denomView = view.findViewById(R.id.pulsa_denom);
            gangguanBadge = view.findViewById(R.id.btn_is_gangguan);
            descView = view.findViewById(R.id.pulsa_desc_produk);
            originalPriceView = view.findViewById(R.id.pulsa_harga_awal_produk);
            iconView = view.findViewById(R.id.pulsa_icon_produk);
        }

        public static AppCompatImageView getIcon(VoucherItemHolder holder) {
            return holder.iconView;
        }
    }

    /**
     * Product rows for the open voucher group. The class is static, so it reaches the activity
     * only through invoker. A normal tap reports the product to adapterResult; a faulty product
     * only shows a notice.
     */
    public static class VoucherAdapter2 extends BaseAdapter {
        /**
         * Uses bb_padding divided by density, as in the tile adapters, but applies it as each
         * row's bottom margin.
         */
        public final int padding = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public VoucherAdapter2(AdapterInvoker invoker) {
            super(invoker);
        }

        private void onItemClicked(ProdukListEntity item, int pos, View view) {
            invoker.adapterResult(this, item, pos);
        }

        /**
         * Click handler swapped in for faulty rows, so those rows never reach adapterResult.
         */
        private void onFaultyItemClicked(View view) {
            Affinity.info(invoker.getInvokerActivity(), false, "Maaf untuk saat ini produk sedang gangguan");
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            bindVoucherItem((VoucherItemHolder) holder, position);
        }

        /**
         * Fills one row: name, selling price, optional cashback with the struck original price,
         * description, faulty state and icon. The denomination view is hidden for every row.
         */
        public void bindVoucherItem(VoucherItemHolder holder, int position) {
            final ProdukListEntity item = (ProdukListEntity) getItem(position);

            holder.denomView.setVisibility(View.GONE);
            holder.nameView.setText(item.getName());

            // Price before cashback. A price of 10000 with nominalUp "500" gives 10500, shown
            // struck through next to the 10000 selling price. A missing nominalUp contributes the
            // 0 passed to Var.toInt.
            int priceFinal = item.getPrice().intValue() + Var.toInt(item.getNominalUp(), 0);

            // The selling price is cut to a whole number before formatting, so 10000.9 shows as
            // 10000.
            holder.priceView.setText(Locales.moneyNoFraction(Var.toString(item.getPrice().intValue(), "")));

            String desc = Var.toString(item.getDescription(), "");

            double cashback = Var.toDouble(item.getNominalUp(), 0);

            // A cashback of 0 or less, or a missing nominalUp read as 0, hides both the cashback
            // line and the struck price. Only the selling price remains.
            if (cashback <= 0) {
                holder.cashbackView.setVisibility(View.GONE);
                holder.originalPriceView.setVisibility(View.GONE);
            }
            else {
                holder.cashbackView.setVisibility(View.VISIBLE);
                holder.cashbackView.setText(Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(item.getNominalUp(), "")))));
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(Locales.moneyNoFraction(Var.toString(priceFinal, "")));
                holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceView.setAlpha(.3F);
            }

            // Rows without a description hide the view rather than leave a blank line.
            if (desc.isEmpty() && desc.equals("")) {
                holder.descView.setVisibility(View.GONE);
            }
            else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            }

            // Default click handler; the faulty check below replaces it.
            holder.itemView.setOnClickListener(view -> onItemClicked(item, position, view));

            // Bottom margin only, which spaces the rows in the vertical list.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, padding);

            holder.itemView.setLayoutParams(params);

            // A faulty product shows its badge, hides the price and takes the notice handler
            // instead of the one set above.
            if ("1".equals(item.getIs_gangguan())) {
                holder.gangguanBadge.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(VoucherAdapter2.this::onFaultyItemClicked);
            }
            else {
                holder.gangguanBadge.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.VISIBLE);
            }

            // An empty drawable_url loads the bundled default game image instead. The splash
            // hexagon is the placeholder and error image in both cases.
            if (!item.getDrawable_url().isEmpty()) {
                Glide.with(invoker.getInvokerActivity()).load(item.getDrawable_url()).apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon)).into(VoucherItemHolder.getIcon(holder));
            }
            else {
                Glide.with(invoker.getInvokerActivity()).load(R.drawable.bb_ubp_game_default).apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon)).into(VoucherItemHolder.getIcon(holder));
            }
        }

        @Override
        public VoucherItemHolder getViewHolder(View view, int type) {
            return new VoucherItemHolder(view);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_product_game;
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }
    }

    /**
     * Product rows for the open Top Up group. Binding works the same way as in VoucherAdapter2,
     * and a tap reaches the ProductAdapter branch of adapterResult.
     */
    public static class ProductAdapter extends BaseAdapter {
        public final int padding = (int) (invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_padding) / invoker.getInvokerActivity().getResources().getDisplayMetrics().density);

        public ProductAdapter(AdapterInvoker invoker) {
            super(invoker);
        }

        private void onItemClicked(ProdukListEntity item, int pos, View view) {
            invoker.adapterResult(this, item, pos);
        }

        private void onFaultyItemClicked(View view) {
            Affinity.info(invoker.getInvokerActivity(), false, "Maaf untuk saat ini produk sedang gangguan");
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            bindProductItem((ProductItemHolder) holder, position);
        }

        public void bindProductItem(ProductItemHolder holder, int position) {
            final ProdukListEntity item = (ProdukListEntity) getItem(position);

            holder.denomView.setVisibility(View.GONE);
            holder.nameView.setText(item.getName());

            // Same derivation as in VoucherAdapter2: price 25000 with nominalUp "1000" shows 25000
            // and a struck 26000.
            int priceFinal = item.getPrice().intValue() + Var.toInt(item.getNominalUp(), 0);

            holder.priceView.setText(Locales.moneyNoFraction(Var.toString(item.getPrice().intValue(), "")));

            String desc = Var.toString(item.getDescription(), "");

            double cashback = Var.toDouble(item.getNominalUp(), 0);

            if (cashback <= 0) {
                holder.cashbackView.setVisibility(View.GONE);
                holder.originalPriceView.setVisibility(View.GONE);
            }
            else {
                holder.cashbackView.setVisibility(View.VISIBLE);
                holder.cashbackView.setText(Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(item.getNominalUp(), "")))));
                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(Locales.moneyNoFraction(Var.toString(priceFinal, "")));
                holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceView.setAlpha(.3F);
            }

            if (desc.isEmpty() && desc.equals("")) {
                holder.descView.setVisibility(View.GONE);
            }
            else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            }

            holder.itemView.setOnClickListener(view -> onItemClicked(item, position, view));

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0, 0, 0, padding);

            holder.itemView.setLayoutParams(params);

            // Faulty products swap the click handler, so adapterResult never receives them.
            if ("1".equals(item.getIs_gangguan())) {
                holder.gangguanBadge.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.GONE);
                holder.itemView.setOnClickListener(ProductAdapter.this::onFaultyItemClicked);
            }
            else {
                holder.gangguanBadge.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.VISIBLE);
            }

            // An empty image URL falls back to the default game image, as in VoucherAdapter2.
            if (!item.getDrawable_url().isEmpty()) {
                Glide.with(invoker.getInvokerActivity()).load(item.getDrawable_url()).apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon)).into(ProductItemHolder.getIcon(holder));
            }
            else {
                Glide.with(invoker.getInvokerActivity()).load(R.drawable.bb_ubp_game_default).apply(new RequestOptions().placeholder(R.drawable.bb_splash_hexagon).error(R.drawable.bb_splash_hexagon)).into(ProductItemHolder.getIcon(holder));
            }
        }

        @Override
        public ProductItemHolder getViewHolder(View view, int type) {
            return new ProductItemHolder(view);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_product_game;
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }
    }

    @Override
    public String getPageGroupName() {
        // "topup" gives "topup"; "game", "streaming" or any other value gives "streaming".
        return !productGroup.equals(GROUP_PRODUCT_TOPUP) ? GROUP_PRODUCT_STREAMING : GROUP_PRODUCT_TOPUP;
    }

    @Override
    public String getClassSimpleName() {
        return StreamingActivity.class.getSimpleName();
    }


    /**
     * Empty: nothing is prepared before a transaction on this screen.
     */
    @Override
    public void onTransactionPrepare(boolean share) {

    }

    private void onToolbarBackClicked(View v) {
        onBackPressed();
    }

    private void setupToolbarNavigation() {
        getToolbar().setNavigationOnClickListener(this::onToolbarBackClicked);
    }

    /**
     * Case-insensitive search for merchantId in allowedList. It returns false while allowedList is
     * still null. That is the state before loadTopupConfig runs, or after it fails before creating
     * the list, for example when url is missing.
     */
    private boolean isMerchantAllowed() {

        boolean result = false;
        if (allowedList != null) {
            for (String mid : allowedList) {
                if (mid.equalsIgnoreCase(merchantId)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Callback for WidgetHelper.setAutoComplete. It keeps only the status and ignores the type.
     */
    private void setIdSuggestionShown(int type, Boolean status) {
        isIdSuggestionShown = status;
    }

    /**
     * Reads the top-up config, a JSON object with url, allowed and all_view_web, in that order. A
     * missing allowed array leaves allowedList empty and allViewWeb unchanged. Any failure loads
     * the landing URL from configSession instead. The error argument is not consulted.
     */
    private void loadTopupConfig(int error, String con) {

        String afterEvent;
        try {
            JSONObject jsonObject = new JSONObject(con);
            afterEvent = Var.toString(jsonObject.getString("url"), configSession.retrieveMap("prop:conf:url", "landing"));
            // Recreated on each call, so a later config load replaces the list instead of
            // extending it.
            allowedList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray("allowed");
            allViewWeb = Var.toBoolean(jsonObject.getBoolean("all_view_web"), false);
            for (int i = 0; i < jsonArray.length(); i++) {
                getClassSimpleName();
                jsonArray.getString(i);
                allowedList.add(jsonArray.getString(i));
            }
        } catch (Exception E) {
            getClassSimpleName();
            afterEvent = configSession.retrieveMap("prop:conf:url", "landing");
            E.getMessage();
        }
        // Runs on both paths, so the web view holds either the configured URL or the landing
        // fallback. showTopupTab only changes its visibility.
        topupWebView.loadUrl(afterEvent);

    }

    /**
     * Loads con as a URL, with the landing URL as the default given to Var.toString.
     * showTopupTab's second config fetch calls it while the web view is hidden.
     */
    public final void loadTopupWebUrl(int error, String con) {
        String afterEvent;
        afterEvent = Var.toString(con, configSession.retrieveMap("prop:conf:url", "landing"));
        topupWebView.loadUrl(afterEvent);
    }

    /**
     * Shows one input group per setting type and configures the widget behind it. There is a
     * single string, number and dropdown widget, so a second setting of the same type reconfigures
     * the same widget, and unknown types are ignored. All three groups are hidden first so fields
     * from a group opened earlier do not linger.
     */
    private void bindInputFields(ArrayList<InputFieldSetting> inputSettings) {
        findViewById(R.id.group_string).setVisibility(View.GONE);
        findViewById(R.id.group_dropdown).setVisibility(View.GONE);
        findViewById(R.id.group_number).setVisibility(View.GONE);

        for (InputFieldSetting setting : inputSettings) {
            if (setting.getTipe().equalsIgnoreCase("string")) {
                stringInput.setHint(setting.getPlaceholder());
                stringInput.setInputType(InputType.TYPE_CLASS_TEXT);
                String label = setting.getTitle();
                // An empty title falls back to a fixed label. The same pattern gives "Kode" for
                // numbers and "Server" for dropdowns.
                labelStringInput.setText(label.isEmpty() ? "User ID" : label);
                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
            }
            else if (setting.getTipe().equalsIgnoreCase("number")) {
                numberInput.setHint(setting.getPlaceholder());
                numberInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                String label = setting.getTitle();
                labelNumberInput.setText(label.isEmpty() ? "Kode" : label);
                findViewById(R.id.group_number).setVisibility(View.VISIBLE);
            }
            else if (setting.getTipe().equalsIgnoreCase("dropdown")) {
                findViewById(R.id.group_dropdown).setVisibility(View.VISIBLE);
                String label = setting.getTitle();
                labelDropdownInput.setText(label.isEmpty() ? "Server" : label);
                try {
                    // detail holds a JSON array of objects with name and value; each object
                    // becomes one DropdownOption.
                    JSONArray jsonArray = new JSONArray(setting.getDetail());
                    dropdownItems = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject obj = (JSONObject) jsonArray.get(i);
                        DropdownOption option = new DropdownOption();
                        option.setName(Var.toString(obj.getString("name"), ""));
                        String value = Var.toString(obj.getString("value"), "");
                        option.setValue(value);

                        dropdownItems.add(option);
                    }
                    // A new adapter replaces the one from onCreate, so the spinner lists only this
                    // field's options.
                    dropdownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dropdownItems);
                    dropdownSpinner.setAdapter(dropdownAdapter);
                    dropdownSpinner.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    getClassSimpleName();
                    e.getMessage();
                }
            }
        }
    }


    /**
     * setTextAppearance(int) exists from API 23; older devices need the overload that takes a
     * Context.
     */
    private void setBoldInputStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stringInput.setTextAppearance(R.style.form_bold);
        }
        else {
            stringInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Style used once the ID field has text. The watcher in onCreate switches between this and
     * setBoldInputStyle.
     */
    private void setNominalInputStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            stringInput.setTextAppearance(R.style.input_nominal_bold);
        }
        else {
            stringInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Switches to the Top Up tab. With allViewWeb or an allowed merchant only the web view shows,
     * holding the page loadTopupConfig loaded. Otherwise a fresh 4-column grid of topupGroups is
     * built, and a second config fetch loads its URL into the still-hidden web view.
     */
    private void showTopupTab() {
        getSupportActionBar().setTitle("Top Up");
        isTopupMode = true;
        ((RadioButton) findViewById(R.id.voucher_toggle)).setTextColor(getResources().getColor(R.color.colorDisable));
        ((RadioButton) findViewById(R.id.topup_toggle)).setTextColor(getResources().getColor(R.color.White));

        // The voucher grid is hidden on every path, so the two tabs never show at once.
        findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.GONE);
        if (allViewWeb) {
            topupWebView.setVisibility(View.VISIBLE);
        }
        else {
            if (isMerchantAllowed()) {
                topupWebView.setVisibility(View.VISIBLE);
            }
            else {

                topupWebView.setVisibility(View.GONE);
                RecyclerView topupListRv = findViewById(R.id.rv_group_product_game_topup);
                topupListRv.setLayoutManager(new GridLayoutManager(this, 4));
                // A new adapter is created on each visit, so the grid reflects topupGroups as they
                // stand at that moment.
                BaseAdapter gameTopupAdapter = new GameTopupAdapter(this);
                gameTopupAdapter.updateList(topupGroups);
                topupListRv.setAdapter(gameTopupAdapter);

                findViewById(R.id.toggle_game).setVisibility(View.VISIBLE);
                findViewById(R.id.rv_group_product_game_topup).setVisibility(View.VISIBLE);
                findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.GONE);
                ApiConfig.fetchConfig(this, R.xml.bb_webview_topup_game, "bb_webview_topup_game", this::loadTopupWebUrl);

                // Shows the not-found panel when loadProductList produced no top-up groups, for
                // example when the request failed.
                if (gameTopupAdapter.getOrganicItemCount() < 1) {
                    findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
                }
                else {
                    findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Switches to the voucher tab. loadProductList's callback also calls it after the response, so
     * it builds the first screen the user sees.
     */
    private void showVoucherTab() {
        getSupportActionBar().setTitle("Streaming");
        isTopupMode = false;
        ((RadioButton) findViewById(R.id.voucher_toggle)).setTextColor(getResources().getColor(R.color.White));
        ((RadioButton) findViewById(R.id.topup_toggle)).setTextColor(getResources().getColor(R.color.colorDisable));

        topupWebView.setVisibility(View.GONE);
        findViewById(R.id.rv_group_product_game_voucher).setVisibility(View.VISIBLE);
        findViewById(R.id.rv_group_product_game_topup).setVisibility(View.GONE);

        RecyclerView voucherListRv = findViewById(R.id.rv_group_product_game_voucher);
        voucherListRv.setLayoutManager(new GridLayoutManager(this, 4));
        // Rebuilt from voucherGroups on each switch, like the top-up grid.
        BaseAdapter gameVoucherAdapter = new GameVoucherAdapter(this);
        gameVoucherAdapter.updateList(voucherGroups);
        voucherListRv.setAdapter(gameVoucherAdapter);

        if (gameVoucherAdapter.getOrganicItemCount() < 1) {
            findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        }
    }

    /**
     * Builds the bottom payment dialog for selectedProduk, reading currentProduct's field settings
     * as well, so both must already be set. Showing is posted 500 ms ahead, so every view below is
     * filled before the dialog appears. voucherNominal is reset, so a new dialog starts from the
     * product's own discount.
     */
    private void showPaymentDialog() {
        closeKeyboard();

        ProdukListEntity dataProduk = getSelectedProduk();
        productName = dataProduk.getName();
        // Starts the discount at the product's nominalUp; onActivityResult adds a voucher's
        // nominal later.
        discountAmount = Var.toDouble(dataProduk.getNominalUp(), 0);
        price = Var.toDouble(dataProduk.getPrice(), 0);
        voucherNominal = 0;

        dialogView = View.inflate(this, R.layout.dialog_pulsa2, null);
        paymentDialog = DialogPlus.newDialog(this).setContentHolder(new ViewHolder(dialogView)).setContentBackgroundResource(R.color.colorTransparent).setGravity(Gravity.BOTTOM).create();

        // Posted rather than called, so the rest of this method fills dialogView before show runs.
        new Handler().postDelayed(this::displayPaymentDialog, 500);

        View holderView = paymentDialog.getHolderView();

        ImageView pulsaLogo = holderView.findViewById(R.id.pulsa_logo);

        String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
        String data = Var.toString(dataProduk.getDescription(), "");

        if (isWindowAttached) {
            Glide.with(this).load(dataProduk.getDrawable_url()).apply(new RequestOptions().override(pulsaLogo.getWidth(), pulsaLogo.getHeight()).placeholder(R.drawable.bb_ubp_pulsa).error(R.drawable.bb_ubp_pulsa).diskCacheStrategy(DiskCacheStrategy.ALL)).into(pulsaLogo);
        }
        // Default when the group has no field settings: only the digits of the string field, so
        // "0812-345" becomes "0812345".
        customerNumber = stringInput.getText().toString().replaceAll("[^\\d]", "");
        // Price before discount. A price of 10000 with nominalUp 500 shows 10500 as pulsa_price,
        // "- 500" as the discount and 10000 as net and total.
        double totalPrice = price + discountAmount;
        if (currentProduct.getInputFieldSettings().size() == 0) {
            customerNumber = stringInput.getText().toString().replaceAll("[^\\d]", "");

        }
        // With one or two settings, the first setting's widget supplies the displayed ID. The
        // widget is matched by type and used only if it is shown. An unmatched type leaves the ID
        // empty, and the second setting never appears in the dialog.
        if (currentProduct.getInputFieldSettings().size() == 1) {
            InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
            String value1 = "";
            // The dropdown counts only when an option is chosen; otherwise value1 stays empty
            // unless the number or string check matches.
            if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                value1 = selectedDropdownOption.getValue();
            }
            else {
                value1 = "";
            }
            if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                value1 = numberInput.getEditableText().toString();
            }
            if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                value1 = stringInput.getEditableText().toString();
            }
            customerNumber = value1;
        }
        if (currentProduct.getInputFieldSettings().size() == 2) {
            InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
            String value1 = "";
            if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                value1 = selectedDropdownOption.getValue();
            }
            else {
                value1 = "";
            }
            if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                value1 = numberInput.getEditableText().toString();
            }
            if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                value1 = stringInput.getEditableText().toString();
            }
            customerNumber = value1;
        }
        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(customerNumber.isEmpty() ? "" : customerNumber);
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(dataProduk.getName());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(totalPrice, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_nominal_up)).setText("- " + Locales.moneyNoFraction(Var.toString(discountAmount, "")));
        ((TextView) dialogView.findViewById(R.id.tujuan_label)).setText("ID Tujuan");
        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        // The description block appears only when the product has one.
        if (data.isEmpty() && data.equals("")) {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);
        }
        else {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(data);
        }

        // The discount row appears only for a positive nominalUp. The amount is cut to whole
        // units, so 500.75 shows as "- 500".
        if (discountAmount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);

            @NonNull String costTotal = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString(((int) discountAmount), "0")));
            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(costTotal);
        }

        // The voucher prompt stays hidden while voucherCount is "", "0" or "null".
        if (voucherCount.isEmpty() || voucherCount.equals("0") || voucherCount.equals("null")) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
        }
        else {
            ((TextView) dialogView.findViewById(R.id.voucher_counter)).setText(voucherCount);
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
        }

        // When the stored balance is below price, Top Up replaces Pay and the balance block turns
        // red. A missing balance reads as 0, so any positive price takes this branch.
        if (Var.toDouble(balance, 0) < price) {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
        }
        else {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // Handlers are set on the holder view. Pay dismisses the dialog and starts the
        // transaction; Top Up dismisses it and opens the deposit screen.
        holderView.findViewById(R.id.voucher_more_btn).setOnClickListener(view -> openVoucherPicker(dataProduk, view));
        holderView.findViewById(R.id.btn_pay).setOnClickListener(this::onPayClicked);
        holderView.findViewById(R.id.btn_topup).setOnClickListener(this::onTopUpClicked);
        holderView.findViewById(R.id.voucher_delete).setOnClickListener(this::onDeleteVoucherClicked);
    }

    private void displayPaymentDialog() {
        paymentDialog.show();
    }

    /**
     * Requests the product tree for productGroup from products/ubp and splits it into voucher and
     * top-up groups, each with its sorted products. The callback ignores the pre and progress
     * events. afterProcess does all the work, then opens the voucher tab whether parsing succeeded
     * or not.
     */
    private void loadProductList() {
        MessageParser.PulsaGame.parseProduk(dataSession.retrieve("prop:temp:game:new"));

        APIMessageWrapper message = new APIMessageWrapper();
        // The merchant ID and the product group are the only request items.
        message.setItem("id", appSession.retrieve("prop:app:merchantid"));
        message.setItem("grupubp", productGroup);

        MessageProcess callback = new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long max, long progress, boolean indeterminate) {

            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper res = new APIMessageWrapper(response);
                if (res.isOK()) {
                    try {
                        // data maps a group key to its provider record; the key becomes the
                        // group's idGroupProduct.
                        for (Map.Entry<String, HashMap> obj : ((HashMap<String, HashMap>) res.getItem("data")).entrySet()) {
                            final HashMap map = obj.getValue();

                            final String provider = Var.toString(map.get("provider"), "");
                            final String status = Var.toString(map.get("game_topup"), "");

                            // The provider name serves as both code and name until the first
                            // product sets the code below.
                            final ProdukListEntity bundle = new ProdukListEntity(provider, provider);
                            bundle.setIdGroupProduct(Var.toString(obj.getKey(), ""));
                            bundle.setDrawable_url(Var.toString(map.get("image"), ""));
                            bundle.setDrawable_res(getMainProductLogoResId());
                            // Starts disabled. The first product gives the group its code and
                            // enables it, so a group with an empty products list stays disabled.
                            bundle.setIs_enabled(false);

                            if (provider.toUpperCase().contains("MOBILE LEGEND")) {
                                bundle.setSubname("Cth : 213456789");
                            }
                            else {
                                bundle.setSubname("Cth : 213456789");
                            }
                            // Each field entry becomes an InputFieldSetting. send_to is set from
                            // idproduk first and then from send_to, so the send_to value is the
                            // one kept.
                            ArrayList<InputFieldSetting> listInput = new ArrayList<>();
                            try {
                                final ArrayList<HashMap> fieldList = (ArrayList<HashMap>) map.get("field");
                                InputFieldSetting inputFieldSetting;
                                for (HashMap field : fieldList) {
                                    inputFieldSetting = new InputFieldSetting();
                                    inputFieldSetting.setSend_to(Var.toString(field.get("idproduk"), ""));
                                    inputFieldSetting.setPlaceholder(Var.toString(field.get("placeholder"), ""));
                                    inputFieldSetting.setDetail(Var.toString(field.get("detail"), ""));
                                    inputFieldSetting.setTitle(Var.toString(field.get("title"), ""));
                                    inputFieldSetting.setTipe(Var.toString(field.get("tipe"), ""));
                                    inputFieldSetting.setSend_to(Var.toString(field.get("send_to"), ""));
                                    listInput.add(inputFieldSetting);
                                }
                            } catch (Exception e) {
                                getClassSimpleName();
                                e.getMessage();
                            }
                            bundle.setInputFieldSettings(listInput);
                            // A game_topup value other than "1", including a missing one read as
                            // "", files the group under the voucher tab.
                            if (!status.equals("1")) {
                                ArrayList<ProdukListEntity> newProduct = new ArrayList<>();
                                final ArrayList<HashMap> listProduct = (ArrayList<HashMap>) map.get("products");
                                for (HashMap list : listProduct) {

                                    if (!bundle.is_enabled()) {
                                        bundle.setCode((String) list.get("idproduk"));
                                        bundle.setIs_enabled(true);
                                    }
                                    final ProdukListEntity bundles = new ProdukListEntity((String) list.get("idproduk"), (String) list.get("namaproduk"));
                                    bundles.setPrice(Var.toDouble(list.get("hargajual"), 0));
                                    bundles.setDrawable_url(Var.toString(map.get("image"), ""));
                                    bundles.setNominalUp((String) list.get("nominalUp"));
                                    bundles.setIs_gangguan((String) list.get("is_gangguan"));
                                    bundles.setDescription(Var.toString(list.get("description"), ""));

                                    newProduct.add(bundles);
                                }

                                // Sorted before storing, so faulty products appear last in the
                                // group's list.
                                Collections.sort(newProduct, SORT_BY_CODE);

                                voucherProductMap.put(bundle, newProduct);

                                voucherGroups.add(bundle);
                            }
                            else {
                                ArrayList<ProdukListEntity> newProduct = new ArrayList<>();
                                final ArrayList<HashMap> listProduct = (ArrayList<HashMap>) map.get("products");
                                for (HashMap list : listProduct) {

                                    if (!bundle.is_enabled()) {
                                        bundle.setCode((String) list.get("idproduk"));
                                        bundle.setIs_enabled(true);
                                    }

                                    final ProdukListEntity bundles = new ProdukListEntity((String) list.get("idproduk"), (String) list.get("namaproduk"));
                                    // Top-up products also get produk set to their ID, which
                                    // openVoucherPicker sends as idProduk; voucher-tab products
                                    // leave produk unset here.
                                    bundles.setProduk((String) list.get("idproduk"));
                                    bundles.setPrice(Var.toDouble(list.get("hargajual"), 0));
                                    bundles.setDrawable_url(Var.toString(map.get("image"), ""));
                                    bundles.setNominalUp((String) list.get("nominalUp"));
                                    bundles.setIs_gangguan((String) list.get("is_gangguan"));
                                    bundles.setDescription(Var.toString(list.get("description"), ""));

                                    newProduct.add(bundles);
                                }

                                Collections.sort(newProduct, SORT_BY_CODE);

                                topupProductMap.put(bundle, newProduct);

                                topupGroups.add(bundle);
                            }
                        }
                    } catch (Exception e) {
                    }
                }

                // Runs even when res is not OK or parsing threw. The voucher tab appears empty or
                // partly filled, with the not-found panel when no voucher groups were added.
                showVoucherTab();
            }
        };

        // Sent unencrypted to the products/ubp API path; the reply reaches afterProcess above.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "products/ubp");
        composer.setIs_encrypted(false);
        composer.setMessageProcess(callback);

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.bb_ubp_game_default;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public boolean isPulsaPage() {
        return true;
    }

    @Override
    public void onShowcaseFinished() {

    }

    @Override
    public int getViewResource() {
        return R.layout.activity_streaming;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:game";
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return true;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    /**
     * Builds the payment request for selectedProduk. Its code goes in the constructor and in
     * product_code, device log data goes in additional data 109, and customer input goes in slots
     * chosen by the group's field settings. Empty field values are left out.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean dummy) {
        // Digits only; used when the group defines no fields.
        String customerId = stringInput.getText().toString().replaceAll("[^\\d]", "");

        final PulsaPaketanGameMessage message = new PulsaPaketanGameMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), getSelectedProduk().getCode());

        message.setIncludesValue("product_code", getSelectedProductCode());
        message.setIncludesValue("productName", getProductName());
        message.setIncludesValue("amount", String.valueOf(getSelectedProduk().getPrice()));

        // Device location is gathered before the log is read into additional data 109.
        Device.getAddressLocation(this);
        message.setAdditional_dataValue(109, Device.getLogDevice(this));
        // No settings: the digit-only ID fills additional data 0 and customer_id_1 and becomes
        // customerNumber.
        if (currentProduct.getInputFieldSettings().size() == 0) {
            message.setAdditional_dataValue(0, customerId);
            message.setIncludesValue("customer_id_1", customerId);
            customerNumber = customerId;
        }
        // One setting: its value comes from the shown widget matching its type. It is sent in the
        // additional-data slot from getBillInfo, under the include key from getIncludeMessage.
        if (currentProduct.getInputFieldSettings().size() == 1) {
            String sendTo = "";
            int billInfo = 1;
            InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
            String value1 = "";
            if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                value1 = selectedDropdownOption.getValue();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                value1 = numberInput.getEditableText().toString();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                value1 = stringInput.getEditableText().toString();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            // Empty values are skipped, so an unmatched type or an unselected dropdown sends
            // nothing for this field.
            if (!value1.isEmpty()) {
                message.setAdditional_dataValue(billInfo, value1);
                message.setIncludesValue(sendTo, value1);
            }
            customerNumber = value1;
        }
        // Two settings: each is resolved the same way, the first into value1 and the second into
        // value2, each with its own slot and key. Both read the same three widgets, so two
        // settings of one type send the same text twice. customerNumber keeps the first value.
        if (currentProduct.getInputFieldSettings().size() == 2) {
            String sendTo = "";
            int billInfo = 1;
            String sendTo1 = "";
            int billInfo1 = 2;
            InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
            String value1 = "";
            if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                value1 = selectedDropdownOption.getValue();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                value1 = numberInput.getEditableText().toString();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                value1 = stringInput.getEditableText().toString();
                sendTo = inputSetting.getIncludeMessage();
                billInfo = inputSetting.getBillInfo();
            }
            if (!value1.isEmpty()) {
                message.setAdditional_dataValue(billInfo, value1);
                message.setIncludesValue(sendTo, value1);
            }

            inputSetting = currentProduct.getInputFieldSettings().get(1);
            String value2 = "";

            if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                value2 = selectedDropdownOption.getValue();
                sendTo1 = inputSetting.getIncludeMessage();
                billInfo1 = inputSetting.getBillInfo();
            }
            if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                value2 = numberInput.getEditableText().toString();
                sendTo1 = inputSetting.getIncludeMessage();
                billInfo1 = inputSetting.getBillInfo();
            }
            if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                value2 = stringInput.getEditableText().toString();
                sendTo1 = inputSetting.getIncludeMessage();
                billInfo1 = inputSetting.getBillInfo();
            }
            if (!value2.isEmpty()) {
                message.setAdditional_dataValue(billInfo1, value2);
                message.setIncludesValue(sendTo1, value2);
            }
            customerNumber = value1;
        }
        message.setIncludesValue("productName", productName);
        // The discount is sent as a whole number: a discountAmount of 2500.75 goes as "2500". It
        // includes any voucher nominal added in onActivityResult.
        message.setIncludesValue("discount", Var.toString((int) this.discountAmount, ""));
        // When a voucher code is set, it is sent under jenis_struk.
        if (getKode_voucher() != null) {
            message.setIncludesValue("jenis_struk", getKode_voucher());
        }
        message.setItem("address", appSession.retrieve("address_user"));
        return message;
    }

    @Override
    public String getProductName() {
        return productName;
    }

    public ProdukListEntity getSelectedProduk() {
        return selectedProduk;
    }

    public void setSelectedProduk(ProdukListEntity selectedProduk) {
        this.selectedProduk = selectedProduk;
    }

    @Override
    public String getSelectedProductCode() {
        return getSelectedProduk().getCode();
    }

    /**
     * Opens the voucher list for this product with its produk ID, group and price, and waits for
     * the result. onActivityResult compares resultCode with the requestCode value placed here. The
     * group sent is streaming even on the Top Up tab.
     */
    private void openVoucherPicker(ProdukListEntity dataProduk, View v) {
        Bundle bundle = new Bundle();
        bundle.putString("idProduk", dataProduk.getProduk());
        bundle.putString("group", GROUP_PRODUCT_STREAMING);
        bundle.putDouble("harga", (dataProduk.getPrice()));
        bundle.putInt("requestCode", 12992);
        Affinity.listen(this, OptionVoucherListActivity.class, 0, bundle);
    }

    /**
     * Leaves for the deposit screen after closing the payment dialog; the dialog is rebuilt on the
     * next product tap.
     */
    private void onTopUpClicked(View v) {
        paymentDialog.dismiss();
        Affinity.launch(this, DepositActivity.class);
    }

    /**
     * Applies a voucher picked in OptionVoucherListActivity to the payment dialog that is open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when resultCode equals the value openVoucherPicker put under requestCode; the
        // request code itself is not checked.
        if (resultCode == 12992) {
            voucherDesc = data.getStringExtra("desc_voucher");
            voucherCode = data.getStringExtra("kode_voucher");
            // The previous voucher is removed before the new nominal is stored, so vouchers never
            // stack. A discount of 2500 holding a 2000 voucher, then a 1000 voucher: 2500 - 2000 =
            // 500, then 500 + 1000 = 1500 below.
            discountAmount = discountAmount - voucherNominal;
            voucherNominal = data.getDoubleExtra("nominal_voucher", 0);

            // With no description and no code only the add prompt hides. Otherwise the
            // applied-voucher block replaces the prompt and shows the code, plus the description
            // when there is one.
            if (voucherDesc.isEmpty() && voucherCode.isEmpty()) {
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            }
            else {
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                if (!voucherDesc.isEmpty()) {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);
                    ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));
                }
                else {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                }

                ((TextView) dialogView.findViewById(R.id.voucher_code)).setText(Compat.Html_fromHtml(getString(R.string.voucher_code_info, voucherCode)));
            }

            // A nonzero nominal updates the totals: a price of 10000 with a 2000 voucher shows
            // 8000 as net and total, and the discount row shows nominalUp plus 2000. A zero
            // nominal hides the voucher layout instead.
            if (voucherNominal != 0) {
                discountAmount = (discountAmount += voucherNominal);
                double totalPriceVch = price - voucherNominal;

                dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);

                String costTotal = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString(((int) discountAmount), "0")));
                ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(costTotal);
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(totalPriceVch, "")));
                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(totalPriceVch, "")));
            }
            else {
                dialogView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Asks for confirmation first; onVoucherDeleteConfirmed does the removal.
     */
    public final void onDeleteVoucherClicked(View v) {
        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", this::onVoucherDeleteConfirmed);
    }

    /**
     * Restores both totals to price and clears the voucher fields, taking the voucher back out of
     * discountAmount.
     */
    public final void onVoucherDeleteConfirmed(int id, Boolean flag) {
        if (flag) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            dialogView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);

            ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));

            voucherDesc = "";
            voucherCode = "";
            // For example, a discountAmount of 2500 holding a 2000 voucher returns to 500, the
            // product's own nominalUp.
            discountAmount = discountAmount - voucherNominal;
            voucherNominal = 0;
        }
    }

    /**
     * The dialog is dismissed before the inherited transaction flow starts.
     */
    public final void onPayClicked(View v) {
        paymentDialog.dismiss();

        doTransaction(true, null);
    }

    /**
     * From the input screen, back returns to the group grid. It clears the ID fields, the dropdown
     * choice and both product lists, and restores the tab title from isTopupMode. From the grid it
     * leaves the activity.
     */
    @Override
    public void onBackPressed() {
        if (findViewById(R.id.input_screen).isShown()) {
            Affinity.hideSoftKeyboard(this);
            getSupportActionBar().setTitle(isTopupMode ? "Top Up" : "Streaming");
            stringInput.setText("");
            numberInput.setText("");
            selectedDropdownOption = null;
            dropdownSpinner.getEditText().setText("");
            dropdownSpinner.setHintEnabled(true);
            voucherList.setVisibility(View.GONE);
            topupList.setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.GONE);
            findViewById(R.id.group_screen).setVisibility(View.VISIBLE);
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAttachedToWindow() {
        isWindowAttached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        isWindowAttached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Stores a code copied from the promo voucher list in the inherited kodeVoucher.
     */
    @Override
    public void onCopyVoucherCode(int index, String code) {
        this.kodeVoucher = code;
    }

    /**
     * Registered here and again in onResume, because onPause unregisters; isRegistered prevents
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        // Only events of type 1 are handled. Their balance is saved to appSession and, once a
        // payment dialog exists, written into it.
        if (msg.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(msg.getBalance(), "0"));

            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    /**
     * Unregistered on each pause, so balance events posted while paused do not reach this
     * subscriber. onResume writes the stored balance back into the dialog to catch up.
     */
    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }
    }


    /**
     * Reads the product group extra and wires the input widgets, tab toggle and web view. It then
     * fetches the top-up config, starts loadProductList and creates the product-list adapters. The
     * voucher tab appears only when the product request completes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without extras the group stays streaming.
        if (getIntent().getExtras() != null) {
            productGroup = getIntent().getExtras().getString(KEY_GROUP_PRODUCT, GROUP_PRODUCT_STREAMING);
        }

        balance_insufficient_container.setVisibility(View.GONE);
        stringInput = findViewById(R.id.input_id_pel_string);
        // Autocomplete for the ID field under the "GAME" key; setIdSuggestionShown receives the
        // suggestion state.
        WidgetHelper.setAutoComplete(stringInput, this, appSession, "GAME", 3, this::setIdSuggestionShown);
        numberInput = findViewById(R.id.input_id_pel_number);

        // Empty starting adapter; bindInputFields replaces it when a group defines a dropdown.
        dropdownItems = new ArrayList();
        dropdownAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, dropdownItems);

        dropdownSpinner = findViewById(R.id.input_id_pel_dropdown);
        dropdownSpinner.setAdapter(dropdownAdapter);
        dropdownSpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, View v, int i, long id) {
                // The chosen option is kept for validation and the request. The hint is turned off
                // here, and onBackPressed turns it back on.
                selectedDropdownOption = (DropdownOption) view.getSelectedItem();
                getClassSimpleName();
                selectedDropdownOption.getName();
                selectedDropdownOption.getValue();
                dropdownSpinner.setHintEnabled(false);
            }

            @Override
            public void onNothingSelected(MaterialSpinner materialSpinner) {

            }
        });

        // These taps go to onClick in this activity.
        findViewById(R.id.btn_print).setOnClickListener(this);
        findViewById(R.id.btn_payment).setOnClickListener(this);
        findViewById(R.id.transaction_import_idpel).setOnClickListener(this);
        ((RadioGroup) findViewById(R.id.toggle_game)).setOnCheckedChangeListener(this);


        labelStringInput = findViewById(R.id.label_id_pel_string);
        labelDropdownInput = findViewById(R.id.label_id_pel_dropdown);
        labelNumberInput = findViewById(R.id.label_id_pel_number);

        // Configured once here and reused by both config callbacks; the tab methods only change
        // its visibility.
        topupWebView = findViewById(R.id.wv_topup);
        topupWebView.setWebChromeClient(new WebChromeClient());
        topupWebView.getSettings().setJavaScriptEnabled(true);
        topupWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        topupWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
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
                super.onReceivedSslError(view, handler, error);
            }
        });
        // Read before the config fetch, so isMerchantAllowed has an ID to compare.
        merchantId = appSession.retrieve("prop:app:merchantid");

        // Its callback, loadTopupConfig, sets allowedList and allViewWeb and loads the page URL.
        ApiConfig.fetchConfig(this, R.xml.sc_webview_topup_game, "sc_webview_topup_game", this::loadTopupConfig);

        gameCarouselUser = findViewById(R.id.game_carousel_user);
        gameCarouselProductName = findViewById(R.id.game_carousel_nama_produk);
        gameCarouselLogo = findViewById(R.id.game_carousel_logo);

        // Starts the product request; its callback fills the group lists and shows the voucher
        // tab.
        loadProductList();

        String title = getTitle().toString();

        promoVoucherList = findViewById(R.id.rv_ubp_promo_voucher);
        // Invoker for promo voucher rows. Row taps do nothing here; copy events arrive through
        // setCallback in onCopyVoucherCode.
        promoVoucherAdapter = new UBPPromoVoucherAdapter(new AdapterInvoker<VoucherEntity>() {
            @Override
            public Activity getInvokerActivity() {
                return StreamingActivity.this;
            }

            @Override
            public void adapterResult(BaseAdapter adapter, VoucherEntity item, int position) {
            }
        });

        RecyclerView.LayoutManager promoVoucherMgr = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        promoVoucherList.setLayoutManager(promoVoucherMgr);
        promoVoucherList.setItemAnimator(new DefaultItemAnimator());
        promoVoucherList.setAdapter(promoVoucherAdapter);

        promoVoucherAdapter.setCallback(this);
        promoVoucherList.setVisibility(View.GONE);

        // Vertical list of the open top-up group's products; the GameTopupAdapter branch of
        // adapterResult refills and shows it.
        topupList = findViewById(R.id.rv_game_topup);
        topupList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        topupAdapterRef = new ProductAdapter(this);
        topupList.setAdapter(topupAdapterRef);
        topupList.setNestedScrollingEnabled(false);
        topupAdapterRef.setLoadingState(isLoading);

        // Vertical list of the open voucher group's products; the GameVoucherAdapter branch of
        // adapterResult refills and shows it.
        voucherList = findViewById(R.id.rv_game_voucher);
        voucherList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        voucherAdapterRef = new VoucherAdapter2(this);
        voucherList.setAdapter(voucherAdapterRef);
        voucherList.setNestedScrollingEnabled(false);

        voucherAdapterRef.setLoadingState(isLoading);

        // Set up the toolbar navigation after a short delay
        new Handler().postDelayed(this::setupToolbarNavigation, 100);
        // A "tittle" extra replaces the title for now; showVoucherTab sets its own title once the
        // products load.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String toolbar = bundle.getString("tittle");
            if (getToolbar() != null && toolbar != null) {
                getSupportActionBar().setTitle(toolbar);
            }
        }
        // Switches the ID field's style with its content: empty uses form_bold, any text uses
        // input_nominal_bold.
        stringInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.length() == 0) {
                    setBoldInputStyle();
                }
                else if (editable.length() > 0) {
                    setNominalInputStyle();
                }
            }
        });

    }

    /**
     * btn_print downloads the receipt for transactionRef; the import button and any other view go
     * to the inherited handler.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_print) {
            Affinity.download_struk(this, transactionRef);
        }
        else if (view.getId() == R.id.transaction_import_idpel) {
            super.onClick(findViewById(R.id.transaction_import_idpel));
        }
        else {
            super.onClick(view);
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Single entry point for all four adapters, dispatched on the adapter's class. Group tiles set
     * currentProduct and open the input screen for that group. Product rows check the inputs the
     * group requires, then open the payment dialog. The product branches read currentProduct, so a
     * group tile must have been tapped first.
     */
    @Override
    public void adapterResult(BaseAdapter invoker, ProdukListEntity item, int action) {

        // These label, hint, focus and keyboard steps run for every tap, group or product, before
        // the dispatch.
        labelStringInput.setText("No Handphone");
        stringInput.setHint(getString(R.string.pulsa_game_hint3));
        stringInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(stringInput, InputMethodManager.SHOW_IMPLICIT);

        if (invoker instanceof VoucherAdapter2) {
            // No field settings: only the string field is shown, and it must contain a digit, so
            // "abc" alone is rejected.
            if (currentProduct.getInputFieldSettings().size() == 0) {
                if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                    Affinity.info(this, false, "Mohon isikan nomor Handphone");
                    return;
                }
                else {
                    Affinity.hideSoftKeyboard(this);

                    setSelectedProduk(item);

                    showPaymentDialog();
                }
                return;
            }
            // One setting: the widget matching its type is checked only if it is shown. With no
            // option chosen the dropdown branch is skipped, so only the number and string checks
            // can stop the flow. The string check counts digits only, so a letters-only ID is
            // rejected.
            if (currentProduct.getInputFieldSettings().size() == 1) {

                InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
                String value1 = "";
                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value1 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value1 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value1.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value1 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value1.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                        return;
                    }

                }
            }
            // Two settings: the same checks run for the first setting and then the second. With
            // more than two settings no check runs and the dialog opens directly.
            if (currentProduct.getInputFieldSettings().size() == 2) {
                InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
                String value1 = "";
                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value1 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value1 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value1.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value1 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value1.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                        return;
                    }

                }
                inputSetting = currentProduct.getInputFieldSettings().get(1);
                String value2 = "";

                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value2 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value2 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value2.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value2 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value2.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                        return;
                    }

                }
            }

            // Reached after the one- or two-setting checks pass, or with three or more settings.
            Affinity.hideSoftKeyboard(this);
            setSelectedProduk(item);

            showPaymentDialog();
        }
        else if (invoker instanceof GameVoucherAdapter) {
            // Group tile: stores the group, flags a zero or missing balance, picks the input
            // widgets and shows this group's products.
            currentProduct = item;
            AppSession appSession = new AppSession(this);
            String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
            if (balance.equals("0") || balance.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            }
            else {
                balance_insufficient_container.setVisibility(View.GONE);
            }
            // A group without field settings gets only the string field.
            if (currentProduct.getInputFieldSettings().size() == 0) {
                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
                findViewById(R.id.group_dropdown).setVisibility(View.GONE);
                findViewById(R.id.group_number).setVisibility(View.GONE);

            }
            else {
                bindInputFields(currentProduct.getInputFieldSettings());
            }
            findViewById(R.id.group_screen).setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.VISIBLE);

            topupWebView.setVisibility(View.GONE);

            getSupportActionBar().setTitle(item.getName());

            // -- bind new data
            voucherAdapterRef.updateList(voucherProductMap.get(item));
            voucherList.setVisibility(View.VISIBLE);
            stringInput.setHint(getString(R.string.pulsa_game_hint3));
        }
        else if (invoker instanceof ProductAdapter) {

            // Top-up product rows follow the voucher-row checks. With one or two settings they
            // also relabel the string field "ID Pengguna" with a different hint.
            if (currentProduct.getInputFieldSettings().size() == 0) {
                if (stringInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                    Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                    return;
                }
                else {
                    Affinity.hideSoftKeyboard(this);

                    setSelectedProduk(item);

                    showPaymentDialog();
                }
                return;
            }
            if (currentProduct.getInputFieldSettings().size() == 1) {
                labelStringInput.setText("ID Pengguna");
                stringInput.setHint(getString(R.string.pulsa_game_hint1));
                InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
                String value1 = "";
                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value1 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value1 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value1.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value1 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value1.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan ID Pengguna/User ID");
                        return;
                    }

                }
            }
            if (currentProduct.getInputFieldSettings().size() == 2) {
                InputFieldSetting inputSetting = currentProduct.getInputFieldSettings().get(0);
                labelStringInput.setText("ID Pengguna");
                stringInput.setHint(getString(R.string.pulsa_game_hint1));
                String value1 = "";
                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value1 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value1 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value1.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value1 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value1.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan ID Pengguna/User ID");
                        labelStringInput.setText("ID Pengguna");
                        stringInput.setHint(getString(R.string.pulsa_game_hint1));
                        return;
                    }

                }
                inputSetting = currentProduct.getInputFieldSettings().get(1);
                String value2 = "";

                if (dropdownSpinner.isShown() && selectedDropdownOption != null && inputSetting.getTipe().equalsIgnoreCase("dropdown")) {
                    value2 = selectedDropdownOption.getValue();
                    if (dropdownSpinner.isShown() && selectedDropdownOption == null) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (numberInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("number")) {
                    value2 = numberInput.getEditableText().toString();
                    if (numberInput.isShown() && value2.isEmpty()) {
                        Affinity.info(this, false, "Mohon isi semua inputan");
                        return;
                    }

                }
                if (stringInput.isShown() && inputSetting.getTipe().equalsIgnoreCase("string")) {
                    value2 = stringInput.getEditableText().toString();
                    if (stringInput.isShown() && value2.replaceAll("[^\\d]", "").trim().isEmpty()) {
                        Affinity.info(this, false, "Mohon isikan nomor HP/User ID");
                        return;
                    }

                }
            }
            // Reached once the checks pass, or with three or more settings.
            Affinity.hideSoftKeyboard(this);

            setSelectedProduk(item);

            showPaymentDialog();

        }
        else if (invoker instanceof GameTopupAdapter) {
            // Top Up group tile: same steps as the voucher tile, but fills the top-up product
            // list.
            currentProduct = item;
            AppSession appSession = new AppSession(this);
            String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
            if (balance.equals("0") || balance.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            }
            else {
                balance_insufficient_container.setVisibility(View.GONE);
            }
            if (currentProduct.getInputFieldSettings().size() == 0) {
                findViewById(R.id.group_string).setVisibility(View.VISIBLE);
                findViewById(R.id.group_dropdown).setVisibility(View.GONE);
                findViewById(R.id.group_number).setVisibility(View.GONE);

            }
            else {
                bindInputFields(currentProduct.getInputFieldSettings());
            }
            findViewById(R.id.group_screen).setVisibility(View.GONE);
            findViewById(R.id.input_screen).setVisibility(View.VISIBLE);

            topupWebView.setVisibility(View.GONE);

            getSupportActionBar().setTitle(item.getName());

            // -- bind new data
            topupAdapterRef.updateList(topupProductMap.get(item));
            topupList.setVisibility(View.VISIBLE);

        }

    }

    /**
     * A history pick puts the entry's idPel1 on the ID field as its tag and makes the entry
     * selectedProduk.
     */
    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment dialog, int requestCode, ProdukListEntity value) {
        final String producttId = value.getIdPel1();

        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, producttId, producttId);
            setSelectedProduk(value);
        }

    }

    /**
     * Builds a payment product from a cross-sell entry's aria data: harga_jual as price, nominalUp
     * formatted by Locales.money and image as logo. It opens the payment dialog directly, which
     * also reads currentProduct's field settings.
     */
    @Override
    public void onCrossSellProduct(ProdukListEntity produk) {
        HashMap<String, Object> dataAria = Var.toHashMap(produk.getAria_data());
        final ProdukListEntity bundle = new ProdukListEntity(produk);

        bundle.setPrice(Var.toDouble(dataAria.get("harga_jual"), 0));
        bundle.setNominalUp(Locales.money(Var.toDouble(dataAria.get("nominalUp"), 0)));
        bundle.setDrawable_url(Var.toString(dataAria.get("image"), ""));

        setSelectedProduk(bundle);

        showPaymentDialog();
    }

    /**
     * Contact or subscriber-ID pick: tags the ID field with the code, selects the product and
     * dismisses the inherited dialog field, not the fragment passed in.
     */
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestCode, ProdukListEntity value) {
        final String produkId = value.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, produkId, produkId);
            setSelectedProduk(value);
            dialog.dismiss();
        }
    }

    /**
     * History pick from the second option list, handled like optionChoosen.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestCode, ProdukListEntity value) {
        final String produkId = value.getCode();

        if (requestCode == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, produkId, produkId);
            setSelectedProduk(value);
            dialog.dismiss();
        }
    }

    /**
     * Same as optionChoosen but dismisses nothing.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int requestCode, ProdukListEntity value) {
        final String produkId = value.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(stringInput, produkId, produkId);
            setSelectedProduk(value);
        }
    }

    /**
     * On success with a receipt map, this collects the invoice values and shows the receipt. The
     * gross is amount plus admin: 10000 + 1500 = 11500. Without a map, the plain receipt is shown
     * inline with the print button.
     */
    @Override
    public MPMessage onTransactionDone(boolean proceed, BaseMessage request) {
        final PulsaPaketanGameMessage message = new PulsaPaketanGameMessage(request);

        if (message.isOK()) {
            // Kept for btn_print, which downloads the receipt by this reference.
            transactionRef = Var.toString(message.getIncludes().get("reff_id"), "");
            String struk = message.getStruks();

            ArrayList strukMap = message.getStrukMap();

            if (strukMap != null && strukMap.size() > 0) {
                // amount and admin feed the gross passed to getPaymentBundle; cashback is passed
                // alongside.
                double nominal = Var.toDouble(message.getValueFromIncludes("amount"), 0);
                double nominaladmin = Var.toDouble(message.getValueFromIncludes("admin"), 0);
                double nominalCashback = Var.toDouble(message.getValueFromIncludes("cashback"), 0);
                String produkName = Var.toString(message.getBillerInfo("productName"), "");
                String serialNumber = Var.toString(message.getBillerInfo("sn"), "");

                Bundle bundle = new Bundle();
                bundle.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", struk, transactionRef, nominal + nominaladmin, discountAmount, nominal_voucher, nominalCashback));

                if (strukMap != null && strukMap.size() > 0) {
                    bundle.putSerializable("key:struk:map", strukMap);
                }
                // key:nominal:total falls back to price when totalAmount is 0 or less.
                if (totalAmount > 0) {
                    bundle.putDouble("key:nominal:total", totalAmount);
                }
                else {
                    bundle.putDouble("key:nominal:total", price);
                }

                if (!serialNumber.isEmpty()) {
                    bundle.putString("key:token", serialNumber);
                }

                bundle.putDouble("key:balance", Var.toDouble(message.getValueFromIncludes("balance"), 0));
                bundle.putDouble("key:subtotal", nominal);
                bundle.putDouble("key:admin", nominaladmin);
                bundle.putDouble("key:discount", discountAmount);

                bundle.putString("key:product:name", productName);
                bundle.putString("key:transaction:label", "TOTAL BAYAR");
                bundle.putString("key:cashback", Var.toString(message.getValueFromIncludes("cashback"), ""));
                bundle.putString("key:date", message.getTransmission_datetime());
                bundle.putString("key:customer:id", message.getValueFromIncludes("customer_id_1"));
                bundle.putString("key:status", "SUKSES");
                bundle.putString("key:is:pulsa", "1");
                bundle.putString("key:serial:number", message.getValueFromAdditional_data(4));
                StrukFragment strukFragment = new StrukFragment();
                // The receipt dialog gets the struk text with each "*" turned into a line break,
                // plus additional data 0 and 1 and the product code.
                strukFragment.setArguments(strukFragment.setupDefaultBundle(produkName, message.getValueFromIncludes("reff_id"), message.getStruks().replace("*", "\n"), message.getDiscountInfo(), 1, message.getValueFromAdditional_data(0), message.getValueFromAdditional_data(1), message.getValueFromIncludes("product_code"), isPulsaPage()));
                strukFragment.show(getSupportFragmentManager(), "CetakUlang");

                // Voucher state is cleared after the receipt shows, so the next payment starts
                // without it.
                setKode_voucher("");
                nominal_voucher = 0.0;

            }
            else {
                // Without a receipt map the struk text shows inline, the voucher product list
                // hides and the print button appears.
                InvoiceTextView tv_invoice = findViewById(R.id.transaction_payment_invoice);
                tv_invoice.setVisibility(View.VISIBLE);
                tv_invoice.setInvoice(message.getStruks());
                findViewById(R.id.rv_game_voucher).setVisibility(View.GONE);
                findViewById(R.id.btn_print).setVisibility(View.VISIBLE);


            }
        }

        // Returned whether or not the reply was OK.
        return message;
    }

    /**
     * Hides the web view and the balance warning. After a success it also hides the inline invoice
     * and removes the ID field's tag, then calls swapFab(true).
     */
    @Override
    public void resetForm(boolean success) {
        topupWebView.setVisibility(View.GONE);
        balance_insufficient_container.setVisibility(View.GONE);
        if (success) {
            findViewById(R.id.transaction_payment_invoice).setVisibility(View.GONE);
            WidgetHelper.removeProductIdTag(stringInput);
        }
        swapFab(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        if (id == R.id.topup_toggle) {
            // id is already the checked button, so RadioGroup.check returns without firing this
            // listener again. Each tab rebuilds its grid on every switch.
            group.check(id);
            showTopupTab();
        }
        else if (id == R.id.voucher_toggle) {
            group.check(id);
            showVoucherTab();
        }
    }
}
