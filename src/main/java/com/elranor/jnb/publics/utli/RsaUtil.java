package com.elranor.jnb.publics.utli;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of login fields with the server's public key.
 */
public class RsaUtil {

    /**
     * The X.509 public key held in base64 text.
     */
    public static PublicKey getPublicKey(String base64Key) throws Exception {
        byte[] der = Base64.decode(base64Key, Base64.NO_WRAP);
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * text (UTF-8) encrypted with RSA/ECB/PKCS1Padding, as base64 without line breaks.
     */
    public static String encrypt(String text, PublicKey key) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
