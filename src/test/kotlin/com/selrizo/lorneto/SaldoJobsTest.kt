package com.selrizo.lorneto

import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test

class SaldoJobsTest : AppTest() {
    private var uid = 0
    private fun signedInWithBalance() = startApp().get().also { main ->
        uid = signIn(main)["id_user"].asInt
        server.state.book(uid, "Bonus pesanan", "bonus_point", 50000)
        server.state.book(uid, "Poin pesanan", "point", 1200)
    }

    @Test
    fun pointHistoryListsTheLedger() {
        val main = signedInWithBalance()
        open(main, "detailRiwayatPoin/bonus_point", 1)
        val t = waitForText(main, "Bonus pesanan")
        assertTrue(t.toString(), t.any { "Bonus pesanan" in it })
    }

    @Test
    fun cashoutDetailShowsBankAndAmount() {
        val main = startApp().get()
        val json = """{"sent_at":"2026-12-14 10:00:00","status_transaksi":1,"nominal_penarikan":"25000","nominal_admin":"0","bank_tujuan":"Bank BNI","nomor_rekening":"1234567890","nama_rekening":"Sari Wulandari","metode_pembayaran":"Bank BNI"}"""
        open(main, "info_cashout_fragment?dataJson=${Uri.encode(json)}&type=4")
        val t = texts(main)
        assertTrue(t.toString(), t.containsAll(listOf("Cashout", "Rp25.000", "Bank BNI", "Berhasil")))
    }
}
