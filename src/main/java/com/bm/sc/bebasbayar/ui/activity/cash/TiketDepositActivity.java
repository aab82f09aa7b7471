/*
 * Shows a pending deposit ticket built from intent extras and keeps its status current while the
 * screen is visible. onCreate reads the string list under "add:data" by fixed positions (0 bank
 * name, 3 payment code, 12 account number, 13 amount, 14 account owner, 15 deposit id) and picks
 * one of three layouts from the bank name. requestDepositStatus sends one status request at a time
 * and feeds the reply to showStatus; onResume starts a Timer that repeats it, onStop cancels it,
 * and a final status ends polling. Click handling copies values, toggles instruction panels, opens
 * the upload screen, and saves a screenshot of wrapView after storage permission checks.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.bebasbayar.adapter.list.TopupGeraiAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TiketDepositActivity extends BaseActivity
{
    /**
     * Raw list from the "add:data" extra; onCreate, onClick and the upload bundle all index into
     * it by fixed position.
     */
    public ArrayList dataList;
    public String depositId;
    public String accountNumber;
    public String nominal;
    public final String bankNameKey = "nama:bank";
    public final String depIdKey = "id:dep";
    public TextView stateMonitorView;
    public View uploadView;
    public String bankName;
    public TopupGeraiAdapter topupAdapter;
    public String uploadUrl;
    public String reffId;
    public View wrapView;
    public String screenshotFileName;
    /**
     * Request code shared by Affinity.listen in onClick and the check in onActivityResult; both
     * must use the same value.
     */
    protected static final int SET_UPLOAD_URL = 0x7B;
    /**
     * Created with the activity on the main thread, so runnables posted from the polling Timer's
     * background thread run where views may be touched.
     */
    public final Handler handler = new Handler();
    public MessageSender statusSender;
    /**
     * A cancelled Timer cannot be scheduled again, so startStatusPolling always builds a new one.
     */
    public Timer pollTimer;

    /**
     * Static accessors let the anonymous Timer, Runnable and MessageProcess classes reach the
     * activity's members through an explicit instance.
     */
    public static Handler getHandler(TiketDepositActivity activity) {
        return activity.handler;
    }

    public static String getDepositId(TiketDepositActivity activity) {
        return activity.depositId;
    }

    public static void requestDepositStatusFor(TiketDepositActivity activity, String depId, boolean showProgress) {
        activity.requestDepositStatus(depId, showProgress);
    }

    public static void updateStatusFor(TiketDepositActivity activity, int status, String text) {
        activity.showStatus(status, text);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tiket_deposit;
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
     * Builds a form-encoded GET with credentials; the "t" value changes every call and the
     * no-cache header is added, so each poll asks the server again rather than reusing an earlier
     * reply.
     */
    public final void requestDepositStatus(String id, boolean showProgress) {
        MessageComposer req = new MessageComposer(MessageComposer.TO_API, "merchant/deposit/status");
        req.setRequest_method("GET");
        req.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        req.setIs_credential(true);
        req.setIs_show_progress(showProgress);
        req.addMessage("id", id);
        req.addMessage("t", System.currentTimeMillis());
        req.addHeader("Cache-Control", "no-cache, no-store, must-revalidate");

        req.addMessage("via", "BBVIUITUBP");
        req.addMessage("app_id", "SPEEDCASH");
        req.addMessage("appid", "lorneto");
        req.addMessage("uuid", Device.getDeviceUUID(this));
        req.addMessage("version_code", 291);
        req.addMessage("version_name", "2.0.6");

        req.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long processed, long total, boolean isCached) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper mw = new APIMessageWrapper(message);
                if (mw.isOK()) {
                    HashMap data0 = (HashMap) mw.getData().get(0);
                    updateStatusFor(TiketDepositActivity.this, Var.toInt(data0.get("status_deposit"), 0), Var.toString(data0.get("keterangan"), "Menunggu"));
                }
            }
        });

        // Cancelling the previous sender keeps at most one status request from this activity
        // pending, so a manual refresh and a timer tick do not both update the view.
        if (statusSender != null) statusSender.cancel();
        statusSender = new MessageSender(this, req);
        statusSender.execute();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle b = getIntent().getExtras();
        // Without extras the method returns before any view is bound or any field is set.
        if (b == null) return;
        if (getToolbar() != null) {
            String title = b.getString("title:tag");
            if (title != null) setTitle(title);
            else setTitle(getString(R.string.app_tiket_deposit_anda));
        }

        Var.toString(b.getString("dep:status"), "0");
        Var.toString(b.getString("time:req"), "");
        // An empty or non-URL value keeps the upload entry visible; a valid URL hides it below.
        uploadUrl = Var.toString(b.getString("upload:url"), "");
        reffId = b.getString("reff:id", "");

        final String timeFormat = "HH:mm";
        final String dateFormat = "dd MMMM yyyy";
        final String upstreamFormat = "yyyy-MM-dd HH:mm:ss";

        String exp = b.getString("time:exp");
        // The expiry arrives as "yyyy-MM-dd HH:mm:ss" and is shown as time, the literal "WIB",
        // then the date, e.g. "HH:mm WIB dd MMMM yyyy".
        Date expired = DateTime.parse(exp, upstreamFormat);
        String expiredDate = DateTime.parse(Var.toString(exp, ""), upstreamFormat, dateFormat);
        String expiredTime = DateTime.format(expired, timeFormat);
        TextView dateValidLabel = findViewById(R.id.limit_datetime_transfer);
        String dateValidStamp = String.format("%s WIB %s", expiredTime, expiredDate);
        dateValidLabel.setText(dateValidStamp);
        dataList = b.getStringArrayList("add:data");
        // Throws NullPointerException when the "add:data" extra is absent, since requireNonNull
        // runs before the null check below.
        depositId = (String)Objects.requireNonNull(dataList).get(15);
        if (dataList != null) {
            ImageView icon = findViewById (R. id.fdt_icon_bank);

            icon.setImageResource(b.getInt("img:icon", R.mipmap.ic_launcher));
            TextView accountOwner = findViewById(R.id.fdt_account_owner_bank);
            TextView account = findViewById(R.id.fdt_norek_bank);
            TextView nominalTv = findViewById(R.id.fdt_nominal_bank);
            TextView labelBank = findViewById(R.id.label_transfer_bank_name);
            stateMonitorView = findViewById(R.id.state_monitor_transfer);
            uploadView = findViewById(R.id.upload_transfer);
            View group1 = findViewById(R.id.group_transfer_bank_manual);
            // A known upload URL hides the upload entry from the start; showStatus repeats this
            // test on each pending reply.
            if (URLUtil.isValidUrl(uploadUrl)) uploadView.setVisibility(View.GONE);

            TextView paymentCode = findViewById(R.id.tv_payment_code);
            TextView titlePayment = findViewById(R.id.tv_title_pc);
            View group2 = findViewById(R.id.group_mart);
            View group3 = findViewById(R.id.group_mandiripc);
            wrapView = findViewById(R.id.group_wrap);
            topupAdapter = new TopupGeraiAdapter(this);
            bankName = (String) dataList.get(0);
            // The first literal selects the outlet layout: the code shown is reffId when present,
            // otherwise list position 3, and the instruction list is filled asynchronously.
            // wrapView is made visible only in this branch and the next, which is what allows a
            // screenshot later.
            if (bankName.equals("INDOMARET")) {
                titlePayment.setText("Petunjuk Cara Top Up di Indomaret");
                if (!reffId.isEmpty()) paymentCode.setText(reffId);
                else paymentCode.setText((String) dataList.get(3));
                RecyclerView mTopupRecycler = findViewById(R.id.rv_topup_indomaret);
                mTopupRecycler.setLayoutManager(new LinearLayoutManager(this));
                mTopupRecycler.setNestedScrollingEnabled(false);
                mTopupRecycler.setAdapter(topupAdapter);
                loadTopupIndomaret();
                group1.setVisibility(View.GONE);
                group3.setVisibility(View.GONE);
                wrapView.setVisibility(View.VISIBLE);
                group2.setVisibility(View.VISIBLE);
            } else if (bankName.equals("MANDIRIPC")) {
                titlePayment.setText("Petunjuk Cara Top Up di Mandiri PC");
                paymentCode.setText(Locales.formatCreditCard(
                        (String) Objects.requireNonNull(dataList).get(3), "-"));
                ((TextView)findViewById(R.id.mpc_inst_label_1)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_pc_1)));
                ((TextView)findViewById(R.id.mpc_inst_label_2)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_pc_2)));
                ((TextView)findViewById(R.id.mpc_inst_label_3)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_pc_3)));
                ((TextView)findViewById(R.id.mpc_inst_label_4)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_pc_4)));
                ((TextView)findViewById(R.id.mpc_inst_label_5)).setText(Compat.Html_fromHtml(getString(R.string.deposit_instruction_pc_5)));
                group1.setVisibility(View.GONE);
                group2.setVisibility(View.GONE);
                wrapView.setVisibility(View.VISIBLE);
                group3.setVisibility(View.VISIBLE);
            } else {
                // Every other name uses the manual transfer group: owner from position 14, account
                // from position 12 grouped with dashes, amount from position 13.
                labelBank.setText("Bank " + bankName);
                accountOwner.setText(((String) Objects.requireNonNull(dataList).get(14)));
                accountNumber = Locales.formatCreditCard((String) dataList.get(12), "-");
                account.setText(accountNumber);
                group1.setVisibility(View.VISIBLE);
                // For this name the range passed to setSpannableStrings starts and ends at the
                // string length, so it is empty; the else branch passes the last three characters,
                // e.g. for a 9-character amount, characters 6 to 9, with colour #fa0000.
                if (bankName.equals("MANDIRI 24JAM")) {
                    findViewById(R.id.notice).setVisibility(View.GONE);
                    nominal = Locales.moneyNoFraction((String)dataList.get(13));
                    Compat.setSpannableStrings(this, nominalTv,
                            nominal, nominal.length(),
                            nominal.length(), "#fa0000");
                } else {
                    nominal = Locales.moneyNoFraction((String)dataList.get(13));
                    Compat.setSpannableStrings(this, nominalTv,
                            nominal, nominal.length() - 3,
                            nominal.length(), "#fa0000");
                }
            }
        }
        // These listeners route to onClick; the instruction header containers it handles are not
        // registered here.
        findViewById(R.id.fdt_nominal_copy_bank).setOnClickListener(this);
        findViewById(R.id.fdt_norek_copy_bank).setOnClickListener(this);
        findViewById(R.id.tv_to_upload).setOnClickListener(this);
        ((TextView)findViewById(R.id.fdt_norek_copy_bank)).setText(Compat.Html_fromHtml(getString(R.string.deposit_copy_norek)));
        ((TextView)findViewById(R.id.fdt_nominal_copy_bank)).setText(Compat.Html_fromHtml(getString(R.string.deposit_copy_nominal)));
        findViewById(R.id.tv_payment_code_copy).setOnClickListener(this);
        ((TextView)findViewById(R.id.tv_payment_code_copy)).setText(Compat.Html_fromHtml(getString(R.string.deposit_copy_code)));
        findViewById(R.id.btn_save_ssoutlet).setOnClickListener(this);

        // Fetches the status once without a progress dialog; onResume's timer makes its first call
        // about one second later.
        requestDepositStatus(depositId, false);
    }

    public final void loadTopupIndomaret() {
        // The reply is delivered to onTopupIndomaretLoaded through the method reference.
        ApiConfig.fetchTopupIndomaret(this, this::onTopupIndomaretLoaded);
    }

    public final void onTopupIndomaretLoaded(int code, String response){
        // A null response, the text "null" in any case, or an empty string leaves the adapter
        // untouched; the response code is not consulted.
        if (!Var.toString(response, "null").equalsIgnoreCase("null") && !response.isEmpty()) {
            ArrayList<Object> items = Mapper.jsonToList(response);
            ArrayList<TextListEntity> textEntity = new ArrayList<>();
            // Each JSON list element becomes one entity whose title is its string form and whose
            // res is its index, e.g. the third step gets res 2.
            for (int i = 0; i < items.size(); i++) {
                TextListEntity entity = new TextListEntity();
                entity.setTitle(Var.toString(items.get(i), ""));
                entity.setRes(Var.toInt(i, 0));
                textEntity.add(entity);
            }
            topupAdapter.updateList(textEntity);
        }
    }

    public final void expandInstruction(final View view, int height) {
        // Shifting the view up by its own height before animating to 0 makes it slide down into
        // place.
        view.setTranslationY(view.getTranslationY() - view.getHeight());
        view.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // getDimension returns pixels, the unit setMargins expects.
        int dpHeight = (int) getResources().getDimension(R.dimen.bb_padding);
        // Top margin is the header height passed in plus the bb_padding dimension, so the panel
        // opens just below its header.
        params.setMargins(0, height + dpHeight, 0, 0);
        view.setLayoutParams(params);
        view.animate()
                .translationY(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                    }
                });
    }

    public final void collapseInstruction(final View view) {
        // Slides the view up by its height, then hides it and resets translation to 0 so the next
        // expand starts from a known offset.
        view.animate()
                .translationY(-view.getHeight())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.GONE);
                        view.setTranslationY(0);
                    }
                });
    }

    @Override
    public void onResume() {
        // Polling restarts on every resume and is stopped in onStop, so no timer runs while the
        // screen is hidden.
        startStatusPolling();
        super.onResume();
    }

    public final void startStatusPolling() {
        // Cancelling first prevents a second resume from leaving two timers running.
        stopStatusPolling();
        pollTimer = new Timer();
        // First tick after 1000 ms, then every 60000 ms; each tick posts to the main handler and
        // requests status without a progress dialog.
        pollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // update UI thread
                getHandler(TiketDepositActivity.this).post(new Runnable() {
                    @Override
                    public void run() {
                        requestDepositStatusFor(TiketDepositActivity.this, getDepositId(TiketDepositActivity.this), false);
                    }
                });
            }
        }, 1000L, 60000L);
    }

    /**
     * Status 0 is pending (yellow); 1 and 2 are final (green and gray), hide the upload entry and
     * end polling. Any other value only replaces the text.
     */
    public final void showStatus(int st, String msg) {
        stateMonitorView.setText(msg);
        if (st == 0) {
            stateMonitorView.setBackgroundResource(R.drawable.border_thin_yellow_trans);
            if (URLUtil.isValidUrl(uploadUrl)) uploadView.setVisibility(View.GONE);
        } else if (st == 1) {
            stateMonitorView.setBackgroundResource(R.drawable.border_thin_green_trans);
            stateMonitorView.setTextColor(getResources().getColor(R.color.dark_green));
            uploadView.setVisibility(View.GONE);
            stopStatusPolling();
        } else if (st == 2) {
            stateMonitorView.setBackgroundResource(R.drawable.border_thin_gray_trans);
            stateMonitorView.setTextColor(getResources().getColor(R.color.gray_btn_bg_pressed_color));
            uploadView.setVisibility(View.GONE);
            stopStatusPolling();
        }
    }

    public final void stopStatusPolling() {
        if (pollTimer != null) pollTimer.cancel();
    }

    @Override
    public void onStop() {
        stopStatusPolling();
        super.onStop();
    }

    /**
     * Only a successful return from the upload screen stores the new URL and hides the upload
     * entry; everything else goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if ((requestCode == SET_UPLOAD_URL) && resultCode == RESULT_OK) {
            uploadUrl = data.getStringExtra("upload:url");
            uploadView.setVisibility(View.GONE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        // The file name is rebuilt on every click so the screenshot path has it ready, formed as
        // app name, account from position 12 and the current time, e.g.
        // "<app>-<account>-yyyyMMdd_HHmmss".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        String formattedDate = sdf.format(new Date());
        screenshotFileName = getString(R.string.app_name) + "-" + dataList.get(12) + "-" + formattedDate;
        if (v.getId() == R.id.fdt_nominal_copy_bank){
            // The amount is parsed as a double and cast to int, dropping any fraction, e.g.
            // "150000.00" is copied as "150000".
            Affinity.copy(this, String.valueOf((int)Var.toDouble(dataList.get(13), 0)), "Nominal deposit telah tersalin");
        } else if (v.getId() == R.id.fdt_norek_copy_bank) {
            // All three branches copy position 12 with dashes removed, e.g. "1234-5678-90" becomes
            // "1234567890"; they differ only in the message shown.
            if (dataList.get(0).equals("MANDIRIPC")){
                Affinity.copy(this, ((String) dataList.get(12)).replace("-", ""), "Kode pembayaran mandiri telah tersalin");
            }else {
                if (dataList.get(0).equals("FP")){
                    Affinity.copy(this, ((String) dataList.get(12)).replace("-", ""), "Nomor rekening tujuan deposit telah tersalin");
                }else {
                    Affinity.copy(this, ((String) dataList.get(12)).replace("-", ""), "Nomor rekening tujuan deposit telah tersalin");
                }
            }

        } else if (v.getId() == R.id.container_instruction_atm_name) {
            // Each header's parent holds its panel and chevron; isShown decides whether this click
            // collapses or expands, and the chevron icon is swapped to match.
            View container = (View)v.getParent();
            if (container.findViewById(R.id.instruction_va_atm).isShown()) {
                collapseInstruction(container.findViewById(R.id.instruction_va_atm));
                ((ImageView) container.findViewById(R.id.instruction_va_atm_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_down));
            } else {
                expandInstruction(container.findViewById(R.id.instruction_va_atm), v.getHeight());
                ((ImageView) container.findViewById(R.id.instruction_va_atm_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_up));
            }
        } else if (v.getId() == R.id.container_instruction_ib_name) {
            View container = (View)v.getParent();
            if (container.findViewById(R.id.instruction_va_ib).isShown()) {
                collapseInstruction(container.findViewById(R.id.instruction_va_ib));
                ((ImageView) container.findViewById(R.id.instruction_va_ib_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_down));
            } else {
                expandInstruction(container.findViewById(R.id.instruction_va_ib), v.getHeight());
                ((ImageView) container.findViewById(R.id.instruction_va_ib_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_up));
            }
        } else if (v.getId() == R.id.container_instruction_mb_name) {
            View container = (View)v.getParent();
            if (container.findViewById(R.id.instruction_va_mb).isShown()) {
                collapseInstruction(container.findViewById(R.id.instruction_va_mb));
                ((ImageView) container.findViewById(R.id.instruction_va_mb_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_down));
            } else {
                expandInstruction(container.findViewById(R.id.instruction_va_mb), v.getHeight());
                ((ImageView) container.findViewById(R.id.instruction_va_mb_scroll)).setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_chevron_up));
            }
        } else if (v.getId() == R.id.tv_to_upload) {
            // The upload screen receives bank, deposit id, current upload URL, amount, account and
            // owner; its result returns through onActivityResult with SET_UPLOAD_URL.
            Bundle args = new Bundle();
            args.putString("title:tag", "Top Up Saldo");
            args.putString(bankNameKey, bankName);
            args.putString(depIdKey, depositId);
            args.putString("upload:url", uploadUrl);
            args.putString("transfer:nominal", nominal);
            args.putString("transfer:norek", accountNumber);
            args.putString("rek:nama", (String)dataList.get(14));
            Affinity.listen(this,
                    TiketDepositDetailActivity.class, SET_UPLOAD_URL, args);
        } else if (v.getId() == R.id.tv_payment_code_copy) {
            // The copy prefers position 3 and falls back to reffId only when position 3 is empty;
            // when both are empty nothing is copied.
            if (!((String)dataList.get(3)).isEmpty()) {
                Affinity.copy(this, (Var.toString(dataList.get(3), "")).replace("-", ""), "Kode telah tersalin");
            } else if (!reffId.isEmpty()) {
                Affinity.copy(this, reffId.replace("-", ""), "Kode telah tersalin");
            }
        } else if (v.getId() == R.id.btn_save_ssoutlet) {
            // A zero width or height means wrapView is not laid out or is hidden, and the click
            // does nothing.
            if (wrapView.getWidth() > 0 && wrapView.getHeight() > 0) {
                // On Android 13 and above the check is READ_MEDIA_IMAGES; below that the prompt
                // appears only when neither the read nor the write storage permission is granted.
                // Request code 444 is matched in onRequestPermissionsResult.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !Affinity.isPermissionGranted(
                        this, Manifest.permission.READ_MEDIA_IMAGES)){
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, value) -> {
                        if (value) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied_simpan));
                        }
                    });
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU &&
                        (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))){
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, value) -> {
                        if (value) {
                            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 444);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied_simpan));
                        }
                    });
                } else {
                    // With permission already held, the capture is posted 50 ms later rather than
                    // run inside the click.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        new Handler().postDelayed(this::saveScreenshot, 50);
                    } else {
                        new Handler().postDelayed(this::saveScreenshotLegacy, 50);
                    }
                }
            }
        } else {
            super.onClick(v);
        }
    }

    private void saveScreenshot() {
        Imagery.screenShot(wrapView, screenshotFileName);
    }

    private void saveScreenshotLegacy() {
        Imagery.screenShot(wrapView, screenshotFileName);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.deposit_tiket, menu);
        // Tints the first menu item's icon; requireNonNull throws if that item has no icon.
        Drawable menuIcon = menu.getItem(0).getIcon();
        Objects.requireNonNull(menuIcon).setColorFilter(ResourcesCompat.getColor(
                getResources(), R.color.colorPrimaryLight, null),
                PorterDuff.Mode.SRC_IN);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh_state) {
            // Manual refresh uses the same request path as polling but shows a progress dialog.
            requestDepositStatus(depositId, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 444) {
            // Only the first grant result is checked; if granted, the screenshot is taken 50 ms
            // later through the same Imagery call as the click path.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Screenshot
                new Handler().postDelayed(this::saveScreenshotAfterPermission, 50);
            }
        }
    }

    public final void saveScreenshotAfterPermission() {
        Imagery.screenShot(wrapView, screenshotFileName);
    }
}
