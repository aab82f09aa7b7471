/*
 * Shows profile-visit analytics as a bar chart, binding the base chart fragment to this layout's
 * chart views. getChartData asks the AnalyticsVM for visit counts between the listener's start and
 * end dates. On the UI thread it hands a copied list to setChartData; unlike ContentViewFragment,
 * it loads nothing else afterwards. getLayout must inflate the binding before initUI or any chart
 * accessor is used.
 */
package com.selrizo.profile.analytics.fragments

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.profile.R
import com.selrizo.profile.analytics.interfaces.AnalyticsInterface
import com.selrizo.profile.analytics.models.BaseAnalyticsCount
import com.selrizo.profile.analytics.viewmodels.AnalyticsVM
import com.selrizo.profile.databinding.DivChartBinding
import com.selrizo.profile.databinding.FragmentProfileVisitBinding
import com.github.mikephil.charting.charts.BarChart

class ProfileVisitFragment() : BaseChartFragment() {

    /**
     * Sets the base class's module, vm and analyticsListener; a null vm makes getChartData skip
     * the request.
     */
    constructor(module: String, vm: AnalyticsVM, analyticsListener: AnalyticsInterface) : this() {
        this.module = module
        this.vm = vm
        this.analyticsListener = analyticsListener
    }

    lateinit var binding: FragmentProfileVisitBinding
    override fun getIcon(): Int = R.drawable.ic_storefront_black_24dp_1

    /**
     * These getters read binding and throw if called before getLayout.
     */
    override val chartView: BarChart get() = binding.incChartProfileVisit.bcAnalytics
    override val chartLayout: DivChartBinding get() = binding.incChartProfileVisit
    override fun getCurrentTitle(): CharSequence = binding.incChartProfileVisit.tvLabel2.text
    override val adsView: ConstraintLayout get() = binding.incAdsProfileVisit.layoutButtonAds

    /**
     * The caption uses the "visitor" label with the range name and total, written where
     * getCurrentTitle reads it back.
     */
    override fun getChartCaption(total: Int, rangeName: String) {
        val value = getSpannableString("visitor", rangeName, total)
        binding.incChartProfileVisit.tvLabel2.text = value
    }

    override fun getChartData() {
        prepareGetChartData()

        // A missing listener sends empty strings for both dates.
        vm?.getAnalyticsVisit(
            requireContext(),
            analyticsListener?.dateRangeStart ?: "",
            analyticsListener?.dateRangeEnd ?: "",
            HttpHelper.getMapPrimaryCredential(requireContext())
        ) {
            // The outer try covers requireActivity throwing after detach; the inner one logs chart
            // failures.
            try {
                requireActivity().runOnUiThread {
                    try {
                        val result = ArrayList<BaseAnalyticsCount>()
                        result.addAll(it)
                        setChartData(result) // set chart data
                    } catch (ex: Exception) {
                        Log.e("ProfileVisitFragment", "Failed to set visit chart data", ex)
                    }
                }
            } catch (ex: Exception) {
            }
        }
    }

    override fun getLayout(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        binding = FragmentProfileVisitBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only the chart icon is set here.
     */
    override fun initUI() {
        binding.incChartProfileVisit.ivAnalyticsIcon.setImageResource(getIcon())
    }


}
