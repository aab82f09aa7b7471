/*
 * Hosts a single post-list fragment chosen by the "fragment" string extra of the launching intent,
 * handing that intent's whole extras bundle to the fragment as its arguments. initUI hides the
 * back button and adds the chosen fragment in one transaction. The comment and restaurant view
 * models are obtained from Koin only on first access, with CommentVM given this activity as a
 * parameter.
 */
package com.selrizo.eatline.posting.activities

import android.view.View
import androidx.fragment.app.add
import androidx.fragment.app.commit
import com.selrizo.eatline.R
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.posting.fragments.EatlineListByIdFragment
import com.selrizo.eatline.posting.fragments.EatlineListByOrderIdFragment
import com.selrizo.eatline.posting.fragments.EatlineListMenuFragment
import com.selrizo.eatline.posting.fragments.EatlineListMerchantFragment
import com.selrizo.eatline_resto.viewmodels.RestoVM
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class ViewPostListActivity : BaseViewPostActivity() {

    /**
     * LazyThreadSafetyMode.NONE does no locking, so first access is expected on one thread; `this`
     * inside the lambda is the activity, which Koin receives as the CommentVM parameter.
     */
    private val commentVmLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<CommentVM> { parametersOf(this)} }
    val commentVM: CommentVM by commentVmLazy

    private val restoVmLazy = lazy(LazyThreadSafetyMode.NONE) { getViewModel<RestoVM>() }
    val restoVM: RestoVM by restoVmLazy

    override fun onActionPostDeleted(postId: String) {

    }

    override fun onActionPostReported(postId: String) {

    }

    override fun initUI() {
        binding.btnBackEatline.visibility = View.GONE
        // If the extra is absent, nothing is committed and the container stays empty.
        intent.getStringExtra("fragment")?.let {

            supportFragmentManager.commit {
                setReorderingAllowed(true)
                // Each value is tested separately, but the four strings differ, so at most one
                // fragment is added; an unknown value commits an empty transaction.
                if(it.equals("menu_story")){
                    // The full extras bundle, including the "fragment" key itself, becomes the
                    // fragment's arguments.
                    add<EatlineListMenuFragment>(R.id.fragmentContainerView, args=intent.extras)
                }
                if(it.equals("specific_post")){
                    add<EatlineListByIdFragment>(R.id.fragmentContainerView, args=intent.extras)
                }
                if(it.equals("merchant_posts")){
                    add<EatlineListMerchantFragment>(R.id.fragmentContainerView, args=intent.extras)
                }
                if(it.equals("review_posts")){
                    add<EatlineListByOrderIdFragment>(R.id.fragmentContainerView, args=intent.extras)
                }
            }
        }
    }

    companion object {
        const val REQ_CODE = 10046
    }
}
