/*
 * Lets the member replace the selfie document. Either photo source fills documentFile and shows a
 * preview, and the upload button sends only that file, so the ID card slot of KycUpload stays
 * null. Camera results arrive as a file Uri in the "file_image" extra and are used in place, while
 * gallery picks are first copied into the cache directory. Name, ID number and birth date are not
 * typed here: they come from the owner name in the session and from positions 13 and 12 of the
 * "bundle:data" list.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends the selfie document again: the photo is taken with the camera or picked from the gallery,
 * previewed, then uploaded through KycUpload with the account data from the extras. The caller
 * gets RESULT_OK after a successful upload.
 */
public class DetailDocumentActivity extends BaseActivity {
    /**
     * Request codes that tell the two photo sources apart in onActivityResult.
     */
    private static final int REQUEST_CAMERA = 212, REQUEST_GALLERY = 213;

    /**
     * Selfie to upload. It stays null until a photo is read, and upload refuses to run while it is
     * null.
     */
    public File documentFile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Dokumen Selfie");
        findViewById(R.id.detail_camera).setOnClickListener(this);
        findViewById(R.id.detail_browse).setOnClickListener(this);
        findViewById(R.id.btn_upload).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.detail_camera) {
            startActivityForResult(new Intent(this, CameraKTPActivity.class), REQUEST_CAMERA);
        } else if (view.getId() == R.id.detail_browse) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } else if (view.getId() == R.id.btn_cancel) {
            finish();
        } else if (view.getId() == R.id.btn_upload) {
            upload();
        } else {
            super.onClick(view);
        }
    }

    private void upload() {
        if (documentFile == null) {
            Affinity.info(this, false, "Foto selfie belum dipilih");
            return;
        }
        // A missing extras bundle is replaced by an empty one, so the lookups below return null
        // instead of failing.
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        HashMap accountData = Var.toHashMap(extras.getSerializable("bundle:data_account"));
        // The ID number is taken from index 13 and the birth date from index 12. A missing or
        // shorter list sends empty strings: for example, a list of 13 items gives an empty ID
        // number but still supplies index 12.
        ArrayList<String> data = extras.getStringArrayList("bundle:data");
        KycUpload.send(this, accountData, appSession.retrieve("prop:app:ownername"),
                data != null && data.size() > 13 ? data.get(13) : "",
                data != null && data.size() > 12 ? data.get(12) : "",
                null, documentFile, (code, message) -> {
                    setResult(RESULT_OK);
                    finish();
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && (requestCode == REQUEST_CAMERA || requestCode == REQUEST_GALLERY)) {
            // The camera screen returns a Uri in the "file_image" extra, whereas the gallery
            // returns the picked content as the result's data Uri.
            Uri uri = requestCode == REQUEST_CAMERA ? data.getParcelableExtra("file_image") : data.getData();
            if (uri == null) return;
            // Gallery Uris are content Uris without a usable file path, so they are copied to a
            // real file that the multipart upload can send.
            documentFile = requestCode == REQUEST_CAMERA ? new File(uri.getPath()) : copyToCache(uri);
            // A failed copy leaves documentFile null. This hides any earlier preview, so the
            // screen does not show a photo that will not be sent.
            if (documentFile == null) {
                findViewById(R.id.detail_preview_panel).setVisibility(View.GONE);
                Affinity.info(this, false, "Foto selfie gagal dibaca");
                return;
            }
            ((ImageView) findViewById(R.id.detail_preview)).setImageURI(uri);
            findViewById(R.id.detail_preview_panel).setVisibility(View.VISIBLE);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private File copyToCache(Uri uri) {
        // The millisecond timestamp gives each copy a new name, so a second pick does not
        // overwrite the first file.
        File file = new File(getCacheDir(), "selfie_" + System.currentTimeMillis() + ".jpeg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            // openInputStream may return null for a provider, and the copy is then treated as a
            // failure.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read reports the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_detail_document;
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
