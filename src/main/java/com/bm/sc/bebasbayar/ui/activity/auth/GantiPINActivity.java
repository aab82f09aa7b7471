/*
 * Lets a user set a new PIN after OTP verification, using the phone, OTP, state and type it
 * receives as extras or saved state. Without a phone and an OTP it only shows a notice and closes.
 * Otherwise it binds both PIN fields, focuses the first one and listens for submit and help.
 * validatePin checks the two fields before submitPin logs an event and calls
 * AuthHelper.changePINv2. An rc of "00" stores the PIN in the session and opens
 * BottomNavigationActivity.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AuthHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

public class GantiPINActivity extends AuthActivity
		implements View.OnClickListener {

	/**
	 * caller.getGPSBundle() is added last, so any key it returns replaces one of the four set
	 * above when the names clash.
	 */
	public static Bundle getBundle(AuthActivity caller, String phone, String otp, int state, String type) {
		Bundle bundle = new Bundle();
		bundle.putString("phone", phone);
		bundle.putString("otp", otp);
		bundle.putInt("state", state);
		bundle.putString("type", type);
		bundle.putAll(caller.getGPSBundle());
		return bundle;
	}

	public String phone;
	public String otp;
	public int state;
	public String type;

	public EditText pinInput;
	public EditText confirmPinInput;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Runs submitPin for every request code and result code, without validatePin's checks.
		submitPin();
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_submit) {
			validatePin();
		} else if (view.getId() == R.id.toolbar_help_container) {
			Affinity.launch(this, LiveChatActivity.class);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The screen name logged is the class name without "Activity", here "GantiPIN".
		EventHelper.sendAllEvents(this, "screen_view", this.getClass().getSimpleName().replace("Activity", ""));

		// Saved state and extras default each missing value to an empty string or 0, so the fields
		// are not left null by a missing key.
		if (savedInstanceState != null) {
			phone = savedInstanceState.getString("phone", "");
			otp = savedInstanceState.getString("otp", "");
			state = savedInstanceState.getInt("state", 0);
			type = savedInstanceState.getString("type", "");
		} else if (getIntent().getExtras() != null) {
			//noinspection ConstantConditions
			phone = getIntent().getExtras().getString("phone", "");
			otp = getIntent().getExtras().getString("otp", "");
			state = getIntent().getExtras().getInt("state", 0);
			type = getIntent().getExtras().getString("type", "");
		} else {
			phone = "";
			otp = "";
			state = 0;
			type = "";
		}

		int transparent = ResourcesCompat.getColor(getResources(), R.color.colorTransparent, null);
		if (bb_toolbar != null) {
			bb_toolbar.setBackgroundColor(transparent);
			bb_toolbar.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
			//noinspection ConstantConditions
			bb_toolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_ATOP);
			((TextView) findViewById(R.id.toolbar_title)).setText(getString(R.string.bonjour_toolbar_reset));
		}

		// Both phone and OTP must be non-empty; otherwise the PIN fields stay unbound and null.
		if (!Var.toString(phone, "").isEmpty() && !Var.toString(otp, "").isEmpty()) {
			pinInput = findViewById(R.id.input_pin_et);
			confirmPinInput = findViewById(R.id.input_confirm_pin_et);

			// Focus is requested 500 ms later. onResume also posts its own delayed focus, so on
			// first start both run.
			new Handler().postDelayed(this::focusPinInput, 500);

			findViewById(R.id.btn_submit).setOnClickListener(this);
			findViewById(R.id.toolbar_help_container).setOnClickListener(this);
		} else {
			// Whatever the user answers, closeOnConfirm finishes the activity.
			Affinity.info(this, -1, "Perhatian", "Nomor HP dan OTP tidak boleh kosong", (id, confirmed) -> closeOnConfirm(id, confirmed));
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		new Handler().postDelayed(this::focusPinInputOnResume, 500);
	}

	@Override
	@CallSuper
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("phone", phone);
		outState.putString("otp", otp);
		outState.putInt("state", state);
		outState.putString("type", type);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_auth_ganti_pin;
	}

	@Override
	public int getRootLayoutId() {
		return R.id.layout_root;
	}

	private void closeOnConfirm(int id, Boolean confirmed) {
		finish();
	}

	private void focusPinInput() {
		pinInput.requestFocus();
		showKeyboard(pinInput);
	}

	public final void focusPinInputOnResume() {
		// The inputs are only bound when phone and OTP were given
		if (pinInput == null) {
			return;
		}
		pinInput.requestFocus();
		showKeyboard(pinInput);
	}

	public final void submitPin() {
		final EditText pin = pinInput;
		String PIN = pin.getText().toString();

		// The location values are sent as fixed "0" strings; only app_uri comes from the activity.
		HashMap gpsMap = new HashMap();
		gpsMap.put("app_latitude", "0");
		gpsMap.put("app_longitude", "0");
		gpsMap.put("app_gps_state", "0");
		gpsMap.put("app_uri", Var.toString(getApp_uri(), ""));

		// The event name is the screen name plus "Input", here "GantiPINInput".
		FirebaseHelper.sendEventBoard(this, phone, "",
				this.getClass().getSimpleName().replace("Activity", "") + "Input", gpsMap);

		AuthHelper.changePINv2(this, phone, PIN, otp, type, (id, response) -> {
			// Only rc "00" counts as success: the new PIN is stored under "prop:app:merchantpin",
			// and Affinity.purge opens BottomNavigationActivity. Any other rc shows the server
			// message and leaves the screen open.
			if (response.getRc().equals("00")) {
				AppSession session = new AppSession(this);
				session.store("prop:app:merchantpin", PIN);

				Affinity.toast(GantiPINActivity.this, response.getMessage());
				Affinity.purge(GantiPINActivity.this, BottomNavigationActivity.class);
			} else {
				Affinity.info(this, false, response.getMessage());
			}
		});
	}

	public final void validatePin() {
		final EditText pin = pinInput;
		final EditText confirmPin = confirmPinInput;
		String PIN = pin.getText().toString();
		String confirmPIN = confirmPin.getText().toString();
		// The checks run in order: empty PIN, mismatch with the confirmation, then three rejected
		// simple PINs. Example: "123456" in both fields passes the first two checks and is
		// rejected. "482913" in both fields reaches submitPin.
		if (PIN.isEmpty()) {
			Affinity.info(this, false, "Silakan isi PIN akun Anda");
		} else if (!PIN.equals(confirmPIN)) {
			Affinity.info(this, false, "PIN tidak sesuai");
		} else if (PIN.equals("000000")) {
			Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");
		} else if (PIN.equals("123456")) {
			Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");
		} else if (PIN.equals("121212")) {
			Affinity.info(this, false, "PIN Anda terlalu sederhana, silakan ganti dengan PIN yang lebih acak dan tidak mudah ditebak orang lain.");
		} else {
			submitPin();
		}
	}
}
