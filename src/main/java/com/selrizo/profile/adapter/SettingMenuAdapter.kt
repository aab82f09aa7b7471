/*
 * Shows setting entries in a RecyclerView, where an entry with children can expand to show a
 * nested list driven by SettingChildMenuAdapter. The adapter keeps its own copy of the entries.
 * addList replaces that copy and setExpanded flips one entry's stored flag, and each then rebinds
 * the whole list. Taps go back to the host through Callback: a row with children reports an expand
 * request with its current flag, while a row without children, or any child row, reports a plain
 * click.
 */
package com.selrizo.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.visible
import com.selrizo.profile.databinding.ItemSettingBinding
import com.selrizo.profile.domain.entity.SettingEntity
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.utils.setOnSafeClickListener

class SettingMenuAdapter(
    val context: Context,
    val line : Boolean,
    val callback: Callback
) : RecyclerView.Adapter<SettingMenuAdapter.ViewHolder>() {

    /**
     * Filled only by addList and changed in place by setExpanded, so the host's list is never
     * touched after it is copied.
     */
    private val items = mutableListOf<SettingEntity>()
    interface Callback {
        fun onSetExpandedListener(view: View, menu: SettingEntity, isExpanded: Boolean)
        fun onClickListener(view: View, menu: SettingEntity)
    }
    /**
     * Reassigned on every bind, so this holds only the child adapter of the most recently bound
     * row.
     */
    lateinit var adapter: SettingChildMenuAdapter

    fun addList(list: MutableList<SettingEntity>) {
        // Clearing before addAll makes each call a full replacement rather than an append.
        if (items.isNotNull()) items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * The stored flag becomes the opposite of the value passed in, so the host is expected to pass
     * the state it received from onSetExpandedListener. For example, passing false sets the flag
     * to true and opens the row. Only the first entry with a matching id is changed; if none
     * matches, nothing changes but the list still rebinds.
     */
    fun setExpanded(setting: SettingEntity, isExpanded: Boolean) {
        items.find { it.id == setting.id }?.apply {
            isExtended = !isExpanded
        }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bindItem(data = items[position], callback)
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSettingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemSettingBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindItem(data: SettingEntity, callback: Callback) {
            with(binding){

                tvTitleSetting.setText(data.title)


                // The same divider setting applies to every row, taken from the constructor flag.
                if (line) view1.visible() else view1.gone()

                adapter = SettingChildMenuAdapter(
                    context,
                    data.child,
                    object : SettingChildMenuAdapter.Callback {
                        override fun onClickListener(view: View, menu: SettingEntity) {
                            // Child taps report the parent row's itemView together with the child
                            // entry, not the child's own view.
                            callback.onClickListener(itemView, menu)
                        }
                    }
                )
                rvChild.adapter = adapter
                // The listener is reassigned on both branches because rows are recycled and would
                // otherwise keep the previous entry's behaviour.
                if(data.child.isNotEmpty()){
                    icon.visible()

                    itemView.setOnSafeClickListener {
                        callback.onSetExpandedListener(itemView, data, data.isExtended)
                    }
                }else{
                    icon.gone()

                    itemView.setOnSafeClickListener {
                        callback.onClickListener(itemView, data)
                    }
                }

                // The child list is shown only when the stored flag is set, and the icon is turned
                // to 270 degrees when open and 90 when closed.
                if (data.isExtended) {
                    rvChild.visible()
                    icon.rotation = 270f
                } else {
                    rvChild.gone()
                    icon.rotation = 90f
                }
            }
        }
    }
}
