/*
 * Shows food categories as a chip row of popular ones above a three-column grid of all ones, both
 * filled from one category-menu request. The request runs on the first connected emission of the
 * network LiveData, and a successful result is stored in the two list fields before chips and grid
 * are redrawn. A tap on a chip or a grid item goes through trackCategoryPick, which logs an
 * analytics event and opens the for-you screen with that category. The back icon and a failed
 * token refresh both navigate up.
 */
package com.lorneto.food.ui.home

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.local.entity.CustomeConnection
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenu
import com.selrizo.lorneto.core.data.response.lorneto.CategoryMenuResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListCategory
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC
import com.google.android.material.chip.Chip
import com.lorneto.food.R
import com.lorneto.food.adapter.AllCategoryAdapter
import com.lorneto.food.databinding.FragmentAllCategoryBinding

class AllCategoryFragment : BaseFragment(), AllCategoryAdapter.Callback {
    lateinit var binding: FragmentAllCategoryBinding
    /**
     * Built on first access in onViewCreated, so it starts with whatever allCategories holds then;
     * later data arrives through insertData.
     */
    private val adapter by lazy { AllCategoryAdapter(requireContext(), AllCategoryAdapter.typeRounded, allCategories.toMutableList(), this) }
    /**
     * Kept on the fragment instance, so a recreated view redraws its chips from this list without
     * a new request.
     */
    var popularCategories: List<ListCategory> = emptyList()
    private var allCategories: List<ListCategory> = emptyList()
    /**
     * Cleared after the first connected emission, so the category request runs at most once per
     * fragment instance, even across view recreation or a dropped and restored connection.
     */
    var needsFetch = true
    private val pageName = "all_food_categories"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        baseActivity?.let { StatusBar.changeToLightStatusBar(it) }

        binding = FragmentAllCategoryBinding.inflate(inflater, container, false)
        setBaseToolbar(binding.toolbar.clToolbarView)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.apply {
            title.text = "Lihat Semua"
            iconFilter.gone()
            iconBack.setOnClickListener {
                onBack()
            }

            val gridLayoutManager = GridLayoutManager(requireContext(), 3)
            binding.rvAllCategory.layoutManager = gridLayoutManager
            binding.rvAllCategory.adapter = adapter
            val spacingInPixels = resources.getDimensionPixelSize(R.dimen._6sdp)
            binding.rvAllCategory.addItemDecoration(GridSpacingItemDecoration(3, spacingInPixels, false, 0))

            baseActivity?.let { safeContext ->
                network.observe(
                    viewLifecycleOwner,
                    Observer { connection: CustomeConnection? ->
                        if (connection?.isConnected == true) {
                            // Null or disconnected emissions are ignored and leave needsFetch
                            // true, so the fetch waits for a later connected one.
                            if (needsFetch) {
                                setupObserve()
                            }
                            needsFetch = false
                        }
                    }
                )
                // Draws chips from the stored list at once; on a first creation that list is empty
                // until the response arrives.
                showCategoryChips(popularCategories)
            }


        }
    }

    private fun showCategoryChips(listKategori: List<ListCategory>) {
        val chipGroup = binding.chipGroup
        // Clearing first stops repeated calls, from onViewCreated and bindCategoryMenu, from
        // stacking duplicate chips.
        chipGroup.removeAllViews()

        for (i in listKategori) {
            val chip = layoutInflater.inflate(R.layout.component_chip_category, chipGroup, false) as Chip

            chip.text = i.kategori_menu
            chip.isCheckable = false
            chip.isClickable = true
            chipGroup.addView(chip)
        }
        // The group holds only the chips added above, so a child's index equals its item's index;
        // the third chip maps to listKategori[2].
        for ((index, i) in chipGroup.children.withIndex()) {
            i as Chip
            i.setOnClickListener {
                trackCategoryPick(
                    i.context,
                    listKategori[index],
                    "food_category_selected_text"
                )
            }

        }
    }

    private fun onBack() {
        // navigateUp waits until the fragment is resumed, so a call made while paused runs on
        // return.
        lifecycleScope.launchWhenResumed {
            findNavController().navigateUp()
        }
    }

    private fun setupObserve() {
        fetchCategory(apiHelper.tokenGlobal)

    }

    fun fetchCategory(token: String) {
        // Does nothing without a baseActivity; the response is observed with the activity as
        // lifecycle owner, not the view.
        baseActivity?.let { safeContext ->
            mainVM.postCategoryMenu(
                token,
                apiHelper.getBaseForm(safeContext)
            ).observe(
                safeContext,
                Observer { resource ->
                    handleApiCallback(
                        this@AllCategoryFragment,
                        safeContext,
                        resource,
                        true,
                        refreshToken = object : RemoteCallback<String> {
                            override fun do_callback(id: Int, t: String) {
                            }

                            override fun failed_callback(
                                id: Int,
                                t: String
                            ) {
                                onBack()
                            }
                        }
                    ) { data: CategoryMenuResponse?, code: Int ->
                        if (code == RC().SUCCESS) {
                            // Only a SUCCESS code with a non-null payload updates the screen;
                            // other outcomes leave chips and grid as they are.
                            data?.data?.also {
                                bindCategoryMenu(it)
                            }
                        }
                    }
                }
            )

        }
    }

    private fun bindCategoryMenu(data: CategoryMenu) {
        popularCategories = data.kategori_populer
        allCategories = data.kategori_all

        showCategoryChips(popularCategories)
        setAllCategories(allCategories)
    }

    private fun setAllCategories(allCategories: List<ListCategory>) {
        adapter.insertData(allCategories as MutableList<ListCategory>)
    }

    fun trackCategoryPick(context: Context, data: ListCategory, statusAnalytics:String) {
        // Any exception thrown by logging or navigation is caught here and logged, so the tap
        // then has no visible effect.
        try {
            // Device details form the base of the event map, with the category name, tap source
            // and page name added on top.
            val mapFirebase = Device.getDeviceInfoMap(context)
            mapFirebase["picked_item_id"] = data.kategori_menu
            mapFirebase["status"] = statusAnalytics
            mapFirebase["page"] = pageName
            FirebaseHelper.sendLogEventMap(context, apiHelper, "user_pick_item", mapFirebase)

            // Only the category object is passed; categoryString and searchText are null and
            // isRecommend stays false.
            findNavController().navigate(
                AllCategoryFragmentDirections.actionAllCategoryFragmentToForyouFragment(
                    categoryString = null,
                    searchText = null,
                    categoryMenu = data
                )
            )
        } catch (e: Exception) {
            Log.e("AllCategoryFragment", "Category pick failed", e)
        }

    }

    override fun onClickTopTier(data: ListCategory, position: Int, view: View) {

    }

    override fun onClickCategory(data: ListCategory, position: Int, view: View) {
        // Grid taps are tagged as image picks, while chip taps are tagged as text picks.
        trackCategoryPick(view.context, data, "food_category_selected_image")
    }
}
