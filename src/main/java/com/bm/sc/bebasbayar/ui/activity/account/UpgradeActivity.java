/*
 * Shows an account-upgrade screen with the merchant id, the current level label, six fixed
 * advantage rows and, for accounts that isPremium accepts, a list of upgrade requirements read
 * from the server. refreshUpgradeStatus sends an UpgradeMessage with doUpgrade false. Its
 * afterProcess callback splits the '#'/';' separated additional data into ProdukListEntity rows, a
 * status text and the visibility of the upgrade button. The button asks for confirmation, and then
 * submitUpgrade sends the same message with doUpgrade true; on success it stores the returned
 * privilege menu and the target level in appSession. onCreate has to run first, because it creates
 * the advantages list and both adapters that later callbacks use.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.ProdukListEntity;
import com.bm.sc.bebasbayar.adapter.entity.TextListEntity;
import com.bm.sc.bebasbayar.adapter.list.ProdukListAdapter;
import com.bm.sc.bebasbayar.adapter.list.TextListAdapter;
import com.bm.sc.bebasbayar.handler.ExpandableContent;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.mp.UpgradeMessage;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.PhoneVerificationFragment;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Locales;

import java.util.ArrayList;

/**
 * Implements AdapterInvoker so that taps on requirement rows arrive in adapterResult, and
 * OnDialogClosingListener so that closing the phone verification dialog triggers a status refresh.
 */
public class UpgradeActivity extends BaseActivity implements AdapterInvoker<ProdukListEntity>, BaseDialogFragment.OnDialogClosingListener {
    public TextListAdapter advantageAdapter;
    public UpgradeRequirementAdapter requirementAdapter;

    /**
     * Raw list of TextListEntity rows, filled by loadAdvantages; it stays null until onCreate
     * assigns it.
     */
    public ArrayList advantages;

    @Override
    public String getClassSimpleName() {
        return "upgrade";
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_upgrade;
    }

    /**
     * The SpeedCash variant targets "102" and every other variant targets "103". The value goes
     * into additional data 0 of both requests and is stored as the new level after a successful
     * upgrade.
     */
    private String getTargetLevel() {
        String target_level;

        if (Variant.isSpeedCash()) {
            target_level = "102";
        } else {
            target_level = "103";
        }

        return target_level;
    }

    /**
     * Level "101" is accepted in every variant. Otherwise SpeedCash is never accepted, and other
     * variants are accepted only at "102", so a non-SpeedCash app at "102" gives true and a
     * SpeedCash app at "102" gives false. The stored level must be non-null, since equals is
     * called on it.
     */
    private boolean isPremium() {
        boolean is_premium;

        String app_level = appSession.retrieve("prop:app:level");

        if(app_level.equals("101")) {
            is_premium = true;
        } else {
            if(Variant.isSpeedCash()) {
                is_premium = false;
            } else {
                is_premium = app_level.equals("102");
            }
        }

        return  is_premium;
    }

    /**
     * Callback of the confirmation dialog: only a true answer submits the upgrade, and
     * confirmation_id is not used.
     */
    private void onUpgradeConfirmed(int confirmation_id, Boolean confirmation) {
        if(confirmation) {
            submitUpgrade();
        }
    }

