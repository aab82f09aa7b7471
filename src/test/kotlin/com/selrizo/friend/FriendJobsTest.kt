package com.selrizo.friend

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.selrizo.eatline.SocialAppTest
import com.selrizo.friend.activities.PickFriendActivity
import com.selrizo.friend.models.Friend
import com.selrizo.lorneto.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class FriendJobsTest : SocialAppTest() {
    @Test
    fun pickAFriendToMention() {
        val (creator, _) = creatorWithPost()
        val main = startApp()
        signInSocial(main.get())
        // Built directly rather than through the app's navigation; adding it to started lets
        // endProcess destroy it with the test.
        val pick = Robolectric.buildActivity(PickFriendActivity::class.java, Intent(main.get(), PickFriendActivity::class.java)).setup().visible().also { started += it }
        type(shown<EditText>(pick.get(), R.id.edSearchFriend).single(), "dimas")
        val t = waitForText(pick.get(), "dimaskuliner", 15)
        // A picker's row offers no follower controls.
        assertTrue(t.toString(), t.none { it == "Hapus" || it == "Berhenti Ikuti" })
        // single() fails unless the search shows exactly one item_merchant row.
        tap(shown<View>(pick.get(), R.id.item_merchant).single())
        val result = shadowOf(pick.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        @Suppress("DEPRECATION")
        assertEquals(creator["id_user"].asString, (result.resultIntent.getParcelableExtra<Friend>("picked_friend"))?.serverId)
    }
}
