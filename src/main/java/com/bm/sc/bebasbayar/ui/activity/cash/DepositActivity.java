/*
 * Runs the top-up screen, where a merchant picks one of four deposit routes (virtual account,
 * manual bank transfer, outlet, voucher redeem) from a radio group that swaps which section is
 * visible. List adapters report taps through the callbacks this class implements, and each tap
 * either opens a bottom-sheet DialogPlus, starts a request through MessageComposer and
 * MessageSender, or submits a deposit whose ticket goes to TiketDepositActivity. Request callbacks
 * write shared fields such as vaList, depositProducts, minDeposit and activeDeposits before
 * touching views. The active-deposit banner reloads on every onResume and on balance events from
 * EventBus.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankRegisterEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.RedeemVoucherEntity;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.bebasbayar.adapter.list.DepositTransferManualAdapter;
import com.bm.sc.bebasbayar.adapter.list.DepositTransferOutletAdapter;
import com.bm.sc.bebasbayar.adapter.list.DepositTransferVaAdapter;
import com.bm.sc.bebasbayar.adapter.list.RedeemVoucherAdapter;
import com.bm.sc.bebasbayar.adapter.list.TopupGeraiAlfaAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FileHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DepositMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.info.FastpayMapActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.RedeemVoucherFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the one callback target for the VA, manual and outlet tile adapters, the voucher list
 * adapter, the product radio group and both dialog listeners, so every tap on this screen ends up
 * in a method of this instance.
 */
public class DepositActivity extends BaseActivity implements DepositTransferVaAdapter.Callback, DepositTransferManualAdapter.Callback, DepositTransferOutletAdapter.Callback, RadioGroup.OnCheckedChangeListener, BaseDialogFragment.OnDialogClosingListener, RedeemVoucherFragment.OnDialogDismissListener, RedeemVoucherAdapter.Callback {
    /**
     * Request codes: permissionRequestCode filters onRequestPermissionsResult,
     * locationSettingsRequestCode marks the return from the system location settings, and
     * voucherRequestCode is handed to RedeemVoucherFragment and comes back in onDialogDismiss.
     */
    public final int permissionRequestCode = 17325;
    public final int locationSettingsRequestCode = 18625;
    public final int voucherRequestCode = 58913;
    /**
     * Keys of the bundle that submitDeposit builds for the ticket screen; openDepositForm also
     * puts the bank name under bundleTitleKey.
     */
    public final String bundleTitleKey = "title:tag";
    public final String bundleIconKey = "img:icon";
    public final String bundleDataKey = "add:data";
    public final String bundleDateKey = "date:time";
    public final String bundleReffKey = "reff:id";
    protected HashMap<String, Object> map = new HashMap<>();
    /**
     * Section containers toggled by onCheckedChanged; after a radio change only the chosen one of
     * vaRecycler, manualLine, outletLine and redeemLine is visible.
     */
    public View ticketInfoContainer, manualLine, outletLine, redeemLine, outletNominalLine;
    public TextView ticketLabel, manualInfoLabel, outletInfoLabel;
    public Button depositManualButton, depositOutletButton;
    /**
     * activeDeposits and depositProducts are cleared when their request is sent and then replaced
     * by the response list reference, so nothing should hold on to the old list; cutOffList stays
     * null until onCreate fills it.
     */
    public ArrayList activeDeposits = new ArrayList(), depositProducts = new ArrayList(), cutOffList;
    public EditText manualNominalInput, outletNominalInput, voucherInput;
    /**
     * Minimum deposit as text, taken from min_deposit of the first product row with 0 as default;
     * null until a product request first succeeds with rows.
     */
    public String minDeposit;
    public RecyclerView vaRecycler;
    public RadioGroup productRadioGroup;
    public DepositTransferVaAdapter vaAdapter;
    public TopupGeraiAlfaAdapter topupAlfaAdapter;
    public RedeemVoucherAdapter redeemVoucherAdapter;
    /**
     * Both stay null until a tile is tapped; the submit branches of onClick check for null before
     * reading them, and a later tap replaces the choice.
     */
    public BankRegisterEntity selectedManualBank, selectedOutletBank;
    /**
     * Set by showVaInfoDialog from the split bank name and read by copyProductVaNumber, so that
     * copy path needs the dialog to have run first.
     */
    public ProdukListEntity selectedProduct;
    /**
     * Backing list of the VA adapter: seeded in onCreate from cached session data, appended to by
     * loadKaltimtaraVa, and edited in place by createVaAccount, whose position argument indexes
     * this list directly.
     */
    public ArrayList vaList;


    /**
     * Called from the one-second delayed task in onCreate with the fixed manual bank list.
     */
    public static void refreshManualAdapter(DepositTransferManualAdapter depositTransferManualAdapter, ArrayList coords) {
        depositTransferManualAdapter.updateList(coords);
    }

    /**
     * Fills coords from the config value for bb_enable_dep_lkd: a null result (turned into the
     * default text by Var.toString) or the text null in any case adds three outlet entries, the
     * text 1 adds a fourth entry ahead of the same three, and any other value leaves coords empty.
     * The code argument is ignored.
     */
    public static void populateOutletBanks(ArrayList coords, int code, String result) {
        if (Var.toString(result, "null").equalsIgnoreCase("null")) {
            coords.add(new BankRegisterEntity(R.drawable.bb_indomart_2, "INDOMARET", "Indomaret"));
            coords.add(new BankRegisterEntity(R.drawable.bb_alfamart_2, "ALFAMART", "Alfamart"));
            coords.add(new BankRegisterEntity(R.drawable.bb_alfamidi_2, "ALFAMIDI", "Alfamidi"));
        } else if (result.equals("1")) {
            coords.add(new BankRegisterEntity(R.drawable.bb_fastpay_2, "FP", "Fastpay"));
            coords.add(new BankRegisterEntity(R.drawable.bb_indomart_2, "INDOMARET", "Indomaret"));
            coords.add(new BankRegisterEntity(R.drawable.bb_alfamart_2, "ALFAMART", "Alfamart"));
            coords.add(new BankRegisterEntity(R.drawable.bb_alfamidi_2, "ALFAMIDI", "Alfamidi"));
        }
    }

    public static void refreshOutletAdapter(DepositTransferOutletAdapter depositTransferOutletAdapter, ArrayList coords) {
        depositTransferOutletAdapter.updateList(coords);
    }

    /**
     * Close handler of the sheet built by showFastpayInfoDialog; the view argument is ignored.
     */
    public static void dismissTopupDialog(DialogPlus dialogPlus, View view) {
        dialogPlus.dismiss();
    }

