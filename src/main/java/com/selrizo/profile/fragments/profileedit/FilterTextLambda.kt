/*
 * Passes each text value to the region adapter's Filter, so its list is narrowed by that text.
 */
package com.selrizo.profile.fragments.profileedit

import com.selrizo.profile.adapter.ProfileRegionAdapter

/** Lambda for filter invocation */
class FilterTextLambda(
    private val adapter: ProfileRegionAdapter
) : Function1<String, Unit> {

    override fun invoke(value: String): Unit = adapter.filter.filter(value)
}
