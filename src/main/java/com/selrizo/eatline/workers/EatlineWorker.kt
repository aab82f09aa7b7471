/*
 * A background WorkManager job that deletes unused data and post media. It returns success without
 * deleting anything when the stored last-run time is under fifteen minutes old and the current
 * user's serverId matches the stored last user ID. Both repositories come from Koin lazily, and
 * each gets a new IO coroutine scope. doWork blocks its worker thread while it reads values from
 * DataStore.
 */
package com.selrizo.eatline.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.selrizo.content_creator.prepare.repos.SendRepo
import com.selrizo.eatline.posting.repos.EatlineRepo
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.models.EatlineUser
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent

class EatlineWorker(val context: Context, params: WorkerParameters) : Worker(context, params),
    KoinComponent {

    /**
     * Resolved on the first access to repo, with IoScopeParamsA passing a fresh Dispatchers.IO
     * scope as the injection parameter.
     */
    private val repoLazy: Lazy<EatlineRepo> = lazy {
        getKoin().get(clazz = EatlineRepo::class, null,
            IoScopeParamsA
        )
    }

    private val sendRepoLazy: Lazy<SendRepo> = lazy {
        getKoin().get(clazz = SendRepo::class, null,
            IoScopeParamsB
        )
    }


    val repo: EatlineRepo  by repoLazy
    val sendRepo: SendRepo  by sendRepoLazy

    /**
     * Reassigned from DataStore on each doWork run and may be null.
     */
    var user: EatlineUser? = null

    override fun doWork(): Result {
        // Both paths that finish the block normally assign success, so this failure value is only
        // a default.
        var result: Result = Result.failure()
        runBlocking {

            user = DataStoreHelper.getEatlineUserAwait(context)
            val lastTimestamp =
                DataStoreHelper.getLastEatlineTime(context)
            val lastEatlineUserID = DataStoreHelper.getLastEatlineUserID(context)
            val now = System.currentTimeMillis()

            // Skip the cleanup if it already ran for the same user within the last 15 minutes
            if ((now - lastTimestamp) < (15 * 60 * 1000)) {
                val serverId = user?.serverId ?: ""

                // Example: a last run 10 minutes ago gives 600000 < 900000 ms, so a matching ID
                // ends early with success.
                if (serverId == lastEatlineUserID) {
                    result = Result.success()
                    return@runBlocking
                }

            }

            repo.deleteUnusedData(now)
            // Media deletion errors are swallowed so the job still succeeds, but deleteUnusedData
            // above has no such guard.
            try {
                sendRepo.deletePostMedia()
            }catch (e :Exception){}
            result = Result.success()
        }

        // Indicate whether the work finished successfully with the Result
        return result
    }
}
