/*
 * Runs MailboxActivity for notifications: it names itself "notification", gives the
 * mail_notification type id and returns no add-mail activity.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import androidx.annotation.IntegerRes;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

public class NotificationActivity extends MailboxActivity {

	@Override
	public Class<? extends BaseActivity> getAddMailActivity() {
		
		return null;
	}

	@Override
	public String getClassSimpleName() {
		return "notification";
	}

	@IntegerRes
	@Override
	public int getMailTypeId() {
		
		return R.integer.mail_notification;
	}

}
