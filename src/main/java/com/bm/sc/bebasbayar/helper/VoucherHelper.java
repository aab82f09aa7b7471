/*
 * Voucher handling for checkout screens: a dialog to type a code, a server check of the code
 * against a product and an amount, and a text block showing price, voucher and total. The dialog's
 * submit button calls checkVoucher, which fills a request and passes it to validateVoucher.
 * validateVoucher posts it to voucher/check and answers success only when rc is 00; otherwise it
 * shows the server's keterangan and answers failure. checkVoucher also turns a percentage voucher
 * into an amount before the caller sees it.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.HashMap;

@SuppressWarnings("Convert2Lambda")
public class VoucherHelper {

    /**
     * Outcome of a voucher check; onVoucherSucces gets the whole reply message, whose data item
     * holds the voucher map.
     */
    public interface VoucherCallback {
        public void onVoucherSucces(BaseMessage msg);
        public void onVoucherFailed();
        public void onVoucherCancel();
    }

    /**
     * Same as the full overload, with failures reported to the callback.
     */
    public static void checkVoucher(Activity mpActivity, String voucher_code, String id_product, int price, VoucherCallback voucherCallback){
        checkVoucher(mpActivity, voucher_code, id_product, price, voucherCallback, true);
    }

    /**
     * The request carries the code, the stored merchant id as id_outlet, id_product as channel and
     * price as nominal, plus fixed app and device fields. The wrapper callback adjusts the reply
     * before it reaches voucherCallback. When is_show_failure_callback is false, the caller is not
     * told of a failure, but validateVoucher still shows the error message. A null voucherCallback
     * is allowed, and then nothing is reported.
     */
    public static void checkVoucher(final Activity mpActivity, String voucher_code, String id_product, int price, final VoucherCallback voucherCallback, final boolean is_show_failure_callback){
        BaseMessage msg = new APIMessageWrapper();
        msg.setItem("kode_voucher", voucher_code);
        msg.setItem("id_outlet", new AppSession(mpActivity).retrieve("prop:app:merchantid"));
        msg.setItem("via", "BBVIUITUBP");
        msg.setItem("channel", id_product);
        msg.setItem("nominal", price);
        msg.setItem("appid", "lorneto");
        msg.setItem("app_id", "SPEEDCASH");
        msg.setItem("uuid", Device.getDeviceUUID(mpActivity.getApplicationContext()));
        msg.setItem("version_code", 291);
        msg.setItem("version_name", "2.0.6");

        validateVoucher(mpActivity, msg, new VoucherCallback() {
            @Override
            public void onVoucherSucces(BaseMessage msg) {
                if(voucherCallback != null){
                    // The data item must be a HashMap, or this cast throws ClassCastException.
                    HashMap voucher = (HashMap) msg.getItem("data");
                    // A positive is_prosentase marks a percentage voucher. The reply's nominal is
                    // multiplied by it, capped at max_nominal_diskon, and written back as
                    // nominal_voucher. Example: nominal 50000, is_prosentase 0.1 and max 3000 give
                    // 5000, which is capped to 3000. A max_nominal_diskon of 0 makes the result 0,
                    // and a non-positive is_prosentase leaves the map as sent.
                    if(Var.toDouble(voucher.get("is_prosentase"), 0) > 0) {
                        double diskon = Var.toDouble(voucher.get("is_prosentase"), 0);
                        double max_diskon = Var.toDouble(voucher.get("max_nominal_diskon"), 0);
                        double nominal_voucher = Var.toDouble(msg.getItem("nominal"), 0);
                        double nominal_final = nominal_voucher * diskon;
                        nominal_final = Math.min(nominal_final, max_diskon);
                        voucher.put("nominal_voucher", nominal_final);
                        msg.setItem("data", voucher);
                    }
                    voucherCallback.onVoucherSucces(msg);
                }
            }

            @Override
            public void onVoucherFailed() {
                if(voucherCallback != null && is_show_failure_callback){
                    voucherCallback.onVoucherFailed();
                }
            }

            @Override
            public void onVoucherCancel() {
                if(voucherCallback != null){
                    onVoucherCancel();
                }
            }
        });
    }

    /**
     * Voucher check for a shopping order. It sends the goods amount, the shipping amount and the
     * shipping service, with a fixed channel value and id_channel sent as id_product. Unlike
     * checkVoucher, it passes the reply on unchanged and always reports failures.
     */
    public static void checkVoucherBelanja(final Activity mpActivity, final String voucher_code,
                                           final String id_channel, final double nominal, final Double nominal_ekspedisi,
                                           final String ekspedisi, final VoucherCallback voucherCallback) {
        APIMessageWrapper msg = new APIMessageWrapper();
        msg.setItem("kode_voucher", voucher_code);
        msg.setItem("id_outlet", new AppSession(mpActivity).retrieve("prop:app:merchantid"));
        msg.setItem("via", "BBVIUITUBP");
        msg.setItem("channel", "SCPIBB");
        msg.setItem("nominal", nominal);
        msg.setItem("nominal_ekspedisi", nominal_ekspedisi);
        msg.setItem("ekspedisi", ekspedisi);
        msg.setItem("id_product", id_channel);
        msg.setItem("app_id", "SPEEDCASH");
        msg.setItem("appid", "lorneto");
        msg.setItem("uuid", Device.getDeviceUUID(mpActivity.getApplicationContext()));
        msg.setItem("version_code", 291);
        msg.setItem("version_name", "2.0.6");

        validateVoucher(mpActivity, msg, new VoucherCallback() {
            @Override
            public void onVoucherSucces(BaseMessage msg) {
                if (voucherCallback != null) {
                    voucherCallback.onVoucherSucces(msg);
                }
            }

            @Override
            public void onVoucherFailed() {
                if (voucherCallback != null) {
                    voucherCallback.onVoucherFailed();
                }
            }

            @Override
            public void onVoucherCancel() {
                if (voucherCallback != null) {
                    voucherCallback.onVoucherCancel();
                }
            }
        });
    }

    /**
     * Posts msg unencrypted to voucher/check; the prepared message is handed to the sender with
     * setRequestMessage, and nothing is added through the composer. Success needs an rc item equal
     * to the String 00, so a numeric rc does not match. Any other outcome shows keterangan, with a
     * fixed retry text as the default, and calls onVoucherFailed. voucherCallback is called
     * without a null check.
     */
    public static void validateVoucher(final Activity mpActivity, BaseMessage msg, final VoucherCallback voucherCallback){
        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, "voucher/check");
        msg_composer.setIs_encrypted(false);
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }
            @Override
            public void afterProcess(BaseMessage msg) {
                if(msg.getItem("rc") != null && msg.getItem("rc").equals("00")){
                    voucherCallback.onVoucherSucces(msg);
                } else {
                    Affinity.info(mpActivity, false, Var.toString(msg.getItem("keterangan"), "Gagal verifikasi kode voucher, silahkan ulangi beberapa saat lagi."));
                    voucherCallback.onVoucherFailed();
                }
            }

            @Override
            public void backgroundProcess(long l, long l1, boolean b) {

            }
        });
        MessageSender msg_sender = new MessageSender(mpActivity, msg_composer);

        msg_sender.setRequestMessage(msg);
        msg_sender.execute();
    }

    /**
     * Opens the voucher dialog on the UI thread: directly when already on the main looper,
     * otherwise through runOnUiThread. buildVoucherDialog creates a Handler on the current thread,
     * so it must run where a Looper exists.
     */
    public static void showDialog(final Activity mpActivity, final String id_product, final int price, final VoucherCallback voucherCallback){
        if (Looper.myLooper() == Looper.getMainLooper()) {
            buildVoucherDialog(mpActivity, id_product, price, voucherCallback);
        } else {
            mpActivity.runOnUiThread(() -> showVoucherDialogOnUi(mpActivity, id_product, price, voucherCallback));
        }
    }

    public static void showVoucherDialogOnUi(Activity mpActivity, String id_product, int price, VoucherCallback callback) {
        buildVoucherDialog(mpActivity, id_product, price, callback);
    }

    public static void buildVoucherDialog(final Activity mpActivity, final String id_product, final int price, final VoucherCallback callback) {
        // The dimension in pixels is divided by density, and the content width becomes widthPixels
        // minus twice the result. Example: 48 px at density 3 gives 16, so a 1080-pixel screen
        // gets 1080 - 32 = 1048.
        int margin = (int) (mpActivity.getResources().getDimension(R.dimen.bb_xxlarge_padding)/mpActivity.getResources().getDisplayMetrics().density);
        View viewDialog = View.inflate(mpActivity, R.layout.component_input_voucher, null);
        int width = mpActivity.getResources().getDisplayMetrics().widthPixels;

        final DialogPlus dialog = DialogPlus.newDialog(mpActivity)
                .setContentHolder(new ViewHolder(viewDialog))
                .setContentWidth(width-(2*margin))
                .setGravity(Gravity.CENTER)
                .setOnCancelListener(dialog1 -> onVoucherDialogCancel(callback, dialog1))
                .setOnBackPressListener(dialog13 -> onVoucherDialogBackPress(callback, dialog13))
                .create();

            // The dialog is shown half a second later on the current thread's looper; the submit
            // button's listener below is wired in the meantime.
            new Handler().postDelayed(() -> showVoucherDialogPlus(dialog), 500);

        View wDialog = dialog.getHolderView();

        EditText text = (EditText) wDialog.findViewById(R.id.field_voucher);
        wDialog.findViewById(R.id.btn_popup).setOnClickListener(v -> submitVoucherCode(text, mpActivity, dialog, id_product, price, callback, v));
    }

    public static void showVoucherDialogPlus(DialogPlus dialog) {
        dialog.show();
    }

    public static void onVoucherDialogCancel(VoucherCallback callback, DialogPlus dialog) {
        if(callback != null) callback.onVoucherCancel();
    }

    public static void onVoucherDialogBackPress(VoucherCallback callback, DialogPlus dialog) {
        if(callback != null) callback.onVoucherCancel();
    }

    /**
     * An empty field keeps the dialog open and asks for a code. Otherwise the dialog is dismissed
     * and the code is checked with failures reported. The text is not trimmed, so a code of spaces
     * is sent as typed.
     */
    public static void submitVoucherCode(EditText text, Activity mpActivity, DialogPlus dialog, String id_product, int price, VoucherCallback callback, View v) {
        if(text.getText().toString().equals("")) {
            Affinity.info(mpActivity, false, "Mohon isikan kode voucher terlebih dahulu");
        } else {
            dialog.dismiss();
            checkVoucher(mpActivity, text.getText().toString(), id_product, price, callback);
        }
    }

    public static String generateVoucher(double nominal, double total_voucher, double total){
        return generateVoucher("*RINCIAN VOUCHER*", nominal, total_voucher, total);
    }

    public static String generateVoucher(double nominal, double total_voucher, double total, int total_space){
        return generateVoucher("*RINCIAN VOUCHER*", nominal, total_voucher, total, total_space);
    }

    /**
     * Uses a label width of 12.
     */
    public static String generateVoucher(String title, double nominal, double total_voucher, double total){
        return generateVoucher(title,nominal, total_voucher, total, 12);
    }

    /**
     * Appends three label-colon-Rp-amount segments straight after the title, with a * after the
     * first two. Labels are left-justified to total_space, raised to 12 if smaller; with 12,
     * VOUCHER gets five trailing spaces. Each amount is padded to one more than the length of the
     * formatted price, so the columns align while voucher and total are no longer than the price.
     * Amounts are cast to int, which drops fractions, and ,00 is always appended.
     */
    public static String generateVoucher(String title, double nominal, double total_voucher, double total, int total_space){
        String nominal_structure = Locales.number_format((int)nominal) + ",00";
        int total_structure = nominal_structure.length()+1;
        if(total_space < 12){
            total_space = 12;
        }
        title += String.format("%1$-"+total_space+"s", "HARGA AWAL") + " : Rp " + String.format("%1$-"+total_structure+"s", nominal_structure) + "*";
        String voucher_structure = Locales.number_format((int)total_voucher) + ",00";
        title += String.format("%1$-"+total_space+"s", "VOUCHER") + " : Rp " + String.format("%1$-"+total_structure+"s", voucher_structure ) + "*";
        String total_structure_final = Locales.number_format((int)total) + ",00";
        title += String.format("%1$-"+total_space+"s", "TOTAL BAYAR") + " : Rp " + String.format("%1$-"+total_structure+"s", total_structure_final );
        return title;
    }

}
