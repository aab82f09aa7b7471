/*
 * Runs the home dashboard screen. When the view is created it wires click handlers and starts the
 * lucky-game, banner and identity-document requests. Each resume runs refreshHomeData, which
 * reloads the balance text, the menu grid, the quick-payment section, member-card state and add-on
 * menu tiles. Requests are built with MessageComposer and sent asynchronously by MessageSender.
 * Their callbacks write into shared fields such as promoEntries, gridAdapter and the game and
 * e-money product lists, which later click handlers read. Balance updates arrive as EventBus
 * events of type 1, registered in onStart and unregistered in onStop, and grid taps come back
 * through adapterResult.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.adapter.entity.MenuListEntity;
import com.bm.sc.bebasbayar.adapter.entity.PromoEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapDetailProductEntity;
import com.bm.sc.bebasbayar.adapter.entity.asap.AsapItemDashboardEntity;
import com.bm.sc.bebasbayar.adapter.grid.HomeGridAdapter;
import com.bm.sc.bebasbayar.adapter.list.AsapExpandAdapter;
import com.bm.sc.bebasbayar.adapter.list.BannerAdapter;
import com.bm.sc.bebasbayar.adapter.list.viewmodel.AsapExpandModel;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.ACIHelper;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.AsapHelper;
import com.bm.sc.bebasbayar.helper.AsapTransaction;
import com.bm.sc.bebasbayar.helper.ShowcaseHelper;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.BusMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.MenuConfig;
import com.bm.sc.bebasbayar.setting.Variant;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.activity.SurpriseActivity;
import com.bm.sc.bebasbayar.ui.activity.account.LiveChatActivity;
import com.bm.sc.bebasbayar.ui.activity.account.OpenWebViewRegisterCardActivity;
import com.bm.sc.bebasbayar.ui.activity.asap.AsapAddMoreActivity;
import com.bm.sc.bebasbayar.ui.activity.asap.AsapDataActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.DepositActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.ListDepositActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.NewQRScannerActivity;
import com.bm.sc.bebasbayar.ui.activity.cash.TransferWithdrawActivity;
import com.bm.sc.bebasbayar.ui.activity.info.OpenWebViewActivity;
import com.bm.sc.bebasbayar.ui.activity.info.PromoActivity;
import com.bm.sc.bebasbayar.ui.activity.info.TransactionReportActivity;
import com.bm.sc.bebasbayar.ui.activity.mail.NewMailboxActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.EmoneyActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PLNActivity;
import com.bm.sc.bebasbayar.ui.activity.ubp.PulsaActivity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.bebasbayar.ui.fragment.BaseFragment;
import com.bm.sc.bebasbayar.ui.fragment.dialog.MemberCardFragment;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.JSInterface;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Mapper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;
import com.synnapps.carouselview.ViewListener;

import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Home dashboard fragment. It is the AdapterInvoker for its HomeGridAdapter, so grid taps arrive
 * in adapterResult, and it is the OnClickListener for every view registered with this in
 * onCreateView; onTouch lets a view inside a CoordinatorLayout be dragged by changing its margins.
 */
