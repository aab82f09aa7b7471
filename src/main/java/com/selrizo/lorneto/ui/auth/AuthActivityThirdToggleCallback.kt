/*
 * Every invocation calls the activity's checkLastPhoneLogin and ignores the Boolean argument.
 */
package com.selrizo.lorneto.ui.auth

class AuthActivityThirdToggleCallback(private val authActivity: AuthActivity) :
    kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(update: Boolean) {
        authActivity.checkLastPhoneLogin()
    }
}
