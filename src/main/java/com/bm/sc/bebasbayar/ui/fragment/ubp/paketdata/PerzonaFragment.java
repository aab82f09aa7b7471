/*
 * Shows a horizontal ViewPager2 with linked tabs, one page per map in mapAllData. Each map
 * supplies a "title" used as the tab text and a "data" list handed to a FragmentPaketData page.
 * setMapAllData and setSupportFragment must be called before the view is created; without a
 * fragment manager the pager gets no adapter and shows nothing. The activity is kept only when the
 * host is a TelkomselPerzonaActivity, and getInvokerActivity returns it.
 */
package com.bm.sc.bebasbayar.ui.fragment.ubp.paketdata;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.PulsaEntity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.ui.activity.ubp.paketdata.TelkomselPerzonaActivity;
import com.bm.sc.util.common.Var;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;

public class PerzonaFragment extends Fragment implements AdapterInvoker<PulsaEntity> {


    /**
     * Passed to the pager adapter; when null at onViewCreated, no adapter is set.
     */
    public FragmentManager fragmentManager;
    /**
     * Each element needs the keys "title" and "data"; the list starts empty and is replaced by
     * reference through setMapAllData.
     */
    public ArrayList<HashMap<String, Object>> mapAllData;
    /**
     * Stays null when the host is any other activity.
     */
    public TelkomselPerzonaActivity activity;

    public PerzonaFragment() {
        mapAllData = new ArrayList<>();
    }

    @Override
    public void onAttach (@NonNull Context context){
        super.onAttach(context);
        if(context instanceof TelkomselPerzonaActivity){
            this.activity = (TelkomselPerzonaActivity) context;
            Resources resources = activity.getResources();
            int fgColor = ResourcesCompat.getColor(resources, R.color.colorPrimaryAlt, null);
            int firstColor = ResourcesCompat.getColor(resources, R.color.colorGrey, null);

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_perzona, container,
                false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager2 viewPager = view.findViewById(R.id.vp_data);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout_data);
        tabLayout.setTabRippleColor(null);
        if(fragmentManager != null)
            viewPager.setAdapter(new PerzonaPagerAdapter(fragmentManager, getLifecycle()));
        // TabLayoutMediator.attach throws when the ViewPager2 has no adapter. Catching it lets the
        // view still appear, with no tabs.
        try {
            new TabLayoutMediator(tabLayout, viewPager, this::configureTab).attach();
        }catch (Exception e){
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });


    }

    @Override
    public void adapterResult(BaseAdapter adapter, PulsaEntity currentData, int resultId){
        String namaProduk = currentData.getNamaproduk();
    }

    /**
     * Reads the same position as createFragment, so tab i always labels page i; a missing title
     * gives "" as the fallback.
     */
    public final void configureTab(TabLayout.Tab tab, int position) {
        tab.setText(Var.toString( mapAllData.get(position).get("title"), ""));
    }


    public static PerzonaFragment newInstance() {
        return new PerzonaFragment();
    }

    /**
     * Stored without copying, so the pager's count and pages follow whatever list is set here.
     */
    public void setMapAllData(ArrayList<HashMap<String, Object>> listData) {
        this.mapAllData = listData;
    }
    public void setSupportFragment(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    @Override
    public Activity getInvokerActivity(){
        return this.activity;
    }

    /**
     * As an inner class it reads the outer mapAllData on every call instead of keeping its own
     * copy.
     */
    public class PerzonaPagerAdapter extends FragmentStateAdapter {
        public PerzonaPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // The "data" value is cast to a raw ArrayList; a value of any other type throws
            // ClassCastException when the page is created.
            return FragmentPaketData.getInstance(Var.toString(PerzonaFragment.this.mapAllData.get(position).get("title"), ""), (ArrayList) PerzonaFragment.this.mapAllData.get(position).get("data"));
        }

        @Override
        public int getItemCount() {
            // For example, three maps give three pages and three tabs.
            return PerzonaFragment.this.mapAllData.size();
        }
    }

}
