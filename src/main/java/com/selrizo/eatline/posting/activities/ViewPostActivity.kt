/*
 * Hosts one post-viewing fragment, chosen by the module extra, and returns the ID of a post
 * reported or deleted there to the caller. Both outcomes finish the activity with RESULT_OK.
 */
package com.selrizo.eatline.posting.activities

import android.content.Intent
import com.selrizo.eatline.R
import com.selrizo.eatline.posting.fragments.EatlineFragment
import com.selrizo.eatline.posting.fragments.EatlineMerchantFragment

class ViewPostActivity: BaseViewPostActivity() {

    /**
     * Only an exact match on EatlineMerchantFragment's simple name selects that fragment; any
     * other string selects EatlineFragment.
     */
    var module = EatlineMerchantFragment::class.java.simpleName

    override fun initUI() {
        if (intent.hasExtra("module")) {
            module = intent.getStringExtra("module") ?: EatlineMerchantFragment::class.java.simpleName
        }
        val fragmentManager = supportFragmentManager.beginTransaction()
        fragmentManager.setReorderingAllowed(true)
        if(module == EatlineMerchantFragment::class.java.simpleName) {
            // All intent extras are passed on as the fragment's arguments.
            fragmentManager.add(R.id.fragmentContainerView, EatlineMerchantFragment::class.java, intent.extras, null)
        } else {
            fragmentManager.add(R.id.fragmentContainerView, EatlineFragment::class.java, intent.extras, null)
        }
        fragmentManager.commit()
    }

    /**
     * Reports and deletions use different extra keys, so the caller tells them apart by which key
     * is present.
     */
    override fun onActionPostReported(postId: String) {
        val intent = Intent()
        intent.putExtra("reported_id", postId)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onActionPostDeleted(postId: String) {
        val intent = Intent()
        intent.putExtra("deleted_id", postId)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        const val REQ_CODE = 10045
    }
}
