package com.selrizo.lorneto.ui.order

import android.graphics.Color
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.viewModelScope
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.ui.viewmodel.DataStoreViewModel
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.databinding.ComponentShowcaseRefreshMapBinding
import com.codertainment.materialintro.animation.MaterialIntroListener
import com.codertainment.materialintro.shape.FocusGravity
import com.codertainment.materialintro.shape.ShapeType
import com.codertainment.materialintro.utils.materialIntro
import kotlinx.coroutines.launch

class ShowcaseFlagLoader(
    private val viewModel: DataStoreViewModel,
    private val key: Preferences.Key<String>,
    private val value: Any,
    private val fragment: OrderOngoingBaseFragment,
    private val activity: BaseActivity
) {
    suspend fun load() {

        // collect keeps load suspended while the flow emits, and every emission is checked again,
        // so the showcase can appear more than once.
        viewModel.dataStoreRepository.getValueFlow(viewModel.dataStoreRepository.dataStore,key,value).collect { result ->
            viewModel.dataStoreRepository.secretKeySpec?.let { key ->

                val decryptedVal = viewModel.dataStoreRepository.security.decryptAES(result.toString(),key)
                // Only a decrypted empty string shows the showcase; a null decryption result fails
                // this check and skips it.
                if (decryptedVal?.length == 0){
                    fragment.matIntroView = fragment.materialIntro(true) {
                        // The library's own show-once tracking is off, so the stored preference
                        // alone decides whether it appears.
                        setShowOnlyOnce(false)

                        val myView = ComponentShowcaseRefreshMapBinding.inflate(fragment.layoutInflater)
                        myView.tvIntroTitle.text = setCustomeTextHTML("Perbarui map driver biar tetap dalam jalur yang benar")
                        myView.tvIntroDesc.text = setCustomeTextHTML("Ga perlu bingung lagi kalau map driver ga jalan")

                        myView.tvIntroTitle.setTextColor(Color.WHITE)
                        myView.tvIntroDesc.setTextColor(Color.WHITE)

                        setInfoCustomView(myView.root)
                        setInfoCardBackgroundColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.b_100
                            )
                        )
                        setFadeInAnimationEnabled(true)
                        setFadeOutAnimationEnabled(true)
                        setFadeAnimationDurationMillis(300)
                        // Alpha 00 makes the mask fully transparent, so the screen behind is not
                        // dimmed.
                        setMaskColor(Color.parseColor("#00FFFFFF"))
                        setFocusGravity(FocusGravity.CENTER)
                        setGravityInfoCardview(Gravity.END)
                        setHelpIconEnabled(false)
                        setArrowIconEnabled(false)
                        setArrowIconBottomEnabled(true)
                        setArrowIconBottomResource(R.drawable.nav_down)
                        setArrowIconBottomColor(
                            ContextCompat.getColor(
                                activity,
                                R.color.b_100
                            )
                        )
                        setMarginHorizonArrowIconBottom(
                            activity.resources.getDimensionPixelSize(R.dimen._250sdp)
                        )
                        setInfoEnabled(true)
                        setDotViewEnabled(false)

                        setDismissOnTouch(true)

                        setShapeType(ShapeType.RECTANGLE)
                        // This id is the viewId that comes back in onIntroDone.
                        setViewId(fragment.getRefreshMapIdButton().id.toString())
                        setTargetView(fragment.getRefreshMapIdButton())
                    }

                    fragment.matIntroView?.setMaterialIntroListener(object :
                        MaterialIntroListener {

                        override fun onIntroDone(onUserClick: Boolean, viewId: String) {
                            // Only a user click marks the showcase as seen; otherwise nothing is
                            // stored.
                            if (onUserClick) {
                                fragment.matIntroView?.dismiss()
                                fragment. sendShowcaseOkLog(activity,"refresh_map")
                                val preferenceVM = fragment.preferenceVM
                                preferenceVM.viewModelScope.launch {
                                    // Encrypted "1" is saved under SHOW_SHOWCASE_REFRESH_MAP;
                                    // nothing is written if the key or the encryption result is
                                    // null.
                                    preferenceVM.dataStoreRepository.secretKeySpec?.let { key ->
                                        preferenceVM.dataStoreRepository.security.encryptAES("1",key)?.let { encryptVal ->
                                            preferenceVM.dataStoreRepository.setSecureValue(
                                                preferenceVM.dataStoreRepository.dataStore,
                                                PrefKey.SHOW_SHOWCASE_REFRESH_MAP,
                                                encryptVal
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    })
                }

            }
        }

    }

}
