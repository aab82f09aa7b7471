/*
 * Shows a bottom sheet holding a DatePicker and reports the chosen date as day, month and year to
 * an OnSaveListener. The caller sets bounds, title and listener through setters before the view is
 * built, and onViewCreated applies them to the picker. While the view exists, a global layout
 * listener on the activity's decor view pads the sheet by the keyboard height; onDestroyView
 * removes that listener.
 */
package com.bm.sc.bebasbayar.ui.fragment.ticket;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class BirthdatePickerFragment extends BottomSheetDialogFragment {
	
	/**
	 * Epoch milliseconds. maxDate is always applied, while a minDate of 0 leaves the picker's
	 * lower bound unchanged.
	 */
	public long minDate, maxDate;
	public String title = "";
	public DatePicker datePicker;
	/**
	 * Must be set before Save is tapped, because onSaveClick calls it directly.
	 */
	public OnSaveListener listener;
	/**
	 * Both fields are kept so that onDestroyView can unregister the same listener instance from
	 * the same view tree.
	 */
	private View decorView;
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
	
	public static BirthdatePickerFragment newInstance() {
		return new BirthdatePickerFragment();
	}
	
	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_date_passenger, container, false);
		Objects.requireNonNull(getDialog());
		if (getDialog().getWindow() != null) getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		if (getActivity() != null) {
			View content = getActivity().getWindow().getDecorView();
			decorView = content;
			layoutListener = () -> adjustPaddingForKeyboard(content, view);
			content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		}
		// The sheet opens half-expanded instead of at full height.
		getDialog().setOnShowListener(BirthdatePickerFragment::collapseBottomSheet);
		return view;
	}
	
	@Override
	public void onDestroyView() {
		// The listener is removed before super.onDestroyView, and the fields are cleared so
		// nothing keeps the old views alive.
		if (decorView != null && layoutListener != null) decorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
		decorView = null;
		layoutListener = null;
		super.onDestroyView();
	}
	
	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.datePicker = view.findViewById(com.bm.sc.bebasbayar.R.id.date_picker);
		TextView tvTitle = view.findViewById(com.bm.sc.bebasbayar.R.id.tv_header);
		datePicker.setMaxDate(maxDate);
		if (minDate != 0) datePicker.setMinDate(minDate);
		if (!title.isEmpty() || title.equals("")) tvTitle.setText(title);
		view.findViewById(com.bm.sc.bebasbayar.R.id.iv_close_dialog).setOnClickListener(this::onCloseClick);
		view.findViewById(com.bm.sc.bebasbayar.R.id.btn_save).setOnClickListener(this::onSaveClick);
	}
	
	/**
	 * Keyboard height is the screen height minus the bottom of the visible frame; with a 2000px
	 * screen and a visible bottom of 1300 the padding becomes 700, and a bottom of 2000 clears it.
	 * Padding is set only when it changes, because setPadding triggers another layout pass that
	 * calls this method again.
	 */
	private static void adjustPaddingForKeyboard(View decorView, View contentView) {
		Rect rectangle = new Rect();
		decorView.getWindowVisibleDisplayFrame(rectangle);
		int screenHeight = decorView.getContext().getResources().getDisplayMetrics().heightPixels;
		int keyboardHeight = screenHeight-rectangle.bottom;
		if (keyboardHeight != 0) {
			if (contentView.getPaddingBottom() != keyboardHeight) contentView.setPadding(0, 0, 0, keyboardHeight);
		} else {
			if (contentView.getPaddingBottom() != 0) contentView.setPadding(0, 0, 0, 0);
		}
	}
	
	/**
	 * Puts the BottomSheet into the half-expanded state and makes it hideable.
	 *
	 * @param _dialog BottomSheetDialog object
	 */
	private static void collapseBottomSheet(DialogInterface _dialog) {
		View bottomSheet = ((BottomSheetDialog) _dialog).findViewById(R.id.design_bottom_sheet);
		if (bottomSheet == null) return;
		BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
		BottomSheetBehavior.from(bottomSheet).setHideable(true);
	}
	
	private void onSaveClick(View _v) {
		// DatePicker months are zero-based, so +1 reports 1 to 12; for example, March is reported
		// as 3.
		listener.onSaveValue(datePicker.getDayOfMonth(), datePicker.getMonth()+1, datePicker.getYear());
		dismissDialog();
	}
	
	private void dismissDialog() {
		Objects.requireNonNull(getDialog()).dismiss();
	}
	
	private void onCloseClick(View _v) {
		dismissDialog();
	}
	
	@Override
	public int getTheme() {
		return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
	}
	
	/**
	 * Only read in onViewCreated, so this must be called before the sheet is shown.
	 */
	public void setInitView(long minDate, long maxDate) {
		this.minDate = minDate;
		this.maxDate = maxDate;
	}
	
	public void setOnSaveListener(OnSaveListener listener) {
		this.listener = listener;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public interface OnSaveListener {
		void onSaveValue(int date, int month, int year);
	}
}
