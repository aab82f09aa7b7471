/*
 * Forwards content length and type to a wrapped response body and counts the bytes its consumer
 * reads. The first call to source() wraps the delegate's source in a counting forwarding source,
 * buffers it and caches the result. Each read adds the bytes it got to a running total and passes
 * that total, the delegate's length and an end-of-stream flag to the listener.
 */
package com.bm.sc.bebasbayar.handler.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

import org.jetbrains.annotations.NotNull;

public class DownloadProgressResponseBody extends ResponseBody {
    public final ResponseBody responseBody;
    public final DownloadProgressListener listener;
    /**
     * Created lazily by source() and then reused, so every caller shares one buffer and one
     * running byte total.
     */
    public BufferedSource bufferedSource;

    public DownloadProgressResponseBody(ResponseBody responseBody, DownloadProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {
            public long totalBytesRead = 0L;
            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // A read of -1 marks end of stream and adds nothing, so the last callback repeats
                // the final total with done true; e.g. reads of 8192, 1808, then -1 report 8192,
                // 10000, 10000.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // totalBytes is the delegate's contentLength, which OkHttp gives as -1 when the
                // length is unknown.
                if (listener != null) listener.onDownloadProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

    @NotNull
    @Override
    public BufferedSource source() {
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
        }
        return bufferedSource;
    }

    public interface DownloadProgressListener {
        void onDownloadProgress(long totalBytesRead, long totalBytes, boolean done);
        void onDownloadStart(long totalBytes);
    }
}
