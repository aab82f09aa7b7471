/*
 * Configures this MailboxActivity subclass with three values: the mail_to_member integer resource
 * id, the simple name "broadcast", and BroadcastAddActivity as the activity for adding mail.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import androidx.annotation.IntegerRes;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

public class BroadcastActivity extends MailboxActivity {
    @Override
    @IntegerRes
    public int getMailTypeId() {
        return R.integer.mail_to_member;
    }

    @Override
    public String getClassSimpleName() {
        return "broadcast";
    }

    @Override
    public Class<? extends BaseActivity> getAddMailActivity() {
        return BroadcastAddActivity.class;
    }
}
