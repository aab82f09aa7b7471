/*
 * Resolves a LocalViewModel from the root scope of the Koin instance reachable from the given
 * component, looking it up on each invocation and passing the optional qualifier and lazily built
 * parameters to the lookup.
 */
package com.lorneto.food.ui

import android.content.ComponentCallbacks
import com.selrizo.lorneto.core.ui.viewmodel.LocalViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves LocalViewModel from the root scope of the Koin instance
 */
internal class LocalViewModelInjector(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?,
) : () -> LocalViewModel {
  @Suppress("UNCHECKED_CAST")
  public override fun invoke(): LocalViewModel = callbacks.getKoin().scopeRegistry.rootScope.
      get(LocalViewModel::class, qualifier, parameters)
}
