/*
 * Encrypts and decrypts strings with AES in CTR mode, using a key made by SHA-256 hashing a text
 * key and an IV taken from the bytes of a text IV. encryptAES and decryptAES each build a fresh
 * Cipher through createCipher, which gets its key from createKeySpec and sha256Digest. Ciphertext
 * travels as no-wrap Base64. Both entry points catch every exception, so encryption yields an
 * empty string and decryption yields null instead of throwing.
 */
package com.selrizo.eatline_core.helpers.encryptor

import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

class EncryptV2 {
    companion object {
        fun encodeBase64(result: ByteArray): String {
            return Base64.encodeToString(result, Base64.NO_WRAP)
        }

        /**
         * Any length of key text becomes a 32-byte AES-256 key, because SHA-256 always returns 32
         * bytes; for example, "abc" hashes to 32 key bytes.
         */
        fun createKeySpec(keyText: String): SecretKeySpec {
            val digest = sha256Digest(keyText)
            return SecretKeySpec(digest, "AES")
        }

        /**
         * The IV text's bytes must total 16, the AES block size, or init throws; for example, a
         * 16-character ASCII string gives 16 bytes. Encryption and decryption must pass identical
         * key and IV text.
         */
        fun createCipher(encryptMode: Int, keyText: String, ivText: String): Cipher {
            val cipher = Cipher.getInstance("AES/CTR/PKCS5PADDING")
            val secretKey = createKeySpec(keyText)
            cipher.init(encryptMode, secretKey , IvParameterSpec(ivText.toByteArray()))
            return cipher
        }

        fun sha256Digest(message : String): ByteArray {
            val bytes = message.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            return md.digest(bytes)
        }

        fun encryptAES(message: String, keyText: String, ivText: String): String {
            try {
                val bytes = message.toByteArray()
                val cipher = createCipher(Cipher.ENCRYPT_MODE, keyText, ivText)
                val result = cipher.doFinal(bytes)
                cipher.iv
                val base64String = encodeBase64(result)
                return base64String
            } catch (ex: Exception) {
                Log.e("EncryptV2", "Error while encrypting: $ex", ex)
                return ""
            }
        }

        /**
         * Returns null, not an exception, for malformed Base64 or a rejected key or IV. The
         * plaintext is rebuilt with the default charset, the same one encryptAES uses with
         * toByteArray.
         */
        fun decryptAES(cipherText: String,keyText: String, ivText: String): String? {
            try {
                val encryptedBytes = Base64.decode(cipherText, Base64.NO_WRAP)
                val cipher = createCipher(Cipher.DECRYPT_MODE, keyText, ivText)
                return String(cipher.doFinal(encryptedBytes))
            } catch (ex: Exception) {
                "Error while decrypting: $ex"
                return null
            }
        }
    }
}
