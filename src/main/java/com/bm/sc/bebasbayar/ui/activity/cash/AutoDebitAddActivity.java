/*
 * Drives a form for creating or editing a scheduled automatic payment. onCreate builds an
 * AutoDebitFormFactory from the intent extras and loads the product list from a session JSON blob.
 * It then either fetches an existing schedule (loadSchedule, which calls initForm when the reply
 * arrives) or calls initForm straight away. initForm builds the customer-id, nominal and remark
 * inputs inside panelIdpel and marks each with a tag constant; submitForm and submitBpjsCreate
 * later find those inputs again by tag. Save runs onClickSave, which may ask for a PIN, then
 * submitForm; submitForm sends the ASRBPJSKS product to submitBpjsCreate and posts every other
 * product to the add or update endpoint. Date, time and option dialogs report back through this
 * class's listener methods, with integer result codes telling the choices apart.
 */
package com.bm.sc.bebasbayar.ui.activity.cash;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.VoucherEntity;
import com.bm.sc.bebasbayar.adapter.list.AutoDebtNumberAdapter;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AutoDebitFormFactory;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.AutoDebitMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.NominalEditText;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for the date and time pickers, the option list dialogs, the number grid
 * (onClickNumber) and the start-day spinner, so every picker result comes back through a method of
 * this class.
 */
public class AutoDebitAddActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener, OptionListFragment.OnOptionChoosenListener, AutoDebtNumberAdapter.Callback, AdapterView.OnItemSelectedListener {
    /**
     * These tag values are set on the generated inputs by addFormField and looked up by
     * findViewWithTag in submitForm, submitBpjsCreate and onOptionChoosen; changing one breaks
     * that lookup.
     */
    public static final String ID_PEL1_TAG = "idpel1:tag";
    public static final String ID_PEL2_TAG = "idpel2:tag";
    public static final String ID_PEL3_TAG = "idpel3:tag";
    /**
     * Also checked in onClick: the select-style nominal view has no id, so its tag is what opens
     * the fixed nominal list.
     */
    public static final String NOMINAL_TAG = "nominal:tag";
    public static final String REMARK_TAG = "remark:tag";
    /**
     * Used both as the contact picker's activity request code and as the result value passed to
     * onOptionChoosen, so the picked contact fills the same field as other subscriber-id sources.
     */
    protected static final int PICK_CONTACT_REQUEST_CODE = 57345;
    /**
     * Only tested in onOptionChoosen, where it is handled the same way as a picked contact.
     */
    protected static final int SUBSCRIBER_ID_REQUEST_CODE = 39791;
    public LinearLayout panelIdpel;
    public EditText scheduleTypeEdit;
    public EditText dateStartEdit;
    public EditText dateEndEdit;
    public String productCategory;
    public EditText productNameEdit;
    /**
     * Holds every value the form shows; loadSchedule and the product choice write into it, and
     * initForm reads it back when it rebuilds the view.
     */
    public AutoDebitFormFactory formFactory;
    public DatePickerDialog startDatePicker;
    public DatePickerDialog endDatePicker;
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    /**
     * Set by onDateSet to "time_start_picker" or "time_end_picker" and read by onTimeSet, which
     * has no other way to know which date field the chosen hour belongs to.
     */
    public String pendingPickerTag;
    /**
     * Raw list of ProdukListEntity filled by loadProducts; item 0 stands in for the product in
     * groups 36 and 37, where the product field is hidden.
     */
    public ArrayList products;
    public ArrayList scheduleOptions;
    public Spinner startDaySpinner;
    public Spinner endDaySpinner;
    /**
     * Day chosen in the number grid, sent as "hari_debet"; initForm sets it to "1" so a value
     * exists before any tap.
     */
    public String selectedNumber;
    public ImageView bpjsImage;
    public TextView bpjsDisclaimer;
    /**
     * Both URLs come from fetchBpjsInfo; linkUrl is what openLink and openDisclaimerLink open, and
     * it stays null until that reply arrives.
     */
    public String agreementUrl;
    public String linkUrl;
    public TextView bpjsLabel;

    /**
     * Fetches the banner, label text and links for the ASRBPJSKS form; each missing key becomes an
     * empty string, so the view updates below never see null text.
     */
    private void fetchBpjsInfo() {
        ApiConfig.fetchAutoDebtBPJS(AutoDebitAddActivity.this, (code, response) -> {
            if (response != null) {
                LinkedHashMap<String, Object> eData = Mapper.jsonToMap(response);
                String imgUrl = Var.toString(eData.get("banner"), "");
                String labelData = Var.toString(eData.get("content"), "");
                agreementUrl = Var.toString(eData.get("agreement"), "");
                linkUrl = Var.toString(eData.get("link"), "");

                bpjsLabel.setText(labelData);
                // The reply can arrive after the user has left; skipping the Glide load when
                // finishing avoids loading into a view that is going away, and the application
                // context keeps Glide off the activity lifecycle.
                if (!isFinishing()) {
                    Glide.with(getApplicationContext()).load(imgUrl).apply(new RequestOptions().placeholder(R.drawable.bb_info_loading_image).error(R.drawable.bb_info_error_image).fitCenter()).into(bpjsImage);
                }
                // Replaces the listener set in initForm, so taps open the link that was just
                // fetched.
                bpjsDisclaimer.setOnClickListener(this::openLink);

                // The label container is shown or hidden only after a short 100 ms delay; empty
                // content hides it, any other text shows it.
                new Handler().postDelayed(() -> toggleLabelVisibility(labelData), 100);
            }
        });
    }

