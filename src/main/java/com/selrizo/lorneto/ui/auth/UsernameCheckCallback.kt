/*
 * Turns a username-check response into a boolean for callback, passing the response code through
 * unchanged.
 */
package com.selrizo.lorneto.ui.auth

import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.utils.RC
import java.util.Locale

class UsernameCheckCallback(
    private val callback: (ok: Boolean, code: Int) -> Unit
) : (BaseResponse?, Int) -> Unit {

    override fun invoke(resp: BaseResponse?, code: Int) {
        checkUsernameResponse(resp, code)
    }

    // response check username callback; a registered username reports false
    fun checkUsernameResponse(
        resp: BaseResponse?,
        code: Int
    ) {
        // Codes from RC().SUCCESS through RC().SUCCESS3 inclusive count as success; a success code
        // with a null resp never calls callback.
        if (code in RC().SUCCESS..RC().SUCCESS3) {
            resp
                ?.let {
                    // Both sides are lowercased with Locale.ROOT, so only case differences are
                    // ignored; any other difference in rd yields true.
                    callback(
                        !it.rd
                            .lowercase(Locale.ROOT)
                            .contentEquals("Username sudah pernah terdaftar".lowercase(Locale.ROOT))

                    , code)
                }
        }
        else callback(false, code)
    }
}
