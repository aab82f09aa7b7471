/*
 * Reads the voucher from the saved state when the activity is recreated, and from the intent
 * otherwise. onSaveInstanceState writes it back, so a recreation finds the same voucher.
 * Everything on screen is filled once in onCreate from that entity.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;

/**
 * Detail of one of the member's own vouchers ("voucher" extra): banner, code, expiry, description
 * and terms. The code can be copied; "use" returns it to the caller under result code 1611 with
 * the "kode_voucher" extra.
 */
public class NewDetailVoucherActivity extends BaseActivity {

    public VoucherEntity voucher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        voucher = savedInstanceState != null ? savedInstanceState.getParcelable("voucher") : getIntent().getParcelableExtra("voucher");
        // Without a voucher the screen closes at once. Returning here keeps the view code below
        // from reading a null voucher.
        if (voucher == null) {
            finish();
            return;
        }
        setTitle(voucher.getCaption());

        // Falls back to the group voucher icon when the banner cannot be loaded. The lines below
        // render the description and the terms as HTML, turning null into an empty string first.
        Glide.with(this).load(voucher.getImage()).error(R.drawable.ic_vcr_group).into((ImageView) findViewById(R.id.voucher_banner));
        ((TextView) findViewById(R.id.voucher_code)).setText(voucher.getKode_voucher());
        ((TextView) findViewById(R.id.voucher_expired)).setText(voucher.getDate_expired());
        ((TextView) findViewById(R.id.vouchcer_desc)).setText(Compat.Html_fromHtml(Var.toString(voucher.getDescription(), "")));
        ((TextView) findViewById(R.id.vouchcer_sk)).setText(Compat.Html_fromHtml(Var.toString(voucher.getSk(), "")));

        findViewById(R.id.voucher_btn_copy).setOnClickListener(this);
        findViewById(R.id.voucher_btn).setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("voucher", voucher);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.voucher_btn_copy) {
            // Copies the code through Affinity.copy with a message that names the copied code.
            Affinity.copy(this, voucher.getKode_voucher(), "Kode voucher " + voucher.getKode_voucher() + " tersalin");
        } else if (view.getId() == R.id.voucher_btn) {
            // Uses result code 1611 instead of RESULT_OK, so a caller must test for 1611 to read
            // "kode_voucher".
            setResult(1611, new Intent().putExtra("kode_voucher", voucher.getKode_voucher()));
            finish();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_new_detail_voucher;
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
