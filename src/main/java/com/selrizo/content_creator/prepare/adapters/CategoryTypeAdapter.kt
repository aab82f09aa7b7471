/*
 * Shows a list of CategoryType rows, each with an optional icon, its name and a radio button.
 * Picking a row sets isChecked on that item and clears it on every other item. Both the radio and
 * a tap on the row write the choice into the shared oriList and redraw every row, but only the
 * radio's change listener reports to the callback. Listeners are attached on each bind, and the
 * radio's listener is detached in onViewRecycled.
 */
package com.selrizo.content_creator.prepare.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.content_creator.R
import com.selrizo.content_creator.databinding.ItemCategoryTypeBinding
import com.selrizo.content_creator.models.CategoryType

class CategoryTypeAdapter(
    val context: Context,
    val oriList: ArrayList<CategoryType>,
    private val callbacks: callback
): RecyclerView.Adapter<CategoryTypeAdapter.CategoryTypeVH>() {

    /**
     * Replaces the contents of oriList in place, so the adapter keeps using the same list instance
     * it was built with, then redraws every row.
     */
    fun insertData(list: ArrayList<CategoryType>){
        oriList.clear()
        oriList.addAll(list)
        notifyDataSetChanged()

    }

    /**
     * Clears isChecked on every item and redraws all rows, so no radio shows as checked.
     */
    fun unselected(){
        oriList.map {
            it.isChecked = false
        }

        this.notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
       return oriList.size
    }

    override fun onBindViewHolder(holder: CategoryTypeVH, position: Int) {
        holder.bind(oriList[position], callbacks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryTypeVH {
        val binding = ItemCategoryTypeBinding.inflate(LayoutInflater.from(context),parent, false)
        return CategoryTypeVH(binding)
    }

    /**
     * Detaching the radio listener here keeps a reused holder from reporting changes for the item
     * it was bound to before.
     */
    override fun onViewRecycled(holder: CategoryTypeVH) {
        holder.removeRadioListener()
    }

    inner class CategoryTypeVH(private val binding: ItemCategoryTypeBinding): RecyclerView.ViewHolder(binding.root){

        fun bind(datas: CategoryType, callback: callback) {
            if (datas.image.isNotEmpty()){
                binding.image.visibility = View.VISIBLE
                // The image string is matched case-insensitively against five keys; any other
                // non-empty value leaves the view visible without setting a new drawable.
                when(datas.image.lowercase()){
                    "all"->{
                        binding.image.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_type_all_service))
                    }

                    "courier"->{
                        binding.image.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_type_courier))
                    }

                    "nearby"->{
                        binding.image.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_type_nearby))
                    }

                    "ride"->{
                        binding.image.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_type_ride))
                    }

                    "food"->{
                        binding.image.setImageDrawable(ContextCompat
                            .getDrawable(context, R.drawable.ic_type_food))
                    }
                }
            }else{
                binding.image.visibility = View.GONE
            }

            binding.name.text = datas.name
            // The checked state is set before the new listener is attached, so this assignment
            // does not trigger the listener created below.
            binding.radio.isChecked = datas.isChecked
            // Example: with items A, B and C, turning on B's radio checks B, clears A and C,
            // redraws every row and passes B to the callback.
            binding.radio.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked){
                    datas.isChecked = isChecked
                    oriList.map {
                        if (it != datas){
                            it.isChecked = !isChecked
                        }
                    }

                    this@CategoryTypeAdapter.notifyDataSetChanged()
                }

                // Runs on every change of this radio, including when it is turned off, and passes
                // the item bound to this row.
                callback.onItemClick(datas)
            }

            // A row tap only selects an unchecked item and never calls the callback; tapping the
            // row that is already checked does nothing.
            itemView.setOnClickListener {
                if (!datas.isChecked){
                    datas.isChecked = !datas.isChecked
                    oriList.map {
                        if (it != datas){
                            it.isChecked = false
                        }
                    }

                    this@CategoryTypeAdapter.notifyDataSetChanged()

                }
            }
        }

        fun removeRadioListener(){
            binding.radio.setOnCheckedChangeListener(null)
        }

    }


    /**
     * Receives the item whose radio changed state.
     */
    interface callback{
        fun onItemClick(data: CategoryType)
    }
}
