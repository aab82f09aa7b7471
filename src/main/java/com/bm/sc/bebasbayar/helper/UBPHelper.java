/*
 * Static helpers that a transaction screen, either a TransactionActivity or a TransactionFragment,
 * calls after a payment result. They share a finished transaction, offer the report or deposit
 * screen after a duplicate or low-balance failure, and show a cross-selling dialog that lists
 * other denominations. Most flows come as an activity and a fragment overload that differ only in
 * where the Activity comes from. The report and deposit prompts read the screen's
 * mpMessage_result, so a result must be set before they are called. Those prompts then call the
 * screen's afterTrxFailedSelectedCase whichever answer the user gives.
 */
package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.TransactionActivity;
import com.bm.sc.bebasbayar.ui.activity.TransactionFragment;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.info.ReportingActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "Convert2Lambda"})
public final class UBPHelper {

    // Implemented by a screen that wants cross-selling offers. endorseCrossSelling builds the
    // product list only when the activity or fragment it gets is an instance of this interface,
    // and calls it with the tapped entry after dismissing the dialog.
    public interface CrossSellingListener {
        void onCrossSellProduct(ProdukListEntity entity);
    }

    // Sends the merchant id and the given transaction data to the API's crypter endpoint as an
    // encrypted, credentialed JSON POST with a progress indicator. On an OK reply it shares a
    // landing-page link whose id is the URL-encoded reply description. The container is read-only
    // while the request runs and is released as soon as a reply arrives, OK or not. Nothing is
    // shared or shown here on a reply that is not OK.
    public static void prepareShare(Activity activity, View container, String trx_data) {
        MessageComposer msg_composer = new MessageComposer(MessageComposer.TO_API, "crypter");
        msg_composer.setData_type(MessageComposer.FORMAT_JSON);
        msg_composer.setRequest_method("POST");
        msg_composer.setIs_credential(true);
        msg_composer.setIs_encrypted(true);
        msg_composer.setIs_show_progress(true);

        AppSession prop_session = new AppSession(activity);
        // The sent value is merchant id, data, then two fixed tags: for merchant id M1 and data T9
        // it is M1,T9,bb,fb.
        trx_data = Var.toString(prop_session.retrieve("prop:app:merchantid"), "") + "," + trx_data + ",bb,fb";

        msg_composer.addMessage("data", trx_data);
        msg_composer.addMessage("via", "BBVIUITUBP");
        msg_composer.addMessage("app_id", "SPEEDCASH");
        msg_composer.addMessage("appid", "lorneto");
        msg_composer.addMessage("uuid", Device.getDeviceUUID(activity.getApplicationContext()));
        msg_composer.addMessage("version_code", 291);
        msg_composer.addMessage("version_name", "2.0.6");
        msg_composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                WidgetHelper.setReadonly(container, true, false);
            }

            @Override
            public void afterProcess(final BaseMessage msg_result) {
                WidgetHelper.setReadonly(container, false, false);

                APIMessageWrapper mpMessage_result = new APIMessageWrapper(msg_result);
                if (mpMessage_result.isOK()) {
                    String share_data = "";
                    try {
                        // The description is encoded because it becomes the id query parameter.
                        // UTF-8 is a charset every Java runtime must support, so the catch is not
                        // expected to run.
                        share_data = URLEncoder.encode(mpMessage_result.getMessageDescription(), "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                    }

                    ConfigSession prop_session = new ConfigSession(activity);

                    // The link is the configured landing value followed by
                    // share?id=<id>&t=<current epoch milliseconds>. No separator is inserted, so
                    // the landing value must already end with one. The time stamp makes each link
                    // distinct.
                    share_data = prop_session.retrieveMap("prop:conf:url", "landing")
                            + "share?id=" + share_data + "&t=" + System.currentTimeMillis();

                    Affinity.send_general(activity, share_data, "Transaksi Melalui BebasBayar",
                            "Bagikan hasil transaksi Anda !");
                }
            }

            @Override
            public void backgroundProcess(long total_completed, long delta, boolean is_complete) {
                // do nothing
            }
        });