    /**
     * Confirm callback for the case where permissions are granted but GPS is off: yes opens the
     * system location settings for a result, so onActivityResult continues to the map; no shows
     * the denied message.
     */
    public final void onLocationSettingsConfirmed(int code, Boolean result) {
        if (result) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, locationSettingsRequestCode);
        } else {
            Affinity.info(DepositActivity.this, false, getString(R.string.transaction_location_permission_denied));
        }
    }

    /**
     * On yes, and only on API 23 or later, asks for both fine and coarse location; the answer
     * arrives in onRequestPermissionsResult under permissionRequestCode. Below API 23, or on no,
     * the denied message is shown instead.
     */
    public final void requestLocationPermissions(int code, Boolean result) {
        if (result && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List reqPerm = new ArrayList();
            reqPerm.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
            reqPerm.add(android.Manifest.permission.ACCESS_COARSE_LOCATION);

            requestPermissions((String[]) reqPerm.toArray(new String[reqPerm.size()]), permissionRequestCode);
        } else {
            Affinity.info(DepositActivity.this, false, getString(R.string.transaction_location_permission_denied));
        }
    }

    /**
     * Map action of the outlet instruction sheet. Both location permissions must already be
     * granted before GPS is checked; with GPS on it launches FastpayMapActivity at once, otherwise
     * a confirm dialog leads either to location settings or to the permission request.
     */
    public final void checkLocationAndLaunchMap(View v) {
        if (Affinity.isPermissionGranted(this, android.Manifest.permission.ACCESS_FINE_LOCATION) && Affinity.isPermissionGranted(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if (isGpsEnabled())
                Affinity.launch(DepositActivity.this, FastpayMapActivity.class);
            else
                Affinity.confirm(DepositActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_location_not_enable), (code, result) -> {
                    onLocationSettingsConfirmed(code, result);
                });
        } else
            Affinity.confirm(DepositActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_location_permission), (code, result) -> {
                requestLocationPermissions(code, result);
            });

    }

    /**
     * Same steps as onLocationSettingsConfirmed, reached after the permission grant finds GPS off;
     * settings open with locationSettingsRequestCode so the map launch still follows their return.
     */
    public final void onLocationSettingsConfirmedAfterPermission(int code, Boolean result) {
        if (result) {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, locationSettingsRequestCode);
        } else {
            Affinity.info(DepositActivity.this, false, getString(R.string.transaction_location_permission_denied));
        }
    }

    /**
     * Fills and shows the outlet instruction sheet once ApiConfig hands back result as a JSON list
     * of step texts. This variant also shows the button container that starts the location and map
     * flow; code is ignored.
     */
    public final void showFastpayTopupInfo(View v, String skemaTopup, DialogPlus dialogPlus, int code, String result) {
        ArrayList list = Mapper.jsonToList(result);
        ArrayList stepList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            TextListEntity entity = new TextListEntity();
            entity.setTitle(Var.toString(list.get(i), ""));
            // Each step keeps its zero-based index as res, so a result of two texts gives entries
            // with res 0 and res 1.
            entity.setRes(Var.toInt(i, 0));
            stepList.add(entity);
        }
        // The same adapter instance serves all three instruction sheets, and each fill calls
        // clearList before updateList.
        topupAlfaAdapter.clearList();
        topupAlfaAdapter.updateList(stepList);
        RecyclerView stepRV = v.findViewById(R.id.rv_topup_alfamart);
        stepRV.setLayoutManager(new LinearLayoutManager(DepositActivity.this));
        stepRV.setNestedScrollingEnabled(false);
        stepRV.setAdapter(topupAlfaAdapter);
        ImageView closeButton = v.findViewById(R.id.iv_close);
        TextView title = v.findViewById(R.id.title_mart);
        // The title appends the name passed in, which onClickOutlet takes from the tapped outlet's
        // bank name.
        title.setText("Petunjuk Cara Top Up di " + skemaTopup);
        View btnContainer = v.findViewById(R.id.topup_alfamart_btn_container);
        // All three instruction sheets inflate the same layout; only this one makes the button
        // container visible and wires it to checkLocationAndLaunchMap.
        btnContainer.setVisibility(View.VISIBLE);
        closeButton.setOnClickListener((view) -> {
            dismissTopupDialog(dialogPlus, view);
        });
        btnContainer.setOnClickListener((view) -> {
            checkLocationAndLaunchMap(view);
        });
        // The sheet appears only here, inside the fetch callback; if the callback never runs,
        // nothing is shown.
        dialogPlus.show();
    }

    /**
     * Same fill as showFastpayTopupInfo for the first minimart name, without the map action.
     */
    public final void showAlfamartInfo(View v, String skemaTopup, DialogPlus dialogPlus, int code, String result) {
        ArrayList list = Mapper.jsonToList(result);
        ArrayList stepList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            TextListEntity entity = new TextListEntity();
            entity.setTitle(Var.toString(list.get(i), ""));
            entity.setRes(Var.toInt(i, 0));
            stepList.add(entity);
        }
        topupAlfaAdapter.clearList();
        topupAlfaAdapter.updateList(stepList);
        RecyclerView stepRV = v.findViewById(R.id.rv_topup_alfamart);
        stepRV.setLayoutManager(new LinearLayoutManager(DepositActivity.this));
        stepRV.setNestedScrollingEnabled(false);
        stepRV.setAdapter(topupAlfaAdapter);
        ImageView closeButton = v.findViewById(R.id.iv_close);
        TextView title = v.findViewById(R.id.title_mart);
        title.setText("Petunjuk Cara Top Up di " + skemaTopup);
        View btnContainer = v.findViewById(R.id.topup_alfamart_btn_container);

        // The container is hidden and its listener cleared explicitly, so this sheet never offers
        // the map action from the shared layout.
        btnContainer.setVisibility(View.GONE);
        btnContainer.setOnClickListener(null);

        closeButton.setOnClickListener((view) -> {
            dismissAlfamartDialog(dialogPlus, view);
        });
        dialogPlus.show();
    }

    public static void dismissAlfamartDialog(DialogPlus d, View v) {
        d.dismiss();
    }

    public static void dismissAlfamidiDialog(DialogPlus d, View v) {
        d.dismiss();
    }

    /**
     * Twin of showAlfamartInfo for the second minimart name; only the close handler differs.
     */
    public final void showAlfamidiInfo(View v, String skemaTopup, DialogPlus dialogPlus, int code, String result) {
        ArrayList list = Mapper.jsonToList(result);
        ArrayList stepList = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            TextListEntity entity = new TextListEntity();
            entity.setTitle(Var.toString(list.get(i), ""));
            entity.setRes(Var.toInt(i, 0));
            stepList.add(entity);
        }
        topupAlfaAdapter.clearList();
        topupAlfaAdapter.updateList(stepList);
        RecyclerView stepRV = v.findViewById(R.id.rv_topup_alfamart);
        stepRV.setLayoutManager(new LinearLayoutManager(DepositActivity.this));
        stepRV.setNestedScrollingEnabled(false);
        stepRV.setAdapter(topupAlfaAdapter);
        ImageView closeButton = v.findViewById(R.id.iv_close);
        TextView title = v.findViewById(R.id.title_mart);
        title.setText("Petunjuk Cara Top Up di " + skemaTopup);
        View btnContainer = v.findViewById(R.id.topup_alfamart_btn_container);

        btnContainer.setVisibility(View.GONE);
        btnContainer.setOnClickListener(null);

        closeButton.setOnClickListener((view) -> {
            dismissAlfamidiDialog(dialogPlus, view);
        });
        dialogPlus.show();
    }

    /**
     * Accessors returning this activity's appSession; loadKaltimtaraVa stores the VA number and
     * name through them from inside its anonymous callback.
     */
    public static AppSession appSessionForVaNumberStore(DepositActivity depositActivity) {
        return depositActivity.appSession;
    }

    public static AppSession appSessionForVaNameStore(DepositActivity depositActivity) {
        return depositActivity.appSession;
    }

    public static void dismissVaDialog(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    public static void dismissVaInfoDialog(DialogPlus dialogPlus, View view) {
        dialogPlus.dismiss();
    }

    /**
     * Copies selectedProduct's code only when the tapped label still shows the copy prompt from
     * deposit_copy_code_va, compared after HTML parsing; any other label text does nothing.
     */
    public final void copyProductVaNumber(View textViewView) {
        TextView textView = (TextView) textViewView;
        if (textView.getText().toString().contentEquals(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)))) {
            String selectedCode = selectedProduct.getCode();
            Affinity.copy(DepositActivity.this, selectedCode, "Nomor rekening VA tersalin");
        }
    }

    /**
     * Copy handler wired when the product code is exactly one space: copies the VA number stored
     * on the entity.
     */
    public final void copyVaNumberOnEmptyCode(BankRegisterEntity registerEntity, View textViewView) {
        TextView textView = (TextView) textViewView;
        if (textView.getText().toString().contentEquals(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)))) {
            String selectedCode = registerEntity.getVaNumber();
            Affinity.copy(DepositActivity.this, selectedCode, "Nomor rekening VA tersalin");
        }
    }

    /**
     * Copy handler wired when the product code is not a single space; it also copies
     * registerEntity.getVaNumber().
     */
    public final void copyVaNumberOnProductCode(BankRegisterEntity registerEntity, View textViewView) {
        TextView textView = (TextView) textViewView;
        if (textView.getText().toString().contentEquals(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)))) {
            String selectedCode = registerEntity.getVaNumber();
            Affinity.copy(DepositActivity.this, selectedCode, "Nomor rekening VA tersalin");
        }
    }

    /**
     * PIN prompt callback: opens the deposit form whatever code and result are.
     */
    public final void onPinConfirmedForVa(BankRegisterEntity entity, int code, String result) {
        openDepositForm(entity);
    }

    /**
     * Launches DepositFormActivity with merchant id, deposit name, image resource and bank name;
     * nothing happens when FileHelper.isValidActivityForFragmentShow returns false.
     */
    public final void openDepositForm(BankRegisterEntity registerEntity) {
        if (FileHelper.isValidActivityForFragmentShow(DepositActivity.this)) {
            Bundle b = new Bundle();
            b.putString("id", appSession.retrieve("prop:app:merchantid"));
            b.putString("bank", registerEntity.getDepName());
            b.putInt("imgRes", registerEntity.getResId());
            b.putString(bundleTitleKey, registerEntity.getBankName());

            Affinity.launch(DepositActivity.this, DepositFormActivity.class, b);
        }
    }

    /**
     * Fetches one extra VA record for the merchant; on success it saves the number and merchant
     * name in appSession and appends a new VA entity to vaList. The first data row is read without
     * a size check, so a successful response needs at least one row; a failed one shows its
     * description.
     */
    public final void loadKaltimtaraVa() {
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "va/kaltimtara");
        message.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        message.setRequest_method("GET");
        message.setIs_credential(true);
        message.setIs_encrypted(false);
        message.setIs_show_progress(false);
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper w = new APIMessageWrapper(result);
                if (w.isOK()) {
                    Map<String, Object> bankTransferNumber = w.getData().get(0);
                        appSessionForVaNumberStore(DepositActivity.this).store("prop:app:deposit:nova",
                                Var.toString(bankTransferNumber.get("no_va"), ""));
                        appSessionForVaNameStore(DepositActivity.this).store("prop:app:deposit:nameva",
                                Var.toString(bankTransferNumber.get("nama_merchant"), ""));

                    // The image falls back to a fixed logo path when url_img is missing; the third
                    // argument joins a fixed label, a spaced hyphen and the VA number, which
                    // showVaInfoDialog later splits on the hyphen.
                    BankRegisterEntity entity = new BankRegisterEntity(Var.toString(bankTransferNumber.get("url_img"), "https://static.example/android/bank/bank_va_logo.png"),
                            Var.toString(bankTransferNumber.get("nama_merchant"), ""),
                            "BPD KALTIMTARA" + " - " + Var.toString(bankTransferNumber.get("no_va"), ""),
                            "kaltimtara");
                    entity.setVaNumber(Var.toString(bankTransferNumber.get("no_va"), ""));
                    entity.setVa(true);
                    entity.setAdminFee(Var.toString(bankTransferNumber.get("admin"), "0"));
                    // bank_va_title falls back to the text 0, the same default used for the
                    // entries built in onCreate.
                    entity.setBankVATitle(Var.toString(bankTransferNumber.get("bank_va_title"), "0"));


                    // The new row is appended to vaList and the same list is passed to updateList
                    // so the adapter shows it.
                    vaList.add(entity);
                    vaAdapter.updateList(vaList);
                } else {
                    Affinity.info(DepositActivity.this, false, w.getMessageDescription());
                }
            }
        });
        MessageSender sender = new MessageSender(this, message);
        sender.execute();
    }

    /**
     * Asks the API to create a VA for bankDest, copies the returned no_va and nama_merchant onto
     * both the passed entity and the vaList entry at position, refreshes that row and opens the
     * info sheet for the entity. A failed response shows its description and changes nothing.
     */
    public final void createVaAccount(BankRegisterEntity entity, String bankDest, int position) {
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "va/create");
        message.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
        message.addMessage("bank", bankDest);
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        message.setRequest_method("GET");
        message.setIs_credential(true);
        message.setIs_encrypted(false);
        message.setIs_show_progress(false);
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper w = new APIMessageWrapper(result);
                if (w.isOK()) {
                    Map<String, Object> bankTransferNumber = w.getData().get(0);

                    entity.setVaNumber(Var.toString(bankTransferNumber.get("no_va"), ""));
                    entity.setDepName(Var.toString(bankTransferNumber.get("nama_merchant"), ""));

                    ((BankRegisterEntity) vaList.get(position)).setVaNumber(Var.toString(bankTransferNumber.get("no_va"), ""));
                    ((BankRegisterEntity) vaList.get(position)).setDepName(Var.toString(bankTransferNumber.get("nama_merchant"), ""));

                    // Only the one row is refreshed through updateComponentList instead of the
                    // whole list.
                    vaAdapter.updateComponentList((BankRegisterEntity) vaList.get(position), position);

                    // With no_va now set, the next tap on this row in onClickVA goes straight to
                    // the sheet instead of creating the account again.
                    showVaInfoFromActivity(DepositActivity.this, entity);
                } else {
                    Affinity.info(DepositActivity.this, false, w.getMessageDescription());
                }
            }
        });
        MessageSender sender = new MessageSender(this, message);
        sender.execute();
    }

    /**
     * Builds a bottom-aligned, cancelable DialogPlus over the shared instruction layout but shows
     * nothing until ApiConfig.fetchTopupFastpay calls back with the steps.
     */
    public final void showFastpayInfoDialog(String skemaTopup) {
        LayoutInflater inflater = LayoutInflater.from(DepositActivity.this);
        View view = inflater.inflate(R.layout.widget_info_deposit_alfamart, null, false);

        DialogPlus d = DialogPlus.newDialog(DepositActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener((dialog) -> {
                    dialog.dismiss();
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        // The holder view is taken before the sheet is shown so the fetch callback can look up its
        // children.
        View v = d.getHolderView();

        ApiConfig.fetchTopupFastpay(DepositActivity.this, (code, result) -> showFastpayTopupInfo(v, skemaTopup, d, code, result));
    }

    /**
     * Same sheet build as showFastpayInfoDialog; the name is matched case-insensitively against
     * the two minimart names, and any other name builds the sheet but never fetches or shows it.
     */
    public final void showMinimartTopupDialog(String skemaTopup) {
        LayoutInflater inflater = LayoutInflater.from(DepositActivity.this);
        View view = inflater.inflate(R.layout.widget_info_deposit_alfamart, null, false);

        DialogPlus d = DialogPlus.newDialog(DepositActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener((dialog) -> {
                    dialog.dismiss();
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        View v = d.getHolderView();

        if (skemaTopup.equalsIgnoreCase("alfamart"))
            ApiConfig.fetchTopupAlfamart(DepositActivity.this, (code, result) -> showAlfamartInfo(v, skemaTopup, d, code, result));
        else if (skemaTopup.equalsIgnoreCase("alfamidi"))
            ApiConfig.fetchTopupAlfamidi(DepositActivity.this, (code, result) -> showAlfamidiInfo(v, skemaTopup, d, code, result));
    }

    /**
     * Shows the VA instruction sheet. A VA entity whose bank name contains VA or the regional bank
     * label gets its title, number, copy action and guide page; other VA entities pass a landing
     * URL to Affinity.open_url and close the sheet; non-VA entities hide the info strip and
     * continue to the deposit form, asking for a PIN when neither token nor PIN is stored.
     */
    public final void showVaInfoDialog(BankRegisterEntity flatBankList) {
        BankRegisterEntity entity = flatBankList;

        LayoutInflater inflater = LayoutInflater.from(DepositActivity.this);
        View view = inflater.inflate(R.layout.widget_info_deposit_va, null, false);

        DialogPlus d = DialogPlus.newDialog(DepositActivity.this)
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener((dialog) -> {
                    dismissVaDialog(dialog);
                })
                .setContentBackgroundResource(R.color.colorTransparent)
                .setGravity(Gravity.BOTTOM)
                .create();

        // The sheet is shown before it is filled, so the branches that dismiss it close a sheet
        // that is already visible.
        d.show();
        View v = d.getHolderView();

        ImageView closeButton = v.findViewById(R.id.iv_close);
        TextView title = v.findViewById(R.id.fdt_title);
        TextView code = v.findViewById(R.id.fdt_nominal);
        TextView copyCode = v.findViewById(R.id.fdt_nominal_copy);
        // line_info_deposit_realtime is looked up in the activity layout, not in the sheet, so its
        // visibility change affects the screen behind the sheet.
        ConstraintLayout info = findViewById(R.id.line_info_deposit_realtime);

        closeButton.setOnClickListener((v1) -> {
            dismissVaInfoDialog(d, v1);
        });

        // Default copy handler; the VA branch below replaces it with one of the two entity-based
        // handlers.
        copyCode.setOnClickListener((view12) -> {
            copyProductVaNumber(view12);
        });

        WebView depoInstWebview = v.findViewById(R.id.wv_va);

        // The page loaded below can call gotoReferralPage through the JavaScript name android.
        depoInstWebview.addJavascriptInterface(new JavaScriptInterface(this, appSession), "android");

        WebSettings webSettings = depoInstWebview.getSettings();
        // The guide page runs with JavaScript and DOM storage on; caching is also steered by the
        // request headers set below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // A null entity falls to the non-VA path.
        if (entity != null && entity.isVa()) {
            // Splits on every hyphen: a bank name of the form X VA - 123 gives X VA with a
            // trailing space and 123 with a leading space; a name without a hyphen leaves one
            // element, and reading aux[1] then throws in both branches below.
            String aux[] = entity.getBankName().split("-");
            if (entity.getBankName().toUpperCase().contains("VA") || entity.getBankName().toUpperCase().contains("KALTIMTARA")) {
                // The two halves of the split build selectedProduct, whose code is shown and
                // copied below.
                ProdukListEntity bank = new ProdukListEntity(aux[1], aux[0]);
                bank.setSubname(entity.getDepName());
                selectedProduct = bank;
                bank.getName().replace("VA", "");
                // The title strips every VA and every parenthesis from the product name, so X VA
                // (Y) becomes X  Y with both spaces kept.
                title.setText(Compat.Html_fromHtml(getString(R.string.deposit_response_digit_va_hint, bank.getName().replace("VA", "").replace("(", "").replace(")", ""))));

                    // A product code of exactly one space falls back to the entity's stored VA
                    // number, shown only when non-empty; otherwise the number field keeps its
                    // layout text.
                    if (bank.getCode().equals(" ")) {
                        if (!entity.getVaNumber().equals("")) {
                            code.setText(Locales.formatCreditCard(entity.getVaNumber(), "-"));
                            copyCode.setOnClickListener((view12) -> {
                                copyVaNumberOnEmptyCode(entity, view12);
                            });
                        }
                    } else {
                        code.setText(Locales.formatCreditCard(bank.getCode(), "-"));
                        copyCode.setOnClickListener((view12) -> {
                            copyVaNumberOnProductCode(entity, view12);
                        });
                    }

                // The copy label is set to the same HTML string the copy handlers compare against,
                // so tapping it passes their check.
                copyCode.setText(Compat.Html_fromHtml(getString(R.string.deposit_copy_code_va)));
                info.setVisibility(View.VISIBLE);

                // The guide request carries a bearer token read from configSession plus headers
                // asking for HTML and no caching.
                String authHeaderValue = "Bearer " + configSession.retrieve("prop:conf:app:centralapi2");

                Map<String, String> extraHeaders = new HashMap<>();
                extraHeaders.put("Authorization", authHeaderValue);
                extraHeaders.put("expect-type", "html");
                extraHeaders.put("Cache-Control", "no-cache, no-store, must-revalidate");

                // The guide URL uses the first configured base URL, the entity's bank param in
                // lower case and the merchant id as query values.
                depoInstWebview.loadUrl(ApiConfig.getBaseUrl()[0] + "proceed/deposit-guide/va-info?bank=" + entity.getBankCodeToParam().toLowerCase() + "&id=" + appSession.retrieve("prop:app:merchantid"), extraHeaders);
            } else {
                // Other VA names open a landing page: the first half is lowercased, every va with
                // an optional whitespace before it is removed, even inside a word, and each
                // remaining non-alphanumeric character becomes a hyphen, so X Bank VA becomes
                // x-bank; the trimmed second half, merchant id and web URL follow as path parts.
                BaseSession webSession = new AppSession(this);
                Affinity.open_url(this,
                        String.format("%scara_deposit/%s/%s/%s/%s/full?lite=true", new ConfigSession(this).retrieveMap("prop:conf:url", "landing"), aux[0].trim().toLowerCase().replaceAll("\\s?va", "").replaceAll("[^a-z0-9]", "-"), aux[1].trim(), webSession.retrieve("prop:app:merchantid"), entity.getWebUrl())
                );

                d.dismiss();
            }
        } else {
            // Non-VA entities hide the info strip and skip the WebView; a stored token or PIN
            // leads straight to the form, while both being empty prompts for the PIN first.
            info.setVisibility(View.GONE);

            if (!appSession.retrieve("prop:app:token").isEmpty() || !appSession.retrieve("prop:app:merchantpin").isEmpty())
                openDepositForm(flatBankList);
            else {
                Affinity.promptPIN(DepositActivity.this, (code1, result) -> {
                    onPinConfirmedForVa(flatBankList, code1, result);
                }, "");
            }
            d.dismiss();
        }
    }

    /**
     * Sends an encrypted POST deposit with merchant id, PIN, token, deposit mode and nominal read
     * from a new AppSession. On success it bundles title, icon resource, additional data, reff_id,
     * display-formatted transmission time and an expiry two hours later, then hands
     * TiketDepositActivity to Affinity.purge; on failure it shows the message description.
     */
    public final void submitDeposit(String depMode, String nominal, int bankRes, String depName) {
        BaseSession session = new AppSession(DepositActivity.this);
        DepositMessage deposit = new DepositMessage(
                session.retrieve("prop:app:merchantid"),
                session.retrieve("prop:app:merchantpin"),
                session.retrieve("prop:app:token"),
                depMode,
                nominal
        );

        // The deposit message is attached below with setRequestMessage, so the composer itself
        // carries no fields and an empty path.
        MessageComposer message = new MessageComposer(MessageComposer.TO_MP, "");
        message.setRequest_method("POST");
        message.setData_type(MessageComposer.FORMAT_JSON);
        message.setIs_credential(true);
        message.setIs_show_progress(true);
        message.setIs_encrypted(true);
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // nothing
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {
                // nothing
            }

            @Override
            public void afterProcess(BaseMessage result) {
                DepositMessage response = new DepositMessage(result);
                if (response.isOK()) {
                    Bundle bundle = new Bundle();
                    bundle.putString(bundleTitleKey, "Top Up Saldo");
                    bundle.putInt(bundleIconKey, bankRes);
                    bundle.putStringArrayList(bundleDataKey, response.getAdditional_datas());
                    bundle.putString(bundleReffKey, response.getValueFromIncludes("reff_id"));
                    // transmission_datetime arrives as yyyyMMddHHmmss; a time part of 101500 is
                    // shown as 10:15:00 in the yyyy-MM-dd HH:mm:ss form.
                    bundle.putString(bundleDateKey, DateTime.convert(Var.toString(response.getItem("transmission_datetime"), ""), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

                    // The same timestamp is parsed separately to a Date for the expiry arithmetic;
                    // if DateTime.parse returns null, Calendar.setTime throws.
                    Date dateFormat = DateTime.parse(Var.toString(response.getItem("transmission_datetime"), ""), "yyyyMMddHHmmss");

                    Calendar calendarAdd = Calendar.getInstance();
                    calendarAdd.setTime(dateFormat);
                    // Expiry is transmission time plus two hours, and Calendar carries over
                    // midnight, so 23:30:00 becomes 01:30:00 with the date moved on by one day.
                    calendarAdd.add(Calendar.HOUR_OF_DAY, 2);

                    // The expiry is formatted back to the raw pattern and then converted, so it
                    // ends in the same display form as the value under bundleDateKey.
                    bundle.putString("time:exp", DateTime.convert(DateTime.format(calendarAdd.getTime(), "yyyyMMddHHmmss"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss"));

                    Affinity.purge(DepositActivity.this, TiketDepositActivity.class, bundle);
                } else {
                    Affinity.info(DepositActivity.this, false, response.getMessageDescription());
                }
            }
        });

        MessageSender sender = new MessageSender(DepositActivity.this, message);
        sender.setRequestMessage(deposit);
        sender.execute();
    }

    public static TextView getTicketLabel(DepositActivity depositActivity) {
        return depositActivity.ticketLabel;
    }

    public static View getTicketInfoContainer(DepositActivity depositActivity) {
        return depositActivity.ticketInfoContainer;
    }

    public static ArrayList getActiveDeposits(DepositActivity depositActivity) {
        return depositActivity.activeDeposits;
    }

    /**
     * Requests the merchant's deposits with status 0 and shows a banner with how many of them
     * count as active; a failed response or a count of zero hides the banner.
     */
    public final void loadActiveDeposits() {
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "merchant/ldeposit");
        message.setRequest_method("GET");
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        message.setIs_credential(true);
        message.setIs_show_progress(false);
        message.addMessage("status", "0");
        message.addMessage("id", appSession.retrieve("prop:app:merchantid"));
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // The old list is cleared when the request goes out, so activeDeposits is empty
                // while waiting and stays empty after a failure.
                getActiveDeposits(DepositActivity.this).clear();
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper response = new APIMessageWrapper(result);
                if (response.isOK()) {
                    // activeDeposits is replaced by the response list itself before counting.
                    setActiveDeposits(DepositActivity.this, response.getData());
                    int count = 0;
                    for (HashMap<String, Object> dtr : response.getData()) {
                        // A missing status_deposit never equals 0 or 1; a missing url defaults to
                        // a dash, which URLUtil.isValidUrl rejects, and a missing time_expired is
                        // parsed from a dash.
                        boolean statusActive = Var.toString(dtr.get("status_deposit"), "").equals("0");
                        String url = Var.toString(dtr.get("url"), "-");
                        Date deadline = DateTime.parse(Var.toString(dtr.get("time_expired"), "-"), "yyyy-MM-dd HH:mm:ss");
                        // Because the first two clauses below together cover both URL cases, any
                        // in-time entry counts, and a status 1 entry counts only without a valid
                        // URL. So status 0 expiring later counts, status 0 already expired does
                        // not, status 1 with url - counts, and status 1 with a valid http link
                        // does not.
                        boolean inTime = statusActive && DateTime.isInTime(deadline);
                        // counted: active and not expired, or finished without a payment URL
                        if ((inTime && (!URLUtil.isValidUrl(url)))
                                || (inTime && (URLUtil.isValidUrl(url)))
                                || ((Var.toString(dtr.get("status_deposit"), "").equals("1")) && !URLUtil.isValidUrl(url)))
                            count++;
                    }

                    // With three counted entries the label reads Anda Memiliki (3) Deposit Aktif.
                    if (count > 0) {
                        getTicketInfoContainer(DepositActivity.this).setVisibility(View.VISIBLE);
                        getTicketLabel(DepositActivity.this).setText("Anda Memiliki (" + count + ") Deposit Aktif");
                    } else
                        getTicketInfoContainer(DepositActivity.this).setVisibility(View.GONE);
                } else
                    getTicketInfoContainer(DepositActivity.this).setVisibility(View.GONE);
            }
        });
        MessageSender sender = new MessageSender(DepositActivity.this, message);
        sender.execute();
    }

    /**
     * Loads the merchant's voucher list and maps each row into a RedeemVoucherEntity with
     * empty-text defaults; a failed response leaves the shown list as it was.
     */
    public final void loadRedeemVouchers() {
        MessageComposer msg = new MessageComposer(MessageComposer.TO_API, "merchants/voucher/list");
        msg.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
        msg.addMessage("via", "BBVIUITUBP");
        msg.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        msg.setRequest_method("GET");
        msg.setIs_credential(true);
        msg.setIs_encrypted(false);
        msg.setIs_show_progress(false);
        msg.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {

            }

            @Override
            public void afterProcess(BaseMessage result) {
                APIMessageWrapper w = new APIMessageWrapper(result);
                if (w.isOK()) {
                    ArrayList data = Var.toArrayList(w.getData());
                    ArrayList<RedeemVoucherEntity> entityArrayList = new ArrayList<>();
                    // Each element of the converted data list is cast to HashMap before its fields
                    // are read.
                    for (HashMap hashMap : (ArrayList<HashMap>) data) {
                        RedeemVoucherEntity entity = new RedeemVoucherEntity();
                        entity.setVoucherCode(Var.toString(hashMap.get("voucher_code"), ""));
                        entity.setVoucherSubject(Var.toString(hashMap.get("voucher_subject"), ""));
                        entity.setVoucherDesc(Var.toString(hashMap.get("voucher_desc"), ""));
                        entity.setVoucherNominal(Var.toString(hashMap.get("voucher_nominal"), ""));
                        entity.setVoucherExprd(Var.toString(hashMap.get("voucher_expired"), ""));

                        entityArrayList.add(entity);
                    }
                    getRedeemVoucherAdapter(DepositActivity.this).updateList(entityArrayList);
                }
            }

        });
        MessageSender sender = new MessageSender(this, msg);
        sender.execute();
    }

    public static RedeemVoucherAdapter getRedeemVoucherAdapter(DepositActivity depositActivity) {
        return depositActivity.redeemVoucherAdapter;
    }

    /**
     * Runs after the voucher success info is confirmed: clears the input and reloads the voucher
     * list; a false result does nothing.
     */
    public final void onVoucherDialogConfirmed(int code, Boolean result) {
        if (result) {
            voucherInput.setText("");
            loadRedeemVouchers();
        }
    }

    /**
     * Loads deposit products for a bank or outlet code and writes the minimum from the first
     * product onto the label picked by type; only MANUAL and OUTLET update a label, and an empty
     * or failed response leaves the labels as they were.
     */
    public final void loadDepositProducts(String skemaDeposit, String type) {
        MessageComposer message = new MessageComposer(MessageComposer.TO_API, "products/deposit");
        message.setRequest_method("GET");
        message.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        message.setIs_credential(true);
        message.setIs_show_progress(false);
        message.addMessage("codeSource", skemaDeposit);
        message.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
        message.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Cleared at send time, so depositProducts stays empty if the response fails.
                getDepositProducts(DepositActivity.this).clear();
            }

            @Override
            public void backgroundProcess(long current, long total, boolean isUploader) {
                // nothing
            }

            @Override
            public void afterProcess(BaseMessage result) {
                TextView label;
                APIMessageWrapper response = new APIMessageWrapper(result);
                if (response.isOK()) {
                    setDepositProducts(DepositActivity.this, response.getData());
                    if (getDepositProducts(DepositActivity.this).size() > 0) {
                        // Only the first product's min_deposit is used, with 0 as default; a first
                        // row with min_deposit 10000 sets minDeposit to 10000 before Locales.money
                        // formats it for the label.
                        setMinDeposit(DepositActivity.this, Var.toString(((HashMap) getDepositProducts(DepositActivity.this).get(0)).get("min_deposit"), "0"));

                        if (type != null && type.equals("MANUAL")) {
                            label = getManualInfoLabel(DepositActivity.this);
                            label.setText(Compat.Html_fromHtml("Minimal " + Locales.money(getMinDeposit(DepositActivity.this))));
                        }
                        else if (type != null && type.equals("OUTLET")) {
                            label = getOutletInfoLabel(DepositActivity.this);
                            label.setText(Compat.Html_fromHtml("Minimal " + Locales.money(getMinDeposit(DepositActivity.this))));
                        }
                    }
                }
            }
        });

        MessageSender sender = new MessageSender(DepositActivity.this, message);
        sender.execute();
    }

    /**
     * Switches the visible deposit section for the checked radio id and bolds only the chosen
     * radio; both nominal inputs are cleared on every change, and choosing redeem also reloads
     * vouchers. An id outside the four only clears the inputs.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Both typefaces are loaded from assets on each change, from the paths held in font_bold
        // and font_reguler.
        Typeface typefaceBoldRadio = Typeface.createFromAsset(getAssets(), getString(R.string.font_bold));
        Typeface typefaceDefaultRadio = Typeface.createFromAsset(getAssets(), getString(R.string.font_reguler));
        manualNominalInput.setText("");
        outletNominalInput.setText("");

        if (id == R.id.deposit_transfer_va) {
            Affinity.hideSoftKeyboard(DepositActivity.this);
            manualLine.setVisibility(View.GONE);
            // RadioGroup ignores a check on the id already checked, so this does not re-enter the
            // listener when the group itself raised the change; called directly from the shortcut
            // while another option is checked, it triggers this listener once more for the same
            // id.
            radioGroup.check(R.id.deposit_transfer_va);
            vaRecycler.setVisibility(View.VISIBLE);
            manualLine.setVisibility(View.GONE);
            outletLine.setVisibility(View.GONE);
            redeemLine.setVisibility(View.GONE);
            ((RadioButton) findViewById(R.id.deposit_transfer_va)).setTypeface(typefaceBoldRadio, Typeface.BOLD);
            ((RadioButton) findViewById(R.id.deposit_transfer_bank)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_outlet)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_redeem)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
        } else if (id == R.id.deposit_transfer_bank) {
            manualNominalInput.setText("");
            Affinity.hideSoftKeyboard(DepositActivity.this);
            manualLine.setVisibility(View.VISIBLE);
            radioGroup.check(R.id.deposit_transfer_bank);
            vaRecycler.setVisibility(View.GONE);
            manualLine.setVisibility(View.VISIBLE);
            outletLine.setVisibility(View.GONE);
            redeemLine.setVisibility(View.GONE);
            ((RadioButton) findViewById(R.id.deposit_transfer_va)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_transfer_bank)).setTypeface(typefaceBoldRadio, Typeface.BOLD);
            ((RadioButton) findViewById(R.id.deposit_outlet)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_redeem)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
        } else if (id == R.id.deposit_outlet) {
            Affinity.hideSoftKeyboard(DepositActivity.this);
            outletNominalInput.setText("");
            radioGroup.check(R.id.deposit_outlet);
            vaRecycler.setVisibility(View.GONE);
            manualLine.setVisibility(View.GONE);
            outletLine.setVisibility(View.VISIBLE);
            redeemLine.setVisibility(View.GONE);
            ((RadioButton) findViewById(R.id.deposit_transfer_va)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_transfer_bank)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_outlet)).setTypeface(typefaceBoldRadio, Typeface.BOLD);
            ((RadioButton) findViewById(R.id.deposit_redeem)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
        } else if (id == R.id.deposit_redeem) {
            Affinity.hideSoftKeyboard(DepositActivity.this);
            voucherInput.setText("");
            radioGroup.check(R.id.deposit_redeem);
            vaRecycler.setVisibility(View.GONE);
            manualLine.setVisibility(View.GONE);
            outletLine.setVisibility(View.GONE);
            redeemLine.setVisibility(View.VISIBLE);
            ((RadioButton) findViewById(R.id.deposit_transfer_va)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_transfer_bank)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_outlet)).setTypeface(typefaceDefaultRadio, Typeface.NORMAL);
            ((RadioButton) findViewById(R.id.deposit_redeem)).setTypeface(typefaceBoldRadio, Typeface.BOLD);
            // The voucher list is refreshed every time the redeem option is chosen.
            loadRedeemVouchers();
        }
    }

    /**
     * Routes clicks from the views registered in onCreate and the submit buttons; ids not handled
     * here go to BaseActivity.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ticket_info_container) {
            Bundle bundle = new Bundle();
            // status 0 opens the deposit list filtered to active deposits, while the menu item
            // passes -1.
            bundle.putInt("status", 0);
            Affinity.launch(DepositActivity.this, ListDepositActivity.class, bundle);
        }
        else if (id == R.id.btn_deposit_outlet) {
            // Outlet submit needs a tapped outlet; the nominal is stripped to digits, so Rp
            // 150.000 is sent as 150000 and an empty field sends an empty nominal.
            if(selectedOutletBank == null)
                Affinity.info(DepositActivity.this, false, "Mohon pilih metode pembayaran");
            else
            submitDeposit(selectedOutletBank.getDepName(), outletNominalInput.getText().toString().replaceAll("\\D", ""), selectedOutletBank.getResId(), "");
        }
        else if (id == R.id.btn_deposit_manual) {
            // Same null guard and digit stripping for the manual bank path.
            if(selectedManualBank == null)
                Affinity.info(DepositActivity.this, false, getString(R.string.warning_bank_manual_deposit));
            else
            submitDeposit(selectedManualBank.getDepName(), manualNominalInput.getText().toString().replaceAll("\\D", ""), selectedManualBank.getResId(), "");
        }
        else if (id == R.id.iv_clear_manual) {
            manualNominalInput.setText("");
        }
        else if (id == R.id.iv_clear_outlet) {
            outletNominalInput.setText("");
        }
        else if (id == R.id.frame_layout_shortcut_va) {
            // The VA shortcut reuses onCheckedChanged directly, which also checks the VA radio.
            onCheckedChanged(productRadioGroup, R.id.deposit_transfer_va);
        }
        else if (id == R.id.btn_submit) {
            // Voucher check: the trimmed code, merchant id and via value go into the request
            // message; success opens RedeemVoucherFragment tagged voucher_details with
            // voucherRequestCode and the returned data, failure shows the description.
            BaseMessage baseMessage1 = new APIMessageWrapper();
            baseMessage1.setItem("voucher", voucherInput.getText().toString().trim());
            baseMessage1.setItem("id", appSession.retrieve("prop:app:merchantid"));
            baseMessage1.setItem("via", "BBVIUITUBP");
            MessageComposer composer1 = new MessageComposer(MessageComposer.TO_API, "merchants/voucher/check");
            composer1.setRequest_method("GET");
            composer1.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
            composer1.setIs_credential(true);
            composer1.setIs_show_progress(true);
            composer1.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                }

                @Override
                public void backgroundProcess(long current, long total, boolean isUploader) {

                }

                @Override
                public void afterProcess(BaseMessage result) {
                    APIMessageWrapper w = new APIMessageWrapper(result);
                    if (w.isOK()) {
                        // The data item is converted to a String map for the fragment's argument
                        // bundle.
                        HashMap<String, String> vouchFetched = Var.toHashMap(w.getItem("data"));

                        RedeemVoucherFragment fragment = new RedeemVoucherFragment();
                        fragment.setArguments(RedeemVoucherFragment.getBundle(voucherRequestCode, vouchFetched));
                        fragment.show(getSupportFragmentManager(), "voucher_details");
                    } else {
                        Affinity.info(DepositActivity.this, false, w.getMessageDescription());
                    }
                }
            });
            MessageSender sender1 = new MessageSender(DepositActivity.this, composer1);
            sender1.setRequestMessage(baseMessage1);
            sender1.execute();
        }
        else super.onClick(v);
    }

    /**
     * Static bridge that lets the anonymous callback in createVaAccount open the VA sheet on this
     * activity.
     */
    public static void showVaInfoFromActivity(DepositActivity depositActivity, BankRegisterEntity entity) {
        depositActivity.showVaInfoDialog(entity);
    }

    /**
     * Records the chosen bank, loads its products with type MANUAL and enables the manual submit,
     * then compares the current time with that bank's cut-off window from cutOffList to decide
     * whether the warning text is shown.
     */
    @Override
    public void onClickManual(int position, BankRegisterEntity data, View view) {
        selectedManualBank = data;
        Affinity.hideSoftKeyboard(DepositActivity.this);
        loadDepositProducts(data.getDepName(), "MANUAL");
        WidgetHelper.setReadonly(depositManualButton, false);
        depositManualButton.setOnClickListener(this);

        if (cutOffList != null)
            for (int i = 0; i < cutOffList.size(); i++) {
                // Each matching cut-off entry needs bank, cut_off_start, cut_off_end and warning
                // keys, or toString throws on the missing one; times are read as hour at positions
                // 0 to 1 and minute at 3 to 4, so 21:30 gives hour 21 and minute 30.
                if (((HashMap) cutOffList.get(i)).get("bank").toString().equals(data.getDepName())) {
                    String start = ((HashMap) cutOffList.get(i)).get("cut_off_start").toString();
                    String end = ((HashMap) cutOffList.get(i)).get("cut_off_end").toString();
                    String warn = ((HashMap) cutOffList.get(i)).get("warning").toString();

                    TextView warningText = (TextView) findViewById(R.id.textViewWarningTopUp);
                    warningText.setText(warn);
                    // The warning starts hidden for each matching entry and is shown only by one
                    // of the checks below.
                    warningText.setVisibility(View.GONE);

                    // Current hour and minute come from a java.sql.Time of now, read in the
                    // default time zone.
                    int jam = new Time(System.currentTimeMillis()).getHours();
                    int menit = new Time(System.currentTimeMillis()).getMinutes();
                    int startHour = Integer.parseInt(start.substring(0, 2));
                    int startMenit = Integer.parseInt(start.substring(3, 5));
                    int endHour = Integer.parseInt(end.substring(0, 2));
                    int endMenit = Integer.parseInt(end.substring(3, 5));
                    // With start 21:30 and end 05:00: at 22:10 hour 22 passes and 1330 minutes is
                    // past 1290, so the warning shows; at 21:10 hour 21 passes but 1270 is short
                    // of 1290, so it stays hidden; at 03:00 the second check sees 180 within 300
                    // and shows it; at 20:45 the third check matches hour 20 with minute 45 and
                    // shows it.
                    if (jam >= startHour && jam <= 24 ){
                        if (jam * 60 + menit >= startHour * 60 + startMenit)
                            warningText.setVisibility(View.VISIBLE);
                    }else if (jam <= endHour && jam >= 0) {
                        if (jam * 60 + menit <= endHour * 60 + endMenit)
                            warningText.setVisibility(View.VISIBLE);
                    }else if (jam >= 1){
                        if (jam == startHour - 1 && menit >= 30)
                            warningText.setVisibility(View.VISIBLE);
                    }
                }
            }
    }

    /**
     * Outlet tap: a name containing either minimart keyword or the third keyword hides the nominal
     * line and opens an instruction sheet; any other outlet shows the nominal line, loads its
     * products with type OUTLET and enables submit, after a PIN prompt when neither token nor PIN
     * is stored.
     */
    @Override
    public void onClickOutlet(int position, BankRegisterEntity data, View view) {
        if (data.getBankName().toLowerCase().contains("alfamart") || data.getBankName().toLowerCase().contains("alfamidi")) {
            Affinity.hideSoftKeyboard(DepositActivity.this);
            outletNominalLine.setVisibility(View.GONE);
            selectedOutletBank = data;
            showMinimartTopupDialog(data.getBankName());
        } else if (data.getBankName().toLowerCase().contains("fastpay")) {
            Affinity.hideSoftKeyboard(DepositActivity.this);
            outletNominalLine.setVisibility(View.GONE);
            selectedOutletBank = data;
            showFastpayInfoDialog(data.getBankName());
        } else {
            outletNominalLine.setVisibility(View.VISIBLE);
            selectedOutletBank = data;
            loadDepositProducts(data.getDepName(), "OUTLET");

            // The PIN callback wires the submit button without looking at code or result.
            if (appSession.retrieve("prop:app:token").isEmpty() && appSession.retrieve("prop:app:merchantpin").isEmpty())
                Affinity.promptPIN(DepositActivity.this, (code1, result) -> {
                    depositOutletButton.setOnClickListener(this);
                }, "");
            else {
                depositOutletButton.setOnClickListener(this);
            }
        }
    }

    /**
     * A VA entity with no number yet creates the account first, which then opens the sheet;
     * otherwise the sheet opens at once. The bank param is sent with its hyphens removed.
     */
    @Override
    public void onClickVA(int position, BankRegisterEntity data, View view) {
        if (data.isVa() && data.getVaNumber().equals(""))
            createVaAccount(data, data.getBankCodeToParam().replace("-", ""), position);
        else
            showVaInfoDialog(data);
    }

    @Override
    public void onDialogClosing(BaseDialogFragment baseDialogFragment, Object response) {
        return;
    }

    /**
     * Any return from the location settings screen launches the map whatever the result code;
     * other request codes go to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == locationSettingsRequestCode)
            Affinity.launch(DepositActivity.this, FastpayMapActivity.class);
        else
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getClassSimpleName() {
        return "deposit";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_deposit_3;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:keuangan:deposit";
    }

    /**
     * Handles only permissionRequestCode. Both location permissions must come back granted; then
     * the map opens if GPS is on, or a confirm dialog leads to the location settings.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[]
            permissions, @NonNull int[] grantResults) {
        if (requestCode != permissionRequestCode) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }

        // Results are keyed by permission name so their order does not matter; a permission absent
        // from the arrays, as when the request is interrupted and both arrays are empty, counts as
        // denied through the default given to Var.toInt.
        HashMap<String, Integer> response = new HashMap<>();
        for (int i = 0; i < permissions.length; i++)
            response.put(permissions[i], grantResults[i]);

        if (Var.toInt(response.get(android.Manifest.permission.ACCESS_FINE_LOCATION), PackageManager.PERMISSION_DENIED) != PackageManager.PERMISSION_GRANTED ||
                Var.toInt(response.get(android.Manifest.permission.ACCESS_COARSE_LOCATION), PackageManager.PERMISSION_DENIED) != PackageManager.PERMISSION_GRANTED) {
            Affinity.info(DepositActivity.this, false, getString(R.string.transaction_location_permission_denied));
        } else {

            if (isGpsEnabled())
                Affinity.launch(DepositActivity.this, FastpayMapActivity.class);
            else
                Affinity.confirm(DepositActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_location_not_enable), (code, result) -> {
                    onLocationSettingsConfirmedAfterPermission(code, result);
                });
        }
    }

    /**
     * True only when the GPS provider is enabled; network location alone does not count.
     */
    public final boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

    }

    public static TextView getManualInfoLabel(DepositActivity depositActivity) {
        return depositActivity.manualInfoLabel;
    }

    public static TextView getOutletInfoLabel(DepositActivity depositActivity) {
        return depositActivity.outletInfoLabel;
    }

    /**
     * Static setters and getters through which the anonymous request callbacks replace these
     * fields.
     */
    public static void setActiveDeposits(DepositActivity depositActivity, ArrayList arrayList) {
        depositActivity.activeDeposits = arrayList;
    }

    public static String getMinDeposit(DepositActivity depositActivity) {
        return depositActivity.minDeposit;
    }

    public static void setMinDeposit(DepositActivity depositActivity, String minDeposit) {
        depositActivity.minDeposit = minDeposit;
    }

    public static ArrayList getDepositProducts(DepositActivity depositActivity) {
        return depositActivity.depositProducts;
    }

    public static void setDepositProducts(DepositActivity depositActivity, ArrayList arrayList) {
        depositActivity.depositProducts = arrayList;
    }

    @Override
    public void onDialogClosed(BaseDialogFragment baseDialogFragment) {
        // nothing
    }

    /**
     * Tapping copy on a voucher fills the input and runs the same submit click as the button; an
     * empty code does nothing.
     */
    @Override
    public void onCopyVoucher(int position, RedeemVoucherEntity entity) {
        if(!entity.getVoucherCode().isEmpty()){
            voucherInput.setText(entity.getVoucherCode());
            findViewById(R.id.btn_submit).performClick();
        }
    }

    /**
     * 58913 equals voucherRequestCode. Only a dismissal whose args carry is_success true shows the
     * info dialog, with desc or a default text, and confirming it clears the input and reloads
     * vouchers.
     */
    @Override
    public void onDialogDismiss(int code, Bundle args) {
        if (code == 58913) {
            if (args.getBoolean("is_success")) {
                Affinity.info(DepositActivity.this, 1, getString(R.string.title_info), Var.toString(args.getString("desc"), "Voucher berhasil digunakan!"), (code2, result) -> {
                    onVoucherDialogConfirmed(code2, result);
                });
            }
        }
    }

    /**
     * Bridge exposed to the VA guide page under the name android; holds the activity and session
     * passed from showVaInfoDialog.
     */
    public static class JavaScriptInterface {
        public Activity activity;
        public AppSession session;

        public JavaScriptInterface(Activity c, AppSession d) {
            activity = c;
            session = d;
        }

        /**
         * Callable from page script: stores the first-access flag only when it is still empty,
         * then hands DepositActivity to Affinity.purge. Methods marked with JavascriptInterface
         * are called on a WebView background thread, not the main thread.
         */
        @JavascriptInterface
        public void gotoReferralPage() {
            if(session.retrieve("is_first_access_landing_downline").isEmpty())
            session.store("is_first_access_landing_downline", "accessed");
            Affinity.purge(activity, DepositActivity.class);
        }
    }

    /**
     * Registers with EventBus only when not yet registered, since EventBus rejects a second
     * registration of the same subscriber; onResume uses the same check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * Unregistering on pause means balance events arrive only while the screen is resumed;
     * onResume registers again.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // The active-deposit banner reloads each time the screen comes back to the front.
        loadActiveDeposits();
    }

    /**
     * Event type 1 carries a balance: it is stored as text with 0 as default and the
     * active-deposit banner reloads. Delivery is on the main thread, so views may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        if (event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
            loadActiveDeposits();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.deposit, menu);
        // The first menu item's icon is tinted with colorPrimary.
        menu.getItem(0).getIcon().setColorFilter(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), PorterDuff.Mode.SRC_IN);
        return true;
    }

    /**
     * The list menu item opens all deposits with status -1; other items go to the base class.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.menu_item_list_deposit) {
            Bundle bundle = new Bundle();
            bundle.putInt("status", -1);
            Affinity.launch(DepositActivity.this, ListDepositActivity.class, bundle);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Finds and wires all views, seeds the VA list from cached session data, builds the manual and
     * outlet tile lists, selects the VA option, starts the active-deposit request, copies the
     * cut-off set from config and, for one variant, may fetch the regional VA.
     */
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ticketInfoContainer = findViewById(R.id.ticket_info_container);
        ticketInfoContainer.setOnClickListener(this);

        ticketLabel = findViewById(R.id.label_ticket);

        /** Manual */
        manualLine = findViewById(R.id.line_info_trf_manual);
        // manualLine is shown here and hidden again once its adapter is attached, which leaves the
        // VA section as the only one visible at start.
        manualLine.setVisibility(View.VISIBLE);

        /** Outlet */
        outletLine = findViewById(R.id.line_info_trf_outlet);

        /** Redeem Voucher */
        redeemLine = findViewById(R.id.line_info_redeem);


        manualNominalInput = findViewById(R.id.nominal_manual);
        manualInfoLabel = findViewById(R.id.deposit_info_label_manual);

        depositManualButton = findViewById(R.id.btn_deposit_manual);
        // The manual submit stays read-only until a bank tile is tapped in onClickManual.
        WidgetHelper.setReadonly(depositManualButton, true);
        depositManualButton.setOnClickListener(this);

        outletNominalInput = findViewById(R.id.nominal_outlet);
        outletInfoLabel = findViewById(R.id.deposit_info_label_outlet);
        depositOutletButton = findViewById(R.id.btn_deposit_outlet);
        depositOutletButton.setOnClickListener(this);

        outletNominalLine = findViewById(R.id.line_info_nominal_outlet);

        voucherInput = (EditText) findViewById(R.id.input_voucher);
        findViewById(R.id.btn_submit).setOnClickListener(this);

        findViewById(R.id.iv_clear_manual).setOnClickListener(this);
        findViewById(R.id.iv_clear_outlet).setOnClickListener(this);

        vaAdapter = new DepositTransferVaAdapter(this);
        vaRecycler = findViewById(R.id.rv_transfer_va);
        vaRecycler.setLayoutManager(new LinearLayoutManager(this));
        vaRecycler.setNestedScrollingEnabled(false);

        redeemVoucherAdapter = new RedeemVoucherAdapter(this);
        redeemVoucherAdapter.setCallback(this);
        RecyclerView voucherRedeemRV = findViewById(R.id.list_redeem_voucher_rv);
        voucherRedeemRV.setLayoutManager(new LinearLayoutManager(this));
        voucherRedeemRV.setNestedScrollingEnabled(false);
        voucherRedeemRV.setAdapter(redeemVoucherAdapter);

        topupAlfaAdapter = new TopupGeraiAlfaAdapter(this);

        // Cached VA data from dataSession, read as a JSON list of maps; each map becomes a VA
        // entity with number, web URL and fees, missing fields defaulting to empty text or 0.
        ArrayList<Object> v = Mapper.jsonToList(dataSession.retrieve("prop:temp:bank:va"));
        vaList = new ArrayList();
        for (Object bankVaAll : v) {
            HashMap bank = Var.toHashMap(bankVaAll);
            String va_number = Var.toString(bank.get("va_number"), "");
            String bankName = Var.toString(bank.get("bank"), "");

            BankRegisterEntity entity = new BankRegisterEntity(
                    Var.toString(bank.get("url_img"), ""),
                    Var.toString(bank.get("va_username"), ""),
                    Var.toString(bank.get("va_title"), ""),
                    bankName);
            entity.setVaNumber(va_number);
            entity.setWebUrl(Var.toString(bank.get("url"), ""));
            entity.setVa(true);
            entity.setAdminFee(Var.toString(bank.get("admin"), "0"));
            entity.setBankVATitle(Var.toString(bank.get("bank_va_title"), "0"));
            vaList.add(entity);
        }

        vaAdapter.updateList(vaList);
        vaAdapter.setCallback(this);
        vaRecycler.setAdapter(vaAdapter);

        productRadioGroup = findViewById(R.id.rg_deposit_product_code);
        productRadioGroup.setOnCheckedChangeListener(this);
        // Checking VA fires onCheckedChanged, which reads the inputs and sections found above, so
        // this must follow their lookup.
        productRadioGroup.check(R.id.deposit_transfer_va);
        vaRecycler.setVisibility(View.VISIBLE);

        /** populate Manual deposit adapter */
        DepositTransferManualAdapter depositTransferManualAdapter = new DepositTransferManualAdapter(this);
        RecyclerView manualRecycler = findViewById(R.id.rv_transfer_bank);
        manualRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        manualRecycler.setNestedScrollingEnabled(false);
        ArrayList depositManualItem = new ArrayList();

        // The manual tile list is fixed at four bank entries.
        depositManualItem.add(new BankRegisterEntity(R.drawable.bb_bri_3, "BRI", "Bank BRI"));
        depositManualItem.add(new BankRegisterEntity(R.drawable.bb_mandiri_2, "MANDIRI", "Bank Mandiri"));
        depositManualItem.add(new BankRegisterEntity(R.drawable.bb_bca_2, "BCA", "Bank BCA"));
        depositManualItem.add(new BankRegisterEntity(R.drawable.bb_bni_2, "BNI", "Bank BNI"));

        final ArrayList finalDepositManualItem = depositManualItem;
        // The manual tiles reach the adapter one second after creation through a Handler on the
        // main thread.
        new Handler().postDelayed(() -> {
            refreshManualAdapter(depositTransferManualAdapter, finalDepositManualItem);
        }, 1000);
        depositTransferManualAdapter.setCallback(this);
        manualRecycler.setAdapter(depositTransferManualAdapter);
        manualLine.setVisibility(View.GONE);

        /** Outlet deposit */
        DepositTransferOutletAdapter depositTransferOutletAdapter = new DepositTransferOutletAdapter(this);
        RecyclerView outletRecycler = findViewById(R.id.rv_transfer_outlet);
        outletRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        outletRecycler.setNestedScrollingEnabled(false);
        ArrayList depositOutletItem = new ArrayList();

        // The outlet entries depend on a remote config flag: populateOutletBanks adds to
        // depositOutletItem inside this callback, and the one-second refresh below passes the
        // adapter whatever entries the callback has added by then.
        ApiConfig.fetchConfig(DepositActivity.this, R.xml.deposit_options_conf, "bb_enable_dep_lkd", (code, result) -> {
            populateOutletBanks(depositOutletItem, code, result);
        });
        final ArrayList finalDepositOutletItem = depositOutletItem;
        new Handler().postDelayed(() -> {
            refreshOutletAdapter(depositTransferOutletAdapter, finalDepositOutletItem);
        }, 1000);
        depositTransferOutletAdapter.setCallback(this);
        outletRecycler.setAdapter(depositTransferOutletAdapter);

        // First active-deposit load; onResume, which follows onCreate, triggers another.
        loadActiveDeposits();

        voucherRedeemRV = findViewById(R.id.list_redeem_voucher_rv);
        vaRecycler.setLayoutManager(new LinearLayoutManager(this));
        vaRecycler.setNestedScrollingEnabled(false);

        findViewById(R.id.frame_layout_shortcut_va).setOnClickListener(this);

        // The config set is copied into a list so onClickManual can walk it by index.
        ArrayList cutOff = new ArrayList<>(configSession.retrieveSet("prop:conf:cut:off:bank"));
        cutOffList = new ArrayList<>();
        cutOffList.addAll(cutOff);

        // For this variant, the regional VA is fetched only when no cached entry already has the
        // bank param checked below, so the row is not added twice.
        if(Variant.isPayKltmtra()) {
            boolean isKaltimtara = false;
            for (int i = 0; i < vaList.size(); i++) {
                String paramName = Var.toString(((BankRegisterEntity) vaList.get(i)).getBankCodeToParam(), "");
                if (paramName.equals("kaltimtara")) {
                    isKaltimtara = true;
                    break;
                }
            }
            if (isKaltimtara == false) {
                loadKaltimtaraVa();
            }
        }
    }


}
