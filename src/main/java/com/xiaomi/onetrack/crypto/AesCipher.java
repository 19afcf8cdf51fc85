/*
 * Wraps a symmetric javax.crypto cipher whose key is taken directly from caller bytes or from a
 * string's bytes. String front ends encode the ciphertext as hex or URL-safe Base64, and
 * byte-array encrypt and decrypt are also exposed. Each call builds a fresh SecretKeySpec and
 * Cipher, so calls share no cipher state. A class-wide KeyGenerator, set up once in the static
 * block with a 128-bit size, backs generateKey. Failures are logged and returned as null, which
 * the Base64 and decrypt front ends turn into an empty string. sortedHash is separate: it reorders
 * characters and hashes them through DigestUtil.
 */
package com.xiaomi.onetrack.crypto;

import android.util.Base64;

import com.xiaomi.onetrack.util.HexUtil;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.runtime.strings.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    /**
     * All generateKey calls share this generator. It stays null if the static block cannot obtain
     * it.
     */
    private static KeyGenerator keyGenerator;
    private static final String algorithm = StringDecoder.decode(new byte[]{}, "");
    private static final String transformation = StringDecoder.decode(new byte[]{}, "");

    private static final String unusedConstant = StringDecoder.decode(new byte[]{}, "");

    static {
        try {
            keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""));
            // The key size is fixed at 128 bits, so each generated key encodes to 16 bytes.
            keyGenerator.init(128);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(StringDecoder.decode(new byte[]{}, "")), StringDecoder.decode(new byte[]{}, ""), e);
        }
    }

    public static String decryptFromHex(String hex, String key) {
        // A wrong key or a failed decryption makes decryptWithKey return null, which becomes an
        // empty string here. Plaintext bytes are decoded with the platform default charset.
        byte[] data = decryptWithKey(hexToBytes(hex), key);
        return data == null ? "" : new String(data);
    }

    public static String encryptToHex(String text, String key) {
        return HexUtil.toHex(encryptString(text, key));
    }

    public static String encryptToBase64(String text, String key) {
        byte[] data = encryptString(text, key);
        // Flag 10 is Base64.URL_SAFE | Base64.NO_WRAP: '-' and '_' replace '+' and '/', and no
        // line breaks are added. decryptFromBase64 decodes with the same flags, so the two
        // round-trip.
        return data == null ? "" : Base64.encodeToString(data, 10);
    }

    public static String decryptFromBase64(String base64, String key) {
        byte[] data = decryptWithKey(Base64.decode(base64, 10), key);
        return data == null ? "" : new String(data);
    }

    private static byte[] hexToBytes(String hex) {
        // Null or empty input gives null rather than an empty array.
        if (hex != null && hex.length() >= 1) {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < hex.length() / 2; i++) {
                int start = i * 2;
                int mid = start + 1;
                // Each pair of hex digits becomes one byte, computed as high digit times 16 plus
                // low digit. For example "a7" becomes 10*16+7 = 167, stored as byte -89. An odd
                // trailing digit is dropped by the integer division.
                bytes[i] = (byte) ((Integer.parseInt(hex.substring(start, mid), 16) * 16) + Integer.parseInt(hex.substring(mid, start + 2), 16));
            }
            return bytes;
        }
        return null;
    }

    private static byte[] toBytes(String text) {
        if (text != null) {
            return text.getBytes();
        }
        return null;
    }

    private static byte[] decryptWithKey(byte[] data, String key) {
        try {
            // toBytes passes a null key through. SecretKeySpec rejects a null or empty key with an
            // exception, and the catch below turns that into null.
            byte[] keyBytes = toBytes(key);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(algorithm), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    /**
     * Both text and key use the platform default charset, so the key's byte length must be one the
     * cipher accepts.
     */
    private static byte[] encryptString(String text, String key) {
        return encrypt(text.getBytes(), key.getBytes());
    }

    /**
     * Each call returns a new random key drawn from the shared 128-bit generator.
     */
    public static byte[] generateKey() {
        return keyGenerator.generateKey().getEncoded();
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(algorithm), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    /**
     * Uses the same algorithm name and transformation as encrypt, so output from encrypt decrypts
     * here with the same key. On failure both input lengths are logged and null is returned.
     */
    public static byte[] decrypt(byte[] data, byte[] key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.error(algorithm, StringDecoder.decode(new byte[]{}, ""), e);
            Logger.error(algorithm, StringDecoder.decode(new byte[]{}, "") + data.length + StringDecoder.decode(new byte[]{}, "") + key.length);
            return null;
        }
    }

    public static String sortedHash(String text) {
        String hash = "";
        try {
            char[] charArray = (text + KeyStoreCipher.emptyValue).toCharArray();
            // Reorders the characters before hashing
            for (int i = 0; i < charArray.length; i++) {
                // Index j runs from 0 to length-2 for every i, and a swap happens when
                // charArray[i] is smaller. For example c,a,b stays the same at i=0, becomes a,c,b
                // at i=1 and a,b,c at i=2, giving ascending order.
                for (int j = 0; j < charArray.length - 1; j++) {
                    if (charArray[i] < charArray[j]) {
                        char c = charArray[i];
                        charArray[i] = charArray[j];
                        charArray[j] = c;
                    }
                }
            }
            hash = DigestUtil.hashString(new String(charArray));
        } catch (Exception e) {
            // When hashing throws, hash still holds its initial empty string, so callers receive
            // "".
            Logger.error(algorithm, hash + StringDecoder.decode(new byte[]{}, ""));
        }
        return hash;
    }
}