        MessageSender msg_sender = new MessageSender(activity, msg_composer);
        msg_sender.execute();
    }

    /* for activity */
    public static void endorseTrxReport(final TransactionActivity activity) {
        // Shown when the reply marks a duplicate transaction; the body embeds the reply
        // description, and the user's answer goes to confirmTrxReportFromActivity.
        Affinity.info(activity, R.drawable.ic_bb_text_trx, activity.getString(R.string.error_duplicate_transaction),
                activity.getString(R.string.info_trx_report_endorsement, activity.mpMessage_result.getMessageDescription()),
                (which, positive) -> confirmTrxReportFromActivity(activity, which, positive));
    }
    // Fragment overload; it takes the dialog's Activity from getActivity(), so the fragment must
    // be attached when this runs.
    public static void endorseTrxReport(final TransactionFragment fragment) {
        Affinity.info(fragment.getActivity(), R.drawable.ic_bb_text_trx, fragment.getString(R.string.error_duplicate_transaction),
                fragment.getString(R.string.info_trx_report_endorsement, fragment.mpMessage_result.getMessageDescription()),
                (which, positive) -> confirmTrxReportFromFragment(fragment, which, positive));
    }

    /* for activity */
    public static void endorseDeposit(final TransactionActivity activity) {
        // Shown when the balance is too low; a yes answer leads to the deposit screen through
        // confirmDepositFromActivity.
        Affinity.info(activity, R.drawable.bb_cash_deposit, activity.getString(R.string.error_balance_insufficient),
                activity.getString(R.string.info_deposit_endorsement, activity.mpMessage_result.getMessageDescription()),
                (which, positive) -> confirmDepositFromActivity(activity, which, positive));
    }
    public static void endorseDeposit(final TransactionFragment fragment) {
        Affinity.info(fragment.getActivity(), R.drawable.bb_cash_deposit, fragment.getString(R.string.error_balance_insufficient),
                fragment.getString(R.string.info_deposit_endorsement, fragment.mpMessage_result.getMessageDescription()),
                (which, positive) -> confirmDepositFromFragment(fragment, which, positive));
    }

    // Builds a fresh map from upper-case keys to logo drawables on each call. Lookups are
    // case-sensitive, so a caller's key must match exactly, and an unlisted key gives null.
    public static HashMap<String, Integer> getProductIconList() {
        HashMap<String, Integer> icons = new HashMap<>();

        int prodict_res_id = R.drawable.ic_logo_pls_telkomsel; icons.put("TELKOMSEL", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_xl; icons.put("XL", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_ooredo; icons.put("ISAT", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_starone; icons.put("STARONE", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_three; icons.put("KARTU3", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_smart; icons.put("SMART", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_esia; icons.put("ESIA", prodict_res_id);
        // One drawable is stored under two keys, the plain one and the one ending in TRANS.
        prodict_res_id = R.drawable.ic_logo_pls_flexi; icons.put("FLEXI", prodict_res_id); icons.put("FLEXI TRANS", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_bolt; icons.put("BOLT", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_fren; icons.put("FREN", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_hepi; icons.put("HEPI", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_axis; icons.put("AXIS", prodict_res_id);
        prodict_res_id = R.drawable.ic_logo_pls_ceria; icons.put("CERIA", prodict_res_id);

        return icons;
    }

    // Answer to the duplicate-transaction prompt. On yes it opens ReportingActivity with mode 2
    // under report:mode:tag. On either answer the screen's failure case is then closed. confirmed
    // must be non-null, because the if unboxes it.
    public static void confirmTrxReportFromActivity(final TransactionActivity activity, final int dialog_which, final Boolean confirmed) {
        if (confirmed) {
            Bundle params_bundle = new Bundle();
            params_bundle.putByte("report:mode:tag", (byte) 2);
            Affinity.launch(activity, ReportingActivity.class, params_bundle);
        }

        activity.afterTrxFailedSelectedCase();
    }
    public static void confirmTrxReportFromFragment(final TransactionFragment fragment, final int dialog_which, final Boolean confirmed) {
        if (confirmed) {
            Bundle params_bundle = new Bundle();
            params_bundle.putByte("report:mode:tag", (byte) 2);
            Affinity.launch(fragment.getActivity(), ReportingActivity.class, params_bundle);
        }

        fragment.afterTrxFailedSelectedCase();
    }

    // Answer to the low-balance prompt. On yes it opens DepositActivity with no extras, and
    // afterTrxFailedSelectedCase runs either way. The same unboxing rule for confirmed applies.
    public static void confirmDepositFromActivity(final TransactionActivity activity, final int dialog_which, final Boolean confirmed) {
        if (confirmed) {
            Affinity.launch(activity, DepositActivity.class);
        }

        activity.afterTrxFailedSelectedCase();
    }
    public static void confirmDepositFromFragment(final TransactionFragment fragment, final int dialog_which, final Boolean confirmed) {
        if (confirmed) {
            Affinity.launch(fragment.getActivity(), DepositActivity.class);
        }

        fragment.afterTrxFailedSelectedCase();
    }

    // The dialog is dismissed and the failure case is closed before the report screen opens. This
    // overload opens ReportingActivity, as the Fragment one does.
    public static void openTrxReportFromActivity(SweetAlertDialog xconfirm, TransactionActivity activity, View widget) {
        xconfirm.dismiss();
        activity.afterTrxFailedSelectedCase();

        Bundle pars = new Bundle();
        pars.putByte("report:mode:tag", (byte) 2);
        Affinity.launch(activity, ReportingActivity.class, pars);
    }
    // Fragment overload; the report screen is launched from the fragment's host Activity.
    public static void openTrxReportFromFragment(SweetAlertDialog xconfirm, TransactionFragment fragment, View widget) {
        xconfirm.dismiss();
        fragment.afterTrxFailedSelectedCase();

        Bundle pars = new Bundle();
        pars.putByte("report:mode:tag", (byte) 2);
        Affinity.launch(fragment.getActivity(), ReportingActivity.class, pars);
    }

    // Shows the duplicate-transaction dialog with cross-selling. It holds a text naming the
    // product and the formatted bill number, a button to the transaction report, and sometimes a
    // list of other denominations to buy instead. The list appears only when cs_list is non-empty
    // and the activity implements CrossSellingListener. cs_list must be non-null since isEmpty is
    // called on it, and product_icon is applied to every listed entry.
    public static void endorseCrossSelling(final TransactionActivity activity, HashMap<String, String> trx_report,
                                           List<HashMap<String, String>> cs_list, int product_icon) {
        /* build view dengan widget untuk item list cross selling */
        SweetAlertDialog xconfirm = new SweetAlertDialog(activity);
            View xview = View.inflate(activity, R.layout.widget_trx_cross_selling, null);

        // Template with two %s slots, filled below with product_name and bill_info. It is rendered
        // as HTML, hence the <b> and <br/> tags.
        String description = "Transaksi <b>%s</b> sudah pernah dilakukan ke nomor/pelanggan <b>%s</b>";

        // super_applied records whether the list was built, so that the recycler can be hidden
        // when it was not.
        boolean super_applied = false, with_list_selling = !cs_list.isEmpty();
        if (with_list_selling && (activity instanceof CrossSellingListener)) {
            description += "<br/><br/>Atau Anda dapat memilih transaksi dengan nominal lain di bawah ini:";

            List<ProdukListEntity> ples = new ArrayList<>();
            // Each map becomes one entry: id_produk and produk build the entity, and denom gives
            // the price. The map itself is kept as the entry's aria data, so the listener can read
            // any other field from it.
            for (HashMap<String, String> csl1 : cs_list) {
                ProdukListEntity ple1 = new ProdukListEntity(Var.toString(csl1.get("id_produk"), ""),
                        Var.toString(csl1.get("produk"), ""));

                ple1.setPrice(Var.toDouble(csl1.get("denom"), 0.0));
                ple1.setDrawable_res(product_icon);
                ple1.setAria_data(csl1);

                ples.add(ple1);
            }

            // Tapping an entry dismisses the dialog before the listener runs. The cast cannot
            // fail, since this branch is reached only after the instanceof check above.
            ProdukListAdapter plx = new CrossSellingAdapter(new AdapterInvoker<ProdukListEntity>() {
                @Override
                public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int position) {
                    xconfirm.dismiss();
                    ((CrossSellingListener) activity).onCrossSellProduct(entity);
                }

                @Override
                public Activity getInvokerActivity() { return activity; }

            });

            RecyclerView xrecycler = (RecyclerView) xview.findViewById(R.id.cs_list);
                xrecycler.setLayoutManager(new LinearLayoutManager(activity));
                xrecycler.setNestedScrollingEnabled(false);
                xrecycler.setAdapter(plx);

            plx.updateList(ples);
            super_applied = true;
        }

            // Without the listener, or with an empty cs_list, the list view is set to GONE, and
            // only the text and the report button remain.
            if (!super_applied) {
                View swindow = xview.findViewById(R.id.cs_list);
                swindow.setVisibility(View.GONE);
            }

            TextView xcontent = (TextView) xview.findViewById(R.id.cs_text);
            // bill_info goes through Locales.formatCreditCard with - as its separator argument
            // before it fills the second slot.
            xcontent.setText(Compat.Html_fromHtml(String.format(description,
                    Var.toString(trx_report.get("product_name"), ""),
                    Locales.formatCreditCard(Var.toString(trx_report.get("bill_info"), ""), "-"))));

            View xbutton = xview.findViewById(R.id.btn_check);
            // The check button dismisses the dialog, closes the failure case and opens
            // ReportingActivity.
            xbutton.setOnClickListener((widget) -> openTrxReportFromActivity(xconfirm, activity, widget));

        /* tampilkan konfirmasi duplikasi transaksi cross selling tanpa callback manapun */
        xconfirm.setTitleText("");
        xconfirm.setCustomView(xview);
        // Cancelable, so the back key closes the dialog without calling afterTrxFailedSelectedCase
        // or the listener.
        xconfirm.setCancelable(true);
        xconfirm.show();

        /* hide dialog buttons */
        View dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_POSITIVE);
        // The buttons are looked up after show(), and each lookup is null-checked, so a button the
        // dialog lacks is skipped. Hiding all three leaves the custom view's own controls as the
        // only actions.
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }

        dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_NEGATIVE);
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }

        dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_NEUTRAL);
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }
    }

    // Adapter for the cross-selling list; it accepts any invoker, so the invoker need not be the
    // Activity type the base adapter would check for.
    public static class CrossSellingAdapter extends ProdukListAdapter {
        public CrossSellingAdapter(AdapterInvoker invoker) { super(invoker); }

        @Override
        public boolean isInvokerAccepted(AdapterInvoker<ProdukListEntity> invoker) { return true; }

        /**
         * Overrides must call super, as marked. The base binding runs first here, so the cursor
         * image and price set below replace whatever it set.
         */
        @CallSuper
        @Override
        public void bindLayoutInflated(ViewHolder mpHolder, int position) {
            super.bindLayoutInflated(mpHolder, position);

            mpHolder.clp_cursor.setVisibility(View.VISIBLE);
            // Width switches to WRAP_CONTENT on the existing params object, and adjustViewBounds
            // keeps the buy image's aspect ratio.
            mpHolder.clp_cursor.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mpHolder.clp_cursor.setImageResource(R.drawable.bb_button_beli);
            mpHolder.clp_cursor.setAdjustViewBounds(true);

            // The price is rewritten from the bound entry in collection, the entry at this
            // position, which holds the denom set in endorseCrossSelling.
            mpHolder.setPriceText(collection.get(position).getPrice(), "", "", true);
        }
    }

    // Fragment version of the cross-selling dialog; the listener check and the cast use the
    // fragment itself. The dialog is built with requireActivity(), which throws
    // IllegalStateException if the fragment is not attached.
    public static void endorseCrossSelling(final TransactionFragment fragment, HashMap<String, String> trx_report,
                                           List<HashMap<String, String>> cs_list, int product_icon) {
        /* build view dengan widget untuk item list cross selling */
        SweetAlertDialog xconfirm = new SweetAlertDialog(fragment.requireActivity());
            View xview = View.inflate(fragment.getActivity(), R.layout.widget_trx_cross_selling, null);

        String description = "Transaksi <b>%s</b> sudah pernah dilakukan ke nomor/pelanggan <b>%s</b>";

        boolean super_applied = false, with_list_selling = !cs_list.isEmpty();
        if (with_list_selling && (fragment instanceof CrossSellingListener)) {
            description += "<br/><br/>Atau Anda dapat memilih transaksi dengan nominal lain di bawah ini:";

            List<ProdukListEntity> ples = new ArrayList<>();
            for (HashMap<String, String> csl1 : cs_list) {
                ProdukListEntity ple1 = new ProdukListEntity(Var.toString(csl1.get("id_produk"), ""),
                        Var.toString(csl1.get("produk"), ""));

                ple1.setPrice(Var.toDouble(csl1.get("denom"), 0.0));
                ple1.setDrawable_res(product_icon);
                ple1.setAria_data(csl1);

                ples.add(ple1);
            }

            ProdukListAdapter plx = new CrossSellingAdapter(new AdapterInvoker<ProdukListEntity>() {
                @Override
                public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int position) {
                    xconfirm.dismiss();
                    ((CrossSellingListener) fragment).onCrossSellProduct(entity);
                }

                @Override
                public Activity getInvokerActivity() { return fragment.getActivity(); }

            });

            RecyclerView xrecycler = (RecyclerView) xview.findViewById(R.id.cs_list);
                xrecycler.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
                xrecycler.setNestedScrollingEnabled(false);
                xrecycler.setAdapter(plx);

            plx.updateList(ples);
            super_applied = true;
        }

            if (!super_applied) {
                View swindow = xview.findViewById(R.id.cs_list);
                swindow.setVisibility(View.GONE);
            }

            TextView xcontent = (TextView) xview.findViewById(R.id.cs_text);
            xcontent.setText(Compat.Html_fromHtml(String.format(description,
                    Var.toString(trx_report.get("product_name"), ""),
                    Locales.formatCreditCard(Var.toString(trx_report.get("bill_info"), ""), "-"))));

            View xbutton = xview.findViewById(R.id.btn_check);
            xbutton.setOnClickListener((widget) -> openTrxReportFromFragment(xconfirm, fragment, widget));

        /* tampilkan konfirmasi duplikasi transaksi cross selling tanpa callback manapun */
        xconfirm.setTitleText("");
        xconfirm.setCustomView(xview);
        xconfirm.setCancelable(true);
        xconfirm.show();

        /* hide dialog buttons */
        View dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_POSITIVE);
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }

        dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_NEGATIVE);
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }

        dialogButton = xconfirm.getButton(SweetAlertDialog.BUTTON_NEUTRAL);
        if (dialogButton != null) { dialogButton.setVisibility(View.GONE); }
    }

}
