package com.bm.sc.util.format;

import android.content.Context;
import android.util.Base64;

import com.bm.sc.bebasbayar.R;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.Cipher;

import lombok.SneakyThrows;

/**
 * RSA helper using keys stored as raw resources.
 */
public class RSA {

    /**
     * The constant ALGORITHM.
     */
    public static final String ALGORITHM = "RSA/ECB/PKCS1Padding";
    public static final String PRIVATE_KEY_FILE = "keyprivate";
    public static final String PUBLIC_KEY_FILE = "tes";
    public final Context context;

    /**
     * Instantiates a new Rsa.
     *
     * @param context the context
     */
    public RSA(final Context context) {
        this.context = context;
    }

    /**
     * Decrypts the data with the given public key.
     *
     * @param data the data
     * @param key  the key
     * @return the string, or an empty string on failure
     */
    public final String decryptWithPublicKey(final byte[] data, final PublicKey key) {
        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, key);
            final byte[] cipherData = cipher.doFinal(data);
            return new String(cipherData).trim();
        } catch (final Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Loads the private key from the raw resources.
     *
     * @return the private key
     */
    @SneakyThrows
    public final PrivateKey loadPrivateKey() {
        final ObjectInputStream in = new ObjectInputStream(context.getResources().openRawResource(R.raw.privatekey));
        final PrivateKey key = (PrivateKey) in.readObject();
        in.close();
        return key;
    }

    /**
     * Loads the public key from the raw resources.
     *
     * @return the public key
     */
    @SneakyThrows
    public final PublicKey loadPublicKey() {
        final ObjectInputStream in = new ObjectInputStream(context.getResources().openRawResource(R.raw.publickey));
        final PublicKey key = (PublicKey) in.readObject();
        in.close();
        return key;
    }

    /**
     * Decrypt string.
     *
     * @param encrypted       the encrypted
     * @return the string
     * @throws IOException            the io exception
     * @throws ClassNotFoundException the class not found exception
     */
    public String decrypt(final String encrypted) throws IOException, ClassNotFoundException {
        return decryptWithPublicKey(Base64.decode(encrypted, Base64.DEFAULT), loadPublicKey());
    }

    /**
     * Encrypt string.
     *
     * @param data the data
     * @param key  the key
     * @return the encrypted bytes, or null on failure
     */
    public byte[] encrypt(final String data, final PrivateKey key) {
        try {
            final Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(data.getBytes());
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Encrypts the data with the private key and encodes it as Base64.
     *
     * @param data the data
     * @return the Base64 string
     * @throws IOException            the io exception
     * @throws ClassNotFoundException the class not found exception
     */
    public String encrypt(final String data) throws IOException, ClassNotFoundException {
        final byte[] encrypted = encrypt(data, loadPrivateKey());
        if (encrypted == null) {
            throw new IOException("Encryption failed");
        }
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }

}
