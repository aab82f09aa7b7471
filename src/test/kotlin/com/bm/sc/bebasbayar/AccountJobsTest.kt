package com.bm.sc.bebasbayar

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bm.sc.bebasbayar.setting.session.AppSession
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity
import com.bm.sc.bebasbayar.ui.activity.account.SurveyRegisterActivity
import com.bm.sc.bebasbayar.ui.activity.account.TestimoniActivity
import com.bm.sc.util.android.Device
import com.selrizo.lorneto.R
import com.selrizo.lorneto.stub.bb
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Account, login and security jobs of the SC module. */
class AccountJobsTest : BbJobs() {

    /** Login from the home screen: the number is checked, an OTP goes out, the user types it, and the module stores
     *  the member's login (the device is now one of the member's). */
    @Test fun loginWithOtp() {
        signInApp()
        tapPayOnHome()
        pump(10) { main.findViewById<View>(R.id.mb_confirm_alert)?.isShown == true }
        tap(main.findViewById<View>(R.id.mb_confirm_alert)!!)
        pump(8) { synchronized(server.state) { acc.otpFor(member.phone) } != null }
        val otp = synchronized(server.state) { acc.otpFor(member.phone) } ?: error("no OTP sent: ${texts(main)}")
        type(main.findViewById<EditText>(R.id.et_pin_entry_wa)!!, otp)
        val session = AppSession(main)
        pump(10) { session.retrieve("prop:app:merchantid") == member.id }
        assertEquals(member.id, session.retrieve("prop:app:merchantid"))
        assertEquals("bb-token-${member.id}", com.bm.sc.bebasbayar.setting.session.ConfigSession(main).retrieve("prop:conf:app:centralapi2"))
        val uuid = Device.getDeviceUUID(main).toString()
        assertTrue(synchronized(server.state) { uuid in member.devices })
    }

    /** Account details from the profile page's edit link (on screen once the Profil tab shows) show the
     *  stand-in's record of the member; the member edits the address and picks a province and city from the module's
     *  lists, and the details read back changed; a photo picked from the gallery (an outside app: the test hands its
     *  file back) is saved as the member's photo. */
    @Test fun accountDetailsEdited() {
        val module = openModule()
        synchronized(server.state) { member.extra["address"] = "Jl. Kaliurang Km 5 No. 12" }
        menuLoaded(module)
        touchTab(module, R.id.menu_profile)
        val link = module.v<View>(R.id.tv_edit_profil); val page = module.v<View>(R.id.bottom_navigation_vp)
        fun y(v: View) = IntArray(2).also { v.getLocationInWindow(it) }[1]
        // Laid out within the page's height (the menu list once pushed it below); the pager's slide to the tab needs
        // drawn frames, which Robolectric does not draw, so its sideways place is not checked.
        assertTrue("'Ubah Profil' lies below the page", link.isShown && link.height > 0 && y(link) >= y(page) && y(link) + link.height <= y(page) + page.height)
        tap(link)
        val detail = follow(module, DetailActivity::class.java)
        val shown = waitForText(detail, "Jl. Kaliurang Km 5 No. 12", 20)
        assertTrue(shown.toString(), shown.contains("Sari Wulandari"))
        tap(detail.v<View>(R.id.iv_edit_identity))
        val edit = follow(detail, com.bm.sc.bebasbayar.ui.activity.account.DetailAccountActivity::class.java)
        type(edit.v<EditText>(R.id.input_nama_ibu), "Siti Aminah")
        type(edit.v<EditText>(R.id.input_ktp), "3404011705900001")
        type(edit.v<EditText>(R.id.input_alamat), "Jl. Magelang Km 7 No. 3")
        tap(edit.v<View>(R.id.input_propinsi))
        touchPick(edit, "prov_city_option", "DI YOGYAKARTA")
        tap(edit.v<View>(R.id.input_kota))
        touchPick(edit, "prov_city_option", "KAB. SLEMAN")
        tap(edit.v<View>(R.id.btn_save))
        pump(8) { synchronized(server.state) { member.extra["city"] == "3404" } }
        assertEquals(listOf("Jl. Magelang Km 7 No. 3", "3404", "34"), synchronized(server.state) { listOf(member.extra["address"], member.extra["city"], member.extra["province"]) })
        pump(10) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }   // not the save's progress dialog
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        pump(3) { edit.isFinishing }
        back(edit, detail)
        pump(10) { "KAB. SLEMAN" in seen(detail) }
        val after = seen(detail)
        assertTrue(after, "KAB. SLEMAN" in after && "Jl. Magelang Km 7 No. 3" in after)
        tap(detail.v<View>(R.id.tv_upload_profile))
        val ch = follow(detail, com.bm.sc.bebasbayar.ui.activity.info.ImageChooserActivity::class.java)
        tap(ch.v<View>(R.id.btn_capture))
        tap(ch.v<View>(R.id.btn_capture_gallery))
        val f = java.io.File(ch.cacheDir, "me.png")
        f.writeBytes(java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(320, 320, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF2E7D32.toInt()) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
        org.robolectric.Shadows.shadowOf(ch).receiveResult(org.robolectric.Shadows.shadowOf(ch).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK, android.content.Intent().setData(android.net.Uri.fromFile(f)))
        pump(5) { ch.cropper.croppedImage != null }
        tap(ch.v<View>(R.id.btn_save))
        pump(10) { ch.isFinishing }
        val photo = javax.imageio.ImageIO.read(synchronized(server.state) { acc.photos[member.id]!! }.inputStream())
        assertEquals(0x2E7D32, photo.getRGB(160, 160) and 0xFFFFFF)
    }

