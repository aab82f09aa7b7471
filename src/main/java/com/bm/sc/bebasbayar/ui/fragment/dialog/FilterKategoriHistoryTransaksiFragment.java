/*
 * Shows a bottom sheet where the user picks one transaction-history category from six check boxes,
 * then passes its code to an OnSaveListener. onViewCreated binds the boxes and their text labels
 * and starts with the first box checked and code 1. It sends every tap to onCategorySelected,
 * which checks one box, clears the other five and records a code from 1 to 6. The apply button
 * hands that code to the listener and dismisses the sheet, while reset returns to code 1.
 * onCreateView sets keyboard resizing, registers a decor-view layout listener that onDestroyView
 * removes, and expands the sheet once it shows; setOnSaveListener must be called before apply is
 * pressed, since onApplyClicked calls the listener directly.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

public class FilterKategoriHistoryTransaksiFragment extends BottomSheetDialogFragment {

    public Activity activity;
    /**
     * Category code: 1 for all transactions, and 2 to 6 for the single categories in the order the
     * check boxes are declared below. It stays 0 until onViewCreated or setInitView sets it.
     */
    public int selectedCategory;
    public CheckBox checkAll;
    public CheckBox checkSendMoney;
    public CheckBox checkBankTransfer;
    public CheckBox checkWithdraw;
    public CheckBox checkPayment;
    public CheckBox checkTicket;
    /**
     * Receives the chosen code when apply is pressed; it is assigned only through
     * setOnSaveListener.
     */
    public OnSaveListener listener;
    /**
     * Kept together with layoutListener so onDestroyView can remove the same listener object from
     * the same observer; a global layout listener on the activity window would otherwise keep
     * firing after this view is gone.
     */
    private View decorView;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;


    /**
     * Throws NullPointerException if the fragment has no dialog, for example when it is added as a
     * plain fragment instead of being shown as a dialog.
     */
    private void dismissDialog() {
        Objects.requireNonNull(this.getDialog()).dismiss();
    }

    /**
     * Runs on every global layout of the activity window. It reads the visible display frame into
     * a Rect and then sets the sheet root's padding to zero on all four sides.
     */
    private static void adjustForKeyboard(View decor, View root) {
        android.graphics.Rect dr = new android.graphics.Rect();
        decor.getWindowVisibleDisplayFrame(dr);
        root.setPadding(0, 0, 0, 0);
    }

    /**
     * Called from the show listener, because only then can the Material sheet container be found
     * by its id. Expanding shows the whole list at once instead of the peek height, and hideable
     * lets a downward drag dismiss the sheet. If the container is not found, nothing changes.
     */
    private static void expandBottomSheet(DialogInterface dx) {
        BottomSheetDialog d = (BottomSheetDialog) dx;
        View bs = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bs == null) {
            return;
        }

        BottomSheetBehavior.from(bs).setState(BottomSheetBehavior.STATE_EXPANDED);
        BottomSheetBehavior.from(bs).setHideable(true);
    }

    /**
     * A row's check box and its text label lead to the same branch, so tapping either gives the
     * same result; for example, tapping tv_transfer_bank checks only checkBankTransfer and sets
     * code 3. Setting every box explicitly keeps the group single-choice, including when the user
     * taps a box that is already checked and Android would toggle it off. Views with any other id
     * leave the state unchanged.
     */
    private void onCategorySelected(View view) {
        if (view.getId() == R.id.cb_semua_transaksi || view.getId() == R.id.tv_semua_transaksi) {
            this.checkAll.setChecked(true);
            this.checkSendMoney.setChecked(false);
            this.checkBankTransfer.setChecked(false);
            this.checkWithdraw.setChecked(false);
            this.checkPayment.setChecked(false);
            this.checkTicket.setChecked(false);
            this.selectedCategory = 1;
        } else if (view.getId() == R.id.cb_kirim_uang_ke_teman || view.getId() == R.id.tv_kirim_uang_ke_teman) {
            this.checkAll.setChecked(false);
            this.checkSendMoney.setChecked(true);
            this.checkBankTransfer.setChecked(false);
            this.checkWithdraw.setChecked(false);
            this.checkPayment.setChecked(false);
            this.checkTicket.setChecked(false);
            this.selectedCategory = 2;
        } else if (view.getId() == R.id.cb_transfer_bank || view.getId() == R.id.tv_transfer_bank) {
            this.checkAll.setChecked(false);
            this.checkSendMoney.setChecked(false);
            this.checkBankTransfer.setChecked(true);
            this.checkWithdraw.setChecked(false);
            this.checkPayment.setChecked(false);
            this.checkTicket.setChecked(false);
            this.selectedCategory = 3;
        } else if (view.getId() == R.id.cb_tarik_saldo || view.getId() == R.id.tv_tarik_saldo) {
            this.checkAll.setChecked(false);
            this.checkSendMoney.setChecked(false);
            this.checkBankTransfer.setChecked(false);
            this.checkWithdraw.setChecked(true);
            this.checkPayment.setChecked(false);
            this.checkTicket.setChecked(false);
            this.selectedCategory = 4;
        }else if (view.getId() == R.id.cb_pembayaran || view.getId() == R.id.tv_pembayaran) {
            this.checkAll.setChecked(false);
            this.checkSendMoney.setChecked(false);
            this.checkBankTransfer.setChecked(false);
            this.checkWithdraw.setChecked(false);
            this.checkPayment.setChecked(true);
            this.checkTicket.setChecked(false);
            this.selectedCategory = 5;
        }else if (view.getId() == R.id.cb_tiket_perjalanan || view.getId() == R.id.tv_tiket_perjalanan) {
            this.checkAll.setChecked(false);
            this.checkSendMoney.setChecked(false);
            this.checkBankTransfer.setChecked(false);
            this.checkWithdraw.setChecked(false);
            this.checkPayment.setChecked(false);
            this.checkTicket.setChecked(true);
            this.selectedCategory = 6;
        }
    }

    private void onCloseClicked(View view) {
        this.dismissDialog();
    }

    /**
     * Codes 1 to 6 go to the listener unchanged and close the sheet. Any other value, such as 0
     * from a fresh instance, keeps the sheet open and shows an info message through Affinity.info.
     */
    private void onApplyClicked(View view) {
        if (this.selectedCategory == 1) {
            this.listener.onSaveValue(1);
            this.dismissDialog();
        } else if (this.selectedCategory == 2) {
            this.listener.onSaveValue(2);
            this.dismissDialog();
        } else if(this.selectedCategory == 3){
            this.listener.onSaveValue(3);
            this.dismissDialog();
        } else if(this.selectedCategory == 4){
            this.listener.onSaveValue(4);
            this.dismissDialog();
        }else if(this.selectedCategory == 5){
            this.listener.onSaveValue(5);
            this.dismissDialog();
        }else if(this.selectedCategory == 6){
            this.listener.onSaveValue(6);
            this.dismissDialog();
        } else {
            Affinity.info(activity, false, "Anda belum memilih");
        }
    }

    /**
     * Restores the same state that onViewCreated starts with, without notifying the listener; the
     * choice only reaches the caller when apply is pressed.
     */
    private void onResetClicked(View view) {
        this.checkAll.setChecked(true);
        this.checkSendMoney.setChecked(false);
        this.checkBankTransfer.setChecked(false);
        this.checkWithdraw.setChecked(false);
        this.checkPayment.setChecked(false);
        this.checkTicket.setChecked(false);
        this.selectedCategory = 1;
    }

    public static FilterKategoriHistoryTransaksiFragment newInstance() {
        return new FilterKategoriHistoryTransaksiFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // activity stays null when the context is not an Activity; onApplyClicked passes it to
        // Affinity.info.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_filter_kategori_history_transaksi, container, false);
        // Fails fast when there is no dialog, because the window mode, the show listener and the
        // sheet lookup below all use it.
        Objects.requireNonNull(this.getDialog());

        if (getDialog().getWindow() != null)
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The lambda captures this call's decor and view, so each layout pass adjusts the view
        // inflated here.
        if (getActivity() != null) {
            final View decor = getActivity().getWindow().getDecorView();
            this.decorView = decor;
            this.layoutListener = () -> {
                adjustForKeyboard(decor, view);
            };
            decor.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
        }

        // The sheet container is only present in the dialog's layout once it shows, so expansion
        // waits for the show listener.
        getDialog().setOnShowListener(dialog -> {
            expandBottomSheet(dialog);
        });

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        this.checkAll = v.findViewById(R.id.cb_semua_transaksi);
        this.checkSendMoney = v.findViewById(R.id.cb_kirim_uang_ke_teman);
        this.checkBankTransfer = v.findViewById(R.id.cb_transfer_bank);
        this.checkWithdraw = v.findViewById(R.id.cb_tarik_saldo);
        this.checkPayment = v.findViewById(R.id.cb_pembayaran);
        this.checkTicket = v.findViewById(R.id.cb_tiket_perjalanan);
        View tvAll = v.findViewById(R.id.tv_semua_transaksi);
        View tvSendMoney = v.findViewById(R.id.tv_kirim_uang_ke_teman);
        View tvBankTransfer = v.findViewById(R.id.tv_transfer_bank);
        View tvWithdraw = v.findViewById(R.id.tv_tarik_saldo);
        View tvPayment = v.findViewById(R.id.tv_pembayaran);
        View tvTicket = v.findViewById(R.id.tv_tiket_perjalanan);
        // This runs after any earlier setInitView call, so the sheet opens with the all box
        // checked and code 1, the same state onResetClicked restores.
        this.checkAll.setChecked(true);
        this.selectedCategory = 1;
        tvAll.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        tvSendMoney.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        tvBankTransfer.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        tvWithdraw.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        tvPayment.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        tvTicket.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });

        this.checkSendMoney.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        this.checkAll.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        this.checkBankTransfer.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        this.checkWithdraw.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        this.checkPayment.setOnClickListener(view -> {
            this.onCategorySelected(view);
        });
        this.checkTicket.setOnClickListener(view ->{
            this.onCategorySelected(view);
        });

        v.findViewById(R.id.iv_close_dialog).setOnClickListener(view -> {
            this.onCloseClicked(view);
        });
        v.findViewById(R.id.btn_terapkan).setOnClickListener(view -> {
            this.onApplyClicked(view);
        });
        v.findViewById(R.id.btn_reset).setOnClickListener(view -> {
            this.onResetClicked(view);
        });
    }

    @Override
    public void onDestroyView() {
        // The listener is removed using the stored instances because it must be the same object
        // that was added. Both fields are then cleared so a recreated view registers fresh ones.
        if (this.decorView != null && this.layoutListener != null) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this.layoutListener);
        }
        this.decorView = null;
        this.layoutListener = null;
        super.onDestroyView();
    }

    @Override
    public int getTheme() {
        return R.style.bottom_sheet_dialog_theme;
    }

    /**
     * Writes the code straight into selectedCategory without changing any check box.
     */
    public void setInitView(int selectedCategory) {
        this.selectedCategory = selectedCategory;
    }

    public interface OnSaveListener {
        void onSaveValue(int selectedCategory);
    }

    public void setOnSaveListener(OnSaveListener listener) {
        this.listener = listener;
    }

}
