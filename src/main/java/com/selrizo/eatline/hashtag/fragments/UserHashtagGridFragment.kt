/*
 * Shows a hashtag's post grid for a regular user by giving the inherited grid base class the views
 * from FragmentHashtagBinding. The view getters read binding, so layout must be read first.
 * Creating a post checks for a logged-in user and then opens the camera with just the hashtag.
 */
package com.selrizo.eatline.hashtag.fragments

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.selrizo.content_creator.camera.activities.CameraActivity
import com.selrizo.eatline.databinding.AppbarHashtagBinding
import com.selrizo.eatline.databinding.DivGridAllPostBinding
import com.selrizo.eatline.databinding.FragmentHashtagBinding
import com.selrizo.eatline_core.helpers.DataStoreHelper
import kotlin.text.isBlank

class UserHashtagGridFragment : BaseHashtagGridFragment() {

    lateinit var binding: FragmentHashtagBinding

    /**
     * Inflates and stores the binding that the other view getters read.
     */
    override val layout: View get() {
        binding = FragmentHashtagBinding.inflate(layoutInflater, null, false)
        return binding.root
    }

    override val rVView: DivGridAllPostBinding get() {
        return binding.incRvHashtagPosts
    }

    override val aBView: AppbarHashtagBinding get() {
        return binding.incABHashtagFragment
    }

    override val iconView: ImageView get() {
        return binding.hashtagIcon
    }

    /**
     * A missing user or blank serverId only shows a "please log in first" toast, and any exception
     * from the toast is ignored.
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
                // Only the hashtag is passed, with no merchant.
                val intent = CameraActivity.createIntent(
                    context = it,
                    hashtag = vm.hashtag
                )
                startActivity(intent)
            }
        }
    }

    /**
     * Sets the title to the hashtag from vm.
     */
    override fun initAdditionalUI() {
        binding.tvTitleHashtag.text = vm.hashtag
    }

    override fun applyData2UI() {
    }
}
