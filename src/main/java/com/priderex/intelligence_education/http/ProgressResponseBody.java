package com.priderex.intelligence_education.http;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * A response body that tells its listener how many bytes have been read as it is consumed (on the
 * reading thread).
 */
public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        /** read bytes so far of total (-1 when unknown); done once the body is exhausted. */
        void onProgress(long read, long total, boolean done);
    }

    private final ResponseBody body;
    private final ProgressListener listener;
    private BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(counting(body.source()));
        }
        return source;
    }

    private Source counting(Source in) {
        return new ForwardingSource(in) {
            private long read = 0;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                read += n != -1 ? n : 0;
                listener.onProgress(read, body.contentLength(), n == -1);
                return n;
            }
        };
    }
}
