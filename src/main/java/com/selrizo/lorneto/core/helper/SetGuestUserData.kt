/*
 * Acts as a no-argument callback that marks the bundle held in the ref as belonging to a guest
 * user by setting user_data.
 */
package com.selrizo.lorneto.core.helper

import android.os.Bundle
import kotlin.jvm.internal.Ref

class SetGuestUserData(private val bundle: Ref.ObjectRef<Bundle>) : Function0<Unit>{
    override fun invoke() {
        bundle.element.putString("user_data", "Guest")

    }
}
