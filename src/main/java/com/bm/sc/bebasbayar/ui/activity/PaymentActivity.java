/*
 * Shows a bill for confirmation before paying, or the receipt after paying. It picks between the
 * two from the is-payment flag that loadFromBundle reads out of the saved state or, on a fresh
 * start, the launching intent's extras, which the static bundle builders at the end produce.
 * onCreate copies the loaded fields into the views once. onResume, the EventBus balance event and
 * the voucher flows then rewrite shared fields such as balance, voucherNominal and discount, and
 * rerun the same balance-against-amount-due check to swap the pay and top-up panels. In inquiry
 * mode the pay button ends the activity with RESULT_OK and an intent carrying the PIN, the chosen
 * voucher and the save-customer-id flag, while back ends it with RESULT_CANCELED. In payment mode
 * the receipt view can be saved or shared as an image, with request codes 444 and 445 tying a
 * later permission grant back to the chosen action.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TransactionInvoiceEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.VoucherHelper;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.list.OptionVoucherListActivity;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.android.ViewTagger;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentActivity extends BaseActivity {
    /**
     * Intent-extra and saved-state keys read by loadFromBundle and written by onSaveInstanceState
     * and the static bundle builders; a sender must use these exact strings, since an unknown key
     * just leaves the field at its default.
     */
    public final static String KEY_IS_PAYMENT = "key:is_payment";
    public final static String KEY_TITLE = "key:title";
    public final static String KEY_STRUK = "key:struk";
    public final static String KEY_STRUK_MAP = "key:struk:map";
    public final static String KEY_NOMINAL = "key:nominal";
    public final static String KEY_NOMINAL_TOTAL = "key:nominal:total";
    public final static String KEY_TOKEN = "key:token";
    public final static String KEY_DISCOUNT = "key:discount";
    public final static String KEY_REFF_ID = "key:reff:id";
    public final static String KEY_PRODUCT_NAME = "key:product:name";
    public final static String KEY_FULL_PRODUCT_NAME = "key:product:name:full";
    public final static String KEY_PRODUCT_CODE = "key:product:id";
    public final static String KEY_SERIAL_NUMBER = "key:serial:number";
    public final static String KEY_BALANCE = "key:balance";
    public final static String KEY_ADMIN = "key:admin";
    public final static String KEY_SUBTOTAL = "key:subtotal";
    public final static String KEY_CASHBACK = "key:cashback";
    public final static String KEY_TRANSACTION_LABEL = "key:transaction:label";
    public final static String KEY_SHOW_TRANSACTION_LABEL = "key:show:transaction:label";
    public final static String KEY_DATE = "key:date";
    public final static String KEY_CUSTOMER_ID = "key:customer:id";
    public final static String KEY_STATUS = "key:status";
    public final static String KEY_IS_PULSA = "key:is:pulsa";
    public final static String KEY_KODE_VOUCHER = "key:kode:voucher";
    public final static String KEY_IS_SCTI = "key:is:scti";
    public final static String KEY_BANK_NAME = "key:bank:name";
    public final static String KEY_BANK_ACC_NAME = "key:bank:acc:name";
    public final static String KEY_BANK_ACC_NUMBER = "key:bank:acc:number";
    public final static String KEY_NOMINAL_VOUCHER = "key:voucher:nominal";
    public final static String KEY_VOUCHER_GROUP = "key:voucher:group";
    public final static String KEY_OUTLET_TUJUAN = "key:outlet:tujuan";
    public final static String KEY_ID_TUJUAN = "key:id:tujuan";

    public final static String KEY_VOUCHER_QTY = "key:voucher:qty";

    /**
     * Selects the layout mode: false shows the inquiry panel with balance, voucher entry and pay
     * button, true shows the receipt with print, share and download actions. It is set only
     * through loadFromBundle.
     */
    public boolean isPayment = false;

    public EditText pinInput;
    public View pinInfoLine;
    public View invoiceDetailView;
    /**
     * Set to true in onCreate and cleared once a picked voucher has been applied in
     * onActivityResult.
     */
    public boolean pendingRefresh;
    /**
     * Assigned only in the inquiry branch of onCreate, so onResume and onMessageEvent use its null
     * check to skip balance refreshes on a receipt.
     */
    public TextView balanceText;
    /**
     * Bill amount shown as the transaction nominal; the part the balance must cover is this minus
     * voucherNominal and discount.
     */
    public double nominal = 0.0;
    public double discount;
    /**
     * Value of the last strukMap entry keyed Promo in any letter case; when non-empty,
     * onActivityResult writes the discount and total rows one position further from the end of
     * invoiceEntries.
     */
    public String promoValue;
    public double voucherNominal;

    /**
     * Flattened rows from strukMap, one per map entry, bound to invoiceAdapter; stays null when
     * the receipt falls back to plain text, and onActivityResult then skips its row edits.
     */
    public ArrayList<TransactionInvoiceEntity> invoiceEntries;
    public FlexibleAdapter invoiceAdapter;
    /**
     * Payment total from the extras; when above zero, the voucher-check callback uses the
     * total-based branch of its shortfall computation.
     */
    public double totalNominal;

    /**
     * Voucher applied to this payment; onClick puts it into the result intent only when it is
     * non-null and non-empty.
     */
    public String voucherCode;

    public String customerId = "";
    public String date = "";
    /**
     * Only its emptiness matters: an empty string labels the customer id as a phone number, while
     * any other value, including the "0" default from loadFromBundle, labels it as a user id.
     */
    public String isPulsa;

    public String struk = "";
    public String reffId = "";
    public String title = "";
    public String status = "";

    /**
     * Wallet balance used for every sufficiency check; it starts from the extras and is replaced
     * from the session by onResume and the balance event in inquiry mode.
     */
    public double balance;
    /**
     * One map per receipt section; when it holds at least one map the receipt is rendered as a
     * list instead of the plain struk text.
     */
    public ArrayList<HashMap<String,String>> strukMap = null;
    public String productId = null;

    public String productName;
    public String fullProductName;
    public String transactionLabel;
    /**
     * When false, onCreate hides both the nominal label and its value.
     */
    public boolean showTransactionLabel = true;
    public double adminFee;

    public String voucherQty;
    public String voucherGroup;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_payment3;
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
     * Reports RESULT_CANCELED so the caller can tell a backed-out confirmation from a confirmed
     * payment, which returns RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    /**
     * Routes every click wired in onCreate and onActivityResult by view id; ids not matched here
     * go to the base class.
     */
    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_payment) {

            // The result intent is built before the PIN check, so the save-customer-id flag and
            // any voucher travel in both the PIN and the no-PIN paths.
            Intent result = new Intent();
            boolean isIdPelSaved = ((CheckBox)findViewById(R.id.cb_save_id_pel)).isChecked();
            result.putExtra("is_idpel_saved", isIdPelSaved);

            // A voucher cancelled through voucher_info_container leaves voucherCode as an empty
            // string, so it is left out of the result just like a missing one.
            if(voucherCode != null && !voucherCode.isEmpty()){
                result.putExtra("kode_voucher", voucherCode);
                result.putExtra("nominal_voucher", voucherNominal);
            }

            String pin = this.pinInput.getText().toString();
            // When the session requires a PIN, an empty entry shows an error and keeps the
            // activity open; otherwise the typed PIN is returned for the caller to use. Without
            // the PIN requirement the result carries no PIN at all.
            if (appSession.isEnablePinPaymentTransaction()) {
                if (!pin.isEmpty() && !pin.equals("")) {
                    result.putExtra("pin", pin);
                    this.setResult(Activity.RESULT_OK, result);
                    this.finish();

                } else {
                    Affinity.info(this, false, getString(R.string.error_pin_mismatch));
                }
            } else {
                this.setResult(Activity.RESULT_OK, result);
                this.finish();
            }

        } else if (v.getId() == R.id.btn_download_struk) {
            // Nothing happens until the receipt view has a non-zero laid-out size, since the image
            // is taken from that view. From API 33 the media-images permission is checked; below
            // it either external-storage permission is enough.
            if (invoiceDetailView.getWidth() > 0 && invoiceDetailView.getHeight() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                        // Asks first in an app dialog; only on agreement is the system request
                        // made, with code 444, which onRequestPermissionsResult maps back to
                        // saving a screenshot.
                        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, allow) -> {
                            if (allow) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
                            } else {
                                Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                            }
                        });
                    } else {
                        // Already permitted, so the capture is posted 500 ms later on the current
                        // thread's handler and is tied to reffId.
                        new Handler().postDelayed(() ->  Imagery.screenShot(invoiceDetailView, reffId), 500);
                    }

                } else {
                    if (Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                        new Handler().postDelayed(() ->  Imagery.screenShot(invoiceDetailView, reffId), 500);

                    } else {
                        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, allow) -> {
                            if (allow) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
                            } else {
                                Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                            }
                        });
                    }
                }
            }
        } else if (v.getId() == R.id.btn_share) {
            // Same permission flow as the download branch, but with request code 445 so a later
            // grant leads to sharing instead of saving.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (invoiceDetailView.getWidth() > 0 && invoiceDetailView.getHeight() > 0) {
                    if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, allow) -> {
                            if (allow) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
                            } else {
                                Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                            }
                        });
                    } else {
                        new Handler().postDelayed(() ->  Imagery.shareImageCache(invoiceDetailView, reffId), 500);
                    }
                }

            } else {
                if (invoiceDetailView.getWidth() > 0 && invoiceDetailView.getHeight() > 0) {
                    if (Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                            || Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        new Handler().postDelayed(() ->  Imagery.shareImageCache(invoiceDetailView, reffId), 500);

                    } else {
                        Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (code, allow) -> {
                            if (allow) {
                                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 445);
                            } else {
                                Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                            }
                        });
                    }
                }
            }
        } else if (v.getId() == R.id.btn_topup || v.getId() == R.id.topup_btn) {
            // Leaves for the deposit screen without setting a result, so the caller receives the
            // default RESULT_CANCELED.
            Affinity.launch(this, DepositActivity.class);
            finish();
        }else if (v.getId() == R.id.voucher_container || v.getId() == R.id.change_voucher_button_container){
            // Opens the voucher picker with the product id, voucher group and bill amount. The
            // picked voucher is handled in onActivityResult, which keys on a result code equal to
            // the 12991 placed here under requestCode.
            Bundle out = new Bundle();
            out.putString("idProduk", this.productId);
            out.putString("group", this.voucherGroup);
            out.putDouble("harga", nominal);
            out.putInt("requestCode", 12991);
            Affinity.listen(this, OptionVoucherListActivity.class, 0, out);
        } else if (v.getId() == R.id.voucher_info_container) {
            TextView ubpVoucher = findViewById(R.id.btn_ubp_voucher);
            TextView voucher_input = findViewById(R.id.voucher_input);
            View voucher_form = findViewById(R.id.voucher_form);
            View voucher_form_divider = findViewById(R.id.voucher_form_divider);
            View voucher_info_container = findViewById(R.id.voucher_info_container);
            // The button text doubles as state. While it reads the use-voucher label, a tap only
            // opens or collapses the code form. After a successful check it reads the cancel label
            // set in onVoucherSucces, and a tap then drops the voucher.
            if (ubpVoucher.getText().toString().equals(getString(R.string.btn_use_voucher1))){
                if(!voucher_form.isShown()) {
                    ubpVoucher.setTextColor(ContextCompat.getColor(this, R.color.White));
                    voucher_info_container.setBackgroundResource(R.drawable.panel_primary_rounded);
                    voucher_form.setVisibility(View.VISIBLE);
                    voucher_form_divider.setVisibility(View.VISIBLE);
                } else {
                    ubpVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                    voucher_info_container.setBackgroundResource(R.drawable.panel_cyan_rounded);
                    voucher_form.setVisibility(View.GONE);
                    voucher_form_divider.setVisibility(View.GONE);
                }

            } else {
                // Cancelling resets the label, collapses the form and zeroes voucherCode and
                // voucherNominal, so neither the pay result nor later balance checks count the
                // voucher.
                ubpVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                voucher_info_container.setBackgroundResource(R.drawable.panel_cyan_rounded);
                ubpVoucher.setText(getString(R.string.btn_use_voucher1));
                voucher_form.setVisibility(View.GONE);
                voucher_form_divider.setVisibility(View.GONE);
                //clear text
                voucher_input.setText("");
                this.voucherCode = "";
                this.voucherNominal = 0;
            }
            findViewById(R.id.main_container).invalidate();
        } else if (v.getId() == R.id.voucher_check) {
            final TextView ubpVoucher = findViewById(R.id.btn_ubp_voucher);
            final View voucher_form = findViewById(R.id.voucher_form);
            final View voucher_form_divider = findViewById(R.id.voucher_form_divider);
            final View voucher_info_container = findViewById(R.id.voucher_info_container);
            final String strVou = ((EditText) findViewById(R.id.voucher_input)).getText().toString();
            if ( !strVou.isEmpty()) {
                // The typed code is checked through VoucherHelper; the bill amount is truncated to
                // int for that call, so 15000.75 is sent as 15000. An empty field never reaches
                // the helper and shows a prompt instead.
                VoucherHelper.checkVoucher(this, strVou, productId, (int)nominal, new VoucherHelper.VoucherCallback() {
                                            @Override
                                            public void onVoucherSucces(BaseMessage message) {
                                                // Switching to the cancel label here turns the next
                                                // tap on voucher_info_container into a voucher
                                                // cancel.
                                                ubpVoucher.setText(getString(R.string.btn_cancel_voucher));
                                                voucher_form.setVisibility(View.GONE);
                                                voucher_form_divider.setVisibility(View.GONE);
                                                voucher_info_container.setBackgroundColor(ContextCompat.getColor(PaymentActivity.this, R.color.colorButtonDefault));

                                                // The response's data map supplies the amounts:
                                                // nominal_voucher becomes the stored voucherNominal
                                                // and nominal is the amount before the voucher, each
                                                // falling back to 0 through the Var default.
                                                HashMap data = (HashMap) message.getItem("data");
                                                HashMap voucher = (HashMap) data.get("detail_voucher");
                                                voucherNominal = Var.toDouble(data.get("nominal_voucher"), 0d);
                                                double nominalVoucher = Var.toDouble(data.get("nominal"), 0d);
                                                double finalNominal = Var.toDouble(data.get("nominal_final"), 0d);

                                                // The code itself comes from the nested
                                                // detail_voucher map, with an empty string as
                                                // fallback.
                                                voucherCode = Var.toString(voucher.get("kode_voucher"), "");
                                            double b;

                                // amount still to be paid after the voucher, compared against the balance below
                                if (getTotalNominal() > 0.0) {
                                    // With a payment total, the shortfall is nominal minus
                                    // voucher, or zero once the voucher reaches the whole total.
                                    // Example: total 60000, nominal 50000 and voucher 10000 give
                                    // 40000.
                                    if (getTotalNominal() > getVoucherNominal()) {
                                        b = getVoucherNominal();
                                        b = nominalVoucher - b;
                                    } else {
                                        b = 0d;
                                    }
                                } else {
                                    // Without a total, the discount is subtracted as well.
                                    // Example: nominal 50000, voucher 5000 and discount 2000 give
                                    // 43000, while a voucher of 50000 or more gives 0.
                                    if (nominalVoucher > getVoucherNominal()) {
                                        b = nominalVoucher - getVoucherNominal();
                                        b = b - getDiscount();
                                    } else {
                                        b = 0d;
                                    }
                                }
                                // A balance of at least the shortfall shows the pay panel; a zero
                                // balance, reached here only when the shortfall is above zero,
                                // shows the insufficient-balance notice; any other short balance
                                // shows the top-up panel. With a shortfall of 43000, balances of
                                // 43000, 0 and 20000 pick these three branches in that order.
                                if (getBalance() >= b) {
                                    findViewById(R.id.transaction_topup).setVisibility(View.GONE);
                                    findViewById(R.id.transaction_after_inquiry).setVisibility(View.VISIBLE);
                                    findViewById(R.id.balance_insufficient_container).setVisibility(View.GONE);
                                    findViewById(R.id.balance_container).setVisibility(View.VISIBLE);

                                } else if (getBalance() == 0) {
                                    findViewById(R.id.transaction_topup).setVisibility(View.GONE);
                                    findViewById(R.id.balance_insufficient_container).setVisibility(View.VISIBLE);
                                    findViewById(R.id.balance_container).setVisibility(View.GONE);
                                } else {
                                    findViewById(R.id.transaction_topup).setVisibility(View.VISIBLE);
                                    findViewById(R.id.balance_insufficient_container).setVisibility(View.GONE);
                                    findViewById(R.id.balance_container).setVisibility(View.VISIBLE);
                                }
                                            }

                                            @Override
                                            public void onVoucherFailed() {

                                            }

                                            @Override
                                            public void onVoucherCancel() {

                                            }} ,false);
            } else {
                Affinity.info(this, false, "Mohon tuliskan kode voucher dulu");
            }
        } else if (v.getId() == R.id.btn_toggle_password) {
            // The tag on pinInput records whether the PIN is currently shown; with no tag yet it
            // reads as false, so the first tap reveals the PIN.
            boolean showPin = Var.toBoolean(ViewTagger.getTag(this.pinInput, R.id.is_password_visible), false);
            if (showPin) {
                // Hiding restores the numeric-password input type and the dot transformation.
                this.pinInput.setInputType(InputType.TYPE_NUMBER_VARIATION_PASSWORD |
                        InputType.TYPE_CLASS_NUMBER);
                this.pinInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ((ImageView) v).setImageResource(R.drawable.ic_bb_btn_toggle_pin);
            } else {
                // Revealing switches to a plain numeric input type.
                this.pinInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                ((ImageView) v).setImageResource(R.drawable.ic_jay_eye_slash_icon);
            }
            // Flipping the tag after the change keeps it in step with what is on screen for the
            // next tap.
            ViewTagger.setTag(this.pinInput, R.id.is_password_visible, !showPin);
        }  else if (v.getId() == R.id.btn_forgot_pin) {
            // The stored handphone number has its 62 country prefix replaced by a leading 0 before
            // it is handed to the OTP screen, so 62812 becomes 0812.
            String phoneNo = appSession.retrieve("prop:app:handphone");
            if (phoneNo.startsWith("62")){
                phoneNo = "0" + phoneNo.substring(2);
            }

            // is_wa ends up 1 only when the stored login channel equals WhatsApp ignoring case; an
            // empty or any other value gives 0.
            String loginVia = Var.toString(appSession.retrieve("prop:app:login:via"),"");
            boolean isWa = false;
            if (loginVia.isEmpty()){
                isWa = false;
            } else {
                if (loginVia.equalsIgnoreCase("WhatsApp")){
                    isWa = true;
                } else {
                    isWa = false;
                }
            }
            // State 0, the phone and the channel flag are passed to AuthOtpActivity when the user
            // confirms the dialog.
            final Bundle bundle = new Bundle();
            bundle.putInt("state", 0);
            bundle.putString("phone", phoneNo);
            bundle.putInt("is_wa", isWa ? 1:0);

            //noinspection ConstantConditions
            DialogPlus dialog = DialogPlus.newDialog(this)
                    .setContentHolder(new ViewHolder(View.inflate(this, R.layout.dialog_confirm_change_pin, null)))
                    .setCancelable(true)
                    .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setGravity(Gravity.BOTTOM)
                    .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                    .create();

            final DialogPlus compiledDialog = dialog;

            // The dialog appears 1000 ms later, but its buttons are wired right below on the
            // holder view, so they work as soon as it is visible.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    compiledDialog.show();
                }
            }, 1000);

            View dialogView = dialog.getHolderView();

            dialogView.findViewById(R.id.close_dialog_iv).setOnClickListener(final_view -> dialogCancel(compiledDialog, final_view));
            dialogView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(final_view -> dialogCancel(compiledDialog, final_view));
            // Confirming closes the dialog before launching the OTP screen; this activity stays
            // open underneath.
            dialogView.findViewById(R.id.dialog_btn_ok).setOnClickListener(final_view -> {
                compiledDialog.dismiss();
                Affinity.launch(this, AuthOtpActivity.class, bundle);
            });

        } else {
            super.onClick(v);
        }
    }
    /**
     * Closes the sheet; the clicked view is taken only to match the listener signature.
     */
    private static void dialogCancel(DialogPlus plus, View v) {
        plus.dismiss();
    }


    /**
     * Loads state, then fills the receipt header, splits the layout by mode, restores the voucher
     * form and builds the invoice body; every later step reads fields that loadFromBundle set
     * first.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus rejects a second registration of the same subscriber, hence the check;
        // onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Default label, replaced by loadFromBundle when the extras carry one.
        transactionLabel = getString(R.string.transaction_nominal_pay);

        this.pendingRefresh = true;

        // Saved state takes priority over the intent extras, so a recreated activity keeps values
        // that changed after launch, such as the balance.
        if(savedInstanceState != null) {
            this.loadFromBundle(savedInstanceState);
        } else {
            final Bundle bundle = this.getIntent().getExtras();

            if(bundle != null) {
                this.loadFromBundle(bundle);
            }
        }

        TextView invoiceIdTv = findViewById(R.id.invoice_id);
        TextView invoiceStatusTv = findViewById(R.id.invoice_status);
        TextView invoiceDateTv = findViewById(R.id.invoice_tanggal);
        TextView invoiceReffIdTv = findViewById(R.id.invoice_reff_id);
        TextView invoiceIdLabelTv = findViewById(R.id.invoice_id_label);

        View invoiceTransactionDetailContainer = findViewById(R.id.detail_transaksi_container);
        View invoiceTransactionDateContainer = findViewById(R.id.tanggal_transaksi);
        View invoiceTransactionReffIdContainer = findViewById(R.id.reff_id_container);
        View invoiceBackButton = findViewById(R.id.invoice_back_home);
        invoiceDetailView = findViewById(R.id.invoice_detail_container);

        this.pinInfoLine =  findViewById(R.id.line_info_pin);
        this.pinInput =  findViewById(R.id.input_pin_conf);
        findViewById(R.id.btn_toggle_password).setOnClickListener(this);
        findViewById(R.id.btn_forgot_pin).setOnClickListener(this);


        // A non-empty date is expected as yyyyMMddHHmmss and shown only as yyyy-MM-dd; an empty
        // one hides the whole date row.
        if (date.isEmpty()){
            invoiceTransactionDateContainer.setVisibility(View.GONE);
        } else {
            invoiceDateTv.setText(Var.toString(DateTime.parse(date, "yyyyMMddHHmmss", "yyyy-MM-dd"), ""));
        }

        if (isPulsa != null){
            if (Var.toBoolean(isPulsa.isEmpty(), false)){
                invoiceIdLabelTv.setText(getString(R.string.label_handphone3));
            } else {
                invoiceIdLabelTv.setText("ID Pengguna");
            }
        } else {
            invoiceIdLabelTv.setText("ID Pengguna");
        }

        invoiceIdTv.setText(Var.toString(customerId, ""));
        invoiceStatusTv.setText(Var.toString(status, ""));

        invoiceBackButton.setOnClickListener(v -> onNavigationClick(v));


        // The detail block is shown only for a status of exactly SUKSES in upper case.
        if (!status.isEmpty() && status.equals("SUKSES")){
            invoiceTransactionDetailContainer.setVisibility(View.VISIBLE);
        } else {
            invoiceTransactionDetailContainer.setVisibility(View.GONE);
        }

        // With no reference id the row is hidden and its text is left unset.
        if (reffId.isEmpty() && reffId.equals("")){
            invoiceTransactionReffIdContainer.setVisibility(View.GONE);
        } else {
            invoiceReffIdTv.setText(Var.toString(reffId, ""));
        }

        // A missing title, or the literal text null, falls back to the product name on a receipt
        // and to the fixed receipt caption during inquiry.
        this.setTitle(title.isEmpty() || title.equalsIgnoreCase("null") ? (isPayment ? productName : "Struk Pembayaran") : title);

        TextView valueNominal = findViewById(R.id.transaction_nominal);
        if (showTransactionLabel) {
            ((TextView) findViewById(R.id.transaction_nominal_label)).setText(transactionLabel);
            valueNominal.setText(Locales.moneyNoFraction(nominal));
        } else {
            valueNominal.setVisibility(View.GONE);
            findViewById(R.id.transaction_nominal_label).setVisibility(View.GONE);
        }

        // Payment mode shows the receipt layout with its print and share actions. The inquiry-only
        // panels, including the balance, stay hidden, so balanceText is never assigned in this
        // branch.
        if (this.isPayment) {
            findViewById(R.id.transaction_after_inquiry).setVisibility(View.GONE);
            findViewById(R.id.btn_ubp_voucher).setVisibility(View.GONE);

            findViewById(R.id.transaction_after_payment).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ubp_voucher).setVisibility(View.GONE);
            findViewById(R.id.invoice_data_transaksi_container).setVisibility(View.VISIBLE);
            findViewById(R.id.invoice_header_container).setVisibility(View.VISIBLE);
            findViewById(R.id.inquiry_saldo_container).setVisibility(View.GONE);
            findViewById(R.id.btn_print).setOnClickListener(this);
            findViewById(R.id.btn_share).setOnClickListener(this);

            // Downloading is offered only for successful transactions.
            if (!status.isEmpty() && status.equals("SUKSES")){
                findViewById(R.id.btn_download_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.btn_download_container).setVisibility(View.GONE);
            }

            // A minus-signed voucher row is shown only when both the bill and the voucher amount
            // are positive.
            if (nominal > 0d && voucherNominal > 0d){
                findViewById(R.id.show_detail_voucher).setVisibility(View.VISIBLE);
                findViewById(R.id.show_detail_voucher).setOnClickListener(this);
                ((TextView)findViewById(R.id.voucher_detail)).setText("-" + Locales.money(voucherNominal));
            }



        } else {
            // Inquiry mode shows the bill, the current session balance and the voucher controls,
            // then decides between the pay and top-up panels.
            findViewById(R.id.transaction_after_inquiry).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_ubp_voucher).setVisibility(View.VISIBLE);

            findViewById(R.id.transaction_after_payment).setVisibility(View.GONE);
            findViewById(R.id.invoice_data_transaksi_container).setVisibility(View.GONE);
            findViewById(R.id.invoice_header_container).setVisibility(View.GONE);
            findViewById(R.id.inquiry_saldo_container).setVisibility(View.VISIBLE);
            this.balanceText = (TextView) findViewById(R.id.inquiry_saldo_tv);
            // The displayed balance comes from the session, while the check at the end of this
            // branch still uses the balance field from the extras until onResume replaces it.
            final String balance = appSession.retrieve("prop:app:balance");
            this.balanceText.setText(Locales.moneyNoFraction(balance));

            //set detail transaksi header
            ((TextView)findViewById(R.id.detail_transaksi_label)).setText("RINCIAN TAGIHAN");

            ((TextView)findViewById(R.id.tv_product_name)).setText(fullProductName);
            // The quantity row is shown only for a value other than null, empty or "0".
            if (voucherQty != null) {
                if (!voucherQty.equals("0") && !voucherQty.equals("")){
                    findViewById(R.id.tv_voucher_qty).setVisibility(View.VISIBLE);
                    ((TextView)findViewById(R.id.tv_voucher_qty)).setText(voucherQty);
                } else {
                    findViewById(R.id.tv_voucher_qty).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.tv_voucher_qty).setVisibility(View.GONE);
            }

            findViewById(R.id.voucher_container).setOnClickListener(this);

            // Voucher entry is offered only with a product id; the short getInquiryBundle form
            // passes an empty one, which hides the voucher controls.
            if (productId != null && !productId.isEmpty()){
                findViewById(R.id.voucher_info_container).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_ubp_voucher).setVisibility(View.VISIBLE);
                findViewById(R.id.voucher_info_container).setOnClickListener(this);
                findViewById(R.id.voucher_check).setOnClickListener(this);
                if (productId.equalsIgnoreCase("DJKM")){
                    ((TextView)findViewById(R.id.detail_transaksi_label)).setText("RINCIAN PEMBAYARAN");
                }
            } else {
                findViewById(R.id.btn_ubp_voucher).setVisibility(View.GONE);
                findViewById(R.id.voucher_form).setVisibility(View.GONE);
                findViewById(R.id.voucher_form_divider2).setVisibility(View.GONE);
            }
            findViewById(R.id.btn_payment).setOnClickListener(this);

            // The bill is covered when the balance reaches nominal minus voucher and discount.
            // Example: nominal 100000, voucher 10000 and discount 5000 need 85000, so a balance of
            // 80000 switches to the top-up panel; the balance row is hidden only when the balance
            // is exactly 0.
            if (this.balance < nominal - (this.voucherNominal + this.discount)) {
                findViewById(R.id.transaction_after_inquiry).setVisibility(View.GONE);
                findViewById(R.id.transaction_after_payment).setVisibility(View.GONE);
                findViewById(R.id.transaction_topup).setVisibility(View.VISIBLE);
                findViewById(R.id.btn_topup).setOnClickListener(this);
                findViewById(R.id.topup_btn).setOnClickListener(this);

                findViewById(R.id.transaction_topup).setVisibility(View.VISIBLE);
                findViewById(R.id.balance_insufficient_container).setVisibility(View.GONE);
                if (this.balance == 0){
                    findViewById(R.id.balance_container).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.balance_container).setVisibility(View.VISIBLE);
                }
                pinInfoLine.setVisibility(View.GONE);
            } else {
                findViewById(R.id.balance_container).setVisibility(View.VISIBLE);
                findViewById(R.id.balance_insufficient_container).setVisibility(View.GONE);
                findViewById(R.id.transaction_topup).setVisibility(View.GONE);
                // The PIN hint line appears only when the balance suffices and the session
                // requires a PIN.
                if (appSession.isEnablePinPaymentTransaction()) {
                    pinInfoLine.setVisibility(View.VISIBLE);
                } else {
                    pinInfoLine.setVisibility(View.GONE);
                }
            }
        }

        TextView ubpVoucher = findViewById(R.id.btn_ubp_voucher);
        View voucher_form = findViewById(R.id.voucher_form);
        View voucher_form_divider = findViewById(R.id.voucher_form_divider);
        View voucher_info_container = findViewById(R.id.voucher_info_container);

        EditText voucher_input = findViewById(R.id.voucher_input);
        // A voucher code carried in the extras or saved state reopens the voucher form prefilled;
        // an empty code or the literal null collapses it, and a null code leaves the layout as it
        // is.
        if (voucherCode != null){
            if (!voucherCode.isEmpty() && !voucherCode.equalsIgnoreCase("null")){
                ubpVoucher.setTextColor(ContextCompat.getColor(this, R.color.White));
                voucher_info_container.setBackgroundResource(R.drawable.panel_primary_rounded);
                voucher_form.setVisibility(View.VISIBLE);
                voucher_form_divider.setVisibility(View.VISIBLE);

                voucher_input.setText(voucherCode);
            } else {
                ubpVoucher.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
                voucher_info_container.setBackgroundResource(R.drawable.panel_cyan_rounded);
                voucher_form.setVisibility(View.GONE);
                voucher_form_divider.setVisibility(View.GONE);
                voucher_input.setText("");
            }
        }


        ((TextView)findViewById(R.id.product_name)).setText(productName);

        InvoiceTextView voucherInvoiceTextView = (InvoiceTextView)findViewById(R.id.transaction_voucher);
        InvoiceTextView invoiceTextView = (InvoiceTextView) findViewById(R.id.transaction_invoice);

        // With structured receipt data the plain text view is hidden and the rows are shown in a
        // list instead.
        if (strukMap != null && strukMap.size() >= 1) {
            invoiceTextView.setVisibility(View.GONE);

            final RecyclerView rvInvoice = (RecyclerView) findViewById(R.id.rv_invoice);
            rvInvoice.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

            rvInvoice.setVisibility(View.VISIBLE);

            rvInvoice.setNestedScrollingEnabled(false);
            rvInvoice.setHasFixedSize(true);

            this.invoiceEntries = new ArrayList<>();

            // Every entry of every map becomes one row, with the maps taken in list order; within
            // one map the order follows HashMap iteration, not insertion order. The last Promo key
            // seen sets promoValue.
            for (HashMap<String, String> map : strukMap) {
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    this.invoiceEntries.add(new TransactionInvoiceEntity(entry.getKey(), Var.toString(entry.getValue(), "")));
                    if (entry.getKey().equalsIgnoreCase("Promo")){
                        promoValue = Var.toString(entry.getValue(), "");
                    }
                }
            }

            // For a product id containing WA, a first row whose key contains a slash is relabelled
            // with the customer-and-connection caption, keeping its value; both branches then bind
            // the same list.
            if (invoiceEntries.get(0).key.contains("/") && productId.contains("WA")){
                invoiceEntries.set(0,
                        new TransactionInvoiceEntity("No. Pelanggan / Sambungan", invoiceEntries.get(0).val));
                invoiceAdapter = new FlexibleAdapter<>(this.invoiceEntries);
            } else {
                invoiceAdapter = new FlexibleAdapter<>(this.invoiceEntries);
            }
            rvInvoice.setAdapter(invoiceAdapter);
        } else {
            // Without structured data the raw struk text is rendered by the invoice view.
            invoiceTextView.setInvoice(this.struk);
            invoiceTextView.setVisibility(View.VISIBLE);
        }

        // Runs last so it overrides the PIN hint decided above: while the insufficient-balance
        // notice is visible, the PIN line stays hidden.
        if (this.findViewById(R.id.balance_insufficient_container).getVisibility() == View.VISIBLE && appSession.isEnablePinPaymentTransaction()) {
            this.pinInfoLine.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate; the bus keeps a reference to each registered
        // subscriber until it is unregistered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles bus messages on the main thread. Only event type 1 is used: its balance, defaulting
     * to "0", is stored in the session, and in inquiry mode the balance field and text are
     * refreshed and the pay or top-up panel is chosen by the same rule as onCreate.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage mess){

        if(mess.getEventType() == 1) {
            final String balance = Var.toString(mess.getBalance(), "0");
            appSession.store("prop:app:balance", balance);
            if (balanceText != null) {
                String balance1 = appSession.retrieve("prop:app:balance");
                this.balance = Var.toDouble(balance1, (double) 0);
                this.balanceText.setText(Locales.moneyNoFraction(balance1));
                if (this.balance < nominal - (this.voucherNominal + this.discount)) {
                    findViewById(R.id.transaction_after_inquiry).setVisibility(View.GONE);
                    findViewById(R.id.transaction_topup).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.transaction_after_inquiry).setVisibility(View.VISIBLE);
                    findViewById(R.id.transaction_topup).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Rereads the session balance each time the screen returns to the foreground and reapplies the
     * pay-or-top-up rule; receipt mode is skipped by the balanceText null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.balanceText != null) {
            String balance = appSession.retrieve("prop:app:balance");
            this.balance = Var.toDouble(balance, (double) 0);
            this.balanceText.setText(Locales.moneyNoFraction(balance));
            if (this.balance < nominal - (voucherNominal + discount)) {
                findViewById(R.id.transaction_after_inquiry).setVisibility(View.GONE);
                findViewById(R.id.transaction_topup).setVisibility(View.VISIBLE);
            }
            else {
                findViewById(R.id.transaction_after_inquiry).setVisibility(View.VISIBLE);
                findViewById(R.id.transaction_topup).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the fields that must survive recreation under the same keys loadFromBundle reads.
     * Fields not written here, such as product name, voucher group, voucher quantity and the label
     * settings, come back as loadFromBundle's defaults after a restore.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(PaymentActivity.KEY_IS_PAYMENT, this.isPayment);
        outState.putString(PaymentActivity.KEY_TITLE, this.title);
        outState.putString(PaymentActivity.KEY_STRUK, this.struk);
        outState.putSerializable(PaymentActivity.KEY_STRUK_MAP, this.strukMap);
        outState.putString(PaymentActivity.KEY_REFF_ID, this.reffId);
        outState.putString(PaymentActivity.KEY_PRODUCT_CODE, this.productId);
        outState.putDouble(PaymentActivity.KEY_NOMINAL, this.nominal);
        outState.putDouble(PaymentActivity.KEY_ADMIN, this.adminFee);
        outState.putDouble(PaymentActivity.KEY_DISCOUNT, this.discount);
        outState.putDouble(PaymentActivity.KEY_NOMINAL_TOTAL, this.totalNominal);
        outState.putDouble(PaymentActivity.KEY_NOMINAL_VOUCHER, this.voucherNominal);
        outState.putDouble(PaymentActivity.KEY_BALANCE, this.balance);
        // Date, customer id, status, is_pulsa and voucher code are saved as they are.
        outState.putString(PaymentActivity.KEY_DATE, this.date);
        outState.putString(PaymentActivity.KEY_CUSTOMER_ID, this.customerId);
        outState.putString(PaymentActivity.KEY_STATUS, this.status);
        outState.putString(PaymentActivity.KEY_IS_PULSA, this.isPulsa);
        outState.putString(PaymentActivity.KEY_KODE_VOUCHER, this.voucherCode);

        super.onSaveInstanceState(outState);
    }

    /**
     * Copies the extras or saved state into fields. Some keys fall back to the field's current
     * value and others to fixed defaults, so a missing voucher nominal, balance, discount or total
     * reads as 0 and a missing voucher code as an empty string.
     */
    private void loadFromBundle(Bundle bundle) {
        this.isPayment = bundle.getBoolean(KEY_IS_PAYMENT, isPayment);
        this.title = bundle.getString(KEY_TITLE, title);
        this.struk = bundle.getString(KEY_STRUK, this.struk);
        this.reffId = bundle.getString(KEY_REFF_ID, this.reffId);
        this.nominal = bundle.getDouble(KEY_NOMINAL, this.nominal);
        this.voucherNominal = bundle.getDouble(KEY_NOMINAL_VOUCHER, 0);
        voucherGroup = bundle.getString(KEY_VOUCHER_GROUP,"");

        this.productId = bundle.getString(KEY_PRODUCT_CODE, this.productId);
        this.productName = bundle.getString(KEY_PRODUCT_NAME, "");
        this.fullProductName = bundle.getString(KEY_FULL_PRODUCT_NAME, "");
        this.balance = bundle.getDouble(KEY_BALANCE, 0);
        bundle.getDouble(KEY_SUBTOTAL, 0d);
        this.adminFee = bundle.getDouble(KEY_ADMIN, 0d);
        this.discount = bundle.getDouble(KEY_DISCOUNT, 0);
        this.totalNominal = bundle.getDouble(KEY_NOMINAL_TOTAL, 0);
        // The receipt sections arrive as a serialized list; a missing key leaves strukMap null,
        // which selects the plain-text receipt.
        this.strukMap = (ArrayList<HashMap<String, String>>) bundle.getSerializable(PaymentActivity.KEY_STRUK_MAP);
        this.transactionLabel = bundle.getString(KEY_TRANSACTION_LABEL, this.getString(R.string.transaction_nominal_pay));
        showTransactionLabel = bundle.getBoolean(KEY_SHOW_TRANSACTION_LABEL, true);
        date = bundle.getString(PaymentActivity.KEY_DATE, "");
        // Unlike the other strings this one has no fallback and is null when the key is absent;
        // onCreate passes it through Var.toString with an empty default.
        customerId = bundle.getString(PaymentActivity.KEY_CUSTOMER_ID);
        status = bundle.getString(PaymentActivity.KEY_STATUS, "");
        // Defaults to "0", a non-empty value, so a missing flag labels the customer id as a user
        // id.
        isPulsa = bundle.getString(PaymentActivity.KEY_IS_PULSA, "0");
        voucherCode = bundle.getString(PaymentActivity.KEY_KODE_VOUCHER, "");

        voucherQty = bundle.getString(KEY_VOUCHER_QTY, "0");
        String cashBackValue = bundle.getString(PaymentActivity.KEY_CASHBACK, "0");
    }

    /**
     * Returns to the bottom navigation screen through Affinity.purge, passing FromReservation as
     * 0.
     */
    private void onNavigationClick(View view){
        Bundle bundle = new Bundle();
        bundle.putString("FromReservation", "0");
        Affinity.purge(this, BottomNavigationActivity.class, bundle);
    }

    /**
     * Inquiry extras without a product id; the empty id hides voucher entry in onCreate.
     */
    public static Bundle getInquiryBundle(final String title, final String struk, final double nominal) {
        return PaymentActivity.getInquiryBundle(title, struk, nominal, "");
    }

    /**
     * Builds the minimal inquiry extras; every other key falls back to loadFromBundle's defaults,
     * so the balance field starts at 0 until onResume reads the session value.
     */
    public static Bundle getInquiryBundle(final String title, final String struk, final double nominal, String productId) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean(PaymentActivity.KEY_IS_PAYMENT, false);
        bundle.putString(PaymentActivity.KEY_TITLE, title);
        bundle.putString(PaymentActivity.KEY_STRUK, struk);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL, nominal);
        bundle.putString(PaymentActivity.KEY_PRODUCT_CODE, productId);

        return bundle;
    }

    /**
     * Receipt extras including a payment total and a voucher amount; a total above zero selects
     * the total-based shortfall formula in the voucher-check callback.
     */
    public static Bundle getPaymentBundle(final String title, final String struk, final String reffId, final double nominal, final double nominalTotal, final double discount, final double voucherNominal) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean(PaymentActivity.KEY_IS_PAYMENT, true);
        bundle.putString(PaymentActivity.KEY_TITLE, title);
        bundle.putString(PaymentActivity.KEY_STRUK, struk);
        bundle.putString(PaymentActivity.KEY_REFF_ID, reffId);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL, nominal);
        bundle.putDouble(PaymentActivity.KEY_DISCOUNT, discount);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL_VOUCHER, voucherNominal);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL_TOTAL, nominalTotal);

        return bundle;
    }

    /**
     * Receipt extras where the cashback amount is stored under the voucher-nominal key, so
     * onCreate shows it in the minus-voucher row when both it and the nominal are positive.
     */
    public static Bundle getPaymentBundle(final String title, final String struk, final String reffId, final double nominal, final double discount, final double cashback) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean(PaymentActivity.KEY_IS_PAYMENT, true);
        bundle.putString(PaymentActivity.KEY_TITLE, title);
        bundle.putString(PaymentActivity.KEY_STRUK, struk);
        bundle.putString(PaymentActivity.KEY_REFF_ID, reffId);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL, nominal);
        bundle.putDouble(PaymentActivity.KEY_DISCOUNT, discount);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL_VOUCHER, cashback);

        return bundle;
    }

    /**
     * Same as the overload above but without a discount, which then reads as 0.
     */
    public static Bundle getPaymentBundle(final String title, final String struk, final String reffId, final double nominal, final double cashback) {
        final Bundle bundle = new Bundle();

        bundle.putBoolean(PaymentActivity.KEY_IS_PAYMENT, true);
        bundle.putString(PaymentActivity.KEY_TITLE, title);
        bundle.putString(PaymentActivity.KEY_STRUK, struk);
        bundle.putString(PaymentActivity.KEY_REFF_ID, reffId);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL, nominal);
        bundle.putDouble(PaymentActivity.KEY_NOMINAL_VOUCHER, cashback);

        return bundle;
    }

    /**
     * Getters read by the voucher-check callback's shortfall computation.
     */
    private double getBalance() {
        return balance;
    }

    private double getVoucherNominal() {
        return voucherNominal;
    }

    private double getDiscount() {
        return discount;
    }

    private double getTotalNominal() {
        return totalNominal;
    }

    /**
     * The voucher picker's reply is recognised by result code 12991 rather than by request code;
     * any other result goes to the base class. The change-voucher button is wired here so the
     * picker can be reopened, and the description extra is rendered as HTML.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 12991){
            findViewById(R.id.voucher_container).setVisibility(View.GONE);
            findViewById(R.id.voucher_desc_container).setVisibility(View.VISIBLE);
            this.findViewById(R.id.change_voucher_button_container).setOnClickListener(this);
            this.voucherCode = data.getStringExtra("kode_voucher");
            this.voucherNominal = data.getDoubleExtra("nominal_voucher", (double)0);
            // The shown discount combines the voucher with the existing discount, truncated to
            // int: a voucher of 10000.5 plus a discount of 2500 shows as - 12500. Total Bayar
            // becomes nominal minus the untruncated sum.
            double total = voucherNominal + discount;

            ((TextView)findViewById(R.id.tv_voucher_desc)).setText(Compat.Html_fromHtml(data.getStringExtra("desc_voucher")));
            ((TextView)findViewById(R.id.tv_kode_voucher)).setText(voucherCode);
            String discountTemp = String.format(Locale.getDefault(), "- %1$s", Locales.moneyNoFraction(Var.toString(Integer.valueOf((int) (total)), "0")));

            if (invoiceEntries != null && invoiceAdapter != null) {
                // Row positions are counted from the end: with a Promo row the discount and total
                // sit third and second from last, otherwise second from last and last. This needs
                // the list to hold at least three rows, or two.
                if (promoValue != null && !promoValue.isEmpty()){
                    invoiceEntries.set(
                            invoiceEntries.size() - 3, new TransactionInvoiceEntity("Diskon", discountTemp));
                    invoiceEntries.set(
                            invoiceEntries.size() - 2, new TransactionInvoiceEntity("Total Bayar", Locales.moneyNoFraction(Var.toString(nominal - total, "0"))));
                } else {
                    invoiceEntries.set(invoiceEntries.size() - 2, new TransactionInvoiceEntity("Diskon", discountTemp));
                    invoiceEntries.set(invoiceEntries.size() - 1, new TransactionInvoiceEntity("Total Bayar", Locales.moneyNoFraction(Var.toString(nominal - total, "0"))));
                }
                // Pushes the edited list back to the adapter so the replaced rows are redrawn.
                invoiceAdapter.updateDataSet(invoiceEntries);
            }

            pendingRefresh = false;

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only the first grant result is checked, which is the media-images permission on API 33 and
     * up and read-external-storage below, matching the arrays requested in onClick. Code 444 saves
     * a screenshot and 445 shares it, each posted 500 ms later.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 444 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(() -> captureScreenshotAfterGrant(), 500);
        }
        if (requestCode == 445 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(() -> shareImageAfterGrant(), 500);
        }
    }

    /**
     * Hands the receipt view and reffId to Imagery for sharing; reached only after a share
     * permission grant.
     */
    private void shareImageAfterGrant() {
        Imagery.shareImageCache(invoiceDetailView, reffId);
    }

    /**
     * Hands the receipt view and reffId to Imagery for saving; reached only after a download
     * permission grant.
     */
    private void captureScreenshotAfterGrant() {
        Imagery.screenShot(invoiceDetailView, reffId);
    }
}
