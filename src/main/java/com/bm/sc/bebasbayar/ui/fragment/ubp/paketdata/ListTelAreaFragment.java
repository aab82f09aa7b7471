/*
 * Shows a list of areas in a bottom sheet and reports the one the user picks. newInstance stores
 * the areas in the arguments, onCreate reads them, and onViewCreated gives them to a
 * TelkomselCategoryAreaAdapter. The adapter's callback passes the choice to CallBackEvent and
 * closes the dialog. While the view exists, a global layout listener on the activity's decor view
 * adds bottom padding to the sheet equal to the height taken by the keyboard, and onDestroyView
 * removes that listener. The sheet opens half expanded, hideable and not draggable, and onStart
 * stretches its parent to full height.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.adapter.entity.ProviderEntity;
import com.bm.sc.bebasbayar.adapter.list.TelkomselCategoryAreaAdapter;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.PaketDataActivity;
import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Objects;

public class ListTelAreaFragment extends BottomSheetDialogFragment {

    public Context context;

    /**
     * If this is not set, picking an area does nothing and the sheet stays open.
     */
    public CallBackEvent callBackEvent;

    public ArrayList<ProviderEntity> areas;

    /**
     * Kept so that onDestroyView removes the listener from the same view it was added to. Without
     * that, the listener would keep adjusting a destroyed view.
     */
    private View observedDecorView;

    private ViewTreeObserver.OnGlobalLayoutListener keyboardListener;

    public static ListTelAreaFragment newInstance(ArrayList<ProviderEntity> areas, String param2) {
        ListTelAreaFragment fragment = new ListTelAreaFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("param1", areas);
        args.putString("param2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof PaketDataActivity) {
            BaseActivity activity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            areas = getArguments().getParcelableArrayList("param1");
            String param2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.bm.sc.bebasbayar.R.layout.fragment_list_telkomsel_area, container, false);
        Dialog dialog = getDialog();
        // getDialog returns null when the fragment is not shown as a dialog, and this check then
        // throws before any dialog setup.
        Objects.requireNonNull(dialog);
        if (dialog.getWindow() != null) {
            // ADJUST_RESIZE lets the dialog window resize when the soft keyboard opens.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            final View decorView = getActivity().getWindow().getDecorView();
            observedDecorView = decorView;
            // The listener runs on every layout pass of the decor view and recomputes the sheet's
            // padding each time.
            keyboardListener = () -> adjustForKeyboard(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);
        }
        // The behaviour settings are applied on show, because the design_bottom_sheet view is
        // looked up in the dialog only then.
        getDialog().setOnShowListener(dialogInterface -> configureBottomSheet(dialogInterface));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView provinceList = view.findViewById(com.bm.sc.bebasbayar.R.id.rv_provider);

        provinceList.setLayoutManager(new LinearLayoutManager(context));
        provinceList.setNestedScrollingEnabled(false);

        TelkomselCategoryAreaAdapter adapter = new TelkomselCategoryAreaAdapter(context);
        // A selection is handed to onAreaSelected, which reports it and closes the sheet.
        adapter.setCallback((position, providerEntity) -> onAreaSelected(position, providerEntity));

        provinceList.setAdapter(adapter);

        adapter.updateList(areas);
    }

    private void onAreaSelected(int position, ProviderEntity providerEntity) {
        if (callBackEvent != null) {
            callBackEvent.onClose(providerEntity);
            // The dialog is closed only after the callback has received the chosen area.
            dismissDialog();
        }
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The fragment view's parent is cast to ViewGroup and its height set to MATCH_PARENT, so
        // the sheet container takes the full available height.
        View view = requireView();
        ((ViewGroup) view.getParent()).getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public void onDestroyView() {
        // The listener is removed only if it was added, and both fields are then cleared, so a new
        // view starts without a stale reference.
        if (observedDecorView != null && keyboardListener != null) {
            observedDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        observedDecorView = null;
        keyboardListener = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return com.bm.sc.bebasbayar.R.style.bottom_sheet_dialog_theme;
    }

    /**
     * The keyboard height is the screen height minus the bottom of the visible frame. For example,
     * on a 2400 px screen a frame bottom of 1500 gives 900 px of padding, and a frame bottom of
     * 2400 gives 0, which clears the padding.
     */
    private static void adjustForKeyboard(final View rootView, final View bottomSheet) {
        final Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        final int screenHeight = rootView.getContext().getResources().getDisplayMetrics().heightPixels;
        final int heightDiff = screenHeight - rect.bottom;

        // no keyboard if heightDiff == 0
        if (heightDiff != 0) {
            final int currentPadding = bottomSheet.getPaddingBottom();
            // Padding is set only when the value differs, which avoids repeated calls on every
            // layout pass. Left, top and right padding are always set to 0.
            if (currentPadding != heightDiff) {
                bottomSheet.setPadding(0, 0, 0, heightDiff);
            }
        } else if (bottomSheet.getPaddingBottom() != 0) {
            bottomSheet.setPadding(0, 0, 0, 0);
        }
    }

    private static void configureBottomSheet(DialogInterface dialogInterface) {
        // The cast holds because a BottomSheetDialogFragment shows a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
        final View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        // If the sheet view is not found, the default behaviour is left unchanged.
        if (bottomSheet == null) {
            return;
        }
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        BottomSheetBehavior.from(bottomSheet).setHideable(true);
        // Hideable allows the hidden state, while turning dragging off stops the user from moving
        // the sheet by hand.
        BottomSheetBehavior.from(bottomSheet).setDraggable(false);
    }

    public void setCallBackEvent(CallBackEvent callBackEvent) {
        this.callBackEvent = callBackEvent;
    }

    public interface CallBackEvent {
        void onClose(ProviderEntity providerEntity);
    }
}
