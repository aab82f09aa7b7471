/*
 * Shows a scanned QR payment, lets the user confirm it with a PIN and send it, then turns the same
 * screen into a receipt. onCreate parses the JSON body from the intent into qrMessage and
 * tcicoMessage, copies their values into fields and calls initUI. initUI picks layouts by action
 * ("CHECK" for a transfer with a typed amount, "CHECK_BUY" for a fixed purchase) and gates the pay
 * button against the stored balance. A pay tap opens a PIN dialog, and onPinConfirmed works out
 * the amount and admin value and calls submitQrisPayment, whose callback rebuilds qrMessage from
 * the response before showSuccessState or a receipt dialog reads it. The balance is shared through
 * appSession under "prop:app:balance" and is refreshed by EventBus events and by onResume.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.mp.QRISMessage;
import com.bm.sc.bebasbayar.message.qr.TCICOQRMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.StrukFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.net.URLEncoder;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Suppresses the unchecked casts made wherever the "data" entry of qrMessage is read as
 * Map<String, Object>.
 */
@SuppressWarnings("unchecked")
public class QRPayActivity extends BaseActivity implements BaseDialogFragment.OnDialogClosingListener {
    /**
     * Intent extra key whose string value onCreate parses as JSON into qrMessage; a missing extras
     * bundle ends in error dialog #1.
     */
    public static final String BODY = "bundle:body";

    /**
     * Either "CHECK" (a transfer with an amount typed into the scti field) or "CHECK_BUY" (a
     * purchase with a fixed amount); initUI, onClick, onPinConfirmed, finishIfNotCheck and
     * showSuccessState branch on it, and any other value makes initUI show error #2.
     */
    private String action;
    /**
     * Holds the parsed intent body until a successful payment, when the callback in
     * submitQrisPayment replaces it with one built from the response; showSuccessState and the
     * print button read that replacement.
     */
    private QRMessage qrMessage;
    /**
     * The "data" map of the original body; its "RAW", "search_id" and "id_transaksi" entries are
     * sent with the payment request, and showSuccessState falls back to its "nominal".
     */
    private TCICOQRMessage tcicoMessage;
    private String searchId;
    private String searchName;
    private String note;
    /**
     * Amount carried in the body; for CHECK_BUY it is the amount paid, while for CHECK
     * onPinConfirmed sends the typed scti amount instead.
     */
    private double nominal;
    /**
     * A value above 0 and below 1 is treated as a rate of the amount, any other value as a flat
     * amount added to it.
     */
    private String fee;
    private String acquirerId;
    private String terminalId;
    private String merchantPan;
    private String customerPan;
    private String terminalLocation;
    private String receiptNumber;
    private String sourceOfFund;
    private String transactionDateTime;
    private String callCenter;
    private String merchantIdQris;
    private String customerInfo;
    /**
     * Set by initUI to "TRANSFER" or "BUY" and written as the "action" of the response data built
     * after payment.
     */
    private String transactionType;
    private String userCode;
    private String productCode;
    /**
     * Only "C" lets the user type a tip into feeInput, and then only while fee is "0.0".
     */
    private String settingTips;
    private String processingCode;
    /**
     * File name and download URL of the receipt, kept in fields so onRequestPermissionsResult can
     * start the download after the user grants access.
     */
    private String strukFileName;
    private String strukUrl;
    /**
     * Read from the "isFromShare" extra; when true, a successful payment opens a StrukFragment
     * instead of the in-page success state.
     */
    private boolean fromShare;

    private Button payButton;
    private Button printButton;
    /**
     * Created anew on each pay tap in onClick; it is dismissed on cancel, forgot PIN, amount
     * validation failure, submission and in showSuccessState, while an empty PIN leaves it open.
     */
    private AlertDialog pinDialog;
    /**
     * Set by initUI to what View.inflate returns, which with a non-null root is the qr_details or
     * qr_details_persen container itself, so findViewById on them searches the inflated children
     * and visibility changes hide or show the whole container.
     */
    private View qrDetailsView, persenDetailsView;
    private TextView successTitle;
    private TextView successMsg;
    private EditText feeInput;
    private TextView feePersenView;
    private TextView merchantTujuanLabel;
    private TextView merchantTujuan;
    private TextView merchantTujuanSub;
    private ImageView merchantImg;
    private LinearLayout poinLayout;
    private TextView poinMsg;
    private TextView infoTip, nominalCur;


    /**
     * Must run after onCreate has filled the fields it reads: fee, nominal, settingTips, action,
     * customerInfo, userCode and the receipt strings.
     */
    private void initUI() {
        payButton = findViewById(R.id.btn_pay);
        printButton = findViewById(R.id.btn_print);

        successTitle = findViewById(R.id.success_title);
        successMsg = findViewById(R.id.success_msg);
        merchantTujuanLabel = findViewById(R.id.merchant_tujuan_label);
        merchantTujuan = findViewById(R.id.merchant_tujuan);
        merchantTujuanSub = findViewById(R.id.merchant_tujuan_sub);
        merchantImg = findViewById(R.id.merchant_img);
        poinLayout = findViewById(R.id.success_poin_layout);
        poinMsg = findViewById(R.id.success_poin_msg);
        feeInput = findViewById(R.id.et_fee);
        FrameLayout qrDetails = findViewById(R.id.qr_details);
        View persenDetails = findViewById(R.id.qr_details_persen);
        infoTip = findViewById(R.id.tv_info_tip);
        nominalCur = findViewById(R.id.nominal_cur);
        View infoTipLayout = findViewById(R.id.rl_info_tip);
        View infoTipQrLayout = findViewById(R.id.rl_info_tip_qr);
        View infoTipQrPersenLayout = findViewById(R.id.rl_info_tip_qr_persen);

        TextView feeDetailView = findViewById(R.id.tv_fee_detail);
        feePersenView = findViewById(R.id.tv_fee_persen);
        View btn_top_up_form = findViewById(R.id.btn_top_up_form);
        View btn_pay = findViewById(R.id.btn_pay);

        // The top-up button starts hidden; the balance checks below reveal it when the amount
        // cannot be covered.
        findViewById(R.id.btn_top_up_form).setVisibility(View.GONE);
        findViewById(R.id.btn_top_up).setOnClickListener(this);

        // Stored balance as a number with default 0; the pay button checks here and in the scti
        // watcher compare against this snapshot taken when the screen is built.
        double balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0);

