/*
 * Configures this MailboxActivity subclass with three values: the mail_complaint integer resource
 * id, the simple name "complaint", and ComplaintAddActivity as the activity for adding mail.
 */
package com.bm.sc.bebasbayar.ui.activity.mail;

import androidx.annotation.IntegerRes;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

public class ComplaintActivity extends MailboxActivity {
    @Override
    @IntegerRes
    public int getMailTypeId() {
        return R.integer.mail_complaint;
    }

    @Override
    public String getClassSimpleName() {
        return "complaint";
    }

    @Override
    public Class<? extends BaseActivity> getAddMailActivity() {
        return ComplaintAddActivity.class;
    }
}
