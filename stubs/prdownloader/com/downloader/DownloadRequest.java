// Stand-in for PRDownloader, which is not served here: only the members this app calls.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/** Downloads the URL to dirPath/fileName on a background thread; callbacks run on the main thread. */
public class DownloadRequest {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final DownloadRequestBuilder builder;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnProgressListener onProgressListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.builder = builder;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        new Thread(() -> run(listener), "PRDownloader").start();
        // Ids here count up by one per start call, unlike PRDownloader, which derives the id from
        // url, dirPath and fileName, so the same request gets the same id.
        return NEXT_ID.incrementAndGet();
    }

    private void run(OnDownloadListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(builder.url).openConnection();
            connection.setConnectTimeout(builder.connectTimeout);
            connection.setReadTimeout(builder.readTimeout);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                main.post(() -> listener.onError(new Error(code)));
                return;
            }
            long total = connection.getContentLengthLong();
            File dir = new File(builder.dirPath);
            dir.mkdirs();
            try (InputStream in = connection.getInputStream();
                 OutputStream out = new FileOutputStream(new File(dir, builder.fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (onProgressListener != null) {
                        Progress progress = new Progress(done, total);
                        main.post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            main.post(listener::onDownloadComplete);
        } catch (Exception e) {
            main.post(() -> listener.onError(new Error(0)));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
