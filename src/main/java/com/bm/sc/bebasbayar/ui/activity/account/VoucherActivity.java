/*
 * Lets a merchant check a voucher code and then redeem it, using two API requests sent through
 * MessageSender. The submit button sends a GET check request. On success it locks the input and
 * shows the invoice panel with the voucher's receipt, code, subject, amount, expiry and status,
 * then reveals the redeem frame. The redeem button, and the closing of the testimony dialog, call
 * redeemVoucher, which POSTs the same fields and on success clears the input and refreshes the
 * status. Both flows use the inputVoucher and voucherInvoice fields set in onCreate, so onCreate
 * must run before any click.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.TestimonyFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.HashMap;

/**
 * Also listens for the testimony dialog closing, so that closing it sends the redeem request
 * again.
 */
public class VoucherActivity
        extends BaseActivity
        implements BaseDialogFragment.OnDialogClosingListener
{
    @Override
    public int getLayoutResource()
    {
        return R.layout.activity_voucher;
    }

    @Override
    public boolean isEligibleForFavorit()
    {
        return false;
    }

    @Override
    public String getWikiNameSpace()
    {
        return "panduan_transaksi:akun:voucher";
    }

    /**
     * Voucher code typed by the user; its current text is sent by both the check and the redeem
     * requests.
     */
    private EditText inputVoucher;
    /**
     * Panel holding the voucher details; it is hidden while a request runs and shown again only on
     * a successful response.
     */
    private View voucherInvoice;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Views are looked up once here; the request callbacks read them later through the private
        // getters, so these lookups must come before any click.
        inputVoucher = findViewById(R.ViewIds.input_voucher);
        voucherInvoice = findViewById(R.ViewIds.voucher_invoice);

        View button = findViewById(R.ViewIds.btn_submit);
        // Both buttons route to this activity's onClick, which tells them apart by view id.
        button.setOnClickListener(this);

        button = findViewById(R.ViewIds.btn_redeem);
        button.setOnClickListener(this);
    }

    /**
     * Builds and sends the redeem request. The voucher field is read at send time, so after a
     * check it submits the code still held in the now read-only field.
     */
    private void redeemVoucher()
    {
        BaseMessage request = new APIMessageWrapper();
        // The Editable from getText() is passed as is, not converted to a String first.
        request.setItem("voucher", inputVoucher.getText());
        // Merchant id is read from the app session under the prop:app:merchantid key.
        request.setItem("id", appSession.retrieve("prop:app:merchantid"));
        request.setItem("via", "VIA_CODE_PLACEHOLDER");
        request.setItem("appid", "APPID_PLACEHOLDER");
        request.setItem("app_id", "APP_ID_PLACEHOLDER");
        request.setItem("uuid", Device.getDeviceUUID(this));
        request.setItem("version_code", 291);
        request.setItem("version_name", "2.0.6");

        /**
         * Configure message composer
         */
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/voucher/redeem");

        // POST with form-encoded data, sent with credentials and a progress indicator; unlike the
        // check request, encryption is switched off explicitly.
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setIs_encrypted(false);
        messageComposer.setMessageProcess(
                new MessageProcess()
                {
                    @Override
                    public void afterProcess(BaseMessage responseMessage)
                    {
                        // Response callback: it first makes the voucher field editable again and
                        // hides the redeem frame whatever the outcome, so a second redeem needs a
                        // fresh check to bring the frame back.
                        APIMessageWrapper response = new APIMessageWrapper(responseMessage);
                        WidgetHelper.setReadonly(getInputVoucher(), false, true);
                        findViewById(R.ViewIds.btn_redeem_frame).setVisibility(View.GONE);
                        if(response.isOK()) {
                            // On success the field is cleared and only the code and status are
                            // refreshed; invoice text, subject, nominal and expiry keep the values
                            // shown by the earlier check.
                            getInputVoucher().setText("");
                            getVoucherInvoice().setVisibility(View.VISIBLE);

                            View element = findViewById(R.ViewIds.btn_redeem_frame);
                            element.setVisibility(View.GONE);

                            scrollToVoucherRedeem(R.ViewIds.voucher_scroll, getVoucherInvoice());

                            // The data item is turned into a HashMap; each lookup below goes
                            // through Var.toString with a default, so an absent key yields that
                            // default.
                            HashMap data = Var.toHashMap(response.getItem("data"));

                            /**
                             * Display voucher code
                             */
                            element = findViewById(R.ViewIds.voucher_code);
                            ((TextView)element).setText(Compat.Html_fromHtml(Var.toString(data.get("voucher_code"), "")));

                            /**
                             * Display status
                             */
                            String status = Var.toString(data.get("status"), "1");
                            // A missing status defaults to "1" and so shows as used. Any value
                            // other than "0", "1" or "2" falls to default and leaves the label's
                            // previous text and colour in place.
                            element = findViewById(R.ViewIds.voucher_status);
                            switch(status) {
                                case "1":
                                    ((TextView)element).setText("Telah Terpakai");
                                    ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null));
                                    break;
                                case "0":
                                    ((TextView) element).setText("OK");
                                    ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonSuccess, null));
                                    break;
                                case "2":
                                    /**
                                     * Voucher already expired
                                     */
                                    ((TextView) element).setText("Kadaluarsa");
                                    ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null));
                                    break;
                                default:
                                    break;
                            }

                            // The success message prefers the keterangan item and falls back to
                            // the response's message description.
                            Affinity.info(VoucherActivity.this, true, Var.toString(response.getItem("keterangan"), response.getMessageDescription()));
                        } else {
                            // Only response code "02" together with idfitur "1017" opens a warning
                            // whose callback leads to showTestimony; every other failure just
                            // shows the message description.
                            if(response.getResponse_code().equals("02")) {
                                String idfitur = Var.toString(response.getItem("idfitur"), "");
                                if(idfitur.equals("1017")) {
                                    // Whichever button closes this warning, showTestimony runs,
                                    // because the lambda passes both arguments on and
                                    // showTestimony ignores them.
                                    Affinity.info(VoucherActivity.this, 2, VoucherActivity.this.getString(R.string.title_warning), response.getMessageDescription(), (whichButton, isYes) -> showTestimony(whichButton, isYes));
                                } else {
                                    Affinity.info(VoucherActivity.this, false, response.getMessageDescription());
                                }
                            } else {
                                Affinity.info(VoucherActivity.this, false, response.getMessageDescription());
                            }
                        }
                    }

                    // Shows the testimony dialog with this activity as its closing listener, so
                    // onDialogClosing sends the redeem request again.
                    private void showTestimony(int whichButton, Boolean isYes) {
                        BaseDialogFragment dialog = new TestimonyFragment();
                        dialog.setOnDialogClosingListener(VoucherActivity.this);
                        dialog.show(getSupportFragmentManager(), "testimoni-voucher");
                    }

                    @Override
                    public void preProcess()
                    {
                        // Before sending, the old details are hidden and the field is locked, so
                        // the code cannot change while the request is in flight.
                        getVoucherInvoice().setVisibility(View.GONE);
                        WidgetHelper.setReadonly(getInputVoucher(), true, true);
                    }

                    @Override
                    public void backgroundProcess(long memory, long sdCard, boolean isInternetConnected) {

                    }

                }
        );

        /**
         * Send request message
         */
        MessageSender sender = new MessageSender(this, messageComposer);
        // The composer holds the endpoint, options and callback; the sender pairs it with this
        // request, and execute() starts the exchange.
        sender.setRequestMessage(request);
        sender.execute();
    }

    @Override
    public void onClick(View v)
    {
        // Submit runs the check request with the same fields as redeemVoucher, but as a GET to the
        // check endpoint.
        if(v.getId() == R.ViewIds.btn_submit) {
            BaseMessage request = new APIMessageWrapper();
            request.setItem("voucher", inputVoucher.getText());
            request.setItem("id", appSession.retrieve("prop:app:merchantid"));
            request.setItem("via", "VIA_CODE_PLACEHOLDER");
            request.setItem("appid", "APPID_PLACEHOLDER");
            request.setItem("app_id", "APP_ID_PLACEHOLDER");
            request.setItem("uuid", Device.getDeviceUUID(this));
            request.setItem("version_code", 291);
            request.setItem("version_name", "2.0.6");

            /**
             * Configure message composer
             */
            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "merchants/voucher/check");

            // GET with form-encoded data; unlike the redeem request, encryption is not set here
            // and stays at the composer's default.
            messageComposer.setRequest_method("GET");
            messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
            messageComposer.setIs_credential(true);
            messageComposer.setIs_show_progress(true);
            messageComposer.setMessageProcess(
                    new MessageProcess()
                    {
                        @Override
                        public void afterProcess(BaseMessage responseMessage)
                        {
                            APIMessageWrapper response = new APIMessageWrapper(responseMessage);
                            // The field stays read-only after a successful check, keeping the
                            // checked code for redeem; on failure it becomes editable again.
                            WidgetHelper.setReadonly(getInputVoucher(), response.isOK(), true);
                            if(response.isOK()) {
                                getVoucherInvoice().setVisibility(View.VISIBLE);

                                View element = findViewById(R.ViewIds.btn_redeem_frame);
                                // Reveals the redeem frame so the checked voucher can be redeemed.
                                element.setVisibility(View.VISIBLE);

                                scrollToVoucherCheck(R.ViewIds.voucher_scroll, getVoucherInvoice());

                                HashMap data = Var.toHashMap(response.getItem("data"));
                                // Invoice content goes through MessageParser.formatStruk before
                                // HTML parsing, and missing keys below become empty strings.
                                // Expiry is reformatted from yyyy-MM-dd HH:mm:ss to a weekday,
                                // day, month name, year and time pattern.
                                element = findViewById(R.ViewIds.text_invoice);

                                /**
                                 * Display invoice
                                 */
                                ((TextView)element).setText(Compat.Html_fromHtml(MessageParser.formatStruk(Var.toString(data.get("konten"), ""))));

                                /**
                                 * Display voucher code
                                 */
                                element = findViewById(R.ViewIds.voucher_code);
                                ((TextView)element).setText(Compat.Html_fromHtml(Var.toString(data.get("voucher_code"), "")));

                                /**
                                 * Display voucher subject (title)
                                 */
                                element = findViewById(R.ViewIds.voucher_subject);
                                ((TextView)element).setText(Compat.Html_fromHtml(Var.toString(data.get("subject"), "")));

                                /**
                                 * Display voucher nominal
                                 */
                                element = findViewById(R.ViewIds.voucher_nominal);
                                ((TextView)element).setText(Compat.Html_fromHtml(Locales.money(Var.toString(data.get("nominal"), ""))));

                                /**
                                 * Display voucher expired date
                                 */
                                element = findViewById(R.ViewIds.voucher_expired);
                                ((TextView)element).setText(DateTime.parse(Var.toString(data.get("expired"), ""), "yyyy-MM-dd HH:mm:ss", "EEEE, dd MMMM yyyy HH:mm:ss"));

                                /**
                                 * Display status
                                 */
                                String status = Var.toString(data.get("status"), "1");
                                // Same status mapping as the redeem response: missing means "1"
                                // (used), "0" means OK and "2" means expired, while other values
                                // leave the label unchanged.
                                element = findViewById(R.ViewIds.voucher_status);
                                switch(status) {
                                    case "1":
                                        ((TextView)element).setText("Telah Terpakai");
                                        ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null));
                                        break;
                                    case "0":
                                        ((TextView) element).setText("OK");
                                        ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonSuccess, null));
                                        break;
                                    case "2":
                                        /**
                                         * Voucher already expired
                                         */
                                        ((TextView) element).setText("Kadaluarsa");
                                        ((TextView) element).setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorButtonDanger, null));
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // A failed check only shows the message description.
                                Affinity.info(VoucherActivity.this, false, response.getMessageDescription());
                            }
                        }

                        @Override
                        public void preProcess()
                        {
                            getVoucherInvoice().setVisibility(View.GONE);
                            WidgetHelper.setReadonly(getInputVoucher(), true, true);
                        }

                        @Override
                        public void backgroundProcess(long memory, long sdCard, boolean isInternetConnected) {

                        }

                    }
            );

            /**
             * Send request message
             */
            MessageSender sender = new MessageSender(this, messageComposer);
            sender.setRequestMessage(request);
            sender.execute();
        }
        else if(v.getId() == R.ViewIds.btn_redeem) {
            // The redeem button sends immediately with whatever the field holds.
            redeemVoucher();
        } else {
            // Clicks on any other view are left to BaseActivity's handler.
            super.onClick(v);
        }
    }

    @Override
    public String getClassSimpleName()
    {
        return "voucher";
    }


    private View getVoucherInvoice() { return voucherInvoice; }

    /**
     * Both scroll helpers delegate to the same scrollToElement; they differ only in which flow
     * calls them.
     */
    private void scrollToVoucherCheck(int idScrollView, View element) { scrollToElement(idScrollView, element); }

    private void scrollToVoucherRedeem(int idScrollView, View element) { scrollToElement(idScrollView, element); }

    private EditText getInputVoucher() { return inputVoucher; }

    /**
     * Closing the testimony dialog retries the redeem, whatever result the dialog carries.
     */
    @Override
    public void onDialogClosing(BaseDialogFragment dialog, Object result) {
        redeemVoucher();
    }

    @Override
    public void onDialogClosed(BaseDialogFragment dialog) {

    }
}
