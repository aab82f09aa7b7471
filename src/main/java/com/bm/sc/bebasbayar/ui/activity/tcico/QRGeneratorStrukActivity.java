/*
 * Shows a QR transaction receipt built entirely from string extras on the launching intent. Each
 * detail field becomes a title/content row fed to a list adapter, in the order added. The amount
 * and status go into their own text views. Any missing extra falls back to an empty string through
 * Var.toString, so the screen still renders with blank fields.
 */
package com.bm.sc.bebasbayar.ui.activity.tcico;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ViewIds;
import com.bm.sc.bebasbayar.adapter.list.QRStrukDetailAdapter;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class QRGeneratorStrukActivity extends BaseActivity {

    @Override
    public int getLayoutResource() {
        return R.layout.activity_qrgenerator_struk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init
        QRStrukDetailAdapter adapter = new QRStrukDetailAdapter();
        // Each row map holds exactly two keys, "title" and "content", which the adapter is given
        // as-is.
        ArrayList<HashMap<String, Object>> _list = new ArrayList<HashMap<String, Object>>();

        // Each row is an anonymous HashMap subclass filled in its initializer block.
        _list.add(new HashMap<String, Object>(){{put("title", "Acquiring Name");put("content", Var.toString(getIntent().getStringExtra("acquirer_id"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Merchant Name");put("content", Var.toString(getIntent().getStringExtra("merchant_name"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Customer Pan");put("content", Var.toString(getIntent().getStringExtra("customer_pan"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Source Of Fund");put("content", Var.toString(getIntent().getStringExtra("source_fund"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Terminal ID");put("content", Var.toString(getIntent().getStringExtra("terminal_id"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Merchant Pan");put("content", Var.toString(getIntent().getStringExtra("merchant_pan"), ""));}});
        _list.add(new HashMap<String, Object>(){{put("title", "Terminal Location");put("content", Var.toString(getIntent().getStringExtra("terminal_loc"), ""));}});

        // The date extra is expected as an ISO-style timestamp with milliseconds and a literal Z.
        // Only its calendar date is used below.
        Date tranDate = DateTime.parse(Var.toString(getIntent().getStringExtra("transaction_date"), ""), "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        // Shown as the separate time extra, a space, then the parsed date re-formatted as
        // year-month-day.
        final String trxDateTime = Var.toString(getIntent().getStringExtra("transaction_time"), "") + " " + DateTime.format(tranDate, "yyyy-MM-dd");
        _list.add(new HashMap<String, Object>(){{put("title", "Transaction Date and Time");put("content", trxDateTime);}});
        _list.add(new HashMap<String, Object>(){{put("title", "Receipt Number");put("content", Var.toString(getIntent().getStringExtra("reff_number"), ""));}});

        adapter.addAll(_list);

        TextView tvNominal = (TextView) findViewById(ViewIds.tv_qr_detail_nominal);
        TextView tvStatus = (TextView) findViewById(ViewIds.tv_qr_detail_status);

        // The raw amount string is formatted as currency without decimal places.
        tvNominal.setText(Locales.moneyNoFraction(Var.toString(getIntent().getStringExtra("trx_amount"), "")));
        tvStatus.setText(Var.toString(getIntent().getStringExtra("trx_status"), ""));

        RecyclerView list = (RecyclerView) findViewById(ViewIds.rv_qr_detail_transaction);
        // The adapter is fully filled before being attached, so the list renders every row on
        // first layout.
        list.setAdapter(adapter);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }
}
