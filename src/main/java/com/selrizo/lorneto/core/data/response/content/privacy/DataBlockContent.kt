/*
 * Holds ListBlockContent entries under report_content, defaulting to an empty list.
 */
package com.selrizo.lorneto.core.data.response.content.privacy

data class DataBlockContent(
    val report_content : List<ListBlockContent> = arrayListOf()
)
