package com.xiaomi.onetrack.crypto;

import android.text.TextUtils;

import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.runtime.strings.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
    private static final char[] lowerHexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] upperHexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    private static final String logTag = StringDecoder.decode(new byte[]{}, "");

    private static byte[] getBytesWithCharset(String str, String str2) {
        if (str == null) {
            return null;
        }
        try {
            return str.getBytes(str2);
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    public static MessageDigest getDigest(String str) {
        try {
            return MessageDigest.getInstance(str);
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e.getMessage());
        }
    }

    private static MessageDigest getFirstDigest() {
        return getDigest(StringDecoder.decode(new byte[]{}, ""));
    }

    private static MessageDigest getSecondDigest() {
        return getDigest(StringDecoder.decode(new byte[]{}, ""));
    }

    private static MessageDigest getThirdDigest() {
        return getDigest(StringDecoder.decode(new byte[]{}, ""));
    }

    public static byte[] digestBytes(String str) {
        return digestRawBytes(getBytesWithCharset(str, StringDecoder.decode(new byte[]{}, "")));
    }

    public static String digestHex(String str) {
        return toHexString(digestBytes(str), true);
    }

    public static byte[] digestRawBytes(byte[] bArr) {
        return getFirstDigest().digest(bArr);
    }

    public static String digestSecondHex(String str) {
        return toHexString(digestBytesSecond(str), true);
    }

    public static String digestSecondHexAlt(String str) {
        return toHexString(digestBytesAlt(str), true);
    }

    public static byte[] digestBytesAlt(String str) {
        return digestBytesOfBytes(getBytesWithCharset(str, StringDecoder.decode(new byte[]{}, "")));
    }

    public static byte[] digestBytesSecond(String str) {
        return getSecondDigest().digest(getBytesWithCharset(str, StringDecoder.decode(new byte[]{}, "")));
    }

    public static String hashString(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return hexDigest(str.getBytes());
    }

    public static String digestHexOfBytes(byte[] bArr) {
        return toHexString(digestRawBytes(bArr), true);
    }

    public static String digestSecondHexOfBytes(byte[] bArr) {
        return toHexString(digestBytesOfBytes(bArr), true);
    }

    public static byte[] digestBytesOfBytes(byte[] bArr) {
        return getThirdDigest().digest(bArr);
    }

    public static String hexDigest(byte[] bArr) {
        String format;
        if (bArr != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                messageDigest.update(bArr);
                BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
                format = String.format(StringDecoder.decode(new byte[]{}, ""), bigInteger);
            } catch (Exception e) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, "") + e);
                format = "";
            }
            return format.toLowerCase();
        }
        format = "";
        return format.toLowerCase();
    }

    public static String toHexString(byte[] bArr, boolean z) {
        return new String(encodeHex(bArr, z ? lowerHexChars : upperHexChars));
    }

    private static char[] encodeHex(byte[] bArr, char[] cArr) {
        int length = bArr.length;
        char[] cArr2 = new char[length << 1];
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = i + 1;
            cArr2[i] = cArr[(bArr[i2] & 240) >>> 4];
            i = i3 + 1;
            cArr2[i3] = cArr[bArr[i2] & 15];
        }
        return cArr2;
    }
}
