/*
 * Has the same shape as DataBlockAccount2, but the BlockAccount sits under report_unblock.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class DataUnblockAccount(
    val report_unblock: BlockAccount
)
