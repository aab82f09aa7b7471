/*
 * Lists drivers still waiting for a review. Each row shows the driver's picture and name, the
 * merchant summary, the order date and time, and a horizontal row of emoji ratings. The normal
 * flag picks the layout: even margins with an HTML-parsed name, or a carousel-style layout with
 * wider margins on the outer edges. Choosing a positive emoji rating sends the review through
 * Callback, and the row's emojis reset 300 ms later. Call setIsNormal before addData, because only
 * the rebind that addData triggers applies the flag.
 */
package com.selrizo.lorneto.adapter.review

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selrizo.lorneto.R
import com.selrizo.lorneto.core.data.extensions.isNotNull
import com.selrizo.lorneto.core.data.extensions.logError
import com.selrizo.lorneto.core.data.local.entity.CustomeEmojiRate
import com.selrizo.lorneto.core.data.response.lorneto.DataRemainReviewDriverItem
import com.selrizo.lorneto.core.ui.adapter.ReviewEmojiRateAdapter
import com.selrizo.lorneto.core.ui.setting.MenuConfig
import com.selrizo.lorneto.core.utils.loadPlaceholderError
import com.selrizo.lorneto.core.utils.setCustomeTextHTML
import com.selrizo.lorneto.core.utils.FormatDateTime
import com.selrizo.lorneto.databinding.ComponentRemainingReviewDriverBinding

