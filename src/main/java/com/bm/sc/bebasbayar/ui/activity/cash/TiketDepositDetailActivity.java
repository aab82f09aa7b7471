/*
 * Shows the transfer details of one deposit (bank, amount, account number and owner, all read from
 * the launching intent) and keeps its status current by querying the merchant/deposit/status
 * endpoint. Polling starts in onResume and runs on a Timer whose ticks are posted to the main
 * thread. It stops in onStop, or once the server reports a final status. The user can also refresh
 * from the menu, or upload a transfer proof through a bottom sheet after a permission check. A
 * returned upload URL is handed back to the caller as the activity result when the user leaves
 * with back.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.UploadSheetFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.library.wang.avi.AVLoadingIndicatorView;

import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class TiketDepositDetailActivity extends BaseActivity {

    private final int requestCode = 0x22B;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the Timer
     * thread run where views may be touched.
     */
    private final Handler handler = new Handler();
    /**
     * depositId comes from the extra "id:dep". uploadUrl stays null until an upload completes, and
     * it decides whether back returns a result.
     */
    private String depositId, uploadUrl;
    private TextView tvSuccess, tvDepositStatus;
    /**
     * A new instance is made on every startPolling, because a cancelled Timer cannot schedule
     * tasks again.
     */
    private Timer timer;
    /**
     * The request in flight, kept so that a new check or a back press can cancel it first.
     */
    private MessageSender sender;
    private AVLoadingIndicatorView progressBar;

    /**
     * Sends one GET status request for the given deposit and passes the first data row of an OK
     * reply to showStatus; a reply that is not OK leaves the screen unchanged. showProgress is
     * true only for the manual refresh, so timed polls run without an indicator.
     */
    private void checkStatus(final String id, boolean showProgress) {
        MessageComposer composer = new MessageComposer(
                MessageComposer.TO_API,
                "merchant/deposit/status");
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(showProgress);
        composer.addMessage("id", id);
        // The current time as a parameter, together with the no-cache header, keeps each poll from
        // being answered from a cache.
        composer.addMessage("t", System.currentTimeMillis());
        composer.addHeader("Cache-Control", "no-cache, no-store, must-revalidate");
        composer.addMessage("via", "BBVIUITUBP");
        composer.addMessage("app_id", "SPEEDCASH");
        composer.addMessage("appid", "lorneto");
        composer.addMessage("uuid", Device.getDeviceUUID(this));
        composer.addMessage("version_code", 291);
        composer.addMessage("version_name", "2.0.6");
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long mills, long diff, boolean error) {
            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper wrapper = new APIMessageWrapper(message);
                if (wrapper.isOK()) {
                    HashMap<String, Object> h = wrapper.getData().get(0);
                    // A missing status reads as 0, and a missing description falls back to
                    // "Menunggu".
                    int _status = Var.toInt(h.get("status_deposit"), 0);
                    String _statusText = Var.toString(h.get("keterangan"), "Menunggu");
                    showStatus(_status, _statusText);
                }
            }
        });
        // Cancels any earlier request so that only the newest reply updates the views.
        if (sender != null)
            sender.cancel();
        sender = new MessageSender(this, composer);
        sender.execute();
    }

    // Polls the deposit status every minute after a one second delay
    private void startPolling() {
        // Clearing the old timer first keeps repeated onResume calls from stacking several timers.
        cancelPolling();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread; posting hands the request and its
                // view updates over to the main thread.
                handler.post(new Runnable() {
                    public void run() {
                        checkStatus(depositId, false);
                    }
                });
            }
        }, 1000, 60000);
    }

    /**
     * Status 0 hides the badge. Status 1 shows a green "Berhasil" badge and status 2 a gray
     * "Expired" badge; both of these hide the progress indicator and stop polling. Any other value
     * only sets the badge text to the server description: for example, status 3 with "Diproses"
     * keeps polling and shows that text with whatever visibility the badge already had.
     */
    private void showStatus(int status, String statusText) {
        tvSuccess.setText(statusText);
        if (status == 0) {
            tvSuccess.setVisibility(View.GONE);
        } else if (status == 1) {
            progressBar.setVisibility(View.GONE);
            tvDepositStatus.setText("Isi Saldo");
            tvSuccess.setVisibility(View.VISIBLE);
            tvSuccess.setText("Berhasil");
            tvSuccess.setTextColor(getResources().getColor(R.color.Green));
            tvSuccess.setBackgroundResource(R.drawable.border_thin_green_trans);
            cancelPolling();
        } else if (status == 2) {
            progressBar.setVisibility(View.GONE);
            tvDepositStatus.setText("Isi Saldo");
            tvSuccess.setVisibility(View.VISIBLE);
            tvSuccess.setText("Expired");
            tvSuccess.setTextColor(getResources().getColor(R.color.Gray));
            tvSuccess.setBackgroundResource(R.drawable.border_thin_gray_trans);
            cancelPolling();
        }
    }

    private void cancelPolling() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * Accepting asks the system for storage and camera access under code 449, the value
     * onRequestPermissionsResult checks; declining only shows the denial message.
     */
    private void requestStoragePermissions(int requestCode, Boolean IsAccepted) {
        if (IsAccepted) {
            ActivityCompat.requestPermissions(this,
                    new String[]
                            {
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                    449);
        } else
            Affinity.info(this, false, getString(R.string.transaction_camera_storage_permission_denied));
    }

    public void openUploadSheetFragment() {
        UploadSheetFragment uploadSheetFragment = new UploadSheetFragment();
        // The sheet receives the deposit id as an int, with 0 as the fallback value.
        uploadSheetFragment.setArguments(UploadSheetFragment.getBundle(Var.toInt(depositId, 0)));
        // The upload result comes back through onUploadComplete.
        uploadSheetFragment.setListener(this::onUploadComplete);
        uploadSheetFragment.show(getSupportFragmentManager(), "upload_deposit");
    }

    /**
     * Stores the URL for onBackPressed, shows the server message and hides the upload view.
     */
    public final void onUploadComplete(String url, String message) {
        uploadUrl = url;
        Affinity.info(this, true, message);
        findViewById(R.id.v_upload_bukti_tf).setVisibility(View.GONE);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_tiket_deposit_detail;
    }

    @Override
    public void onBackPressed() {
        if (sender != null)
            sender.cancel();
        // With an uploaded proof, the caller receives the URL under "upload:url" with RESULT_OK;
        // without one, no result is set.
        if (uploadUrl != null && !uploadUrl.isEmpty()) {
            Intent intent = new Intent();
            intent.putExtra("upload:url", uploadUrl);
            setResult(RESULT_OK, intent);
            this.finish();
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.upload_textview) {
            // The sheet opens when any one of the three permissions is granted; otherwise the user
            // is asked first, and the flow continues in requestStoragePermissions.
            if (Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) ||
                    Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) ||
                    Affinity.isPermissionGranted(this, Manifest.permission.CAMERA)
            ) {
                openUploadSheetFragment();
            } else {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_camera_storage_permission),
                        (request, isAccepted) -> requestStoragePermissions(request, isAccepted));
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        // Without extras, the method returns before any view is bound or labelled.
        if (bundle == null)
            return;

        // The title comes from "title:tag", or else from the default upload-proof string.
        if (getToolbar() != null) {
            String title = bundle.getString("title:tag");
            if (title != null)
                setTitle(title);
            else
                setTitle(getString(R.string.app_upload_bukti_deposit));
        }

        String bankCode = Var.toString(bundle.getString("nama:bank"), "");
        depositId = Var.toString(bundle.get("id:dep"), "");
        // A missing amount, account number or owner each defaults to "0".
        String transferAmount = Var.toString(bundle.get("transfer:nominal"), "0");
        String accNumber = Var.toString(bundle.get("transfer:norek"), "0");
        String accOwner = Var.toString(bundle.get("rek:nama"), "0");

        ImageView logo = findViewById(R.id.detail_deposit_bank_icon);
        tvSuccess = findViewById(R.id.tv_success);
        tvDepositStatus = findViewById(R.id.label_monitor_transfer);
        TextView bankLabel = findViewById(R.id.detail_deposit_bank);
        bankLabel.setText("Bank " + bankCode);
        TextView tvLabel = findViewById(R.id.tv_gift_label);
        tvLabel.setText(Compat.Html_fromHtml(getString(R.string.deposit_detail_promo)));

        TextView tvBtnUploadTextview = findViewById(R.id.upload_textview);
        tvBtnUploadTextview.setOnClickListener(this);

        TextView tvNominal = findViewById(R.id.fdt_nominal_bank);
        // Colours the last three characters of the amount red; for example, in "150.123" the part
        // "123" is highlighted.
        Compat.setSpannableStrings(this, tvNominal, transferAmount, transferAmount.length() - 3, transferAmount.length(), "#fa0000");

        TextView norek = findViewById(R.id.fdt_norek_bank);
        norek.setText(accNumber);
        TextView owner = findViewById(R.id.fdt_account_owner_bank);
        owner.setText(accOwner);
        progressBar = findViewById(R.id.transfer_progress);

        // Known bank codes pick their own logo and all others get the generic bank icon; INDOMARET
        // also relabels the header as "Transfer ke INDOMARET".
        switch (bankCode) {
            case "BCA":
                logo.setImageResource(R.drawable.ic_bca);
                break;
            case "MANDIRI":
                logo.setImageResource(R.drawable.ic_mandiri);
                break;
            case "BRI":
                logo.setImageResource(R.drawable.ic_bri);
                break;
            case "BNI":
                logo.setImageResource(R.drawable.ic_bni);
                break;
            case "FASTPAY":
                logo.setImageResource(R.drawable.bb_fastpay);
                break;
            case "MANDIRI 24JAM":
                logo.setImageResource(R.drawable.bb_mandiri_24_jam);
                break;
            case "INDOMARET":
                logo.setImageResource(R.drawable.bb_indomart);
                bankLabel.setText("Transfer ke " + bankCode);
                break;
            default:
                logo.setImageResource(R.drawable.ic_deposit_bank);
                break;
        }
        // The promotion card is always hidden, even though its label text is set above.
        findViewById(R.id.cv_promosi).setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.deposit_tiket, menu);
        // Tints the first menu item's icon; requireNonNull throws if that item has no icon.
        Drawable drawable = menu.getItem(0).getIcon();
        Objects.requireNonNull(drawable);
        drawable.setColorFilter(
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryLight, null),
                PorterDuff.Mode.SRC_IN
        );

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int _id = item.getItemId();

        if (_id == R.id.menu_refresh_state) {
            // A manual refresh shows the progress indicator, unlike the timed polls.
            checkStatus(depositId, true);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 449) {
            // The sheet opens when the first requested permission, read storage, was granted; a
            // denial does nothing further.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openUploadSheetFragment();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onResume() {
        // Polling restarts each time the screen returns to the foreground, and onStop stops it
        // again.
        startPolling();
        super.onResume();
    }

    @Override
    public void onStop() {
        cancelPolling();
        super.onStop();
    }
}
