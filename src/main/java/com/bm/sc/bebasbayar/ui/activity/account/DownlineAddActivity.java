/*
 * Collects a new downline's name, phone, optional e-mail, nominal and bank, validates them, and
 * posts a register request to the API. onCreate builds four TextValidators and registers this
 * activity as the click listener for the bank field and the register button. Tapping the bank
 * field opens an OptionListFragment. The chosen item comes back through onOptionChoosen and is
 * stored as a product-id tag on the bank field. The register button checks the validators in
 * order, reads that tag and calls registerDownline. On a successful reply the form is cleared, and
 * once the info dialog is confirmed the activity finishes with RESULT_OK.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.content.res.AppCompatResources;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.grid.DepositGridAdapter;
import com.bm.sc.bebasbayar.databinding.ActivityDownlineAddBinding;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.iface.TextValidator;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.RegisterMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.BinderActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;
import com.bm.sc.bebasbayar.ui.widget.SerialEditText;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;

import java.util.Random;
import java.util.regex.Pattern;

public class DownlineAddActivity extends
        BinderActivity<ActivityDownlineAddBinding>
        implements OptionListFragment.OnOptionChoosenListener {
    /**
     * Created in onCreate; registerDownline reads the merchant id from it as the upline, so it
     * must exist before a registration is sent.
     */
    public AppSession session;
    /**
     * Filled only by onClick when the chosen bank code is "SCTI", and sent only for that code.
     */
    public String pin = "";

    /**
     * Built in onCreate; onClick asks them in declaration order and shows only the first failing
     * field's message.
     */
    public TextValidator nameValidator;
    public TextValidator phoneValidator;
    public TextValidator emailValidator;
    public TextValidator nominalValidator;

    /**
     * pBank is the product code read from the bank field's tag; it must be non-null because equals
     * is called on it.
     */
    public final void registerDownline(String pBank){
        boolean is_topup = pBank.equals("SCTI");
        String phone = binder.inputHandphone.getValue();
        // Without an entered e-mail a generated placeholder address is sent
        String email = (binder.inputEmail.getText().length() == 0)? ("user."+phone+"."+String.format("%04d",new Random().nextInt(10000))+"@mail.example") : binder.inputEmail.getText().toString();

        // The name goes as raw text, while the phone uses SerialEditText.getValue rather than the
        // displayed text.
        RegisterMessage message = new RegisterMessage(binder.inputName.getText().toString(), phone);
        message.setItem("email",email);
        message.setItem("nominal",binder.inputNominal.getValue());
        message.setItem("bank",pBank);
        // The logged-in merchant becomes the upline of the registered account.
        message.setItem("upline",session.retrieve("prop:app:merchantid"));
        message.setItem("via","BBMGMOFFLINE");
        // The PIN key is added only for "SCTI"; other banks send no pin item at all.
        if (is_topup) message.setItem("pin",pin);
        message.setItem("appid","lorneto");
        message.setItem("app_id","SPEEDCASH");
        message.setItem("uuid", Device.getDeviceUUID(this));
        message.setItem("version_code", 291);
        message.setItem("version_name", "2.0.6");

        // A credentialed JSON POST with a progress indicator; the MessageProcess below handles the
        // reply, and MessageSender runs it.
        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setRequest_method("POST");
        composer.setData_type(MessageComposer.FORMAT_JSON);

        composer.setMessageProcess(new MessageProcess() {
            // Both arguments are ignored, so any confirmation of the info dialog ends the screen
            // with RESULT_OK.
            private void onInfoConfirmed(int confirmType, Boolean closePage) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void preProcess() {
            }

            @Override
            public void afterProcess(BaseMessage base) {
                // The raw reply is rewrapped as a RegisterMessage to read its status and its "rd"
                // text.
                BaseMessage message = new RegisterMessage(base);
                if (message.isOK()) {
                    binder.inputName.setText("");
                    binder.inputHandphone.setText("");
                    binder.inputEmail.setText("");
                    binder.inputNominal.setText("");
                    // Clears the stored bank choice so the next attempt must pick a bank again.
                    WidgetHelper.removeProductIdTag(binder.inputBank);

                    Affinity.info(DownlineAddActivity.this, 1, getString(R.string.title_info), Var.toString(message.getItem("rd"),""),(which, isChecked)->{
                        onInfoConfirmed(which,isChecked);
                    });
                } else {
                    // On failure the "rd" text is shown, or a fixed connection message when it is
                    // absent; the activity stays open and the entries are kept.
                    Affinity.info(DownlineAddActivity.this,false,Var.toString(message.getItem("rd"),"Tidak dapat tersambung ke Server"));
                }
            }

            @Override
            public void backgroundProcess(long downloadSize, long uploadSize, boolean uploadedSuccess) {

            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_register) {
            // Read before validation; an empty value means no bank has been picked yet, which the
            // last check rejects.
            String bank = WidgetHelper.getProductIdTag(binder.inputBank);
            if(nameValidator.is_valid() == false) {
                Affinity.info(this,false,"Nama tidak sesuai format");
            } else if(phoneValidator.is_valid() == false) {
                Affinity.info(this,false,"Nomor HP tidak sesuai format");
            } else if(emailValidator.is_valid() == false) {
                Affinity.info(this,false,"Email tidak sesuai format");
            } else if(nominalValidator.is_valid() == false) {
                Affinity.info(this,false,"Silahkan masukkan nominal untuk deposit Anda!");
            } else if(bank.isEmpty()){
                Affinity.info(this,false,"Silahkan pilih bank untuk deposit Anda!");
            }else{
                // For other banks the field keeps any earlier value, but registerDownline does not
                // send it.
                if (bank.equals("SCTI")) pin = binder.inputPin.getText().toString();
                registerDownline(bank);
            }
        }else if (v.getId() == R.id.input_bank) {
            // 12345 is the request id that onOptionChoosen checks, so only picks from this list
            // update the bank field.
            OptionListFragment bank = new OptionListFragment();
            bank.setArguments(bank.setupDefaultBundle(12345, "Pilih bank tujuan deposit!", DepositGridAdapter.getListDepositBanks(true,false)));
            bank.show(getSupportFragmentManager(), "bank_option");
        }else super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(this);

        setSupportActionBar(binder.toolbarAt);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
            actionbar.setHomeButtonEnabled(true);
            actionbar.setDisplayShowTitleEnabled(true);
            actionbar.setTitle("Tambah Teman");
            binder.toolbarAt.setNavigationIcon(R.drawable.ic_chevron_left_white_24dp);
            binder.toolbarAt.setTitleTextColor(AppCompatResources.getColorStateList(this, R.color.colorPrimaryLight));
            // Going back through the toolbar finishes without setting a result.
            binder.toolbarAt.setNavigationOnClickListener(this::onNavigationClick);
        }

        nameValidator = new TextValidator(binder.inputName) {
            @Override
            public boolean check_validity(EditText editText) {
                return Pattern.compile(getString(R.string.pattern_name)).matcher(editText.getText()).matches();
            }
        };

        phoneValidator = new TextValidator(binder.inputHandphone) {
            @Override
            public boolean check_validity(EditText editText) {
                // The cast requires inputHandphone to be a SerialEditText; the pattern is matched
                // against its value, not its displayed text.
                return Pattern.compile(getString(R.string.pattern_phone)).matcher(((SerialEditText)editText).getValue()).matches();
            }
        };

        emailValidator = new TextValidator(binder.inputEmail) {
            @Override
            public boolean check_validity(EditText editText) {
                // An empty e-mail counts as valid; registerDownline then generates a placeholder
                // address.
                if(editText.getText().length() == 0){
                    return true;
                }return Pattern.compile(getString(R.string.pattern_email)).matcher(editText.getText()).matches();
            }
        };

        nominalValidator = new TextValidator(binder.inputNominal) {
            @Override
            public boolean check_validity(EditText editText) {
                // The nominal only has to be non-empty; no numeric range is checked here.
                return editText.getText().length() > 0;
            }
        };

        binder.inputBank.setOnClickListener(this);
        binder.btnRegister.setOnClickListener(this);
    }

    public final void onNavigationClick(View unused) {
        finish();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_downline_add;
    }

    @Override
    public void onOptionChoosen(OptionListFragment caller, int index, ProdukListEntity item) {
        // Only answers the bank list opened with id 12345 in onClick.
        if (index == 12345) {
            WidgetHelper.setProductIdTag(binder.inputBank, item.getCode(), item.getName());
            WidgetHelper.setProductIdDrawable(binder.fflBank, item);
            // The PIN label is shown only for "SCTI"; INVISIBLE hides it but keeps its layout
            // space.
            if (item.getCode().equals("SCTI")){
                findViewById(R.id.input_pin_label).setVisibility(View.VISIBLE);
            }else findViewById(R.id.input_pin_label).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    @Nullable
    public ActivityDownlineAddBinding getBinder() {
        // Inflates a new binding on each call, from this activity's layout inflater.
        return ActivityDownlineAddBinding.inflate(getLayoutInflater());
    }
}
