/*
 * Opens AuthActivity and finishes this activity's task affinity when the flag holds.
 */
package com.selrizo.lorneto.ui

import android.content.Intent
import com.selrizo.lorneto.ui.auth.AuthActivity

class RedirectToAuthIfTrue(private val flag: Boolean?, private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        // Only exactly true redirects; null and false do nothing.
        if (flag == true){
            activity.startActivity(Intent(activity, AuthActivity::class.java))
            activity.finishAffinity()
        }
    }
}
