package com.selrizo.lorneto.core.data.response

/**
 * Common part of the v2 answers: the result code and its message. Open so every response with a
 * data payload can extend it.
 */
open class BaseResponseV2(
    var code: Int = 0,
    var message: String = ""
)
