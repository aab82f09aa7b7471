package com.bm.sc.bebasbayar.ui.activity.mail;

import com.bm.sc.bebasbayar.R;

/** Writes a new complaint: a mail of the complaint type to customer service ("SC_CS"). */
public class ComplaintAddActivity extends BroadcastAddActivity {

    @Override
    public int getMailType() {
        return getResources().getInteger(R.integer.mail_complaint);
    }

    @Override
    public String getRecipient() {
        return "SC_CS";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_mail_complaint_add;
    }
}
