/*
 * Keeps all three stages in one layout and switches between them with showStep, which shows or
 * hides containers and stores the stage in step. One camera button and one preview image serve
 * both photos: the stage current when a result arrives decides whether it becomes the card file or
 * the selfie file. The typed fields stay in the hidden card container, so they are read again from
 * the inputs at upload. Back moves down one stage until the intro, then leaves.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.File;
import java.util.Date;
import java.util.HashMap;

/**
 * Identity check on one screen: an intro, then a photo of the ID card with the name, ID number and
 * birth date (dd/MM/yyyy) on it, then a selfie; both photos and the data go up through KycUpload
 * and the result is shown in KYCVerifyDetailActivity.
 */
public class KYCVerifyActivity extends BaseActivity {
    /**
     * One request code serves both photos, because step already tells them apart.
     */
    private static final int REQUEST_PHOTO = 212;

    public HashMap accountData;
    public File cardFile, selfieFile;
    /** 0 intro, 1 ID card, 2 selfie. */
    public int step;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        accountData = getIntent().getExtras() != null
                ? Var.toHashMap(getIntent().getExtras().getSerializable("bundle:data_account")) : new HashMap();
        findViewById(R.id.btn_start).setOnClickListener(this);
        findViewById(R.id.btn_open_camera).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);
        showStep(0);
    }

    /**
     * The intro container shows only at stage 0 and the card data fields only at stage 1. The
     * preview is cleared on each change, so a card photo is not shown as the selfie.
     */
    private void showStep(int step) {
        this.step = step;
        findViewById(R.id.kyc_detail_container).setVisibility(step == 0 ? View.VISIBLE : View.GONE);
        findViewById(R.id.kyc_photo_container).setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        findViewById(R.id.result_vision_container).setVisibility(step == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.btn_next).setVisibility(step == 0 ? View.GONE : View.VISIBLE);
        ((ImageView) findViewById(R.id.iv_example_img)).setImageDrawable(null);
        ((TextView) findViewById(R.id.kyc_photo_tv)).setText(step == 2 ? "Foto selfie dengan KTP" : "Foto KTP");
        setTitle(step == 2 ? "Verifikasi Wajah" : "Verifikasi Identitas");
    }

    private String text(int id) {
        EditText input = findViewById(id);
        return input.getText() == null ? "" : input.getText().toString().trim();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_start) {
            showStep(1);
        } else if (view.getId() == R.id.btn_open_camera) {
            startActivityForResult(new Intent(this, CameraKTPActivity.class), REQUEST_PHOTO);
        } else if (view.getId() == R.id.btn_next) {
            if (step == 1) {
                // Here the birth date only has to parse as dd/MM/yyyy; it is converted to
                // yyyy-MM-dd when sent.
                if (cardFile == null || text(R.id.input_name).isEmpty() || text(R.id.input_idcard).isEmpty()
                        || DateTime.parse(text(R.id.input_birthdate), "dd/MM/yyyy", (Date) null) == null) {
                    Affinity.info(this, false, "Mohon Lengkapi Data Anda");
                } else {
                    showStep(2);
                }
            } else if (selfieFile == null) {
                Affinity.info(this, false, "Foto selfie belum diambil");
            } else {
                // Name, ID number and date come from the stage 1 inputs, which keep their text
                // while hidden.
                KycUpload.send(this, accountData, text(R.id.input_name), text(R.id.input_idcard),
                        Var.toString(DateTime.convert(text(R.id.input_birthdate), "dd/MM/yyyy", "yyyy-MM-dd"), ""),
                        cardFile, selfieFile, (code, message) -> Affinity.purge(this, KYCVerifyDetailActivity.class,
                                KYCVerifyDetailActivity.getBundle(message.getStruks())));
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra("file_image");
            if (uri != null && uri.getPath() != null) {
                // A result taken at stage 2 fills the selfie; at any other stage it fills the ID
                // card.
                if (step == 2) selfieFile = new File(uri.getPath());
                else cardFile = new File(uri.getPath());
                ((ImageView) findViewById(R.id.iv_example_img)).setImageURI(uri);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // Steps back from selfie to card to intro before a back press closes the screen. Going
        // back does not drop photos already taken.
        if (step > 0) showStep(step - 1);
        else super.onBackPressed();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kyc_verify;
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
