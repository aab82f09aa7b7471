/*
 * Shows a BPJSTK re-registration screen from its layout, without favourite support, and builds the
 * launch extras for it.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.util.ArrayList;

public class BPJSTKReregisterActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_reregister;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Stores the list under "peserta:data:tag", the key readers must use.
     */
    public static Bundle composeBundle(ArrayList<String> params) {
        Bundle bb = new Bundle();

        bb.putStringArrayList("peserta:data:tag", params);

        return bb;
    }
}
