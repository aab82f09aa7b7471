/*
 * Acts as a (response, code) function: invoke delegates to handleResponse, which forwards the
 * response's new_user_post data only when the code equals RC().SUCCESS and the response is
 * non-null.
 */
package com.selrizo.lorneto.core.helper

import com.selrizo.lorneto.core.data.response.content.ImageEatlineResponse
import com.selrizo.lorneto.utils.RC

/**
 * Passes the new user posts on when the response succeeded.
 */
internal class ImageEatlineSuccessHandler(private val callback: Function1<Any?, Unit>) : Function2<ImageEatlineResponse?, Int, Unit> {
    fun handleResponse(response: ImageEatlineResponse?, responseCode: Int) {
        if (responseCode == RC().SUCCESS && response != null) {
            callback(response.data.new_user_post)
        }
    }

    /**
     * Lets an instance be passed wherever a two-argument function is expected.
     */
    override fun invoke(response: ImageEatlineResponse?, responseCode: Int) {
        handleResponse(response, responseCode)
    }
}
