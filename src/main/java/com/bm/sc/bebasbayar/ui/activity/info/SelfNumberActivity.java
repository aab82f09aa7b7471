/*
 * Shows the merchant's saved customer numbers in pages of ten and lets the user add, edit, delete
 * or open each one. The list is fetched from the group list API by loadGroupPage and paged by
 * swipe refresh. The add dialog takes a category from a fixed list, then a product built from
 * session product data, then POSTs a new group. Tapping a row deletes it, edits its number, or
 * starts the product screen with the entity attached. dialogCreate must run before the option
 * pickers, because it sets the productCodeInput, productNameInput and productNameContainer fields
 * that those pickers and onOptionChoosen read.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.SelfNumberEntity;
import com.bm.sc.bebasbayar.adapter.list.SelfNumberAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnBackPressListener;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Acts as its own menu listener, as the row-tap receiver for SelfNumberAdapter, and as the
 * receiver of choices from OptionListFragment. Each network action goes through a MessageComposer
 * and MessageSender pair, and its result comes back in an afterProcess callback.
 */
public class SelfNumberActivity extends BaseActivity implements MenuItem.OnMenuItemClickListener, AdapterInvoker<SelfNumberEntity>, OptionListFragment.OnOptionChoosenListener {

    /**
     * The category picker shows its list under PRODUCT_NAME_OPTION_REQUEST_CODE, and the product
     * picker under this code. onOptionChoosen matches them the same way, so a category choice
     * fills productCodeInput and a product choice fills productNameInput.
     */
    protected static final int PRODUCT_CODE_OPTION_REQUEST_CODE = 25646;
    protected static final int PRODUCT_NAME_OPTION_REQUEST_CODE = 64625;
    public RecyclerView recyclerView;
    public SwipyRefreshLayout refreshLayout;
    public SelfNumberAdapter adapter;
    /**
     * Zero-based index of the last requested page. loadGroupPage sets it before sending, and a
     * failed later page rolls it back by one.
     */
    public int page = 0;
    public EditText productCodeInput, productNameInput;
    /**
     * products is the fixed category list. selectedProducts is the reusable list behind the
     * product picker. gameProducts and pulsaProducts are flattened from session data once in
     * onCreate.
     */
    public ArrayList products, selectedProducts, gameProducts, pulsaProducts;
    /**
     * Stays hidden until a category is chosen, so a product can only be picked once the category
     * is known.
     */
    public LinearLayout productNameContainer;
    /**
     * Both maps are created by field initializers, which run before the constructor body, so
     * initProducts can already put into productGroupMap.
     */
    public final HashMap productGroupMap = new HashMap();
    public final HashMap productNameMap = new HashMap();

    public SelfNumberActivity() {
        // Fills the category list at construction, before onCreate, so the category picker and
        // adapterResult can rely on products.
        initProducts();
    }

    /**
     * Builds the bottom sheet for a new saved number. It rebinds the shared input fields to this
     * sheet's views, so any earlier sheet's inputs are no longer read.
     */
    public final void dialogCreate() {
        final View dialogCreate = LayoutInflater.from(SelfNumberActivity.this)
                .inflate(R.layout.widget_create_self_number, null, false);

        // Each close path hides the soft keyboard: cancel, back press and dismiss.
        final DialogPlus dialog = DialogPlus.newDialog(SelfNumberActivity.this)
                .setContentHolder(new ViewHolder(dialogCreate))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        Affinity.hideSoftKeyboard(SelfNumberActivity.this);
                        dialog.dismiss();
                    }
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .setOnBackPressListener(new OnBackPressListener() {
                    @Override
                    public void onBackPressed(DialogPlus dialog) {
                        Affinity.hideSoftKeyboard(SelfNumberActivity.this);
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        Affinity.hideSoftKeyboard(SelfNumberActivity.this);
                    }
                })
                .create();

        // The views are looked up only after show, through the dialog's holder view.
        dialog.show();