    /** Bank accounts: the member adds a bank account from the account details; it waits for verification and
     *  is listed once unverified accounts are shown. */
    @Test fun bankAccountAdded() {
        val module = openModule()
        menuLoaded(module)
        touchTab(module, R.id.menu_profile)
        tap(module.v(R.id.tv_edit_profil))
        val detail = follow(module, DetailActivity::class.java)
        pump(10) { detail.v<View>(R.id.detail_bank_include_rejected).visibility == View.VISIBLE }
        tap(detail.v<View>(R.id.line_addon_bank))
        val add = follow(detail, com.bm.sc.bebasbayar.ui.activity.account.DetailBankActivity::class.java)
        touchPick(add, "bank_option", "BCA")
        type(add.v<EditText>(R.id.input_norek), "0123456789")
        type(add.v<EditText>(R.id.input_atas_nama), "Sari Wulandari")
        type(add.v<EditText>(R.id.input_cabang), "KCP Kaliurang")
        tap(add.v<View>(R.id.btn_save))
        pump(8) { synchronized(server.state) { acc.bankAccounts.isNotEmpty() } }
        assertEquals(listOf("014", "0123456789", "0"), synchronized(server.state) { acc.bankAccounts.single().let { listOf(it.bank, it.number, it.status) } })
        pump(10) { (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog)?.isShowing == true }   // not the save's progress dialog
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        pump(3) { add.isFinishing }
        back(add, detail)
        tap(detail.v<android.widget.CompoundButton>(R.id.detail_bank_include_rejected))
        val shown = waitForText(detail, "0123456789", 10)
        assertTrue(shown.toString(), "BCA" in shown && shown.any { "0123456789" in it && "Belum terverifikasi" in it })
    }

    /** A testimonial (the profile page's "Testimoni", which the module config lists): the account is looked up,
     *  then the text reaches the stand-in and the field clears. */
    @Test fun testimonialIsSent() {
        val module = openModule()
        val screen = touchProfile(module, "Tentang", "Testimoni", TestimoniActivity::class.java)
        type(screen.findViewById<EditText>(R.id.ft_testimony)!!, "Bayar listrik jadi cepat sekali")
        tap(screen.findViewById<View>(R.id.btn_submit)!!)
        pump(10) { synchronized(server.state) { acc.testimonies.isNotEmpty() } }
        assertEquals(listOf(member.id to "Bayar listrik jadi cepat sekali"), synchronized(server.state) { acc.testimonies.toList() })
        pump(10) { screen.findViewById<EditText>(R.id.ft_testimony)!!.text.isEmpty() }
        assertEquals("", screen.findViewById<EditText>(R.id.ft_testimony)!!.text.toString())
    }

