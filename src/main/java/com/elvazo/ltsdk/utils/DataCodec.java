package com.elvazo.ltsdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Encodes the init arguments for the query string and decodes the init answer: URL-safe Base64 of UTF-8. */
public final class DataCodec {
    private static final int FLAGS = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;

    private DataCodec() {
    }

    public static String encode(String plain) {
        return Base64.encodeToString(plain.getBytes(StandardCharsets.UTF_8), FLAGS);
    }

    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, FLAGS), StandardCharsets.UTF_8);
    }
}
