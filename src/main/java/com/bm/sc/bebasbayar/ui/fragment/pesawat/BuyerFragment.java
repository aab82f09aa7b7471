/*
 * Dialog that collects the buyer's email and mobile number, checks them on submit, and returns
 * them in a Bundle through onDialogClosingListener. Initial values come from saved state first,
 * then the arguments built by setupDefaultBundle, then the stored app session. putFormValues
 * writes the same VAL_EMAIL and VAL_HANDPHONE keys for both the result and the saved state, so one
 * set of keys serves input and output.
 */
package com.bm.sc.bebasbayar.ui.fragment.pesawat;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;

import org.jetbrains.annotations.NotNull;

public class BuyerFragment extends BaseDialogFragment {
    public static final String VAL_EMAIL = "val:email";
    public static final String VAL_HANDPHONE = "val:handphone";

    public EditText emailField;
    public SerialEditText handphoneField;

    private void putFormValues(Bundle bundle) {
        bundle.putString(VAL_HANDPHONE, getValHandphone());
        bundle.putString(VAL_EMAIL, getValEmail());
    }

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_pesawat_buyer;
    }

    public String getValEmail() {
        // Returns "" until onViewCreated has assigned the field.
        return emailField != null ? emailField.getText().toString() : "";
    }

    public String getValHandphone() {
        return handphoneField != null ? handphoneField.getValue() : "";
    }

    @Override
    public void onClick(View view) {
        // Submit is handled only when a closing listener is set. Otherwise, and for any other
        // view, the base class handles the click.
        if (view.getId() == R.id.btn_submit && onDialogClosingListener != null) {
            String phoneNumber = getValHandphone(), email = getValEmail();
            // A failed check shows a message and returns, so the dialog stays open with the
            // entered values.
            if (TextUtils.isEmpty(email) || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                Affinity.info(getActivity(), false, "Mohon isi dengan email yang valid !");
                return;
            }
            // The whole string must be 0 or 62 followed by 6 to 18 digits. For example,
            // "08123456789" passes, but "+628123456" fails because of the plus sign.
            if (TextUtils.isEmpty(phoneNumber) || !phoneNumber.matches("(0|62)[0-9]{6,18}")) {
                Affinity.info(getActivity(), false, "Mohon isi dengan nomor handphone yang valid !");
                return;
            }
            Bundle out = new Bundle();
            putFormValues(out);
            onDialogClosingListener.onDialogClosing(this, out);
            dismiss();
        } else super.onClick(view);
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle outState) {
        // Stores the current field values so onViewCreated can restore them after recreation,
        // ahead of the arguments.
        putFormValues(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        handphoneField = view.findViewById(R.id.input_handphone);
        emailField = view.findViewById(R.id.input_email);

        String phoneNumber, email;
        if (savedInstanceState != null) {
            phoneNumber = savedInstanceState.getString(VAL_HANDPHONE);
            email = savedInstanceState.getString(VAL_EMAIL);
        } else {
            Bundle args = getArguments();
            if (args != null) {
                phoneNumber = args.getString(VAL_HANDPHONE);
                email = args.getString(VAL_EMAIL);
            } else {
                // Without arguments, the fields are prefilled from the stored app profile.
                BaseSession session = new AppSession(getActivity());
                phoneNumber = session.retrieve("prop:app:handphone");
                email = session.retrieve("prop:app:email");
            }
        }

        handphoneField.setText(phoneNumber);
        emailField.setText(email);
        view.findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public Bundle setupDefaultBundle(Object... defs) {
        Bundle b = new Bundle();
        b.putString("title:tag", "Data Pembeli");
        if (defs.length > 0) {
            Object arg = defs[0];
            if (arg instanceof Bundle) {
                b.putAll((Bundle) arg);
                return b;
            }
        }
        if (defs.length > 0) {
            Object arg = defs[0];
            if (arg instanceof String)
                b.putString(VAL_HANDPHONE, arg.toString());
        }
        if (defs.length > 1) {
            Object arg = defs[1];
            if (arg instanceof String)
                b.putString(VAL_EMAIL, arg.toString());
        }
        return b;
    }
}
