/*
 * Lets the user buy e-money top-ups or game products by choosing a provider group, entering a
 * customer number and then a fixed nominal or a free amount. loadProducts fills groupList and
 * productGroupMap from the server and shows the groups in a grid. Tapping a group in adapterResult
 * switches to the product screen and loads the sorted nominals and the last transaction. Tapping a
 * nominal opens a confirmation sheet in showProductDialog, which sets the shared price, discount
 * and voucher fields. Those fields feed the inherited doTransaction, started with isPayment true
 * from the pay button or false from the free-amount entry. getTransactionMessage and
 * onTransactionDone build and read the message for each case, and the overridePayment flag picks
 * the message type.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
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
import com.bm.sc.bebasbayar.message.mp.PLNMessage;
import com.bm.sc.bebasbayar.message.mp.PulsaPaketanGameMessage;
import com.bm.sc.bebasbayar.message.mp.TopUpEmoneyFreeDenom;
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
import com.bm.sc.bebasbayar.ui.fragment.emoney.EmoneyFreeDenomFragment;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Both inner adapters and the promo list report taps through the AdapterInvoker contract, and
 * adapterResult tells the grid and the list apart by the adapter's runtime type. So the two
 * adapters must stay distinct classes for that branch to keep working.
 */
@SuppressLint({"StaticFieldLeak", "NotifyDataSetChanged"})
public class EmoneyActivity extends TransactionActivity implements AdapterInvoker<ProdukListEntity>, UbpHistoryFragment.UbpHistoryListener, UBPHelper.CrossSellingListener, UBPPromoVoucherAdapter.Callback {

    public final String TAG = EmoneyActivity.class.getSimpleName();
    // Holds one entry per provider group, in the iteration order of the response map. The grid is
    // built from it, and adapterResult scans it to match initialGroupId.
    final ArrayList<ProdukListEntity> groupList = new ArrayList<>();
    // Maps each group entity to its sorted nominal list. A lookup with an entity that is not one
    // of the stored keys returns null, and adapterResult then falls back to matching keys by code.
    final HashMap<ProdukListEntity, ArrayList<ProdukListEntity>> productGroupMap = new HashMap<>();

    private String token;
    private String pin;
    // Defaults to the top-up group and is replaced by the KEY_GROUP_PRODUCT extra. It is sent as
    // "grupubp" and "group" in requests and selects the page and class names near the end of the
    // class.
    String productGroup = GROUP_PRODUCT_TOPUP;
    // Filled from the "no_hp:init" extra. adapterResult writes it into the phone input when the
    // tapped group is not a key of productGroupMap.
    String title;
    // Rebuilt on every showProductDialog call. onPayClicked and onTopUpClicked dismiss it, and
    // onBackPressed dismisses it only if it is showing.
    private DialogPlus productDialog;
    // Stays null until the first confirmation sheet is built. onMessageEvent and onResume check it
    // for null, while onActivityResult and onVoucherRemoved use it directly and so rely on the
    // sheet having been built first.
    private View dialogView;
    public static final String GROUP_PRODUCT_TOPUP = "topup";
    public static final String GROUP_PRODUCT_GAME = "game";

    // Compares only the is_gangguan flag, not the product code. An item flagged "1" is ordered
    // after an unflagged one, so flagged nominals drift to the end of each group's list.
    public static Comparator<ProdukListEntity> SORT_BY_CODE = (w1, w2) -> {
        String x1 = Var.toString(w1.getIs_gangguan(), "");
        String x2 = Var.toString(w2.getIs_gangguan(), "");
        if (x1.equals("1") != x2.equals("1"))
            return x1.equals("1") ? 1 : -1;
        // When both items are flagged or both are not, the raw flag strings decide the order. ""
        // comes before "0", and equal values return 0 and keep their existing relative order.
        return x1.compareTo(x2);
    };

    public static final String ALIASGAME = "EMONEYINQ";

    // Extra key read in onCreate to choose productGroup. When it is missing, the top-up group is
    // kept.
    public static final String KEY_GROUP_PRODUCT = "group:produk";

    // True only between onAttachedToWindow and onDetachedFromWindow. Every Glide load in this
    // class is gated on it, so images are only requested while the window is attached.
    private boolean attached;
    String transactionTitle;
    private boolean rememberIdPel = false;
    // Set from "id_group_produk:init" and cleared to "" in onCreate and onBackPressed.
    // adapterResult copies a free-denom id only while it is non-empty.
    String initialGroupId;
    ProdukListEntity initialProduk;
    // The grid index passed to adapterResult when an initial product is replayed. It must be a
    // valid index into groupList.
    int position = 0;
    private View freeDenomLayout;
    // freeDenomMode makes getSelectedProductCode use a free-denom product id. overridePayment
    // makes the payment and inquiry parsing use TopUpEmoneyFreeDenom. onNominalEntered sets both
    // to true, and tapping a listed nominal sets both back to false.
    boolean freeDenomMode;
    boolean overridePayment;
    // The free amount typed in the free-denom fragment. It is sent as "amount" in both the inquiry
    // and the free-denom payment.
    String nominal;
    private AppCompatButton showButton;
    // price is the selected nominal's selling price. discount starts as its nominalUp and is
    // raised or lowered as vouchers are applied or removed. total, when above zero, replaces price
    // as the receipt total in onTransactionDone.
    private double price;
    private double discount;
    private double total;
    private String productName;
    private String voucherCode = "";
    private String voucherDesc = "";
    // voucherNominal is the amount of the voucher applied right now, kept so it can be subtracted
    // from discount before another voucher replaces it or the voucher is removed.
    private double voucherNominal = 0;
    // The redeemed-voucher count as a string. showProductDialog hides the voucher row when it is
    // "", "0" or "null".
    private String voucherCount = "0";

    // Appended to on every successful voucher load. Its size becomes "voucher_qty" in the inquiry
    // message.
    private final ArrayList<VoucherEntity> voucherEntities = new ArrayList<>();

    AppCompatAutoCompleteTextView phoneInput;
    // Reference id from the last successful payment response, used by the print button to download
    // the receipt.
    String reffId;
    RecyclerView groupRecycler;
    ProductListAdapter productAdapter;

    TextView productNameView;
    TextView userIdView;
    ImageView logoView;
    RelativeLayout carouselLayout;
    // Replaced with a new list, not appended to, on every successful last-transaction load. The
    // history dialog receives whatever list is current when it opens.
    ArrayList<ProdukListEntity> historyList = new ArrayList<>();

    TextView titleView;

    View lastTransactionContainer;
    View lastTransactionDivider;
    View productContainer;
    View voucherContainer;
    private UBPPromoVoucherAdapter promoAdapter;
    // Cancelled and purged in onBackPressed when it is non-null.
    private Timer refreshTimer;

    // productLayout is the product screen and voucherLayout the group-grid screen. They are
    // toggled opposite to each other, and onBackPressed checks whether productLayout is shown to
    // decide if back returns to the grid or leaves.
    LinearLayout productLayout;
    RelativeLayout voucherLayout;

    // selectedProduk holds the group entity after a group tap and is replaced by the nominal
    // entity after a nominal tap. selectedGroupProduk keeps the tapped grid item as the free-denom
    // fallback.
    private ProdukListEntity selectedProduk;
    private ProdukListEntity selectedGroupProduk;

    public EmoneyActivity() {
        super();
    }

    // Builds the launch extras that onCreate reads back with the same ":init" keys. noHp ends up
    // in the title field, which pre-fills the phone input, and title overrides the action-bar text
    // stored in transactionTitle. For example, position 2 makes the initial replay select the
    // third grid group.
    public static Bundle getEmoneyBundle(String noHp, String idGroupProduk, ProdukListEntity produk, String title, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("no_hp:init", noHp);
        bundle.putString("id_group_produk:init", idGroupProduk);
        bundle.putParcelable("product_list_entitie:init", produk);
        bundle.putString("tittle:init", title);
        bundle.putInt("position:init", position);
        return bundle;
    }

    public int getViewResource() {
        return R.layout.activity_emoney;
    }

    // Opens the history picker with the current historyList, which is empty until
    // loadLastTransaction succeeds. A choice comes back through onUbpHistoryChoosen with
    // HISTORY_REQUEST_CODE.
    private void showHistoryDialog(){
        UbpHistoryFragment historyFragment = new UbpHistoryFragment();
        Bundle bundle = historyFragment.setupDefaultBundle(
                HISTORY_REQUEST_CODE, "Riwayat Transaksi", historyList);
        historyFragment.setArguments(bundle);
        historyFragment.show(getSupportFragmentManager(), "game_topup_history_option");
    }

