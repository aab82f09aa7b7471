/*
 * Fragment for recommending a restaurant or shop: the user picks a location on a separate screen,
 * types a name, and on a valid save the search form gives way to a success layout. A chosen
 * location comes back as a JSON string in the back stack entry's saved state, is parsed into a
 * PredictionsItem and stored in location. location.id_kota > 0 is the single test for "location
 * chosen". It decides which location layout shows, whether cancelling asks for confirmation, and
 * whether the name is validated at all. viewState selects the form or success layout and the
 * status bar styling.
 */
package com.lorneto.food.ui.food

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.text.HtmlCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.PredictionsItem
import com.selrizo.lorneto.core.utils.dialogAlertTwoButtonTwoContent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorneto.food.R
import com.lorneto.food.databinding.FragmentFoodRecommendationBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FoodRecommendationFragment : BaseFragment() {

    lateinit var binding: FragmentFoodRecommendationBinding
    /**
     * 1 shows the search form and toolbar, 0 shows the success layout; any other value would hide
     * all three containers in applyStateVisibility.
     */
    var viewState = 1
    var location = PredictionsItem()
    val source: String = "recommendation_resto"


    /**
     * Handles back navigation by popping the current fragment off the stack.
     */
    private fun onBack() {
        findNavController().popBackStack()
    }

    /**
     * Shows a confirmation dialog when user attempts to exit with unsaved data.
     */
    fun showExitConfirmation(act: Activity) {
        // When clickType is true the dialog closes and the fragment is popped, discarding the
        // input; isButton1 alone only closes the dialog and keeps the user here.
        dialogAlertTwoButtonTwoContent(
            activity = act,
            apiHelper = apiHelper,
            resId = R.drawable.ic_checked_failure,
            title = "Gak jadi rekomendasikan resto atau toko?",
            subtitle = "Jika gak jadi, informasi yang telah kamu masukkan akan hilang. Kamu perlu mengisi dari awal lagi untuk merekomendasikan.",
            cancelButton = "Iya, gak jadi",
            textButton = "Tetap disini",
            dialogName = "cancel_recommendation_resto",
            analyticsPageName = source,
            cancelable = false
        ) { dialog, clickType, isButton1 ->
            if (isButton1) {
                dialog.dismiss()
            }
            if (clickType) {
                dialog.dismiss()
                onBack()
            }
        }
    }

    fun handleBackOrConfirm() {
        // With no baseActivity neither the dialog nor the pop happens, so the cancel click does
        // nothing.
        val act = baseActivity ?: return
        when {
            // Confirmation is asked only once a location is set; a typed name without a location
            // is dropped without asking.
            location.id_kota > 0 -> showExitConfirmation(act)
            else -> onBack()
        }

    }

    fun updateLocationVisibility() {
        // The search entry and the result card are mutually exclusive, both driven by the same
        // id_kota test.
        binding.lytSearchLocation.visibility = if (location.id_kota > 0) View.GONE else View.VISIBLE
        binding.lytResultLocation.visibility = if (location.id_kota > 0) View.VISIBLE else View.GONE
    }

    fun applyStateVisibility(act: Activity) {
        // Show/hide root containers based on state
        binding.lytSearch.visibility = if (viewState == 1) View.VISIBLE else View.GONE
        binding.toolbar.visibility = if (viewState == 1) View.VISIBLE else View.GONE
        binding.lytSuccess.visibility = if (viewState == 0) View.VISIBLE else View.GONE

        // The form state gets the p_50 status bar colour; the success state gets a transparent bar
        // with its text colour adjusted.
        if (viewState == 1) {
            act.window?.let {
                UIExtensions.setColorStatusBar(it, ContextCompat.getColor(act, R.color.p_50))
            }
        }else{
            act.window?.let {
                UIExtensions.setTransparantStatusBar(it)
                UIExtensions.setTextColorStatusBar(it)
            }
        }
    }

    /**
     * Updates views to show the success state instead of the search form.
     */
    fun switchToResults() {
        val act = baseActivity ?: return
        // Runs in the fragment's lifecycleScope: the keyboard is hidden and viewState set first,
        // and the layouts swap 300 ms later.
        lifecycleScope.launch {
            UIExtensions.hideSoftKeyboard(act)
            viewState = 0
            delay(300)
            applyStateVisibility(act)
        }

    }

    fun showLocation(loc: PredictionsItem) {
        // Stored before updateLocationVisibility, which reads location to pick the visible layout.
        location = loc
        binding.apply {
            tvName.text = loc.location_name
            tvLocation.text = loc.address
        }
        updateLocationVisibility()
    }

    /**
     * Handles click events for navigation buttons and actions.
     */
    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            // These three close buttons pop immediately, without the confirmation that btnCancel
            // may show.
            R.id.btnClose, R.id.icon_close, R.id.icon_back -> onBack()
            R.id.btnCancel -> handleBackOrConfirm()
            R.id.btnSave -> validateInput()
            R.id.btnListRecommendation -> {
                try {
                    // The back stack is popped down to settingFragment, which is kept, before the
                    // recommendation list deep link is opened. Any failure is printed and sent to
                    // Crashlytics, so the click then has no visible effect.
                    val options = NavOptions.Builder()
                        .setPopUpTo(R.id.settingFragment, false)
                        .build()
                    val uri =
                        "android-app://com.selrizo.lorneto/recommendationList".toUri()
                    val request =
                        NavDeepLinkRequest.Builder
                            .fromUri(uri)
                            .build()
                    findNavController().navigate(
                        request, options)
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            }

            // Opens the location picker; its result returns through the saved state keys observed
            // in onViewCreated.
            R.id.lyt_search_location -> findNavController().navigate(R.id.action_foodRecommendationFragment_to_foodRecomLocationFragment)
            else -> super.onClick(v)
        }
    }

    /**
     * Inflates the layout and initializes [binding].
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so every method that touches views must run only after this point.
        binding = FragmentFoodRecommendationBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets up status bar, back press callback, click listeners, and observers once the view is ready.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All setup sits inside this let; with no baseActivity no listeners, observers or initial
        // visibility are applied.
        baseActivity?.let { act ->
            act.window?.let {
                UIExtensions.setColorStatusBar(it, ContextCompat.getColor(act, R.color.p_50))
            }
            // Bound to the view lifecycle. The first system back press disables the callback and
            // pops directly, skipping the exit confirmation.
            act.onBackPressedDispatcher.addCallback(viewLifecycleOwner,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        if (isEnabled) {
                            isEnabled = false
                            onBack()
                        }
                    }
                })
            // The saved state LiveData hands the last value to each new observer. Resetting the
            // key to an empty string after handling makes the isNotEmpty check skip that value
            // when the view is recreated. The reset runs even when parsing fails, and a failed
            // parse leaves location unchanged.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "setLocation"
            )
                ?.observe(viewLifecycleOwner) { dataLoc ->
                    if (dataLoc.isNotEmpty()) {
                        try {
                            val loc = Gson().fromJson(
                                dataLoc, PredictionsItem::class.java
                            )
                            showLocation(loc)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "setLocation", ""
                        )
                    }

                }
            // Same handling for a second key. Each key calls showLocation, so whichever value is
            // delivered last replaces location.
            findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
                "setLocationMap"
            )
                ?.observe(viewLifecycleOwner) { dataLocMap ->

                    if (dataLocMap.isNotEmpty()) {
                        try {
                            val loc = Gson().fromJson(dataLocMap, PredictionsItem::class.java)
                            showLocation(loc)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        findNavController().currentBackStackEntry?.savedStateHandle?.set(
                            "setLocationMap", ""
                        )
                    }

                }



            binding.lytSearchLocation.setOnClickListener(this)
            binding.btnCancel.setOnClickListener(this)
            binding.btnSave.setOnClickListener(this)
            binding.btnListRecommendation.setOnClickListener(this)

            binding.btnClose.setOnClickListener(this)
            binding.iconBack.setOnClickListener(this)
            binding.iconClose.setOnClickListener(this)

            // The location string resource is passed through String.format without arguments and
            // rendered as compact HTML.
            binding.tv1.text = HtmlCompat.fromHtml(
                String.format(act.resources.getString(R.string.location)),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // Initial visibility comes from the fields, which belong to the fragment instance and
            // so keep their values if only the view is rebuilt.
            applyStateVisibility(act)
            updateLocationVisibility()


        }

    }

    fun validateInput() {
        val name = binding.etLocationName.text
        // The location is checked first; the name is validated only after a location is set, so a
        // missing location always shows the address warning.
        when (location.id_kota > 0) {
            true -> {
                // Requires at least three characters: "Ab" (length 2) shows the warning, "Abc"
                // passes.
                when (name.isEmpty() || name.length < 3) {
                    true -> {
                        UIExtensions.visible(binding.iconWarning)
                        UIExtensions.visible(binding.tvWarnLocation)
                        binding.tvWarnLocation.text = "Masukkan nama resto dahulu, yaa."
                    }


                    else -> {
                        // Earlier warnings are cleared before switching, so they do not remain on
                        // a later return to the form.
                        UIExtensions.gone(binding.iconWarning)
                        UIExtensions.gone(binding.tvWarnLocation)
                        switchToResults()
                    }

                }

            }

            else -> {
                // The same warning views are reused; only the text tells the user that the address
                // is missing rather than the name.
                UIExtensions.visible(binding.iconWarning)
                UIExtensions.visible(binding.tvWarnLocation)
                binding.tvWarnLocation.text = "Masukkan alamat resto dahulu, yaa."
            }
        }
    }
}
