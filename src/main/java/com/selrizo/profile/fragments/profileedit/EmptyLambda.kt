/*
 * Zero-argument callback that does nothing, for callers needing a function value.
 */
package com.selrizo.profile.fragments.profileedit

/** No-op lambda */
object EmptyLambda : Function0<Unit> {
    override fun invoke() = Unit
}
