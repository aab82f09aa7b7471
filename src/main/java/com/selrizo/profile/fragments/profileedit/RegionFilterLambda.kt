/*
 * Puts the region adapter into filter mode, with regency mode set from the constructor flag.
 */
package com.selrizo.profile.fragments.profileedit

import com.selrizo.profile.adapter.ProfileRegionAdapter

/** Lambda for adapter filter handling */
class RegionFilterLambda(
    private val adapter: ProfileRegionAdapter,
    private val isRegency: Boolean,
) : Function0<Unit> {

    override fun invoke() {
        adapter.setIsFilter(true)
        adapter.setIsRegency(isRegency)
    }
}
