/*
 * Runs the main screen: a pager that cannot be swiped, holding home, scanner and profile fragments
 * and driven by a bottom navigation bar, where several tabs open separate activities instead of
 * changing page. On start it checks the stored privilege and level and, if either is missing,
 * offers a dialog whose confirm button re-fetches privileges and then menu data through chained
 * requests. Those callbacks write into the shared sessions before showing an info dialog and
 * reloading. When entered from the splash screen it also drives the Play Core in-app update flow,
 * reporting progress through toasts and snackbars. EventBus balance events are received between
 * onCreate and onDestroy.
 */
package com.bm.sc.bebasbayar.ui.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.message.mp.MenuMessage;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositFormRegisterActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportNewActivity;
import com.bm.sc.bebasbayar.ui.fragment.home.HomeFragment;
import com.bm.sc.bebasbayar.ui.fragment.home.MissionFragment;
import com.bm.sc.bebasbayar.ui.fragment.home.ProfileFragment;
import com.bm.sc.bebasbayar.ui.fragment.home.ScannerFragment;
import com.bm.sc.bebasbayar.ui.widget.SwipeDisabledViewPager;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallErrorCode;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottomNavigationActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, OnSuccessListener<AppUpdateInfo> {
    public static final String TAG = "BottomNavigationActivity";
    /**
     * Static, so other classes can reach the bar without holding this activity; onDestroy clears
     * it only when it still points at this instance's view.
     */
    public static BottomNavigationView bottomNavigationView;
    public AppSession appSession;
    /**
     * The same list object is handed to the adapter, so its order fixes page indexes: 0 home, 1
     * scanner, 2 profile.
     */
    public List fragments;
    public boolean newRegisterUser;
    public FragmentListAdapter pagerAdapter;
    public SwipeDisabledViewPager viewPager;
    public boolean flag = false;
    public String strNav;
    /**
     * Holds the LOGINNEW extra; only the exact value "LOGINNEW" triggers the deposit-register
     * lookup.
     */
    public String newLogin;
    public Bundle extras;
    public AppUpdateManager appUpdateManager;
    /**
     * Set only once an update check reports something to act on; onResume uses its non-null value
     * as the sign that an update flow is under way.
     */
    public AppUpdateInfo appUpdateInfo;

    /**
     * Non-null only after registerListenerProgressUpdateAppOnGooglePlayStore has run, which
     * happens only when the home screen is entered from the splash screen.
     */
    public InstallStateUpdatedListener installStateListener;
    public Boolean enableTips = false;  //hide status tips

    @Override
    public int getLayoutResource() {
        return R.layout.activity_bottom_navigation;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    /**
     * Serves fragments straight from a caller-supplied list, so the page count and order follow
     * whatever that list holds.
     */
    public static class FragmentListAdapter extends FragmentStatePagerAdapter {
        public final List fragments;

        public FragmentListAdapter(FragmentManager fragmentManager, List fragments) {
            super(fragmentManager);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Elements of the raw list are cast on the way out, so any non-Fragment entry fails
            // here at paging time rather than when it is added.
            return (Fragment) this.fragments.get(position);
        }
    }

    public final String getFragmentName(Fragment fragment) {
        // Builds the analytics screen name by removing "Fragment" from the class name, e.g.
        // HomeFragment becomes "Home".
        return fragment.getClass().getSimpleName().replace("Fragment", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        StringBuilder stringBuilder;
        super.onCreate(savedInstanceState);
        this.fragments = new ArrayList(1);

        // The guard avoids a second registration, which EventBus rejects with an exception, if
        // this subscriber is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        this.appSession = new AppSession(this);
        this.extras = getIntent().getExtras();
        // The background color is applied to the toolbar even though the toolbar is hidden right
        // away, so it is in place if a later call shows it.
        final int balckColor = ResourcesCompat.getColor(getResources(), R.color.colorBackground, null);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (getToolbar() != null) {

            getToolbar().setVisibility(View.GONE);
            getToolbar().setBackgroundColor(balckColor);
            getToolbar().setNavigationIcon(R.drawable.ic_sidebar_icon);
            getToolbar().setTitle("");
        }
        // Either key missing, or either value empty, opens the upgrade dialog; the null checks
        // come first, so isEmpty is only reached on non-null strings.
        if ((this.appSession.retrieve("prop:app:privilege") == null || this.appSession.retrieve("prop:app:level") == null)
                || (Var.toBoolean(this.appSession.retrieve("prop:app:privilege").isEmpty(), Boolean.valueOf(true))
                || Var.toBoolean(this.appSession.retrieve("prop:app:level").isEmpty(), Boolean.valueOf(true)))) {
            showEmptyPrivilegeDialog();
        }
        // The text is assembled but never passed to any output.
        stringBuilder = new StringBuilder();
        stringBuilder.append("onCreate: ");
        stringBuilder.append(this.appSession.retrieve("prop:app:privilege"));
        stringBuilder.append(" ");
        stringBuilder.append(this.appSession.retrieve("prop:app:level"));
        Compat.setTransparantStatusBar(this);
        findViewById(R.id.bb_toolbar_center_image).setVisibility(View.VISIBLE);
        HomeFragment homeFragment = new HomeFragment();
        ScannerFragment scannerFragment = new ScannerFragment();
        ProfileFragment profileFragment = new ProfileFragment();

        this.fragments.add(homeFragment);
        this.fragments.add(scannerFragment);
        this.fragments.add(profileFragment);
        // Tips are on exactly when a "web_tips" entry under the URL config map resolves to a
        // non-empty string; a missing entry falls back to "" and turns them off.
        setEnableTips(!Var.toString(configSession.retrieveMap("prop:conf:url", "web_tips"), "").equals(""));
        this.pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), this.fragments);
        this.viewPager = findViewById(R.id.bottom_navigation_vp);
        // Paging is driven only by selectPage and the navigation bar, never by a horizontal swipe.
        this.viewPager.setSwipeEnabled(false);

        this.viewPager.setAdapter(this.pagerAdapter);
        // A limit larger than the three pages keeps every fragment alive, so switching tabs does
        // not rebuild their views.
        this.viewPager.setOffscreenPageLimit(5);
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageScrollStateChanged(int item) {
            }

            public void onPageScrolled(int item, float positionOffset, int positionOffsetPixels) {
            }

            // The page index is turned into a string because selectPage switches on string ids.
            public void onPageSelected(int item) {
                selectPage(String.valueOf(item));
            }
        });
        bottomNavigationView = findViewById(R.id.menu_home_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(this);

        if (this.extras != null) {
            this.strNav = Var.toString(this.extras.getString("FromReservation"), "");
            this.newLogin = Var.toString(this.extras.getString("LOGINNEW"), "");
            if (this.newLogin.equals("LOGINNEW")) {
                // The callback reports the deposit-register status, and onDepositRegisterFetched
                // opens the deposit form only when that status is active.
                ApiConfig.fetchDepositRegister(this, (result, message) -> onDepositRegisterFetched(result, message));
            }
            // strNav defaults to "", which matches no case in selectPage and leaves the page
            // unchanged.
            selectPage(this.strNav);
        }

        LinearLayout middle_button = findViewById(R.id.middle_button);
        middle_button.setOnClickListener(v -> launchQrScanner(v));

        appUpdateManager = AppUpdateManagerFactory.create(getApplicationContext());
        // The update listener and the version check start only on the path that comes from the
        // splash screen, so returning to this screen in other ways does not check again.
        if (appSession.isEnterHomeFromSplash()) {
            registerListenerProgressUpdateAppOnGooglePlayStore();
        }

        if (appSession.isEnterHomeFromSplash()) {
            // The flag defaults to false when the key is absent, so the new-registrant promo
            // request is made only when the stored value is true.
            this.newRegisterUser = Var.toBoolean(this.appSession.retrieve("new:registrant"), Boolean.valueOf(false));

            if (newRegisterUser) {
                ApiConfig.fetchPromoNewRegister(this, (result, message) -> onPromoFetched(result, message));
            }
        }

        // Runs after any page chosen from the extras, so onCreate always ends on page 0.
        selectPage("0");
        // The bottom bar, the middle scan button and both divider views are hidden, so navigation
        // reaches users only through other entry points in the layout.
        bottomNavigationView.setVisibility(View.GONE);
        middle_button.setVisibility(View.GONE);
        findViewById(R.id.view1).setVisibility(View.GONE);
        findViewById(R.id.view2).setVisibility(View.GONE);
    }

    public Boolean getEnableTips() {
        return enableTips;
    }

    public void setEnableTips(Boolean enableTips) {
        this.enableTips = enableTips;
    }

    @Override
    public void onDestroy() {
        // The install listener is removed first so that no state callback arrives after the views
        // are gone.
        unregisterInstallListener();
        // Another instance of this activity may have replaced the static reference; it is cleared
        // only when it still points at this activity's own view.
        if (bottomNavigationView == findViewById(R.id.menu_home_navigation)) {
            bottomNavigationView = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();


        // All three must be set, which happens only after a splash-entered check found an update,
        // so later resumes without one skip both queries.
        if (appUpdateManager != null && installStateListener != null && appUpdateInfo != null) {
            // Two separate queries run: one offers a restart once the download has finished, the
            // other re-enters an immediate update that is still in progress.
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::showUpdateSnackbar);
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::resumeUpdateInProgress);
        }
    }

    private void resumeUpdateInProgress(AppUpdateInfo info) {
        // An immediate update left in progress, for example after the app was sent to the
        // background, is shown again in full screen.
        if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startImmediateUpdate(info);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handles the request code 555 permission prompt: a grant opens live chat, anything else,
        // including an empty result from a cancelled prompt, shows the denial message.
        if (requestCode == 555) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Affinity.launch(this, LiveChatActivity.class);
            } else {
                Affinity.info(this, false, getString(R.string.transaction_camera_permission_denied));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage message) {
        // Only event type 1 carries a balance; it is stored as text, with "0" as the fallback.
        if (message.getEventType() == 1) {
            this.appSession.store("prop:app:balance", Var.toString(Double.valueOf(message.getBalance()), "0"));
        }
    }

    @Override
    public void updateNewMailCount(String count) {
        // A null count means "refresh only": the last stored count is read back instead of being
        // overwritten.
        if (count != null) {
            this.appSession.store("prop:app:newmail", count);
        } else {
            count = this.appSession.retrieve("prop:app:newmail");
        }
        // Text that cannot be read as a number is counted as 0 through the fallback argument,
        // which hides the badge.
        int mailCount = Var.toInt(count, 0);
        MenuItem newUnreadMail = getMenuItem(R.id.menu_item_new_mail);
        if (newUnreadMail != null) {
            View countView = newUnreadMail.getActionView();
            if (countView != null) {
                TextView mailCounter = (TextView) countView.findViewById(R.id.mail_new_counter);
                if (mailCounter != null) {
                    // Counts below 1 hide the badge; e.g. 1500 shows as "999+", while 42 shows as
                    // "42".
                    if (mailCount < Integer.valueOf(1).intValue()) {
                        mailCounter.setVisibility(View.GONE);
                    } else {
                        mailCounter.setVisibility(View.VISIBLE);
                        // The icon is swapped only when unread mail exists; the hidden-badge
                        // branch leaves the icon as it was.
                        ImageView mailIcon = (ImageView) countView.findViewById(R.id.mail_new_icon);
                        mailIcon.setImageResource(R.drawable.ic_jay_message_icon);
                        mailCounter.setText(mailCount < Integer.valueOf(1000).intValue() ? String.valueOf(mailCount) : "999+");
                    }
                }
            }
        }
    }

    @Override
    public void updateBalance(String balanceString) {
        // A null balance is ignored, so the stored value stays as it was.
        if (balanceString != null) {
            this.appSession.store("prop:app:balance", balanceString);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The base class inflates the menu first; the items are then looked up and made visible
        // only if the inflated menu contains them.
        boolean result = super.onCreateOptionsMenu(menu);
        MenuItem newUnreadMail = getMenuItem(R.id.menu_item_new_mail);
        if (newUnreadMail != null) {
            newUnreadMail.setVisible(true);
        }
        MenuItem newMessage = getMenuItem(R.id.menu_item_new_message);
        if (newMessage != null) {
            newMessage.setVisible(true);
        }
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The toast is built but never shown, and the back-stack count is read and discarded.
        Toast toast = new Toast(this);
        getSupportFragmentManager().getBackStackEntryCount();
        // On any page other than 0, back returns to page 0, except that a mission web view first
        // walks back through its own history.
        if (this.viewPager.getCurrentItem() != 0) {
            if (this.fragments.get(this.viewPager.getCurrentItem()) instanceof MissionFragment) {

                final MissionFragment missionFragment = (MissionFragment) this.fragments.get(this.viewPager.getCurrentItem());
                // If the mission fragment has no web view yet, back does nothing on that page.
                if (missionFragment.getWvContent() != null) {
                    if (missionFragment.getWvContent().canGoBack()) {
                        missionFragment.getWvContent().goBack();
                    } else
                        this.viewPager.setCurrentItem(0);
                }
            } else
                this.viewPager.setCurrentItem(0);
        } else
            try {
                // On page 0 the activity is not finished; an explicit broadcast with click_action
                // "home" is sent to a receiver class in another package.
                Intent intent = new Intent();
                // The action string is built by concatenation, while delivery itself follows the
                // explicit class name set on the next line.
                intent.setAction(new StringBuilder(String.valueOf("")).append("com.selrizo.lorneto").append(".ui.SplashAppActivity").toString());
                intent.setClassName("com.selrizo.lorneto", "com.selrizo.lorneto.service.IntentExternalReceiver");
                intent.putExtra("click_action", "home");
                // The builder is assembled and dropped, so nothing is logged.
                new StringBuilder().append("onBackPressed: ").append(intent).append(" ");
                sendBroadcast(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Without a toolbar every item is refused, since each branch below touches the toolbar or
        // the pager.
        if (getToolbar() != null) {
            if (item.getItemId() == R.id.menu_home) {
                // Returning true here and for profile marks the tab selected; the other tabs
                // return false so the bar keeps its previous selection while another activity
                // opens.
                selectPage("0");

                getToolbar().setVisibility(View.GONE);
                EventHelper.sendAllEvents(this, "screen_view", getFragmentName(this.pagerAdapter.getItem(0)));
                return true;
            } else if (item.getItemId() == R.id.menu_history) {
                // Index 1 is the scanner fragment, so the history tab changes the page behind the
                // report activity it launches.
                selectPage("1");
                Bundle bundle = new Bundle();
                // Byte 2 is the report mode passed to the report screen under "report:mode:tag".
                bundle.putByte("report:mode:tag", (byte) 2);
                Affinity.launch(this, TransactionReportNewActivity.class, bundle);
                EventHelper.sendAllEvents(this, "screen_view", TransactionReportNewActivity.class.getSimpleName().replace("Activity", ""));
                return false;
            } else if (item.getItemId() == R.id.menu_scan) {
                selectPage("2");

                // Checked explicitly even though false is returned, so the bar's own handling does
                // not control the state.
                item.setChecked(true);
                Affinity.launch(this, NewQRScannerActivity.class);
                EventHelper.sendAllEvents(this, "screen_view", NewQRScannerActivity.class.getSimpleName().replace("Activity", ""));
                return false;
            } else if (item.getItemId() == R.id.menu_chat) {
                // Pages 3 and 4 lie past the three fragments; ViewPager clamps an index past the
                // last page, so both land on the profile page.
                selectPage("3");
                Affinity.launch(this, LiveChatActivity.class);
                EventHelper.sendAllEvents(this, "screen_view", LiveChatActivity.class.getSimpleName().replace("Activity", ""));
                return false;

            } else if (item.getItemId() == R.id.menu_profile) {
                selectPage("4");
                getToolbar().setVisibility(View.GONE);
                // Index 2 of the adapter is the profile fragment, which names the analytics
                // screen.
                EventHelper.sendAllEvents(this, "screen_view", getFragmentName(this.pagerAdapter.getItem(2)));
                return true;
            }


        }

        {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    public final void onDepositRegisterFetched(int result, String message) {
        LinkedHashMap<String, Object> dataStatus = Mapper.jsonToMap(message);
        // Only the string "1" counts as active; a missing key falls back to "0".
        if (Var.toString(dataStatus.get("is_active"), "0").equals("1")) {  //jika status aktif
            launchDepositForm();
        }

    }

    public final void onPromoFetched(int result, String message) {
        LinkedHashMap<String, Object> promo = Mapper.jsonToMap(message);
        // A missing is_active falls back to false, so no dialog is shown.
        if (Var.toBoolean(promo.get("is_active"), false)) {
            Affinity.showDialogPromoNewRegister(this, promo);
        }
    }

    public final void launchQrScanner(View view) {
        Affinity.launch(this, NewQRScannerActivity.class);
    }

    public final void launchDepositForm() {
        Affinity.launch(this, DepositFormRegisterActivity.class);
    }

    /**
     * Rebuilds the sidebar menu from the config session; nothing in this activity calls it.
     */
    public void updatePrivilegedContent() {
        MenuConfig.getListSidebarMenuFromFirebase(this, this.configSession);

    }

    /**
     * Every known id also clears the keep-screen-on flag, which another screen may have set; an
     * unknown id, including "", changes neither page nor flag.
     */
    public final void selectPage(String pageId) {
        switch (pageId) {
            case "0":
                this.viewPager.setCurrentItem(0);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case "1":
                this.viewPager.setCurrentItem(1);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case "2":
                this.viewPager.setCurrentItem(2);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case "3":
                this.viewPager.setCurrentItem(3);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            case "4":
                this.viewPager.setCurrentItem(4);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                return;
            default:
        }
    }

    public final void showEmptyPrivilegeDialog() {
        // Inflated without a parent because the dialog supplies its own container.
        final View view = getLayoutInflater().inflate(R.layout.widget_empty_privilege, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        // Color 0 is fully transparent, so only the inflated layout's own background is visible
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        // The buttons are looked up after show(), once the dialog's content view exists.
        final ImageView cancel = (ImageView) dialog.findViewById(R.id.iv_close_upgrade);
        final TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        final TextView rtn_btn = (TextView) dialog.findViewById(R.id.return_btn);
        // The close icon and the return button only dismiss; only the OK button triggers a
        // privilege reload.
        cancel.setOnClickListener(v -> dialog.dismiss());
        ok_btn.setOnClickListener(v -> onUpgradeConfirm(dialog, v));
        rtn_btn.setOnClickListener(v -> dialog.dismiss());
    }

    public final void onUpgradeConfirm(AlertDialog dialog, View view) {
        // The request runs asynchronously, so dismissing right after it does not wait for the
        // response.
        fetchPrivileges();
        dialog.dismiss();
    }

    /**
     * Sends an unencrypted JSON POST to "login/privileges" without a progress indicator; its reply
     * drives a chain of storeSync, info dialog and fetchMenu.
     */
    public final void fetchPrivileges() {
        BaseMessage requestMessage = new APIMessageWrapper();
        // Identifies the account by the merchant id held in the app session.
        requestMessage.setItem("id", this.appSession.retrieve("prop:app:merchantid"));
        requestMessage.setItem("action", "akses");
        requestMessage.setItem("via", "BBVIUITUBP");

        requestMessage.setItem("appid", "lorneto");
        final String appId = "SPEEDCASH";
        requestMessage.setItem("app_id", appId);
        requestMessage.setItem("uuid", Device.getDeviceUUID(this));

        // 291 is also the base that startUpdateAfterCheckVersionSukses uses when it compares
        // versions.
        final int versionCode = 291;
        requestMessage.setItem("version_code", Integer.valueOf(versionCode));
        final String versionName = "2.0.6";
        requestMessage.setItem("version_name", versionName);
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "login/privileges");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            public void preProcess() {
            }

            public void backgroundProcess(long total, long current, boolean stopped) {
            }

            public void afterProcess(BaseMessage responseMessage) {
                BaseMessage privileges = new APIMessageWrapper(responseMessage);
                if (privileges.isOK()) {
                    // The "data" item is converted to a map, and hak_akses inside it gives the
                    // privilege string.
                    HashMap dataLogin = Var.toHashMap(privileges.getItem("data"));
                    // A missing hak_akses falls back to the limited privilege; the level is
                    // written only after the privilege write reports success.
                    getAppSession(BottomNavigationActivity.this).storeSync("prop:app:privilege", Var.toString(dataLogin.get("hak_akses"), Privilege.getLimitedPrivilege()), (result, success) -> {
                        if (success) {
                            // The info dialog's callback runs refreshMenu, which fetches the menu
                            // and finally reloads the activity.
                            getAppSession(BottomNavigationActivity.this).storeSync("prop:app:level", getLevelCodeFor(BottomNavigationActivity.this), (levelResult, levelStored) ->
                                    Affinity.info(BottomNavigationActivity.this, 1, BottomNavigationActivity.this.getString(R.string.title_info), BottomNavigationActivity.this.getString(R.string.info_access_success), (choice, cancelled) ->
                                            refreshMenu(BottomNavigationActivity.this)));
                        }
                    });
                    // Runs right away, without waiting for the storeSync callbacks above to
                    // finish.
                    Affinity.runAllServices(BottomNavigationActivity.this, true);
                    return;
                }
                // Any response that is not OK only shows a toast; no stored value changes.
                Affinity.toast(BottomNavigationActivity.this, "Muat ulang gagal");
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    private String getLevelCode() {
        // The level code depends only on the build variant: "102" for the SpeedCash variant, "103"
        // otherwise.
        if (Variant.isSpeedCash()) {
            return "102";
        }
        return "103";
    }

    /**
     * The static forwarders below let the anonymous callbacks reach instance state and methods
     * through an explicit activity argument.
     */
    public static void refreshMenu(BottomNavigationActivity activity) {
        activity.fetchMenu();
    }

    public static AppSession getAppSession(BottomNavigationActivity activity) {
        return activity.appSession;
    }

    public static void selectPageStatic(BottomNavigationActivity activity, String pageId) {
        activity.selectPage(pageId);
    }

    /**
     * Every session getter from here on returns the same dataSession, so the stored data is kept
     * apart only by its keys.
     */
    public static DataSession getBankSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getVaSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getProvinceSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getCitySession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getPaymentSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getPulsaSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getGameSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static DataSession getCashSession(BottomNavigationActivity activity) {
        return activity.dataSession;
    }

    public static String getLevelCodeFor(BottomNavigationActivity activity) {
        return activity.getLevelCode();
    }

    public final void fetchMenu() {
        // The menu request carries the merchant id, PIN and token from the app session and is sent
        // with credentials to the MP endpoint.
        MenuMessage requestMessage = new MenuMessage(this.appSession.retrieve("prop:app:merchantid"), this.appSession.retrieve("prop:app:merchantpin"), this.appSession.retrieve("prop:app:token"));
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP, "");
        messageComposer.setIs_credential(true);
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setRequest_method("POST");
        messageComposer.setMessageProcess(new MessageProcess() {
            public void preProcess() {
            }

            public void backgroundProcess(long total, long current, boolean stopped) {
            }

            public void afterProcess(BaseMessage responseMessage) {
                final MenuMessage menus = new MenuMessage(responseMessage);
                if (menus.isOK()) {
                    // The privilege is overwritten from "setting_menu" in the menu response,
                    // replacing what fetchPrivileges stored.
                    getAppSession(BottomNavigationActivity.this).store("prop:app:privilege", menus.getValueFromIncludes("setting_menu"));
                    getBankSession(BottomNavigationActivity.this).store("prop:temp:bank", Var.toString(menus.getIncludes().get("bank"), ""));
                    // The virtual account list is stored as a JSON array string, unlike the
                    // neighbouring entries, which are stored as plain strings with "" as the
                    // fallback.
                    getVaSession(BottomNavigationActivity.this).store("prop:temp:bank:va", Mapper.collectionToJSON(Var.toArrayList(menus.getIncludes().get("data_va"))).toString());
                    getProvinceSession(BottomNavigationActivity.this).store("prop:temp:province", Var.toString(menus.getIncludes().get("propinsi"), ""));
                    getCitySession(BottomNavigationActivity.this).store("prop:temp:city", Var.toString(menus.getIncludes().get("kota"), ""));
                    getPaymentSession(BottomNavigationActivity.this).store("prop:temp:payment", Var.toString(menus.getIncludes().get("produk_payment"), ""));
                    getPulsaSession(BottomNavigationActivity.this).store("prop:temp:pulsa", Var.toString(menus.getIncludes().get("produk_pulsa"), ""));
                    getGameSession(BottomNavigationActivity.this).store("prop:temp:game", Var.toString(menus.getIncludes().get("produk_game"), ""));
                    getCashSession(BottomNavigationActivity.this).store("prop:temp:cash", Var.toString(menus.getIncludes().get("produk_cash"), ""));
                    // Services restart before the balance write below completes.
                    Affinity.runAllServices(BottomNavigationActivity.this, true);
                    // Once the balance is saved, the info dialog's callback reloads the activity
                    // so that every screen reads the new session data.
                    getAppSession(BottomNavigationActivity.this).storeSync("prop:app:balance", menus.getValueFromIncludes("balance"), (result, stored) ->
                            Affinity.info(BottomNavigationActivity.this, 1, BottomNavigationActivity.this.getString(R.string.title_info), BottomNavigationActivity.this.getString(R.string.info_reload_success), (choice, cancelled) ->
                                    Affinity.reload(BottomNavigationActivity.this)));
                    return;
                }
                Affinity.toast(BottomNavigationActivity.this, "Muat ulang gagal");
            }
        });
        MessageSender messageSender = new MessageSender(this, messageComposer);
        messageSender.setRequestMessage(requestMessage);
        messageSender.execute();
    }

    @Override
    public void onSuccess(AppUpdateInfo appUpdateInfo) {
        // Keeps the info for onResume, then applies the same decision as onAppUpdateInfoLoaded,
        // except that no UPDATE_AVAILABLE pre-check is made here.
        this.appUpdateInfo = appUpdateInfo;
        this.startUpdateAfterCheckVersionSukses(appUpdateInfo);
    }


    public void registerListenerProgressUpdateAppOnGooglePlayStore() {

        /** register to look for update **/
        installStateListener = BottomNavigationActivity.this::onInstallStateChanged;
        // The listener must be registered before the flow starts so that PENDING and DOWNLOADING
        // states are not missed.
        appUpdateManager.registerListener(installStateListener);
        appUpdateManager.getAppUpdateInfo();
        // Only a successful query is handled; a failed one adds no listener and is ignored.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(this::onAppUpdateInfoLoaded);
    }

    public final void unregisterInstallListener() {
        // Safe to call more than once and before registration, since both fields are checked
        // first.
        if (appUpdateManager != null && installStateListener != null) {
            appUpdateManager.unregisterListener(installStateListener);
        }
    }

    public final void onInstallStateChanged(InstallState installState) {
        if (installState.installStatus() == InstallStatus.PENDING) {
            // On PENDING the two cached "asap" entries are removed from the session, so they are
            // rebuilt after the update.
            appSession.remove("default:asap");
            appSession.remove("list:asap");
            Toast.makeText(getApplicationContext(), "Proses pembaruan lorneto", Toast.LENGTH_LONG).show();
        } else if (installState.installStatus() == InstallStatus.DOWNLOADING) {
            long bytesDownloaded = installState.bytesDownloaded();
            long totalBytesToDownload = installState.totalBytesToDownload();
            // Integer division truncates before the Double conversion, e.g. 5,500,000 of
            // 20,971,520 bytes shows as "5.0/20.0MB".
            long valueInMegaTotal = totalBytesToDownload / (1024 * 1024);
            Double l = Double.valueOf(valueInMegaTotal);

            long valueInMegaDownloaded = bytesDownloaded / (1024 * 1024);
            Double l2 = Double.valueOf(valueInMegaDownloaded);
            Toast.makeText(getApplicationContext(), "Proses mengunduh " + l2 + "/" + l + "MB pembaruan lorneto", Toast.LENGTH_SHORT).show();
        } else if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            Toast.makeText(getApplicationContext(), "Proses pembaruan lorneto terunduh", Toast.LENGTH_SHORT).show();

            // The indefinite snackbar stays until the user taps Restart, which calls
            // completeUpdate to install and restart.
            if (appUpdateManager != null) {
                Snackbar update = Snackbar.make(findViewById(R.id.bottom_navigation_vp), "Proses mengulang kembali lorneto", Snackbar.LENGTH_INDEFINITE);
                update.setAction("Restart", this::completeAppUpdateOnClick);
                update.setActionTextColor(getResources().getColor(R.color.colorPrimary));
                update.show();
            }
        } else if (installState.installStatus() == InstallStatus.INSTALLING) {
            Toast.makeText(getApplicationContext(), "Proses memasang pembaruan lorneto", Toast.LENGTH_SHORT).show();
        } else if (installState.installStatus() == InstallStatus.INSTALLED) {
            Toast.makeText(getApplicationContext(), "Proses pembaruan lorneto terpasang", Toast.LENGTH_SHORT).show();
            // After INSTALLED no further states are expected, so the listener is removed.
            unregisterInstallListener();
        } else if (installState.installStatus() == InstallStatus.FAILED) {
            String devInstallError = "";
            // Codes outside this list keep an empty name, and only the numeric code appears in the
            // toast.
            if (installState.installErrorCode() == InstallErrorCode.NO_ERROR) {
                devInstallError = "NO_ERROR";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_INVALID_REQUEST) {
                devInstallError = "ERROR_INVALID_REQUEST";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_INSTALL_UNAVAILABLE) {
                devInstallError = "ERROR_INSTALL_UNAVAILABLE";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_INSTALL_NOT_ALLOWED) {
                devInstallError = "ERROR_INSTALL_NOT_ALLOWED";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_DOWNLOAD_NOT_PRESENT) {
                devInstallError = "ERROR_DOWNLOAD_NOT_PRESENT";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND) {
                devInstallError = "ERROR_PLAY_STORE_NOT_FOUND";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_APP_NOT_OWNED) {
                devInstallError = "ERROR_APP_NOT_OWNED";
            } else if (installState.installErrorCode() == InstallErrorCode.ERROR_INTERNAL_ERROR) {
                devInstallError = "ERROR_INTERNAL_ERROR";
            }
            Toast.makeText(getApplicationContext(), "Proses pembaruan lorneto gagal (Install Error Code:" + installState.installErrorCode() + " " + devInstallError + ")", Toast.LENGTH_LONG).show();
        } else if (installState.installStatus() == InstallStatus.CANCELED) {
            Toast.makeText(getApplicationContext(), "Proses pembaruan lorneto dibatalkan", Toast.LENGTH_SHORT).show();
        }
    }

    public final void onAppUpdateInfoLoaded(AppUpdateInfo appUpdateInfo) {
        /** looking for update when new version available**/
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            this.appUpdateInfo = appUpdateInfo;
            startUpdateAfterCheckVersionSukses(appUpdateInfo);
        }
    }

    public void startUpdateAfterCheckVersionSukses(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Toast.makeText(getApplicationContext(), "New Update App available " + appUpdateInfo.updateAvailability() + " Version Code Available " + appUpdateInfo.availableVersionCode(), Toast.LENGTH_LONG).show();
            // A gap of at most 10 above 291 gets a flexible background update, and a larger gap
            // gets an immediate one; e.g. 298 gives a gap of 7 and a flexible update, while 305
            // gives 14 and an immediate one.
            if (appUpdateInfo.availableVersionCode() > 0) {
                if ((appUpdateInfo.availableVersionCode() - 291) <= 10) {
                    startFlexibleUpdate(appUpdateInfo);
                } else {
                    // Any code reaching this branch is already more than 10 above 291, so this
                    // check always passes here.
                    if (291 < appUpdateInfo.availableVersionCode()) {
                        startImmediateUpdate(appUpdateInfo);
                    }
                }
            }
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startImmediateUpdate(appUpdateInfo);
        } else if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            if (appUpdateManager != null) {
                appUpdateManager.completeUpdate();
            }
        }
    }

    public final void startFlexibleUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            // Request code 530 routes the flow's result back to onActivityResult.
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    BottomNavigationActivity.this,
                    530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            // When the flow cannot start, the listener is removed, so no further install states
            // are reported.
            unregisterInstallListener();
            Toast.makeText(getApplicationContext(), "Error startAppUpdateFlexible " + e, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The immediate flow takes over the screen until the update finishes or the user cancels it.
     */
    public final void startImmediateUpdate(AppUpdateInfo appUpdateInfo) {
        try {
            appUpdateManager.startUpdateFlowForResult(
                    appUpdateInfo,
                    AppUpdateType.IMMEDIATE,
                    BottomNavigationActivity.this,
                    530);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
            unregisterInstallListener();
            Toast.makeText(getApplicationContext(), "Error startAppUpdateImmediate " + e, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the update flow's request code 530 is handled here; every other code goes to the
        // base class.
        if (requestCode == 530) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Anda membatalkan memulai pembaruan lorneto", Toast.LENGTH_SHORT).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Anda memulai pembaruan lorneto", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getApplicationContext(), "Gagal memulai pembaruan lorneto", Toast.LENGTH_SHORT).show();
                // The new query's result is discarded, so only the failure toast has any effect.
                appUpdateManager.getAppUpdateInfo();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public final void showUpdateSnackbar(AppUpdateInfo appUpdateInfo) {
        // Only a finished download gets the restart prompt; every other status shows nothing.
        if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar update = Snackbar.make(findViewById(R.id.bottom_navigation_vp), "Proses pembaruan lorneto terunduh.", Snackbar.LENGTH_INDEFINITE);
            update.setAction("Restart", this::completeAppUpdate);
            update.setActionTextColor(getResources().getColor(R.color.colorPrimary));
            update.show();
        }
    }

    /**
     * completeUpdate installs the downloaded update and restarts the app, so nothing after it in
     * this activity can be relied on to run.
     */
    public final void completeAppUpdate(View view) {
        appUpdateManager.completeUpdate();
    }

    public final void completeAppUpdateOnClick(View view) {
        appUpdateManager.completeUpdate();
    }
}
