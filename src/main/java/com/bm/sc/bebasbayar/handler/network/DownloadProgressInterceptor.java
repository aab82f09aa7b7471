/*
 * Wraps each response coming back through the OkHttp chain in a DownloadProgressResponseBody, so
 * reading the body reports progress to the listener. Before the wrapped response is returned, the
 * listener gets onDownloadStart with the body's content length. At that point no body byte has
 * been read yet.
 */
package com.bm.sc.bebasbayar.handler.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class DownloadProgressInterceptor implements Interceptor {
    public final DownloadProgressResponseBody.DownloadProgressListener listener;

    public DownloadProgressInterceptor(DownloadProgressResponseBody.DownloadProgressListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response originalResponse = chain.proceed(request);
        DownloadProgressResponseBody responseBody = new DownloadProgressResponseBody(originalResponse.body(), listener);
        // The listener may be null; the body is wrapped either way and simply reports nothing.
        if (this.listener != null) this.listener.onDownloadStart(responseBody.contentLength());
        return originalResponse.newBuilder().body(responseBody).build();
    }
}
