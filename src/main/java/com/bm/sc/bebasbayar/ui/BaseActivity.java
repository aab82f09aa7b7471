/*
 * Base for the app's screens: onCreate builds the sessions, starts a background session check and
 * a screen-view event, inflates the subclass layout into the shared wrapper and may show a promo.
 * The options menu is wired here for the mail counter, favourite toggle, search, live chat, home
 * and report entries. Subclasses supply the layout, favourite eligibility and wiki namespace. A
 * static field points at the most recently created instance. onCreate must run before
 * onCreateOptionsMenu, which reads appSession.
 */
package com.bm.sc.bebasbayar.ui;

import android.Manifest;
import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.FirebaseHelper;
import com.bm.sc.bebasbayar.iface.ShowcaseInterface;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.BottomNavigationActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.BroadcastActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.NotificationActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseActivity extends SuperActivity
        implements View.OnClickListener,
        SearchView.OnQueryTextListener, SearchView.OnCloseListener {

    /**
     * Request code for the camera permission, matched again in onRequestPermissionsResult to open
     * live chat.
     */
    private static final int CAMERA_REQUESTS_REFUSED = 555;

    protected AppSession appSession;
    protected Menu menu;
    protected MenuItem searchItem;
    protected DataSession dataSession;
    protected ConfigSession configSession;
    /**
     * Set in every onCreate and cleared in onDestroy only if it still points at the dying
     * activity.
     */
    protected static BaseActivity mInstanceBaseActivity = null;

    /**
     * Per-screen help URL; getUrlFAQ combines it with the configured "help" URL through
     * Var.toString.
     */
    public String urlFAQ;

    /**
     * A task-root screen has nothing beneath it, so finishing would close the task; it goes to
     * BottomNavigationActivity through Affinity.purge instead.
     */
    private void onNavigationClick(View v) {
        if (isTaskRoot()) {
            Affinity.purge(this, BottomNavigationActivity.class);
        } else {
            finish();
        }
    }


    /**
     * Callback of the live-chat camera dialog: arg1 is the user's answer. The system request
     * happens only when confirmed and on API 23 or later; every other case shows the denial
     * message.
     */
    public final void onCameraPermissionConfirmed(int arg0, Boolean arg1) {
        if (arg1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_REQUESTS_REFUSED);
        } else {
            Affinity.info(this, false, getString(R.string.transaction_camera_permission_denied));
        }
    }

    /**
     * getBottom is measured in the parent's coordinates, so the offset is right only when view
     * sits directly in the scrolled content.
     */
    public final void scrollToBottom(int scrollView, View view) {
        final View mScrollView = this.findViewById(scrollView);
        mScrollView.scrollTo(0, view.getBottom());
    }

    public final void scrollToTop(int scrollView, View view) {
        final View mScrollView = this.findViewById(scrollView);
        mScrollView.scrollTo(0, view.getTop());
    }

    /**
     * May return null before any screen is created or after the latest one is destroyed.
     */
    public static synchronized BaseActivity getInstanceBaseActivity() {
        return mInstanceBaseActivity;
    }

    public abstract int getLayoutResource();

    /**
     * Null when the menu has not been created yet or holds no item with that id.
     */
    public MenuItem getMenuItem(int id) {
        return (menu != null && menu.findItem(id) != null) ? menu.findItem(id) : null;
    }

    public String getPublicClassSimpleName() {
        return getClassSimpleName();
    }

    public String getUrlFAQ() {
        return Var.toString(urlFAQ, configSession.retrieveMap("prop:conf:url", "help"));
    }

    public abstract boolean isEligibleForFavorit();

    /**
     * Subclasses return true to keep the search item; otherwise onCreateOptionsMenu hides it.
     */
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // An OK result for request 56781 finishes this screen; other result codes for it are
        // ignored, and every other request goes to super.
        if (requestCode == 56781) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // BottomNavigationActivity takes normal back handling even as task root; any other root
        // screen is sent to it instead of closing the app.
        boolean isEligible = this instanceof BottomNavigationActivity;

        if (isTaskRoot() && !isEligible)
            Affinity.purge(this, BottomNavigationActivity.class);
        else
            super.onBackPressed();
    }

    @Override
    public boolean onClose() {
        // Returning false lets SearchView run its default close behaviour.
        return false;
    }

    /**
     * Subclasses overriding onClick must call super so taps on the mail frame or icon still open
     * notifications, or reload when already in BroadcastActivity.
     */
    @CallSuper
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mail_new_frame || view.getId() == R.id.mail_new_icon) {
            if (this instanceof BroadcastActivity)
                Affinity.reload(this);
            else
                Affinity.purge(this, NotificationActivity.class);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // appSession must exist before SessionCheckTask starts, because the task receives it as
        // its argument.
        appSession = new AppSession(this);
        new SessionCheckTask(this).execute(appSession);
        new ScreenViewTask(this).execute(getIntent().getExtras());

        mInstanceBaseActivity = this;

        // The root navigation screen keeps its toolbar navigation as is; every other screen gets
        // back behaviour from onNavigationClick.
        if (!(this instanceof BottomNavigationActivity) && getToolbar() != null)
            getToolbar().setNavigationOnClickListener(view -> onNavigationClick(view));

        if (getToolbar() != null) {
            getToolbar().setOverflowIcon(ContextCompat.getDrawable(this, R.drawable.ic_menu_dots_horizontal));
        }
        dataSession = new DataSession(this);
        configSession = new ConfigSession(this);

        Compat.setWhiteStatusBar(this);

        // The subclass layout is attached as a child of bb_content_wrapper, so the content view
        // set up beforehand must contain that id.
        final FrameLayout mainLayout = findViewById(R.id.bb_content_wrapper);
        getLayoutInflater().inflate(getLayoutResource(), mainLayout, true);

        if (MenuConfig.needRenew()) MenuConfig.renewMenu(this);

            if (!(this instanceof ShowcaseInterface)) {
                // Promo key from the class name, lowercased with every "activity" removed, e.g.
                // "PaymentActivity" becomes "payment"; if nothing remains, getClassSimpleName is
                // used. Screens implementing ShowcaseInterface get no promo.
                String name = this.getClass().getSimpleName().toLowerCase().replaceAll("activity", "");
                if (name.isEmpty()) name = getClassSimpleName();

                Affinity.showPromo(this, name);
            }
    }

    @Override
    protected void onDestroy() {
        // A newer screen may already have replaced the static reference, so it is cleared only
        // when it still points here.
        if (mInstanceBaseActivity == this) mInstanceBaseActivity = null;
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean result = super.onCreateOptionsMenu(menu);
        // Stored first because getMenuItem and the later lookups read this field.
        this.menu = menu;

        MenuItem mailItem = getMenuItem(R.id.menu_item_new_mail);

        // The mail item stays visible only if the inflated menu already had it visible and the
        // stored privilege string contains "1020".
        boolean notificationSwitch = appSession.retrieve("prop:app:privilege").contains("1020");
        boolean onlyUnread = mailItem != null ? mailItem.isVisible() : false;

        if (mailItem != null) mailItem.setVisible(onlyUnread && notificationSwitch);
        // Favourite visibility follows the subclass's eligibility; the help item is always hidden.
        getMenuItem(R.id.menu_item_set_favorit).setVisible(isEligibleForFavorit());
        getMenuItem(R.id.menu_item_help).setVisible(false);

        searchItem = getMenuItem(R.id.menu_item_search);

        if (isSearchVisible()) {
            final SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            SearchView searchView = null;

            if (searchItem != null) {
                searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

                searchView.setQueryHint(getResources().getString(R.string.action_search));
            }
            if (null != searchView) {

                ImageView closeIcon = (ImageView) searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
                closeIcon.setColorFilter(Color.BLACK);

                EditText searchText = (EditText) searchView.findViewById(androidx.appcompat.R.id.search_src_text);
                searchText.setTextColor(getResources().getColor(R.color.Black));
                searchText.setHintTextColor(getResources().getColor(R.color.Black));

                // Throws if the system has no search service instead of failing later on the null
                // manager.
                Objects.requireNonNull(manager);
                searchView.setSearchableInfo(manager.getSearchableInfo(getComponentName()));
                searchView.setOnQueryTextListener(this);
                searchView.setOnCloseListener(this);
            }
        } else {
            searchItem.setVisible(false);
        }

        // Taps on the mail action view and its icon are routed to onClick.
        if (mailItem != null) {
            final View actionView = mailItem.getActionView();

            if (actionView != null) {
                actionView.setOnClickListener(this);

                final View view = actionView.findViewById(R.id.mail_new_icon);
                if (view != null) view.setOnClickListener(this);
            }
        }

        // A null argument makes the counter redraw from the stored unread count.
        updateNewMailCount(null);
        return result;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_item_new_mail) {
            if (this instanceof NotificationActivity)
                Affinity.reload(this);
            else
                Affinity.purge(this, NotificationActivity.class);

            return true;
        } else if (item.getItemId() == R.id.menu_item_new_message) {
            if (this instanceof BroadcastActivity)
                Affinity.reload(this);
            else
                Affinity.purge(this, BroadcastActivity.class);

            return true;
        } else if (item.getItemId() == R.id.menu_item_set_favorit) {

            // Toggle example: stored "1" gives favorit = true, so the icon switches to "unfave"
            // and the key is removed; an absent key stores "1" and shows the "fave" icon.
            final boolean favorit = dataSession.retrieve(MenuConfig.getFavoritKey(this)).equals("1");
            setFavorit(!favorit);

            if (favorit) {
                dataSession.remove(MenuConfig.getFavoritKey(this));
            } else {
                dataSession.store(MenuConfig.getFavoritKey(this), "1");
            }

            return true;
        } else if (item.getItemId() == R.id.menu_item_help) {
            return true;
        } else if (item.getItemId() == R.id.menu_item_live_chat) {
            // Live chat needs the camera; without it a confirm dialog is shown, and its callback
            // asks the system for the permission.
            if (Affinity.isPermissionGranted(this, Manifest.permission.CAMERA)) {
                Affinity.launch(this, LiveChatActivity.class);
            } else {
                Affinity.confirm(this, getString(R.string.title_confirm), getString(R.string.transaction_camera_permission), (arg0, arg1) -> onCameraPermissionConfirmed(arg0, arg1));
            }
            return true;
        } else if (item.getItemId() == R.id.menu_item_home) {
            Bundle bundle = new Bundle();
            bundle.putString("FromReservation", "0");
            // The home screen is opened with "FromReservation" set to "0".
            Affinity.purge(this, BottomNavigationActivity.class, bundle);
            return true;
        } else if (item.getItemId() == R.id.menu_item_report) {
            Bundle arguments = new Bundle();
            // Report screen opens in the mode given by byte 2 under "report:mode:tag".
            arguments.putByte("report:mode:tag", (byte) 2);
            final Intent intent = new Intent(this, TransactionReportActivity.class);
            intent.putExtras(arguments);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {

        if (requestCode == CAMERA_REQUESTS_REFUSED) {
            // An empty grantResults array, as when the request is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Affinity.launch(this, LiveChatActivity.class);
            } else {
                Affinity.info(this, false, getString(R.string.transaction_camera_permission_denied));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        updateBalance(null);
    }

    /**
     * Picks the first FAQ entry whose lowercased "activity" value contains query and stores its
     * "url". Only the entry is lowercased, so query must be lowercase to match; with no match
     * urlFAQ is left unchanged.
     */
    public void parsingFAQList(String query) {

        ArrayList<Object> objects = Mapper.jsonToList(dataSession.retrieve("prop:temp:faq:configuration"));

        new StringBuilder().append("parsingFAQList: ").append(objects);
        for (Object object : objects) {

            // Each element must be a HashMap, or this cast throws ClassCastException.
            HashMap<String, Object> objectMap = (HashMap<String, Object>) object;
            if (Var.toString(objectMap.get("activity"), "").toLowerCase().contains(query)) {
                setUrlFAQ(Var.toString(objectMap.get("url"), ""));
                new StringBuilder().append("parsingFAQList: ").append(getUrlFAQ()).append(" ")
                        .append(Var.toString(objectMap.get("activity"), ""));
                break;
            }

        }
    }

    public void scrollToElement(int scrollView, View view) {
        // Posting defers the scroll until after the pending layout pass, when the view's position
        // is measured.
        new Handler().post(() -> scrollToBottom(scrollView, view));
    }

    public void scrollToElementTop(int scrollView, View view) {
        new Handler().post(() -> scrollToTop(scrollView, view));
    }

    /**
     * isAdd true shows the filled icon with the "unfave" title, offering removal; false shows the
     * reverse.
     */
    public void setFavorit(boolean isAdd) {
        final MenuItem menuItem = getMenuItem(R.id.menu_item_set_favorit);

        if (menuItem != null) {
            if (isAdd) {
                menuItem.setIcon(R.drawable.ic_item_fave);
                menuItem.setTitle(R.string.action_unfave);
            } else {
                menuItem.setIcon(R.drawable.ic_item_unfave);
                menuItem.setTitle(R.string.action_fave);
            }
        }
    }

    public void setSearchText(String text) {
        if (searchItem != null) {
            SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchItem);
            // false only fills in the text; the query is not submitted.
            searchView.setQuery(text, false);
        }
    }

    public void setUrlFAQ(String urlFAQ) {
        this.urlFAQ = urlFAQ;
    }

    /**
     * A non-null remote is parsed as a double, stored as the balance and posted on the default
     * EventBus as BusMessage(1). A string that is not a number throws NumberFormatException before
     * any try block, while failures in storing, building or posting are swallowed.
     */
    public void updateBalance(String remote) {
        if (remote != null) {
            // Created lazily because this can run before onCreate has set appSession.
            if (appSession == null) appSession = new AppSession(this);

            BusMessage busMessage = null;
            final Double value = Double.parseDouble(remote);

            try {
                // Stored in double form, e.g. remote "1500" is saved as "1500.0".
                appSession.store("prop:app:balance", String.valueOf(value));
            } catch (Exception e) {

            }

            try {
                busMessage = new BusMessage(1);
                busMessage.setBalance(value);
            } catch (Exception e) {
                busMessage = null;
            }

            if (busMessage != null) {
                try {
                    EventBus.getDefault().post(busMessage);
                } catch (Exception e) {

                }
            }
        }
    }

    /**
     * A non-null remote is saved as the unread count; null reuses the saved value, so the counter
     * survives menu rebuilds.
     */
    public void updateNewMailCount(String remote) {
        String value = remote;

        if (value != null) appSession.store("prop:app:newmail", value);
        else value = appSession.retrieve("prop:app:newmail");

        final int count = Var.toInt(value, 0);
        final MenuItem menuItem = getMenuItem(R.id.menu_item_new_mail);

        if (menuItem != null) {
            final View actionView = menuItem.getActionView();

            if (actionView != null) {
                final TextView view = actionView.findViewById(R.id.mail_new_counter);

                if (view != null) {
                    // Counts below one hide the badge; otherwise it shows the number with a cap,
                    // e.g. 42 shows "42" and 1000 shows "999+".
                    if (count < 1) {
                        view.setVisibility(View.GONE);
                    } else {
                        final ImageView imageView = actionView.findViewById(R.id.mail_new_icon);

                        imageView.setImageResource(R.drawable.ic_jay_message_icon);
                        view.setVisibility(View.VISIBLE);

                        view.setText(count < 1000 ? String.valueOf(count) : "999+");
                    }
                }
            }
        }
    }

    /**
     * Default of "" is the promo fallback name in onCreate and what getPublicClassSimpleName
     * returns unless a subclass overrides it.
     */
    public String getClassSimpleName() {
        return "";
    }

    @Override
    public int getContentResource() {
        return R.layout.layout_base;
    }

    @Override
    public int getMenuResource() {
        return R.menu.main;
    }

    @Override
    public int getToolbarIconResource() {
        return R.drawable.ic_chevron_left_white_24dp;
    }

    public abstract String getWikiNameSpace();

    /**
     * Sends a "screen_view" event named after the class without "Activity", e.g. "PaymentActivity"
     * gives "Payment". The weak reference lets the activity be collected while the task is
     * pending, and the event is skipped if it was.
     */
    public static class ScreenViewTask extends AsyncTask<Bundle, Void, Void> {
        private final WeakReference activityRef;

        public ScreenViewTask(BaseActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        protected Void doInBackground(final Bundle... extras) {
            final BaseActivity activity = (BaseActivity) activityRef.get();
            if (activity != null)
                FirebaseHelper.sendEvent(activity, "screen_view",
                        activity.getClass().getSimpleName().replace("Activity", ""));
            return null;
        }
    }

    /**
     * Checks the session off the main thread: an invalid session yields BonjourActivity, a valid
     * but locked one yields LockActivity, and otherwise null.
     */
    public static class SessionCheckTask extends AsyncTask<AppSession, Void, Class> {

        private final WeakReference activityRef;

        public SessionCheckTask(Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        protected Class doInBackground(final AppSession... params) {
            final AppSession session = params[0];
            final Activity activity = (Activity) activityRef.get();
            Class target = null;

            if (activity != null) {
                if (!session.isSessionValid()) {
                    target = BonjourActivity.class;

                }
                else if (session.isLocked()) {
                    target = LockActivity.class;
                }
            }

            return target;
        }

        @Override
        protected void onPostExecute(Class target) {
            onRedirect(target);
        }

        private void onRedirect(Class target) {
            Activity activity = (Activity) activityRef.get();

            // Only whether a target was found matters; the class itself is not passed to
            // Affinity.purgeAci, and nothing runs if the activity has been collected.
            if (activity != null && target != null) Affinity.purgeAci(activity);
        }
    }
}
