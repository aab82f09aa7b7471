package com.selrizo.lorneto.ui.auth

/* takes: response out result [true , false] , response code */
object EmptyBooleanCallback : (Boolean, Int) -> Unit {
    /**
     * For callers that need a callback but ignore the check result.
     */
    override fun invoke(ok: Boolean, code: Int) {
        onResult(ok, code)
    }

    fun onResult(ok: Boolean, code: Int) {
        // the result is ignored
    }
}
