/*
 * Supplies the fragment's arguments Bundle when invoked, and throws IllegalStateException instead
 * of returning null when no arguments were set.
 */
package com.selrizo.lorneto.ui.review.reviewdriver

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) :(()-> Bundle){
    override fun invoke(): Bundle {
        return fragment.arguments
            ?: throw IllegalStateException("Fragment ${fragment.toString()} has null arguments")
    }
}
