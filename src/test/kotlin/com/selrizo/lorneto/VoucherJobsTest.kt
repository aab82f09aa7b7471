package com.selrizo.lorneto

import android.widget.EditText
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
}
