/*
 * Shows report notifications in a RecyclerView, each row with a topic, a description, a formatted
 * time and a fixed flag icon, and sends row taps back to the host through Callback. The adapter
 * keeps the same MutableList object the caller passed in. insertData replaces that list's
 * contents, so the caller's list changes too. onBindViewHolder then hands each item and its
 * position to the holder's bindView.
 */
package com.selrizo.lorneto.adapter.notifchat

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.content.privacy.ListReportNotification
import com.selrizo.lorneto.databinding.ComponentNotificationUmumBinding
import com.selrizo.lorneto.loadCircleDrawable

class ReportNotificationAdapter(
    private val context: Context,
    private val list: MutableList<ListReportNotification>,
    private val callback: Callback
) : RecyclerView.Adapter<ReportNotificationAdapter.NotificationViewHolder>() {

    interface Callback {
        fun onNotifClick(
            data: ListReportNotification,
            position: Int, view: View
        )
    }

    override fun getItemCount() = list.size

    /**
     * Clears and refills the shared list, then calls notifyDataSetChanged, which rebinds every
     * visible row rather than animating individual changes.
     */
    fun insertData(data: List<ListReportNotification>) {
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }

    inner class NotificationViewHolder(private val binding: ComponentNotificationUmumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(
            context: Context,
            data: ListReportNotification,
            callback: Callback,
            position: Int
        ) {
            binding.title.text = data.topic
            binding.subtitle.text = data.description
            // data.date is read with this pattern, which expects milliseconds and a literal
            // trailing Z.
            binding.time.text = UIExtensions.getInfoTime(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                data.date
            )

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_flag_report)
            // getDrawable can return null, and then the image view is left with whatever it last
            // showed, which may be a recycled row's image.
            drawable?.let {
                binding.image.loadCircleDrawable(drawable)
            }
            binding.lytMain.setOnClickListener {
                // The position is the one captured at bind time, and the view passed is the whole
                // itemView even though the listener sits on lytMain.
                callback.onNotifClick(data, position, itemView)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        return NotificationViewHolder(
            ComponentNotificationUmumBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        holder.bindView(context, list[position], callback, position)
    }
}
