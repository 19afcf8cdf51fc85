package com.xiaomi.onetrack.crypto;

import android.util.Base64;

/** Turns a key's Base64 text (as RsaCipher keeps its public key) into its encoded bytes. */
public class KeyEncoding {
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
