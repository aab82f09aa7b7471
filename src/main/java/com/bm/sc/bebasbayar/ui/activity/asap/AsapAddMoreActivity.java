/*
 * Lets the user build one ASAP entry: pick a product category, then a publisher or product, fill
 * in a customer ID or phone number and a nominal, and send it through AsapHelper.submitAsapMenu.
 * The category name stored as the tag of categoryCodeInput is the shared state that later steps
 * branch on. It decides which panels show, which list the nominal field opens, where a chosen
 * publisher is kept and which fields submitPayment reads. Lists arrive through asynchronous
 * AsapHelper callbacks, and picks come back through the three option-dialog listener methods, each
 * dialog told apart by a numeric code. The server's reply is shown in a bordered info box, green
 * on success and pink otherwise.
 */
package com.bm.sc.bebasbayar.ui.activity.asap;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapCategoryProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapDetailProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AsapHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.fragment.asap.OptionListCategoryProductFragment;
import com.bm.sc.bebasbayar.ui.fragment.asap.OptionListProductFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.AutoCompleteSerialEditText;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Views register the activity itself as their click listener, and ids not handled in onClick fall
 * through to BaseActivity's onClick.
 */
public class AsapAddMoreActivity extends BaseActivity implements OptionListCategoryProductFragment.OnSelectedCategoryProductListener, OptionListProductFragment.OnSelectedProduckListener, OptionListFragment.OnOptionChoosenListener {

    private final String simpleName = AsapAddMoreActivity.class.getSimpleName();
    /**
     * Extras key for the flag saying whether the screen was opened from home; getAsapDataBundle
     * writes it, onCreate reads it, and onBackPressed hands it back under the same key.
     */
    public static final String HOME_EXPANDED_ADAPTER = "home_expanded_adapter:init";
    /**
     * Category names compared against the tag of categoryCodeInput; PULSA_REGULER, GAME_PRODUK and
     * EMONEY_PRODUK drive branching here, while Kartu Kredit, Pajak and the two PLN categories are
     * compared as string literals instead.
     */
    public static final String PULSA_REGULER = "Pulsa Reguler";
    public static final String GAME_PRODUK = "Game";
    public static final String TV_REGISTRATION = "Tv Registration";
    public static final String ASURANSI_BINTANG = "Asuransi Bintang";
    public static final String JIWASRAYA = "Jiwasraya";
    public static final String ADIRA_AXI = "Adira Axi";
    public static final String EMONEY_PRODUK = "E-Money";
    public static final String GOJEK = "GOJEK";
    public static final String GRAB = "GRAB";

    /**
     * Panels are shown or hidden as a group whenever the category changes, and some nominal
     * dialogs show them again themselves.
     */
    private View categoryProductPanel, customerPanel, ceremonyPanel, phonePanel, nominalPanel, publisherPanel;
    private View menuPanel;
    private EditText categoryCodeInput;
    private View submitContainer;
    private TextView customerIdLabel, nominalLabel;
    private EditText creditCardNominalInput;
    private AppCompatAutoCompleteTextView customerIdInput;
    private EditText publisherCodeInput, nominalInput;
    private AutoCompleteSerialEditText phoneInput;
    private Button createButton;
    private TextView submitInfoText;
    private ArrayList<AsapCategoryProductEntity> categoryProducts;
    /**
     * detailProducts is whatever list the product dialog shows next: a category's own details, or
     * the game or top-up groups built from a server reply.
     */
    private ArrayList<AsapDetailProductEntity> detailProducts, topupDetailProducts, gameDetailProducts;
    /**
     * Current publisher per path: selectedDetailProduct for categories with their own details,
     * gameProduct for games, emoneyDetailProduct for e-money; submitPayment reads the group id
     * from the one matching the category.
     */
    private AsapDetailProductEntity selectedDetailProduct, gameProduct, emoneyDetailProduct;
    private boolean initFromHome;
    /**
     * Last picked nominal per path, kept whole because the pulsa, game and e-money submits read
     * its group id, code, denom or price.
     */
    private ProdukListEntity selectedPulsaProduct, gameNominalItem, emoneyNominalItem;
    private ArrayList<AsapItemDashboardEntity> pulsaReguler;
    /**
     * Raw replies from the game and top-up loads; their produk-list maps, keyed by product id,
     * feed the nominal dialogs, so a nominal list can only be built after the matching load has
     * returned.
     */
    private AsapHelper.WrapperReturnList GameList, TopUpList;
    private boolean autoCompleteEnabled = false;
    /**
     * Debounce timer for the phone field; each qualifying edit cancels the pending task, so only
     * the last edit within one second triggers a pulsa lookup.
     */
    private Timer inputTimer;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_asap_add_more;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ceremony panel starts hidden; clicking btn_ceremony_add hides it again and shows the
        // category panel.
        ceremonyPanel = findViewById(R.id.asap_panel_ceremony);
        ceremonyPanel.setVisibility(View.GONE);

