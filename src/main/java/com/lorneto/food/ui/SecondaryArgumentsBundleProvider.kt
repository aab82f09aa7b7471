/*
 * Returns the fragment's arguments bundle, or throws IllegalStateException naming the fragment
 * when no arguments were set.
 */
package com.lorneto.food.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class SecondaryArgumentsBundleProvider(
  private val fragment: Fragment,
) : () -> Bundle {
  public override fun invoke(): Bundle {
    return fragment.arguments ?:
        throw IllegalStateException("Fragment $fragment has null arguments")
  }
}
