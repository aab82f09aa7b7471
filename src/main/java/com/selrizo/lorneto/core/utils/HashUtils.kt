/*
 * Hashes text with a named MessageDigest algorithm and returns the digest as uppercase
 * hexadecimal, with one helper per common SHA variant.
 */
package com.selrizo.lorneto.core.utils

import java.security.MessageDigest

object HashUtils {
    /**
     * type must be an algorithm name MessageDigest knows, or getInstance throws; input is encoded
     * as UTF-8.
     */
    fun digest(type: String, input: String): String {
        val bytes = MessageDigest
            .getInstance(type)
            .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // Sign extension does no harm: byte 0xFF gives i = -1, and (-1 shr 4) and 0x0f is 15,
            // so the pair is "FF". Each byte yields two characters, so SHA-256 gives 64.
            result.append("0123456789ABCDEF"[i shr 4 and 0x0f])
            result.append("0123456789ABCDEF"[i and 0x0f])
        }

        return result.toString()
    }

    fun sha1(input: String): String {
        return digest("SHA-1", input)
    }

    fun sha256(input: String): String {
        return digest("SHA-256", input)
    }

    fun sha512(input: String): String {
        return digest("SHA-512", input)
    }
}
