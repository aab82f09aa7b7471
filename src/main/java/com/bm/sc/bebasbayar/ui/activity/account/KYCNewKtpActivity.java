/*
 * Runs the check as two pages in one activity. The first page collects the ID card photo and the
 * typed name, ID number and birth date, then showSelfiePage swaps the layout for the selfie page.
 * Both pages share btn_next, and the selfiePage flag decides whether a press validates the first
 * page or sends everything. Photos come from CameraKTPActivity, and the request code decides which
 * file field a result fills.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.File;
import java.util.HashMap;

/**
 * Identity check in two pages: the ID card (KTP) photo with its data, then the selfie page. Both
 * photos and the data go up through KycUpload; on success the caller gets RESULT_OK and the
 * result is shown in KYCVerifyDetailActivity.
 */
public class KYCNewKtpActivity extends BaseActivity {
    /**
     * Request codes that route a camera result to either the ID card field or the selfie field.
     */
    private static final int REQUEST_KTP = 301, REQUEST_SELFIE = 302;

    public HashMap accountData;
    public File ktpFile, selfieFile;
    /**
     * Copied from the first page's inputs when that page is left, because those views are removed
     * once the selfie page is inflated.
     */
    public String name, nik, birthDate;
    public boolean selfiePage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountData = getIntent().getExtras() != null
                ? Var.toHashMap(getIntent().getExtras().getSerializable("bundle:data_account")) : new HashMap();
        setTitle("Verifikasi Identitas");
        findViewById(R.id.btn_ambil_ktp).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    /**
     * Returns the trimmed text of an input, or an empty string when it has none.
     */
    private String text(int id) {
        EditText input = findViewById(id);
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    private void showSelfiePage() {
        selfiePage = true;
        setTitle("Verifikasi Wajah");
        ViewGroup wrapper = findViewById(R.id.bb_content_wrapper);
        // Clears the first page's views before inflating the selfie layout into the same wrapper.
        // The new buttons are new view objects, so their listeners must be set again.
        wrapper.removeAllViews();
        getLayoutInflater().inflate(R.layout.activity_kyc_new_selfie, wrapper, true);
        findViewById(R.id.btn_ambil_selfie).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ambil_ktp) {
            startActivityForResult(new Intent(this, CameraKTPActivity.class), REQUEST_KTP);
        } else if (view.getId() == R.id.btn_ambil_selfie) {
            startActivityForResult(new Intent(this, CameraKTPActivity.class), REQUEST_SELFIE);
        } else if (view.getId() == R.id.btn_next) {
            if (!selfiePage) {
                name = text(R.id.input_nama);
                nik = text(R.id.input_nik);
                // Turns the typed dd/MM/yyyy date into yyyy-MM-dd, so 17/08/1990 becomes
                // 1990-08-17. A date that does not convert yields an empty string, which the check
                // below rejects.
                birthDate = Var.toString(DateTime.convert(text(R.id.input_tgl_lahir), "dd/MM/yyyy", "yyyy-MM-dd"), "");
                if (ktpFile == null || name.isEmpty() || nik.isEmpty() || birthDate.isEmpty()) {
                    Affinity.info(this, false, "Mohon Lengkapi Data Anda");
                } else {
                    showSelfiePage();
                }
            } else if (selfieFile == null) {
                Affinity.info(this, false, "Foto selfie belum diambil");
            } else {
                // On success the caller gets RESULT_OK, then the screen moves to
                // KYCVerifyDetailActivity with the receipt data from the server reply.
                KycUpload.send(this, accountData, name, nik, birthDate, ktpFile, selfieFile, (code, message) -> {
                    setResult(RESULT_OK);
                    Affinity.purge(this, KYCVerifyDetailActivity.class, KYCVerifyDetailActivity.getBundle(message.getStruks()));
                });
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result is used only when it is OK and carries a "file_image" Uri with a path; anything
        // else goes to the base class.
        Uri uri = data != null && resultCode == RESULT_OK ? data.getParcelableExtra("file_image") : null;
        if ((requestCode == REQUEST_KTP || requestCode == REQUEST_SELFIE) && uri != null && uri.getPath() != null) {
            if (requestCode == REQUEST_KTP) {
                ktpFile = new File(uri.getPath());
                ((ImageView) findViewById(R.id.imageViewKtp)).setImageURI(uri);
            } else {
                selfieFile = new File(uri.getPath());
                ((ImageView) findViewById(R.id.imageViewSelfie)).setImageURI(uri);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kyc_new_ktp1;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
