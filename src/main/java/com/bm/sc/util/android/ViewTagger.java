package com.bm.sc.util.android;

import android.view.View;

/**
 * Keyed view tags; the keys are resource ids.
 */
public class ViewTagger {

    public static void setTag(View view, int key, Object value) {
        view.setTag(key, value);
    }

    public static Object getTag(View view, int key) {
        return view.getTag(key);
    }

    public static void removeTag(View view, int key) {
        view.setTag(key, null);
    }
}
