/*
 * Shows the outcome of a KYC upload, replacing the default description with the receipt text from
 * the extras when that text is non-empty. The chat button opens live chat. Both the detail button
 * and back clear the stack to the bottom navigation screen.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;

public class KYCVerifyDetailActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView resultMessageText = findViewById(R.id.success_desc_tv);

        findViewById(R.id.cs_btn_layout).setOnClickListener(this);
        findViewById(R.id.btn_detail).setOnClickListener(this);

        String struks = "";
        if (getIntent().getExtras() != null) {
            struks = getIntent().getExtras().getString("response_desc", "");
        }

        if (!struks.isEmpty()) {
            resultMessageText.setText(struks);
        }

    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_kycverify_detail;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Stores the receipt under response_desc, the key onCreate reads back with getString.
     */
    public static Bundle getBundle(String struks) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("response_desc", struks);
        return bundle;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cs_btn_layout) {
            Affinity.launch(this, LiveChatActivity.class);
        } else if (view.getId() == R.id.btn_detail) {
            onBackPressed();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the finished KYC flow; it always clears to the bottom navigation
        // screen.
        Affinity.purge(this, BottomNavigationActivity.class);
    }
}
