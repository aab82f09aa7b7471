/*
 * Robolectric tests of the ACI chat room. Each test starts the app, signs in and opens
 * ChatRoomACIActivity through the start functions the order screens call. It then checks both the
 * screen and the chat records kept by the test server, read only under synchronized(server.state).
 * One test scripts refused history lookups on its own MockWebServer. Each test destroys the rooms
 * it opened.
 */
package com.bm.aci.chat

import android.widget.EditText
import com.bm.aci.chat.ui.ChatRoomACIActivity
import com.lorneto.history.startChat
import com.lorneto.history.startChatHIstory
import com.selrizo.lorneto.AppTest
import com.selrizo.lorneto.stub.AciChatState

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.util.concurrent.atomic.AtomicInteger

/** ACI chat jobs: the order chat with the driver, and a past chat read back in history mode. */
class ChatJobsTest : AppTest() {
    /**
     * The chat's driver user id is this phone plus the ojekDriver suffix.
     */
    private val driverPhone = "085600112233"
    /**
     * A getter rather than a stored value, so each read asks server.state anew, with callers
     * holding its lock.
     */
    private val chat get() = server.state.part(AciChatState::class) { AciChatState() }

    /** The chat room the order screens open (startChat / startChatHIstory), built as Android starts it. */
    private fun openRoom(open: () -> Unit): ActivityController<ChatRoomACIActivity> {
        open()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ChatRoomACIActivity::class.java.name, intent.component?.className)
        // Waits until the message field is enabled, the point at which the room can send.
        return Robolectric.buildActivity(ChatRoomACIActivity::class.java, intent).setup().visible().also { c ->
            pump(15) { c.get().findViewById<EditText>(R.id.et_message)!!.isEnabled }
        }
    }

    /** Closes the room as Android does when the user leaves it (its socket disconnects). */
    private fun close(c: ActivityController<ChatRoomACIActivity>) { c.pause().stop().destroy(); pump(3) { synchronized(server.state) { chat.sockets.isEmpty() } } }

    @Test fun orderChatSendsAndReadsBack() {
        val main = startApp(1).get()
        val user = signIn(main)
        val h = main.apiHelper
        val c = openRoom {
            // The base chat URL comes from the app's apiHelper, so the room talks to the test
            // server.
            startChat(main, user["phone"].asString, user["name"].asString, "", "", h.fcmToken, driverPhone, "Budi Santoso", h.baseUrlChat, "1765843200000", 4242)
        }
        val room = c.get()
        assertTrue(texts(room).contains("Budi Santoso"))
        type(room.findViewById<EditText>(R.id.et_message)!!, "Saya pakai jaket merah")
        tap(room.findViewById<android.view.View>(R.id.ib_send)!!)
        val shown = waitForText(room, "Saya pakai jaket merah", 10)
        assertTrue(shown.toString(), shown.contains("Saya pakai jaket merah"))
        assertEquals("", room.findViewById<EditText>(R.id.et_message)!!.text.toString())
        // deepCopy inside the lock gives the later checks a snapshot that server threads no longer
        // change.
        val sent = synchronized(server.state) { chat.chats.filter { it["room_message_text"].asString == "Saya pakai jaket merah" }.map { it.deepCopy() } }
        // One typed message is recorded twice, once per side: an out copy and an in copy.
        assertEquals(setOf("out", "in"), sent.map { it["room_message_type"].asString }.toSet())
        assertTrue(sent.any { it["room_user"].asString == "${driverPhone}ojekDriver" && it["room_message_type"].asString == "in" })
        close(c)
    }

    @Test fun pastChatReadsAsHistory() {
        val main = startApp(1).get()
        val user = signIn(main)
        val h = main.apiHelper
        synchronized(server.state) {
            // The message is posted before the room opens, so it can reach the screen only through
            // the history load.
            val r = chat.room("${user["phone"].asString}ojekUser", "${driverPhone}ojekDriver")
            chat.post(r, "${driverPhone}ojekDriver", "Pesanan sudah saya antar, terima kasih", "", "2026-12-14 19:05:00")
        }
        val c = openRoom {
            startChatHIstory(main, user["phone"].asString, user["name"].asString, "", "", h.fcmToken, driverPhone, "Budi Santoso", h.baseUrlChat, "2026-12-14 18:40:00")
        }
        val room = c.get()
        val shown = waitForText(room, "Pesanan sudah saya antar", 5)
        assertTrue(shown.toString(), shown.contains("Pesanan sudah saya antar, terima kasih"))
        assertFalse(room.findViewById<android.view.View>(R.id.ll_action_chat)!!.isShown)
        close(c)
    }

    /** Photos in the order chat, the user's own and the driver's: each row shows the photo without a text bubble. */
    @Test fun photoRowsShowNoTextBubble() {
        val main = startApp(1).get()
        val user = signIn(main)
        val h = main.apiHelper
        synchronized(server.state) {
            val r = chat.room("${user["phone"].asString}ojekUser", "${driverPhone}ojekDriver")
            chat.post(r, "${user["phone"].asString}ojekUser", "", server.url + "api_image/jaket.jpg", "2026-12-14 19:00:00")
            chat.post(r, "${driverPhone}ojekDriver", "", server.url + "api_image/motor.jpg", "2026-12-14 19:01:00")
        }
        val c = openRoom {
            startChat(main, user["phone"].asString, user["name"].asString, "", "", h.fcmToken, driverPhone, "Budi Santoso", h.baseUrlChat, "1765843200000", 4242)
        }
        // A local function, so each call scans the chat view tree again and counts only shown
        // photo views.
        fun photos() = views(c.get().findViewById(R.id.chatView)).filter { it.id == R.id.iv_chat_image && it.isShown }
        pump(5) { photos().size == 2 }
        assertEquals(2, photos().size)
        // The text view is looked up under each photo's own parent, so the check holds row by row.
        photos().forEach { assertFalse((it.parent as android.view.View).findViewById<android.view.View>(R.id.tv_chat_message)!!.isShown) }
        close(c)
    }

    /** The chat server refuses the room's history ("401") even after a fresh login: the room logs in and asks once more,
     *  then tells the user the history could not be fetched and closes (this server gives up after 5 lookups). */
    @Test fun refusedHistoryAskedOnceMore() {
        val main = startApp(1).get()
        val user = signIn(main)
        val h = main.apiHelper
        // Counts every request except login, which always succeeds.
        val lookups = AtomicInteger()
        val aci = MockWebServer().apply { dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setHeader("Content-Type", "application/json").setBody(when {
                request.path!!.contains("api_chat/login") ->
                    """{"status":"00","description":"Sukses","values":{"url":"","key":"k1","uuid":"u1","quick_messages":[],"user":{},"rooms":[],"chat_history":[]}}"""
                // incrementAndGet returns 1 to 4 for the first four lookups, all answered 401.
                // From the fifth lookup on, the answer is 05.
                lookups.incrementAndGet() < 5 -> """{"status":"401","description":"Sesi chat habis","values":{}}"""
                else -> """{"status":"05","description":"Gagal","values":{}}"""
            })
        } }
        // Port 0 lets the system pick a free loopback port.
        aci.start(InetAddress.getByName("127.0.0.1"), 0)
        try {
            // aci.url("/") as the chat base URL sends the room's requests to this scripted server.
            startChat(main, user["phone"].asString, user["name"].asString, "", "", h.fcmToken, driverPhone, "Budi Santoso", aci.url("/").toString(), "1765843200000", 4242)
            // Not built through openRoom, because this room is expected to finish rather than
            // become ready to send.
            val c = Robolectric.buildActivity(ChatRoomACIActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
            pump(10) { c.get().isFinishing }
            assertEquals("Gagal mendapatkan riwayat chat, cobalah beberapa saat lagi", ShadowToast.getTextOfLatestToast())
            // Both lookups got 401 (counts 1 and 2), so the room stopped well before the
            // fifth-lookup switch.
            assertEquals(2, lookups.get())
            c.pause().stop().destroy()
        } finally { aci.shutdown() }
    }

    /** The order chat opened again while its room shows (a second start) finishes at once; the first room stays open:
     *  the app still counts the chat as open, and a message typed there still reaches the chat server. */
    @Test fun secondOpenLeavesRoomWorking() {
        val main = startApp(1).get()
        val user = signIn(main)
        val h = main.apiHelper
        // One lambda, so both starts pass identical arguments and target the same chat.
        val start = { startChat(main, user["phone"].asString, user["name"].asString, "", "", h.fcmToken, driverPhone, "Budi Santoso", h.baseUrlChat, "1765843200000", 4242) }
        val c = openRoom(start)
        start()
        val again = Robolectric.buildActivity(ChatRoomACIActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
        assertTrue(again.get().isFinishing)
        // Destroying the duplicate and pumping lets its teardown run before the checks, which then
        // show that the first room survived it.
        again.pause().stop().destroy(); pump(2)
        assertTrue(ChatRoomACIActivity.isOpenViewChat())
        val room = c.get()
        type(room.findViewById<EditText>(R.id.et_message)!!, "Saya tunggu di lobi")
        tap(room.findViewById<android.view.View>(R.id.ib_send)!!)
        fun sent() = synchronized(server.state) { chat.chats.any { it["room_message_text"].asString == "Saya tunggu di lobi" } }
        // Success means the message reached the test server, not just that it was shown on screen.
        pump(10) { sent() }
        assertTrue(sent())
        assertEquals("", room.findViewById<EditText>(R.id.et_message)!!.text.toString())
        close(c)
    }
}
