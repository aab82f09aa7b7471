/*
 * Shows a registration survey asking how the user heard of the app. Tapping one of three options
 * records a source string and highlights it, and the friend option also reveals a phone input that
 * can be filled from the contacts picker after a runtime permission check. On create it logs a
 * page visit in the background and reads the merchant id from the session. On confirm it
 * broadcasts the id, source and phone text to a receiver, then swaps in a thank-you layout. A
 * global layout listener switches between a large and a small image as the container's height
 * changes.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.service.BBSubmitSurvey;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

public class SurveyRegisterActivity extends AppCompatActivity implements View.OnClickListener {

    public String outletId;
    /**
     * Holds one of "web", "playstore" or "friend" once an option is tapped, and is sent as the
     * "from" extra; it stays empty if confirm is tapped before any option is picked.
     */
    public String source = "";

    public View mainContainer;
    public ImageView surveyImage;
    public ImageView surveyImageSmall;
    public EditText phoneNumber;
    public View webOption, playstoreOption, friendOption;
    /**
     * Kept in a field so the same instance can be removed from the observer before the activity
     * finishes or replaces its layout.
     */
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    private void openContactPicker() {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK);
        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        // Request code 123 must match the check in onActivityResult; the picker is limited to
        // phone-number rows, so the returned URI points at a single number.
        ActivityCompat.startActivityForResult(this, contactPickerIntent, 123, null);
    }

    private void initUI() {
        surveyImage = findViewById(R.ViewIds.img_survey);
        surveyImageSmall = findViewById(R.ViewIds.img_survey_small);

        mainContainer = findViewById(R.ViewIds.main_container);

        // Runs on every layout pass of the container, so the image choice follows each change in
        // the container's height.
        layoutListener = this::adjustLogoForKeyboard;
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        phoneNumber = findViewById(R.ViewIds.phone_number);

        webOption = findViewById(R.ViewIds.action1);
        webOption.setOnClickListener(this);
        (findViewById(R.ViewIds.option1)).setOnClickListener(this);

        playstoreOption = findViewById(R.ViewIds.action2);
        playstoreOption.setOnClickListener(this);
        (findViewById(R.ViewIds.option2)).setOnClickListener(this);

        friendOption = findViewById(R.ViewIds.action3);
        friendOption.setOnClickListener(this);
        (findViewById(R.ViewIds.option3)).setOnClickListener(this);

        findViewById(R.ViewIds.close).setOnClickListener(this);
        findViewById(R.ViewIds.phone_ic).setOnClickListener(this);
        findViewById(R.ViewIds.btn_confirm).setOnClickListener(this);

        TextView title = findViewById(R.ViewIds.title);
        title.setText("Darimanakah Anda\nmengetahui BebasBayar");

        TextView subtitle = findViewById(R.ViewIds.subtitle);
        subtitle.setText("Tanggapan Anda penting untuk\nmeningkatkan layanan kami");
    }

    private void requestContactPermission(int requestCode, Boolean isApproved) {
        if (isApproved) {
            // Reached as the callback of the confirmation dialog, so the system permission dialog
            // appears only after the user approves; request code 321 must match the check in
            // onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 321);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 123 && resultCode == RESULT_OK) {
            ContentResolver cr = getContentResolver();
            // The last path segment of the picked URI is the row id, which is matched against _id
            // to read that row's number column.
            Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null, "_id=?", new String[]{Objects.requireNonNull(data.getData()).getLastPathSegment()}, null);

            if (cur != null) {
                if (cur.moveToFirst()) {
                    int columnIndex = cur.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    // Keeps digits only, then strips a leading 62 and then a single leading 0, so
                    // "+62 812-345" becomes "62812345" and then "812345", and "0812 345" becomes
                    // "812345".
                    String contactData = cur.getString(columnIndex).replaceAll("\\D", "");

                    if (contactData.startsWith("62")) {
                        contactData = contactData.substring(2);
                    }

                    if (contactData.startsWith("0")) {
                        contactData = contactData.substring(1);
                    }

                    phoneNumber.setText(contactData);
                }

                // Closed whether or not a row was found.
                cur.close();
            }


        } else {
            // Other request codes, and picker results that are not RESULT_OK, go to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.ViewIds.close) {

            // Removed before finishing so the observer no longer calls into this activity's views.
            mainContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            finish();

        } else if (id == R.ViewIds.action3) {

            source = "friend";

            // The friend branch resets only the other two borders, then highlights the tapped view
            // and shows the phone input and its hint.
            webOption.setBackgroundResource(R.drawable.border_survey_option);
            playstoreOption.setBackgroundResource(R.drawable.border_survey_option);

            v.setBackgroundResource(R.drawable.border_survey_option_selected);
            findViewById(R.ViewIds.phone_input_container).setVisibility(View.VISIBLE);
            findViewById(R.ViewIds.phone_input_info).setVisibility(View.VISIBLE);
        } else if (id == R.ViewIds.action1) {

            source = "web";

            webOption.setBackgroundResource(R.drawable.border_survey_option);
            playstoreOption.setBackgroundResource(R.drawable.border_survey_option);
            friendOption.setBackgroundResource(R.drawable.border_survey_option);

            v.setBackgroundResource(R.drawable.border_survey_option_selected);
            // Hiding the phone input does not clear it, so a number typed earlier is still sent on
            // confirm.
            findViewById(R.ViewIds.phone_input_container).setVisibility(View.GONE);
            findViewById(R.ViewIds.phone_input_info).setVisibility(View.GONE);
        } else if (id == R.ViewIds.action2) {

            source = "playstore";

            webOption.setBackgroundResource(R.drawable.border_survey_option);
            playstoreOption.setBackgroundResource(R.drawable.border_survey_option);
            friendOption.setBackgroundResource(R.drawable.border_survey_option);

            v.setBackgroundResource(R.drawable.border_survey_option_selected);
            findViewById(R.ViewIds.phone_input_container).setVisibility(View.GONE);
            findViewById(R.ViewIds.phone_input_info).setVisibility(View.GONE);
        } else if (id == R.ViewIds.option1) {

            // Sets the source and then clicks the matching action view, whose handler sets the
            // same value and updates the highlight.
            source = "web";

            webOption.performClick();
        } else if (id == R.ViewIds.option2) {

            source = "playstore";

            playstoreOption.performClick();
        } else if (id == R.ViewIds.option3) {

            source = "friend";

            friendOption.performClick();
        } else if (id == R.ViewIds.phone_ic) {


            // Before API 23 permissions are granted at install time, so the picker opens directly;
            // from 23 on, a missing READ_CONTACTS grant first shows an explanation dialog.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Affinity.isPermissionGranted(this, Manifest.permission.READ_CONTACTS)) {
                    openContactPicker();
                } else {
                    Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_contact_permission),
                            (requestCode, isApproved) -> requestContactPermission(requestCode, isApproved));
                }
            } else {
                openContactPicker();
            }
        } else if (id == R.ViewIds.btn_confirm) {

            // Dimming the button and removing its listener stops a second tap from sending the
            // survey twice.
            v.setAlpha(0.5f);
            v.setOnClickListener(null);

            Bundle bundle = new Bundle();
            bundle.putString("id_outlet", outletId);
            bundle.putString("from", source);
            bundle.putString("data", phoneNumber.getText().toString());

            Intent surveyIntent = new Intent(getApplicationContext(), BBSubmitSurvey.class);
            surveyIntent.putExtras(bundle);
            // The submission is handed off as a broadcast with three extras, and its result is not
            // awaited here, so the done screen appears right away.
            sendBroadcast(surveyIntent);

            // Removed before the layout is replaced, since mainContainer belongs to the layout
            // that showDoneScreen discards.
            mainContainer.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);

            showDoneScreen();
        } else if (id == R.ViewIds.btn_done) {
            // btn_done exists only on the done layout, whose click listener is set in
            // showDoneScreen.
            Affinity.purge(this, BottomNavigationActivity.class);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the JVM default locale to Indonesian for the whole process, not just for this
        // screen.
        Locale.setDefault(new Locale("id"));

        setContentView(R.layout.activity_survey_register);

        AppSession session = new AppSession(this);
        // outletId must be read before the visit log below and the confirm handler, which both
        // send it.
        this.outletId = session.retrieve("prop:app:merchantid");

        // log visit page
        HashMap data = new HashMap();
        data.put("id_outlet", this.outletId);

        // Logs the visit off the main thread, and the task keeps only a weak reference to this
        // activity.
        new SurveyVisitLogTask(this).execute(data);

        initUI();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 321) {
            // An empty result array, as when the request is interrupted, is treated the same as a
            // denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted
                openContactPicker();
            } else {
                // Permission denied
                Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public final void showDoneScreen() {
        // Replaces the whole content view, so the views found in initUI are no longer shown after
        // this.
        setContentView(R.layout.activity_survey_register_done);
        TextView text = findViewById(R.ViewIds.text_ty);
        text.setText("Response Anda telah kami terima\nuntuk layanan yang lebih baik");
        findViewById(R.ViewIds.btn_done).setOnClickListener(this);
    }

    public final void adjustLogoForKeyboard() {
        // A difference above 200 pixels between the root view and the container shows the small
        // image, otherwise the large one; for example a root of 1920 and a container of 1200 give
        // 720, so the small image is used.
        int heightDiff = mainContainer.getRootView().getHeight() - mainContainer.getHeight();

        if (heightDiff > 200) {
            surveyImage.setVisibility(View.GONE);
            surveyImageSmall.setVisibility(View.VISIBLE);
        } else {
            surveyImage.setVisibility(View.VISIBLE);
            surveyImageSmall.setVisibility(View.GONE);
        }
    }

    /**
     * Static so it holds no implicit reference to the activity; the event is skipped if the
     * context has been collected or no map was passed.
     */
    public static class SurveyVisitLogTask extends AsyncTask<HashMap, Void, Void> {

        public final WeakReference<Context> contextRef;

        public SurveyVisitLogTask(Context context) {
            this.contextRef = new WeakReference<>(context);
        }

        @Override
        public final Void doInBackground(HashMap... params) {
            if (this.contextRef.get() != null && params.length > 0 && params[0] != null) {
                FirebaseHelper.sendLogEvent(this.contextRef.get(), "authentication", "visit_survey_reg", params[0]);
            }

            return null;
        }
    }
}
