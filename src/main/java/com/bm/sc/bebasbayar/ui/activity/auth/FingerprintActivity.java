/*
 * Offers fingerprint sign-in setup after login, then forwards to BridgeActivity with the login
 * data and URI the activity was started with. Pressing verify builds a BiometricPrompt, generates
 * an AES key in the Android keystore that needs user authentication, and starts the prompt with a
 * cipher in encrypt mode. On success the cipher's IV is stored in the session. Skip, back and a
 * successful prompt all end in completeLogin. When Affinity.checkFingerprint reports 11, the user
 * is offered the system settings, and onActivityResult retries or cancels when they return.
 */
package com.bm.sc.bebasbayar.ui.activity.auth;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.showcase.BridgeActivity;
import com.bm.sc.util.android.Device;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import unnamed.KeyGenParamsBuilder;
import unnamed.KeyStoreSetup;

public class FingerprintActivity extends AuthActivity implements View.OnClickListener {

	public static Bundle getBundle(ArrayList<String> loginData, Uri uriData) {
		Bundle bundle = new Bundle();
		bundle.putStringArrayList("login_data", loginData);
		bundle.putParcelable("uri_data", uriData);
		return bundle;
	}

	/**
	 * Raw list filled from "login_data". It is null when extras exist without that key, and it is
	 * passed on unchanged to BridgeActivity.
	 */
	public ArrayList loginData;
	public Uri uriData;

	public AppSession session;

	public Executor executor;
	public BiometricPrompt biometricPrompt;
	public BiometricPrompt.PromptInfo promptInfo;

	/**
	 * Assigned by createKey and used by initCipher, so createKey must run first; both call sites
	 * keep that order.
	 */
	public KeyStore keyStore;
	public Cipher cipher;

