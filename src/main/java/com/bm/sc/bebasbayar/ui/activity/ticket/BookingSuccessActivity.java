/*
 * Shows the confirmation screen after a plane or train booking, filling its labels from the
 * booking type, reference id, pending flag and HTML discount text passed in the launching intent.
 * The download button does one of two things. For a pending plane booking it shows an information
 * dialog. Otherwise requestDownload builds the e-ticket URLs from the configured invoice base URL,
 * checks the storage or image permission, and opens a WebViewEticketFragment dialog. A permission
 * granted later comes back through onRequestPermissionsResult under request code 446, which reuses
 * the URLs and isPlane flag that requestDownload stored. Back and the "more" button both purge the
 * stack back to the plane or train search activity.
 */
package com.bm.sc.bebasbayar.ui.activity.ticket;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.ticket.WebViewEticketFragment;
import com.bm.sc.util.android.Compat;

import java.net.URLEncoder;

public class BookingSuccessActivity extends BaseActivity {

    /**
     * bookType and reffId are never null after onCreate because they default to empty strings; the
     * two URLs stay null until requestDownload runs.
     */
    public String bookType, reffId, eticketUrl, eticketViewerUrl;
    /**
     * isPlane is written by requestDownload and read again when a permission result arrives, so
     * the download still knows which ticket kind to show.
     */
    public boolean isPlane = false, isPending;

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_booking_success;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View lyDiscount = findViewById(R.id.ticket_success_disc_detail);
        TextView tvStep2 = findViewById(R.id.ticketing_second_step_tv);
        TextView tvStep3 = findViewById(R.id.ticketing_third_step_tv);
        TextView infoDiscount = findViewById(R.id.eticket_discount_info_tv);
        TextView tvLabel = findViewById(R.id.label_success_book_tv);

        ImageView ivStep2 = findViewById(R.id.ticketing_second_step_iv);
        ImageView ivStep3 = findViewById(R.id.ticketing_third_step_iv);

