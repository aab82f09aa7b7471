/*
 * Shows the posts found through a comment. initData copies the navigation arguments into id,
 * openComment and type. loadDataById then passes id and type, with the primary credential, to
 * eatlineVM.getEatlineListByCommentId and forwards a non-empty result to processNewData with the
 * caller's flag.
 */
package com.selrizo.eatline.posting.fragments

import android.widget.Toast
import androidx.navigation.fragment.navArgs
import com.selrizo.eatline_core.helpers.HttpHelper

class EatlineListByIdCommentFragment : EatlineListByIdBaseFragment() {
    val args: EatlineListByIdCommentFragmentArgs by navArgs()
    var type: Int = 0

    override fun initData() {
        id = args.mainKey
        openComment = args.openComment
        type = args.loadType
    }

    override fun loadDataById(flag: Int) {
        eatlineVM.getEatlineListByCommentId(requireContext(), id, type, HttpHelper.getMapPrimaryCredential(requireContext()), {
            if (it.isNotEmpty()) {
                processNewData(it, flag)
            } else {
                // An empty result shows a short toast and closes the screen; if the fragment has
                // no activity at that point, nothing happens.
                activity?.apply {
                    Toast.makeText(this, "Konten tidak ditemukan", Toast.LENGTH_SHORT).show()
                    onBackPressed()
                }
            }

        })
    }

    override fun getPageName(): String {
        return "view_post_by_comment"
    }

    override val analyticsPageName: String get() {
        return getPageName()
    }

    override fun retryImage() {

    }
}
