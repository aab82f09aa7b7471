/*
 * Shows installed share targets in a RecyclerView, one row per ResolveInfo, with each row's label
 * and icon loaded through the given PackageManager. onCreateViewHolder inflates item_chooser, and
 * the holder looks up its image, label and click area once. onBindViewHolder fills those views for
 * each position and wires the click area to mChooserListener. Two kinds of entries are not real
 * apps, so they get fixed text and drawables instead. Taps are dropped while no listener is set.
 */
package com.selrizo.eatline.share.adapters

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.selrizo.eatline.share.R

class ChooserAdapter(
        val context: Context,
        val pm: PackageManager,
        val oriList: ArrayList<ResolveInfo?>
) : RecyclerView.Adapter<ChooserAdapter.ChooserViewHolder>() {

    /**
     * Read when a row is tapped, not when it is bound, so a listener assigned after binding still
     * receives picks.
     */
    var mChooserListener: ChooserListener? = null

    interface ChooserListener {
        /**
         * Gets the bound entry unchanged, so the listener must itself tell the null and copy-link
         * entries apart from real apps.
         */
        fun onChooserPicked(data: ResolveInfo?)
    }

    /**
     * Null entries count too and take up a row each.
     */
    override fun getItemCount(): Int = oriList.size

    override fun onBindViewHolder(holder: ChooserViewHolder, position: Int) {
        val info: ResolveInfo? = oriList[position]
        // A null entry stands for the "more" option, "<copylink>" for the copy-link option
        if(info == null) {
            holder.name.text = "Lainnya"
            holder.avatar.visibility = View.VISIBLE
            holder.avatar.setImageDrawable(context.resources.getDrawable(R.drawable.ic_opt_more))
        } else if(info.resolvePackageName == "<copylink>") {
            holder.name.text = "Salin Link"
            holder.avatar.visibility = View.VISIBLE
            holder.avatar.setImageDrawable(context.resources.getDrawable(R.drawable.ic_opt_copy))
        } else {
            // Label and icon are loaded from the PackageManager on every bind, with no caching.
            holder.name.text = info.loadLabel(pm).toString()
            holder.avatar.visibility = View.VISIBLE
            holder.avatar.setImageDrawable(info.loadIcon(pm))
        }

        // The lambda captures this bind's info, so a recycled holder reports the entry it was last
        // bound to.
        holder.clickable.setOnClickListener { mChooserListener?.onChooserPicked(info) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooserViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_chooser, parent, false)
        return ChooserViewHolder(view)
    }

    class ChooserViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a layout missing any of these ids fail when the holder is created, not
         * later during binding.
         */
        val avatar = view.findViewById<ImageView>(R.id.image_chooser)!!
        val name = view.findViewById<TextView>(R.id.name_chooser)!!
        val clickable = view.findViewById<ConstraintLayout>(R.id.clickable_chooser)!!
    }
}