        // A positive fee alone is compared with the balance: with balance 10000 and fee "15000.0"
        // the pay button is hidden and greyed out and top-up is shown.
        if (Var.toDouble(fee, 0) > 0) {
            if (Var.toDouble(fee, 0) <= balance) {
                btn_top_up_form.setVisibility(View.GONE);
                btn_pay.setVisibility(View.VISIBLE);
            } else {
                btn_top_up_form.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.GONE);

                btn_pay.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                btn_pay.setEnabled(false);
            }
        }

        // The nominal check runs second, so when both values are positive its visibility choice is
        // the one left on screen; the grey disabled state set above is not undone here.
        if (Var.toDouble(nominal, 0) > 0) {
            if (Var.toDouble(nominal, 0) <= balance) {
                btn_top_up_form.setVisibility(View.GONE);
                btn_pay.setVisibility(View.VISIBLE);
            } else {
                btn_top_up_form.setVisibility(View.VISIBLE);
                btn_pay.setVisibility(View.GONE);

                btn_pay.setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                btn_pay.setEnabled(false);
            }
        }

        // Chooses which tip hint is shown. With a nonzero nominal and fee the flat fee goes to
        // tv_fee_detail; with nominal 0.0 and fee "0.02" the rate layout shows the raw fee; with
        // nominal 0.0 and fee "2500.0" the flat layout shows it as money without "Rp"; with a
        // nonzero nominal and fee "0.0" the plain QR tip layout is shown.
        if (!String.valueOf(nominal).equals("0.0") && !String.valueOf(nominal).equals("") || !fee.equals("0.0") && !fee.isEmpty()) {
            if (String.valueOf(nominal).equals("0.0") && String.valueOf(nominal).equals("") || !fee.equals("0.0") && !fee.isEmpty()) {
                if (!String.valueOf(nominal).equals("0.0")) {
                    infoTipLayout.setVisibility(View.VISIBLE);
                    infoTip.setVisibility(View.VISIBLE);

                    feeDetailView.setText(Locales.money(fee).replace("Rp", ""));
                } else {
                    if (String.valueOf(nominal).equals("0.0")) {
                        persenDetails.setVisibility(View.VISIBLE);

                        if (Double.valueOf(fee) < 1 && Double.valueOf(fee) > 0) {
                            infoTipQrPersenLayout.setVisibility(View.VISIBLE);
                            infoTip.setVisibility(View.VISIBLE);

                            feePersenView.setText(fee);

                        } else {
                            infoTipLayout.setVisibility(View.VISIBLE);
                            infoTip.setVisibility(View.VISIBLE);

                            feeDetailView.setText(Locales.money(fee).replace("Rp", ""));
                        }
                    }
                }
            } else {
                infoTipQrLayout.setVisibility(View.VISIBLE);
                infoTip.setVisibility(View.VISIBLE);
            }
        }

        // With settingTips "C" and fee "0.0" the tip field is shown and editable, and with a set
        // fee it stays disabled; any other setting hides the tip hints and disables the field.
        if (settingTips.equals("C")) {

            if (fee.equals("0.0") || fee.isEmpty()) {
                feeInput.setVisibility(View.VISIBLE);
                feeInput.setEnabled(true);
            } else {
                feeInput.setEnabled(false);
            }
        } else {
            infoTip.setVisibility(View.GONE);
            infoTipQrLayout.setVisibility(View.GONE);

            feeInput.setEnabled(false);
        }

        // The initial total is the fee alone; both known action branches below overwrite it with
        // nominal plus fee.
        TextView qrPayView = findViewById(R.id.qr_pay);
        qrPayView.setText(Locales.money(fee));

        // Overwrites the rate text with the raw fee; the scti watcher later replaces it with the
        // computed fee amount, and onPinConfirmed reads this view's text.
        feePersenView.setText(fee);

        // Recomputes the shown total as nominal plus the typed tip, keeping only digits: typing
        // "5.000" with nominal 20000 shows 25000, and an empty field shows nominal alone.
        feeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().isEmpty() && editable.toString().equals("")) {
                    qrPayView.setText(Locales.money(nominal));
                } else {
                    double d = Double.valueOf(editable.toString().replaceAll("[^0-9]", ""));
                    double total = d + nominal;

                    qrPayView.setText(Locales.money(total));
                }

            }
        });

        // Builds the details panels for the action; for CHECK the persen panel starts hidden and
        // becomes the receipt view after payment, while for CHECK_BUY the qr_details panel serves
        // both before and after.
        switch (action) {
            case "CHECK":
                transactionType = "TRANSFER";
                // The logo is shown only when image_logo is a valid URL; otherwise the image view
                // is hidden.
                String imgSrc = Var.toString(tcicoMessage.get("image_logo"), "");
                if (URLUtil.isValidUrl(imgSrc)) {
                    merchantImg.setVisibility(View.VISIBLE);
                    Glide.with(this).load(imgSrc)
                            .apply(new RequestOptions()
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .override(merchantImg.getWidth(), merchantImg.getHeight()))
                            .into(merchantImg);
                } else {
                    merchantImg.setVisibility(View.GONE);
                }

                // Starting total for a transfer; the scti watcher replaces it once the user types
                // an amount.
                final double finalNominal;
                if (!fee.isEmpty()) {
                    finalNominal = nominal + Double.valueOf(fee);
                } else {
                    finalNominal = nominal;
                }
                qrPayView.setText(Locales.money(finalNominal));


                // The transfer layout with the scti amount input goes into qr_details; the buy
                // layout goes into qr_details_persen, hidden until showSuccessState fills and
                // shows it as the receipt.
                qrDetailsView = View.inflate(this, R.layout.component_qr_transfer_saldo, (ViewGroup) findViewById(R.id.qr_details));
                persenDetailsView = View.inflate(this, R.layout.component_qr_buy, (ViewGroup) findViewById(R.id.qr_details_persen));
                persenDetailsView.setVisibility(View.GONE);

                // Without customer_info the hidden receipt panel is filled from the body, with "-"
                // for each empty value except the call center; the date is converted from the
                // "yyyyMMddHHmmss" form.
                if (customerInfo.isEmpty()) {
                    if (acquirerId.isEmpty() && acquirerId.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_acq_name)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_acq_name)).setText(acquirerId);
                    }

                    if (terminalId.isEmpty() && terminalId.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_terminal_id)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_terminal_id)).setText(terminalId);
                    }

                    if (merchantPan.isEmpty() && merchantPan.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_merchant_pan)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_merchant_pan)).setText(merchantPan);
                    }

                    if (customerPan.isEmpty() && customerPan.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_customer_pan)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_customer_pan)).setText(customerPan);
                    }

                    if (terminalLocation.isEmpty() && terminalLocation.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_terminal_location)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_terminal_location)).setText(terminalLocation);
                    }

                    if (receiptNumber.isEmpty() && receiptNumber.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_receipt_number)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_receipt_number)).setText(receiptNumber);
                    }

                    if (sourceOfFund.isEmpty() && sourceOfFund.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_source_of_fund)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_source_of_fund)).setText(sourceOfFund);
                    }

                    if (transactionDateTime.isEmpty() && transactionDateTime.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_trans_date_time)).setText("-");
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_trans_date_time)).setText(DateTime.dateConverter(transactionDateTime, "yyyyMMddHHmmss"));
                    }

                    if (callCenter.isEmpty() && callCenter.equals("")) {
                        ((TextView) persenDetailsView.findViewById(R.id.info_call_center)).setText(callCenter);
                    } else {
                        ((TextView) persenDetailsView.findViewById(R.id.info_call_center)).setText(callCenter);
                    }

                } else {

                    // With customer_info the spi layout is added to the same qr_details_persen
                    // container, giving the buyer and note in place of the terminal fields.
                    persenDetailsView = View.inflate(this, R.layout.component_qr_spi, (ViewGroup) findViewById(R.id.qr_details_persen));

                    ((TextView) persenDetailsView.findViewById(R.id.info_spi_buyer)).setText(customerInfo);
                    ((TextView) persenDetailsView.findViewById(R.id.info_spi)).setText(note);
                }

                // The amount typed here drives the total and the pay button for a transfer;
                // onClick and onPinConfirmed read it again from the same view.
                final EditText scti = qrDetailsView.findViewById(R.id.scti_input);

                scti.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // An empty field shows an error and a zero total but leaves the pay button
                        // state as it was.
                        if (editable.toString().isEmpty() && editable.toString().equals("")) {
                            scti.setError("Harus diisi");
                            qrPayView.setText(Locales.money("0"));
                        } else {
                            // Example with fee "0.02": typing "100.000" gives cash 100000, a fee
                            // amount of 2000 written to tv_fee_persen and a total of 102000; with
                            // fee "2500.0" the flat branch gives 102500.
                            final double t;

                            // a fee between 0 and 1 is a percentage of the entered amount
                            if (Double.valueOf(fee) > 0 && Double.valueOf(fee) < 1) {
                                double cash = Double.valueOf(editable.toString().replaceAll("[^0-9]", ""));
                                Double finalNominal = cash * Double.valueOf(fee);
                                t = Double.valueOf(cash + finalNominal);
                                feePersenView.setText(String.valueOf(finalNominal));

                                qrPayView.setText(Locales.money(t));


                            } else {
                                t = Double.valueOf(editable.toString().replaceAll("[^0-9]", "")) + Double.valueOf(fee);
                                qrPayView.setText(Locales.money(t));
                            }

                            // The pay button is enabled only while the total fits the balance
                            // snapshot: with balance 100000, a total of 102000 hides it and shows
                            // top-up instead.
                            if (editable.toString().isEmpty()) {
                                findViewById(R.id.btn_pay).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                                findViewById(R.id.btn_pay).setEnabled(false);
                            } else if (t <= balance) {
                                findViewById(R.id.btn_pay).setBackgroundResource(R.drawable.bb_background_gradient_round_25);
                                findViewById(R.id.btn_pay).setEnabled(true);
                                findViewById(R.id.btn_pay).setVisibility(View.VISIBLE);
                                findViewById(R.id.btn_top_up_form).setVisibility(View.GONE);
                            } else {
                                findViewById(R.id.btn_pay).setBackgroundResource(R.drawable.bb_button_grey_inactive_round_25);
                                findViewById(R.id.btn_pay).setEnabled(false);
                                findViewById(R.id.btn_pay).setVisibility(View.GONE);
                                findViewById(R.id.btn_top_up_form).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

                // QRIS codes show the merchant_id_qris value under the merchant name, other codes
                // the search_id.
                TextView merchantTujuanSubView = findViewById(R.id.merchant_tujuan_sub);
                merchantTujuanSubView.setVisibility(View.VISIBLE);
                if (userCode.equals("QRIS")) {
                    merchantTujuanSubView.setText("ID: " + merchantIdQris);
                } else {
                    merchantTujuanSubView.setText("ID: " + searchId);
                }
                break;

            // A purchase has a fixed amount, so there is no amount input and the total is computed
            // once; the logo is loaded here without the URL check used for transfers.
            case "CHECK_BUY":
                transactionType = "BUY";
                merchantImg.setVisibility(View.VISIBLE);
                Glide.with(this).load(tcicoMessage.get("image_logo"))
                        .apply(new RequestOptions()
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .override(merchantImg.getWidth(), merchantImg.getHeight()))
                        .into(merchantImg);

                // Without customer_info the buy layout is shown in qr_details and a hidden copy is
                // placed in qr_details_persen; the visible one is filled here and updated again by
                // showSuccessState.
                if (customerInfo.isEmpty()) {
                    qrDetailsView = View.inflate(this, R.layout.component_qr_buy, (ViewGroup) findViewById(R.id.qr_details));
                    persenDetailsView = View.inflate(this, R.layout.component_qr_buy, (ViewGroup) findViewById(R.id.qr_details_persen));
                    persenDetailsView.setVisibility(View.GONE);

                    if (acquirerId.isEmpty() && acquirerId.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_acq_name)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_acq_name)).setText(acquirerId);
                    }

                    if (terminalId.isEmpty() && terminalId.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_terminal_id)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_terminal_id)).setText(terminalId);
                    }

                    if (merchantPan.isEmpty() && merchantPan.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_merchant_pan)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_merchant_pan)).setText(merchantPan);
                    }

                    if (customerPan.isEmpty() && customerPan.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_customer_pan)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_customer_pan)).setText(customerPan);
                    }

                    if (terminalLocation.isEmpty() && terminalLocation.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_terminal_location)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_terminal_location)).setText(terminalLocation);
                    }

                    if (receiptNumber.isEmpty() && receiptNumber.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_receipt_number)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_receipt_number)).setText(receiptNumber);
                    }

                    if (sourceOfFund.isEmpty() && sourceOfFund.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_source_of_fund)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_source_of_fund)).setText(sourceOfFund);
                    }

                    if (transactionDateTime.isEmpty() && transactionDateTime.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_trans_date_time)).setText("-");
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_trans_date_time)).setText(DateTime.dateConverter(transactionDateTime, "yyyyMMddHHmmss"));
                    }

                    if (callCenter.isEmpty() && callCenter.equals("")) {
                        ((TextView) qrDetailsView.findViewById(R.id.info_call_center)).setText(callCenter);
                    } else {
                        ((TextView) qrDetailsView.findViewById(R.id.info_call_center)).setText(callCenter);
                    }

                } else {
                    // With customer_info both containers receive the spi layout, and only the one
                    // in qr_details is filled with buyer and note.
                    qrDetailsView = View.inflate(this, R.layout.component_qr_spi, (ViewGroup) findViewById(R.id.qr_details));
                    persenDetailsView = View.inflate(this, R.layout.component_qr_spi, (ViewGroup) findViewById(R.id.qr_details_persen));
                    persenDetailsView.setVisibility(View.GONE);

                    ((TextView) qrDetailsView.findViewById(R.id.info_spi_buyer)).setText(customerInfo);
                    ((TextView) qrDetailsView.findViewById(R.id.info_spi)).setText(note);
                }

                // Example: fee "2500.0" and nominal 50000 show 52500.
                final double total = Double.valueOf(fee) + nominal;
                qrPayView.setText(Locales.money(total));
                break;

            default:
                // Any other action shows error #2, whose dialog finishes the activity.
                showError(2, null);
                break;
        }

        ((TextView) findViewById(R.id.merchant_tujuan)).setText(searchName);
        ((TextView) findViewById(R.id.qr_tujuan)).setText("Bayar " + searchName);
        ((TextView) findViewById(R.id.qr_balance)).setText(Locales.money(appSession.retrieve("prop:app:balance")));

        // Both listeners route to onClick, which dispatches on the view id; the top-up listener
        // was set at the start of this method.
        payButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
    }

    /**
     * The message carries errCode (1 for a failure in onCreate, 2 for an unknown action) and, only
     * when ApiConfig.isLoggable(), the exception text; closing the dialog finishes the activity.
     */
    private void showError(@SuppressWarnings("SameParameterValue") final int errCode, final Exception ex) {
        final String title = getString(R.string.title_warning);
        final String message = "Transaksi pembayaran tidak valid #" + errCode
                + (ApiConfig.isLoggable() && ex != null ? ", " + ex.getMessage() : "");
        Affinity.info(this, -1, title, message, (dialog, canceled) -> {
            finishAfterError(dialog, canceled);
        });
    }

    /**
     * Used for a rejected payment response; closing the dialog keeps a transfer screen open so the
     * amount or PIN can be tried again, and finishes a purchase screen.
     */
    private void showWarning(final String message) {
        Affinity.info(this, -1, "Perhatian", message, (dialog, canceled) -> {
            finishIfNotCheck(dialog, canceled);
        });
    }

    private void finishAfterError(@SuppressWarnings("unused") int dialog,
                                  @SuppressWarnings("unused") Boolean canceled) {
        finish();
    }

    private void finishIfNotCheck(@SuppressWarnings("unused") int dialog,
                                  @SuppressWarnings("unused") Boolean canceled) {
        if (!action.equals("CHECK")) {
            finish();
        }
    }

    /**
     * Runs on the PIN dialog's OK button. It takes the amount from the scti field for a transfer
     * or from nominal for a purchase, derives the admin value into the finalNominal field, and
     * submits only for the "QRIS" user code; each non-empty PIN path dismisses the dialog.
     */
    private void onPinConfirmed(EditText passwordField, @SuppressWarnings("unused") View v) {
        String password = Var.toString(passwordField.getText(), "");

        if (!password.matches("")) {
            password = Var.toString(passwordField.getText(), "");
            String nominalToPay;
            // Dots are stripped from the tip so "5.000" becomes "5000"; the fee view holds either
            // the raw fee or the amount the scti watcher computed.
            inputNominal = feeInput.getText().toString().replace(".", "");
            feePersenText = feePersenView.getText().toString().trim();

            if (action.equals("CHECK")) {

                EditText scti = qrDetailsView.findViewById(R.id.scti_input);
                nominalToPay = scti.getText().toString().replace(".", "");
                // Only an empty or negative amount is rejected here; onClick already refused a
                // zero amount before opening the dialog.
                if (nominalToPay.isEmpty() || Var.toInt(nominalToPay, 0) < 0) {
                    Affinity.info(this, false, "Mohon isikan nilai nominal terlebih dahulu");
                    pinDialog.dismiss();
                    return;
                }
            } else {
                nominalToPay = Var.toString(nominal, "0");
            }

            // Chooses the admin value sent with the payment. Fee "0.02" gives the rate text from
            // tv_fee_persen, such as "2000.0"; fee "0.0" with tip "5.000" gives "5000"; fee "0.0"
            // with no tip gives an empty string; fee "2500.0" with no tip makes the condition
            // false, so the fee itself is sent.
            if (!inputNominal.equals("0") && !inputNominal.equals("") || !(Double.valueOf(fee) > 1)) {
                if (Double.valueOf(fee) < 1 && Double.valueOf(fee) > 0) {
                    finalNominal = feePersenText;
                } else {
                    finalNominal = inputNominal;
                }
            } else {
                finalNominal = fee;
            }

            // Only the "QRIS" user code is submitted; any other code shows a notice and closes the
            // dialog.
            if (userCode.equals("QRIS")) {
                submitQrisPayment(nominalToPay, finalNominal, password);
                pinDialog.dismiss();
            } else {
                Affinity.info(this, false, "User Code Not QRIS");
                pinDialog.dismiss();
            }
        } else {
            // An empty PIN shows a warning and keeps the dialog open for another try.
            if (Var.toString(passwordField.getText(), "").matches("")) {
                Affinity.info(QRPayActivity.this, false, "Kolom PIN tidak boleh kosong!");
            } else {
                Affinity.info(QRPayActivity.this, false, "PIN yg Anda masukkan salah!");
                passwordField.setText("");
            }
        }
    }

    private void cancelPin(@SuppressWarnings("unused") View v) {
        pinDialog.dismiss();
    }

    /**
     * Closes the confirmation sheet and opens OTP authentication with the bundle built in
     * showForgotPinDialog.
     */
    private void openOtpAuth(DialogPlus dialog, Bundle bundle, @SuppressWarnings("unused") View v) {
        dialog.dismiss();

        Affinity.launch(this, AuthOtpActivity.class, bundle);
    }

    /**
     * Builds the OTP bundle: the stored phone in local form (a leading "62" becomes "0", so
     * "62811" becomes "0811"), is_wa 1 when the stored login channel equals "WhatsApp" ignoring
     * case, and state 0; the PIN dialog is closed before the confirmation sheet appears.
     */
    private void showForgotPinDialog(@SuppressWarnings("unused") View view) {
        String handphone = appSession.retrieve("prop:app:handphone");
        if (handphone.startsWith("62")) {
            handphone = "0" + handphone.substring(2);
        }
        String via = Var.toString(appSession.retrieve("prop:app:login:via"), "");
        int isWa = 0;
        if (via.equalsIgnoreCase("WhatsApp")) {
            isWa = 1;
        }

        Bundle bundle = new Bundle();

        bundle.putInt("state", 0);
        bundle.putString("phone", handphone);
        bundle.putInt("is_wa", isWa);

        pinDialog.dismiss();
        DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(View.inflate(this, R.layout.dialog_confirm_change_pin, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                .create();
        dialog.show();

        // button
        View holderView = dialog.getHolderView();
        holderView.findViewById(R.id.close_dialog_iv).setOnClickListener(view1 -> closeDialog(dialog, view1));
        holderView.findViewById(R.id.dialog_btn_cancel).setOnClickListener(view1 -> cancelDialog(dialog, view1));
        holderView.findViewById(R.id.dialog_btn_ok).setOnClickListener(view1 -> openOtpAuth(dialog, bundle, view1));
    }

    /**
     * Static, so the lambdas in showForgotPinDialog pass the sheet in; the close icon only
     * dismisses it.
     */
    public static void closeDialog(DialogPlus dialog, @SuppressWarnings("unused") View view) {
        dialog.dismiss();
    }

    /**
     * The cancel button likewise only dismisses the sheet, without opening OTP.
     */
    public static void cancelDialog(DialogPlus dialog, @SuppressWarnings("unused") View view) {
        dialog.dismiss();
    }

    /**
     * Turns the payment screen into a receipt. It reads qrMessage as rebuilt by the
     * submitQrisPayment callback, so it must run only after that replacement; receiptNumber and
     * the other receipt fields still come from the original body.
     */
    private void showSuccessState() {
        pinDialog.dismiss();
        merchantTujuanLabel.setVisibility(View.GONE);
        merchantTujuan.setVisibility(View.GONE);
        merchantTujuanSub.setVisibility(View.GONE);
        merchantImg.setVisibility(View.GONE);
        payButton.setVisibility(View.GONE);
        feeInput.setVisibility(View.GONE);
        nominalCur.setVisibility(View.GONE);
        successTitle.setVisibility(View.VISIBLE);
        successMsg.setVisibility(View.VISIBLE);
        successTitle.setVisibility(View.VISIBLE);
        successTitle.setVisibility(View.VISIBLE);
        poinLayout.setVisibility(View.VISIBLE);
        printButton.setVisibility(View.VISIBLE);


        // The transfer case swaps the input panel for the prefilled receipt panel; both cases
        // update only customer PAN, receipt number and date from the response data.
        TCICOQRMessage tcico;
        tcico = new TCICOQRMessage((Map<String, Object>) qrMessage.get("data"));
        if (action.equals("CHECK")) {
            qrDetailsView.setVisibility(View.GONE);
            persenDetailsView.setVisibility(View.VISIBLE);

            String transactionDateTime = Var.toString(tcico.get("transaction_date_time"), "");

            String customerPan = Var.toString(tcico.get("customer_pan"), "");
            ((TextView) persenDetailsView.findViewById(R.id.info_customer_pan)).setText(customerPan);
            ((TextView) persenDetailsView.findViewById(R.id.info_receipt_number)).setText(receiptNumber);
            ((TextView) persenDetailsView.findViewById(R.id.info_trans_date_time)).setText(DateTime.dateConverter(transactionDateTime, "yyyyMMddHHmmss"));

            // change successMsg bottom margin
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) successMsg.getLayoutParams();
            // The dimension in pixels divided by density gives its dp number, which setMargins
            // then applies as pixels; for 96 px at density 2.0 the bottom margin becomes 48.
            int dp = (int) (getResources().getDimension(R.dimen.bb_icon_standard) /
                    getResources().getDisplayMetrics().density);
            params.setMargins(params.leftMargin, params.topMargin , params.rightMargin, dp);
            successMsg.setLayoutParams(params);

            successMsg.setText(Compat.Html_fromHtml(getString(R.string.qr_success_msg_transfer, searchName)));
        } else {
            infoTip.setVisibility(View.GONE);
            successMsg.setText(Compat.Html_fromHtml(getString(R.string.qr_success_msg_buy, searchName, tcico.get("id_transaksi"))));

            String transactionDateTime = Var.toString(tcico.get("transaction_date_time"), "");
            String customerPan = Var.toString(tcico.get("customer_pan"), "");

            ((TextView) qrDetailsView.findViewById(R.id.info_customer_pan)).setText(customerPan);
            ((TextView) qrDetailsView.findViewById(R.id.info_receipt_number)).setText(receiptNumber);
            ((TextView) qrDetailsView.findViewById(R.id.info_trans_date_time)).setText(DateTime.dateConverter(transactionDateTime, "yyyyMMddHHmmss"));
        }

        // The balance area is restyled as a remaining-balance line in black text.
        Compat.setBackground(findViewById(R.id.qr_balance_layout), AppCompatResources.getDrawable(this, R.drawable.border_thin_round_bottom));
        int color = ContextCompat.getColor(this, R.color.Black);

        TextView balanceLabelView = findViewById(R.id.qr_balance_label);
        balanceLabelView.setTextColor(color);
        balanceLabelView.setText("Sisa Saldo SpeedCash");

        // Prefers the balance from the response; when it is absent (-1) the paid nominal, from the
        // response or else the original body, is subtracted from the stored balance, so 50000
        // stored and 20000 paid leaves 30000, which is stored back under "prop:app:balance".
        double balance = Var.toDouble(tcico.get("balance"), -1);
        if (balance < 0) {
            double nominal = Var.toDouble(tcico.get("nominal"), -1);
            if (nominal < 0) {
                nominal = Var.toDouble(this.tcicoMessage.get("nominal"), 0);
            }
            balance = Var.toDouble(appSession.retrieve("prop:app:balance"), 0) - nominal;
        }

        appSession.store("prop:app:balance", String.valueOf(balance));

        TextView balanceView = findViewById(R.id.qr_balance);
        balanceView.setTextColor(color);
        balanceView.setText(Locales.money(balance));

        // Points default to 0 when the data holds no "point" entry.
        String poin = String.valueOf(Var.toInt(tcico.get("point"), 0));
        poinMsg.setText(Compat.Html_fromHtml(getString(R.string.qr_bonus_poin_info, poin)));
    }

    /**
     * Dispatches by view id: pay opens the PIN dialog, print builds and downloads the receipt PDF,
     * top-up opens the deposit screen and closes this one, and any other id goes to BaseActivity.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_pay) {
            // The dialog is shown before the amount is checked, so a failed check dismisses it
            // right after showing.
            View pinView = getLayoutInflater().inflate(R.layout.widget_input_pin_dialog, null);

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setView(pinView);

            pinDialog = dialogBuilder.create();
            pinDialog.show();

            Button pinOkBtn = pinDialog.findViewById(R.id.button_ok);
            Button pinCancelBtn = pinDialog.findViewById(R.id.button_cancel);
            EditText pinField = pinDialog.findViewById(R.id.password_field);
            TextView forgotPin = pinDialog.findViewById(R.id.btn_forgot_pin);

            // A transfer needs a typed positive amount: an empty or negative value fails the first
            // test and zero fails the second.
            if (action.equals("CHECK")) {
                EditText scti = qrDetailsView.findViewById(R.id.scti_input);
                String nominalToPay = scti.getText().toString().replace(".", "");
                if (nominalToPay.isEmpty() || Var.toInt(nominalToPay, 0) < 0) {
                    Affinity.info(this, false, "Mohon isikan nilai nominal terlebih dahulu");
                    pinDialog.dismiss();
                    return;
                } else if (nominalToPay.isEmpty() || Var.toInt(nominalToPay, 0) == 0) {
                    Affinity.info(this, false, "Mohon isikan nilai nominal terlebih dahulu");
                    pinDialog.dismiss();
                    return;
                }
            }

            // Listeners are bound only after validation passes, to views inside the dialog's own
            // layout.
            pinOkBtn.setOnClickListener((v1) -> onPinConfirmed(pinField, v1));
            pinCancelBtn.setOnClickListener((v1) -> cancelPin(v1));
            forgotPin.setOnClickListener((v1) -> showForgotPinDialog(v1));
        } else if (v.getId() == R.id.btn_print) {
            TCICOQRMessage tcico;
            tcico = new TCICOQRMessage((Map<String, Object>) qrMessage.get("data"));
            // The invoice id comes from the rebuilt response data, which exists once a payment has
            // succeeded and the print button has been shown.
            String invoiceId = Var.toString(tcico.get("id_transaksi"), "");
            strukFileName = "BebasBayar - Struk " + invoiceId + ".pdf";

            String invoiceType;
            // Invoice type is "qris" for the QRIS user code, otherwise "scti" without customer
            // info or "scpibb" with it.
            if (userCode.equals("QRIS")) {
                invoiceType = "qris";
            } else {
                if (customerInfo.isEmpty()) {
                    invoiceType = "scti";
                } else {
                    invoiceType = "scpibb";
                }
            }

            // content is the lite invoice page on the configured invoice host with "https" changed
            // to "http"; strukUrl asks the same host for a PDF of that page, passing content
            // URL-encoded in the url parameter.
            String url = configSession.retrieveMap("prop:conf:url", "invoice");
            String content = url
                    .replace("https", "http")
                    .concat("invoice/"+invoiceType+"/"+invoiceId+"?lite=true");

            strukUrl = configSession.retrieveMap("prop:conf:url", "invoice")
                    .concat("?ispdf=pdf&url="+ URLEncoder.encode(content));

            // On API 33 and up only READ_MEDIA_IMAGES is checked before asking; below it the
            // request happens only when neither storage permission is granted, so either one lets
            // the download start at once. Request code 446 is matched in
            // onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= 33 /* Build.VERSION_CODES.TIRAMISU */) {
                if (!Affinity.isPermissionGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                    ActivityCompat.requestPermissions(this,
                            new String[] {
                                    "android.permission.READ_MEDIA_IMAGES",
                                    "android.permission.READ_EXTERNAL_STORAGE",
                                    "android.permission.WRITE_EXTERNAL_STORAGE" }, 446);
                } else downloadStruk(strukFileName, strukUrl);
            } else if (!Affinity.isPermissionGranted(this, "android.permission.READ_EXTERNAL_STORAGE")
                    && !Affinity.isPermissionGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this,
                        new String[] {
                                "android.permission.READ_EXTERNAL_STORAGE",
                                "android.permission.WRITE_EXTERNAL_STORAGE" }, 446);
            } else downloadStruk(strukFileName, strukUrl);

        }else if(v.getId() == R.id.btn_top_up){
            // The deposit screen is opened and this activity finishes, so going back does not
            // return to this payment.
            Affinity.launch(this, DepositActivity.class);
            finish();
        }else {
            super.onClick(v);
        }
    }

    /**
     * Tints the toolbar, then parses the body and builds the UI; any exception in parsing or
     * initUI is recorded with Crashlytics, logged when loggable, and shown as error #1, which
     * closes the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The guard avoids a second registration; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        getToolbar().setBackgroundColor(ContextCompat.getColor(this, R.color.colorBackground));
        if (getToolbar().getNavigationIcon() != null) {
            getToolbar().getNavigationIcon().setColorFilter(
                    ContextCompat.getColor(this, R.color.colorPrimary),
                    PorterDuff.Mode.SRC_IN
            );
        }



        try {
            Bundle extras = getIntent().getExtras();
            // A missing extras bundle throws here and lands in the catch as error #1.
            Objects.requireNonNull(extras);
            String rawJson = extras.getString(BODY);
            Map<String, Object> body = Mapper.jsonToMap(rawJson);
            qrMessage = new QRMessage(body);
            fromShare = extras.getBoolean("isFromShare", false);

            Map<String, Object> data;
            data = (Map<String, Object>) qrMessage.get("data");
            tcicoMessage = new TCICOQRMessage(data);

            action = Var.toString(tcicoMessage.get("action"), "");
            searchId = Var.toString(tcicoMessage.get("search_id"), "");
            // For a purchase the transaction id replaces search_id as searchId.
            if (action.equals("CHECK_BUY")) {
                searchId = Var.toString(tcicoMessage.get("id_transaksi"), "");
            }
            searchName = Var.toString(tcicoMessage.get("search_name"), "");
            String searchImageUrl = Var.toString(tcicoMessage.get("image"), "");
            customerInfo = Var.toString(tcicoMessage.get("customer_info"), "");
            // note defaults to "-" so the spi panel always gets text; the other strings default to
            // empty, which initUI mostly shows as "-".
            note = Var.toString(tcicoMessage.get("note"), "-");
            // A whole amount comes back from JSON as an Integer, which Var.toDouble reads as 0.
            nominal = Var.toDouble(Var.toString(tcicoMessage.get("nominal"), "0"), 0);
            userCode = Var.toString(qrMessage.get("user_code"), "");
            String displayText = Var.toString(qrMessage.get("rd"), "Bayar " + searchName);
            fee = String.valueOf(Var.toDouble(Var.toString(tcicoMessage.get("fee"), "0"), 0));
            acquirerId = Var.toString(tcicoMessage.get("acquirer_id"), "");
            terminalId = Var.toString(tcicoMessage.get("terminal_id"), "");
            merchantPan = Var.toString(tcicoMessage.get("merchant_pan"), "");
            customerPan = Var.toString(tcicoMessage.get("customer_pan"), "");
            terminalLocation = Var.toString(tcicoMessage.get("terminal_location"), "");
            receiptNumber = Var.toString(tcicoMessage.get("receipt_number"), "");
            sourceOfFund = Var.toString(tcicoMessage.get("source_of_fund"), "");
            transactionDateTime = Var.toString(tcicoMessage.get("transaction_date_time"), "");
            callCenter = Var.toString(tcicoMessage.get("call_center"), "");
            merchantIdQris = Var.toString(tcicoMessage.get("merchant_id_qris"), "");
            productCode = Var.toString(tcicoMessage.get("product_code"), "");
            settingTips = Var.toString(tcicoMessage.get("setting_tips"), "");

            // initUI runs inside the try, so a failure while building the views also ends as error
            // #1.
            initUI();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);
            if (ApiConfig.isLoggable()) Log.wtf(getClass().getName(), ex);
            showError(1, ex);
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreate so no events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qr_pay;
    }

    @Override
    public void onDialogClosing(BaseDialogFragment dialogFragment, Object data) {
    }

    /**
     * Called when the StrukFragment opened for a shared payment closes; the activity finishes with
     * it.
     */
    @Override
    public void onDialogClosed(@SuppressWarnings("unused") BaseDialogFragment dialogFragment) {
        finish();
    }

    /**
     * Runs on the main thread; event type 1 stores the new balance and refreshes qr_balance when
     * that view exists, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        switch (event.getEventType()) {
            // balance update
            case 1:
                double balance = event.getBalance();
                appSession.store("prop:app:balance", Var.toString(balance, "0"));

                TextView balanceView = findViewById(R.id.qr_balance);
                if (balanceView != null) balanceView.setText(Locales.money(appSession.retrieve("prop:app:balance")));
                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which is READ_MEDIA_IMAGES on API 33 and up and
        // READ_EXTERNAL_STORAGE below; a denial downloads nothing.
        if (requestCode == 446) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadStruk(strukFileName, strukUrl);
            }
        }
    }

    @Override
    public void onResume() {
        // Refreshes the balance text from the session each time the screen comes back to the
        // foreground.
        super.onResume();
        TextView balanceView = findViewById(R.id.qr_balance);
        if (balanceView != null) balanceView.setText(Locales.money(appSession.retrieve("prop:app:balance")));
    }

    public void downloadStruk(String filename, String url) {
        Affinity.download_file(this, filename, url);
    }

    /**
     * Set in onPinConfirmed: the dot-stripped tip text, the fee view text, and the admin value
     * passed to submitQrisPayment.
     */
    String inputNominal;
    String feePersenText;
    String finalNominal;

    /**
     * Sends the payment and handles the reply. The request carries merchant id, token and PIN,
     * productCode, the amount and admin value converted with default 0, the target member id from
     * search_id, the "RAW" QR data, and the transaction id as reff_id.
     */
    private void submitQrisPayment(final String nominal, final String fee, final String pin) {

        final BaseSession session = new AppSession(this);
        final QRISMessage message = new QRISMessage(
                session.retrieve("prop:app:merchantid"),
                pin,
                session.retrieve("prop:app:token"),
                productCode
        );
        message.setIsPayment(true);
        message.setRawData(Var.toString(tcicoMessage.get("RAW"), ""));
        message.setNominal(Var.toDouble(nominal, 0));
        message.setNominalAdmin(Var.toDouble(fee, 0));
        message.setAdditional_dataValue(QRISMessage.MEMBER_ID_TUJUAN, Var.toString(tcicoMessage.get("search_id"), ""));
        message.setIncludesValue("reff_id", Var.toString(tcicoMessage.get("id_transaksi"), ""));

        // location & log device
        Device.getAddressLocation(this);
        String logDevice = Device.getLogDevice(this);
        // The device log string goes into additional-data slot 109.
        message.setAdditional_dataValue(109, logDevice);

        // The composer sends the message as an encrypted JSON POST with credentials and shows
        // progress while it runs.
        final MessageComposer appMessage = new MessageComposer(MessageComposer.TO_MP, "");
        appMessage.setRequest_method("POST");
        appMessage.setData_type(MessageComposer.FORMAT_JSON);
        appMessage.setIs_credential(true);
        appMessage.setIs_encrypted(true);
        appMessage.setIs_show_progress(true);

        appMessage.setMessageProcess(new MessageProcess() {
            @Override
            public void backgroundProcess(long current, long size, boolean downloading) {
            }

            @Override
            public void preProcess() {
                hideKeyboard();
            }

            @Override
            public void afterProcess(BaseMessage msg) {
                // On success the response, plus receipt fields kept from the original body, is
                // copied into a new TCICOQRMessage under the keys onCreate reads, and stored as
                // the "data" of a new qrMessage before the result is shown; on failure showWarning
                // shows the response description.
                final QRISMessage message = new QRISMessage(msg);

                if (message.isOK()) {

                    // This local nominal from the response hides the field; getFee() and the other
                    // getters read fields, since the method's fee parameter hides the field of
                    // that name.
                    double nominal = Var.toDouble(message.getValueFromAdditional_data(QRISMessage.NOMINAL), 0);
                    processingCode = Var.toString(message.getProcessing_code(), "");
                    String merchantImageUrl = message.getValueFromAdditional_data(QRISMessage.MERCHANT_PROFILE_URL);

                    TCICOQRMessage tcico = new TCICOQRMessage();
                    tcico.put("action", transactionType);
                    tcico.put("search_id", message.getValueFromAdditional_data(QRISMessage.MEMBER_ID_TUJUAN));
                    tcico.put("id_transaksi", message.getValueFromIncludes("reff_id"));
                    tcico.put("search_name", message.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));
                    // The image keys are set only for a valid URL and are otherwise left absent.
                    if (URLUtil.isValidUrl(merchantImageUrl)) {
                        tcico.put("image", merchantImageUrl);
                        tcico.put("image_logo", merchantImageUrl);
                    }
                    tcico.put("customer_info", "");
                    tcico.put("note", message.getValueFromAdditional_data(QRISMessage.DESC_KIRIM));
                    tcico.put("nominal", nominal);
                    tcico.put("fee", getFee());
                    tcico.put("acquirer_id", getAcquirerId());
                    tcico.put("terminal_id", getTerminalId());
                    tcico.put("merchant_pan", getMerchantPan());
                    tcico.put("customer_pan", Var.toString(message.getValueFromAdditional_data(QRISMessage.ADDITIONAL_DATA_NATIONAL), ""));
                    tcico.put("terminal_location", getTerminalLocation());
                    tcico.put("receipt_number", getReceiptNumber());
                    tcico.put("source_of_fund", getSourceOfFund());
                    tcico.put("transaction_date_time", Var.toString(message.getTransmission_datetime(), ""));
                    tcico.put("call_center", getCallCenter());
                    // The balance may be absent from the response; showSuccessState then computes
                    // it from the paid nominal.
                    tcico.put("balance", message.getValueFromIncludes("balance"));
                    tcico.put("user_code", "QRIS");

                    qrMessage = new QRMessage();
                    qrMessage.put("rc", message.getResponse_code());
                    qrMessage.put("rd", "Bayar " + message.getValueFromAdditional_data(QRISMessage.MERCHANT_NAME));
                    qrMessage.put("data", tcico);

                    // A shared payment shows a StrukFragment for the reff_id and finishes in
                    // onDialogClosed; otherwise the screen itself becomes the receipt.
                    if (!isFromShare()) {
                        showSuccessState();

                    }else {
                        StrukFragment dialogFragment = new StrukFragment();
                        Bundle bundle = dialogFragment.setupDefaultBundle("Struk Transaksi", message.getValueFromIncludes("reff_id"), "", "", 3);

                        dialogFragment.setArguments(bundle);
                        dialogFragment.show(getSupportFragmentManager(), "TCICO");
                        dialogFragment.setOnDialogClosingListener(QRPayActivity.this);
                    }
                } else {
                    showWarning(message.getMessageDescription());
                }
            }
        });

        // The sender runs the request right away; the result arrives in afterProcess above.
        MessageSender sender = new MessageSender(this, appMessage);
        sender.setRequestMessage(message);
        sender.execute();
    }


    private String getCallCenter(){
        return callCenter;
    }

    private String getSourceOfFund(){
        return sourceOfFund;
    }

    private String getReceiptNumber(){
        return receiptNumber;
    }

    /**
     * Lets the payment callback reach the fee field, which the fee parameter of submitQrisPayment
     * hides inside that method.
     */
    private String getFee(){
        return fee;
    }

    private String getAcquirerId(){
        return acquirerId;
    }

    private String getMerchantPan(){
        return merchantPan;
    }

    private String getTerminalId(){
        return terminalId;
    }

    private String getTerminalLocation(){
        return terminalLocation;
    }

    private boolean isFromShare(){
        return fromShare;
    }

    /**
     * This payment screen reports false, so it is not offered for isEligibleForFavorit.
     */
    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
