/*
 * Picks a share fragment from the share view model's current share type and shows a new instance
 * of it on the activity's fragment manager. Types 1 to 10 and 13 each map to one fragment.
 */
package com.selrizo.lorneto.ui

import com.selrizo.eatline.share.fragments.ShareChooserFragment
import com.selrizo.eatline.share.fragments.ShareFoodFragment
import com.selrizo.eatline.share.fragments.ShareImageCarouselFragment
import com.selrizo.eatline.share.fragments.ShareImageFragment
import com.selrizo.eatline.share.fragments.ShareMerchantFragment
import com.selrizo.eatline.share.fragments.ShareNFTRankFragment
import com.selrizo.eatline.share.fragments.SharePostingNFTFragment
import com.selrizo.eatline.share.fragments.SharePostingNFTImageFragment
import com.selrizo.eatline.share.fragments.ShareProfileFragment
import com.selrizo.eatline.share.fragments.ShareQrisFragment
import com.selrizo.eatline.share.fragments.ShareStickyPromoFragment

class ShowShareFragment(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // The type is read at invoke time, so shareVM must hold it before this runs; for example 8
        // opens ShareQrisFragment.
        when(activity.shareVM.currentShareType){
            1 -> {
                // Each fragment is tagged with its class's simple name, so the fragment manager
                // can look it up by that name.
                ShareChooserFragment().show(activity.supportFragmentManager, ShareChooserFragment::class.java.simpleName)
            }
            2 -> {
                ShareProfileFragment().show(activity.supportFragmentManager, ShareProfileFragment::class.java.simpleName)
            }
            3 -> {
                ShareNFTRankFragment().show(activity.supportFragmentManager, ShareNFTRankFragment::class.java.simpleName)
            }
            4 -> {
                ShareMerchantFragment().show(activity.supportFragmentManager, ShareMerchantFragment::class.java.simpleName)
            }
            5 -> {
                ShareFoodFragment().show(activity.supportFragmentManager, ShareFoodFragment::class.java.simpleName)
            }
            6 -> {
                SharePostingNFTFragment().show(activity.supportFragmentManager, SharePostingNFTFragment::class.java.simpleName)
            }
            7 -> {
                ShareStickyPromoFragment().show(activity.supportFragmentManager, ShareStickyPromoFragment::class.java.simpleName)
            }
            8 -> {
                ShareQrisFragment().show(activity.supportFragmentManager, ShareQrisFragment::class.java.simpleName)
            }
            9 -> {
                ShareImageFragment().show(activity.supportFragmentManager, ShareImageFragment::class.java.simpleName)
            }
            10 -> {
                SharePostingNFTImageFragment().show(activity.supportFragmentManager, SharePostingNFTImageFragment::class.java.simpleName)
            }
            // 13 directly follows 10; 11, 12 and any other value match no branch, so nothing is
            // shown.
            13 -> {
                ShareImageCarouselFragment().show(activity.supportFragmentManager, ShareImageCarouselFragment::class.java.simpleName)
            }
        }
    }
}
