/*
 * Runs the phone-credit purchase screen: a typed number triggers an inquiry that lists the
 * products sold for that number, with tabs that filter them by type, and tapping a product opens a
 * bottom-sheet purchase dialog. Paying stores a PIN or the session token and calls the parent's
 * doTransaction with the payment flag, and onTransactionDone then shows a receipt or an inline
 * invoice. showPurchaseDialog sets productName, price, discount, voucherNominal and dialogView,
 * and getTransactionMessage, the voucher callbacks and the balance event all read them, so a
 * product must be picked before any of these run. At creation the screen also loads the
 * last-transaction carousel and the redeemed promo vouchers, and it listens on EventBus for
 * balance updates between onStart/onResume and onPause.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.DialogPlusOption;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.PulsaAdapter;
import com.bm.sc.bebasbayar.adapter.list.PulsaCarouselAdapter;
import com.bm.sc.bebasbayar.adapter.list.UBPPromoVoucherAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.ShowcaseHelper;
import com.bm.sc.bebasbayar.helper.UBPHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.MPMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.api.ListPulsaGameMessage;
import com.bm.sc.bebasbayar.message.mp.ApiMpMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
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
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Product rows, cross-sell picks, history choices and promo-voucher callbacks all come back
 * through the interfaces listed here, and each purchase path ends in showPurchaseDialog.
 */
public class PulsaActivity extends TransactionActivity implements AdapterInvoker<PulsaEntity>, UbpHistoryFragment.UbpHistoryListener, UBPHelper.CrossSellingListener, PulsaCarouselAdapter.Callback, UBPPromoVoucherAdapter.Callback {

    /**
     * Sent to the voucher list as the "requestCode" extra; onActivityResult applies a voucher only
     * when the returned resultCode equals this value.
     */
    public static final int VOUCHER_REQUEST_CODE_PULSA = 12991;

    /**
     * Extras key whose value getPhoneFromIntent reads, using the same literal string.
     */
    public static final String PHONE_PREFIX = "phone:prx";

    /**
     * Extras key whose int value getModeFromIntent reads, falling back to defaultMode.
     */
    public static final String MODE_TAG = "mode:tag";

    /**
     * Maps a provider name to a drawable id; buildProductList and onItemClick look names up here
     * and fall back to getMainProductLogoResId when a name is missing.
     */
    public final HashMap productIconMap = UBPHelper.getProductIconList();

    public View loadingView;
    public NestedScrollView scrollView;
    /**
     * Full, unfiltered product list from the latest inquiry; filterPulsaList filters a copy of it,
     * so switching tabs never loses entries.
     */
    public ArrayList resultList;

    public RecyclerView productListView;
    public TabLayout providerTabs;

    public AutoCompleteSerialEditText phoneField;
    public PulsaAdapter pulsaAdapter;
    public DialogPlus providerDialog;
    /**
     * Debounce timer for typing; each text change cancels the previous one, so only a pause of
     * 1500 ms after the last keystroke runs the check.
     */
    public Timer searchTimer;
    /**
     * The latest inquiry request; onClick cancels it before starting another, so this field always
     * refers to the newest one.
     */
    public MessageSender inquirySender;

    public AppCompatImageView providerImage;
    /**
     * Image URL of the last product group processed by buildProductList, or null when that group's
     * provider was empty; showPurchaseDialog uses it in preference to the entity's drawable.
     */
    public String providerImageUrl;
    public TextView carouselPhone;
    public Group lastTrxGroup;
    public View carouselMoreButton;
    public View voucherContainer;

    /**
     * Redeemed vouchers added by loadRedeemedVouchers; resetForm shows or hides the promo
     * container based on whether this list is empty.
     */
    public final ArrayList voucherList = new ArrayList();
    public UBPPromoVoucherAdapter promoVoucherAdapter;

    public ImageView carouselLogo;
    public TextView carouselProductName;
    public TextView historyLabel;
    public Group saveIdGroup;

    /**
     * Mode used when the launching intent carries no "mode:tag" extra; with this mode
     * isAssignedAsData returns false.
     */
    public final int defaultMode = R.id.menu_item_pulsa_reg;
    /**
     * History rows shown by showHistoryDialog; loadPurchaseHistory replaces this list on each
     * successful load.
     */
    public ArrayList historyList = new ArrayList();

    /**
     * Product code picked from the provider dialog; getSelectedProductCode returns it once and
     * then clears it to null.
     */
    public String selectedProvider = null;
    /**
     * Number of redeemed vouchers as text; the dialog shows the counter only when the value is not
     * "", "0" or "null".
     */
    public String voucherCount = "0";
    public String voucherCode="";
    public String voucherDesc="";
    public DialogPlus purchaseDialog = null;
    /**
     * Read by onTransactionDone, where a non-empty value makes promoAmount count toward the
     * payment totals.
     */
    public String promoCode;
    public double promoAmount;
    /**
     * False while an inquiry is fired by the typing debounce, which suppresses the progress
     * indicator and keyboard hiding; onTransactionDone sets it back to true.
     */
    public boolean progressEnabled = true;

    /**
     * Content view of the purchase dialog built most recently; it stays null until the first
     * dialog, and the balance event, onResume and the voucher callbacks write into it.
     */
    public View dialogView = null;
    /**
     * Amount of the voucher currently applied; it is kept separately so that replacing or deleting
     * a voucher can first subtract the old amount from discount.
     */
    public double voucherNominal = 0.0;

    /**
     * Tracks window attachment; loadPurchaseHistory starts Glide image loads only while this is
     * true.
     */
    public boolean windowAttached = false;
    /**
     * Set by the autocomplete callback given in onCreate; the debounce check runs an automatic
     * inquiry only while this is true.
     */
    public boolean serialValid = false;

    /**
     * productName, price and discount are written by showPurchaseDialog and read when the payment
     * message and receipt are built; receiptCode holds the last payment's reff_id for printing.
     */
    public String productName;
    public int price;
    public double discount;
    public String receiptCode;
    /**
     * Exactly one of pin and token is filled before each payment: the PIN path clears the token
     * and the token path clears the PIN.
     */
    public String pin;
    public String token;


    // Products flagged as disrupted ("1") are pushed towards the end of the list
    public static final Comparator<PulsaEntity> SORT_BY_CODE = (o1, o2) -> {
        // A missing flag counts as "", and products with equal disruption status are ordered by
        // comparing their flag strings; Collections.sort is stable, so ties keep the server's
        // order. Example: flags "1" and "" give 1, so the "1" product sorts after.
        String t1 = Var.toString(o1.getIs_gangguan(), "");
        String t2 = Var.toString(o2.getIs_gangguan(), "");
        if (t1.equals("1") != t2.equals("1")){
            return t1.equals("1") ? 1 : -1;
        }else {
            return t1.compareTo(t2);
        }
    };


