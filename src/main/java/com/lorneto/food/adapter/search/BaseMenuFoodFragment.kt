/*
 * Base for search tabs, holding the current search text, sort order, status filters, range and
 * location. On view creation it calls setupUI, then setupObserver with those values, but only when
 * isVerse is false.
 */
package com.lorneto.food.adapter.search

import android.os.Bundle
import android.view.View

import com.selrizo.lorneto.core.base.BaseFragment
import com.google.android.gms.maps.model.LatLng

abstract class BaseMenuFoodFragment : BaseFragment(){

    abstract fun setupUI(view: View, savedInstanceState: Bundle?)

    abstract fun setupObserver(
        search: String,
        filterUrutan: String,
        listFilterStatus: List<String>,
        filterRange: Int,
        latLng: LatLng
    )

    var curFilterRange = 0
    /**
     * Stays at 0,0 until something assigns a real location.
     */
    var currentLatLng = LatLng(0.0, 0.0)
    var currentSearch: String  = ""

    var curFilterUrutan = ""
    var curListFilterStatus = mutableListOf<String>()
    /**
     * Defaults to true, so setupObserver is skipped unless this is set to false before
     * onViewCreated runs.
     */
    var isVerse : Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI(view, savedInstanceState)
        if (!isVerse)
            setupObserver(
                currentSearch,
                curFilterUrutan,
                curListFilterStatus,
                curFilterRange,
                currentLatLng
            )
    }

}
