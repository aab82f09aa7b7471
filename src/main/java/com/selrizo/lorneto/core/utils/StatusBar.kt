package com.selrizo.lorneto.core.utils

import android.app.Activity
import android.graphics.Color
import androidx.core.view.WindowCompat

object StatusBar {
    /**
     * Paints the status bar with colorInt. openAnim is passed by some screens that open with an
     * animation; the bar looks the same either way.
     */
    fun setStatusBarColor(activity: Activity, colorInt: Int, openAnim: Int = 0) {
        activity.window.statusBarColor = colorInt
    }

    /**
     * A light status bar: colorInt (white by default) behind dark icons.
     */
    fun changeToLightStatusBar(activity: Activity, colorInt: Int = Color.WHITE, openAnim: Int = 0) {
        setStatusBarColor(activity, colorInt, openAnim)
        WindowCompat.getInsetsController(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = true
    }

    @JvmName("changeToLightStatusBarOf")
    fun Activity.changeToLightStatusBar(colorInt: Int = Color.WHITE, openAnim: Int = 0) =
        changeToLightStatusBar(this, colorInt, openAnim)
}