    /** A testimonial as the e-books ask for it (a push's page help/ebook): the server wants a testimony first; the member writes
     *  it in the dialog the list opens, it reaches the stand-in, and the list then loads. */
    @Test fun testimonyAskedBeforeEbooks() {
        val module = openModule()
        synchronized(server.state) { acc.testimonyFirst += member.id }
        val d = fromPush(module, "help/ebook", com.bm.sc.bebasbayar.ui.activity.info.DownloadActivity::class.java)
        confirmDialog("Tulis testimoni")
        pump(5) { (d.supportFragmentManager.findFragmentByTag("need_testimoni") as? androidx.fragment.app.DialogFragment)?.view != null }
        val f = (d.supportFragmentManager.findFragmentByTag("need_testimoni") as androidx.fragment.app.DialogFragment).requireView()
        type(f.findViewById<EditText>(R.id.ft_testimony), "E-book panduannya jelas sekali")
        tap(f.findViewById<View>(R.id.btn_submit))
        pump(10) { synchronized(server.state) { acc.testimonies.isNotEmpty() } }
        assertEquals(listOf(member.id to "E-book panduannya jelas sekali"), synchronized(server.state) { acc.testimonies.toList() })
        confirmDialog("terkirim")
        shows(d, "Panduan Usaha Loket PPOB", "E-book Pemasaran Digital")
    }

