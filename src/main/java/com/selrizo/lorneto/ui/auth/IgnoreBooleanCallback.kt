package com.selrizo.lorneto.ui.auth

// The registration result is not used by this caller
object IgnoreBooleanCallback : (Boolean) -> Unit {
    /**
     * The success flag is dropped, so callers cannot react to it.
     */
    override fun invoke(success: Boolean) {}
}