	private void startFingerprint() {
		executor = ContextCompat.getMainExecutor(this);
		biometricPrompt = new BiometricPrompt(FingerprintActivity.this,
				executor, new BiometricPrompt.AuthenticationCallback() {
			@Override
			public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
				super.onAuthenticationError(errorCode, errString);
				// Shows the same dialog as the 11 branch in startFingerprint. Declining cancels
				// the prompt; confirming opens settings under request code 11111, which
				// onActivityResult handles.
				if (errorCode == 11) {
					Affinity.confirm(FingerprintActivity.this,
							getString(R.string.title_warning),
							getString(R.string.title_lock_finger3),
							(id, confirmed) -> {
								if (confirmed) {
									Intent intent = new Intent(Settings.ACTION_SETTINGS);
									startActivityForResult(intent, 11111);
								} else {
									biometricPrompt.cancelAuthentication();
								}
							});
				}
			}

			@Override
			public void onAuthenticationFailed() {
				super.onAuthenticationFailed();
			}

			@Override
			public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
				super.onAuthenticationSucceeded(result);
				AppSession session = FingerprintActivity.this.session;
				// The IV comes from the cipher carried in the prompt's crypto object. Both
				// requireNonNull calls throw if the prompt ran without one, though every
				// authenticate call here passes one.
				String iv = Base64.encodeToString(Objects.requireNonNull(
						Objects.requireNonNull(result.getCryptoObject()).getCipher()).getIV(), Base64.DEFAULT);
				session.store("prop:app:fingerprint", iv);
				FingerprintActivity.this.completeLogin();
			}
		});

		promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle(getString(R.string.label_dialog_login_title))
				.setSubtitle(getString(R.string.label_dialog_login_subtitle))
				.setNegativeButtonText("Kembali").build();

		// Values 0 and -1 lead to the prompt and 11 leads to the settings dialog; any other value
		// does nothing.
		if (Affinity.checkFingerprint(this) == 0 || Affinity.checkFingerprint(this) == -1) {
			createKey();
			// initCipher returns false when the key was permanently invalidated, and in that case
			// no prompt appears.
			if (initCipher()) {
				biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
			}
		} else if (Affinity.checkFingerprint(this) == 11) {
			Affinity.confirm(this,
					getString(R.string.title_warning),
					getString(R.string.title_lock_finger3),
					(id, confirmed) -> {
						if (confirmed) {
							Intent intent = new Intent(Settings.ACTION_SETTINGS);
							startActivityForResult(intent, 11111);
						} else {
							biometricPrompt.cancelAuthentication();
						}
					});
		}
	}

	private boolean initCipher() {
		try {
			cipher = Cipher.getInstance(
					KeyProperties.KEY_ALGORITHM_AES + "/"
							+ KeyProperties.BLOCK_MODE_CBC + "/"
							+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
		} catch (NoSuchAlgorithmException |
				NoSuchPaddingException e) {
			throw new RuntimeException("Failed to get Cipher!", e);
		}

		try {
			// Loading with null opens the Android keystore. The key is then read under the same
			// alias createKey generated.
			keyStore.load(null);
			SecretKey key = (SecretKey)
					keyStore.getKey("BebasBayar", null);
			// No IV is given, so the cipher picks its own in encrypt mode; that IV is what the
			// success callback stores.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return true;
		} catch (KeyPermanentlyInvalidatedException e) {
			return false;
		} catch (KeyStoreException |
				CertificateException |
				UnrecoverableKeyException |
				IOException |
				NoSuchAlgorithmException |
				InvalidKeyException e) {
			throw new RuntimeException("Failed to init Cipher", e);
		}
	}

	private void createKey() {
		try {
			keyStore = KeyStore.getInstance("AndroidKeyStore");
		} catch (Exception e) {
			e.printStackTrace();
		}

		KeyGenerator keyGenerator;
		try {
			keyGenerator = KeyGenerator.getInstance(
					KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
		} catch (NoSuchAlgorithmException | NoSuchProviderException e) {
			throw new RuntimeException("Failed to get KeyGenerator instance", e);
		}

		try {
			keyStore.load(null);
			int purpose = KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT;
			KeyStoreSetup.prepare();
			// Requiring user authentication ties use of the key to a successful biometric check.
			// Each call generates a new key under the same alias.
			keyGenerator.init(
					KeyGenParamsBuilder.create("BebasBayar", purpose)
							.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
							.setUserAuthenticationRequired(true)
							.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
							.build());
			keyGenerator.generateKey();
		} catch (NoSuchAlgorithmException |
				InvalidAlgorithmParameterException |
				CertificateException |
				IOException exception) {
			throw new RuntimeException(exception);
		}
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_fingerprint;
	}

	@Override
	public int getRootLayoutId() {
		return R.id.layout_root;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request code 11111 from the settings dialogs is handled. The result code is
		// ignored, and checkFingerprint is asked again instead.
		if (requestCode == 11111) {
			if (Affinity.checkFingerprint(this) == 0 || Affinity.checkFingerprint(this) == -1) {
				createKey();
				if (initCipher()) {
					biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
				}
			} else {
				biometricPrompt.cancelAuthentication();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not return to the previous screen; it finishes login the same way skip does.
		completeLogin();
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_skip) {
			completeLogin();
		} else if (v.getId() == R.id.btn_verify) {
			// When no fingerprint is usable, this info dialog opens settings without requesting a
			// result, so returning from it does not retry.
			if (Device.isFingerprintAuthAvailable(this)) {
				startFingerprint();
			} else {
				Affinity.info(this, 2,
						getString(R.string.title_warning),
						getString(R.string.title_lock_finger3),
						(id, confirmed) -> {
							if (confirmed) {
								Intent intent = new Intent(Settings.ACTION_SETTINGS);
								startActivity(intent);
							}
						});
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			loginData = savedInstanceState.getStringArrayList("login_data");
			uriData = savedInstanceState.getParcelable("uri_data");
		} else if (getIntent().getExtras() != null) {
			Bundle dataBundle = getIntent().getExtras();
			loginData = dataBundle.getStringArrayList("login_data");
			//noinspection ConstantConditions
			uriData = dataBundle.getParcelable("uri_data");
		} else {
			loginData = new ArrayList();
			uriData = null;
		}

		executor = ContextCompat.getMainExecutor(this);
		session = new AppSession(this);

		((TextView) findViewById(R.id.info2)).setText(getString(R.string.label_login1, getString(R.string.app_name)));

		findViewById(R.id.btn_skip).setOnClickListener(this);
		findViewById(R.id.btn_verify).setOnClickListener(this);
	}

	@Override
	@CallSuper
	public void onSaveInstanceState(@NonNull Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("login_data", loginData);
		outState.putParcelable("uri_data", uriData);
	}

	public final void completeLogin() {
		// Sends the FCM registration with the stored merchant id and starts the app services. Then
		// Affinity.purge opens BridgeActivity with loginData and uriData.
		FirebaseHelper.sendFCMRegId(this, session.retrieve("prop:app:merchantid"));
		Affinity.runAllServices(this, true);
		Affinity.purge(this, BridgeActivity.class, BridgeActivity.getBundle(loginData, uriData));
	}
}
