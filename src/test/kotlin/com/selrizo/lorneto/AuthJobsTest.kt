package com.selrizo.lorneto

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import org.junit.Assert.assertTrue
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.stub.bb
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Sign-in as a new user of the device meets it: the start hands a logged-out user to AuthActivity (MainActivity,
// finishing, is left to the system).
class AuthJobsTest : AppTest() {
    /** The guest button stores the guest flag and goes on to the home screen without a login; there the bell (for
     *  signed-in users) asks the guest to sign in, and its "Masuk" leads back to the sign-in screen. */
    @Test
    fun continueAsGuest() {
        val main = startApp(1)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().visible().also { started += it }.get()
        tap(auth.findViewById<View>(R.id.tv_signin_guest)!!)
        var next: android.content.Intent? = null
        pump(8) { next = shadowOf(auth).peekNextStartedActivity(); next?.component?.className == MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        var guest = ""
        pump(3) { auth.preferenceVM.getSecureDataValue(PrefKey.IS_GUEST, "") { guest = it.orEmpty() }; false }
        assertEquals(listOf("1", "0"), listOf(guest, auth.apiHelper.isLoginUser()))
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
        val bell = home.findViewById<View>(R.id.iv_notif_main)!!
        pump(8) { bell.isShown }
        tap(bell)
        // The home's loading dialog may show and close again after the tap, so the sheet is the last dialog still shown.
        val sheet = { org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }?.window?.decorView }
        pump(5) { sheet()?.let { findText(it, "Masuk") } != null }
        assertTrue(sheet()?.let { visibleTexts(it) }.toString(), sheet()?.let { findText(it, "Masuk") } != null)
        tap(findText(sheet()!!, "Masuk")!!)
        assertEquals(AuthActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
    }

    @Test
    fun facebookSignInOpensFacebookLogin() {
        val main = startApp(1)
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next?.component?.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().visible().also { started += it }.get()
        tap(auth.findViewById<View>(R.id.btn_sign_facebook)!!)
        pump(2)
        val asked = shadowOf(auth).nextStartedActivityForResult
        assertEquals(com.facebook.FacebookActivity::class.java.name, asked?.intent?.component?.className)
    }

    /** Google: the sign-in screen's Google button asks Google's account picker (a sign-in service) for the account. */
    @Test
    fun googleSignInOpensTheAccountPicker() {
        val main = startApp(1)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().visible().also { started += it }.get()
        tap(auth.findViewById<View>(R.id.btn_sign_google)!!)
        var asked: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
        pump(5) { asked = shadowOf(auth).nextStartedActivityForResult; asked != null }
        assertEquals(listOf("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", 5000),
            listOf(asked?.intent?.component?.className, asked?.requestCode))
    }

    /** SpeedCash activation from its entry screen (no caller in the app; opened by its graph destination): "Aktifkan
     *  Sekarang" checks the number (no SpeedCash account yet) and opens the form; its "Daftar" registers the account,
     *  then the verification screen opens. */
    @Test
    fun speedCashRegistration() {
        val main = startApp().get()
        val uid = signIn(main)["id_user"].asInt
        main.navController.navigate(R.id.registerBoardingFragment)
        waitForText(main, "Aktifkan Sekarang")
        clickText(main, "Aktifkan Sekarang")
        pump(8) { main.navController.currentDestination?.id == R.id.registerFormScFragment }
        assertEquals(R.id.registerFormScFragment, main.navController.currentDestination?.id)
        type(main.findViewById<EditText>(R.id.edt_password)!!, "258147")
        type(main.findViewById<EditText>(R.id.edt_confirm_password)!!, "258147")
        tap(main.findViewById<CompoundButton>(R.id.mcb_agreement)!!)
        val daftar = findText(main.window.decorView, "Daftar")!!
        pump(2) { daftar.isEnabled }
        assertTrue(daftar.isEnabled)
        tap(daftar)
        pump(8) { main.navController.currentDestination?.id == R.id.verifyAccountScFragment }
        assertEquals(R.id.verifyAccountScFragment, main.navController.currentDestination?.id)
        assertEquals(true, synchronized(server.state) { server.bb.byPhone(server.state.user(uid)!!["phone"].asString)?.pinOk("258147") })
        assertTrue(texts(main).toString(), "Verifikasi Akun SpeedCash" in texts(main))
    }

    /** A signed-in user's app, then [screen] (which nothing in the app opens) started by its intent. */
    private fun <A : android.app.Activity> signedInThenOpen(screen: Class<A>): Pair<Int, A> {
        val uid = signIn(startApp().get())["id_user"].asInt
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        return uid to Robolectric.buildActivity(screen, android.content.Intent(app, screen)).setup().visible().also { started += it }.get()
    }

    /** JogjaKita validation (its screen has no caller; opened by its intent): the number gets a WhatsApp code,
     *  the typed code validates the account. */
    @Test
    fun jogjaKitaValidationByWhatsAppCode() {
        val (uid, ask) = signedInThenOpen(com.selrizo.lorneto.ui.otp.AuthPhoneActivity::class.java)
        while (shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit // the sign-in screen the logged-out start opened
        // The account's number stands in the field (the app fills it and takes no other).
        assertTrue(ask.findViewById<EditText>(R.id.edt_phone)!!.text.toString().endsWith("81234567890"))
        tap(ask.findViewById<View>(R.id.btn_next)!!)
        var next: android.content.Intent? = null
        pump(8) { next = shadowOf(ask).nextStartedActivity; next != null }
        assertEquals(com.selrizo.lorneto.ui.otp.AuthPhoneOtpWaActivity::class.java.name, next?.component?.className)
        val code = Robolectric.buildActivity(com.selrizo.lorneto.ui.otp.AuthPhoneOtpWaActivity::class.java, next).setup().visible().also { started += it }.get()
        type(code.findViewById<EditText>(R.id.et_pin_entry_wa)!!, synchronized(server.state) { server.state.otpFor("081234567890") }!!)
        pump(8) { synchronized(server.state) { server.state.user(uid)!!["users_activation_jk"] != null } }
        assertEquals(1, synchronized(server.state) { server.state.user(uid)!!["users_activation_jk"]?.asInt })
    }

    /** The phone screen of the sign-in, from the start: the sign-in screen's phone button opens it in MainActivity. */
    private fun phoneScreen(): MainActivity {
        val main = startApp(1)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().visible().also { started += it }.get()
        tap(auth.findViewById<View>(R.id.btn_sign_phone)!!)
        var next: android.content.Intent? = null
        pump(5) { next = shadowOf(auth).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        val phone = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
        pump(5) { phone.navController.currentDestination?.id == R.id.verifyRegisterPhoneFragment }
        assertEquals(R.id.verifyRegisterPhoneFragment, phone.navController.currentDestination?.id)
        return phone
    }

    /** The code that WhatsApp brought, typed into the OTP screen the phone number led to. */
    private fun typeCode(main: MainActivity, number: String) {
        type(main.findViewById<EditText>(R.id.edt_phone)!!, number)
        pump(2)
        tap(main.findViewById<View>(R.id.mb_next)!!)
        pump(8) { main.navController.currentDestination?.id == R.id.otpVerifyWaFragment && synchronized(server.state) { server.state.otpFor(number) != null } }
        assertEquals(R.id.otpVerifyWaFragment, main.navController.currentDestination?.id)
        type(main.findViewById<EditText>(R.id.et_pin_entry_wa)!!, synchronized(server.state) { server.state.otpFor(number) }!!)
    }

    /** A registered number signs in with its WhatsApp code: the login is stored and home opens. */
    @Test
    fun phoneSignInWithWhatsAppCode() {
        val user = server.state.addUser("Dewi Lestari", "dewi@contoh.id", "081377788899", "dewilestari", "PHONE")
        val main = phoneScreen()
        typeCode(main, "081377788899")
        var next: android.content.Intent? = null
        pump(10) { next = shadowOf(main).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val home = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().also { started += it }.get()
        var token = ""
        pump(3) { home.preferenceVM.getSecureDataValue(PrefKey.ACCESS_TOKEN, "") { token = it }; synchronized(server.state) { (server.state.tokens[token] ?: 0) > 0 } }
        assertEquals(listOf("1", user["id_user"].asInt), listOf(home.apiHelper.isLoginUser(), synchronized(server.state) { server.state.tokens[token] }))
    }

    /** A number with no account: its code opens the registration form; a taken username reads as taken; name, username
     *  and email (both checked free), the agreement, then "Lanjut" registers the account and signs it in. */
    @Test
    fun registerANewAccountByPhone() {
        synchronized(server.state) { server.state.addUser("Budi Susanto", "susanto@contoh.id", "081211112222", "budisantoso", "PHONE") }
        val main = phoneScreen()
        typeCode(main, "085712345678")
        pump(8) { main.navController.currentDestination?.id == R.id.registerFormPhoneFragment }
        assertEquals(R.id.registerFormPhoneFragment, main.navController.currentDestination?.id)
        tap(main.findViewById<CompoundButton>(R.id.mcb_agreement)!!)
        type(main.findViewById<EditText>(R.id.edt_username)!!, "budisantoso")
        val taken = waitForText(main, "username sudah terpakai, coba lain")
        assertTrue(taken.toString(), "username sudah terpakai, coba lain" in taken)
        type(main.findViewById<EditText>(R.id.edt_username)!!, "budisantoso2")
        type(main.findViewById<EditText>(R.id.edt_email)!!, "budi@contoh.id")
        val checked = { id: Int -> main.findViewById<com.google.android.material.textfield.TextInputLayout>(id)!!.endIconMode ==
            com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM }
        pump(10) { checked(R.id.til_username) && checked(R.id.til_email) }
        type(main.findViewById<EditText>(R.id.edt_name)!!, "Budi Santoso")
        val next = main.findViewById<View>(R.id.mb_next)!!
        pump(2) { next.isEnabled }
        tap(next)
        pump(10) { synchronized(server.state) { server.state.byPhone("085712345678") != null } && main.apiHelper.isLoginUser() == "1" }
        val user = checkNotNull(synchronized(server.state) { server.state.byPhone("085712345678")?.deepCopy() }) { "no account registered: ${server.asked.takeLast(15)} ${texts(main)}" }
        assertEquals(listOf("Budi Santoso", "budisantoso2", "budi@contoh.id"), listOf("name", "username", "email").map { user[it].asString })
        var token = ""
        pump(3) { main.preferenceVM.getSecureDataValue(PrefKey.ACCESS_TOKEN, "") { token = it }; synchronized(server.state) { (server.state.tokens[token] ?: 0) > 0 } }
        assertEquals(user["id_user"].asInt, synchronized(server.state) { server.state.tokens[token] })
    }

    /** Interests (the screen has no caller in the app; opened by its intent): the picked interest is saved to the account. */
    @Test
    fun pickInterestsAfterSignup() {
        val (uid, pick) = signedInThenOpen(com.selrizo.lorneto.ui.auth.InterestActivity::class.java)
        var chip: View? = null
        pump(8) { chip = findText(pick.window.decorView, "Kuliner"); chip != null }
        tap((chip as CompoundButton))
        tap(pick.findViewById<View>(R.id.btn_login)!!)
        pump(8) { synchronized(server.state) { server.state.user(uid)!!["interest"].asJsonArray.size() > 0 } }
        assertEquals(listOf("Kuliner"), synchronized(server.state) { server.state.user(uid)!!["interest"].asJsonArray.map { it.asJsonObject["name"].asString } })
    }

    /** A campaign link whose source is a name, not a number (stored as the app stores a link's source), brought the
     *  user: the WhatsApp code still signs the registered number in and home opens. */
    @Test
    fun phoneSignInAfterACampaignLink() {
        synchronized(server.state) { server.state.addUser("Rina Wulandari", "rina@contoh.id", "081366655544", "rinawulandari", "PHONE") }
        val main = phoneScreen()
        main.preferenceVM.setSecureDataValue(PrefKey.UTM_SOURCE, "instagram")
        pump(3) { main.apiHelper.utmSource == "instagram" }
        typeCode(main, "081366655544")
        var next: android.content.Intent? = null
        pump(10) { next = shadowOf(main).nextStartedActivity; next?.component?.className == MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }
}
