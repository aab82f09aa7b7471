/*
 * Queues listeners that wait on a token refresh, with signedInRequesting marking one in progress.
 */
package com.selrizo.eatline_core.helpers

class PendingRequest {
	companion object {
		var signedInRequesting = false
		val signedInListener = arrayListOf<SignedInRefreshTokenListener>()

		fun setRefreshTokenStatus(status: Boolean) {
			// Iterating a copy lets callbacks touch signedInListener without breaking the loop.
			val pendingList = signedInListener.toMutableList()
			pendingList.forEach { it.onCompleted(status) }
			signedInListener.clear()
			signedInRequesting = false
		}
	}

	interface SignedInRefreshTokenListener {
		fun onCompleted(status: Boolean)
	}
}
