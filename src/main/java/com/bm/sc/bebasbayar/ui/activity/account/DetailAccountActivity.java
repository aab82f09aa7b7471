/*
 * Lets a user view and edit personal account details and send them to the server. onCreate copies
 * a string list from the launching intent into dataList, and initUI fills each input from a fixed
 * position of that list; submitAccount writes the edited values back at the same positions in a
 * UDETAILACC request. Province and city are picked from an option list dialog and the birth date
 * from a date picker, and both report back through onOptionChoosen and onDateSet, which store a
 * code on the input for submission. The documentValid flag locks the identity fields and limits
 * what reset clears.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.iface.TextValidator;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Pattern;

public class DetailAccountActivity extends BaseActivity
        implements DatePickerDialog.OnDateSetListener,OptionListFragment.OnOptionChoosenListener{

    /**
     * Province codes mapped to names, parsed from session data in initUI; onClick turns its
     * entries into the province options, casting each key and value to String.
     */
    public HashMap provinces;
    /**
     * City codes mapped to names for the selected province only; it is rebuilt whenever a province
     * is picked, and a null or empty map makes the city input ask for a province first.
     */
    public HashMap cities;
    public RadioGroup sexGroup;
    public DatePickerDialog datePicker;
    public EditText nameInput;
    public EditText motherNameInput;
    public EditText addressInput;
    public EditText postalCodeInput;
    public EditText provinceInput;
    public EditText cityInput;
    public EditText idCardInput;
    /**
     * The phone number is submitted from getValue() rather than the raw text.
     */
    public SerialEditText phoneInput;
    public EditText emailInput;
    public EditText yahooInput;
    public EditText gtalkInput;
    public SerialEditText whatsappInput;
    public EditText telegramInput;
    public EditText bbmInput;
    public EditText jobInput;
    public EditText businessTypeInput;
    public EditText birthDateInput;

    public TextValidator nameValidator;

    /**
     * The account record from the intent, indexed by field position; initUI reads positions up to
     * 39, so a list of fewer than 40 entries throws while the screen opens. submitAccount writes
     * each field back at the same position.
     */
    public final ArrayList dataList = new ArrayList(43);
    /**
     * Read from the intent when editing is allowed; true makes name, mother's name, address,
     * postal code, ID card, province, city, birth date and sex read-only and keeps reset from
     * clearing them.
     */
    public boolean documentValid = false;

    /**
     * onCreate reads only the document-valid, edit-allowed and data keys of these extras.
     */
    public static final String IS_DOCUMENT_VALID_KEY = "bundle:doc:valid";
    public static final String IS_EDIT_ALLOWED_KEY = "bundle:edit:allowed";
    public static final String IS_IDCARD_VALID_KEY = "bundle:idcard:valid";
    public static final String IS_IDCARD_WAIT_KEY = "bundle:idcard:wait";
    public static final String IS_SELFIE_VALID_KEY = "bundle:selfie:valid";
    public static final String IS_SELFIE_WAIT_KEY = "bundle:selfie:wait";
    public static final String POPULATED_ADD_CODE_KEY = "bundle:data:code";
    public static final String POPULATED_ADD_DATA_ACCOUNT = "bundle:data_account";
    public static final String POPULATED_ADD_DATA_KEY = "bundle:data";

    @Override
    public String getClassSimpleName() {
        return "detailaccount";
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_detail_account;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    private void initUI(){

        // Position 4 holds the province code and position 3 the city code; both are looked up in
        // the parsed maps to get display names.
        final String populatedProvinceCode = (String) dataList.get(4);
        final String populatedCityCode = (String) dataList.get(3);
        // Position 12 holds the birth date as yyyy-MM-dd; it is kept raw as the input's tag for
        // submission and reformatted for display.
        final Date populatedBirthDate = DateTime.parse((String) dataList.get(12),"yyyy-MM-dd");
        final String populatedBirthDateFormatted = DateTime.format(populatedBirthDate,"dd-MMMM-yyyy");
        final String populatedSex = (String) dataList.get(35);

        //PROVINCE AND CITY DATA
        provinces = MessageParser.getProvinces(dataSession.retrieve("prop:temp:province"));
        cities = MessageParser.getCities(dataSession.retrieve("prop:temp:city"),populatedProvinceCode);

        //INIT TEXT-BASED TEXT INPUT
        nameInput = findViewById(R.id.input_nama);
        nameInput.setText((String) dataList.get(0));
        // The name is valid only when its whole text matches the pattern resource; save checks
        // this before any other field.
        nameValidator = new TextValidator(nameInput) {
            @Override
            public boolean check_validity(EditText input) {
                Pattern specialCharacterPattern = Pattern.compile(getString(R.string.pattern_name));
                return specialCharacterPattern.matcher(input.getText()).matches();
            }
        };
        motherNameInput = findViewById(R.id.input_nama_ibu);
        motherNameInput.setText((String) dataList.get(14));
        addressInput = findViewById(R.id.input_alamat);
        addressInput.setText((String) dataList.get(1));
        postalCodeInput = findViewById(R.id.input_kode_pos);
        postalCodeInput.setText((String) dataList.get(2));

        //INIT DROP-DOWN-BASED TEXT INPUT
        provinceInput = findViewById(R.id.input_propinsi);
        // The code goes into the input's tag, which getProductIdTag reads back at save; the
        // visible text comes from the map lookup, with a prompt label passed as the alternative.
        WidgetHelper.setProductIdTag(
                provinceInput,
                populatedProvinceCode,
                Var.toString(provinces.get(populatedProvinceCode),"Pilih Propinsi")
        );
        cityInput = findViewById(R.id.input_kota);
        WidgetHelper.setProductIdTag(
                cityInput,
                populatedCityCode,
                Var.toString(cities.get(populatedCityCode),"Pilih Kota")
        );

        //INIT ID CARD, JOB AND BUSINESS TYPE INPUT
        idCardInput = findViewById(R.id.input_ktp);
        idCardInput.setText((String) dataList.get(13));

        jobInput = findViewById(R.id.input_pekerjaan);
        jobInput.setText((String) dataList.get(39));

        businessTypeInput = findViewById(R.id.input_jenis_usaha);
        businessTypeInput.setText((String) dataList.get(38));

        //INIT BIRTH DATE AND PHONE INPUT
        birthDateInput = findViewById(R.id.input_tgl_lahir);
        // The tag keeps the yyyy-MM-dd value that is submitted, while the field shows the longer
        // dd-MMMM-yyyy form.
        WidgetHelper.setProductIdTag(
                birthDateInput,
                (String) dataList.get(12),
                populatedBirthDateFormatted
        );
        phoneInput = findViewById(R.id.input_no_telp);
        phoneInput.setText((String) dataList.get(5));

        //INIT CONTACT INPUT
        emailInput = findViewById(R.id.input_email);
        emailInput.setText((String) dataList.get(11));
        yahooInput = findViewById(R.id.input_ym);
        yahooInput.setText((String) dataList.get(18));
        gtalkInput = findViewById(R.id.input_gtalk);
        gtalkInput.setText((String) dataList.get(19));
        whatsappInput = findViewById(R.id.input_wa);
        whatsappInput.setText((String) dataList.get(22));
        telegramInput = findViewById(R.id.input_telegram);
        telegramInput.setText((String) dataList.get(37));
        bbmInput = findViewById(R.id.input_bbm);
        bbmInput.setText((String) dataList.get(34));

        //INIT SEX INPUT
        sexGroup = findViewById(R.id.label_sex);
        // Only a stored M (in any case) or F preselects a radio button; other values skip
        // preselection, and save then demands a choice.
        if(populatedSex.equalsIgnoreCase("M") || populatedSex.equals("F")){
            sexGroup.check(
                    populatedSex.equalsIgnoreCase("M") ? R.id.label_sex_male : R.id.label_sex_female
            );
        }

        // A value of "1" at position 29 locks the phone input, and reset in onClick also leaves it
        // alone; position 30 does the same for email.
        if(((String)dataList.get(29)).equals("1")){
            WidgetHelper.setReadonly(phoneInput,true,true);
        }

        if(((String)dataList.get(30)).equals("1")){
            WidgetHelper.setReadonly(emailInput,true,true);
        }

        // The picker-backed inputs pass false as the last argument, unlike the text inputs. Their
        // click listeners are attached only in the else branch, so no picker opens once the
        // document is valid.
        if(documentValid){
            WidgetHelper.setReadonly(nameInput,true,true);
            WidgetHelper.setReadonly(motherNameInput,true,true);
            WidgetHelper.setReadonly(addressInput,true,true);
            WidgetHelper.setReadonly(postalCodeInput,true,true);
            WidgetHelper.setReadonly(idCardInput,true,true);
            WidgetHelper.setReadonly(provinceInput,true,false);
            WidgetHelper.setReadonly(cityInput,true,false);
            WidgetHelper.setReadonly(birthDateInput,true,false);
            WidgetHelper.setReadonly(sexGroup,true,true);
        }else{
            provinceInput.setOnClickListener(this);
            cityInput.setOnClickListener(this);
            birthDateInput.setOnClickListener(this);
        }

        // The picker opens on the stored birth date; it is created once here, and onClick only
        // resets its bounds before each showing.
        Calendar intialCalendar = Calendar.getInstance();
        intialCalendar.setTime(populatedBirthDate);
        datePicker = DatePickerDialog.newInstance(this,
                intialCalendar.get(android.icu.util.Calendar.YEAR),
                intialCalendar.get(android.icu.util.Calendar.MONTH),
                intialCalendar.get(android.icu.util.Calendar.DAY_OF_MONTH));

        // Save and reset are handled in onClick; other clicks fall through to BaseActivity.
        findViewById(R.id.btn_save).setOnClickListener(this);
        findViewById(R.id.btn_reset).setOnClickListener(this);

    }

    /**
     * Builds the update request from the inputs and sends it; province, city and phone arrive
     * already checked by onClick. Each field goes to the position initUI read it from, the birth
     * date comes from the input's tag, and any checked button other than male is sent as F.
     */
    public final void submitAccount(String propinsi,String kota,String phone){
        Calendar minimumCalendar = Calendar.getInstance();
        minimumCalendar.add(Calendar.YEAR,-12);
        DetailMessage detailMessage = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );
        detailMessage.setProductCode("UDETAILACC");
        detailMessage.setAdditional_dataValue(0,nameInput.getText().toString());
        detailMessage.setAdditional_dataValue(14,motherNameInput.getText().toString());
        detailMessage.setAdditional_dataValue(1,addressInput.getText().toString());
        detailMessage.setAdditional_dataValue(2,postalCodeInput.getText().toString());
        detailMessage.setAdditional_dataValue(4,propinsi);
        detailMessage.setAdditional_dataValue(3,kota);
        detailMessage.setAdditional_dataValue(13,idCardInput.getText().toString());
        detailMessage.setAdditional_dataValue(39,jobInput.getText().toString());
        detailMessage.setAdditional_dataValue(38,businessTypeInput.getText().toString());
        detailMessage.setAdditional_dataValue(12,WidgetHelper.getProductIdTag(birthDateInput));
        detailMessage.setAdditional_dataValue(5,phone);
        detailMessage.setAdditional_dataValue(11,emailInput.getText().toString());
        detailMessage.setAdditional_dataValue(18,yahooInput.getText().toString());
        detailMessage.setAdditional_dataValue(19,gtalkInput.getText().toString());
        detailMessage.setAdditional_dataValue(22,Objects.requireNonNull(whatsappInput.getText()).toString());
        detailMessage.setAdditional_dataValue(37,telegramInput.getText().toString());
        detailMessage.setAdditional_dataValue(34,bbmInput.getText().toString());
        detailMessage.setAdditional_dataValue(35,
                (sexGroup.getCheckedRadioButtonId() == R.id.label_sex_male) ?
                        "M" : "F" );

        // Sent as an encrypted JSON POST with credentials and a progress indicator.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP,"");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setIs_encrypted(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long byteTransfered, long byteExpected, boolean isDone) {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                // On success the user confirms an info dialog, after which RESULT_OK is set and
                // the activity closes; on failure the server's description is shown and the form
                // stays open for correction.
                final DetailMessage infoMessage = new DetailMessage(message);
                if(infoMessage.isOK()){
                    Affinity.info(
                            DetailAccountActivity.this,
                            1,
                            getString(R.string.title_info),
                            infoMessage.getMessageDescription(),
                            (position, confirmed) -> finishWithResult(position, confirmed)
                    );
                }else{
                    Affinity.info(DetailAccountActivity.this,false,infoMessage.getMessageDescription());
                }

            }

            private void finishWithResult(int position, Boolean confirmed) {
                setResult(RESULT_OK);
                finish();
            }
        });
        MessageSender messageSender = new MessageSender(DetailAccountActivity.this,messageComposer);
        messageSender.setRequestMessage(detailMessage);
        messageSender.execute();
    }

    /**
     * Callback for the warning dialog shown when the screen cannot be edited; it closes the
     * activity.
     */
    public final void closeOnWarning(int position, Boolean confirmed){
        finish();
    }

    @Override @SuppressWarnings("ConstantConditions")
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        final Intent extras = getIntent();
        final Bundle bundle = extras.getExtras();

        // The screen is usable only when the intent carries an edit-allowed flag of true and the
        // data list. In every other case a warning is shown whose dismissal closes the activity,
        // and initUI never runs.
        if(bundle != null) {
            final ArrayList<String> populateData = bundle.getStringArrayList(POPULATED_ADD_DATA_KEY);
            final boolean editingAllowed = bundle.getBoolean(IS_EDIT_ALLOWED_KEY, false);
            if(editingAllowed && populateData != null){
                this.documentValid = bundle.getBoolean(IS_DOCUMENT_VALID_KEY,false);
                // The list must be filled before initUI, which reads from it by position.
                dataList.addAll(0,populateData);
                initUI();
            }else{
                final DetailAccountActivity thisActivity = this;
                Affinity.info(this,2,
                        getString(R.string.title_warning),
                        getString(R.string.detail_document_not_allowed),
                        (position, confirmed) -> thisActivity.closeOnWarning(position, confirmed)
                );
            }
        }else{
            final DetailAccountActivity thisActivity = this;
            Affinity.info(this,2,
                    getString(R.string.title_warning),
                    getString(R.string.detail_document_not_allowed),
                    (position, confirmed) -> thisActivity.closeOnWarning(position, confirmed)
            );
        }

    }

    @Override
    public void onClick(View view){
        // Province and city share one option dialog; the group id chosen here is what
        // onOptionChoosen matches to decide which input to update, so both numbers must stay in
        // step with that method.
        if(view.getId() == R.id.input_propinsi || view.getId() == R.id.input_kota){
            Set objectSet;
            String title;
            int group_id;
            if(view.getId() == R.id.input_kota){
                // After a province change the map holds that province's cities; reset clears it,
                // which forces a province choice first.
                if(cities != null && !cities.isEmpty()){
                    objectSet = cities.entrySet();
                    title = "Pilih Kota!";
                    group_id = 56565;
                }else{
                    Affinity.info(this,false,"Silakan pilih propinsi terlebih dahulu");
                    return;
                }
            }else{
                objectSet = provinces.entrySet();
                title = "Pilih Propinsi!";
                group_id = 43434;
            }
            final ArrayList<ProdukListEntity> optionList = new ArrayList<>();
            // Each map entry becomes an option with the code as key and the name as label, in the
            // map's iteration order.
            for(Object entryObject : objectSet){
                Map.Entry entry = (Map.Entry) entryObject;
                final ProdukListEntity listEntity = new ProdukListEntity((String) entry.getKey(),(String) entry.getValue());
                listEntity.setDrawable_res(R.drawable.ic_location_city_black_24dp);
                optionList.add(listEntity);
            }

            OptionListFragment optionListFragment = new OptionListFragment();
            optionListFragment.setArguments(
                    optionListFragment.setupDefaultBundle(
                            group_id,
                            title,
                            optionList,
                            true
                    )
            );
            optionListFragment.show(getSupportFragmentManager(),"prov_city_option");
        }else if(view.getId() == R.id.input_tgl_lahir){
            // The earliest allowed date is today's day and month in 1903 and the latest is exactly
            // 12 years before today, so someone who turned 12 yesterday can be picked but someone
            // turning 12 tomorrow cannot.
            Calendar firstBirthCenturyDate = Calendar.getInstance(),yearsAgo12BirthDate = Calendar.getInstance();
            firstBirthCenturyDate.set(Calendar.YEAR,1903);
            yearsAgo12BirthDate.add(Calendar.YEAR,-12);
            datePicker.setMinDate(firstBirthCenturyDate);
            datePicker.setMaxDate(yearsAgo12BirthDate);
            datePicker.show(getSupportFragmentManager(),"birth_date_picker");
        }else if(view.getId() == R.id.btn_reset){
            //RESET
            if(!documentValid){
                nameInput.setText("");
                motherNameInput.setText("");
                addressInput.setText("");
                postalCodeInput.setText("");
                idCardInput.setText("");
                WidgetHelper.removeProductIdTag(provinceInput);
                WidgetHelper.removeProductIdTag(cityInput);
                WidgetHelper.removeProductIdTag(birthDateInput);
                sexGroup.check(-1);
                cities.clear();
            }

            // A locked phone or email keeps its value, while the job, business and chat fields are
            // always cleared.
            if(!((String)dataList.get(29)).equals("1")){
                phoneInput.setText("");
            }
            if(!((String)dataList.get(30)).equals("1")){
                emailInput.setText("");
            }

            jobInput.setText("");
            businessTypeInput.setText("");
            yahooInput.setText("");
            gtalkInput.setText("");
            whatsappInput.setText("");
            telegramInput.setText("");
            bbmInput.setText("");
        }else if(view.getId() == R.id.btn_save){
            //SAVE
            if(!nameValidator.is_valid()){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_invalid_field,nameInput.getHint())
                );
            }else if(motherNameInput.getText().length() == 0){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_required_field,motherNameInput.getHint())
                );
            }else if(addressInput.getText().length() == 0){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_required_field,addressInput.getHint())
                );
            }else if(idCardInput.getText().length() == 0){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_required_field,idCardInput.getHint())
                );
            }else if(birthDateInput.getText().length() == 0){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_required_field,birthDateInput.getHint())
                );
            }else if(sexGroup.getCheckedRadioButtonId() == -1){
                Affinity.info(
                        DetailAccountActivity.this,
                        false,
                        getString(R.string.error_required_field,getString(R.string.label_sex))
                );
            }else{
                // Province and city are checked by their tag codes rather than by the text shown,
                // and phone by the SerialEditText value.
                String propinsi = WidgetHelper.getProductIdTag(provinceInput);
                String kota = WidgetHelper.getProductIdTag(cityInput);
                String phone = phoneInput.getValue();
                if(propinsi.isEmpty()){
                    Affinity.info(
                            DetailAccountActivity.this,
                            false,
                            getString(R.string.error_required_field,provinceInput.getHint())
                    );
                }else if(kota.isEmpty()){
                    Affinity.info(
                            DetailAccountActivity.this,
                            false,
                            getString(R.string.error_required_field,cityInput.getHint())
                    );
                }else if(phone.isEmpty()){
                    Affinity.info(
                            DetailAccountActivity.this,
                            false,
                            getString(R.string.error_required_field,phoneInput.getHint())
                    );
                }else{
                    submitAccount(propinsi,kota,phone);
                }
            }
        }else{
            super.onClick(view);
        }
    }

    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment,int id, ProdukListEntity produkListEntity) {
        // Choosing a city only updates the city input. Choosing a province also drops the city tag
        // and reloads the cities for the new code, so a city from another province cannot stay
        // selected.
        if(id == 56565){
            WidgetHelper.setProductIdTag(cityInput,produkListEntity.getCode(),produkListEntity.getName());
            WidgetHelper.setProductIdDrawable(cityInput,produkListEntity);
        }else if(id == 43434){
            WidgetHelper.setProductIdTag(provinceInput,produkListEntity.getCode(),produkListEntity.getName());
            WidgetHelper.setProductIdDrawable(provinceInput,produkListEntity);
            WidgetHelper.removeProductIdTag(cityInput);
            cities = MessageParser.getCities(dataSession.retrieve("prop:temp:city"),produkListEntity.getCode());
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int i, int i1, int i2) {
        // The picker's year, month and day overwrite today's values on a fresh Calendar; for
        // example 1990, 4, 7 gives 7 May 1990, tagged in yyyy-MM-dd form and shown in dd-MMMM-yyyy
        // form.
        Calendar calendar = Calendar.getInstance();
        calendar.set(android.icu.util.Calendar.YEAR,i);
        calendar.set(android.icu.util.Calendar.DAY_OF_MONTH,i2);
        //noinspection MagicConstant
        calendar.set(android.icu.util.Calendar.MONTH,i1);
        WidgetHelper.setProductIdTag(
                birthDateInput,
                DateTime.format(calendar.getTime(),"yyyy-MM-dd"),
                DateTime.format(calendar.getTime(),"dd-MMMM-yyyy")
        );
    }
}
