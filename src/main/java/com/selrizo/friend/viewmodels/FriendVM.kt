/*
 * Passes every follow, profile and list request straight to a FriendRepo, with no state or logic
 * of its own. Results come back only through the caller's callbacks, not through observable
 * fields. The repo is obtained from Koin with this ViewModel's viewModelScope as a parameter. That
 * scope is cancelled when the ViewModel is cleared.
 */
package com.selrizo.friend.viewmodels

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.friend.models.Friend
import com.selrizo.friend.repos.FriendRepo
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class FriendVM : ViewModel(), KoinComponent {
    /**
     * by inject is lazy, so the repo is resolved on the first call to any method here. The same
     * instance is then reused for the ViewModel's lifetime.
     */
    val repo: FriendRepo by inject { parametersOf(viewModelScope) }

    fun checkUsernameAvailable(context: Context, username: String, then: (Boolean) -> Unit) {
        repo.checkUsernameAvailable(context, username, then)
    }

    /**
     * follow, unfollow, removeFollower and visitMerchant take no callback, so the caller gets no
     * result or error back from them.
     */
    fun follow(context: Context, userId: String) {
        repo.follow(context,userId)
    }

    /**
     * offset, limit and the primary map reach the repo unchanged. Paging arithmetic is the
     * caller's job, for example offset 20 with limit 10 for the third page of ten.
     */
    fun getFollowerList(
        context: Context,
        offset: Int,
        limit: Int,
        userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        repo.getFollowerList(context, offset, limit, userId, primary, then)
    }

    fun getFollowingList(
        context: Context,
        offset: Int,
        limit: Int,
        userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        repo.getFollowingList(context, offset, limit, userId, primary, then)
    }

    /**
     * The callback takes a nullable Friend, so callers must handle a null result.
     */
    fun getProfileInfo(
        context: Context,
        username: String,
        primary: Map<String, String>,
        then: (Friend?) -> Unit
    ) {
        repo.getProfileInfo(context, username, primary, then)
    }

    fun getProfileInfoById(
        context: Context,
        userId: String,
        primary: Map<String, String>,
        then: (Friend?) -> Unit
    ) {
        repo.getProfileInfoById(context, userId, primary, then)
    }

    fun getUserByKeyword(
        context: Context,
        offset: Int,
        limit: Int,
        keyword: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        repo.getUserByKeyword(context, offset, limit, keyword, primary, then)
    }

    fun getViewerList(
        context: Context,
        offset: Int,
        limit: Int,
        userId: String,
        primary: Map<String, String>,
        then: (List<Friend>) -> Unit
    ) {
        repo.getViewerList(context, offset, limit, userId, primary, then)
    }

    fun removeFollower(context: Context, userId: String) {
        repo.removeFollower(context, userId)
    }

    fun unfollow(context: Context, userId: String) {
        repo.unfollow(context, userId)
    }

    /**
     * userType is an untyped Int passed through as is. The callback receives a Boolean and a
     * String from the repo.
     */
    fun updateProfileInfo(
        context: Context,
        user: EatlineUser,
        userType: Int,
        then: (Boolean, String) -> Unit
    ) {
        repo.updateProfileInfo(context, user, userType, then)
    }

    fun visitMerchant(context: Context, sosmedId: String) {
        repo.visitMerchant(context, sosmedId)
    }

}
