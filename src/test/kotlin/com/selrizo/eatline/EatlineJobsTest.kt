package com.selrizo.eatline

import android.view.View
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class EatlineJobsTest : SocialAppTest() {
    private fun openFeed(main: com.selrizo.lorneto.ui.MainActivity, caption: String): List<String> {
        main.findViewById<View>(R.id.mobile_nav_eatline)!!.performClick()
        return waitForText(main, caption, 40)
    }

    @Test
    fun feedShowsTheNewestPostsWithTheirCreators() {
        val (creator, post) = creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        val t = openFeed(main.get(), "Sate klathak")
        assertEquals(R.id.navigation_eatline_list, main.get().navController.currentDestination?.id)
        assertTrue(t.toString(), post.description in t && creator["name"].asString in t)
    }

    @Test
    fun notificationLinkOpensThatPost() {
        val (_, post) = creatorWithPost("Bakmi godhog Mbah Gito #bakmi")
        creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        val t = waitForText(main.get(), "Bakmi godhog", 40)
        assertTrue(t.toString(), post.description in t && t.none { "Sate klathak" in it })
    }
}
