package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * For a fragment which only shows an image and responds to click actions.
 */
public class IntroImageFragment extends BaseIntroFragment implements View.OnClickListener {

    /**
     * The arguments bundle and the saved state use the same keys, so both restore paths in
     * initIntro read the same names.
     */
    private static final String IMAGE_URL_KEY = "bb:key:img:url";
    private static final String IMAGE_DEFAULT_KEY = "bb:key:img:def";
    private static final String IMAGE_PATH_RES_KEY = "bb:key:img:res";

    /**
     * Generate bundle used for passing it as an argument while creating a new intro image fragment,
     * image shown will be taken from a particular url.
     * @param url Image url.
     * @param defaultImg Default drawable resource id, shown while the image loads or if it cannot be loaded.
     * @return Bundle
     */
    public static Bundle getBundle(String url, @DrawableRes int defaultImg) {
        Bundle args = new Bundle();
        args.putString(IntroImageFragment.IMAGE_URL_KEY, url);
        args.putInt(IntroImageFragment.IMAGE_DEFAULT_KEY, defaultImg);
        // The url variant also stores defaultImg under the resource key, so resId is never left at
        // 0 when a url is given.
        args.putInt(IntroImageFragment.IMAGE_PATH_RES_KEY, defaultImg);

        return args;
    }

    /**
     * Generate bundle used for passing it as an argument while creating a new intro image fragment,
     * image shown will be taken from a particular drawable resource.
     * @param drawableResId Drawable resource id.
     * @return Bundle
     */
    public static Bundle getBundle(@DrawableRes int drawableResId) {
        Bundle args = new Bundle();
        // This variant stores no url, so initIntro reads an empty url and shows only this
        // drawable.
        args.putInt(IntroImageFragment.IMAGE_PATH_RES_KEY, drawableResId);
        args.putInt(IntroImageFragment.IMAGE_DEFAULT_KEY, drawableResId);

        return args;
    }

    public int defaultRes = 0;
    public int resId = 0;

    public String imageUrl;

    @Override
    public int getIntroLayout() {
        return R.layout.fragment_intro_image;
    }

    @Override
    public void initIntro(View view, @Nullable Bundle savedState) {
        final Context applicationContext = requireActivity().getApplicationContext();
        // Glide is bound to the application context, so the request is not tied to this fragment's
        // lifecycle.
        final RequestManager requestManager = Glide.with(applicationContext);
        ImageView imageContainer = view.findViewById(R.id.intro_image);
        imageContainer.setScaleType(ImageView.ScaleType.FIT_XY);
        imageContainer.setOnClickListener(this);

        // Saved state takes precedence over the arguments because onSaveInstanceState writes the
        // same three keys.
        if (savedState != null) {
            this.imageUrl = savedState.getString(IntroImageFragment.IMAGE_URL_KEY, "");
            this.defaultRes = savedState.getInt(IntroImageFragment.IMAGE_DEFAULT_KEY);
            this.resId = savedState.getInt(IntroImageFragment.IMAGE_PATH_RES_KEY);

        } else if (this.getArguments() != null) {
            this.imageUrl = this.getArguments().getString(IntroImageFragment.IMAGE_URL_KEY, "");
            this.defaultRes = this.getArguments().getInt(IntroImageFragment.IMAGE_DEFAULT_KEY);
            this.resId = this.getArguments().getInt(IntroImageFragment.IMAGE_PATH_RES_KEY);
        }

        // The default drawable is shown first. Glide replaces it only when a url is present, and
        // keeps it as the placeholder while loading.
        imageContainer.setImageResource(this.defaultRes);
        if (!this.imageUrl.isEmpty()) {
            RequestOptions ro = new RequestOptions()
                .override(imageContainer.getWidth(), imageContainer.getHeight())
                .placeholder(this.defaultRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL);

            requestManager.load(this.imageUrl).apply(ro).into(imageContainer);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.intro_image) {
            if (getIntroListener() != null) {
                // Tapping the image ends this step with no extra data.
                getIntroListener().afterIntroFragmentStarted(this, null);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString(IntroImageFragment.IMAGE_URL_KEY, this.imageUrl);
        outState.putInt(IntroImageFragment.IMAGE_DEFAULT_KEY, this.defaultRes);
        outState.putInt(IntroImageFragment.IMAGE_PATH_RES_KEY, this.resId);
    }

}
