/*
 * Sends follow and unfollow requests for a user through contentVM, observes each returned result
 * on this fragment and passes it to handleApiCallback. On a success code, both paths log a
 * "user_toggle_follow" analytics event with the page name, the status and the user id. When the
 * callback asks for a retry, the same method runs again with the token it returns. A nullable
 * ViewLikeFragmentListener slot carries profile clicks.
 */
package com.selrizo.eatline.viewlike.fragments

import androidx.lifecycle.Observer

import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.data.response.BaseResponse
import com.selrizo.lorneto.core.data.response.content.viewlike.ViewLike
import com.selrizo.lorneto.core.helper.FirebaseHelper
import com.selrizo.lorneto.core.utils.Device
import com.selrizo.lorneto.core.utils.RemoteCallback
import com.selrizo.lorneto.core.utils.handleApiCallback
import com.selrizo.lorneto.utils.RC

abstract class BaseViewLikeFragment : BaseFragment() {


    /**
     * Posts a follow for user_id. Nothing is sent when baseActivity is null. The result is
     * observed on this fragment's lifecycle, and a null emission throws at t!!.
     */
    fun followUser(token: String, user_id: Int, analyticsPageName: String) {
        baseActivity?.let { b ->
            contentVM.postRelationFollow(token, user_id,  apiHelper.getMapBaseForm(b))
                .observe(this@BaseViewLikeFragment, Observer { t ->
                    this@BaseViewLikeFragment.handleApiCallback(
                        b, t!!,
                        false, object : RemoteCallback<String> {
                            // Failures are ignored here, so no event is logged and no retry is
                            // made.
                            override fun failed_callback(callback_id: Int, message: String) {
                            }

                            // Repeats the request with the token passed back by the callback
                            override fun do_callback(callback_id: Int, message: String) {
                                // The same user_id and page name are passed on, so a retried
                                // request logs the same fields. Each retry starts a new
                                // observation.
                                followUser(message, user_id, analyticsPageName)
                            }
                        }) { response: BaseResponse?, code: Int ->
                        if (code == RC().SUCCESS) {
                            FirebaseHelper.sendLogEventMap(
                                b, apiHelper,
                                "user_toggle_follow",
                                Device.getDeviceInfoMap(b).apply {
                                    // The device info map gains three fields. For example,
                                    // following user 42 from page "profile" adds page=profile,
                                    // status=follow and picked_item_id="42".
                                    put("page", analyticsPageName)
                                    put("status", "follow")
                                    put("picked_item_id", user_id.toString())
                                }
                            )
                        }
                    }
                })
        }
    }

    /**
     * Works like followUser, with the same null-activity and t!! behaviour. It differs only in the
     * unfollow endpoint and the "unfollow" status.
     */
    fun unfollowUser(token: String, user_id: Int, analyticsPageName: String) {
        baseActivity?.let { b ->
            contentVM.postRelationUnfollow(token, user_id,  apiHelper.getMapBaseForm(b))
                .observe(this@BaseViewLikeFragment, Observer { t ->
                    this@BaseViewLikeFragment.handleApiCallback(
                        b, t!!,
                        false, object : RemoteCallback<String> {
                            override fun failed_callback(callback_id: Int, message: String) {
                            }

                            // Repeats the request with the token passed back by the callback
                            override fun do_callback(callback_id: Int, message: String) {
                                unfollowUser(message, user_id, analyticsPageName)
                            }
                        }) { response: BaseResponse?, code: Int ->
                        if (code == RC().SUCCESS) {
                            FirebaseHelper.sendLogEventMap(
                                b, apiHelper,
                                "user_toggle_follow",

                                Device.getDeviceInfoMap(b).apply {
                                    put("page", analyticsPageName)
                                    // The event name is shared with follow, so this status value
                                    // alone tells the two actions apart.
                                    put("status", "unfollow")
                                    put("picked_item_id", user_id.toString())
                                }
                            )
                        }
                    }
                })
        }
    }

    /**
     * This class never calls it, so it stays null until something assigns it.
     */
    var mViewLikeFragmentListener: ViewLikeFragmentListener? = null

    interface ViewLikeFragmentListener {
        /**
         * Receives the ViewLike item whose profile was clicked.
         */
        fun onProfileClicked(data: ViewLike)
    }
}
