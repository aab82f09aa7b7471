/*
 * Receives a bitmap loaded by Glide for the splash fragment, shows it at once as the fragment's
 * root view background, then saves it to the given file in the background. A failed save switches
 * the splash fragment to its online state, and a successful save changes nothing further.
 */
package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Imagery;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

/**
 * Target for the http image loader to set splash background.
 */
class BitmapTarget extends SimpleTarget<Bitmap> {

    private final IntroSplashFragment splashFragment;
    private final File imageFile;

    BitmapTarget(IntroSplashFragment splashFragment, File imageFile) {
        this.splashFragment = splashFragment;
        this.imageFile = imageFile;
    }

    /**
     * Callback from the save task. Only a false result acts, calling updateSplashStateOf with
     * true.
     */
    private void onImageSaveResult(boolean saveResult) {
        if (!saveResult) {
            IntroSplashFragment.updateSplashStateOf(splashFragment, true);
        }
    }

    private void applyBitmap(Bitmap resource, Transition<? super Bitmap> transition) {
        // use the loaded bitmap as background
        BitmapDrawable drawable = new BitmapDrawable(splashFragment.getResources(), resource);
        // The background is set before the save starts, so showing the image never waits on the
        // file write.
        Compat.setBackground(splashFragment.rootView, drawable);

        // save splash bitmap for later
        new Imagery.saveImg(imageFile, this::onImageSaveResult)
            .execute(resource);
    }

    /**
     * Glide calls this once the bitmap is decoded. Display and saving both happen in applyBitmap.
     */
    @Override
    public void onResourceReady(@NonNull Bitmap resource, Transition<? super Bitmap> transition) {
        applyBitmap(resource, transition);
    }

}
