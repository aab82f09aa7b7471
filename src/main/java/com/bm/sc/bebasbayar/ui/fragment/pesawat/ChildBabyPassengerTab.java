/*
 * Shows a dialog that collects one child or infant flight passenger's title, first name, last name
 * and birth date, and returns them as a Bundle. onViewCreated fills the inputs from saved state,
 * or else from the arguments built by setupDefaultBundle. The title and date come from an option
 * list and a date picker whose callbacks tag the fields through WidgetHelper, and the getters read
 * those tags back. A passenger-history pick reuses the same callbacks. On submit the fields are
 * checked in order, then saveState packs them for onDialogClosingListener and the dialog is
 * dismissed.
 */
package com.bm.sc.bebasbayar.ui.fragment.pesawat;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public class ChildBabyPassengerTab extends BaseDialogFragment implements View.OnClickListener,
        OptionListFragment.OnOptionChoosenListener, DatePickerDialog.OnDateSetListener {

    /**
     * Lint-level restriction so ageType only takes IS_CHILD or IS_INFANT.
     */
    @IntDef(value = {IS_CHILD, IS_INFANT})
    public @interface AGE {}
    public static final int IS_CHILD    = 1;
    public static final int IS_INFANT   = 2;

    /**
     * These keys are shared by the arguments, the saved instance state and the result bundle, so
     * all three can be read the same way.
     */
    public static final String VAL_TITLE       = "val:title";
    public static final String VAL_TITLE_NAME  = "val:title:name";
    public static final String VAL_FNAME       = "val:fname";
    public static final String VAL_LNAME       = "val:lname";
    public static final String VAL_DATE        = "val:date";
    public static final String AGE_TYPE        = "pass:age";
    public static final String TAB_POSITION    = "tab:position";

    /**
     * Title choices offered in the option list; each entity's code is what gets stored and its
     * name is what gets shown.
     */
    public final ArrayList<ProdukListEntity> passengerTypes;
    public DatePickerDialog datePicker;
    public EditText titleInput;
    public EditText firstNameInput;
    public EditText lastNameInput;
    public EditText birthDateInput;

    /**
     * Defaults to infant until the arguments or saved state say otherwise.
     */
    @AGE public int ageType;
    /**
     * -1 means no position was given; the header shows it plus one, so an unset position displays
     * as 0.
     */
    public int tabPosition;

    public ChildBabyPassengerTab() {
        this.passengerTypes = new ArrayList<>();
        this.ageType    = IS_INFANT;
        this.tabPosition= -1;

        passengerTypes.add(new ProdukListEntity("Nn", "Nona"));
        passengerTypes.add(new ProdukListEntity("Tn", "Tuan"));
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    /**
     * Each getter returns an empty string before the view exists, so validation and saveState see
     * missing views as empty fields. Date and title are read from the tag, not from the visible
     * text.
     */
    public String getValDate() {
        return birthDateInput != null ? WidgetHelper.getProductIdTag(birthDateInput) : "";
    }
    public String getValFname() {
        return firstNameInput != null ? firstNameInput.getText().toString() : "";
    }
    public String getValLname() {
        return lastNameInput != null ? lastNameInput.getText().toString() : "";
    }
    public String getValTitle() {
        return titleInput != null ? WidgetHelper.getProductIdTag(titleInput) : "";
    }

    @Override
    public void onClick(View v) {
        // Request code 5711 marks a title choice in onOptionChoosen.
        if (v.getId() == R.id.input_title) {
            OptionListFragment optionList = new OptionListFragment();
            optionList.setArguments(optionList.setupDefaultBundle(5711,
                    "Pilih Titel "+(ageType == IS_INFANT ? "Bayi" : "Anak")+"!",
                    passengerTypes));
            optionList.show(getChildFragmentManager(), "title_option");
        } else if (v.getId() == R.id.input_tgl_lahir) {
            Calendar maxDate = Calendar.getInstance();
            Calendar minDate = Calendar.getInstance();

            // Infant: born between two years ago and today. Child: born between twelve and two
            // years ago, so the two ranges meet at the two-year boundary.
            if (ageType == IS_INFANT) {
                minDate.add(Calendar.YEAR, -2);
            } else {
                maxDate.add(Calendar.YEAR, -2);
                minDate.add(Calendar.YEAR, -12);
            }

            // datePicker is created in onViewCreated, which runs before any of these clicks can
            // arrive.
            datePicker.setTitle("Atur Tanggal Lahir");
            datePicker.setMinDate(minDate);
            datePicker.setMaxDate(maxDate);
            datePicker.show(requireActivity().getSupportFragmentManager(), "date_picker");
        } else if (v.getId() == R.id.passenger_history) {
            // Request code 11275 routes the chosen history entry back to onOptionChoosen.
            TicketingHelper.getPassengerHistory(
                    requireActivity(), getChildFragmentManager(),
                    11275,
                    R.integer.plane_group_id, (ageType == IS_INFANT ? R.string.passenger_infant
                            : R.string.passenger_child));
        } else if (v.getId() == R.id.btn_submit && onDialogClosingListener != null) {
            if (getValTitle().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Titel"));
            } else if (!(getValFname().replaceAll("[^a-zA-Z' \\-.,]", "").equals(getValFname())) || getValFname().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_invalid_name, "Nama Depan"));
            } else if (!(getValLname().replaceAll("[^a-zA-Z' \\-.,]", "").equals(getValLname())) || getValLname().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_invalid_name, "Nama Belakang"));
            } else if (getValDate().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Tanggal Lahir"));
            } else {
                // The result uses the same keys as the saved state, including age type and tab
                // position, so the receiver can tell which passenger slot it fills.
                Bundle params = new Bundle();
                saveState(params);
                onDialogClosingListener.onDialogClosing(this, params);
                dismiss();
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        // Only the date fields are replaced, so the current time of day is kept. monthOfYear is
        // zero-based, as Calendar expects.
        Calendar date = Calendar.getInstance();
        date.set(Calendar.YEAR, year);
        date.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        date.set(Calendar.MONTH, monthOfYear);

        // The stored value uses the yyyy-MM-dd form that getValDate returns and onOptionChoosen
        // parses. The user sees day-month-year.
        WidgetHelper.setProductIdTag(birthDateInput, DateTime.format(date.getTime(), "yyyy-MM-dd"),
                DateTime.format(date.getTime(), "dd-MM-yyyy"));
    }

    @Override
    public void onOptionChoosen(OptionListFragment dialog, int requestCode, ProdukListEntity data) {
        // Code 5711 is also passed with a null dialog by the history branch and by onViewCreated,
        // so this branch must not touch dialog.
        if (requestCode == 5711) {
            WidgetHelper.setProductIdTag(titleInput, data.getCode(), data.getName());
        } else if (requestCode == 11275) {
            // Assumes the history entry carries a map; any missing key becomes an empty string.
            HashMap<String, Object> passengerData = (HashMap<String, Object>)data.getAria_data();

            String title    = Var.toString(passengerData.get("gelar"), "");
            String fname    = Var.toString(passengerData.get("nama_depan"), "");
            String lname    = Var.toString(passengerData.get("nama_belakang"), "");
            String date     = Var.toString(passengerData.get("tanggal_lahir"), "");

            // The title is applied only when the stored code matches one of passengerTypes;
            // otherwise the title field keeps its current value.
            for(ProdukListEntity item : passengerTypes) {
                if (item.getCode().equals(title)) {
                    onOptionChoosen(null, 5711, item);
                    break;
                }
            }

            firstNameInput.setText(fname);
            lastNameInput.setText(lname);

            Calendar dt = Calendar.getInstance();
            // Routing the parsed date through onDateSet keeps both formats in one place.
            // Calendar.MONTH is zero-based, which matches what onDateSet expects.
            dt.setTime(DateTime.parse(date, "yyyy-MM-dd"));
            onDateSet(datePicker, dt.get(Calendar.YEAR), dt.get(Calendar.MONTH), dt.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_child_baby_plane_passenger;
    }

    @Override
    public Bundle setupDefaultBundle(Object... parameters) {
        Bundle params = new Bundle();

        if (parameters.length > 0 && parameters[0] instanceof Integer) {
            params.putInt(AGE_TYPE, (int)parameters[0]);
            // The header text names the passenger kind only when an age type was given.
            params.putString("title:tag", "Data Penumpang "+((int)parameters[0] == IS_INFANT ? "Bayi" : "Anak"));
        } else {
            params.putString("title:tag", "Data Penumpang");
        }

        if (parameters.length > 1 && parameters[1] instanceof Integer) {
            params.putInt(TAB_POSITION, (int)parameters[1]);
        }

        // A Bundle in position 2 is merged and returns at once, so positions 3–6 are ignored
        // whenever it is present.
        if (parameters.length > 2 && parameters[2] instanceof Bundle) {
            params.putAll((Bundle)parameters[2]);
            return params;
        }

        if (parameters.length > 3 && parameters[3] instanceof String) {
            params.putString(VAL_TITLE, parameters[3].toString());
        }

        if (parameters.length > 4 && parameters[4] instanceof String) {
            params.putString(VAL_FNAME, parameters[4].toString());
        }

        if (parameters.length > 5 && parameters[5] instanceof String) {
            params.putString(VAL_LNAME, parameters[5].toString());
        }

        if (parameters.length > 6 && parameters[6] instanceof String) {
            params.putString(VAL_DATE, parameters[6].toString());
        }

        return params;
    }

    /**
     * VAL_TITLE_NAME is written only when the current title matches an option, so a receiver may
     * find it absent.
     */
    private void saveState(Bundle outState) {
        outState.putInt(AGE_TYPE, ageType);
        outState.putInt(TAB_POSITION, tabPosition);
        outState.putString(VAL_TITLE, getValTitle());
        for (ProdukListEntity data : passengerTypes) {
            if (data.getCode().equals(getValTitle())) {
                outState.putString(VAL_TITLE_NAME, data.getName());
                break;
            }
        }
        outState.putString(VAL_FNAME, getValFname());
        outState.putString(VAL_LNAME, getValLname());
        outState.putString(VAL_DATE, getValDate());
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // The fields are written before super, so they sit in the same bundle the base class
        // saves.
        saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleInput      = view.findViewById(R.id.input_title);
        firstNameInput  = view.findViewById(R.id.input_first_name);
        lastNameInput   = view.findViewById(R.id.input_last_name);
        birthDateInput  = view.findViewById(R.id.input_tgl_lahir);

        String valTitle = "";
        String valFname = "";
        String valLname = "";
        String valDate  = "";

        Calendar dt = Calendar.getInstance();
        // Saved state takes precedence over arguments, so edits survive recreation instead of
        // being reset to the initial values.
        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt(TAB_POSITION, -1);
            ageType     = savedInstanceState.getInt(AGE_TYPE, IS_INFANT);
            valTitle    = savedInstanceState.getString(VAL_TITLE, "");
            valFname    = savedInstanceState.getString(VAL_FNAME, "");
            valLname    = savedInstanceState.getString(VAL_LNAME, "");
            valDate     = savedInstanceState.getString(VAL_DATE, "");
            dt.setTime(DateTime.parse(savedInstanceState.getString(VAL_DATE, ""), "yyyy-MM-dd"));
        } else {
            BaseBundle params = getArguments();
            if (params != null) {
                tabPosition = params.getInt(TAB_POSITION, -1);
                ageType     = params.getInt(AGE_TYPE, IS_INFANT);
                valTitle    = params.getString(VAL_TITLE, "");
                valFname    = params.getString(VAL_FNAME, "");
                valLname    = params.getString(VAL_LNAME, "");
                valDate     = params.getString(VAL_DATE, "");
                dt.setTime(DateTime.parse(params.getString(VAL_DATE, ""), "yyyy-MM-dd"));
            }
        }

        // Restores the title by reusing the option callback with a null dialog and code 5711.
        for(ProdukListEntity item : passengerTypes) {
            if (item.getCode().equals(valTitle)) {
                onOptionChoosen(null, 5711, item);
                break;
            }
        }

        firstNameInput.setText(valFname);
        lastNameInput.setText(valLname);

        titleInput.setOnClickListener(this);
        birthDateInput.setOnClickListener(this);
        // The picker opens on the restored date. Calling onDateSet right after tags the
        // birth-date field only when a date was restored.
        datePicker = DatePickerDialog.newInstance(this,
                dt.get(Calendar.YEAR), dt.get(Calendar.MONTH), dt.get(Calendar.DAY_OF_MONTH));
        // The field is tagged only when a date was actually supplied; otherwise the picker opens
        // on the current date and the field stays empty.
        if (!valDate.isEmpty()) {
            onDateSet(datePicker, dt.get(Calendar.YEAR), dt.get(Calendar.MONTH), dt.get(Calendar.DAY_OF_MONTH));
        }

        ((TextView)view.findViewById(R.id.passenger_title))
                .setText((ageType == IS_INFANT
                        ? getString(R.string.plane_ticket_baby) : getString(R.string.plane_ticket_child))+" "+
                        (tabPosition+1));
        // Both listeners are attached after the inputs are filled, so restoring values does not
        // trigger clicks.
        view.findViewById(R.id.passenger_history).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }
}
