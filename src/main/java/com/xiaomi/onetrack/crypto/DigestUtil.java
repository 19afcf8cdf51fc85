/*
 * Hashing helpers built on java.security.MessageDigest. Three private getters each ask getDigest
 * for a fresh instance of a different algorithm, so calls share no digest state. The public
 * methods turn a string into bytes with a named charset, run one of those digests, and can render
 * the result as hex through encodeHex with the lowercase or uppercase table. hexDigest and
 * hashString take a separate route that formats the digest through a BigInteger.
 */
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

    /**
     * For a null string or an unsupported charset this returns null instead of throwing, and the
     * caller's digest then receives null.
     */
    private static byte[] getBytesWithCharset(String text, String charsetName) {
        if (text == null) {
            return null;
        }
        try {
            return text.getBytes(charsetName);
        } catch (UnsupportedEncodingException unused) {
            return null;
        }
    }

    /**
     * The checked NoSuchAlgorithmException becomes an unchecked RuntimeException carrying only its
     * message, so callers need no throws clause.
     */
    public static MessageDigest getDigest(String algorithm) {
        try {
            return MessageDigest.getInstance(algorithm);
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

    public static byte[] digestBytes(String text) {
        return digestRawBytes(getBytesWithCharset(text, StringDecoder.decode(new byte[]{}, "")));
    }

    public static String digestHex(String text) {
        return toHexString(digestBytes(text), true);
    }

    public static byte[] digestRawBytes(byte[] data) {
        return getFirstDigest().digest(data);
    }

    public static String digestSecondHex(String text) {
        return toHexString(digestBytesSecond(text), true);
    }

    /**
     * Despite its name, this goes through digestBytesAlt and so uses the third digest, not
     * getSecondDigest.
     */
    public static String digestSecondHexAlt(String text) {
        return toHexString(digestBytesAlt(text), true);
    }

    public static byte[] digestBytesAlt(String text) {
        return digestBytesOfBytes(getBytesWithCharset(text, StringDecoder.decode(new byte[]{}, "")));
    }

    public static byte[] digestBytesSecond(String text) {
        return getSecondDigest().digest(getBytesWithCharset(text, StringDecoder.decode(new byte[]{}, "")));
    }

    public static String hashString(String text) {
        // Null or empty text returns "" without hashing. Otherwise the default-charset bytes go to
        // hexDigest.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return hexDigest(text.getBytes());
    }

    public static String digestHexOfBytes(byte[] data) {
        return toHexString(digestRawBytes(data), true);
    }

    public static String digestSecondHexOfBytes(byte[] data) {
        return toHexString(digestBytesOfBytes(data), true);
    }

    public static byte[] digestBytesOfBytes(byte[] data) {
        return getThirdDigest().digest(data);
    }

    public static String hexDigest(byte[] data) {
        String format;
        if (data != null) {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, ""));
                messageDigest.update(data);
                // Signum 1 reads the digest as a non-negative magnitude, so no minus sign appears
                // even when the first byte is 0x80 or above. Leading zero bytes vanish in the
                // number, so any zero padding must come from the format string.
                BigInteger bigInteger = new BigInteger(1, messageDigest.digest());
                format = String.format(StringDecoder.decode(new byte[]{}, ""), bigInteger);
            } catch (Exception e) {
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, "") + e);
                format = "";
            }
            // Null data and a failed digest both end as "". Lowercasing matches toHexString called
            // with lowerCase true.
            return format.toLowerCase();
        }
        format = "";
        return format.toLowerCase();
    }

    public static String toHexString(byte[] data, boolean lowerCase) {
        return new String(encodeHex(data, lowerCase ? lowerHexChars : upperHexChars));
    }

    private static char[] encodeHex(byte[] data, char[] hexChars) {
        int length = data.length;
        // Each byte yields two characters, so length << 1 doubles the size. data must not be null,
        // since its length is read first.
        char[] out = new char[length << 1];
        int outIndex = 0;
        for (int i = 0; i < length; i++) {
            // Masking with 240 (0xF0) and shifting right by 4 gives the high nibble, and masking
            // with 15 gives the low one. The masks also strip sign extension, so the index stays
            // within 0..15. For example byte 0xA7 becomes 'a','7' or 'A','7'.
            out[outIndex++] = hexChars[(data[i] & 240) >>> 4];
            out[outIndex++] = hexChars[data[i] & 15];
        }
        return out;
    }
}
