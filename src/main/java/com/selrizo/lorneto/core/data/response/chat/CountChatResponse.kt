package com.selrizo.lorneto.core.data.response.chat

/**
 * Unread chat badge; status "00" means values holds the count.
 */
data class CountChatResponse(
    val status: String = "",
    val description: String = "",
    val values: Values = Values()
) {
    data class Values(val unread: Int = 0)
}
