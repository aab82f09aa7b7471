// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.utils

import androidx.fragment.app.Fragment
import com.codertainment.materialintro.sequence.MaterialIntroSequence
import com.codertainment.materialintro.view.MaterialIntroView

fun Fragment.materialIntro(show: Boolean = false, func: MaterialIntroView.() -> Unit): MaterialIntroView =
    MaterialIntroView(requireActivity()).apply {
        func()
        if (show) this.show(requireActivity())
    }

fun Fragment.materialIntroSequence(func: MaterialIntroSequence.() -> Unit): MaterialIntroSequence =
    MaterialIntroSequence(requireActivity()).apply {
        func()
        start()
    }
