/*
 * Lists voucher entities passed in the arguments in a vertical RecyclerView, inside a dialog whose
 * layout hook and base behavior come from BaseDialogFragment. setupDefaultBundle packs a title and
 * the list. onViewCreated pads the root, wires a MyVoucherAdapter that reports back through this
 * class as AdapterInvoker, and loads the list or an empty one. Selecting an item has no effect.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.MyVoucherAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.common.Var;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class VoucherRedeemListDialog extends BaseDialogFragment implements AdapterInvoker<VoucherEntity> {
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_voucher;
    }

    /**
     * Expects at least two params: params[0] is the title, with "Kode Voucher" as the fallback
     * given to Var.toString, and params[1] must be an ArrayList of Parcelable vouchers, stored
     * under "data". Fewer params throw ArrayIndexOutOfBoundsException, and another type fails the
     * cast.
     */
    @Override
    public Bundle setupDefaultBundle(Object... params) {
        Bundle args = new Bundle();
        args.putString("title:tag", Var.toString(params[0], "Kode Voucher"));
        args.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) params[1]);
        return args;
    }
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // The pixel dimension is passed to setPadding as is. For example, 32 px at density 2.0
        // is applied as 32 px; dp holds the same size divided by density.
        float px = getInvokerActivity().getResources().getDimension(R.dimen.bb_large_padding);
        float dp = px / getInvokerActivity().getResources().getDisplayMetrics().density;
        int padding = (int) px;
        LinearLayout fragmentContainer = view.findViewById(R.id.root_fragment_voucher);
        fragmentContainer.setPadding(padding, padding, padding, padding);


        RecyclerView list = view.findViewById(R.id.container_voucher_type);
        SmoothScrollLinearLayoutManager layoutManager = new SmoothScrollLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false);
        list.setLayoutManager(layoutManager);
        MyVoucherAdapter adapter = new MyVoucherAdapter(this);
        list.setAdapter(adapter);


        // When the arguments or their "data" list are missing, the adapter gets an empty list
        // instead, so it always receives one.
        ArrayList<VoucherEntity> vouchers = new ArrayList<>();
        boolean isEmpty = true;
        if (this.getArguments() != null) {
            vouchers = this.getArguments().getParcelableArrayList("data");
            if (vouchers != null) {
                adapter.updateList(this.getArguments().getParcelableArrayList("data"));
                isEmpty = false;
            }
        }

        if (isEmpty) {
            adapter.updateList(new ArrayList<>());
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the host activity, which is null while the fragment is not attached; onViewCreated
     * uses it to read resources.
     */
    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Item selections from MyVoucherAdapter are ignored here.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity selectedItem, int position) {
        //Do nothing
    }
}
