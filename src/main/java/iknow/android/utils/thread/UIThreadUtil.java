/*
 * Posts work to the main thread through one Handler on the main looper, created lazily under the
 * class lock.
 */
package iknow.android.utils.thread;

import android.os.Handler;
import android.os.Looper;

public class UIThreadUtil {
    public static volatile Handler mainHandler = null;

    public static void postDelayed(Runnable runnable, long delay) {
        getMainHandler().postDelayed(runnable, delay);
    }

    public static Handler getMainHandler() {
        synchronized (UIThreadUtil.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        return mainHandler;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void runOnUiThread(Runnable runnable) {
        // Always queues the runnable, even when called on the main thread, so it runs after the
        // current message rather than inline.
        postDelayed(runnable, 0);
    }

    public static void runOnUiThread(Runnable runnable, long time) {
        postDelayed(runnable, time);
    }
}
