/*
 * Holds like, comment, share and view counts, each zero unless given.
 */
package com.selrizo.lorneto.core.data.response.content

data class DataCount(
    val like: Int = 0,
    val comment: Int = 0,
    val share: Int = 0,
    val view: Int = 0
)
