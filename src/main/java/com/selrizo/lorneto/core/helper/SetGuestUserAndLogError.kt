/*
 * Acts as a no-argument callback that logs a missing ApiHelper and marks two bundles as belonging
 * to a guest user.
 */
package com.selrizo.lorneto.core.helper

import android.os.Bundle
import com.selrizo.lorneto.core.data.extensions.logError
import kotlin.jvm.internal.Ref

/**
 * Because refs are held rather than bundles, invoke writes into whichever bundle each ref holds
 * when it is called.
 */
class SetGuestUserAndLogError(
    private val firstBundle: Ref.ObjectRef<Bundle>,
    private val secondBundle: Ref.ObjectRef<Bundle>,
) : Function0<Unit> {
    override fun invoke() {
        FirebaseHelper.Companion.logError("ApiHelper is NULL")
        firstBundle.element.putString("user_data", "Guest")
        secondBundle.element.putString("user_data", "Guest")
    }
}
