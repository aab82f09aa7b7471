// Stand-in for MaterialIntroView-v2, which is not served here: only the members this app calls.
package com.codertainment.materialintro.sequence

import android.app.Activity
import com.codertainment.materialintro.MaterialIntroConfiguration
import com.codertainment.materialintro.view.MaterialIntroView

/** Shows its configured intros one at a time; nextIntros() closes the current one and opens the next. */
class MaterialIntroSequence(private val activity: Activity) {
    private val configs = ArrayList<MaterialIntroConfiguration>()
    private var index = -1
    private var current: MaterialIntroView? = null

    fun addConfig(func: MaterialIntroConfiguration.() -> Unit) {
        configs.add(MaterialIntroConfiguration().apply(func))
    }

    fun start() {
        index = -1
        nextIntros()
    }

    fun nextIntros() {
        current?.dismiss()
        current = null
        index++
        if (index < configs.size) {
            current = MaterialIntroView(activity).also {
                configs[index].applyTo(it)
                it.show(activity)
            }
        }
    }
}