public class HomeFragment extends BaseFragment implements AdapterInvoker<MenuListEntity>, View.OnClickListener, View.OnTouchListener {
    public static final Pattern urlSchemePattern = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:inline|data|about|chrome|javascript):)(.*)");

    public final String TAG = HomeFragment.class.getSimpleName();

    public final boolean autoScrollEnabled = false;
    public final boolean infiniteLoop = true;
    public final boolean pageIndicatorHidden = false;
    public final long transitionDelayMs = 500L;
    public final long autoScrollIntervalMs = 3000L;
    public final int initialPage = 0;
    public final Boolean defaultFlag = false;

    /**
     * Both are overwritten by fetchGameBonus when the bonus is active: url_icon is loaded into
     * imgLucky, and url_web is passed to SurpriseActivity under the key "webnya" when the lucky
     * banner is tapped.
     */
    public String url_icon = "tes";
    public String url_web = "";
    /**
     * Starts true and is replaced in refreshHomeData by the stored
     * prop:app:is_home_expanded_adapter value, falling back to the current value; loadAsapSection
     * passes it both to the model and to the adapter.
     */
    public Boolean asapExpanded = true;
    /**
     * Read again from config prop:conf:inform_quick_payment on every pay tap; while it is false,
     * the explanation dialog is shown instead of paying directly.
     */
    public boolean quickPaymentInformed;

    public SwipeRefreshLayout swipeRefresh;
    public AsapExpandAdapter asapAdapter;
    public RecyclerView asapRecycler;
    /**
     * Rebuilt by each loadAsapSection call; it holds the default quick-payment entry first,
     * followed by the stored entries flagged for home.
     */
    public ArrayList asapItems;
    public ArrayList pendingList;
    public ArrayList asapProductList;
    /**
     * Each product list is index-aligned with its wrapper's group list: onChooseClick uses the
     * same index x on both, so the two must always be produced together from the same session
     * value.
     */
    public ArrayList gameProducts, emoneyProducts;

    /**
     * Parsed from the session keys prop:temp:game_asap and prop:temp:e_money, either directly in
     * getDataGroupProductEmoneyGame or through the onGameProductsLoaded and onEmoneyProductsLoaded
     * callbacks after a refresh.
     */
    public AsapHelper.WrapperReturnList gameWrapper, emoneyWrapper;

    public MaterialCardView verifyCard;
    public MaterialButton btnVerify;
    public TextView verifyDescText;
    public NestedScrollView scrollView;
    public CarouselView carouselView;

    public ImageView imgInbox, imgRefresh, imgHelp;
    public ImageView imgLucky;

    public TextView balanceText;
    public View bannerContainer, promoAllView, luckyInfoView;
    public BannerAdapter bannerAdapter;
    public Bundle homeBundle;

    public HomeGridAdapter gridAdapter;
    public AppSession appSession;
    public DataSession dataSession;
    public ConfigSession configSession;

    public int selectedPosition = 0;
    /**
     * Backing list for the banner carousel: a carousel page position indexes straight into it.
     * fetchMemberCard keeps its member-card entry at index 0, and both banner loaders append to
     * the end.
     */
    public ArrayList<PromoEntity> promoEntries = new ArrayList<>();
    public TextView saldoText;

    /**
     * The carousel calls this for each page; it delegates to loadBannerImage, which reads
     * promoEntries at that position, so setPageCount must never exceed promoEntries.size().
     */
    public final ImageListener imageListener = (position, imageView) -> loadBannerImage(position, imageView);
    /**
     * Delegates to createBannerView, which inflates a card with edge-dependent margins for the
     * given position.
     */
    public final ViewListener viewListener = position -> createBannerView(position);
    /**
     * Read and written only through the static getLastUrl and setLastUrl accessors at the end of
     * the class.
     */
    public String lastUrl;
    /**
     * Stays empty until fetchMemberCard gets a non-expired, non-"01" status; carousel taps compare
     * a page's link against it to decide whether to open the member-card dialog.
     */
    public String memberCardUrl = "";
    /**
     * Base address for the member-card service, read from config key member_card. Requests, the
     * register and renew links and the card link are all built by appending a path to it.
     */
    public String memberCardBaseUrl = "";
    public String memberCardIconUrl = "";
    /**
     * cardCheckOk becomes true on an OK card check and false on response "01". cardExpired is set
     * true only for status "expired" and false for every other status.
     */
    public boolean cardCheckOk = false, cardExpired = true;
    /**
     * Makes sure the register-card web view opens automatically at most once per fragment instance
     * in the Bomag variant, even though fetchMemberCard runs on every resume.
     */
    private boolean registerCardOpened = false;
    public String cardTitle;
    public MenuListEntity memberCardEntity;
    public PromoEntity member_card_promo;
    /**
     * Read and replaced only through the static getCachedParams and setCachedParams accessors.
     */
    public HashMap cachedParams = new HashMap();

    public final void fetchAddonMenu() {
        // Asks the add-on service for extra menu tiles, with no progress UI shown. Every returned
        // row becomes an enabled MenuListEntity appended to the grid; missing title, icon, url,
        // package or interface values become empty strings.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_MP_ALT, "addon/list");
        messageComposer.setRequest_method("POST");
        messageComposer.setData_type(MessageComposer.FORMAT_JSON);
        messageComposer.setIs_credential(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        // The merchant PIN, token and outlet id are read from the app session at call time, so
        // this request carries whatever the session holds when refreshHomeData runs.
        messageComposer.addMessage("pin", appSession.retrieve("prop:app:merchantpin"));
        messageComposer.addMessage("token", appSession.retrieve("prop:app:token"));
        messageComposer.addMessage("outlet_id", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "YOUR_APP_NAME");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        // version_code and version_name are fixed literals repeated in every request this class
        // builds; a version change has to update each composer.
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            // Runs when the response arrives. Only an OK wrapper is read, and each data map is
            // turned into a tile in response order.
            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper wrapperMsg = new APIMessageWrapper(message);
                MenuListEntity item;
                String sTitle, sIcon, sAppPackage, sUrl, sInterface;
                if (wrapperMsg.isOK()) {
                    for (HashMap<String, Object> map : wrapperMsg.getData()) {
                        sTitle = Var.toString(map.get("title"), "");
                        sIcon = Var.toString(map.get("icon"), "");
                        sUrl = Var.toString(map.get("url"), "");
                        sAppPackage = Var.toString(map.get("package"), "");
                        sInterface = Var.toString(map.get("interface"), "");

                        item = new MenuListEntity(sTitle, sIcon, sUrl,sInterface);
                        item.setEnabled(true);
                        // The package name lets adapterResult launch an installed app directly
                        // instead of opening the tile's url.
                        item.setAppPackage(sAppPackage);

                        gridAdapter.appendData(item, true);
                    }
                }
            }

            @Override
            public void backgroundProcess(long id, long progress, boolean is_completed) {

            }
        });
        new MessageSender(getActivity(), messageComposer).execute();
    }

    /**
     * Reports whether PackageManager knows the package; any name it cannot find raises
     * NameNotFoundException, which becomes false. adapterResult uses this to prefer launching an
     * installed app over opening the tile's link.
     */
    public final boolean isPackageInstalled(String packageName, Context context) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public final void fetchUserBalance() {
        // Fetches the outlet's balance with a GET request and no progress UI. On success the value
        // is stored in the session and then broadcast as a type-1 BusMessage, which onMessageEvent
        // uses to refresh both balance labels.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API, "user_balance");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.setIs_credential(false);
        messageComposer.setIs_encrypted(false);
        messageComposer.setIs_show_progress(false);
        messageComposer.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "YOUR_APP_NAME");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage message) {
                APIMessageWrapper wrapperMsg = new APIMessageWrapper(message);
                if (wrapperMsg.isOK()) {
                    // Reads "balance" from the first data row and parses it as a double. For
                    // example "15000" becomes 15000.0 and is stored as "15000.0". A missing value
                    // turns into the text "null", which Double.parseDouble rejects with
                    // NumberFormatException.
                    Double balance = Double.parseDouble(String.valueOf(((HashMap) wrapperMsg.getData().get(0)).get("balance")));

                    // The event is posted only from the storeSync completion callback, so
                    // subscribers that reread prop:app:balance see the new value.
                    appSession.storeSync("prop:app:balance", String.valueOf(balance), (resultCode, isSuccess) -> {
                        BusMessage busMessage = null;
                        // If building the BusMessage throws, busMessage is left null and no event
                        // is posted; the stored balance still stands.
                        try {
                            busMessage = new BusMessage(1);
                            busMessage.setBalance(balance);
                        } catch (Exception e) {
                            busMessage = null;
                        }
                        if (busMessage != null) {
                            EventBus.getDefault().post(busMessage);
                        }
                    });
                }
            }

            @Override
            public void backgroundProcess(long id, long progress, boolean is_completed) {

            }
        });
        new MessageSender(getActivity(), messageComposer).execute();
    }

    /**
     * BANNER
     */
    public final void fetchPromoBanners() {
        // Loads the home carousel from the cobrand banner URL held in config. onCreateView calls
        // this only when that URL is non-null; otherwise it uses loadBannerConfig. On response
        // code "00" each row becomes a PromoEntity (action becomes the link, img_link the image),
        // appended to promoEntries. Any other outcome hides the carousel.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_CUSTOM, new ConfigSession(getContext()).retrieveMap("prop:conf:list:banner:cobrand:url", "home"));
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("type", "home");
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "YOUR_APP_NAME");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setIs_show_progress(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            // Bails out when the fragment's view is already gone, because the response can arrive
            // after the user leaves the screen, and the code below touches views and
            // requireActivity.
            @Override
            public void afterProcess(BaseMessage message) {
                if(HomeFragment.this.isViewDestroyed()){
                    return;
                }
                APIMessageWrapper wrapperMsg = new APIMessageWrapper(message);
                // A response with no response_code at all is treated like a failure: the
                // description is logged and the carousel hidden.
                if (wrapperMsg.getMap().get("response_code") != null) {
                    Object responseCode = wrapperMsg.getMap().get("response_code");
                    Objects.requireNonNull(responseCode);
                    if (responseCode.equals("00")) {
                        ArrayList<HashMap> imgList = Var.toArrayList(wrapperMsg.getData());
                        PromoEntity promocard;
                        for (HashMap data : imgList) {
                            promocard = new PromoEntity();
                            promocard.setUrl_link(Var.toString(data.get("action"), ""));
                            promocard.setUrl_image(Var.toString(data.get("img_link"), ""));
                            promoEntries.add(promocard);
                        }

                        // Hides the carousel when the list is still empty, so an empty response
                        // leaves no blank banner area.
                        if(promoEntries.size() > 0){
                            carouselView.setVisibility(View.VISIBLE);
                        }else {
                            carouselView.setVisibility(View.GONE);
                        }
                        imgHelp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                        imgRefresh.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                        imgInbox.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                        carouselView.setImageListener(imageListener);
                        // Page count is taken after the append, so it also covers a member-card
                        // entry that fetchMemberCard may already have put at index 0.
                        carouselView.setPageCount(promoEntries.size());
                        carouselView.setImageClickListener(position -> {
                            // A page opens the member-card dialog only when its link equals
                            // memberCardUrl, the carousel is on page 0 and the link contains
                            // "http". Any other non-empty link containing "http" is routed by
                            // Affinity.isInternalUrl; empty links do nothing.
                            if (promoEntries.get(position).getUrl_link().equals(memberCardUrl)
                                    && carouselView.getCurrentItem()==0
                                    && (promoEntries.get(position).getUrl_link().contains("http") || promoEntries.get(position).getUrl_link().contains("https"))
                            ){
                                Log.e(TAG,"download "+promoEntries.get(position).getUrl_link());
                                cekAskForPermissionsAndDownload(position);
                            }else if (!promoEntries.get(position).getUrl_link().isEmpty()
                                    && (promoEntries.get(position).getUrl_link().contains("http") || promoEntries.get(position).getUrl_link().contains("https"))){
                                String urlLink = promoEntries.get(position).getUrl_link();
                                // The check answers through a callback: internal links open in
                                // OpenWebViewActivity with the link under "url", all others go to
                                // Affinity.open_url.
                                Affinity.isInternalUrl(getContext(), urlLink, (type, isInternal) -> {
                                    if (isInternal) {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", urlLink);
                                        Intent i = new Intent(getActivity(), OpenWebViewActivity.class);
                                        i.putExtras(bundle);
                                        startActivity(i);
                                    } else {
                                        Affinity.open_url(requireContext(), urlLink);
                                    }
                                });

                            }
                        });
                    } else {
                        Log.e(TAG, wrapperMsg.getResponse_description());
                        carouselView.setVisibility(View.GONE);
                    }
                    if (isAdded()) {
                        imgHelp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                        imgRefresh.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                        imgInbox.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                    }
                }else {
                    Log.e(TAG, wrapperMsg.getResponse_description());
                    carouselView.setVisibility(View.GONE);
                }
                // This tint runs after every branch, including the failure paths, so the three
                // toolbar icons are always tinted once the response is handled.
                imgHelp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                imgRefresh.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                imgInbox.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            }

            @Override
            public void backgroundProcess(long id, long progress, boolean is_completed) {

            }
        });
        new MessageSender(getActivity(), messageComposer).execute();
    }

    /**
     * BONUS GAME
     */
    public final void fetchGameBonus() {
        // Shows the lucky-game banner when the bonus service reports it active and the user
        // qualifies by registration date. The JSON result is mapped, is_active defaults to "0" and
        // both dates are parsed with the pattern yyyy-MM-dd HH:mm:ss.SSSSSS. A null result leaves
        // the banner as it was, which onCreateView has already hidden.
        ApiConfig.fetchHomeGameBonus(getActivity(), (resultCode, result) -> {
            String original_result = Var.toString(result, "null");
            if (result != null) {
                Map responseMap = Mapper.jsonToMap(result);
                String is_active = Var.toString(responseMap.get("is_active"),"0");
                String str_date_register = Var.toString(responseMap.get("register_date"),"");

                String str_date_now = appSession.retrieve("prop:app:date:registrasi");
                Date DateRegister = DateTime.parse(str_date_register,"yyyy-MM-dd HH:mm:ss.SSSSSS");
                Date DateRegistrationApp = DateTime.parse(str_date_now,"yyyy-MM-dd HH:mm:ss.SSSSSS");
                // Qualifies when no app registration date is stored, or when the stored date is
                // earlier than the register_date in the response. The empty check comes first, so
                // the stored date is only compared when one exists.
                if(str_date_now.isEmpty() || DateRegistrationApp.before(DateRegister) == true){
                    if (is_active.equals("1")) {
                        luckyInfoView.setVisibility(View.VISIBLE);
                        url_web = Var.toString(responseMap.get("web_url"),"");
                        url_icon = Var.toString(responseMap.get("url"),"");
                        // An empty icon URL keeps the image already in imgLucky. Otherwise Glide
                        // caches the icon on disk and falls back to the lucky-egg drawable while
                        // loading or on error.
                        if (!url_icon.isEmpty()) {
                            Glide
                                    .with(requireActivity().getApplicationContext()).load(url_icon)
                                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .placeholder(R.drawable.bb_lucky_egg)
                                            .error(R.drawable.bb_lucky_egg))
                                    .into(imgLucky);

                        }
                    } else {
                        luckyInfoView.setVisibility(View.GONE);
                    }
                }
                else {
                    // Users who fail the date test never see the banner, whatever is_active says.
                    luckyInfoView.setVisibility(View.GONE);
                }
            }
        });
    }


    /**
     * VERIFY ID
     */
    public final void checkDocumentStatus() {
        // Shows or hides the identity-verification card from the document-status response. OK
        // hides it. "12" shows the description with no button, "13" offers a retry and "11" offers
        // verify-now. Any other code hides both card and button. The description is the first data
        // row's transfer_desc rendered as HTML. It runs from onViewCreated and on swipe refresh.
        ACIHelper acIHelper = new ACIHelper();
        acIHelper.getDocumentStatus(getBaseActivity(), (resultCode, apiMessageWrapper) -> {
            if (apiMessageWrapper.isOK()) {
                verifyCard.setVisibility(View.GONE);
            } else if (apiMessageWrapper.getResponse_code().equals("12")) {
                verifyCard.setVisibility(View.VISIBLE);
                // Codes 11, 12 and 13 all expect at least one data row; an empty data list would
                // make get(0) throw inside the callback.
                verifyDescText.setText(Compat.Html_fromHtml(Var.toString(((HashMap) apiMessageWrapper.getData().get(0)).get("transfer_desc"), "")));
                btnVerify.setVisibility(View.GONE);
            } else if (apiMessageWrapper.getResponse_code().equals("13")) {
                verifyCard.setVisibility(View.VISIBLE);
                verifyDescText.setText(Compat.Html_fromHtml(Var.toString(((HashMap) apiMessageWrapper.getData().get(0)).get("transfer_desc"), "")));
                btnVerify.setText(requireActivity().getString(R.string.kyc_verify_retry));
                btnVerify.setVisibility(View.VISIBLE);
            } else if (apiMessageWrapper.getResponse_code().equals("11")) {
                verifyCard.setVisibility(View.VISIBLE);
                verifyDescText.setText(Compat.Html_fromHtml(Var.toString(((HashMap) apiMessageWrapper.getData().get(0)).get("transfer_desc"), "")));
                btnVerify.setText(requireActivity().getString(R.string.kyc_verify_now));
                btnVerify.setVisibility(View.VISIBLE);
            } else {
                verifyCard.setVisibility(View.GONE);
                btnVerify.setVisibility(View.GONE);
            }

            // Whenever a response code is present, account data is requested as well, with one
            // callback bound to this fragment and another also given the response code.
            if (!apiMessageWrapper.getResponse_code().isEmpty()) {
                String resultResponseCode = apiMessageWrapper.getResponse_code();
                acIHelper.getAccountData(getBaseActivity(),
                        new LockEditCallback(HomeFragment.this),
                        new ProfileCallback(HomeFragment.this, resultResponseCode));
            }
        });
    }

    /**
     * GET ASAP
     */
    public final void loadAsapSection(){

        // Builds the quick-payment section. A fresh adapter and item list are made on each call,
        // and the default entry is fetched first. If no stored list exists (list:asap empty), only
        // the default entry is shown. Otherwise the dashboard list is fetched and the entries
        // flagged for home are appended after the default. A result code other than 1 hides the
        // recycler.
        asapAdapter = new AsapExpandAdapter(getActivity());
        asapItems = new ArrayList<AsapItemDashboardEntity>();

        AsapHelper.getDefaultAsapData(getActivity(), appSession, (resultCode, defasapData) -> {
            if (resultCode == 1) {
                if (Var.toBoolean(appSession.retrieve("list:asap").isEmpty(), true)) {
                    if (defasapData != null) {
                        asapItems.add(defasapData);
                    }
                } else {
                    // This inner request is asynchronous; the model below is built right after it
                    // starts, so entries its callback adds to asapItems may arrive after the model
                    // receives the list.
                    AsapHelper.getListDashboardAsapData(getActivity(), appSession, (resultCode1, asapData) -> {
                        // A null list is replaced with an empty one so the default entry can still
                        // be appended.
                        if (asapData == null) {
                            asapData = new ArrayList<>();
                        }
                        // On success the default entry is appended and the list reversed, so it
                        // ends up first: fetched [A, B] becomes [A, B, D] and then [D, B, A]. On
                        // failure the order stays as fetched with the default last.
                        if (resultCode1 == 1) {
                            asapData.add(defasapData);
                            if (defasapData != null) {
                                asapItems.add(defasapData);
                            }
                            Collections.reverse(asapData);
                        } else {
                            asapData.add(defasapData);
                            if (defasapData != null) {
                                asapItems.add(defasapData);
                            }
                        }

                        // Null slots are skipped, and only entries whose isHome is true reach the
                        // home list.
                        for (int x = 0; x < asapData.size(); x++) {
                            if (asapData.get(x) != null) {
                                if (asapData.get(x).isHome()) {
                                    asapItems.add(asapData.get(x));
                                }
                            }
                        }
                    });

                }
                // The section is a single expandable group with id 0, titled "Quick Payment",
                // whose expanded state comes from asapExpanded.
                AsapExpandModel asapExpandModel = new AsapExpandModel(0, "Quick Payment", asapItems);
                asapExpandModel.setExpand(asapExpanded);
                ArrayList<AsapExpandModel> asapExpandModelArrayList = new ArrayList<>();
                asapExpandModelArrayList.add(asapExpandModel);
                asapAdapter.setAsapExpandModelArrayList(asapExpandModelArrayList,asapExpanded);
                asapRecycler.setAdapter(asapAdapter);
            }
            else {
                asapRecycler.setVisibility(View.GONE);
            }
        });

        // The item actions are attached right after the adapter is created, before the
        // asynchronous data arrives, so taps on items shown later are already handled.
        asapAdapter.setItemAction(new AsapExpandAdapter.ItemAction() {
            // Routes a tapped entry to the screen for its product. The checks are not exclusive:
            // each one that matches launches its own screen. They cover the user's own phone
            // number (credit screen), an e-money or game product name (EmoneyActivity), "PLN
            // Prabayar" (PLN) and a credit product found by an asynchronous lookup. Any exception
            // is only logged.
            @Override
            public void onChooseClick(AsapItemDashboardEntity asapItem) {
                try {
                    // Missing game or e-money data in the session starts a reload; since that
                    // reload may be asynchronous, the product lists can still be null during this
                    // same tap, in which case those checks are skipped.
                    if(Var.toBoolean(dataSession.retrieve("prop:temp:game_asap").isEmpty(),true)){
                        getDataGroupProductEmoneyGame();
                    }
                    if(Var.toBoolean(dataSession.retrieve("prop:temp:e_money").isEmpty(),true)){
                        getDataGroupProductEmoneyGame();
                    }
                    // The stored phone number has a leading 62 replaced by 0 before the
                    // containment test. For example, 62812 becomes 0812, which a customer id of
                    // 0812 matches.
                    final boolean ownNumber = asapItem.getIdPelanggan().contains(appSession.retrieve("prop:app:handphone")
                            .replaceFirst("^62","0"));
                    if (ownNumber) {
                        Log.e(TAG, asapItem.getIdPelanggan());
                        Bundle bundle = PulsaActivity.getPulsaBundle(
                                asapItem.getIdPelanggan()
                        );
                        Affinity.launch(getActivity(), PulsaActivity.class, bundle);
                    }
                    if (emoneyProducts != null) {
                        for (int x=0; x < emoneyProducts.size(); x++) {
                            // A name match uses index x both in emoneyProducts and in
                            // emoneyWrapper's group list, and x is also passed as the position
                            // argument of the bundle.
                            if (((AsapDetailProductEntity) emoneyProducts.get(x)).getNameProduct().equals(asapItem.getNamaProduk())) {
                                Log.e(TAG, asapItem.getIdPelanggan());
                                Bundle bundle = EmoneyActivity.getEmoneyBundle(
                                        asapItem.getIdPelanggan(),
                                        String.valueOf(asapItem.getIdGroupProduk()),
                                        emoneyWrapper.getGroupListResults().get(x),
                                        getString(R.string.app_topup),
                                        x);
                                // The group value tells EmoneyActivity which catalogue to use:
                                // "topup" here and "game" in the loop below.
                                bundle.putString("group:produk","topup" );
                                Affinity.launch(getActivity(),EmoneyActivity.class, bundle);
                            }
                        }
                    }

                    if (gameProducts != null) {
                        for (int x=0; x < gameProducts.size(); x++) {
                            if (((AsapDetailProductEntity) gameProducts.get(x)).getNameProduct().equals(asapItem.getNamaProduk())) {
                                Log.e(TAG, asapItem.getIdPelanggan());
                                Bundle bundle = EmoneyActivity.getEmoneyBundle(
                                        asapItem.getIdPelanggan(),
                                        String.valueOf(asapItem.getIdGroupProduk()),
                                        gameWrapper.getGroupListResults().get(x),
                                        getString(R.string.app_game),
                                        x);
                                bundle.putString("group:produk","game" );
                                Affinity.launch(getActivity(),EmoneyActivity.class, bundle);
                            }
                        }
                    }
                    // Matched by name, ignoring case; the bundle's second argument is true.
                    if (asapItem.getNamaProduk().equalsIgnoreCase("PLN Prabayar")) {
                        Log.e(TAG, asapItem.getIdPelanggan());
                        Bundle bundle = PLNActivity.getPlnBundle(
                                asapItem.getIdPelanggan(),
                                true
                        );
                        Affinity.launch(getActivity(), PLNActivity.class, bundle);
                    }

                    AsapHelper.getPulsaAsapData(getActivity(), appSession, asapItem.getIdPelanggan(), (resultCode2, asapItemList) -> {
                        // The own number's credit screen is already open.
                        if (asapItemList != null && asapItemList.size() > 0 && !ownNumber) {
                            // The lookup result is kept in asapProductList. The first entry whose
                            // product name matches opens the credit screen, and break stops
                            // further launches.
                            asapProductList = asapItemList;
                            for (int z = 0; z < asapProductList.size(); z++) {
                                if (asapItem.getNamaProduk().equals(((AsapItemDashboardEntity) asapProductList.get(z)).getNamaProduk())) {
                                    Log.e(TAG, asapItem.getIdPelanggan());
                                    Bundle bundle = PulsaActivity.getPulsaBundle(
                                            asapItem.getIdPelanggan()
                                    );
                                    Affinity.launch(getActivity(), PulsaActivity.class, bundle);
                                    break;
                                }
                            }
                        }
                    });

                }
                catch (Exception e){
                    // Any failure in the routing above, such as a null product name, is logged and
                    // swallowed, so the tap simply does nothing.
                    Log.e(TAG, "error onChooseClick "+e);
                }
            }

            // Pays a quick-payment entry. When PIN-protected payments are on, the PIN is requested
            // first and passed along; otherwise the lock flag is false and the message empty. In
            // both paths an uninformed user sees the explanation dialog first. Generated entries
            // use the generate payment and all others the default payment, whose callback shows
            // the insufficient-balance message.
            @Override
            public void onPayClick(AsapItemDashboardEntity asapItem) {
                AsapTransaction asapTransaction = new AsapTransaction(getActivity(), appSession);
                quickPaymentInformed=Boolean.parseBoolean(configSession.retrieve("prop:conf:inform_quick_payment"));
                if (appSession.isEnablePinPaymentTransaction()) {
                    Affinity.requestInputPin(getActivity(), (resultCode, msg) -> {
                        // Hide the keyboard left open by the PIN input
                        InputMethodManager inputMethodManager = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputMethodManager.isAcceptingText()) {
                            View currentFocus = requireActivity().getCurrentFocus();
                            // If the keyboard reports accepting text while no view has focus,
                            // requireNonNull throws here.
                            Objects.requireNonNull(currentFocus);
                            inputMethodManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                        }
                        if (!quickPaymentInformed) {
                            showQuickPaymentDialog(asapItem, true, msg);
                            return;
                        }
                        if (asapItem.isGenerate()) {
                            asapTransaction.submitAsapGeneratePayment(asapItem, true, msg);
                            return;
                        }
                        // The callback shows the insufficient-balance message without checking its
                        // result code.
                        asapTransaction.submitAsapDefaultPayment(asapItem, true, msg, (resultCode2, msg2) -> {
                            Affinity.info(getActivity(), false, getString(R.string.asap_balance_minus));
                        });
                    });
                } else {
                    if (!quickPaymentInformed) {
                        showQuickPaymentDialog(asapItem, false, "");
                        return;
                    }
                    if (asapItem.isGenerate()) {
                        asapTransaction.submitAsapGeneratePayment(asapItem, false, "");
                        return;
                    }
                    asapTransaction.submitAsapDefaultPayment(asapItem, false, "", (resultCode, msg) -> {
                        Affinity.info(getActivity(), false, getString(R.string.asap_balance_minus));
                    });
                }

            }
        });

        // "Look all" and "add more" open their screens with a bundle built from true.
        asapAdapter.setMenuAction(new AsapExpandAdapter.MenuAction() {
            @Override
            public void onLookAll() {
                Bundle bundle = AsapDataActivity.getAsapDataBundle(true);
                Affinity.launch(getActivity(), AsapDataActivity.class, bundle);
            }

            @Override
            public void onAddMore() {
                Bundle bundle = AsapAddMoreActivity.getAsapDataBundle(true);
                Affinity.launch(getActivity(), AsapAddMoreActivity.class, bundle);
            }
        });
    }

    /**
     * Fills a carousel image for the given page from promoEntries. It center-crops, caches on disk
     * and shows loading and error drawables. Position must be below promoEntries.size().
     */
    public final void loadBannerImage(int position, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide
                .with(requireActivity().getApplicationContext()).load(promoEntries.get(position).getUrl_image())
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.bb_info_loading_image)
                        .error(R.drawable.bb_info_error_image))
                .into(imageView);
    }

    /**
     * Builds a custom carousel page. The first page gets a large left and extra-large right
     * margin, the last page the mirror image, and middle pages extra-large on both sides. With a
     * single entry, position 0 takes the first branch. The card's parent in the inflated layout
     * must be a RelativeLayout, or the cast fails.
     */
    public final View createBannerView(int position) {
        View view = getLayoutInflater().inflate(R.layout.component_banner_carousel, null);
        final CardView cardView = view.findViewById(R.id.cardBannerCarousel);
        final ImageView imgBanner = view.findViewById(R.id.imgBannerCarousel);

        RelativeLayout.LayoutParams cardViewParams = (RelativeLayout.LayoutParams) cardView.getLayoutParams();

        if (position == 0) {
            cardViewParams.leftMargin = (int) getResources().getDimension(R.dimen.bb_large_padding);
            cardViewParams.rightMargin = (int) getResources().getDimension(R.dimen.bb_xxlarge_padding);
        } else if (position == promoEntries.size() - 1) {
            cardViewParams.rightMargin = (int) getResources().getDimension(R.dimen.bb_large_padding);
            cardViewParams.leftMargin = (int) getResources().getDimension(R.dimen.bb_xxlarge_padding);
        } else {
            cardViewParams.leftMargin = (int) getResources().getDimension(R.dimen.bb_xxlarge_padding);
            cardViewParams.rightMargin = (int) getResources().getDimension(R.dimen.bb_xxlarge_padding);
        }

        cardView.setLayoutParams(cardViewParams);

        // Unlike loadBannerImage, this load sets no placeholder, error drawable or scale type.
        Glide
                .with(getBaseActivity().getApplicationContext()).load(promoEntries.get(position).getUrl_image())
                .into(imgBanner);

        return view;
    }

    public final void scrollToTop() {
        // Focus is requested on the scroll view before scrolling to the top-left corner;
        // onCreateView posts this so it runs after the first layout pass.
        scrollView.requestFocus();
        scrollView.scrollTo(0, 0);
    }

    public final void showHomeShowcase() {
        // Started with a 300 ms delay from onCreateView.
        ShowcaseHelper.homeShowCases(getActivity());
    }

    public final void openDeposit(View view) {
        Affinity.launch(getActivity(), DepositActivity.class);
    }

    public final void openTransactionReport(View view) {
        Affinity.launch(getActivity(), TransactionReportActivity.class);
    }

    public final void openQrScanner(View view) {
        Affinity.launch(getActivity(), NewQRScannerActivity.class);
    }

    public final void onBackClick(View view) {
        requireActivity().onBackPressed();
    }

    /**
     * Opens the member-card dialog only when memberCardUrl differs, ignoring case, from
     * memberCardBaseUrl. That happens after fetchMemberCard has built a card link from the base.
     * The dialog title adds the merchant id, and "CetakUlang" is the fragment tag.
     */
    public void cekAskForPermissionsAndDownload(int position) {
        if (!memberCardUrl.equalsIgnoreCase(memberCardBaseUrl)) {
            MemberCardFragment dialog = new MemberCardFragment();
            dialog.setArguments(dialog.setupDefaultBundle("Member Card "+appSession.retrieve("prop:app:merchantid"),memberCardUrl));
            dialog.show(requireActivity().getSupportFragmentManager(),"CetakUlang");
        }
    }

    /**
     * Callback for the game refresh: it parses the session data only when the helper reports it
     * available, otherwise the previous lists stay in place.
     */
    public final void onGameProductsLoaded(int resultCode, Boolean isAvailable) {
        if (isAvailable) {
            gameWrapper = AsapHelper.getParserEMoneyGameHashMap(dataSession.retrieve("prop:temp:game_asap"));
            gameProducts = AsapHelper.listProductGame(gameWrapper);
        }
    }
    /**
     * Same as onGameProductsLoaded, for the e-money ("topup") catalogue and its session key.
     */
    public final void onEmoneyProductsLoaded(int resultCode, Boolean isAvailable) {
        if (isAvailable) {
            emoneyWrapper = AsapHelper.getParserEMoneyGameHashMap(dataSession.retrieve("prop:temp:e_money"));
            emoneyProducts = AsapHelper.listProductEmoney(emoneyWrapper);
        }
    }

    /**
     * Opens the deposit list with status 0, then dismisses the dialog it came from.
     */
    public final void openDepositList(AlertDialog alertDialog, View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", 0);
        Affinity.launch(getActivity(), ListDepositActivity.class,bundle);
        alertDialog.dismiss();
    }

    public final void openLiveChatFromDialog(AlertDialog alertDialog, View view) {
        openLiveChat();
        alertDialog.dismiss();
    }

    public static void dismissAlertDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    public static void dismissAlertOnTap(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    public static void dismissPlus(DialogPlus dialogPlus) {
        dialogPlus.dismiss();
    }

    public static void showPlus(DialogPlus dialogPlus) {
        dialogPlus.show();
    }

    /**
     * Treats a filter as generic when it is null or names neither a data authority nor a data
     * path. A filter declaring only the http scheme counts as empty, while one naming a host does
     * not.
     */
    public static boolean isEmptyIntentFilter(IntentFilter intentFilter) {
        return intentFilter == null
                || (intentFilter.countDataAuthorities() == 0 && intentFilter.countDataPaths() == 0);
    }

    /**
     * True only when at least one activity resolving the intent claims specific hosts or paths.
     * GET_RESOLVED_FILTER is requested so resolveInfo.filter is filled in. Handlers that accept
     * any web link do not count, so a plain browser alone makes this false.
     */
    public static boolean canHandleIntent(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> handlingApps =
                packageManager.queryIntentActivities(
                        intent, PackageManager.GET_RESOLVED_FILTER);

        if (handlingApps != null && handlingApps.size() != 0) {
            for (ResolveInfo resolveInfo : handlingApps) {
                if (!isEmptyIntentFilter(resolveInfo.filter)) return true;
            }
        }

        return false;
    }

    /**
     * The lucky banner is shown while no game key is stored in the data session and hidden once
     * one exists.
     */
    public void getDataGame() {
        if (dataSession.retrieve("prop:temp:game:key").isEmpty()){
            luckyInfoView.setVisibility(View.VISIBLE);
        }else {
            luckyInfoView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads both product catalogues, game then e-money. A null or empty session value triggers
     * refreshDataGroupProductEmoneyGame, which fetches both asynchronously; otherwise the cached
     * value is parsed at once. When both values are missing, the refresh runs once per key.
     */
    public void getDataGroupProductEmoneyGame(){
        if (dataSession.retrieve("prop:temp:game_asap") != null) {
            if(Var.toBoolean(dataSession.retrieve("prop:temp:game_asap").isEmpty(),true)){
                refreshDataGroupProductEmoneyGame();
            }else {
                gameWrapper = AsapHelper.getParserEMoneyGameHashMap(dataSession.retrieve("prop:temp:game_asap"));
                gameProducts = AsapHelper.listProductGame(gameWrapper);
            }
        }else {
            refreshDataGroupProductEmoneyGame();
        }
        if (dataSession.retrieve("prop:temp:e_money") != null) {
            if(Var.toBoolean(dataSession.retrieve("prop:temp:e_money").isEmpty(),true)){
                refreshDataGroupProductEmoneyGame();
            }else {
                emoneyWrapper = AsapHelper.getParserEMoneyGameHashMap(dataSession.retrieve("prop:temp:e_money"));
                emoneyProducts = AsapHelper.listProductEmoney(emoneyWrapper);
            }
        }else {
            refreshDataGroupProductEmoneyGame();
        }
    }

    /**
     * Returns null while the fragment is detached from its activity.
     */
    @Override
    public Activity getInvokerActivity() {
        return getActivity();
    }

    /**
     * Opens the top-up tracking dialog before closing the service dialog that was tapped.
     */
    public final void dismissAlertDialogTopUp(AlertDialog alertDialog, View view){
        showTopUpTrackingDialog();
        alertDialog.dismiss();
    }

    /**
     * Appends one grid tile for each map in config set prop:conf:menu_sosmed. Each map must
     * contain url, icon and label, or requireNonNull throws. The tile is enabled only when its
     * "enable" value reads as "true", ignoring case; a missing value becomes "null" and so false.
     * The constructor's title is replaced by the label.
     */
    public void iconTambahanBomag() {
        ArrayList data = new ArrayList<>(configSession.retrieveSet("prop:conf:menu_sosmed"));
        for (int i = 0; i < data.size(); i++) {
            MenuListEntity reg_card = new MenuListEntity(cardTitle, R.drawable.ic_card_reg_blue, R.drawable.ic_card_register, OpenWebViewActivity.class);
            reg_card.setUrl(Objects.requireNonNull(((HashMap) data.get(i)).get("url")).toString());
            reg_card.setUrlIcon(Objects.requireNonNull(((HashMap) data.get(i)).get("icon")).toString());
            reg_card.setTitle(Objects.requireNonNull(((HashMap) data.get(i)).get("label")).toString());
            reg_card.setEnabled(Boolean.parseBoolean(String.valueOf(((HashMap) data.get(i)).get("enable"))));
            gridAdapter.appendData(reg_card, true);
        }
    }

    /**
     * Opens live chat before dismissing the top-up service dialog.
     */
    public final void dismissAlertOnTapTopUp(AlertDialog alertDialog, View view){
        openLiveChat();
        alertDialog.dismiss();
    }

    public final void showPlusDelayed(DialogPlus dialogPlus){
        // The fragment's context is cast to its host Activity so show() runs on the UI thread.
        Activity activity = (Activity) requireContext();
        activity.runOnUiThread(() -> {
            showPlus(dialogPlus);
        });
    }

    /**
     * Closes the dialog without paying and stores false, so the dialog appears again on the next
     * pay tap.
     */
    public final void onSkipQuickPayment(DialogPlus dialogPlus, View view) {
        dialogPlus.dismiss();
        new ConfigSession(getActivity()).store("prop:conf:inform_quick_payment",String.valueOf(false));
    }

    public final void onAsapInsufficientBalance(int resultCode, Boolean msg2) {
        Affinity.info(getActivity(), false, getString(R.string.asap_balance_minus));
    }

    public final void onAsapInsufficientBalanceDefaultAction(int resultCode, Boolean msg2) {
        Affinity.info(getActivity(), false, getString(R.string.asap_balance_minus));
    }

    /**
     * Stores true so later pay taps skip the dialog, then submits the payment as onPayClick would.
     * msg carries the PIN input on the locked path and an empty string otherwise.
     */
    public final void onQuickPaymentConfirm(DialogPlus dialogPlus, Boolean isLockPurchase, AsapItemDashboardEntity asapItem, AsapTransaction asapTransaction, String msg, View view) {
        dialogPlus.dismiss();
        new ConfigSession(getActivity()).store("prop:conf:inform_quick_payment",String.valueOf(true));
        if (isLockPurchase) {
            if (asapItem.isGenerate()) {
                asapTransaction.submitAsapGeneratePayment(asapItem, true, msg);
            } else {
                asapTransaction.submitAsapDefaultPayment(asapItem, true, msg, (resultCode, msg2) -> {
                    onAsapInsufficientBalance(resultCode, msg2);
                });
            }

        } else {
            if (asapItem.isGenerate()) {
                asapTransaction.submitAsapGeneratePayment(asapItem, false, msg);
            } else {
                asapTransaction.submitAsapDefaultPayment(asapItem, false, msg, (resultCode, msg2) -> {
                    onAsapInsufficientBalanceDefaultAction(resultCode, msg2);
                });
            }
        }
    }

    public void refreshDataGroupProductEmoneyGame(){
        // Starts two independent asynchronous fetches, "game" and "topup". Each stores its data in
        // the session, and its callback parses it into the matching wrapper and list. The two may
        // finish in any order.
        AsapHelper.getGameEmoneyAsapDataStoreToSession(getContext() , appSession ,"game",(resultCode, isAvailable) -> {
            onGameProductsLoaded(resultCode, isAvailable);
        });

        AsapHelper.getGameEmoneyAsapDataStoreToSession(getContext() , appSession ,"topup",(resultCode, isAvailable) -> {
            onEmoneyProductsLoaded(resultCode, isAvailable);
        });
    }

    public final void openLiveChat() {
        Affinity.launch(getActivity(), LiveChatActivity.class);
    }

    public void setLogOut() {
        Affinity.logout(requireActivity(), true);
    }

    /**
     * Sets up the dashboard web view. It exposes a JavaScript bridge named "AjakTeman" and enables
     * JavaScript, DOM storage, database and geolocation, and lets pages open windows. It loads the
     * config URL web_view_home, and an empty URL hides the view. Any load error, or any HTTP
     * response other than 200, hides the whole view; onReceivedHttpError also fires for
     * sub-resources, so one failing resource is enough.
     */
    public final void setupDashboardWebView(View view) {
        WebView webView =  view.findViewById(R.id.wv_dashboard);

        webView.addJavascriptInterface(new JSInterface.BBJSInterface(getActivity()), "AjakTeman");

        webView.setVisibility(View.VISIBLE);
        // A scale of 1 together with overview mode and wide viewport makes the page fit the view's
        // width.
        webView.setInitialScale(1);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setGeolocationEnabled(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                webView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (errorResponse.getStatusCode() != 200) {
                    webView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The load continues past a certificate error only when Affinity.autoTrustUrl
                // accepts the certificate; otherwise the base WebViewClient handling applies, and
                // it cancels the load.
                if (Affinity.autoTrustUrl(getContext(), error.getCertificate())) {
                    handler.proceed();
                } else {
                    super.onReceivedSslError(view, handler, error);
                }
            }
        });
        String url = Var.toString(configSession.retrieveMap("prop:conf:url", "web_view_home"), "");
        if (url.equals("")) {
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(Var.toString(url, ""));
        }
    }

    /**
     * Tries to open a tile's URL with another app and returns whether one was started. The URL is
     * parsed as an intent URI, and a parse error returns false. For web-like schemes a specific
     * handler is required. BROWSABLE is added and the component cleared on the intent and its
     * selector, so the URL cannot name a component directly. A missing handler or a
     * SecurityException returns false, and the caller then falls back to an in-app or browser
     * view.
     */
    public final boolean tryOpenExternalIntent(Context context, MenuListEntity entity) {
        final Intent intent;
        try {
            intent = Intent.parseUri(entity.getUrl(), Intent.URI_INTENT_SCHEME);
        } catch (Exception e) {
            Log.e(TAG, "Bad URI %s" + entity.getUrl() + e);
            return false;
        }
        // For example an https link that only browsers handle returns false here, while a "tel:"
        // link skips this test and is launched if any app takes it.
        if (urlSchemePattern.matcher(entity.getUrl()).matches()
                && !canHandleIntent(context, intent)) {
            return false;
        }

        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        Intent selector = intent.getSelector();
        if (selector != null) {
            selector.addCategory(Intent.CATEGORY_BROWSABLE);
            selector.setComponent(null);
        }
        // Tells the receiving browser that this app opened the link, so it can reuse a tab tied to
        // this app's package.
        intent.putExtra("com.android.browser.application_id", context.getPackageName());

        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException ex) {
            Log.w(TAG, "No application can handle %s" + entity.getUrl());
        } catch (SecurityException ex) {
            Log.w(TAG, "SecurityException when starting intent for %s" + entity.getUrl());
        }
        return false;
    }

    /**
     * Runs on every resume. It reformats both balance labels from the session, replaces the grid
     * with the configured main menu, then re-adds the dynamic tiles. The quick-payment section is
     * shown only when config enables it, which defaults to off. Member-card checking, the balance
     * fetch and the Bomag social tiles run only when their config or variant checks pass; add-on
     * tiles are fetched every time.
     */
    public final void refreshHomeData() {

        if (saldoText != null) {
            saldoText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        }
        if (balanceText != null) {
            balanceText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        }

        ArrayList<MenuListEntity> new_grid_item = MenuConfig.getListHomeGridMain(configSession);

        // updateList replaces the grid first, so the tiles appended after this (member card,
        // add-ons, social) come after the configured menu.
        gridAdapter.updateList(new_grid_item);

        if (Var.toBoolean(configSession.retrieveMap("prop:conf:menu:visible", "asap"), false)) {

            asapRecycler.setVisibility(View.VISIBLE);
            asapExpanded = Var.toBoolean(appSession.retrieve("prop:app:is_home_expanded_adapter"), asapExpanded);
            loadAsapSection();

        } else {
            asapRecycler.setVisibility(View.GONE);
        }

        if(Var.toBoolean(configSession.retrieveMap("prop:conf:menu:visible", "member_card"), false)){
            fetchMemberCard();
        }
        fetchAddonMenu();

        // The fetch runs only when custom config enable_home_cek_saldo_balance is the text "true",
        // ignoring case; a missing value counts as "false".
        if (Boolean.parseBoolean(Var.toString(new ConfigSession(getContext()).retrieveMap("prop:conf:custom:config", "enable_home_cek_saldo_balance"), "false"))){
            fetchUserBalance();
        }

        if(Variant.isBomag()) {
            iconTambahanBomag();
        }
    }

    public final void fetchMemberCard() {
        // Checks the outlet's member-card status and updates the grid tile and carousel. Status
        // "expired" adds a renew tile when none is present. Any other status removes the tile and
        // puts the card link first in the carousel. Response "01" means no card yet: a register
        // tile is added when absent, and the Bomag variant opens registration once.
        memberCardIconUrl = Var.toString(configSession.retrieveMap("prop:conf:url", "icon_home_member_card"), "");
        memberCardBaseUrl = Var.toString(configSession.retrieveMap("prop:conf:url","member_card"),"");
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_CUSTOM, memberCardBaseUrl+"card/check");
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("id_outlet", appSession.retrieve("prop:app:merchantid"));
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("app_id", "YOUR_APP_ID");
        messageComposer.addMessage("appid", "YOUR_APP_NAME");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getContext()));
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");
        messageComposer.setIs_show_progress(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            // Returns early when the view is gone, because every branch below touches the grid,
            // the carousel or requireContext.
            @Override
            public void afterProcess(BaseMessage message) {
                if(HomeFragment.this.isViewDestroyed()){
                    return;
                }
                APIMessageWrapper wrapperMsg = new APIMessageWrapper(message);
                if(wrapperMsg.isOK()){
                    Log.d(TAG, wrapperMsg.getResponse_description());
                    cardCheckOk = true;
                    ArrayList list = new ArrayList();
                    Boolean exited = false;
                    list.add(wrapperMsg.getItem("data"));
                    // The "data" item must be a list whose first element is a map with a "status"
                    // value; a missing status makes requireNonNull throw.
                    LinkedHashMap item = (LinkedHashMap) ((ArrayList) list.get(0)).get(0);
                    switch (Objects.requireNonNull(item.get("status")).toString()) {
                        case "expired":
                            Log.d(TAG, "expired");
                            cardExpired =true;
                            // Tile presence is detected by its title matching R.string.app_card,
                            // so any tile with that title counts as the member-card tile.
                            for (int i = 0; i < gridAdapter.getItemCount(); i++) {
                                if (gridAdapter.getItem(i).getTitle().equals(requireContext().getString(R.string.app_card))) {
                                    exited = true;
                                }
                            }
                            if (!exited) {
                                cardTitle=requireContext().getString(R.string.app_card);
                                // The renew link adds via, outlet id, URI-encoded owner name and
                                // phone number as query parameters to the base URL.
                                String renewUrl = Var.toString(memberCardBaseUrl+"renew?"+
                                        "via="+ "BBVIUITUBP"+
                                        "&id_outlet="+appSession.retrieve("prop:app:merchantid")+
                                        "&nama="+Uri.encode(appSession.retrieve("prop:app:ownername"))+
                                        "&telp="+appSession.retrieve("prop:app:handphone"),"");
                                memberCardEntity = new MenuListEntity(cardTitle, R.drawable.ic_card_reg_blue, R.drawable.ic_card_register, requireContext().getPackageName());
                                memberCardEntity.setUrl(renewUrl);
                                memberCardEntity.setUrlIcon(memberCardIconUrl);
                                memberCardEntity.setEnabled(true);
                                gridAdapter.appendData(memberCardEntity, true);
                            }
                            break;
                        case "pending":
                            cardExpired =false;
                            // Each tile titled app_card is removed, and the last one seen is kept
                            // in memberCardEntity.
                            for (int i = 0; i < gridAdapter.getItemCount(); i++) {
                                if (gridAdapter.getItem(i).getTitle().equals(requireContext().getString(R.string.app_card))) {
                                    memberCardEntity = gridAdapter.getItem(i);
                                    gridAdapter.removedData(i, true);
                                }
                            }

                            cardTitle=requireContext().getString(R.string.app_card);
                            // The link ends with x set to the current time as ddMMyyyyHHmmss, so
                            // the URL changes on every check. It serves as both the carousel link
                            // and the carousel image.
                            memberCardUrl = Var.toString(memberCardBaseUrl+"card?"+
                                    "via="+ "BBVIUITUBP"+
                                    "&id_outlet="+appSession.retrieve("prop:app:merchantid")+"&x="+
                                    new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()),"");
                            Log.d(TAG, "memberCardUrl "+memberCardUrl);

                            member_card_promo = new PromoEntity();
                            member_card_promo.setUrl_link(Var.toString(memberCardUrl,""));
                            member_card_promo.setUrl_image(Var.toString(memberCardUrl,""));
                            // Keeps a single card page at the front. A first entry whose link
                            // contains the base URL is treated as the previous card and replaced;
                            // otherwise the card is inserted ahead. For example [P1, P2] becomes
                            // [C, P1, P2], and [C_old, P1] becomes [C, P1].
                            if (promoEntries.size()>0){
                                if(Var.toString(promoEntries.get(0).getUrl_link(),"").contains(memberCardBaseUrl)){
                                    promoEntries.remove(0);
                                    promoEntries.add(0,member_card_promo);
                                }else {
                                    promoEntries.add(0,member_card_promo);
                                }
                            }else {
                                // With no banners loaded yet, the carousel is shown for the card
                                // alone, and its click handler only opens the member-card dialog.
                                promoEntries.add(0,member_card_promo);
                                carouselView.setVisibility(View.VISIBLE);
                                carouselView.setImageListener(imageListener);
                                carouselView.setImageClickListener(position -> {
                                    if (promoEntries.get(position).getUrl_link().equals(memberCardUrl)
                                            && carouselView.getCurrentItem()==0
                                            && (promoEntries.get(position).getUrl_link().contains("http") || promoEntries.get(position).getUrl_link().contains("https"))
                                            ){
                                        Log.e(TAG,"download "+promoEntries.get(position).getUrl_link());
                                        cekAskForPermissionsAndDownload(position);
                                    }
                                });
                            }
                            // The page count is set after the insert so the carousel includes the
                            // new first page.
                            carouselView.setPageCount(promoEntries.size());
                            break;
                        case "active":
                            // Same handling as "pending": both statuses expose the card in the
                            // carousel.
                            cardExpired =false;
                            for (int i = 0; i < gridAdapter.getItemCount(); i++) {
                                if (gridAdapter.getItem(i).getTitle().equals(requireContext().getString(R.string.app_card))) {
                                    memberCardEntity = gridAdapter.getItem(i);
                                    gridAdapter.removedData(i, true);
                                }
                            }

                            cardTitle=requireContext().getString(R.string.app_card);
                            memberCardUrl = Var.toString(memberCardBaseUrl+"card?"+
                                    "via="+ "BBVIUITUBP"+
                                    "&id_outlet="+appSession.retrieve("prop:app:merchantid")+"&x="+
                                            new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()),"");
                            Log.d(TAG, "memberCardUrl "+memberCardUrl);

                            member_card_promo = new PromoEntity();
                            member_card_promo.setUrl_link(Var.toString(memberCardUrl,""));
                            member_card_promo.setUrl_image(Var.toString(memberCardUrl,""));

                            if (promoEntries.size()>0){
                                if(Var.toString(promoEntries.get(0).getUrl_link(),"").contains(memberCardBaseUrl)){
                                    promoEntries.remove(0);
                                    promoEntries.add(0,member_card_promo);
                                }else {
                                    promoEntries.add(0,member_card_promo);
                                }
                            }else {
                                promoEntries.add(0,member_card_promo);
                                carouselView.setVisibility(View.VISIBLE);
                                carouselView.setImageListener(imageListener);
                                carouselView.setImageClickListener(position -> {
                                    if (promoEntries.get(position).getUrl_link().equals(memberCardUrl)
                                            && carouselView.getCurrentItem()==0
                                            && (promoEntries.get(position).getUrl_link().contains("http") || promoEntries.get(position).getUrl_link().contains("https"))
                                    ){
                                        Log.e(TAG,"download "+promoEntries.get(position).getUrl_link());
                                        cekAskForPermissionsAndDownload(position);
                                    }
                                });
                            }
                            carouselView.setPageCount(promoEntries.size());
                            break;
                        default:
                            // Any other status is handled exactly like "pending" and "active".
                            cardExpired =false;
                            for (int i = 0; i < gridAdapter.getItemCount(); i++) {
                                if (gridAdapter.getItem(i).getTitle().equals(requireContext().getString(R.string.app_card))) {
                                    memberCardEntity = gridAdapter.getItem(i);
                                    gridAdapter.removedData(i, true);
                                }
                            }

                            cardTitle=requireContext().getString(R.string.app_card);
                            memberCardUrl = Var.toString(memberCardBaseUrl+"card?"+
                                    "via="+ "BBVIUITUBP"+
                                    "&id_outlet="+appSession.retrieve("prop:app:merchantid")+"&x="+
                                    new SimpleDateFormat("ddMMyyyyHHmmss").format(new Date()),"");
                            Log.d(TAG, "memberCardUrl "+memberCardUrl);

                            member_card_promo = new PromoEntity();
                            member_card_promo.setUrl_link(Var.toString(memberCardUrl,""));
                            member_card_promo.setUrl_image(Var.toString(memberCardUrl,""));

                            if (promoEntries.size()>0){
                                if(Var.toString(promoEntries.get(0).getUrl_link(),"").contains(memberCardBaseUrl)){
                                    promoEntries.remove(0);
                                    promoEntries.add(0,member_card_promo);
                                }else {
                                    promoEntries.add(0,member_card_promo);
                                }
                            }else {
                                promoEntries.add(0,member_card_promo);
                                carouselView.setVisibility(View.VISIBLE);
                                carouselView.setImageListener(imageListener);
                                carouselView.setImageClickListener(position -> {
                                    if (promoEntries.get(position).getUrl_link().equals(memberCardUrl)
                                            && carouselView.getCurrentItem()==0
                                            && (promoEntries.get(position).getUrl_link().contains("http") || promoEntries.get(position).getUrl_link().contains("https"))
                                    ){
                                        Log.e(TAG,"download "+promoEntries.get(position).getUrl_link());
                                        cekAskForPermissionsAndDownload(position);
                                    }
                                });
                            }
                            carouselView.setPageCount(promoEntries.size());
                            break;
                    }
                }else if(wrapperMsg.getResponse_code().equals("01")){
                    Log.d(TAG, wrapperMsg.getResponse_description());
                    cardCheckOk = false;
                    Boolean exited = false;
                    for (int i = 0; i < gridAdapter.getItemCount(); i++) {
                        if (gridAdapter.getItem(i).getTitle().equals(requireContext().getString(R.string.app_card))) {
                            exited = true;
                        }
                    }
                    // The register link is built even when the tile already exists, because the
                    // Bomag branch below opens it either way.
                    String registerUrl = Var.toString(memberCardBaseUrl+"register?"+
                            "via="+"BBVIUITUBP"+
                            "&id_outlet="+appSession.retrieve("prop:app:merchantid")+
                            "&nama="+Uri.encode(appSession.retrieve("prop:app:ownername"))+
                            "&telp="+appSession.retrieve("prop:app:handphone"),"");
                    if (!exited) {
                        cardTitle=requireContext().getString(R.string.app_card);
                        Log.d(TAG,"membercard url "+registerUrl);
                        memberCardEntity = new MenuListEntity(cardTitle, R.drawable.ic_card_reg_blue, R.drawable.ic_card_register, requireContext().getPackageName());
                        memberCardEntity.setUrl(registerUrl);
                        memberCardEntity.setUrlIcon(memberCardIconUrl);
                        memberCardEntity.setEnabled(true);
                        gridAdapter.appendData(memberCardEntity, true);
                    }
                    // registerCardOpened limits the automatic opening to once per fragment
                    // instance, although this check repeats on every resume.
                    if(Variant.isBomag() && !registerCardOpened) {
                        registerCardOpened = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", registerUrl);
                        bundle.putString("title", cardTitle);
                        Intent intent = new Intent(getActivity(), OpenWebViewRegisterCardActivity.class);
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void backgroundProcess(long id, long progress, boolean is_completed) {

            }
        });
        new MessageSender(getActivity(), messageComposer).execute();

    }

    /**
     * Shows the bottom sheet that explains quick payment, 600 ms after the call. Skip stores false
     * and pays nothing. OK stores true and submits the payment with the given lock flag and PIN
     * text. Cancelling only dismisses, so the flag is left unchanged.
     */
    public final void showQuickPaymentDialog(AsapItemDashboardEntity asapItem, Boolean isLockPurchase, String msg) {
        AsapTransaction asapTransaction = new AsapTransaction(getActivity(), appSession);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.widget_info_quick_payment, null, false);
        DialogPlus info = DialogPlus.newDialog(requireActivity())
                .setContentHolder(new ViewHolder(view))
                .setContentWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setCancelable(true)
                .setOnCancelListener(dialogPlus -> dismissPlus(dialogPlus))
                .setGravity(Gravity.BOTTOM)
                .create();
        new Handler().postDelayed(() -> {
            showPlusDelayed(info);
        }, 600);

        // The holder view exists once create() has run, so the buttons can be wired before the
        // delayed show.
        View contentHolder = info.getHolderView();
        Button skip_btn = contentHolder.findViewById(R.id.btn_skip);
        Button ok_btn = contentHolder.findViewById(R.id.btn_ok);

        skip_btn.setOnClickListener(view1 -> onSkipQuickPayment(info, view1));

        ok_btn.setOnClickListener(view12 -> onQuickPaymentConfirm(info, isLockPurchase, asapItem, asapTransaction, msg, view12));

    }

    /**
     * Click
     */
    @Override
    public void onClick(View v) {
        // Handles the views registered with this: top-up, all promos, inbox, help, lucky banner
        // and its close icon, and quick-payment refresh. The inbox reloads the current screen when
        // the host is already the mailbox, otherwise it opens the mailbox through Affinity.purge.
        // Unknown ids go to the base fragment's onClick.
        switch (v.getId()) {
            case R.id.line_top_up:
                openDeposit(v);
                break;
            case R.id.tv_btn_promo_all:
                Affinity.launch(getActivity(), PromoActivity.class);
                break;
            case R.id.iv_inbox_notification:
                if(getActivity() instanceof NewMailboxActivity){
                    Affinity.reload(getActivity());
                }else {
                    Affinity.purge(getActivity(), NewMailboxActivity.class);
                }
                break;
            case R.id.iv_home_bantuan:
                    showTopUpServiceDialog();
                break;
            case R.id.line_info_lucky:
                // The banner is hidden before the surprise screen opens with url_web.
                luckyInfoView.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putString("webnya", url_web);
                Affinity.launch(getActivity(), SurpriseActivity.class, bundle);
                break;
            case R.id.iv_close_lucky:
                luckyInfoView.setVisibility(View.GONE);
                break;
            case R.id.asap_logo_refresh:
                // Refreshes the product catalogues and then the general app data.
                refreshDataGroupProductEmoneyGame();
                Affinity.getRefreshData(getActivity(), appSession, dataSession);
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    /**
     * Shows the top-up tracking dialog with its three actions: deposit list, live chat and close.
     * A transparent window background lets the layout's own shape show. Views are looked up after
     * show() because the dialog's content is installed by then.
     */
    public final void showTopUpTrackingDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.widget_lacak_top_up, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        final LinearLayout btnTopUpTracking = (LinearLayout) alertDialog.findViewById(R.id.line_lacak_top_up);
        final LinearLayout lihatCaraTopup = (LinearLayout) alertDialog.findViewById(R.id.line_lihat_cara_topup);
        final ImageView iv_close_lacak_topup = (ImageView) alertDialog.findViewById(R.id.iv_close_lacak_topup);

        btnTopUpTracking.setOnClickListener(v -> openDepositList(alertDialog,v));

        lihatCaraTopup.setOnClickListener(v->openLiveChatFromDialog(alertDialog,v));

        iv_close_lacak_topup.setOnClickListener(v -> dismissAlertDialog(alertDialog,v));
    }

    /**
     * Shows the top-up help dialog: its first action chains to the tracking dialog, its second
     * opens live chat and the close icon dismisses it.
     */
    public final void showTopUpServiceDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.widget_top_up_layanan, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView);
        AlertDialog alertDialog = builder.create();
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        final LinearLayout btnTopUpTracking = (LinearLayout) alertDialog.findViewById(R.id.line_top_up_bantuan);
        final LinearLayout lihatLayanan = (LinearLayout) alertDialog.findViewById(R.id.line_layanan_bantuan);
        final ImageView iv_close_lacak_topup = (ImageView) alertDialog.findViewById(R.id.iv_close_topup_layanan);

        btnTopUpTracking.setOnClickListener(v -> dismissAlertDialogTopUp(alertDialog,v));

        lihatLayanan.setOnClickListener(v->dismissAlertOnTapTopUp(alertDialog,v));

        iv_close_lacak_topup.setOnClickListener(v -> dismissAlertOnTap(alertDialog,v));
    }

    /**
     * Inflates the home layout and wires it. The sessions are created first because every later
     * step reads them. Banners come from the cobrand URL when config has one, otherwise from
     * loadBannerConfig. The showcase starts after 300 ms, and the static AsapHelper.activity is
     * set for this activity. A swipe refresh restarts the data loads, and entering from the splash
     * screen loads the product catalogues once.
     */
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);

        appSession = new AppSession(getActivity());
        dataSession = new DataSession(getActivity());
        configSession = new ConfigSession(getActivity());
        homeBundle = new Bundle();

        // Called before the views are looked up; its callback uses luckyInfoView and imgLucky, so
        // it depends on the response arriving after the lookups below.
        fetchGameBonus();

        asapRecycler = view.findViewById(R.id.rv_asap);
        // Nested scrolling is turned off on this list and the grid, so the outer scroll view
        // handles all scrolling.
        asapRecycler.setLayoutManager(new SmoothScrollLinearLayoutManager(getBaseActivity()));
        asapRecycler.setNestedScrollingEnabled(false);

        imgHelp = view.findViewById(R.id.iv_home_bantuan);
        imgHelp.setOnClickListener(this);
        imgRefresh = view.findViewById(R.id.asap_logo_refresh);

        /***
         * LUCKY
         */

        luckyInfoView=view.findViewById(R.id.line_info_lucky);
        // Hidden at start; fetchGameBonus shows it only when the bonus applies.
        luckyInfoView.setVisibility(View.GONE);
        luckyInfoView.setOnClickListener(this);
        view.findViewById(R.id.iv_close_lucky).setOnClickListener(this);
        view.findViewById(R.id.line_top_up).setOnClickListener(this);
        imgLucky=view.findViewById(R.id.iv_content_lucky);
        carouselView = view.findViewById(R.id.carouselView);
        promoAllView = view.findViewById(R.id.tv_btn_promo_all);
        promoAllView.setOnClickListener(this);
        imgInbox = view.findViewById(R.id.iv_inbox_notification);
        imgInbox.setOnClickListener(this);
        verifyDescText = view.findViewById(R.id.tv_verifikasi_akun_desc);
        btnVerify = view.findViewById(R.id.btn_verify);

        verifyCard = view.findViewById(R.id.mc_verify_kyc);

        view.findViewById(R.id.btn_show_all2);

        RelativeLayout layout_selling_tag = view.findViewById(R.id.selling_tag_layout);

        bannerContainer = view.findViewById(R.id.banner_container);

        balanceText = view.findViewById(R.id.sc_balance);
        saldoText = view.findViewById(R.id.tv_saldo);
        // The balance is first shown from the session value and updated later by fetchUserBalance
        // or onMessageEvent.
        balanceText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
        RecyclerView banner = bannerContainer.findViewById(R.id.rv_banner);
        bannerAdapter = new BannerAdapter(requireActivity());
        banner.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        banner.setFocusable(false);
        banner.setNestedScrollingEnabled(false);
        banner.setAdapter(bannerAdapter);

        /***
         * GRID
         */
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.home_grid_column));
        // The column count comes from the integer resource home_grid_column, so it can differ by
        // screen configuration.
        RecyclerView dashboard = view.findViewById(R.id.dashboard_container);
        dashboard.setNestedScrollingEnabled(false);
        dashboard.setLayoutManager(layoutManager);
        dashboard.setFocusable(false);
        gridAdapter = new HomeGridAdapter(this);

        /**
         * SHOW HIDE BALANCE
         */
        if ((Var.toBoolean(configSession.retrieveMap("prop:conf:menu:visible", "saldo_sc"), true))) {
            // The saldo_sc and icon_top_up visibility flags both default to visible when config
            // has no value.
            balanceText.setVisibility(View.VISIBLE);
        } else {
            balanceText.setVisibility(View.GONE);
        }

        if ((Var.toBoolean(configSession.retrieveMap("prop:conf:menu:visible", "icon_top_up"), true))) {
            view.findViewById(R.id.line_top_up).setVisibility(View.VISIBLE);
        } else {
            view.findViewById(R.id.line_top_up).setVisibility(View.GONE);
        }

        dashboard.setAdapter(gridAdapter);

        scrollView = view.findViewById(R.id.content_home);
        // Posted so the scroll runs after the first layout pass, when the content height is known.
        scrollView.post(() -> scrollToTop());

        Compat.setTransparantStatusBar(getActivity());

        if(configSession.retrieveMap("prop:conf:list:banner:cobrand:url","home") != null){
            fetchPromoBanners();
        }else {
            loadBannerConfig();
        }

        /**
         * WEBVIEW DASHBOARD
         */
        setupDashboardWebView(view);
        // Delayed 300 ms, presumably so the views it points at are laid out first.
        new Handler().postDelayed(() -> showHomeShowcase(), 300);

        view.findViewById(R.id.asap_logo_refresh).setOnClickListener(this);
        // Shared static field read by AsapHelper; onDestroy clears it only if it still points at
        // this activity.
        AsapHelper.activity = getActivity();

        view.findViewById(R.id.line_topup).setOnClickListener(v -> openDeposit(v));
        view.findViewById(R.id.line_history).setOnClickListener(v -> openTransactionReport(v));
        view.findViewById(R.id.line_scan_qr).setOnClickListener(v -> openQrScanner(v));

        TextView sc_nama = view.findViewById(R.id.tv_name);

        // TextView.setTextAppearance(int) exists only from API 23 (M), so older devices keep the
        // layout's style.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            saldoText.setTextAppearance(R.style.title_medium);
            saldoText.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.b_100));
        }

        saldoText.setText(Locales.money(appSession.retrieve("prop:app:balance")));

        Log.d(TAG, "onCreateView: PROPERTY_MERCHANT_NAME | " + appSession.retrieve("prop:app:merchantname"));
        Log.d(TAG, "onCreateView: PROPERTY_OWNER_NAME | " + appSession.retrieve("prop:app:ownername"));
        // The greeting prefers the merchant name, then the owner name; when both are blank it is
        // empty.
        if (appSession.retrieve("prop:app:merchantname").trim().isEmpty()) {
            if (appSession.retrieve("prop:app:ownername").trim().isEmpty()) {
                sc_nama.setText("");
            } else {
                sc_nama.setText("Hai, " + appSession.retrieve("prop:app:ownername"));
            }
        } else {
            sc_nama.setText("Hai, " + appSession.retrieve("prop:app:merchantname"));
        }

        view.findViewById(R.id.icon_back).setOnClickListener(v -> onBackClick(v));

        // Custom Toolbar
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("SpeedCash");

        swipeRefresh = view.findViewById(R.id.swipe_refresh_home);
        // setRefreshing(false) runs right after the asynchronous loads are started, so the spinner
        // closes before their responses arrive.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                refreshDataGroupProductEmoneyGame();
                Affinity.getRefreshData(getActivity(), appSession, dataSession);
                getDataGroupProductEmoneyGame();
                checkDocumentStatus();
                swipeRefresh.setRefreshing(false);
            }
        });

        // The splash flag is removed after one load so later home visits skip it.
        if(appSession.isEnterHomeFromSplash()){
            getDataGroupProductEmoneyGame();
            appSession.remove("open:splash");
        }

        return view;
    }

    /**
     * Receives balance events on the main thread. Only type 1 is handled: the balance is stored as
     * text ("0" when null), and each label that exists is reformatted from the session.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event){
        if(event.getEventType() == 1) {
            appSession.store("prop:app:balance", Var.toString(event.getBalance(), "0"));
            if(saldoText!=null){
                saldoText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
            }
            if(balanceText!=null){
                balanceText.setText(Locales.money(appSession.retrieve("prop:app:balance")));
            }
        }
    }

    /**
     * Resume is the point where the dashboard data is refreshed, so returning from any screen
     * reloads it.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshHomeData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregisters in onStop, matching onStart, so events are not delivered while the fragment
        // is stopped.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when the static field still points at this activity, so a value set later
        // by another screen is kept.
        if (AsapHelper.activity == getActivity()) {
            AsapHelper.activity = null;
        }
    }

    /**
     * Moves the touched view with the finger by changing its margins; the view must sit in a
     * CoordinatorLayout for the cast. For example rawY 800 with height 100 gives bottomMargin 700,
     * and rawX 500 with width 200 gives rightMargin 400. Other actions return false.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ViewGroup.MarginLayoutParams layoutParams = (CoordinatorLayout.LayoutParams) view.getLayoutParams();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setLayoutParams(layoutParams);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                layoutParams.bottomMargin = (int) event.getRawY() - view.getHeight();
                layoutParams.rightMargin = (int) event.getRawX() - view.getWidth() / 2;
                view.setLayoutParams(layoutParams);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The document-status check starts once the view exists, because its callback updates the
        // verification card.
        checkDocumentStatus();
    }

    /**
     * Opens a tapped grid tile; the first matching rule wins. A tile whose target is this class is
     * ignored, and the "transfer 147 bank" tile with flat 1 opens withdraw. Dialog-mode tiles
     * create their dialog fragment by reflection, store-mode tiles open the store listing, and
     * other-app tiles launch that app or fall back to the store. Tiles with a url try an installed
     * package, then an external intent, then a web view. The rest launch their activity.
     */
    @Override
    public void adapterResult(BaseAdapter baseAdapter, MenuListEntity item, int flat) {
        if (getClass().equals(item.getActivity())) {
            return;
        } else if (item.getTitle().equalsIgnoreCase("transfer 147 bank") && flat == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("tittle", item.getTitle());
            bundle.putString("group:all", "withdraw");
            bundle.putString("type:all", "menus");
            Affinity.launch(getActivity(), TransferWithdrawActivity.class, bundle);
        } else if(item.getLaunch_mode() == MenuListEntity.DIALOG && BaseDialogFragment.class.isAssignableFrom(item.getActivity())) {
            try {
                // newInstance needs a public no-argument constructor; instantiation errors are
                // printed, and the tile then does nothing.
                BaseDialogFragment fragment = (BaseDialogFragment) item.getActivity().newInstance();
                if (item.getBundle() != null) {
                    item.getBundle().putString("tittle", item.getTitle());
                    fragment.setArguments(item.getBundle());
                }
                fragment.show(getChildFragmentManager(), item.getTitle());
            } catch (java.lang.InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        } else if (item.getLaunch_mode() == MenuListEntity.OPEN_PLAY_STORE) {
            // For this mode the url field holds a package name. The market URI is tried first and
            // the web store page is used when no app handles it.
            String appPackageName = item.getUrl();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        }
        else if (item.getLaunch_mode() == MenuListEntity.OPEN_PACKAGE_ANOTHER_APP) {
            String appPackageName = item.getUrl();
            Intent launchIntent = requireContext().getPackageManager().getLaunchIntentForPackage(appPackageName);
            if (null != launchIntent) {
                requireContext().startActivity(launchIntent);
            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        }
        else if (item.getUrl() != null) {
            if (getActivity() != null) {
                if(isPackageInstalled(item.getAppPackage(), getActivity())){
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(item.getAppPackage()));
                } else if(!tryOpenExternalIntent(getActivity(), item)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getUrl());
                    bundle.putString("title", item.getTitle());
                    bundle.putString("interface:name", item.getInterfaceName());
                    // Member-card tiles always use the register-card web view. Other tiles ask
                    // Affinity.isInternalUrl and continue in openMenuEntity.
                    if(item.getTitle().equals(requireContext().getString(R.string.app_card))){
                        Intent i = new Intent(getActivity(), OpenWebViewRegisterCardActivity.class);
                        i.putExtras(bundle);
                        startActivity(i);
                    }else {
                        Affinity.isInternalUrl(getContext(), item.getUrl(), (type, isInternal) -> openMenuEntity(item, type, isInternal));
                    }
                }
            }
        } else {

            // Every activity launch carries the tile's title under "tittle", creating the bundle
            // when the tile has none; 100 is the value passed with it to Affinity.purge.
            if (item.getBundle() == null) {
                Bundle bundle = new Bundle();
                bundle.putString("tittle", item.getTitle());
                item.setBundle(bundle);
            } else {
                item.getBundle().putString("tittle", item.getTitle());
            }
            Affinity.purge(getActivity(), item.getActivity(), item.getBundle(), 100);
        }
    }

    /**
     * Internal URLs open in OpenWebViewActivity with url and title; others go to
     * Affinity.open_url.
     */
    public final void openMenuEntity(MenuListEntity menu, int type, Boolean isInternal) {
        if (isInternal) {
            Bundle bundle = new Bundle();
            bundle.putString("url", menu.getUrl());
            bundle.putString("title", menu.getTitle());
            Intent i = new Intent(getContext(), OpenWebViewActivity.class);
            i.putExtras(bundle);
            requireContext().startActivity(i);
        } else {
            Affinity.open_url(requireContext(), menu.getUrl());
        }
    }

    private void loadBannerConfig() {
        // Fallback banner source for configs without a cobrand URL. The result is a JSON list
        // whose rows use url and image keys, unlike the action and img_link keys of
        // fetchPromoBanners. Rows are appended to promoEntries, and page taps follow the same
        // member-card and internal-link rules.
        ApiConfig.fetchBannerConfig(getActivity(), (resultCode, result) -> {
            if (Var.toString(result, "null").equalsIgnoreCase("null") && result.isEmpty()){
                carouselView.setVisibility(View.GONE);
            } else {
                Log.d(TAG, "do_callback: " + Mapper.jsonToList(result));
                ArrayList<HashMap> imgList = Var.toArrayList(Mapper.jsonToList(result));
                PromoEntity promocard;
                for (HashMap data : imgList) {
                    promocard = new PromoEntity();
                    promocard.setUrl_link(Var.toString(data.get("url"), ""));
                    promocard.setUrl_image(Var.toString(data.get("image"), ""));
                    promoEntries.add(promocard);
                }

                // Shown only when at least one banner exists, counting any member-card entry
                // already at the front.
                if(promoEntries.size() > 0){
                    carouselView.setVisibility(View.VISIBLE);
                }else {
                    carouselView.setVisibility(View.GONE);
                }
                imgHelp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                imgRefresh.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                imgInbox.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
                carouselView.setImageListener(imageListener);
                carouselView.setPageCount(promoEntries.size());
                carouselView.setImageClickListener(position -> {
                    if (promoEntries.get(position).getUrl_link().equals(memberCardUrl)
                            && carouselView.getCurrentItem()==0
                            && (promoEntries.get(position).getUrl_link().contains("http")
                            || promoEntries.get(position).getUrl_link().contains("https"))){
                        Log.e(TAG,"download "+promoEntries.get(position).getUrl_link());
                        cekAskForPermissionsAndDownload(position);
                    }else if (!promoEntries.get(position).getUrl_link().isEmpty()
                            && (promoEntries.get(position).getUrl_link().contains("http")
                            || promoEntries.get(position).getUrl_link().contains("https"))){
                        String urlLink = promoEntries.get(position).getUrl_link();
                        Affinity.isInternalUrl(getContext(), urlLink, (type, isInternal) -> {
                            if (isInternal) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", urlLink);
                                Intent i = new Intent(getActivity(), OpenWebViewActivity.class);
                                i.putExtras(bundle);
                                startActivity(i);
                            } else {
                                Affinity.open_url(requireContext(), urlLink);
                            }
                        });

                    }
                });
            }
            // The icons are tinted after both branches, including the hidden-carousel path.
            imgHelp.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            imgRefresh.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
            imgInbox.setColorFilter(ContextCompat.getColor(requireActivity(), R.color.colorPrimary));
        });

    }

    public static boolean isViewDestroyedSafe(HomeFragment fragment) {
        // A null fragment counts as destroyed, so callers can run this check before using a
        // fragment reference.
        return fragment == null || fragment.isViewDestroyed();
    }

    /**
     * These static accessors read or replace instance fields directly; the getters return the
     * field as is.
     */
    public static AppSession getAppSession(HomeFragment fragment) {
        return fragment.appSession;
    }

    public static ArrayList getPendingList(HomeFragment fragment) {
        return fragment.pendingList;
    }

    public static void setPendingList(HomeFragment fragment, ArrayList pendingList) {
        fragment.pendingList = pendingList;
    }

    public static HashMap getCachedParams(HomeFragment fragment) {
        return fragment.cachedParams;
    }

    public static void setCachedParams(HomeFragment fragment, HashMap cachedParams) {
        fragment.cachedParams = cachedParams;
    }

    public static String getLastUrl(HomeFragment fragment) {
        return fragment.lastUrl;
    }

    public static void setLastUrl(HomeFragment fragment, String lastUrl) {
        fragment.lastUrl = lastUrl;
    }

    public static Bundle getHomeBundle(HomeFragment fragment) {
        return fragment.homeBundle;
    }

    public static MaterialButton getBtnVerify(HomeFragment fragment) {
        return fragment.btnVerify;
    }
}