        categoryProductPanel = findViewById(R.id.asap_panel_category_product);
        TextView lookAll = findViewById(R.id.tv_asap_look_all);
        lookAll.setOnClickListener(this);

        categoryCodeInput = findViewById(R.id.input_product_category_code);
        categoryCodeInput.setOnClickListener(this);

        submitContainer = findViewById(R.id.asap_info_submit_cl);

        publisherCodeInput = findViewById(R.id.input_product_publisher_code);
        publisherCodeInput.setOnClickListener(this);

        publisherPanel = findViewById(R.id.asap_panel_publisher);

        customerIdInput = findViewById(R.id.input_id_pel);

        customerPanel = findViewById(R.id.asap_panel_pelanggan);

        submitInfoText = findViewById(R.id.asap_info_submit);

        // INVISIBLE keeps the result text's space in the layout until a submit reply fills it.
        submitInfoText.setVisibility(View.INVISIBLE);

        creditCardNominalInput = findViewById(R.id.input_nominal_cc);
        customerIdLabel = findViewById(R.id.id_pelanggan_text);
        nominalLabel = findViewById(R.id.pilih_nominal);

        phonePanel = findViewById(R.id.asap_panel_phone);
        phoneInput = findViewById(R.id.field_no_hp);
        // The callback given here only stores the Boolean it delivers in autoCompleteEnabled.
        WidgetHelper.setAutoComplete(phoneInput,
                AsapAddMoreActivity.this,
                appSession,
                "PULSA",
                5, (resultCode, data) -> setAutoCompleteFlag(resultCode, data));
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only normalized numbers of 11 to 13 characters start a lookup: 08123456789 (11)
                // qualifies, 0812345678 (10) does not, and 62812345678 normalizes to ten
                // characters, so it waits for one more digit.
                String result = getNormalizedPhone();
                if (!result.isEmpty() && (result.length() > 10 && result.length() < 14)) {
                    if (inputTimer != null) {
                        inputTimer.cancel();
                    }

                    inputTimer = new Timer();

                    // TimerTask runs on the timer's own background thread, so the lookup is posted
                    // back to the UI thread, where loadPulsaProducts and the dialog it opens must
                    // run.
                    inputTimer.schedule(new TimerTask() {
                        public void requestPulsa() {
                            loadPulsaProducts();
                        }

                        @Override
                        public void run() {
                            runOnUiThread(this::requestPulsa);
                        }
                    }, 1000);
                } else if (result.length() > 16) {
                    // Past 16 characters the keyboard is hidden and the field loses focus; lengths
                    // of 14 to 16, or 10 and fewer, do nothing.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    Objects.requireNonNull(imm);
                    imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
                    phoneInput.clearFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nominalPanel = findViewById(R.id.asap_panel_nominal);
        nominalInput = findViewById(R.id.input_product_nominal);
        nominalInput.setOnClickListener(this);

        createButton = findViewById(R.id.btn_create);
        createButton.setOnClickListener(this);

        menuPanel = findViewById(R.id.asap_panel_menu);

        // Categories load asynchronously; until the callback sets categoryProducts, opening the
        // category picker asks for them again instead of showing a list.
        loadProductCategories();
        categoryProductPanel.setVisibility(View.VISIBLE);


        // initFromHome keeps its default false unless the launching intent carries the flag, as
        // built by getAsapDataBundle.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initFromHome = bundle.getBoolean(HOME_EXPANDED_ADAPTER, initFromHome);
        }

