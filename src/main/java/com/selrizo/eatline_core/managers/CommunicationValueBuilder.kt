/*
 * Chainable facade that forwards configuration values to the CommunicationValueManager singleton.
 * getInstance caches one builder, and setAppName returns this so calls can be chained.
 */
package com.selrizo.eatline_core.managers

class CommunicationValueBuilder {
    companion object {
        private var cachedInstance: CommunicationValueBuilder? = null

        fun getInstance(): CommunicationValueBuilder {
            return if (cachedInstance == null) {
                synchronized(this) {
                    val instance = CommunicationValueBuilder()
                    cachedInstance = instance

                    return instance
                }
            } else {
                cachedInstance!!
            }
        }
    }

    fun setAppName(value: String): CommunicationValueBuilder {
        CommunicationValueManager.getInstance().setAppName(value)

        return this
    }
}
