package com.bm.sc.util.format;

import android.util.Base64;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;

@SuppressWarnings("ALL")
public final class Encrypt {

    public static final String TAG = "Encrypt";

    /**
     * Convert the byte array to an uppercase hex String.
     *
     * @param data Byte data to convert to Hex
     * @return string hex
     */
    public static String toHex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        String HEX = "0123456789ABCDEF";
        int high;
        int low;
        for (byte b : data) {
            high = (b & 0xFF) >> 4;
            low = b & 0x0F;
            sb.append(HEX.charAt(high));
            sb.append(HEX.charAt(low));

        }
        return sb.toString();
    }

    /**
     * Convert the byte array to an lowercase hex String.
     *
     * @param data Byte data to convert to Hex
     * @return string hex
     */
    public static String toHexLower(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            // high nibble first, then low nibble
            for (int i = 4; i >= 0; i -= 4) {
                int hex = (b >>> i) & 0x0F;
                if (hex <= 9) sb.append((char) ('0' + hex));
                else sb.append((char) ('a' + (hex - 10)));
            }
        }
        return sb.toString();
    }

    /**
     * Blowfish (CBC) encryption using the key and initial vector.
     *
     * @param text   Text to be encrypted
     * @param key    Blowfish Encryption Key
     * @param vector Initial vector of the Blowfish Encryption
     * @return hex string, or an empty string on failure
     */
    public static String blowfishEncrypt(final String text, final String key, final String vector) {
        try {
            SecretKeySpec spec = new SecretKeySpec(key.getBytes(), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, spec, new IvParameterSpec(vector.getBytes()));
            return toHex(cipher.doFinal(text.getBytes()));
        } catch (final Exception e) {
            return "";
        }
    }

    /**
     * Encrypts the data with CastleCrypt using the embedded public key.
     *
     * @param data Byte data to be encoded
     * @return Encoded result
     */
    @SneakyThrows
    public static byte[] castleEncrypt(byte[] data) {
        CastleCrypt crypt = new CastleCrypt();
        crypt.setPublicKey(Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAw3kgCeFI5Vp6z5tzGhbBpW5faguhrOrP9Wlth2gDU1b/nFXgImpJVbnhyrzQU1oT8NQ6NOqfPE7aD9dd/tVIXHAL54kjCBc5QGik9Vskpl0kp9Ri5IOx9/XDabtKyL2T20p11vilEcfGKy0jsUHYO+tZ7DRguxLyhe7tzND3fhAZoLliv2K8ntAq+cnUU4Xa3SNuGRSTmvwYWMKZ8ZxgSbPSw50qejrQt1Qm83td03tdDDMLQQERUa3jM61eZHl9BWkyALPC/SEUmKd8g4OVmkJ8kLDBwTC36Lk6h5gJAbSGDqnMjsqxf9oTcAo6eG/ArH1pBASaeM1MYShE+/7qPQIDAQAB", 0));
        return crypt.encrypt(data);
    }

    /**
     * @param encrypted the cipher text
     * @param key       the key to decrypt the cipher text
     * @return A decrypted cipher text given the ciphertext and key, or null on failure
     */
    public static String decryptAES(String encrypted, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Decrypts with AES/GCM and strips non-printable characters from the result.
     *
     * @param encrypted the cipher text to decrypt
     * @param key       AES Key Spec
     * @return the decrypted text
     */
    public static String decryptAESGCMNoPadding(String encrypted, SecretKeySpec key) {
        return new String(doDecrypt(Base64.decode(encrypted, Base64.NO_WRAP), key), StandardCharsets.UTF_8)
                .replaceAll("[^\\x20-\\x7e]", "");
    }

    /**
     * AES/GCM decryption; the first 12 bytes of the message are the IV.
     *
     * @param cipherMessage the cipher text to decrypt
     * @param key           AES Key Spec
     * @return the plain bytes
     */
    public static byte[] doDecrypt(byte[] cipherMessage, SecretKeySpec key) {
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, cipherMessage, 0, 12));
            final byte[] plainText = new byte[cipher.getOutputSize(cipherMessage.length - 12)];
            cipher.doFinal(cipherMessage, 12, cipherMessage.length - 12, plainText, 0);
            return plainText;
        } catch (final NoSuchAlgorithmException | ShortBufferException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * AES/GCM encryption; the 12-byte IV is prepended to the cipher text.
     *
     * @param plaintext text to encrypt
     * @param key       AES Key Spec
     * @return IV followed by the cipher text
     */
    public static byte[] doEncrypt(byte[] plaintext, SecretKeySpec key) {
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] iv = cipher.getIV();
            final byte[] ciphertext = new byte[cipher.getOutputSize(plaintext.length) + 12];
            System.arraycopy(iv, 0, ciphertext, 0, 12);
            cipher.doFinal(plaintext, 0, plaintext.length, ciphertext, 12);
            return ciphertext;
        } catch (final NoSuchAlgorithmException | ShortBufferException | NoSuchPaddingException | InvalidKeyException | BadPaddingException | IllegalBlockSizeException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * @return generate Random String Char
     */
    public static String randomKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder result = new StringBuilder();
        Character[] c = {'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P'};
        for (int j = 0; j < 24; j++) {
            char newC = c[random.nextInt(10)];
            result.append(newC);
        }
        return result.toString();
    }

    /**
     * @param text value to encrypt
     * @return Encrypted String
     * @throws Exception if the URL encoding fails
     */
    public static String encrypt(String text) throws Exception {

        String string1 = randomKey();
        String key1 = string1.substring(0, 16);
        String key2 = string1.substring(16, 24);

        boolean s1 = !"".equals(blowfishEncrypt(text, key1, key2));
        String arg = "";
        if (s1) {
            byte[] encoded = Base64.encode(Encrypt.castleEncrypt(text.getBytes()), Base64.DEFAULT);
            arg = URLEncoder.encode(new String(encoded), "UTF-8");
        }

        return arg;
    }

    /**
     * @param text data to encrypt
     * @param key  AES Key Spec
     * @return Encrypted String, or null on failure
     */
    public static String encryptAES(String text, SecretKeySpec key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * @param text data to encrypt
     * @param key  AES Key Spec
     * @return Encrypted String
     */
    public static String encryptAESGCMNoPadding(String text, SecretKeySpec key) {
        byte[] ciphertext = doEncrypt(text.getBytes(StandardCharsets.UTF_8), key);
        return Base64.encodeToString(ciphertext, 0, ciphertext.length, Base64.NO_WRAP);
    }

    /**
     * Generate AESKeySpec
     *
     * @param secret AESKeySpec secret
     * @return Secret Key Spec
     */
    public static SecretKeySpec generateAESKey(String secret) {
        try {
            // Key is the first 16 bytes of the SHA-1 digest of the secret.
            final byte[] key = secret.getBytes(StandardCharsets.UTF_8);
            final MessageDigest sha = MessageDigest.getInstance("SHA-1");
            byte[] generated = sha.digest(key);
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(generated, 16), "AES");
            return secretKey;

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Get MD5 Hash text
     *
     * @param paramString string param
     * @return a 32 character string using the MD5 algorithm
     */
    public static String md5(String paramString) {
        String returnVal = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(paramString.getBytes(StandardCharsets.ISO_8859_1), 0, paramString.length());
            return Encrypt.toHexLower(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            return returnVal;
        }
    }

}
