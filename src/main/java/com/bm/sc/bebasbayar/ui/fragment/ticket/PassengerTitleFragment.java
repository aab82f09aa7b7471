/*
 * Shows a bottom sheet where the user picks one of three passenger titles. The choice is held in
 * three booleans and three check boxes that are always switched together, so one title is marked.
 * The caller must set selectedTitle and the save listener before the view is created:
 * onViewCreated reads the title to preselect a box, and every title click reports to the listener
 * at once. While the view exists, a global layout listener on the activity's decor view pads the
 * content to the keyboard's height, and onDestroyView removes it. Save reports the chosen title
 * again and dismisses the sheet.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.activity.ticket.PlaneFormActivity;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class PassengerTitleFragment extends BottomSheetDialogFragment {

    /**
     * Title to preselect, read in onViewCreated and expected to be non-null there; an empty value,
     * or any value other than nona or nyonya (case ignored), falls back to tuan.
     */
    public String selectedTitle;
    public Activity activity;
    /**
     * These flags mirror the check boxes: onViewCreated sets one of them, handleTitleClick sets
     * one true and the other two false, and onSaveClick checks them in the order nyonya, nona,
     * tuan.
     */
    public boolean tuanSelected;
    public boolean nonaSelected;
    public boolean nyonyaSelected;

    public CheckBox cbTuan;
    public CheckBox cbNona;
    public CheckBox cbNyonya;


    /**
     * Receives a PlaneFormActivity title constant on every title click and again on save; it is
     * called without a null check, so it must be set before the user can click.
     */
    public OnSaveListener saveListener;

    /**
     * The decor view and listener are kept so onDestroyView can detach the same listener instance
     * that onCreateView added.
     */
    private View keyboardRootView;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    public static PassengerTitleFragment newInstance() {
        return new PassengerTitleFragment();
    }

    /**
     * Method yang akan di panggil apabila keyboard di munculkan
     * Method ini akan berfungsi untuk menyesuaikan layout yang akan di tampilkan
     *
     * @param activityRootView activity rootView
     * @param contentView view yang harus di sesuaikan
     */
    private static void adjustPaddingForKeyboard(final View activityRootView, final View contentView) {
        // The visible frame's bottom edge marks where the keyboard begins; e.g. with a screen
        // height of 2000 px and r.bottom of 1400, keypadHeight is 600 and the content gets 600 px
        // of bottom padding, while a result of 0 resets the padding to 0.
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);

        // Get screen height (built-in Display metrics)
        final int heightFull = activityRootView.getContext().getResources().getDisplayMetrics().heightPixels;

        // Calculate keyboard height (visible window available screen)
        final int keypadHeight = heightFull - r.bottom;

        // setPadding runs only when the bottom padding differs, and it also zeroes the left, top
        // and right padding.
        if (keypadHeight != 0) {
            // Previous padding not same, set it to keyboard height
            if (contentView.getPaddingBottom() != keypadHeight)
                contentView.setPadding(0, 0, 0, keypadHeight);

        } else {
            // Previous padding not same, reset it (set to 0)
            if (contentView.getPaddingBottom() != 0)
                contentView.setPadding(0, 0, 0, 0);

        }
    }

    /**
     * Method yang akan di panggil apabila contentView pada BottomSheetDialog juga ingin di tampilkan
     *
     * @param dialogInterface dialog interfaace
     */
    private static void expandBottomSheet(DialogInterface dialogInterface) {
        // This runs on show, once the sheet's frame exists; the cast relies on
        // BottomSheetDialogFragment creating a BottomSheetDialog.
        BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
        View bottomSheet = d.findViewById(R.id.design_bottom_sheet);
        // If the material sheet container is not found, the sheet keeps its default state.
        if (bottomSheet == null) {
            return;
        }
        // Opens the sheet half way and lets the user drag it away.
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
    }


    private void dismissDialog() {
        // Throws if the fragment currently has no dialog.
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null when the fragment is attached to a non-activity context; showDialog
        // and the save message both pass it on.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here because a dialog fragment builds its dialog before its
        // view; requireNonNull throws if it does not.
        View view = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_title_passenger, container, false);
        //agar view tidak di balik keyboard
        if (Objects.requireNonNull(getDialog()).getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The listener captures the inflated view, so the keyboard padding is applied to this
        // sheet's content rather than to the activity.
        if (getActivity() != null) {
            final View activityRootView = getActivity().getWindow().getDecorView();
            keyboardLayoutListener = () -> adjustPaddingForKeyboard(activityRootView, view);
            keyboardRootView = activityRootView;
            activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }

        // A static method reference is used, so the show listener holds no reference to this
        // fragment.
        getDialog().setOnShowListener(PassengerTitleFragment::expandBottomSheet);

        return view;
    }

    @Override
    public void onDestroyView() {
        // Detaching before the view is released stops later layout passes of the activity from
        // padding a view that is gone.
        if (keyboardRootView != null && keyboardLayoutListener != null) {
            keyboardRootView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardRootView = null;
        keyboardLayoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView tvTuan = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_tuan);
        TextView tvNyonya = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_nyonya);
        TextView tvNona = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_nona);

        cbTuan = view.findViewById(com.bm.sc.bebasbayar.R.id.cb_tuan);
        cbNona = view.findViewById(com.bm.sc.bebasbayar.R.id.cb_nona);
        cbNyonya = view.findViewById(com.bm.sc.bebasbayar.R.id.cb_nyonya);

        // For example, "NONA" marks nona, "Nyonya" marks nyonya, and "mr" or "" marks tuan.
        if (!selectedTitle.isEmpty()) {
            if (selectedTitle.equalsIgnoreCase("nona")) {
                cbNona.setChecked(true);
                nonaSelected = true;
            } else if (selectedTitle.equalsIgnoreCase("nyonya")) {
                cbNyonya.setChecked(true);
                nyonyaSelected = true;
            } else {
                cbTuan.setChecked(true);
                tuanSelected = true;
            }
        } else {
            cbTuan.setChecked(true);
            tuanSelected = true;
        }

        // The check boxes and their labels share one handler, which tells them apart by view id.
        cbNona.setOnClickListener(this::handleTitleClick);
        cbTuan.setOnClickListener(this::handleTitleClick);
        cbNyonya.setOnClickListener(this::handleTitleClick);

        tvTuan.setOnClickListener(this::handleTitleClick);
        tvNyonya.setOnClickListener(this::handleTitleClick);
        tvNona.setOnClickListener(this::handleTitleClick);

        view.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);
        view.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setOnClickListener(this::onSaveClick);
    }

    /**
     * @param fragmentManager manager
     * @param tag if any, give it
     * @param view incoming view
     */
    public void showDialog(@NonNull FragmentManager fragmentManager, @Nullable String tag, View view) {
        // sembunyikan keyboard dahulu
        WidgetHelper.hideKeyboard(activity, view);
        // The keyboard is hidden before the sheet is shown, using the attached activity and the
        // caller's view.
        super.show(fragmentManager, tag);
    }

    @Override
    public int getTheme() {
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    /**
     * Method untuk save value
     *
     * @param view view clicked
     */
    private void onSaveClick(View view) {
        // Only one flag is normally true, because handleTitleClick clears the other two.
        if (nyonyaSelected) {
            saveListener.onSaveValue(PlaneFormActivity.NYONYA);
            dismissDialog();
        } else if (nonaSelected) {
            saveListener.onSaveValue(PlaneFormActivity.NONA);
            dismissDialog();
        } else if (tuanSelected) {
            saveListener.onSaveValue(PlaneFormActivity.TUAN);
            dismissDialog();
        } else {
            // Reached only when no flag is set; the sheet stays open.
            Affinity.info(activity, false, "Anda belum memilih tipe sorting");
        }
    }

    /**
     * Method untuk menutup dialog
     *
     * @param view view clicked
     */
    private void onCloseClick(View view) {
        dismissDialog();
    }

    /**
     * Method untuk memilih gender yang akan di simpan
     *
     * @param view corresponding view clicked
     */
    private void handleTitleClick(View view) {

        // Each branch checks the clicked box, clears the other two boxes and flags, and reports
        // the title at once, so the caller already has the value even if the sheet is then closed
        // without saving.
        if (view.getId() == com.bm.sc.bebasbayar.R.id.cb_tuan || view.getId() == com.bm.sc.bebasbayar.R.id.tv_tuan) {
            cbTuan.setChecked(true);

            nonaSelected = false;
            tuanSelected = true;
            nyonyaSelected = false;

            cbNona.setChecked(false);
            cbNyonya.setChecked(false);

            saveListener.onSaveValue(PlaneFormActivity.TUAN);
        } else if (view.getId() == com.bm.sc.bebasbayar.R.id.cb_nona || view.getId() == com.bm.sc.bebasbayar.R.id.tv_nona) {
            cbNona.setChecked(true);

            nonaSelected = true;
            tuanSelected = false;
            nyonyaSelected = false;

            cbTuan.setChecked(false);
            cbNyonya.setChecked(false);
            saveListener.onSaveValue(PlaneFormActivity.NONA);
        } else if (view.getId() == com.bm.sc.bebasbayar.R.id.cb_nyonya || view.getId() == com.bm.sc.bebasbayar.R.id.tv_nyonya) {
            cbNyonya.setChecked(true);

            nonaSelected = false;
            tuanSelected = false;
            nyonyaSelected = true;

            cbTuan.setChecked(false);
            cbNona.setChecked(false);
            saveListener.onSaveValue(PlaneFormActivity.NYONYA);
        }
    }

    /**
     * Method untuk setting saveListener
     *
     * @param saveListener on save listener
     */
    public void setOnSaveListener(OnSaveListener saveListener) {
        this.saveListener = saveListener;
    }

    /**
     * Method untuk mengatur title yang terpilih (tuan / nona / nyonya)
     *
     * @param selectedTitle selected title
     */
    public void setSelectedTitle(String selectedTitle) {
        this.selectedTitle = selectedTitle;
    }

    /**
     * Callback for the chosen title; the value is PlaneFormActivity's TUAN, NONA or NYONYA
     * constant.
     */
    public interface OnSaveListener {
        void onSaveValue(String value);
    }
}
