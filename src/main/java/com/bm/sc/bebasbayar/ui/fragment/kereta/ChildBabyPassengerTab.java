/*
 * Collects name, birth date and identity number for one child or infant passenger in a dialog, and
 * returns them through onDialogClosingListener on a valid submit. passengerAge, read from AGE_TYPE
 * in saved state or arguments, decides the birth-date range the picker offers, the history
 * category requested and the title. onViewCreated binds the fields and restores values. It then
 * builds datePicker from the restored date and feeds that date through onDateSet, so the date
 * field is filled before any click. Choosing a past passenger (request code 11275) and choosing a
 * date both end in onDateSet.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class ChildBabyPassengerTab extends BaseDialogFragment
        implements View.OnClickListener, OptionListFragment.OnOptionChoosenListener, DatePickerDialog.OnDateSetListener {

    public static final String VAL_NAME = "val:name";
    public static final String VAL_DATE = "val:date";
    public static final String VAL_NOID = "val:noid";

    public static final String TAB_POSITION = "tab:position";

    public static final String AGE_TYPE = "pass:age";

    /**
     * Values stored under AGE_TYPE; the AGE annotation lets lint limit passengerAge to these two.
     */
    public static final int IS_CHILD = 1;
    public static final int IS_INFANT = 2;

    @IntDef({IS_CHILD, IS_INFANT})
    public @interface AGE {}

    @AGE
    public int passengerAge = IS_INFANT;

    public EditText nameField;
    public EditText dateField;
    public EditText noIdField;

    public int tabPosition = -1;

    /**
     * Created in onViewCreated; onClick resets its bounds each time before showing it.
     */
    public DatePickerDialog datePicker;

    public ChildBabyPassengerTab() {
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_child_baby_train_passenger;
    }

    /**
     * Reads dateField with no null check, so this getter and getValNoId need onViewCreated to have
     * run; only getValName tolerates an unbound field.
     */
    public String getValDate() {
        return Var.toString(dateField.getText(), "");
    }

    public String getValName() {
        return nameField != null ? nameField.getText().toString() : "";
    }

    public String getValNoId() {
        return Var.toString(noIdField.getText(), "");
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.input_tgl_lahir) {
            // Both bounds start at now. Infants get the last three years up to today; children get
            // twelve to three years ago. For example, on 10 May of year Y an infant may be born
            // from 10 May Y-3 to today, and a child from 10 May Y-12 to 10 May Y-3.
            Calendar maxDate = Calendar.getInstance();
            Calendar minDate = Calendar.getInstance();

            if (passengerAge == IS_INFANT) {
                minDate.add(Calendar.YEAR, -3);
            } else {
                maxDate.add(Calendar.YEAR, -3);
                minDate.add(Calendar.YEAR, -12);
            }

            datePicker.setMinDate(minDate);
            datePicker.setMaxDate(maxDate);
            datePicker.show(requireActivity().getSupportFragmentManager() , "date_picker");

        } else if (view.getId() == R.id.passenger_history) {
            // Asks for infant or child history to match passengerAge, under the code that
            // onOptionChoosen expects.
            TicketingHelper.getPassengerHistory(requireActivity(), getChildFragmentManager(), 11275,
                    R.integer.train_group_id, passengerAge == IS_INFANT ? R.string.passenger_infant : R.string.passenger_child);

        } else if (view.getId() == R.id.btn_submit && onDialogClosingListener != null) {
            // Without a closing listener a submit click falls through to super.onClick.
            String valName = getValName();
            // Any character other than ASCII letters, apostrophe, space, hyphen, period and comma
            // makes the filtered string differ, and the name is refused.
            String filterName = valName.replaceAll("[^a-zA-Z' \\-.,]", "");

            if (! filterName.equals(valName) || valName.isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_invalid_name, "Nama Depan"));

            } else if (getValDate().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Tanggal Lahir"));

            } else if (getValNoId().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "No Identitas"));

            } else {
                // The result bundle has the same keys as saved state, including AGE_TYPE and
                // tabPosition.
                Bundle bundle = new Bundle();
                saveState(bundle);
                onDialogClosingListener.onDialogClosing(this, bundle);
                dismiss();
            }
        } else {
            super.onClick(view);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Starts from the current time and overwrites year, month and day, so the time-of-day
        // fields keep now's values. monthOfYear goes straight into Calendar.MONTH, which is
        // zero-based, matching the Calendar.get(MONTH) values this class passes in.
        Calendar selectedDate = Calendar.getInstance();
                 selectedDate.set(Calendar.YEAR, year);
                 selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                 selectedDate.set(Calendar.MONTH, monthOfYear);

        // Hands both a yyyy-MM-dd and a dd-MM-yyyy rendering of the date to the field;
        // onViewCreated parses restored dates as dd-MM-yyyy.
        WidgetHelper.setProductIdTag(dateField,
                DateTime.format(selectedDate.getTime(), "yyyy-MM-dd"),
                DateTime.format(selectedDate.getTime(), "dd-MM-yyyy"));
    }

    @Override
    public void onOptionChoosen(OptionListFragment sender, int requestCode, ProdukListEntity selectedItem) {
        // 11275 ties this to the history picker opened in onClick.
        if (requestCode == 11275) {
            HashMap data = (HashMap) selectedItem.getAria_data();
            // Joins first and last name with one space, and turns line breaks into spaces that the
            // submit check accepts.
            String passengerName = Var.toString(data.get("nama_depan"), "") + " " + Var.toString(data.get("nama_belakang"), "");
            passengerName = passengerName.replace("\n", " ").replace("\r", " ");

            nameField.setText(passengerName);
            noIdField.setText(Var.toString(data.get("no_identitas"), ""));

            // parse , then set birthdate
            String birthDate = Var.toString(data.get("tanggal_lahir"), "");
            Calendar calendar = Calendar.getInstance();
                     // History entries give the birth date as yyyy-MM-dd, unlike the dd-MM-yyyy
                     // used in saved state and arguments.
                     calendar.setTime(DateTime.parse(birthDate, "yyyy-MM-dd"));

            // Routed through onDateSet so the field is written the same way as a picker choice;
            // datePicker's own selected date is not moved.
            onDateSet(datePicker, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Current field values are saved, not the original arguments, so recreation shows the
        // edited data.
        saveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fields are bound before the bundles are read because the arguments branch writes
        // noIdField directly.
        nameField = view.findViewById(R.id.input_name);
        dateField = view.findViewById(R.id.input_tgl_lahir);
        noIdField = view.findViewById(R.id.input_no_identitas);

        String tmpName = "";
        // Stays at today if no bundle supplies a date, so the picker and field then start on
        // today.
        Calendar calendar = Calendar.getInstance();

        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt(TAB_POSITION, -1);
            passengerAge = savedInstanceState.getInt(AGE_TYPE, IS_INFANT);

            tmpName  = savedInstanceState.getString(VAL_NAME, "");
            // The saved VAL_DATE is the text getValDate read from the field, parsed back here as
            // dd-MM-yyyy.
            calendar.setTime(DateTime.parse(savedInstanceState.getString(VAL_DATE, ""), "dd-MM-yyyy"));
        } else {
            Bundle arguments = getArguments();

            if (arguments != null) {
                tabPosition = arguments.getInt(TAB_POSITION, -1);
                passengerAge = arguments.getInt(AGE_TYPE, IS_INFANT);

                tmpName = arguments.getString(VAL_NAME, "");
                String tmpNoId = arguments.getString(VAL_NOID, "");
                noIdField.setText(tmpNoId);

                calendar.setTime(DateTime.parse(arguments.getString(VAL_DATE, ""), "dd-MM-yyyy"));
            }
        }

        nameField.setText(tmpName.replace("\n", " ").replace("\r", " "));
        dateField.setOnClickListener(this);
        // The picker uses this fragment as its date-set listener and opens on the restored date.
        datePicker = DatePickerDialog.newInstance(ChildBabyPassengerTab.this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Fills dateField at once from the same date, before the user touches the picker.
        onDateSet(datePicker, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        view.findViewById(R.id.passenger_history).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(final Object ...params) {
        Bundle bundle = new Bundle();

        // Params: [0] Integer age type, which also picks the title, [1] Integer tab position, [2]
        // Bundle, [3] name, [4] date in dd-MM-yyyy as parsed on view creation. A Bundle in [2] is
        // copied whole and ends processing, so [3] and [4] are then ignored.
        if (params.length > 0 && params[0] instanceof Integer) {
            bundle.putInt(AGE_TYPE, (int) params[0]);
            // IS_INFANT picks "Bayi" and any other integer picks "Anak"; for example params (1, 0)
            // store AGE_TYPE 1, TAB_POSITION 0 and a title ending in "Anak".
            bundle.putString("title:tag", "Data Penumpang " + (((int) params[0] == IS_INFANT) ? "Bayi" : "Anak"));
        } else {
            bundle.putString("title:tag", "Data Penumpang");
        }

        if (params.length > 1 && params[1] instanceof Integer) {
            bundle.putInt(TAB_POSITION, (int) params[1]);
        }

        if (params.length > 2 && params[2] instanceof Bundle) {
            bundle.putAll((Bundle) params[2]);
            return bundle;
        }

        if (params.length > 3 && params[3] instanceof String) {
            bundle.putString(VAL_NAME, params[3].toString());
        }

        if (params.length > 4 && params[4] instanceof String) {
            bundle.putString(VAL_DATE, params[4].toString());
        }

        return bundle;
    }

    /**
     * AGE_TYPE is saved with the fields so a recreated dialog keeps the same date range and
     * history category.
     */
    public final void saveState(Bundle bundle) {
        bundle.putInt(AGE_TYPE, passengerAge);
        bundle.putInt(TAB_POSITION, tabPosition);

        bundle.putString(VAL_NAME, getValName());
        bundle.putString(VAL_DATE, getValDate());
        bundle.putString(VAL_NOID, getValNoId());
    }
}
