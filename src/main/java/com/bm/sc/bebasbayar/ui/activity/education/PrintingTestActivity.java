/*
 * Test screen whose print button opens PrintingActivity with a fixed tagline string in its bundle.
 */
package com.bm.sc.bebasbayar.ui.activity.education;

import android.os.Bundle;
import android.view.View;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.PrintingActivity;

public class PrintingTestActivity extends BaseActivity {

    private final String appTagline = "BebasBayar - Solusi Bayar Tagihan, Pesan Tiket, Beli Pulsa untuk Keluarga Anda";

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_printing_test;
    }

    private void onNavigationClick(View view){
        // The tagline is the first bundle argument, followed by an empty string and false;
        // "tag:dis:filter" is then added as false before launch.
        Bundle bundle = PrintingActivity.getBundle(appTagline,"",false);
        bundle.putBoolean("tag:dis:filter",false);
        Affinity.launch(this,PrintingActivity.class,bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Wires the print button to the launch.
        findViewById(R.id.btn_print).setOnClickListener(this::onNavigationClick);
    }
}
