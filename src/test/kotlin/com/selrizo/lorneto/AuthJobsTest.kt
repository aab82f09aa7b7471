package com.selrizo.lorneto

import android.view.View
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.ui.MainActivity
import com.selrizo.lorneto.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Sign-in as a new user of the device meets it: the start hands a logged-out user to AuthActivity (MainActivity,
// finishing, is left to the system).
class AuthJobsTest : AppTest() {
    /** The guest button stores the guest flag and goes on to the home screen without a login. */
    @Test
    fun continueAsGuest() {
        val main = startApp(1)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().visible().also { started += it }.get()
        auth.findViewById<View>(R.id.tv_signin_guest)!!.performClick()
        var next: android.content.Intent? = null
        pump(8) { next = shadowOf(auth).peekNextStartedActivity(); next?.component?.className == MainActivity::class.java.name }
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        var guest = ""
        pump(3) { auth.preferenceVM.getSecureDataValue(PrefKey.IS_GUEST, "") { guest = it.orEmpty() }; guest == "1" }
        assertEquals("1", guest)
    }

    @Test
    fun facebookSignInOpensFacebookLogin() {
        val main = startApp(1)
        val next = shadowOf(main.get()).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, next?.component?.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, next).setup().visible().get()
        auth.findViewById<View>(R.id.btn_sign_facebook)!!.performClick()
        pump(2)
        val asked = shadowOf(auth).nextStartedActivityForResult
        assertEquals(com.facebook.FacebookActivity::class.java.name, asked?.intent?.component?.className)
    }
}
