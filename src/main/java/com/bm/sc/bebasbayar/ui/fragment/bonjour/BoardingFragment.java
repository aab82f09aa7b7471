/*
 * Runs the onboarding screen: a carousel of content pages, a promo banner, login and register
 * buttons, and a disclaimer built from configured URLs. In onViewCreated the views are bound, the
 * auto-slide Handler is created and loadBoardingContent starts a chain. ApiConfig hands a code and
 * response to parseBoardingContent, which fills boardingContents and then calls loadPromoBanner.
 * The banner request's afterProcess may insert a banner page at index 0 and then calls setupPager,
 * so the carousel is built only after the banner reply arrives. Auto-slide is driven by
 * autoSlideTask on autoSlideHandler: page selection and onResume post it, and onPause cancels it.
 */
package com.bm.sc.bebasbayar.ui.fragment.bonjour;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.R.ViewIds;
import com.bm.sc.bebasbayar.adapter.BoardingContentAdapter;
import com.bm.sc.bebasbayar.adapter.entity.BoardingContentEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.activity.auth.BonjourActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * In this Fragment will consist of 2 Part,
 * - Corousel Message
 * - Action Button : Login / Register
 * initiation class : BonjourActivity
 */
public class BoardingFragment extends Fragment {
    // real general var
    public IBoarding boardingListener;
    /**
     * Holds the array parsed by parseBoardingContent; it is not read again after its items are
     * copied into boardingContents.
     */
    public JSONArray contentJson = null;
    public ImageView promoImage;
    public ViewPager2 contentPager;
    public TabLayout indicatorTabs;
    /**
     * The carousel items shared by parsing, the banner callback and the adapter; the banner
     * entity, when present, is inserted in front of the parsed items.
     */
    public List boardingContents;

    //scroll handler
    public Handler autoSlideHandler;
    /**
     * Advances the carousel one page and wraps from the last page back to the first, e.g. with 3
     * items current 1 goes to 2 and current 2 goes to 0; it fires once per post, and
     * onPageSelected reposts it.
     */
    public final Runnable autoSlideTask = new Runnable() {
        @Override
        public void run() {
            if (contentPager.getCurrentItem() == (boardingContents.size() - 1)) {
                contentPager.setCurrentItem(0);
            } else {
                contentPager.setCurrentItem(contentPager.getCurrentItem()+1);
            }
        }
    };


    // Required empty constructor
    public BoardingFragment() {
    }

    //return instance of this class
    public static BoardingFragment newInstance() {
        return new BoardingFragment();
    }

    /**
     * The Button Event Method
     */

    private void openLogin(View v) {
        // The host receives flag 4 for login and 3 for register and decides what to show.
        boardingListener.toBonjour(4);
    }

    private void openRegister(View v) {
        boardingListener.toBonjour(3);
    }

    /**
     * View Pager Scroller Method
     */

