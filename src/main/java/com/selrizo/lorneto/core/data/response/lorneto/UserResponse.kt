/*
 * Wraps a required User payload in a BaseResponse; data is a var, so it can be reassigned after
 * construction.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class UserResponse (
    var data: User
):BaseResponse()
