/*
 * Shows a driver's profile screen built from a JSON string passed as a navigation argument. In
 * onViewCreated the status bar is coloured and a back callback is registered. parseDriverInfo then
 * turns args.driverInfo into driverSummary with Gson, and bindViews fills every section of the
 * binding from it. Both the back icon and the system back press go through onBack. onBack sets an
 * "onRefresh" flag on the previous back-stack entry's saved state before navigating up. binding
 * must be assigned in onCreateView before bindViews runs.
 */
package com.selrizo.lorneto.ui.order

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.invisible
import com.selrizo.lorneto.core.data.extensions.UIExtensions.visible
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.response.lorneto.DataSummaryItem
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.regexOnlyNumber
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.FragmentOrderProfileDriverBinding
import com.selrizo.lorneto.loadCircleUser
import com.bm.aci.chat.ui.PreviewImageFragment
import com.google.android.material.chip.Chip
import com.google.gson.Gson

class OrderProfileDriverFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentOrderProfileDriverBinding
    private val navArgsLazy: NavArgsLazy<OrderProfileDriverFragmentArgs> = navArgs()
    val args: OrderProfileDriverFragmentArgs get() = navArgsLazy.value

    /**
     * Starts as an empty DataSummaryItem so bindViews always has an object to read, even when
     * parsing is skipped or fails.
     */
    private var driverSummary: DataSummaryItem = DataSummaryItem()

    private fun parseDriverInfo() {
        // Any exception thrown while parsing, such as malformed JSON, leaves an empty
        // DataSummaryItem instead of crashing the screen.
        driverSummary = try {
            if (args.driverInfo.isNotNull()) {
                Gson().fromJson(
                    args.driverInfo,
                    DataSummaryItem::class.java
                )
            } else {
                DataSummaryItem()
            }
        } catch (e: Exception) {
            DataSummaryItem()
        }
    }

    private fun bindViews(act: Activity) {
        binding.ivBack.setOnSafeClickListener { onBack() }
        binding.ivImageDriver.setOnSafeClickListener {
            // A new preview dialog is created on every tap and attached to childFragmentManager,
            // so it belongs to this fragment.
            PreviewImageFragment(driverSummary.image_profil_driver)
                .show(childFragmentManager, "PreviewImage")
        }

        binding.ivImageDriver.loadCircleUser(driverSummary.image_profil_driver)
        binding.tvNamaDriver.text = setCustomeTextHTML(driverSummary.nama_driver)
        // &#8226; is the HTML entity for a bullet that separates the plate from the vehicle type.
        binding.tvSpekDriver.text =
            setCustomeTextHTML("${driverSummary.nopol_kendaraan_driver} &#8226; ${driverSummary.jenis_kendaraan_driver}")
        binding.tvInfoNameDriver.text = setCustomeTextHTML("Yang disukai pelanggan dari ${driverSummary.nama_driver}")

        /**
         * RATING
         * */
        val driverRating = if (driverSummary.rating_driver.length > 0)
            driverSummary.rating_driver.toFloat() else 0f
        // The parsed trip count only decides which views are shown; the text displayed later is
        // the raw total_trip string.
        val driverTrip = if (driverSummary.total_trip.length > 0)
            regexOnlyNumber(driverSummary.total_trip.trim()).toInt() else 0
        // These defaults survive only where the matching view is hidden or overwritten, for
        // example valTrip stays "0" when lineTrip is gone.
        var valRating = "0"; var valTrip = "0"
        // There are four cases. A positive rating gives a formatted value, otherwise "NEW" is
        // shown. The trip line and divider are shown only when the trip count is positive, and
        // lineRating is visible in every case. For example, rating "" and total_trip "" give 0f
        // and 0, so the display is "NEW" with no trip line.
        if (driverRating > 0) {
            if (driverTrip > 0) {
                valRating = Locales.normalisasiNumberFormat(driverRating)
                valTrip = driverSummary.total_trip
                binding.lineRating.visible()
                binding.vDivider.visible()
                binding.lineTrip.visible()
            } else {
                valRating = Locales.normalisasiNumberFormat(driverRating)
                binding.lineRating.visible()
                binding.vDivider.gone() // hide antara Rating dan Trip
                binding.lineTrip.gone() // hide Trip
            }
        } else {
            if (driverTrip > 0) {
                valTrip = driverSummary.total_trip
                valRating = "NEW"
                binding.lineRating.visible()
                binding.vDivider.visible()
                binding.lineTrip.visible()
            } else {
                valRating = "NEW"
                binding.lineRating.visible()
                binding.vDivider.gone() // hide antara Rating dan Trip
                binding.lineTrip.gone() // hide Trip
            }
        }
        binding.tvInfoValueDriver.text = valRating
        binding.tvInfoStarLabel.text = "Rating"
        binding.tvInfoTripDriver.text = valTrip


        /**
         * RATING SPESIALIST
         * */
        if (driverSummary.detail_rating_kategori.isNotEmpty()) {
            binding.lineDetailRatingDriver.visible()
            driverSummary.detail_rating_kategori.forEach { ratingCategory ->
                layoutInflater.inflate(R.layout.component_chip, binding.cgInfoDriver, false).apply {
                    val detailRatingChip = this as Chip
                    detailRatingChip.text = ratingCategory
                    detailRatingChip.isCheckable = false
                    detailRatingChip.isClickable = false
                    detailRatingChip.chipBackgroundColor =
                        ContextCompat.getColorStateList(act, R.color.p_bg_chip_jastip)
                    detailRatingChip.setTextColor(ContextCompat.getColor(act, R.color.p_50))
                    binding.cgInfoDriver.addView(detailRatingChip)
                }
            }
        } else binding.lineDetailRatingDriver.invisible()

        /**
         * PEKERJAAN
         * */
        if (driverSummary.pekerjaan_driver.isNotEmpty()) {
            binding.lineOccupationDriver.visible()
            var pekerjaan = ""
            // Joins the entries with ", " only between items, so ["A", "B"] becomes "A, B" and a
            // single entry gets no separator.
            driverSummary.pekerjaan_driver.forEachIndexed { index, value ->
                pekerjaan += value
                if (index != driverSummary.pekerjaan_driver.size - 1) {
                    pekerjaan += ", "
                }
            }
            binding.tvOccupationDriver.text = setCustomeTextHTML(pekerjaan)
        } else binding.lineOccupationDriver.invisible()
        /**
         * MOTO
         * */
        if (driverSummary.moto_driver.length > 0) {
            binding.lineMottoDriver.visible()
            binding.tvMottoDriver.text = setCustomeTextHTML(driverSummary.moto_driver)
        } else {
            binding.lineMottoDriver.invisible()
        }
    }

    /**
     * The flag lets the previous screen see, through its saved state, that it should refresh. If
     * there is no previous entry, the safe calls skip the set and navigateUp still runs.
     */
    private fun onBack() {
        // Work is deferred until the fragment is resumed, so neither the set nor the navigation
        // runs while it is only started or paused.
        lifecycleScope.launchWhenResumed {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "onRefresh",
                true
            )
            findNavController().navigateUp()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = FragmentOrderProfileDriverBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity?.apply {
            StatusBar.setStatusBarColor(this,
                ContextCompat.getColor(this, R.color.p_50), 1)
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed and is not registered twice across view recreations.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isEnabled) {
                        // Disabling first means a second back press cannot call onBack again while
                        // the deferred navigation is pending.
                        isEnabled = false
                        onBack()
                    }
                }
            })
            // The summary must be parsed before bindViews reads it. When baseActivity returns
            // null, neither step runs.
            parseDriverInfo()
            bindViews(this@apply)
        }
    }
}
