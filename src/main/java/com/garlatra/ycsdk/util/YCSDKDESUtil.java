/*
 * Decrypts the params asset: Base64 text of DES (ECB, PKCS5 padding) cipher text, under DES_KEY.
 * setKey takes the key, setContext the asset's text, decodeDecryptor gives the plain JSON.
 */
package com.garlatra.ycsdk.util;

import android.util.Base64;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class YCSDKDESUtil {

    public static final String DES_KEY = "Yc5dkP4r";

    private SecretKey key;

    public void setKey(String desKey) throws InvalidKeyException, InvalidKeySpecException, IOException {
        DESKeySpec spec = new DESKeySpec(desKey.getBytes("UTF-8"));
        try {
            key = SecretKeyFactory.getInstance("DES").generateSecret(spec);
        } catch (NoSuchAlgorithmException e) {
            throw new InvalidKeySpecException(e);
        }
    }

    /**
     * Takes the asset's Base64 text and gives the cipher text in the same form, line breaks and
     * spaces removed.
     */
    public String setContext(String content) throws IOException {
        if (content == null || content.trim().isEmpty()) {
            throw new IOException("params is empty");
        }
        return content.replaceAll("\\s", "");
    }

    public String decodeDecryptor(String content) throws NoSuchPaddingException, NoSuchAlgorithmException, IOException {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        try {
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IOException("params can not be decrypted", e);
        }
    }
}
