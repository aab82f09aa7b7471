package com.selrizo.profile.fragments.profileedit

import com.selrizo.eatline_core.helpers.Utility

/** Lambda: shows the picked birth date in the form */
class BirthDateLambda(
    private val fragment: ProfileEditFragment
) : Function1<Long, Unit> {

    /**
     * Replaces the field text with Utility.parseMillisToBirthDate's formatting of millis.
     */
    override fun invoke(millis: Long) {
        fragment.binding.etBirthDate.setText(Utility.parseMillisToBirthDate(millis))
    }
}
