/*
 * A click listener that dismisses the given intro overlay and ignores the clicked view.
 */
package com.selrizo.lorneto.ui.saldo

import android.view.View
import com.codertainment.materialintro.view.MaterialIntroView

class DismissIntroListener(
    private val intro: MaterialIntroView,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        intro.dismiss()
    }
}
