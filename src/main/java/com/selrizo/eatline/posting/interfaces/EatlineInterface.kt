/*
 * Callback contract for a feed item that shows an EatlinePosting, in addition to what
 * CaptionInterface declares. The item reports taps on location, sound, merchant, profile, like,
 * ride, comment, share, report and other controls, and reports when the posting has been viewed;
 * the implementer decides what each callback does.
 */
package com.selrizo.eatline.posting.interfaces

import com.selrizo.eatline.comment.interfaces.RelatedPostInterface
import com.selrizo.eatline.interfaces.CaptionInterface
import com.selrizo.eatline_core.models.EatlinePosting

interface EatlineInterface : CaptionInterface {
    fun onLocationClicked(eatline: EatlinePosting)
    /**
     * Sound taps pass only the sound id, not the posting.
     */
    fun onSoundClicked(soundId: Int)
    fun onMerchantClicked(eatline: EatlinePosting)
    fun onProfileClicked(eatline: EatlinePosting)
    fun onRelatedMenuClicked(eatline: EatlinePosting, disableMerchant: Boolean)
    fun onLikeClicked(eatline: EatlinePosting)
    fun onOpenWebClicked(eatline: EatlinePosting)
    fun onRideClicked(eatline: EatlinePosting, orderImmediately: Boolean)
    fun onAllFeaturesClicked()
    fun onNearbyPlaceClicked()
    fun onNearbyShopClicked()
    fun onPromoCodeClicked()
    fun onDetailLocationClicked(eatline: EatlinePosting)
    fun onViewed(eatline: EatlinePosting)
    fun onCommentClicked(eatline: EatlinePosting, relatedPostInterface: RelatedPostInterface)
    fun onSendClicked()
    fun onShareClicked(eatline: EatlinePosting)
    fun onReportPost(eatline: EatlinePosting, showProgressList: Boolean)
    fun onOpenMoreOptions(eatline: EatlinePosting)
    fun onForceShow(eatline: EatlinePosting)
}
