/*
 * Supplies ViewPager2 pages for a list of postings, picking a fragment class per item. The
 * sentinel serverIds "<end>" and "<loading>" become end and loading pages, blocked posts become a
 * blocked page, and the rest depend on viewType: 0 gives carousel, image or video fragments, any
 * other value gives merchant fragments. Item ids come from each posting's getAdapterItemId, and
 * containsItem matches on the same value, which lets FragmentStateAdapter keep or discard
 * fragments correctly when dataList is changed. The constructor flags and listeners are only
 * forwarded to the created fragments.
 */
package com.selrizo.eatline.posting.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selrizo.eatline.helpers.VideoViewsHelper
import com.selrizo.eatline.posting.fragments.EatlineBlockedFragment
import com.selrizo.eatline.posting.fragments.EatlineCarouselFragment
import com.selrizo.eatline.posting.fragments.EatlineEndFragment
import com.selrizo.eatline.posting.fragments.EatlineFragment
import com.selrizo.eatline.posting.fragments.EatlineImageFragment
import com.selrizo.eatline.posting.fragments.EatlineListBaseFragment
import com.selrizo.eatline.posting.fragments.EatlineLoadingFragment
import com.selrizo.eatline.posting.fragments.EatlineMerchantFragment
import com.selrizo.eatline.posting.interfaces.EatlineInterface
import com.selrizo.eatline.posting.interfaces.EatlineVideoInterface
import com.selrizo.eatline_core.models.BaseCarouselFood
import com.selrizo.eatline_core.models.EatlinePosting
import com.selrizo.eatline_core.models.configs.BaseConfig

class EatlineAdapter(
    fragment: Fragment,
    val dataList: MutableList<EatlinePosting> = arrayListOf(),
    val viewType: Int,
    val eatlineListener: EatlineInterface?,
    val eatlineVideoListener: EatlineVideoInterface?,
    val watchType: VideoViewsHelper.WatchType,
    val mEatlineListListener: EatlineListBaseFragment.EatlineListListener? = null,
    val videoViewListener:VideoViewsHelper.VideoViewsListener? = null,
    val hideActions:Boolean = false,
    val disableMerchant:Boolean = false,
    val baseConfig: BaseConfig? = null,
    val mEndEatlineInterface: EatlineEndFragment.EndEatlineInterface? = null,
    val shareable:Boolean = false,
    val fromProfile:Boolean = false
) : FragmentStateAdapter(fragment) {

    /**
     * Scans the list for a posting with this id, matching the ids getItemId hands out. On an empty
     * list the default applies, which treats ids as positions below getItemCount, so it returns
     * false.
     */
    override fun containsItem(itemId: Long): Boolean {
        return if (dataList.isNotEmpty()) {
            dataList.any { it.getAdapterItemId() == itemId }
        } else {
            super.containsItem(itemId)
        }
    }

    override fun createFragment(position: Int): Fragment {

        // Sentinel ids are checked before the blocked flag, so a placeholder never shows as
        // blocked.
        return if (dataList[position].serverId == "<end>"){
            EatlineEndFragment(mEndEatlineInterface)
        }else if(dataList[position].serverId == "<loading>"){
            EatlineLoadingFragment()
        }else {
            // A null isBlocked counts as not blocked, and forceShow set to true shows a blocked
            // post normally.
            if(dataList[position].isBlocked == true && dataList[position].forceShow != true) {
                EatlineBlockedFragment(dataList[position], eatlineListener)
            }else {
                if (viewType == 0) {
                    // A carousel needs both type 1 and a non-empty carousel_food; type 1 with no
                    // food falls through to the image or video check.
                    if (dataList[position].carousel_type.toInt()==1 && dataList[position].carousel_food.isNotEmpty()){
                        EatlineCarouselFragment.newInstance(dataList[position],eatlineListener, eatlineVideoListener, videoViewListener, mEatlineListListener, hideActions, watchType, disableMerchant, baseConfig, fromProfile,shareable)
                    }else {
                        // For example "image/jpeg" gives an image page; any other MIME type,
                        // including an empty one, gives the video fragment.
                        if (dataList[position].video_mime_type.startsWith("image/")) {
                            // The posting is wrapped as a single carousel item, with serverId as
                            // the id and video_url as the image, and empty price and name.
                            val food = BaseCarouselFood().apply {
                                this.id_produk = dataList[position].serverId
                                this.harga_publish = ""
                                this.image_produk = dataList[position].video_url
                                this.nama_produk = ""
                            }
                            EatlineImageFragment.newInstance(dataList[position], food, eatlineListener, eatlineVideoListener, mEatlineListListener, shareable)
                        } else {
                            EatlineFragment.newInstance(dataList[position], eatlineListener, eatlineVideoListener, videoViewListener, mEatlineListListener, hideActions, watchType, disableMerchant, baseConfig, fromProfile)
                        }
                    }
                } else {
                    EatlineMerchantFragment.newInstance(dataList[position], eatlineListener, mEatlineListListener, baseConfig)
                }
            }
        }
    }

    override fun getItemCount(): Int = dataList.size

    /**
     * Out-of-range positions or a failing id lookup fall back to the default, which returns the
     * position; for example, with three items, position 5 yields id 5.
     */
    override fun getItemId(position: Int): Long {

        return try {
            if (dataList.size > position) dataList[position].getAdapterItemId()
            else super.getItemId(position)
        } catch (e: Exception) {
            super.getItemId(position)
        }
    }
}
