package com.selrizo.eatline.workers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

/**
 * Injection parameters that hand an IO coroutine scope to the resolved repository.
 */

object IoScopeParamsA : Function0<DefinitionParameters> {

    /**
     * Each call builds a new scope on Dispatchers.IO, and nothing here cancels it.
     */
    override fun invoke(): DefinitionParameters = parametersOf(CoroutineScope(Dispatchers.IO))

}
