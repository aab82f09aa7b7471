/*
 * Lets the user pick a location either by typing a query, which is debounced and sent to an
 * autocomplete lookup whose predictions fill a list, or by opening a map screen. Every exit goes
 * through sendLocationBack. That method writes the chosen prediction as JSON under "setLocation"
 * on the previous back stack entry and then pops this screen. A map result arrives as JSON under
 * "setLocationMap" in this screen's saved state, is turned into a prediction and forwarded the
 * same way. Pressing back sends a default-constructed PredictionsItem.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.net.toUri
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.eatline_core.helpers.TypingAnalyticsHelper
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEntity
import com.selrizo.lorneto.core.data.response.lorneto.AutoCompleteResponse
import com.selrizo.lorneto.core.data.response.lorneto.ListAddressItem
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.ui.adapter.LocationSearchAdapter
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.editorAction
import com.selrizo.lorneto.core.utils.toJson
import com.selrizo.lorneto.utils.RC
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.databinding.FragmentFoodRecomLocationBinding

class FoodRecomLocationFragment : BaseFragment() {
    lateinit var binding: FragmentFoodRecomLocationBinding

    /**
     * Built lazily, so requireContext runs only on first use, which is in showSearchResult. The
     * callback ignores rows whose location is exactly "0,0", so tapping them neither sends a
     * result nor closes the screen.
     */
    val locationSearchAdapter by lazy {
        LocationSearchAdapter(
            requireContext(), predictions,
            object : LocationSearchAdapter.Callback {
                override fun onClickListLocation(view: View, entity: PredictionsItem) {
                    if (entity.location != "0,0") sendLocationBack(entity)
                }
            })
    }

    var typingAnalyticsHelper: TypingAnalyticsHelper? = null
    val analyticsPageName: String = "food_recom_pick_location"
    /**
     * Each successful search replaces this whole list rather than appending to it.
     */
    var predictions: ArrayList<PredictionsItem> = arrayListOf()
    var customEntity: CustomeEntity = CustomeEntity()
    var location: ListAddressItem = ListAddressItem()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFoodRecomLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If baseActivity is null, setup returns early, leaving no back handler, click listener or
        // search.
        with(baseActivity ?: return) {
            window?.let { UIExtensions.setTextColorStatusBar(it) }
            onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        // Disabling the callback before sending means a second back press while
                        // the pop is pending does not send again.
                        if (this.isEnabled) {
                            this.isEnabled = false
                            sendLocationBack(PredictionsItem())
                        }
                    }

                })
            // Location picked on the map screen comes back as JSON and is forwarded to the previous screen
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "setLocationMap"
            )?.observe(viewLifecycleOwner) {
                logError(
                    this@FoodRecomLocationFragment,
                    "backstack ${it.toJson()}"
                )
                // The handle is reset to "" once the value is used, and empty values are skipped
                // here. LiveData re-delivers its last value to a new observer, so without the
                // reset the same map result would be sent again.
                if (it.isNotEmpty()) {
                    val data = Gson().fromJson(it, ListAddressItem::class.java)
                    // Latitude -6.2 and longitude 106.8 give the location string "-6.2,106.8". The
                    // third argument is left empty and the fifth is 0.0.
                    val prediction = PredictionsItem(
                        data.title_address,
                        data.address,
                        "",
                        "${data.latitude},${data.longitude}",
                        0.0,
                        data.place_id,
                        data.nama_kota,
                        data.id_kota
                    )
                    sendLocationBack(prediction)
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(
                        "setLocationMap",
                        ""
                    )
                }
            }
            binding.csBtnMaps.setOnClickListener(this@FoodRecomLocationFragment)
            binding.etSearchLocation.editorAction(this, binding.root, EditorInfo.IME_ACTION_SEARCH)
            setupSearch(this)
        }
    }

    private fun setupSearch(activity: Activity) {
        // Logged-out users are sent as -1. toInt throws if id_user is not a numeric string.
        val idUser = if (apiHelper.isLoginUser() == "1") apiHelper.dataUser.id_user.toInt() else -1
        // The first block hides the list and stops the shimmer. The second block receives the
        // query text and decides whether to search.
        binding.etSearchLocation.afterTextChangedDebounce(1000L, {
            UIExtensions.gone(binding.rvLocationList)
            UIExtensions.stoped(binding.layoutShimmer.shimmerSearch)
        }, { search ->
            if (search.isNotBlank() && search.length > 2) {
                UIExtensions.gone(binding.layoutNoLocation)
                UIExtensions.gone(binding.rvLocationList)
                UIExtensions.showing(binding.layoutShimmer.shimmerSearch)

                val setLoc = apiHelper.dataLocation
                val coordinate = LatLng(setLoc.latitude.toDouble(), setLoc.longitude.toDouble())
                apiHelper.getAutoCompleteLocation(
                    activity, false, idUser,
                    search, coordinate
                ) { res, code ->
                    showSearchResult(activity, res, code)
                }
            } else {
                UIExtensions.visible(binding.layoutNoLocation)
                UIExtensions.gone(binding.rvLocationList)
                UIExtensions.gone(binding.layoutShimmer.shimmerSearch)
            }
        })
    }

    private fun openLocationMap(loca: ListAddressItem) {
        try {
            // Popping up to this fragment inclusively removes it from the back stack before the
            // map screen opens.
            val options =
                NavOptions.Builder()
                    .setPopUpTo(R.id.foodRecomLocationFragment, true)
                    .build()
            // Navigates by deep-link URI, so the destination is the graph entry whose deep link
            // matches this URI.
            val request = NavDeepLinkRequest.Builder
                .fromUri("android-app://com.selrizo.lorneto/locationPickMap".toUri())
                .build()
            findNavController().navigate(request, options)
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }


    /**
     * On failure the list is still shown with its previous predictions, and the response message
     * appears in a snackbar.
     */
    fun showSearchResult(act: Activity, res: AutoCompleteResponse, code: Int) {
        if (code == RC().SUCCESS) {
            UIExtensions.visible(binding.rvLocationList)
            UIExtensions.stoped(binding.layoutShimmer.shimmerSearch)
            predictions = res.data.predictions
            binding.rvLocationList.adapter = locationSearchAdapter
            // The adapter was given the earlier list object when it was created, so it must be
            // handed the new list that predictions now points to.
            locationSearchAdapter.data = predictions
            locationSearchAdapter.notifyDataSetChanged()
        } else {
            UIExtensions.visible(binding.rvLocationList)
            UIExtensions.stoped(binding.layoutShimmer.shimmerSearch)
            UIExtensions.showSnackBar(act, res.message)
        }
    }


    fun sendLocationBack(entity: PredictionsItem) {
        // When baseActivity is null, nothing is sent and the screen stays open.
        if (baseActivity != null) {
            logError(this, "Sending Location ${entity.toJson()}")
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "setLocation",
                entity.toJson()
            )
            // The value is written before popping, so the previous screen can read it once it
            // becomes current again.
            findNavController().popBackStack()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other id falls through to BaseFragment's handler.
            R.id.cs_btn_maps -> openLocationMap(location)
            else -> super.onClick(v)
        }
    }
}
