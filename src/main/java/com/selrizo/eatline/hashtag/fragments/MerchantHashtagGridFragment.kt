/*
 * Shows a hashtag's post grid for a merchant by giving the inherited grid base class the views
 * from ActivityHashtagBinding. The view getters read binding, so layout must be read before them.
 * Creating a post checks for a logged-in user and then opens the camera with the hashtag and the
 * stored merchant.
 */
package com.selrizo.eatline.hashtag.fragments

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline.databinding.ActivityHashtagBinding
import com.selrizo.eatline.databinding.AppbarHashtagBinding
import com.selrizo.eatline.databinding.DivGridAllPostBinding
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_resto.models.MerchantModel
import kotlin.text.isBlank

class MerchantHashtagGridFragment : BaseHashtagGridFragment() {

    lateinit var binding: ActivityHashtagBinding

    /**
     * Inflates and stores the binding that rVView, aBView and iconView read.
     */
    override val layout: View get() {
        binding = ActivityHashtagBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override val rVView: DivGridAllPostBinding get() {
        return binding.incRvHashtagPostsAct
    }

    override val aBView: AppbarHashtagBinding get() {
        return binding.incABHashtagFragment
    }

    override val iconView: ImageView get() {
        return binding.hashtagIcon
    }

    /**
     * A missing user or blank serverId counts as not logged in and only shows a "please log in
     * first" toast. Any exception from the toast is ignored.
     */
    override fun goToCreatePost() {
        context?.let {
            val user = DataStoreHelper.getEatlineUserAwait(it)
            if (user == null || user.serverId.isBlank()) {
                try {
                    Toast.makeText(it, "Silakan login terlebih dahulu", Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    // do nothing
                }
            } else {
                // Merchant built from locally stored data and passed to the camera with the
                // hashtag.
                val merchantModel =
                    MerchantModel.CREATOR.createMerchantByStoredData(it)
                val intent = CameraActivity.createIntent(
                    context = it,
                    hashtag = vm.hashtag,
                    merchant = merchantModel
                )
                startActivity(intent)
            }
        }
    }

    override fun initAdditionalUI() {
        binding.tvTitleHashtag.text = vm.hashtag
    }

    /**
     * No merchant-specific data to apply beyond the title set in initAdditionalUI.
     */
    override fun applyData2UI() {
    }
}
