/*
 * Lets the user pick one bank entry from a list passed in through the arguments. The list can be
 * searched, and the pick is reported back together with a result code. onCreate copies the list
 * from "data:tag", sorts it if asked, and reads the result code. onViewCreated then binds the full
 * list to the adapter and attaches the search field. afterTextChanged rebuilds the visible list
 * from the full list on every edit. A tap on a row goes to a parent fragment or activity that
 * implements OnOptionChoosenListener4, after which the dialog closes.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.android.ViewAnimator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class BankListFragment extends BaseDialogFragment implements AdapterInvoker<ProdukListEntity>, TextWatcher {
    /**
     * The full, unfiltered list. The adapter is given filtered copies, so this list stays the
     * source for every search.
     */
    public final ArrayList<ProdukListEntity> items = new ArrayList<ProdukListEntity>();
    public final String mybankId = null;
    public final String mybankName = null;
    public final String mybankNumber = null;
    public final String mybankHolder = null;
    /**
     * Passed back unchanged with the picked item, so the caller can tell which picker answered. It
     * is 0 when none was given.
     */
    public int resultCode = 0;
    public EditText searchField;
    public ProdukListAdapter adapter;
    /**
     * Created in onCreate and read in onViewCreated, which relies on onCreate running first.
     */
    protected AppSession appSession;

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_option_list4;
    }

    /**
     * Positions are: 0 an Integer result code, 1 a String title, 2 a Serializable list, and 3 a
     * Boolean that turns on sorting. A value of the wrong type at one position is skipped while
     * the others are still read, as in (7, "Bank", list, true).
     */
    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();
        Object parameter;
        if (objects.length > 0) {
            parameter = objects[0];
            if (parameter instanceof Integer) {
                bundle.putInt("rescode:tag", (Integer) parameter);
            }
        }

        if (objects.length > 1) {
            parameter = objects[1];
            if (parameter instanceof String) {
                bundle.putString("title:tag", parameter.toString());
            }
        }

        if (objects.length > 2) {
            parameter = objects[2];
            if (parameter instanceof Serializable) {
                bundle.putSerializable("data:tag", (Serializable) parameter);
            }
        }

        if (objects.length > 3) {
            parameter = objects[3];
            if (parameter instanceof Boolean) {
                bundle.putBoolean("sort:tag", (Boolean) parameter);
            }
        }

        return bundle;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);

        Button tambahanck = view.findViewById(R.id.tambah_bank);
        tambahanck.setOnClickListener(this);

        TextView txt_card = view.findViewById(R.id.wihtdraw_norek);
        TextView txt_bank = view.findViewById(R.id.withdraw_bank_tag);
        TextView txt_detail = view.findViewById(R.id.rek_nama);
        txt_detail.setVisibility(View.GONE);

        TextView txt_info = view.findViewById(R.id.rekening_saya_info);
        View rekening_container = view.findViewById(R.id.rekening_container);
        rekening_container.setVisibility(View.GONE);


        RecyclerView recycler = view.findViewById(R.id.fo_recycler_container);
        // The value 1 is the vertical orientation of LinearLayoutManager.
        LinearLayoutManager lm = new LinearLayoutManager(this.getActivity(), 1, false);
        recycler.setLayoutManager(lm);

        this.adapter = new ProdukListAdapter((AdapterInvoker) this);
        this.adapter.setViewAnimator(ViewAnimator.createAnimator(recycler));
        // The list is already filled by onCreate here, so the dialog first opens with every entry.
        this.adapter.updateList(this.items);
        recycler.setAdapter(this.adapter);
        view.findViewById(R.id.fo_recycler_clear).setOnClickListener(this);
        this.searchField = view.findViewById(R.id.fo_recycler_search);
        // Each edit of the search text runs afterTextChanged, which refilters the list.
        this.searchField.addTextChangedListener(this);


        DetailMessage message = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );
        message.setProductCode("GDETILBANK");


    }

    @Override
    public void onClick(View view) {
        // Clearing the text triggers afterTextChanged with an empty filter, which shows the full
        // list again.
        if (view.getId() == R.id.fo_recycler_clear) {
            this.searchField.setText("");
        } else if (view.getId() == R.id.tambah_bank) {

            // When any stored bank field is null, the user is sent to DetailActivity through
            // Affinity.purge instead of a bank being reported.
            if (mybankId == null || mybankName == null || mybankNumber == null || mybankHolder == null) {
                Affinity.purge(getActivity(), DetailActivity.class);
                return;
            }

            BankListFragment.OnOptionChoosen listener = null;
            if (this.getParentFragment() instanceof BankListFragment.OnOptionChoosenListener4) {
                listener = (BankListFragment.OnOptionChoosen) this.getParentFragment();
            } else if (this.getActivity() instanceof BankListFragment.OnOptionChoosenListener4) {
                listener = (BankListFragment.OnOptionChoosen) this.getActivity();
            }

            if (listener != null) {
                listener.onOptionMybank(this, mybankName, mybankNumber, mybankHolder, mybankId);
                dismiss();
            }

        } else {
            // Any other view, such as buttons handled by the base dialog, is passed to the
            // superclass.
            super.onClick(view);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstantState) {
        super.onCreate(savedInstantState);
        appSession = new AppSession(getActivity());
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Serializable serial = bundle.getSerializable("data:tag");

            try {
                // Clearing first keeps a re-run of onCreate from duplicating entries. A list that
                // is not an ArrayList throws ClassCastException, which is caught, so the list
                // stays empty. A missing list makes requireNonNull throw NullPointerException,
                // which is caught as well.
                this.items.clear();
                this.items.addAll((ArrayList<ProdukListEntity>) Objects.requireNonNull(serial));
                // Sorting uses the natural ordering of ProdukListEntity and changes the stored
                // list itself, so search results keep that order.
                if (bundle.getBoolean("sort:tag", false)) {
                    Collections.sort(this.items);
                }
            } catch (ClassCastException | NullPointerException e) {
            }

            // Read outside the try block, so the result code is kept even when the list could not
            // be read.
            this.resultCode = bundle.getInt("rescode:tag", 0);
        }

    }

    /**
     * The parent fragment is checked before the activity. When neither implements the listener,
     * the tap is ignored and the dialog stays open.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity item, int position) {
        BankListFragment.OnOptionChoosenListener4 listener = null;
        if (this.getParentFragment() instanceof BankListFragment.OnOptionChoosenListener4) {
            listener = (BankListFragment.OnOptionChoosenListener4) this.getParentFragment();
        } else if (this.getActivity() instanceof BankListFragment.OnOptionChoosenListener4) {
            listener = (BankListFragment.OnOptionChoosenListener4) this.getActivity();
        }

        if (listener != null) {
            listener.onOptionChoosen4(this, this.resultCode, item);
            this.dismiss();
        }

    }

    @Override
    public Activity getInvokerActivity() {
        return this.getActivity();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int from, int len, int until) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int from, int len, int until) {
    }

    /**
     * Matches the filter against the code or the name, ignoring case. An empty filter keeps every
     * item, disabled ones included. A non-empty filter keeps only enabled matches, so "ban" keeps
     * an enabled "Bank Satu" but drops a disabled one.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        String filter = editable.toString().toLowerCase(Locale.getDefault());
        ArrayList<ProdukListEntity> temp = new ArrayList<ProdukListEntity>();

        for (ProdukListEntity item : this.items) {
            boolean appended = item.getCode().toLowerCase(Locale.getDefault()).contains(filter) || item.getName().toLowerCase(Locale.getDefault()).contains(filter);
            if (filter.isEmpty() || appended && item.is_enabled()) {
                temp.add(item);
            }
        }

        this.adapter.updateList(temp);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Callback for reporting a stored bank by its name, number, holder and id.
     */
    public interface OnOptionChoosen {
        void onOptionMybank(BankListFragment fragment, String bankName, String bankNumber, String bankHolder, String bankId);
    }

    /**
     * Callback used by adapterResult to report the tapped item together with resultCode.
     */
    public interface OnOptionChoosenListener4 {
        void onOptionChoosen4(BankListFragment fragment, int resultCode, ProdukListEntity item);
    }
}
