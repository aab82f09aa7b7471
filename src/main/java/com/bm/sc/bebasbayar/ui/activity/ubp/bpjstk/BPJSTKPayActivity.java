package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.os.Bundle;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;

import java.util.ArrayList;

public class BPJSTKPayActivity extends BaseActivity {

    /**
     * Used for inquiry mode 1. The keys match the invoice screen's bundle except for the
     * description. The inquiry screen finishes right after launching this one.
     */
    public static Bundle composeBundle(ArrayList<String> additionaldatas, ArrayList<String> datas) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("add:data:tag", additionaldatas);
        bundle.putStringArrayList("iuran:data:tag", datas);
        return bundle;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_payment;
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
