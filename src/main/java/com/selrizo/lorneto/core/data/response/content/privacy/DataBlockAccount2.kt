/*
 * Carries one BlockAccount under report_block with no default, so it must be supplied.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class DataBlockAccount2(
    val report_block: BlockAccount
)
