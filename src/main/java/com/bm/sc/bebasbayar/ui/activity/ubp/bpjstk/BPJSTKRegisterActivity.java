/*
 * Drives a BPJSTK registration form. The form is prefilled from the launching intent's extras, and
 * the user picks province, city, work location, branch and period from option lists, fetches the
 * iuran amounts from the server, and then submits the registration. Lookup lists come from
 * BPJSHelper.doBpjsCmd and are cached in dataSession under one key per list, so reopening a picker
 * reuses the cached text until a parent choice clears it. Server replies to the iuran and
 * registration requests arrive in do_callback, where a successful iuran reply is kept in
 * iuranMessage; the register button refuses to submit until that field is set. A payment-code
 * reply whose success field 8 starts with "get_kode_bayar" opens BPJSTKPayActivity and closes this
 * screen.
 */
package com.bm.sc.bebasbayar.ui.activity.ubp.bpjstk;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.BPJSHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.message.mp.BPJSMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * Serves as the listener for option-list choices and as the BBCallback for the iuran and
 * registration requests it starts. Replies are told apart by event id in do_callback, and choices
 * by request code in onOptionChoosen.
 */
public class BPJSTKRegisterActivity extends BaseActivity implements OptionListFragment.OnOptionChoosenListener, BBCallback<BPJSMessage> {

    public EditText noKtpField;
    public EditText birthDateField;
    public EditText fullNameField;
    public EditText phoneField;
    public EditText startTimeField;
    public EditText endTimeField;
    public NominalEditText salaryField;
    public EditText occupationField;
    public EditText addressField;
    public EditText subdistrictField;
    public EditText cityField;
    public EditText villageField;
    public EditText postalCodeField;
    public EditText emailField;
    public EditText smsCodeField;
    public EditText birthPlaceField;
    public EditText domicileField;
    public EditText periodField;
    public EditText provinceField;
    public EditText locationField;
    public EditText kancaField;

    /**
     * Both are created once in initUI and are configured again and shown on each tap of the
     * matching field.
     */
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;

    public CheckBox jhtProgram;
    public CheckBox jkkProgram;
    public CheckBox jkmProgram;

    public TextView priceJht;
    public TextView priceJkk;
    public TextView priceJkm;
    public TextView priceAdmin;
    public TextView priceTotal;

    /**
     * Holds the last successful iuran reply. It is null until the user calculates and is reset to
     * null when a calculation fails, which blocks registration. Its success field 16 is sent with
     * the registration, and its additional data goes to the payment screen.
     */
    public BPJSMessage iuranMessage;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bpjstk_register;
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:ubp:bpjs";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The views must be bound before initUI runs, because initUI writes prefilled values into
        // these fields and attaches listeners to them.
        noKtpField = findViewById(R.id.bpjs_field_noktp);
        birthDateField = findViewById(R.id.bpjs_field_tgl_lahir);
        fullNameField = findViewById(R.id.bpjs_field_name);
        phoneField = findViewById(R.id.bpjs_field_nohp);
        startTimeField = findViewById(R.id.bpjs_field_awal_kerja);
        endTimeField = findViewById(R.id.bpjs_field_akhir_kerja);
        salaryField = findViewById(R.id.bpjs_field_salary);
        occupationField = findViewById(R.id.bpjs_field_pekerjaan);
        addressField = findViewById(R.id.bpjs_field_alamat);
        subdistrictField = findViewById(R.id.bpjs_field_kecamatan);
        villageField = findViewById(R.id.bpjs_field_kelurahan);
        postalCodeField = findViewById(R.id.bpjs_field_kode_pos);
        emailField = findViewById(R.id.bpjs_field_email);
        smsCodeField = findViewById(R.id.bpjs_field_kode_sms);
        birthPlaceField = findViewById(R.id.bpjs_field_tempat_lahir);
        domicileField = findViewById(R.id.bpjs_field_domisili);
        periodField = findViewById(R.id.bpjs_field_periode);
        provinceField = findViewById(R.id.bpjs_field_propinsi);
        cityField = findViewById(R.id.bpjs_field_kota);
        locationField = findViewById(R.id.bpjs_field_lokasi_kerja);
        kancaField = findViewById(R.id.bpjs_field_kanca);
        jhtProgram = findViewById(R.id.bpjs_program_jht);
        jkkProgram = findViewById(R.id.bpjs_program_jkk);
        jkmProgram = findViewById(R.id.bpjs_program_jkm);
        priceJht = findViewById(R.id.bpjs_price_jht);
        priceJkk = findViewById(R.id.bpjs_price_jkk);
        priceJkm = findViewById(R.id.bpjs_price_jkm);
        priceAdmin = findViewById(R.id.bpjs_price_trx);
        priceTotal = findViewById(R.id.bpjs_price_total);

