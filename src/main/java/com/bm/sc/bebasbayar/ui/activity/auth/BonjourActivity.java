/*
 * Hosts the onboarding flow as two fragments swapped in one container: a boarding screen and a
 * bonjour screen opened in register or login mode. onCreate logs a screen view named "Bonjour" and
 * picks the first fragment from the byte extra NAV_TO_BONJOUR. The fragments call back through
 * toBoarding, toBonjour and onFocus. The static route field records which fragment is shown, so
 * back from the bonjour screen returns to boarding instead of closing the activity.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.GPSUtil;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.ui.fragment.bonjour.BoardingFragment;
import com.bm.sc.bebasbayar.ui.fragment.bonjour.BonjourFragment;

public class BonjourActivity extends AuthActivity
		implements BoardingFragment.IBoarding, BonjourFragment.IBonjour {

	public static final byte FLAG_ROUTE_BOARDING = 1;
	public static final byte FLAG_ROUTE_BONJOUR = 2;

	public static final byte FLAG_BONJOUR_REGISTER = 3;
	public static final byte FLAG_BONJOUR_LOGIN = 4;

	public static final byte IS_USER_SMS = 0;
	public static final byte IS_USER_WA = 1;

	public static final String NAV_TO_BONJOUR = "direct:bonjour";

	/**
	 * These are static, so every instance shares them and they outlive a single activity within
	 * the process.
	 */
	public static byte bonjourMode = 0;
	public static byte route = 0;

	/**
	 * The "app_uri" key matches the one AuthActivity.onCreate reads when restoring app_uri.
	 */
	public static Bundle getBundle(@GPSUtil.GPSState int gpsState, double latitude, double longitude, Uri app_uri, boolean is_need_show) {
		Bundle bundle = new Bundle();
		bundle.putDouble("app_latitude", latitude);
		bundle.putDouble("app_longitude", longitude);
		bundle.putInt("app_gps_state", gpsState);
		bundle.putParcelable("app_uri", app_uri);
		bundle.putBoolean("is_need_show", is_need_show);
		return bundle;
	}

	@Override
	public void onBackPressed() {
		if (route == FLAG_ROUTE_BONJOUR) {
			toBoarding();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		EventHelper.sendAllEvents(this, "screen_view", this.getClass().getSimpleName().replace("Activity", ""));

		Bundle extra = getIntent().getExtras();
		if (extra != null) {
			// A missing extra, or any value other than 3 or 4, falls back to the boarding screen.
			bonjourMode = extra.getByte(NAV_TO_BONJOUR, (byte) 0);
		} else {
			bonjourMode = 0;
		}

		if (bonjourMode == FLAG_BONJOUR_REGISTER || bonjourMode == FLAG_BONJOUR_LOGIN) {
			toBonjour(bonjourMode);
		} else {
			toBoarding();
		}
	}

	@Override
	@CallSuper
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void toBoarding() {
		route = FLAG_ROUTE_BOARDING;
		replaceFragment(BoardingFragment.newInstance(), false);
	}

	@Override
	public void toBonjour(int applyFlag) {
		route = FLAG_ROUTE_BONJOUR;
		// Only the bonjour screen slides in; boarding is swapped in without animation.
		replaceFragment(BonjourFragment.newInstance(applyFlag), true);
	}

	@Override
	@LayoutRes
	public int getLayoutResource() {
		return R.layout.activity_bonjour;
	}

	@Override
	public int getRootLayoutId() {
		return R.id.layout_root;
	}

	@Override
	public void onFocus(View view) {
		showKeyboard(view);
	}

	public final void replaceFragment(Fragment fragment, boolean transition) {
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		if (transition) {
			transaction.setCustomAnimations(
					R.anim.slide_in_up,
					R.anim.slide_out_down,
					R.anim.slide_in_up,
					R.anim.slide_out_down);
		}
		// Nothing is added to the back stack, so back navigation depends on onBackPressed and
		// route.
		transaction
				.replace(R.id.fragment_container_view, fragment)
				.commit();
	}
}
