package com.lorneto.ride.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsBundleProvider(private val fragment: Fragment) : () -> Bundle {
    override operator fun invoke(): Bundle {
        // Throws on missing arguments rather than returning an empty Bundle.
        return fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
    }
}
