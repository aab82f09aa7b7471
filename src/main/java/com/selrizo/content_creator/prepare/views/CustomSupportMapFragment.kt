/*
 * Extends the Google Maps SupportMapFragment by laying a transparent FrameLayout over the map view
 * that the superclass creates, sized to fill it.
 */
package com.selrizo.content_creator.prepare.views

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.gms.maps.SupportMapFragment

class CustomSupportMapFragment : SupportMapFragment() {
    class TouchableWrapper(context: Context) : FrameLayout(context)
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val view = super.onCreateView(layoutInflater, viewGroup, bundle)
        /**
         * This cast assumes the root view from the superclass is a ViewGroup; if it is not, a
         * ClassCastException is thrown.
         */
        val frameLayout = view as ViewGroup
        val context = frameLayout.context
        val touchableWrapper = TouchableWrapper(context)
        touchableWrapper.setBackgroundColor(Color.TRANSPARENT)
        /**
         * Added last, so it is drawn above the map's existing children and covers the whole root.
         */
        frameLayout.addView(
            touchableWrapper,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        return view
    }
}
