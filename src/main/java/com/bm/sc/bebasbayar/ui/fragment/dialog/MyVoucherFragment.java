/*
 * Shows a list of vouchers in a dialog. setupDefaultBundle packs a title and a parcelable list
 * under "data", and onViewCreated reads that list into a MyVoucherAdapter inside a vertical
 * RecyclerView. If the arguments or the list are absent, it uses an empty list. Row selections
 * arrive through adapterResult but have no effect.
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

public class MyVoucherFragment extends BaseDialogFragment implements AdapterInvoker<VoucherEntity> {

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_my_voucher;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The pixel size is applied as is: a 16dp dimen at density 2 is 32px of padding.
        int padding = (int) getInvokerActivity().getResources().getDimension(R.dimen.bb_large_padding);
        ((LinearLayout) view.findViewById(R.id.root_my_voucher)).setPadding(padding,padding,padding,padding);
        RecyclerView rv = ((RecyclerView) view.findViewById(R.id.container_voucher_type));
        rv.setLayoutManager(new SmoothScrollLinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        MyVoucherAdapter adapter = new MyVoucherAdapter(this);
        rv.setAdapter(adapter);
        // Checking both the arguments and the "data" entry means the adapter always gets a
        // non-null list, even when the dialog was created without setupDefaultBundle.
        if(getArguments()!=null && getArguments().getParcelableArrayList("data")!=null) {
            adapter.updateList(getArguments().getParcelableArrayList("data"));
        } else {
            adapter.updateList(new ArrayList<>());
        }
        // Redraws every row once the list has been handed over.
        adapter.notifyDataSetChanged();
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();
        // objects[0] goes through Var.toString with "Kode Voucher" as the fallback title.
        // objects[1] must be an ArrayList, or the cast throws ClassCastException. With fewer than
        // two arguments, ArrayIndexOutOfBoundsException is thrown.
        bundle.putString("title:tag", Var.toString(objects[0], "Kode Voucher"));
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) objects[1]);
        return bundle;
    }

    /**
     * Taps on a voucher row are not acted on here.
     */
    @Override
    public void adapterResult(BaseAdapter adapter, VoucherEntity entity, int arrayIdx) {

    }

}
