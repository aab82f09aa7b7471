package com.selrizo.lorneto.utils

/**
 * Per-user record of the home popup: when it was last closed and when the survey was last opened,
 * both as epoch milliseconds in text.
 */
data class POPUP_BANNER(
    val userId: String = "",
    var last_close_click: String = "",
    var last_survey_click: String = ""
)
