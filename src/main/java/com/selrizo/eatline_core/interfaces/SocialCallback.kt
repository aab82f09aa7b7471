/*
 * Generic callback carrying a result plus optional data and position, defaulting to null and 0.
 */
package com.selrizo.eatline_core.interfaces

interface SocialCallback<T> {
    fun onCallback(result: T, data: Any? = null, pos: Int?= 0)
}
