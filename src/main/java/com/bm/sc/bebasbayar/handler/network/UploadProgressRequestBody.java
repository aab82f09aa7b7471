/*
 * Forwards type and length to a delegate request body. While writing, it routes the delegate's
 * output through a CountingSink, which reports the running bytes written and the total length to
 * the listener after each chunk. writeTo makes a new CountingSink on every call, so a repeated
 * write counts again from zero.
 */
package com.bm.sc.bebasbayar.handler.network;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

public class UploadProgressRequestBody extends RequestBody {
    protected final RequestBody delegate;
    protected final UploadProgressListener listener;
    protected CountingSink countingSink;

    public UploadProgressRequestBody(RequestBody delegate, UploadProgressListener listener){
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public long contentLength() {
        // An IOException from the delegate is printed and turned into -1, the value OkHttp treats
        // as an unknown length.
        try {
            return delegate.contentLength();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(@NotNull BufferedSink sink) throws IOException {
        countingSink = new CountingSink(sink);
        BufferedSink bufferedSink = Okio.buffer(countingSink);

        delegate.writeTo(bufferedSink);
        // The flush pushes the last buffered bytes into the CountingSink; without it the tail
        // could stay in the buffer, and the final progress call would never reach the full length.
        bufferedSink.flush();
    }

    public interface UploadProgressListener {
        void onUploadProgress(long bytesWritten, long totalBytes);
        void onUploadStart(long totalBytes);
    }

    public final class CountingSink extends ForwardingSink {
        public long bytesWritten = 0;

        public CountingSink(Sink delegate){ super(delegate); }

        @Override
        public void write(@NotNull Buffer source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
            // contentLength() here is the outer body's, so a failed or unknown length shows up as
            // -1 in every progress call.
            if (listener != null) listener.onUploadProgress(bytesWritten, contentLength());
        }
    }
}
