/*
 * Runs a deposit registration screen: onCreate fills a four-column grid of payment options, and
 * tapping one stores it in selectedBank and fetches its minimum deposit for the label under the
 * amount field. That tap then opens a bottom top-up dialog, jumps to DepositActivity, or wires the
 * deposit button, prompting for a PIN when both session token and PIN are empty. The deposit
 * button reads selectedBank and the typed amount and sends an encrypted DepositMessage. On success
 * the reply is turned into a ticket bundle for TiketDepositActivity. A web view with benefit
 * content is loaded from a fetched config URL alongside all this.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankRegisterEntity;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.bebasbayar.adapter.list.BankManualRegisAdapter;
import com.bm.sc.bebasbayar.adapter.list.BenefitRegisterAdapter;
import com.bm.sc.bebasbayar.adapter.list.TopupGeraiAlfaAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DepositMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.library.wang.avi.AVLoadingIndicatorView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Handles its own button clicks in onClick and receives grid taps through onClickData as the
 * BankManualRegisAdapter callback.
 */
public class DepositFormRegisterActivity extends BaseActivity implements BankManualRegisAdapter.Callback {

    /**
     * Bundle keys filled by setupDefaultBundle; the expiry value is stored under a literal
     * "time:exp" key instead of a field.
     */
    private final String titleKey = "title:tag";
    private final String addDataKey = "add:data";
    private final String dateTimeKey = "date:time";
    private final String reffIdKey = "reff:id";
    private final String iconKey = "img:icon";

    protected HashMap<String, Object> map = new HashMap<>();

    private TextView depositInfoLabel;
    private EditText nominalInput;
    private Button depositButton;
    private AVLoadingIndicatorView loadingIndicator;
    private RecyclerView optionsRecycler;
    private TopupGeraiAlfaAdapter alfamartAdapter;
    /**
     * Raw list replaced wholesale by the API data in loadDepositInfo; only its first element is
     * read, as a HashMap holding "min_deposit".
     */
    private ArrayList depositList = new ArrayList();
    private View nominalInfoLine;
    /**
     * Stays null until a grid item is tapped, and onClick refuses to submit while it is null.
     */
    private BankRegisterEntity selectedBank;
    private AppSession session;
    private String minDeposit;

