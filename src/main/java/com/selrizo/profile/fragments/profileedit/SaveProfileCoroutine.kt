/*
 * Suspends while the fragment's current user is saved to the data store along with that user's
 * business_id.
 */
package com.selrizo.profile.fragments.profileedit

import com.selrizo.eatline_core.helpers.DataStoreHelper

class SaveProfileCoroutine(
    private val fragment: ProfileEditFragment
) {
    suspend operator fun invoke() {
        DataStoreHelper.setEatlineUser(
            fragment.requireContext(),
            fragment.user,
            fragment.user.business_id
        )
    }
}