class ReviewRemainDriverAdapter(
    val context: Activity,
    val callback: Callback
) : RecyclerView.Adapter<ReviewRemainDriverAdapter.ViewHolder>() {
    /**
     * Defaults to false, so rows use the carousel margins until setIsNormal(true) is called.
     */
    private var normal: Boolean = false
    private var data: ArrayList<DataRemainReviewDriverItem> = arrayListOf()

    /**
     * Resource dimensions are in pixels as floats; each is truncated with toInt when used as a
     * margin.
     */
    var paddingSmaller: Float = context.resources.getDimension(R.dimen._6sdp)
    var paddingBig: Float = context.resources.getDimension(R.dimen._8sdp)
    var paddingTopBottom: Float = context.resources.getDimension(R.dimen._2sdp)
    var paddingRightLeft: Float = context.resources.getDimension(R.dimen._8sdp)

    /**
     * This is the adapter that addEmojiRatesByRating fills. It is first set during a bind, so
     * calling addEmojiRatesByRating before any row is bound throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var reviewEmojiRateAdapter: ReviewEmojiRateAdapter

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComponentRemainingReviewDriverBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = data[position]
        if (normal) {
            val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            params.width = RecyclerView.LayoutParams.MATCH_PARENT
            params.setMargins(
                paddingRightLeft.toInt(), paddingTopBottom.toInt(),
                paddingRightLeft.toInt(), paddingTopBottom.toInt()
            )
            viewHolder.binding.tvHeadTitle.text = setCustomeTextHTML(item.nama_driver)
        } else {
            val params = viewHolder.itemView.layoutParams as RecyclerView.LayoutParams
            params.height = RecyclerView.LayoutParams.WRAP_CONTENT
            params.width = RecyclerView.LayoutParams.MATCH_PARENT

            // Position 0 is checked first, so a single-item list gets the first-item margins. With
            // 3 items, position 0 gets big left and small right margins, position 2 gets small
            // left and big right, and position 1 gets small margins on both sides.
            when (position) {
                0 -> {
                    params.leftMargin = paddingBig.toInt()
                    params.rightMargin = paddingSmaller.toInt()
                }
                data.size - 1 -> {
                    params.rightMargin = paddingBig.toInt()
                    params.leftMargin = paddingSmaller.toInt()
                } else -> {
                    params.leftMargin = paddingSmaller.toInt()
                    params.rightMargin = paddingSmaller.toInt()
                }
            }

            viewHolder.binding.tvHeadTitle.text = item.nama_driver
        }

        val loadImg = viewHolder.binding.ivOnreview
        loadImg.loadPlaceholderError(
            R.drawable.ic_user_placeholder,
            item.image_profil_driver,
            true
        )
        var summaryMenu = ""
        // Joins the merchant names with ", " and leaves no separator after the last one. For
        // example ["A", "B", "C"] gives "A, B, C", a single name stays as it is, and an empty list
        // gives "".
        item.summary_merchant.forEachIndexed { _, menu ->
            var m = menu
            if (item.summary_merchant.size > 1) {
                if (item.summary_merchant[item.summary_merchant.lastIndex] != m) {
                    m = "$m, "
                }

                summaryMenu += m
            } else {
                summaryMenu = m
            }
        }
        viewHolder.binding.tvMenuOnreview.isSelected = true
        viewHolder.binding.tvMenuOnreview.text = summaryMenu
        // The same order timestamp is parsed twice, once for the day and month and once for the
        // time.
        val orderDate =
            FormatDateTime.parse(item.waktu_order, "yyyy-MM-dd HH:mm:ss", "dd MMM")
        val orderTime =
            FormatDateTime.parse(item.waktu_order, "yyyy-MM-dd HH:mm:ss", "HH.mm")
        val dateTime = "$orderDate, $orderTime"
        viewHolder.binding.tvTimeOnreview.text = dateTime

        viewHolder.binding.rvEmojiRate.layoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The field is reassigned on every bind, so addEmojiRatesByRating acts on the adapter
        // created by the most recent bind; a tap points it back at the tapped row's adapter.
        lateinit var rowEmojiAdapter: ReviewEmojiRateAdapter
        // rowEmojiAdapter is lateinit so the click callback can refer to the very adapter it is
        // passed to.
        rowEmojiAdapter = ReviewEmojiRateAdapter(context, 1, object : ReviewEmojiRateAdapter.Callback {
            override fun onClickEmojiRate(pos: Int, star: CustomeEmojiRate) {
                logError(this, "RATING ${star.idStar} -- ${star.name}")
                setRowEmojiRates(rowEmojiAdapter, star.idStar)
                // A positive rating sends the review and resets later; zero or less resets the row
                // at once.
                if (star.idStar > 0F) {
                    callback.onClickSendReview(pos, star.idStar, item)
                    // Reset the emoji row shortly after the review was sent
                    Handler(Looper.getMainLooper()).postDelayed({
                        setRowEmojiRates(rowEmojiAdapter, 0F)
                    }, 300)
                } else {
                    setRowEmojiRates(rowEmojiAdapter, 0F)
                }
            }
        })
        reviewEmojiRateAdapter = rowEmojiAdapter
        // Rating 0 falls to the else branch, so each row starts with listEmojiRate0.
        addEmojiRatesByRating(0F)
        viewHolder.binding.rvEmojiRate.adapter = reviewEmojiRateAdapter
    }

    override fun getItemCount(): Int = data.size

    /**
     * Points the shared field at the given row adapter first, so addEmojiRatesByRating fills that
     * row instead of the one bound last.
     */
    private fun setRowEmojiRates(rowAdapter: ReviewEmojiRateAdapter, rating: Float) {
        reviewEmojiRateAdapter = rowAdapter
        addEmojiRatesByRating(rating)
    }


    /**
     * The list replaces the adapter's rows (home asks for one, the full list for up to 50).
     */
    fun addData(list: ArrayList<DataRemainReviewDriverItem>) {
        if (data.isNotNull()) {
            data.clear()
        }

        data.addAll(list)

        // Every row is rebound, which also reapplies the margins for the current normal flag.
        notifyDataSetChanged()
    }

    fun addEmojiRatesByRating(rating: Float) {
        // The Float is compared for exact equality. Any value other than 1 to 5, such as 0 or 2.5,
        // shows listEmojiRate0.
        when(rating) {
            1F -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate1)
            }
            2F -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate2)
            }
            3F -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate3)
            }
            4F -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate4)
            }
            5F -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate5)
            }
            else -> {
                reviewEmojiRateAdapter.addData(MenuConfig.listEmojiRate0)
            }
        }
    }

    /**
     * pos must be within 0 until the list size, or ArrayList.removeAt throws.
     */
    fun removeData(pos: Int) {
        data.removeAt(pos)
        notifyItemRemoved(pos)
        // The following rows are rebound so their positions and edge margins are recomputed; for
        // example, the new last row gets the big right margin.
        notifyItemRangeChanged(pos, data.size)
    }

    /**
     * This does not notify the adapter, so the change only shows on the next bind.
     */
    fun setIsNormal(normal: Boolean) {
        this.normal = normal
    }

    inner class ViewHolder(val binding: ComponentRemainingReviewDriverBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Receives the emoji position from the tapped rating row, the chosen rating and the driver
     * entry being reviewed.
     */
    interface Callback {
        fun onClickSendReview(pos: Int, rate: Float, entity: DataRemainReviewDriverItem)
    }
}
