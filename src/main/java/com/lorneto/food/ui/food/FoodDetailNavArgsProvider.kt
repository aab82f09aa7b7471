/*
 * Supplies the fragment's arguments Bundle on each call, throwing IllegalStateException when the
 * fragment has no arguments.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.fragment.app.Fragment

internal class FoodDetailNavArgsProvider(private val fragment: Fragment): Function0<Bundle> {
  override fun invoke(): Bundle = fragment.arguments ?:
      throw IllegalStateException("Fragment ${fragment} has null arguments")
}
