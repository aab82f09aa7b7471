package com.selrizo.lorneto

import android.view.View
import com.selrizo.lorneto.ui.auth.AuthActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

// Sign-in as a new user of the device meets it: the start hands a logged-out user to AuthActivity (MainActivity,
// finishing, is left to the system).
class AuthJobsTest : AppTest() {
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
