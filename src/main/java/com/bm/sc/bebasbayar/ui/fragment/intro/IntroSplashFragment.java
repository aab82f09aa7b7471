package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.util.android.Compat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.library.wang.avi.AVLoadingIndicatorView;

import java.io.File;

/**
 * Splash screen. It starts in the offline state (black and blank) and switches to the online look
 * once the optional splash config has been handled.
 */
public class IntroSplashFragment extends BaseIntroFragment {

    /**
     * Static entry point used by BitmapTarget to reset the splash state.
     */
    public static void updateSplashStateOf(IntroSplashFragment splashFragment, boolean isOnline) {
        splashFragment.updateSplashState(isOnline);
    }

    public ImageView logoView;
    public TextView versionView;
    public AVLoadingIndicatorView progressBar;
    public TextView wordingView;
    public FrameLayout versionFrame;

    @Override
    public int getIntroLayout() {
        return R.layout.fragment_intro_splash;
    }

    /**
     * {@inheritDoc}
     * Fetches the splash configuration when the "parse_cfg" argument is set.
     * @param view {@inheritDoc}
     * @param savedState {@inheritDoc}
     */
    @Override
    public void initIntro(View view, @Nullable Bundle savedState) {
        logoView = view.findViewById(R.id.splash_logo);
        versionView = view.findViewById(R.id.splash_version);
        progressBar = view.findViewById(R.id.splash_progress_bar);
        wordingView = view.findViewById(R.id.splash_wording);
        versionFrame = view.findViewById(R.id.splash_version_frame);

        // Start offline so nothing is shown before the config result decides the background.
        updateSplashState(false);

        if (this.getArguments() != null && this.getArguments().getBoolean("parse_cfg", false)) {
            // The config callback passes an update version code and an image url. loadSplashImage
            // uses only the url.
            ApiConfig.fetchSplashConfig(getActivity(), this::loadSplashImage);

        } else {
            updateSplashState(true);
        }

        // The listener is notified right after setup, without waiting for the config fetch or the
        // image download.
        if (getIntroListener() != null) {
            getIntroListener().afterIntroFragmentStarted(this, null);
        }
    }

    /**
     * Load splash image and use it as a background of a root view.
     * @param updateVersionCode Value passed by the splash config callback, not used here.
     * @param imageUrl Splash image url.
     */
    public final void loadSplashImage(int updateVersionCode, String imageUrl) {
        // A null url, an empty one or the literal text "null" falls back to the default online
        // background.
        if (imageUrl == null || imageUrl.isEmpty() || imageUrl.trim().equalsIgnoreCase("null")) {
            updateSplashState(true);
            return;
        }

        // Example: ".../img/splash.png" gives "/splash.png", which becomes a file directly under
        // the cache directory. A url without a slash is used whole as the file name.
        int lastSlash = imageUrl.lastIndexOf("/");
        String target;
        if (lastSlash > -1) {
            target = imageUrl.substring(lastSlash);

        } else {
            target = imageUrl;
        }

        Context appCtx = requireContext();
        final File imgFile = new File(appCtx.getCacheDir(), target);
        // A cached file is used directly. Otherwise the image is downloaded at screen size and
        // BitmapTarget saves it to this file, so later launches read it from disk.
        if (!imgFile.exists()) {
            Activity activity = requireActivity();
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point displaySize = new Point();

            RequestManager requestManager = Glide.with(activity.getApplicationContext());
            RequestOptions requestOptions;

            display.getSize(displaySize);
            requestOptions = new RequestOptions().override(displaySize.x, displaySize.y)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

            requestManager.asBitmap().load(imageUrl).apply(requestOptions)
                .into(new BitmapTarget(this, imgFile));

        } else {
            Compat.setBackground(rootView, Drawable.createFromPath(imgFile.getAbsolutePath()));

        }
    }

    /**
     * Update the state of splash view, like a splash background or its foreground.
     * @param online True for online state (means need to keep displaying splash informations like
     *               versions numbers or environment info text.
     *               False will use pure black as the background.
     */
    public final void updateSplashState(boolean online) {
        if (online) {
            this.versionView.setVisibility(View.VISIBLE);
            this.logoView.setVisibility(View.VISIBLE);
            this.versionView.setText(Compat.Html_fromHtml(this.getString(R.string.info_version_client_short, "2.0.6")));

            // non-production environments show the development logo
            if (ApiConfig.getEnvironment() != 2) {
                this.logoView.setImageResource(R.drawable.bb_splash_hexagon_devel);
            }

            this.wordingView.setVisibility(View.VISIBLE);
            this.versionFrame.setVisibility(View.VISIBLE);

            this.rootView.setBackgroundResource(R.drawable.bb_main_bg);

        } else {
            this.versionView.setVisibility(View.GONE);
            this.logoView.setVisibility(View.GONE);
            this.wordingView.setVisibility(View.GONE);
            this.versionFrame.setVisibility(View.GONE);

            // The offline state also hides the progress indicator.
            this.rootView.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.Black));
            this.setProgressVisible(false);
        }
    }

    /**
     * Show or hide progress view.
     * @param status True for showing, false for hide.
     */
    public void setProgressVisible(boolean status) {
        if (this.progressBar != null) {
            if (status) {
                progressBar.smoothToShow();

            } else {
                progressBar.smoothToHide();
            }
        }
    }

    /**
     * Show or hide the swipe info view.
     * @param status True for showing, false for hide.
     */
    public void setSwipeInfoVisible(boolean status) {
        View swipeInfo = this.rootView.findViewById(R.id.splash_swipe_info);
        if (swipeInfo != null) {
            // INVISIBLE rather than GONE keeps the space reserved, so the layout does not shift
            // when the swipe info toggles.
            swipeInfo.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
        }

        // Showing the swipe info hides progress. Hiding it leaves progress as it is.
        if (status) {
            this.setProgressVisible(false);
        }
    }

}
