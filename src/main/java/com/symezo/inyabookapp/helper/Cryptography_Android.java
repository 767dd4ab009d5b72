/*
 * Encrypts and decrypts UTF-8 text with AES in CBC mode with PKCS5 padding, passing the ciphertext
 * around as Base64 text; both methods derive their cipher bytes from the key string in the same
 * way, so Decrypt reverses Encrypt only when given the same key.
 */
package com.symezo.inyabookapp.helper;

import android.util.Base64;
import android.util.Log;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Cryptography_Android {

    public static String Encrypt(String data, String key) throws Exception {
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] keybyte = new byte[16]; // byte array

        byte[] k = key.getBytes("UTF-8");
        // Copies at most 16 key bytes: a longer key is cut to its first 16 and a shorter one is
        // followed by zero bytes, so keys that agree in their first 16 bytes act alike.
        System.arraycopy(k, 0, keybyte, 0, k.length <= keybyte.length? k.length : keybyte.length);

        SecretKeySpec secretkey = new SecretKeySpec(keybyte, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(keybyte);

        cipher.init(Cipher.ENCRYPT_MODE, secretkey, ivspec);

        // Padding rounds the output up to whole 16-byte blocks: a 5-byte text gives 16 bytes,
        // which encode as 24 Base64 characters.
        byte[] b = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(b, Base64.DEFAULT);

    }

    public static String Decrypt(String data, String key) throws Exception {
        Cipher cipher;
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

        byte[] keybyte = new byte[16]; // byte array

        byte[] k = key.getBytes("UTF-8");
        System.arraycopy(k, 0, keybyte, 0, k.length <= keybyte.length? k.length : keybyte.length);

        SecretKeySpec secretkey = new SecretKeySpec(keybyte, "AES");
        IvParameterSpec ivspec = new IvParameterSpec(keybyte);

        cipher.init(Cipher.DECRYPT_MODE, secretkey, ivspec);
        byte[] b = new byte[data.length()];
        try {
            b = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        }
        catch (Exception e) {
            Log.i("Erron in Decryption", e.toString());
            // Logged and rethrown, so callers see the same exception that doFinal raised.
            throw e;
        }
        return new String(b, "UTF-8");
    }


}
