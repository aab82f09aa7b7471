/*
 * Resolves a ShareViewModel through Koin's getStateViewModel on each call, passing the qualifier,
 * owner lambda and parameters through unchanged. When no state lambda is given, emptyState() is
 * used, so the view model's saved state starts with no seeded values.
 */
package com.lorneto.food.ui.food

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.selrizo.eatline.share.viewmodels.ShareViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getStateViewModel
import org.koin.androidx.viewmodel.scope.emptyState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class ShareViewModelProvider(
  private val fragment: Fragment,
  private val qualifier: Qualifier?,
  private val state: (() -> Bundle)?,
  private val owner: () -> ViewModelOwner,
  private val parameters: (() -> ParametersHolder)?,
): Function0<ShareViewModel> {
  /**
   * The owner lambda decides which ViewModelStore holds the instance, so repeated calls with the
   * same owner return the stored view model instead of creating a new one.
   */
  override fun invoke(): ShareViewModel = fragment.getStateViewModel(qualifier, ShareViewModel::class,
      state ?: emptyState(), owner, this.parameters)
}
