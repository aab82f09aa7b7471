/*
 * Swaps the two tab fragments in invoice_container, and current reads whichever one is there. On
 * first creation, show(0) puts in the pay tab. After recreation the fragment manager restores the
 * last fragment, and the tab row is set to match it.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoiceCreateFragment;
import com.bm.sc.bebasbayar.ui.fragment.cash.InvoicePayFragment;
import com.google.android.material.tabs.TabLayout;

/**
 * Invoices by QR: the "Bayar" tab scans an invoice QR to pay it, the "Buat" tab creates one.
 * Results and permission answers that arrive at the activity are passed to the shown tab.
 */
public class InvoiceActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TabLayout tabs = findViewById(R.id.invoice_tab);
        // The first tab added becomes selected before the listener exists, so this selection
        // places no fragment.
        tabs.addTab(tabs.newTab().setText("Bayar"));
        tabs.addTab(tabs.newTab().setText("Buat"));
        // Reselects the create tab when the restored fragment is the create fragment. This happens
        // before the listener is added, so no new fragment replaces the restored one.
        if (current() instanceof InvoiceCreateFragment) tabs.getTabAt(1).select();
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // Skipped on recreation, because the restored fragment is already in the container.
        if (savedInstanceState == null) show(0);
    }

    private void show(int position) {
        // Each switch creates a new fragment, so a tab's state is not kept after leaving it.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.invoice_container, position == 0 ? new InvoicePayFragment() : new InvoiceCreateFragment())
                .commit();
    }

    private Fragment current() {
        return getSupportFragmentManager().findFragmentById(R.id.invoice_container);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the shown fragment as well, so a request made from that fragment
        // through the activity reaches it.
        if (current() != null) current().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (current() != null) current().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_cash_invoice;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
