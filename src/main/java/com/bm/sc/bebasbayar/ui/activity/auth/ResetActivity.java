/*
 * Collects a phone number and starts a reset flow by opening InfoNewOTPActivity with that number.
 * onCreate takes the number from saved state, then from the launching extras, then falls back to
 * empty, and prefills the SerialEditText with it. The submit button stays read-only until the
 * input holds at least nine characters, and afterTextChanged keeps that rule as the user types.
 * The phoneNumber field is shared by onCreate, onSaveInstanceState and submitPhone.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.common.Var;

import java.util.HashMap;

public class ResetActivity extends AuthActivity implements View.OnClickListener, TextWatcher {
	
	public String phoneNumber;
	public Button submitButton;
	public View pinImage;
	
	public SerialEditText phoneInput;
	
	@CallSuper
	@Override
	public void onKeyboardVisibilityChanged(boolean open) {
		super.onKeyboardVisibilityChanged(open);
		
		if (pinImage != null) {
			pinImage.setVisibility(open ? View.GONE : View.VISIBLE);
		}
	}
	
	@Override
	public @LayoutRes int getLayoutResource() {
		return R.layout.activity_auth_reset;
	}
	
	@Override
	public int getRootLayoutId() {
		return R.id.layout_root;
	}
	
	/**
	 * Builds the extras for starting this screen: the number goes under "phone", the key onCreate
	 * reads, and the caller's GPS bundle entries are merged in after it.
	 */
	public static Bundle getBundle(AuthActivity context, String phoneNumber) {
		Bundle bundle = new Bundle();
		bundle.putString("phone", phoneNumber);
		bundle.putAll(context.getGPSBundle());
		
		return bundle;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));
		// Saved state wins over the intent extras, and the empty-string default keeps phoneNumber
		// non-null on every path.
		if (savedInstanceState != null) {
			phoneNumber = savedInstanceState.getString("phone", "");
		} else if (getIntent().getExtras() != null) {
			phoneNumber = getIntent().getExtras().getString("phone", "");
		} else {
			phoneNumber = "";
		}
		
		pinImage = findViewById(R.id.img_pin);
		
		findViewById(R.id.title_text);
		
		phoneInput = (SerialEditText) findViewById(R.id.input_handphone);
		phoneInput.addTextChangedListener(this);
		
		submitButton = (Button) findViewById(R.id.btn_check);
		submitButton.setOnClickListener(this);
		// A prefilled number enables the button only if it is at least nine characters long, so an
		// eight-character value such as "08123456" still leaves it read-only.
		boolean phoneEmpty = Var.toString(phoneNumber, "").isEmpty();
		if (!phoneEmpty) {
			phoneInput.setText(phoneNumber);
			WidgetHelper.setReadonly(submitButton, phoneNumber.length() < 9);
		} else {
			WidgetHelper.setReadonly(submitButton, true);
		}
	}
	
	@CallSuper
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		// Stores the field, which holds the value from onCreate or from the last submit, not the
		// text currently typed.
		outState.putString("phone", phoneNumber);
	}
	
	@Override
	public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	
	}
	
	@Override
	public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
	
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		if (editable != null) {
			// Re-applies the nine-character rule on every edit, so clearing the input disables the
			// button again.
			WidgetHelper.setReadonly(submitButton, editable.length() < 9, false);
		}
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_check) {
			submitPhone();
		}
	}
	
	public final void submitPhone() {
		String phone = phoneInput.getValue();
		// Only an empty value is rejected here, because the length rule is already enforced
		// through the button state.
		if (phone.isEmpty()) {
			Affinity.info(this, false, "Silakan isi nomor HP Anda");
		} else {
			phoneNumber = phone;
			// The event info sends fixed "0" location values and the app URI, or an empty string
			// when there is none.
			HashMap<String, String> info =  new HashMap<String, String>();
			info.put("app_latitude", "0");
			info.put("app_longitude", "0");
			info.put("app_gps_state", "0");
			info.put("app_uri", Var.toString(getApp_uri(), ""));
			
			FirebaseHelper.sendEventBoard(this, phoneNumber, "", getClass().getSimpleName().replace("Activity", "")+"Input", info);
			Affinity.launch(this, InfoNewOTPActivity.class, InfoNewOTPActivity.getBundle(this, phoneNumber, 0));
		}
	}

}
