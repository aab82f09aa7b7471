/*
 * Drives one shared, non-cancelable progress dialog with a percentage bar, and keeps all its state
 * in the companion object so any caller can update it. show dismisses any earlier dialog, then
 * inflates the layout and keeps weak references to the activity and the content view, so this
 * state does not keep them alive. updateProgress sets a computed percentage. updateProgressSlow
 * restarts a timer that creeps the bar toward 90. finishingProgress stops the timer and shows 100.
 * hide cancels the timer and dismisses the dialog. content is lateinit, so updateProgress or
 * finishingProgress throws if it runs before the first show.
 */
package com.selrizo.eatline_core.widgets

import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.selrizo.eatline_core.R
import java.lang.ref.WeakReference
import java.util.Random
import timber.log.Timber

class LoadingProgressPercent {
    companion object {
        lateinit var weakActivity : WeakReference<Activity>
        var dialog: AlertDialog? = null
        lateinit var content : WeakReference<View>

        // slowly advances the progress up to 90% while the real progress is unknown
        val timer by lazy {
            // The timer runs for 100000 ms and ticks every 700 ms. Each tick adds 0 to 2 to the
            // bar's current value and caps it at 90, so starting from 0 the bar needs at least 45
            // ticks, about 31.5 s, to reach the cap.
            object : CountDownTimer(100000, 700) {
                override fun onTick(millisUntilFinished: Long) {
                    content.get()?.let { view ->
                        try {
                            val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar_ui_percentage)!!
                            val labelPercentage = view.findViewById<TextView>(R.id.label_progress_percentage)!!

                            progressBar.max = 100
                            labelPercentage.visibility = View.VISIBLE
                            progressBar.isIndeterminate = false

                            // The tick adds to whatever progress is already on the bar, so it
                            // carries on from the last value set by updateProgress.
                            var current = progressBar.progress + random.nextInt(3)
                            if (current > 90) current = 90
                            progressBar.progress = current
                            view.findViewById<TextView>(R.id.label_progress)!!.text = if (current < 90) "Memproses..." else "Sedikit lagi. Menyelesaikan..."
                            labelPercentage.text = "$current%"
                        } catch (e: Exception){
                            Timber.e(e.toString())
                        }
                    }
                }

                override fun onFinish() {
                }

            }
        }
        /**
         * Seeded with the current time and created only on first use.
         */
        val random by lazy { Random(System.currentTimeMillis()) }
        fun with(activity: Activity) : Companion {
            weakActivity = WeakReference(activity)
            return this
        }

        fun show(activity : Activity){
            // Closing an earlier dialog through hide also cancels the timer.
            dialog?.let { hide() }
            with(activity)
            weakActivity.get()?.let {
                val builder = AlertDialog.Builder(it)
                    .setCancelable(false)

                val view = it.layoutInflater.inflate(R.layout.dialog_loading_progress_determinate, null, false)
                builder.setView(view)

                content = WeakReference(view)

                val showingDialog = builder.create()
                showingDialog.show()
                dialog = showingDialog
                // Window attributes exist only after show(), so the width is applied here. If
                // resources is null, the width falls back to 600 px.
                val layoutParams = WindowManager.LayoutParams()
                layoutParams.copyFrom(dialog?.window?.attributes)
                val pxWidth = activity.resources?.getDimension(R.dimen._250sdp)?.toInt() ?: 600
                layoutParams.width = pxWidth
                dialog?.window?.attributes = layoutParams
            }
        }

        fun hide(){
            try {
                timer.cancel()
            } catch (ignored : Exception){ }
            try {
                dialog?.dismiss()
            } catch (ignored : Exception){ }
            dialog = null
        }

        /**
         * Example: value 30 and maxValue 120 give 25%, and with maxProgressLimit 80 that is scaled
         * to 20, which appears on both the bar and the label. When maxValue is 0 or less, the
         * percentage is 0 and the bar's mode is left unchanged.
         */
        fun updateProgress(value : Long, maxValue : Long, maxProgressLimit : Long = 100) : Companion {
            content.get()?.let { view ->
                try {
                    val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar_ui_percentage)!!
                    val labelPercentage = view.findViewById<TextView>(R.id.label_progress_percentage)!!
                    val currentPercentage = if (maxValue.toInt() > 0){
                        progressBar.max = 100
                        labelPercentage.visibility = View.VISIBLE
                        progressBar.isIndeterminate = false
                        (value * 100) / maxValue
                    } else 0L

                    // The check uses the unscaled percentage against the bar's scaled progress, so
                    // with a limit below 100 the bar can be rewritten even when the value has not
                    // changed.
                    if (currentPercentage.toInt() != progressBar.progress){
                        val progressLimited = (currentPercentage * maxProgressLimit) / 100
                        progressBar.progress = progressLimited.toInt()
                        view.findViewById<TextView>(R.id.label_progress)!!.text = "Memproses..."
                        labelPercentage.text = "${((progressLimited * 100) / 100).toInt()}%"
                    }
                } catch (e: Exception){
                    Timber.e(e.toString())
                }
            }
            return this
        }

        fun finishingProgress(): Companion {
            timer.cancel()
            content.get()?.let { view ->
                val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar_ui_percentage)!!
                val labelPercentage = view.findViewById<TextView>(R.id.label_progress_percentage)!!

                progressBar.max = 100
                labelPercentage.visibility = View.VISIBLE
                progressBar.isIndeterminate = false

                progressBar.progress = 100
                view.findViewById<TextView>(R.id.label_progress)!!.text = "Selesai"
                labelPercentage.text = "100%"
            }
            return this
        }

        /**
         * Cancelling before start restarts the full countdown. It does not reset the progress
         * already on the bar.
         */
        fun updateProgressSlow(): Companion {
            timer.cancel()
            timer.start()
            return this
        }
    }
}
