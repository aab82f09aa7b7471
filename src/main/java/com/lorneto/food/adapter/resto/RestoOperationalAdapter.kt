/*
 * Renders a restaurant's operating hours as one row per day. insertData replaces the whole list in
 * place and stores a closed flag. Each bind compares the row's day name with today's weekday name
 * in the Indonesian locale, which picks the highlight colors and the icon set. The icon within
 * each set is chosen by the first letter of the day name. Today's row is forced to show "TUTUP"
 * when that flag is 0, and rows refresh only through notifyDataSetChanged.
 */
package com.lorneto.food.adapter.resto

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.core.data.response.lorneto.DataOperasional
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentOperationalRestoBinding
import java.util.Calendar
import java.util.Locale

class RestoOperationalAdapter(private val operationalItems: MutableList<DataOperasional>) :
    RecyclerView.Adapter<RestoOperationalAdapter.RestoMenuViewHolder>() {

    /**
     * Read by every bind but used only for today's row, where 0 means closed. It starts at 0, so
     * if the constructor list is shown before any insertData call, today's row reads "TUTUP".
     */
    private var closedStatus = 0

    override fun getItemCount(): Int {
        return operationalItems.size
    }

    /**
     * Mutates the constructor list itself, so a caller holding that list sees the new contents.
     * closedStatus is set before notifyDataSetChanged so that the rebinds it triggers already use
     * the new flag.
     */
    fun insertData(data: List<DataOperasional>, closed: Int) {
        operationalItems.apply {
            clear()
            addAll(data)

            closedStatus = closed

            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: RestoMenuViewHolder, position: Int) {
        val data = operationalItems[position]
        holder.bindView(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RestoMenuViewHolder {
        val itemBinding = ComponentOperationalRestoBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RestoMenuViewHolder(itemBinding)
    }

    inner class RestoMenuViewHolder(private val binding: ComponentOperationalRestoBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindView(data: DataOperasional) {
            binding.apply {
                date.text = data.hari

                // is_active is matched case-insensitively. Any value other than "aktif" shows
                // "TUTUP", and for active days is_full_time takes precedence over jam_operasional.
                when (data.is_active.lowercase()) {
                    "aktif" -> {
                        if (data.is_full_time) time.text =
                            "Buka 24 Jam" else time.text = data.jam_operasional
                    }
                    else -> time.text = "TUTUP"
                }

                var drawable = 0
                // Gives a day name from the device clock such as "Senin". It must equal data.hari
                // exactly, case included, or no row is highlighted.
                val today = Calendar.getInstance().getDisplayName(
                    Calendar.DAY_OF_WEEK, Calendar.LONG, Locale("in")
                )

                // Both branches set the colors and the icon because holders are recycled, and a
                // row bound as today would otherwise keep its highlight.
                if (data.hari == today) {
                    date.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_100))
                    time.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_100))

                    // Today's row is shown as closed when the resto is closed
                    if (closedStatus == 0) time.text = "TUTUP"

                    // Several day names share a first letter and therefore an icon. A name
                    // starting with any other letter yields 0.
                    drawable = when {
                        data.hari.startsWith("S") -> R.drawable.ic_color_date_s
                        data.hari.startsWith("R") -> R.drawable.ic_color_date_r
                        data.hari.startsWith("K") -> R.drawable.ic_color_date_k
                        data.hari.startsWith("J") -> R.drawable.ic_color_date_j
                        data.hari.startsWith("M") -> R.drawable.ic_color_date_m
                        else -> 0
                    }

                } else {
                    date.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))
                    time.setTextColor(ContextCompat.getColor(itemView.context, R.color.b_50))

                    drawable = when {
                        data.hari.startsWith("S") -> R.drawable.ic_gray_date_s
                        data.hari.startsWith("R") -> R.drawable.ic_gray_date_r
                        data.hari.startsWith("K") -> R.drawable.ic_gray_date_k
                        data.hari.startsWith("J") -> R.drawable.ic_gray_date_j
                        data.hari.startsWith("M") -> R.drawable.ic_gray_date_m
                        else -> 0
                    }

                }

                // A resource id of 0 leaves the icon with no image.
                icon.setImageResource(drawable)



            }
        }
    }
}
