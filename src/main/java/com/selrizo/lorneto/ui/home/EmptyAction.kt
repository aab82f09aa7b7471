/*
 * A no-op action for callers that require a () -> Unit.
 */
package com.selrizo.lorneto.ui.home

private object EmptyAction : () -> Unit {
    override fun invoke() {}
}
