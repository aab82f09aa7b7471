/*
 * Supplies a fragment's arguments Bundle on demand, throwing IllegalStateException when the
 * fragment has none.
 */
package com.lorneto.shop.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

class FragmentArgsProvider(val fragment: Fragment) : Function0<Bundle> {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments

        return bundle
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
