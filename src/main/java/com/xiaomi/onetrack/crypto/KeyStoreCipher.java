/*
 * Protects short strings with an asymmetric key pair kept in a platform key store under one fixed
 * alias. encrypt and decrypt each load the store and call ensureKey to create the pair on first
 * use. encrypt then uses the certificate's public key and decrypt the private key, with Base64
 * text as the ciphertext form. ensureKey uses a KeyPairGeneratorSpec path on API 18 to 22, a
 * reflection path from API 23, and does nothing below 18. Both entry points are synchronized on
 * the class, so key creation and use are not interleaved across threads.
 */
package com.xiaomi.onetrack.crypto;

import android.content.Context;
import android.os.Build;
import android.security.KeyPairGeneratorSpec;
import android.util.Base64;

import com.xiaomi.onetrack.util.Logger;

import ijiami_1011.runtime.strings.StringDecoder;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

public class KeyStoreCipher {
    public static final String emptyValue;
    private static final String keyAlias;
    private static final String keyStoreProvider = StringDecoder.decode(new byte[]{}, "");
    private static final String transformation = StringDecoder.decode(new byte[]{}, "");
    private static final String unusedName = StringDecoder.decode(new byte[]{}, "");

    /**
     * Returns null when the store holds no certificate under the alias, which happens when
     * ensureKey did nothing below API 18 or failed silently. Output uses Base64.DEFAULT, so long
     * results contain line breaks.
     */
    public static synchronized String encrypt(Context context, String text) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        // A key store must be loaded before its aliases can be queried. null means no load
        // parameters.
        keyStore.load(null);
        ensureKey(context, keyStore);
        Certificate certificate = keyStore.getCertificate(keyAlias);
        if (certificate != null) {
            cipher.init(Cipher.ENCRYPT_MODE, certificate.getPublicKey());
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StringDecoder.decode(new byte[]{}, ""))),
                    Base64.DEFAULT);
        }
        return null;
    }

    /**
     * Expects the Base64.DEFAULT text produced by encrypt. Nothing is caught here, so any failure,
     * such as bad ciphertext, reaches the caller as an exception instead of a null result.
     */
    public static synchronized String decrypt(Context context, String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        KeyStore keyStore = KeyStore.getInstance(keyStoreProvider);
        keyStore.load(null);
        ensureKey(context, keyStore);
        cipher.init(Cipher.DECRYPT_MODE, (PrivateKey) keyStore.getKey(keyAlias, null));
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted, StringDecoder.decode(new byte[]{}, ""));
    }

    private static String emptyString() {
        byte[] bArr = {};
        try {
            // Decoding a zero-length array produces a zero-length string whatever the charset. An
            // unsupported charset is logged and also yields "".
            return new String(bArr, StringDecoder.decode(new byte[]{}, ""));
        } catch (Exception e) {
            Logger.error(keyStoreProvider, e.getMessage());
            return "";
        }
    }

    // Creates the key pair if missing; the way it is created depends on the API level
    private static void ensureKey(Context context, KeyStore keyStore) {
        try {
            // The pair is created only when the alias is absent, so an existing pair is reused on
            // later calls.
            if (!keyStore.containsAlias(keyAlias)) {
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    return;
                }
                if (sdkInt < Build.VERSION_CODES.M) {
                    createKeyPairLegacy(context);
                } else {
                    createKeyPairReflect();
                }
            }
        } catch (Throwable e) {
            Logger.error(keyStoreProvider, StringDecoder.decode(new byte[]{}, ""), e);
        }
    }

    private static void createKeyPairLegacy(Context context) throws KeyStoreException, NoSuchProviderException, NoSuchAlgorithmException,
            InvalidAlgorithmParameterException {
        // The generated certificate is valid from now until one year later, with the fixed serial
        // number 1337.
        Calendar startCalendar = new GregorianCalendar();
        Calendar endCalendar = new GregorianCalendar();
        endCalendar.add(Calendar.YEAR, 1);
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context).setAlias(keyAlias)
                .setSubject(new X500Principal(StringDecoder.decode(new byte[]{}, "")))
                .setSerialNumber(BigInteger.valueOf(1337L)).setStartDate(startCalendar.getTime())
                .setEndDate(endCalendar.getTime()).build();
        // The generator comes from the key store's own provider, so generateKeyPair stores the
        // pair under keyAlias in that store. The returned pair itself is ignored.
        KeyPairGenerator generator = KeyPairGenerator.getInstance(StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);
        generator.initialize(spec);
        generator.generateKeyPair();
    }

    // Builds the key spec and generates the key pair through reflection
    private static void createKeyPairReflect() throws ClassNotFoundException, NoSuchFieldException, IllegalAccessException,
            InvocationTargetException, InstantiationException, NoSuchMethodException,
            InvalidAlgorithmParameterException, NoSuchProviderException, NoSuchAlgorithmException, LinkageError {
        // Every class, field and method here is looked up by name at runtime. A lookup that fails
        // throws, and ensureKey catches it.
        Class builderClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
        if (builderClass != null) {
            Constructor constructor = builderClass.getConstructor(String.class, int.class);
            Class<?> constantsClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            int firstFlag = constantsClass.getDeclaredField(StringDecoder.decode(new byte[]{},
                    "")).getInt(null);
            int secondFlag = constantsClass.getDeclaredField(StringDecoder.decode(new byte[]{}, "")).getInt(null);
            // The builder constructor takes the alias and the bitwise OR of two int constants read
            // from the constants class, so both flags travel in one argument.
            Object builder = constructor.newInstance(keyAlias, secondFlag | firstFlag);
            Class[] firstArrayParams = {String[].class};
            // Two setters taking String arrays are called on the builder, the first with two
            // constant values and the second with one. A no-argument build method then yields the
            // spec object.
            builderClass.getMethod(StringDecoder.decode(new byte[]{}, ""), firstArrayParams)
                    .invoke(builder,
                    new Object[]{new String[]{(String) constantsClass.getDeclaredField(StringDecoder.decode(new byte[]{}, "")).get(null),
                    (String) constantsClass.getDeclaredField(StringDecoder.decode(new byte[]{},
                    "")).get(null)}});
            Class[] secondArrayParams = {String[].class};
            builderClass.getMethod(StringDecoder.decode(new byte[]{}, ""), secondArrayParams)
                    .invoke(builder,
                    new Object[]{new String[]{(String) constantsClass.getDeclaredField(StringDecoder.decode(new byte[]{},
                    "")).get(null)}});
            Class[] noParams = new Class[0];
            Object spec = builderClass.getMethod(StringDecoder.decode(new byte[]{}, ""), noParams).invoke(builder);
            Class generatorClass = Class.forName(StringDecoder.decode(new byte[]{}, ""));
            if (generatorClass != null) {
                Class[] instanceParams = {String.class, String.class};
                // The generator factory is invoked statically with an algorithm name and
                // keyStoreProvider, so this pair also lands in the same key store under keyAlias.
                KeyPairGenerator generator = (KeyPairGenerator) generatorClass.getMethod(StringDecoder.decode(new byte[]{}, ""), instanceParams).invoke(null, StringDecoder.decode(new byte[]{}, ""), keyStoreProvider);
                Class[] specParams = {AlgorithmParameterSpec.class};
                generatorClass.getMethod(StringDecoder.decode(new byte[]{}, ""), specParams).invoke(generator, spec);
                generator.generateKeyPair();
            }
        }
    }

    static {
        // Field initializers run in textual order before this block, so keyStoreProvider is
        // already set if emptyString needs to log. AesCipher.sortedHash appends emptyValue before
        // hashing.
        keyAlias = StringDecoder.decode(new byte[]{}, "");
        emptyValue = emptyString();
    }
}
