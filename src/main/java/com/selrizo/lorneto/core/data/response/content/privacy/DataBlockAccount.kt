/*
 * Holds a list of ListBlockAccount entries, which is empty when none are given.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

import com.selrizo.lorneto.core.data.local.entity.ListBlockAccount

data class DataBlockAccount(
    val report_account: List<ListBlockAccount> = arrayListOf()
)
