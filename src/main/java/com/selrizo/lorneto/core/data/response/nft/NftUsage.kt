/*
 * Pairs a required usage text with a list of photo strings.
 */
package com.selrizo.lorneto.core.data.response.nft

data class NftUsage(val text: String, val photo: List<String>)
