package com.selrizo.lorneto.core.helper

/**
 * Simple callback for nft detail check
 */
object NftDetailIgnoreCallback : (Boolean, Int, String) -> Unit {
    /**
     * Passed to checkNftDetail when the check's outcome is not needed.
     */
    override fun invoke(success: Boolean, data: Int, message: String) {
        // Do nothing
    }
}
