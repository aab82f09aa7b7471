/*
 * Response handler for the share counter request that shares the promotion image once storage or
 * media permission is present. preProcess and backgroundProcess do nothing. afterProcess does not
 * read the response; depending on the platform level, it either requests the missing permission or
 * passes the drawable's bitmap and the text (content, a newline, url) to Affinity.send_image. When
 * permission is missing, the share is not repeated here, so the user has to tap share again after
 * granting it.
 */
package com.bm.sc.bebasbayar.adapter.list.promotion;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;

public class ShareMessageProcess implements MessageProcess {

    /**
     * Only its adapter is used, to reach the adapter's invoker activity for the permission checks
     * and the share.
     */
    public final ShareImageListener listener;
    /**
     * Must be a BitmapDrawable, because afterProcess casts it to read the bitmap.
     */
    public final Drawable drawable;
    public final String content;
    public final String url;

    public ShareMessageProcess(ShareImageListener listener, Drawable drawable, String content, String url) {
        this.listener = listener;
        this.drawable = drawable;
        this.content = content;
        this.url = url;
    }

    @Override
    public void preProcess() {

    }

    @Override
    public void backgroundProcess(long progress, long max, boolean sync) {

    }

    @Override
    public void afterProcess(BaseMessage response) {
        // From API 33 only READ_MEDIA_IMAGES is checked, but the request also asks for the two
        // older storage permissions in the same dialog.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!Affinity.isPermissionGranted(SplashPromotionAdapter.permissionInvoker(listener.adapter).getInvokerActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
                ActivityCompat.requestPermissions(SplashPromotionAdapter.requestInvoker(listener.adapter).getInvokerActivity(), new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
            } else {
                // The subject is the app name, and the fixed Indonesian string is the chooser
                // prompt.
                Affinity.send_image(SplashPromotionAdapter.sendInvoker(listener.adapter).getInvokerActivity(), ((BitmapDrawable) drawable).getBitmap(), SplashPromotionAdapter.shareTextInvoker(listener.adapter).getInvokerActivity().getString(R.string.app_name), "Pilih tujuan share", (content + "\n" + url));
            }
        } else {
            // Below API 33 either storage permission is enough; both are requested only when
            // neither is granted.
            if (!(Affinity.isPermissionGranted(SplashPromotionAdapter.storagePermissionInvoker(listener.adapter).getInvokerActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || Affinity.isPermissionGranted(SplashPromotionAdapter.writeStorageInvoker(listener.adapter).getInvokerActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
                ActivityCompat.requestPermissions(SplashPromotionAdapter.requestStorageInvoker(listener.adapter).getInvokerActivity(), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 446);
            } else {
                Affinity.send_image(SplashPromotionAdapter.sendFallbackInvoker(listener.adapter).getInvokerActivity(), ((BitmapDrawable) drawable).getBitmap(), SplashPromotionAdapter.fallbackTextInvoker(listener.adapter).getInvokerActivity().getString(R.string.app_name), "Pilih tujuan share", (content + "\n" + url));
            }
        }
    }
}
