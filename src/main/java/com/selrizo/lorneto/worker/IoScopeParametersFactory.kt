/*
 * Supplies Koin injection parameters holding one new IO-dispatcher CoroutineScope, created afresh
 * on every invocation of this function object.
 */
package com.selrizo.lorneto.worker

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object IoScopeParametersFactory : () -> ParametersHolder {
    override fun invoke(): ParametersHolder {
        return parametersOf(CoroutineScope(Dispatchers.IO))
    }
}
