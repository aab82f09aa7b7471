/*
 * Lock screen that sets the session flag "prop:app:lock" when it is created and clears it on a
 * successful unlock. The user can unlock in one of three ways: by drawing a pattern, by typing a
 * code on a keypad, or by passing a biometric prompt bound to an AES cipher held in the Android
 * keystore. Whether the fingerprint layout or the pattern layout is shown depends on a quick-login
 * flag, read from saved state or from intent extras. After every successful unlock the activity
 * either calls Affinity.purge toward BottomNavigationActivity when it is the task root, or simply
 * finishes. Three wrong patterns in a row disable pattern input for a one-minute countdown driven
 * by a java.util.Timer. On the biometric path, createKey must run before initCipher, because
 * initCipher loads the keyStore field that createKey assigns.
 */
package com.bm.sc.bebasbayar.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import unnamed.KeyGenParamsBuilder;
import unnamed.KeyStoreSetup;

public class LockActivity extends SuperActivity implements View.OnClickListener,
        PatternLockViewListener {

    public final String TAG = LockActivity.class.getSimpleName();

    /**
     * Bundle key for the quick-login flag; getBundle and onSaveInstanceState write it and onCreate
     * reads it.
     */
    public final static String KEY_IS_QUICK_LOGIN = "is_quick_login";
    /**
     * Bundle key under which getBundle stores the string it is given.
     */
    public final static String KEY_PIN = "sandi";

    @Override
    public void onCleared() {

    }

    @Override
    public void onStarted() {

    }

    @Override
    public int getContentResource() {
        return R.layout.activity_lock;
    }

    @Override
    public int getMenuResource() {
        return R.menu.awal;
    }

    @Override
    public int getToolbarIconResource() {
        return R.mipmap.ic_launcher;
    }

    public AppSession appSession;
    public PatternLockView patternLockView;
    public EditText passwordInput;
    /**
     * Request code used when settings are opened from the fingerprint dialog; onActivityResult
     * matches it to retry the biometric prompt once the user returns.
     */
    private final static int ACTION_SETTINGS = 11111;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public KeyStore keyStore;
    public Cipher cipher;
    /**
     * A fresh Timer is created for each lockout in onComplete, because a java.util.Timer cannot
     * schedule tasks again once it has been cancelled.
     */
    public Timer countdownTimer;
    /**
     * Seconds left in the current lockout; the timer thread decrements it and the UI thread reads
     * it, and onComplete resets it to 60 at each lockout.
     */
    public int countdown = 60;
    public TextView countdownLabel;
    public boolean locked = false;
    /**
     * Counts wrong patterns since the last reset; it is reset by a correct pattern or when a
     * lockout ends, and the third failure starts a lockout.
     */
    public int failedAttempts;

    /**
     * Builds the extras for starting this activity, for example getBundle(true, s) to open it in
     * quick-login mode.
     */
    public static Bundle getBundle(boolean isQuickLogin, String sandi) {
        Bundle data = new Bundle();
        data.putBoolean(KEY_IS_QUICK_LOGIN, isQuickLogin);
        data.putString(KEY_PIN, sandi);
        return data;
    }

    /**
     * Creates the prompt and its callback first, then branches on Affinity.checkFingerprint. A
     * result of 11 offers a dialog leading to settings; a result of 0 or -1 creates a new key and
     * authenticates with a CryptoObject; any other value does nothing.
     */
    public final void startFingerprintAuth() {
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // A success is only honoured if the returned cipher actually works, so a result
                // without a usable crypto object leaves the screen locked.
                if (!isCryptoObjectUnlocked(result)) {
                    return;
                }
                // Removing this flag is what marks the app as unlocked; onCreate set it.
                appSession.remove("prop:app:lock");
                // When this activity is the task root there is no screen beneath it to return to,
                // so it purges to the main screen instead of finishing.
                if (isTaskRoot()) {
                    Affinity.purge(LockActivity.this, BottomNavigationActivity.class);
                } else {
                    finish();
                }
            }
        });


        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.label_dialog_login_title))
                .setSubtitle(getString(R.string.label_dialog_login_subtitle))
                .setNegativeButtonText("Kembali")
                .build();


        if (Affinity.checkFingerprint(this) == 11) {
            Affinity.confirm(this,
                    getString(R.string.title_warning),
                    getString(R.string.title_lock_finger3),
                    (requestId, dismiss) -> {
                        // A true dismiss opens settings for a result so that onActivityResult can
                        // retry; any other answer cancels the pending authentication.
                        if (dismiss) {
                            startActivityForResult(new Intent(Settings.ACTION_SETTINGS), ACTION_SETTINGS);
                        } else {
                            biometricPrompt.cancelAuthentication();
                        }
                    });

        } else if (Affinity.checkFingerprint(this) == 0 || Affinity.checkFingerprint(this) == -1) {
            // A key is generated under the same fixed alias every time, and initCipher reads it
            // through the keyStore that createKey has just loaded.
            createKey();
            if (initCipher()) {
                BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                biometricPrompt.authenticate(promptInfo, cryptoObject);
            }
        }
    }

    /**
     * Runs doFinal on one zero-filled 16-byte AES block. Because the key requires user
     * authentication, the cipher only completes after the prompt has authorised it, and any
     * exception is reported as false.
     */
    private boolean isCryptoObjectUnlocked(BiometricPrompt.AuthenticationResult result) {
        BiometricPrompt.CryptoObject cryptoObject = result.getCryptoObject();
        if (cryptoObject == null || cryptoObject.getCipher() == null) {
            return false;
        }
        try {
            cryptoObject.getCipher().doFinal(new byte[16]);
            return true;
        } catch (GeneralSecurityException | IllegalStateException e) {
            return false;
        }
    }

    /**
     * Uses the AES/CBC/PKCS7Padding transformation, which must match the block mode and padding
     * the key was generated with, or init fails. It returns false only when the key has been
     * permanently invalidated, and every other failure is thrown as a RuntimeException.
     */
    public final boolean initCipher() {
        try {
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException |
                NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get Cipher!", e);
        }

        try {
            // The AndroidKeyStore must be loaded before getKey can return entries.
            keyStore.load(null);
            SecretKey key = (SecretKey) keyStore.getKey("BebasBayar", null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            return false;
        } catch (KeyStoreException | CertificateException
                | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    public final void createKey()
    {
        // Generates the AES key in the Android keystore that backs the biometric prompt.
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get KeyGenerator instance", e);
        }

        // The key is limited to CBC with PKCS7 padding and requires user authentication, which is
        // what ties cipher use to a successful biometric prompt. KeyStoreSetup.prepare runs after
        // the keystore is loaded and before the generator is initialised.
        try {
            keyStore.load(null);
            KeyStoreSetup.prepare();
            keyGenerator.init(KeyGenParamsBuilder.newBuilder("BebasBayar",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)

                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(
                            KeyProperties.ENCRYPTION_PADDING_PKCS7)
                    .build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                 InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /* dialog call */
    public final void logoutIfConfirmed(int reqCode, Boolean dismiss) {
        if (dismiss)
            Affinity.logout(this, true);
    }

    /**
     * Opens settings without expecting a result, so no automatic retry follows.
     */
    private void openSettingsIfConfirmed(int reqCode, Boolean dismiss) {
        if (dismiss)
            startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public void al_clear(View view) {
        passwordInput.setText("");
    }

    public void al_logout(View view) {
        Affinity.confirm(this, getString(R.string.title_quit), getString(R.string.confirm_quit),
                (reqCode, dismiss) -> logoutIfConfirmed(reqCode, dismiss));
    }

    /**
     * Appends the pressed button's text while the entry is shorter than 6 characters, so at 5
     * characters one more press reaches 6 and later presses are ignored. Views that are not
     * Buttons are ignored.
     */
    public void al_type(View view) {
        if (view instanceof Button) {
            CharSequence snap = ((Button) view).getText();
            CharSequence pass = passwordInput.getText();
            int maxLen = 6;
            if (pass.length() < maxLen) {
                passwordInput.setText(pass + "" + snap);
            }
        }
    }

    /**
     * Compares the typed text with the same session value that onComplete uses for the pattern. A
     * match clears the lock flag and leaves the screen; a mismatch empties the entry and shows a
     * message.
     */
    public void al_unlock(View view) {
        String val = appSession.retrieve("prop:app:logged:smartlock:properties");
        if (val.equals(passwordInput.getText().toString())) {
            appSession.remove("prop:app:lock");
            if (isTaskRoot()) {
                Affinity.purge(this, BottomNavigationActivity.class);
            } else {
                finish();
            }
        } else {
            al_clear(view);
            Affinity.info(this, false, "Sandi tidak sesuai !");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state takes precedence over intent extras, so a recreated activity keeps the
        // layout the user was on; with neither present, the mode defaults to off.
        boolean isQuickLogin = false;
        if (savedInstanceState != null) {
            isQuickLogin = savedInstanceState.getBoolean(KEY_IS_QUICK_LOGIN);
        } else if (getIntent().getExtras() != null) {
            isQuickLogin = getIntent().getExtras().getBoolean(KEY_IS_QUICK_LOGIN);
        }

        // Durasi Pattern
        locked = false;
        failedAttempts = 0;

        // session persistent
        appSession = new AppSession(this);
        // Set on every create and cleared only by a successful unlock, so closing the screen any
        // other way leaves the flag in place.
        appSession.store("prop:app:lock", "1");


        //button logout
        View lis_sandi_layout, layout_lock_swipe;
        Button buttonLogout;
        lis_sandi_layout = findViewById(R.id.fingerprint_layout);
        layout_lock_swipe = findViewById(R.id.lock_swipe_patern_layout);
        buttonLogout = (Button) layout_lock_swipe.findViewById(R.id.btn_logout);

        countdownLabel = (TextView) layout_lock_swipe.findViewById(R.id.info_count_down);

        ImageButton imageButtonLogout = (ImageButton) layout_lock_swipe.findViewById(R.id.image_buttonLogout);

        TextView infoLabelHeading = (TextView) findViewById(R.id.info_label_heading);

        if (isQuickLogin) {
            layout_lock_swipe.setVisibility(View.GONE);
            lis_sandi_layout.setVisibility(View.VISIBLE);

            // This local AppSession shadows the field for the owner-name lookup.
            AppSession appSession = new AppSession(this);
            String ownerName = Var.toString(appSession.retrieve("prop:app:ownername"), "");
            // Only the first space-separated word of the owner name goes into the heading, so
            // "first second" shows as "first".
            String[] chunks = ownerName.split(" ");
            infoLabelHeading.setText(getString(R.string.label_quick_login_heading, chunks[0]));
        } else {
            layout_lock_swipe.setVisibility(View.VISIBLE);
            lis_sandi_layout.setVisibility(View.GONE);
        }

        // Both layouts' controls report to onClick, which dispatches on the view id.
        findViewById(R.id.lyt_quick_login).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.icon_chat_container).setOnClickListener(this);

        patternLockView = findViewById(R.id.pattern_lock_view);
        patternLockView.addPatternLockListener(this);

        setPaternLock();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records which layout is visible so that onCreate restores the same mode after
        // recreation.
        outState.putBoolean(KEY_IS_QUICK_LOGIN,
                findViewById(R.id.fingerprint_layout).getVisibility() == View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a running lockout task from posting UI updates after destruction.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Schedules a task on the Timer's background thread, first after 500 ms and then every 1000
     * ms, so countdownTimer must be a new, uncancelled Timer. Starting from 60, tick 1 shows
     * "00:59" and tick 60 shows "00:00"; tick 61 ends the lockout, about 60.5 s after it began.
     */
    public void disableSwipePattern() {
        countdownTimer.schedule(
                new TimerTask() {
                    @Override
                    public void run() {
                        // The zero check comes before the decrement, so "00:00" stays visible for
                        // one tick before input is re-enabled and the counters reset.
                        if (countdown == 0) {
                            countdownTimer.cancel();
                            countdownTimer.purge();
                            locked = false;
                            failedAttempts = 0;
                            // View changes are posted to the UI thread because this runs on the
                            // Timer thread.
                            runOnUiThread(() -> {
                                patternLockView.setInputEnabled(true);
                                countdownLabel.setText("00:00");
                                countdownLabel.setVisibility(View.INVISIBLE);
                            });
                        }
                        if (countdown > 0) {
                            countdown--;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    patternLockView.setInputEnabled(false);
                                    countdownLabel.setVisibility(View.VISIBLE);
                                    // Pads single digits, so a countdown of 7 is shown as "00:07";
                                    // 60 is never displayed because each tick decrements before
                                    // showing.
                                    if (countdown < 10) {
                                        countdownLabel.setText("00:" + "0" + countdown);
                                    } else {
                                        countdownLabel.setText("00:" + countdown);
                                    }
                                }
                            });
                        }
                    }
                }, 500, 1000
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from settings the check is repeated: a result of 0 or -1 starts a keyed
        // authentication, and anything else cancels the prompt created earlier by
        // startFingerprintAuth.
        if (requestCode == LockActivity.ACTION_SETTINGS) {
            if (Affinity.checkFingerprint(this) == 0 || Affinity.checkFingerprint(this) == -1) {
                createKey();
                if (initCipher()) {
                    BiometricPrompt.CryptoObject cryptoObject = new BiometricPrompt.CryptoObject(cipher);
                    biometricPrompt.authenticate(promptInfo, cryptoObject);
                }
            } else {
                biometricPrompt.cancelAuthentication();
            }
        }
    }

    /* Listener */
    @Override
    public void onClick(View view) {
        // This button logs out at once, while al_logout asks for confirmation first.
        if (view.getId() == R.id.btn_logout) {
            Affinity.logout(this, true);
        } else if (view.getId() == R.id.lyt_quick_login) {
            // Without available fingerprint auth, a dialog offers to open settings instead of
            // starting the prompt.
            if (Device.isFingerprintAuthAvailable(this)) {
                startFingerprintAuth();
            } else {
                Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.title_lock_finger3),
                        (reqCode, dismiss) -> openSettingsIfConfirmed(reqCode, dismiss));
            }
        } else if (view.getId() == R.id.icon_chat_container) {
            Affinity.launch(this, LiveChatActivity.class);
        }
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> progressPattern1) {

    }

    @Override
    public void onComplete(List<PatternLockView.Dot> completePattern) {
        String val;

        try {
            val = appSession.retrieve("prop:app:logged:smartlock:properties");
            // The drawn pattern is encoded with PatternLockUtils.patternToString and compared as a
            // string with the stored session value. A missing stored value counts as a wrong
            // pattern.
            if (val != null && val.equals(PatternLockUtils.patternToString(patternLockView, completePattern))) {
                appSession.remove("prop:app:lock");
                locked = false;
                failedAttempts = 0;
                if (isTaskRoot()) {
                    Affinity.purge(this, BottomNavigationActivity.class);
                } else {
                    finish();
                }
            } else {
                patternLockView.clearPattern();
                // Only exact mismatches count toward the limit; an exception caught below shows
                // the same message but leaves failedAttempts unchanged.
                failedAttempts++;
                // Equality, not >=, so the lockout fires on the third failure; the timer then
                // resets the count to 0 and the cycle starts over.
                if (failedAttempts == 3) {
                    countdown = 60;
                    Affinity.info(this, false, "Pola Kunci tidak sesuai Silahkan Dicoba 1 Menit Lagi");
                    locked = true;
                    // The Timer is created before disableSwipePattern is called, which schedules
                    // on it.
                    countdownTimer = new Timer();
                    disableSwipePattern();
                } else {
                    Affinity.info(this, false, "Pola Kunci tidak sesuai !");
                }
            }
        } catch (Exception e) {
            // a failed check leaves the lock screen locked
            patternLockView.clearPattern();
            Affinity.info(this, false, "Pola Kunci tidak sesuai !");
        }
    }

    /**
     * Sets up a 3x3 grid in CORRECT mode with the path visible and haptic feedback on. The encoded
     * string depends on which dots of this grid are drawn, so changing the dot count changes what
     * any pattern encodes to.
     */
    public void setPaternLock() {
        // set various pattern parameters
        patternLockView.setViewMode(PatternLockView.PatternViewMode.CORRECT);
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        patternLockView.setDotCount(3);
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        // The normal, correct and wrong state colours come from app resources and mark each dot
        // state.
        patternLockView.setNormalStateColor(getResources().getColor(R.color.colorBackground));
        patternLockView.setCorrectStateColor(getResources().getColor(R.color.LimeGreen));
        patternLockView.setWrongStateColor(getResources().getColor(R.color.colorSecondary));
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);
    }
}
