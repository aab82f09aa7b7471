/*
 * Takes a delivered hashtag list, switches to the UI thread, and there replaces the autocomplete
 * adapter's source list with it before telling the adapter its data changed.
 */
package com.selrizo.content_creator.prepare.activities

import com.selrizo.content_creator.prepare.models.Hashtag

class HashtagListCallback(private val activity: PreparePostActivity): (List<Hashtag>) -> Unit {

    override fun invoke(p1: List<Hashtag>) {
        dispatchHashtags(p1)
    }

    private fun dispatchHashtags(list: List<Hashtag>){
        activity.runOnUiThread {
            refreshOriList(activity, list)
        }
    }

    companion object {
        fun refreshOriList(activity: PreparePostActivity, list: List<Hashtag>){
            // Any exception is swallowed, so a failure after clear can leave the suggestion list
            // empty.
            try {
                activity.autoCompleteAdapter.oriList.clear()
                activity.autoCompleteAdapter.oriList.addAll(list)
                activity.autoCompleteAdapter.notifyDataSetChanged()
            } catch (e: Exception){}
        }
    }
}
