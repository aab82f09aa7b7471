/*
 * Top-level helpers for courier screens: they switch a TextInputLayout end icon between a clear
 * button and nothing or between an alert and nothing, open the evidence dialog for a delivery
 * stop, map the previous navigation destination to a tab name, and check phone numbers typed
 * without a country code. The two phone checkers follow the same order of checks. Empty input
 * comes first, then a leading "8" with a minimum length on the normalized digits, then a full
 * pattern match on the raw text. checkPhoneNumber reports through an error text and icon, and
 * checkCorrectNumber reports through an error text and an enable callback.
 */
package com.lorneto.courier.utils

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.normalizationPhonePrefix62
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.RutePerjalananItem
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.utils.StateDelivery
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.lorneto.courier.R
import com.lorneto.courier.ui.dialog.DialogEvidenceFragment
import java.util.regex.Pattern

/**
 * Empties the field. updateIsTyping wires this to the close icon and passes the clicked icon as
 * view.
 */
fun clearEditText(etView: TextInputEditText, view: View) {
    etView.setText("")
}

fun updateIsTyping(
    context: Context,
    value: String,
    view: TextInputLayout,
    etView: TextInputEditText,
    tvError: TextView?
) {
    // A value that holds only whitespace fails isNotBlank and takes the else branch, so no clear
    // icon is shown for it.
    when {
        value.isNotBlank() && value.isNotEmpty() -> {
            // tvError is optional. Passing null skips hiding the error text but still updates the
            // icon.
            if (tvError.isNotNull() && tvError != null) tvError.gone()
            view.endIconMode = END_ICON_CUSTOM
            view.setEndIconTintList(
                ContextCompat.getColorStateList(context, com.selrizo.lorneto.core.R.color.b_75))
            view.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_close_location)
            view.setEndIconOnClickListener {
                clearEditText(etView, it)
            }
        }

        else -> {
            // The listener is removed before the mode is reset, so a click on the old icon can no
            // longer clear the field.
            view.setEndIconOnClickListener(null)
            view.endIconMode = END_ICON_NONE
        }
    }
}

fun updateIsAlert(
    context: Context,
    value: String,
    view: TextInputLayout
) {
    when {
        // isEmpty is also required, so only the empty string shows the alert icon, and a value
        // such as "  " falls through to the else branch.
        value.isBlank() && value.isEmpty() -> {
            view.setEndIconOnClickListener(null)
            view.endIconMode = END_ICON_CUSTOM
            view.setEndIconTintList(ContextCompat.getColorStateList(context, com.selrizo.lorneto.core.R.color.danger_main))
            view.endIconDrawable =
                ContextCompat.getDrawable(context, R.drawable.ic_alert_error)
        }

        else -> {
            view.setEndIconOnClickListener(null)
            view.endIconMode = END_ICON_NONE
        }
    }
}

/**
 * Builds the label and value shown under the evidence photo from the delivery status. A status
 * that is neither SUCCESS nor FAILED opens the dialog with an empty label and value.
 */
fun checkEvidencePhoto(entity: RutePerjalananItem, fragmentManager: FragmentManager) {
    var name = ""
    var labels = ""
    when {
        entity.status == StateDelivery.SUCCESS.value -> {
            name = entity.nama.toString()
            labels = "Nama penerima barang"
        }

        entity.status == StateDelivery.FAILED.value -> {
            name = entity.alasan.toString()
            labels = "Alasan gagal terkirim"
        }
    }

    DialogEvidenceFragment(entity.evidence, labels, name).show(fragmentManager, "PreviewEvidence")
}

/**
 * Returns "courier_location" only when the previous destination is locationChangeFragment. A null
 * destination or any other destination gives an empty string.
 */
fun checkDestinationLoc(prevStack: NavDestination?): String {
    var nameTab = ""
    when (prevStack?.id) {
        R.id.locationChangeFragment -> nameTab = "courier_location"
    }
    return nameTab
}

/**
 * Pattern.matches must cover the whole string: a leading 8 followed by 7 to 14 digits, so 8 to 15
 * characters in all. For example, "81234567890" passes, while "081234567890" and "+6281234567890"
 * fail.
 */
fun matchPhoneWithoutCountryCode(phone: String): Boolean {
    val noBspRulePattern = "[8][0-9]{7,14}"
    return Pattern.matches(noBspRulePattern, phone)
}


/**
 * Exactly one branch runs. The 10-digit minimum is measured on the normalized string with
 * regexOnlyNumber applied, while the pattern runs on the raw phone, so input starting with 8 must
 * pass both checks before the error and icon are hidden.
 */
fun checkPhoneNumber(phone: String, tvErrorPhone: TextView, ivAlertError: ImageView) {
    val correctPhone16Digit = normalizationPhonePrefix62(phone)
    val regexOnlyNumber = correctPhone16Digit.regexOnlyNumber()
    when {
        phone.isEmpty() -> {
            tvErrorPhone.text = "Isi nomor HP penerima dulu, yaa."
            ivAlertError.visible()
            tvErrorPhone.visible()
        }
        phone.startsWith("8") -> {
            if (regexOnlyNumber.length > 9) {
                if (matchPhoneWithoutCountryCode(phone)) {
                    ivAlertError.gone()
                    tvErrorPhone.gone()
                } else {
                    tvErrorPhone.text = "Masukkan nomor yang sesuai, yaa."
                    ivAlertError.visible()
                    tvErrorPhone.visible()
                }
            } else {
                tvErrorPhone.text = "Masukkan nomor minimal 10 digit angka, yaa."
                ivAlertError.visible()
                tvErrorPhone.visible()
            }
        }
        else -> {
            tvErrorPhone.text = "Masukkan nomor yang sesuai, yaa."
            ivAlertError.visible()
            tvErrorPhone.visible()
        }
    }
}

/**
 * Applies the same rules as checkPhoneNumber, but txt is inserted into the empty-field message.
 * Every branch calls isEnable exactly once, with true only when both the length check and the
 * pattern pass.
 */
fun checkCorrectNumber(
    phone: String,
    txt: String,
    tvErrorPhone: TextView,
    isEnable: (Boolean) -> Unit
) {
    val correctPhone16Digit = normalizationPhonePrefix62(phone)
    val regexOnlyNumber = correctPhone16Digit.regexOnlyNumber()
    when {
        phone.isEmpty() -> {
            tvErrorPhone.text = "Isi nomor HP $txt dulu, yaa."
            tvErrorPhone.visible()
            isEnable.invoke(false)
        }
        phone.startsWith("8") -> {
            when {
                regexOnlyNumber.length > 9 -> {
                    if (matchPhoneWithoutCountryCode(phone)) {
                        tvErrorPhone.gone()
                        isEnable.invoke(true)
                    } else {
                        tvErrorPhone.text = "Masukkan nomor yang sesuai, yaa."
                        tvErrorPhone.visible()
                        isEnable.invoke(false)
                    }
                }

                else -> {
                    tvErrorPhone.text = "Masukkan nomor minimal 10 digit angka, yaa."
                    tvErrorPhone.visible()
                    isEnable.invoke(false)
                }
            }
        }
        else -> {
            tvErrorPhone.text = "Masukkan nomor yang sesuai, yaa."
            tvErrorPhone.visible()
            isEnable.invoke(false)
        }

    }

}
