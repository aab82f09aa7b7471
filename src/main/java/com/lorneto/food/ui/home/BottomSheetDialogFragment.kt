/*
 * Bottom sheet that shows the featured bottom menu items in a three-column grid and opens the
 * matching screen when one is tapped. The sheet needs the host activity, which onAttach stores
 * only when it is a BaseActivity. onViewCreated then uses it to fill the title and the grid. Taps
 * are dispatched on the item's title. Each known title dismisses the sheet first and then either
 * navigates or shows a "coming soon" dialog, depending on the item's type.
 */
package com.lorneto.food.ui.home

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.local.entity.MenuSettingEntity
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.helper.ErrorHelper
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.utils.HomeType
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.lorneto.food.R
import com.lorneto.food.adapter.MenuAdapter
import com.lorneto.food.databinding.DialogBottomMenuBinding
import org.koin.android.ext.android.inject

class BottomSheetDialogFragment : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {

    val apiHelper: ApiHelper by inject()
    lateinit var binding: DialogBottomMenuBinding
    var baseActivity: BaseActivity? = null


    /**
     * baseActivity stays null for any other host, and onViewCreated then returns early.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) this.baseActivity = context
    }

    /**
     * The sheet opens fully expanded and cannot be dragged down. Because it is cancelable, back or
     * an outside tap can still close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setCancelable(true)
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and is set only here, so reading it before onCreateView throws
        // UninitializedPropertyAccessException.
        binding = DialogBottomMenuBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a BaseActivity host the early return leaves both the title and the grid unset.
        val parentContext = baseActivity ?: return
        val listFeaturedMenuBottom = MenuConfig.getListFeaturedMenuBottom()
        // Only the string "1" from isLoginUser counts as logged in and uses the username. Any
        // other value uses the literal fallback.
        val medium = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.username else "nih"
        // format puts medium into the string resource's placeholder.
        binding.title.text = parentContext.getString(R.string.intro_bottom_user).format(medium)
        val menuAdapter = MenuAdapter(
            parentContext,
            listFeaturedMenuBottom,
            object : MenuAdapter.Callback {
                override fun onClickListener(clickedView: View, menu: MenuSettingEntity) {
                    // Titles must match these literals exactly. An item whose title matches no
                    // branch does nothing, and the sheet does not dismiss.
                    when (menu.title) {
                        "Resto Populer" -> {
                            dismiss()
                            // A type equal to HomeType.SOON's value, or equal to "1", shows the
                            // coming-soon dialog with the item's big image instead of navigating.
                            if (menu.type == HomeType.SOON.value || menu.type == "1") {
                                ErrorHelper().dialogSoonFiture(
                                    parentContext,
                                    "Resto Populer",
                                    menu.imageBig
                                )
                            } else {
                                // These keys and empty values match those written by
                                // BottomSheetDialogFragmentDirections for the same destination:
                                // categoryMenu null, empty strings, isRecommend false.
                                val bundle = bundleOf(
                                    "categoryMenu" to null,
                                    "categoryString" to "",
                                    "isRecommend" to false,
                                    "search_text" to ""
                                )
                                // Navigates by destination id rather than by the action ids
                                // defined in BottomSheetDialogFragmentDirections.
                                findNavController().navigate(R.id.foryouFragment, bundle)
                            }
                        }

                        "Terdekat" -> {
                            dismiss()
                            findNavController().navigate(R.id.nearbyFragment)
                        }

                        "Disimpan" -> {
                            dismiss()
                            findNavController().navigate(R.id.wishlistFragment)
                        }

                        "Lihat Semua" -> {
                            dismiss()
                            findNavController().navigate(R.id.allCategoryFragment)
                        }

                        "Belanja" -> {
                            dismiss()
                            // Uses the same coming-soon check as "Resto Populer".
                            if (menu.type == HomeType.SOON.value || menu.type == "1") {
                                ErrorHelper().dialogSoonFiture(
                                    parentContext,
                                    "Belanja",
                                    menu.imageBig
                                )
                            } else {
                                findNavController().navigate(R.id.jastipFragment)
                            }
                        }

                        "Lagi Promo" -> {
                            dismiss()
                            findNavController().navigate(R.id.promoFragment)
                        }
                    }
                }
            }
        )

        // Three items per row.
        binding.rvMenu.layoutManager = GridLayoutManager(parentContext, 3)
        binding.rvMenu.adapter = menuAdapter
    }

    /**
     * The base dialog fragment uses this style when it builds the dialog.
     */
    override fun getTheme() = R.style.BottomSheetDialog
}
