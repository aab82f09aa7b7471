/*
 * Robolectric UI tests for the food-social screens: the feed, post pages, comments, likes, hashtag
 * and sound pages, sharing, reports and a post's restaurant and dishes. Each test first seeds the
 * stub server's state with posts, comments, flags, sounds or orders. It then starts the app, signs
 * in, reaches a screen by a deep link, a route or a tap, and pumps the looper until a condition
 * holds. Finally it asserts on both the visible texts and what the stub recorded. Reads and writes
 * of the stub's state from the test run inside synchronized(server.state), because the stub
 * answers requests under that same lock. Activities that Robolectric only records as started are
 * built from the captured intent and added to started. A Remote Config value published by chatApp
 * is cleared after every test.
 */
package com.selrizo.eatline

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selrizo.eatline.hashtag.activities.HashtagListActivity
import com.selrizo.eatline.posting.fragments.EatlineDetailLocationFragment
import com.selrizo.eatline.soundpage.activities.SoundPostListActivity
import com.selrizo.eatline.viewlike.fragments.ViewLikeFragment
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.SocialState
import com.selrizo.lorneto.stub.StubState
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.report.ui.ReportActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Every test waits with pump on a condition before it asserts. The assertion then repeats the
 * condition, so a timeout fails with the dumped texts as its message.
 */
class EatlineJobsTest : SocialAppTest() {
    /**
     * Returns the decor view of the latest dialog only while it is showing and one of its visible
     * texts contains the given text, otherwise null. Polls can therefore wait for one particular
     * sheet rather than for any dialog, and a dismissed or unrelated dialog yields null.
     */
    private fun sheetWith(text: String): View? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.takeIf { d -> visibleTexts(d).any { text in it } }

    @Test
    fun feedShowsTheNewestPostsWithTheirCreators() {
        // The first-made post is the older one. The feed, newest first, shows the second post and
        // lists this one after it.
        val (_, older) = creatorWithPost("Mangut lele Mbah Marto")
        val (creator, post) = creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        val t = openFeed(main.get(), "Sate klathak")
        assertEquals(R.id.navigation_eatline_list, main.get().navController.currentDestination?.id)
        // Both the caption and the creator's display name must be among the shown texts.
        assertTrue(t.toString(), post.description in t && creator["name"].asString in t)
        // A swipe up, as a finger turns the feed, brings the next (older) post.
        val pager = shown<View>(main.get(), R.id.viewPagerStories).single()
        // Fills the rect with the part of the pager that is on screen, so the swipe stays inside
        // what a finger could touch.
        val seen = android.graphics.Rect().also { pager.getLocalVisibleRect(it) }
        // Drags from three quarters down to one quarter down. For a seen rect with top 0 and
        // height 1000 it goes from y 750 to y 250, an upward swipe at the horizontal centre.
        touch(pager, android.graphics.PointF(seen.exactCenterX(), seen.top + seen.height() * 0.75f), android.graphics.PointF(seen.exactCenterX(), seen.top + seen.height() * 0.25f))
        // Done only when the older caption is shown and the newer one has left the screen, so a
        // half-turned pager does not pass.
        pump(20) { texts(main.get()).let { v -> older.description in v && post.description !in v } }
        val next = texts(main.get())
        assertTrue(next.toString(), older.description in next && post.description !in next)
    }

    /** The place sheet of a post: its address opens the location picker at the restaurant's own coordinate. */
    @Test
    fun placeOfAPostOpensThePickerAtThatPlace() {
        val (_, post) = creatorWithPost()
        // The post is taken out and put back as a copy with an empty food list and third argument
        // 1, keeping its id, user, caption, time and image. It is then given flag 11. With that
        // setup the post page shows the restaurant row the test taps.
        val tagged = server.state.posts.first { it.id == post.id }
        server.state.posts.remove(tagged)
        server.state.posts += com.selrizo.lorneto.stub.StubState.Post(tagged.id, tagged.user, 1, tagged.description, emptyList(), tagged.created, tagged.image)
        social.flags[tagged.id] = 11
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Warung Gudeg Bu Sri", 40)
        tap(shown<View>(main.get(), R.id.layoutRelatedMerchant).first())
        // A lambda rather than a value, because the place fragment appears only after the tap and
        // its view may be rebuilt while pumping.
        val map = { main.get().supportFragmentManager.fragments.filterIsInstance<EatlineDetailLocationFragment>().firstOrNull()?.view }
        pump(20) { map()?.let { "Warung Gudeg Bu Sri" in visibleTexts(it) } == true }
        // The address row of the place sheet. It must be unique there, because single throws
        // otherwise.
        tap(shown<View>(map() ?: throw AssertionError("no place sheet"), R.id.layoutAddressDetail).single())
        var intent: Intent? = null
        // The picker is launched asynchronously, so the test polls for the next started activity.
        // The var is needed because the lambda assigns it.
        pump(10) { intent = shadowOf(main.get()).nextStartedActivity; intent != null }
        val place = server.state.merchants.first { it.name == "Warung Gudeg Bu Sri" }
        // Missing extras default to 0.0, so the check fails unless both coordinates equal the
        // seeded merchant's.
        assertEquals(place.lat to place.lng, intent?.getDoubleExtra("latitude", 0.0) to intent?.getDoubleExtra("longitude", 0.0))
    }

