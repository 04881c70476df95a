package com.aig.toolkit.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the outside crypto helper: AES (ECB, PKCS#5 padding) over Base64 text, with the
 * 128-bit key below. The answers in the asset database were encrypted with this key.
 */
public class CryptoUtils {

    private static final byte[] KEY = "TwisterRiddleKey".getBytes(StandardCharsets.US_ASCII);

    public static String decrypt(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            byte[] plain = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("cannot decrypt: " + encrypted, e);
        }
    }
}
