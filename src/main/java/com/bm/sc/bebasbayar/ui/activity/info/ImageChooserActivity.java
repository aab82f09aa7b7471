/*
 * Both photo sources end in onActivityResult, which hands the Uri to the crop view and sets
 * imageLoaded. Save then takes the crop, and upload scales it down and posts it as form data. The
 * control panel with the camera and gallery buttons opens and closes with the capture button, and
 * hides once an image is loaded. The activity extends AppCompatActivity directly, wraps its base
 * context with ViewPump, and handles its own clicks.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.CameraKTPActivity;
import com.bm.sc.util.android.Imagery;
import com.theartofdev.edmodo.cropper.CropImageView;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Picks the profile photo from the camera or the gallery, crops it, and uploads the crop (at most
 * 640 px a side, base64) for the member; the screen closes when the upload succeeds.
 */
public class ImageChooserActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Request codes that tell a camera result from a gallery result.
     */
    private static final int REQUEST_CAMERA = 212, REQUEST_GALLERY = 213;

    public CropImageView cropper;
    public View controlPanel;
    /**
     * Set once a source Uri is handed to the crop view. Saving without it asks the member to
     * choose an image.
     */
    public boolean imageLoaded;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump act on the views this screen inflates.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_chooser);
        cropper = findViewById(R.id.image_cropper);
        controlPanel = findViewById(R.id.image_control_panel);
        for (int id : new int[]{R.id.btn_back, R.id.btn_capture, R.id.btn_capture_camera, R.id.btn_capture_gallery, R.id.btn_save}) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_capture) {
            controlPanel.setVisibility(controlPanel.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (view.getId() == R.id.btn_capture_camera) {
            startActivityForResult(new Intent(this, CameraKTPActivity.class), REQUEST_CAMERA);
        } else if (view.getId() == R.id.btn_capture_gallery) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_GALLERY);
        } else if (view.getId() == R.id.btn_save) {
            // getCroppedImage is called only after an image was loaded, and a null crop is treated
            // the same as no image.
            Bitmap cropped = imageLoaded ? cropper.getCroppedImage() : null;
            if (cropped == null) {
                Affinity.info(this, false, "Silakan pilih gambar!");
            } else {
                upload(cropped);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, leaving any loaded image in place.
        if (resultCode != RESULT_OK || data == null) return;
        // The camera returns its Uri in the "file_image" extra and the gallery as the data Uri.
        // Any other request code gives null and is ignored.
        Uri uri = requestCode == REQUEST_CAMERA ? data.getParcelableExtra("file_image")
                : requestCode == REQUEST_GALLERY ? data.getData() : null;
        if (uri != null) {
            // The image loads in the background, and imageLoaded is set right away, before loading
            // ends.
            cropper.setImageUriAsync(uri);
            imageLoaded = true;
            controlPanel.setVisibility(View.GONE);
        }
    }

    private void upload(Bitmap image) {
        // Scales the longer side down to at most 640 px and never enlarges. A 1280x960 image gives
        // a ratio of 0.5 and becomes 640x480, while a 500x300 image keeps a ratio of 1.
        double ratio = Math.min(1d, 640d / Math.max(image.getWidth(), image.getHeight()));
        // The false argument turns off bilinear filtering while scaling.
        Bitmap resized = Bitmap.createScaledBitmap(image, (int) (image.getWidth() * ratio), (int) (image.getHeight() * ratio), false);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "merchant/photo/upload");
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setRead_timeout(90000);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(false);
        // Sends the merchant id from the session along with the image, so the upload is tied to
        // the member.
        composer.addMessage("idOutlet", new AppSession(this).retrieve("prop:app:merchantid"));
        // Prefixes the base64 text as a data URI and sends it in the image64 field.
        composer.addMessage("image64", "data:image/png;base64," + Imagery.createBase64FromBitmap(resized));
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage response) {
                APIMessageWrapper result = new APIMessageWrapper(response);
                // Closes the screen only on success. Otherwise the server's description is shown
                // and the crop stays for another try.
                if (result.isOK()) finish();
                else Affinity.info(ImageChooserActivity.this, false, result.getMessageDescription());
            }

            @Override
            public void backgroundProcess(long current, long total, boolean finished) {
            }
        });
        new MessageSender(this, composer).execute();
    }
}
