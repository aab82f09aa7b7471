/*
 * Declares the BPJS Ketenagakerjaan invoice screen, reached for inquiry mode 2. It sets its layout
 * and help namespace, keeps it out of favourites, and packs its launch extras in composeBundle.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.util.ArrayList;

public class BPJSTKInvoiceActivity extends BaseActivity {

    /**
     * Stores the participant slots, the contribution slots and the server's message description
     * under the keys used for this screen.
     */
    public static Bundle composeBundle(ArrayList<String> itemAdditional, ArrayList<String> iuran, String reasonDescription) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("add:data:tag", itemAdditional);
        bundle.putStringArrayList("iuran:data:tag", iuran);
        bundle.putString("payment:desc:tag", reasonDescription);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_invoice;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }
}
