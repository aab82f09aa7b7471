package com.lorneto.food.ui.checkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * A LiveData [Observer] implemented from a lambda function.
 * Two such observers are equal when they wrap the same function.
 */
internal class LiveDataObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

  override fun getFunctionDelegate(): Function<*> = function

  override fun onChanged(value: T) {
    function.invoke(value)
  }

  /**
   * Equality follows the wrapped lambda, so a new wrapper around the same function matches one
   * already registered.
   */
  override fun equals(other: Any?): Boolean =
    other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

  override fun hashCode(): Int = functionDelegate.hashCode()
}
