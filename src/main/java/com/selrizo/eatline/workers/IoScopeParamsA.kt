package com.selrizo.eatline.workers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/**
 * Injection parameters that hand an IO coroutine scope to the resolved repository.
 */

object IoScopeParamsA : Function0<ParametersHolder> {

    /**
     * Each call builds a new scope on Dispatchers.IO, and nothing here cancels it.
     */
    override fun invoke(): ParametersHolder = parametersOf(CoroutineScope(Dispatchers.IO))

}
