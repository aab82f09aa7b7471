/*
 * Collects one adult passenger's full name, identity number and phone number in a dialog and hands
 * them back to whoever opened it. Starting values come from saved instance state if present,
 * otherwise from the arguments built by setupDefaultBundle. saveState writes the same keys back,
 * so both bundles share one layout. Tapping submit runs the checks in a fixed order; on success it
 * sends a filled bundle to onDialogClosingListener and dismisses. The history button opens a
 * picker under request code 11275, whose reply arrives in onOptionChoosen and overwrites the three
 * fields.
 */
package com.bm.sc.bebasbayar.ui.fragment.kereta;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.TicketingHelper;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class AdultPassengerTab extends BaseDialogFragment
implements OptionListFragment.OnOptionChoosenListener, View.OnClickListener {

    public static final String TAB_POSITION = "tab:position";

    public static final String VAL_NAME = "val:name";
    public static final String VAL_NOID = "val:noid";
    public static final String VAL_PHONE = "val:phone";
    public static final String VAL_SAVED = "val:saved";

    /**
     * -1 marks a tab position that was never supplied; it is copied unchanged into every bundle
     * that saveState writes.
     */
    public int tabPosition = - 1;
    /**
     * The identity number and phone the dialog opened with. Submit skips the duplicate check while
     * a value still equals these, so reopening an existing passenger does not clash with its own
     * entry in savedPassengers.
     */
    public String initialNoId = "";
    public String initialPhone = "";

    public EditText nameField;
    public SerialEditText phoneField;
    public EditText noIdField;

    /**
     * Entries are expected to be Maps keyed by VAL_NOID and VAL_PHONE, because hasDuplicateValue
     * casts each one. While this is null, no duplicate checking happens.
     */
    public ArrayList savedPassengers;

    public AdultPassengerTab() {
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_adult_train_passenger;
    }

    /**
     * This getter and the two below return an empty string while the field is still unbound,
     * before onViewCreated, instead of failing.
     */
    public String getValName() {
        return nameField != null ? nameField.getText().toString() : "";
    }

    public String getValNoid() {
        return  (noIdField != null) ? noIdField.getText().toString() : "";
    }

    public String getValPhone() {
        return  phoneField != null ? phoneField.getValue() : "";
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.passenger_history) {
            TicketingHelper.getPassengerHistory(requireActivity(), getChildFragmentManager(), 11275,
                    R.integer.train_group_id, R.string.passenger_adult);

        } else if (view.getId() == R.id.btn_submit && onDialogClosingListener != null) {
            // Submit only acts while a closing listener is set; otherwise the click falls through
            // to super.onClick. Checks stop at the first failure and show one message each: name,
            // then identity number present, then phone pattern, then duplicate identity number,
            // then duplicate phone.
            String valPhone = getValPhone();
            // matches() needs the whole phone value to fit the pattern, not just a part of it.
            Pattern pattern = Pattern.compile(getString(R.string.pattern_phone));
            Matcher matcher = pattern.matcher(valPhone);

            String valName = getValName();
            // Strips every character except ASCII letters, apostrophe, space, hyphen, period and
            // comma; if that changes the string, the name held some other character. For example
            // "Jo3" filters to "Jo" and is rejected, while "Ann-Marie O'Day" is unchanged and
            // passes.
            String filterName = valName.replaceAll("[^a-zA-Z' \\-.,]", "");

            if (!filterName.equals(valName) || valName.isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_invalid_name, "Nama Lengkap"));

            } else if (getValNoid().isEmpty()) {
                Affinity.info(getActivity(), false, getString(R.string.error_required_field, "Nomor Identitas"));

            } else if (! matcher.matches()) {
                Affinity.info(getActivity(), false, getString(R.string.error_invalid_field, "Nomor Handphone"));

            } else if ( ! getValNoid().equals(initialNoId) && hasDuplicateValue(VAL_NOID, getValNoid()) ) {
                Affinity.info(getActivity(), false, getString(R.string.error_dupicate_field, "Nomor Identitas", getValNoid()));

            } else if ( hasDuplicateValue(VAL_PHONE, getValPhone()) && ! getValPhone().equals(initialPhone) ) {
                // Same rule as for the identity number: an unchanged phone never counts as a
                // duplicate, whatever savedPassengers holds.
                Affinity.info(getActivity(), false, getString(R.string.error_dupicate_field, "Nomor Handphone", getValPhone()));

            } else {
                // The result bundle uses the same keys as saved state, so it also carries
                // tabPosition and savedPassengers back to the listener.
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
    public void onOptionChoosen(OptionListFragment sender, int requestCode, ProdukListEntity selectedItem) {
        // Only replies from the history picker opened in onClick are handled; 11275 must match the
        // code passed there.
        if (requestCode == 11275) {
            HashMap data = (HashMap) selectedItem.getAria_data();
            // Joins first and last name with one space; a missing part becomes empty, so an entry
            // with no names yields a single space. Line breaks become spaces because the name
            // check on submit would reject them.
            String passengerName = Var.toString(data.get("nama_depan"), "") + " " + Var.toString(data.get("nama_belakang"), "");
                    passengerName = passengerName.replace("\n", " ").replace("\r", " ");

            nameField.setText(passengerName);
            noIdField.setText(Var.toString(data.get("no_identitas"), ""));
            phoneField.setText(Var.toString(data.get("no_hp"), ""));
        }
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Writes the current field text, so a recreated dialog shows what the user typed rather
        // than the original arguments.
        saveState(outState);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        String tmpName, tmpPhone, tmpNoId;
            tmpName = tmpNoId = tmpPhone = "";

        // Saved state wins, so after recreation the arguments are not read at all.
        if (savedInstanceState != null) {
            tabPosition = savedInstanceState.getInt(TAB_POSITION, - 1);

            tmpName = savedInstanceState.getString(VAL_NAME, "");
            tmpNoId = savedInstanceState.getString(VAL_NOID, "");
            tmpPhone = savedInstanceState.getString(VAL_PHONE, "");

            // The instanceof check also rejects null; any other serializable leaves
            // savedPassengers unchanged.
            if (savedInstanceState.getSerializable(VAL_SAVED) != null && savedInstanceState.getSerializable(VAL_SAVED) instanceof ArrayList) {
                savedPassengers = (ArrayList) savedInstanceState.getSerializable(VAL_SAVED);
            }
        } else {
            Bundle arguments = getArguments();

            if (arguments != null) {
                tabPosition = arguments.getInt(TAB_POSITION, - 1);

                tmpName = arguments.getString(VAL_NAME, "");
                tmpNoId = arguments.getString(VAL_NOID, "");
                tmpPhone = arguments.getString(VAL_PHONE, "");

                if (arguments.getSerializable(VAL_SAVED) != null && arguments.getSerializable(VAL_SAVED) instanceof ArrayList) {
                    savedPassengers = (ArrayList) arguments.getSerializable(VAL_SAVED);
                }
            }
        }

        // Captured before the fields are filled, so these keep the opening values even if the
        // history picker later replaces the text.
        initialPhone = tmpPhone;
        initialNoId = tmpNoId;

        nameField = view.findViewById(R.id.input_name);
        nameField.setText(tmpName.replace("\n", " ").replace("\r", " "));

        noIdField = view.findViewById(R.id.input_no_identitas);
        noIdField.setText(tmpNoId);

        phoneField = view.findViewById(R.id.input_handphone);
        phoneField.setText(tmpPhone);

        view.findViewById(R.id.passenger_history).setOnClickListener(this);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(final Object ...params) {
        Bundle bundle = new Bundle();
               bundle.putString("title:tag", "Data Penumpang Dewasa");

        // Params: [0] Integer tab position, [1] Bundle, [2] name, [3] phone, [4] identity number.
        // A Bundle in [1] is copied whole and returns at once, so [2] to [4] are then ignored; a
        // param of the wrong type is skipped without error.
        if (params.length > 0 && params[0] instanceof Integer) {
            bundle.putInt(TAB_POSITION, (int) params[0]);
        }

        if (params.length > 1 && params[1] instanceof Bundle) {
            bundle.putAll((Bundle) params[1]);
            return bundle;
        }

        if (params.length > 2 && params[2] instanceof String) {
            bundle.putString(VAL_NAME, params[2].toString());
        }

        if (params.length > 3 && params[3] instanceof String) {
            bundle.putString(VAL_PHONE, params[3].toString());
        }

        if (params.length > 4 && params[4] instanceof String) {
            bundle.putString(VAL_NOID, params[4].toString());
        }

        return bundle;
    }

    private void saveState(Bundle bundle) {
        bundle.putInt(TAB_POSITION, tabPosition);

        bundle.putString(VAL_NAME, getValName());
        bundle.putString(VAL_NOID, getValNoid());
        bundle.putString(VAL_PHONE, getValPhone());

        // savedPassengers is put as is, null included, so the next onViewCreated sees the same
        // list.
        bundle.putSerializable(VAL_SAVED, savedPassengers);
    }

    /**
     * Scans savedPassengers for an entry whose value under key, trimmed, equals value ignoring
     * case; only the stored side is trimmed. For example a stored " 0812 " matches "0812" but not
     * "0812 ". An entry lacking the key makes requireNonNull throw NullPointerException instead of
     * being skipped.
     */
    public final boolean hasDuplicateValue(String key, String value) {
        if (savedPassengers != null) {
            for (Object field : savedPassengers) {
                Map map = (Map) field;
                String val = (String) map.get(key);

                Objects.requireNonNull(val);
                if (val.trim().equalsIgnoreCase(value)) {
                    return true;
                }
            }
        }

        return false;
    }
}
