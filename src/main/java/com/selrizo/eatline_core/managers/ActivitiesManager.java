/*
 * A process-wide registry of the host app's activity classes, deep-link uri strings, pending
 * intents and navigation ids. Every value is written by a setter and read back through the single
 * instance from getInstance. Nothing is computed or checked, so a getter returns null until its
 * setter has run.
 */
package com.selrizo.eatline_core.managers;

import android.app.PendingIntent;
import androidx.appcompat.app.AppCompatActivity;

/** Holds the host app's pages and deep-link uris, filled in through ActivitiesBuilder. */
public class ActivitiesManager {
    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static final ActivitiesManager instance = new ActivitiesManager();

    /**
     * Uri and page strings, each null until set.
     */
    private String cartUri, foodUri, homeUri, nearbyUri, notifUri, restoJastipUri, restoUri, rideCheckoutUri, rideUri,
            searchPage, sendUri, shopPage;
    /**
     * Activity classes, kept as Class objects so callers can build explicit intents.
     */
    private Class<? extends AppCompatActivity> mainActivityClass, nftVideoPlayerPage, nftWebviewPage, storyPage;
    /**
     * Prebuilt pending intents, held exactly as given.
     */
    private PendingIntent nftPendingIntent, saldoPendingIntent;
    /**
     * Navigation ids, 0 until set.
     */
    private int navProfileNavigationId, otherProfilePageId;

    public static ActivitiesManager getInstance() {
        return instance;
    }

    /**
     * The getter names differ from the fields: getCartPage returns cartUri, getHomePage returns
     * homeUri and so on, so a value set as a uri is read back under a page name.
     */
    public String getCartPage() { return cartUri; }
    public String getFoodUri() { return foodUri; }
    public String getHomePage() { return homeUri; }
    public String getNearbyPage() { return nearbyUri; }
    public String getNotifPage() { return notifUri; }
    public String getRestoUri() { return restoUri; }
    public String getRideCheckoutPage() { return rideCheckoutUri; }
    public String getRidePage() { return rideUri; }
    public String getSearchPage() { return searchPage; }
    public String getSendPage() { return sendUri; }
    public String getShopPage() { return shopPage; }
    public Class<? extends AppCompatActivity> getNftVideoPlayerPage() { return nftVideoPlayerPage; }
    public Class<? extends AppCompatActivity> getNftWebviewPage() { return nftWebviewPage; }
    public Class<? extends AppCompatActivity> getStoryPage() { return storyPage; }
    public PendingIntent getNftPendingIntent() { return nftPendingIntent; }
    public PendingIntent getSaldoPendingIntent() { return saldoPendingIntent; }

    /**
     * Plain assignments with no validation; the last call wins and null is accepted.
     */
    public void setCartUri(String uri) { cartUri = uri; }
    public void setFoodUri(String uri) { foodUri = uri; }
    public void setHomeUri(String uri) { homeUri = uri; }
    public void setMainActivityClass(Class<? extends AppCompatActivity> page) { mainActivityClass = page; }
    public void setNavProfileNavigationId(int id) { navProfileNavigationId = id; }
    public void setNearbyUri(String uri) { nearbyUri = uri; }
    public void setNftPendingIntent(PendingIntent pendingIntent) { nftPendingIntent = pendingIntent; }
    public void setNftVideoPlayerPage(Class<? extends AppCompatActivity> page) { nftVideoPlayerPage = page; }
    public void setNftWebviewPage(Class<? extends AppCompatActivity> page) { nftWebviewPage = page; }
    public void setNotifUri(String uri) { notifUri = uri; }
    public void setOtherProfilePageId(int id) { otherProfilePageId = id; }
    public void setRestoJastipUri(String uri) { restoJastipUri = uri; }
    public void setRestoUri(String uri) { restoUri = uri; }
    public void setRideCheckoutUri(String uri) { rideCheckoutUri = uri; }
    public void setRideUri(String uri) { rideUri = uri; }
    public void setSaldoPendingIntent(PendingIntent pendingIntent) { saldoPendingIntent = pendingIntent; }
    public void setSearchPage(String page) { searchPage = page; }
    public void setSendUri(String uri) { sendUri = uri; }
    public void setShopPage(String page) { shopPage = page; }
    public void setStoryPage(Class<? extends AppCompatActivity> page) { storyPage = page; }
}