    // Fetches the customer-number history for one group as an unencrypted, form-encoded GET with
    // no progress indicator. The first row drives the last-transaction card, and every row is
    // turned into a history entry for showHistoryDialog.
    private void loadLastTransaction(String idGroupProduk) {
        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_MP_ALT, "ro/customer/history_billinfo");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("user_uuid", Device.getDeviceUUID(this).toString());
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("id_group_produk", idGroupProduk);
        composer.addMessage("is_pulsa", 1);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long totalSize, long currentSize, boolean progress) {

            }

            @Override
            public void afterProcess(BaseMessage mp) {
                APIMessageWrapper api = new APIMessageWrapper(mp);
                ArrayList<ProdukListEntity> historyTemp = new ArrayList<>();

                if (api.isOK()) {
                    ArrayList<HashMap<String, Object>> data = api.getData();
                    // An empty data list becomes an empty map, so id_pelanggan reads as "" and the
                    // else branch hides the card, the divider and the carousel.
                    HashMap<String, Object> lastTrx = data.isEmpty() ? new HashMap<>() : data.get(0);
                    String id_pelanggan = Var.toString(lastTrx.get("id_pelanggan"), "");
                    if (!id_pelanggan.isEmpty()) {
                        lastTransactionContainer.setVisibility(View.VISIBLE);
                        lastTransactionDivider.setVisibility(View.VISIBLE);
                        carouselLayout.setVisibility(View.VISIBLE);
                        String product_name = Var.toString(lastTrx.get("produk"), "");
                        String image_url = Var.toString(lastTrx.get("image_url"), "");

                        userIdView.setText(id_pelanggan);
                        productNameView.setText(product_name);

                        // The logo is loaded only while the window is attached. Otherwise the card
                        // keeps its previous image.
                        if (isGameImageEnabled()) {
                            Glide.with(EmoneyActivity.this).load(image_url)
                                    .apply(new RequestOptions()
                                            .placeholder(R.drawable.bb_splash_hexagon)
                                            .error(R.drawable.bb_splash_hexagon))
                                    .into(logoView);
                        }
                    } else {
                        lastTransactionContainer.setVisibility(View.GONE);
                        carouselLayout.setVisibility(View.GONE);
                        lastTransactionDivider.setVisibility(View.GONE);
                    }

                    // History entries are built from every row, whether or not the first row
                    // carried an id. So the list can have entries while the card is hidden.
                    for (HashMap<String, Object> data1 : data){
                        ProdukListEntity historyItem = new ProdukListEntity();
                        historyItem.setIdPel1(Var.toString(data1.get("id_pelanggan"), ""));
                        historyItem.setProduk(Var.toString(data1.get("produk"), ""));
                        historyItem.setTime(Var.toString(data1.get("tanggal"), ""));
                        historyItem.setDrawable_url(Var.toString(data1.get("image_url"), ""));
                        historyItem.setName(Var.toString(data1.get("nama_pelanggan"), ""));
                        historyTemp.add(historyItem);
                    }
                    historyList = historyTemp;
                }
                else{
                    // A failed response hides the card, the carousel and the divider, but leaves
                    // historyList unchanged.
                    lastTransactionContainer.setVisibility(View.GONE);
                    carouselLayout.setVisibility(View.GONE);
                    lastTransactionDivider.setVisibility(View.GONE);
                }

            }
        });
        new MessageSender(this, composer).execute();
    }

    // Loads the redeemed vouchers for the outlet and the current productGroup. On success it sets
    // voucherCount, appends to voucherEntities and shows the voucher section if that list is
    // non-empty. On failure it hides the section.
    private void loadRedeemedVouchers() {
        BaseMessage message = new APIMessageWrapper();
        message.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        message.setItem("group", productGroup);

        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long totalSize, long currentSize, boolean progress) {

            }

            @Override
            public void afterProcess(BaseMessage mp) {
                APIMessageWrapper api = new APIMessageWrapper(mp);
                if (api.isOK()) {
                    ArrayList<HashMap<String, Object>> data = api.getData();
                    // The count comes from this response's size. For example, three rows give "3",
                    // which showProductDialog then shows in the voucher counter.
                    voucherCount = Var.toString(data.size(), "0");
                    for (HashMap<String, Object> voucher : data) {
                        VoucherEntity pr = new VoucherEntity();
                        pr.setCaption(Var.toString(voucher.get("caption"), ""));
                        pr.setImage(Var.toString(voucher.get("image"), ""));
                        // These fields are cast directly, so each must be a String, or a List for
                        // "products", or absent. A value of any other type throws inside
                        // afterProcess.
                        pr.setType((String) voucher.get("type"));
                        pr.setPoin(Var.toInt(voucher.get("point"), 0));
                        pr.setDescription((String) voucher.get("description"));
                        pr.setInstruction((String) voucher.get("instruction"));
                        pr.setSk((String) voucher.get("sk"));
                        pr.setRate(Var.toInt(voucher.get("rate"), 0));
                        pr.setRateSubmitted(Var.toInt(voucher.get("rate_submitted"), 0));
                        pr.setProducts((List) voucher.get("products"));
                        pr.setRated(Var.toInt(voucher.get("rated"), 0));
                        pr.setCode((String) voucher.get("redeem_code"));
                        pr.setKode_voucher((String) voucher.get("kode_voucher"));
                        pr.setMenu_page((String) voucher.get("menu_page"));
                        voucherEntities.add(pr);
                    }

                    // Visibility follows the accumulated list, not only this response, so vouchers
                    // added by an earlier call keep the section visible.
                    if (voucherEntities.isEmpty()) {
                        voucherContainer.setVisibility(View.GONE);
                    } else {
                        voucherContainer.setVisibility(View.VISIBLE);
                    }

                    promoAdapter.updateList(voucherEntities);

                } else {
                    voucherContainer.setVisibility(View.GONE);
                }
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();

    }

    // Requests the product catalogue for productGroup with free-denom support enabled. The
    // response is turned into one group entity per provider plus a sorted nominal list for each,
    // and setupProductGrid is then called whatever the outcome.
    private void loadProducts() {
        MessageParser.PulsaGame.parseProduk(dataSession.retrieve("prop:temp:game:new"));

        BaseMessage message = new APIMessageWrapper();
        message.setItem("id", appSession.retrieve("prop:app:merchantid"));
        // "grupubp" carries the group chosen in onCreate, so topup and game screens receive
        // different catalogues from the same endpoint.
        message.setItem("grupubp", productGroup);
        message.setItem("support_free_denom", true);

        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API, "products/ubp"); //emoney endpoint
        composer.setIs_encrypted(false);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long totalSize, long currentSize, boolean progress) {

            }

            @Override
            public void afterProcess(BaseMessage mp) {
                APIMessageWrapper api = new APIMessageWrapper(mp);

                if (api.isOK()) {
                    // Any parse or cast error ends the loop. Groups already added stay in
                    // groupList and productGroupMap, and the grid is still built from them.
                    try {
                        String.valueOf(api.getItem("data"));
                        // "data" is expected to be a map keyed by group id. Each value holds
                        // "provider", "image", "idproduk" and a "products" list.
                        HashMap<String, Object> result = (HashMap<String, Object>) api.getItem("data");
                        for (Map.Entry<String, Object> group : result.entrySet()) {
                            HashMap<String, Object> ProdukGroup = (HashMap<String, Object>) group.getValue();
                            String nama = Var.toString(ProdukGroup.get("provider"), "");
                            new StringBuilder().append("groupName ").append(nama);
                            // The provider name serves as both code and name until the first
                            // product overwrites the code. is_enabled starts false and is used as
                            // the flag for "code already taken".
                            ProdukListEntity produkList = new ProdukListEntity(nama, nama);
                            produkList.setIdGroupProduct(Var.toString(group.getKey(), "")); //idGroupProduk
                            produkList.setDrawable_url(Var.toString(ProdukGroup.get("image"), ""));
                            // The default game logo is the fallback drawable used as placeholder
                            // and error image when the group is shown in the grid.
                            produkList.setDrawable_res(getMainProductLogoResId());
                            produkList.setIs_enabled(false);
                            // The group-level "idproduk" is the free-denom product id.
                            // adapterResult shows the free-denom layout only when it is non-empty.
                            produkList.setFreeDenomIdProduk(Var.toString(ProdukGroup.get("idproduk"), ""));
                            // The hint example depends on the group. The TOL check runs after the
                            // top-up check, so a top-up provider whose upper-cased name contains
                            // TOL ends up with the card-number hint.
                            if (productGroup.equals(GROUP_PRODUCT_TOPUP)) {
                                produkList.setSubname("Cth : 0812xxxxxxxx");
                            }
                            if (nama.toUpperCase().contains("TOL")) {
                                produkList.setSubname("Cth : 6032xxxx2148xxxx");
                            }

                            ArrayList<ProdukListEntity> nominalList = new ArrayList<>();

                            ArrayList<HashMap<String, Object>> mapProduk = (ArrayList<HashMap<String, Object>>) ProdukGroup.get("products");

                            // The first product in the list gives the group its code, and later
                            // products leave it as it is. A group with an empty "products" list
                            // keeps the provider name as its code and stays disabled.
                            for (HashMap<String, Object> produk : mapProduk) {
                                if (!produkList.is_enabled()) {
                                    produkList.setCode((String) produk.get("idproduk")); //idproduk
                                    produkList.setIs_enabled(true);
                                }

                                // Each nominal uses idproduk as code and product and namaproduk as
                                // name. hargajual falls back to 0, and nominalUp stays as the raw
                                // string that showProductDialog and the list adapter parse later.
                                ProdukListEntity nominal = new ProdukListEntity((String) produk.get("idproduk"), (String) produk.get("namaproduk"));
                                nominal.setProduk((String) produk.get("idproduk"));
                                nominal.setPrice(Var.toDouble(produk.get("hargajual"), 0));
                                nominal.setDrawable_url(Var.toString(ProdukGroup.get("image"), ""));
                                nominal.setNominalUp((String) produk.get("nominalUp"));
                                nominal.setDescription(Var.toString(produk.get("description"), ""));
                                nominal.setIs_gangguan(Var.toString(produk.get("is_gangguan"), ""));
                                nominal.setDenom(Var.toString(produk.get("denom"), ""));
                                nominalList.add(nominal);
                            }
                            // Collections.sort is stable. Items that compare equal under
                            // SORT_BY_CODE, for example two with an empty is_gangguan, keep the
                            // order the server sent.
                            Collections.sort(nominalList, SORT_BY_CODE);
                            productGroupMap.put(produkList, nominalList);
                            groupList.add(produkList);
                        }
                    } catch (Exception ex) {

                    }
                }
                // Runs on both success and failure, so a failed or empty catalogue shows the
                // not-found view instead of the grid.
                setupProductGrid();
            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    // Builds the bottom confirmation sheet for the selected nominal and resets any applied voucher
    // amount. It fills prices and balance and picks between the pay and top-up buttons. The sheet
    // itself is shown 500 ms later by a posted call.
    @SuppressLint("SetTextI18n")
    private void showProductDialog() {
        ProdukListEntity produkList = getSelectedProduk();
        productName = produkList.getName();

        // discount starts as the nominal's nominalUp and voucherNominal goes back to 0, so a
        // voucher applied on an earlier sheet does not carry over.
        discount = Var.toDouble(produkList.getNominalUp(), 0);
        price = Var.toDouble(produkList.getPrice(), 0);
        voucherNominal = 0;

        dialogView = View.inflate(this, R.layout.dialog_pulsa2, null);

        productDialog = DialogPlus
                .newDialog(this)
                .setContentHolder(new ViewHolder(dialogView))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        // Shown after a delay instead of at once. The views are filled below in the meantime, and
        // the click handlers then dismiss the same productDialog instance.
        Handler handler = new Handler();
        handler.postDelayed(this::showDialogView, 500);

        View view = productDialog.getHolderView();
        ImageView logo = (ImageView) view.findViewById(R.id.pulsa_logo);
        String balance = Var.toString(appSession.retrieve("prop:app:balance"), "");
        String desc = Var.toString(produkList.getDescription(), "");
        // The crossed-out original price is price plus discount. For example, price 10000 with
        // nominalUp "500" shows 10500 as the price, 10000 as the net and total, and "- 500" as the
        // nominal-up line.
        double totalHarga = (price + discount);

        if (attached) {
            Glide.with(this)
                    .load(produkList.getDrawable_url())
                    .apply(new RequestOptions()
                            .override(logo.getWidth(), logo.getHeight())
                            .placeholder(R.drawable.bb_ubp_pulsa)
                            .error(R.drawable.bb_ubp_pulsa)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(logo);
        }

        // Only digits are kept. For example, "0812-3456 789" is shown as "08123456789", and the
        // same stripping is used for the transaction messages.
        String idPel = phoneInput.getText().toString().replaceAll("[^\\d]", "");

        ((TextView) dialogView.findViewById(R.id.pulsa_tujuan)).setText(idPel);
        ((TextView) dialogView.findViewById(R.id.pulsa_product)).setText(produkList.getName());
        ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_price)).setText(Locales.moneyNoFraction(Var.toString(totalHarga, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
        ((TextView) dialogView.findViewById(R.id.pulsa_nominal_up)).setText("- " + Locales.moneyNoFraction(Var.toString(discount, "")));

        ((TextView) dialogView.findViewById(R.id.tujuan_label)).setText("ID Tujuan");

        ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));

        if (desc.isEmpty() && desc.equals("")) {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.GONE);
        } else {
            dialogView.findViewById(R.id.pulsa_desc).setVisibility(View.VISIBLE);
            ((TextView) dialogView.findViewById(R.id.pulsa_desc)).setText(desc);
        }

        // The discount row appears only for a positive discount, and its amount is cut to a whole
        // number. For example, 500.9 is shown as 500.
        if (discount > 0) {
            dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);

            String discountText =
                    String.format(
                            Locale.getDefault(),
                            "- %1$s",
                            Locales.moneyNoFraction(Var.toString((int) discount, "0"))
                    );
            ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountText);
        }

        if (voucherCount.isEmpty()||voucherCount.equals("0")||voucherCount.equals("null")){
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
        }else {
            ((TextView) dialogView.findViewById(R.id.voucher_counter)).setText(voucherCount);
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
        }

        // The balance is compared with price alone, not price plus discount. A balance of "9000"
        // against a price of 10000 hides pay and shows top-up, and a missing or unparsable balance
        // counts as 0.
        boolean isNotEnough = Var.toDouble(balance, 0) < price;
        if (isNotEnough) {
            view.findViewById(R.id.btn_pay).setVisibility(View.GONE);
            view.findViewById(R.id.btn_topup).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.light_red));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
            ((TextView) dialogView.findViewById(R.id.tv_balance_insufficient)).setTextColor(ContextCompat.getColor(this, R.color.colorLevelPremium));
        } else {
            view.findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
            view.findViewById(R.id.btn_topup).setVisibility(View.GONE);
            dialogView.findViewById(R.id.tv_balance_insufficient).setVisibility(View.GONE);
            dialogView.findViewById(R.id.balance_container).setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
            ((TextView) dialogView.findViewById(R.id.sc_label_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorInvoice));
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setTextColor(ContextCompat.getColor(this, R.color.colorSecondary));
        }

        // The voucher picker receives the selected product. Pay, top-up and voucher-delete are
        // wired to this activity's handlers and work on the shared price, discount and voucher
        // fields.
        view.findViewById(R.id.voucher_more_btn).setOnClickListener((v -> onVoucherMoreClicked(produkList, v)));
        view.findViewById(R.id.btn_pay).setOnClickListener(this::onPayClicked);
        view.findViewById(R.id.btn_topup).setOnClickListener(this::onTopUpClicked);
        view.findViewById(R.id.voucher_delete).setOnClickListener(this::onVoucherDeleteClicked);

    }

    private void onBackClicked(View view) {
        onBackPressed();
    }

    // Replaces the toolbar's navigation action with onBackPressed, so the arrow steps back from
    // the product screen before it closes the activity. onCreate posts this 100 ms after setup.
    private void setupNavigationClick() {
        getToolbar().setNavigationOnClickListener(this::onBackClicked);
    }

    // Creates a new 4-column grid adapter on each call and shows either the group layout or the
    // not-found layout. It then replays initialProduk so a deep link opens its product screen only
    // after the catalogue has loaded.
    private void setupProductGrid() {
        float spanwDimen = getResources().getDimension(R.dimen.bb_divider_thickness);
        float density = getResources().getDisplayMetrics().density;

        RecyclerView rv = (RecyclerView) findViewById(R.id.rv_product_game);
        rv.setLayoutManager(new GridLayoutManager(this, 4));
        BaseAdapter adapter = new GameGridAdapter(this);
        rv.setAdapter(adapter);
        adapter.updateList(groupList);
        if (adapter.getOrganicItemCount() > 0) {
            findViewById(R.id.layout_group_game).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_product_not_found).setVisibility(View.VISIBLE);
        }
        // The replay goes through the GameGridAdapter branch of adapterResult, which reads the
        // group at position from the adapter, so position must fall within the groupList that was
        // just loaded.
        if (initialProduk != null) {
            adapterResult(adapter, initialProduk, position);
        }
    }


    private boolean isGameImageEnabled() {
        return attached;
    }

    // The two-argument setTextAppearance is used below API 23, where the single-argument overload
    // does not exist.
    private void setPhoneInputNominalStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.input_nominal_bold);
        } else {
            phoneInput.setTextAppearance(R.style.input_nominal_bold);
        }
    }

    private void setPhoneInputBoldStyle() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            phoneInput.setTextAppearance(getApplicationContext(), R.style.form_bold);
        } else {
            phoneInput.setTextAppearance(R.style.form_bold);
        }
    }

    // Marks the window as attached before the superclass runs, so image loads after this point are
    // allowed.
    @Override
    public void onAttachedToWindow() {
        attached = true;
        super.onAttachedToWindow();
    }

    // The first back from the product screen returns to the group grid. It clears the phone input,
    // restores the titles and dismisses the confirmation sheet if it is showing. Only a back press
    // from the grid reaches the superclass.
    @Override
    public void onBackPressed() {
        freeDenomLayout.setVisibility(View.GONE);
        // Clearing initialGroupId stops a later group tap from copying the deep link's free-denom
        // id.
        initialGroupId = "";
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
        if (productLayout.isShown()) {
            Affinity.hideSoftKeyboard(this);
            productLayout.setVisibility(View.GONE);
            voucherLayout.setVisibility(View.VISIBLE);
            balance_insufficient_container.setVisibility(View.GONE);
            getSupportActionBar().setTitle(transactionTitle);
            getToolbar().setTitle(getString(R.string.app_topup));
            findViewById(R.id.btn_print).setVisibility(View.GONE);
            phoneInput.setText("");
            findViewById(R.id.scroll_parent).setVisibility(View.GONE);
            if (productDialog != null) {
                if (productDialog.isShowing())
                    productDialog.dismiss();
            }

        } else {
            super.onBackPressed();
        }
    }

    // Print downloads the receipt for reffId from the last payment. Tapping the last-transaction
    // card copies the shown customer id into the phone input's tag. Other ids go to the
    // superclass.
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_print) {
            Affinity.download_struk(this, reffId);
        } else if (view.getId() == R.id.game_carousel_more_btn) {
            showHistoryDialog();
        } else if (view.getId() == R.id.game_last_trx_container) {
            String idPel = userIdView.getText().toString();
            ///setup tag
            WidgetHelper.setProductIdTag(phoneInput, "", idPel);

        } else {
            super.onClick(view);
        }
    }

    // Sets up views and adapters, then starts the catalogue and voucher requests, each step
    // wrapped in a Firebase performance trace. It reads the launch extras and wires the free-denom
    // button and the input style watcher.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebasePerformance firebasePerformance = FirebasePerformance.getInstance();

        Trace trace = firebasePerformance.newTrace("emoney_initview1_trace");
        trace.start();

        // Extras are read here before any request, because loadProducts sends productGroup.
        if (getIntent().getExtras() != null) {
            productGroup = getIntent().getExtras().getString(KEY_GROUP_PRODUCT, GROUP_PRODUCT_TOPUP);
        }

        balance_insufficient_container.setVisibility(View.GONE);

        phoneInput = (AppCompatAutoCompleteTextView) findViewById(R.id.input_notelp);
        // The autocomplete reports the remember-id checkbox through onRememberIdChanged.
        WidgetHelper.setAutoComplete(phoneInput, this, appSession, "FINTECH", 3, this::onRememberIdChanged);

        findViewById(R.id.btn_print).setOnClickListener(this);
        findViewById(R.id.btn_payment).setOnClickListener(this);
        findViewById(R.id.game_carousel_more_btn).setOnClickListener(this);
        findViewById(R.id.game_last_trx_container).setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.text_view_tittle);
        productLayout = (LinearLayout) findViewById(R.id.layout_product_game);
        voucherLayout = (RelativeLayout) findViewById(R.id.layout_voucher_game);
        lastTransactionContainer = findViewById(R.id.game_last_transaction_container);
        carouselLayout = (RelativeLayout) findViewById(R.id.game_carousel_more_btn);
        lastTransactionDivider = findViewById(R.id.game_last_transaction_divider);
        productContainer = findViewById(R.id.game_product_container);
        voucherContainer = findViewById(R.id.voucher_container);

        // Nested scrolling is disabled so the nominal list scrolls together with its parent scroll
        // view rather than on its own.
        groupRecycler = (RecyclerView) findViewById(R.id.rv_game);
        groupRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productAdapter = new ProductListAdapter(this);
        groupRecycler.setAdapter(productAdapter);
        groupRecycler.setNestedScrollingEnabled(false);

        userIdView = (TextView) findViewById(R.id.game_carousel_user);
        productNameView = (TextView) findViewById(R.id.game_carousel_nama_produk);
        logoView = (ImageView) findViewById(R.id.game_carousel_logo);


        trace.stop();

        trace = firebasePerformance.newTrace("emoney_initproduct_trace");
        trace.start();

        loadProducts();

        trace.stop();

        trace = firebasePerformance.newTrace("emoney_initview2_trace");
        trace.start();

        transactionTitle = getString(R.string.app_topup);
        getSupportActionBar().setTitle(transactionTitle);

        RecyclerView rv = (RecyclerView) findViewById(R.id.game_voucher_promo_rv);
        // Taps on promo items are cast to VoucherEntity and passed to voucherResult, which has an
        // empty body. The copy-code action arrives separately through the Callback set to this
        // activity.
        promoAdapter = new UBPPromoVoucherAdapter(new AdapterInvoker() {
            public void voucherResult(BaseAdapter adapter, VoucherEntity entity, int position) {

            }

            @Override
            public void adapterResult(BaseAdapter adapter, Object collection, int position) {
                voucherResult(adapter, (VoucherEntity) collection, position);
            }

            @Override
            public Activity getInvokerActivity() {
                return EmoneyActivity.this;
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(promoAdapter);
        promoAdapter.setCallback(this);
        // Hidden until loadRedeemedVouchers finds at least one voucher.
        voucherContainer.setVisibility(View.GONE);

        trace.stop();

        trace = firebasePerformance.newTrace("emoney_getvoucher_trace");
        trace.start();

        loadRedeemedVouchers();

        trace.stop();

        trace = firebasePerformance.newTrace("emoney_notelptextchange_trace");
        trace.start();

        new Handler().postDelayed(this::setupNavigationClick, 100);

        trace.stop();

        // The ":init" extras from getEmoneyBundle are read here. title defaults to its current
        // value, and transactionTitle keeps the string set above when "tittle:init" is absent.
        Bundle extra = getIntent().getExtras();
        initialGroupId = "";

        if (extra != null) {
            title = extra.getString("no_hp:init", title);
            initialGroupId = extra.getString("id_group_produk:init", initialGroupId);
            initialProduk = extra.getParcelable("product_list_entitie:init");
            transactionTitle = extra.getString("tittle:init", transactionTitle);
            position = extra.getInt("position:init", position);
        }

        freeDenomLayout = findViewById(R.id.cl_free_denom);
        showButton = (AppCompatButton) findViewById(R.id.btn_show);
        showButton.setOnClickListener(this::onShowFreeDenomClicked);
        freeDenomMode = false;
        overridePayment = false;

        // A separate "tittle" extra, without the ":init" suffix, replaces the action-bar title
        // when it is present.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String title = extras.getString("tittle");
            if (getToolbar() != null && title != null)
                getSupportActionBar().setTitle(title);
        }

        // Switches the input to the bold form style when empty and to the nominal style once it
        // has text.
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    setPhoneInputBoldStyle();
                } else if (s.length() > 0) {
                    setPhoneInputNominalStyle();
                }
            }
        });

    }

    // Builds a copy of the cross-sell product with price, nominal-up and image taken from its aria
    // data, and opens the confirmation sheet straight away without the product screen. nominalUp
    // is stored as a formatted money string, and showProductDialog parses it as the discount.
    @Override
    public void onCrossSellProduct(ProdukListEntity produkListEntity) {
        HashMap<String,Object> aria = Var.toHashMap(produkListEntity.getAria_data());

        ProdukListEntity entity = new ProdukListEntity(produkListEntity);
        entity.setPrice(Var.toDouble(aria.get("harga_jual"),0));
        entity.setNominalUp(Locales.money(Var.toDouble(aria.get("nominalUp"),0)));
        entity.setDrawable_url(Var.toString(aria.get("image"),""));
        setSelectedProduk(entity);

        showProductDialog();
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

    // Event type 1 carries a new balance. It is stored in the session, and the balance label on an
    // existing sheet is refreshed. The pay and top-up buttons chosen when the sheet was built are
    // not changed.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onMessageEvent(BusMessage message) {
        if (message.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(message.getBalance(), "0"));
            if (dialogView != null){
                ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    // A subscriber-id or contact pick puts the chosen code into the phone input as both value and
    // tag.
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int requestId, ProdukListEntity entity) {
        String idProduk = entity.getCode();

        if (requestId == SUBSCRIBER_ID_REQUEST_CODE || requestId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, idProduk, idProduk);
        }
    }

    // onStart and onResume re-register only when not already registered, because EventBus rejects
    // a second registration of the same subscriber.
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored balance because bus events are not delivered between onPause, which
        // unregisters, and the registration below.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (dialogView != null) {
            ((TextView) dialogView.findViewById(R.id.sc_balance)).setText(Locales.moneyNoFraction(appSession.retrieve("prop:app:balance")));
        }

        // Reloads through Affinity only while the group grid is the visible screen.
        if (voucherLayout.isShown()) {
            Affinity.reload(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    // For a payment, parses the response as a pulsa/game message and, if it is OK, either shows a
    // receipt dialog built from the receipt map or writes the raw receipt into the inline invoice
    // view. For an inquiry, it stores the reference, amount and admin fee that the free-denom
    // payment then sends back. The parsed message is returned in both cases, OK or not.
    @Override
    public MPMessage onTransactionDone(boolean isPayment, BaseMessage response) {
        if (isPayment) {
            PulsaPaketanGameMessage mp = new PulsaPaketanGameMessage(response);
            if (mp.isOK()) {

                reffId = Var.toString(mp.getIncludes().get("reff_id"), "");

                String struks = mp.getStruks();

                if (mp.getStrukMap() != null && mp.getStrukMap().size() > 0) {

                    double amount = Var.toDouble(mp.getValueFromIncludes("amount"), 0);
                    double admin = Var.toDouble(mp.getValueFromIncludes("admin"), 0);
                    double cashback = Var.toDouble(mp.getValueFromIncludes("cashback"), 0);
                    String productName = Var.toString(mp.getBillerInfo("productName"), "");
                    String sn = Var.toString(mp.getBillerInfo("sn"), "");

                    // The payment bundle's total is amount plus admin. For example, amount 10000
                    // and admin 1500 give 11500, with the sheet's discount and the voucher nominal
                    // passed along.
                    Bundle extra = new Bundle();
                    extra.putAll(
                            NewInvoiceActivity.getPaymentBundle(
                                    "Bukti Pembayaran",
                                    struks,
                                    reffId,
                                    (amount + admin), discount, nominal_voucher, cashback
                            )
                    );

                    if (mp.getStrukMap() != null && mp.getStrukMap().size() > 0) {
                        extra.putSerializable("key:struk:map", mp.getStrukMap());
                    }

                    // The receipt total is total when that is above zero and price otherwise.
                    if (total > 0) {
                        extra.putDouble("key:nominal:total", total);
                    } else {
                        extra.putDouble("key:nominal:total", price);
                    }

                    if (!sn.isEmpty()) extra.putString("key:token", sn);

                    extra.putDouble("key:balance", Var.toDouble(mp.getValueFromIncludes("balance"), 0));
                    extra.putDouble("key:subtotal", amount);
                    extra.putDouble("key:admin", admin);
                    extra.putDouble("key:discount", discount);
                    extra.putString("key:product:name", this.productName);
                    extra.putString("key:transaction:label", "TOTAL BAYAR");
                    extra.putString("key:cashback", Var.toString(mp.getValueFromIncludes("cashback"), ""));
                    extra.putString("key:date", mp.getTransmission_datetime());
                    extra.putString("key:customer:id", mp.getValueFromIncludes("customer_id_1"));
                    extra.putString("key:status", "SUKSES");
                    extra.putString("key:is:pulsa", "1");
                    extra.putString("key:serial:number", mp.getValueFromAdditional_data(4));

                    StrukFragment strukFragment = new StrukFragment();

                    // The receipt text uses "*" as its line separator, which is turned into
                    // newlines for display.
                    Bundle bundle = strukFragment.setupDefaultBundle(
                            productName,
                            mp.getValueFromIncludes("reff_id"),
                            mp.getStruks().replace("*", "\n"),
                            mp.getDiscountInfo(),
                            1,
                            mp.getValueFromAdditional_data(0),
                            mp.getValueFromAdditional_data(1),
                            mp.getValueFromIncludes("product_code"),
                            isPulsaPage()
                    );

                    strukFragment.setArguments(bundle);
                    strukFragment.show(getSupportFragmentManager(), "CetakUlang");

                    // The voucher code and nominal are cleared only after a receipt dialog is
                    // shown, so the next payment starts without a voucher.
                    setKode_voucher("");
                    nominal_voucher = 0.0;

                } else {
                    // Without a receipt map, the invoice is shown inline, the nominal list is
                    // hidden and the print button appears.
                    InvoiceTextView billContainer = (InvoiceTextView) findViewById(R.id.transaction_payment_invoice);
                    billContainer.setVisibility(View.VISIBLE);
                    billContainer.setInvoice(mp.getStruks());
                    findViewById(R.id.rv_game).setVisibility(View.GONE);
                    findViewById(R.id.btn_print).setVisibility(View.VISIBLE);
                }

            }
            return mp;
        } else {

            MPMessage mp;

            // The inquiry response type follows overridePayment, so a free-denom inquiry parses
            // into TopUpEmoneyFreeDenom.
            if (overridePaymentActivity()) {
                mp = new TopUpEmoneyFreeDenom(response);
            } else {
                mp = new PLNMessage(response);
            }

            // These inquiry values are kept for the following payment. getTransactionMessage sends
            // inq_reff_id back as "reff_id" in the free-denom payment.
            inq_reff_id = Var.toString(mp.getIncludes().get("reff_id"), "");
            inq_nominal = Var.toString(mp.getIncludes().get("amount"), "");
            inq_nominal_admin = Var.toString(mp.getIncludes().get("admin"), "");

            return mp;
        }
    }

    // Hides reset, payment and invoice views before any request is sent.
    @Override
    public void onTransactionPrepare(boolean isPayment) {
        findViewById(R.id.btn_reset).setVisibility(View.GONE);
        findViewById(R.id.btn_payment).setVisibility(View.GONE);
        findViewById(R.id.transaction_payment_invoice).setVisibility(View.GONE);
    }

    // A history pick puts the customer id into the phone input and makes the history row the
    // selected product.
    @Override
    public void onUbpHistoryChoosen(UbpHistoryFragment dialog, int requestId, ProdukListEntity data) {
        String tag = data.getIdPel1();
        if (requestId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, tag, tag);
            setSelectedProduk(data);
        }
    }

    // `dialog` is inherited. It is dismissed only when the request code matches, after the code is
    // set and the product selected.
    @Override
    public void optionChoosen(OptionListFragment1 fragment, int requestId, ProdukListEntity data) {
        String idPel = data.getCode();
        if (requestId == SUBSCRIBER_ID_REQUEST_CODE || requestId == PICK_CONTACT_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, idPel, idPel);
            setSelectedProduk(data);
            dialog.dismiss();
        }
    }

    @Override
    public void optionChoosen1(OptionListFragment2 fragment, int requestId, ProdukListEntity data) {
        String tag = data.getCode();
        if (requestId == HISTORY_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(phoneInput, tag, tag);
            setSelectedProduk(data);
            dialog.dismiss();
        }
    }

    // Returns to the grid screen and shows the last-transaction and voucher sections again. A real
    // reset also hides the invoice and clears the phone input's tag.
    @Override
    public void resetForm(boolean isReset) {
        voucherLayout.setVisibility(View.VISIBLE);
        productLayout.setVisibility(View.GONE);
        balance_insufficient_container.setVisibility(View.GONE);
        productContainer.setVisibility(View.GONE);
        lastTransactionContainer.setVisibility(View.VISIBLE);
        carouselLayout.setVisibility(View.VISIBLE);
        voucherContainer.setVisibility(View.VISIBLE);

        if (isReset) {
            findViewById(R.id.transaction_payment_invoice).setVisibility(View.GONE);
            WidgetHelper.removeProductIdTag(phoneInput);
        }

        swapFab(true);
    }

    // Opens the keyboard on the phone input, then branches on the adapter type. A nominal tap
    // either asks for a number or opens the confirmation sheet. A group tap switches to the
    // product screen for that group.
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int position) {
        phoneInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //noinspection ConstantConditions
        imm.showSoftInput(phoneInput, InputMethodManager.SHOW_IMPLICIT);

        if (adapter instanceof ProductListAdapter) {

            // A listed nominal always pays with its own code, so free-denom mode is switched off
            // here.
            freeDenomMode = false;
            overridePayment = false;

            // Nothing opens until the input has at least one digit. The prompt wording depends on
            // whether the nominal's code contains TOL.
            if (phoneInput.getText().toString().replaceAll("[^\\d]", "").trim().isEmpty()) {
                if (entity.getCode().toUpperCase().contains("TOL")) {
                    Affinity.info(EmoneyActivity.this, false, "Mohon isikan nomor kartu");
                } else {
                    Affinity.info(EmoneyActivity.this, false, "Mohon isikan nomor HP/User ID");
                }
            } else {
                Affinity.hideSoftKeyboard(EmoneyActivity.this);
                setSelectedProduk(entity);
                showProductDialog();
            }
        } else if (adapter instanceof GameGridAdapter) {
            // The group is read from the adapter at position, not from entity. In the initial
            // replay, entity is initialProduk while the group comes from the grid index.
            setSelectedGroupProduk(((ProdukListEntity) adapter.getCollection().get(position)));
            voucherLayout.setVisibility(View.GONE);


            // The insufficient-balance banner shows when the stored balance is "0" or empty. A
            // missing value reads as "0" and shows it too.
            AppSession appPax = new AppSession(this);
            String value = Var.toString(appPax.retrieve("prop:app:balance"), "0");
            if (value.equals("0")) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            } else if (value.isEmpty()) {
                balance_insufficient_container.setVisibility(View.VISIBLE);
            } else {
                balance_insufficient_container.setVisibility(View.GONE);
            }

            productLayout.setVisibility(View.VISIBLE);
            ImageView view = (ImageView) findViewById(R.id.product_select_logo);
            if (attached) {
                try {
                    Glide.with(this)
                            .load(entity.getDrawable_url())
                            .apply(new RequestOptions()
                                    .override(view.getWidth(), view.getHeight())
                                    .placeholder(entity.getDrawable_res())
                                    .error(entity.getDrawable_res())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL))
                            .into(view);
                } catch (Exception e) {
                    Glide.with(this).load(initialProduk.getDrawable_url())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(14))).into(view);
                }
            }

            // An entity that is not one of the stored keys, such as a parcelled initial product,
            // gets the pre-filled number. Its nominal list is then found by matching codes across
            // all keys, and the last match wins.
            if (productGroupMap.get(entity) == null) {
                phoneInput.setText(title);
                for (int i = 0; i < productGroupMap.size(); i++) {
                    ProdukListEntity data = (ProdukListEntity) productGroupMap.keySet().toArray()[i];
                    if (entity.getCode().equals(data.getCode())) {
                        int gameIndex = i;
                        productAdapter.updateList(productGroupMap.get(productGroupMap.keySet().toArray()[gameIndex]));
                    }
                }
            } else {
                productAdapter.updateList(productGroupMap.get(entity));
            }

            // For a deep-linked group, the free-denom id is copied from the groupList entry whose
            // group id matches.
            if (!initialGroupId.isEmpty()){
                for (ProdukListEntity nominalUp : groupList){
                    if (nominalUp.getIdGroupProduct().equals(initialGroupId)){
                        entity.setFreeDenomIdProduk(nominalUp.getFreeDenomIdProduk());
                    }
                }
            }

            // The group entity stays selected until a nominal is tapped, so a free-denom request
            // made before that uses the group's free-denom id.
            setSelectedProduk(entity);
            getSupportActionBar().setTitle(entity.getName());
            // The input label is chosen from substrings of the upper-cased code, checked in order:
            // TOL, then the listed phone-number codes, then the two user-id codes, and otherwise
            // the combined label.
            if (entity.getCode().toUpperCase().contains("TOL")) {
                titleView.setText("Nomor Kartu");
            } else if (entity.getCode().toUpperCase().contains("GJK") || entity.getCode().toUpperCase().contains("GJD") ||
                    entity.getCode().toUpperCase().contains("GRAB") || entity.getCode().toUpperCase().contains("DANA") ||
                    entity.getCode().toUpperCase().contains("SHOP") || entity.getCode().toUpperCase().contains("LINK") ||
                    entity.getCode().toUpperCase().contains("SHP")) {
                titleView.setText("Nomor HP");
            } else if (entity.getCode().toUpperCase().contains("MAXIMC5") || entity.getCode().toUpperCase().contains("MAXIM10")) {
                titleView.setText("User ID");
            } else {
                titleView.setText("User ID / Nomor HP");
            }

            // The hint comes from the subname set in loadProducts.
            phoneInput.setHint(entity.getSubname());
            findViewById(R.id.scroll_parent).setVisibility(View.VISIBLE);
            loadLastTransaction(entity.getIdGroupProduct());
            productContainer.setVisibility(View.VISIBLE);

            // The free-denom layout is shown only for a non-empty id. Otherwise it keeps whatever
            // visibility it had, and onBackPressed hides it.
            if (getSelectedProduk().getFreeDenomIdProduk() != null && !getSelectedProduk().getFreeDenomIdProduk().isEmpty()) {
                freeDenomLayout.setVisibility(View.VISIBLE);
            }

        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    // With PIN payments enabled, the PIN dialog supplies the PIN and the token stays empty.
    // Otherwise the PIN is empty and the stored token is used. Both paths start the payment with
    // isPayment true.
    private void onPayClicked(View v) {
        productDialog.dismiss();

        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(this, this::doTransactionWithPin);
        } else {
            setPin("");
            setToken(appSession.retrieve("prop:app:token"));
            doTransaction(true, null);
        }
    }

    private void doTransactionWithPin(int requestId, String pin) {
        setPin(pin);
        setToken("");
        doTransaction(true, null);
    }

    // Closes the sheet and opens the deposit screen.
    private void onTopUpClicked(View v) {
        productDialog.dismiss();
        Affinity.launch(this, DepositActivity.class);
    }

    private void onVoucherDeleteClicked(View v) {
        Affinity.confirm(this, "Konfirmasi Hapus Voucher", "Anda yakin akan menghapus voucher?", this::onVoucherRemoved);
    }

    // On confirmation, the voucher row and the net and total labels go back to the plain price,
    // and the voucher amount is taken out of discount. For example, a discount of 2500 made of 500
    // nominal-up and a 2000 voucher returns to 500.
    private void onVoucherRemoved(int requestId, Boolean isConfirm) {
        if (isConfirm) {
            dialogView.findViewById(R.id.voucher_container).setVisibility(View.VISIBLE);
            dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            dialogView.findViewById(R.id.voucher_layout).setVisibility(View.GONE);

            ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(price, "")));
            ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(price, "")));

            voucherDesc = "";
            voucherCode = "";
            setKode_voucher("");
            discount = discount - voucherNominal;
            voucherNominal = 0;
        }
    }

    private void showDialogView(){
        productDialog.show();
    }

    // The voucher picker gets the product id, the price and 12993 as "requestCode". "group" is
    // always the top-up constant, whatever productGroup is.
    private void onVoucherMoreClicked(ProdukListEntity data, View v) {
        Bundle args = new Bundle();
        args.putString("idProduk", data.getProduk());
        args.putString("group", GROUP_PRODUCT_TOPUP);
        args.putDouble("harga", data.getPrice());
        args.putInt("requestCode", 12993);

        Affinity.listen(this, OptionVoucherListActivity.class, 0, args);
    }

    private void onRememberIdChanged(int requestId, Boolean isChecked) {
        rememberIdPel = isChecked;
    }

    // Stores the copied code in the inherited kodeVoucher.
    @Override
    public void onCopyVoucherCode(int requestId, String code) {
        kodeVoucher = code;
    }

    // In free-denom mode, returns the selected product's free-denom id and falls back to the
    // group's only when that id is null, not when it is empty. Otherwise returns the selected
    // product's code.
    @Override
    public String getSelectedProductCode() {
        if (freeDenomMode) {
            if (getSelectedProduk().getFreeDenomIdProduk() == null) {
                return selectedGroupProduk.getFreeDenomIdProduk();
            } else {
                return getSelectedProduk().getFreeDenomIdProduk();
            }
        } else {
            return getSelectedProduk().getCode();
        }
    }

    @Override
    public void onShowcaseFinished() {

    }

    // An empty amount only shows a prompt. A filled one switches on free-denom mode and sends an
    // inquiry.
    private void onNominalEntered(String nominal) {
        if (nominal.isEmpty()) {
            Affinity.info(this, false, "Mohon isi nominal dahulu");
        } else {
            this.nominal = nominal;
            freeDenomMode = true;
            overridePayment = true;
            doTransaction(false, null);
        }
    }

    private void showFreeDenomFragment(EmoneyFreeDenomFragment dialog) {
        dialog.show(getSupportFragmentManager(), "free-denom");
    }

    private void showFreeDenomFragmentLater(EmoneyFreeDenomFragment dialog) {
        runOnUiThread(() -> showFreeDenomFragment(dialog));
    }

    // Needs at least one digit in the input. The fragment is shown after a 200 ms delay on the UI
    // thread, and its save action calls onNominalEntered.
    private void onShowFreeDenomClicked(View v) {
        String no_hp = phoneInput.getText().toString().replaceAll("[^\\d]", "");

        if (no_hp.trim().isEmpty()){
            Affinity.info(this,false,"Mohon isikan nomor HP/User ID");
            return;
        }

        EmoneyFreeDenomFragment modal = EmoneyFreeDenomFragment.newInstance();
        modal.setOnSaveListener(this::onNominalEntered);
        Handler handler = new Handler();
        handler.postDelayed(() -> showFreeDenomFragmentLater(modal), 200);
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:game";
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

    public ProdukListEntity getSelectedProduk() {
        return selectedProduk;
    }

    public void setSelectedProduk(ProdukListEntity selectedProduk) {
        this.selectedProduk = selectedProduk;
    }

    public void setSelectedGroupProduk(ProdukListEntity selectedGroupProduk) {
        this.selectedGroupProduk = selectedGroupProduk;
    }

    @Override
    public boolean overridePaymentActivity() {
        return overridePayment;
    }

    // Builds one of three messages. A free-denom payment carries the inquiry reference and the
    // typed amount. A listed-nominal payment carries price and discount. A free-denom inquiry
    // carries the typed amount and voucher count. All three send the digit-only customer number as
    // the main subscriber id.
    @Override
    public BaseMessage getTransactionMessage(boolean isPayment) {
        MPMessage message;
        String inputNophone = phoneInput.getText().toString().replaceAll("[^\\d]", "");
        if (isPayment) {
            if (overridePaymentActivity()) {
                // The final true marks this free-denom message as a payment, while the inquiry
                // below passes false with the same product code.
                message = new TopUpEmoneyFreeDenom(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"),
                        getSelectedProductCode(),
                        true);
                message.setItem("address", appSession.retrieve("address_user"));
                message.setIncludesValue("reff_id", inq_reff_id);
                message.setIncludesValue("amount", nominal);
                message.setIncludesValue("product_code", getSelectedProductCode());
                message.setIncludesValue("productName", getProductName());
                message.setAdditional_dataValue(0, inputNophone); //input main subscriber id
                message.setIncludesValue("customer_id_1", inputNophone); //input main subscriber id
                Device.getAddressLocation(EmoneyActivity.this);
                message.setAdditional_dataValue(109, Device.getLogDevice(EmoneyActivity.this));

            } else {
                PulsaPaketanGameMessage pulsaMessage = new PulsaPaketanGameMessage(
                        appSession.retrieve("prop:app:merchantid"),
                        appSession.retrieve("prop:app:merchantpin"),
                        appSession.retrieve("prop:app:token"),
                        getSelectedProduk().getCode());
                pulsaMessage.setItem("address", appSession.retrieve("address_user"));
                pulsaMessage.setAdditional_dataValue(0, inputNophone); //input main subscriber id
                pulsaMessage.setIncludesValue("customer_id_1", inputNophone); //input main subscriber id
                pulsaMessage.setIncludesValue("amount", String.valueOf(price));
                pulsaMessage.setIncludesValue("product_code", getSelectedProductCode());
                pulsaMessage.setIncludesValue("productName", getProductName());
                // The discount is cut to a whole number before sending. For example, 500.9 is sent
                // as "500", while the amount is sent as the full double string of price.
                pulsaMessage.setIncludesValue("discount", Var.toString((int) discount, ""));
                Device.getAddressLocation(EmoneyActivity.this);
                pulsaMessage.setAdditional_dataValue(109, Device.getLogDevice(EmoneyActivity.this));
                // The save-id checkbox is read only on the listed-nominal payment path.
                setIsIdPelSaved(((CheckBox) findViewById(R.id.cb_save_id_pel_emoney)).isChecked());

                message = pulsaMessage;
            }
            // Any non-null voucher code is sent as "jenis_struk" on both payment paths.
            if (getKode_voucher() != null) {
                message.setIncludesValue("jenis_struk", getKode_voucher());
            }

        } else {
            TopUpEmoneyFreeDenom pulsaMessage = new TopUpEmoneyFreeDenom(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token"),
                    getSelectedProductCode(),
                    false);
            pulsaMessage.setAdditional_dataValue(0, inputNophone); //input main subscriber id
            pulsaMessage.setIncludesValue("customer_id_1", inputNophone); //input main subscriber id
            pulsaMessage.setIncludesValue("amount", nominal);
            // voucher_qty is the size of the accumulated voucher list, such as "3" after one load
            // returned three vouchers.
            pulsaMessage.setIncludesValue("voucher_qty", Var.toString(voucherEntities.size(), ""));
            message = pulsaMessage;
        }
        return message;
    }

    // Any group other than top-up is reported as the game group.
    @Override
    public String getPageGroupName() {
        return productGroup.equals(GROUP_PRODUCT_TOPUP) ? GROUP_PRODUCT_TOPUP : GROUP_PRODUCT_GAME;
    }

    @Override
    public String getClassSimpleName() {
        return productGroup.equals(GROUP_PRODUCT_TOPUP) ? "isi_ulang" : "game";
    }

    @Override
    public String getProductName() {
        return getSelectedProduk().getName();
    }

    @Override
    public boolean isPulsaPage() {
        return true;
    }

    @Override
    public boolean isEnabledVoucher() {
        return true;
    }

    @Override
    public int getMainProductLogoResId() {
        return R.drawable.bb_ubp_game_default;
    }

    @Override
    public boolean isNeedToDisplayShowcase() {
        return false;
    }

    @Override
    public boolean isMainSubscriberId() {
        return true;
    }

    // Applies the voucher returned by the picker to the open sheet. It shows the code and
    // description and replaces the previous voucher amount inside discount, while the displayed
    // net and total drop by the voucher amount.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        new StringBuilder().append("onActivityResult: ").append(resultCode);

        // Acts only when the result code equals 12993, the value onVoucherMoreClicked puts in the
        // picker's arguments.
        if (resultCode == 12993) {
            voucherDesc = data.getStringExtra("desc_voucher");
            voucherCode = data.getStringExtra("kode_voucher");
            setKode_voucher(voucherCode);
            // The previous voucher amount is taken out before the new one is read, so vouchers
            // replace each other rather than stack. With a discount of 500, a 2000 voucher gives
            // 2500, and a later 1000 voucher gives 2500 - 2000 + 1000 = 1500.
            discount = discount - voucherNominal;
            voucherNominal = data.getDoubleExtra("nominal_voucher", 0);

            // When both description and code are empty, the applied-voucher row is hidden and the
            // voucher entry row is left as it was.
            if (voucherDesc.isEmpty() && voucherCode.isEmpty()) {
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.GONE);
            } else {
                dialogView.findViewById(R.id.voucher_container).setVisibility(View.GONE);
                dialogView.findViewById(R.id.voucher_add_container).setVisibility(View.VISIBLE);

                if (voucherDesc.isEmpty()) {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.GONE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.GONE);
                } else {
                    dialogView.findViewById(R.id.voucher_desc).setVisibility(View.VISIBLE);
                    dialogView.findViewById(R.id.voucher_divider).setVisibility(View.VISIBLE);
                    ((TextView) dialogView.findViewById(R.id.voucher_desc)).setText(Compat.Html_fromHtml(voucherDesc));
                }

                ((TextView) dialogView.findViewById(R.id.voucher_code))
                        .setText(Compat.Html_fromHtml(getString(R.string.voucher_code_info, voucherCode)));
            }

            // A zero voucher amount hides the discount row even if nominal-up alone was positive.
            if (voucherNominal != 0) {
                discount = discount + voucherNominal;
                // the displayed total is reduced, the stored price is left as is
                double priceAfterVoucher = price - voucherNominal;

                dialogView.findViewById(R.id.discount_layout).setVisibility(View.VISIBLE);

                String discountText =
                        String.format(
                                Locale.getDefault(),
                                "- %1$s",
                                Locales.moneyNoFraction(Var.toString((int) discount, "0"))
                        );

                ((TextView) dialogView.findViewById(R.id.pulsa_discount)).setText(discountText);
                ((TextView) dialogView.findViewById(R.id.pulsa_total)).setText(Locales.moneyNoFraction(Var.toString(priceAfterVoucher, "")));
                ((TextView) dialogView.findViewById(R.id.pulsa_price_nett)).setText(Locales.moneyNoFraction(Var.toString(priceAfterVoucher, "")));
            } else {
                dialogView.findViewById(R.id.discount_layout).setVisibility(View.GONE);
            }
        }
    }

    // Holds the logo and name views of one grid cell.
    public static class GameViewHolder extends RecyclerView.ViewHolder {
        final ImageView logoView;
        final TextView nameView;

        GameViewHolder(View itemView) {
            super(itemView);
            logoView = (ImageView) itemView.findViewById(R.id.game_logo);
            nameView = (TextView) itemView.findViewById(R.id.game_name);
        }
    }

    // Non-static so binding can read the outer isGameImageEnabled. Each cell forwards its tap to
    // adapterResult with its position.
    @SuppressWarnings({"ConstantConditions", "ArraysAsListWithZeroOrOneArgument"})
    public class GameGridAdapter extends BaseAdapter {

        final int gridSpacing;

        GameGridAdapter(AdapterInvoker invoker) {
            super(invoker);
            float gridSpacingPx =
                    this.invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_half_padding);
            float density =
                    this.invoker.getInvokerActivity().getResources().getDisplayMetrics().density;
            // The spacing dimension in pixels is divided by density and used as a margin. For
            // example, 16 px at density 2 gives a margin of 8.
            this.gridSpacing = (int) (gridSpacingPx / density);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_game_grid;
        }

        private void onItemClicked(ProdukListEntity entity, int position, View v) {
            invoker.adapterResult(this, entity, position);
        }

        @Override
        public GameViewHolder getViewHolder(View view, int viewType) {
            return new GameViewHolder(view);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            GameViewHolder gameHolder = (GameViewHolder) holder;
            bindGame(gameHolder, position);
        }

        // Loads the logo only while attached, sized to the current view, with the group's fallback
        // drawable. Cells after the first get a start margin.
        void bindGame(GameViewHolder holder, int position) {
            ProdukListEntity entity = ((ProdukListEntity) getItem(position));
            holder.nameView.setText(entity.getName());

            if (isGameImageEnabled()) {
                Glide.with(invoker.getInvokerActivity())
                        .load(entity.getDrawable_url())
                        .apply(new RequestOptions()
                                .placeholder(entity.getDrawable_res())
                                .override(holder.logoView.getWidth(), holder.logoView.getHeight())
                                .error(entity.getDrawable_res())
                                .diskCacheStrategy(DiskCacheStrategy.ALL))
                        .into(holder.logoView);
            }

            holder.itemView.setOnClickListener(v -> onItemClicked(entity, position, v));

            // Only cells after the first receive the start margin, and cell 0 leaves its layout
            // params untouched.
            if (position > 0) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                Compat.LayoutParam_setMarginStart(layoutParams, gridSpacing);
                holder.itemView.setLayoutParams(layoutParams);
            }
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }

        @Override
        public int getLayoutEmpty() {
            return 0;
        }
    }

    // Holds the views of one nominal row, including the struck-through original price and the
    // disruption marker.
    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        final TextView nameView;
        final TextView cashbackView;
        final TextView priceView;
        final TextView denomView;
        final TextView descView;
        final TextView gangguanIcon;
        final TextView originalPriceView;
        final View priceContainer;

        ProductViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.pulsa_nama_produk);
            cashbackView = (TextView) itemView.findViewById(R.id.pulsa_cashback_produk);
            priceView = (TextView) itemView.findViewById(R.id.pulsa_harga_produk);
            denomView = (TextView) itemView.findViewById(R.id.pulsa_denom_produk);
            gangguanIcon = (TextView) itemView.findViewById(R.id.btn_is_gangguan);
            descView = (TextView) itemView.findViewById(R.id.pulsa_desc_produk);
            originalPriceView = (TextView) itemView.findViewById(R.id.pulsa_harga_awal_produk);
            priceContainer = itemView.findViewById(R.id.pulsa_harga_container);
        }
    }

    // Static, so it reaches the activity only through its invoker. Rows forward taps to
    // adapterResult, where they open the confirmation sheet.
    @SuppressWarnings("ConstantConditions")
    public static class ProductListAdapter extends BaseAdapter {
        final int itemMargin;

        ProductListAdapter(AdapterInvoker invoker) {
            super(invoker);
            float divSpacingPx =
                    invoker.getInvokerActivity().getResources().getDimension(R.dimen.bb_padding);
            float density =
                    invoker.getInvokerActivity().getResources().getDisplayMetrics().density;
            // The padding dimension divided by density becomes every row's bottom margin.
            this.itemMargin = (int) (divSpacingPx / density);
        }

        @Override
        public int getLayoutInflated() {
            return R.layout.component_game1;
        }

        private void onItemClicked(ProdukListEntity entity, int position, View v) {
            invoker.adapterResult(this, entity, position);
        }

        @Override
        public ProductViewHolder getViewHolder(View view, int viewType) {
            return new ProductViewHolder(view);
        }

        @Override
        public void bindLayoutInflated(RecyclerView.ViewHolder holder, int position) {
            ProductViewHolder productHolder = (ProductViewHolder) holder;
            bindProduct(productHolder, position);
        }

        /**
         * Shows name, denomination, price, cashback and description, and swaps the price for the
         * disruption marker when is_gangguan is "1". A missing price is filled in from the
         * denomination and written back into the entity, so later reads such as
         * onVoucherMoreClicked see it.
         */
        @SuppressLint("DefaultLocale")
        void bindProduct(ProductViewHolder holder, int position) {
            ProdukListEntity entity = (ProdukListEntity) getItem(position);
            holder.nameView.setText(entity.getName());

            if (entity.getDenom() != null) {
                holder.denomView.setText(Locales.number_format((int) Var.toDouble(entity.getDenom(), 0)));
            }

            double cashback = 0;
            double productPrice = 0;

            // With a nominal-up value, the struck-through original price is price plus nominal-up.
            // For example, price 10000 and "500" show 10000 and a struck-through 10500.
            if (entity.getNominalUp() != null) {
                cashback = Var.toDouble(entity.getNominalUp(), 0);
                if (entity.getPrice() != null) {
                    productPrice = entity.getPrice() + Var.toInt(entity.getNominalUp(), 0);
                    holder.priceView.setText(Locales.moneyNoFraction(Var.toString((int) (double) entity.getPrice(), "")));
                } else {
                    // Double.parseDouble throws when the price is null and the denomination is
                    // null or not numeric.
                    entity.setPrice(Double.parseDouble(entity.getDenom()));
                    productPrice = entity.getPrice() + Var.toInt(entity.getNominalUp(), 0);
                    holder.priceView.setText(Locales.moneyNoFraction(Var.toString((int) (double) entity.getPrice(), "")));
                }
            } else {
                if (entity.getPrice() != null) {
                    productPrice = entity.getPrice();
                    holder.priceView.setText(Locales.moneyNoFraction(Var.toString((int) (double) entity.getPrice(), "")));
                } else {
                    entity.setPrice(Double.parseDouble(entity.getDenom()));
                    productPrice = entity.getPrice();
                    holder.priceView.setText(Locales.moneyNoFraction(Var.toString((int) (double) entity.getPrice(), "")));
                }
            }

            String desc = "";
            if (entity.getDescription() != null) {
                desc = Var.toString(entity.getDescription(), "");
            }

            // The cashback label and the original price appear only when nominal-up parses to more
            // than zero.
            if (cashback <= 0) {
                holder.cashbackView.setVisibility(View.GONE);
                holder.originalPriceView.setVisibility(View.GONE);
            } else {
                holder.cashbackView.setVisibility(View.VISIBLE);
                holder.cashbackView.setText(Compat.Html_fromHtml(invoker.getInvokerActivity().getString(R.string.pulsa_cashback_label, Locales.moneyNoFraction(Var.toString(entity.getNominalUp(), "")))));

                holder.originalPriceView.setVisibility(View.VISIBLE);
                holder.originalPriceView.setText(Locales.moneyNoFraction(Var.toString((int) (productPrice), "")));
                holder.originalPriceView.setPaintFlags(holder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.originalPriceView.setAlpha((float) 0.3);
            }

            if (desc.isEmpty() && desc.equals("")) {
                holder.descView.setVisibility(View.GONE);
            } else {
                holder.descView.setVisibility(View.VISIBLE);
                holder.descView.setText(desc);
            }

            holder.itemView.setOnClickListener(v -> onItemClicked(entity, position, v));

            // Each bound row gets the same bottom margin and no other margins.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.setMargins(0, 0, 0, itemMargin);
            holder.itemView.setLayoutParams(layoutParams);

            // A disrupted nominal hides its price views but still keeps the click listener set
            // above.
            if ("1".equals(entity.getIs_gangguan())) {
                holder.gangguanIcon.setVisibility(View.VISIBLE);
                holder.priceView.setVisibility(View.GONE);
                holder.priceContainer.setVisibility(View.GONE);
            } else {
                holder.gangguanIcon.setVisibility(View.GONE);
                holder.priceView.setVisibility(View.VISIBLE);
                holder.priceContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker invoker) {
            return true;
        }
    }

}
