/*
 * Shows a bottom-sheet dialog in which the user chooses whether flight results are sorted by price
 * or by date, and returns the choice through OnSaveListener. setInitView records the previous
 * choice before the dialog is shown, and onViewCreated applies it to the two checkboxes. Clicks on
 * either checkbox or its label go through onSortOptionClick, which sets the clicked option and
 * clears the other. Save passes the two flags to the listener only when at least one is set.
 * Keyboard padding and the half-expanded opening work as in the passenger dialogs, and the layout
 * listener is removed in onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket.plane;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class SortPlaneFragment extends BottomSheetDialogFragment {

    public OnSaveListener saveListener;
    public CheckBox priceCheckBox;
    public CheckBox dateCheckBox;

    /**
     * Current selection sent on save; a click makes exactly one of them true, while the init flags
     * can seed both.
     */
    public boolean dateSort;
    public boolean priceSort;
    /**
     * Preset through setInitView and read only in onViewCreated.
     */
    public boolean initDateSort;
    public boolean initPriceSort;

    /**
     * Held from onAttach for the info message shown when nothing is selected.
     */
    public Activity activity;

    private View layoutRootView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public interface OnSaveListener {
        void onSaveValue(boolean dateSort, boolean priceSort);
    }

    /**
     * A label and its checkbox select the same option. A CheckBox toggles itself before this click
     * handler runs, so setChecked(true) keeps an already-checked box checked instead of letting
     * the tap clear it.
     */
    private void onSortOptionClick(final View view) {
        if (view.getId() == R.id.cb_price_sort || view.getId() == R.id.tv_price_sort) {
            this.priceCheckBox.setChecked(true);
            this.priceSort = true;
            this.dateSort = false;
            this.dateCheckBox.setChecked(false);
        } else if (view.getId() == R.id.cb_date_sort || view.getId() == R.id.tv_date_sort) {
            this.dateCheckBox.setChecked(true);
            this.dateSort = true;
            this.priceSort = false;
            this.priceCheckBox.setChecked(false);
        }
    }

    private void dismissDialog() {
        // requireNonNull throws if the fragment has no dialog.
        Objects.requireNonNull(this.getDialog()).dismiss();
    }

    public static SortPlaneFragment newInstance() {
        return new SortPlaneFragment();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Only an Activity context is kept; otherwise activity stays null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_sort_plane, container, false);

        // Resize mode lets the window shrink for the soft keyboard; requireNonNull throws if the
        // fragment has no dialog.
        if (Objects.requireNonNull(this.getDialog()).getWindow() != null) {
            this.getDialog().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (this.getActivity() != null) {
            final View activityRootView = this.getActivity().getWindow().getDecorView();
            this.layoutRootView = activityRootView;
            // The lambda captures both views until onDestroyView unregisters it.
            this.layoutListener = () -> adjustPadding(activityRootView, view);
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(this.layoutListener);
        }

        // Deferred to the show callback because the sheet container exists only once the dialog is
        // shown.
        this.getDialog().setOnShowListener(dialog -> expandBottomSheet(dialog));

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops adjustPadding from running on a destroyed layout and keeps reopened
        // dialogs from stacking listeners.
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

        this.priceCheckBox = view.findViewById(R.id.cb_price_sort);
        this.dateCheckBox = view.findViewById(R.id.cb_date_sort);
        final View priceTextView = view.findViewById(R.id.tv_price_sort);
        final View dateTextView = view.findViewById(R.id.tv_date_sort);

        // The price preset is applied second, so with both flags true the price box ends checked
        // while dateSort and priceSort are both true. With neither flag set, the boxes are left
        // untouched and both fields keep their current values.
        if (this.initDateSort) {
            this.dateSort = true;
            this.dateCheckBox.setChecked(true);
            this.priceCheckBox.setChecked(false);
        }

        if (this.initPriceSort) {
            this.priceSort = true;
            this.dateCheckBox.setChecked(false);
            this.priceCheckBox.setChecked(true);
        }

        final View.OnClickListener onClickListener = this::onSortOptionClick;
        priceTextView.setOnClickListener(onClickListener);
        dateTextView.setOnClickListener(onClickListener);
        this.dateCheckBox.setOnClickListener(onClickListener);
        this.priceCheckBox.setOnClickListener(onClickListener);

        view.findViewById(R.id.iv_close_dialog).setOnClickListener(this::handleClose);
        view.findViewById(R.id.btn_save).setOnClickListener(this::handleSave);
    }

    private void handleClose(final View view) {
        this.dismissDialog();
    }

    private void handleSave(final View view) {
        // With neither option chosen, an info message is shown and the dialog stays open.
        // Otherwise the listener, which must already be set, gets both flags and the dialog
        // closes.
        if (!this.dateSort && !this.priceSort) {
            Affinity.info(this.activity, false, "Anda belum memilih tipe sorting");
        } else {
            this.saveListener.onSaveValue(this.dateSort, this.priceSort);
            this.dismissDialog();
        }
    }

    /**
     * Must be called before the view is created, since only onViewCreated reads these flags.
     */
    public void setInitView(boolean initDate, boolean initPrice) {
        this.initDateSort = initDate;
        this.initPriceSort = initPrice;
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.saveListener = listener;
    }

    /**
     * Pads the bottom by the display height minus the visible-frame bottom, which is the keyboard
     * height. For example, 2000 minus 1200 gives 800, and the padding is 0 once the keyboard
     * closes. The other sides are zeroed, and an unchanged value is not reapplied.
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
        // If the Material sheet container is missing, the sheet keeps its default state.
        final View bottomSheetInternal = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetInternal == null) {
            return;
        }

        // Opens half expanded and is hideable, so a downward swipe dismisses it.
        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        BottomSheetBehavior.from(bottomSheetInternal).setHideable(true);
    }
}