    /**
     * Copies the ticket fields from a successful reply; transmission_datetime must be in
     * yyyyMMddHHmmss form, since both the display time and the expiry are derived from it.
     */
    private void setupDefaultBundle(Bundle bundle, DepositMessage result, int imgRes) {
        bundle.putString(titleKey, "Tiket Deposit Anda");
        bundle.putInt(iconKey, imgRes);
        bundle.putStringArrayList(addDataKey, result.getAdditional_datas());
        bundle.putString(reffIdKey, result.getValueFromIncludes("reff_id"));
        String dateTime = Var.toString(result.getItem("transmission_datetime"), "");
        String date = DateTime.parse(dateTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
        bundle.putString(dateTimeKey, date);
        Date d1 = DateTime.parse(dateTime, "yyyyMMddHHmmss");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d1);
        // ticket expires two hours after the transmission time
        calendar.add(Calendar.HOUR_OF_DAY, 2);
        // Formatting back to the raw pattern and parsing again gives the expiry the same display
        // pattern as date:time; Calendar rolls the day over, so 23:15 becomes 01:15 of the next
        // day.
        String expTime = DateTime.format(calendar.getTime(), "yyyyMMddHHmmss");
        bundle.putString("time:exp", DateTime.parse(expTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * depositType is the selected option's deposit name and depNominal the digits-only amount;
     * merchant id, PIN and token come from the stored session.
     */
    private void submitDeposit(String depositType, final String depNominal, final int imgRes, String customerNumber) {
        BaseSession session = new AppSession(this);
        DepositMessage dp = new DepositMessage(session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"), session.retrieve("prop:app:token"),
                depositType, depNominal);
        // Sends a POST with a JSON body to the MP target with an empty path, with credentials, a
        // progress indicator and encryption enabled.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage _result) {
                // Rewraps the generic reply so its deposit-specific fields and status can be read.
                DepositMessage result = new DepositMessage(_result);
                if (result.isOK()) {
                    Bundle bundle = new Bundle();
                    setupDefaultBundle(bundle, result, imgRes);
                    // The filled bundle goes to Affinity.purge with TiketDepositActivity as the
                    // target screen.
                    Affinity.purge(DepositFormRegisterActivity.this, TiketDepositActivity.class, bundle);
                } else {
                    // On failure the server's description is shown and the user stays on this
                    // form.
                    Affinity.info(DepositFormRegisterActivity.this, false, result.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long total, long current, boolean is_indicator) {

            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(dp);
        sender.execute();
    }

    /**
     * Fetches deposit details for one option by a form-encoded GET to products/deposit without a
     * progress dialog; codeSource is the option's deposit name.
     */
    private void loadDepositInfo(final String codeSource) {
        MessageComposer mc = new MessageComposer(MessageComposer.TO_API, "products/deposit");
        mc.setRequest_method("GET");
        mc.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        mc.setIs_credential(true);
        mc.setIs_show_progress(false);
        mc.addMessage("codeSource", codeSource);
        mc.addMessage("idOutlet", session.retrieve("prop:app:merchantid"));
        mc.addMessage("via", "BBVIUITUBP");
        mc.addMessage("app_id", "YOUR_APP_ID");
        mc.addMessage("appid", "YOUR_APPID");
        mc.addMessage("uuid", Device.getDeviceUUID(this));
        mc.addMessage("version_code", 291);
        mc.addMessage("version_name", "2.0.6");

        mc.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Empties the previous option's entries before the request, so a failed call
                // leaves no stale minimum behind.
                depositList.clear();
            }

            @Override
            public void afterProcess(BaseMessage mesaage) {
                APIMessageWrapper wrapper = new APIMessageWrapper(mesaage);
                if (wrapper.isOK()) {
                    depositList = wrapper.getData();
                    if (depositList.size() > 0) {
                        // The minimum label and its line are hidden for the two option names
                        // checked here and shown for the others, though the text is still set
                        // below.
                        if (selectedBank.getDepName().toLowerCase().contains("alfamart") ||
                                selectedBank.getDepName().toLowerCase().contains("lainnya")){
                            depositInfoLabel.setVisibility(View.GONE);
                            nominalInfoLine.setVisibility(View.GONE);
                        } else {
                            depositInfoLabel.setVisibility(View.VISIBLE);
                            nominalInfoLine.setVisibility(View.VISIBLE);
                        }
                        // A missing or null min_deposit becomes "0"; the first item must be a
                        // HashMap or the cast throws.
                        minDeposit = Var.toString(((HashMap) depositList.get(0)).get("min_deposit"), "0");
                        depositInfoLabel.setText(Compat.Html_fromHtml("Minimal " + Locales.money(minDeposit)));
                    } else {
                        depositInfoLabel.setVisibility(View.GONE);
                        nominalInfoLine.setVisibility(View.GONE);
                    }
                } else {
                    // An empty or failed reply hides the minimum label and its line.
                    depositInfoLabel.setVisibility(View.GONE);
                    nominalInfoLine.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(long total, long current, boolean is_indicator) {
            }
        });

        MessageSender sender = new MessageSender(this, mc);
        sender.execute();
    }

    private void loadDepositRegister() {
        // Config content arrives in the callback and is passed on to build the benefit web view.
        ApiConfig.fetchDepositRegister(this, (code, content) -> loadBenefitWebView(code, content));
    }

    private void loadTopupAlfamart() {
        ApiConfig.fetchTopupAlfamart(this, (code, content) -> updateTopupList(code, content));
    }

    /**
     * Reads the "url" field from the JSON content, defaulting to an empty string; the code
     * argument is ignored.
     */
    private void loadBenefitWebView(int code, String content) {
        Mapper.jsonToMap(content);
        String url = Var.toString(Mapper.jsonToMap(content).get("url"), "");

        WebView webView = findViewById(R.id.wv_benefit_topup);
        // Scripts in the loaded page can call the BBJSInterface methods through a global object of
        // this name.
        webView.addJavascriptInterface(new JSInterface.BBJSInterface(this), "AjakTeman");
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // Database and DOM storage let the page keep web storage data, and scripts may open
        // windows without a user gesture.
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url);
    }

    /**
     * Turns each JSON list item into a text row titled with its string value and tagged with its
     * index, so three items get res values 0, 1 and 2.
     */
    private void updateTopupList(int code, String content) {
        ArrayList<Object> items = Mapper.jsonToList(content);
        ArrayList<TextListEntity> listEntities = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            TextListEntity entity = new TextListEntity();
            entity.setTitle(Var.toString(items.get(i), ""));
            entity.setRes(Var.toInt(i, 0));
            listEntities.add(entity);
        }
        // Replaces the rows of the adapter shared with the open store dialog.
        alfamartAdapter.updateList(listEntities);
    }

    /**
     * The entered code and PIN are not used; the result only attaches this activity as the deposit
     * button's click listener.
     */
    private void onPinPrompted(View view, int code, String pin) {
        depositButton.setOnClickListener(this);
    }

    /**
     * Pushes the collected options into the grid, then swaps the loading indicator for the grid.
     */
    private void showBankOptions(BankManualRegisAdapter adapter, ArrayList<BankRegisterEntity> list) {
        adapter.updateList(list);
        loadingIndicator.setVisibility(View.GONE);
        optionsRecycler.setVisibility(View.VISIBLE);
    }

    private void onAlfamartDialogCancel(DialogPlus dialog) {
        // Clearing before dismissing means the next dialog starts empty until loadTopupAlfamart
        // refills the shared adapter.
        alfamartAdapter.clearList();
        dialog.dismiss();
    }

    private void onAlfamartDialogClose(DialogPlus dialog, View view) {
        alfamartAdapter.clearList();
        dialog.dismiss();
    }

    /**
     * Shows a cancelable bottom sheet with a transparent background; its list uses the shared
     * alfamartAdapter and is filled only after the dialog is shown.
     */
    private void showAlfamartDialog() {
        View alfamartDialogView = LayoutInflater.from(this).inflate(R.layout.widget_info_deposit_alfamart, null, false);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(alfamartDialogView))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(dialog1 -> onAlfamartDialogCancel(dialog1))
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();
        dialog.show();
        View dialogView = dialog.getHolderView();
        RecyclerView alfamartTopupList = dialogView.findViewById(R.id.rv_topup_alfamart);
        alfamartTopupList.setLayoutManager(new LinearLayoutManager(this));
        alfamartTopupList.setNestedScrollingEnabled(false);
        alfamartTopupList.setAdapter(alfamartAdapter);
        loadTopupAlfamart();
        ImageView closeButton = dialogView.findViewById(R.id.iv_close);
        // The close icon and a cancel both clear the list and dismiss, through separate handlers.
        closeButton.setOnClickListener((view) -> onAlfamartDialogClose(dialog, view));
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deposit_form_register;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        session = new AppSession(this);
        EventHelper.sendAllEvents(this, "screen_view", "DepositFormRegister");
        loadingIndicator = findViewById(R.id.flp_list_loading);
        depositInfoLabel = findViewById(R.id.deposit_info_label_regis);
        nominalInput = findViewById(R.id.nominal_regis);
        nominalInfoLine = findViewById(R.id.line_info_text_nominal);
        depositButton = findViewById(R.id.btn_deposit_regis);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        depositButton.setOnClickListener(this);
        Button belumButton = findViewById(R.id.btn_deposit_later_regis);
        belumButton.setOnClickListener(this);
        alfamartAdapter = new TopupGeraiAlfaAdapter(this);

        new BenefitRegisterAdapter(this);
        BankManualRegisAdapter adapter = new BankManualRegisAdapter(this);
        optionsRecycler = findViewById(R.id.rv_deposit_options_regis);
        // Options appear four per row; nested scrolling is off so the grid scrolls with its
        // parent.
        optionsRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        optionsRecycler.setNestedScrollingEnabled(false);
        // The four bank entries are always present; further entries are appended to this same list
        // by the callbacks below.
        ArrayList<BankRegisterEntity> list = new ArrayList<>();
        list.add(new BankRegisterEntity(R.drawable.bb_bri_2, "BRI", "Bank BRI"));
        list.add(new BankRegisterEntity(R.drawable.bb_bca_2, "BCA", "Bank BCA"));
        list.add(new BankRegisterEntity(R.drawable.bb_bni_2, "BNI", "Bank BNI"));
        list.add(new BankRegisterEntity(R.drawable.bb_mandiri_2, "MANDIRI", "Bank Mandiri"));
        ApiConfig.fetchConfig(this, R.xml.deposit_options_conf, "bb_enable_dep_lkd", (code, content) -> {
            // A null content or the text "null" leaves only the banks; any other value but "1"
            // also adds nothing.
            if (Var.toString(content, "null").equalsIgnoreCase("null")) {
                return;
            } else if (content.equals("1")) {
                list.add(new BankRegisterEntity(R.drawable.bb_alfamart_2, "ALFAMART", "Alfamart"));
                list.add(new BankRegisterEntity(R.drawable.bb_indomart_2, "INDOMARET", "Indomaret"));
            }
        });
        // Both delayed tasks are posted in this order with the same delay, so the extra entry is
        // appended before the grid is shown.
        new Handler().postDelayed(() -> {
            list.add(new BankRegisterEntity(R.drawable.bb_list_hor, "LAINNYA", "Lainnya"));
        }, 3000);
        new Handler().postDelayed(() -> {
            showBankOptions(adapter, list);
        }, 3000);
        // The callback is set before the adapter is attached so taps reach onClickData.
        adapter.setCallback(this);
        optionsRecycler.setAdapter(adapter);
        loadDepositRegister();
        getToolbar().setNavigationOnClickListener(view -> onBackPressed());
        hideKeyboard();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_deposit_regis) {
            if (selectedBank == null) {
                Affinity.info(this, false, "Mohon pilih metode pembayaran");
                return;
            }
            String info = nominalInput.getText().toString();
            String nominal = info;
            // Non-digits are stripped, so "Rp 50.000" is sent as "50000" and an empty field as an
            // empty string.
            submitDeposit(selectedBank.getDepName(), nominal.replaceAll("\\D", ""), selectedBank.getResId(), "");
        } else if (view.getId() == R.id.btn_deposit_later_regis) {
            onBackPressed();
        } else {
            // Any other view id falls through to the base activity's click handling.
            super.onClick(view);
        }
    }

    @Override
    public void onClickData(int position, BankRegisterEntity itemData, View viewItem) {
        if (itemData != null) {
            selectedBank = itemData;
            loadDepositInfo(itemData.getDepName());
            // These branches match the display name case-sensitively, while loadDepositInfo
            // lowercases the deposit name.
            if (selectedBank.getBankName().contains("Alfamart")) {
                showAlfamartDialog();
            } else if (selectedBank.getBankName().contains("Lainnya")) {
                Affinity.purge(DepositFormRegisterActivity.this, DepositActivity.class);
            } else {
                // A PIN is asked for only when both the token and the PIN are empty; otherwise the
                // deposit button is simply wired to onClick.
                if (session.retrieve("prop:app:token").isEmpty() && session.retrieve("prop:app:merchantpin").isEmpty()) {
                    Affinity.promptPIN(this, (code, pin) -> onPinPrompted(viewItem, code, pin), "");
                } else {
                    depositButton.setOnClickListener(this);
                }
            }
        }
    }
}
