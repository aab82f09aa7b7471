/*
 * Returns the fragment's arguments bundle and throws IllegalStateException when none were set.
 */
package com.selrizo.lorneto.ui.orderdetail

import android.os.Bundle
import androidx.fragment.app.Fragment

fun Fragment.fragmentArguments(): Bundle =
    arguments ?: throw IllegalStateException("Fragment $this has null arguments")
