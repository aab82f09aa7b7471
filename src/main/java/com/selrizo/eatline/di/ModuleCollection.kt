/*
 * Declares two Koin modules binding the posting, hashtag, sound, notification and comment view
 * models and repositories for injection.
 */
package com.selrizo.eatline.di

import android.app.Activity
import com.selrizo.eatline.comment.repos.CommentRepo
import com.selrizo.eatline.comment.viewmodels.CommentVM
import com.selrizo.eatline.hashtag.viewmodels.HashtagPostListVM
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline.posting.viewmodels.EatlineVM
import com.selrizo.eatline.posting.viewmodels.MerchantPostListVM
import com.selrizo.eatline.posting.viewmodels.NotificationVM
import com.selrizo.eatline.soundpage.viewmodels.SoundPostListVM
import kotlinx.coroutines.CoroutineScope
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val eatlingModule = module {

    // Factory gives a new repo per request; callers pass the CoroutineScope via parametersOf.
    factory { (scope: CoroutineScope) -> EatlineRepo(scope) }

    viewModel { EatlineVM() }

    viewModel { MerchantPostListVM() }

    viewModel { HashtagPostListVM() }

    viewModel { SoundPostListVM() }

    viewModel { NotificationVM() }

}

val replyModule = module {

    // Activity must be passed as a parameter at each injection site.
    viewModel { (activity: Activity) -> CommentVM(activity) }

    // Also a factory needing the caller's scope.
    factory { (scope: CoroutineScope) -> CommentRepo(scope) }
}
