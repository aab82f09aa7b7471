/*
 * Shows the user's favourite menu entries as a grid in a dialog and opens the chosen one.
 * onCreateView collects the session keys under a prefix made from the merchant id and the
 * application package. It turns those keys into menu entries through MenuConfig.getListFavorit and
 * binds them with a FavoritGridAdapter that reports taps back to this fragment. adapterResult then
 * either starts the tapped entry's activity or reloads the current one, and closes the dialog.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.BBApplication;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.adapter.grid.FavoritGridAdapter;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;

import java.util.HashMap;
import java.util.Objects;

public class FavoritFragment extends BaseDialogFragment implements AdapterInvoker<MenuListEntity> {

    @Override
    public String getFragmentName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        BaseSession baseSession = new AppSession(getActivity());
        // For example, merchant id "M1" gives the prefix "M1:com.bm.sc.bebasbayar". Only the keys
        // of the returned map are used, and its values are ignored.
        String prefix = baseSession.retrieve("prop:app:merchantid") + ":" + Objects.requireNonNull(BBApplication.class.getPackage()).getName();
        HashMap<String, String> determineFavorit = baseSession.retrieveByPrefix(prefix);

        BaseAdapter<MenuListEntity, FavoritGridAdapter.FavoritViewHolder> adapterRadioButton = new FavoritGridAdapter(this);
        adapterRadioButton.updateList(MenuConfig.getListFavorit(determineFavorit.keySet()));

        RecyclerView recycler_container = view.findViewById(R.id.bb_recycler_container);
        recycler_container.setHasFixedSize(true);

        // The number of grid columns comes from a resource integer, so it can differ between
        // resource configurations.
        recycler_container.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.favorit_grid_column)));
        recycler_container.setAdapter(adapterRadioButton);

        return view;
    }


    @Override
    public Bundle setupDefaultBundle(Object... values) {
        Bundle bundle = new Bundle();
        if (values.length > 0) {
            Object value = values[0];
            if (value instanceof String) {
                bundle.putString("title:tag", value.toString());
            }
        }
        return bundle;
    }

    @Override
    public void adapterResult(BaseAdapter adapterCallback, MenuListEntity value, int position) {

        BBApplication merchant = (BBApplication) requireContext().getApplicationContext();
        if (value != null) {
            // isAssignableFrom is true when the current activity's class is the entry's activity
            // class or a subclass of it. In that case the current activity is reloaded with the
            // entry's bundle. Otherwise Affinity.purge is given the target class.
            if (!value.getActivity().isAssignableFrom(merchant.getCurrentActivity().getClass())) {
                Affinity.purge(getActivity(), value.getActivity(), value.getBundle());
            } else {
                Affinity.reload(requireActivity(), value.getBundle());
            }
        }

        // The dialog is dismissed even when value is null, and in that case nothing is opened.
        dismiss();
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_favorit;
    }
}
