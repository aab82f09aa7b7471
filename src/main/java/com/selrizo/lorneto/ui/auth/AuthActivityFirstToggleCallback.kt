/*
 * Every invocation calls the activity's loginFacebook, whatever Boolean value is passed.
 */
package com.selrizo.lorneto.ui.auth

class AuthActivityFirstToggleCallback(private val authActivity: AuthActivity) :
    kotlin.jvm.functions.Function1<Boolean, Unit> {
    override fun invoke(update: Boolean) {
        authActivity.loginFacebook()
    }
}