        initUI();
    }

    /**
     * Routes server replies by event id. The iuran reply fills the price rows, the registration
     * reply only shows its description, and the payment-code reply either hands off to
     * BPJSTKPayActivity or shows its description.
     */
    @Override
    public void do_callback(int id_event, BPJSMessage xmess) {
        if (id_event == R.id.bpjstk_iuran_callback) {
            if (xmess.isOK()) {
                // Missing or non-numeric success fields count as 0, so the rows show zero instead
                // of failing. Example: jht 10000, jkk 2000, jkm 3000, trx 2500 and vat 250 give
                // admin 2750 and total 17750.
                int jht = Var.toInt(xmess.getSuccessValue(33), 0);
                int jkk = Var.toInt(xmess.getSuccessValue(35), 0);
                int jkm = Var.toInt(xmess.getSuccessValue(37), 0);
                int trx = Var.toInt(xmess.getSuccessValue(19), 0);
                int vat = Var.toInt(xmess.getSuccessValue(41), 0);

                priceJht.setText(Locales.money(jht));
                priceJkk.setText(Locales.money(jkk));
                priceJkm.setText(Locales.money(jkm));
                priceAdmin.setText(Locales.money(trx + vat));
                priceTotal.setText(Locales.money(jht + jkk + jkm + trx + vat));

                iuranMessage = xmess;
            } else {
                // Clearing the stored reply makes the register button demand a new calculation
                // instead of reusing an older result.
                iuranMessage = null;

                Affinity.info(this, false, xmess.getMessageDescription());
            }
        } else if (id_event == R.id.bpjstk_register_callback) {
            Affinity.info(this, false, xmess.getMessageDescription());
        } else if (id_event == R.id.bpjstk_payment_code_callback) {
            // Only a reply whose success field 8 begins with this prefix counts as a created
            // payment code. Any other reply is reported with its description.
            if (xmess.getSuccessValue(8).startsWith("get_kode_bayar"))
            {
                // cek transaksi sukses pembuatan payment code
                // terus tampilkan

                xmess.setAdditional_dataValue(43, Var.getIgnoreBound(kancaField.getText().toString().split("#"), 0, "-"));

                // Additional-data field 43 was just set to the branch field's text before its
                // first '#', or "-" when that part is missing. The payment screen receives it
                // together with the iuran data, so iuranMessage must be non-null here.
                Affinity.launch(this, BPJSTKPayActivity.class, BPJSTKPayActivity.composeBundle(xmess.getAdditional_datas(), iuranMessage.getAdditional_datas()));

                // The form is finished so that back navigation from the payment screen does not
                // return to it.
                this.finish();
            }
            else {
                Affinity.info(this, false, xmess.getMessageDescription());
            }
        }
    }

    private void initUI() {
        // Throws NullPointerException when the activity is started without extras, because every
        // prefilled value below is read from this bundle.
        Bundle bb = getIntent().getExtras();
        Objects.requireNonNull(bb);

        noKtpField.setText(bb.getString("tag-add-9"));
        // The extra is expected as dd-MM-yyyy and is shown as dd MMMM yyyy. submitRegistration
        // converts it back, so both patterns must change together.
        birthDateField.setText(DateTime.parse(bb.getString("tag-add-11"), "dd-MM-yyyy", "dd MMMM yyyy"));
        fullNameField.setText(bb.getString("tag-add-10"));
        phoneField.setText(bb.getString("tag-add-31"));

        // Only the text before the first '|' is used, so "X|Y" gives "X". A null extra becomes ""
        // and leaves the field as the layout defined it.
        String birthPlace = Var.getIgnoreBound(Var.toString(bb.getString("tag-add-15"), "").split("\\|"), 0, "");
        if (!birthPlace.isEmpty()) {
            birthPlaceField.setText(birthPlace);
        }

        // This extra and the optional ones after it overwrite their field only when non-empty, so
        // a missing extra keeps the layout's default text.
        String domicile = Var.toString(bb.getString("tag-add-17"), "");
        if (!domicile.isEmpty()) {
            domicileField.setText(domicile);
        }

        String address = Var.toString(bb.getString("tag-add-16"), "");
        if (!address.isEmpty()) {
            addressField.setText(address);
        }

        String subdistrict = Var.toString(bb.getString("tag-add-28"), "");
        if (!subdistrict.isEmpty()) {
            subdistrictField.setText(subdistrict);
        }

        String village = Var.toString(bb.getString("tag-add-29"), "");
        if (!village.isEmpty()) {
            villageField.setText(village);
        }

        String postalCode = Var.toString(bb.getString("tag-add-30"), "");
        if (!postalCode.isEmpty()) {
            postalCodeField.setText(postalCode);
        }

        // Both pickers open at the time the screen was created, not the time of the tap, and use
        // 24-hour mode (the last argument is true).
        final Calendar cal = Calendar.getInstance();
        startTimePicker = TimePickerDialog.newInstance(this::onStartTimeSet, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        endTimePicker = TimePickerDialog.newInstance(this::onEndTimeSet, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);

        // The activity's onClick handles each of these views by id. Views it does not match fall
        // through to the base class.
        startTimeField.setOnClickListener(this);
        endTimeField.setOnClickListener(this);
        periodField.setOnClickListener(this);
        provinceField.setOnClickListener(this);
        cityField.setOnClickListener(this);
        locationField.setOnClickListener(this);
        kancaField.setOnClickListener(this);
        findViewById(R.id.bpjs_iuran_button).setOnClickListener(this);
        findViewById(R.id.bpjs_cancel_button).setOnClickListener(this);
        findViewById(R.id.bpjs_reg_button).setOnClickListener(this);
    }

    /**
     * Formats the chosen time as HH:mm with zero padding, so hour 7 and minute 5 become "07:05".
     * Seconds are ignored, since the picker is shown with seconds disabled.
     */
    public final void onStartTimeSet(TimePickerDialog view, int hr, int min, int sec) {
        startTimeField.setText(
                new StringBuilder()
                        .append(hr < 10 ? "0" : "") // add zero padding
                        .append(hr)
                        .append(":")
                        .append(min < 10 ? "0" : "") // add zero padding
                        .append(min));
    }

    /**
     * Uses the same formatting as onStartTimeSet and writes the result to the end-time field.
     */
    public final void onEndTimeSet(TimePickerDialog view, int hr, int min, int sec) {
        endTimeField.setText(
                new StringBuilder()
                        .append(hr < 10 ? "0" : "") // add zero padding
                        .append(hr)
                        .append(":")
                        .append(min < 10 ? "0" : "") // add zero padding
                        .append(min));
    }

    // region :: calculate iuran

    public final void calculateIuran() {
        // Validates the inputs in a fixed order and shows only the first problem found. When all
        // checks pass, it requests the iuran with this activity as the callback.
        String upah = salaryField.getValue();
        String jpkr = occupationField.getText().toString();
        // Location and period are the codes that onOptionChoosen stored on their fields; they stay
        // empty until a choice is made.
        String kantor = WidgetHelper.getProductIdTag(locationField);
        // Program flags are built in the order jkk, jkm, jht. Only jht checked gives "001", and
        // none checked gives "000", which is rejected below.
        String prog = (jkkProgram.isChecked() ? "1" : "0") + (jkmProgram.isChecked() ? "1" : "0") + (jhtProgram.isChecked() ? "1" : "0");
        String period = WidgetHelper.getProductIdTag(periodField);
        // Counts the comma-separated occupation entries left after Var.arrayFilter. Only 1 to 3
        // entries are accepted.
        long jpkr_num = Var.arrayFilter(jpkr.split(",")).length;

        if (upah.isEmpty()) {
            Affinity.info(this, false, "Mohon isi " + getString(R.string.label_salary) + " Anda");
        } else if (jpkr_num == 0 || jpkr_num > 3) {
            Affinity.info(this, false, "Mohon isi " + getString(R.string.label_jenis_pekerjaan) + " Anda " + getString(R.string.label_jenis_pekerjaan));
        } else if (kantor.isEmpty()) {
            Affinity.info(this, false, "Mohon " + getString(R.string.bpjs_choose_lokasi_kerja));
        } else if (prog.equals("000")) {
            Affinity.info(this, false, "Mohon pilih minimal 1 jenis program");
        } else if (period.isEmpty()) {
            Affinity.info(this, false, "Mohon " + getString(R.string.bpjs_choose_periode));
        } else {
            BPJSHelper.doGetDataIuran(this, jpkr, upah, kantor, period, prog, this);
        }
    }

    // endregion

    // region :: choice list

    public final void requestBpjsCmd(int reqCode, String cmd, String title, String tag, String filter, int rootOffset) {
        // The lambda carries the tag, request code, command and title into the reply, so
        // onBpjsCmdResult knows which cache key to fill and which list to open. rootOffset is
        // passed through unchanged.
        BPJSHelper.doBpjsCmd(this, cmd, filter, rootOffset,
                (id, mess) -> onBpjsCmdResult(tag, reqCode, cmd, title, id, mess));
    }

    /**
     * On success, success field 14 holds the option-list text. It is cached under the tag so later
     * taps on the same field skip the request, and then it is shown. A failure shows the reply's
     * description and caches nothing.
     */
    public final void onBpjsCmdResult(String tag, int reqCode, String command, String title, int code, BPJSMessage mess) {
        if (mess.isOK()) {
            String ret = mess.getSuccessValue(14);

            dataSession.store(tag, ret);

            showOptionList(reqCode, command, title, ret);
        } else {
            Affinity.info(this, false, mess.getMessageDescription());
        }
    }

    /**
     * Parses "code,name" entries separated by '|', splitting each only at its first comma so names
     * may contain commas, and skips entries with an empty code. Example: "01,Alpha|02,Beta,
     * Ltd|,Gamma" gives (01, Alpha) and (02, Beta, Ltd). The reqCode comes back with the choice in
     * onOptionChoosen, and tag names the dialog fragment.
     */
    public final void showOptionList(int reqCode, String tag, String title, String retVal) {
        String[] options = retVal.split("\\|");
        String[] opt_i;
        ArrayList<ProdukListEntity> opts = new ArrayList<>();

        for (String opt : options) {
            opt_i = opt.split(",", 2);
            if (!Var.getIgnoreBound(opt_i, 0, "").isEmpty()) {
                opts.add(new ProdukListEntity(Var.getIgnoreBound(opt_i, 0, ""), Var.getIgnoreBound(opt_i, 1, "")));
            }
        }

        OptionListFragment fo = new OptionListFragment();
        fo.setArguments(fo.setupDefaultBundle(reqCode, title, opts));
        fo.show(getSupportFragmentManager(), tag);
    }

    /**
     * These request codes must match the ones given to the option lists in onClick. The chosen
     * code and name are stored on the field with setProductIdTag and read back later with
     * getProductIdTag.
     */
    @Override
    public void onOptionChoosen(OptionListFragment frag, int req, ProdukListEntity item) {
        if (req == 56565) {
            WidgetHelper.setProductIdTag(cityField, item.getCode(), item.getName());
            // The cached branch list belongs to the previous city.
            dataSession.remove("prop:temp:bpjs:branch");
        } else if (req == 43434) {
            WidgetHelper.setProductIdTag(provinceField, item.getCode(), item.getName());
            // City and the cached city list are cleared because the city list is filtered by the
            // chosen province.
            WidgetHelper.removeProductIdTag(cityField);
            dataSession.remove("prop:temp:bpjs:city");
        } else if (req == 59054) {
            WidgetHelper.setProductIdTag(periodField, item.getCode(), item.getName());
        } else if (req == 21212) {
            WidgetHelper.setProductIdTag(locationField, item.getCode(), item.getName());
        } else if (req == 32323) {
            WidgetHelper.setProductIdTag(kancaField, item.getCode(), item.getName());
        }
    }

    // endregion

    // region :: events

    @Override
    @CallSuper
    public void onClick(View view) {
        // Dispatches taps by view id. Ids not matched here go to BaseActivity.onClick, which
        // @CallSuper requires overriders to keep calling.
        if (view.getId() == R.id.bpjs_field_awal_kerja) {
            // Before each show, seconds are disabled and setTimeInterval(1, 5) limits the minutes
            // to five-minute steps.
            startTimePicker.enableSeconds(false);
            startTimePicker.setTimeInterval(1, 5);
            startTimePicker.show(getSupportFragmentManager(), "timepicker_start");
        } else if (view.getId() == R.id.bpjs_field_akhir_kerja) {
            endTimePicker.enableSeconds(false);
            endTimePicker.setTimeInterval(1, 5);
            endTimePicker.show(getSupportFragmentManager(), "timepicker_end");
        } else if (view.getId() == R.id.bpjs_field_periode) {
            ArrayList<ProdukListEntity> periods = new ArrayList<>();
            // Periods 1 to 12 use the number as their code, so the period sent with the iuran
            // request is one of "1" to "12".
            for (int i = 1; i <= 12; i++) {
                ProdukListEntity pp = new ProdukListEntity(String.valueOf(i), i + " Bulan");
                pp.setDrawable_res(R.drawable.ic_access_time_black_24dp);
                periods.add(pp);
            }

            OptionListFragment fo = new OptionListFragment();
            fo.setArguments(fo.setupDefaultBundle(59054, getString(R.string.bpjs_choose_periode), periods));
            fo.show(getSupportFragmentManager(), "bpjs_field_periode");
        } else if (view.getId() == R.id.bpjs_field_propinsi
                || view.getId() == R.id.bpjs_field_kota
                || view.getId() == R.id.bpjs_field_lokasi_kerja
                || view.getId() == R.id.bpjs_field_kanca) {
            // The four lookup fields share one path: pick a cache key, command, request code and
            // filter, then show the cached list or fetch it.
            String tag = "";
            String filter = "";
            String title = "";
            String saved;
            String cmd = "";
            int reqCode = 0;
            int rootOffset = -1;

            if (view.getId() == R.id.bpjs_field_propinsi) {
                tag = "prop:temp:bpjs:province";
                title = getString(R.string.bpjs_choose_propinsi);
                reqCode = 43434;
                rootOffset = -1;
                cmd = "bpjs_provinsi";
            } else if (view.getId() == R.id.bpjs_field_kota) {
                // Cities are filtered by the chosen province's code, so a province must be picked
                // first. onOptionChoosen clears this cache when the province changes.
                filter = WidgetHelper.getProductIdTag(provinceField);
                tag = "prop:temp:bpjs:city";

                if (filter.isEmpty()) {
                    Affinity.info(this, false, getString(R.string.bpjs_choose_propinsi_0));
                    return;
                }

                title = getString(R.string.bpjs_choose_kota);
                reqCode = 56565;
                rootOffset = 45;
                cmd = "bpjs_kabupaten";
            } else if (view.getId() == R.id.bpjs_field_lokasi_kerja) {
                // Work location uses the same command with filter "0" and its own cache key. It
                // therefore stays independent of the province-filtered city list and is not
                // cleared by province changes.
                filter = "0";
                tag = "prop:temp:bpjs:city:all";
                title = getString(R.string.bpjs_choose_lokasi_kerja);
                reqCode = 21212;
                rootOffset = 45;
                cmd = "bpjs_kabupaten";
            } else if (view.getId() == R.id.bpjs_field_kanca) {
                // Branches are filtered by the chosen city's code, and their cache is cleared
                // whenever a new city is chosen.
                filter = WidgetHelper.getProductIdTag(cityField);
                tag = "prop:temp:bpjs:branch";

                if (filter.isEmpty()) {
                    Affinity.info(this, false, getString(R.string.bpjs_choose_kota_0));
                    return;
                }

                title = getString(R.string.bpjs_choose_kanca);
                reqCode = 32323;
                rootOffset = 44;
                cmd = "bpjs_kantor_cabang";
            }

            // A non-empty cached list is shown without a request. An empty one triggers a fetch,
            // which fills the cache on success.
            saved = dataSession.retrieve(tag);

            if (!saved.isEmpty()) {
                showOptionList(reqCode, cmd, title, saved);
            } else {
                requestBpjsCmd(reqCode, cmd, title, tag, filter, rootOffset);
            }
        } else if (view.getId() == R.id.bpjs_iuran_button) {
            calculateIuran();
        } else if (view.getId() == R.id.bpjs_cancel_button) {
            // finishIfConfirmed closes the screen only when the user confirms.
            Affinity.confirm(this, "Konfirmasi Pembatalan", "Apakah Anda yakin akan kembali ke halaman sebelumnya?", this::finishIfConfirmed);
        } else if (view.getId() == R.id.bpjs_reg_button) {
            // Registration stays blocked until an iuran calculation has succeeded.
            if (iuranMessage == null) {
                Affinity.info(this, false, "Silahkan hitung iuran terlebih dahulu");
            } else {
                submitRegistration();
            }
        } else {
            super.onClick(view);
        }
    }

    private void finishIfConfirmed(int id, Boolean confirm) {
        if (confirm) {
            BPJSTKRegisterActivity.this.finish();
        }
    }

    // endregion

    // region :: register process

    public final void submitRegistration() {
        // Reads every field first, then validates in a fixed order and reports only the first
        // problem. iuranMessage is checked again because this public method can be called without
        // the button's check.
        String occupation = occupationField.getText().toString();
        String noKtp = noKtpField.getText().toString();
        String fullName = fullNameField.getText().toString();
        String phone = phoneField.getText().toString();
        // Converts the display format set in initUI back to dd-MM-yyyy for the request.
        String birthDay = DateTime.parse(birthDateField.getText().toString(), "dd MMMM yyyy", "dd-MM-yyyy");
        String startTime = startTimeField.getText().toString();
        String endTime = endTimeField.getText().toString();
        String address = addressField.getText().toString();
        String email = emailField.getText().toString();
        String smsCode = smsCodeField.getText().toString();
        // propt is the code chosen in the city list, and office is the code chosen for the work
        // location.
        String propt = WidgetHelper.getProductIdTag(cityField);
        String office = WidgetHelper.getProductIdTag(locationField);
        String branch = WidgetHelper.getProductIdTag(kancaField);
        String subdistrict = subdistrictField.getText().toString();
        String village = villageField.getText().toString();
        String postalCode = postalCodeField.getText().toString();

        if (iuranMessage == null){
            Affinity.info(this, false, "Silahkan hitung iuran terlebih dahulu!");
        } else if (startTime.isEmpty() || endTime.isEmpty()){
            Affinity.info(this, false, "Silahkan isi jam awal dan akhir kerja!");
        } else if (address.isEmpty() || occupation.isEmpty() || office.isEmpty()){
            Affinity.info(this, false, "Silahkan isi alamat, pekerjaan, dan lokasi kerja Anda!");
        } else if (email.isEmpty()){
            Affinity.info(this, false, "Silahkan isi alamat email Anda!");
        } else if (branch.isEmpty() || propt.isEmpty()) {
            Affinity.info(this, false, "Silahkan pilih kantor cabang dan kota lokasi BPJS Anda!");
        } else if (smsCode.isEmpty()){
            Affinity.info(this, false, "Silahkan isi kode SMS yang dikirimkan BPJS ke nomor HP Anda!");
        } else {
            // The last argument is success field 16 of the stored iuran reply, or "" when it is
            // absent. This activity is passed as the callback for the reply.
            BPJSHelper.doBpjsDaftar(this, noKtp, fullName, birthDay, occupation, startTime, endTime, address, email, subdistrict, village, postalCode, phone, smsCode, branch, propt, office, Var.toString(iuranMessage.getSuccessValue(16), ""), this);
        }
    }

    // endregion
}
