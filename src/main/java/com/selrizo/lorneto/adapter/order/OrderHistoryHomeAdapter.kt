package com.selrizo.lorneto.adapter.order

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.base.BaseActivity
import com.selrizo.lorneto.core.data.response.lorneto.DataRiwayatPesananItem
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.selrizo.lorneto.databinding.ComponentRestoHistoryHomeBinding
import com.selrizo.lorneto.load

/**
 * Each item is sized to the screen width minus twice paddingBig. The outer edge of the first and
 * last items gets paddingBig, and every other side gets paddingSmaller, which starts at zero.
 */
class OrderHistoryHomeAdapter (
    val context: Context,
    var data : ArrayList<DataRiwayatPesananItem>,
    val callback : Callback
) : RecyclerView.Adapter<OrderHistoryHomeAdapter.ViewHolder>(){

    var paddingSmaller : Float = 0f
    /**
     * getDimension returns pixels as a Float, and each use below truncates it with toInt.
     */
    var paddingBig : Float = context.resources.getDimension(R.dimen._9sdp)
    /**
     * The constructor throws ClassCastException unless context is a BaseActivity. For example, a
     * 1080 px wide screen with paddingBig of 27 px gives items 1080 - 54 = 1026 px wide.
     */
    var widthItem : Int = (context as BaseActivity).resources.displayMetrics.widthPixels - (paddingBig.toInt().times(2))
    /**
     * Get the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The adapter keeps the caller's list reference rather than a copy, and every row is rebound
     * afterwards.
     */
    fun insertData(datas : ArrayList<DataRiwayatPesananItem>){
        data = arrayListOf()
        data = datas
        notifyDataSetChanged()
    }

    /**
     * Called by RecyclerView to display the data at the specified position. This method should
     * update the contents of the [ViewHolder.itemView] to reflect the item at the given
     * position.
     *
     *
     * Note that unlike [android.widget.ListView], RecyclerView will not call this method
     * again if the position of the item changes in the data set unless the item itself is
     * invalidated or the new position cannot be determined. For this reason, you should only
     * use the `position` parameter while acquiring the related data item inside
     * this method and should not keep a copy of it. If you need the position of an item later
     * on (e.g. in a click listener), use [ViewHolder.getAdapterPosition] which will
     * have the updated adapter position.
     *
     * Override [.onBindViewHolder] instead if Adapter can
     * handle efficient partial bind.
     *
     * @param holder The ViewHolder which should be updated to represent the contents of the
     * item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        data[position].let {
            // The params are changed in place. The cast holds because onCreateViewHolder inflates
            // with the RecyclerView as parent.
            val layoutParams: ViewGroup.LayoutParams = holder.itemView.getLayoutParams()
            (layoutParams as RecyclerView.LayoutParams).width = widthItem

            // Every branch sets both margins, so a recycled holder never keeps the margins of its
            // previous position. A single-item list takes the first branch only.
            if (position == 0) {
                layoutParams.leftMargin = paddingBig.toInt()
                layoutParams.rightMargin = paddingSmaller.toInt()
            } else if (position == data.size - 1) {
                layoutParams.rightMargin = paddingBig.toInt()
                layoutParams.leftMargin = paddingSmaller.toInt()
            } else {
                layoutParams.leftMargin = paddingSmaller.toInt()
                layoutParams.rightMargin = paddingSmaller.toInt()
            }

            // The listener is replaced on every bind, so a recycled holder reports the item it
            // currently shows.
            holder.binding.mbOrderAgainOrderHome.setOnSafeClickListener {
                callback.onClickOrderAgain(position, data[position])
            }

            // waktu_order has to match the pattern "yyyy-MM-dd HH:mm:ss" exactly.
            var timeAgo = FormatDateTime.getTimeAgos(
                FormatDateTime.parse(data[position].waktu_order, "yyyy-MM-dd HH:mm:ss")
            )
            holder.binding.ivImageRestoHome.load(context, data[position].image_merchant)
            holder.binding.tvRestoName.text = data[position].nama_merchant
            // The string resource takes two arguments. For example, qty 3 gives "3 Item", followed
            // by the relative time.
            holder.binding.tvRestoMenuTime.text = setCustomeTextHTML(context.resources.getString(R.string.description_notification, "${data[position].qty} Item", timeAgo))
        }
    }

    /**
     * Called when RecyclerView needs a new [ViewHolder] of the given type to represent
     * an item.
     *
     *
     * This new ViewHolder should be constructed with a new View that can represent the items
     * of the given type. You can either create a new View manually or inflate it from an XML
     * layout file.
     *
     *
     * The new ViewHolder will be used to display items of the adapter using
     * [.onBindViewHolder]. Since it will be re-used to display
     * different items in the data set, it is a good idea to cache references to sub views of
     * the View to avoid unnecessary [View.findViewById] calls.
     *
     * @param parent The ViewGroup into which the new View will be added after it is bound to
     * an adapter position.
     * @param viewType The view type of the new View.
     *
     * @return A new ViewHolder that holds a View of the given view type.
     * @see .getItemViewType
     * @see .onBindViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself. Passing the parent
        // still gives it RecyclerView.LayoutParams.
        val binding = ComponentRestoHistoryHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ComponentRestoHistoryHomeBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The receiver gets the position and item that were bound when the button was clicked.
     */
    interface Callback{
        fun onClickOrderAgain(position: Int, entity: DataRiwayatPesananItem)
    }

}