        // Colours steps two and three and swaps in their cyan number icons.
        tvStep2.setTextColor(getResources().getColor(R.color.colorInvoice));
        tvStep3.setTextColor(getResources().getColor(R.color.colorInvoice));
        ivStep2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_2_cyan));
        ivStep3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_step_number_3_cyan));

        String discountInfo = "";
        Bundle mBundle = this.getIntent().getExtras();
        if (mBundle != null) {
            mBundle = this.getIntent().getExtras();
            discountInfo = mBundle.getString("discount_info", "");
            bookType = mBundle.getString("book_type", "");
            reffId = mBundle.getString("reff_id", "");
            isPending = mBundle.getBoolean("is_pending", false);
        } else {
            // Empty defaults keep the later equalsIgnoreCase calls on bookType from failing when
            // the activity starts without extras.
            bookType = "";
            reffId = "";
            isPending = false;
        }

        // A pending plane booking keeps the button, but onClick then shows an information dialog
        // instead of starting a download.
        if (bookType.equalsIgnoreCase("pesawat") && isPending) {
            ((TextView) findViewById(R.id.eticket_dl_btn)).setText("Lihat Detail");
        }

        // The discount panel is shown only when the extra held non-empty text; the text is
        // rendered as HTML.
        if (discountInfo.isEmpty()) {
            lyDiscount.setVisibility(View.GONE);
        } else {
            lyDiscount.setVisibility(View.VISIBLE);
            infoDiscount.setText(Compat.Html_fromHtml(discountInfo));
        }

        // bookType is inserted into the label string's format argument.
        tvLabel.setText(getString(R.string.ticket_success_book_label, bookType));

        // Both buttons are handled by this activity's onClick.
        findViewById(R.id.eticket_more_btn).setOnClickListener(this);
        findViewById(R.id.eticket_dl_btn).setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dialog, menu);
        return true;
    }

    /**
     * requestId is ignored; only a true close value purges back to PlaneListTicketActivity.
     */
    private void onPendingConfirmed(int requestId, Boolean close) {
        if (close)
            Affinity.purge(this, PlaneListTicketActivity.class);
    }

    /**
     * Used below Android 13; request code 446 must match the check in onRequestPermissionsResult,
     * and a refusal only shows the denied message.
     */
    public final void onStoragePermissionConfirmed(int requestId, Boolean yes) {
        if (yes)
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
        else
            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
    }

    /**
     * Used on Android 13 and later, adding READ_MEDIA_IMAGES to the legacy storage permissions
     * under the same request code 446.
     */
    public final void onImagePermissionConfirmed(int requestId, Boolean yes) {
        if (yes)
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
        else
            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
    }

    /**
     * With invoice base B and reffId R1, a plane ticket gives B +
     * "invoice/tiket/pesawat/R1?lite=true", and the viewer URL is B + "?ispdf=pdf&url=" followed
     * by that URL form-encoded. Any type other than "pesawat" uses the kai path.
     */
    public final void requestDownload() {
        if (bookType.equalsIgnoreCase("pesawat")) {
            eticketUrl = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/pesawat/" + reffId + "?lite=true";
            eticketViewerUrl = configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(eticketUrl) ;
            isPlane = true;
        } else {
            eticketUrl = configSession.retrieveMap("prop:conf:url", "invoice") + "invoice/tiket/kai/" + reffId + "?lite=true";
            eticketViewerUrl = configSession.retrieveMap("prop:conf:url", "invoice") + "?ispdf=pdf&url=" + URLEncoder.encode(eticketUrl);
            this.isPlane = false;
        }
        // From Android 13 only READ_MEDIA_IMAGES is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (reqCode, confirmed) -> onImagePermissionConfirmed(reqCode, confirmed));
            } else {
                this.downloadTiket(isPlane);
            }
        } else {
            // The confirmation appears only when both read and write are missing, so holding
            // either one goes straight to the download.
            if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) && !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestId, confirmed) -> onStoragePermissionConfirmed(requestId, confirmed));
            } else {
                this.downloadTiket(isPlane);
            }
        }
    }

    /**
     * The isPlane parameter, not the field, is what reaches the fragment arguments, together with
     * the title "E-Ticket".
     */
    public void downloadTiket(Boolean isPlane) {
        WebViewEticketFragment fragment = new WebViewEticketFragment();
        Bundle args = fragment.setupDefaultBundle("E-Ticket", eticketUrl, eticketViewerUrl, reffId, isPlane);
        fragment.setArguments(args);
        fragment.show(getSupportFragmentManager(), "eticket");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked: READ_MEDIA_IMAGES on Android 13 and later,
        // READ_EXTERNAL_STORAGE below. A denial does nothing here.
        if (requestCode == 446) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                this.downloadTiket(isPlane);
        }
    }

    @Override
    public void onBackPressed() {
        // Train bookings go back to KeretaActivity with "is:railink" set to false.
        if (bookType.equalsIgnoreCase("pesawat")) {
            Affinity.purge(this, PlaneActivity.class);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putBoolean("is:railink", false);
            Affinity.purge(this, KeretaActivity.class, mBundle);
        }
    }

    @Override
    public void onClick(View v) {
        // "More" behaves exactly like the back button.
        if (v.getId() == R.id.eticket_more_btn) {
            this.onBackPressed();
        } else if (v.getId() == R.id.eticket_dl_btn) {
            if (bookType.equalsIgnoreCase("pesawat") && isPending) {
                Affinity.info(this, 2, getString(R.string.title_info), "E-Ticket sedang dalam proses, silakan cek secara berkala di menu E-Ticket", (reqCode, confirmed) -> onPendingConfirmed(reqCode, confirmed));
            } else {
                this.requestDownload();
            }
        } else {
            super.onClick(v);
        }
    }
}
