/*
 * Confirm action for the schedule-name bottom sheet. It hides the keyboard and closes the dialog,
 * then stores the subscribe flag "1" and the entered name as encrypted preferences. Finally it
 * navigates to the ride subscription location screen, popping back to the landing fragment first.
 * Both stores are launched as coroutines on the view model's scope, and invoke does not wait for
 * them before it navigates.
 */
package com.lorneto.ride.ui.subscribe

import android.app.Activity
import android.view.View
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.lorneto.ride.R
import kotlinx.coroutines.launch

class ScheduleNameConfirmAction(
    private val activity: Activity,
    private val dialog: BottomSheetDialog,
    private val fragment: RideLandingFragment,
    private val text: TextInputEditText?,
    private val firstNavArg: String,
    private val secondNavArg: String,
    private val thirdNavArg: String
) : (View) -> Unit {
    override fun invoke(v: View) {
        UIExtensions.hideSoftKeyboard(activity)
        dialog.dismiss()
        setSecureDataValue(fragment.preferenceVM, PrefKey.IS_SUBSCRIBE_RIDE, "1")
        // If the field or its text is null, toString on the nullable value stores the literal
        // string "null" as the name.
        setSecureDataValue(fragment.preferenceVM, PrefKey.SUBSCRIBE_NAME_RIDE, text?.text.toString())
        val navOptions =
            androidx.navigation.NavOptions.Builder().setPopUpTo(R.id.rideLandingFragment, false, false)
                .build()
        fragment.findNavController().navigate(
            RideLandingFragmentDirections.actionRideLandingFragmentToRideSubsLocationFragment(firstNavArg, secondNavArg, thirdNavArg),
            navOptions
        )
    }

    // Encrypts the value and stores it; nothing is stored when no key is available or encryption fails.
    private fun setSecureDataValue(viewModel: DataStoreViewModel, key: Preferences.Key<String>, value: Any) {
        // The view model's scope, and not the fragment's, runs this write, so it can carry on
        // after the fragment has navigated away.
        viewModel.viewModelScope.launch {
            val repository = viewModel.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec ?: return@launch
            val encrypted = repository.security.encryptAES(value.toString(), secretKeySpec) ?: return@launch
            repository.setSecureValue(repository.dataStore, key, encrypted)
        }
    }
}
