/*
 * Computes an HMAC over a text with a given key and returns it as uppercase hex;
 * generateHashWithHmac1 runs hmac with HmacSHA1 and then bytesToHex, and returns an empty string
 * if either step throws.
 */
package com.symezo.inyabookapp.helper;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashKeyGeneratorHelper {

    public static String generateHashWithHmac1(String data, String key) {
        try {
            // getBytes() uses the default charset for both the key and the data.
            byte[] hmacSha1 = hmac("HmacSHA1", key.getBytes(), data.getBytes());
            String answer = bytesToHex(hmacSha1);
            System.out.println(answer);
            return answer;
        } catch (Exception e) {e.printStackTrace();}
        return "";
    }

    public static byte[] hmac(String algorithm, byte[] key, byte[] message)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(key, algorithm));
        return mac.doFinal(message);
    }

    public static String bytesToHex(byte[] bytes) {
        final char[] hexArray = "0123456789ABCDEF".toCharArray();
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking turns a negative byte into 0..255 before the nibbles are split: byte -1
            // becomes 255 and then "FF", and a 20-byte SHA-1 MAC becomes 40 characters.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
