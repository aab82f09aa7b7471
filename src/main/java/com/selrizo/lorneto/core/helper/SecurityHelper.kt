/*
 * Wraps javax.crypto AES for string values. generateAESKey hashes a passphrase into a 16-byte key,
 * encryptAES turns UTF-8 text into Base64 ciphertext, and decryptAES reverses that. Failures are
 * printed and returned as null rather than thrown.
 */
package com.selrizo.lorneto.core.helper

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

class SecurityHelper {

    fun decryptAES(strToDecrypt: String, secret: SecretKeySpec): String? {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5PADDING")

            cipher.init(Cipher.DECRYPT_MODE, secret)

            // Bad Base64, a wrong key or bad padding all end in the catch and yield null.
            return String(cipher.doFinal(Base64.decode(strToDecrypt, Base64.DEFAULT)))
        } catch (e: Exception) {
            println("Error while decrypting: $e")
            return null
        }
    }

    fun encryptAES(strToEncrypt: String, secret: SecretKeySpec): String? {
        try {
            val cipher: Cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")

            cipher.init(Cipher.ENCRYPT_MODE, secret)

            // Base64.DEFAULT adds line breaks and a trailing newline, and the DEFAULT decode in
            // decryptAES accepts them.
            return Base64.encodeToString(
                cipher.doFinal(strToEncrypt.toByteArray(StandardCharsets.UTF_8)),
                Base64.DEFAULT
            )
        } catch (e: Exception) {
            println("Error while encrypting: $e")
            return null
        }
    }

    fun generateAESKey(myKey: String): SecretKeySpec? {
        return try {
            var key = myKey.toByteArray(StandardCharsets.UTF_8)
            val mDigest: MessageDigest = MessageDigest.getInstance("SHA-1")
            val digestResult: ByteArray = mDigest.digest(key)
            // SHA-1 gives 20 bytes and copyOf(16) keeps the first 16, a 128-bit AES key; the same
            // passphrase always gives the same key.
            val trimmedDigest: ByteArray = digestResult.copyOf(16)
            SecretKeySpec(trimmedDigest, "AES")
        } catch (e1: NoSuchAlgorithmException) {
            e1.printStackTrace()
            null
        }
    }
}
