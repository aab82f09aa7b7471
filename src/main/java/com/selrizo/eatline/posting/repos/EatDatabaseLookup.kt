/*
 * Wraps a Koin lookup of EatDatabase as a no-argument function, so callers can delay resolving it
 * until first use.
 */
package com.selrizo.eatline.posting.repos

import com.selrizo.eatline_core.datasources.EatDatabase

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the EatDatabase from Koin's root scope for a lazy inject.
 */
class EatDatabaseLookup(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> EatDatabase {

    /**
     * Resolves again on every call; this class keeps no cached instance.
     */
    override fun invoke(): EatDatabase =
        component.getKoin().get(EatDatabase::class, qualifier, parameters)
}
