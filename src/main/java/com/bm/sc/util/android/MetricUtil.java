package com.bm.sc.util.android;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.DimenRes;

public class MetricUtil {
    /**
     * convert px to dp
     *
     * @param context context
     * @param id dimen id
     * @return pixel value in dp
     */
    public static float dpFromPx(Context context, @DimenRes int id) {
        // getDimension already returns pixels for the current density.
        float px = context.getResources().getDimension(id);
        return dpFromPx(context, px);
    }

    /**
     * convert dp to pixel
     *
     * @param context context
     * @param dp value in dp
     * @return pixel value
     */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel. At density 1.5, 3 dp is 4.5 and becomes 5.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
    }

    /**
     * convert dp to px
     *
     * @param context context
     * @param id dimen id
     * @return dp value in px
     */
    public static float pxFromDp(Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }

    /**
     * convert sp to px
     *
     * @param context context
     * @param id dimen id
     * @return sp value in px
     */
    public static float pxFromSp(Context context, @DimenRes int id) {
        return context.getResources().getDimension(id);
    }

    /**
     * convert px to sp
     *
     * @param context context
     * @param id dimen id
     * @return pixel value in sp
     */
    public static float spFromPx(Context context, @DimenRes int id) {
        float px = context.getResources().getDimension(id);
        return spFromPx(context, px);
    }

    /* Convert pixel to dp */
    public static float dpFromPx(Context context, float px) {
        // At density 2.0, 20 px gives 10 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    /* Convert dp to px */
    public static float pxFromDp(Context context, float dp) {
        // At density 2.0, 10 dp gives 20 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /* Convert sp to px */
    public static float pxFromSp(Context context, float sp) {
        // scaledDensity also includes the user's font scale, so sp and dp differ when that scale
        // is not 1.
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }

    /* Convert px to sp */
    public static float spFromPx(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }

}
