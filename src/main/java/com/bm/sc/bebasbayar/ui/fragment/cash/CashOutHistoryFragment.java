/*
 * Shows a bottom sheet with the user's own bank account card above a searchable list of saved bank
 * accounts, and hands the chosen account back through OnSelectedBankAccount before closing.
 * Callers must set the personal account, the account list and the selection listener before the
 * view is created, because onViewCreated and the tap handlers use them directly. The personal
 * account's status picks one of three card layouts, and typing in the search field rebuilds the
 * adapter's list from the full list on every change. When the dialog is shown, the sheet is made
 * non-hideable and sized to 90% of the screen height. A global layout listener is added to the
 * activity's decor view in onCreateView and removed again in onDestroyView.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.BankAccountEntity;
import com.bm.sc.bebasbayar.adapter.list.CashOutHistoryAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public class CashOutHistoryFragment extends BottomSheetDialogFragment {

    /**
     * Full, unfiltered list that every search filters from; the adapter only ever receives new
     * filtered copies, so this list itself is never changed here.
     */
    public ArrayList<BankAccountEntity> bankAccountEntities;
    public OnSelectedBankAccount onSelectedBankAccount;
    public CashOutHistoryAdapter adapter;
    public TextInputLayout searchView;
    public TextInputEditText searchEdit;
    public BottomSheetDialog dialog;
    /**
     * Must be non-null by onViewCreated, and its status should equal one of the three status
     * constants below, or the card keeps its layout defaults.
     */
    public BankAccountEntity personalAccount;
    public Activity activity;
    /**
     * Both the decor view and the listener are kept so that onDestroyView removes exactly the
     * listener that was added, from the same observer.
     */
    private View layoutDecorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    /**
     * Values compared with BankAccountEntity.getStatus() to choose the card layout; note that
     * unverified is 0 and empty is 2.
     */
    public final int PERSONAL_ACCOUNT_BANK_VERIFIED = 1, PERSONAL_ACCOUNT_BANK_UNVERIFIED = 0, PERSONAL_ACCOUNT_BANK_EMPTY = 2;

    public CashOutHistoryFragment() {
    }

    /**
     * Only this constructor, reached through newInstance, supplies the activity that is used as
     * context for the adapter and the layout manager.
     */
    public CashOutHistoryFragment(Activity activity) {
        this.activity = activity;
    }

    public static CashOutHistoryFragment newInstance(Activity activity) {
        return new CashOutHistoryFragment(activity);
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cashout_history, container, false);

        // Resize the dialog when the keyboard shows
        if (Objects.requireNonNull(getDialog()).getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        if (getActivity() != null) {
            final View decorView = getActivity().getWindow().getDecorView();
            layoutDecorView = decorView;
            // On every layout pass of the activity window, the sheet's content padding is set back
            // to zero.
            layoutListener = () -> resetPadding(decorView, view);
            decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }

        // Sheet setup is deferred to the show listener, which receives the BottomSheetDialog that
        // setupBottomSheet searches for the sheet container.
        getDialog().setOnShowListener(this::onShowDialog);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init personal account bank
        TextView tvOwnerName = view.findViewById(R.id.tv_owner_name);
        TextView tvAccountCode = view.findViewById(R.id.tv_account_code);
        TextView tvAccountBank = view.findViewById(R.id.tv_account_bank);
        ImageView acbAction = view.findViewById(R.id.acb_action);
        // Verified account: the card shows the upper-cased owner and bank names and a line such as
        // "(014) 123456" built from the bank code and account code, and three views select the
        // account on tap.
        if (personalAccount.getStatus() == PERSONAL_ACCOUNT_BANK_VERIFIED) {
            tvOwnerName.setText(personalAccount.getOwnerName().toUpperCase());
            tvAccountCode.setText(personalAccount.getBankName().toUpperCase());
            tvAccountBank.setText("(" + personalAccount.getBankCode() + ") " + personalAccount.getAccountCode());
            view.findViewById(R.id.tv_title).setVisibility(View.VISIBLE);
            acbAction.setImageResource(R.drawable.ic_baseline_chevron_right_24);
            View.OnClickListener listener = this::onAccountClicked;
            acbAction.setOnClickListener(listener);
            view.findViewById(R.id.tv_owner_name).setOnClickListener(listener);
            view.findViewById(R.id.tv_account_bank).setOnClickListener(listener);
        } else if (personalAccount.getStatus() == PERSONAL_ACCOUNT_BANK_UNVERIFIED) {
            tvOwnerName.setText(R.string.info_unverified_account_head);
            tvAccountCode.setText(R.string.info_unverified_account_body);
            tvAccountBank.setVisibility(View.GONE);
            acbAction.setImageResource(R.drawable.ic_baseline_info_24);
            acbAction.setVisibility(View.GONE);
        } else if (personalAccount.getStatus() == PERSONAL_ACCOUNT_BANK_EMPTY) {
            tvOwnerName.setText(R.string.transfer_rekening_saya);
            tvAccountCode.setText(R.string.transfer_rek_saya_info);
            tvAccountBank.setVisibility(View.GONE);
            acbAction.setImageResource(R.drawable.ic_baseline_bookmark_add_24);
            acbAction.setOnClickListener(this::onAddAccountClicked);
        }

        // Init adapter
        adapter = new CashOutHistoryAdapter(activity);
        adapter.setBankAccountEntities(bankAccountEntities);
        // Row taps from the adapter are routed to onBankSelected, which reports the account and
        // closes the sheet.
        adapter.setOnCashOutListener(this::onBankSelected);

        // Init recyclerview
        RecyclerView recyclerView = view.findViewById(R.id.rv_list_cashout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Init text field
        searchView = view.findViewById(R.id.search_view);
        searchEdit = view.findViewById(R.id.tie_search);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchView.setEndIconDrawable(R.drawable.ic_close_outer_disable);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The match is a case-insensitive substring test in the default locale against
                // bank name, owner name or account code; for example, typing "12" keeps an entity
                // whose account code is "0012345".
                String text = s.toString().toLowerCase(Locale.getDefault());
                ArrayList<BankAccountEntity> filter = new ArrayList<>();
                boolean contain;

                for (BankAccountEntity entity : bankAccountEntities) {
                    contain = entity.getBankName().toLowerCase(Locale.getDefault()).contains(text) ||
                            entity.getOwnerName().toLowerCase(Locale.getDefault()).contains(text) ||
                            entity.getAccountCode().toLowerCase(Locale.getDefault()).contains(text);

                    // An empty query keeps every entity, which restores the full list. Each entity
                    // needs a non-null bank name, owner name and account code, or toLowerCase
                    // throws.
                    if (text.isEmpty() || contain) {
                        filter.add(entity);
                    }
                }

                adapter.setBankAccountEntities(filter);
                adapter.notifyDataSetChanged();
            }
        });

        searchView.setEndIconOnClickListener(this::onClearSearchClicked);
    }

    @Override
    public void onDestroyView() {
        if (layoutDecorView != null && layoutListener != null) {
            layoutDecorView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        }
        layoutDecorView = null;
        layoutListener = null;
        super.onDestroyView();
    }

    /**
     * Runs only from onShowDialog, after the dialog field has been set.
     */
    private void setupBottomSheet() {
        // Keep the sheet from being hidden by dragging
        FrameLayout view = dialog.findViewById(R.id.design_bottom_sheet);
        Objects.requireNonNull(view);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(view);
        behavior.setHideable(false);

        // Set dialog height
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Applied only when the sheet already has layout params; otherwise null params are set
        // back unchanged.
        int sheetHeight = computeSheetHeight();
        if (params != null) {
            params.height = sheetHeight;
        }
        view.setLayoutParams(params);
    }

    public void setBankAccountEntities(ArrayList<BankAccountEntity> bankAccountEntities) {
        this.bankAccountEntities = bankAccountEntities;
    }

    public void setPersonalAccount(BankAccountEntity personalAccount) {
        this.personalAccount = personalAccount;
    }

    public void setOnSelectedBankAccount(OnSelectedBankAccount mOnSelectedBankAccount) {
        this.onSelectedBankAccount = mOnSelectedBankAccount;
    }

    public interface OnSelectedBankAccount {
        void selectedBank(BankAccountEntity bankAccount);
    }

    /**
     * Needs onSelectedBankAccount to be set; the listener is called before the sheet is dismissed.
     */
    private void onAccountClicked(View view) {
        onSelectedBankAccount.selectedBank(personalAccount);
        dismissDialog();
    }

    private void onAddAccountClicked(View view) {
        Affinity.purge(activity, DetailActivity.class);
    }

    private void onClearSearchClicked(View view) {
        // setText("") fires the text watcher, which refills the full list and sets the close icon,
        // so the search icon has to be set after it. When the field is already empty, nothing
        // changes.
        if (!Objects.requireNonNull(searchEdit.getText()).toString().isEmpty()) {
            searchEdit.setText("");
            searchView.setEndIconDrawable(R.drawable.ic_zoom_history);
        }
    }

    /**
     * Called by the adapter for a row tap; onSelectedBankAccount must be non-null, or this throws
     * before the dismiss.
     */
    public final void onBankSelected(BankAccountEntity bankAccount) {
        onSelectedBankAccount.selectedBank(bankAccount);
        dismissDialog();
    }

    private void dismissDialog() {
        Objects.requireNonNull(getDialog()).dismiss();
    }

    /**
     * The hosting context must be an Activity, or the cast throws. Example: a height of 2000 px
     * gives a top margin of 200 and a sheet of 1800. The integer division truncates before
     * rounding, so 1999 gives 199 and 1800.
     */
    private int computeSheetHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) requireContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        // Leave 10% of the screen height above the sheet
        int topMargin = Math.round(screenHeight * 10 / 100);

        return screenHeight - topMargin;
    }

    /**
     * Called for each global layout of the activity window and always sets all four padding sides
     * of the sheet content to zero.
     */
    private static void resetPadding(View root, View view) {
        Rect r = new Rect();
        root.getWindowVisibleDisplayFrame(r);

        view.setPadding(0, 0, 0, 0);
    }

    /**
     * The shown dialog is stored so that setupBottomSheet can search it for the sheet container.
     */
    private void onShowDialog(DialogInterface dialogInterface) {
        dialog = (BottomSheetDialog) dialogInterface;
        setupBottomSheet();
    }
}
