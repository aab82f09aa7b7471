/*
 * Runs the logout follow-ups in order: blocks until the eatline user is dropped, then reactivates
 * the eatline worker, flags the eatline view model to refresh and closes the Rabbit connection.
 */
package com.selrizo.lorneto.ui

import com.selrizo.eatline.posting.helpers.EatlineWorkerHelper
import com.selrizo.lorneto.service.RabbitService
import kotlinx.coroutines.runBlocking

class LogoutTask(private val activity: MainActivity) : (() -> Unit) {
    override fun invoke() {
        runBlocking {
            DropEatlineUserCoroutine(activity).execute()
        }
        EatlineWorkerHelper.activateEatlineWorker(activity)
        activity.eatlineVM.needRefreshWhenAppears = true
        RabbitService.closeRabbitAmq()
    }
}
