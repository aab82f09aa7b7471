/*
 * Wraps RSA and AES so a byte array can be sealed with a public key and opened with the matching
 * private key. encrypt picks the scheme by input length. Short input goes straight through RSA
 * with PKCS#1 padding. Longer input gets a fresh 16-byte AES key, which is RSA-encrypted and
 * stored ahead of the AES/CBC ciphertext. Both layouts start with a flag byte that decrypt reads
 * to choose the matching path, and the IV fixed at construction is shared by every AES call.
 */
package com.bm.sc.util.format;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CastleCrypt {
  public RSAPrivateKey privateKey;
  public RSAPublicKey publicKey;

  /**
   * Used as the AES/CBC IV when the no-argument constructor is chosen; both ends of a message must
   * use the same IV for the AES path to round-trip.
   */
  public static final byte[] DEFAULT_IV = {
      (byte) 0xD6, 0x56, (byte) 0x3D, (byte) 0xFC,
      (byte) 0x82, 0x78, 0x58, (byte) 0xB2,
      (byte) 0xA5, (byte) 0xDA, 0x5A, (byte) 0xC7,
      (byte) 0xDD, (byte) 0xB0, (byte) 0xF0, (byte) 0xB5,
  };

  public CastleCrypt() {
    ivSpec = new IvParameterSpec(DEFAULT_IV);
  }

  public CastleCrypt(byte[] iv) {
    ivSpec = new IvParameterSpec(iv);
  }

  /**
   * Stores the key and reports whether it is non-null; a null argument is stored too, clearing any
   * earlier key.
   */
  public boolean setPrivateKey(RSAPrivateKey key) {
    privateKey = key;

    return privateKey != null;
  }

  public boolean setPublicKey(RSAPublicKey key) {
    publicKey = key;

    return publicKey != null;
  }

  /**
   * Parses PKCS#8 DER bytes with the RSA key factory, stores the key and returns the same flag as
   * the key overload.
   */
  public boolean setPrivateKey(byte[] d) throws NoSuchAlgorithmException, InvalidKeySpecException {
    PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(d);
    KeyFactory kf = KeyFactory.getInstance("RSA");

    return setPrivateKey((RSAPrivateKey) kf.generatePrivate(keySpec));
  }

  /**
   * Parses X.509 SubjectPublicKeyInfo DER bytes; unlike the private-key variant, it drops the
   * non-null flag.
   */
  public void setPublicKey(byte[] d) throws NoSuchAlgorithmException, InvalidKeySpecException {
    X509EncodedKeySpec keySpec = new X509EncodedKeySpec(d);
    KeyFactory kf = KeyFactory.getInstance("RSA");

    setPublicKey((RSAPublicKey) kf.generatePublic(keySpec));
  }

  /**
   * Set once per instance by the constructor and reused by every aesEncrypt and aesDecrypt call.
   */
  public final IvParameterSpec ivSpec;

  public final byte[] newAesKey() {
    return generateAesKey(16);
  }

  public final byte[] rsaDecrypt(byte[] b64data) {
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
      cipher.init(Cipher.DECRYPT_MODE, privateKey);

      return cipher.doFinal(b64data);
    } catch (Throwable t) {
      // rethrow never returns normally; the throw keyword only tells the compiler that this branch
      // ends here.
      throw rethrow(t);
    }
  }

  public final byte[] rsaEncrypt(byte[] data) {
    try {
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
      cipher.init(Cipher.ENCRYPT_MODE, publicKey);

      return cipher.doFinal(data);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final byte[] aesDecrypt(byte[] aesKey, byte[] b64data) {
    try {
      SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.DECRYPT_MODE, skeySpec, ivSpec);

      return cipher.doFinal(b64data);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public final byte[] aesEncrypt(byte[] aesKey, byte[] data) {
    try {
      SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
      Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
      cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivSpec);

      return cipher.doFinal(data);
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * byteSize is given in bytes and shifted left by 3 into bits, so 16 becomes 128.
   */
  public final byte[] generateAesKey(int byteSize) {
    try {
      KeyGenerator keygen = KeyGenerator.getInstance("AES");
      keygen.init(byteSize << 3);

      return keygen.generateKey().getEncoded();
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public byte[] decrypt(byte[] d) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
      IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
    // The first byte is the flag, and its high bit marks the hybrid AES layout; the bytes after it
    // are copied into data.
    byte flag = d[0];
    byte[] data = new byte[d.length - 1];
    System.arraycopy(d, 1, data, 0, data.length);

    byte[] result;
    if ((flag & (byte) 0x80) == (byte) 0x80) {
      // The length byte holds the RSA block size divided by 32, so a stored 8 means a 256-byte
      // encrypted AES key follows.
      int designedOKeySize = data[0] << 5; // * 32
      byte[] aesKeyData = new byte[designedOKeySize];
      System.arraycopy(data, 1, aesKeyData, 0, aesKeyData.length);
      byte[] aesKey = rsaDecrypt(aesKeyData);

      byte[] payloadB64;

      // Whatever remains after the length byte and the RSA block is the AES ciphertext.
      int payloadLength = data.length - aesKeyData.length - 1;
      payloadB64 = new byte[payloadLength];
      System.arraycopy(data, 1 + aesKeyData.length, payloadB64, 0, payloadLength);

      result = aesDecrypt(aesKey, payloadB64);
    } else {
      result = rsaDecrypt(data);
    }

    return result;
  }

  public byte[] encrypt(byte[] data) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException,
      IllegalBlockSizeException, BadPaddingException, InvalidAlgorithmParameterException {
    byte[] packet;
    byte flag;

    // Input shorter than 245 bytes is encrypted directly with RSA and flagged 0, and longer input
    // switches to the hybrid layout below.
    if (data.length < 245) {
      packet = rsaEncrypt(data);
      flag = (byte) 0;
    } else {
      flag = (byte) 0x80;

      byte[] aesKey = newAesKey();
      byte[] aesKeyData = rsaEncrypt(aesKey);
      byte[] aesPayloadKey = aesEncrypt(aesKey, data);
      // Writes the RSA block length divided by 32, for example 256 as 8, which decrypt shifts back
      // by 5.
      byte designedOKeySize = (byte) (aesKeyData.length >> 5);

      // The packet is the length byte, then the RSA-encrypted AES key, then the AES ciphertext,
      // which are the offsets decrypt reads.
      packet = new byte[1 + aesKeyData.length + aesPayloadKey.length];
      packet[0] = designedOKeySize;
      System.arraycopy(aesKeyData, 0, packet, 1, aesKeyData.length);
      System.arraycopy(aesPayloadKey, 0, packet, 1 + aesKeyData.length, aesPayloadKey.length);
    }

    // Prefixes the flag byte so decrypt can tell the two layouts apart.
    byte[] result = new byte[packet.length + 1];
    result[0] = flag;
    System.arraycopy(packet, 0, result, 1, packet.length);

    return result;
  }

  // Rethrows any throwable, checked ones included, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
