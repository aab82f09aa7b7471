/*
 * Returns the fragment's arguments bundle on demand, failing with IllegalStateException when none
 * were set.
 */
package com.selrizo.lorneto.ui.voucher

import android.os.Bundle

import androidx.fragment.app.Fragment

private class NavArgsProvider(
    private val fragment: Fragment
) : () -> Bundle {
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
