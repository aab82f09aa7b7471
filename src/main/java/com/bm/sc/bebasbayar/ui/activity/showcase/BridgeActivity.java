/*
 * Runs the startup loading screen after login. It fires three server requests (privileges,
 * merchant detail, menu data) plus two ASAP data loads through AsapHelper, and stores their
 * results in AppSession or DataSession. A shared counter advances the progress bar once in
 * onCreate and once when each of the three requests completes. On the fourth tick it routes onward
 * from the login result list: it may schedule a delayed popup, open BottomNavigationActivity for
 * code "3003", or otherwise launch the saved Uri through AsyncLauncher. The login list and Uri are
 * kept across recreation under the same keys that getBundle writes.
 */
package com.bm.sc.bebasbayar.ui.activity.showcase;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.handler.AsyncLauncher;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AsapHelper;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.message.mp.MenuMessage;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.BaseSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.FCMPopupActivity;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class BridgeActivity extends StartPointActivity {

    private AppSession appSession;
    private boolean isActiveMerchant;
    private RoundCornerProgressBar progressBar;
    private Uri launchUri;
    /**
     * Login result strings read by position in updateProgress: index 0 is a status code, compared
     * with "3003"; indices 1 and 2 are the popup title and message.
     */
    private ArrayList loginData;
    private final String emptyText = "";
    private DataSession dataSession;
    /**
     * Counts calls to updateProgress; four calls (one from onCreate, one from each of the three
     * request callbacks) finish the screen.
     */
    private final AtomicInteger completedTasks = new AtomicInteger();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bridge);
        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));
        // Saved state wins over intent extras, so a recreated activity keeps the values it saved
        // rather than re-reading the launch intent.
        if (savedInstanceState != null) {
            loginData = savedInstanceState.getStringArrayList("login_data");
            launchUri = savedInstanceState.getParcelable("uri_data");
        } else if (getIntent().getExtras() != null) {
            loginData = getIntent().getExtras().getStringArrayList("login_data");
            launchUri = getIntent().getExtras().getParcelable("uri_data");
        } else {
            loginData = new ArrayList();
            launchUri = null;
        }
        dataSession = new DataSession(this);
        appSession = new AppSession(this);
        // The bar must be bound before the first updateProgress call, which writes to it.
        progressBar = findViewById(R.id.bridge_progress);
        // This counts as the first of four ticks, so the bar starts at 25% before any request
        // returns.
        updateProgress();
        loadPrivileges();
        loadMerchantDetail();
        loadMenuData();
        // The two ASAP loads below do not call updateProgress, so navigation never waits for them.
        loadDefaultAsapData();
        getdataGroupProductEmoneyGame();
        AsapHelper.activity = this;
    }

    /**
     * Builds the extras this activity reads in onCreate; the keys must match "login_data" and
     * "uri_data" there and in onSaveInstanceState.
     */
    public static Bundle getBundle(ArrayList<String> loginData, Uri uri) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("login_data", loginData);
        bundle.putParcelable("uri_data", uri);
        return bundle;
    }

    /**
     * Posts an unencrypted "akses" request for the stored merchant id with no progress dialog. On
     * success it saves the "hak_akses" value as the app privilege, passing the limited privilege
     * as the fallback.
     */
    private void loadPrivileges() {
        BaseMessage requestMessage = new APIMessageWrapper();
        requestMessage.setItem("id", appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("action", "akses");
        requestMessage.setItem("via", "BBVIUITUBP");
        requestMessage.setItem("appid", "lorneto");
        requestMessage.setItem("app_id", "SPEEDCASH");
        requestMessage.setItem("uuid", Device.getDeviceUUID(this));
        requestMessage.setItem("version_code", 291);
        requestMessage.setItem("version_name", "2.0.6");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "login/privileges");
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long index, long length, boolean update) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                BaseMessage message = new APIMessageWrapper(responseMessage);
                if (message.isOK()) {
                    HashMap data = Var.toHashMap(message.getItem("data"));
                    appSession.store("prop:app:privilege", Var.toString(data.get("hak_akses"), Privilege.getLimitedPrivilege()));
                }
                // Called whether or not the response was OK, so a failed request still advances
                // the counter toward navigation.
                updateProgress();
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    /**
     * Requests the account detail ("GDETAILACC") as cacheable JSON over POST. On success it copies
     * fields from the positional additional data list into AppSession and sets isActiveMerchant.
     */
    private void loadMerchantDetail() {
        DetailMessage requestMessage = new DetailMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );
        requestMessage.setProductCode("GDETAILACC");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, emptyText);
        messageComposer.setIs_credential(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_cacheable(true);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long index, long length, boolean update) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                DetailMessage message = new DetailMessage(responseMessage);
                if (message.isOK()) {
                    ArrayList<String> additionalData = message.getAdditional_datas();
                    // Indices up to 35 are read below, so a successful response must carry at
                    // least 36 entries or ArrayList.get throws. Index 31 is passed with "1" as its
                    // fallback value.
                    isActiveMerchant = Var.toString(additionalData.get(31), "1").equals("1");
                    appSession.store("prop:app:ownername", additionalData.get(0));
                    appSession.store("prop:app:merchantname", additionalData.get(7));
                    appSession.store("prop:app:handphone", additionalData.get(5));
                    appSession.store("prop:app:email", additionalData.get(11));
                    appSession.store("prop:app:merchantaddress", additionalData.get(1));
                    appSession.store("prop:app:merchantprovince", additionalData.get(4));
                    appSession.store("prop:app:merchantcity", additionalData.get(3));
                    appSession.store("prop:app:merchantpostcode", additionalData.get(2));
                    appSession.store("prop:app:level", additionalData.get(16));
                    appSession.store("prop:app:gender", additionalData.get(35));
                    appSession.store("prop:app:date:registrasi", additionalData.get(6));
                    appSession.store("prop:app:date:active", additionalData.get(10));
                }

                // Runs for both success and failure, like the other request callbacks.
                updateProgress();
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    /**
     * Fetches menu data and, on success, copies each "includes" entry (bank, province, city and
     * the product groups) into DataSession under temporary keys, using an empty string as the
     * fallback.
     */
    private void loadMenuData() {
        MenuMessage requestMessage = new MenuMessage(
                appSession.retrieve("prop:app:merchantid"),
                appSession.retrieve("prop:app:merchantpin"),
                appSession.retrieve("prop:app:token")
        );

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, emptyText);
        messageComposer.setIs_credential(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
            }

            @Override
            public void backgroundProcess(long index, long length, boolean update) {
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                MenuMessage message = new MenuMessage(responseMessage);
                if (message.isOK()) {
                    // This local DataSession shadows the field of the same name.
                    BaseSession dataSession = new DataSession(BridgeActivity.this);
                    dataSession.store("prop:temp:bank", Var.toString(message.getIncludes().get("bank"), emptyText));
                    // The "data_va" entry is turned into a list and stored as its JSON text rather
                    // than through Var.toString.
                    dataSession.store("prop:temp:bank:va", Mapper.collectionToJSON(Var.toArrayList(message.getIncludes().get("data_va"))).toString());
                    dataSession.store("prop:temp:province", Var.toString(message.getIncludes().get("propinsi"), emptyText));
                    dataSession.store("prop:temp:city", Var.toString(message.getIncludes().get("kota"), emptyText));
                    dataSession.store("prop:temp:payment", Var.toString(message.getIncludes().get("produk_payment"), emptyText));
                    dataSession.store("prop:temp:pulsa", Var.toString(message.getIncludes().get("produk_pulsa"), emptyText));
                    dataSession.store("prop:temp:game", Var.toString(message.getIncludes().get("produk_game"), emptyText));
                    dataSession.store("prop:temp:cash", Var.toString(message.getIncludes().get("produk_cash"), emptyText));
                    // Resets the home list expansion flag to "false" on each successful menu load.
                    appSession.store("prop:app:is_home_expanded_adapter", Var.toString("false", emptyText));
                }
                updateProgress();
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    public void refreshDataGroupProductEmoneyGame() {
        // Asks AsapHelper for the "game" group; the callback result is ignored.
        AsapHelper.getGameEmoneyAsapDataStoreToSession(this, appSession, "game", (flag, response) -> onEmoneyGameLoaded(flag, response));
    }


    private static void onEmoneyGameLoaded(int flag, Boolean response) {
    }

    /**
     * Each empty session key triggers the same "game" refresh on its own, so the request runs once
     * per empty key (twice when both are empty).
     */
    public void getdataGroupProductEmoneyGame() {
        if (dataSession.retrieve("prop:temp:game_asap").isEmpty()) {
            refreshDataGroupProductEmoneyGame();
        }
        if (dataSession.retrieve("prop:temp:e_money").isEmpty()) {
            refreshDataGroupProductEmoneyGame();
        }

    }

    private void loadDefaultAsapData(){
        AsapHelper.reqDefaultAsapData(this, appSession, (flag, response) -> onDefaultAsapLoaded(flag, response));
    }

    private static void onDefaultAsapLoaded(int flag, AsapItemDashboardEntity response) {
    }

    /**
     * Advances the shared counter and, once it reaches four, decides where the app goes next. The
     * check is `>=`, so any call after the fourth routes again.
     */
    private void updateProgress() {
        int current = completedTasks.incrementAndGet();
        // Example: the second call gives current = 2, and 2 * 100 / 4.0f = 50, so the bar shows
        // 50%.
        progressBar.setProgress(current * 100 / 4.0f);
        if (current >= 4) {
            // Routing by the login list needs at least two entries and a non-empty status code;
            // otherwise the else branch launches the Uri directly.
            if (loginData.size() > 1 && !((String) loginData.get(0)).isEmpty()) {
                new StringBuilder().append("updateProgressBridge 1 :").append(loginData);
                // A popup is scheduled only when a title and a message are both present, which
                // requires at least three entries.
                if (loginData.size() > 2 && !((String) loginData.get(1)).isEmpty() && !((String) loginData.get(2)).isEmpty()) {
                    Intent intent = new Intent(this, FCMPopupActivity.class);
                    // Casting the millisecond time to int keeps only its low 32 bits, so this id
                    // can be negative.
                    intent.putExtra("mid", String.valueOf((int) System.currentTimeMillis()));
                    intent.putExtra("title", (String) loginData.get(1));
                    // Line breaks are replaced with HTML breaks for the popup's message display.
                    intent.putExtra("message", ((String) loginData.get(2)).replace("\n", "<br/>"));
                    intent.putExtra("display", "important");
                    // The popup starts as a fresh task and clears any existing task stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    PendingIntent pendingIntent;
                    // From Android 12 (API 31) a PendingIntent must declare mutability; this
                    // branch picks mutable there and immutable on older versions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
                    } else {
                        pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                    }
                    AlarmManager alarmManager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
                    if (alarmManager != null) {
                        // The RTC alarm fires about five seconds from now; if no AlarmManager is
                        // available, the popup is skipped.
                        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 5000, pendingIntent);
                    }
                }
                new StringBuilder().append("updateProgress: ").append(launchUri);
                new StringBuilder().append("updateProgress: ").append(loginData);
                // Status "3003" sends the user to BottomNavigationActivity with a "LOGINNEW"
                // marker in the current extras and runs services first; any other code launches
                // the saved Uri.
                if (((String) loginData.get(0)).equals("3003")) {
                    Bundle bundle = getIntent().getExtras();
                    // getExtras returns null when the intent has no extras, so a new Bundle is
                    // needed before adding the marker.
                    if(bundle == null) bundle = new Bundle();
                    bundle.putString("LOGINNEW", "LOGINNEW");
                    Affinity.runAllServices(this, false);
                    Affinity.purge(this, BottomNavigationActivity.class, bundle);
                } else {
                    new AsyncLauncher(this).execute(launchUri, false, false);
                }
            } else {
                new AsyncLauncher(this).execute(launchUri, false, false);
            }
        }
    }

    /**
     * Saves the login list and Uri under the same keys onCreate reads first when recreated.
     */
    @Override
    @CallSuper
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("login_data", loginData);
        outState.putParcelable("uri_data", launchUri);
    }

}
