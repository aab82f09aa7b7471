package com.selrizo.lorneto.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.selrizo.lorneto.ui.SplashAppActivity

/** The payment module's way back to the app (back on its home page, its logout): its click_action opens through the splash. */
class IntentExternalReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        context.startActivity(Intent(context, SplashAppActivity::class.java).putExtras(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
