/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none set.
 */
package com.lorneto.ride.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsBundleProvider(
    private val fragment: Fragment,
) : () -> Bundle {

    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
