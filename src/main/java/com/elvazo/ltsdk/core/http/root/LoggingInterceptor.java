/*
 * Logs each HTTP exchange through HttpLogger at the detail set by logLevel. Level 1 logs nothing,
 * 3 adds headers, and 4 adds request and response bodies; any other value logs just the request
 * line and the response status line. The request body is written into a separate buffer, and the
 * response body is read through clones, so the caller can still consume it. Header values whose
 * names are in ignoredHeaders are masked. Errors from the call are logged and rethrown unchanged.
 */
package com.elvazo.ltsdk.core.http.root;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

/**
 * 日志拦截器
 */
public final class LoggingInterceptor implements Interceptor {
    /**
     * Matched by exact, case-sensitive header name through Set.contains; empty by default, so no
     * value is masked.
     */
    public volatile Set ignoredHeaders = Collections.emptySet();
    /**
     * Defaults to 1, the pass-through level; HttpClientHolder sets it to 4.
     */
    public volatile int logLevel = 1;
    public final HttpLogger logger;
    public static final Charset UTF8_CHARSET = StandardCharsets.UTF_8;

    public LoggingInterceptor(HttpLogger logger) {
        this.logger = logger;
    }

    /**
     * 判断是否是可读的纯文本
     *
     * @param buffer 流
     * @return 是否为纯文本
     */
    public static boolean isPlaintext(Buffer buffer) {
        // Samples up to the first 64 bytes and decodes at most 16 code points, rejecting the text
        // at the first ISO control character that is not whitespace. For example, {"a":1} passes,
        // a tab or newline is allowed, and a leading 0x00 byte fails.
        try {
            Buffer prefix = new Buffer();
            buffer.copyTo(prefix, 0, Math.min(buffer.size(), 64));
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // Read once into a local so that a concurrent change to the volatile field cannot mix
        // levels within one exchange.
        int level = logLevel;
        //获取请求
        Request request = chain.request();
        //判断日志等级
        if (level == 1) return chain.proceed(request);

        boolean logBody = (level == 4);
        boolean logHeaders = logBody || level == 3;

        RequestBody body = request.body();
        boolean hasRequestBody = body != null;

        Connection connection = chain.connection();
        String requestStartMessage = request.method() + ' ' + request.url()
                + ((connection != null) ? (" " + connection.protocol()) : "");
        // Without header logging, the body size is folded into the start line; it reads -1 when
        // the body length is unknown.
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + body.contentLength() + "字节)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                if (body.contentType() != null) {
                    logger.log("\tContent-Type: " + body.contentType());
                }
                // -1 means unknown length, so the Content-Length line is omitted.
                if (body.contentLength() != -1) {
                    logger.log("\tContent-Length: " + body.contentLength());
                }
            }
            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logHeader(headers, i);
                }
            }

            if (!logBody || !hasRequestBody) {
                logger.log("--> 结束" + request.method() + "");
            } else if (bodyEncoded(request.headers())) {
                logger.log("--> 结束" + request.method() + " (编码内容)");
            } else {
                // The body is written into a scratch buffer for logging only, and OkHttp writes it
                // again when sending. The charset comes from Content-Type, falling back to UTF-8,
                // so this SDK's application/json;charset=utf-8 bodies are read as UTF-8.
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                Charset charset = UTF8_CHARSET;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8_CHARSET);
                }
                logger.log("");
                if (isPlaintext(buffer)) {
                    logger.log(buffer.readString(charset));
                    logger.log("--> 结束" + request.method()
                            + " (" + body.contentLength() + "字节)");
                } else {
                    logger.log("-- 二进制内容被忽略" + request.method()
                            + " (" + body.contentLength() + "字节)");
                }
            }
        }

        long startNs = System.nanoTime();
        Response response;
        try {
            // Any failure from the rest of the chain is logged, then rethrown so callers see the
            // original exception.
            response = chain.proceed(request);
        } catch (Exception e) {
            logger.log("<-- HTTP FAILED: " + e);
            throw e;
        }
        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        ResponseBody responseBody = response.body();
        long contentLength = responseBody.contentLength();
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "未知大小";
        logger.log("<-- " + response.code() + (response.message().isEmpty() ? ""
                : ' ' + response.message()) + ' ' + response.request().url()
        );

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logHeader(headers, i);
            }

            // Bodies are printed only at level 4 and only when HttpHeaders.hasBody says the
            // response carries one. Bodies with a Content-Encoding other than identity or gzip are
            // reported but not printed.
            if (!logBody || !HttpHeaders.hasBody(response)) {
                logger.log("<-- 结束请求");
            } else if (bodyEncoded(response.headers())) {
                logger.log("<-- 结束请求 (编码内容)");
            } else {
                BufferedSource source = responseBody.source();
                // The bytes stay in the source's buffer, so the caller still reads the full body
                // afterwards.
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Long gzippedLength = null;
                // As a network interceptor, this sees the bytes before OkHttp's transparent gzip
                // decoding, so gzip bodies are decompressed from a clone just for logging. For
                // example, 300 compressed bytes decoding to 1200 leave gzippedLength at 300 and
                // buffer.size() at 1200.
                if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                    gzippedLength = buffer.size();
                    try (GzipSource gzippedResponseBody = new GzipSource(buffer.clone())) {
                        buffer = new Buffer();
                        buffer.writeAll(gzippedResponseBody);
                    }
                }

                Charset charset = UTF8_CHARSET;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8_CHARSET);
                }

                // Binary content is summarised by size, and the response is returned early.
                if (!isPlaintext(buffer)) {
                    logger.log("");
                    logger.log("<-- 结束请求（二进制" + buffer.size() + "-字节被忽略）");
                    return response;
                }

                // Printing is skipped only for a declared length of 0; an unknown length (-1)
                // still prints. clone() keeps the buffered body unread for the caller.
                if (contentLength != 0) {
                    logger.log("");
                    logger.log(buffer.clone().readString(charset));
                }

                if (gzippedLength != null) {
                    logger.log("<-- 结束请求 (" + buffer.size() + "-字节压缩大小" + gzippedLength + "-字节解压)");
                } else {
                    logger.log("<-- 结束请求 (" + buffer.size() + "-字节)");
                }
            }
        }
        return response;
    }

    private void logHeader(Headers headers, int i) {
        // Masked values are replaced by a fixed placeholder, and the header name is still shown.
        String value = (ignoredHeaders.contains(headers.name(i)) ? "██" : headers.value(i));
        logger.log("\t" + headers.name(i) + ": " + value);
    }

    /**
     * 是否是编码过的内容
     *
     * @param headers 请求或响应头
     * @return 使用了 identity 和 gzip 以外的编码时为 true
     */
    private static boolean bodyEncoded(Headers headers) {
        // Example: br or deflate returns true and the body is not printed; a missing header,
        // identity or gzip, in any letter case, returns false.
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity") && !contentEncoding.equalsIgnoreCase("gzip");
    }
}