    public final void setupPager() {

        // The adapter is built over the same list object, so items already in boardingContents at
        // this point are shown.
        BoardingContentAdapter contentAdapter = new BoardingContentAdapter(getContext(),boardingContents);
        contentPager.setClipToPadding(false);
        contentPager.setClipChildren(false);
        // Keeps every page built at once. An empty list uses the default, because ViewPager2
        // rejects a limit of 0.
        contentPager.setOffscreenPageLimit(boardingContents.isEmpty() ? ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT : boardingContents.size());
        // ViewPager2's first child is its internal RecyclerView, so the over-scroll effect has to
        // be set there rather than on the pager.
        contentPager.getChildAt(0).setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        contentPager.setAdapter(contentAdapter);

        final CompositePageTransformer pagerTransformer = new CompositePageTransformer();
        // Margin runs first, then the vertical scale, so pages are both spaced 40 px and shrunk as
        // they move off centre.
        pagerTransformer.addTransformer(new MarginPageTransformer(40));
        pagerTransformer.addTransformer((page,position)->{
            scalePage(page, position);
        } );
        contentPager.setPageTransformer(pagerTransformer);

        // Register a callback wisely!
        ViewPager2.OnPageChangeCallback pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //automatic scrolling
                autoSlideHandler.removeCallbacks(autoSlideTask);

                // Cancelling first keeps only one pending slide, so each selected page, whether
                // swiped or auto-advanced, stays 7000 ms before the next auto-slide.
                autoSlideHandler.postDelayed(autoSlideTask, 7000);
            }
        };
        contentPager.registerOnPageChangeCallback(pageChangeCallback);

        // The mediator creates one tab per adapter item and follows the pager position; the labels
        // are blanked so the tabs act only as page indicators.
        new TabLayoutMediator(indicatorTabs, contentPager,(tab, position)->{
            clearTabText(tab, position);
        }).attach();

    }

    public static void scalePage(View page, float position) {
        final float c = 0.15f;
        float scaleFactor = 1 - Math.abs(position);
        // Scales height between 0.85 and 1.0 by distance from centre: position 0 gives 1.0,
        // position 0.5 gives 0.15 × 0.5 + 0.85 = 0.925, and position ±1 gives 0.85.
        float finalScale = (c * scaleFactor) + (1 - c);

        page.setScaleY(finalScale);
    }

    public static void clearTabText(TabLayout.Tab tab, int position) {
        tab.setText("");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BonjourActivity) {
            // The cast requires BonjourActivity to implement IBoarding; with any other host the
            // listener is left unset.
            boardingListener = (IBoarding) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_boarding, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops a pending slide while the fragment is not visible; onResume posts a fresh one.
        autoSlideHandler.removeCallbacks(autoSlideTask);
    }

    @Override
    public void onResume() {
        super.onResume();

        // onViewCreated runs before the first onResume, so autoSlideHandler already exists here.
        autoSlideHandler.postDelayed(autoSlideTask,7000);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        promoImage = view.findViewById(ViewIds.bonjour_promo_image);

        //login register module
        AppCompatButton btnToLogin = view.findViewById(ViewIds.btn_to_login);
        btnToLogin.setOnClickListener(v -> openLogin(v));

        AppCompatButton btnToRegister = view.findViewById(ViewIds.btn_to_register);
        btnToRegister.setOnClickListener(v -> openRegister(v));


        //corousel module
        autoSlideHandler = new Handler();
        contentPager = view.findViewById(ViewIds.vp_corousel_content);
        indicatorTabs = view.findViewById(ViewIds.tl_corousel_indicator);

        //fetch all the boarding messages from the API
        boardingContents = new ArrayList<>();
        // Contents are loaded only after the list is created, because parseBoardingContent appends
        // to it.
        loadBoardingContent();

        //Main Disclaimser
        TextView mainTextDisclaimer = view.findViewById(ViewIds.main_text_disclaimer);
        // Missing config values become empty strings through the "" default, which the branches
        // below test.
        String privacyPolicy = Var.toString(new ConfigSession(requireContext()).retrieveMap("prop:conf:url","privacy_policy"),"");
        String termsConditon = Var.toString(new ConfigSession(requireContext()).retrieveMap("prop:conf:url","syarat_ketentuan"),"");

        // No privacy URL gives the generic login text, even if a terms URL exists; a privacy URL
        // alone gives the privacy-only text; both URLs give the text with privacy and terms links.
        // LinkMovementMethod makes links in the HTML clickable.
        if(privacyPolicy.equals("")) {
            mainTextDisclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_login)));
            mainTextDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            if(!termsConditon.equals("")) {
                mainTextDisclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_reg_value_plus_snk, privacyPolicy, termsConditon)));
                mainTextDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                mainTextDisclaimer.setText(Compat.Html_fromHtml(getString(R.string.info_disclaimer_reg_value, privacyPolicy)));
                mainTextDisclaimer.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }

    public final void loadPromoBanner(){
        // This runs after an asynchronous callback, and requireContext would throw if the fragment
        // had been detached in the meantime.
        if (!isAdded()) {
            return;
        }
        ConfigSession configSession = new ConfigSession(requireContext());
        // The request target is the configured URL stored under the "login" entry of that map.
        String sessionKTSP = configSession.retrieveMap("prop:conf:list:banner:cobrand:url","login");

        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_CUSTOM,sessionKTSP);
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("via","YOUR_VIA_CODE");
        messageComposer.addMessage("app_id","YOUR_APP_ID");
        messageComposer.addMessage("appid","YOUR_APPID");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(requireContext()));
        messageComposer.addMessage("version_code",Integer.valueOf(291));
        messageComposer.addMessage("version_name","2.0.6");

        // The request runs with no progress indicator, so the carousel screen stays interactive.
        messageComposer.setIs_show_progress(false);
        // Only afterProcess does work; the pre- and background hooks are left empty.
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void backgroundProcess(long min_value, long max_value, boolean cancelable) {

            }

            @Override
            public void afterProcess(BaseMessage baseMessage) {
                APIMessageWrapper apiMessageWrapper = new APIMessageWrapper(baseMessage);
                //the response code may be missing
                if(apiMessageWrapper.getMap().get("response_code") != null){
                    // The null check above already passed, so this never throws here.
                    Object responseCode = Objects.requireNonNull(apiMessageWrapper.getMap().get("response_code"));
                    // A banner is used only when the response code is "00" and the data list is
                    // non-empty; only its first entry is read.
                    if (responseCode.equals("00") && !Var.toArrayList(apiMessageWrapper.getData()).isEmpty()) {
                        ArrayList<HashMap<String, Object>> arrDataBanner = Var.toArrayList(apiMessageWrapper.getData());
                        Glide.with(requireContext())
                                .load(Var.toString(arrDataBanner.get(0).get("img_link"),""))
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.bb_splash_hexagon)
                                        .error(R.drawable.bb_bg_grad_blu)
                                        .centerCrop())
                                .into(promoImage);
                        // The banner is hidden in the standalone image view because it is added as
                        // the first carousel page instead.
                        promoImage.setVisibility(View.INVISIBLE);
                        BoardingContentEntity entity = new BoardingContentEntity();
                        entity.setType("img");
                        entity.setUrtLottie("");
                        entity.setUrlImg(Var.toString(arrDataBanner.get(0).get("img_link"),""));
                        entity.setTitle("");
                        entity.setContent("");
                        // Inserting at index 0 shifts every parsed page by one and makes the
                        // banner the first page shown.
                        boardingContents.add(0,entity);

                        //re-render
                        setupPager();
                    } else {
                        // On a non-"00" code or empty data, the placeholder drawable is loaded and
                        // the image view keeps its visibility; the pager is still built.
                        Glide.with(requireContext())
                                .load(R.drawable.bb_splash_hexagon)
                                .apply(new RequestOptions()
                                        .placeholder(R.drawable.bb_splash_hexagon)
                                        .error(R.drawable.bb_bg_grad_blu)
                                        .centerCrop())
                                .into(promoImage);
                        //re-render
                        setupPager();
                    }
                }else{
                    //hide this
                    promoImage.setVisibility(View.INVISIBLE);
                    //re-render
                    setupPager();
                }
            }
        });

        // execute sends the composed request; afterProcess receives the reply.
        MessageSender messageSender = new MessageSender(requireContext(),messageComposer);
        messageSender.execute();
    }

    public final void loadBoardingContent() {
        // The callback forwards the result unchanged to parseBoardingContent, which then continues
        // the chain to the banner request.
        ApiConfig.fetchScOnBoardingContent(getActivity(), (code, response) -> parseBoardingContent(code, response));
    }

    /**
     * This Function is only for preparing basic data which is Boarding Content,
     * then loads the promo banner.
     */
    public final void parseBoardingContent(int code, String response) {
        try {


            // The whole response must be a JSON array; if it is not, no items are added and the
            // catch block runs.
            contentJson = new JSONArray(response);

            for (int i = 0; i < contentJson.length(); i++){
                JSONObject contentObject = contentJson.getJSONObject(i);
                BoardingContentEntity entity = new BoardingContentEntity();

                // getString throws JSONException when a key is missing, so an item lacking any of
                // these keys ends the loop, and items added before it stay in the list.
                entity.setType(Var.toString(contentObject.getString("type"),"dummy"));
                entity.setUrtLottie(Var.toString(contentObject.getString("url_lottie"),""));
                entity.setUrlImg(Var.toString(contentObject.getString("url_img"),""));
                entity.setTitle(Var.toString(contentObject.getString("title"),""));
                entity.setContent(Var.toString(contentObject.getString("content"),""));

                boardingContents.add(entity);
            }


        } catch (JSONException e) {
            Objects.requireNonNull(e.getMessage());
            // The error dialog appears only while the fragment is attached; its callback does
            // nothing.
            if (getActivity() != null && isAdded()) {
                Affinity.info(getActivity(), -1,
                        requireActivity().getString(R.string.title_confirm),
                        requireActivity().getString(R.string.error_json_parse), (c, r) -> {
                            onErrorDialogConfirm(c, r);
                        });
            }
        }

        // The banner request runs whether or not parsing succeeded, so the pager is still built,
        // possibly with only the banner or with no pages.
        loadPromoBanner();
    }

    /**
     * Receives the dialog's code and retry flag but performs no action.
     */
    public static void onErrorDialogConfirm(int code, Boolean retry) {
    }

    // Interface of this Class
    public interface IBoarding {
        /**
         * Implemented by the host activity; the int selects which bonjour screen to open next.
         */
        void toBonjour(int fragFlag);
    }
}
