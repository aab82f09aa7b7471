/*
 * Open base class with two mutable fields, which default to zero and an empty string.
 */
package com.selrizo.lorneto.core.data.response

open class BaseResponse(
    var rc: Int = 0,
    var rd: String = "",
)
