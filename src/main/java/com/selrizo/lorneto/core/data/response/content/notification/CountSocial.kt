/*
 * Carries a single social notification count, which defaults to zero.
 */
package com.selrizo.lorneto.core.data.response.content.notification

data class CountSocial(
    val count: Int = 0
)
