/*
 * Configures a showcase overlay that focuses on fragment.binding.mbTarikPoin and shows a custom
 * info card with a message and a close button. It then stores an encrypted "1" under
 * PrefKey.SHOW_SHOWCASE_BONUS_TUNAI. The caller supplies the intro object and invokes this class
 * as a configuration lambda, so nothing here shows the overlay itself. The preference write runs
 * in the preference view model's coroutine scope, so it continues after invoke returns and apart
 * from the overlay.
 */
package com.selrizo.lorneto.ui.saldo

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.databinding.ComponentShowcaseBonusTunaiBinding
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.view.MaterialIntroView
import kotlinx.coroutines.launch

class ShowCaseBonusTunaiIntro(
    private val fragment: SaldoFragment,
    private val activity: Activity,
) : (MaterialIntroView) -> Unit {

    override fun invoke(materialIntro: MaterialIntroView) {
        configureIntro(materialIntro)
    }

    private fun configureIntro(materialIntro: MaterialIntroView) {
        // The library's own show-once tracking is off, so the only record kept here is the
        // preference stored below.
        materialIntro.setShowOnlyOnce(false)
        val viewFl = ComponentShowcaseBonusTunaiBinding.inflate(fragment.layoutInflater)
        viewFl.apply {
            tvMsgShowcase.text = "Tarik Bonus Tunai mu langsung di sini"
            // With dismiss-on-touch turned off below, this close button is the only dismissal path
            // configured here.
            closeShowcase.setOnClickListener(DismissIntroListener(materialIntro))
            materialIntro.setInfoCustomView(viewFl.root)
            materialIntro.setInfoCardBackgroundColor(ContextCompat.getColor(activity, R.color.b_100))
        }

        materialIntro.run {
            setFadeInAnimationEnabled(true)
            setFadeOutAnimationEnabled(true)
            setFadeAnimationDurationMillis(300L)
            setMaskColor(Color.parseColor("#80000000"))
            setFocusGravity(FocusGravity.CENTER)
            setGravityInfoCardview(Gravity.END)
            shapeType = ShapeType.RECTANGLE
            isInfoEnabled = true
            setHelpIconEnabled(false)
            setArrowIconEnabled(true)
            setArrowIconBottomEnabled(false)
            setArrowIconResource(R.drawable.nav_up)
            // The arrow's horizontal margin is read in pixels from a dimension resource.
            setMarginHorizonArrowIcon(activity.resources.getDimensionPixelSize(R.dimen._217sdp))
            isDotViewEnabled = false
            isDismissOnTouch = false
            // If the fragment has no view, this becomes the string "null".
            viewId = fragment.view?.id.toString()
            targetView = fragment.binding.mbTarikPoin
        }
        val preferenceVM = fragment.preferenceVM
        val key = PrefKey.SHOW_SHOWCASE_BONUS_TUNAI
        // The write is fire-and-forget: nothing is stored if the key spec is missing or encryption
        // returns null, and nothing is reported.
        preferenceVM.viewModelScope.launch {
            val repository = preferenceVM.dataStoreRepository
            val secretKeySpec = repository.secretKeySpec
            if (secretKeySpec != null) {
                val encrypted = repository.security.encryptAES("1", secretKeySpec)
                if (encrypted != null) {
                    repository.setSecureValue(repository.dataStore, key, encrypted)
                }
            }
        }
    }
}