    /** Waits for the module's alert that says [text] and presses its confirm button. */
    private fun confirmDialog(text: String) {
        fun alert() = org.robolectric.shadows.ShadowDialog.getLatestDialog() as? cn.pedant.SweetAlert.SweetAlertDialog
        pump(10) { alert()?.takeIf { it.isShowing }?.window?.decorView?.let { d -> visibleTexts(d).any { text in it } } == true }
        tap(alert()!!.getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        pump(1)
    }

    /** The "how did you hear about us" survey a push opens: the answer reaches the stand-in through BBSubmitSurvey. */
    @Test fun surveyAnswerIsSubmitted() {
        val module = openModule()
        val push = com.bm.sc.bebasbayar.handler.FirebaseProcessor(module, mapOf("display" to "srv_reg")).buildPendingIntent()
        module.startActivity(org.robolectric.Shadows.shadowOf(push).savedIntent)
        val survey = follow(module, SurveyRegisterActivity::class.java)
        tap(survey.findViewById<View>(R.id.option2)!!)
        tap(survey.findViewById<View>(R.id.btn_confirm)!!)
        pump(8) { synchronized(server.state) { acc.surveys.isNotEmpty() } }
        assertEquals(Triple(member.id, "playstore", ""), synchronized(server.state) { acc.surveys.single() })
    }

    /** The module's way out: back on the module's home page hands the user back to the app (IntentExternalReceiver), which
     *  opens its home through the splash. */
    @Test fun backOnModuleHomeReturnsToApp() {
        val module = openModule()
        module.onBackPressed()
        pump(2)
        val next = org.robolectric.Shadows.shadowOf(module.application).nextStartedActivity
        assertEquals(com.selrizo.lorneto.ui.SplashAppActivity::class.java.name, next?.component?.className)
        assertEquals("home", next?.getStringExtra("click_action"))
    }

    /** The member's logged-in devices are listed; signing one off removes it (GET devices/get and devices/disable, as the app asks). */
    @Test fun loggedInDeviceSignedOff() {
        val module = openModule()
        synchronized(server.state) { acc.devices += com.selrizo.lorneto.stub.BbAccountState.Device(99, member.id, "other-uuid", "Samsung A52", "Android", "Sleman", "2026-12-10 19:00:00"); member.devices += "other-uuid" }
        val dev = touchProfile(module, "Akun", "Perangkat", com.bm.sc.bebasbayar.ui.activity.account.DevicesActivity::class.java)
        pump(8) { "Samsung A52" in shown(dev) }
        assertTrue(shown(dev), "Samsung A52" in shown(dev) && "Robolectric" in shown(dev))
        val row = views(dev.window.decorView).first { it is TextView && it.text.startsWith("Samsung A52") }
        var p = row.parent as View
        while (p.findViewById<View>(R.id.device_signoff) == null) p = p.parent as View
        tap(p.findViewById<View>(R.id.device_signoff))
        pump(8) { synchronized(server.state) { "other-uuid" !in member.devices } && "Samsung A52" !in shown(dev) }
        assertTrue(shown(dev), synchronized(server.state) { "other-uuid" !in member.devices } && "Samsung A52" !in shown(dev) && "Robolectric" in shown(dev))
    }

    /** Change PIN from the profile's account group (its PIN item, confirmed): an OTP is asked by WhatsApp, typed, and the new PIN is stored at the server, with no false "wrong OTP". */
    @Test fun changePinWithOtp() {
        val module = openModule()
        touchTab(module, R.id.menu_profile); scrollTo(module, "Akun"); touchText(module, "Akun"); scrollTo(module, "Ganti PIN"); touchText(module, "Ganti PIN")
        pump(3) { module.findViewById<View>(R.id.dialog_btn_ok)?.isShown == true }
        tap(module.v<View>(R.id.dialog_btn_ok))
        val otpScreen = follow(module, com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity::class.java)
        pump(5) { otpScreen.v<View>(R.id.wa_button).hasOnClickListeners() }
        tap(otpScreen.v<View>(R.id.wa_button))
        pump(8) { synchronized(server.state) { acc.otpFor(member.phone) } != null }
        val otp = synchronized(server.state) { acc.otpFor(member.phone) } ?: error("no OTP requested: ${texts(otpScreen)}")
        type(otpScreen.v<EditText>(R.id.input_otp), otp)
        val pin = follow(otpScreen, com.bm.sc.bebasbayar.ui.activity.auth.GantiPINActivity::class.java, 10)
        type(pin.v<EditText>(R.id.input_pin_et), "246810")
        type(pin.v<EditText>(R.id.input_confirm_pin_et), "246810")
        tap(pin.v<View>(R.id.btn_submit))
        pump(8) { synchronized(server.state) { member.pin } == "246810" }
        assertEquals("246810", synchronized(server.state) { member.pin })
        val said = org.robolectric.shadows.ShadowDialog.getShownDialogs().flatMap { d -> views(d.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() } }
        assertTrue(said.toString(), said.none { "OTP salah" in it })   // the OTP screen checks the typed code more than once
    }

    /** The OTP asked again by WhatsApp: the typed code is checked once, however often the screen set up its input. */
    @Test fun changePinOtpCheckedOnce() {
        val module = openModule()
        touchTab(module, R.id.menu_profile); scrollTo(module, "Akun"); touchText(module, "Akun"); scrollTo(module, "Ganti PIN"); touchText(module, "Ganti PIN")
        pump(3) { module.findViewById<View>(R.id.dialog_btn_ok)?.isShown == true }
        tap(module.v<View>(R.id.dialog_btn_ok))
        val otpScreen = follow(module, com.bm.sc.bebasbayar.ui.activity.auth.AuthOtpActivity::class.java)
        pump(5) { otpScreen.v<View>(R.id.wa_button).hasOnClickListeners() }
        tap(otpScreen.v<View>(R.id.wa_button))
        pump(8) { synchronized(server.state) { acc.otpFor(member.phone) } != null }
        type(otpScreen.v<EditText>(R.id.input_otp), synchronized(server.state) { acc.otpFor(member.phone) } ?: error("no OTP requested"))
        follow(otpScreen, com.bm.sc.bebasbayar.ui.activity.auth.GantiPINActivity::class.java, 10)
        pump(2)
        assertEquals(1, synchronized(server.state) { server.asked.count { it.endsWith("otp/validate") } })
    }

    /** Log out from the profile page's account group (its dialog offers the screen lock or log out): the module
     *  forgets the member's login. */
    @Test fun logOutForgetsLogin() {
        val bn = openModule()
        touchTab(bn, R.id.menu_profile); scrollTo(bn, "Akun"); touchText(bn, "Akun"); scrollTo(bn, "Keluar"); touchText(bn, "Keluar")
        pump(3) { bn.findViewById<View>(R.id.button_logout)?.isShown == true }
        tap(bn.v<View>(R.id.button_logout))
        pump(5) { AppSession(bn).retrieve("prop:app:merchantid").isEmpty() }
        assertEquals("", AppSession(bn).retrieve("prop:app:merchantid"))
        assertEquals("", com.bm.sc.bebasbayar.setting.session.ConfigSession(bn).retrieve("prop:conf:app:centralapi2"))
    }

    /** The account group's lock: the member draws a pattern, the module locks, a wrong pattern keeps it locked and
     *  the drawn one opens it. */
    @Test fun lockWithPatternAndUnlock() {
        val bn = openModule()
        touchTab(bn, R.id.menu_profile); scrollTo(bn, "Akun"); touchText(bn, "Akun"); scrollTo(bn, "Kunci Akun"); touchText(bn, "Kunci Akun")
        pump(3) { bn.findViewById<View>(R.id.pattern_lock_view)?.isShown == true }
        val l = listOf(0 to 0, 1 to 0, 2 to 0, 2 to 1)
        draw(bn.v(R.id.pattern_lock_view), l)
        val lock = follow(bn, com.bm.sc.bebasbayar.ui.LockActivity::class.java)
        assertTrue(AppSession(lock).isLocked)
        draw(lock.v(R.id.pattern_lock_view), listOf(0 to 0, 0 to 1, 0 to 2))
        assertTrue(AppSession(lock).isLocked)
        draw(lock.v(R.id.pattern_lock_view), l)
        assertEquals("", AppSession(lock).retrieve("prop:app:lock"))
    }

    /** The friends tree (opened by its intent): the member's friends show; a tapped friend's own friends load under it. */
    @Test fun friendTreeLoadsAFriendsFriends() {
        val module = openModule()
        synchronized(server.state) {
            val friend = server.bb.addMember("081298765432", "Dewi Lestari", "654321", 100_000).also { it.extra["upline"] = member.id }
            server.bb.addMember("081377776666", "Andi Pratama", "111222", 100_000).also { it.extra["upline"] = friend.id }
        }
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineListActivity::class.java))
        val tree = follow(module, com.bm.sc.bebasbayar.ui.activity.account.DownlineListActivity::class.java)
        waitForText(tree, "Dewi Lestari", 10)
        tapText(tree.window.decorView, "Dewi Lestari")
        val shown = waitForText(tree, "Andi Pratama", 10)
        assertTrue(shown.toString(), shown.any { "Andi Pratama" in it })
    }

    /** A missed-call OTP asked again too soon (the server refuses it, rc 429: wait): its reason shows and no code
     *  screen opens (the OTP screen is opened by its intent, as the PIN login passes it the number). */
    @Test fun refusedCallOtpShowsWhy() {
        val module = openModule()
        synchronized(server.state) { acc.calls[com.selrizo.lorneto.stub.BebasbayarState.norm(member.phone)] = System.currentTimeMillis() }
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.auth.InfoNewOTPActivity::class.java).putExtra("phone", member.phone).putExtra("state", 2))
        val info = follow(module, com.bm.sc.bebasbayar.ui.activity.auth.InfoNewOTPActivity::class.java)
        tap(info.v<View>(R.id.btn_miscall_now))
        var next: android.content.Intent? = null
        fun why() = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { visibleTexts(it) }.orEmpty()
        val code = com.bm.sc.bebasbayar.ui.activity.auth.OTPActivityOld::class.java.name
        pump(8) { next = org.robolectric.Shadows.shadowOf(info).nextStartedActivity?.takeIf { it.component?.className == code } ?: next; next != null || why().any { "Tunggu" in it } }
        assertEquals(null, next)
        assertTrue(why().toString(), why().any { "Tunggu" in it })
    }

    /** Draws [dots] (row to column) on the 3 x 3 pattern view [v] with one finger, through the dots' centres. */
    private fun draw(v: View, dots: List<Pair<Int, Int>>) =
        touch(v, *dots.map { (r, c) -> android.graphics.PointF((c + 0.5f) * v.width / 3, (r + 0.5f) * v.height / 3) }.toTypedArray())

    /** The module home's verify button (check_kyc: not verified yet) opens the ID-card step; with the terms
     *  ticked, start shows the card form. The ID card's photo (the camera, a device, hands back its file) and what is written
     *  on it, then the selfie, are sent for verification: the stand-in keeps both photos, the member's check is in process
     *  and the screen says the data was received. */
    @Test fun kycSentForVerification() {
        val bn = openModule()
        // The verify button shown is the home page's (the profile page has one too, off screen).
        fun verify() = views(bn.window.decorView).firstOrNull { it.id == R.id.btn_verify && it.isShown && it.hasOnClickListeners() && it.getGlobalVisibleRect(android.graphics.Rect()) }
        pump(10) { verify() != null }
        val verify = verify() ?: error("no verify button on screen: ${texts(bn)}")
        tap(verify)
        val kyc = follow(bn, com.bm.sc.bebasbayar.ui.activity.account.KYCActivity::class.java)
        tap(kyc.v<android.widget.CheckBox>(R.id.regis_tos_cb3))
        tap(kyc.v<View>(R.id.btn_start))
        pump(3) { kyc.supportFragmentManager.findFragmentById(R.id.fragment_container_kyc) is com.bm.sc.bebasbayar.ui.fragment.camera.KycCardFormFragment }
        fun photo(name: String, color: Int) {
            tap(kyc.v<View>(R.id.btn_open_camera))
            val cam = org.robolectric.Shadows.shadowOf(kyc).nextStartedActivityForResult!!
            assertEquals(com.bm.sc.bebasbayar.ui.activity.account.CameraKTPActivity::class.java.name, cam.intent.component?.className)
            val f = java.io.File(kyc.cacheDir, "$name.png")
            f.writeBytes(java.io.ByteArrayOutputStream().also { android.graphics.Bitmap.createBitmap(640, 400, android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            org.robolectric.Shadows.shadowOf(kyc).receiveResult(cam.intent, android.app.Activity.RESULT_OK, android.content.Intent().putExtra("file_image", android.net.Uri.fromFile(f)))
            pump(1)
        }
        photo("ktp", 0xFF1565C0.toInt())
        type(kyc.v<EditText>(R.id.input_name), "Sari Wulandari")
        type(kyc.v<EditText>(R.id.input_idcard), "3404015203900001")
        type(kyc.v<EditText>(R.id.input_birthdate), "12/03/1990")
        tap(kyc.v<View>(R.id.btn_next))
        pump(3) { kyc.supportFragmentManager.findFragmentById(R.id.fragment_container_kyc) is com.bm.sc.bebasbayar.ui.fragment.camera.KycSelfieIntroFragment }
        tap(kyc.v<View>(R.id.btn_start))
        pump(3) { kyc.supportFragmentManager.findFragmentById(R.id.fragment_container_kyc) is com.bm.sc.bebasbayar.ui.fragment.camera.KycSelfieFormFragment }
        photo("selfie", 0xFFEF6C00.toInt())
        tap(kyc.v<View>(R.id.btn_next))
        val done = follow(kyc, com.bm.sc.bebasbayar.ui.activity.account.KYCVerifyDetailActivity::class.java, 10)
        assertEquals("pending", synchronized(server.state) { member.extra["kyc"] })
        assertEquals(setOf("docIdCard", "docSelfie"), synchronized(server.state) { acc.kycDocs[member.id]?.filterValues { it.isNotEmpty() }?.keys })
        shows(done, "Data verifikasi Sari Wulandari kami terima")
    }

    /** Premium upgrade (nothing in the module opens the upgrade page, so it is opened by its intent): the member upgrades to
     *  premium, paying the price the page shows from the balance; the module stores the new level. */
    @Test fun upgradeToPremium() {
        val module = openModule(200_000)
        module.startActivity(android.content.Intent(module, com.bm.sc.bebasbayar.ui.activity.account.NewUpgradeActivity::class.java))
        val up = follow(module, com.bm.sc.bebasbayar.ui.activity.account.NewUpgradeActivity::class.java)
        pump(10) { "50.000" in shown(up) }
        tap(up.v<View>(R.id.tv_btn_upgrade_cepat))
        pump(3) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        tap((org.robolectric.shadows.ShadowDialog.getLatestDialog() as cn.pedant.SweetAlert.SweetAlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE))
        val level = { synchronized(server.state) { member.extra["level"] } }
        pump(10) { level() != null && AppSession(up).retrieve("prop:app:level") == level() }
        assertEquals(150_000L, synchronized(server.state) { member.balance })
        assertEquals(level(), AppSession(up).retrieve("prop:app:level"))
    }

    /** Refused: when the server refuses the device list (the login is no longer this device's), its reason
     *  shows and the list is asked once, not again without end. */
    @Test fun refusedDeviceListAskedOnce() {
        val module = openModule()
        touchTab(module, R.id.menu_profile); scrollTo(module, "Akun"); touchText(module, "Akun"); scrollTo(module, "Perangkat")
        synchronized(server.state) { member.devices.clear() }
        touchOpen(module, "Perangkat", com.bm.sc.bebasbayar.ui.activity.account.DevicesActivity::class.java)
        pump(8) { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true }
        pump(2) { synchronized(server.state) { server.asked.count { it.endsWith("devices/get") } } > 1 }
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog()?.isShowing == true)
        assertEquals(1, synchronized(server.state) { server.asked.count { it.endsWith("devices/get") } })
    }

    /** The module's home tour (its four slides) opens on the member's first visit to the module's home; skipped, it
     *  does not open again when the module's home shows next. */
    @Test fun homeTourOnFirstVisitOnly() {
        val tourClass = com.bm.sc.bebasbayar.ui.activity.showcase.HomeShowcaseActivity::class.java
        val module = openModule()
        val tour = follow(module, tourClass)
        tapText(tour.window.decorView, "SKIP")
        assertTrue(tour.isFinishing)
        back(tour, module)
        val again = org.robolectric.Robolectric.buildActivity(com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity::class.java, module.intent)
            .setup().visible().also { started += it }.get()
        pump(2)
        val app = org.robolectric.Shadows.shadowOf(again.application)
        assertTrue(generateSequence { app.nextStartedActivity }.none { it.component?.className == tourClass.name })
    }
}
