package com.selrizo.eatline

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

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

    @Test
    fun likeAPostFromTheFeed() {
        creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        shown<CheckBox>(main.get(), R.id.image_view_option_like).first().performClick()
        pump(10) { social.likes.any { it.first == id(me) } }
        val liked = social.likes.filter { it.first == id(me) }.map { l -> server.state.posts.first { it.id == l.second }.description }
        assertEquals(listOf("Sate klathak pedas mantap #satejogja"), liked)
    }

    @Test
    fun commentOnAPost() {
        creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        shown<View>(main.get(), R.id.image_view_option_comment).first().performClick()
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        shown<EditText>(sheet, R.id.editTextComment).single().setText("Besok aku mampir ke sana")
        shown<View>(sheet, R.id.btnSendComment).single().performClick()
        pump(20) { social.comments.isNotEmpty() && visibleTexts(sheet).any { "Besok aku mampir" in it } }
        assertEquals(listOf(id(me) to "Besok aku mampir ke sana"), social.comments.map { it.user to it.text })
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).any { "Besok aku mampir" in it })
    }

    @Test
    fun hashtagInACaptionOpensItsPage() {
        val (_, post) = creatorWithPost("Klathak Pak Pong #klathakpong")
        creatorWithPost("Klathak lagi, antre sejam #klathakpong")
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Klathak Pak Pong", 40)
        val caption = shownViews(main.get().window.decorView).filterIsInstance<TextView>().first { "#klathakpong" in it.text }
        (caption.text as Spanned).let { it.getSpans(it.indexOf("#klathakpong"), it.length, ClickableSpan::class.java) }.first().onClick(caption)
        val intent = shadowOf(main.get()).nextStartedActivity
        assertEquals(HashtagListActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(HashtagListActivity::class.java, intent).setup().visible()
        val t = waitForText(page.get(), "2 Postingan", 20)
        assertTrue(t.toString(), "2 Postingan" in t)
    }

    @Test
    fun deleteMyOwnPost() {
        val main = startApp()
        val me = signInSocial(main.get())
        val mine = post(id(me), "Wedang ronde Mbah Payem")
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${mine.id}/false")
        waitForText(main.get(), "Wedang ronde", 40)
        shown<View>(main.get(), R.id.imageViewOptionMore).first().performClick()
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("Hapus") } == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Hapus")
        pump(10) { ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView).contains("Hapus video?") } == true }
        shown<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnDialogPositive).single().performClick()
        pump(10) { social.deleted.any { it.first == mine.id } }
        assertEquals(listOf(mine.id), social.deleted.map { it.first })
    }
}