    @Test
    fun commentNotificationLinkOpensThatPostWithItsComments() {
        val (creator, post) = creatorWithPost("Bakmi godhog Mbah Gito #bakmi")
        // The comment's id comes from the stub's id counter. The deep link below addresses the
        // post through this comment id, not the post id.
        val comment = SocialState.Comment(server.state.next(), post.id, 0, id(creator), "Kuahnya juara", emptyList(), "2026-12-14T09:00:00.000Z")
        social.comments += comment
        // A second creator's post. It would be the newest in a plain feed, and the final assertion
        // checks it is not shown.
        creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_comment/${comment.id}/1/true")
        pump(40) { sheetWith("Kuahnya juara") != null && post.description in texts(main.get()) }
        // On failure the message lists the sheet's texts, or the whole window's if no comment
        // sheet is showing.
        assertTrue(visibleTexts(sheetWith("Kuahnya juara") ?: main.get().window.decorView).toString(), sheetWith("Kuahnya juara") != null)
        val t = texts(main.get())
        // The comment link must open only the commented post, with none of the default post's
        // text.
        assertTrue(t.toString(), post.description in t && t.none { "Sate klathak" in it })
    }

    @Test
    fun linkToAPostThatIsGoneSaysSoAndGoesBack() {
        val main = startApp()
        signInSocial(main.get())
        // A post id the stub does not hold, so the post lookup fails.
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/987654/false")
        pump(40) { ShadowToast.getTextOfLatestToast() == "Konten tidak ditemukan" }
        assertEquals("Konten tidak ditemukan", ShadowToast.getTextOfLatestToast())
        // After the toast the app must leave the by-id destination on its own.
        pump(10) { main.get().navController.currentDestination?.id != R.id.navigation_eatline_by_id }
        assertNotEquals(R.id.navigation_eatline_by_id, main.get().navController.currentDestination?.id)
    }

    @Test
    fun likeAPostFromTheFeed() {
        creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        // A double tap in the middle of the video, as the user likes a post.
        doubleTap(shown<View>(main.get(), R.id.player_view_story).first())
        // Likes are recorded as (user id, post id) pairs. The poll waits for any pair from the
        // signed-in user.
        pump(10) { synchronized(server.state) { social.likes.any { it.first == id(me) } } }
        // Maps each of my likes to its post's caption, so the assertion shows which post was
        // liked, and that it was exactly one.
        val liked = synchronized(server.state) { social.likes.filter { it.first == id(me) }.map { l -> server.state.posts.first { it.id == l.second }.description } }
        assertEquals(listOf("Sate klathak pedas mantap #satejogja"), liked)
    }

