/*
 * Keeps a weak reference to the context passed to init and hands out its application context;
 * getContext throws IllegalArgumentException until init runs, or once the referent is collected.
 */
package iknow.android;

import android.content.Context;

import java.lang.ref.WeakReference;

public class UtilEngine {
    public static WeakReference<Context> contextRef;

    public static Context getContext() {
        if (contextRef == null || contextRef.get() == null) {
            throw new IllegalArgumentException("Please initialize BaseUtils with invoke UtilEngine.init() on Application onCreate()");
        }
        return contextRef.get().getApplicationContext();
    }

    public static void init(Context context) {
        contextRef = new WeakReference<Context>(context);
    }
}
