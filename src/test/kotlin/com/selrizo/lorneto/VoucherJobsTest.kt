package com.selrizo.lorneto

import android.view.View
import android.widget.EditText
import com.selrizo.lorneto.core.utils.PrefKey
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VoucherJobsTest : AppTest() {
    @Test
    fun unknownCodeEndsTheSearchWithAMessage() {
        val main = startApp().get()
        signIn(main)
        open(main, "claimCode/true?code=&auto=false", 1)
        main.findViewById<EditText>(R.id.edt_search)!!.setText("TIDAKADA")
        val t = waitForText(main, "tidak ditemukan")
        assertTrue(t.toString(), t.any { "tidak ditemukan" in it } && t.none { it.startsWith("Mencari") })
    }

    @Test
    fun claimAFriendsReferralCode() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val friend = server.state.addUser("Budi Hartono", "budi@contoh.id", "081355500011", "budihartono", "PHONE")
        val code = friend["refferal_info"].asJsonObject["code"].asString
        open(main, "claimCode/true?code=&auto=false", 1)
        main.findViewById<EditText>(R.id.edt_search)!!.setText(code)
        val t = waitForText(main, "Budi Hartono")
        assertTrue(t.toString(), t.any { "dari Budi Hartono" in it })
        clickText(main, "Klaim Bonus Poin", part = true)
        pump(5) { server.state.claimed[uid] != null }
        assertEquals(listOf(friend["refferal_info"].asJsonObject["id_owner_promo"].asInt), server.state.claimed[uid])
    }

    /** A friend's share link brought the user (its utm_source, the friend's id, stored as the app stores a link's source):
     *  the saldo screen's claim button shows the friend's voucher, and claiming it books the bonus. */
    @Test
    fun claimTheVoucherOfTheLinkThatBroughtMe() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val friend = server.state.addUser("Budi Hartono", "budi@contoh.id", "081355500011", "budihartono", "PHONE")
        main.preferenceVM.setSecureDataValue(PrefKey.UTM_SOURCE, friend["id_user"].asString)
        pump(3) { main.apiHelper.utmSource.isNotEmpty() }
        open(main, "saldo/general", 1)
        val claim = main.findViewById<View>(R.id.mb_klaim_magic_code)!!
        pump(5) { claim.isShown }
        assertTrue(claim.isShown)
        claim.performClick()
        pump(8) { main.navController.currentDestination?.id == R.id.claimCodeFragment }
        val t = waitForText(main, "Budi Hartono")
        assertTrue(t.toString(), t.any { "dari Budi Hartono" in it })
        clickText(main, "Klaim Bonus Poin", part = true)
        pump(5) { server.state.claimed[uid] != null }
        assertEquals(listOf(friend["refferal_info"].asJsonObject["id_owner_promo"].asInt), server.state.claimed[uid])
    }
}
