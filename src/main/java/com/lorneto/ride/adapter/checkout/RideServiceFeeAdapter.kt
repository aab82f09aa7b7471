/*
 * Shows each fee category of a ride checkout as one RecyclerView row, taken from a list fixed at
 * construction. onCreateViewHolder inflates a row binding, and onBindViewHolder fills its title,
 * an optional note and a formatted amount, with styling chosen by the category's type. Types
 * "promo" and "poin" are shown as deductions in subtitle style and the s_75 color; every other
 * type uses body style, b_100 and the amount as given. applyTextAppearance is the shared helper
 * that sets both text styles across platform versions.
 */
package com.lorneto.ride.adapter.checkout

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.lorneto.core.data.extensions.UIExtensions
import com.selrizo.lorneto.core.data.response.lorneto.KategoriBiaya
import com.selrizo.lorneto.core.utils.Locales
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.lorneto.ride.R
import com.lorneto.ride.databinding.ComponentServiceFeeRideBinding

/**
 * The list is only read here, so item count and positions follow the list passed in.
 */
class RideServiceFeeAdapter(
    val context: Context,
    val data: List<KategoriBiaya>
) : RecyclerView.Adapter<RideServiceFeeAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        viewHolder: ViewHolder,
        position: Int
    ) {
        // RecyclerView passes a position in 0 until data.size, as getItemCount reports;
        // underscores in the category name then become spaces before HTML rendering, so
        // "biaya_layanan" shows as "biaya layanan".
        val selData = data[position]
        // kategori biaya
        viewHolder.binding.tvTitleFee.text = setCustomeTextHTML(
            html = selData.nama_kategori_biaya
                .replace("_", " ")
        )

        // keterangan kategori biaya
        if (selData.keterangan.count() > 0) {
            // Rows are recycled, so the note view is made visible here and hidden in the else
            // branch; setting only one side would let a row keep an earlier row's visibility.
            with(UIExtensions) {
                viewHolder.binding.tvServiceFeeInfo.visible()
            }
            viewHolder.binding.tvServiceFeeInfo.text =
                setCustomeTextHTML(selData.keterangan)
        } else {
            // An empty keterangan hides the view entirely instead of leaving a blank line.
            with(UIExtensions) {
                viewHolder.binding.tvServiceFeeInfo.gone()
            }
        }

        //nominal bisa +atau -
        when (selData.type) {
            "promo" -> {
                // Each branch sets style and color on both views again because a recycled holder
                // keeps whatever the previous row set.
                applyTextAppearance(
                    viewHolder.binding.tvTitleFee,
                    viewHolder.binding.tvFeeService,
                    body = false
                )
                viewHolder.binding.tvTitleFee.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.s_75
                    )
                )
                viewHolder.binding.tvFeeService.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.s_75
                    )
                )

                // The amount is negated before formatting, so a nominal of 5000 is passed as
                // "-5000" and shown as a deduction.
                viewHolder.binding.tvFeeService.text =
                    Locales.moneyNoFraction((selData.nominal_kategori_biaya * -1).toString())
            }

            "poin" -> {
                applyTextAppearance(
                    viewHolder.binding.tvTitleFee,
                    viewHolder.binding.tvFeeService,
                    body = false
                )
                viewHolder.binding.tvTitleFee.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.s_75
                    )
                )
                viewHolder.binding.tvFeeService.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.s_75
                    )
                )

                // Same negation as the promo branch; a poin amount of 2000 becomes "-2000".
                viewHolder.binding.tvFeeService.text =
                    Locales.moneyNoFraction((selData.nominal_kategori_biaya * -1).toString())
            }

            else -> {
                // Any type other than "promo" or "poin", including an empty one, ends up here with
                // body style.
                applyTextAppearance(
                    viewHolder.binding.tvTitleFee,
                    viewHolder.binding.tvFeeService,
                    body = true
                )
                viewHolder.binding.tvTitleFee.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.b_100
                    )
                )
                viewHolder.binding.tvFeeService.setTextColor(
                    ContextCompat.getColorStateList(
                        context,
                        R.color.b_100
                    )
                )

                // The amount is passed unchanged, so whatever sign it carries is kept.
                viewHolder.binding.tvFeeService.text =
                    Locales.moneyNoFraction((selData.nominal_kategori_biaya).toString())
            }
        }
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentServiceFeeRideBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * body true selects body_medium for both views and false selects subtitle_medium, so title and
     * amount always share one style.
     */
    fun applyTextAppearance(titleView: TextView, feeView: TextView, body: Boolean) {
        // From API 23 (M) the style-only overload is used; older versions need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            titleView.setTextAppearance(if (body) R.style.body_medium else R.style.subtitle_medium)
            feeView.setTextAppearance(if (body) R.style.body_medium else R.style.subtitle_medium)
        } else {
            titleView.setTextAppearance(
                context,
                if (body) R.style.body_medium else R.style.subtitle_medium
            )
            feeView.setTextAppearance(
                context,
                if (body) R.style.body_medium else R.style.subtitle_medium
            )
        }
    }

    /**
     * The holder keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    inner class ViewHolder(val binding: ComponentServiceFeeRideBinding) :
        RecyclerView.ViewHolder(binding.getRoot())
}
