/*
 * Fluent facade for configuring ActivitiesManager. Each setter forwards its argument to
 * ActivitiesManager.getInstance() and returns this builder, so an app can register destination
 * URIs, activity classes, navigation IDs and PendingIntents in one chained expression. The builder
 * keeps no configuration itself; every value goes straight to the manager, and calling a setter
 * again passes the new value through to the same manager.
 */
package com.selrizo.eatline_core.managers

import android.app.PendingIntent
import androidx.appcompat.app.AppCompatActivity

class ActivitiesBuilder {
    companion object {
        /**
         * Holds the builder after the first getInstance call and stays null until then.
         */
        private var cachedInstance: ActivitiesBuilder? = null

        /**
         * Creates the builder lazily on first call while holding a lock on the companion object,
         * then returns the cached one. Because the builder has no fields of its own, any instance
         * acts the same, and all state lives in ActivitiesManager.
         */
        fun getInstance(): ActivitiesBuilder {
            return if (cachedInstance == null) {
                synchronized(this) {
                    val instance = ActivitiesBuilder()
                    cachedInstance = instance

                    return instance
                }
            } else {
                cachedInstance!!
            }
        }
    }

    /**
     * Setters take effect right away rather than at a build step: the manager is updated as soon
     * as each call returns, so a chain needs no final call.
     */
    fun setCartUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setCartUri(uri)

        return this
    }

    fun setFoodUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setFoodUri(uri)

        return this
    }

    fun setHomeUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setHomeUri(uri)

        return this
    }

    /**
     * Accepts any AppCompatActivity subclass as a Class object rather than an instance.
     */
    fun setMainActivityClass(page: Class<out AppCompatActivity>): ActivitiesBuilder {
        ActivitiesManager.getInstance().setMainActivityClass(page)

        return this
    }

    /**
     * Takes an Int ID rather than a URI or a class, as setOtherProfilePageId does.
     */
    fun setNavProfileNavigationId(navProfileNavigation: Int): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNavProfileNavigationId(navProfileNavigation)

        return this
    }

    fun setNearbyUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNearbyUri(uri)

        return this
    }

    /**
     * The PendingIntent is passed on unchanged; the builder never creates one itself.
     */
    fun setNftPendingIntent(pendingIntent: PendingIntent): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNftPendingIntent(pendingIntent)

        return this
    }

    fun setNftVideoPlayerPage(page: Class<out AppCompatActivity>): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNftVideoPlayerPage(page)

        return this
    }

    fun setNftWebviewPage(page: Class<out AppCompatActivity>): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNftWebviewPage(page)

        return this
    }

    fun setNotifUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setNotifUri(uri)

        return this
    }

    fun setOtherProfilePageId(otherProfileId: Int): ActivitiesBuilder {
        ActivitiesManager.getInstance().setOtherProfilePageId(otherProfileId)

        return this
    }

    fun setRestoJastipUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setRestoJastipUri(uri)

        return this
    }

    fun setRestoUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setRestoUri(uri)

        return this
    }

    fun setRideCheckoutUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setRideCheckoutUri(uri)

        return this
    }

    fun setRideUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setRideUri(uri)

        return this
    }

    fun setSaldoPendingIntent(pendingIntent: PendingIntent): ActivitiesBuilder {
        ActivitiesManager.getInstance().setSaldoPendingIntent(pendingIntent)

        return this
    }

    /**
     * Unlike the Class-typed page setters, the search and shop pages are passed as strings.
     */
    fun setSearchPage(page: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setSearchPage(page)

        return this
    }

    fun setSendUri(uri: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setSendUri(uri)

        return this
    }

    fun setShopPage(page: String): ActivitiesBuilder {
        ActivitiesManager.getInstance().setShopPage(page)

        return this
    }

    fun setStoryPage(page: Class<out AppCompatActivity>): ActivitiesBuilder {
        ActivitiesManager.getInstance().setStoryPage(page)

        return this
    }
}
