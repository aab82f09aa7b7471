package com.bm.sc.bebasbayar.helper;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class FileHelper {

    /**
     * True while the activity can still take a fragment transaction: not finishing, not
     * destroyed and, for a FragmentActivity, its state not yet saved.
     */
    public static boolean isValidActivityForFragmentShow(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return false;
        return !(activity instanceof FragmentActivity) || !((FragmentActivity) activity).getSupportFragmentManager().isStateSaved();
    }

    /**
     * Glide must not load for an activity that is finishing or destroyed.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }
}
