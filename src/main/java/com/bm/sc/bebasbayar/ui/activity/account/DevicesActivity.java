/*
 * Hosts the device list as the only page of a tabbed layout, with the tab strip hidden. onCreate
 * reads the merchant id, token and phone number from the session into fields. The pager adapter
 * passes these fields to FragmentDevice when it creates the page. Activity results are forwarded
 * to every attached fragment before the base class sees them.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.astuetz.PagerSlidingTabStrip;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.account.FragmentDevice;
import com.bm.sc.bebasbayar.ui.widget.AspectViewPager;

public class DevicesActivity extends BaseActivity {

    public String merchantId;
    public String token;
    public String handphone;

    @Override
    public String getClassSimpleName() {
        return "device";
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.layout_tab;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getItem reads the three fields when the pager asks for the page, not when the adapter is
        // built. The fields therefore have to be set before the pager first creates its fragment.
        DevicesPagerAdapter pagerAdapter = new DevicesPagerAdapter(getSupportFragmentManager());

        AspectViewPager viewPager = (AspectViewPager) findViewById(R.ViewIds.act_poin_view_pager);
        viewPager.setAdapter(pagerAdapter);

        PagerSlidingTabStrip tabStrip = (PagerSlidingTabStrip) findViewById(R.ViewIds.act_poin_tab_strip);
        tabStrip.setViewPager(viewPager);
        // With a single page the tab strip has nothing to switch between, so it is hidden.
        tabStrip.setVisibility(View.GONE);

        merchantId = appSession.retrieve("prop:app:merchantid");
        token = appSession.retrieve("prop:app:token");
        handphone = appSession.retrieve("prop:app:handphone");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each fragment currently held by the manager receives the result, so a fragment's own
        // requests get their responses through this activity.
        for (Fragment f : getSupportFragmentManager().getFragments())
            f.onActivityResult(requestCode, resultCode, data);

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * An inner (non-static) class, so getItem can read the activity's session fields directly.
     */
    public class DevicesPagerAdapter extends FragmentPagerAdapter {

        public DevicesPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return FragmentDevice.instance(DevicesActivity.this.merchantId, DevicesActivity.this.token, DevicesActivity.this.handphone);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "Perangkat";
        }
    }
}
