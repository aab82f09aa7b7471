package com.selrizo.content_creator.prepare.activities

class HashtagListCallback(private val activity: PreparePostActivity): (List<Any?>) -> Unit {

    override fun invoke(p1: List<Any?>) {
        dispatchHashtags(p1)
    }

    private fun dispatchHashtags(list: List<Any?>){
        // Results can arrive off the main thread, and adapter changes must run on it.
        activity.runOnUiThread {
            refreshOriList(activity, list)
        }
    }

    companion object {
        fun refreshOriList(activity: PreparePostActivity, list: List<Any?>){
            try {
                // Clearing first replaces suggestions; an empty result empties them.
                activity.autoCompleteAdapter.oriList.clear()
                activity.autoCompleteAdapter.oriList.addAll(list)
                activity.autoCompleteAdapter.notifyDataSetChanged()
            } catch (e: Exception){}
        }
    }
}