    /**
     * The activity sends no delete request itself; it hands the scheduler id back to the caller
     * under "DELETE", with "from" set to "delete", and closes.
     */
    private void onDeleteConfirmed(int request, Boolean isConfirmed) {
        if (isConfirmed) {
            Intent intent = new Intent();
            intent.putExtra("from", "delete");
            intent.putExtra("DELETE", formFactory.getScheduler_id());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Handles only the contact picker result; every other request code goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PICK_CONTACT_REQUEST_CODE:
                if (resultCode == RESULT_OK) {
                    // The picker returns a phone-row URI whose last path segment is the row _ID,
                    // so that id is the query selection; data must be non-null or requireNonNull
                    // throws.
                    Cursor cursor = getContentResolver().query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            ContactsContract.CommonDataKinds.Phone._ID + "=?",
                            new String[]{
                                    Objects.requireNonNull(data.getData()).getLastPathSegment()
                            },
                            null);

                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int number_idx = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER);
                            // Keeps digits only and turns a leading 62 into 0: for example "+62
                            // 812-3456" becomes "628123456" and then "08123456".
                            String itemNum = cursor.getString(number_idx).replaceAll("\\D", "");
                            itemNum = itemNum.startsWith("62") ? "0" + itemNum.substring(2) : itemNum;
                            int name_idx = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                            String itemName = cursor.getString(name_idx);
                            // Passes through onOptionChoosen so the number lands in the same
                            // field, chosen by product name, as any other subscriber-id source.
                            onOptionChoosen(null, PICK_CONTACT_REQUEST_CODE, new ProdukListEntity(itemNum, itemName));
                        }
                        // Closed whether or not a row was found.
                        cursor.close();
                    }
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Same behaviour as openLink; bound as the disclaimer click handler in initForm, while linkUrl
     * may still be null.
     */
    public final void openDisclaimerLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        startActivity(intent);
    }

    /**
     * Callback for the "form not ready" warning; both arguments are ignored and the screen always
     * closes.
     */
    public final void finishOnWarning(int result, Boolean choosen) {
        finish();
    }

    /**
     * Receives the PIN typed in the dialog opened by onClickSave and submits with it.
     */
    public final void onPinEntered(int result, String inputPin) {
        submitForm(inputPin);
    }

    /**
     * Runs after the explanation dialog; only on a yes does it make the system permission request,
     * code 11674, which onRequestPermissionsResult answers.
     */
    public final void onContactPermissionResult(int result, Boolean confirmed) {
        if (confirmed) {
            requestPermissions(new String[]{
                    Manifest.permission.READ_CONTACTS
            }, 11674);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_contact_permission_denied));
        }
    }


    /**
     * Dispatches first by view id; the dynamically built nominal view has no id, so it is matched
     * by its tag instead, and anything unmatched goes to the base class.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_save) {
            onClickSave();
        } else if (view.getId() == R.id.input_schedule_type) {
            OptionListFragment fragment = new OptionListFragment();
            // Result code 54321 routes the choice to the schedule-type branch of onOptionChoosen.
            fragment.setArguments(fragment.setupDefaultBundle(54321, scheduleTypeEdit.getHint(), scheduleOptions, Boolean.TRUE));
            fragment.show(getSupportFragmentManager(), "sch_type_option");
        } else if (view.getId() == R.id.input_date_start) {
            // The bounds are recomputed on every click, so the earliest selectable date follows
            // the current time and the latest stays five years ahead.
            Calendar now = Calendar.getInstance();
            Calendar maxDate = Calendar.getInstance();
            maxDate.add(Calendar.YEAR, 5);

            startDatePicker.setMinDate(now);
            startDatePicker.setMaxDate(maxDate);

            startDatePicker.show(getSupportFragmentManager(), "date_start_picker");
        } else if (view.getId() == R.id.input_date_end) {
            Calendar now1 = Calendar.getInstance();
            Calendar maxDate1 = Calendar.getInstance();
            maxDate1.add(Calendar.YEAR, 5);

            endDatePicker.setMinDate(now1);
            endDatePicker.setMaxDate(maxDate1);

            endDatePicker.show(getSupportFragmentManager(), "date_end_picker");
        } else if (Var.toString(view.getTag(), "").equals(NOMINAL_TAG)) {
            // Fixed nominal choices: each code is the plain digit amount and the name is its
            // label; result 34521 writes the chosen code back into the NOMINAL_TAG view.
            ArrayList arrayList = new ArrayList();
            arrayList.add(new ProdukListEntity("20000", "Token PLN 20.000"));
            arrayList.add(new ProdukListEntity("50000", "Token PLN 50.000"));
            arrayList.add(new ProdukListEntity("100000", "Token PLN 100.000"));
            arrayList.add(new ProdukListEntity("200000", "Token PLN 200.000"));
            arrayList.add(new ProdukListEntity("500000", "Token PLN 500.000"));
            arrayList.add(new ProdukListEntity("1000000", "Token PLN 1.000.000"));
            arrayList.add(new ProdukListEntity("5000000", "Token PLN 5.000.000"));
            arrayList.add(new ProdukListEntity("10000000", "Token PLN 10.000.000"));
            arrayList.add(new ProdukListEntity("50000000", "Token PLN 50.000.000"));

            OptionListFragment fragment2 = new OptionListFragment();
            fragment2.setArguments(fragment2.setupDefaultBundle(34521, scheduleTypeEdit.getHint(), arrayList, Boolean.FALSE));
            fragment2.show(getSupportFragmentManager(), "pln_nominal_option");
        } else if (view.getId() == R.id.input_product_name) {
            OptionListFragment fragment1 = new OptionListFragment();
            // Result 25646 sets the product id and rebuilds the form through onOptionChoosen.
            fragment1.setArguments(fragment1.setupDefaultBundle(25646, "Pilih Produk " + productCategory, products, Boolean.TRUE));
            fragment1.show(getSupportFragmentManager(), "product_option");
        } else if (view.getId() == R.id.bb_toolbar_delete) {
            // Deletion only proceeds through onDeleteConfirmed when the user confirms.
            Affinity.confirm(this, getString(R.string.auto_confirm_deletion), getString(R.string.auto_title_deletion), (this::onDeleteConfirmed));
        } else {
            super.onClick(view);
        }
    }

    /**
     * Builds the whole visible form from formFactory and productCategory and recreates all four
     * pickers. It can run more than once (at start, after loadSchedule, after a product choice),
     * so each run must rebuild its state and not add to it.
     */
    public final void initForm() {
        if (getToolbar() != null)
            setTitle(productCategory);

        findViewById(R.id.sticky_layout).setVisibility(View.VISIBLE);

        bpjsImage = findViewById(R.id.autodebt_bpjs_image);
        bpjsDisclaimer = findViewById(R.id.bpjs_disclaimer);
        panelIdpel = findViewById(R.id.panel_idpel);
        // SAVE
        findViewById(R.id.btn_save).setOnClickListener(this);

        // A stored start is parsed with the "yyyy-MM-dd HH:mm:ss" pattern; without one the default
        // is the next full hour, e.g. 14:37 becomes 15:00 with seconds zeroed.
        Calendar cStart = Calendar.getInstance();
        if (formFactory.getEventScheduleStart() != null) {
            cStart.setTime(DateTime.parse(formFactory.getEventScheduleStart(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            cStart.add(Calendar.HOUR, 1);
        }
        cStart.set(Calendar.MINUTE, 0);
        cStart.set(Calendar.SECOND, 0);
        // Date Start
        dateStartEdit = findViewById(R.id.input_date_start);
        dateStartEdit.setOnClickListener(this);
        // Whether the stored end is parsed depends on the stored start being set, the same test as
        // above; the default is one year ahead on the 1st of the month with the hour kept, e.g.
        // 14:37 on 20 March becomes 14:00 on 1 March of the next year.
        Calendar cEnd = Calendar.getInstance();
        if (formFactory.getEventScheduleStart() != null) {
            cEnd.setTime(DateTime.parse(formFactory.getEventScheduleEnd(), "yyyy-MM-dd HH:mm:ss"));
        } else {
            cEnd.add(Calendar.YEAR, 1);
            cEnd.set(Calendar.DATE, 1);
        }
        cEnd.set(Calendar.MINUTE, 0);
        cEnd.set(Calendar.SECOND, 0);
        // Date End
        dateEndEdit = findViewById(R.id.input_date_end);
        dateEndEdit.setOnClickListener(this);
        scheduleTypeEdit = findViewById(R.id.input_schedule_type);

        EditText subjectEdit = findViewById(R.id.input_subject);
        dateEndEdit = findViewById(R.id.input_date_end);
        bpjsLabel = findViewById(R.id.autodebt_bpjs_label);

        // PRODUCT NAME
        if (getToolbar() != null) {
            // Category titles other than the three codes listed are shown in title case, e.g.
            // "VOUCHER GAME" becomes "Voucher Game"; those three keep their exact spelling.
            if (productCategory != null && ! productCategory.equals("PLN") && ! productCategory.equals("PDAM") && ! productCategory.equals("BPJS")) {
                setTitle(WordUtils.capitalizeFully(productCategory));
            } else {
                setTitle(productCategory);
            }
        }

        productNameEdit = findViewById(R.id.input_product_name);
        productNameEdit.setText(formFactory.getProduct_name());
        productNameEdit.setOnClickListener(this);

        // The ASRBPJSKS product uses dates only, a fixed monthly schedule type and a grid of debit
        // days; the end moves one more year and back to the 1st, so the default end becomes the
        // 1st of the month two years ahead.
        if (formFactory.getProduct_id().equals("ASRBPJSKS")) {
            cEnd.add(Calendar.YEAR, 1);
            cEnd.set(Calendar.DATE, 1);

            // disclaimer
            bpjsDisclaimer.setVisibility(View.VISIBLE);
            // The disclaimer text is formatted with linkUrl at this point, which is whatever
            // fetchBpjsInfo has stored so far, possibly null on the first build.
            bpjsDisclaimer.setText(Compat.Html_fromHtml(getString(R.string.dialog_bpjs_date_info_disclaimer, linkUrl)));
            bpjsDisclaimer.setOnClickListener(this::openDisclaimerLink);

            findViewById(R.id.sticky_layout).setVisibility(View.GONE);

            RecyclerView rv = findViewById(R.id.bpjs_number_rv);
            // The invoker's result handler does nothing; the chosen day arrives through
            // setCallback and onClickNumber instead.
            AutoDebtNumberAdapter adapter = new AutoDebtNumberAdapter(new AdapterInvoker() {
                @Override
                public void adapterResult(BaseAdapter adapter, Object bucket, int errorCode) {
                    onVoucherResult(adapter, (VoucherEntity) bucket, errorCode);
                }

                public void onVoucherResult(BaseAdapter adapter, VoucherEntity currentVoucer, int mode) {

                }

                @Override
                public Activity getInvokerActivity() {
                    return AutoDebitAddActivity.this;
                }
            });
            // Five columns lay the ten day numbers out as two rows.
            rv.setLayoutManager(new GridLayoutManager(this, 5));
            rv.setItemAnimator(new DefaultItemAnimator());
            rv.setAdapter(adapter);
            adapter.setCallback(this);
            // Matches the first grid item, so a save without a tap still sends day 1.
            selectedNumber = "1";
            ArrayList<VoucherEntity> data = new ArrayList<>();
            // Builds the items "1" to "10"; the upper bound 11 is exclusive.
            for (int i = 1; i < 11; i++) {
                VoucherEntity dataEvent = new VoucherEntity();
                dataEvent.setNumber(Var.toString(i, ""));
                data.add(dataEvent);
            }
            adapter.updateList(data);
            findViewById(R.id.spinner_container).setVisibility(View.VISIBLE);
            findViewById(R.id.bpjs_number_rv).setVisibility(View.VISIBLE);
            findViewById(R.id.line_date_start_to_end).setVisibility(View.GONE);
            findViewById(R.id.input_schedule_type_container).setVisibility(View.VISIBLE);
            bpjsLabel.setVisibility(View.VISIBLE);
            findViewById(R.id.autodebt_bpjs_image_container).setVisibility(View.VISIBLE);

            fetchBpjsInfo();

            subjectEdit.setVisibility(View.GONE);

            // Tagging the schedule type as "monthly" is what lets the empty-tag check in
            // submitBpjsCreate pass, since this branch shows no picker for it.
            WidgetHelper.setProductIdTag(scheduleTypeEdit, "monthly", Var.toString(getString(R.string.auto_form_schedule_type_recurring), "monthly"));

            // Date-only text, matching the "dd-MM-yyyy" pattern that submitBpjsCreate parses back.
            dateStartEdit.setText(DateTime.format(cStart.getTime(), "dd-MM-yyyy"));
            startDatePicker = DatePickerDialog.newInstance(this,
                    cStart.get(Calendar.YEAR),
                    cStart.get(Calendar.MONTH),
                    cStart.get(Calendar.DAY_OF_MONTH));
            // Only the hour can be picked, because minutes and seconds are disabled; in this
            // branch onDateSet never opens these time pickers.
            startTimePicker = TimePickerDialog.newInstance(this, cStart.get(Calendar.HOUR_OF_DAY),
                    cStart.get(Calendar.MINUTE),
                    cStart.get(Calendar.SECOND),
                    true);
            startTimePicker.enableSeconds(false);
            startTimePicker.enableMinutes(false);
            startTimePicker.setTitle(getString(R.string.auto_form_time_start));

            dateEndEdit.setText(DateTime.format(cEnd.getTime(), "dd-MM-yyyy"));
            endDatePicker = DatePickerDialog.newInstance(this,
                    cEnd.get(Calendar.YEAR),
                    cEnd.get(Calendar.MONTH),
                    cEnd.get(Calendar.DAY_OF_MONTH));
            endTimePicker = TimePickerDialog.newInstance(this, cEnd.get(Calendar.HOUR_OF_DAY),
                    cEnd.get(Calendar.MINUTE),
                    cEnd.get(Calendar.SECOND),
                    true);
            endTimePicker.enableSeconds(false);
            endTimePicker.enableMinutes(false);
            endTimePicker.setTitle(getString(R.string.auto_form_time_end));
        } else {
            // Every other product gets day-of-month spinners and full date-time fields, and hides
            // the number grid and the banner parts.
            if (formFactory.getEventSubject() != null) {
                subjectEdit.setVisibility(View.VISIBLE);
                subjectEdit.setText(formFactory.getEventSubject());
            }
            bpjsDisclaimer.setVisibility(View.GONE);
            findViewById(R.id.sticky_layout).setVisibility(View.GONE);
            findViewById(R.id.spinner_container).setVisibility(View.GONE);
            findViewById(R.id.bpjs_number_rv).setVisibility(View.GONE);
            findViewById(R.id.line_date_start_to_end).setVisibility(View.VISIBLE);
            findViewById(R.id.input_schedule_type_container).setVisibility(View.GONE);
            startDaySpinner = findViewById(R.id.spinner_date_start);
            // Choosing a start day rebuilds the end spinner's list through onItemSelected.
            startDaySpinner.setOnItemSelectedListener(this);
            endDaySpinner = findViewById(R.id.spinner_date_end);
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, R.array.auto_form_date_day, R.layout.component_auto_debit_date);
            startDaySpinner.setAdapter(adapter);
            // The stored start is used as a day value and padded to two characters, e.g. "5"
            // becomes "05", before lookup; getPosition returns -1 when no entry matches.
            if (! formFactory.getEventScheduleStart().isEmpty()) {
                String sched_start = formFactory.getEventScheduleStart();
                if (sched_start.length() == 1) {
                    sched_start = "0" + sched_start;
                }
                int spinnerPosition = adapter.getPosition(sched_start);
                startDaySpinner.setSelection(spinnerPosition);
            }

            // The end spinner receives the full day list only when a stored end exists; otherwise
            // its list comes from onItemSelected.
            if (! formFactory.getEventScheduleEnd().isEmpty()) {
                endDaySpinner.setAdapter(adapter);
                String sched_end = formFactory.getEventScheduleEnd();
                if (sched_end.length() == 1) {
                    sched_end = "0" + sched_end;
                }
                int spinnerPosition = adapter.getPosition(sched_end);
                endDaySpinner.setSelection(spinnerPosition);

            }

            findViewById(R.id.autodebt_bpjs_image_container).setVisibility(View.GONE);
            bpjsLabel.setVisibility(View.GONE);
            findViewById(R.id.autodebt_bpjs_label_container).setVisibility(View.GONE);

            // Date Start
            dateStartEdit.setText(DateTime.format(cStart.getTime(), "dd-MM-yyyy HH:mm"));
            startDatePicker = DatePickerDialog.newInstance(this,
                    cStart.get(Calendar.YEAR),
                    cStart.get(Calendar.MONTH),
                    cStart.get(Calendar.DAY_OF_MONTH));
            startTimePicker = TimePickerDialog.newInstance(this, cStart.get(Calendar.HOUR_OF_DAY),
                    cStart.get(Calendar.MINUTE),
                    cStart.get(Calendar.SECOND),
                    true);
            startTimePicker.enableSeconds(false);
            startTimePicker.enableMinutes(false);
            startTimePicker.setTitle(getString(R.string.auto_form_time_start));

            // Date End
            dateEndEdit.setText(DateTime.format(cEnd.getTime(), "dd-MM-yyyy HH:mm"));
            endDatePicker = DatePickerDialog.newInstance(this,
                    cEnd.get(Calendar.YEAR),
                    cEnd.get(Calendar.MONTH),
                    cEnd.get(Calendar.DAY_OF_MONTH));
            endTimePicker = TimePickerDialog.newInstance(this, cEnd.get(Calendar.HOUR_OF_DAY),
                    cEnd.get(Calendar.MINUTE),
                    cEnd.get(Calendar.SECOND),
                    true);
            endTimePicker.enableSeconds(false);
            endTimePicker.enableMinutes(false);
            endTimePicker.setTitle(getString(R.string.auto_form_time_end));
        }

        // HEADING SEGMENT
        WidgetHelper.setProductIdTag(findViewById(R.id.auto_heading_segment), formFactory.getSegment_id(), Compat.Html_fromHtml(getString(R.string.auto_heading_segment, formFactory.getSegment_id())));
        // HEADING GROUP
        WidgetHelper.setProductIdTag(findViewById(R.id.auto_heading_group), formFactory.getGroup_id(), Compat.Html_fromHtml(getString(R.string.auto_heading_group, formFactory.getGroup_name())));
        // HEADING PRODUCT
        WidgetHelper.setProductIdTag(findViewById(R.id.auto_heading_product), formFactory.getProduct_id(), Compat.Html_fromHtml(getString(R.string.auto_heading_product, formFactory.getProduct_name())));

        // PRODUCT CATEGORY
        if (productCategory != null) {
            // "PLN" and "PDAM" keep their spelling, with their own label string for "PDAM"; any
            // other category is shown in title case, and a null category leaves an empty
            // placeholder.
            if (productCategory.equals("PLN")) {
                ((TextView) findViewById(R.id.tv_product_category)).setText(getString(R.string.label_product_category, productCategory));
                productNameEdit.setHint(getString(R.string.hint_product_category, productCategory));
            } else if (productCategory.equals("PDAM")) {
                ((TextView) findViewById(R.id.tv_product_category)).setText(getString(R.string.label_product_category_pdam, productCategory));
                productNameEdit.setHint(getString(R.string.hint_product_category, productCategory));
            } else {
                ((TextView) findViewById(R.id.tv_product_category)).setText(getString(R.string.label_product_category, WordUtils.capitalizeFully(productCategory)));
                productNameEdit.setHint(getString(R.string.hint_product_category, WordUtils.capitalizeFully(productCategory)));
            }
        } else {
            ((TextView) findViewById(R.id.tv_product_category)).setText(getString(R.string.label_product_category, ""));
            productNameEdit.setHint(getString(R.string.hint_product_category, ""));
        }
        // Cleared first so a repeated initForm run does not stack duplicate fields, which would
        // also make findViewWithTag return a stale view.
        panelIdpel.removeAllViews();
        // PULSA - GAME
        if (formFactory.getSegment_id().equals("PULSA") || formFactory.getSegment_id().endsWith("GAME")) {
            SerialEditText billInfoView = new SerialEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
            // Length filters cap typed input; this field holds up to 24 characters.
            billInfoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            if (formFactory.getEventBillinfo1() != null)
                billInfoView.setText(formFactory.getEventBillinfo1());

            // A tap on the field's right-hand drawable opens the contact picker, and the picked
            // number is written back into this field.
            billInfoView.setOnTouchListener(createTouchListener(billInfoView));

            addFormField(billInfoView, R.string.label_handphone, ID_PEL1_TAG);
        }

        // Bill info groups
        else if (formFactory.getGroup_id().equals("1") || formFactory.getGroup_id().equals("13") || formFactory.getGroup_id().equals("16") || formFactory.getGroup_id().equals("17") || formFactory.getGroup_id().equals("35") || formFactory.getGroup_id().equals("24")) {
            SerialEditText billInfoView = new SerialEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
            billInfoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            if (formFactory.getEventBillinfo1() != null)
                billInfoView.setText(formFactory.getEventBillinfo1());

            billInfoView.setOnTouchListener(createTouchListener(billInfoView));

            // Only the label differs by group; the value is always read back as idpel1.
            if (formFactory.getGroup_id().equals("35") || formFactory.getGroup_id().equals("17") || formFactory.getGroup_id().equals("24"))
                addFormField(billInfoView, R.string.label_bill_info_pelanggan, ID_PEL1_TAG);
            else if (formFactory.getGroup_id().equals("13"))
                addFormField(billInfoView, R.string.label_bill_info_kk, ID_PEL1_TAG);
            else
                addFormField(billInfoView, R.string.label_bill_info, ID_PEL1_TAG);

            if (formFactory.getGroup_id().equals("1")) {
                TextView numberView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_input), null, 0);
                numberView.setInputType(InputType.TYPE_CLASS_TEXT);
                numberView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                if (formFactory.getEventBillinfo2() != null) {
                    numberView.setText(formFactory.getEventBillinfo2());
                }

                // tambah TOKEN PLN NOMINAL NOMINAL
            } else if (formFactory.getProduct_id().equals("PLNPRA")) {
                TextView numberView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_input), null, 0);
                numberView.setInputType(InputType.TYPE_CLASS_TEXT);
                numberView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                if (formFactory.getEventBillinfo2() != null) {
                    numberView.setText(formFactory.getEventBillinfo2());

                }
                if (formFactory.getProduct_id().equals("PLNPRA")) {
                    // Select-style field: tapping it goes through onClick by its NOMINAL_TAG to
                    // the fixed amount list, and the chosen amount is written back by the 34521
                    // branch of onOptionChoosen.
                    AppCompatEditText nominalView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_select), null, 0);
                    nominalView.setOnClickListener(this);
                    if (formFactory.getEventNominal() != null) {
                        nominalView.setText(Locales.money(formFactory.getEventNominal().doubleValue()));
                    }

                    addFormField(nominalView, R.string.pln_label_nominal, NOMINAL_TAG);
                }
            } else if (formFactory.getGroup_id().equals("13")) {
                // Group 13 gets free numeric entry of up to 11 characters; submitForm keeps only
                // its digits.
                NominalEditText nominalView = new NominalEditText(new ContextThemeWrapper(this, R.style.form_input), null, 0);
                nominalView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                if (formFactory.getEventNominal() != null) {
                    nominalView.setText(Locales.money(formFactory.getEventNominal().doubleValue()));
                }

                addFormField(nominalView, R.string.cc_label_nominal, NOMINAL_TAG);
            }
        }

        // TELKOM
        else if (formFactory.getGroup_id().equals("11")) {
            // For SPEEDY a single id field with a contact drawable is built; other products get an
            // area code field plus a phone number field stored as idpel2.
            boolean isSpeedy = formFactory.getProduct_id().equals("SPEEDY");

            AppCompatEditText billInfo1View = new AppCompatEditText(new ContextThemeWrapper(this, isSpeedy ? R.style.form_input_img : R.style.form_input), null, 0);
            billInfo1View.setInputType(InputType.TYPE_CLASS_TEXT);
            billInfo1View.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            if (formFactory.getEventBillinfo1() != null)
                billInfo1View.setText(formFactory.getEventBillinfo1());

            if (isSpeedy) {
                billInfo1View.setOnTouchListener(createTouchListener(billInfo1View));
            }

            addFormField(billInfo1View, isSpeedy ? R.string.telkom_label_id_pelanggan : R.string.telkom_label_kode_area, ID_PEL1_TAG);

            if (! isSpeedy) {
                SerialEditText billInfo2View = new SerialEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
                billInfo2View.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
                if (formFactory.getEventBillinfo2() != null)
                    billInfo2View.setText(formFactory.getEventBillinfo2());

                billInfo2View.setOnTouchListener(createTouchListener(billInfo2View));
                // This second field is also where a picked contact goes when the product name is
                // "TELEPON".
                addFormField(billInfo2View, R.string.telkom_label_no_telp, ID_PEL2_TAG);
            }
        }

        // HP PASCA
        else if (formFactory.getGroup_id().equals("21")) {
            SerialEditText billInfoView = new SerialEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
            billInfoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(24)});
            if (formFactory.getEventBillinfo1() != null)
                billInfoView.setText(formFactory.getEventBillinfo1());

            billInfoView.setOnTouchListener(createTouchListener(billInfoView));
            addFormField(billInfoView, R.string.hppasca_label_id_pelanggan, ID_PEL1_TAG);
        }

        // ASURANSI
        else if (formFactory.getGroup_id().equals("3") || formFactory.getGroup_id().equals("36") || formFactory.getGroup_id().equals("37")) {

            // Policy-number field for groups 3, 36 and 37, read back as idpel1.
            AppCompatEditText noPolisView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
            noPolisView.setInputType(InputType.TYPE_CLASS_TEXT);
            noPolisView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
            if (formFactory.getEventBillinfo1() != null)
                noPolisView.setText(formFactory.getEventBillinfo1());

            noPolisView.setOnTouchListener(createTouchListener(noPolisView));
            addFormField(noPolisView, R.string.asuransi_label_id_pelanggan, ID_PEL1_TAG);

            // disable produk product dan product category
            if (formFactory.getGroup_id().equals("36") || formFactory.getGroup_id().equals("37")) {
                findViewById(R.id.tv_product_category).setVisibility(View.GONE);
                productNameEdit.setVisibility(View.GONE);
            }
        }

        // Destination, nominal and note
        else if (formFactory.getGroup_id().equals("40")) {
            // Group 40 builds three fields: a 64-character destination, a nominal and a
            // 255-character remark read back under REMARK_TAG.
            AppCompatEditText billInfoView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_input_img), null, 0);
            billInfoView.setInputType(InputType.TYPE_CLASS_TEXT);
            billInfoView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(64)});
            if (formFactory.getEventBillinfo1() != null)
                billInfoView.setText(formFactory.getEventBillinfo1());

            billInfoView.setOnTouchListener(createTouchListener(billInfoView));
            addFormField(billInfoView, R.string.scti_label_tujuan, ID_PEL1_TAG);
            NominalEditText nominalView = new NominalEditText(new ContextThemeWrapper(this, R.style.form_input), null, 0);
            nominalView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            if (formFactory.getEventNominal() != null) {
                nominalView.setText(Locales.money(formFactory.getEventNominal().doubleValue()));
            }
            addFormField(nominalView, R.string.scti_label_nominal, NOMINAL_TAG);

            AppCompatEditText remarkView = new AppCompatEditText(new ContextThemeWrapper(this, R.style.form_textarea_multiline), null, 0);
            remarkView.setInputType(InputType.TYPE_CLASS_TEXT);
            remarkView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(255)});
            if (formFactory.getEventRemark() != null) {
                remarkView.setText(formFactory.getEventRemark());
            }
            addFormField(remarkView, R.string.scti_label_note, REMARK_TAG);
        }
        // DEFAULT EVENT
        else {
            // No field layout exists for this segment and group; closing the warning calls
            // finishOnWarning, which ends the screen.
            Affinity.info(this, 2, getString(R.string.title_warning), getString(R.string.auto_form_not_ready), (this::finishOnWarning));
        }
    }

    // Opens the contact picker when the right compound drawable is tapped
    public final boolean onDrawableTouch(AppCompatEditText view, View v, MotionEvent event) {
        // Acts only on the release. Compound drawable index 2 is the right-hand one, so the hit
        // zone is the last drawable-width of pixels before the view's right edge; returning true
        // consumes that release, and false leaves normal text editing untouched.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (event.getRawX() >= (view.getRight() - view.getCompoundDrawables()[2].getBounds().width())) {
                checkContactPermission();
                return true;
            }
        }
        return false;
    }

    /**
     * Captures the specific field so the listener checks that field's own drawable bounds.
     */
    public final View.OnTouchListener createTouchListener(AppCompatEditText view) {
        return (v, event) -> onDrawableTouch(view, v, event);
    }

    /**
     * Wraps the input in a TextInputLayout with a floating hint, with half padding above and full
     * padding below; the tag set here is how every later reader finds the field.
     */
    public final void addFormField(AppCompatEditText formView, int tagString, String idpel) {
        formView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        formView.setHint(getString(tagString));
        formView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        formView.setTag(idpel);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) getResources().getDimension(R.dimen.bb_half_padding), 0, (int) getResources().getDimension(R.dimen.bb_padding));

        TextInputLayout layout = new TextInputLayout(new ContextThemeWrapper(this, R.style.form_float_label), null, 0);
        layout.setLayoutParams(params);
        layout.setHintTextAppearance(R.style.form_float_label_hint);
        layout.setHint(getString(tagString));
        layout.addView(formView);

        panelIdpel.addView(layout);
    }

    /**
     * Reads the product catalogue cached in the session under "prop:temp:ad:pm" and walks segment,
     * then group, then "list_produk", also setting productCategory from the group's "kategori".
     * products is recreated on every call and stays empty when any level is missing or of another
     * type.
     */
    public final void loadProducts(String segment, String group) {
        LinkedHashMap<String, Object> aData = null;
        try {
            aData = Mapper.jsonToMap(new JSONObject(dataSession.retrieve("prop:temp:ad:pm")));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        products = new ArrayList();
        Objects.requireNonNull(aData);
        Object segmentObj = aData.get(segment);
        if (segmentObj instanceof LinkedHashMap) {
            Object groupObj = ((LinkedHashMap) segmentObj).get(group);
            if (groupObj instanceof LinkedHashMap) {
                LinkedHashMap groupHash = (LinkedHashMap) groupObj;
                Object dataObj = groupHash.get("list_produk");
                productCategory = Var.toString(groupHash.get("kategori"), "");
                if (dataObj instanceof HashMap) {
                    HashMap dataHash = (HashMap) dataObj;
                    Set<String> dataKeys = dataHash.keySet();

                    for (String key : dataKeys) {
                        Object produkObj = dataHash.get(key);
                        Objects.requireNonNull(produkObj);
                        ((LinkedHashMap) produkObj).put("images", groupHash.get("image"));
                        ((LinkedHashMap) produkObj).entrySet();
                        HashMap produkHash = (HashMap) produkObj;
                        String code = Var.toString(produkHash.get("idproduk"), "-na-");
                        String drawable = Var.toString(produkHash.get("image"), "-na-");
                        String drawables = Var.toString(produkHash.get("images"), "-na-");
                        String name = Var.toString(produkHash.get("namaproduk"), "-na-");
                        ProdukListEntity item = new ProdukListEntity(code, name);
                        item.setSubname(code);
                        // The product's own image wins unless it is absent ("-na-") or empty; then
                        // the group image is used, e.g. image "" with group image "g.png" gives
                        // "g.png", and if both are absent the result is "-na-".
                        item.setDrawable_url(drawable != null && !drawable.equals("-na-") && !drawable.isEmpty() ? drawable : drawables);
                        products.add(item);
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the factory and product list must exist before initForm, because initForm
        // reads productCategory, the product id and the product data.
        super.onCreate(savedInstanceState);
        Bundle args = getIntent().getExtras();
        if (args == null)
            args = new Bundle();
        formFactory = new AutoDebitFormFactory(args);
        loadProducts(formFactory.getSegment_id(), formFactory.getGroup_id());
        // Editing an existing schedule defers initForm until the network reply fills the factory;
        // a new schedule builds the form at once.
        if (formFactory.getScheduler_id() != null && !formFactory.getScheduler_id().isEmpty()) {
            loadSchedule();
        } else {
            // Groups 36 and 37 hide the product field, so the first catalogue product becomes the
            // product id; an empty list would throw here.
            if (formFactory.getGroup_id().equals("36") || formFactory.getGroup_id().equals("37")) {
                formFactory.setProduct_id(((ProdukListEntity) products.get(0)).getCode());
            }
            initForm();
        }
    }

    /**
     * Checks the product, idpel1, idpel2, idpel3 and nominal in that order; the first failure
     * shows a dialog naming the field's hint and returns without sending. A field that initForm
     * did not build for this group is found as null and skipped.
     */
    public final void submitForm(String paramPin) {
        if (formFactory.getProduct_id().equals("ASRBPJSKS")) {
            submitBpjsCreate();
        } else {
            if (formFactory.getGroup_id().equals("36")) {
                // The hidden product field in group 36 is filled from the first product so the
                // required-field check and the "subject" item have text.
                WidgetHelper.setProductIdTag(productNameEdit, ((ProdukListEntity) products.get(0)).getCode(), ((ProdukListEntity) products.get(0)).getName());
            }
            // Validate Summary *****************************
            if (productNameEdit != null && productNameEdit.getText().toString().isEmpty()) {
                Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, productNameEdit.getHint()));
                return;
            }

            String idpel1 = "";
            EditText idpel1View = panelIdpel.findViewWithTag(ID_PEL1_TAG);
            // SerialEditText values are read with getValue rather than the raw text.
            if (idpel1View instanceof SerialEditText) {
                idpel1 = ((SerialEditText) idpel1View).getValue();
            } else if (idpel1View != null) {
                idpel1 = idpel1View.getText().toString();
            }

            if (idpel1View != null && idpel1.isEmpty()) {
                Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, idpel1View.getHint()));
                return;
            }

            String idpel2 = "";
            EditText idpel2View = panelIdpel.findViewWithTag(ID_PEL2_TAG);
            if (idpel2View instanceof SerialEditText) {
                idpel2 = ((SerialEditText) idpel2View).getValue();
            } else if (idpel2View != null) {
                idpel2 = idpel2View.getText().toString();
            }

            if (idpel2View != null && idpel2.isEmpty()) {
                // A missing idpel2 is tolerated for product ids starting with "WA"
                // (case-insensitive) and for "PLNPRA"; for anything else it is required.
                if (! formFactory.getProduct_id().toUpperCase().startsWith("WA") && ! formFactory.getProduct_id().equals("PLNPRA")) {
                    Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, idpel2View.getHint()));
                    return;
                }
            }

            String idpel3 = "";
            EditText idpel3View = panelIdpel.findViewWithTag(ID_PEL3_TAG);
            if (idpel3View instanceof SerialEditText) {
                idpel3 = ((SerialEditText) idpel3View).getValue();
            } else if (idpel3View != null) {
                idpel3 = idpel3View.getText().toString();
            }

            if (idpel3View != null && idpel3.isEmpty()) {
                Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, idpel3View.getHint()));
                return;
            }
            EditText nominalView = panelIdpel.findViewWithTag(NOMINAL_TAG);
            // Defaults to "0" so forms without a nominal field send "0".
            String nominal = "0";

            if (nominalView instanceof NominalEditText) {
                nominal = ((NominalEditText) nominalView).getValue();
            } else if (nominalView != null) {
                nominal = nominalView.getText().toString();
            }

            // Keeps digits only, e.g. "50.000" becomes "50000"; anything that Var.toInt reads as
            // zero or less, with 0 as its fallback, is rejected when a nominal field exists.
            nominal = nominal.replaceAll("\\D", "");

            if (nominalView != null && Var.toInt(nominal, 0) <= 0) {
                Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, nominalView.getHint()));
                return;
            }

            String schedDateStart = "";
            String schedDateEnd = "";
            // Both spinners must exist to read days; otherwise the dates stay empty and are sent
            // as 0 through Var.toInt.
            if (startDaySpinner != null && endDaySpinner != null) {
                schedDateStart = startDaySpinner.getSelectedItem().toString();
                schedDateEnd = endDaySpinner.getSelectedItem().toString();
            }

            String remark = "";
            EditText remarkView = panelIdpel.findViewWithTag(REMARK_TAG);
            if (remarkView != null) {
                remark = remarkView.getText().toString();
            }


            // Send ******************************************
            AutoDebitMessage requestMessage = null;
            // In PIN mode the request carries the entered PIN and no token; otherwise it carries
            // the session token and an empty PIN. An empty scheduler id selects the add endpoint
            // and a non-empty one selects update.
            if (appSession.isEnablePinPaymentTransaction()) {
                requestMessage = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"), paramPin, "", formFactory.getScheduler_id().isEmpty() ? "autodebitV2/add" : "autodebitV2/update");
            } else {
                requestMessage = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"), "", appSession.retrieve("prop:app:token"), formFactory.getScheduler_id().isEmpty() ? "autodebitV2/add" : "autodebitV2/update");
            }

            requestMessage.setItem("id_produk", formFactory.getProduct_id());
            requestMessage.setItem("subject", productNameEdit.getText().toString());
            requestMessage.setItem("idpel1", idpel1);
            requestMessage.setItem("idpel2", idpel2);
            requestMessage.setItem("idpel3", idpel3);
            requestMessage.setItem("nominal", nominal);
            requestMessage.setItem("date_start", Var.toInt(schedDateStart, 0));
            requestMessage.setItem("date_end", Var.toInt(schedDateEnd, 0));
            requestMessage.setItem("remark", remark);
            // Always sent as 1.
            requestMessage.setItem("start_this_month", 1);
            // Version, Device
            requestMessage.setItem("via", "BBVIUITUBP");
            requestMessage.setItem("appid", "lorneto");
            requestMessage.setItem("app_id", "SPEEDCASH");
            requestMessage.setItem("uuid", Device.getDeviceUUID(AutoDebitAddActivity.this));
            requestMessage.setItem("version_code", 291);
            requestMessage.setItem("version_name", "2.0.6");
            // Only updates name the schedule being changed.
            if (! formFactory.getScheduler_id().isEmpty()) {
                requestMessage.setItem("id_schedule", formFactory.getScheduler_id());
            }
            // Send Message ***********************************
            MessageComposer composer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
            composer.setRequest_method("POST");
            composer.setData_type(MessageComposer.FORMAT_JSON);
            composer.setIs_credential(true);
            composer.setIs_show_progress(true);
            composer.setIs_encrypted(true);
            // Copied to an effectively final local so the anonymous callback can capture it.
            String finalSched_date_start = schedDateStart;
            composer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {

                }

                @Override
                public void backgroundProcess(long progress, long totalSize, boolean useMax) {

                }

                @Override
                public void afterProcess(BaseMessage data) {
                    // On success, dismissing the dialog returns the start day under "AUTODEBIT"
                    // with "from" set to "edit" and closes; on failure the server's description is
                    // shown and the form stays open.
                    AutoDebitMessage responseMessage = new AutoDebitMessage(data);
                    if (responseMessage.isOK()) {
                        Affinity.info(AutoDebitAddActivity.this, 1, getString(R.string.title_info), getString(R.string.auto_add_success_msg), ((choice, isYes) -> {
                            Intent intent = new Intent();
                            intent.putExtra("from", "edit");
                            intent.putExtra("AUTODEBIT", finalSched_date_start);
                            setResult(RESULT_OK, intent);
                            finish();
                        }));

                    } else {
                        Affinity.info(AutoDebitAddActivity.this, false, responseMessage.getMessageDescription());
                    }
                }
            });

            MessageSender task = new MessageSender(AutoDebitAddActivity.this, composer);
            task.setRequestMessage(requestMessage);
            task.execute();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar nowDate = Calendar.getInstance();
        nowDate.add(Calendar.HOUR, 1);
        int hour = nowDate.get(Calendar.HOUR_OF_DAY);
        nowDate.set(Calendar.MINUTE, 00);
        nowDate.set(Calendar.SECOND, 00);
        Date nowDeadline = nowDate.getTime();
        Calendar myCalender = nowDate;
        myCalender.set(Calendar.YEAR, year);
        myCalender.set(Calendar.DATE, dayOfMonth);
        myCalender.set(Calendar.MONTH, monthOfYear);
        // The tag is the one given in onClick's show call and tells the start dialog from the end
        // dialog.
        if (view.getTag() != null) {
            if (view.getTag().equals("date_start_picker")) {
                if (! formFactory.getProduct_id().equals("ASRBPJSKS")) {
                    dateStartEdit.setText(DateTime.format(myCalender.getTime(), "dd-MM-yyyy HH:mm"));
                    // Records which field the following time choice belongs to.
                    pendingPickerTag = "time_start_picker";
                    // The minimum hour applies only when the picked day is the current one. At
                    // 14:20 on 3 May, nowDeadline is 3 May 15:00; picking 3 May gives an equal
                    // time, so 15 is the earliest hour, while picking 4 May allows hour 0.
                    if (myCalender.getTime().equals(nowDeadline))
                        startTimePicker.setMinTime(hour, 00, 00);
                    else
                        startTimePicker.setMinTime(00, 00, 00);
                    startTimePicker.show(getSupportFragmentManager(), "time_start_picker");
                } else {
                    dateStartEdit.setText(DateTime.format(myCalender.getTime(), "dd-MM-yyyy"));
                }
            }
            else if (view.getTag().equals("date_end_picker")) {
                if (! formFactory.getProduct_id().equals("ASRBPJSKS")) {
                    dateEndEdit.setText(DateTime.format(myCalender.getTime(), "dd-MM-yyyy HH:mm"));
                    pendingPickerTag = "time_end_picker";
                    if (myCalender.getTime().equals(nowDeadline))
                        endTimePicker.setMinTime(hour, 00, 00);
                    else
                        endTimePicker.setMinTime(00, 00, 00);
                    endTimePicker.show(getSupportFragmentManager(), "time_end_picker");
                } else {
                    dateEndEdit.setText(DateTime.format(myCalender.getTime(), "dd-MM-yyyy"));
                }
            }
        }
    }

    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        Calendar dateCal = Calendar.getInstance();
        if (pendingPickerTag != null && pendingPickerTag.equals("time_start_picker")) {
            dateCal.setTime(DateTime.parse(dateStartEdit.getText().toString(), "dd-MM-yyyy HH:mm"));
            dateCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateCal.set(Calendar.MINUTE, 00);
            dateCal.set(Calendar.SECOND, 00);
            dateStartEdit.setText(DateTime.format(dateCal.getTime(), "dd-MM-yyyy HH:mm"));
        } else if (pendingPickerTag != null && pendingPickerTag.equals("time_end_picker")) {
            dateCal.setTime(DateTime.parse(dateEndEdit.getText().toString(), "dd-MM-yyyy HH:mm"));
            dateCal.set(Calendar.HOUR_OF_DAY, hourOfDay);
            dateCal.set(Calendar.MINUTE, 00);
            dateCal.set(Calendar.SECOND, 00);
            dateEndEdit.setText(DateTime.format(dateCal.getTime(), "dd-MM-yyyy HH:mm"));
        }
    }

    /**
     * Shows the toolbar delete button, then loads the schedule with a GET to autodebitV2/schedule.
     */
    public final void loadSchedule() {
        if (getToolbar() != null) {
            View deleteBtn = getToolbar().findViewById(R.id.bb_toolbar_delete);
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(this);
        }
        // Load the existing auto debit schedule
        final AutoDebitMessage scheduleMessage = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), "autodebitV2/schedule");
        scheduleMessage.setScheduleId(formFactory.getScheduler_id());
        // Send Schedule Message **************************************
        MessageComposer scheduleComposer = new MessageComposer(MessageComposer.TO_API, scheduleMessage.getPath());
        scheduleComposer.setRequest_method("GET");
        scheduleComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        scheduleComposer.setIs_credential(true);
        scheduleComposer.setIs_show_progress(true);
        scheduleComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long totalSize, boolean useMax) {

            }

            @Override
            public void afterProcess(BaseMessage data) {
                AutoDebitMessage scheduleResponse = new AutoDebitMessage(data);
                // On success the first data row fills the factory, with missing fields becoming ""
                // or 0.0, and the form is built; on failure a warning closes the screen.
                if (scheduleResponse.isOK()) {
                    HashMap mHash = (HashMap) scheduleResponse.getData().get(0);
                    formFactory.setProduct_name(Var.toString(mHash.get("produk"), ""));
                    formFactory.setEventSubject(Var.toString(mHash.get("subject"), ""));
                    formFactory.setEventScheduleType(Var.toString(mHash.get("scheduled_type"), ""));
                    formFactory.setEventScheduleStart(Var.toString(mHash.get("date_start"), ""));
                    formFactory.setEventScheduleEnd(Var.toString(mHash.get("date_end"), ""));
                    formFactory.setEventBillinfo1(Var.toString(mHash.get("id_pelanggan"), ""));
                    formFactory.setEventBillinfo2(Var.toString(mHash.get("id_pelanggan2"), ""));
                    formFactory.setEventBillinfo3(Var.toString(mHash.get("id_pelanggan3"), ""));
                    formFactory.setEventNominal(Var.toDouble(mHash.get("nominal"), 0.0));
                    formFactory.setEventRemark(Var.toString(mHash.get("remark"), ""));
                    initForm();
                } else {
                    Affinity.info(AutoDebitAddActivity.this, -1, getString(R.string.title_warning), scheduleResponse.getMessageDescription(), (choice, isYes) -> finish());
                }
            }
        });
        MessageSender scheduleTask = new MessageSender(AutoDebitAddActivity.this, scheduleComposer);
        scheduleTask.setRequestMessage(scheduleMessage);
        scheduleTask.execute();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_auto_debit_add;
    }

    @Override
    public String getClassSimpleName() {
        return "autodebitadd";
    }

    @Override
    public String getWikiNameSpace() {
        return "panduan_transaksi:calendar:bayar_otomatis";
    }

    /**
     * Routes each dialog result by its code: 54321 schedule type, 34521 fixed nominal, the contact
     * and subscriber codes for the id field, and 25646 product.
     */
    @Override
    public void onOptionChoosen(OptionListFragment fragment, int result, ProdukListEntity option) {
        if (result == 54321) {
            WidgetHelper.setProductIdTag(scheduleTypeEdit, option.getCode(), option.getName());
            WidgetHelper.setProductIdDrawable(scheduleTypeEdit, option);
        } else if (result == 34521) {
            TextView target = panelIdpel.findViewWithTag(NOMINAL_TAG);
            if (target != null)
                target.setText(Locales.money(option.getCode()));
        } else if (result == PICK_CONTACT_REQUEST_CODE || result == SUBSCRIBER_ID_REQUEST_CODE) {
            String idPel = option.getCode();
            TextView handPhone;
            // A product named "TELEPON" takes the number in its second (phone) field; every other
            // product takes it in the first id field, and a field that is absent is skipped.
            if (formFactory.getProduct_name().equals("TELEPON")) {
                handPhone = panelIdpel.findViewWithTag(ID_PEL2_TAG);
                if (handPhone != null)
                    handPhone.setText(idPel);
            } else {
                handPhone = panelIdpel.findViewWithTag(ID_PEL1_TAG);
                if (handPhone != null)
                    handPhone.setText(idPel);
            }
        } else if (result == 25646) {
            // The id must be set before initForm so the rebuilt fields match the new product; the
            // product field is labelled afterwards because initForm resets its text from the
            // stored product name.
            formFactory.setProduct_id(option.getCode());
            initForm();
            WidgetHelper.setProductIdTag(productNameEdit, option.getCode(), option.getName());
        }
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onClickNumber(int position, String number) {
        // Called by the number grid; the value is sent as "hari_debet" by submitBpjsCreate.
        selectedNumber = number;
    }

    public final void toggleLabelVisibility(String text) {
        if (text.isEmpty()) {
            findViewById(R.id.autodebt_bpjs_label_container).setVisibility(View.GONE);
        } else {
            findViewById(R.id.autodebt_bpjs_label_container).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Limits the end-day list to entries at or after the chosen start: with N entries and position
     * 9, the end spinner gets the N-9 entries starting at data[9]. Setting a new adapter also
     * resets the end selection.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        String[] data = getResources().getStringArray(R.array.auto_form_date_day);
        String[] sortData = new String[data.length - position];
        ArrayList newData = new ArrayList<>();
        for (int i = 0; i < data.length - position; i++) {
            sortData[0] = data[i + position];
            newData.add(sortData[0]);
        }
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, R.layout.component_auto_debit_date, newData);
        endDaySpinner.setAdapter(adapter);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    public final void openLink(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(linkUrl));
        startActivity(intent);
    }

    /**
     * Called only after the create request returned "XX" and the user agreed; it posts the same
     * policy number and day to bpjs/update, and closes the screen when the user dismisses the
     * success dialog.
     */
    private void submitBpjsUpdate(String policeNumber, String debDay) {
        AutoDebitMessage requestMessage = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), "bpjs/update");
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("pin", appSession.retrieve("prop:app:merchantpin"));
        requestMessage.setItem("no_polis", policeNumber);
        requestMessage.setItem("hari_debet", debDay);
        requestMessage.setItem("nama_rekening", appSession.retrieve("prop:app:ownername"));
        requestMessage.setItem("no_hp", appSession.retrieve("prop:app:handphone"));
        requestMessage.setItem("email", appSession.retrieve("prop:app:email"));
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("uuid", Device.getDeviceUUID(AutoDebitAddActivity.this));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");
        // Send Message ***********************************
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long totalSize, boolean useMax) {

            }

            @Override
            public void afterProcess(BaseMessage data) {
                AutoDebitMessage responseMessage = new AutoDebitMessage(data);
                if (responseMessage.isOK()) {
                    Affinity.info(AutoDebitAddActivity.this, 1, getString(R.string.title_info), responseMessage.getMessageDescription(), (choice, isYes) -> finish());

                } else {
                    Affinity.info(AutoDebitAddActivity.this, false, responseMessage.getResponse_description());
                }
            }
        });
        MessageSender task = new MessageSender(AutoDebitAddActivity.this, composer);
        task.setRequestMessage(requestMessage);
        task.execute();
    }

    public final void checkContactPermission() {
        // Runtime permission checks apply only from Android M on; older versions grant the
        // permission at install, so the picker opens directly.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            boolean isContactGranted = Affinity.isPermissionGranted(AutoDebitAddActivity.this, Manifest.permission.READ_CONTACTS);
            if (isContactGranted) {
                launchContactPicker();
            } else {
                Affinity.confirm(AutoDebitAddActivity.this, getString(R.string.title_confirm), getString(R.string.transaction_contact_permission), (this::onContactPermissionResult));
            }
        } else {
            launchContactPicker();
        }
    }

    private void launchContactPicker() {
        // Restricting the picker to phone rows means the returned URI ends in the phone row _ID
        // that onActivityResult queries.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        ActivityCompat.startActivityForResult(AutoDebitAddActivity.this, intent, PICK_CONTACT_REQUEST_CODE, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Matches the request code used in onContactPermissionResult; any denial or an empty
            // result array shows the denied message.
            case 11674:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchContactPicker();
                } else {
                    Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.transaction_contact_permission_denied));
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * With PIN payments enabled, the form is submitted only from the PIN dialog callback;
     * otherwise it is submitted at once with an empty PIN.
     */
    public final void onClickSave() {
        if (appSession.isEnablePinPaymentTransaction()) {
            Affinity.requestInputPin(AutoDebitAddActivity.this, (this::onPinEntered));
        } else {
            submitForm("");
        }
    }

    /**
     * Validates the schedule type tag, the policy number and any nominal field, then the end date,
     * and posts the policy number and chosen debit day to bpjs/create.
     */
    public final void submitBpjsCreate() {
        if (WidgetHelper.getProductIdTag(scheduleTypeEdit).isEmpty()) {
            Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, scheduleTypeEdit.getHint()));
            return;
        }
        String polisNum = "";
        EditText polisView = panelIdpel.findViewWithTag(ID_PEL1_TAG);
        if (polisView instanceof SerialEditText) {
            polisNum = ((SerialEditText) polisView).getValue();
        } else if (polisView != null) {
            polisNum = polisView.getText().toString();
        }
        String nominal;
        if (polisView != null && polisNum.isEmpty()) {
            Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, polisView.getHint()));
            return;
        }

        EditText nominalView = panelIdpel.findViewWithTag(NOMINAL_TAG);
        nominal = "";

        if (nominalView instanceof NominalEditText) {
            nominal = ((NominalEditText) nominalView).getValue();
        } else if (nominalView != null) {
            nominal = nominalView.getText().toString();
        }

        nominal = nominal.replaceAll("\\D", "");

        if (nominalView != null && Var.toInt(nominal, 0) <= 0) {
            Affinity.info(AutoDebitAddActivity.this, false, getString(R.string.error_required_field, nominalView.getHint()));
            return;
        }
        Calendar today = Calendar.getInstance();
        // The end text parses to the start of its day while the threshold keeps today's time: at
        // 14:00 on 3 May, an end of 4 May 00:00 is rejected and 5 May is accepted.
        today.add(Calendar.DATE, 1);

        Date dateStart = DateTime.parse(dateStartEdit.getText().toString(), "dd-MM-yyyy");
        Date dateEnd = DateTime.parse(dateEndEdit.getText().toString(), "dd-MM-yyyy");

        if (dateEnd.before(today.getTime())) {
            Affinity.info(AutoDebitAddActivity.this, false, "Minimum waktu awal adalah satu hari ke depan!");
            return;
        }
        String mScheduleStart = DateTime.format(dateStart, "yyyy-MM-dd");
        String mScheduleEnd = DateTime.format(dateEnd, "yyyy-MM-dd");
        // Send ******************************************
        final AutoDebitMessage requestMessage = new AutoDebitMessage(appSession.retrieve("prop:app:merchantid"), appSession.retrieve("prop:app:merchantpin"), appSession.retrieve("prop:app:token"), "bpjs/create");
        requestMessage.setItem("id_outlet", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("pin", appSession.retrieve("prop:app:merchantpin"));
        requestMessage.setItem("no_polis", polisNum);
        // Sends the day from the number grid, "1" unless the user tapped another.
        requestMessage.setItem("hari_debet", selectedNumber);
        requestMessage.setItem("nama_rekening", appSession.retrieve("prop:app:ownername"));
        requestMessage.setItem("no_hp", appSession.retrieve("prop:app:handphone"));
        requestMessage.setItem("email", appSession.retrieve("prop:app:email"));
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("uuid", Device.getDeviceUUID(AutoDebitAddActivity.this));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");
        // Send Message ***********************************
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, requestMessage.getPath());
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_encrypted(true);
        // Captured so the confirmation callback can resend the same policy number.
        String finalPolisNum = polisNum;
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long progress, long totalSize, boolean useMax) {

            }

            @Override
            public void afterProcess(BaseMessage data) {
                AutoDebitMessage responseMessage = new AutoDebitMessage(data);
                if (responseMessage.isOK()) {
                    Affinity.info(AutoDebitAddActivity.this, 1, getString(R.string.title_info), responseMessage.getMessageDescription(), (choice, isYes) -> {
                        finish();
                    });

                } else if (responseMessage.getResponse_code().equals("XX")) {
                    Affinity.confirm(AutoDebitAddActivity.this, R.drawable.ic_fi_alert_error, getString(R.string.title_info), responseMessage.getResponse_description(), (this::onConfirmCreate));
                } else {
                    Affinity.info(AutoDebitAddActivity.this, false, responseMessage.getResponse_description());
                }
            }

            // Yes resends as an update with the current selectedNumber; no closes the screen.
            public final void onConfirmCreate(String polisNumber, int result, Boolean choosen) {
                if (choosen) {
                    submitBpjsUpdate(polisNumber, selectedNumber);
                } else {
                    finish();
                }
            }

            // Matches the two-argument confirm callback and adds the captured policy number.
            private void onConfirmCreate(int result, Boolean choosen) {
                onConfirmCreate(finalPolisNum, result, choosen);
            }
        });
        MessageSender task = new MessageSender(AutoDebitAddActivity.this, composer);
        task.setRequestMessage(requestMessage);
        task.execute();
    }
}
