/*
 * First BPJS Ketenagakerjaan screen: it checks a KTP (NIK) number and sends it to
 * BPJSHelper.doBpjsInquiryNik, and both helper replies come back through do_callback, told apart
 * by bbcode. An OK inquiry reply's success value 14 is split into payment-code entries and handed
 * to BPJSTKInquiryActivity. A response code of "01" instead reveals a registration form and locks
 * the NIK field. The register button then validates the form and calls doBpjsVer, and an OK reply
 * sends the form values plus reply slots on to BPJSTKRegisterActivity. The form fields are looked
 * up only in the "01" branch, so registration and reset clicks can happen only after that reply.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.BPJSHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.message.mp.BPJSMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.widget.AspectImageView;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class BPJSTKActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, BBCallback<BPJSMessage> {
    /**
     * nikField is bound in onCreate, while nameField and birthDateField (and phoneField below)
     * stay null until an inquiry reply with code "01" binds them.
     */
    public EditText nikField, birthDateField, nameField;
    public SerialEditText phoneField;
    /**
     * Created once in onCreate; its allowed range is set again each time the birth-date field is
     * clicked.
     */
    public DatePickerDialog datePickerDialog;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the NIK field is looked up here because the rest of the form stays hidden until the
        // NIK turns out to be unregistered.
        nikField = (EditText) findViewById(R.ViewIds.bpjs_field_noktp);

        // The picker opens on the same day and month twelve years before today; if today is in
        // year Y it starts in year Y-12, which is inside the range set when it is shown.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -12);
        datePickerDialog = DatePickerDialog.newInstance(this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Only the inquiry button is wired at start; the register, reset and birth-date listeners
        // are attached in the "01" reply branch.
        findViewById(R.ViewIds.bpjs_inq_button).setOnClickListener(this);
        AspectImageView imageview = findViewById(R.ViewIds.iv_bpjstk_banner);
        // PREFER_RGB_565 asks Glide to decode the banner at two bytes per pixel with no alpha,
        // rather than four bytes for ARGB_8888.
        Glide.with(getApplicationContext()).load(R.drawable.bb_splash_bpjstk).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(imageview);
    }

    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.MONTH, month);
        birthDateField.setText(DateTime.format(calendar.getTime(), "dd MMMM yyyy"));
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.bpjs_inq_button) {
            //check KTP dahulu
            //proses tembakan BPJS
            String nomorKTP = nikField.getText().toString();
            // The KTP pattern comes from a string resource; on mismatch a message is shown and no
            // request is sent.
            if (!nomorKTP.matches(getString(R.string.pattern_no_ktp))) {
                Affinity.info(this, false, "Format nomor KTP Elektronik tidak sesuai");
                return;
            }
            // This activity is passed as both context and callback, so the reply is handled in
            // do_callback.
            BPJSHelper.doBpjsInquiryNik(this, nomorKTP, this);
        } else if (v.getId() == R.ViewIds.bpjs_field_tgl_lahir) {
            // The range is rebuilt from the current time on every open: the earliest date is 56
            // years before today and the latest is today, so a birth date can be at most 56 years
            // back and not in the future.
            Calendar minimumDate = Calendar.getInstance();
            minimumDate.add(Calendar.YEAR, -56);
            Calendar maximumDate = Calendar.getInstance();
            datePickerDialog.setMinDate(minimumDate);
            datePickerDialog.setMaxDate(maximumDate);
            datePickerDialog.show(getSupportFragmentManager(), "datepicker");
        } else if (v.getId() == R.ViewIds.bpjs_reg_button) {
            // Reached only after an "01" inquiry reply, since that is where the register button
            // gets this listener and where the fields read here are bound.
            String nomorKTP = nikField.getText().toString();
            // getValue is read from the SerialEditText instead of its getText, and the result must
            // match the phone pattern below.
            String nomorHP = phoneField.getValue();
            String tglLahir = birthDateField.getText().toString();
            String nama = nameField.getText().toString();
            if (!nomorKTP.matches(getString(R.string.pattern_no_ktp))) {
                Affinity.info(this, false, "Format nomor KTP Elektronik tidak sesuai");
                return;
            }
            if (TextUtils.isEmpty(nama)) {
                Affinity.info(this, false, "Mohon isi nama Anda");
                return;
            }
            if (TextUtils.isEmpty(tglLahir)) {
                Affinity.info(this, false, "Mohon isi tanggal lahir Anda");
                return;
            }
            if (!nomorHP.matches(getString(R.string.pattern_phone))) {
                Affinity.info(this, false, "Format nomor Handphone tidak sesuai");
                return;
            }
            // Converts the displayed date into the day-month-year form sent to the server; for
            // example, day 5 of the first month of 1990 shown in "dd MMMM yyyy" becomes
            // "05-01-1990".
            String date = DateTime.parse(tglLahir, "dd MMMM yyyy", "dd-MM-yyyy");
            BPJSHelper.doBpjsVer(this, nomorKTP, nomorHP, nama, date, this);
        } else if (v.getId() == R.ViewIds.bpjs_reset_button) {
            // Reset returns the screen to its inquiry state and unlocks the NIK field. Listeners
            // and field references stay in place, so a later "01" reply simply binds them again.
            findViewById(R.ViewIds.bpjs_inq_button).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.bpjs_reg_form).setVisibility(View.GONE);
            WidgetHelper.setReadonly(nikField, false, true);
            nikField.setText("");
            phoneField.clearText();
            nameField.setText("");
            birthDateField.setText("");
        } else {
            // Any other view id is left to BaseActivity's click handling.
            super.onClick(v);
        }
    }

    @Override
    public void do_callback(int bbcode, BPJSMessage parameter) {
        // Reply to doBpjsInquiryNik.
        if (bbcode == R.ViewIds.bpjstk_inquiry_callback) {
            if (parameter.isOK()) {
                // Balance and inbox count from the reply are pushed to BaseActivity before the
                // next screen opens.
                updateBalance(String.valueOf(parameter.getBalance()));
                updateNewMailCount(parameter.getInbox());
                // Success value 14 is split on '|' (escaped because split takes a regex) and
                // passed through Var.arrayFilter. It is then copied into an ArrayList because
                // Arrays.asList returns a fixed-size list and composeBundle takes an ArrayList.
                // For example, "111.1|222.2" gives entries "111.1" and "222.2", which the inquiry
                // screen splits again on '.'.
                String additionalData = parameter.getSuccessValue(14);
                String[] splits = additionalData.split("\\|");
                splits = Var.arrayFilter(splits);
                List<String> list = new ArrayList<String>(Arrays.asList(splits));
                Affinity.launch(this, BPJSTKInquiryActivity.class, BPJSTKInquiryActivity.composeBundle(nikField.getText().toString(), (ArrayList<String>) list));
            } else {
                // Code "01" means the NIK is not yet registered: the inquiry button is swapped for
                // the registration form and the NIK is made read-only, so registration uses the
                // same number that was checked.
                if (parameter.getResponse_code().equals("01")) {
                    findViewById(R.ViewIds.bpjs_inq_button).setVisibility(View.GONE);
                    findViewById(R.ViewIds.bpjs_reg_form).setVisibility(View.VISIBLE);
                    WidgetHelper.setReadonly(nikField, true, true);
                    phoneField = (SerialEditText) findViewById(R.ViewIds.bpjs_field_nohp);
                    nameField = (EditText) findViewById(R.ViewIds.bpjs_field_name);
                    birthDateField = (EditText) findViewById(R.ViewIds.bpjs_field_tgl_lahir);
                    birthDateField.setOnClickListener(this);
                    findViewById(R.ViewIds.bpjs_reg_button).setOnClickListener(this);
                    findViewById(R.ViewIds.bpjs_reset_button).setOnClickListener(this);
                    Affinity.info(this, false, "No KTP Belum terdaftar");
                } else {
                    Affinity.info(this, false, parameter.getMessageDescription());
                }
            }
        } else if (bbcode == R.ViewIds.bpjstk_version_callback) {
            if (parameter.isOK()) {
                String nomorKTP = nikField.getText().toString();
                String nomorHP = phoneField.getValue();
                String tglLahir = birthDateField.getText().toString();
                String nama = nameField.getText().toString();
                String date = DateTime.parse(tglLahir, "dd MMMM yyyy", "dd-MM-yyyy");
                Bundle bundle = new Bundle();
                // Each "tag-add-N" key carries a form value or reply slot N (14–17 and 28–30 from
                // the reply) for the registration screen.
                bundle.putString("tag-add-9", nomorKTP);
                bundle.putString("tag-add-31", nomorHP);
                bundle.putString("tag-add-10", nama);
                bundle.putString("tag-add-11", date);
                bundle.putString("tag-add-14", parameter.getSuccessValue(14));
                bundle.putString("tag-add-15", parameter.getSuccessValue(15));
                bundle.putString("tag-add-16", parameter.getSuccessValue(16));
                bundle.putString("tag-add-17", parameter.getSuccessValue(17));
                bundle.putString("tag-add-28", parameter.getSuccessValue(28));
                bundle.putString("tag-add-29", parameter.getSuccessValue(29));
                bundle.putString("tag-add-30", parameter.getSuccessValue(30));
                Affinity.launch(this, BPJSTKRegisterActivity.class, bundle);
            } else {
                Affinity.info(this, false, parameter.getMessageDescription());
            }
        }
    }

    @Override
    public String getClassSimpleName() {
        return "bpjstk";
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }
}
