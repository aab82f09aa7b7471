/*
 * Base activity for the auth screens. onCreate sets the process default locale to Indonesian,
 * inflates the subclass layout, restores app_uri and wires an optional back-arrow toolbar. If the
 * subclass names a root layout, that layout's global layout passes are turned into
 * onKeyboardVisibilityChanged calls, with maxRootHeight, previousRootHeight and lastOrientation as
 * the shared state.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.CallSuper;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bm.sc.bebasbayar.R;

import java.util.Locale;

public abstract class AuthActivity extends AppCompatActivity
		implements ViewTreeObserver.OnGlobalLayoutListener {

	/**
	 * Null when the layout has no bb_toolbar view, so subclasses check it before styling it.
	 */
	@Nullable
	protected Toolbar bb_toolbar;

	/**
	 * Taken from saved state first, then from the intent extras, otherwise null; it is saved again
	 * in onSaveInstanceState.
	 */
	protected Uri app_uri;
	protected ViewGroup rootLayout;

	/**
	 * Called on every change to a non-zero root height, not only when visibility flips, so the
	 * same value can arrive twice in a row.
	 */
	@CallSuper
	public void onKeyboardVisibilityChanged(boolean KeyboardVisible) {

	}

	/**
	 * GantiPINActivity.getBundle merges this into the bundle it builds; this version adds no keys.
	 */
	public Bundle getGPSBundle() {
		return new Bundle();
	}

	@LayoutRes
	public abstract int getLayoutResource();

	/**
	 * Returning 0 turns off keyboard tracking, because no layout listener is registered.
	 */
	@IdRes
	public abstract int getRootLayoutId();

	public Uri getApp_uri() {
		return app_uri;
	}

	public void hideKeyboard(View rootView) {

		View view = rootView;
		if (view == null) {
			view = getCurrentFocus();
		}

		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
		}
	}

	@Override
	@CallSuper
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Locale locale = new Locale("id");
		Locale.setDefault(locale);

		setContentView(getLayoutResource());

		if (savedInstanceState != null) {
			app_uri = savedInstanceState.getParcelable("app_uri");
		} else if (getIntent().getExtras() != null) {
			Bundle dataBundle = getIntent().getExtras();
			//noinspection ConstantConditions
			app_uri = dataBundle.getParcelable("app_uri");
		} else {
			app_uri = null;
		}

		bb_toolbar = findViewById(R.id.bb_toolbar);
		if (bb_toolbar != null) {
			setSupportActionBar(bb_toolbar);
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setHomeButtonEnabled(true);
				actionBar.setDisplayShowTitleEnabled(true);
			}
			bb_toolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
		}

		// The listener is added only after rootLayout is set, so onGlobalLayout can use rootLayout
		// without a null check.
		if (getRootLayoutId() != 0) {
			rootLayout = (ViewGroup) findViewById(getRootLayoutId());
			rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);
		}
	}

	@Override
	@CallSuper
	public void onSaveInstanceState(@NonNull Bundle outState) {
		outState.putParcelable("app_uri", app_uri);
		super.onSaveInstanceState(outState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == android.R.id.home) {
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onGlobalLayout() {
		int height = rootLayout.getHeight();
		if (height == previousRootHeight) {
			return;
		}
		previousRootHeight = height;

		// A rotation changes the full height, so the remembered maximum is reset and rebuilt from
		// later heights.
		if (getResources().getConfiguration().orientation != lastOrientation) {
			lastOrientation = getResources().getConfiguration().orientation;
			maxRootHeight = 0;
		}
		if (height >= maxRootHeight) {
			maxRootHeight = height;
		}

		// Example: a first layout at 1800 sets the maximum and reports false. The keyboard then
		// shrinks the root to 1100, and because 1800 > 1100 it reports true. Back at 1800 it
		// reports false.
		if (height != 0) {
			// The root shrinks below its largest height while the soft keyboard is shown
			boolean availableHeight = maxRootHeight > height;
			onKeyboardVisibilityChanged(availableHeight);
		}
	}

	public void showKeyboard(View rootView) {

		View view = rootView;
		if (view == null) {
			view = getCurrentFocus();
		}

		if (view != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			if (inputMethodManager != null) {
				inputMethodManager.showSoftInput(view, 0);
			}
		}
	}

	public int maxRootHeight;
	public int previousRootHeight;
	public int lastOrientation;
}
