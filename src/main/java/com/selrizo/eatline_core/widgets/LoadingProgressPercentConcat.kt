/*
 * Shows one non-cancelable progress dialog kept in companion-object state and moves it forward
 * through a fixed number of stages. show dismisses any earlier dialog, inflates the determinate
 * layout, keeps weak references to the activity and the inflated view, records the stage count and
 * sets the window width. updateProgress turns a stage index plus a value within that stage into an
 * overall percentage, and finishingProgress sets the bar to 100. updateProgress and
 * finishingProgress return Companion so calls can be chained, and they need show to have run
 * first.
 */
package com.selrizo.eatline_core.widgets

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selrizo.eatline_core.R
import java.lang.ref.WeakReference
import timber.log.Timber

class LoadingProgressPercentConcat {

    companion object {
        /**
         * Only one dialog is tracked at a time because it lives in the companion, and show
         * dismisses the current one before it makes another.
         */
        private var dialog: AlertDialog? = null
        /**
         * This is lateinit, so calling updateProgress or finishingProgress before show has
         * assigned it throws instead of doing nothing.
         */
        private lateinit var content: WeakReference<View>
        private lateinit var weakActivity: WeakReference<Activity>

        /**
         * This is the number of stages the bar is split into. Each stage gets 100 / maxCount
         * points with integer division, so 3 stages get 33 points each.
         */
        private var maxCount = 1

        private fun setWeakActivity(it: Activity): Companion {
            weakActivity = WeakReference(it)
            return Companion
        }

        /**
         * Switches the bar to determinate mode and sets it to 100 whatever the stage math gave,
         * which covers the points lost to integer division (3 stages reach only 99).
         */
        fun finishingProgress(): Companion {
            val c = content.get()
            c?.let {
                val progressBar = it.findViewById<ProgressBar>(R.id.progress_bar_ui_percentage)!!
                val progressLabel = it.findViewById<TextView>(R.id.label_progress_percentage)!!
                progressBar.max = 100
                progressLabel.visibility = View.VISIBLE
                progressBar.isIndeterminate = false
                progressBar.progress = 100
                it.findViewById<TextView>(R.id.label_progress)!!.text = "Selesai"
                progressLabel.text = "100%"
            }
            return Companion
        }

        fun hide() {
            try {
                // Any exception thrown by dismiss is swallowed, so hide never fails for the
                // caller.
                dialog?.dismiss()
            } catch (e: Exception) {
            }
        }

        fun show(activity: Activity, maxCount: Int) {
            if (dialog != null) {
                hide()
            }
            setWeakActivity(activity)

            val currentActivity = weakActivity.get()
            currentActivity?.let { act ->
                val builder = AlertDialog.Builder(act).setCancelable(false)
                val view = act.layoutInflater
                    .inflate(R.layout.dialog_loading_progress_determinate, null, false)
                builder.setView(view)

                content = WeakReference(view)

                this.maxCount = maxCount

                dialog = builder.create()
                dialog!!.show()
                val win = WindowManager.LayoutParams()
                win.copyFrom(dialog?.window?.attributes)
                // The attributes are copied, only the width is changed and then they are written
                // back, so the other window settings stay as they were. The width falls back to
                // 600 px when resources is null.
                win.width = activity.resources?.getDimension(R.dimen._250sdp)?.toInt() ?: 600
                dialog?.window?.attributes = win
            }
        }

        fun updateProgress(
            value: Long,
            maxValue: Long,
            index: Int,
            stateText: String = "Memproses..."
        ): Companion {
            val c = content.get()
            c?.let {
                try {
                    val progressBar = it.findViewById<ProgressBar>(R.id.progress_bar_ui_percentage)!!
                    val progressLabel = it.findViewById<TextView>(R.id.label_progress_percentage)!!

                    // Example: with maxCount 4, total is 25. Value 30 of maxValue 60 gives an
                    // increment of 25 * 30 / 60 = 12, and index 2 makes current 50 + 12 = 62%.
                    var total = 100 / maxCount.toLong()
                    val increment =
                        if (maxValue.toInt() > 0) {
                            progressBar.max = 100
                            progressLabel.visibility = View.VISIBLE
                            progressBar.isIndeterminate = false

                            total * value / maxValue
                        } else {
                            0L
                        }

                    if (increment.toInt() != progressBar.progress) {
                        total = index * total
                        val current = total + increment
                        // If the result falls outside 0..100, the bar and both labels stay
                        // unchanged.
                        if (current in 0..100) {
                            progressBar.progress = current.toInt()
                            it.findViewById<TextView>(R.id.label_progress)!!.text = stateText
                            progressLabel.text = "${current}%"
                        }
                    }
                } catch (e: Exception) {
                    // If a view lookup fails, for example because a !! meets a missing id, the
                    // error is logged and that update is dropped.
                    Timber.e(e.toString())
                }
            }
            return Companion
        }
    }
}
