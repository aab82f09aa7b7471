/*
 * Base RecyclerView view holder; each subclass must implement bind to show a BaseModel item.
 */
package com.selrizo.eatline_core.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.models.BaseModel

abstract class BaseVH(final_view: View) : RecyclerView.ViewHolder(final_view) {

    abstract fun bind(item: BaseModel)

}
