/*
 * Lets a user register a bank account. The screen opens only when the launching intent allows it,
 * shows a bank list at once, and posts the chosen bank code with account number, holder and branch
 * as an ADDBANK request. The nested BankLoader builds the bank options from session data and shows
 * them in an option dialog. The chosen bank comes back through onOptionChoosen and is stored as a
 * tag on the bank input, which the save handler reads.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.Buttonizer;
import com.bm.sc.bebasbayar.helper.MessageParser;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.OptionListFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class DetailBankActivity extends BaseActivity implements OptionListFragment.OnOptionChoosenListener {

    public EditText bankNameInput;
    public EditText accountNumberInput;
    public EditText accountHolderInput;
    public EditText branchInput;

    public static final String IS_BANK_ALLOWED_KEY = "bundle:bank:allowed";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        final Intent extras = getIntent();
        final Bundle bundle = extras.getExtras();
        // Unless the bank-allowed flag is true, no view is bound and a warning dialog closes the
        // activity when dismissed.
        if(bundle != null && bundle.getBoolean(IS_BANK_ALLOWED_KEY,false)) {
            initUI();
        }else{
            final DetailBankActivity thisActivity = this;
            Affinity.info(this,2,
                    getString(R.string.title_warning),
                    getString(R.string.detail_bank_not_allowed),
                    (position, confirmed) -> thisActivity.closeOnWarning(position, confirmed)
            );
        }
    }

    private void closeOnWarning(int position, Boolean confirmed){
        finish();
    }

    private void initUI(){
        bankNameInput = findViewById(R.id.input_nama_bank);
        bankNameInput.setOnClickListener(this);
        accountNumberInput = findViewById(R.id.input_norek);
        accountHolderInput = findViewById(R.id.input_atas_nama);
        branchInput = findViewById(R.id.input_cabang);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // The bank list opens as soon as the screen is set up; run() is called directly, so
        // loading and showing happen on the calling thread.
        new BankLoader().run();
    }

    @Override
    public String getClassSimpleName() {
        return "detailbank";
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_detail_bank;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.input_nama_bank){
            new BankLoader().run();
        }else if(view.getId() == R.id.btn_save){
            // No field is checked here, so the values are sent as typed. The bank goes at position
            // 23 as the code tagged on its input, with account number, holder and branch at 24, 25
            // and 27.
            final Button saveButton = (Button)view;
            DetailMessage detailMessage = new DetailMessage(
                    appSession.retrieve("prop:app:merchantid"),
                    appSession.retrieve("prop:app:merchantpin"),
                    appSession.retrieve("prop:app:token")
            );
            detailMessage.setProductCode("ADDBANK");
            detailMessage.setAdditional_dataValue(23,WidgetHelper.getProductIdTag(bankNameInput));
            detailMessage.setAdditional_dataValue(24,accountNumberInput.getText().toString());
            detailMessage.setAdditional_dataValue(25,accountHolderInput.getText().toString());
            detailMessage.setAdditional_dataValue(27,branchInput.getText().toString());

            MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP,"");
            messageComposer.setRequest_method("POST");
            messageComposer.setData_type(MessageComposer.FORMAT_JSON);
            messageComposer.setIs_credential(true);
            messageComposer.setIs_show_progress(true);
            messageComposer.setIs_encrypted(true);
            messageComposer.setMessageProcess(new MessageProcess() {
                @Override
                public void preProcess() {
                    // While the request runs, the save button shows a loading state and the
                    // keyboard is hidden; afterProcess restores the button before handling the
                    // reply.
                    Buttonizer.loading(saveButton);
                    dismissKeyboard(DetailBankActivity.this);
                }

                @Override
                public void backgroundProcess(long byteTransfered, long byteExpected, boolean isDone) {

                }

                @Override
                public void afterProcess(BaseMessage message) {
                    Buttonizer.reset(saveButton);
                    final DetailMessage infoMessage = new DetailMessage(message);
                    // On success the user confirms the info dialog, after which RESULT_OK is
                    // returned and the activity closes; on failure the server message is shown and
                    // the form stays open.
                    if(infoMessage.isOK()){
                        Affinity.info(
                                DetailBankActivity.this,
                                1,
                                getString(R.string.title_info),
                                infoMessage.getMessageDescription(),
                                (position, confirmed) -> finishWithResult(position, confirmed)
                        );
                    }else{
                        Affinity.info(DetailBankActivity.this,false,infoMessage.getMessageDescription());
                    }
                }

                private void finishWithResult(int position, Boolean confirmed) {
                    setResult(RESULT_OK);
                    finish();
                }
            });
            MessageSender messageSender = new MessageSender(DetailBankActivity.this,messageComposer);
            messageSender.setRequestMessage(detailMessage);
            messageSender.execute();

        }else{
            super.onClick(view);
        }
    }

    public static void dismissKeyboard(DetailBankActivity detailBankActivity) {
        detailBankActivity.hideKeyboard();
    }

    @Override
    public void onOptionChoosen(OptionListFragment optionListFragment,int id, ProdukListEntity produkListEntity) {
        WidgetHelper.setProductIdTag(bankNameInput,produkListEntity.getCode(),produkListEntity.getName());
        WidgetHelper.setProductIdDrawable(bankNameInput,produkListEntity);
    }

    public class BankLoader implements Runnable{
        @Override
        public void run() {
            // Bank codes mapped to names; each option also shows its code as the subname.
            HashMap<String,String> banks = MessageParser.parseBank(dataSession.retrieve("prop:temp:bank"));
            final ArrayList<ProdukListEntity> optionList = new ArrayList<>(),summuryOptionList = new ArrayList<>();
            for(final String code: banks.keySet()){
                final ProdukListEntity listEntity = new ProdukListEntity(code,banks.get(code));
                listEntity.setSubname(code);
                listEntity.setDrawable_res(R.drawable.ic_account_balance_black_24dp);
                // Codes 002, 008, 014 and 009 form a leading group kept in map iteration order;
                // all other banks are sorted by ProdukListEntity's natural order and placed after
                // that group.
                if(code.equals("002") || code.equals("008") || code.equals("014") || code.equals("009")){
                    summuryOptionList.add(listEntity);
                }else{
                    optionList.add(listEntity);
                    Collections.sort(optionList);
                }
            }
            summuryOptionList.addAll(optionList);
            OptionListFragment optionListFragment = new OptionListFragment();
            optionListFragment.setArguments(
                    optionListFragment.setupDefaultBundle(
                            25646,
                            "Pilih Bank!",
                            summuryOptionList,
                            false
                    )
            );
            optionListFragment.show(getSupportFragmentManager(),"bank_option");
        }
    }
}
