/*
 * Encrypts bytes with an RSA public key, either one embedded as a string constant or one supplied
 * as encoded bytes. Both paths parse an X.509-encoded key through KeyFactory and use a fresh
 * Cipher per call. Errors are logged and reported as null.
 */
package com.xiaomi.onetrack.crypto;

import android.os.Build;

import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.runtime.strings.StringDecoder;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher {
    private static final String logTag = StringDecoder.decode(new byte[]{}, "");
    public static final String publicKeyString = StringDecoder.decode(new byte[]{}, "");
    private static final String transformation = StringDecoder.decode(new byte[]{}, "");
    private static final String provider = StringDecoder.decode(new byte[]{}, "");
    private static final String keyAlgorithm = StringDecoder.decode(new byte[]{}, "");

    /**
     * Although it declares throws Exception, every failure is caught, logged and returned as null.
     * This path pins the cipher to the named provider.
     */
    public static byte[] encryptWithPublicKey(byte[] data) throws Exception {
        try {
            RSAPublicKey publicKey = loadPublicKey(publicKeyString);
            Cipher cipher = Cipher.getInstance(transformation, provider);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(logTag), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    private static RSAPublicKey loadPublicKey(String base64Key) throws Exception {
        // From API 28 the key factory comes from the default providers, and below that from the
        // named provider. KeyEncoding.decode converts the string to bytes before X.509 parsing,
        // and the cast fails unless the key is RSA.
        return (RSAPublicKey) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? KeyFactory.getInstance(keyAlgorithm) : KeyFactory.getInstance(keyAlgorithm, provider)).generatePublic(new X509EncodedKeySpec(KeyEncoding.decode(base64Key)));
    }

    private static RSAPublicKey parsePublicKey(byte[] keyBytes) throws Exception {
        // Expects the X.509 SubjectPublicKeyInfo encoding and always uses the default providers,
        // unlike loadPublicKey.
        return (RSAPublicKey) KeyFactory.getInstance(keyAlgorithm).generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * The caller supplies the encoded key, and both key factory and cipher come from the default
     * providers. Any failure returns null.
     */
    public static byte[] encryptWithKeyBytes(byte[] keyBytes, byte[] data) {
        try {
            RSAPublicKey publicKey = parsePublicKey(keyBytes);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (Exception e) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }
}
