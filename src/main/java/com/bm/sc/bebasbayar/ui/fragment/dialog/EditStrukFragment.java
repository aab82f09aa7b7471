/*
 * Shows a bottom-sheet form that adds a shop tariff line, a centered header and centered footer
 * lines to a receipt string, then hands the result back. The caller sets the receipt text with
 * setInitView and a callback with setOnSaveListener; onCreateView and onViewCreated build the
 * form; submit rewrites struk and passes it to the callback. The header and footer typed by the
 * user are kept in DataSession and filled back into the form the next time it opens. The btn_reset
 * button starts disabled and grey, and any edit to the three fields enables it and turns it
 * orange.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class EditStrukFragment extends BottomSheetDialogFragment {

    /**
     * Set by onAttach only when the context is an Activity; otherwise it stays null.
     */
    public Activity activity;

    /**
     * Receipt text that submit rewrites and passes to the save callback. It must be set through
     * setInitView before a submit with a tariff, because splitting a null struk throws a
     * NullPointerException.
     */
    public String struk;

    /**
     * Set while afterTextChanged writes the formatted amount back into the field, so the change
     * caused by that write is not formatted again.
     */
    public boolean editing;

    public OnSaveListener onSaveListener;

    /**
     * Kept so that onDestroyView can remove the same listener it added in onCreateView.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * Runs when the dialog is shown. It opens the sheet fully instead of in a partly collapsed
     * state and keeps it hideable so it can be dragged away. It does nothing if the
     * design_bottom_sheet container is not found.
     */
    private static void expandSheet(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        View parentView = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (parentView == null) return;
        BottomSheetBehavior.from(parentView).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(parentView).setHideable(true);
    }

    /**
     * Called on every global layout of the activity's decor view, and each call sets all of the
     * content view's padding to zero.
     */
    private static void adjustPaddingForKeyboard(View decorView, View contentView) {
        Rect keypadHitArea = new Rect();
        decorView.getWindowVisibleDisplayFrame(keypadHitArea);
        contentView.setPadding(0, 0, 0, 0);
    }

    /**
     * Passes no arguments. struk and the listener are plain fields set through setters, so they
     * are not restored if the system recreates the fragment.
     */
    public static EditStrukFragment newInstance() {
        EditStrukFragment editStrukFragment = new EditStrukFragment();
        return editStrukFragment;
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Each non-empty field changes struk in a fixed order: the tariff is inserted first, then the
     * header is put in front, then the footer lines are added at the end. Empty fields are
     * skipped. The dialog is then dismissed and the listener receives the result, so
     * onSaveListener must be set or a NullPointerException is thrown.
     */
    public final void submit(TextInputEditText tie_nominal, View view_, TextInputEditText tie_header, TextInputEditText tie_footer, View v) {

        String stringInput = tie_nominal.getText().toString();
        if (stringInput != null) {
            if (!stringInput.equals("")) {
                // Example: "A\n\nB\n\nC" splits into [A, B, C]. Inserting at size-2 gives [A,
                // Tarif, B, C], removing the last gives [A, Tarif, B], and rejoining gives
                // "A\n\nTarif\n\nB\n\n". A struk with no "\n\n" splits into one part, and the
                // tariff goes in front of it.
                List<String> customerSpec = Arrays.asList(struk.split("\n\n"));
                ArrayList<String> asArrayList = new ArrayList<>();
                asArrayList.addAll(customerSpec);
                // The amount is inserted as the formatted text shown in the field, for example
                // "Rp10.000,-" when the field shows "10.000".
                asArrayList.add(Math.max(asArrayList.size() - 2, 0), "<b>Tarif Toko  : Rp" + stringInput + ",-</b>\n");
                if (asArrayList.size() > 2) {
                    asArrayList.remove(asArrayList.size() - 1);
                }
                StringBuilder result = new StringBuilder();
                for (String s : asArrayList) {
                    result.append(s).append("\n\n");
                }
                // Every part, the last one included, is now followed by "\n\n".
                struk = result.toString();
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
            }
        }

        String stringHeader = tie_header.getText().toString();
        if (stringHeader != null) {
            if (!stringHeader.equals("")) {
                if (getActivity() != null && isAdded()) {
                    DataSession dataSession = new DataSession(getActivity());
                    // Saved so onViewCreated can fill the header field in again next time.
                    dataSession.store("struk:header", stringHeader);
                }
                // The header is added after the tariff step, so the split above only worked on the
                // receipt text as it stood.
                struk = "<center><b>" + stringHeader + "</b></center>\n\n" + struk;
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
            }
        }

        String stringFooter = tie_footer.getText().toString();
        if (stringFooter != null) {
            if (!stringFooter.equals("")) {
                if (getActivity() != null && isAdded()) {
                    DataSession dataSession = new DataSession(getActivity());
                    dataSession.store("struk:footer", stringFooter);
                }
                // Each footer line becomes its own centered bold line. For example,
                // "Terima\nKasih" adds two lines, each starting with a newline.
                List<String> asList = Arrays.asList(stringFooter.split("\n"));
                if (asList != null) {
                    for (int i = 0; i < asList.size(); i++) {
                        struk += "\n<center><b>" + asList.get(i) + "</b></center>";
                    }
                }
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                view_.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
            }
        }

        // The dialog is dismissed before the callback runs, so the callback gets the final struk
        // after the sheet has closed.
        dismissDialog();

        onSaveListener.onSaveValue(struk);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_edit_struk, container, false);

        // requireNonNull throws if the fragment is shown without a dialog.
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            // ADJUST_RESIZE makes the dialog window shrink when the soft keyboard opens, so the
            // fields stay visible above it.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        if (getActivity() != null) {
            View decorView = getActivity().getWindow().getDecorView();
            ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
            keyboardLayoutListener = () -> adjustPaddingForKeyboard(decorView, inflate);
            // The listener is added to the activity's decor view, which outlives this view, so
            // onDestroyView has to remove it.
            viewTreeObserver.addOnGlobalLayoutListener(keyboardLayoutListener);
        }

        getDialog().setOnShowListener(dialog -> expandSheet(dialog));

        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The button stays disabled until one of the fields changes.
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(false);
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.bb_button_grey_inactive_round_25);

        TextInputEditText tie_nominal = view.findViewById(com.bm.sc.bebasbayar.R.id.tie_input_nominal);
        tie_nominal.setInputType(InputType.TYPE_CLASS_NUMBER);
        tie_nominal.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The key listener accepts digits and '.', and afterTextChanged then removes everything
        // that is not a digit.
        tie_nominal.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
        tie_nominal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guard against re-entry while replacing the text with its formatted form
                if (!isEditing()) {
                    setEditing(true);
                    // Every character that is not a digit is removed, including the '.', so "12.5"
                    // becomes "125". Var.toLong is called with 0 as its fallback, and the number
                    // is reformatted with Locales.money.
                    String clean = s.toString().replaceAll("[^\\d]", "");
                    long rawInput = Var.toLong(clean, 0);
                    String formatted = Locales.money(rawInput, "");
                    // replace fires afterTextChanged again, and the editing flag set just above
                    // makes that second call do nothing.
                    s.replace(0, s.length(), formatted);
                    setEditing(false);
                    view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                    view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
                }
            }
        });

        TextInputEditText tie_header = view.findViewById(com.bm.sc.bebasbayar.R.id.tie_input_header);
        if (getActivity() != null && isAdded()) {
            DataSession dataSession = new DataSession(getActivity());
            String header = Var.toString(dataSession.retrieve("struk:header"), "");
            // The text is filled in before the watcher is added, so the saved value does not
            // enable the button.
            tie_header.setText(header);
        }

        tie_header.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
            }
        });

        TextInputEditText tie_footer = view.findViewById(com.bm.sc.bebasbayar.R.id.tie_input_footer);
        if (getActivity() != null && isAdded()) {
            DataSession dataSession = new DataSession(getActivity());
            String footer = Var.toString(dataSession.retrieve("struk:footer"), "");
            tie_footer.setText(footer);
        }

        tie_footer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setBackgroundResource(com.bm.sc.bebasbayar.R.drawable.button_rounded16dp_orange_gradient);
                view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setEnabled(true);
            }
        });

        view.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);
        // The button runs submit, passing the views found here.
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_reset).setOnClickListener(v -> submit(tie_nominal, view, tie_header, tie_footer, v));
    }

    @Override
    public void onDestroyView() {
        // Removing the listener stops layout callbacks from reaching a view that has been torn
        // down, and the field is then set to null.
        if (keyboardLayoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public interface OnSaveListener {
        void onSaveValue(String struk);
    }

    public void setInitView(String struk) {
        this.struk = struk;
    }

    public void setOnSaveListener(OnSaveListener onSaveListener) {
        this.onSaveListener = onSaveListener;
    }
}