        //Create ASAP Helper registered Activity
        AsapHelper.activity = this;

    }

    /**
     * Rewrites an international 62 prefix to the local 0, for example 62812 becomes 0812; any
     * other input, an empty field included, is returned as read.
     */
    private String getNormalizedPhone() {

        String result = phoneInput.getValue();

        if (result.startsWith("62")) {
            result = "0" + result.substring(2);
        }

        return result;
    }

    /**
     * Builds the extras a caller passes when launching this activity; onCreate reads the flag back
     * under HOME_EXPANDED_ADAPTER.
     */
    public static Bundle getAsapDataBundle(boolean initFromHome) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HOME_EXPANDED_ADAPTER, initFromHome);
        return bundle;
    }

    /**
     * resultCode is ignored; only the Boolean payload is kept.
     */
    private void setAutoCompleteFlag(int resultCode, Boolean data) {
        autoCompleteEnabled = data;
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
     * Returns true whatever the base class returned, so Android shows the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        return true;
    }

    /**
     * Every item counts as handled once the base class has seen it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);


        return true;
    }

    /**
     * Back does not call super; it goes to BottomNavigationActivity through Affinity.purge,
     * passing initFromHome under the same key it arrived with.
     */
    @Override
    public void onBackPressed() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(HOME_EXPANDED_ADAPTER, initFromHome);
        Affinity.purge(this, BottomNavigationActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        // Dispatch by view id; the nominal branch depends on the category tag set by an earlier
        // category choice.
        if (v.getId() == R.id.input_product_category_code) {

            new OpenCategoryProductDialog().run();

        } else if (v.getId() == R.id.input_product_publisher_code) {
            new OpenProductDialog().run();

        } else if (v.getId() == R.id.input_product_nominal) {


            // The nominal field opens a list chosen by category: fixed PLN tokens, the last pulsa
            // lookup, or the groups of the current game or e-money publisher; any other category
            // opens nothing.
            if (isPlnPrabayar(WidgetHelper.getProductIdTag(categoryCodeInput))) {
                showPlnTokenOptions();
            } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(PULSA_REGULER)) {
                showPulsaNominalOptions();
            } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(GAME_PRODUK)) {
                showGameNominalOptions(gameProduct);
            } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(EMONEY_PRODUK)) {
                showEmoneyNominalOptions(emoneyDetailProduct);
            }


        } else if (v.getId() == R.id.btn_create) {
            submitPayment();

        } else if (v.getId() == R.id.btn_ceremony_add) {
            ceremonyPanel.setVisibility(View.GONE);
            categoryProductPanel.setVisibility(View.VISIBLE);

        } else if (v.getId() == R.id.tv_asap_look_all) {
            Affinity.launch(this, AsapDataActivity.class);

        } else {
            super.onClick(v);
        }
    }


    /**
     * On result code 1 the first category becomes the default: its name is tagged on
     * categoryCodeInput, the phone panel shows, and its first detail product, if it has any,
     * becomes selectedDetailProduct. Other codes change nothing, so categoryProducts can stay
     * null.
     */
    private void loadProductCategories() {

        AsapHelper.getListProductCategoryCrud(AsapAddMoreActivity.this, appSession, (resultCode, data) -> {

            if (resultCode == 1) {
                categoryProducts = data;
                // The category name serves as both the tag value and the displayed text.
                WidgetHelper.setProductIdTag(categoryCodeInput, categoryProducts.get(0).getProdukCategory(), categoryProducts.get(0).getProdukCategory());

                phonePanel.setVisibility(View.VISIBLE);

                if (categoryProducts.get(0).getListDetailProduct() != null && categoryProducts.get(0).getListDetailProduct().size() > 0) {


                    selectedDetailProduct = categoryProducts.get(0).getListDetailProduct().get(0);
                }

            }
        });
    }


    /**
     * Fetches top-up groups and turns each into an AsapDetailProductEntity with the group's name,
     * its code as product id and its group id, marked as not a bill and grouped under the chosen
     * category. The list is rebuilt on every call, replaces detailProducts, and the product dialog
     * opens at once. A null reply or an empty group list opens nothing and leaves detailProducts
     * as it was.
     */
    private void loadTopupProducts(AsapCategoryProductEntity data) {

        AsapHelper.getGameAsapData(AsapAddMoreActivity.this, appSession, "topup", (resultGame, dataGame) -> {

            // Stored even when null, since showEmoneyNominalOptions reads it later.
            TopUpList = dataGame;

            if (dataGame != null) {
                /*for group item detail product*/
                if (TopUpList.getGroupListResults().size() > 0) {
                    topupDetailProducts = new ArrayList();
                    for (int i = 0; i < TopUpList.getGroupListResults().size(); i++) {
                        AsapDetailProductEntity item = new AsapDetailProductEntity();
                        item.setNameProduct(TopUpList.getGroupListResults().get(i).getName());
                        item.setTagihan(false);
                        item.setIdProduct(TopUpList.getGroupListResults().get(i).getCode());
                        item.setGroupProduct(data.getProdukCategory());
                        item.setIdGroupProduct(TopUpList.getGroupListResults().get(i).getIdGroupProduct());
                        topupDetailProducts.add(item);
                        // The first group becomes the default e-money publisher, so the nominal
                        // field has one before the user picks.
                        if(i==0)
                            emoneyDetailProduct = item;

                    }

                    // detailProducts now points at the top-up list, so a later publisher click
                    // reopens the same list.
                    detailProducts = topupDetailProducts;

                    new OpenProductDialog().run();
                }


            }

        });
    }


    /**
     * This mirrors the top-up load for game groups. A null response or an empty group list opens
     * nothing.
     */
    private void loadGameProducts(AsapCategoryProductEntity data) {

        AsapHelper.getGameAsapData(AsapAddMoreActivity.this, appSession, "game", (resultGame, dataGame) -> {

            GameList = dataGame;
            /*for group item detail product*/
            if(GameList != null && GameList.getGroupListResults().size() > 0) {
                gameDetailProducts = new ArrayList();
                for (int i = 0; i < GameList.getGroupListResults().size(); i++) {
                    AsapDetailProductEntity item = new AsapDetailProductEntity();
                    item.setNameProduct(GameList.getGroupListResults().get(i).getName());
                    item.setTagihan(false);
                    item.setIdProduct(GameList.getGroupListResults().get(i).getCode());
                    item.setGroupProduct(data.getProdukCategory());
                    item.setIdGroupProduct(GameList.getGroupListResults().get(i).getIdGroupProduct());
                    gameDetailProducts.add(item);
                    // The first group becomes gameProduct, so the nominal field has a publisher
                    // before the user picks one.
                    if (i == 0)
                        gameProduct = item;
                }


                detailProducts = gameDetailProducts;

                new OpenProductDialog().run();
            }

        });

    }

    /**
     * Looks up pulsa products for the normalized phone. A success with items stores them and opens
     * the nominal list, a success with an empty list does nothing, and any other result code shows
     * a check-your-number notice.
     */
    private void loadPulsaProducts() {

        AsapHelper.getPulsaAsapData(AsapAddMoreActivity.this, appSession, getNormalizedPhone(), (resultReg, dataReg) -> {
            if (resultReg == 1) {
                if (dataReg.size() > 0) {

                    pulsaReguler = dataReg;
                    showPulsaNominalOptions();
                }
            } else {
                Affinity.info(this, false, "Pastikan nomor yang anda input benar");
            }
        });
    }


    /**
     * Reconfigures the form for the chosen category. Categories that bring their own detail list
     * start from a common layout: first detail preselected as publisher, publisher and customer
     * panels shown, nominal and phone hidden, numeric customer ID. The switch then adjusts that
     * layout. Categories without details are handled by name and may fetch their list from the
     * server.
     */
    @Override
    public void onSelectedCategoryProduct(OptionListCategoryProductFragment dialog, int code, AsapCategoryProductEntity data) {

        menuPanel.setVisibility(View.VISIBLE);
        WidgetHelper.setProductIdTag(categoryCodeInput, data.getProdukCategory(), data.getProdukCategory());
        // A nominal picked for the previous category does not carry over to this one.
        WidgetHelper.removeProductIdTag(nominalInput);

        if (data.getListDetailProduct() != null && data.getListDetailProduct().size() > 0) {

            detailProducts = data.getListDetailProduct();

            WidgetHelper.setProductIdTag(publisherCodeInput, detailProducts.get(0).getIdProduct(), detailProducts.get(0).getNameProduct());
            selectedDetailProduct = data.getListDetailProduct().get(0);
            publisherPanel.setVisibility(View.VISIBLE);
            customerPanel.setVisibility(View.VISIBLE);
            nominalPanel.setVisibility(View.GONE);
            customerIdLabel.setText("ID Pelanggan");
            phonePanel.setVisibility(View.GONE);
            customerIdInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            // Kartu Kredit swaps the nominal picker for a typed amount; both PLN categories hide
            // the publisher, and Prabayar also opens the token list right away; Pajak lets the
            // customer ID take letters. Any other name keeps the common layout.
            switch (data.getProdukCategory()) {
                case "Kartu Kredit":
                    nominalInput.setVisibility(View.GONE);
                    creditCardNominalInput.setVisibility(View.VISIBLE);
                    nominalPanel.setVisibility(View.VISIBLE);
                    nominalLabel.setText("Isi Nominal");
                    break;

                case "PLN Pascabayar":
                    publisherPanel.setVisibility(View.GONE);
                    break;
                case "Pajak":
                    customerIdInput.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;

                case "PLN Prabayar":
                    publisherPanel.setVisibility(View.GONE);
                    nominalPanel.setVisibility(View.VISIBLE);
                    creditCardNominalInput.setVisibility(View.GONE);
                    phonePanel.setVisibility(View.GONE);

                    nominalInput.setVisibility(View.VISIBLE);
                    nominalLabel.setText("Pilih Nominal");
                    nominalInput.setText("");
                    showPlnTokenOptions();
                    break;

            }

        } else {


            // A name matching none of these three checks only shows the menu panel, gets its tag
            // and loses the old nominal tag.
            if (data.getProdukCategory().equals(PULSA_REGULER)) {
                phonePanel.setVisibility(View.VISIBLE);
                publisherPanel.setVisibility(View.GONE);

            }

            // E-money sets up a user ID or phone field plus the nominal picker, then loads the
            // top-up groups, which opens the product dialog when they arrive.
            if (data.getProdukCategory().equals(EMONEY_PRODUK)) {
                nominalInput.setText("");
                publisherPanel.setVisibility(View.VISIBLE);
                nominalPanel.setVisibility(View.VISIBLE);
                creditCardNominalInput.setVisibility(View.GONE);
                nominalInput.setVisibility(View.VISIBLE);
                nominalLabel.setText("Pilih Nominal");
                customerIdLabel.setText("User ID / Nomor HP");
                customerPanel.setVisibility(View.VISIBLE);
                loadTopupProducts(data);
            }

            // Game IDs may contain letters, so the customer field takes text; the game groups then
            // load and open the product dialog.
            if (data.getProdukCategory().equals(GAME_PRODUK)) {
                phonePanel.setVisibility(View.GONE);
                publisherPanel.setVisibility(View.VISIBLE);
                customerIdInput.setInputType(InputType.TYPE_CLASS_TEXT);
                loadGameProducts(data);
            }

            // This second pulsa check runs last, so its settings win: only the phone panel stays,
            // and the nominal panel remains hidden until a lookup opens the nominal list.
            if (data.getProdukCategory().equals(PULSA_REGULER)) {

                customerPanel.setVisibility(View.GONE);
                publisherPanel.setVisibility(View.GONE);
                phonePanel.setVisibility(View.VISIBLE);

                nominalInput.setText("");
                nominalPanel.setVisibility(View.GONE);}

        }


    }

    /**
     * The selection goes into the field the matching submit branch reads: gameProduct for game,
     * emoneyDetailProduct for e-money, selectedDetailProduct otherwise. Game and e-money then drop
     * the nominal picked for the publisher before and open their nominal list immediately.
     */
    @Override
    public void onSelectedProduct(OptionListProductFragment dialog, int code, AsapDetailProductEntity data) {

        if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(GAME_PRODUK)) {
            gameProduct = data;
            WidgetHelper.setProductIdTag(publisherCodeInput,
                    data.getIdProduct(),
                    data.getNameProduct());
            WidgetHelper.removeProductIdTag(nominalInput);
            showGameNominalOptions(gameProduct);
        } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(EMONEY_PRODUK)) {
            emoneyDetailProduct = data;
            WidgetHelper.setProductIdTag(publisherCodeInput,
                    data.getIdProduct(),
                    data.getNameProduct());
            WidgetHelper.removeProductIdTag(nominalInput);
            showEmoneyNominalOptions(emoneyDetailProduct);
        } else {
            // Other categories only record the choice; any nominal is picked separately through
            // the nominal field.
            selectedDetailProduct = data;
            WidgetHelper.setProductIdTag(publisherCodeInput,
                    data.getIdProduct(),
                    data.getNameProduct());
        }

    }

    /**
     * Each nominal dialog reports back with its own code: 34520 PLN tokens, 44521 pulsa, 45521
     * game, 34521 e-money. All four tag nominalInput with the item's code and name, and pulsa,
     * game and e-money also keep the whole item for submitPayment.
     */
    @Override
    public void onOptionChoosen(OptionListFragment dialog, int code, ProdukListEntity data) {
        if (code == 34520) {
            WidgetHelper.setProductIdTag(nominalInput, data.getCode(), data.getName());
        } else if (code == 44521) {
            selectedPulsaProduct = data;
            WidgetHelper.setProductIdTag(nominalInput, data.getCode(), data.getName());
        } else if (code == 45521) {
            gameNominalItem = data;
            WidgetHelper.setProductIdTag(nominalInput, data.getCode(), data.getName());

        }
        if (code == 34521) {
            emoneyNominalItem = data;
            WidgetHelper.setProductIdTag(nominalInput, data.getCode(), data.getName());
        }

    }

    /**
     * Offers a fixed token list whose codes are plain-digit amounts, so picking Token PLN 50.000
     * tags nominalInput with 50000, and submitPayment then sends 50000 as the amount.
     */
    private void showPlnTokenOptions() {
        nominalPanel.setVisibility(View.VISIBLE);
        ArrayList data = new ArrayList();

        data.add(new ProdukListEntity("20000", "Token PLN 20.000", "PLN"));
        data.add(new ProdukListEntity("50000", "Token PLN 50.000", "PLN"));
        data.add(new ProdukListEntity("100000", "Token PLN 100.000", "PLN"));
        data.add(new ProdukListEntity("200000", "Token PLN 200.000", "PLN"));
        data.add(new ProdukListEntity("500000", "Token PLN 500.000", "PLN"));
        data.add(new ProdukListEntity("1000000", "Token PLN 1.000.000", "PLN"));
        data.add(new ProdukListEntity("5000000", "Token PLN 5.000.000", "PLN"));
        data.add(new ProdukListEntity("10000000", "Token PLN 10.000.000", "PLN"));

        OptionListFragment nominalDialog = new OptionListFragment();
        nominalDialog.setArguments(nominalDialog.setupDefaultBundle(34520, nominalInput.getHint(), data, false));

        nominalDialog.show(getSupportFragmentManager(), "pln_nominal_option");
    }

    /**
     * Uses the entry of the game reply's map whose key equals the publisher's product id; with no
     * matching key the dialog opens with an empty list. GameList is dereferenced, so a game load
     * must have returned first.
     */
    private void showGameNominalOptions(AsapDetailProductEntity data) {
        nominalPanel.setVisibility(View.VISIBLE);
        menuPanel.setVisibility(View.VISIBLE);
        customerPanel.setVisibility(View.VISIBLE);

        ArrayList data2 = new ArrayList();

        for (Map.Entry<String, ArrayList<ProdukListEntity>> entry : GameList.getProdukListEntities().entrySet()) {
            if (entry.getKey().equals(data.getIdProduct())) {
                data2 = entry.getValue();

                break;
            }
        }

        OptionListFragment gameName = new OptionListFragment();
        gameName.setArguments(gameName.setupDefaultBundle(45521, nominalInput.getHint(), data2, false));

        gameName.show(getSupportFragmentManager(), "game_nominal_option");
    }

    /**
     * Same lookup against the top-up reply, keyed by the e-money publisher's product id; the phone
     * panel is hidden since e-money uses the customer field.
     */
    private void showEmoneyNominalOptions(AsapDetailProductEntity data) {

        phonePanel.setVisibility(View.GONE);
        nominalPanel.setVisibility(View.VISIBLE);
        menuPanel.setVisibility(View.VISIBLE);
        customerPanel.setVisibility(View.VISIBLE);

        ArrayList data2 = new ArrayList();

        for (Map.Entry<String, ArrayList<ProdukListEntity>> entry : TopUpList.getProdukListEntities().entrySet()) {
            if (entry.getKey().equals(data.getIdProduct())) {
                data2 = entry.getValue();

                break;
            }
        }

        OptionListFragment emoneyNominal = new OptionListFragment();
        emoneyNominal.setArguments(emoneyNominal.setupDefaultBundle(34521, nominalInput.getHint(), data2, false));

        emoneyNominal.show(getSupportFragmentManager(), "emoney_nominal_option");
    }

    /**
     * Turns each item of the last pulsa lookup into an option whose code and third field are both
     * the product id, with group id and denom copied as strings through Var.toString with an
     * empty-string fallback; submitPayment later reads these from selectedPulsaProduct.
     */
    private void showPulsaNominalOptions() {
        nominalPanel.setVisibility(View.VISIBLE);
        menuPanel.setVisibility(View.VISIBLE);
        ArrayList data = new ArrayList();

        for (AsapItemDashboardEntity pr : pulsaReguler) {
            ProdukListEntity newProdukListEntity = new ProdukListEntity(pr.getIdProduk(), pr.getNamaProduk(), pr.getIdProduk());

            newProdukListEntity.setIdGroupProduct(Var.toString(pr.getIdGroupProduk(), ""));
            newProdukListEntity.setDenom(Var.toString(pr.getDenom(), ""));

            data.add(newProdukListEntity);

        }


        OptionListFragment nominalDialog = new OptionListFragment();
        nominalDialog.setArguments(nominalDialog.setupDefaultBundle(44521, nominalInput.getHint(), data, false));

        nominalDialog.show(getSupportFragmentManager(), "pulsa_reguler_nominal_option");
    }


    /**
     * Exact, case-sensitive match on the category tag.
     */
    private boolean isPlnPrabayar(String categoryCodeTag) {
        return categoryCodeTag.equals("PLN Prabayar");
    }

    /**
     * Validates and submits according to the category tag. Each path passes group id, product id,
     * customer or phone number, display name, amount and a bill flag to AsapHelper.submitAsapMenu,
     * while an incomplete form only shows a fill-in notice. Every path routes the reply the same
     * way: code 1 to setBerhasilSimpan, 0 to setGagalSimpan, any other code to
     * setGagalSimpanMaksimal.
     */
    private void submitPayment() {
        if (WidgetHelper.getProductIdTag(categoryCodeInput).equals("Kartu Kredit")) {

            // Kartu Kredit takes its amount from the typed field, not the nominal tag, converted
            // by Var.toInt with 0 as the fallback argument; typing 150000 sends 150000.
            if (creditCardNominalInput.getText().toString().isEmpty() || customerIdInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(selectedDetailProduct.getIdGroupProduct(), 0),
                        WidgetHelper.getProductIdTag(publisherCodeInput),
                        customerIdInput.getText().toString(),
                        WidgetHelper.getTextView(publisherCodeInput),
                        Var.toInt(creditCardNominalInput.getText().toString(), 0),
                        Var.toBoolean(selectedDetailProduct.isTagihan(), false) ? 1 : 0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }

        } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals("PLN Prabayar")) {

            // The amount here is the picked token code, so a tag of 100000 sends 100000; the bill
            // flag comes from selectedDetailProduct.
            if (WidgetHelper.getProductIdTag(nominalInput).isEmpty() || customerIdInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(selectedDetailProduct.getIdGroupProduct(), 0),
                        WidgetHelper.getProductIdTag(publisherCodeInput),
                        customerIdInput.getText().toString(),
                        WidgetHelper.getTextView(publisherCodeInput),
                        Var.toInt(WidgetHelper.getProductIdTag(nominalInput), 0),
                        Var.toBoolean(selectedDetailProduct.isTagihan(), false) ? 1 : 0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }


        } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(PULSA_REGULER)) {

            // Pulsa checks the phone field instead of the customer ID and sends the raw text with
            // every character but digits and dots removed, so 0812-3456 789 becomes 08123456789
            // and a 62 prefix is kept. Group id, product code and denom come from
            // selectedPulsaProduct, and the bill flag is 0.
            if (WidgetHelper.getProductIdTag(nominalInput).isEmpty() || phoneInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(selectedPulsaProduct.getIdGroupProduct(), 0),
                        selectedPulsaProduct.getCode(),
                        phoneInput.getText().toString().replaceAll("[^\\d.]", ""),
                        WidgetHelper.getTextView(nominalInput),
                        Var.toInt(selectedPulsaProduct.getDenom(), 0),
                        0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }

        } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(GAME_PRODUK)) {

            // The amount is the picked item's price rounded to the nearest whole number, for
            // example 15000.6 becomes 15001; the group id comes from gameProduct.
            if (WidgetHelper.getProductIdTag(nominalInput).isEmpty() || customerIdInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(gameProduct.getIdGroupProduct(), 0),
                        WidgetHelper.getProductIdTag(publisherCodeInput),
                        customerIdInput.getText().toString(),
                        WidgetHelper.getTextView(publisherCodeInput),
                        (int) Math.round(gameNominalItem.getPrice()),
                        0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }

        } else if (WidgetHelper.getProductIdTag(categoryCodeInput).equals(EMONEY_PRODUK)) {

            // Unlike the other paths, the product id sent is the picked nominal's code rather than
            // the publisher tag, while the display name is still the publisher's.
            if (WidgetHelper.getProductIdTag(nominalInput).isEmpty() || customerIdInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(emoneyDetailProduct.getIdGroupProduct(), 0),
                        WidgetHelper.getProductIdTag(nominalInput),
                        customerIdInput.getText().toString(),
                        WidgetHelper.getTextView(publisherCodeInput),
                        (int) Math.round(emoneyNominalItem.getPrice()),
                        0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }

        } else {

            // Remaining categories, such as PLN Pascabayar or Pajak, need only a customer ID;
            // their amount is whatever nominal tag is present, converted with 0 as the fallback
            // argument.
            if (customerIdInput.getText().toString().isEmpty()) {
                Affinity.info(this, false, "Mohon Lengkapi Inputan");

            } else {

                AsapHelper.submitAsapMenu(this,
                        appSession,
                        Var.toInt(selectedDetailProduct.getIdGroupProduct(), 0),
                        WidgetHelper.getProductIdTag(publisherCodeInput),
                        customerIdInput.getText().toString(),
                        WidgetHelper.getTextView(publisherCodeInput),
                        Var.toInt(WidgetHelper.getProductIdTag(nominalInput), 0),
                        Var.toBoolean(selectedDetailProduct.isTagihan(), false) ? 1 : 0, ((resultCode, data) -> {

                            if (resultCode == 1) {
                                setBerhasilSimpan(data);

                            } else if (resultCode == 0) {
                                setGagalSimpan(data);

                            } else {
                                setGagalSimpanMaksimal(data);
                            }
                        }));
            }
        }

    }


    /**
     * Shows the server text in the info box with a green border; the create button's enabled state
     * is left untouched.
     */
    public void setBerhasilSimpan(String data) {
        submitInfoText.setText(data);
        // asap_info_submit_cl is the same view held in submitContainer.
        findViewById(R.id.asap_info_submit_cl).setVisibility(View.VISIBLE);
        submitInfoText.setVisibility(View.VISIBLE);
        submitContainer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_thin_green_trans));

    }

    /**
     * Failure display: re-enables the create button, shows the text in the info box with a pink
     * border and repeats it as an Affinity notice.
     */
    public void setGagalSimpan(String data) {
        submitInfoText.setText(data);
        createButton.setEnabled(true);
        findViewById(R.id.asap_info_submit_cl).setVisibility(View.VISIBLE);
        submitInfoText.setVisibility(View.VISIBLE);

        Affinity.info(this, false, data);
        submitContainer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_thin_pink_round));
    }

    /**
     * Same display as setGagalSimpan, reached for every result code other than 1 and 0.
     */
    public void setGagalSimpanMaksimal(String data) {
        submitInfoText.setText(data);
        createButton.setEnabled(true);
        findViewById(R.id.asap_info_submit_cl).setVisibility(View.VISIBLE);
        submitInfoText.setVisibility(View.VISIBLE);

        Affinity.info(this, false, data);
        submitContainer.setBackground(ContextCompat.getDrawable(getApplicationContext(), R.drawable.border_thin_pink_round));
    }

    /**
     * Opens the category picker under MENU_CODE_PRODUCT_CATEGORY, and the choice returns through
     * onSelectedCategoryProduct. If categories have not loaded yet, it shows a notice and starts
     * another load so that a later click can succeed.
     */
    private class OpenCategoryProductDialog implements Runnable {
        @Override
        public void run() {
            if (categoryProducts != null) {
                OptionListCategoryProductFragment categoryProductDialog = new OptionListCategoryProductFragment();
                categoryProductDialog.setArguments(

                        categoryProductDialog.setupDefaultBundle(
                                MENU_CODE_PRODUCT_CATEGORY,
                                "Pilih Produk Asap",
                                categoryProducts,
                                false
                        ));

                categoryProductDialog.show(
                        getSupportFragmentManager(), "Produk Kategori"
                );
            } else {
                Affinity.info(AsapAddMoreActivity.this, false, "Produk Kategori Kosong");

                loadProductCategories(); //even if its empty data, we will retry
            }
        }
    }

    /**
     * Shows whatever detailProducts holds at that moment, so the list depends on the last category
     * chosen or the last game or top-up load; the choice returns through onSelectedProduct.
     */
    private class OpenProductDialog implements Runnable {
        @Override
        public void run() {
            OptionListProductFragment productDialog = new OptionListProductFragment();
            productDialog.setArguments(
                    productDialog.setupDefaultBundle(
                            MENU_CODE_PRODUCT,
                            "Pilih Produk",
                            detailProducts,
                            false
                    ));

            productDialog.show(
                    getSupportFragmentManager(), "Produk Kategori"
            );
        }
    }

    /**
     * Codes that identify the product and category pickers to their fragments.
     */
    protected static final int MENU_CODE_PRODUCT = 25333;
    protected static final int MENU_CODE_PRODUCT_CATEGORY = 25646;
}