        final View holderView = dialog.getHolderView();
        productNameContainer = holderView.findViewById(R.id.self_number_product_name_container);
        // Hidden on every open, so a new sheet starts from category selection even if an earlier
        // sheet showed the product field.
        productNameContainer.setVisibility(View.GONE);
        final EditText customerNumberInput = holderView.findViewById(R.id.input_bill_info);
        productCodeInput = holderView.findViewById(R.id.input_product_code);
        productNameInput = holderView.findViewById(R.id.input_product_name);
        final TextView cancel = holderView.findViewById(R.id.tv_btn_batalkan);
        final TextView submit = holderView.findViewById(R.id.tv_btn_lanjutkan);
        // The inputs act as buttons: tapping them opens the option pickers rather than editing
        // text.
        productCodeInput.setOnClickListener(view -> onProductCodeClick(view));
        productNameInput.setOnClickListener(view -> onProductNameClick(view));

        cancel.setOnClickListener(view -> dialog.dismiss());

        // Checks run in order: an empty number, then a number shorter than five characters, then
        // an empty product text. For example, "1234" is refused and "12345" passes.
        submit.setOnClickListener(view -> {
            final String pel = customerNumberInput.getText().toString();
            if(pel.isEmpty())
                Affinity.toast(SelfNumberActivity.this, "Mohon masukkan nomor Pelanggan!");
            else if(pel.length() < 5)
                Affinity.toast(SelfNumberActivity.this, "Nomor Pelanggan harus lebih dari 4 karakter!");
            else if (productNameInput.getText().toString().equals("")) {
                Affinity.toast(SelfNumberActivity.this, "Nama Produk tidak boleh kosong!");
            } else {
                // The chosen codes are read from the tags that onOptionChoosen stored on the
                // inputs, not from their visible text.
                dialog.dismiss();
                final String productCode = WidgetHelper.getProductIdTag(productCodeInput);
                final String productId = WidgetHelper.getProductIdTag(productNameInput);

                // A PULSA or TOPUP & GAME category is sent as a pulsa group. Every other category
                // is sent with isPulsa false.
                createGroup(productCode.equals("PULSA") || productCode.equals("TOPUP & GAME") ? true : false, pel, productId);
            }
        });
    }

    /**
     * Shows the entity's product name and product id, with its customer number prefilled. Only the
     * customer number can be changed.
     */
    public final void dialogChange(final SelfNumberEntity entity) {
        final View dialogChange = LayoutInflater.from(SelfNumberActivity.this)
                .inflate(R.layout.widget_change_self_number, null, false);

        final DialogPlus dialog = DialogPlus.newDialog(SelfNumberActivity.this)
                .setContentHolder(new ViewHolder(dialogChange))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(LinearLayout.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(DialogPlus::dismiss)
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.CENTER)
                .create();

        dialog.show();

        final View holderView = dialog.getHolderView();
        final TextView productName =  holderView.findViewById(R.id.tv_product_name);
        final TextView cancel = holderView.findViewById(R.id.tv_btn_batalkan);
        final TextView submit = holderView.findViewById(R.id.tv_btn_lanjutkan);
        final EditText customerNumberInput = holderView.findViewById(R.id.et_nomor_pelanggan);

        final String kodeProduk = entity.getNamaProduk() + " " + entity.getIdProduk();
        productName.setText(kodeProduk);
        customerNumberInput.setText(entity.getIdPel());
        cancel.setOnClickListener(view -> dialog.dismiss());

        // Uses the same length rules as the create sheet: at least five characters, so "1234" is
        // rejected. On success it updates the group by the entity's id.
        submit.setOnClickListener(view -> {
            final String customerNumber = customerNumberInput.getText().toString();
            if(customerNumber.isEmpty())
                Toast.makeText(SelfNumberActivity.this, "Mohon masukkan nomor Pelanggan yang baru!", Toast.LENGTH_SHORT).show();
            else if(customerNumber.length() < 5)
                Toast.makeText(SelfNumberActivity.this, "Nomor Pelanggan yang baru harus lebih dari 4 karakter!", Toast.LENGTH_SHORT).show();
            else {
                dialog.dismiss();
                updateGroup(entity.getId(), customerNumber);
            }
        });
    }

    /**
     * Fills selectedProducts for the chosen category and opens the product picker. The category
     * code comes from the tag on productCodeInput.
     */
    public final void loadProductNameOptions() {
        final String productCode = WidgetHelper.getProductIdTag(productCodeInput);
        // Pulsa and game data are nested maps: each outer value maps product code to name. Every
        // inner entry is flattened into one list with no outer grouping.
        if (productCode.equals("PULSA")){
            // Ambil Data List Product dari produk pulsa
            final HashMap pulsaListProductFromSession = MessageParser.parseProduk(dataSession.retrieve("prop:temp:pulsa"));
            final HashMap pulsaList = Var.toHashMap(pulsaListProductFromSession);
            // The same selectedProducts instance is cleared and refilled on each call, so products
            // from an earlier category never remain.
            selectedProducts.clear();
            final Iterator<Map.Entry<String, HashMap>> paymentListCursor = pulsaList.entrySet().iterator();
            while(paymentListCursor.hasNext()){
                final HashMap<String, String> paymentItem = paymentListCursor.next().getValue();
                for(HashMap.Entry<String, String> item : paymentItem.entrySet()){
                    final ProdukListEntity parent = new ProdukListEntity(item.getKey(), item.getValue());
                    selectedProducts.add(parent);
                }
            }
        } else if (productCode.equals("TOPUP & GAME")){
            // Ambil Data List Product dari produk game
            final HashMap gameListProductFromSession = MessageParser.parseProduk(dataSession.retrieve("prop:temp:game"));
            final HashMap gameList = Var.toHashMap(gameListProductFromSession);
            selectedProducts.clear();
            final Iterator<Map.Entry<String, HashMap>> paymentListCursor = gameList.entrySet().iterator();
            while(paymentListCursor.hasNext()){
                final HashMap<String, String> paymentItem = paymentListCursor.next().getValue();
                for(HashMap.Entry<String, String> item : paymentItem.entrySet()){
                    final ProdukListEntity parent = new ProdukListEntity(item.getKey(), item.getValue());
                    selectedProducts.add(parent);
                }
            }
        }
        else{
            // For other categories, the payment data is looked up by the upper-cased category
            // code. That entry's code-to-name map becomes the list.
            final HashMap paymentTypeListFromSession = MessageParser.parseProduk(dataSession.retrieve("prop:temp:payment"));
            final HashMap paymentList = Var.toHashMap(paymentTypeListFromSession.get(productCode.toUpperCase()));
            selectedProducts.clear();
            for(Object item : paymentList.entrySet()){
                final HashMap.Entry<String, Object> mapChild = (HashMap.Entry<String, Object>) item;
                final ProdukListEntity child = new ProdukListEntity(mapChild.getKey(), (String) mapChild.getValue());
                selectedProducts.add(child);
            }
        }
        // A new key is put on every call, but every value stored is the same selectedProducts
        // list. Whichever key the iterator returns first, the picker shows the list just built.
        final ProdukListEntity parent = new ProdukListEntity("List Nama Product", "List Nama Product");
        productNameMap.put(parent, selectedProducts);
        final Iterator<ProdukListEntity> productNameMapCursor = productNameMap.keySet().iterator();
        if (productNameMapCursor.hasNext()) {
            final ProdukListEntity productCodeEntity = productNameMapCursor.next();
            new ProductNameOptionRunner(productCodeEntity).run();
        }
    }

    /**
     * After construction productGroupMap holds only the "Product UBP" key, so this opens the
     * picker over the fixed category list.
     */
    public final void showProductCodeOptions() {
        final Iterator<ProdukListEntity> productCodeMapCursor = productGroupMap.keySet().iterator();
        if (productCodeMapCursor.hasNext()) {
            final ProdukListEntity productCodeEntity = productCodeMapCursor.next();
            new ProductCodeOptionRunner(productCodeEntity).run();
        }
    }

    /**
     * Fifteen fixed categories, with unique codes. Each category's selector menu name is later
     * passed to MenuConfig.pathSelector by adapterResult to find the screen that opens a saved
     * number, for example PLN maps to "electric".
     */
    public final void initProducts() {
        products = new ArrayList();
        ProdukListEntity produk = new ProdukListEntity("PDAM", "PDAM");
        produk.setSelectorMenu("water");
        products.add(produk);
        produk = new ProdukListEntity("PLN", "PLN");
        produk.setSelectorMenu("electric");
        products.add(produk);
        produk = new ProdukListEntity("ASURANSI", "Asuransi");
        produk.setSelectorMenu("insurance");
        products.add(produk);
        produk = new ProdukListEntity("BPJS", "Asuransi BPJS");
        produk.setSelectorMenu("bpjsks");
        products.add(produk);
        produk = new ProdukListEntity("PULSA", "Pulsa & Paket Data");
        produk.setSelectorMenu("pulsa");
        products.add(produk);
        produk = new ProdukListEntity("TOPUP & GAME", "Topup E-Money & Game");
        produk.setSelectorMenu("topup");
        products.add(produk);
        produk = new ProdukListEntity("TV BERLANGGANAN", "TV Kabel");
        produk.setSelectorMenu("tvcable");
        products.add(produk);
        produk = new ProdukListEntity("TELKOM", "Telkom & Indihome");
        produk.setSelectorMenu("speedy");
        products.add(produk);
        produk = new ProdukListEntity("KARTU KREDIT", "Kartu Kredit");
        produk.setSelectorMenu("creditcard");
        products.add(produk);
        produk = new ProdukListEntity("MULTI FINANCE", "Cicilan");
        produk.setSelectorMenu("multifinance");
        products.add(produk);
        produk = new ProdukListEntity("TELEPON PASCA BAYAR", "Pascabayar");
        produk.setSelectorMenu("pulsapasca");
        products.add(produk);
        produk = new ProdukListEntity("RUMAH ZAKAT", "Zakat");
        produk.setSelectorMenu("zakat");
        products.add(produk);
        produk = new ProdukListEntity("GAS", "Gas PGN");
        produk.setSelectorMenu("gas");
        products.add(produk);
        produk = new ProdukListEntity("PAJAK", "Pajak Kendaraan Bermotor");
        produk.setSelectorMenu("pkb");
        products.add(produk);
        produk = new ProdukListEntity("PBB", "Pajak Daerah");
        produk.setSelectorMenu("pbb");
        products.add(produk);

        final ProdukListEntity parent = new ProdukListEntity("Product UBP", "Product UBP");
        productGroupMap.put(parent, products);
    }

    /**
     * POSTs a new group as JSON with idGroup 0 and isPulsa sent as 1 or 0, and shows a progress
     * indicator while it runs.
     */
    public final void createGroup(boolean isPulsa, String idPel, String idProduct) {
        final MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("idProduk", idProduct);
        composer.addMessage("idPel", idPel);
        composer.addMessage("isPulsa", Integer.valueOf(isPulsa ? 1 : 0));
        composer.addMessage("idGroup", Integer.valueOf(0));
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(false);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long current, long max, boolean isDownload) {
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                final APIMessageWrapper api = new APIMessageWrapper(msg);
                // On success the first page is reloaded, so the new entry shows in the list.
                if (api.isOK()) {
                    String responseIdPel = "";
                    reloadPage(0);
                    final ArrayList datas = api.getData();

                    // Keeps the idPel of the last returned item for the message. With an empty
                    // data list the message shows an empty number.
                    final Iterator iteratorDatas = datas.iterator();
                    while (iteratorDatas.hasNext()) {
                        HashMap data = (HashMap) iteratorDatas.next();
                        responseIdPel = Var.toString(data.get("idPel"), "");
                    }

                    // Response code "XX" is reported as the number already being saved, and shows
                    // the number the user typed. Any other failure shows the server's description.
                    Affinity.info(SelfNumberActivity.this, true, "Nomor pelanggan " +responseIdPel+ " berhasil disimpan");
                } else if (api.getResponse_code().equals("XX"))
                    Affinity.info(SelfNumberActivity.this, false, "Nomor pelanggan "+idPel+" sudah tersimpan");
                else
                    Affinity.info(SelfNumberActivity.this, false, api.getResponse_description());
            }
        });
        (new MessageSender(this, composer)).execute();
    }

    /**
     * The product lists must exist before the two session loaders below run, because those loaders
     * clear and fill them. The adapter, recycler and refresh layout must be set before
     * loadGroupPage, because its callbacks use them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final RecyclerView.LayoutManager listLayout = new LinearLayoutManager(this, LinearLayout.VERTICAL, false);
        ((LinearLayoutManager) listLayout).setStackFromEnd(false);

        selectedProducts = new ArrayList();
        gameProducts = new ArrayList();
        pulsaProducts = new ArrayList();

        adapter = new SelfNumberAdapter(this);
        recyclerView = findViewById(R.id.self_number_recycler);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(listLayout);
        recyclerView.setAdapter(adapter);
        refreshLayout = findViewById(R.id.self_number_recycler_holder);
        // Refresh direction chooses the action: the top edge reloads page zero and the bottom edge
        // loads the next page.
        refreshLayout.setOnRefreshListener(direction -> onRefresh(direction));

        loadGroupPage(0);
        // Pulsa and game codes are read from the session once, here. adapterResult matches saved
        // pulsa entries against these lists.
        getAllDataPulsaListProduk();
        getAllDataEMoneyListProduk();
    }

    public final void onProductCodeClick(View view) {
        showProductCodeOptions();
    }

    public final void onProductNameClick(View view) {
        loadProductNameOptions();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_self_number;
    }

    /**
     * Hides the mail item and shows the add item, routing its clicks to onMenuItemClick.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final boolean val = super.onCreateOptionsMenu(menu);
        MenuItem item = menu.findItem(R.id.menu_item_new_mail);
        item.setVisible(false);
        item = menu.findItem(R.id.menu_add);
        item.setVisible(true);
        item.setOnMenuItemClickListener(this);
        return val;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_add) {
            dialogCreate();
        }
        // Returns false after opening the sheet, so the click is not marked as handled here.
        return false;
    }

    /**
     * A category choice tags productCodeInput, shows the product field, and clears the product
     * tag, so a product from another category cannot be submitted. A product choice tags
     * productNameInput.
     */
    @Override
    public void onOptionChoosen(OptionListFragment fragment, int requestCode, ProdukListEntity selection) {
        if (requestCode == PRODUCT_NAME_OPTION_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(productCodeInput, selection.getCode(), selection.getName());
            productNameContainer.setVisibility(View.VISIBLE);
            WidgetHelper.removeProductIdTag(productNameInput);
        } else if (requestCode == PRODUCT_CODE_OPTION_REQUEST_CODE) {
            WidgetHelper.setProductIdTag(productNameInput, selection.getCode(), selection.getName());
        }
    }

    /**
     * A row tap carries flags set by the adapter. Delete is checked first, then edit, then the
     * pulsa flag decides how the product screen is found.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, SelfNumberEntity choosenData, int position) {
        if (choosenData != null) {
            if (choosenData.isDelete())
                deleteGroup(choosenData.getId(), position);
            else if (choosenData.isEdit())
                dialogChange(choosenData);
            else if(choosenData.isPulsa() == true){
                // For pulsa groups, idProduk is looked up first among game codes and then among
                // pulsa codes. If neither list holds it, no screen is started.
                Class activityProduk = null;
                Boolean isPulsa = false;
                Boolean isGame = false;
                for(int i = 0; i < gameProducts.size(); i++){
                    if(((ProdukListEntity) gameProducts.get(i)).getCode().equals(choosenData.getIdProduk())){
                        activityProduk = Affinity.sessionSelector(getApplicationContext(), MenuConfig.pathSelector("pages", "topup", "topup"));
                        isGame = true;
                        break;
                    }
                }

                for(int i = 0; i < pulsaProducts.size(); i++){
                    if(((ProdukListEntity) pulsaProducts.get(i)).getCode().equals(choosenData.getIdProduk())){
                        activityProduk = Affinity.sessionSelector(getApplicationContext(), MenuConfig.pathSelector("pages", "pulsa", "pulsa"));
                        isPulsa = true;
                        break;
                    }
                }

                // A game match also passes "group:produk" set to "topup" to the target screen.
                // Both paths pass the entity under "self_number_entity".
                if(isGame){
                    final Bundle bundle = new Bundle();
                    bundle.putString("group:produk", "topup");
                    bundle.putParcelable("self_number_entity", choosenData);
                    final Intent topup = new Intent(getApplicationContext(), activityProduk);
                    topup.putExtra("self_number_entity", choosenData);
                    topup.putExtras(bundle);
                    startActivity(topup);
                }
                if(isPulsa){
                    final Bundle bundle = new Bundle();
                    bundle.putParcelable("self_number_entity", choosenData);
                    final Intent topup = new Intent(getApplicationContext(), activityProduk);
                    topup.putExtra("self_number_entity", choosenData);
                    topup.putExtras(bundle);
                    startActivity(topup);
                }
            } else {
                // Non-pulsa groups are matched by namaProduk, which holds the server's groupProduk
                // value, against the fixed category codes. For example, "PBB" resolves through the
                // "pbb" selector.
                Class activityProduk = null;
                for(int i = 0; i < products.size(); i++){
                    if(choosenData.getNamaProduk().equals(((ProdukListEntity) products.get(i)).getCode())){
                        String menu = ((ProdukListEntity) products.get(i)).getSelectorMenu();
                        activityProduk = Affinity.sessionSelector(getApplicationContext(), MenuConfig.pathSelector("pages", menu, menu));
                        final Bundle bundle = new Bundle();
                        bundle.putParcelable("self_number_entity", choosenData);
                        final Intent topup = new Intent(getApplicationContext(), activityProduk);
                        topup.putExtra("self_number_entity", choosenData);
                        topup.putExtras(bundle);
                        startActivity(topup);
                    }
                }
            }
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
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
     * Pull events are ignored while the adapter reports a load in progress. A bottom pull from
     * page 2 therefore requests page 3.
     */
    public final void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (!adapter.isLoading()) {
            if (direction == SwipyRefreshLayoutDirection.TOP)
                loadGroupPage(0);
            else
                loadGroupPage(this.page + 1);
        }
    }

    /**
     * Requests ten rows at offset page times ten, for example page 3 asks for offset 30. The
     * full-screen progress indicator is shown only for page zero.
     */
    public final void loadGroupPage(int page) {
        this.page = page;
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group/list");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        composer.addMessage("limit", Integer.valueOf(10));
        composer.addMessage("offset", Integer.valueOf(page * 10));
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(page < 1);
        composer.setMessageProcess(new MessageProcess() {
            // Later pages show the swipe spinner. Page zero instead turns the spinner off and puts
            // the adapter into its loading state. The list is hidden until the reply arrives.
            @Override
            public void preProcess() {
                if (getPage() > 0)
                    refreshLayout.setRefreshing(true);
                else {
                    refreshLayout.setRefreshing(false);
                    adapter.setLoadingState(true);
                }

                recyclerView.setVisibility(View.GONE);
            }

            @Override
            public void backgroundProcess(long current, long max, boolean isDownload) {
            }

            // getPage reads the field when the reply arrives, not the page this request was sent
            // for.
            @Override
            public void afterProcess(BaseMessage msg) {
                final APIMessageWrapper api = new APIMessageWrapper(msg);
                recyclerView.setVisibility(View.VISIBLE);
                if (api.isOK()) {
                    final ArrayList<SelfNumberEntity> respList = new ArrayList();
                    final ArrayList<HashMap<String, Object>> listMap = api.getData();
                    final Iterator<HashMap<String, Object>> cursor = listMap.iterator();
                    while (cursor.hasNext()) {
                        final HashMap<String, Object> map = cursor.next();
                        final SelfNumberEntity entity = new SelfNumberEntity();
                        // isPulsa is true only when the server sends 1. A missing value counts as
                        // 0.
                        final boolean isPulsa = Var.toInt(map.get("isPulsa"), 0) == 1;
                        entity.setIdProduk(Var.toString(map.get("idProduk"), ""));
                        entity.setIdGroupProduk(Var.toString(map.get("idGroupProduk"), ""));
                        entity.setPulsa(isPulsa);
                        entity.setImgUrl(Var.toString(map.get("imageUrl"), ""));
                        entity.setIdOutlet(Var.toString(map.get("idOutlet"), ""));
                        entity.setNamaProduk(Var.toString(map.get("groupProduk"), ""));
                        entity.setIdPel(Var.toString(map.get("idPel"), ""));
                        entity.setId(Var.toInt(map.get("id"), 0));
                        respList.add(entity);
                    }

                    // Later pages are merged through appendUniqueList, while page zero replaces
                    // the whole list.
                    if (getPage() > 0)
                        getAdapter().appendUniqueList(respList);
                    else
                        getAdapter().updateList(respList);
                } else if (getPage() == 0) {
                    // A failed first page empties the list rather than leaving stale rows.
                    adapter.updateList(new ArrayList());
                } else if (SelfNumberActivity.this.page == page) {
                    // A failed later page steps the index back by one, so the next bottom pull
                    // asks for the same page again. This happens only if no newer request has
                    // changed the index since.
                    SelfNumberActivity.this.page = page - 1;
                }

                // The spinner is stopped on every outcome.
                getRefreshLayout().setRefreshing(false);
            }
        });
        (new MessageSender(this, composer)).execute();
    }

    /**
     * These accessors let the anonymous callbacks read the activity's current page, adapter and
     * refresh layout.
     */
    private int getPage() {
        return page;
    }

    private SwipyRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    private SelfNumberAdapter getAdapter() {
        return adapter;
    }

    private void reloadPage(int page) {
        loadGroupPage(page);
    }

    /**
     * POSTs the new customer number for the group id. On success it reloads page zero so the row
     * shows the change, and both outcomes show the server's description.
     */
    public final void updateGroup(int idGroup, String idPel) {
        final MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group/update");
        msgComposer.setRequest_method("POST");
        msgComposer.setData_type(MessageComposer.FORMAT_JSON);
        msgComposer.addMessage("id", Integer.valueOf(Var.toInt(Integer.valueOf(idGroup), 0)));
        msgComposer.addMessage("idPel", Var.toString(idPel, ""));
        msgComposer.setIs_encrypted(false);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long max, boolean isDownload) {
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                final APIMessageWrapper apiMessage = new APIMessageWrapper(msg);
                if (apiMessage.isOK()) {
                    reloadPage(0);
                    Affinity.info(SelfNumberActivity.this, true, apiMessage.getResponse_description());
                } else
                    Affinity.info(SelfNumberActivity.this, false, apiMessage.getResponse_description());
            }
        });
        (new MessageSender(this, msgComposer)).execute();
    }

    /**
     * On success only the row at the tapped position is removed from the adapter, with no reload.
     * The position is the one captured when the row was tapped.
     */
    public final void deleteGroup(int idGroup, final int position) {
        final MessageComposer msgComposer = new MessageComposer(MessageComposer.TO_API, "merchant/trx/group/delete");
        msgComposer.setRequest_method("POST");
        msgComposer.setData_type(MessageComposer.FORMAT_JSON);
        msgComposer.addMessage("id", Integer.valueOf(Var.toInt(Integer.valueOf(idGroup), 0)));
        msgComposer.setIs_encrypted(false);
        msgComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long progress, long max, boolean isDownload) {
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                APIMessageWrapper apiMessage = new APIMessageWrapper(msg);
                if (apiMessage.isOK()) {
                    getAdapter().removeAt(position);
                    Affinity.info(SelfNumberActivity.this, true, apiMessage.getResponse_description());
                } else
                    Affinity.info(SelfNumberActivity.this, false, apiMessage.getResponse_description());
            }
        });
        (new MessageSender(this, msgComposer)).execute();
    }

    /**
     * Rebuilds gameProducts from the session's game data, flattening each outer value's
     * code-to-name entries into one list.
     */
    public void getAllDataEMoneyListProduk(){
        HashMap topupList = MessageParser.parseProduk(dataSession.retrieve("prop:temp:game"));
        HashMap itemChild = Var.toHashMap(topupList);
        gameProducts.clear();
        final Iterator<Map.Entry<String, HashMap>> paymentListCursor = itemChild.entrySet().iterator();
        while(paymentListCursor.hasNext()){
            final HashMap<String, String> paymentItem = paymentListCursor.next().getValue();
            for(HashMap.Entry<String, String> item : paymentItem.entrySet()){
                final ProdukListEntity parent = new ProdukListEntity(item.getKey(), item.getValue());
                gameProducts.add(parent);
            }
        }
    }

    /**
     * Rebuilds pulsaProducts the same way from the session's pulsa data. adapterResult uses it to
     * decide whether a saved pulsa entry opens the pulsa screen.
     */
    public void getAllDataPulsaListProduk(){
        final HashMap pulsaListProductFromSession = MessageParser.parseProduk(dataSession.retrieve("prop:temp:pulsa"));
        final HashMap pulsaList = Var.toHashMap(pulsaListProductFromSession);
        pulsaProducts.clear();
        final Iterator<Map.Entry<String, HashMap>> paymentListCursor = pulsaList.entrySet().iterator();
        while(paymentListCursor.hasNext()){
            final HashMap<String, String> paymentItem = paymentListCursor.next().getValue();
            for(HashMap.Entry<String, String> item : paymentItem.entrySet()){
                final ProdukListEntity parent = new ProdukListEntity(item.getKey(), item.getValue());
                pulsaProducts.add(parent);
            }
        }
    }

    /**
     * Opens the category picker for the list stored under the given key in productGroupMap.
     */
    public class ProductCodeOptionRunner implements Runnable {
        public final ProdukListEntity product;

        public ProductCodeOptionRunner(ProdukListEntity product) {
            this.product = product;
        }

        @Override
        public void run() {
            final OptionListFragment fragment = new OptionListFragment();
            // Sent with PRODUCT_NAME_OPTION_REQUEST_CODE, so onOptionChoosen treats the choice as
            // a category and tags productCodeInput.
            final Bundle bundle = fragment.setupDefaultBundle(PRODUCT_NAME_OPTION_REQUEST_CODE, "Pilih Produk", (ArrayList) productGroupMap.get(product), true);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "nomor_pelanggan_option");
        }
    }

    /**
     * Opens the product picker for the list stored under the given key in productNameMap, which is
     * always the shared selectedProducts.
     */
    public class ProductNameOptionRunner implements Runnable {
        public final ProdukListEntity product;

        public ProductNameOptionRunner(ProdukListEntity product) {
            this.product = product;
        }

        @Override
        public void run() {
            final OptionListFragment fragment = new OptionListFragment();
            // Sent with PRODUCT_CODE_OPTION_REQUEST_CODE, so onOptionChoosen treats the choice as
            // the product and tags productNameInput.
            final Bundle bundle = fragment.setupDefaultBundle(PRODUCT_CODE_OPTION_REQUEST_CODE, "Pilih Nama Produk", (ArrayList) productNameMap.get(product), true);
            fragment.setArguments(bundle);
            fragment.show(getSupportFragmentManager(), "nomor_pelanggan_option");
        }
    }
}
