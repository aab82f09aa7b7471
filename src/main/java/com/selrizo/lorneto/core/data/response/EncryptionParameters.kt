/*
 * Holds the mutable byte arrays of one encryption operation, each defaulting to an empty array.
 */
package com.selrizo.lorneto.core.data.response

data class EncryptionParameters(
    var plaintext: ByteArray = byteArrayOf(),
    var ciphertext: ByteArray = byteArrayOf(),
    var key: ByteArray = byteArrayOf(),
    var iv: ByteArray = byteArrayOf(),
    var salt: ByteArray = byteArrayOf(),
    var mac: ByteArray = byteArrayOf()
) {
    /**
     * Overridden because the generated data-class toString would print array identities rather
     * than their bytes; contentToString lists every element of each field.
     */
    override fun toString(): String {
        return "EncryptionParameters(plaintext=${plaintext.contentToString()}, ciphertext=${ciphertext.contentToString()}, key=${key.contentToString()}, iv=${iv.contentToString()}, salt=${salt.contentToString()}, mac=${mac.contentToString()})"
    }
}
