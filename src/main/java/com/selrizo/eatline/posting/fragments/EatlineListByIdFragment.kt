/*
 * Shows a single post by id. initData first takes post_id and open_comment from the raw arguments
 * bundle and falls back to the generated navigation arguments only when no post id was given.
 * loadDataById fetches the post through eatlineVM.getEatlineById, then passes a non-empty result
 * to processNewData or closes the screen with a toast.
 */
package com.selrizo.eatline.posting.fragments

import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline_core.helpers.HttpHelper

class EatlineListByIdFragment : EatlineListByIdBaseFragment() {
    val args: EatlineListByIdFragmentArgs by navArgs()

    override fun initData() {
        id = arguments?.getString("post_id") ?: ""
        // getBoolean returns false when open_comment is absent, so the == true comparison only
        // matters when arguments itself is null.
        openComment = arguments?.getBoolean("open_comment") == true

        if(id.isBlank()) {
            try {
                id = args.mainKey
                openComment = args.openComment
            } catch (e: Exception) {
                // navigation arguments may be missing entirely
            }
        }
    }

    override fun retryImage() {

    }

    override fun loadDataById(flag: Int) {
        eatlineVM.getEatlineById(requireContext(), id, HttpHelper.getMapPrimaryCredential(requireContext()), {
            if (it.isNotEmpty()) {
                processNewData(it, flag)
            } else {
                activity?.apply {
                    Toast.makeText(this, "Konten tidak ditemukan", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
            }
        })
    }

    override fun getPageName(): String {
        return "view_post_by_id"
    }

    override val analyticsPageName: String get() {
        return getPageName()
    }
}