    @Test
    fun commentOnAPostMentioningItsCreator() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Sate klathak")
        tap(shown<View>(main.get(), R.id.image_view_option_comment).first())
        pump(10) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The typed text starts with the creator's handle. The assertion below expects the stub to
        // receive the creator's id_user in the comment's mention list.
        type(shown<EditText>(sheet, R.id.editTextComment).single(), "@dimaskuliner besok aku mampir ke sana")
        tap(shown<View>(sheet, R.id.btnSendComment).single())
        // The sheet takes the answer: the comment heads the list, the count grows, the input is emptied.
        val listed = { d: View -> shown<View>(d, R.id.rvComment).any { rv -> visibleTexts(rv).any { "besok aku mampir" in it } } }
        // Waits for both the server write and the new row in the sheet's list, since the two
        // arrive independently.
        pump(20) { synchronized(server.state) { social.comments.isNotEmpty() } && listed(sheet) }
        assertEquals(listOf(Triple(id(me), "@dimaskuliner besok aku mampir ke sana", listOf(creator["id_user"].asString))),
            synchronized(server.state) { social.comments.map { Triple(it.user, it.text, it.mention) } })
        // The count label is checked as an exact visible text, not a substring.
        assertTrue(visibleTexts(sheet).toString(), listed(sheet) && "1 Komentar" in visibleTexts(sheet))
        // The input must be empty after sending.
        assertEquals("", shown<EditText>(sheet, R.id.editTextComment).single().text.toString())
        // Opened again, the sheet lists it from the server.
        ShadowDialog.getLatestDialog().dismiss()
        tap(shown<View>(main.get(), R.id.image_view_option_comment).first())
        // Insists on a new dialog whose decor view differs from the first sheet's. Otherwise the
        // still-referenced old sheet could satisfy the check without a reload.
        pump(20) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.window!!.decorView !== sheet && listed(it.window!!.decorView) } == true }
        assertTrue(listed(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun whoViewedAndLikedMyPost() {
        val (fan, _) = creatorWithPost()
        val main = startApp()
        val me = signInSocial(main.get())
        // A post of the signed-in user, made after sign-in. The other user's like and view are
        // attached to it under the lock.
        val mine = post(id(me), "Es dawet ireng Butuh")
        synchronized(server.state) {
            social.likes += id(fan) to mine.id
            social.views += id(fan) to mine.id
        }
        openMyProfile(main.get(), me)
        // Thumbnails count only once laid out with a nonzero height, so the tap lands on a real
        // view.
        pump(60) { shown<View>(main.get(), R.id.ivVideoThumb34).let { l -> l.isNotEmpty() && l.all { it.height > 0 } } }
        tap(shown<View>(main.get(), R.id.ivVideoThumb34).first())
        pump(40) { shown<View>(main.get(), R.id.tvViewLike).isNotEmpty() }
        tap(shown<View>(main.get(), R.id.tvViewLike).first())
        pump(30) { sheetWith("dimaskuliner") != null }
        assertTrue(main.get().supportFragmentManager.fragments.any { it is ViewLikeFragment })
        // The viewer's "Ikuti": I follow them.
        tap(shown<View>(sheetWith("dimaskuliner") ?: throw AssertionError("no viewer listed"), R.id.btn_follow).first())
        pump(20) { synchronized(server.state) { server.state.follows.contains(id(me) to id(fan)) } }
        synchronized(server.state) { assertTrue(server.state.follows.toString(), server.state.follows.contains(id(me) to id(fan))) }
    }

    @Test
    fun hashtagInACaptionOpensItsPage() {
        val (_, post) = creatorWithPost("Klathak Pak Pong #klathakpong")
        // Another creator's post with the same hashtag, making the page count two posts.
        creatorWithPost("Klathak lagi, antre sejam #klathakpong")
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        // Searches every shown TextView for a ClickableSpan whose covered text contains the tag.
        // It returns that view with the span, or null while the caption is unspanned or not yet
        // shown.
        fun span() = shownViews(main.get().window.decorView).filterIsInstance<TextView>().firstNotNullOfOrNull { v ->
            (v.text as? Spanned)?.let { s -> s.getSpans(0, s.length, ClickableSpan::class.java).firstOrNull { s.subSequence(s.getSpanStart(it), s.getSpanEnd(it)).contains("klathakpong") } }?.let { v to it }
        }
        pump(60) { span() != null }
        val (caption, _) = span() ?: throw AssertionError("no hashtag shown in ${texts(main.get())}")
        // Taps on the tag's words inside the caption, which is where the span lies.
        tapWords(caption, "klathakpong")
        var intent: Intent? = null
        pump(10) { intent = shadowOf(main.get()).nextStartedActivity; intent != null }
        assertEquals(HashtagListActivity::class.java.name, intent?.component?.className)
        // Robolectric only records the started intent, so the page is built from that intent and
        // kept in started.
        val page = Robolectric.buildActivity(HashtagListActivity::class.java, intent).setup().visible().also { started += it }
        val t = waitForText(page.get(), "2 Postingan", 40)
        assertTrue(t.toString(), "2 Postingan" in t)
        // The page's grid shows the two posts; a tapped one opens the hashtag's posts to swipe, at that post.
        pump(30) { shown<View>(page.get(), R.id.ivVideoThumb34).let { l -> l.size == 2 && l.all { it.height > 0 } } }
        assertEquals(2, shown<View>(page.get(), R.id.ivVideoThumb34).size)
        // Index 1 is the second tile. The test expects it to open at the first-made post, whose
        // caption is checked below.
        tap(shown<View>(page.get(), R.id.ivVideoThumb34)[1])
        pump(30) { page.get().supportFragmentManager.fragments.any { it is com.selrizo.eatline.hashtag.fragments.HashtagListFragment } &&
            shown<TextView>(page.get(), R.id.tvCaption).any { "Klathak Pak Pong" in it.text } }
        assertTrue(page.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(),
            page.get().supportFragmentManager.fragments.any { it is com.selrizo.eatline.hashtag.fragments.HashtagListFragment })
        assertTrue(texts(page.get()).toString(), shown<TextView>(page.get(), R.id.tvCaption).any { "Klathak Pak Pong" in it.text })
    }

    @Test
    fun soundOfAPostOpensItsPage() {
        val (_, post) = creatorWithPost()
        val (_, other) = creatorWithPost("Mangut lele Mbah Marto")
        // Both posts get the same sound id, so the sound's page should count two posts.
        social.sounds[post.id] = 702; social.sounds[other.id] = 702
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        // The post names the sound it was posted with.
        pump(40) { shown<TextView>(main.get(), R.id.tvRelatedSound).any { "Angkringan Malam" in it.text } }
        // Taps the sound label that names the sound, not merely the first label of that id.
        tap(shown<TextView>(main.get(), R.id.tvRelatedSound).first { "Angkringan Malam" in it.text })
        var intent: Intent? = null
        pump(10) { intent = shadowOf(main.get()).nextStartedActivity; intent != null }
        assertEquals(SoundPostListActivity::class.java.name, intent?.component?.className)
        val page = Robolectric.buildActivity(SoundPostListActivity::class.java, intent).setup().visible().also { started += it }
        pump(40) { texts(page.get()).let { t -> t.any { "Angkringan Malam" in it } && "2 Postingan" in t } }
        val t = texts(page.get())
        assertTrue(t.toString(), t.any { "Angkringan Malam" in it } && "2 Postingan" in t)
    }

    @Test
    fun copyAPostLinkThenOpenIt() {
        val (_, post) = creatorWithPost("Tengkleng Bu Edi #solo")
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Tengkleng", 40)
        tap(shown<View>(main.get(), R.id.imageViewOptionMore).first())
        pump(10) { sheetWith("Salin link") != null }
        tapText(sheetWith("Salin link")!!, "Salin link")
        val clipboard = main.get().getSystemService(ClipboardManager::class.java)
        pump(20) { clipboard.primaryClip?.getItemAt(0)?.text?.isNotBlank() == true }
        // The clipboard holds the short link. The stub keeps the long link it stands for in
        // social.links, keyed by the short one.
        val short = clipboard.primaryClip!!.getItemAt(0).text.toString()
        val link = synchronized(server.state) { social.links[short] ?: throw AssertionError("$short not made by the stand-in: ${social.links}") }
        // The long link's last path segment is decoded, and its third slash-separated field must
        // be the post's id.
        assertEquals(post.id.toString(), Utility.decodeEatlineId(Uri.parse(link).lastPathSegment!!).split("/")[2])
        // The link opened from outside: the start hands it to the main screen as it does a dynamic link's.
        val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(main.get(), MainActivity::class.java)
            .putExtras(MainActivity.sendBundle(Uri.parse(link)))).setup().visible().also { started += it }
        pump(40) { opened.get().navController.currentDestination?.id == R.id.navigation_eatline_by_id && texts(opened.get()).any { "Tengkleng" in it } }
        assertEquals(R.id.navigation_eatline_by_id, opened.get().navController.currentDestination?.id)
        assertTrue(texts(opened.get()).toString(), texts(opened.get()).any { "Tengkleng" in it })
    }

    /** A hashtag page's shared link, opened from outside, opens that hashtag's page. */
    @Test
    fun sharedHashtagLinkOpensItsPage() {
        creatorWithPost("Klathak Pak Pong #klathakpong")
        val main = startApp()
        signInSocial(main.get())
        val page = Robolectric.buildActivity(HashtagListActivity::class.java, Intent(main.get(), HashtagListActivity::class.java)
            .putExtra("hashtag", "#klathakpong")).setup().visible().also { started += it }
        waitForText(page.get(), "1 Postingan", 40)
        tap(shown<View>(page.get(), R.id.btnShareHashtag).first())
        var chooser: Intent? = null
        // Each nextStartedActivity call consumes one intent. The found chooser is kept with ?: so
        // a later non-chooser intent does not wipe it.
        pump(20) { chooser = shadowOf(page.get()).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        @Suppress("DEPRECATION")
        val short = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT) ?: throw AssertionError("no link shared: ${synchronized(server.state) { social.links.toString() }}")
        val link = synchronized(server.state) { social.links[short] ?: throw AssertionError("$short not made by the stand-in: ${social.links}") }
        val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(main.get(), MainActivity::class.java)
            .putExtras(MainActivity.sendBundle(Uri.parse(link)))).setup().visible().also { started += it }
        var intent: Intent? = null
        // Only an intent aimed at the hashtag page is accepted. Any other intents the main
        // activity starts are skipped.
        pump(20) { intent = shadowOf(opened.get()).nextStartedActivity?.takeIf { it.component?.className == HashtagListActivity::class.java.name }; intent != null }
        // The hashtag went in as "#klathakpong" and must come back without the leading #.
        assertEquals("klathakpong", intent?.getStringExtra("hashtag"))
    }

    /** A post reported from a hashtag's page shows covered; the page turned, its "show" button shows the post again. */
    @Test
    fun reportedPostShownAgainAfterTheHashtagPageTurned() {
        creatorWithPost("Klathak Pak Pong #klathakpong")
        val main = startApp()
        signInSocial(main.get())
        val page = Robolectric.buildActivity(HashtagListActivity::class.java, Intent(main.get(), HashtagListActivity::class.java)
            .putExtra("hashtag", "#klathakpong")).setup().visible().also { started += it }
        pump(40) { shown<View>(page.get(), R.id.ivVideoThumb34).let { l -> l.size == 1 && l.all { it.height > 0 } } }
        tap(shown<View>(page.get(), R.id.ivVideoThumb34).single())
        pump(40) { shown<View>(page.get(), R.id.layoutReport).isNotEmpty() }
        tap(shown<View>(page.get(), R.id.layoutReport).first())
        // The report screen is asked for a result. The captured request is used both to build it
        // and to deliver its answer.
        val asked = shadowOf(page.get()).nextStartedActivityForResult
        val report = Robolectric.buildActivity(ReportActivity::class.java, asked.intent).setup().visible().also { started += it }.get()
        waitForText(report, "Spam", 40)
        // Picks the reason row whose text is exactly the wanted reason, not the first row.
        tap(shown<View>(report, R.id.tvReasonName).first { (it as TextView).text.toString() == "Spam" })
        pump(20) { shown<View>(report, R.id.btnNext).isNotEmpty() }
        tap(shown<View>(report, R.id.btnNext).single())
        pump(20) { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirms the dialog that Next opens.
        tap(shown<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnDialogPositive).single())
        pump(20) { shown<View>(report, R.id.btnDone).isNotEmpty() }
        tap(shown<View>(report, R.id.btnDone).single())
        // Hands the report's result code and intent back to the hashtag page as the system would.
        // The two activities were built separately, so nothing else routes it.
        shadowOf(page.get()).receiveResult(asked.intent, shadowOf(report).resultCode, shadowOf(report).resultIntent)
        pump(30) { shown<View>(page.get(), R.id.btnShowBlocked).isNotEmpty() }
        // Turned: the covered post's page is rebuilt; its "show" button still shows the post.
        page.recreate()
        // After recreate the show button has to appear again on the rebuilt page before it is
        // tapped.
        pump(30) { shown<View>(page.get(), R.id.btnShowBlocked).isNotEmpty() }
        tap(shown<View>(page.get(), R.id.btnShowBlocked).single())
        pump(30) { shown<TextView>(page.get(), R.id.tvCaption).any { "Klathak Pak Pong" in it.text } }
        assertTrue(texts(page.get()).toString(), shown<TextView>(page.get(), R.id.tvCaption).any { "Klathak Pak Pong" in it.text })
    }

    /** A restaurant shared to a chat app the share sheet offers (its package in Remote Config's
     *  package_share_config, as the server publishes it): the text names the restaurant and its link, which, opened from
     *  outside, opens the restaurant. */
    @Test
    fun shareARestaurantToAnAppThenOpenItsLink() {
        chatApp()
        val main = startApp()
        signInSocial(main.get())
        // The restaurant route for merchant 1.
        open(main.get(), "merchant/1/false/0")
        // Waits for the restaurant's address, which shows once its page has loaded.
        waitForText(main.get(), "Jl. Wijilan No. 5", 30)
        val (text, link) = shareToAnApp(main.get())
        assertTrue(text, "Warung Gudeg Bu Sri" in text)
        opensTheRestaurant(main.get(), link)
    }

    /** The same for a dish, shared from its page: the text names the dish and its restaurant, the link opens the restaurant. */
    @Test
    fun shareADishToAnAppThenOpenItsLink() {
        chatApp()
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "merchant/1/false/0")
        waitForText(main.get(), "Nasi Gudeg Telur", 30)
        // Opens the dish's page from the restaurant's menu.
        tapText(main.get().window.decorView, "Nasi Gudeg Telur")
        pump(20) { main.get().navController.currentDestination?.id == R.id.foodDetailFragment }
        val (text, link) = shareToAnApp(main.get())
        assertTrue(text, "Nasi Gudeg Telur" in text && "Warung Gudeg Bu Sri" in text)
        opensTheRestaurant(main.get(), link)
    }

    /** The page's share button, the chat app "Obrolan" picked in the sheet: the text it gets and the long link the stand-in
     *  keeps for the short one in it. */
    private fun shareToAnApp(main: MainActivity): Pair<String, String> {
        // Opens the page's share sheet. The sheet lists the chat app only if chatApp ran first.
        tap(shown<View>(main, R.id.icon_share).first())
        pump(20) { sheetWith("Obrolan") != null }
        tapText(sheetWith("Obrolan") ?: throw AssertionError("no app offered: ${texts(main)}"), "Obrolan")
        var chooser: Intent? = null
        // Polls for the chooser as the hashtag share does, keeping a found chooser across later
        // polls.
        pump(20) { chooser = shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } ?: chooser; chooser != null }
        @Suppress("DEPRECATION")
        val text = chooser?.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.getStringExtra(Intent.EXTRA_TEXT) ?: throw AssertionError("nothing shared")
        // Copies the stub's shareLinks map under the lock, so the search below does not race the
        // stub.
        val links = synchronized(server.state) { LinkedHashMap(server.state.part("shareLinks") { LinkedHashMap<String, String>() }) }
        // The kept short link is the first key that appears in the shared text. The long link it
        // maps to is returned with the text.
        val short = links.keys.firstOrNull { it in text } ?: throw AssertionError("no kept link in \"$text\": $links")
        return text to links[short]!!
    }

    private fun opensTheRestaurant(main: MainActivity, link: String) {
        // Opens the long link in a fresh main activity. The restaurant is open once the restaurant
        // destination is current and its address is shown.
        val opened = Robolectric.buildActivity(MainActivity::class.java, Intent(main, MainActivity::class.java)
            .putExtras(MainActivity.sendBundle(Uri.parse(link)))).setup().visible().also { started += it }
        pump(40) { opened.get().navController.currentDestination?.id == R.id.restoFragment && texts(opened.get()).any { "Jl. Wijilan No. 5" in it } }
        assertEquals(R.id.restoFragment, opened.get().navController.currentDestination?.id)
    }

    /** A chat app (its package in Remote Config's package_share_config, as the server publishes it) the share sheets offer. */
    private fun chatApp() {
        // The JSON is published through SERVED as the Remote Config value of package_share_config.
        // unpublishConfig clears it after each test.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVED["package_share_config"] = """{"filter":["id.contoh.obrolan"]}"""
        // Registers the package as a handler of ACTION_SEND with text/plain, labelled on both the
        // resolve info and its activity info. This lets the share sheet find and name it.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"), android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply {
                packageName = "id.contoh.obrolan"; name = "id.contoh.obrolan.Kirim"; nonLocalizedLabel = "Obrolan"
                applicationInfo = android.content.pm.ApplicationInfo().apply { packageName = "id.contoh.obrolan" }
            }
            nonLocalizedLabel = "Obrolan"
        })
    }

    /**
     * Runs after every test, so a published share config cannot reach a later test.
     */
    @org.junit.After fun unpublishConfig() { com.google.firebase.remoteconfig.FirebaseRemoteConfig.SERVED.clear() }

    /** A menu item's stories, from the food landing's promo list → the restaurant → the dish's story ring. */
    @Test
    fun storiesOfAMenuItem() {
        val (u, _) = creatorWithPost()
        // A second post of the same user tagged with food id 13, the dish whose story ring is
        // opened. Its caption is the only one the stories screen may show.
        server.state.posts += com.selrizo.lorneto.stub.StubState.Post(server.state.next(), id(u), 1, "Es teh manis segar habis makan gudeg", listOf(13),
            "2026-12-14T08:00:00.000Z", "vid/esteh.mp4")
        val main = startApp()
        signInSocial(main.get())
        // Food landing route with every query parameter empty.
        open(main.get(), "foodFragment?keyword=&detail_from=&detail_location=&change_location=")
        tap(shown<View>(main.get(), R.id.lyt_promo).first())
        // The promo list may load twice (its paging source refreshes): tap the row once it stays.
        pump(30) { runCatching { AppTest.tapText(main.get().window.decorView, "Warung Gudeg Bu Sri", 1) }; main.get().navController.currentDestination?.id == R.id.restoFragment }
        waitForText(main.get(), "Es Teh", 30)
        // Climbs from the dish's name to the view whose parent is the RecyclerView, which is the
        // whole row. It is a lambda so each use finds the row bound now.
        val dish = { shown<TextView>(main.get(), R.id.name).first { it.text.toString() == "Es Teh" }
            .let { generateSequence(it as View) { v -> v.parent as? View }.first { v -> v.parent is androidx.recyclerview.widget.RecyclerView } } }
        // Waits for the story ring on the dish row before its image is tapped.
        pump(10) { shown<View>(dish(), R.id.circle_status).isNotEmpty() }
        tap(shown<View>(dish(), R.id.image).first())
        var intent: Intent? = null
        pump(10) { intent = shadowOf(main.get()).nextStartedActivity; intent != null }
        // The food id travels as the string "13", not as an int.
        assertEquals("13", intent?.getStringExtra("food_id"))
        val stories = Robolectric.buildActivity(com.selrizo.eatline.posting.activities.ViewPostListActivity::class.java, intent).setup().visible().also { started += it }
        val t = waitForText(stories.get(), "Es teh manis", 40)
        assertTrue(t.toString(), t.any { "Es teh manis" in it } && t.none { "Sate klathak" in it || "Gudeg komplit hangat" in it })
    }

    /** The video reviews of an order's dishes: another user rated their order of the restaurant and posted a video of its
     *  dish; the restaurant's ratings offer it (RestoRatingFragment.onVideoClick). */
    @Test
    fun videoReviewsOfAnOrder() {
        val (u, _) = creatorWithPost()
        // A cart line for food 12 in an order of merchant 1 by the other user. The order is stored
        // by its id, and the stub's OrderState gets a merchant rating for it.
        val line = com.selrizo.lorneto.stub.StubState.CartItem(server.state.next(), id(u), 1, 12, 1, emptyList(), "")
        val order = com.selrizo.lorneto.stub.StubState.Order(server.state.next(), id(u), 3, 1, 18000, listOf(line), com.google.gson.JsonObject(), server.state.now(), "00", 1)
        server.state.orders[order.id] = order
        server.state.part(com.selrizo.lorneto.stub.OrderState::class) { com.selrizo.lorneto.stub.OrderState() }.ratings +=
            com.selrizo.lorneto.stub.OrderState.Rating(order.id, "merchant", 5, "Telurnya pas", 0)
        // A video post tagged with food 12, the same dish as the rated order. The ratings page
        // should offer it.
        server.state.posts += com.selrizo.lorneto.stub.StubState.Post(server.state.next(), id(u), 1, "Nasi gudeg telurnya pas", listOf(12),
            "2026-12-14T08:00:00.000Z", "vid/review.mp4")
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "merchant/1/false/0")
        waitForText(main.get(), "Jl. Wijilan No. 5", 30)
        tap(shown<View>(main.get(), R.id.btn_rating).first())
        pump(30) { shown<View>(main.get(), R.id.btn_video).isNotEmpty() }
        // The rating must list the other user's display name.
        assertTrue(texts(main.get()).toString(), "Dimas Kuliner" in texts(main.get()))
        tap(shown<View>(main.get(), R.id.btn_video).single())
        // The reviews screen is started for a result, so it is read from
        // nextStartedActivityForResult.
        val intent = shadowOf(main.get()).nextStartedActivityForResult?.intent ?: throw AssertionError("no video review opened")
        assertEquals(com.selrizo.eatline.posting.activities.ViewPostListActivity::class.java.name, intent.component?.className)
        val reviews = Robolectric.buildActivity(com.selrizo.eatline.posting.activities.ViewPostListActivity::class.java, intent).setup().visible().also { started += it }
        val t = waitForText(reviews.get(), "Nasi gudeg telurnya", 40)
        assertTrue(t.toString(), t.any { "Nasi gudeg telurnya" in it } && t.none { "Sate klathak" in it })
    }

    @Test
    fun deleteMyOwnPost() {
        val main = startApp()
        val me = signInSocial(main.get())
        val mine = post(id(me), "Wedang ronde Mbah Payem")
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${mine.id}/false")
        waitForText(main.get(), "Wedang ronde", 40)
        tap(shown<View>(main.get(), R.id.imageViewOptionMore).first())
        // Waits for the options sheet to offer delete, then for the confirm dialog asking about
        // the video.
        pump(10) { ShadowDialog.getLatestDialog()?.let { it.isShowing && visibleTexts(it.window!!.decorView).contains("Hapus") } == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "Hapus")
        pump(10) { ShadowDialog.getLatestDialog()?.let { visibleTexts(it.window!!.decorView).contains("Hapus video?") } == true }
        tap(shown<View>(ShadowDialog.getLatestDialog().window!!.decorView, R.id.btnDialogPositive).single())
        // Deletions are recorded as pairs whose first element is the post id. Exactly my post must
        // be deleted.
        pump(10) { synchronized(server.state) { social.deleted.any { it.first == mine.id } } }
        assertEquals(listOf(mine.id), synchronized(server.state) { social.deleted.map { it.first } })
    }

    @Test
    fun placeOfAPostOpensItsMap() {
        val (_, post) = creatorWithPost()
        val tagged = server.state.posts.first { it.id == post.id }
        server.state.posts.remove(tagged)
        val atPlace = com.selrizo.lorneto.stub.StubState.Post(tagged.id, tagged.user, 1, tagged.description, emptyList(), tagged.created, tagged.image)
        server.state.posts += atPlace
        // Same setup as the picker test: the post is re-added with no foods and flag 11, so its
        // restaurant row shows.
        social.flags[atPlace.id] = 11
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Warung Gudeg Bu Sri", 40)
        tap(shown<View>(main.get(), R.id.layoutRelatedMerchant).first())
        val map = { main.get().supportFragmentManager.fragments.filterIsInstance<EatlineDetailLocationFragment>().firstOrNull()?.view }
        pump(20) { map()?.let { "Warung Gudeg Bu Sri" in visibleTexts(it) } == true }
        assertTrue(main.get().supportFragmentManager.fragments.map { it.javaClass.simpleName }.toString(), map()?.let { "Warung Gudeg Bu Sri" in visibleTexts(it) } == true)
        // Its ride button: a ride from where I am to that place.
        tap(shown<View>(map()!!, R.id.btnToRide).single())
        // The app opens the ride page 100 ms after it starts storing the ride's places (DataStore, on IO): until both are done.
        pump(30) { main.get().navController.currentDestination?.id == R.id.rideCheckoutFragment && main.get().apiHelper.dataLocationDestin.title_address == "Warung Gudeg Bu Sri" }
        assertEquals(R.id.rideCheckoutFragment, main.get().navController.currentDestination?.id)
        assertEquals("Warung Gudeg Bu Sri", main.get().apiHelper.dataLocationDestin.title_address)
    }

    /** A photo post tagging a restaurant's dishes (flag 12, a carousel); its restaurant row opens the related-menu
     *  sheet with those dishes, and "add" puts one in the user's cart. */
    @Test
    fun addADishToTheCartFromAPost() {
        val (u, _) = creatorWithPost()
        // A photo post tagging dishes 11 and 12. Its related-menu sheet should list just those
        // two.
        dishesPost(id(u), "Gudeg Bu Sri paling legit", listOf(11, 12))
        val main = startApp()
        val me = signInSocial(main.get())
        openFeed(main.get(), "Gudeg Bu Sri paling legit")
        val sheet = openRelatedMenu(main.get(), "Nasi Gudeg Telur")
        // One add button for each tagged dish.
        pump(20) { shown<View>(sheet, R.id.btnAddToCart).size == 2 }
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).none { "Es Teh" in it })
        // The row of dish 11, found again on each call as in the stories test, since its views
        // change from add button to stepper.
        val row = { generateSequence(shown<TextView>(sheet, R.id.tvMenuName).single { it.text.toString() == "Gudeg Komplit" } as View) { it.parent as? View }
            .first { it.parent is androidx.recyclerview.widget.RecyclerView } }
        tap(shown<View>(row(), R.id.btnAddToCart).single())
        pump(30) { synchronized(server.state) { server.state.carts.any { it.user == id(me) && it.product == 11 } } }
        // One cart line for product 11 with quantity 1, and none other for me.
        assertEquals(listOf(11 to 1), synchronized(server.state) { server.state.carts.filter { it.user == id(me) }.map { it.product to it.qty } })
        // Its "+" then: the same cart line holds two.
        pump(10) { shown<View>(row(), R.id.btnIncreaseCart).isNotEmpty() }
        tap(shown<View>(row(), R.id.btnIncreaseCart).single())
        pump(30) { synchronized(server.state) { server.state.carts.any { it.user == id(me) && it.qty == 2 } } }
        // Plus raises the same line to 2 instead of adding a second line.
        assertEquals(listOf(11 to 2), synchronized(server.state) { server.state.carts.filter { it.user == id(me) }.map { it.product to it.qty } })
        // The sheet's bar reads the cart; the row's stepper its count.
        pump(10) { "Ada 2 item" in visibleTexts(sheet) && "Rp 50.000" in visibleTexts(sheet) }
        assertTrue(visibleTexts(sheet).toString(), "Ada 2 item" in visibleTexts(sheet) && "Rp 50.000" in visibleTexts(sheet))
        // The row shows the stepper as its minus sign, count and plus sign.
        assertTrue(visibleTexts(row()).toString(), visibleTexts(row()).containsAll(listOf("-", "2", "+")))
        // Taken out again with "−" twice: the cart is empty, the bar is gone and each row offers only "Tambah".
        tap(shown<View>(row(), R.id.btnDecreaseCart).single())
        tap(shown<View>(row(), R.id.btnDecreaseCart).single())
        // Waits both for the stub to hold no cart line of mine and for the sheet's item bar to go.
        pump(30) { synchronized(server.state) { server.state.carts.none { it.user == id(me) } } && visibleTexts(sheet).none { it.startsWith("Ada ") } }
        assertEquals(emptyList<Int>(), synchronized(server.state) { server.state.carts.filter { it.user == id(me) }.map { it.product } })
        val t = visibleTexts(sheet)
        // With the cart empty, neither row shows a stepper sign, and both rows show the add label
        // again.
        assertTrue(t.toString(), t.none { it.startsWith("Ada ") || it == "-" || it == "+" } && t.count { it == "Tambah" } == 2)
    }

    /** A dish tapped in the related-menu sheet of a post opens that dish's page. */
    @Test
    fun aDishOfAPostOpensItsPage() {
        val (u, _) = creatorWithPost()
        dishesPost(id(u), "Gudeg Bu Sri paling legit", listOf(11, 12))
        val main = startApp()
        signInSocial(main.get())
        openFeed(main.get(), "Gudeg Bu Sri paling legit")
        val sheet = openRelatedMenu(main.get(), "Nasi Gudeg Telur")
        tap(shown<TextView>(sheet, R.id.tvMenuName).single { it.text.toString() == "Nasi Gudeg Telur" })
        pump(30) { main.get().navController.currentDestination?.id == R.id.foodDetailFragment && "Nasi Gudeg Telur" in texts(main.get()) }
        assertEquals(R.id.foodDetailFragment, main.get().navController.currentDestination?.id)
        assertTrue(texts(main.get()).toString(), "Nasi Gudeg Telur" in texts(main.get()))
    }

    /** A merchant's posts (AllMerchantPostActivity: the merchant build's profile opens it; here its intent), a
     *  grid of them, a tapped one shown with its caption. */
    @Test
    fun aMerchantsPostsInAGrid() {
        val (u, _) = creatorWithPost()
        post(id(u), "Tengkleng Bu Edi")
        val main = startApp()
        signInSocial(main.get())
        val intent = Intent(main.get(), com.selrizo.eatline.posting.activities.AllMerchantPostActivity::class.java)
            .putExtra("user_id", id(u).toString()).putExtra("total_count", 2)
        val a = Robolectric.buildActivity(com.selrizo.eatline.posting.activities.AllMerchantPostActivity::class.java, intent).setup().visible().also { started += it }
        pump(40) { shown<View>(a.get(), R.id.ivVideoThumb34).let { l -> l.size == 2 && l.all { it.height > 0 } } }
        // The second tile is expected to open at the first-made post, with the default caption.
        tap(shown<View>(a.get(), R.id.ivVideoThumb34)[1])
        pump(30) { shown<TextView>(a.get(), R.id.tvCaption).any { "Sate klathak" in it.text } }
        assertTrue(texts(a.get()).toString(), shown<TextView>(a.get(), R.id.tvCaption).any { "Sate klathak" in it.text })
    }

    /** The grid of my posts on my profile (a video, then two photos); a tapped third tile opens the swipe view
     *  at that post, whose Bagikan shares it. */
    @Test
    fun aPostOfMyProfileGridOpensToSwipe() {
        chatApp()
        val main = startApp()
        val me = signInSocial(main.get())
        // Makes a post and swaps it, at the same index, for a copy with third argument 0 and a
        // .png image. This turns the post into a photo. The swap runs under the lock, as the stub
        // may be listing posts.
        fun photo(description: String) = synchronized(server.state) { post(id(me), description).let { v ->
            StubState.Post(v.id, v.user, 0, description, emptyList(), v.created, "img/photo-${v.id}.png").also { server.state.posts[server.state.posts.indexOf(v)] = it } } }
        val soto = photo("Soto Pak Min Klebengan")
        photo("Mie ayam Bu Tumini")
        post(id(me), "Bakso Pak Narto")
        openMyProfile(main.get(), me)
        pump(60) { shown<View>(main.get(), R.id.ivVideoThumb34).let { l -> l.size >= 3 && l.all { it.height > 0 } } }
        // The third tile is expected to be the first-made photo, whose id the copied link must
        // carry.
        tap(shown<View>(main.get(), R.id.ivVideoThumb34)[2])
        // The pager lays out the pages next to the one shown too: what is seen is what lies within the screen.
        fun seen(id: Int) = shown<View>(main.get(), id).filter { it.getGlobalVisibleRect(android.graphics.Rect()) }
        // A photo shows with its Bagikan, not the grid's first post (the video, with its caption); the link it shares is
        // the tapped post's.
        pump(40) { main.get().navController.currentDestination?.id == R.id.navigation_view_post && seen(R.id.btnShare).isNotEmpty() }
        assertEquals(R.id.navigation_view_post, main.get().navController.currentDestination?.id)
        // Exactly one share button on screen and no caption, which is the photo view rather than
        // the video's.
        assertTrue(texts(main.get()).toString(), seen(R.id.btnShare).size == 1 && seen(R.id.tvCaption).isEmpty())
        // The photo takes the page's room below Bagikan, its blurred copy the same room behind it; the picture, once
        // loaded, is drawn across the page's width.
        val photo = seen(R.id.ivImageContent).single() as android.widget.ImageView
        val page = photo.parent as android.view.ViewGroup
        val blur = page.findViewById<View>(R.id.ivImageContentBlur)
        fun box(v: View) = listOf(v.left, v.top, v.right, v.bottom)
        // The photo spans the page's full width, from the share button's bottom down to the page's
        // bottom.
        assertEquals(listOf(0, seen(R.id.btnShare).single().bottom, page.width, page.height), box(photo))
        // The blurred copy has the same box and comes earlier among the page's children, so it is
        // drawn behind.
        assertTrue(box(blur).toString(), box(blur) == box(photo) && page.indexOfChild(blur) < page.indexOfChild(photo))
        // Waits for a loaded picture that is wider than tall, so the width is what limits its
        // scaling.
        pump(20) { photo.drawable?.let { it.intrinsicWidth > it.intrinsicHeight } == true }
        // Maps the drawable's bounds through the image matrix to get the size actually drawn. The
        // drawn width must match the view's width within 1 pixel.
        val drawn = android.graphics.RectF(photo.drawable.bounds).also { photo.imageMatrix.mapRect(it) }
        assertEquals(photo.width.toFloat(), drawn.width(), 1f)
        tap(seen(R.id.btnShare).single())
        pump(10) { sheetWith("Salin Link") != null }
        tapText(sheetWith("Salin Link") ?: throw AssertionError("no share sheet: ${texts(main.get())}"), "Salin Link")
        val clipboard = main.get().getSystemService(ClipboardManager::class.java)
        pump(20) { clipboard.primaryClip?.getItemAt(0)?.text?.isNotBlank() == true }
        // The copied short link is looked up in the stub's links. Its decoded third field must be
        // the photo's id.
        val link = synchronized(server.state) { social.links[clipboard.primaryClip?.getItemAt(0)?.text.toString()] } ?: throw AssertionError("no link copied")
        assertEquals(soto.id.toString(), Utility.decodeEatlineId(Uri.parse(link).lastPathSegment!!).split("/")[2])
    }

    /** A post's "Salin link": "Mohon tunggu" shows while the stand-in makes the short link, and closes with it copied. */
    @Test
    fun copyingAPostLinkShowsAWaitUntilTheLinkIsThere() {
        val (_, post) = creatorWithPost("Gudeg Yu Djum")
        val main = startApp()
        signInSocial(main.get())
        open(main.get(), "android-app://com.selrizo.eatline/navigation_eatline_by_id/${post.id}/false")
        waitForText(main.get(), "Gudeg", 40)
        tap(shown<View>(main.get(), R.id.imageViewOptionMore).first())
        pump(10) { sheetWith("Salin link") != null }
        // The stand-in answers under the lock on its state: while the test holds it, the link is still asked for.
        val wait = synchronized(server.state) { tapText(sheetWith("Salin link")!!, "Salin link"); ShadowDialog.getLatestDialog() }
        // The latest dialog must be a ProgressDialog and showing while the link is pending.
        assertTrue("$wait", wait is android.app.ProgressDialog && wait.isShowing)
        val clipboard = main.get().getSystemService(ClipboardManager::class.java)
        pump(20) { clipboard.primaryClip?.getItemAt(0)?.text?.isNotBlank() == true }
        // Once the lock is released, the link reaches the clipboard and the same wait dialog is no
        // longer showing.
        assertTrue(clipboard.primaryClip?.getItemAt(0)?.text?.isNotBlank() == true && !wait.isShowing)
    }
}
