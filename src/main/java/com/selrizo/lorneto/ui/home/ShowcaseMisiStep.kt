/*
 * Configures the step labelled 4 of the home intro, which spotlights the featured menu item whose
 * service is Misi, and marks the intro as seen once the user confirms it. invoke builds the card
 * from list[4] and searches HomeFragment's menuAdapter data for the target. The button handler
 * writes an encrypted value under PrefKey.SHOW_SHOWCASE through preferenceVM's repository, logs
 * misi_feature and advances the sequence. Unlike the other steps, it uses a 200 ms fade and shows
 * no arrow.
 */
package com.selrizo.lorneto.ui.home

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.local.entity.CustomeShowcaseIntro
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.databinding.ComponentShowcaseInfoBinding
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.sequence.MaterialIntroSequence
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import kotlinx.coroutines.launch

class ShowcaseMisiStep(
    private val fragment: HomeFragment,
    private val list: List<CustomeShowcaseIntro>,
    private val activity: Activity,
    private val sequence: MaterialIntroSequence
) : (MaterialIntroConfiguration) -> Unit {

    override fun invoke(config: MaterialIntroConfiguration) {
        config.setShowOnlyOnce(false)

        val v = ComponentShowcaseInfoBinding.inflate(fragment.layoutInflater)

        // list needs at least five entries because index 4 is read. A list of only four throws
        // IndexOutOfBoundsException.
        v.tvIntroTitle.text = list[4].title
        v.tvIntroDesc.text = list[4].description
        v.tvIntroProgress.text = "4 dari 4"
        v.tvNext.text = "Sip, mengerti"
        v.tvNext.setOnClickListener { onNextClicked(fragment, activity, sequence, it) }

        config.setInfoCustomView(v.root)
        config.setInfoCardBackgroundColor(ContextCompat.getColor(activity, R.color.b_100))
        config.setFadeInAnimationEnabled(true)
        config.setFadeOutAnimationEnabled(true)
        config.setFadeAnimationDurationMillis(200L)
        config.setMaskColor(Color.parseColor("#80000000"))
        config.setFocusGravity(FocusGravity.CENTER)
        config.setGravityInfoCardview(Gravity.CENTER)
        config.setPadding(activity.resources.getDimensionPixelSize(R.dimen._8sdp))
        config.setArrowIconEnabled(false)
        config.setInfoEnabled(true)
        config.setDotViewEnabled(false)
        config.setDismissOnTouch(false)
        config.setShapeType(ShapeType.RECTANGLE)

        // Each adapter entry whose service matches misi, ignoring case, is looked up at the same
        // index among the RecyclerView's current children. If several entries match, the last one
        // that resolves to a view sets the target. If none match, or the child is not laid out,
        // setTargetView is never called here.
        fragment.menuAdapter.data.forEachIndexed { index, img ->
            if (img.service.lowercase() == "Misi".lowercase()) {
                fragment.binding.rvFeaturedMenus.getChildAt(index)?.let {
                    fragment.binding.rvFeaturedMenus.findContainingViewHolder(it)?.let { viewHolder ->
                        viewHolder.itemView?.let {
                            config.setTargetView(it)
                        }
                    }
                }
            }
        }
    }

    companion object {

        private fun onNextClicked(
            fragment: HomeFragment,
            activity: Activity,
            sequence: MaterialIntroSequence,
            view: View
        ) {
            val preferenceVM = fragment.preferenceVM
            val key = PrefKey.SHOW_SHOWCASE
            // Encrypts the flag and stores it only when a key is available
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
            fragment.logShowcaseRead(activity, "misi_feature")
            sequence.nextIntros()
        }
    }
}
