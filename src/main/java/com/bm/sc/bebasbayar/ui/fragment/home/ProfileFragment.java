/*
 * Drives an account profile screen that shows the owner's name, phone, membership level, avatar,
 * redeemed-voucher count and a drawer menu, filled from AppSession and from network replies. Each
 * time the fragment becomes visible, checkKycStatus asks the server for the verification state.
 * Its response code sets up the verification card and then triggers fetchAccountDetail. That
 * method writes profile fields back into AppSession and fills the shared extras bundle that the
 * verify button later hands to a KYC activity. Lock and logout go either through a pattern-lock
 * dialog or through a fingerprint prompt backed by an AES key in the Android keystore, with
 * quickLoginEnabled recording the user's choice. Every handler relies on the sessions, extras and
 * views that onCreateView sets up, so it must run first.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.andrognito.patternlockview.PatternLockView;
import com.andrognito.patternlockview.listener.PatternLockViewListener;
import com.andrognito.patternlockview.utils.PatternLockUtils;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.ExpandableDrawerAdapter;
import com.bm.sc.bebasbayar.adapter.entity.DocumentEntity;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.LockActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailActivity;
import com.bm.sc.bebasbayar.ui.activity.account.DetailDocumentActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCActivity;
import com.bm.sc.bebasbayar.ui.activity.account.KYCNewKtpActivity;
import com.bm.sc.bebasbayar.ui.activity.account.RewardPointActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.jetbrains.annotations.NotNull;

import unnamed.KeyGenParamsBuilder;
import unnamed.KeyStoreSetup;

public class ProfileFragment extends BaseFragment implements AdapterInvoker<ProdukListEntity>,
        CompoundButton.OnCheckedChangeListener,
        ExpandableDrawerAdapter.OnExpandableMenu,
        PatternLockViewListener,
        SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Request code for the KYC and document screens. onActivityResult re-runs checkKycStatus when
	 * one of them returns RESULT_OK under this code.
	 */
	public static final int DETAIL_DOCUMENT_RESULT_CODE = 12888;
    public static final String IS_UPLOAD_ALLOWED_KEY = "bundle:doc:allowed";
    /**
     * Key under which the per-document map from fetchAccountDetail is put into extras.
     */
    public static final String POPULATED_DATA_UPL_KEY = "bundle:upl";
    /**
     * Key for the list of kode_dokumen values, one per document row in the account detail reply.
     */
    public static final String POPULATED_DATA_CODE_KEY = "bundle:upl:code";
    /**
     * Key for the list of DocumentEntity objects built from the same rows, in reply order.
     */
    public static final String POPULATED_DATA_STATE_KEY = "bundle:upl:state";
    /**
     * Key for the ket_verifikasi text of the last document row processed.
     */
    public static final String DOC_KET_KEY = "bundle:doc:ket";
    public final String TAG = ProfileFragment.class.getSimpleName();
	private TextView voucherCounterText;
    private TextView ownerNameText;
    private TextView phoneText;
    private TextView levelMemberText;
    private ImageView avatarIcon;
    private ImageView upgradeImage;
    private ImageView accountBackground;
    private TextView premiumUpgradeText;
    private TextView verifyDescText;
    private TextView verifyTitleText;
    private View upgradeLine;
    private View verifyOtherContainer;
    private View verifySuccessContainer;
    private TextView verifySuccessText;
    /**
     * Stays null until showSmartLockDialog inflates the pattern dialog. buildUiPatternLock and
     * onComplete both read it, so they work only after that dialog exists.
     */
    private PatternLockView patternLockView;
    private ConfigSession configSession;
    private AppSession appSession;
    private DataSession dataSession;
    /**
     * Starts as AppSession.isFingerSet() in onCreateView and is then changed by the quick-login
     * dialogs and the biometric result. setLogOut reads it to choose between locking at once and
     * asking about quick login.
     */
    private boolean quickLoginEnabled = false;

    /**
     * Created fresh in onCreateView and filled by fetchAccountDetail. It is copied into the KYC
     * intent, so only values present when the verify button is wired are passed on.
     */
    private Bundle extras;
    /**
     * Replaced on every pass of the document loop in fetchAccountDetail, so it ends up holding the
     * map made for the last row.
     */
    private HashMap documentMap = new HashMap();
    private ArrayList documentList;
    /**
     * Holds the ket_verifikasi of the last document row, as each loop pass overwrites it.
     */
    private String docKet;
	/**
	 * Kept as a field so openFingerprintSettingsOrDecline and the no-biometrics dialog can cancel
	 * the prompt that authenticateFingerprint started.
	 */
	private BiometricPrompt biometricPrompt;
	/**
	 * Set by initCipher and wrapped in the CryptoObject passed to the biometric prompt.
	 */
	private Cipher cipher;
    /**
     * Set by createSecretKey. initCipher reads the key from it, so createSecretKey has to run
     * first.
     */
    private KeyStore keyStore;
	private ExpandableDrawerAdapter drawerAdapter;
	private TextView verifyButton;
    /**
     * Despite its name, this holds the SwipeRefreshLayout. onRefresh toggles its spinner.
     */
    private SwipeRefreshLayout onRefreshListener;
	/**
	 * Scroll container. scrollToTop resets it after the first layout.
	 */
	private NestedScrollView nsNested;

	public ProfileFragment() {
    }

	/**
	 * Builds an AES/CBC/PKCS7 cipher and initialises it for encryption with the keystore key under
	 * the fixed alias. It returns true when the cipher is ready. It returns false only when the
	 * key has been permanently invalidated, and in that case authenticateFingerprint shows no
	 * prompt. Any other failure is rethrown unchecked.
	 */
	private boolean initCipher() {
		try {
			cipher = Cipher.getInstance(
					KeyProperties.KEY_ALGORITHM_AES + "/"
							+ KeyProperties.BLOCK_MODE_CBC + "/"
							+ KeyProperties.ENCRYPTION_PADDING_PKCS7);
		} catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
			throw new RuntimeException("Failed to get Cipher!", e);
		}

		try {
			// The Android keystore has to be loaded before getKey can return an entry. A null
			// parameter is the standard way to load it.
			keyStore.load(null);
			SecretKey key = (SecretKey) keyStore.getKey("JogjaKita", null);
			// In encrypt mode, the cipher picks its own IV, so none is supplied here.
			cipher.init(Cipher.ENCRYPT_MODE, key);
			return true;
		} catch (KeyPermanentlyInvalidatedException e) {
			// The key exists but can no longer be used, so the caller skips authentication and
			// leaves the callback uncalled.
			return false;
		} catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
				| NoSuchAlgorithmException | InvalidKeyException e) {
			throw new RuntimeException("Failed to init Cipher", e);
		}
	}

	/**
	 * Sends a form-encoded GET to the alternate MP endpoint with the device UUID and merchant id,
	 * and shows no progress indicator. The reply's response code picks the state of the
	 * verification card. OK shows the success container. "12" shows title and description with no
	 * button. "13" shows them with a retry button. "11" shows them with a verify-now button. Any
	 * other code hides both containers and the button. For example, code "13" shows the retry
	 * label, and the later call to fetchAccountDetail("13") then gives the button its click
	 * action.
	 */
	private void checkKycStatus() {
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "ro/customer/check_kyc");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_show_progress(false);
        // The UUID is sent twice, once as a string under user_uuid and once under uuid taken from
        // the application context.
        messageComposer.addMessage("user_uuid", Device.getDeviceUUID(getActivity()).toString());
        messageComposer.addMessage("user_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "YOUR_APPID");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getActivity().getApplicationContext()));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");

        // Only afterProcess does any work. The other two callbacks are required by MessageProcess
        // and left empty.
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long currentProcess, long totalProcess, boolean isComplete) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                // The reply can arrive after the view is gone. Writing to the cached views then
                // would touch detached widgets, so the reply is dropped.
                if (isViewDestroyed()) {
                    return;
                }

                APIMessageWrapper messageWrapper = new APIMessageWrapper(message);

                // Each branch that sets text reads the first data row, so the server must send at
                // least one row with OK, "12", "13" or "11".
                if (messageWrapper.isOK()) {
                    verifySuccessContainer.setVisibility(View.VISIBLE);
                    verifyOtherContainer.setVisibility(View.GONE);
                    // The title is rendered as HTML, so markup sent by the server shows as
                    // formatted text.
                    verifySuccessText.setText(Compat.Html_fromHtml(
                    		Var.toString(
									messageWrapper.getData().get(0).get("transfer_title"),
									"")));
                } else if (messageWrapper.getResponse_code().equals("12")) {
                    verifySuccessContainer.setVisibility(View.GONE);
                    verifyOtherContainer.setVisibility(View.VISIBLE);
                    verifyTitleText.setText(Var.toString(
                    		messageWrapper.getData().get(0).get("transfer_title"),
							""));
                    verifyDescText.setText(Compat.Html_fromHtml(
                    		Var.toString(
									messageWrapper.getData().get(0).get("transfer_desc"),
                                    "")));
                    // Code "12" shows the status text but gives the user no action to take.
                    verifyButton.setVisibility(View.GONE);
                } else if (messageWrapper.getResponse_code().equals("13")) {
                    verifySuccessContainer.setVisibility(View.GONE);
                    verifyOtherContainer.setVisibility(View.VISIBLE);
                    verifyTitleText.setText(Var.toString(
                    		messageWrapper.getData().get(0).get("transfer_title"),
							""));
                    verifyDescText.setText(Compat.Html_fromHtml(
                    		Var.toString(
									messageWrapper.getData().get(0).get("transfer_desc"),
                                    "")));
                    // Codes "13" and "11" share the layout and differ only in the button label.
                    // fetchAccountDetail attaches the click action for both.
                    verifyButton.setText(requireActivity().getString(R.string.kyc_verify_retry));
                    verifyButton.setVisibility(View.VISIBLE);
                } else if (messageWrapper.getResponse_code().equals("11")) {
                    verifySuccessContainer.setVisibility(View.GONE);
                    verifyOtherContainer.setVisibility(View.VISIBLE);
                    verifyTitleText.setText(Var.toString(
                    		messageWrapper.getData().get(0).get("transfer_title"),
							""));
                    verifyDescText.setText(Compat.Html_fromHtml(
                    		Var.toString(
									messageWrapper.getData().get(0).get("transfer_desc"),
                                    "")));
                    verifyButton.setText(requireActivity().getString(R.string.kyc_verify_now));
                    verifyButton.setVisibility(View.VISIBLE);
                } else {
                    // Unknown codes hide the whole verification area, including a success state
                    // shown by an earlier call.
                    verifySuccessContainer.setVisibility(View.GONE);
                    verifyOtherContainer.setVisibility(View.GONE);
                    verifyButton.setVisibility(View.GONE);
                }

                // Any non-empty code, including OK and "12", loads the account detail. The code is
                // passed along so fetchAccountDetail wires the verify button only for "11" and
                // "13".
                if (!messageWrapper.getResponse_code().isEmpty()) {
                    fetchAccountDetail(messageWrapper.getResponse_code());
                }
            }
        });

        // The request runs asynchronously. afterProcess is called later through the MessageProcess
        // set above.
        new MessageSender(getActivity(), messageComposer).execute();
    }

	/**
	 * Creates the AES key under the fixed alias in the Android keystore. authenticateFingerprint
	 * calls it before every initCipher call, so each fingerprint attempt starts with a newly
	 * generated key.
	 */
	private void createSecretKey() {
		try {
			keyStore = KeyStore.getInstance("AndroidKeyStore");
		} catch (Exception e) {
			e.printStackTrace();
		}

		KeyGenerator keyGenerator;
		try {
			keyGenerator = KeyGenerator.getInstance(
					KeyProperties.KEY_ALGORITHM_AES,
					"AndroidKeyStore");
		} catch (NoSuchAlgorithmException | NoSuchProviderException e) {
			// A missing AES algorithm or keystore provider makes fingerprint setup impossible, so
			// it becomes an unchecked exception.
			throw new RuntimeException("Failed to get KeyGenerator instance", e);
		}

		try {
			// The keystore is loaded before KeyStoreSetup.prepare and the generator are set up, so
			// those steps run against a loaded store.
			keyStore.load(null);
			KeyStoreSetup.prepare();
			// The key's block mode and padding must match the transformation initCipher requests,
			// CBC with PKCS7. A mismatch would make cipher.init throw InvalidKeyException and end
			// in initCipher's RuntimeException. Because no user authentication is required, the
			// key is usable without a prior unlock.
			keyGenerator.init(KeyGenParamsBuilder.create("JogjaKita",
					KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
				.setBlockModes(KeyProperties.BLOCK_MODE_CBC)
				.setUserAuthenticationRequired(false)
				.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
				.build());
			keyGenerator.generateKey();
		} catch (NoSuchAlgorithmException | InvalidAlgorithmParameterException
				| CertificateException | IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Rebuilds the drawer entries from MenuConfig using configSession. It is called on create and
	 * on every resume, so changed menu config appears when the user returns.
	 */
	private void updateSidebarMenu() {
		drawerAdapter.updateList(MenuConfig.getListSidebarMenuFromFirebase(getInvokerActivity(), configSession));
	}

    /**
     * A list item for one document row, shown in DokumenViewHolder. It shows the title, an
     * optional subtitle, the decoded image or a default icon, and a tick or a cross. Unapproved
     * rows also get an upload button that opens the document detail.
     */
    public class DokumenEntity extends AbstractFlexibleItem<ProfileFragment.DokumenViewHolder> {
        /**
         * Picks the check or the close icon, and whether the upload button is shown and wired.
         */
        boolean approved;

        /**
         * subtitle and imageBase64 must be non-null because bindViewHolder calls isEmpty on both.
         * An empty subtitle hides its line, and an empty image shows the default file icon.
         */
        String title, subtitle, documentType, imageBase64;
        ProfileFragment owner;
        /**
         * Colour ints used as SRC_IN filters for the status icon.
         */
        int errorColor, successColor;

        int textColor, defaultIconColor;

        /**
         * Passed unchanged to DetailDocumentActivity when the upload button is tapped.
         */
        Bundle extras;

		/**
		 * Acts only when the document type contains "selfie" in any letter case. Taps on other
		 * document types do nothing. The detail screen is started through Affinity.listen with
		 * DETAIL_DOCUMENT_RESULT_CODE as the request code.
		 */
		private void openDocumentDetail(View view) {
            if (documentType.toLowerCase().contains("selfie")) {
                Affinity.listen(owner.getActivity(), DetailDocumentActivity.class, DETAIL_DOCUMENT_RESULT_CODE, extras);
            }
        }

        @Override
        public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, ProfileFragment.DokumenViewHolder holder, int position, List<Object> payloads) {
            holder.name.setText(title);
			holder.name.setTextColor(textColor);
            if (!subtitle.isEmpty()) {
				holder.subName.setVisibility(View.VISIBLE);
                holder.subName.setText(subtitle);
            } else {
				holder.subName.setVisibility(View.GONE);
            }

            if (!imageBase64.isEmpty()) {
                // Holders are recycled. A row that last showed the tinted default icon would
                // otherwise tint the photo too, so the filter is cleared first.
                holder.imgDokumen.clearColorFilter();
                try {
                    // If decoding throws UnsupportedEncodingException, the view keeps whatever
                    // drawable it already had, because the exception is swallowed.
                    holder.imgDokumen.setImageBitmap(Imagery.createBitmapFromBase64(imageBase64));
                    Compat.setImageTintMode(holder.imgDokumen, null);
                } catch (UnsupportedEncodingException ignored) { }
            } else {
				// SRC_IN paints the icon's shape in a single colour, defaultIconColor.
				holder.imgDokumen.setColorFilter(defaultIconColor, PorterDuff.Mode.SRC_IN);
				holder.imgDokumen.setImageResource(R.drawable.ic_insert_drive_file_black_24dp);
            }

            if (approved) {
                // Approved rows hide the upload button, so any click listener left over from an
                // earlier binding cannot be reached.
                holder.imgCursor.setColorFilter(successColor, PorterDuff.Mode.SRC_IN);
                holder.imgCursor.setImageResource(R.drawable.ic_check_black_36dp);
				holder.btnUpload.setVisibility(View.GONE);
            } else {
                holder.imgCursor.setColorFilter(errorColor, PorterDuff.Mode.SRC_IN);
                holder.imgCursor.setImageResource(R.drawable.ic_close_white_36dp);
				holder.btnUpload.setVisibility(View.VISIBLE);

				// The listener is set on every bind of an unapproved row, so a recycled holder
				// always points at this item's openDocumentDetail.
				holder.btnUpload.setOnClickListener(this::openDocumentDetail);
            }
        }

        @Override
        public int getLayoutRes() {
            return R.layout.component_dokumen;
        }

        @Override
        public ProfileFragment.DokumenViewHolder createViewHolder(View view, FlexibleAdapter<IFlexible> flexibleAdapter) {
            return new ProfileFragment.DokumenViewHolder(view, flexibleAdapter);
        }

        @Override
        public boolean equals(Object o) {
            return false;
        }
    }

	/**
	 * Caches the child views of component_dokumen once per holder, so binding does no lookups.
	 */
	public static class DokumenViewHolder extends FlexibleViewHolder {
		public final ImageView imgDokumen;
		public final ImageView imgCursor;
		public final View btnUpload;
		public final TextView name;
		public final TextView subName;

		public DokumenViewHolder(View view, FlexibleAdapter flexibleAdapter) {
            super(view, flexibleAdapter);

            this.imgDokumen = (ImageView) view.findViewById(R.ViewIds.doc_img);
            this.imgCursor = (ImageView) view.findViewById(R.ViewIds.clp_cursor);
            this.btnUpload = view.findViewById(R.ViewIds.upload_img);
            this.name = (TextView) view.findViewById(R.ViewIds.clp_name);
            this.subName = (TextView) view.findViewById(R.ViewIds.clp_sub_name);
        }
    }

    /**
     * Bottom sheet that asks whether to turn quick login off. Every dismissal, whether by back,
     * outside tap or either button, runs the dismiss listener, which marks quick login as still on
     * and reports false to the caller.
     */
    private void showQuickLoginSwitchDialog(BBCallback callback) {
        DialogPlus dialogPlus = DialogPlus.newDialog(getBaseActivity())
                .setContentHolder(new ViewHolder(View.inflate(getActivity(), R.layout.dialog_off_quick_login, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.FILL_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.border_thin)
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialogPlus) {
                        quickLoginEnabled = true;
                        callback.do_callback(1, false);
                    }
                })
                .create();

        dialogPlus.show();
        View holderView = dialogPlus.getHolderView();
        // Keeping quick login dismisses the sheet and reports false through declineQuickLogin.
        holderView.findViewById(R.ViewIds.btn_quick_login).setOnClickListener((view) -> declineQuickLogin(dialogPlus, callback, view));
        // Turning it off requires a fingerprint check first. Only a successful check reports true.
        holderView.findViewById(R.ViewIds.btn_turn_off).setOnClickListener((view) -> turnOffFingerprint(dialogPlus, callback, view));
    }

    @Override
    public void onCleared() {

    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity entity, int viewId) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    /**
     * Shown by setLogOut when a sensor exists and quick login is off. The quick-login button only
     * closes the sheet, while the logout button logs out at once.
     */
    private void showQuickLoginDialog() {
        DialogPlus dialogPlus = DialogPlus.newDialog(getBaseActivity())
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(View.inflate(getActivity(), R.layout.dialog_quick_login, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.FILL_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
				.setGravity(Gravity.BOTTOM)
				.setContentBackgroundResource(R.drawable.border_thin)
                .create();

        dialogPlus.show();
        View dialogHolderView = dialogPlus.getHolderView();
        dialogHolderView.findViewById(R.ViewIds.btn_quick_login).setOnClickListener((view) -> dismissQuickLoginDialog(dialogPlus, view));
        dialogHolderView.findViewById(R.ViewIds.btn_logout).setOnClickListener(this::logoutFromDialog);
    }

    /**
     * Runs a fingerprint check tied to a fresh keystore cipher. Success removes the stored
     * fingerprint property, clears quickLoginEnabled and reports true. The negative button reports
     * false, and any error sets quickLoginEnabled back to true. The prompt is shown only when
     * checkFingerprint returns BIOMETRIC_SUCCESS or -1 and the cipher initialises. When no
     * fingerprint is enrolled, a confirm dialog offers the settings screen instead.
     */
    private void authenticateFingerprint(BBCallback callback) {
        // The main executor delivers the callbacks on the UI thread, so they can show toasts and
        // dialogs directly.
        Executor executor = ContextCompat.getMainExecutor(getBaseActivity());

        biometricPrompt = new BiometricPrompt(getBaseActivity(), executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                Affinity.toast(getActivity(), errString.toString());

                // Only the negative button reports false here. Other errors show the toast and
                // re-enable quick login without calling back.
                if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                    callback.do_callback(1, false);
                }
                quickLoginEnabled = true;

                // The sensor has no enrolled fingerprint. Confirming opens system settings, and
                // declining cancels the prompt.
                if (errorCode == BiometricPrompt.ERROR_NO_BIOMETRICS) {
                    Affinity.confirm(getActivity(), getString(R.string.title_warning),
                            getString(R.string.title_lock_finger3), (which, r) -> {
                                if (r) {
                                    Intent intentSetting = new Intent(Settings.ACTION_SETTINGS);
                                    startActivityForResult(intentSetting, 11111);
                                } else {
                                    biometricPrompt.cancelAuthentication();
                                }
                            });
                }
            }

            @Override
            public void onAuthenticationFailed() {
                // A fingerprint that is not recognised leaves the prompt open for another try and
                // changes no state.
                super.onAuthenticationFailed();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // Removing the stored fingerprint property is how a successful check switches
                // quick login off.
                appSession.remove("prop:app:fingerprint");
                quickLoginEnabled = false;
                callback.do_callback(1, true);
            }
        });

        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.label_dialog_login_title))
                .setSubtitle(getString(R.string.label_dialog_login_subtitle))
                .setNegativeButtonText("Kembali")
                .build();

        // A result of -1 is handled the same as BIOMETRIC_SUCCESS. Any status other than these and
        // NONE_ENROLLED shows nothing and never calls back.
        if (Affinity.checkFingerprint(getActivity()) == BiometricManager.BIOMETRIC_SUCCESS
                || Affinity.checkFingerprint(getActivity()) == -1) {
            // A new key is generated immediately before the cipher is initialised, so initCipher
            // always finds a key under the alias.
            createSecretKey();
            if (initCipher()) {
                biometricPrompt.authenticate(promptInfo, new BiometricPrompt.CryptoObject(cipher));
            }
        } else if (Affinity.checkFingerprint(getActivity()) == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
            Affinity.confirm(getActivity(), getString(R.string.title_warning),
                    getString(R.string.title_lock_finger3), (which, r) -> openFingerprintSettingsOrDecline(callback, which, r));
        }
    }

    /**
     * Posts an encrypted, credentialed, cacheable GDETAILACC request signed with the merchant id,
     * PIN and token. On success it copies fields out of additional data by index into AppSession
     * and a contact map, and refreshes the header. It also turns each detail row into a
     * DocumentEntity and sets the ID-card and selfie flags in extras. For codes "11" and "13", it
     * then points the verify button at the KYC activity with those extras.
     */
    private void fetchAccountDetail(String responseCode) {
        DetailMessage message = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token"));
        message.setProductCode("GDETAILACC");

        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");

        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(false);
        composer.setIs_encrypted(true);
        composer.setIs_cacheable(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Before the request, editing is marked as not allowed, so a failed reply leaves
                // extras saying editing is off.
                extras.putBoolean("bundle:edit:allowed", false);
            }

            @Override
            public void backgroundProcess(long currentProcess, long totalProcess, boolean isComplete) {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                if (isViewDestroyed()) {
                    return;
                }

                // Re-wraps the raw reply so its fields can be read as a DetailMessage.
                DetailMessage message = new DetailMessage(baseMessage);
                if (message.isOK()) {
                    HashMap dataUsaha = new HashMap();

                    // Positions in the additional-data list are fixed. Index 14 goes to
                    // ibu_kandung and index 39 to pekerjaan, so the server must keep this order.
                    dataUsaha.put("ibu_kandung", message.getValueFromAdditional_data(14));
                    dataUsaha.put("pekerjaan", message.getValueFromAdditional_data(39));
                    dataUsaha.put("jenis_usaha", message.getValueFromAdditional_data(38));
                    dataUsaha.put("ym", message.getValueFromAdditional_data(18));
                    dataUsaha.put("gtalk", message.getValueFromAdditional_data(19));
                    dataUsaha.put("whatsapp", message.getValueFromAdditional_data(22));
                    dataUsaha.put("telegram", message.getValueFromAdditional_data(37));
                    dataUsaha.put("bbm", message.getValueFromAdditional_data(34));

                    // The stored values are read elsewhere, for example by updateMembershipView
                    // for prop:app:level and by the header on the next create.
                    appSession.store("prop:app:ownername", message.getValueFromAdditional_data(0));
                    appSession.store("prop:app:merchantname", message.getValueFromAdditional_data(7));
                    appSession.store("prop:app:level", message.getValueFromAdditional_data(16));
                    appSession.store("prop:app:gender", message.getValueFromAdditional_data(35));
                    appSession.store("prop:app:handphone", message.getValueFromAdditional_data(5));
                    appSession.store("prop:app:email", message.getValueFromAdditional_data(11));
                    appSession.store("prop:app:merchantaddress", message.getValueFromAdditional_data(1));
                    appSession.store("prop:app:merchantprovince", message.getValueFromAdditional_data(4));
                    appSession.store("prop:app:merchantcity", message.getValueFromAdditional_data(3));
                    appSession.store("prop:app:merchantpostcode", message.getValueFromAdditional_data(2));

                    // The header is filled again from the values just stored, so the screen
                    // matches the session.
                    ownerNameText.setText(appSession.retrieve("prop:app:ownername"));
                    phoneText.setText(appSession.retrieve("prop:app:handphone")
                            + " / "
                            + appSession.retrieve("prop:app:merchantid"));

                    Bundle bundle = new Bundle();
                    ArrayList<String> statusList = new ArrayList<>();
                    ArrayList<String> uploadedDocs = new ArrayList<>();
                    documentList = new ArrayList<>();
                    HashMap map;

                    // idcard and selfie start empty. If the reply has no document rows, all four
                    // valid and wait flags end up false.
                    String status, idcard = "", selfie = "", ket_verifikasi, kode_dokumen, nama_dokumen, id; // id 1 = KTP, others = selfie
                    for (Object data : message.getData_detail()) {
                        map = (HashMap) data;
                        HashMap populatedKycDataMap = new HashMap();
                        DocumentEntity documentEntity = new DocumentEntity();

                        // Only digits are kept, and a missing status counts as "0". For example,
                        // "3 " becomes "3" and "Status: 1" becomes "1".
                        status = Var.toString(map.get("status"), "0").replaceAll("[^0-9]", "");
                        kode_dokumen = Var.toString(map.get("kode_dokumen"), "");
                        nama_dokumen = Var.toString(map.get("nama_dokumen"), "");
                        ket_verifikasi = Var.toString(map.get("ket_verifikasi"), "");
                        id = Var.toString(map.get("id"), "");

                        // populate to document entity first
                        documentEntity.setId(id);
                        documentEntity.setKet_verifikasi(ket_verifikasi);
                        documentEntity.setNama_dokumen(nama_dokumen);
                        documentEntity.setKode_dokumen(kode_dokumen);
                        documentEntity.setStatus(status);

                        documentList.add(documentEntity);
                        uploadedDocs.add(kode_dokumen);
                        statusList.add(status);

                        // Only id "1" is the ID card, and every other id counts as the selfie.
                        // When there are several non-"1" rows, the last one's status wins.
                        if (documentEntity.getId().equals("1")) {
                            idcard = status;
                        } else {
                            selfie = status;
                        }

                        bundle.putSerializable(POPULATED_DATA_UPL_KEY, populatedKycDataMap);
                        // Reassigned on every pass, so after the loop the field and docKet hold
                        // the last row's values.
                        documentMap = populatedKycDataMap;
                        docKet = ket_verifikasi;
                    }

                    // Set only on success, reversing the false set in preProcess.
                    extras.putBoolean("bundle:edit:allowed", message.isOK());
                    // Status "1" means valid and "3" means waiting. For example, idcard "1" gives
                    // valid true and wait false, "3" gives valid false and wait true, and "0"
                    // gives both false.
                    extras.putBoolean("bundle:idcard:valid", idcard.equals("1"));
                    extras.putBoolean("bundle:idcard:wait", idcard.equals("3"));
                    extras.putBoolean("bundle:selfie:valid", selfie.equals("1"));
                    extras.putBoolean("bundle:selfie:wait", selfie.equals("3"));
                    extras.putSerializable(POPULATED_DATA_UPL_KEY, documentMap);
                    extras.putString(DOC_KET_KEY, docKet);
                    // The code list and the entity list follow reply order, so index i in one
                    // matches index i in the other.
                    extras.putStringArrayList(POPULATED_DATA_CODE_KEY, uploadedDocs);
                    extras.putSerializable(POPULATED_DATA_STATE_KEY, documentList);

                    extras.putStringArrayList("bundle:data", message.getAdditional_datas());
                    extras.putSerializable("bundle:data_account", dataUsaha);
                }

                // These are the codes for which checkKycStatus shows the verify button. This runs
                // even when the detail reply failed, and then extras carries editing as not
                // allowed.
                if (responseCode.equals("11") || responseCode.equals("13")) {
                    Intent extIntent = null;
                    // The "new_kyc_bigvision" flag in the custom config map picks the newer KYC
                    // screen. If the flag is missing, the older screen is used.
                    if (Var.toBoolean(configSession.retrieveMap(
                            "prop:conf:custom:config", "new_kyc_bigvision"), false)) {
                        extIntent = new Intent(getActivity(), KYCNewKtpActivity.class);
                    } else {
                        extIntent = new Intent(getActivity(), KYCActivity.class);

                    }
                    // putExtras copies the bundle's entries now, so later changes to extras do not
                    // reach this intent.
                    extIntent.putExtras(extras);

                    // A lambda can only capture an effectively final variable, and extIntent is
                    // reassigned above, so it is copied here.
                    Intent extIntent1 = extIntent;
                    verifyButton.setOnClickListener((view) -> {
                        // The request code brings the result back to onActivityResult, which
                        // refreshes the KYC status on RESULT_OK.
                        startActivityForResult(extIntent1, DETAIL_DOCUMENT_RESULT_CODE);
                    });
                }
            }
        });

        MessageSender sender = new MessageSender(getActivity(), composer);
        // The DetailMessage built above is the request body, while the composer supplies the
        // transport settings.
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Level "101" or "102", in any letter case, shows the personal label. Any other value,
     * including an empty or missing level, shows the premium label and hides the upgrade prompt.
     */
    private void updateMembershipView() {
        String membershipLevel = Var.toString(appSession.retrieve("prop:app:level"), "");
        if (membershipLevel.equalsIgnoreCase("101") || membershipLevel.equalsIgnoreCase("102")) {
            levelMemberText.setText("Member Personal");
            accountBackground.setImageDrawable(AppCompatResources.getDrawable(
                    requireActivity(), R.drawable.ic_bg_akun_personal));
        } else {
            levelMemberText.setText("Member Premium");
            accountBackground.setImageDrawable(AppCompatResources.getDrawable(
                    requireActivity(), R.drawable.ic_bg_akun_personal));
            upgradeImage.setVisibility(View.GONE);
            upgradeLine.setVisibility(View.GONE);
            premiumUpgradeText.setText("Ikuti Program Spesial");
        }
    }

    /**
     * Sets up the pattern grid in the lock dialog with three dots per side, visible paths, haptic
     * feedback and state colours. It must run after showSmartLockDialog assigns patternLockView.
     */
    public void buildUiPatternLock() {
        patternLockView.setViewMode(0);
        patternLockView.setInStealthMode(false);
        patternLockView.setTactileFeedbackEnabled(true);
        patternLockView.setInputEnabled(true);
        patternLockView.setDotCount(3);
        patternLockView.setAspectRatioEnabled(true);
        patternLockView.setAspectRatio(PatternLockView.AspectRatio.ASPECT_RATIO_HEIGHT_BIAS);
        patternLockView.setNormalStateColor(getResources().getColor(R.color.colorBackground));
        patternLockView.setCorrectStateColor(getResources().getColor(R.color.LimeGreen));
        patternLockView.setWrongStateColor(getResources().getColor(R.color.colorSecondary));
        patternLockView.setDotAnimationDuration(150);
        patternLockView.setPathEndAnimationDuration(100);
    }

    /**
     * Logout button of the pattern dialog. It is visible only when the dialog was opened from
     * setLogOut.
     */
    private void logoutFromView(View view) {
		Affinity.logout(requireActivity(), true);
    }

    /**
     * Closes the sheet, keeps quick login on and reports false to the switch caller.
     */
    private void declineQuickLogin(DialogPlus dialogPlus, BBCallback callback, View view) {
        dialogPlus.dismiss();
        quickLoginEnabled = true;
        callback.do_callback(1, false);
    }

    /**
     * Runs only when the user confirms. Quick login stays on, false is reported, and system
     * settings open. Declining does nothing.
     */
    private void openFingerprintSettings(BBCallback callback, int which, Boolean r) {
        if (r) {
            quickLoginEnabled = true;
            callback.do_callback(1, false);
            startActivity(new Intent(Settings.ACTION_SETTINGS));
        }
    }

    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    /**
     * Closes the sheet, then asks for a fingerprint if the device can authenticate. Otherwise it
     * shows a notice whose confirm action opens settings through openFingerprintSettings.
     */
    private void turnOffFingerprint(DialogPlus dialogPlus, BBCallback callback, View view) {
        dialogPlus.dismiss();
        if (Device.isFingerprintAuthAvailable(getBaseActivity())) {
            authenticateFingerprint(callback);
        } else {
            Affinity.info(getBaseActivity(), 2,
                    getString(R.string.title_warning),
                    getString(R.string.title_lock_finger3), (which, r) -> openFingerprintSettings(callback, which, r));
        }
    }

    private void logoutFromDialog(View view) {
        Affinity.logout(getBaseActivity(), true);
    }

    /**
     * Handles the no-enrolment dialog. Yes opens settings under request code 11111. No cancels the
     * prompt created earlier in authenticateFingerprint, keeps quick login on and reports false.
     */
    private void openFingerprintSettingsOrDecline(BBCallback callback, int which, Boolean r) {
        if (r) {
            Intent intentSetting = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intentSetting, 11111);
        } else {
            biometricPrompt.cancelAuthentication();
            quickLoginEnabled = true;
            callback.do_callback(1, false);
        }
    }

    /**
     * Focus is taken by the scroll view itself, so a focusable child such as the drawer list
     * cannot pull the scroll position down after it returns to the top.
     */
    private void scrollToTop() {
        nsNested.requestFocus();
        nsNested.scrollTo(0, 0);
    }

    /**
     * Request codes 12999, DETAIL_DOCUMENT_RESULT_CODE and 12889 re-run checkKycStatus only on
     * RESULT_OK. Cancelled screens and all other codes change nothing. The superclass is called in
     * every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 12999 && resultCode == Activity.RESULT_OK) {
            checkKycStatus();
        } else if ((requestCode == DETAIL_DOCUMENT_RESULT_CODE || requestCode == 12889) && resultCode == Activity.RESULT_OK) {
            checkKycStatus();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks for confirmation before opening the screen the drawer requested. Close and cancel only
     * dismiss the dialog, while OK dismisses it and launches clazz with the bundle from
     * invokerActivity.
     */
    @Override
    public void onChangePinClicked(Activity invokerActivity, Class<?> clazz, @Nullable Bundle bundle) {
        DialogPlus dialogPlus = DialogPlus.newDialog(getBaseActivity())
                .setContentHolder(new ViewHolder(View.inflate(getActivity(), R.layout.dialog_confirm_change_pin, null)))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.FILL_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
				.setGravity(Gravity.BOTTOM)
                .setContentBackgroundResource(R.drawable.panel_white_rounded_top1)
                .create();

        dialogPlus.show();
        View dialogHolderView = dialogPlus.getHolderView();
        dialogHolderView.findViewById(R.ViewIds.close_dialog_iv).setOnClickListener(v -> closeChangePinDialog(dialogPlus, v));
        dialogHolderView.findViewById(R.ViewIds.dialog_btn_cancel).setOnClickListener(v -> cancelChangePinDialog(dialogPlus, v));
		dialogHolderView.findViewById(R.ViewIds.dialog_btn_ok).setOnClickListener(e -> dismissAndLaunch(dialogPlus, invokerActivity, clazz, bundle, e));
    }

    /**
     * Routes clicks by view id: voucher card, edit profile or avatar, upgrade line, and the
     * drawer's lock, logout and reload buttons. Ids not listed here fall through to
     * BaseFragment.onClick.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.ViewIds.cv_voucher_saya) {
            Affinity.launch(getActivity(), RewardPointActivity.class);
        } else if (v.getId() == R.ViewIds.tv_edit_profil || v.getId() == R.ViewIds.iv_bb_ava_icon) {
            Affinity.launch(getActivity(), DetailActivity.class);
		} else if (v.getId() == R.ViewIds.line_upgrade_user_profile) {
			appSession.retrieve("prop:app:level");
			((ViewPager) requireActivity().findViewById(R.ViewIds.bottom_navigation_vp)).setCurrentItem(1);
		} else if (v.getId() == R.ViewIds.bb_sidebar_btn_lock) {
            setLock();
        } else if (v.getId() == R.ViewIds.bb_sidebar_btn_logout) {
            setLogOut();
        } else if (v.getId() == R.ViewIds.bb_sidebar_btn_reload) {
            Affinity.getRefreshData(getActivity(), appSession, dataSession);
        } else {
            super.onClick(v);
        }
    }

    /**
     * Called when the user finishes drawing in the pattern dialog. The pattern is stored as a
     * string, so the next setLock or showSmartLockDialog locks at once. The user is then sent to
     * LockActivity with that pattern and a toast. Any exception is swallowed, so a failure leaves
     * the dialog open with no message.
     */
    @Override
    public void onComplete(List<PatternLockView.Dot> pattern) {
        try {
            String lockPatern = Var.toString(PatternLockUtils.patternToString(patternLockView, pattern), "");

            appSession.store("prop:app:logged:smartlock:properties", lockPatern);
			Affinity.purge(getActivity(), LockActivity.class,
					LockActivity.getBundle(appSession.isFingerSet(), lockPatern));
            try {
                Toast toast = Toast.makeText(getActivity(), getString(R.string.berhasil_dikunci), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception ignored) {
                ignored.toString();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the three sessions and the extras bundle before anything else, because every click
     * handler, dialog and reply callback reads them. It then binds the views, fills the header
     * from the session, and sets up the drawer menu, voucher count, membership view, avatar and
     * quick-login switch.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View inf = inflater.inflate(R.layout.fragment_profile, container, false);

        configSession = new ConfigSession(getActivity());
        appSession = new AppSession(getActivity());
        dataSession = new DataSession(getActivity());
        extras = new Bundle();

        inf.findViewById(R.ViewIds.cv_voucher_saya).setOnClickListener(this);
        inf.findViewById(R.ViewIds.tv_edit_profil).setOnClickListener(this);
        inf.findViewById(R.ViewIds.bb_sidebar_btn_lock).setOnClickListener(this);
        inf.findViewById(R.ViewIds.bb_sidebar_btn_logout).setOnClickListener(this);
        inf.findViewById(R.ViewIds.bb_sidebar_btn_reload).setOnClickListener(this);

        verifyButton = (TextView) inf.findViewById(R.ViewIds.btn_verify);
        levelMemberText = (TextView) inf.findViewById(R.ViewIds.tv_profil_level_member);
		voucherCounterText = (TextView) inf.findViewById(R.ViewIds.tv_myvoucher_counter);
        ownerNameText = (TextView) inf.findViewById(R.ViewIds.tv_profil_nama_pemilik);
        phoneText = (TextView) inf.findViewById(R.ViewIds.tv_profil_notlep_pemilik);
        avatarIcon = (ImageView) inf.findViewById(R.ViewIds.iv_bb_ava_icon);
		avatarIcon.setOnClickListener(this);
        accountBackground = (ImageView) inf.findViewById(R.ViewIds.iv_bg_account_member);
        upgradeImage = (ImageView) inf.findViewById(R.ViewIds.iv_img_upgrade);
        premiumUpgradeText = (TextView) inf.findViewById(R.ViewIds.tv_after_upgrade_premium);
        verifyDescText = (TextView) inf.findViewById(R.ViewIds.tv_verifikasi_akun_desc);
        verifyTitleText = (TextView) inf.findViewById(R.ViewIds.tv_verifikasi_akun_title);
        verifyOtherContainer = inf.findViewById(R.ViewIds.verify_other_container);
        verifySuccessContainer = inf.findViewById(R.ViewIds.verify_success_container);
        verifySuccessText = (TextView) inf.findViewById(R.ViewIds.tv_verifikasi_akun_success);
        upgradeLine = inf.findViewById(R.ViewIds.line_upgrade_user_profile);
        onRefreshListener = inf.findViewById(R.ViewIds.swipeRefreshLayout);
        onRefreshListener.setOnRefreshListener(this);

        // set data
        ownerNameText.setText(appSession.retrieve("prop:app:ownername"));
        phoneText.setText(appSession.retrieve("prop:app:handphone")
                + " / "
                + appSession.retrieve("prop:app:merchantid"));

        CardView quickLoginHolderCard = (CardView) inf.findViewById(R.ViewIds.cv_quick_login);

        // On API 23 and above, the quick-login card is hidden when the device has no sensor. Below
        // API 23 it is always shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Device.isSensorAvailable(getBaseActivity())) {
				quickLoginHolderCard.setVisibility(View.GONE);
            }
        } else {
			quickLoginHolderCard.setVisibility(View.VISIBLE);
        }

        drawerAdapter = new ExpandableDrawerAdapter(getActivity(), MenuConfig.getListSidebarMenuFromFirebase(getInvokerActivity(), configSession), requireActivity().getSupportFragmentManager(), this);
        ExpandableListView list = (ExpandableListView) inf.findViewById(R.ViewIds.bb_drawer_list);
        list.setFocusable(false);
        list.setAdapter(drawerAdapter);

        nsNested = (NestedScrollView) inf.findViewById(R.ViewIds.ns_nested);
        // Posted so the scroll reset runs after the first layout, when the content height is
        // known.
        nsNested.post(() -> scrollToTop());

        Compat.setTransparantStatusBar(getActivity());
        updateSidebarMenu();
        loadRedeemedVoucherCount();
        updateMembershipView();

        Imagery.getPhotoProfile(getActivity(),
				configSession.retrieveMap("prop:conf:url", "sc_image"),
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:ownername"),
                appSession.retrieve("prop:app:merchantname"), avatarIcon);

        SwitchMaterial switcher = (SwitchMaterial) inf.findViewById(R.ViewIds.switch_login);
        // The state is set before the listener is attached, so restoring the saved state does not
        // fire onCheckedChanged.
        switcher.setChecked(appSession.isFingerSet());
        quickLoginEnabled = appSession.isFingerSet();
        switcher.setOnCheckedChangeListener(this);

        return inf;
    }

    /**
     * Both drawer callbacks share the code paths of the sidebar buttons.
     */
    @Override
    public void onLock() {
        setLock();
    }

    @Override
    public void onLogOut() {
        setLogOut();
    }

    @Override
    public void onProgress(List<PatternLockView.Dot> pattern) {
    }

    @Override
    public void onRefresh() {
		// The spinner is cleared as soon as getRefreshData returns.
		onRefreshListener.setRefreshing(true);
        Affinity.getRefreshData(getActivity(), appSession, dataSession);
		onRefreshListener.setRefreshing(false);
    }

    /**
     * Re-reads session-backed values on every resume. The membership view can change after
     * fetchAccountDetail has stored a new prop:app:level.
     */
    @Override
    public void onResume() {
        super.onResume();

        Imagery.getPhotoProfile(getActivity(),
				configSession.retrieveMap("prop:conf:url", "sc_image"),
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:ownername"),
                appSession.retrieve("prop:app:merchantname"), avatarIcon);
        updateSidebarMenu();
        updateMembershipView();
    }

    @Override
    public void onStarted() {

    }

    /**
     * Turning the switch off opens the confirm sheet, and that sheet's outcome decides the
     * reported value. Turning it on marks quick login enabled and reports true straight away.
     */
    @Override
    public void onSwitcherSmartLogin(Boolean value, BBCallback<Boolean> callback) {
        if (!value) {
            showQuickLoginSwitchDialog(callback);
        } else {
            quickLoginEnabled = true;
            callback.do_callback(1, true);
        }
    }

	/**
	 * Asks the rewards API, unencrypted and with no progress indicator, for the redeemed vouchers
	 * of this merchant, and shows how many rows came back. For example, three rows show "3". A
	 * failed reply or a destroyed view leaves the counter as it was.
	 */
	private void loadRedeemedVoucherCount() {
		BaseMessage message = new APIMessageWrapper();

		String merchantId = Var.toString(appSession.retrieve("prop:app:merchantid"), "");

		message.setItem("id_outlet", merchantId);
		message.setItem("via", "BBVIUITUBP");
		message.setItem("app_id", "YOUR_APP_ID");
		message.setItem("appid", "YOUR_APPID");
		message.setItem("uuid", Device.getDeviceUUID(requireActivity().getApplicationContext()));
		message.setItem("version_code", 291);
		message.setItem("version_name", "2.0.6");

		MessageComposer composer = new MessageComposer(MessageComposer.TO_API, "reward-point/get-redeemed-vouchers");
		composer.setIs_show_progress(false);
		composer.setIs_encrypted(false);

		composer.setMessageProcess(new MessageProcess() {
			@Override
			public void preProcess() {

			}

			@Override
			public void backgroundProcess(long currentProcess, long totalProcess, boolean isComplete) {

			}

			@Override
			public void afterProcess(BaseMessage message) {
				if (isViewDestroyed()) {
					return;
				}

				APIMessageWrapper messageWrapper = new APIMessageWrapper(message);

				if (messageWrapper.isOK()) {
					String s = Var.toString(messageWrapper.getData().size(), "0");
					voucherCounterText.setText(s);
				}
			}
		});

		MessageSender sender = new MessageSender(getActivity(), composer);
		sender.setRequestMessage(message);
		sender.execute();
	}

	/**
	 * If a fingerprint is set, it goes straight to LockActivity with an empty pattern. Otherwise
	 * it uses the pattern dialog without a logout button, and that dialog locks at once if a
	 * pattern is already stored.
	 */
	public void setLock() {
        if (appSession.isFingerSet()) {
			Affinity.purge(getActivity(), LockActivity.class,
					LockActivity.getBundle(appSession.isFingerSet(), ""));
            try {
                Toast toast = Toast.makeText(getActivity(), getString(R.string.berhasil_dikunci), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } catch (Exception ignored) {
                ignored.toString();
            }
        } else {
			showSmartLockDialog(false);
        }
    }

	/**
	 * On API 23 and above with a sensor, it locks at once when quick login is on and asks about
	 * quick login otherwise. Without a sensor, or below API 23, it falls back to the pattern
	 * dialog with a logout button.
	 */
	public void setLogOut() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Device.isSensorAvailable(getBaseActivity())) {
                if (quickLoginEnabled) {
					Affinity.purge(getActivity(), LockActivity.class,
							LockActivity.getBundle(appSession.isFingerSet(), ""));
                } else {
                    showQuickLoginDialog();
                }
            } else {
				showSmartLockDialog(true);
            }
        } else {
			showSmartLockDialog(true);
        }
    }

    /**
     * Each time the fragment becomes the visible page, the KYC status is fetched again, so the
     * card follows changes made elsewhere.
     */
    @Override
    public void setUserVisibleHint(boolean menuVisible) {
		super.setUserVisibleHint(menuVisible);
        if (menuVisible) {
			checkKycStatus();
        }
    }

	/**
	 * If a pattern is already stored, it locks at once and shows the toast. Otherwise it shows a
	 * pattern dialog whose completion is handled by onComplete, which saves the pattern and locks.
	 * The logout argument decides whether the dialog also offers logging out.
	 */
	private void showSmartLockDialog(boolean logout) {
		if (!appSession.retrieve("prop:app:logged:smartlock:properties").isEmpty()) {
			String lockedPattern = appSession.retrieve("prop:app:logged:smartlock:properties");
			Affinity.purge(getActivity(), LockActivity.class,
					LockActivity.getBundle(appSession.isFingerSet(), lockedPattern));
			try {
				Toast toast = Toast.makeText(getActivity(), getString(R.string.berhasil_dikunci), Toast.LENGTH_LONG);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} catch (Exception ignored) {
				ignored.toString();
			}
		} else {
			View view = LayoutInflater.from(getActivity()).inflate(R.layout.widget_input_lock_pattern_dialog, null, false);
			patternLockView = view.findViewById(R.ViewIds.pattern_lock_view);
			patternLockView.addPatternLockListener(this);
			buildUiPatternLock();

			DialogPlus dialogPlus = DialogPlus.newDialog(requireActivity())
					.setContentHolder(new ViewHolder(view))
					.setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
					.setCancelable(false)
					.setOnDismissListener((dialog) -> ProfileFragment.onDialogDismissed(dialog))
					.setContentBackgroundResource(R.color.colorTransparent)
					.setGravity(Gravity.CENTER)
					.create();

			dialogPlus.show();

			View holderView = dialogPlus.getHolderView();
			View btnCancel = holderView.findViewById(R.ViewIds.button_cancel);
			View btnLogout = holderView.findViewById(R.ViewIds.button_logout);

			if (logout) {
                btnLogout.setVisibility(View.VISIBLE);
                btnLogout.setOnClickListener(this::logoutFromView);
			} else {
                btnLogout.setVisibility(View.GONE);
			}
			btnCancel.setOnClickListener(e -> dismissDialog(dialogPlus, e));
		}
	}

	private static void onDialogDismissed(DialogPlus dialog) {

	}

	private static void dismissDialog(DialogPlus dialog, View v) {
		dialog.dismiss();
	}

	private static void dismissQuickLoginDialog(DialogPlus dialogPlus, View v) {
		dialogPlus.dismiss();
	}

	private static void closeChangePinDialog(DialogPlus dialog, View v) {
		dialog.dismiss();
	}

	private static void cancelChangePinDialog(DialogPlus dialog, View v) {
		dialog.dismiss();
	}

	/**
	 * The dialog is dismissed before the launch, so it is not left on top of the screen being
	 * opened.
	 */
	private static void dismissAndLaunch(DialogPlus dialogPlus, Activity invokerActivity, Class<?> clazz, @Nullable Bundle bundle, View e) {
		dialogPlus.dismiss();
		Affinity.launch(invokerActivity, clazz, bundle);
	}
}
