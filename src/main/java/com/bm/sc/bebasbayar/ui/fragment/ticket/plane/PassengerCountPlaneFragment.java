/*
 * Shows a bottom-sheet dialog where the user picks adult, child and baby counts for a flight
 * search and hands them back through OnSaveListener. The caller sets paxData and the save listener
 * before the dialog is shown. onViewCreated seeds the three count fields from paxData and loads
 * them into number pickers, whose change callbacks keep the fields in step with the wheels. Save
 * reports the fields to the listener and dismisses the dialog. While the view exists, a layout
 * listener on the activity's decor view pads the sheet's bottom by the keyboard height, and
 * onDestroyView removes that listener.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.plane;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.HashMap;
import java.util.Objects;

public class PassengerCountPlaneFragment extends BottomSheetDialogFragment {

    /**
     * Receives the three counts on save; it must be set before the save button is tapped, since
     * handleSave calls it directly.
     */
    public OnSaveListener        saveListener;
    /**
     * Previous selection keyed by "adult", "child" and "baby"; onViewCreated reads it, so it has
     * to be set before the view is created.
     */
    public HashMap               paxData;

    /**
     * Decor view that layoutListener is registered on, kept so onDestroyView can unregister from
     * the same observer.
     */
    private View layoutRootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Starts at one adult, but onViewCreated overwrites all three counts, so values assigned
     * before showing are replaced by paxData or the defaults.
     */
    public int adultCount = 1;
    public int childCount;
    public int babyCount;

    public interface OnSaveListener {
        void onSaveValue(int adult, int child, int baby);
    }

    /**
     * Picker callback that uses only the new value, so each count equals the wheel's last value.
     */
    public final void onAdultChanged(NumberPicker picker, int oldVal, int newVal) {
        adultCount = newVal;
    }

    public final void onChildChanged(NumberPicker picker, int oldVal, int newVal) {
        childCount = newVal;
    }

    public final void onBabyChanged(NumberPicker picker, int oldVal, int newVal) {
        babyCount = newVal;
    }

    private void dismissDialog() {
        if (getDialog() != null) {
            getDialog().dismiss();
        }
    }

    public static PassengerCountPlaneFragment newInstance() {
        return new PassengerCountPlaneFragment();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_passenger_count_plane, container, false);

        // Resize mode lets the window shrink when the soft keyboard opens; requireNonNull throws
        // if the fragment is used without a dialog.
        if (Objects.requireNonNull(this.getDialog()).getWindow() != null) {
            this.getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (this.getActivity() != null) {
            final View activityRootView = this.getActivity().getWindow().getDecorView();
            this.layoutRootView = activityRootView;
            // The lambda captures both views, so the listener keeps them reachable until
            // onDestroyView removes it.
            this.layoutListener = () -> adjustPadding(activityRootView, view);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(this.layoutListener);
        }

        // The sheet container exists only once the dialog is shown, so expanding is deferred to
        // the show callback.
        this.getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener first stops the decor view from calling adjustPadding on a
        // destroyed layout and keeps repeated openings from stacking listeners.
        if (this.layoutRootView != null && this.layoutListener != null) {
            this.layoutRootView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.layoutRootView = null;
        this.layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A non-empty map supplies the counts, with 1, 0 and 0 passed as fallbacks for missing
        // keys; an empty map resets to one adult and no children or babies.
        if (!this.paxData.isEmpty()) {
            this.adultCount = Var.toInt(this.paxData.get("adult"), 1);
            this.childCount = Var.toInt(this.paxData.get("child"), 0);
            this.babyCount = Var.toInt(this.paxData.get("baby"), 0);
        } else {
            this.adultCount = 1;
            this.childCount = 0;
            this.babyCount = 0;
        }

        // set adult counter
        NumberPicker npAdult = view.findViewById(R.id.np_dewasa);
        // Each picker offers 0 to 6 and is preset from its count field, so the wheel opens on the
        // seeded value.
        npAdult.setMinValue(0);
        npAdult.setMaxValue(6);
        npAdult.setValue(this.adultCount);
        npAdult.setOnValueChangedListener(
                (NumberPicker picker, int oldVal, int newVal) -> this.onAdultChanged(picker, oldVal, newVal));

        // set child counter
        NumberPicker npChild = view.findViewById(R.id.np_anak);
        npChild.setMinValue(0);
        npChild.setMaxValue(6);
        npChild.setValue(this.childCount);
        npChild.setOnValueChangedListener(
                (NumberPicker picker, int oldVal, int newVal) -> this.onChildChanged(picker, oldVal, newVal));

        // set baby counter
        NumberPicker npBaby = view.findViewById(R.id.np_bayi);
        npBaby.setMinValue(0);
        npBaby.setMaxValue(6);
        npBaby.setValue(this.babyCount);
        npBaby.setOnValueChangedListener(
                (NumberPicker picker, int oldVal, int newVal) -> this.onBabyChanged(picker, oldVal, newVal));

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::handleClose);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this::handleCancel);
        view.findViewById(R.id.btn_save).setOnClickListener(this::handleSave);
    }

    private void handleClose(final View view) {
        this.dismissDialog();
    }

    private void handleCancel(final View view) {
        this.dismissDialog();
    }

    /**
     * Reports the field values rather than reading the pickers, then closes; close and cancel
     * dismiss without reporting anything.
     */
    private void handleSave(final View view) {
        this.saveListener
                .onSaveValue(this.adultCount, this.childCount, this.babyCount);
        this.dismissDialog();
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    public void setPaxData(HashMap<String, Object> paxData) {
        this.paxData = paxData;
    }

    /**
     * Treats the gap between the display height and the bottom of the visible window frame as the
     * keyboard height. With a 2000-pixel display and a visible frame ending at 1200, the bottom
     * padding becomes 800; when the keyboard closes the gap is 0 and the padding returns to 0.
     * setPadding also zeroes left, top and right, and it is skipped when the bottom already
     * matches, so repeated layout callbacks do no extra work.
     */
    private static void adjustPadding(final View activityRootView, final View view) {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        final int heightPixels = activityRootView.getContext().getResources().getDisplayMetrics().heightPixels;
        final int heightDiff = heightPixels - r.bottom;
        if (heightDiff != 0) {
            if (view.getPaddingBottom() != heightDiff) {
                view.setPadding(0, 0, 0, heightDiff);
            }
        } else {
            if (view.getPaddingBottom() != 0) {
                view.setPadding(0, 0, 0, 0);
            }
        }
    }

    private static void expandBottomSheet(final DialogInterface dialogInterface) {
        final BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        // design_bottom_sheet is the Material library's id for the sheet container inside a
        // BottomSheetDialog; if it is absent the sheet keeps its default state.
        final View bottomSheetInternal = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal == null) {
            return;
        }

        // Opens the sheet half expanded and lets a downward swipe hide it.
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
    }

}
