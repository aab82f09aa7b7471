/*
 * Collects one adult airline passenger's details in a dialog fragment and hands them back as a
 * Bundle. Initial values come from the saved instance state when there is one, otherwise from the
 * arguments built by setupDefaultBundle. onViewCreated binds the fields, fills them in and hides
 * each field group whose config flag is off. Title, identity type, nationality and birth date open
 * pickers whose results come back through onOptionChoosen and onDateSet, which store a code on the
 * field for the getters to read. On submit the values are checked in a fixed order, and only when
 * every check passes are they written by saveState, passed to the closing listener and the dialog
 * dismissed.
 */
package com.bm.sc.bebasbayar.ui.fragment.pesawat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * The fragment is its own listener for clicks, date picks and option choices, so every picker it
 * opens reports back to this instance. Positions 2, 3, 4, 7, 8, 9, 10 and 12 of config gate first
 * name, last name, title, birth date, identity type and number, nationality, address and postal
 * code.
 */
public class AdultPassengerTab extends BaseDialogFragment implements DatePickerDialog.OnDateSetListener, OptionListFragment.OnOptionChoosenListener, View.OnClickListener {
    /**
     * These keys are shared by the arguments bundle, the saved instance state and the result
     * bundle given to the closing listener.
     */
    public static final String TAB_POSITION = "tab:position";
    public static final String CONFIG_TYPE  = "pass:conf";
    public static final String VAL_TITLE    = "val:title";
    /**
     * Written by saveState only when the title code matches one of titleOptions, and never read
     * back in this class.
     */
    public static final String VAL_TITLE_NAME    = "val:title:name";
    public static final String VAL_FNAME    = "val:fname";
    public static final String VAL_LNAME    = "val:lname";
    public static final String VAL_DATE     = "val:date";
    public static final String VAL_TYPEID   = "val:typeid";
    public static final String VAL_NOID     = "val:noid";
    public static final String VAL_NAT      = "val:nat";
    public static final String VAL_ADDRESS  = "val:address";
    public static final String VAL_POS      = "val:pos";

    /**
     * Each entry pairs a code with a display name; the code is what gets stored on the field and
     * compared when values are restored.
     */
    public final ArrayList<ProdukListEntity> titleOptions        = new ArrayList<>();
    public final ArrayList<ProdukListEntity> identityTypeOptions = new ArrayList<>();
    public DatePickerDialog datePicker;
    public EditText         titleEdit, firstNameEdit, lastNameEdit, birthDateEdit, identityTypeEdit, nationalityEdit, addressEdit, postalCodeEdit;
    public SerialEditText identityNumberEdit;
    /**
     * Stays -1 until arguments or saved state supply a position; the header shows it plus one.
     */
    public int     tabPosition = -1;
    /**
     * Stays null when neither arguments nor saved state supply one; every read goes through
     * Var.getIgnoreBound with true as the last argument.
     */
    public boolean[] config;