    private void submitUpgrade() {
        String merchant_id = appSession.retrieve("prop:app:merchantid");
        String merchant_pin = appSession.retrieve("prop:app:merchantpin");
        String auth_key = appSession.retrieve("prop:app:token");

        // Credentials are read from appSession on every call, so a token changed since onCreate is
        // the one sent.
        UpgradeMessage upgradeMessage = new UpgradeMessage(merchant_id, merchant_pin, auth_key);
        upgradeMessage.setAdditional_dataValue(0, getTargetLevel());
        // doUpgrade true is the only difference from the status query built in
        // refreshUpgradeStatus; the level, credentials and composer settings are identical.
        upgradeMessage.setDoUpgrade(true);

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setMessageProcess(new MessageProcess() {

            // Both arguments are ignored; the method exists only so it can be passed as the
            // callback of the success info dialog, which then reloads this activity.
            private void reload(int confirmation_id, Boolean confirmation) {
                Affinity.reload(UpgradeActivity.this);
            }

            @Override
            public void afterProcess(BaseMessage response) {
                UpgradeMessage upgradeMessage = new UpgradeMessage(response);
                if(upgradeMessage.isOK()) {
                    // The privilege string comes from the response includes under "setting_menu",
                    // and the level stored is this variant's target level. getAppSession and
                    // getAppSessionAlt both return the same appSession.
                    getAppSession(UpgradeActivity.this).store("prop:app:privilege", upgradeMessage.getValueFromIncludes("setting_menu"));
                    getAppSessionAlt(UpgradeActivity.this).store("prop:app:level", getTargetLevelOf(UpgradeActivity.this));
                    Affinity.info(UpgradeActivity.this, 1, getString(R.string.title_info), upgradeMessage.getMessageDescription(), (confirmation_id, confirmation) -> reload(confirmation_id, confirmation) );
                } else {
                    // On failure only the server description is shown, and no session value
                    // changes.
                    Affinity.info(UpgradeActivity.this, false, upgradeMessage.getMessageDescription());
                }
            }

            @Override
            public void backgroundProcess(long read_length, long read_byte, boolean is_chunked_mode) {

            }

            @Override
            public void preProcess() {

            }

        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(upgradeMessage);
        messageSender.execute();
    }

    /**
     * Appends six fixed rows and hands the list to advantageAdapter. Nothing clears the list, so a
     * second call would duplicate every row. advantageAdapter must already exist.
     */
    public void loadAdvantages() {
        advantages.add(new TextListEntity(getString(R.string.account_advantage_1), R.drawable.ic_cashback_account));
        advantages.add(new TextListEntity(getString(R.string.account_advantage_2), R.drawable.ic_money_transfer_account));
        advantages.add(new TextListEntity(getString(R.string.account_advantage_3), R.drawable.ic_transfer_others_account));
        advantages.add(new TextListEntity(getString(R.string.account_advantage_4), R.drawable.ic_pay_account));
        advantages.add(new TextListEntity(getString(R.string.account_advantage_5), R.drawable.ic_help_account));
        advantages.add(new TextListEntity(getString(R.string.account_advantage_6), R.drawable.ic_leader_account));

        advantageAdapter.addList(advantages);
    }

    public final void refreshUpgradeStatus() {
        String merchant_id = appSession.retrieve("prop:app:merchantid");
        String merchant_pin = appSession.retrieve("prop:app:merchantpin");
        String auth_key = appSession.retrieve("prop:app:token");

        UpgradeMessage upgradeMessage = new UpgradeMessage(merchant_id, merchant_pin, auth_key);
        upgradeMessage.setAdditional_dataValue(0, getTargetLevel());
        // doUpgrade false asks only for the current requirements and status, without upgrading.
        upgradeMessage.setDoUpgrade(false);

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setIs_credential(true);
        messageComposer.setIs_show_progress(true);
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setMessageProcess(new MessageProcess() {

            @Override
            public void afterProcess(BaseMessage response) {
                UpgradeMessage upgradeMessage = new UpgradeMessage(response);
                if(upgradeMessage.isOK()) {
                    // records are '#'-separated, their fields ';'-separated; field 5 is "00" when the requirement is met
                    String[] saving_upgrade_requirements = upgradeMessage.getValueFromAdditional_data(2).split("#");
                    String[] deposit_upgrade_requirements = upgradeMessage.getValueFromAdditional_data(3).split("#");
                    // Field 0 of additional data 1 is "00" when the account may upgrade, and field
                    // 1 is the status text. Field 1 is read without a length check; the split keeps
                    // trailing empty strings, so "00;" gives an empty status text, but the response
                    // must contain a ';'.
                    String[] upgrade_status = upgradeMessage.getValueFromAdditional_data(1).split(";", -1);

                    // Only a status code of exactly "00" enables the upgrade button and the info
                    // colour.
                    boolean is_upgradable = upgrade_status[0].equals("00");

                    ArrayList<ProdukListEntity> collections = new ArrayList<>();
                    String[] detail;

                    // A record is kept only with more than five fields and a non-empty field 5.
                    // split(";") drops trailing empty strings, so "A;B;C;D;E;" yields five fields
                    // and is skipped. For example "A;DEPOSIT;50000;20000;x;00" is met, and its
                    // subname shows the fee 50000 and the balance 20000 formatted by
                    // Locales.money.
                    for (String saving_upgrade_requirement : saving_upgrade_requirements) {
                        detail = saving_upgrade_requirement.split(";");
                        if (detail.length > 5) {
                            if (!detail[5].isEmpty()) {
                                ProdukListEntity entity = new ProdukListEntity(detail[1], detail[0]);
                                entity.setIs_enabled(detail[5].equals("00"));
                                if (!detail[5].equals("00")) {
                                    // An unmet saving record takes field 7 as its subname, with
                                    // "-" passed to Var.getIgnoreBound as the fallback. Met
                                    // records other than DEPOSIT get no subname.
                                    entity.setSubname(Var.getIgnoreBound(detail, 7, "-"));
                                } else {
                                    if(detail[1].equals("DEPOSIT")) {
                                        entity.setSubname("Biaya upgrade adalah: "+ Locales.money(Var.getIgnoreBound(detail, 2, "-")) +", akan dikenakan langsung dari Saldo SpeedCash Anda.\nSaldo SpeedCash Anda: " + Locales.money(Var.getIgnoreBound(detail, 3, "-")));
                                    }
                                }
                                collections.add(entity);
                            }
                        }
                    }

                    // Deposit records use the same field checks. Only unmet ones get a subname:
                    // SAVEDEPOSIT shows the balance (field 3) and the required minimum (field 2),
                    // and DEPOSIT shows the fee (field 2) and the balance (field 3). Field 7
                    // follows on a new line, and other codes get just a leading newline before
                    // field 7.
                    for (String deposit_upgrade_requirement : deposit_upgrade_requirements) {
                        detail = deposit_upgrade_requirement.split(";");
                        if (detail.length > 5) {
                            if (!detail[5].isEmpty()) {
                                ProdukListEntity entity = new ProdukListEntity(detail[1], detail[0]);
                                entity.setIs_enabled(detail[5].equals("00"));
                                if (!detail[5].equals("00")) {
                                    String subname = "";
                                    if(detail[1].equals("SAVEDEPOSIT")) {
                                        subname = "Saldo SpeedCash Anda: " + Locales.money(detail[3]) + "\n";
                                        subname += "Syarat Saldo SpeedCash minimun saat akan upgrade ke PREMIUM: " + Locales.money(detail[2]);
                                    } else {
                                        if(detail[1].equals("DEPOSIT")) {
                                            subname = "Biaya upgrade adalah: "+ Locales.money(detail[2]) +", akan dikenakan langsung dari Saldo SpeedCash Anda.\nSaldo Anda: " + Locales.money(detail[3]);
                                        }
                                    }
                                    try {
                                        entity.setSubname(subname + "\n" + Var.getIgnoreBound(detail, 7, "-"));
                                    } catch (IndexOutOfBoundsException ex) {
                                        ;
                                    }

                                }
                                collections.add(entity);
                            }
                        }
                    }

                    // Saving rows come first and deposit rows follow, in server order; together
                    // they replace the adapter's whole list.
                    getRequirementAdapter(UpgradeActivity.this).updateList(collections);

                    TextView text_view_upgrade_status = findViewById(R.id.account_upgrade_status);

                    // Field 1 wins when it is non-empty. If it is empty, an upgradable account
                    // shows an empty text and a non-upgradable one shows the connection-error
                    // string, so "00;" gives an empty text on the info colour.
                    String upgrade_status_text = "";
                    if (!upgrade_status[1].isEmpty()) {
                        upgrade_status_text = upgrade_status[1];
                    } else {
                        if (!is_upgradable) {
                            upgrade_status_text = getString(R.string.error_connection_response);
                        }
                    }
                    text_view_upgrade_status.setText(upgrade_status_text);
                    text_view_upgrade_status.setBackgroundColor(ResourcesCompat.getColor(getResources(), (is_upgradable ? R.color.colorButtonInfo : R.color.colorButtonWarning), null));

                    // Undoes the hiding done in preProcess, but only when the response is OK;
                    // after a failure the panel stays hidden.
                    findViewById(R.id.account_upgrade_panel).setVisibility(View.VISIBLE);

                    // The click listener is set on every successful refresh and sends taps to
                    // onClick. When the account is not upgradable the button is only hidden, and
                    // its listener is not cleared.
                    if(is_upgradable) {
                        findViewById(R.id.btn_upgrade).setVisibility(View.VISIBLE);
                        findViewById(R.id.btn_upgrade).setOnClickListener(UpgradeActivity.this);
                    } else {
                        findViewById(R.id.btn_upgrade).setVisibility(View.GONE);
                    }
                } else {
                    Affinity.info(UpgradeActivity.this, false, upgradeMessage.getMessageDescription());
                }
            }

            @Override
            public void preProcess() {
                // Hides the panel while the request runs, so requirements from an earlier response
                // are not shown with the new status.
                findViewById(R.id.account_upgrade_panel).setVisibility(View.GONE);
            }

            @Override
            public void backgroundProcess(long read_length, long read_byte, boolean is_chunked_mode) {

            }

        });

        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(upgradeMessage);
        messageSender.execute();

    }

    @Override
    public void adapterResult(BaseAdapter adapter, ProdukListEntity lastResult, int position) {
        switch (lastResult.getCode()) {
            case "NOHP":
                PhoneVerificationFragment phoneVerificationFragment = new PhoneVerificationFragment();
                phoneVerificationFragment.setOnDialogClosingListener(this);
                phoneVerificationFragment.show(getSupportFragmentManager(), "verify_phone");
                break;
            case "DEPOSIT":
            case "SAVEDEPOSIT":
                Affinity.launch(this, DepositActivity.class);
                break;
            case "DOKUMEN":
            case "DOKBANK":
                Affinity.launch(this, DetailActivity.class);
                break;
        }
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public void onDialogClosed(BaseDialogFragment baseDialogFragment) {

    }

    @Override
    public void onDialogClosing(BaseDialogFragment baseDialogFragment, Object tag) {
        refreshUpgradeStatus();
    }

    /**
     * Static accessors that return the instance's own members; the anonymous callbacks above reach
     * the level, session and requirement adapter through them.
     */
    public static String getTargetLevelOf(UpgradeActivity instance) {
        return instance.getTargetLevel();
    }

    public static AppSession getAppSession(UpgradeActivity instance) {
        return instance.appSession;
    }

    public static AppSession getAppSessionAlt(UpgradeActivity instance) {
        return instance.appSession;
    }

    public static UpgradeRequirementAdapter getRequirementAdapter(UpgradeActivity instance) {
        return instance.requirementAdapter;
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isPremium()) {
            refreshUpgradeStatus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advantages = new ArrayList();

        // Base URL of the static landing pages; both advantage pages are built by appending fixed
        // asset paths to it.
        String url_static_landing = configSession.retrieveMap("prop:conf:url", "static_landing");
        String app_level = appSession.retrieve("prop:app:level");
        String url_upgrade_info = url_static_landing + "assets/android/bb_info_upgrade_advantage_preview.html";

        TextView account_upgrade_advantage = findViewById(R.id.account_upgrade_advantage);
        new ExpandableContent(this, account_upgrade_advantage).execute(url_static_landing + "assets/android/bb_info_upgrade_advantage_preview.html", url_static_landing + "assets/android/bb_info_upgrade_advantage.html");

        TextView text_view_account_id = findViewById(R.id.account_id);
        TextView text_view_account_level = findViewById(R.id.account_level);
        TextView text_view_account_level_max = findViewById(R.id.account_level_max);

        text_view_account_id.setText(appSession.retrieve("prop:app:merchantid"));
        // Privilege.getLevelLabel turns the stored level code into the text shown; the same code
        // drives isPremium below.
        text_view_account_level.setText(Privilege.getLevelLabel(app_level));

        // The heading text follows the same isPremium test that decides whether onResume queries
        // the requirements.
        if(isPremium()) {
            text_view_account_level_max.setText("Upgrade ke level Premium");
        } else {
            text_view_account_level_max.setText(getString(R.string.account_level_max));
        }

        RecyclerView advantage_list_view = findViewById(R.id.rv_account_advantage);
        advantageAdapter = new TextListAdapter(this);

        LinearLayoutManager layout_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        advantage_list_view.setLayoutManager(layout_manager);
        // Nested scrolling is disabled on the advantage list, so it scrolls with the surrounding
        // layout instead of on its own.
        advantage_list_view.setNestedScrollingEnabled(false);
        advantage_list_view.setAdapter(advantageAdapter);

        // Must follow setAdapter, because loadAdvantages writes into advantageAdapter.
        loadAdvantages();

        // Created in onCreate so that it exists before onResume can start a refresh whose callback
        // calls updateList on it.
        requirementAdapter = new UpgradeRequirementAdapter(this);

        RecyclerView upgrade_list_view = findViewById(R.id.account_upgrade_requirement);

        LinearLayoutManager alt_layout_manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        upgrade_list_view.setLayoutManager(alt_layout_manager);
        upgrade_list_view.setAdapter(requirementAdapter);
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public Activity getInvokerActivity() {
        return this;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.btn_upgrade) {
            Affinity.confirm(UpgradeActivity.this, getString(R.string.title_confirm),"Apakah Anda yakin akan melakukan upgrade akun?", (requestCode, result) -> onUpgradeConfirmed(requestCode, result) );
        } else {
            super.onClick(view);
        }
    }

    /**
     * Resolves its three colours once, in the constructor, from the invoker's activity resources;
     * the invoker must already have an activity.
     */
    public static class UpgradeRequirementAdapter extends ProdukListAdapter {

        public final int dangerColor;
        public final int successColor;
        public final int headingColor;

        public UpgradeRequirementAdapter(AdapterInvoker invoker) {
            super(invoker);
            Resources resources = invoker.getInvokerActivity().getResources();
            dangerColor = ResourcesCompat.getColor(resources, R.color.colorButtonDanger, null);
            successColor = ResourcesCompat.getColor(resources, R.color.colorButtonSuccess, null);
            headingColor = ResourcesCompat.getColor(resources, R.color.colorHeading2, null);
        }

        @Override
        public void bindLayoutInflated(ViewHolder holder, final int position) {
            super.bindLayoutInflated(holder, position);

            ProdukListEntity entity = collection.get(position);

            holder.clp_name.setTextColor(headingColor);
            holder.clp_drawable.setImageResource(entity.is_enabled() ? R.drawable.ic_assignment_turned_in_black_36dp : R.drawable.ic_assignment_late_black_36dp);
            holder.clp_drawable.setColorFilter(entity.is_enabled() ? successColor : dangerColor, PorterDuff.Mode.SRC_ATOP);

            if(entity.is_enabled()) {
                holder.itemView.setOnClickListener(null);
                holder.clp_cursor.setVisibility(View.INVISIBLE);
            } else {
                holder.clp_cursor.setVisibility(View.VISIBLE);
            }
        }
    }

}
