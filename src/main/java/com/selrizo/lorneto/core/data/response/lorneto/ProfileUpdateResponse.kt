/*
 * Carries an updated User on top of BaseResponse; data has no default and is non-null.
 */
package com.selrizo.lorneto.core.data.response.lorneto

import com.selrizo.lorneto.core.data.response.BaseResponse

data class ProfileUpdateResponse (

    val data : User
) : BaseResponse()