    /**
     * Style for an empty phone field; from API 23 the single-argument setTextAppearance is used,
     * and older devices use the overload that takes a Context.
     */
    private void applyBoldInputStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneField.setTextAppearance(R.style.form_bold);
        } else {
            phoneField.setTextAppearance(getApplicationContext(), R.style.form_bold);
        }
    }

    /**
     * Style used once the field holds text, chosen with the same API-level split as
     * applyBoldInputStyle.
     */
    private void applyNominalInputStyle() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneField.setTextAppearance(R.style.input_nominal_bold);
        } else {
            phoneField.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        }
    }

    /**
     * Builds launch extras under "phone:init"; onCreate reads this key to prefill the field and
     * start an inquiry at once.
     */
    public static Bundle getPulsaBundle(String phone) {
        Bundle b = new Bundle();
        b.putString("phone:init", phone);
        return b;
    }

    /**
     * Flattens the provider groups of an inquiry response into one PulsaEntity list, then sorts
     * it, creates a fresh adapter seeded with the full list, and rebuilds the type tabs.
     * onTransactionDone attaches the adapter after this returns, so the adapter must be created
     * here first.
     */
    public final ArrayList buildProductList(ArrayList result) {
        ArrayList products = new ArrayList();
        LinkedHashSet providers = new LinkedHashSet();

        for (Object obj : result) {
            HashMap item = (HashMap) obj;

            // Every group must carry a "provider" value. An empty provider clears
            // providerImageUrl, so products in that group get a null image URL and the dialog
            // falls back to their drawable.
            if (item.get("provider").toString().equals("")){
                providerImageUrl = null;

            }else {

                providerImageUrl = item.get("image").toString();

                // Loads into the header image once per group that has a provider; later groups
                // overwrite earlier ones, so the image of the last such group remains.
                Glide.with(this.getApplicationContext())
                        .load(providerImageUrl)
                        .apply(new RequestOptions()
                                .placeholder(R.drawable.bb_splash_hexagon)
                                .error(R.drawable.bb_splash_hexagon))
                        .into(providerImage);
            }


            // A group without a "products" list stops the build with a NullPointerException.
            ArrayList obj2 = (ArrayList) item.get("products");
            Objects.requireNonNull(obj2);
            for (Object o : obj2) {
                HashMap product = (HashMap) o;
                // A missing or unparsable status counts as 0, so only an explicit negative status
                // hides a product.
                int status = Var.toInt(product.get("statuspay"), 0);

                // Skip products with a negative pay status
                if (status < 0) {
                    continue;
                }

                String code = (String) product.get("idproduk");
                String productName = (String) product.get("namaproduk");
                // The selling price is parsed as a double and truncated, e.g. "10500.75" becomes
                // 10500.
                int price = (int) Var.toDouble(product.get("hargajual"), 0);
                String customerName = (String) product.get("denom");

                PulsaEntity entity = new PulsaEntity(code, productName, price, customerName);

                if (product.get("cashback") != null)
                    entity.setCashback((String) product.get("cashback"));
                if (product.get("nominalUp") != null)
                    entity.setNominalUp((String) product.get("nominalUp"));

                entity.setDescription(Var.toString(product.get("description"),""));

                entity.setIs_gangguan(Var.toString(product.get("is_gangguan"),""));


                // The icon is chosen by the group's provider name, not by the product type.
                int resId = Var.toInt(productIconMap.get(item.get("provider").toString()),getMainProductLogoResId());
                entity.setResid(resId);
                entity.setStatus(status);

                // An entity with no type is stored as "Empty", but the check below adds a tab only
                // for a non-empty raw type, so such products show only under the "Semua" tab.
                entity.setJenis(Var.toString(product.get("jenis"),"Empty"));

                entity.setImgUrl(providerImageUrl);

                products.add(entity);
                if (!Var.toString(product.get("jenis"), "").isEmpty()) {
                    // The LinkedHashSet drops repeated types and keeps first-seen order, so tabs
                    // appear in response order without duplicates.
                    providers.add(entity.getJenis());
                }
            }
        }

        Collections.sort(products, SORT_BY_CODE);

        pulsaAdapter = new PulsaAdapter(this, 1);
        pulsaAdapter.setCollectionFilterOriginal(products);

        buildProviderTabs(providers);

        return products;
    }

    /**
     * Rebuilds the tab row with "Semua" first, followed by one tab per distinct type; selecting a
     * tab passes its text to scheduleFilter, where "Semua" means no filter.
     */
    public final void buildProviderTabs(LinkedHashSet providers) {
        providerTabs.removeAllTabs();
        providerTabs.addTab(providerTabs.newTab().setText("Semua"));

        Iterator it = providers.iterator();
        while (it.hasNext()) {
            String provider = (String) it.next();
            providerTabs.addTab(providerTabs.newTab().setText(provider));
        }

        TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                PulsaActivity.this.scheduleFilter(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        providerTabs.addOnTabSelectedListener(listener);
    }


    /**
     * Rewrites an international 62 prefix to a local 0, e.g. "628123456789" becomes "08123456789";
     * other input is returned unchanged. This value is displayed, sent, and used in the debounce
     * length checks.
     */
    public final String normalizedPhone() {
        String phone = phoneField.getValue();
        return phone.startsWith("62") ? "0" + phone.substring(2) : phone;
    }


    /**
     * Stores the product's name, price and discount for the payment step, inflates and fills the
     * dialog, chooses between the pay and top-up buttons based on balance, and wires the buttons.
     * Any voucher from an earlier product is dropped because voucherNominal is reset.
     */
    public final void showPurchaseDialog(PulsaEntity item) {
        this.productName = item.getNamaproduk();
        String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
        this.price = Var.toInt(item.getHargajual(), 0);
        dialogView = View.inflate(this, R.layout.dialog_buy_packet_data, null);
        // discount comes from the product's nominalUp and is added on top of the net price.
        // Example: price 10000 with nominalUp 500 shows a total of 10500, a net of 10000 and a "-
        // 500" discount line.
        this.discount = Var.toDouble(item.getNominalUp(), 0.0);
        voucherNominal = 0.0;
        String description = Var.toString(item.getDescription(), "");
        double total = this.price + this.discount;

        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(this.normalizedPhone());
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(item.getNamaproduk());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(this.price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(total, "")));

        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        if (!description.equals("")) {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(description);
        } else {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);
        }

        // The discount row appears only for a positive discount, and its amount is shown truncated
        // to an int.
        if (this.discount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
            String discountText = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString((int) this.discount, "0")));

            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountText);
        }

        if (item.getResid() != null)
            ((ImageView) dialogView.findViewById(R.id.pulsa_logo)).setImageDrawable(AppCompatResources.getDrawable(this, item.getResid()));

        // The drawable set above is replaced by the provider image when a URL exists; the drawable
        // is used only when there is no URL.
        if (providerImageUrl != null){
            ImageView imageView = dialogView.findViewById(R.id.pulsa_logo);


            Glide.with(PulsaActivity.this)
                    .load(providerImageUrl)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.bb_splash_hexagon)
                            .error(R.drawable.bb_splash_hexagon))
                    .into(imageView);

        }
        else if (item.getResid() != null){
            ((ImageView) dialogView.findViewById(R.id.pulsa_logo)).setImageDrawable(AppCompatResources.getDrawable(this, item.getResid()));
        }

        if(!voucherCount.isEmpty() && !voucherCount.equals("0") && !voucherCount.equals("null")) {
            ((TextView) dialogView.findViewById(R.id.voucher_counter)).setText(voucherCount);
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);

        }
        else{
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
        }


        View footer = View.inflate(this, R.layout.component_dialog_space_footer, null);

        purchaseDialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setFooter(footer)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        // The dialog is shown 500 ms later through a Handler on the calling thread's looper, so
        // the button setup below is finished before it appears.
        new Handler().postDelayed(this::showPurchaseDialogNow,500);

        View holderView = purchaseDialog.getHolderView();

        // Balance is compared with the net price, not the total; a missing balance counts as 0.
        // Example: balance "8000" against price 10000 hides Pay, shows Top-up and the
        // insufficient-balance warning.
        if (Var.toDouble(balance, 0) < this.price) {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);

            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));

        } else {
            holderView.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            holderView.findViewById(R.id.btn_topup).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));

            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
        }

        // Pay, top-up, voucher list and voucher delete are all wired on the holder view of this
        // dialog instance.
        holderView.findViewById(R.id.btn_pay).setOnClickListener(v -> onPayClicked(item, v));

        holderView.findViewById(R.id.btn_topup).setOnClickListener(this::openDepositPage);

        holderView.findViewById(R.id.voucher_more_btn).setOnClickListener(v -> openVoucherList(item, v));

        holderView.findViewById(R.id.voucher_delete).setOnClickListener(this::confirmDeleteVoucher);
    }

    public final void showPurchaseDialogNow() {
        purchaseDialog.show();
    }

    /**
     * Asks the API for pulsa vouchers redeemed by this outlet, with no progress indicator and no
     * encryption. On success it appends each voucher to voucherList, refreshes the promo adapter
     * and shows the container if the list is not empty; on failure it hides the container.
     */
    private void loadRedeemedVouchers() {
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("group", "pulsa");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long total, boolean uploading) {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(responseMessage);

                if (wrapper.isOK()) {

                    ArrayList<HashMap<String, Object>> items = wrapper.getData();

                    // The counter reflects only this response, e.g. 3 items give "3", and it is
                    // not based on the accumulated list size.
                    voucherCount = Var.toString(items.size(), "0");

                    for (HashMap<String, Object> item : items) {
                        VoucherEntity entity = new VoucherEntity();
                        entity.setCaption(Var.toString(item.get("caption"), ""));
                        entity.setImage(Var.toString(item.get("image"), ""));
                        entity.setType((String) item.get("type"));
                        entity.setPoin(Var.toInt(item.get("point"), 0));
                        entity.setDescription((String) item.get("description"));
                        entity.setInstruction((String) item.get("instruction"));
                        entity.setSk((String) item.get("sk"));
                        entity.setRate(Var.toInt(item.get("rate"), 0));
                        entity.setRateSubmitted(Var.toInt(item.get("rate_submitted"), 0));
                        entity.setProducts((List) item.get("products"));
                        entity.setRated(Var.toInt(item.get("rated"), 0));
                        entity.setCode((String) item.get("redeem_code"));
                        entity.setKode_voucher((String) item.get("kode_voucher"));
                        entity.setMenu_page((String) item.get("menu_page"));

                        voucherList.add(entity);
                    }

                    if (voucherList.isEmpty())
                        voucherContainer.setVisibility(View.GONE);
                    else
                        voucherContainer.setVisibility(View.VISIBLE);

                    promoVoucherAdapter.updateList(voucherList);

                }
                else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender messageSender = new MessageSender(PulsaActivity.this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    /**
     * The confirmation answer goes to onVoucherDeleted, which acts only on a positive answer.
     */
    private void confirmDeleteVoucher(View view) {
        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", this::onVoucherDeleted);
    }

    /**
     * Closes the dialog and tags the phone field with the product id, which getSelectedProductCode
     * reads back. It then starts the payment with the payment-step flag set to true, either after
     * PIN entry or at once with the session token.
     */
    public final void onPayClicked(PulsaEntity item, View v) {
        purchaseDialog.dismiss();
        WidgetHelper.setProductIdTag(phoneField, item.getIdproduk(), phoneField.getValue());

        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, this::onPinEntered);
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));

            doTransaction(true, null);
        }
    }

    /**
     * Called with the typed PIN; the token is cleared so that only the PIN goes into the message.
     */
    private void onPinEntered(int tag, String input) {
        setPin(input);
        setToken("");

        doTransaction(true, null);
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    /**
     * Request code 11275 is the same value that onUbpHistoryChoosen and optionChoosen1 check when
     * a choice comes back.
     */
    private void showHistoryDialog() {
        UbpHistoryFragment dialog = new UbpHistoryFragment();
        dialog.setArguments(dialog.setupDefaultBundle(11275, "Riwayat Transaksi", historyList));

        dialog.show(getSupportFragmentManager(), "pulsa_history_option");
    }

    /**
     * The purchase dialog is closed before the deposit screen opens.
     */
    private void openDepositPage(View view) {
        purchaseDialog.dismiss();
        Affinity.launch(this, DepositActivity.class);
    }

    /**
     * Returns null after showing a message when validation fails. With b true it builds the
     * payment message from the values set by showPurchaseDialog; with b false it builds the
     * product-list inquiry for the normalized phone number.
     */
    @Override
    public BaseMessage getTransactionMessage(boolean b) {
        if (this.phoneField.getValue().isEmpty()) {
            Affinity.info(this, false, this.getString(R.string.error_required_field, "Nomor Handphone"));
            return null;
        }
        // The minimum-length check uses the raw field value before normalization, so "6281234" (7
        // characters) is rejected.
        if (this.phoneField.getValue().length() < 8) {
            Affinity.info(this, false, "Nomor handphone minimal 8 digit");
            return null;
        } else if (b) {
            // The product code is read once here, because reading it consumes any selectedProvider.
            String selectedCode = this.getSelectedProductCode();
            if (selectedCode.isEmpty()) {
                Affinity.info(this, false, this.getString(R.string.error_invalid_payment_info));
                return null;
            } else {
                String merchantId = this.appSession.retrieve("prop:app:merchantid");
                String pin = Var.toString(this.getPin(), "");
                String token = Var.toString(this.getToken(), "");
                String productCode = selectedCode;
                MPMessage bill = new PulsaPaketanGameMessage(merchantId, pin, token, productCode);
                // The normalized number goes into additional-data slot 0 and into "customer_id_1",
                // and the device log goes into slot 109.
                bill.setAdditional_dataValue(0,this.normalizedPhone());
                Device.getAddressLocation(this);
                bill.setAdditional_dataValue(109,Device.getLogDevice(this));
                bill.setIncludesValue("customer_id_1", this.normalizedPhone());
                bill.setIncludesValue("amount",String.valueOf(this.price));

                bill.setIncludesValue("productName",this.productName);
                // The discount is sent truncated to an int, e.g. 500.9 is sent as "500".
                bill.setIncludesValue("discount", Var.toString((int) this.discount,"0"));

                // A voucher code is sent as "jenis_struk" only when one is set; after a successful
                // payment onTransactionDone resets it to "".
                if (getKode_voucher()!=null){
                    bill.setIncludesValue("jenis_struk", getKode_voucher());
                }
                // The save-customer checkbox state is forwarded at the moment the message is
                // built.
                CheckBox savePelanggan = findViewById(R.id.cb_save_id_pel_pulsa);
                this.setIsIdPelSaved(savePelanggan.isChecked());
                return bill;
            }
        } else {
            String merchantId = this.appSession.retrieve("prop:app:merchantid");
            return new ListPulsaGameMessage(merchantId, this.normalizedPhone());
        }
    }

    /**
     * A choice from the provider dialog takes priority over the field's product tag and is cleared
     * when read, so a second call returns the tag set by onPayClicked or by an option callback.
     */
    @Override
    public String getSelectedProductCode() {
        String productCode;
        if (this.selectedProvider != null) {
            productCode = this.selectedProvider;
            this.selectedProvider = null;
        } else {
            productCode = WidgetHelper.getProductIdTag(phoneField);
        }
        return productCode;
    }

    /**
     * Payment branch: an OK response with a receipt map opens a StrukFragment and clears the
     * voucher, an OK response without one shows the inline invoice, and code "02" shows its
     * message and then retries through onPinConfirmed; the list and tabs are hidden in every case.
     * Inquiry branch: the list is rebuilt, or the not-found layout is shown.
     */
    @Override
    public MPMessage onTransactionDone(boolean isPaymentStep, BaseMessage response) {
        // Progress is turned back on so that later inquiries started with the button show it
        // again.
        this.progressEnabled = true;

        this.findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        this.loadingView.setVisibility(View.GONE);
        if (isPaymentStep) {
            this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
            PulsaPaketanGameMessage transaction = new PulsaPaketanGameMessage(response);
            if (transaction.isOK()) {
                if (transaction.getStrukMap() != null && transaction.getStrukMap().size() > 0) {
                    // The receipt total is amount plus admin, e.g. 10000 + 1500 = 11500;
                    // promoAmount counts only when promoCode is non-empty.
                    double amount = Var.toDouble(transaction.getValueFromIncludes("amount"), 0);
                    double admin = Var.toDouble(transaction.getValueFromIncludes("admin"), 0);
                    double cashback = Var.toDouble(transaction.getValueFromIncludes("cashback"), 0);

                    String product = Var.toString(transaction.getBillerInfo("productName"), "");

                    Bundle data = new Bundle();
                    data.putAll(NewInvoiceActivity.getPaymentBundle("Bukti Pembayaran", transaction.getStruks(), Var.toString(transaction.getIncludes().get("reff_id"), ""), amount + admin, discount, promoCode != null && !promoCode.isEmpty() ? promoAmount: 0, cashback));
                    if (transaction.getStrukMap() != null && transaction.getStrukMap().size() > 0)
                        data.putSerializable("key:struk:map", transaction.getStrukMap());
                    data.putDouble("key:balance", Var.toDouble(transaction.getValueFromIncludes("balance"), 0));

                    data.putDouble("key:subtotal", amount);
                    data.putDouble("key:admin", admin);
                    data.putDouble("key:discount", discount);
                    data.putString("key:product:name", productName);
                    data.putString("key:transaction:label", "TOTAL BAYAR");

                    data.putString("key:date", transaction.getTransmission_datetime());
                    data.putString("key:customer:id", transaction.getValueFromIncludes("customer_id_1"));
                    data.putString("key:status", "SUKSES");
                    data.putString("key:is:pulsa", "1");
                    data.putString("key:serial:number", transaction.getValueFromAdditional_data(4));

                    StrukFragment strukFragment = new StrukFragment();
                    // Receipt lines arrive separated by "*" and are split into text lines, e.g.
                    // "A*B" becomes "A\nB".
                    strukFragment.setArguments(strukFragment.setupDefaultBundle(product, transaction.getValueFromIncludes("reff_id"), transaction.getStruks().replace("*", "\n"),transaction.getDiscountInfo(),1,transaction.getValueFromAdditional_data(0), transaction.getValueFromAdditional_data(1),transaction.getValueFromIncludes("product_code"),isPulsaPage()));
                    strukFragment.show(getSupportFragmentManager(), "CetakUlang");

                    // The voucher is cleared after a successful payment so the next purchase
                    // starts without one.
                    setKode_voucher("");
                    nominal_voucher = 0.0;

                } else {
                    InvoiceTextView invoiceView = this.findViewById(R.id.pulsa_invoice);
                    invoiceView.setVisibility(View.VISIBLE);
                    invoiceView.setInvoice(transaction.getStruks());
                }
                // Stored so that the print button can download this receipt.
                this.receiptCode = Var.toString(transaction.getIncludes().get("reff_id"), "");

                transaction.getStruks();
            } else if (transaction.getResponse_code().equals("02")) {
                Affinity.info(this, -1, this.getApplicationContext().getString(R.string.title_info), transaction.getMessageDescription(), (tag, positiveAction) -> {
                    this.onPinConfirmed(tag, positiveAction);
                });
            }
            this.productListView.setVisibility(View.GONE);
            this.providerTabs.setVisibility(View.GONE);
            return transaction;
        } else {
            ApiMpMessageWrapper result = new ApiMpMessageWrapper(response);
            if (result.isApiOK()) {
                this.resultList = buildProductList(result.getData());
                // Nested scrolling stays enabled only when the list has entries.
                this.scrollView.setNestedScrollingEnabled(resultList.size() > 0);
                this.productListView.setAdapter(this.pulsaAdapter);
                this.pulsaAdapter.updateList(this.resultList);

                this.productListView.setVisibility(View.VISIBLE);
                this.providerImage.setVisibility(View.VISIBLE);
                this.providerTabs.setVisibility(View.VISIBLE);
            } else {
                this.findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
            }
            return result;
        }
    }

    /**
     * Called from the inquiry's preProcess: all result views are hidden and only the loading view
     * stays visible until onTransactionDone.
     */
    @Override
    public void onTransactionPrepare(boolean isPaymentStep) {

        this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        this.findViewById(R.id.pulsa_invoice).setVisibility(View.GONE);
        this.findViewById(R.id.btn_print).setVisibility(View.GONE);
        this.findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
        this.productListView.setVisibility(View.GONE);
        this.providerTabs.setVisibility(View.GONE);

        this.loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Event type 1 carries a new balance, which is stored in the session (defaulting to "0"). Only
     * the open dialog's balance text is refreshed; the pay/top-up choice made in
     * showPurchaseDialog is not recalculated.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage msg) {
        if (msg.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(msg.getBalance(), "0"));
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

            }
        }
    }

    /**
     * Registration is also done in onStart, and the isRegistered guard stops a second register;
     * the balance text is refreshed for changes made while the screen was paused, when no events
     * were received.
     */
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
     * A product chosen in the list, from either callback, opens the purchase dialog.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, PulsaEntity entity, int flag) {
        this.showPurchaseDialog(entity);
    }

    @Override
    public void onClickedData(int position, PulsaEntity entity) {
        this.showPurchaseDialog(entity);
    }

    /**
     * actionId 0 and 5 are EditorInfo's unspecified and next actions, and key action 0 is
     * KeyEvent.ACTION_DOWN, which counts only when the normalized number has at least 5
     * characters. Returning true consumes the event in every case.
     */
    public final boolean onPhoneEditorAction(TextView view, int actionId, KeyEvent keyEvent) {

        if (actionId == 0 || actionId == 5 || (keyEvent != null && keyEvent.getAction() == 0 && normalizedPhone().length() >= 5)) {
            findViewById(R.id.btn_inquiry).performClick();
        }

        return true;
    }

    /**
     * Fills the field from the "phone:prx" extra and starts an inquiry when one is present, then
     * installs the text watcher that switches styles and debounces auto-inquiry, and the
     * editor-action handler. onCreate calls this directly when no showcase is shown.
     */
    @Override
    public void onShowcaseFinished() {
        String phone = this.getPhoneFromIntent();

        if (!phone.isEmpty()) {
            phoneField.setText(phone);
            findViewById(R.id.btn_inquiry).performClick();
        }
            phoneField.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field uses the bold style and any text switches to the nominal
                    // style.
                    if (s.length() == 0){
                        applyBoldInputStyle();
                    }else if (s.length() > 0){
                        applyNominalInputStyle();
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                    // user is typing: reset already started timer (if existing)
                    if (searchTimer != null) {
                        searchTimer.cancel();
                    }

                    // A new Timer is made on every change, and its task runs 1500 ms after the
                    // last keystroke.
                    searchTimer = new Timer();
                    long DELAY = 1500; // milliseconds
                    searchTimer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Timer tasks run on a background thread, so the checks that touch
                            // views are moved to the UI thread.
                            runOnUiThread(new TimerTask() {
                                @Override
                                public void run() {

                                    String phone = normalizedPhone();
                                    // A normalized number of 6 to 16 characters with a valid
                                    // serial starts an inquiry with progress disabled. Example:
                                    // "08123456789" (11 characters) does so, while length exactly
                                    // 5, or a valid length with serialValid false, does nothing.
                                    if (!phone.isEmpty() && phone.length()>5 && phone.length()<17 && serialValid){
                                        saveIdGroup.setVisibility(View.VISIBLE);
                                        progressEnabled = false;
                                        findViewById(R.id.btn_inquiry).performClick();
                                        findViewById(R.id.layout_product_not_found).setVisibility(View.GONE);
                                        voucherContainer.setVisibility(View.GONE);
                                        lastTrxGroup.setVisibility(View.GONE);

                                    }else if (phone.length()>16){
                                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                        Objects.requireNonNull(inputManager).hideSoftInputFromWindow(phoneField.getWindowToken(),0);
                                        lastTrxGroup.setVisibility(View.GONE);
                                        phoneField.clearFocus();
                                    }
                                    else if (phone.length() <5){
                                        resetForm(false);
                                    }
                                }
                            });

                        }
                    }, DELAY);
                }
            });

        phoneField.setOnEditorActionListener(this::onPhoneEditorAction);
    }

    /**
     * Options whose text begins with "Provider" come from showProviderOptions: the chosen code is
     * stored, the parent is called with position 0, and the picker is closed. Position 0 of any
     * other option list builds the provider picker from cached products; any other position or
     * item type goes to the parent.
     */
    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        if (item instanceof DialogPlusOption) {
            DialogPlusOption option = (DialogPlusOption) item;
            if (option.getText().startsWith("Provider")) {
                this.selectedProvider = Var.toString(option.getObject(), "");
                super.onItemClick(dialog, item, view, 0);

                if (this.providerDialog != null && this.providerDialog.isShowing()) {
                    this.providerDialog.dismiss();
                }

            } else {
                if (position == 0) {
                    if (this.transactionIdPelDialog != null && this.transactionIdPelDialog.isShowing()) {
                        this.transactionIdPelDialog.dismiss();
                    }

                    // Products are parsed from the cached "prop:temp:pulsa:new" entry, giving a
                    // map from provider name to a map of product codes.
                    HashMap pulsaData = MessageParser.PulsaGame.parseProduk(dataSession.retrieve("prop:temp:pulsa:new"));
                    ArrayList providerEntries = new ArrayList();
                    Iterator productIterator = pulsaData.keySet().iterator();
                    while (productIterator.hasNext()) {
                        String key = (String) productIterator.next();
                        Set codes = ((HashMap) pulsaData.get(key)).keySet();
                        ArrayList codeList = new ArrayList(codes);
                        String n = "Provider " + key;
                        int resId = Var.toInt(this.productIconMap.get(key), this.getMainProductLogoResId());
                        DialogPlusOption opt = new DialogPlusOption(n, resId);
                        // Each provider entry carries the first code from its code map as its
                        // object, so each provider needs at least one code.
                        opt.setObject(codeList.get(0));
                        providerEntries.add(opt);
                    }

                    // The provider picker opens 500 ms after the dismissal above.
                    new Handler().postDelayed(() -> this.showProviderOptions(providerEntries), 500);
                } else {
                    super.onItemClick(dialog, item, view, position);
                }
            }
        } else {
            super.onItemClick(dialog, item, view, position);
        }
    }

    /**
     * Shows the loading view first and then posts the filter with zero delay, so the filter runs
     * after the current callback returns.
     */
    public final void scheduleFilter(CharSequence keyword) {
        this.loadingView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> this.postFilter(keyword), 0);
    }

    /**
     * runOnUiThread runs the action at once when it is already called on the UI thread, which is
     * the case when it is posted from scheduleFilter.
     */
    public final void postFilter(CharSequence keyword) {
        this.runOnUiThread(() -> this.filterPulsaList(keyword));
    }

    /**
     * "Semua" or an empty keyword shows the full list. Any other keyword filters a copy of
     * resultList in place, keeping entries whose type equals the trimmed, lowercased keyword
     * ignoring case; e.g. tab "Data" keeps products of type "DATA". resultList itself is left
     * unchanged.
     */
    public final void filterPulsaList(CharSequence keyword) {
        if (!keyword.equals("Semua") && keyword.length() != 0) {
            ArrayList newList = new ArrayList(this.resultList);
            String filter = keyword.toString().toLowerCase().trim();
            CollectionUtils.filter(newList, (value) -> {
                return matchesProvider(filter, (PulsaEntity) value);
            });
            this.pulsaAdapter.updatePulsaListItems(newList);

            this.loadingView.setVisibility(View.GONE);

        } else {
            this.pulsaAdapter.updatePulsaListItems(this.resultList);
            this.loadingView.setVisibility(View.GONE);
        }
    }

    public static boolean matchesProvider(String keyword, PulsaEntity item) {
        return item.getJenis().equalsIgnoreCase(keyword);
    }

    /**
     * True only when the launch mode extra equals the data menu id; without extras the default
     * mode applies and this returns false.
     */
    public boolean isAssignedAsData() {
        return this.getModeFromIntent() == R.id.menu_item_pulsa_data;
    }

    public final String getPhoneFromIntent() {
        String result = "";
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            result = bundle.getString("phone:prx", "");
        }
        return result;
    }

    public final int getModeFromIntent() {
        int result = this.defaultMode;
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            result = bundle.getInt("mode:tag", this.defaultMode);
        }
        return result;
    }

    /**
     * Builds a product from a cross-sell pick: the selling price is read from aria_data
     * "harga_jual" and truncated, cashback and nominalUp are copied from it, and the main logo is
     * used. The entity has no type or description, so the dialog hides the description row.
     */
    @Override
    public void onCrossSellProduct(ProdukListEntity selected) {
        HashMap detailConstant = Var.toHashMap(selected.getAria_data());
        PulsaEntity entity = new PulsaEntity(selected.getCode(), selected.getName(), (int) Var.toDouble(detailConstant.get("harga_jual"), 0.0), String.valueOf(selected.getPrice()));
        entity.setCashback(Var.toString(detailConstant.get("cashback"), ""));
        entity.setNominalUp(Var.toString(detailConstant.get("nominalUp"), ""));
        entity.setResid(this.getMainProductLogoResId());

        this.showPurchaseDialog(entity);
    }

    /**
     * Loads this user's pulsa history with a form-encoded GET and no progress indicator. On
     * success the first item fills the last-transaction carousel and every item replaces
     * historyList. On failure with data, the first item's number is shown under "Nomor Saya" and
     * the last-transaction group is hidden.
     */
    public final void loadPurchaseHistory() {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("id_group_produk", "pulsa");
        messageComposer.addMessage("is_pulsa", 1);
        messageComposer.setIs_show_progress(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long total, boolean uploading) {

            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(responseMessage);
                ArrayList listResult = new ArrayList<>();
                if (wrapper.isOK()) {
                    ArrayList<HashMap<String, Object>> items = wrapper.getData();
                    // The first item, when there is one, fills the last-transaction carousel.
                    HashMap<String, Object> items_array = items.isEmpty() ? new HashMap<String, Object>() : items.get(0);
                    String customerId = Var.toString(items_array.get("id_pelanggan"), "");
                    historyLabel.setText("Transaksi Terakhir");
                    carouselProductName.setVisibility(View.VISIBLE);
                    carouselMoreButton.setVisibility(View.VISIBLE);
                    // The carousel is filled only when the first item has a customer id; when
                    // there are no items the map is empty, so this check fails.
                    if (!customerId.isEmpty()) {
                        lastTrxGroup.setVisibility(View.VISIBLE);
                        String productName = Var.toString(items_array.get("produk"), "");
                        String productLogo = Var.toString(items_array.get("image_url"),"");
                        carouselPhone.setText(customerId);
                        carouselProductName.setText(productName);
                        // Images load only while the window is attached, because this callback can
                        // arrive after the window has been detached.
                        if(windowAttached) {
                            Glide.with(PulsaActivity.this)
                                    .load(productLogo)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.bb_splash_hexagon)
                                            .error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }
                    }

                    for (HashMap<String, Object> item : items) {
                        ProdukListEntity entity = new ProdukListEntity();
                        entity.setIdPel1(Var.toString(item.get("id_pelanggan"), ""));
                        entity.setProduk(Var.toString(item.get("produk"), ""));
                        entity.setTime(Var.toString(item.get("tanggal"), ""));
                        entity.setDrawable_url(Var.toString(item.get("image_url"), ""));
                        entity.setName(Var.toString(item.get("nama_pelanggan"), ""));
                        listResult.add(entity);
                    }

                    // The history list is replaced, not appended to, so each load shows only the
                    // newest items.
                    historyList = listResult;
                }
                else {
                    // The failure branch still uses the first data item when the response carries
                    // one.
                    if (!wrapper.getData().isEmpty()){
                        HashMap<String, Object> items_array = wrapper.getData().get(0);

                        String nohp = Var.toString(items_array.get("id_pelanggan"), "");
                        String image_url = Var.toString(items_array.get("image_url"), "");
                        historyLabel.setText("Nomor Saya");
                        carouselPhone.setText(nohp);

                        lastTrxGroup.setVisibility(View.GONE);
                        if (windowAttached) {
                            Glide.with(PulsaActivity.this)
                                    .load(image_url)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.bb_splash_hexagon)
                                            .error(R.drawable.bb_splash_hexagon))
                                    .into(carouselLogo);
                        }

                    }

                }
            }
        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.execute();
    }

    /**
     * The inquiry button sends a type "PULSA" product-list request; its preProcess hides the
     * keyboard only when progress is enabled and prepares the screen, and afterProcess hands the
     * response to onTransactionDone with the payment flag false. The print, more-history and other
     * buttons are handled further down.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_inquiry) {
            ListPulsaGameMessage msg = new ListPulsaGameMessage(this.appSession.retrieve("prop:app:merchantid"), this.normalizedPhone());
            msg.setItem("type", "PULSA");

            MessageComposer composer = new MessageComposer(MessageComposer.TO_API, msg.getPath());
            composer.setIs_show_progress(progressEnabled);
            composer.setIs_credential(false);
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                    if(progressEnabled){
                        hideKeyboard();
                    }

                    onTransactionPrepare(false);
                }

                @Override
                public void backgroundProcess(long progress, long total, boolean uploading) {
                }

                @Override
                public void afterProcess(BaseMessage responseMessage) {
                    onTransactionDone(false, responseMessage);
                    closeKeyboard();
                }
            });

            // Any earlier inquiry still in flight is cancelled before the new request starts.
            if (this.inquirySender != null) {
                this.inquirySender.cancel();
            }

            this.inquirySender = new MessageSender(this, composer);
            this.inquirySender.setRequestMessage(msg);
            this.inquirySender.execute();

        } else if (view.getId() == R.id.btn_print) {
            // Downloads the receipt for the reff_id saved by the last payment.
            Affinity.download_struk(this, this.receiptCode);
        } else if (view.getId() == R.id.pulsa_carousel_more_btn) {
            this.showHistoryDialog();
        } else {
            super.onClick(view);
        }
    }

    /**
     * Sends the product id, group, price and VOUCHER_REQUEST_CODE_PULSA to the voucher list; the
     * chosen voucher comes back through onActivityResult.
     */
    public final void openVoucherList(PulsaEntity product, View v) {
        Bundle b = new Bundle();
        b.putString("idProduk", product.getIdproduk());
        b.putString("group", "pulsa");
        b.putDouble("harga", product.getHargajual());
        b.putInt("requestCode",VOUCHER_REQUEST_CODE_PULSA);
        Affinity.listen(this, OptionVoucherListActivity.class, 0, b);

    }
    /**
     * On confirmation, hides the applied-voucher view, resets the net and total price to the
     * product price, clears the code and description, and subtracts the voucher from discount.
     * Example: discount 2500 (500 nominalUp + 2000 voucher) drops back to 500.
     */
    public final void onVoucherDeleted(int tag, Boolean positiveAction) {
        if (positiveAction) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            voucherDesc="";
            voucherCode = "";
            setKode_voucher(voucherCode);
            discount = discount - voucherNominal;
            voucherNominal = 0;
            promoAmount=0;
        }
    }

    /**
     * Expects the purchase dialog to have been built so that dialogView exists. The old voucher's
     * amount is subtracted from discount before the new amount is read and then added back.
     * Example: discount 2500 with a 2000 voucher, replaced by a 1000 voucher, gives 500 and then
     * 1500.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == VOUCHER_REQUEST_CODE_PULSA) {

            voucherDesc = data.getStringExtra("desc_voucher");
            voucherCode = data.getStringExtra("kode_voucher");
            discount = discount - voucherNominal;
            voucherNominal = data.getDoubleExtra("nominal_voucher",0.0);

            setKode_voucher(voucherCode);
            // A result with neither a description nor a code only hides the applied-voucher view.
            if (voucherDesc.isEmpty() && voucherCode.isEmpty()) {
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            }
            else {
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                if(!voucherDesc.isEmpty()){
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);

                    ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));
                }
                else {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                }

                ((TextView) dialogView.findViewById(R.id.voucher_code)).setText(Compat.Html_fromHtml(this.getString(R.string.voucher_code_info, voucherCode)));

            }
            // A non-zero voucher shows price minus the voucher as both net and total, e.g. 10000 -
            // 1000 = 9000, next to the combined discount.
            if (voucherNominal!=0.0){
                discount = discount + voucherNominal;
                double potongan = price - voucherNominal;

                dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);
                String discountText = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString((int) discount, "0")));

                ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountText);
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(potongan,"")));

                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(potongan,"")));
            }
            else{
                // A zero-value voucher hides the discount row.
                dialogView.findViewById(R.id.discount_layout).setVisibility(View.GONE);

            }
        }
    }

    @Override
    public int getViewResource() {
        return R.layout.activity_pulsa;
    }

    /**
     * Binds views and listeners, then either runs onShowcaseFinished or leaves that call to the
     * showcase. It sets up the promo voucher list and the empty-balance banner, and starts either
     * an inquiry for a "phone:init" number or a history load. Redeemed vouchers load in both
     * cases, and the screen finally scrolls to the top.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading screen
        this.loadingView = this.findViewById(R.id.loading_pulsa);
        this.scrollView = this.findViewById(R.id.nested_scroll_view);
        this.findViewById(R.id.btn_inquiry).setVisibility(View.GONE);
        this.findViewById(R.id.btn_inquiry).setOnClickListener(this);
        this.findViewById(R.id.pulsa_carousel_more_btn).setOnClickListener(this);
        this.providerTabs = this.findViewById(R.id.tab_layout_data);
        this.productListView = this.findViewById(R.id.rv_pulsa_list);
        this.productListView.setLayoutManager(new SmoothScrollLinearLayoutManager(this, 1, false));
        this.productListView.setNestedScrollingEnabled(false);

        this.phoneField = findViewById(R.id.pulsa_field_nohp);

        // The callback passed here records whether the typed serial is valid, which the debounce
        // check requires.
        WidgetHelper.setAutoComplete(phoneField, this, appSession, "PULSA", 5, (s, a)-> setSerialValid(s, a));

        this.carouselLogo = this.findViewById(R.id.pulsa_carousel_logo);
        this.carouselPhone = this.findViewById(R.id.pulsa_carousel_phone);
        this.carouselProductName = this.findViewById(R.id.pulsa_carousel_nama_produk);
        this.voucherContainer = this.findViewById(R.id.voucher_container);
        this.lastTrxGroup = this.findViewById(R.id.group_pulsa_last_trx_container);
        this.historyLabel = this.findViewById(R.id.label_history_trx);
        this.lastTrxGroup.setOnClickListener(this);
        this.providerImage = this.findViewById(R.id.img_provider);
        // Tapping any part of the carousel except the more button copies the carousel number into
        // the field.
        for (int id : lastTrxGroup.getReferencedIds()) {
            if (id != R.id.pulsa_carousel_more_btn)
                findViewById(id).setOnClickListener(this::selectCarouselNumber);
        }
        this.carouselMoreButton = this.findViewById(R.id.pulsa_carousel_more_btn);
        this.carouselMoreButton.setOnClickListener(this);

        this.saveIdGroup = this.findViewById(R.id.group_save_id);


        this.findViewById(R.id.btn_print).setOnClickListener(this);
        this.attachUIHandler(null);
        // When no showcase is shown, the phone handlers are installed at once.
        if (!ShowcaseHelper.transactionShowCase(this, true))
            this.onShowcaseFinished();

        // Promo voucher
        RecyclerView vRv = findViewById(R.id.pulsa_voucher_promo_rv);
        promoVoucherAdapter = new UBPPromoVoucherAdapter(new AdapterInvoker<VoucherEntity>() {
            @Override
            public Activity getInvokerActivity() {
                return PulsaActivity.this;
            }

            @Override
            public void adapterResult(BaseAdapter adapter, VoucherEntity value, int flag) {
            }
        });
        vRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        vRv.setItemAnimator(new DefaultItemAnimator());
        vRv.setAdapter(promoVoucherAdapter);
        promoVoucherAdapter.setCallback(this);

        // Focus the phone number field
        phoneField.requestFocus();

        // Balance
        AppSession session = new AppSession(this);
        final String balance = Var.toString(session.retrieve("prop:app:balance"), "");

        if (balance != null) {
            // A balance of "0" or an empty balance shows the insufficient-balance banner.
            if(balance.equals("0") || balance.isEmpty()){
                balance_insufficient_container.setVisibility(View.VISIBLE);
            }
            else{
                balance_insufficient_container.setVisibility(View.GONE);
            }
        }
        else {
            balance_insufficient_container.setVisibility(View.GONE);
        }

        this.voucherContainer.setVisibility(View.GONE);
        // The carousel shows the user's own number until loadPurchaseHistory replaces it.
        this.historyLabel.setText("Nomor Saya");
        this.carouselPhone.setText(this.appSession.retrieve("prop:app:handphone"));
        this.carouselProductName.setVisibility(View.GONE);


        Bundle bundle = this.getIntent().getExtras();

        if (bundle != null) {
            String phone = bundle.getString("phone:init", "");
            // A prefilled number starts an inquiry straight away and hides the carousel, and
            // history is not loaded.
            if (!phone.isEmpty()) {
                phoneField.setText(phone);
                findViewById(R.id.btn_inquiry).performClick();
                this.lastTrxGroup.setVisibility(View.GONE);
            }
            else {
                loadPurchaseHistory();
            }
        }
        else {

            loadPurchaseHistory();
        }

        loadRedeemedVouchers();

        WebView wv = findViewById(R.id.wv_content_pulsa);
        View wvDivider = findViewById(R.id.divider_wv_content);
        WidgetHelper.setUBPWebView(wv, wvDivider, "PULSA", appSession, this);

        Bundle extras = this.getIntent().getExtras();

        if (extras != null) {
            // A self-number entity only fills the field; no inquiry is started here.
            SelfNumberEntity entity = extras.getParcelable("self_number_entity");
            if (entity != null) {
                phoneField.setText(entity.getIdPel());
            }
        }

        if (extras != null) {
            // The title override is read from the extra key spelled "tittle".
            String title = extras.getString("tittle");
            if (this.getToolbar() != null && title!=null) {
                Objects.requireNonNull(getSupportActionBar()).setTitle(title);
            }
        }

        // Scrolling is disabled and reset to the top until an inquiry result turns nested
        // scrolling back on.
        this.scrollView.setNestedScrollingEnabled(false);
        this.scrollView.scrollTo(0,0);
        this.scrollView.fullScroll(View.FOCUS_UP);


    }

    /**
     * Fallback drawable for products and provider options when productIconMap has no entry.
     */
    @Override
    public int getMainProductLogoResId() {
        return R.drawable.ic_bb_pulsa;
    }

    @Override
    public String getPageGroupName() {
        return "pulsa";
    }

    @Override
    public String getClassSimpleName() {
        return "pulsa";
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public boolean isPulsaPage() {
        return true;
    }

    /**
     * Each start re-registers for balance events and resets the form without clearing the typed
     * number, so any earlier result list is hidden.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        resetForm(false);
    }

    /**
     * Unregisters on every pause, which is why onResume and onStart register again.
     */
    @Override
    public void onPause() {
        super.onPause();

        EventBus.getDefault().unregister(this);
    }

    /**
     * A subscriber-id pick or a contact pick sets the field text; only a subscriber-id pick also
     * starts an inquiry.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int requestCode, ProdukListEntity selected) {
        String result = selected.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            this.phoneField.setText(result);
            if (requestCode == SUBSCRIBER_ID_REQUEST_CODE) {
                this.findViewById(R.id.btn_inquiry).performClick();
            }
        }
    }

    /**
     * A history pick (11275) tags the field with the chosen code as both the product id and the
     * value, starts an inquiry and closes the dialog.
     */
    @Override
    public void optionChoosen1(OptionListFragment2 dialog, int requestCode, ProdukListEntity selected) {
        String result = selected.getCode();
        if (requestCode == 11275) {
            WidgetHelper.setProductIdTag(this.phoneField, result, result);
            this.findViewById(R.id.btn_inquiry).performClick();
            this.dialog.dismiss();
        }
    }

    /**
     * A history row tags the field with its customer id as both the product id and the value,
     * without starting an inquiry.
     */
    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment dialog, int requestCode, ProdukListEntity selected) {
        String result = selected.getIdPel1();
        if (requestCode == 11275) {
            WidgetHelper.setProductIdTag(this.phoneField, result, result);
        }
    }

    /**
     * Same request-code handling as onOptionChoosen, except that the choice goes through the
     * product tag and the dialog is dismissed afterward.
     */
    @Override
    public void optionChoosen(OptionListFragment1 dialog, int requestCode, ProdukListEntity selected) {
        String result = selected.getCode();
        if (requestCode == SUBSCRIBER_ID_REQUEST_CODE || requestCode == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(this.phoneField, result, result);
            if (requestCode == SUBSCRIBER_ID_REQUEST_CODE) {
                this.findViewById(R.id.btn_inquiry).performClick();
            }
            this.dialog.dismiss();
        }
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    /**
     * With includingInputField true, the product tag is removed from the field; otherwise the
     * results, tabs, provider image and save-id row are hidden, the carousel is shown, and the
     * view scrolls to the top.
     */
    @Override
    public void resetForm(boolean includingInputField) {

        if (includingInputField) {
            WidgetHelper.removeProductIdTag(this.phoneField);
        }

        if (voucherList.isEmpty()) {
            voucherContainer.setVisibility(View.GONE);
        }
        else {
            voucherContainer.setVisibility(View.VISIBLE);
        }

        this.saveIdGroup.setVisibility(View.GONE);
        this.productListView.setVisibility(View.GONE);
        this.providerTabs.setVisibility(View.GONE);
        this.providerImage.setVisibility(View.GONE);
        this.lastTrxGroup.setVisibility(View.VISIBLE);
        this.scrollView.scrollTo(0,0);
        this.scrollView.fullScroll(View.FOCUS_UP);
        this.scrollView.setNestedScrollingEnabled(false);
    }

    /**
     * Passes the carousel number with an empty product id.
     */
    private void selectCarouselNumber(View view) {
        String phone = this.carouselPhone.getText().toString();
        WidgetHelper.setProductIdTag(this.phoneField, "", phone);
    }


    /**
     * Keeps the returned dialog so that onItemClick can dismiss it once a provider is chosen.
     */
    public final void showProviderOptions(ArrayList options) {
        this.providerDialog = Affinity.option(this, R.string.pulsa_choose_provider, options, this);
    }

    /**
     * Retries the payment after the code "02" notice, using the same PIN-or-token split as
     * onPayClicked; neither tag nor positiveAction is read.
     */
    public final void onPinConfirmed(int tag, Boolean positiveAction) {
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, this::onPinEnteredForInquiry);
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));

            doTransaction(true, null);
        }
    }
    /**
     * Stores the PIN typed for the retry and clears the token before paying again.
     */
    public final void onPinEnteredForInquiry(int tag, String input) {
        setPin(input);
        setToken("");

        doTransaction(true, null);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public String getProductName() {
        return this.productName;
    }

    /**
     * Copying a voucher code needs no action on this screen.
     */
    @Override
    public void onCopyVoucherCode(int tag, String voucherCode) {
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    /**
     * Autocomplete callback: the Boolean becomes serialValid and the tag is ignored.
     */
    private void setSerialValid(int tag, Boolean positiveAction) {
        serialValid = positiveAction;
    }

    /**
     * The flag is set before the parent call, and the detach handler clears it before its parent
     * call.
     */
    @Override
    public void onAttachedToWindow() {
        windowAttached = true;
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        windowAttached = false;
        super.onDetachedFromWindow();
    }

}
