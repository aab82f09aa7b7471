/*
 * Lets the user check and correct the ID number, name and birth date read from an ID card scan,
 * then sends the captured ID card and selfie images and the account details to the server in two
 * chained requests. onCreate reads the extras written by getBundle, fills in the fields and
 * Base64-encodes the images into the upload list up front. The send button checks the three
 * fields; submitUploads then posts the images, and only when that succeeds does
 * submitAccountDetail post the details, using the id the first response returned. The birth date
 * field is a static reference shared with the nested date picker fragment, and a text watcher
 * keeps its contents in dd/MM/yyyy form.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class KYCVerifyResumeActivity extends BaseActivity {
	/**
	 * Target length in pixels for the longer side of the selfie before Base64 encoding; the ID
	 * card uses 640 instead.
	 */
	public static final double SELFIE_PREF_DIM = 850;

	/**
	 * Date picker opened by tapping the birth date field. Being a static nested class it holds no
	 * activity instance, so it reports the chosen date through the static populateSetDate.
	 */
	public static class DatePickerFragment2 extends DialogFragment implements DatePickerDialog.OnDateSetListener {
		@Override
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			// Use the current date as the default date in the picker
			final Calendar c = Calendar.getInstance();
			int year = c.get(Calendar.YEAR);
			int month = c.get(Calendar.MONTH);
			int day = c.get(Calendar.DAY_OF_MONTH);

			// Create a new instance of DatePickerDialog and return it
			return new DatePickerDialog(Objects.requireNonNull(getActivity()), R.style.MySpinnerDatePickerStyle, this, year, month, day);
		}

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// DatePicker months are zero-based, so August arrives as 7 and is passed on as 8.
			populateSetDate(year, monthOfYear + 1, dayOfMonth);
		}
	}

	public BusMessage busMessage;
	/**
	 * Static so that populateSetDate, and through it the picker fragment, can reach the field;
	 * onDestroy clears it.
	 */
	public static EditText birthDateInput;
	public EditText idCardInput;
	public EditText nameInput;
	public Uri idCardUri;
	public Uri selfieUri;

	/**
	 * Extra account fields from the previous screen, read by key in submitAccountDetail.
	 */
	public HashMap accountData;
	/**
	 * Upload entries that already carry their encoded images in file_raw. onCreate sets this field
	 * only when the incoming list is non-empty, and submitUploads sends it as it stands.
	 */
	public ArrayList uploadDetails;

	/**
	 * Reformats the birth date as the user types: onTextChanged works out the target text from the
	 * digits and afterTextChanged swaps it in, while updatingText stops the swap from re-entering
	 * the watcher.
	 */
	public final TextWatcher dateTextWatcher=new TextWatcher() {
		public String formattedText;
		public boolean updatingText;

		@Override
		public void beforeTextChanged(CharSequence s, int start,
									  int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (updatingText) {
				return;
			}
			updatingText = true;
			// Replacing the contents fires the watcher again; the flag set above makes those
			// nested calls return at once.
			s.clear();
			s.insert(0, formattedText);
			updatingText = false;
		}

		@Override
		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
			if (s.toString().equals(formattedText)) {
				return;
			}
			if (updatingText) {
				return;
			}
			// Only digits count, so slashes typed or inserted earlier are dropped and rebuilt.
			// Example: 17081990 gives 17/08/1990, 1708 gives 17/08 and 170 gives 17/0; one or two
			// digits, or more than eight, stay as bare digits.
			String number = s.toString().replaceAll("\\D", "");
			int length = number.length();
			if (length >= 3 && length <= 8) {
				if (length <= 4) {
					String day = number.substring(0, 2);
					String month = number.substring(2);
					formattedText = String.format(Locale.getDefault(), "%s/%s", day, month);
				} else {
					String day = number.substring(0, 2);
					String month = number.substring(2, 4);
					String year = number.substring(4);
					formattedText = String.format(Locale.getDefault(), "%s/%s/%s", day, month, year);
				}
			} else {
				formattedText = number;
			}
		}
	};

	/**
	 * Get Bundle
	 *
	 * @param dataList
	 *     ArrayList Data
	 * @param idCardDetail
	 *     HashMap Data
	 * @param accountData
	 *     HashMap Data
	 * @param idCardUri
	 *     Uri
	 * @param selfieUri
	 *     Uri
	 * @return Bundle
	 */
	public static Bundle getBundle(ArrayList<HashMap<String, Object>> dataList, HashMap<String, Object> idCardDetail, HashMap<String, Object> accountData, Uri idCardUri, Uri selfieUri) {
		// These keys must match the ones onCreate reads back.
		Bundle bundle = new Bundle();
		bundle.putSerializable("list_detail_upload", dataList);
		bundle.putSerializable("idcard_details", idCardDetail);
		bundle.putSerializable("data_account", accountData);
		bundle.putParcelable("id_card_uri", idCardUri);
		bundle.putParcelable("selfie_uri", selfieUri);
		return bundle;
	}

	/**
	 * Writes the date as dd/MM/yyyy with zero padding, e.g. (1990, 8, 7) becomes 07/08/1990; the
	 * text watcher then sees eight digits and produces the same text. birthDateInput must be set
	 * when this runs.
	 */
	public static void populateSetDate(int year, int month, int day) {
		@SuppressLint("DefaultLocale") String mMonth = String.format("%02d",month),
				mDay = String.format("%02d",day), mYear = String.format("%04d",year);

		// put the result date on
		String dateOfBirth = String.format("%s/%s/%s", mDay, mMonth, mYear);
		birthDateInput.setText(dateOfBirth);
	}

	private void onNavigationClick(View v) {
		new DatePickerFragment2().show(getSupportFragmentManager(), "DatePicker");
	}

	/**
	 * Decodes the image behind the URI and scales it through scaleBitmap. It returns null for a
	 * null URI, and also when decodeFile yields null, because scaleBitmap passes null through.
	 */
	public final Bitmap loadBitmap(Uri uri) {
		if (uri == null) {
			return null;
		}

		// Falls back to the URI's own path when no file path can be resolved from it.
		String path = Imagery.getRealPathFromURI(this, uri);
		if (path == null) {
			path = uri.getPath();
		}

		Bitmap source = BitmapFactory.decodeFile(path);
		return scaleBitmap(source);
	}

	/**
	 * Shrinks the longer side to 640 px for the ID card or SELFIE_PREF_DIM px for the selfie,
	 * keeping the aspect ratio. Example: a 1000x1333 selfie gives a ratio of 850/1333, about
	 * 0.638, and about 637x850 after truncation; the same image as an ID card becomes about
	 * 480x640.
	 */
	private String scaleToBase64(Bitmap source, boolean isIdCard) {
		double srcWidth = source.getWidth();
		double srcHeight = source.getHeight();
		double ratio;

		if (srcWidth > srcHeight) {
			ratio = isIdCard
					? 640 / srcWidth
					: SELFIE_PREF_DIM / srcWidth;
		}
		else {
			ratio = isIdCard
					? 640 / srcHeight
					: SELFIE_PREF_DIM / srcHeight;
		}

		int width = (int) (srcWidth * ratio);
		int height = (int) (srcHeight * ratio);

		Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, false);
		return Imagery.createBase64FromBitmap(scaled);
	}

	/**
	 * encodeUploads Meng-encode file File yang
	 * telah di-Upload ke dalam bentuk Base 64.
	 *
	 * @param details ArrayList ArrayList dari Detail File
	 * @return ArrayList Hasil Encoding
	 */
	private ArrayList encodeUploads(ArrayList details) {
		// Entries with id 1 get the ID card image and entries with id 6 the selfie; any other
		// entry is added unchanged. The maps are updated in place, so the returned list holds the
		// same map objects as the input.
		ArrayList encodings = new ArrayList();
		if (!details.isEmpty()) {
			for (Object obj : details) {
				HashMap detail = (HashMap) obj;
				String type = Var.toString(detail.get("id"),
						"");
				String raw = "";
				if (type.equals("1")) {
					Bitmap source = loadBitmap(idCardUri);
					// A missing or unreadable image gives an empty file_raw instead of stopping
					// the loop.
					raw = source == null ? "" : scaleToBase64(source, true);
					try {
						// URL-encoding turns the Base64 characters +, / and = into percent
						// escapes.
						raw = URLEncoder.encode(raw, "UTF-8");
						detail.put("file_raw", raw);
					}
					catch (UnsupportedEncodingException e) {
						detail.put("file_raw", "");
					}
				}
				else if (type.equals("6")) {
					Bitmap source = loadBitmap(selfieUri);
					raw = source == null ? "" : scaleToBase64(source, false);
					try {
						raw = URLEncoder.encode(raw, "UTF-8");
						detail.put("file_raw", raw);
					}
					catch (UnsupportedEncodingException e) {
						detail.put("file_raw", "");
					}
				}

				encodings.add(detail);
			}
		}
		return encodings;
	}

	/**
	 * Scales the bitmap to 1000 px on one side, keeping its aspect ratio.
	 */
	private Bitmap scaleBitmap(Bitmap original) {
		if (original == null) {
			return null;
		}

		// Width over height, which is positive for any bitmap with non-zero sides, so the first
		// branch sets the width to 1000. Example: 3000x4000 gives a mul of 0.75 and a result of
		// 1000x1333.
		float mul = (float) original.getWidth() / original.getHeight();
		int width, height;
		if (mul > 0) {
			width = 1000;
			height = (int) (width / mul);
		}
		else {
			height = 1000;
			width = (int) (height * mul);
		}

		return Bitmap.createScaledBitmap(original, width, height, false);
	}

	/**
	 * purgeToHome : Mengembalikan Ke Dashboard
	 * dengan menghapus Activities pada Backstack
	 * yang melakukan Request.
	 */
	private void purgeToHome() {
		Bundle bundle = new Bundle();
		bundle.putString("FromReservation", "0");

		Affinity.purge(this, BottomNavigationActivity.class, bundle);
	}

	/**
	 * showConfirmDialog : Callback dari Dialog
	 * Konfirmasi, kembali ke Dashboard.
	 *
	 * @param confirmed Boolean
	 */
	private void showConfirmDialog(Boolean confirmed) {
		// The confirmed value is not read; every way the dialog is answered leads to purgeToHome.
		purgeToHome();
	}

	/**
	 * Second request of the chain, sent only after the uploads succeed. accountId is the value the
	 * upload response returned, and it is carried on to KYCVerifyDetailActivity when this request
	 * succeeds.
	 */
	public final void submitAccountDetail(final String accountId) {
		// Get Account Data
		final String birthDate = birthDateInput.getText().toString();
		String name = nameInput.getText().toString();
		String idCard = idCardInput.getText().toString();

		// The field holds dd/MM/yyyy, but the server is given yyyy-MM-dd, so 17/08/1990 becomes
		// 1990-08-17; an empty field is sent empty.
		String DoB = birthDate;
		if (!DoB.isEmpty()) {
			DoB = Var.toString(DateTime.parse(birthDate, "dd/MM/yyyy", "yyyy-MM-dd"),
					"");
		}

		// Set Detail Request Parameter
		DetailMessage request = new DetailMessage(appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
		request.setProductCode("UDETAILACC");
		// Additional data is addressed by slot index, so the order of these calls does not change
		// the request; accountData values are read with an empty-string default.
		request.setAdditional_dataValue(14,
				Var.toString(accountData.get("ibu_kandung"), ""));
		request.setAdditional_dataValue(0, name);
		request.setAdditional_dataValue(1,
				appSession.retrieve("prop:app:merchantaddress"));
		request.setAdditional_dataValue(3,
				appSession.retrieve("prop:app:merchantcity"));
		request.setAdditional_dataValue(4,
				appSession.retrieve("prop:app:merchantprovince"));
		request.setAdditional_dataValue(2,
				appSession.retrieve("prop:app:merchantpostcode"));
		request.setAdditional_dataValue(5,
				appSession.retrieve("prop:app:handphone"));
		request.setAdditional_dataValue(13, idCard);
		request.setAdditional_dataValue(39,
				Var.toString(accountData.get("pekerjaan"), ""));
		request.setAdditional_dataValue(38,
				Var.toString(accountData.get("jenis_usaha"), ""));
		request.setAdditional_dataValue(12, DoB);
		request.setAdditional_dataValue(11,
				appSession.retrieve("prop:app:email"));
		request.setAdditional_dataValue(18,
				Var.toString(accountData.get("ym"), ""));
		request.setAdditional_dataValue(19,
				Var.toString(accountData.get("gtalk"), ""));
		request.setAdditional_dataValue(22,
				Var.toString(accountData.get("whatsapp"), ""));
		request.setAdditional_dataValue(37,
				Var.toString(accountData.get("telegram"), ""));
		request.setAdditional_dataValue(34,
				Var.toString(accountData.get("bbm"), ""));
		request.setAdditional_dataValue(35,
				appSession.retrieve("prop:app:gender"));

		// Set Message Process
		MessageProcess process = new MessageProcess() {
			@Override
			public void preProcess() {

			}

			@Override
			public void backgroundProcess(long total, long current, boolean isPush) {

			}

			@Override
			public void afterProcess(BaseMessage response) {
				DetailMessage message = new DetailMessage(response);
				if (message.isOK()) {
					// Slot 0 of the response is stored in the session as the owner name before
					// leaving this screen.
					appSession.store("prop:app:ownername",
							message.getValueFromAdditional_data(0));
					Affinity.purge(KYCVerifyResumeActivity.this, KYCVerifyDetailActivity.class,
							KYCVerifyDetailActivity.getBundle(accountId));
				} else {
					Affinity.info(KYCVerifyResumeActivity.this, false, message.getMessageDescription());
				}
			}
		};

		// Composing Process Message
		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
		// Both requests use the same composer settings: an encrypted JSON POST with credentials
		// and a progress indicator.
		composer.setRequest_method("POST");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setIs_credential(true);
		composer.setIs_show_progress(true);
		composer.setIs_encrypted(true);
		composer.setMessageProcess(process);

		// Send The Request Through Message Sender
		MessageSender sender = new MessageSender(this, composer);
		sender.setRequestMessage(request);
		sender.execute();
	}

	/**
	 * First request of the chain. It sends the prepared uploadDetails and, on success, calls
	 * submitAccountDetail with the id from getStruks.
	 */
	public final void submitUploads() {
		// Set Detail Request Parameter
		DetailMessage request = new DetailMessage(appSession.retrieve("prop:app:merchantid"),
				appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"));
		request.setProductCode("UPLDOCACC");
		request.setUploads_detail(uploadDetails);

		// Set Message Process
		MessageProcess process = new MessageProcess() {
			@Override
			public void preProcess() {

			}

			@Override
			public void backgroundProcess(long total, long current, boolean isPush) {

			}

			@Override
			public void afterProcess(BaseMessage response) {
				DetailMessage message = new DetailMessage(response);
				if (message.isOK()) {
					submitAccountDetail(message.getStruks());
				} else {
					// Response code 23 gets a confirm dialog that returns the user to the
					// dashboard; any other failure only shows its description and leaves the user
					// on this screen.
					if (message.getResponse_code().equals("23")) {
						Affinity.info(KYCVerifyResumeActivity.this, -1,
								getString(R.string.title_confirm), message.getMessageDescription(),
								(w, which) -> showConfirmDialog(which));
					} else {
						Affinity.info(KYCVerifyResumeActivity.this, false, message.getMessageDescription());
					}
				}
			}
		};

		// Composing Process Message
		MessageComposer composer = new MessageComposer(MessageComposer.TO_MP, "");
		composer.setRequest_method("POST");
		composer.setData_type(MessageComposer.FORMAT_JSON);
		composer.setIs_credential(true);
		composer.setIs_show_progress(true);
		composer.setIs_encrypted(true);
		composer.setMessageProcess(process);

		// Send The Request Through Message Sender
		MessageSender sender = new MessageSender(this, composer);
		sender.setRequestMessage(request);
		sender.execute();
	}

	@Override
	public int getLayoutResource() {
		return R.layout.activity_kycverify_resume;
	}

	@Override
	public boolean isEligibleForFavorit() {
		return false;
	}

	/**
	 * onClick : Callback untuk Menghandle Event
	 * Clicked pada Object View Tertentu.
	 *
	 * @param button View
	 */
	@SuppressLint("NonConstantResourceId")
	@Override
	public void onClick(View button) {
		// Fields are checked in the order ID number, name, birth date; the first empty one shows
		// its message and stops the submit.
		if (button.getId() == R.id.btn_send) {
			String birthDate = birthDateInput.getText().toString();
			String name = nameInput.getText().toString();
			String idCard = idCardInput.getText().toString();
			if (idCard.isEmpty()) {
				Affinity.info(KYCVerifyResumeActivity.this, false,
						"Kolom Nomor e-KTP/NIK tidak boleh kosong!");
				return;
			}
			if (name.isEmpty()) {
				Affinity.info(KYCVerifyResumeActivity.this, false,
						"Kolom Nama Lengkap tidak boleh kosong!");
				return;
			}
			if (birthDate.isEmpty()) {
				Affinity.info(KYCVerifyResumeActivity.this, false,
						"Kolom Tanggal Lahir tidak boleh kosong!");
				return;
			}

			submitUploads();
		}
		else {
			super.onClick(button);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The same bus message is posted again in onStart, and code 4 is posted in onStop.
		busMessage = new BusMessage(3);
		EventBus.getDefault().post(busMessage);

		idCardInput = findViewById(R.id.input_idcard);
		nameInput = findViewById(R.id.input_name);
		birthDateInput = findViewById(R.id.input_birthdate);

		TextView resumeDescTv = findViewById(R.id.resume_desc_tv);
		findViewById(R.id.btn_send).setOnClickListener(this);

		// These locals start empty so the checks below still work when the activity is started
		// without extras.
		ArrayList uploadDetails = new ArrayList();
		HashMap idCardDetail = new HashMap();
		accountData = new HashMap();
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();

			uploadDetails = Var.toArrayList(bundle.getSerializable("list_detail_upload"));
			idCardDetail = Var.toHashMap(bundle.getSerializable("idcard_details"));
			accountData = Var.toHashMap(bundle.getSerializable("data_account"));
			idCardUri = bundle.getParcelable("id_card_uri");
			selfieUri = bundle.getParcelable("selfie_uri");
		}

		// Images are encoded here, once, rather than when the user submits.
		if (!uploadDetails.isEmpty()) {
			this.uploadDetails = new ArrayList<>();
			this.uploadDetails = encodeUploads(uploadDetails);
		}

		String birthDate = "";
		if (idCardDetail.size() > 0) {
			birthDate = Var.toString(idCardDetail.get("ttl"), "");
			if (!birthDate.isEmpty()) {
				// Keeps only the digits of the scanned date, e.g. a value ending in 17-08-1990
				// becomes 17081990, which the watcher then shows as 17/08/1990.
				birthDate = birthDate
						.replaceAll("[^0-9-]", "")
						.replace("-", "");
			}

			idCardInput.setText(Var.toString(idCardDetail.get("nik"), ""));
			nameInput.setText(Var.toString(idCardDetail.get("nama"), ""));
			resumeDescTv.setText(getString(R.string.kyc_verify_resume_page_subheading));
		}
		else {
			resumeDescTv.setText(getString(R.string.kyc_verify_resume_failed_scan));
		}

		// Date of Birth Validation
		if (birthDate.isEmpty()) {
			// Default used when the scan gave no date; its eight digits pass through the watcher
			// unchanged as 01/01/1970.
			birthDate = "01/01/1970";
		}

		// The watcher is attached before setText so that the prefilled digits are formatted too.
		birthDateInput.addTextChangedListener(dateTextWatcher);
		birthDateInput.setText(birthDate);
		birthDateInput.setOnClickListener(this::onNavigationClick);
	}

	@Override
	public void onStart() {
		super.onStart();

		busMessage = new BusMessage(3);
		EventBus.getDefault().post(busMessage);
	}

	@Override
	public void onStop() {
		super.onStop();

		busMessage = new BusMessage(4);
		EventBus.getDefault().post(busMessage);
	}

	@Override
	public void onDestroy() {
		// Clears the static field only while it still points to this activity's view, so a newer
		// instance that has already replaced it keeps its reference.
		if (birthDateInput != null && birthDateInput == findViewById(R.id.input_birthdate)) {
			birthDateInput = null;
		}
		super.onDestroy();
	}

	@Override
	public String getWikiNameSpace() {
		return null;
	}
}
