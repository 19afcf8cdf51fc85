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

    public static byte[] encryptWithPublicKey(byte[] bArr) throws Exception {
        try {
            RSAPublicKey loadPublicKey = loadPublicKey(publicKeyString);
            Cipher cipher = Cipher.getInstance(transformation, provider);
            cipher.init(1, loadPublicKey);
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(logTag), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    private static RSAPublicKey loadPublicKey(String str) throws Exception {
        return (RSAPublicKey) (Build.VERSION.SDK_INT >= 28 ? KeyFactory.getInstance(keyAlgorithm) : KeyFactory.getInstance(keyAlgorithm, provider)).generatePublic(new X509EncodedKeySpec(KeyEncoding.decode(str)));
    }

    private static RSAPublicKey parsePublicKey(byte[] bArr) throws Exception {
        return (RSAPublicKey) KeyFactory.getInstance(keyAlgorithm).generatePublic(new X509EncodedKeySpec(bArr));
    }

    public static byte[] encryptWithKeyBytes(byte[] bArr, byte[] bArr2) {
        try {
            RSAPublicKey parsePublicKey = parsePublicKey(bArr);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(1, parsePublicKey);
            return cipher.doFinal(bArr2);
        } catch (Exception e) {
            Logger.error(logTag, StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }
}
