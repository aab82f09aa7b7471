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
        type(main.findViewById<EditText>(R.id.edt_search)!!, "TIDAKADA")
        val t = waitForText(main, "tidak ditemukan")
        assertTrue(t.toString(), t.any { "tidak ditemukan" in it } && t.none { it.startsWith("Mencari") })
    }

    @Test
    fun claimAFriendsReferralCode() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val friend = synchronized(server.state) { server.state.addUser("Budi Hartono", "budi@contoh.id", "081355500011", "budihartono", "PHONE") }
        val code = friend["refferal_info"].asJsonObject["code"].asString
        open(main, "claimCode/true?code=&auto=false", 1)
        type(main.findViewById<EditText>(R.id.edt_search)!!, code)
        val t = waitForText(main, "Budi Hartono")
        assertTrue(t.toString(), t.any { "dari Budi Hartono" in it })
        clickText(main, "Klaim Bonus Poin Rp10.000")
        pump(20) { synchronized(server.state) { server.state.claimed[uid].orEmpty().isNotEmpty() && server.state.balance(uid, "bonus_point") > 0 } } // the claim is listed, then booked
        assertEquals(listOf(listOf(friend["refferal_info"].asJsonObject["id_owner_promo"].asInt), 10000),
            synchronized(server.state) { listOf(server.state.claimed[uid]?.toList(), server.state.balance(uid, "bonus_point")) })
    }

    /** A friend's share link brought the user (its utm_source, the friend's id, stored as the app stores a link's source):
     *  the saldo screen's claim button shows the friend's voucher, and claiming it books the bonus. */
    @Test
    fun claimTheVoucherOfTheLinkThatBroughtMe() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        val friend = synchronized(server.state) { server.state.addUser("Budi Hartono", "budi@contoh.id", "081355500011", "budihartono", "PHONE") }
        main.preferenceVM.setSecureDataValue(PrefKey.UTM_SOURCE, friend["id_user"].asString)
        pump(3) { main.apiHelper.utmSource.isNotEmpty() }
        open(main, "saldo/general", 1)
        val claim = main.findViewById<View>(R.id.mb_klaim_magic_code)!!
        pump(5) { claim.isShown }
        assertTrue(claim.isShown)
        tap(claim)
        pump(8) { main.navController.currentDestination?.id == R.id.claimCodeFragment }
        val t = waitForText(main, "Budi Hartono")
        assertTrue(t.toString(), t.any { "dari Budi Hartono" in it })
        clickText(main, "Klaim Bonus Poin", part = true)
        pump(20) { synchronized(server.state) { server.state.claimed[uid].orEmpty().isNotEmpty() && server.state.balance(uid, "bonus_point") > 0 } } // the claim is listed, then booked
        assertEquals(listOf(friend["refferal_info"].asJsonObject["id_owner_promo"].asInt), synchronized(server.state) { server.state.claimed[uid]?.toList() })
    }

    /** No link brought the user and no voucher waits for them: the saldo screen's claim button says so. */
    @Test
    fun nothingToClaimSaysSo() {
        val main = startApp().get()
        signIn(main)
        open(main, "saldo/general", 1)
        val claim = main.findViewById<View>(R.id.mb_klaim_magic_code)!!
        pump(5) { claim.isShown }
        tap(claim)
        pump(8) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Belum ada voucher untuk diklaim" }
        assertEquals("Belum ada voucher untuk diklaim", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }

    /** My QR (its screen has no caller in the app; opened by its graph destination with the QR's address): the share
     *  button hands that address to the share sheet. */
    @Test
    fun shareMyQrCode() {
        val main = startApp().get()
        signIn(main)
        val qr = server.url + "nft/qrcode/sari.png"
        main.navController.navigate(R.id.showQrCodeFragment, androidx.core.os.bundleOf("url_qrcode" to qr))
        pump(10) { main.findViewById<View>(R.id.iv_share_qrcode)?.hasOnClickListeners() == true }
        tap(main.findViewById<View>(R.id.iv_share_qrcode)!!)
        val chooser = org.robolectric.Shadows.shadowOf(main).nextStartedActivity
        val send = chooser?.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)
        assertEquals(listOf(android.content.Intent.ACTION_SEND, qr), listOf(send?.action, send?.getStringExtra(android.content.Intent.EXTRA_TEXT)))
    }

    /** A voucher by a distributor's QR (its screen has no caller in the app; opened by its graph destination): the
     *  scanner (camera, ML Kit) hands back the code as it does, the user types the distributor's name and sends it; the
     *  claim is booked and its dialog shows. */
    @Test
    fun claimADistributorVoucher() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        main.navController.navigate(R.id.claimVoucherFragment)
        pump(10) { main.findViewById<View>(R.id.btn_process)?.hasOnClickListeners() == true }
        main.navController.currentBackStackEntry!!.savedStateHandle["rawQrcode"] = "{\"qrCode\":\"VCR-JOGJA-0042\",\"isClaim\":\"1\"}"
        pump(5) { main.findViewById<View>(R.id.et_search_distributor)?.isShown == true }
        type(main.findViewById<EditText>(R.id.et_search_distributor)!!, "Toko Sumber Rejeki")
        val send = main.findViewById<View>(R.id.btn_process)!!
        pump(5) { send.isEnabled }
        tap(send)
        fun dialogTexts() = org.robolectric.shadows.ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { visibleTexts(it.window!!.decorView) }
        pump(20) { "Voucher berhasil diklaim" in dialogTexts() }
        assertEquals(mapOf("VCR-JOGJA-0042" to "Toko Sumber Rejeki"), synchronized(server.state) { server.state.distributorClaims[uid]?.toMap() })
        assertTrue(dialogTexts().toString(), "Voucher berhasil diklaim" in dialogTexts())
    }
}
