/*
 * Shows a bottom sheet with a searchable list of saved bank accounts and reports a tapped account
 * through OnSelectedBankAccount before dismissing. The account list and listener are set by the
 * caller, while the activity is captured in onAttach and used to build the adapter and layout
 * manager. Search uses a SearchView whose query changes rebuild the adapter's list from the full
 * list, and the clear image closes the sheet instead of clearing the query. When shown, the sheet
 * is made non-hideable and set collapsed with its peek height equal to its full height, 70% of the
 * screen. A layout listener on the activity's decor view is added in onCreateView and removed in
 * onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;
import com.bm.sc.bebasbayar.adapter.list.CashOutHistoryAdapter3;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class CashOutHistoryFragment3 extends BottomSheetDialogFragment {

    /**
     * May be null; the search filter checks for null and then shows an empty list.
     */
    public ArrayList<BankAccountEntity> bankAccountEntities;
    public OnSelectedBankAccount onSelectedBankAccount;
    public CashOutHistoryAdapter3 adapter;
    public BottomSheetDialog dialog;
    public Activity activity;
    /**
     * Kept so that onDestroyView can remove the same listener from the decor view of the current
     * activity.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public CashOutHistoryFragment3() {
    }

    public static CashOutHistoryFragment3 newInstance() {
        return new CashOutHistoryFragment3();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before onViewCreated, so the adapter and layout manager receive this
        // activity; a context that is not an Activity leaves the field null.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashout_history3, container, false);

        // Resize the dialog when the keyboard shows
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            final View decorView = getActivity().getWindow().getDecorView();
            // Each layout pass of the activity window zeroes the padding of this sheet's content
            // view.
            layoutListener = () -> resetPadding(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Bottom sheet sizing waits until the dialog is shown and passed to onShowDialog.
        getDialog().setOnShowListener(this::onShowDialog);

        return view;
    }

    @Override
    public void onDestroyView() {
        if (layoutListener != null && getActivity() != null) {
            getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init adapter
        adapter = new CashOutHistoryAdapter3(activity);
        adapter.setBankAccountEntities(bankAccountEntities);
        adapter.setOnCashOutListener(this::onBankSelected);

        // Init recyclerview
        RecyclerView recyclerView = view.findViewById(R.id.rv_list_cashout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Init search view
        SearchView searchView = view.findViewById(R.id.fo_recycler_search);
        // Gives the search view focus as soon as the list is built.
        searchView.requestFocus();
        TextInputEditText tie_search = view.findViewById(R.id.tie_search);
        ImageView txtSearchClose2 = view.findViewById(R.id.fo_recycler_clear2);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String text) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same rule as a plain substring filter: a case-insensitive match on bank name,
                // owner name or account code, and an empty query keeps all entities.
                String text = newText.toLowerCase(Locale.getDefault());
                ArrayList<BankAccountEntity> filter = new ArrayList<>();
                boolean contain;

                if (getBankAccountEntities(CashOutHistoryFragment3.this) != null) {
                    for (BankAccountEntity entity : getBankAccountEntities(CashOutHistoryFragment3.this)) {
                        contain = entity.getBankName().toLowerCase(Locale.getDefault()).contains(text) ||
                                entity.getOwnerName().toLowerCase(Locale.getDefault()).contains(text) ||
                                entity.getAccountCode().toLowerCase(Locale.getDefault()).contains(text);

                        if (text.isEmpty() || contain) {
                            filter.add(entity);
                        }
                    }
                }

                // The static accessors read this fragment's fields from inside the anonymous
                // listener, and the adapter receives a new list on each change.
                getAdapter(CashOutHistoryFragment3.this).setBankAccountEntities(filter);
                getAdapter(CashOutHistoryFragment3.this).notifyDataSetChanged();
                // Returning false leaves the SearchView's default handling of query changes in
                // place.
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets the SearchView run its default close behaviour of clearing
                // the query and collapsing.
                return false;
            }
        });

        // The clear image dismisses the whole sheet rather than only clearing the search text.
        txtSearchClose2.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Requires the dialog field, which is set in onShowDialog. With the peek height equal to the
     * full sheet height and the state collapsed, the sheet opens at full size and cannot be
     * dragged away.
     */
    public final void setupBottomSheet() {
        // Keep the sheet from being hidden by dragging
        FrameLayout view = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setHideable(false);
        behavior.setPeekHeight(computeSheetHeight());
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // Set dialog height
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            params.height = computeSheetHeight();
        }
        view.setLayoutParams(params);
    }

    public void setBankAccountEntities(ArrayList<BankAccountEntity> bankAccountEntities) {
        this.bankAccountEntities = bankAccountEntities;
    }

    public void setOnSelectedBankAccount(OnSelectedBankAccount mOnSelectedBankAccount) {
        this.onSelectedBankAccount = mOnSelectedBankAccount;
    }

    public interface OnSelectedBankAccount {
        void selectedBank(BankAccountEntity bankAccount);
    }

    /**
     * Static accessors used by the anonymous query listener; getBankAccountEntities can return
     * null.
     */
    public static ArrayList<BankAccountEntity> getBankAccountEntities(CashOutHistoryFragment3 fragment) {
        return fragment.bankAccountEntities;
    }

    public static CashOutHistoryAdapter3 getAdapter(CashOutHistoryFragment3 fragment) {
        return fragment.adapter;
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * onSelectedBankAccount must be set, or this throws before the sheet is dismissed.
     */
    public final void onBankSelected(BankAccountEntity bankAccount) {
        onSelectedBankAccount.selectedBank(bankAccount);
        dismissDialog();
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * Example: a screen height of 2000 px gives a margin of 600 and a sheet of 1400. getContext
     * must be non-null and an Activity, or this throws.
     */
    private int computeSheetHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) Objects.requireNonNull(getContext())).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        // Leave 30% of the screen height above the sheet
        int topMargin = Math.round(screenHeight * 30 / 100);

        return screenHeight - topMargin;
    }

    /**
     * Sets all four padding sides of the sheet content to zero on each call.
     */
    private static void resetPadding(View root, View view) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);

        view.setPadding(0, 0, 0, 0);
    }

    /**
     * Stores the shown dialog and then sizes the sheet; setupBottomSheet depends on this order.
     */
    private void onShowDialog(DialogInterface dialogInterface) {
        dialog = (BottomSheetDialog) dialogInterface;
        setupBottomSheet();
    }
}
