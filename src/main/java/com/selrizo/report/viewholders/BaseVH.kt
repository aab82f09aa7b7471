/*
 * Base holder for report reason rows, in which each subclass binds one ReasonBase item through
 * onBind.
 */
package com.selrizo.report.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.report.models.ReasonBase

abstract class BaseVH(view1: View) : RecyclerView.ViewHolder(view1) {
    abstract fun onBind(item: ReasonBase)
}