    public AdultPassengerTab() {
        // Fixed title choices; restored or history titles are only applied when their code equals
        // one of these codes.
        titleOptions.add(new ProdukListEntity("Tn", "Tuan"));
        titleOptions.add(new ProdukListEntity("Ny", "Nyonya"));
        titleOptions.add(new ProdukListEntity("Nn", "Nona"));

        // Fixed identity-type choices, matched by code in onViewCreated.
        identityTypeOptions.add(new ProdukListEntity("KTP", "Kartu Tanda Penduduk"));
        identityTypeOptions.add(new ProdukListEntity("PASSPORT", "Passport"));
        identityTypeOptions.add(new ProdukListEntity("KK", "Kartu Keluarga"));
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Each getter returns an empty string while its view is not bound, so saveState and the submit
     * checks still get a string then.
     */
    public String getValAddress() {
        return this.addressEdit != null ? this.addressEdit.getText().toString() : "";
    }

    public String getValDate() {
        // Returns the stored tag in yyyy-MM-dd form, not the dd-MM-yyyy text that onDateSet passes
        // for display.
        return this.birthDateEdit != null ? WidgetHelper.getProductIdTag(this.birthDateEdit) : "";
    }

    public String getValFname() {
        return this.firstNameEdit != null ? this.firstNameEdit.getText().toString() : "";
    }

    public String getValLname() {
        return this.lastNameEdit != null ? this.lastNameEdit.getText().toString() : "";
    }

    public String getValNationality() {
        return this.nationalityEdit != null ? WidgetHelper.getProductIdTag(this.nationalityEdit) : "";
    }

    public String getValNoid() {
        // Reads the SerialEditText's own value instead of its raw text.
        return this.identityNumberEdit != null ? this.identityNumberEdit.getValue() : "";
    }

    public String getValPos() {
        return this.postalCodeEdit != null ? this.postalCodeEdit.getText().toString() : "";
    }

    public String getValTitle() {
        return this.titleEdit != null ? WidgetHelper.getProductIdTag(this.titleEdit) : "";
    }

    public String getValTypeid() {
        return this.identityTypeEdit != null ? WidgetHelper.getProductIdTag(this.identityTypeEdit) : "";
    }

    @Override
    public void onClick(View v) {
        // Each option dialog carries a request code (5711, 4455, 6565) that onOptionChoosen uses
        // to decide which field receives the choice.
        if (v.getId() == R.ViewIds.input_title) {
            OptionListFragment titleOption = new OptionListFragment();
            titleOption.setArguments(titleOption.setupDefaultBundle(5711, "Pilih Titel!", this.titleOptions));
            titleOption.show(this.getChildFragmentManager(), "title_option");
        }
        else if (v.getId() == R.ViewIds.input_tipe_identitas) {
            OptionListFragment identityOption = new OptionListFragment();
            identityOption.setArguments(identityOption.setupDefaultBundle(4455, "Pilih Jenis Identitas!", this.identityTypeOptions));
            identityOption.show(this.getChildFragmentManager(), "type_id_option");
        }
        else if (v.getId() == R.ViewIds.input_nationality) {
            // The country list is read from the assets file on every click, one option per
            // non-empty line, with the line used as both code and name.
            ArrayList<ProdukListEntity> countries = new ArrayList<>();
            BufferedReader reader = null;
            try {
                String line;
                reader = new BufferedReader(new InputStreamReader(this.requireActivity().getAssets().open("list_country.txt"), StandardCharsets.UTF_8));
                while ((line = reader.readLine()) != null) {
                    if (!line.isEmpty()) {
                        countries.add(new ProdukListEntity(line, line));
                    }
                }
            }
            catch (IOException ignored) {
            }
            finally {
                // Closing happens in finally so the asset stream is released whether or not
                // reading failed.
                if (reader != null) try {
                    reader.close();
                }
                catch (IOException ignored) {
                }
            }

            OptionListFragment countryOption = new OptionListFragment();
            countryOption.setArguments(countryOption.setupDefaultBundle(6565, "Pilih Negara!", countries));
            countryOption.show(this.getChildFragmentManager(), "nationality_option");
        }
        else if (v.getId() == R.ViewIds.input_tgl_lahir) {
            // Selectable birth dates run from 200 years ago to 12 years ago, counted from today;
            // on the 10th of a month in year Y the latest allowed date is the 10th of that month
            // in year Y-12.
            Calendar tmp = Calendar.getInstance();
            Calendar min = Calendar.getInstance();
            min.add(Calendar.YEAR, -200);
            tmp.add(Calendar.YEAR, -12);

            this.datePicker.setTitle("Atur Tanggal Lahir");
            this.datePicker.setMinDate(min);
            this.datePicker.setMaxDate(tmp);
            // The date picker goes on the activity's fragment manager, unlike the option dialogs,
            // but it still reports to onDateSet because it was created with this fragment as its
            // listener.
            this.datePicker.show(this.requireActivity().getSupportFragmentManager(), "date_picker");
        }
        else if (v.getId() == R.ViewIds.passenger_history) {
            // The history picker uses request code 11275, which onOptionChoosen handles by filling
            // several fields from the chosen record.
            TicketingHelper.getPassengerHistory(this.requireActivity(), this.getChildFragmentManager(), 11275, R.integer.plane_group_id, R.string.passenger_adult);
        }
        else if (v.getId() == R.ViewIds.btn_submit && this.onDialogClosingListener != null) {
            // Only the first failing check shows its message; later fields are not checked until
            // it is fixed. A field whose config flag is off is skipped.
            if (this.getValTitle().isEmpty() && Var.getIgnoreBound(this.config, 4, true))
                Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Titel"));
            else {
                String name;
                name = this.getValFname();
                // A name passes only when it is non-empty and stripping every character other than
                // ASCII letters, apostrophe, space, hyphen, period and comma leaves it unchanged.
                // "O'Neil-Ray" passes, while "Ana2" strips to "Ana" and "José" loses its é, so
                // both fail.
                if (!(name.replaceAll("[^a-zA-Z' \\-.,]", "").equals(name) && !name.isEmpty()) && Var.getIgnoreBound(this.config, 2, true))
                    Affinity.info(this.getActivity(), false, this.getString(R.string.error_invalid_name, "Nama Depan"));
                else {
                    name = this.getValLname();
                    if (!(name.replaceAll("[^a-zA-Z' \\-.,]", "").equals(name) && !name.isEmpty()) && Var.getIgnoreBound(this.config, 3, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_invalid_name, "Nama Belakang"));
                    else if (this.getValDate().isEmpty() && Var.getIgnoreBound(this.config, 7, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Tanggal Lahir"));
                    else if (this.getValNoid().isEmpty() && Var.getIgnoreBound(this.config, 8, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Nomor Identitas"));
                    else if (this.getValAddress().isEmpty() && Var.getIgnoreBound(this.config, 10, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Alamat"));
                    else if (this.getValPos().isEmpty() && Var.getIgnoreBound(this.config, 12, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Kode Pos"));
                    else if (this.getValTypeid().isEmpty() && Var.getIgnoreBound(this.config, 8, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Jenis Identitas"));
                    else if (this.getValNationality().isEmpty() && Var.getIgnoreBound(this.config, 9, true))
                        Affinity.info(this.getActivity(), false, this.getString(R.string.error_required_field, "Kewarganegaraan"));
                    else {
                        // A fresh bundle holds the result, so the fragment's own saved state is
                        // not touched when the values are handed over.
                        Bundle value = new Bundle();
                        this.saveState(value);
                        this.onDialogClosingListener.onDialogClosing(this, value);
                        this.dismiss();
                    }
                }
            }
        }
        else super.onClick(v);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        // The Calendar starts at now and only year, day and month are replaced. Month is
        // zero-based, so year 1990, month 0, day 5 stores tag "1990-01-05" and passes "05-01-1990"
        // for display.
        Calendar tmp = Calendar.getInstance();
        tmp.set(Calendar.YEAR, year);
        tmp.set(Calendar.DAY_OF_MONTH, day);
        tmp.set(Calendar.MONTH, month);
        WidgetHelper.setProductIdTag(this.birthDateEdit, DateTime.format(tmp.getTime(), "yyyy-MM-dd"), DateTime.format(tmp.getTime(), "dd-MM-yyyy"));
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int reqcode, ProdukListEntity selectedOption) {
        // Each request code selects which field stores the chosen option's code and name.
        if (reqcode == 5711) {
            WidgetHelper.setProductIdTag(this.titleEdit, selectedOption.getCode(), selectedOption.getName());
        }
        else if (reqcode == 4455) {
            WidgetHelper.setProductIdTag(this.identityTypeEdit, selectedOption.getCode(), selectedOption.getName());
        }
        else if (reqcode == 6565) {
            WidgetHelper.setProductIdTag(this.nationalityEdit, selectedOption.getCode(), selectedOption.getName());
        }
        else if (reqcode == 11275) {
            // The history record is expected as a map with the keys gelar, nama_depan,
            // nama_belakang, kode_pos, alamat and tanggal_lahir. Only fields whose config flag is
            // on are filled, and nationality and identity data are not taken from it.
            HashMap<String, Object> item = (HashMap<String, Object>) selectedOption.getAria_data();
            if (Var.getIgnoreBound(this.config, 4, true)) {
                String gelar = Var.toString(item.get("gelar"), "");
                // The stored title is applied only when its code matches a known title; otherwise
                // the title field keeps its current value.
                for (ProdukListEntity title : this.titleOptions)
                    if (title.getCode().equals(gelar)) {
                        this.onOptionChoosen(null, 5711, title);
                        break;
                    }
            }
            if (Var.getIgnoreBound(this.config, 2, true)) this.firstNameEdit.setText(Var.toString(item.get("nama_depan"), ""));
            if (Var.getIgnoreBound(this.config, 3, true)) this.lastNameEdit.setText(Var.toString(item.get("nama_belakang"), ""));
            if (Var.getIgnoreBound(this.config, 12, true)) this.postalCodeEdit.setText(Var.toString(item.get("kode_pos"), ""));
            if (Var.getIgnoreBound(this.config, 10, true)) this.addressEdit.setText(Var.toString(item.get("alamat"), ""));
            if (Var.getIgnoreBound(this.config, 7, true)) {
                // The birth date is parsed as yyyy-MM-dd and routed through onDateSet, so the
                // field gets the same tag and display format as a manual pick.
                String tanggal = Var.toString(item.get("tanggal_lahir"), "");
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(DateTime.parse(tanggal, "yyyy-MM-dd"));
                this.onDateSet(this.datePicker, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // State is written before calling super so it lands in the same outState the system keeps.
        this.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        // Views are bound first because the onOptionChoosen and onDateSet calls below write
        // straight into them.
        this.titleEdit = view.findViewById(R.ViewIds.input_title);
        this.firstNameEdit = view.findViewById(R.ViewIds.input_first_name);
        this.lastNameEdit = view.findViewById(R.ViewIds.input_last_name);
        this.birthDateEdit = view.findViewById(R.ViewIds.input_tgl_lahir);
        this.identityTypeEdit = view.findViewById(R.ViewIds.input_tipe_identitas);
        this.identityNumberEdit = view.findViewById(R.ViewIds.input_no_identitas);
        this.nationalityEdit = view.findViewById(R.ViewIds.input_nationality);
        this.addressEdit = view.findViewById(R.ViewIds.input_address);
        this.postalCodeEdit = view.findViewById(R.ViewIds.input_kode_pos);

        // Defaults are used when neither saved state nor arguments exist, in which case the birth
        // date starts at today.
        String title = "";
        Calendar dob = Calendar.getInstance();
        String fname = "";
        String lname = "";
        String tipeid = "";
        String noid = "";
        String nat = "";
        String address = "";
        String pos = "";

        // Saved state takes priority over the arguments, so values edited before recreation
        // survive.
        if (savedInstanceState != null) {
            this.tabPosition = savedInstanceState.getInt(TAB_POSITION, -1);
            this.config = savedInstanceState.getBooleanArray(CONFIG_TYPE);
            title = savedInstanceState.getString(VAL_TITLE, "");
            fname = savedInstanceState.getString(VAL_FNAME, "");
            lname = savedInstanceState.getString(VAL_LNAME, "");
            dob.setTime(DateTime.parse(savedInstanceState.getString(VAL_DATE, ""), "yyyy-MM-dd"));
            tipeid = savedInstanceState.getString(VAL_TYPEID, "");
            noid = savedInstanceState.getString(VAL_NOID, "");
            nat = savedInstanceState.getString(VAL_NAT, "");
            address = savedInstanceState.getString(VAL_ADDRESS, "");
            pos = savedInstanceState.getString(VAL_POS, "");
        }
        else {
            Bundle args = this.getArguments();
            if (args != null) {
                this.tabPosition = args.getInt(TAB_POSITION, -1);
                this.config = args.getBooleanArray(CONFIG_TYPE);
                title = args.getString(VAL_TITLE, "");
                fname = args.getString(VAL_FNAME, "");
                lname = args.getString(VAL_LNAME, "");
                dob.setTime(DateTime.parse(args.getString(VAL_DATE, ""), "yyyy-MM-dd"));
                tipeid = args.getString(VAL_TYPEID, "");
                noid = args.getString(VAL_NOID, "");
                nat = args.getString(VAL_NAT, "");
                address = args.getString(VAL_ADDRESS, "");
                pos = args.getString(VAL_POS, "");
            }
        }

        // A restored title or identity type is shown only when its code matches one of the fixed
        // options; an empty or unknown code leaves the field as inflated.
        for (ProdukListEntity opt : this.titleOptions)
            if (opt.getCode().equals(title)) {
                this.onOptionChoosen(null, 5711, opt);
                break;
            }

        for (ProdukListEntity opt : this.identityTypeOptions)
            if (opt.getCode().equals(tipeid)) {
                this.onOptionChoosen(null, 4455, opt);
                break;
            }

        // Nationality is set every time, using the restored value as both code and name, even when
        // it is empty.
        this.onOptionChoosen(null, 6565, new ProdukListEntity(nat, nat));
        // The picker is created here, before any click can reach it, and opens at the restored
        // date.
        this.datePicker = DatePickerDialog.newInstance(this, dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DATE));
        this.onDateSet(this.datePicker, dob.get(Calendar.YEAR), dob.get(Calendar.MONTH), dob.get(Calendar.DATE));
        // Free-text fields take their restored values directly.
        this.firstNameEdit.setText(fname);
        this.lastNameEdit.setText(lname);
        this.identityNumberEdit.setText(noid);
        this.addressEdit.setText(address);
        this.postalCodeEdit.setText(pos);

        // These fields open pickers instead of taking typed input.
        this.titleEdit.setOnClickListener(this);
        this.birthDateEdit.setOnClickListener(this);
        this.identityTypeEdit.setOnClickListener(this);
        this.nationalityEdit.setOnClickListener(this);

        ((TextView) view.findViewById(R.ViewIds.passenger_title)).setText(this.getString(R.string.plane_ticket_adult) + " " + (this.tabPosition + 1));
        view.findViewById(R.ViewIds.passenger_history).setOnClickListener(this);

        // Each frame is shown when its config flag is on. Identity type and identity number share
        // flag 8, so they appear or hide together.
        view.findViewById(R.ViewIds.frame_title).setVisibility(Var.getIgnoreBound(this.config, 4, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_first_name).setVisibility(Var.getIgnoreBound(this.config, 2, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_last_name).setVisibility(Var.getIgnoreBound(this.config, 3, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_tgl_lahir).setVisibility(Var.getIgnoreBound(this.config, 7, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_tipe_identitas).setVisibility(Var.getIgnoreBound(this.config, 8, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_no_identitas).setVisibility(Var.getIgnoreBound(this.config, 8, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_nationality).setVisibility(Var.getIgnoreBound(this.config, 9, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_address).setVisibility(Var.getIgnoreBound(this.config, 10, true) ? View.VISIBLE : View.GONE);
        view.findViewById(R.ViewIds.frame_kode_pos).setVisibility(Var.getIgnoreBound(this.config, 12, true) ? View.VISIBLE : View.GONE);

        view.findViewById(R.ViewIds.btn_submit).setOnClickListener(this);
    }

    /**
     * Writes the tab position, config and every field value under the public keys, the same layout
     * that onViewCreated reads back.
     */
    private void saveState(Bundle flags) {
        flags.putInt(TAB_POSITION, this.tabPosition);
        flags.putBooleanArray(CONFIG_TYPE, this.config);
        flags.putString(VAL_TITLE, this.getValTitle());
        for (ProdukListEntity opt : this.titleOptions)
            if (opt.getCode().equals(this.getValTitle())) {
                flags.putString(VAL_TITLE_NAME, opt.getName());
                break;
            }
        flags.putString(VAL_FNAME, this.getValFname());
        flags.putString(VAL_LNAME, this.getValLname());
        flags.putString(VAL_DATE, this.getValDate());
        flags.putString(VAL_TYPEID, this.getValTypeid());
        flags.putString(VAL_NOID, this.getValNoid());
        flags.putString(VAL_NAT, this.getValNationality());
        flags.putString(VAL_ADDRESS, this.getValAddress());
        flags.putString(VAL_POS, this.getValPos());
    }

    @Override
    public Bundle setupDefaultBundle(Object... args) {
        Bundle data = new Bundle();
        data.putString("title:tag", "Data Penumpang Dewasa");

        if (args.length > 0) {
            Object value = args[0];
            if (value instanceof Integer) data.putInt(TAB_POSITION, (Integer) value);
        }

        if (args.length > 1) {
            Object value = args[1];
            // A Bundle in position 1 is copied in whole, after title:tag, so its entries can
            // replace that tag. The method then returns at once and ignores any later arguments.
            if (value instanceof Bundle) {
                data.putAll((Bundle) value);
                return data;
            }
        }

        if (args.length > 1) {
            Object value = args[1];
            if (value instanceof boolean[]) data.putBooleanArray(CONFIG_TYPE, (boolean[]) value);
        }

        if (args.length > 2) {
            Object value = args[2];
            if (value instanceof String) data.putString(VAL_TITLE, value.toString());
        }

        if (args.length > 3) {
            Object value = args[3];
            if (value instanceof String) data.putString(VAL_FNAME, value.toString());
        }

        if (args.length > 4) {
            Object value = args[4];
            if (value instanceof String) data.putString(VAL_LNAME, value.toString());
        }

        if (args.length > 5) {
            Object value = args[5];
            if (value instanceof String) data.putString(VAL_DATE, value.toString());
        }

        if (args.length > 6) {
            Object value = args[6];
            if (value instanceof String) data.putString(VAL_TYPEID, value.toString());
        }

        if (args.length > 7) {
            Object value = args[7];
            if (value instanceof String) data.putString(VAL_NOID, value.toString());
        }

        if (args.length > 8) {
            Object value = args[8];
            if (value instanceof String) data.putString(VAL_NAT, value.toString());
        }

        if (args.length > 9) {
            Object value = args[9];
            if (value instanceof String) data.putString(VAL_ADDRESS, value.toString());
        }

        if (args.length > 10) {
            Object value = args[10];
            if (value instanceof String) data.putString(VAL_POS, value.toString());
        }

        return data;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_adult_plane_passenger;
    }
}
