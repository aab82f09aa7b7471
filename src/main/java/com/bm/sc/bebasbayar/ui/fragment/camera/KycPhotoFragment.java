/*
 * Gives its subclasses openCamera and the photoFile field. openCamera launches the capture
 * activity for a result, and onActivityResult turns the returned Uri's path into a File and loads
 * it into the preview image with Glide. Subclasses wire their own buttons and read photoFile when
 * the user moves on.
 */
package com.bm.sc.bebasbayar.ui.fragment.camera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.activity.account.CameraKTPActivity;
import com.bumptech.glide.Glide;

import java.io.File;

/**
 * A KYC form step that takes one photo with CameraKTPActivity ("file_image" in its result) and
 * shows it in iv_example_img.
 */
abstract class KycPhotoFragment extends Fragment {
    /**
     * Marks this fragment's camera launch; results with any other code go to the superclass.
     */
    private static final int REQUEST_PHOTO = 212;

    /**
     * Null until a capture succeeds; each later successful capture replaces it.
     */
    protected File photoFile;

    protected void openCamera() {
        startActivityForResult(new Intent(requireContext(), CameraKTPActivity.class), REQUEST_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == REQUEST_PHOTO && resultCode == Activity.RESULT_OK && data != null) {
            Uri uri = data.getParcelableExtra("file_image");
            // Only a Uri with a path is used; without one, any earlier photo stays in place.
            if (uri != null && uri.getPath() != null) {
                photoFile = new File(uri.getPath());
                View view = getView();
                // getView() is null if the result arrives after the view is gone; the file is kept
                // either way.
                if (view != null) Glide.with(this).load(photoFile).into((ImageView) view.findViewById(R.id.iv_example_img));
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
