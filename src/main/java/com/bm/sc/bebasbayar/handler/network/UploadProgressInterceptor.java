/*
 * Swaps a request's body for an UploadProgressRequestBody so the upload reports bytes written to
 * the listener. Before the request proceeds, it calls onUploadStart with the body's length.
 * Requests without a body pass through unchanged and trigger no callbacks.
 */
package com.bm.sc.bebasbayar.handler.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class UploadProgressInterceptor implements Interceptor {
    public final UploadProgressRequestBody.UploadProgressListener listener;

    public UploadProgressInterceptor(UploadProgressRequestBody.UploadProgressListener listener) {
        this.listener = listener;
    }

    @NotNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // Bodyless requests such as GET have nothing to count, so they skip the wrap and get no
        // onUploadStart.
        if (originalRequest.body() == null) {
            return chain.proceed(originalRequest);
        }

        UploadProgressRequestBody requestBody = new UploadProgressRequestBody(originalRequest.body(), this.listener);
        if (this.listener != null) this.listener.onUploadStart(requestBody.contentLength());

        // The original method is reused, so only the body changes; URL and headers carry over from
        // newBuilder().
        Request proceedRequest = originalRequest.newBuilder()
                .method(originalRequest.method(), requestBody)
                .build();

        return chain.proceed(proceedRequest);
    }
}
