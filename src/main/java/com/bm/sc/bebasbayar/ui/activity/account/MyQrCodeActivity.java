/*
 * Shows a QR code page and a transfer log page in a vertical pager. onCreate creates both
 * fragments and the adapter. The page listener hides both fragments' navigation while the pager
 * moves and shows it again when the pager settles. QrPagerAdapter serves the two fragments and, in
 * instantiateItem, writes back the instances the FragmentManager actually uses. This keeps the
 * fields that the listener and getItem read current. Back from the log page returns to the QR
 * page.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.account.LogTransferFragment;
import com.bm.sc.bebasbayar.ui.fragment.account.QRCodeDialog;
import com.bm.sc.bebasbayar.ui.widget.VerticalViewPager;

public class MyQrCodeActivity extends BaseActivity {

    public VerticalViewPager viewPager;
    public QRCodeDialog qrCodeDialog;
    public LogTransferFragment logTransferFragment;

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_qr_code_pager;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Any page past the first goes back to page 0; back leaves the activity only from page 0.
        if (viewPager.getCurrentItem() > 0) {
            setPage(0);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lifts every thread-policy check on the main thread, so disk or network work there is
        // neither reported nor penalized.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        getToolbar().setVisibility(View.GONE);

        // Fresh instances. After a recreation the pager may reuse restored fragments instead, and
        // instantiateItem then replaces these references.
        qrCodeDialog = new QRCodeDialog();
        logTransferFragment = new LogTransferFragment();
        QrPagerAdapter adapter = new QrPagerAdapter(getSupportFragmentManager());

        viewPager = (VerticalViewPager) findViewById(R.id.vertical_view_pager);
        viewPager.setAdapter(adapter);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Navigation is shown only when the pager is idle, and hidden while it is being
                // dragged or is settling.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    qrCodeDialog.navVisibility(View.VISIBLE);
                    logTransferFragment.navVisibility(View.VISIBLE);
                } else {
                    qrCodeDialog.navVisibility(View.INVISIBLE);
                    logTransferFragment.navVisibility(View.INVISIBLE);
                }
            }
        });
    }

    public static QRCodeDialog getQrCodeDialog(MyQrCodeActivity activity) {
        return activity.qrCodeDialog;
    }

    public static LogTransferFragment getLogTransferFragment(MyQrCodeActivity activity) {
        return activity.logTransferFragment;
    }

    public void setPage(int page) {
        viewPager.setCurrentItem(page);
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    public class QrPagerAdapter extends FragmentPagerAdapter {

        public QrPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Two pages: position 0 is the QR code, and every other position gives the log.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return MyQrCodeActivity.getQrCodeDialog(MyQrCodeActivity.this);
            } else {
                return MyQrCodeActivity.getLogTransferFragment(MyQrCodeActivity.this);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter's instantiateItem returns an already added fragment found by
            // its tag when one exists, and calls getItem only otherwise. After a recreation the
            // result can differ from the instances built in onCreate, so the fields are updated to
            // match it.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                qrCodeDialog = (QRCodeDialog) fragment;
            } else {
                logTransferFragment = (LogTransferFragment) fragment;
            }
            return fragment;
        }


    }
}
