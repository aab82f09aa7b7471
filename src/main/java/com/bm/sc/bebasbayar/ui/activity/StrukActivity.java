/*
 * Shows a transaction receipt and lets the user save or share it as an image. Callers build the
 * receipt values as intent extras, for example with getPaymentBundle. loadFromBundle copies them
 * into public fields, and onSaveInstanceState writes them back under the same keys, so a recreated
 * activity restores from savedInstanceState instead of the intent. The receipt text goes into an
 * InvoiceTextView. The print and share buttons each run a runtime-permission flow tied to request
 * codes 444 and 445, which ends in downloadScreenshot or shareScreenshot; both hand strukContainer
 * and reffId to Imagery. Back press and the back-home button both go to BottomNavigationActivity
 * through Affinity.purge.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.InvoiceTextView;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.format.DateTime;

public class StrukActivity extends BaseActivity implements View.OnClickListener {

    public String title;
    public String reffId;
    /**
     * isPulsa and isScti are strings rather than booleans, and loadFromBundle gives them "0" when
     * the key is absent.
     */
    public String struk, date, customerId, status, isPulsa, isScti;
    public boolean isPayment;
    public double nominal, balance, subtotal, adminFee, totalNominal;
    public String productName, transactionLabel;
    public String bankName, bankAccName, bankAccNumber, destinationId, outletDestination;

    public View shareButton;
    public View strukContainer;
    public View printButton;

    public TextView backHomeButton;

    /**
     * The first four keys fall back to the field's current value, which on a fresh instance is
     * false, null or 0. The rest fall back to empty strings, 0, "0", the localized pay label or
     * "N/A". Bundle.getString with a default also returns the default for an explicit null, so
     * struk is never null after this; onCreate relies on that when it calls replace.
     */
    private void loadFromBundle(Bundle bundle){
        isPayment           = bundle.getBoolean("key:is_payment", isPayment);
        title               = bundle.getString("key:title", title);
        reffId              = bundle.getString("key:reff:id", reffId);
        nominal             = bundle.getDouble("key:nominal", nominal);
        productName         = bundle.getString("key:product:name", "");
        balance             = bundle.getDouble("key:balance", 0D);
        subtotal            = bundle.getDouble("key:subtotal", 0D);
        adminFee            = bundle.getDouble("key:admin", 0D);
        totalNominal        = bundle.getDouble("key:nominal:total", 0D);
        transactionLabel    = bundle.getString("key:transaction:label", getString(R.string.transaction_nominal_pay));
        // date, customerId and status have no fallback and stay null when their key is missing.
        date                = bundle.getString("key:date");
        customerId          = bundle.getString("key:customer:id");
        status              = bundle.getString("key:status");
        isPulsa             = bundle.getString("key:is:pulsa", "0");
        isScti              = bundle.getString("key:is:scti", "0");
        bankName            = bundle.getString("key:bank:name", "");
        bankAccName         = bundle.getString("key:bank:acc:name", "");
        bankAccNumber       = bundle.getString("key:bank:acc:number", "");
        destinationId       = bundle.getString("key:id:tujuan", "");
        outletDestination   = bundle.getString("key:outlet:tujuan", "");
        struk               = bundle.getString("key:struk", "N/A");
    }

    /**
     * Builds the extras for showing the receipt of a successful payment
     *
     * @param title                 intent title
     * @param struk                 payment invoice
     * @param reffId                payment transaction id
     * @param nominal               total nominal paid
     * @param voucherNominal        voucher nominal of the transaction
     * @return                      bundle
     */
    public static Bundle getPaymentBundle(String title, String struk, String reffId,
                                                 double nominal, double voucherNominal){
        // Only these keys are set, so loadFromBundle gives every other receipt field its fallback;
        // for example productName becomes "" and balance becomes 0.
        Bundle bundle = new Bundle();
        bundle.putBoolean("key:is_payment", true);
        bundle.putString("key:title", title);
        bundle.putString("key:struk", struk);
        bundle.putString("key:reff:id", reffId);
        bundle.putDouble("key:nominal", nominal);
        bundle.putDouble("key:voucher:nominal", voucherNominal);

        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_struk;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the launch extras, so values restored after recreation are not
        // replaced by the original intent.
        if(savedInstanceState != null){
            loadFromBundle(savedInstanceState);
        } else {
            Bundle extras = getIntent().getExtras();
            if(extras != null) loadFromBundle(extras);
        }

        strukContainer = findViewById(R.id.struk_container);
        InvoiceTextView tv = ((InvoiceTextView)findViewById(R.id.tf_invoice));
        // Each newline becomes "<br>" before setInvoice, so "A\nB" is passed as "A<br>B" and the
        // line breaks are kept in that form.
        tv.setInvoice(struk.replace("\n", "<br>"));

        //region Action Button
        backHomeButton  = findViewById(R.id.struk_back_home);
        printButton     = findViewById(R.id.btn_print);
        shareButton    = findViewById(R.id.btn_share);

        // All three buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        backHomeButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        printButton.setOnClickListener(this);
        //endregion

        if(!title.isEmpty() && !title.equalsIgnoreCase("null")) setTitle(title);
        else setTitle("Bukti Transfer");

        DateTime.parse(date,
                "yyyyMMddHHmmss",
                "yyyy/MM/dd HH:mm:ss"
        );
    }

    @Override
    public void onBackPressed() {
        // Does the same as the back-home button instead of calling super.onBackPressed, so back
        // never just pops this screen. It sends BottomNavigationActivity and a bundle with
        // FromReservation set to "0" to Affinity.purge.
        Bundle bundle = new Bundle();
         bundle.putString("FromReservation","0");
         Affinity.purge(this, BottomNavigationActivity.class, bundle);
    }

    /**
     * Print and share follow the same permission flow. They differ only in request code (444 for
     * print, 445 for share) and in the final action. Any other view id falls through to
     * BaseActivity's onClick.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.struk_back_home) {
            Bundle bundle = new Bundle();
            bundle.putString("FromReservation","0");
            Affinity.purge(this, BottomNavigationActivity.class, bundle);
        }
        else if (view.getId() == R.id.btn_print) {
            // On API 33 and above only READ_MEDIA_IMAGES is checked. The request still lists the
            // older storage permissions, but onRequestPermissionsResult reads only the first
            // result, so READ_MEDIA_IMAGES alone decides.
            if (Build.VERSION.SDK_INT >= 33) {
                // For Android 13 (API level 33) and later, request READ_MEDIA_IMAGES
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    // An explanatory confirmation comes before the system prompt. If the user
                    // declines it, the denied message is shown and no system request is made.
                    // Inside the lambda, this still refers to the activity.
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, granted) -> {
                        if (granted) {
                            // Request the storage permission
                            ActivityCompat.requestPermissions(StrukActivity.this, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 444);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    });
                } else {
                    // Permission already granted for Android 13 and later
                    new Handler().postDelayed(this::downloadScreenshot, 500);
                }
            } else {
                // For Android versions prior to 13, request READ_EXTERNAL_STORAGE
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // Below API 33 this prompt appears only when neither storage permission is
                    // held; if either one is granted, the capture runs at once.
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, granted) -> {
                        if (granted) {
                            // Request the storage permission
                            ActivityCompat.requestPermissions(StrukActivity.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 444);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    });
                } else {
                    // Permission already granted for older versions
                    new Handler().postDelayed(this::downloadScreenshot, 500);
                }
            }
        }
        else if (view.getId() == R.id.btn_share) {
            // The share branch mirrors print step for step, so a change to one flow normally needs
            // the same change here.
            if (Build.VERSION.SDK_INT >= 33) {
                // For Android 13 (API level 33) and later, request READ_MEDIA_IMAGES
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, granted) -> {
                        if (granted) {
                            // Request the storage permission
                            ActivityCompat.requestPermissions(StrukActivity.this, new String[]{
                                    Manifest.permission.READ_MEDIA_IMAGES,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 445);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    });
                } else {
                    // Permission already granted for Android 13 and later
                    new Handler().postDelayed(this::shareScreenshot, 500);
                }
            } else {
                // For Android versions prior to 13, request READ_EXTERNAL_STORAGE
                if (!Affinity.isPermissionGranted(this, Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        !Affinity.isPermissionGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_storage_permission), (requestCode, granted) -> {
                        if (granted) {
                            // Request the storage permission
                            ActivityCompat.requestPermissions(StrukActivity.this, new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, 445);
                        } else {
                            Affinity.info(this, false, getString(R.string.transaction_storage_permission_denied));
                        }
                    });
                } else {
                    // Permission already granted for older versions
                    new Handler().postDelayed(this::shareScreenshot, 500);
                }
            }
        }
        else super.onClick(view);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes exactly the keys loadFromBundle reads, and the two must change together; a key
        // added to only one of them is lost on recreation.
        outState.putBoolean("key:is_payment", isPayment);
        outState.putString("key:title", title);
        outState.putString("key:reff:id", reffId);
        outState.putDouble("key:nominal", nominal);
        outState.putString("key:product:name", productName);
        outState.putDouble("key:balance", balance);
        outState.putDouble("key:subtotal", subtotal);
        outState.putDouble("key:admin", adminFee);
        outState.putDouble("key:nominal:total", totalNominal);
        outState.putString("key:transaction:label", transactionLabel);
        outState.putString("key:date", date);
        outState.putString("key:customer:id", customerId);
        outState.putString("key:status", status);
        outState.putString("key:is:pulsa", isPulsa);
        outState.putString("key:is:scti", isScti);
        outState.putString("key:bank:name", bankName);
        outState.putString("key:bank:acc:name", bankAccName);
        outState.putString("key:bank:acc:number", bankAccNumber);
        outState.putString("key:id:tujuan", destinationId);
        outState.putString("key:outlet:tujuan", outletDestination);
        outState.putString("key:struk", struk);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Handle the result of requesting permission:
        // 444 saves the receipt screenshot, 445 shares it
        if (requestCode == 444 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Runs only when the first requested permission was granted. An empty result array, as
            // on a cancelled request, does nothing.
            new Handler().postDelayed(this::downloadScreenshot, 500);
        }

        // This is a separate if rather than else-if, but the two codes differ, so at most one
        // branch runs per result.
        if (requestCode == 445 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            new Handler().postDelayed(this::shareScreenshot, 500);
        }
    }

    /**
     * Every caller defers this by 500 ms through a Handler on the main thread's looper. It passes
     * the receipt container view and reffId to Imagery.screenShot.
     */
    private void downloadScreenshot() {
        Imagery.screenShot(strukContainer, reffId);
    }

    /**
     * Takes the same inputs as downloadScreenshot but hands them to Imagery.shareImageCache;
     * reffId is the only receipt-specific identifier passed.
     */
    private void shareScreenshot() {
        Imagery.shareImageCache(strukContainer, reffId);
    }

}
