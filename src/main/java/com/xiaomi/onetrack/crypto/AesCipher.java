package com.xiaomi.onetrack.crypto;

import android.util.Base64;

import com.xiaomi.onetrack.util.HexUtil;
import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.runtime.strings.StringDecoder;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {
    private static KeyGenerator keyGenerator;
    private static final String algorithm = StringDecoder.decode(new byte[]{}, "");
    private static final String transformation = StringDecoder.decode(new byte[]{}, "");

    private static final String unusedConstant = StringDecoder.decode(new byte[]{}, "");

    static {
        try {
            keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""));
            keyGenerator.init(128);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(StringDecoder.decode(new byte[]{}, "")), StringDecoder.decode(new byte[]{}, ""), e);
        }
    }

    public static String decryptFromHex(String str, String str2) {
        return new String(decryptWithKey(hexToBytes(str), str2));
    }

    public static String encryptToHex(String str, String str2) {
        return HexUtil.toHex(encryptString(str, str2));
    }

    public static String encryptToBase64(String str, String str2) {
        return Base64.encodeToString(encryptString(str, str2), 10);
    }

    public static String decryptFromBase64(String str, String str2) {
        return new String(decryptWithKey(Base64.decode(str, 10), str2));
    }

    private static byte[] hexToBytes(String str) {
        if (str != null && str.length() >= 1) {
            byte[] bArr = new byte[str.length() / 2];
            for (int i = 0; i < str.length() / 2; i++) {
                int i2 = i * 2;
                int i3 = i2 + 1;
                bArr[i] = (byte) ((Integer.parseInt(str.substring(i2, i3), 16) * 16) + Integer.parseInt(str.substring(i3, i2 + 2), 16));
            }
            return bArr;
        }
        return null;
    }

    private static byte[] toBytes(String str) {
        if (str != null) {
            return str.getBytes();
        }
        return null;
    }

    private static byte[] decryptWithKey(byte[] bArr, String str) {
        try {
            byte[] keyBytes = toBytes(str);
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(2, secretKeySpec);
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(algorithm), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    private static byte[] encryptString(String str, String str2) {
        return encrypt(str.getBytes(), str2.getBytes());
    }

    public static byte[] generateKey() {
        return keyGenerator.generateKey().getEncoded();
    }

    public static byte[] encrypt(byte[] bArr, byte[] bArr2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(1, secretKeySpec);
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            Logger.error(Logger.buildTag(algorithm), StringDecoder.decode(new byte[]{}, ""), e);
            return null;
        }
    }

    public static byte[] decrypt(byte[] bArr, byte[] bArr2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(bArr2, algorithm);
            Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(2, secretKeySpec);
            return cipher.doFinal(bArr);
        } catch (Exception e) {
            String str = algorithm;
            Logger.error(str, StringDecoder.decode(new byte[]{}, ""), e);
            Logger.error(str, StringDecoder.decode(new byte[]{}, "") + bArr.length + StringDecoder.decode(new byte[]{}, "") + bArr2.length);
            return null;
        }
    }

    public static String sortedHash(String str) {
        String str2 = "";
        try {
            char[] charArray = (str + KeyStoreCipher.emptyValue).toCharArray();
            // Reorders the characters before hashing
            for (int i = 0; i < charArray.length; i++) {
                for (int i2 = 0; i2 < charArray.length - 1; i2++) {
                    if (charArray[i] < charArray[i2]) {
                        char c = charArray[i];
                        charArray[i] = charArray[i2];
                        charArray[i2] = c;
                    }
                }
            }
            str2 = DigestUtil.hashString(new String(charArray));
        } catch (Exception e) {
            Logger.error(algorithm, str2 + StringDecoder.decode(new byte[]{}, ""));
        }
        return str2;
    }
}
