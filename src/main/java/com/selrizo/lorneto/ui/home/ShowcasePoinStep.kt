/*
 * Configures the step labelled 2 of the home intro, which spotlights lineInfoScpoin on
 * HomeFragment. The class is a function over MaterialIntroConfiguration. invoke inflates a fresh
 * info card from list[1], attaches a button handler, and sets fade, mask, arrow, padding and
 * rectangular focus before naming the target. The handler in the companion object logs
 * poin_feature and calls nextIntros, which hands control to whichever step the shared sequence
 * holds next.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeShowcaseIntro
import com.selrizo.lorneto.databinding.ComponentShowcaseInfoBinding
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.sequence.MaterialIntroSequence
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType

class ShowcasePoinStep(
    private val fragment: HomeFragment,
    private val list: List<CustomeShowcaseIntro>, private val activity: Activity,
    private val sequence: MaterialIntroSequence
) : (MaterialIntroConfiguration) -> Unit {

    override fun invoke(config: MaterialIntroConfiguration) {
        config.setShowOnlyOnce(false)

        // A new binding is inflated on each invoke, so the card view and its click listener belong
        // to this one configuration.
        val v = ComponentShowcaseInfoBinding.inflate(fragment.layoutInflater)

        // Requires list to hold at least two entries, because index 1 is read.
        v.tvIntroTitle.text = list[1].title
        v.tvIntroDesc.text = list[1].description
        v.tvIntroProgress.text = "2 dari 4"
        v.tvNext.text = "Sip, mengerti"
        v.tvNext.setOnClickListener { onNextClicked(fragment, activity, sequence, it) }

        config.setInfoCustomView(v.root)
        config.setInfoCardBackgroundColor(ContextCompat.getColor(activity, R.color.b_100))
        config.setFadeInAnimationEnabled(true)
        config.setFadeOutAnimationEnabled(true)
        config.setFadeAnimationDurationMillis(300L)
        config.setMaskColor(Color.parseColor("#80000000"))
        config.setFocusGravity(FocusGravity.CENTER)
        config.setGravityInfoCardview(Gravity.CENTER)
        config.setPadding(activity.resources.getDimensionPixelSize(R.dimen._8sdp))
        config.setArrowIconEnabled(true)
        config.setArrowIconResource(R.drawable.nav_up)
        config.setMarginHorizonArrowIcon(activity.resources.getDimensionPixelSize(R.dimen._81sdp))
        config.setInfoEnabled(true)
        config.setDotViewEnabled(false)
        // Touching outside the card does not close the step, so tvNext is the only path to
        // nextIntros and to the read log.
        config.setDismissOnTouch(false)
        config.setShapeType(ShapeType.RECTANGLE)
        config.setTargetView(fragment.binding.lineInfoScpoin)
    }

    companion object {

        private fun onNextClicked(
            fragment: HomeFragment,
            activity: Activity,
            sequence: MaterialIntroSequence,
            view: View
        ) {
            fragment.logShowcaseRead(activity, "poin_feature")
            sequence.nextIntros()
        }

    }

}
