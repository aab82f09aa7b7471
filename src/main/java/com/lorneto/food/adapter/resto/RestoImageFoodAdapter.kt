/*
 * A RecyclerView adapter for a restaurant header carousel. Position 0 always shows the restaurant
 * image from urlImage. Banner items from the list follow it, unless jastip mode is 1 or the list
 * is empty. getItemViewType picks the row kind from the position, and onBindViewHolder takes
 * banner index position − 1. Taps and swipe buttons go to the CallbackBanner, and setImage or
 * insertData rebinds everything.
 */
package com.lorneto.food.adapter.resto

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.selrizo.lorneto.core.data.extensions.UIExtensions.gone
import com.selrizo.lorneto.core.data.extensions.UIExtensions.load
import com.selrizo.lorneto.core.data.response.content.ListBannerResto
import com.selrizo.lorneto.core.utils.Device
import com.lorneto.food.R
import com.lorneto.food.databinding.ComponentRestoBannerBinding

class RestoImageFoodAdapter(
  val context: Context,
  private var list: List<ListBannerResto>,
  private var urlImage: String,
  private val callback: CallbackBanner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type for banner rows. Every other row uses defaultViewType, 0, for the restaurant image.
   */
  private val bannerViewType = 1
  private var defaultViewType = 0
  /**
   * A value of 1 hides all banners and leaves only the image row. It is set by insertData.
   */
  private var jastipMode = 0
  private var scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP

  /**
   * Example: 3 banners with jastipMode 0 gives 4 items. With jastipMode 1, or with no banners,
   * there is 1 item.
   */
  override fun getItemCount(): Int {
    var size = 1
    if (jastipMode != 1 && list.size > 0) {
      size += list.size
    }
    return size
  }

  override fun getItemViewType(position: Int): Int {
    var viewType = defaultViewType
    /*
     * 1. banners size more than 0
     * 2. position more than 0 because position 0 show image resto
     * */
    if (jastipMode != 1) {
      // This matches getItemCount: banner rows exist only when the list is not empty and the
      // position is past the image slot.
      if (list.size > 0 && position > 0) {
        viewType = bannerViewType
      }
    }
    return viewType
  }

  /**
   * Both view types inflate the same banner layout. The holders differ only in how they bind it.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val holder: ViewHolder
    if (viewType == bannerViewType) {
      val builder = ComponentRestoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = RestoBannerViewHolder(builder)
    } else {
      val builder = ComponentRestoBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
      holder = RestoImageViewHolder(builder)
    }
    return holder
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    if (holder is RestoBannerViewHolder) {
      // The offset of one skips the image row, so position 1 shows list[0].
      holder.bindView(list[position - 1], callback, position)
    } else if (holder is RestoImageViewHolder) {
      holder.bindView(callback)
    }
  }

  /**
   * Binds one banner on the b_100 background. The app's placeholder images are used only when
   * Device.isLorneto() is true.
   */
  inner class RestoBannerViewHolder(val binding: ComponentRestoBannerBinding) : ViewHolder(binding.root) {
    fun bindView(data: ListBannerResto, callback: CallbackBanner, position: Int) {
      binding.apply {
        lytMain.setBackgroundColor(ContextCompat.getColor(context, R.color.b_100))
        if (Device.isLorneto()) {
          image.load(context, data.content.meta_image, R.drawable.ic_food_placeholder_long, R.drawable.ic_food_placeholder_long)
        } else {
          image.load(context, data.content.meta_image)
        }
        icPlay.setOnClickListener {
          // Passes the adapter position, not the list index, so it is one higher than the banner's
          // index.
          callback.onClickBannerResto(position)
        }
        swipeLeft.setOnClickListener {
          callback.onSwipeLeft()
        }
        swipeRight.setOnClickListener {
          callback.onSwipeRight()
        }
      }
    }
  }

  /**
   * Binds the restaurant image on the b_0 background. It hides the play icon and applies the scale
   * type from setScaleType.
   */
  inner class RestoImageViewHolder(val binding: ComponentRestoBannerBinding) : ViewHolder(binding.root) {
    fun bindView(callback: CallbackBanner) {
      binding.apply {
        lytMain.setBackgroundColor(ContextCompat.getColor(context, R.color.b_0))

        if (Device.isLorneto()) {
          image.load(context, urlImage, R.drawable.ic_food_placeholder_long, R.drawable.ic_food_placeholder_long, false)
        } else {
          image.load(context, urlImage, R.drawable.ic_phd_image_resto_resize, R.drawable.ic_phd_image_resto_resize, false)
        }
        image.scaleType = scaleType
        icPlay.gone()
        image.setOnClickListener {
          // Reports the current urlImage, which setImage may have changed.
          callback.onClickImage(urlImage)
        }
        swipeLeft.setOnClickListener {
          callback.onSwipeLeft()
        }
        swipeRight.setOnClickListener {
          callback.onSwipeRight()
        }
      }
    }
  }

  interface CallbackBanner {
    fun onClickBannerResto(position: Int)
    fun onClickImage(urlImage: String)
    fun onSwipeLeft()
    fun onSwipeRight()
  }

  /**
   * isJastip defaults to 0, so callers that leave it out get the banners shown.
   */
  fun insertData(data: List<ListBannerResto>, isJastip: Int = 0) {
    this.list = data
    this.jastipMode = isJastip
    notifyDataSetChanged()
  }

  fun getImage(): String = urlImage

  /**
   * Rebinds every row, although only position 0 uses urlImage.
   */
  fun setImage(image: String) {
    this.urlImage = image
    notifyDataSetChanged()
  }

  /**
   * Does not notify the adapter, so the new scale type shows up only the next time the image row
   * is bound.
   */
  fun setScaleType(type: ImageView.ScaleType) {
    this.scaleType = type
  }
}
