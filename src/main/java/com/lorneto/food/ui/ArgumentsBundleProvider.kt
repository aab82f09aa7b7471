/*
 * Returns the fragment's arguments bundle, throwing IllegalStateException when the fragment has no
 * arguments.
 */
package com.lorneto.food.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class ArgumentsBundleProvider(
  private val fragment: Fragment,
) : () -> Bundle {
  public override fun invoke(): Bundle =
      fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
