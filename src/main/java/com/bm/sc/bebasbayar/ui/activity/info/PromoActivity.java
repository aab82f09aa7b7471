/*
 * Lists promotional banners and opens a tapped one in a LiveChatFragment dialog. onCreate builds
 * an empty FlexibleAdapter and then picks the banner source. When the config session holds a
 * cobrand banner URL, loadBannersFromServer sends a GET there through MessageSender; otherwise
 * loadBannersFromConfig asks ApiConfig for a JSON list, which bindBannerConfig handles. Both paths
 * clear and refill promoList with PromoEntity objects carrying a link and an image, insert them at
 * adapter position 0, and hide the list when nothing arrives. onItemClick turns the tapped banner
 * into a target URL plus UTM parameters for the dialog.
 */
package com.bm.sc.bebasbayar.ui.activity.info;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.PromoEntity;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.ApiConfig;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.bebasbayar.ui.fragment.dialog.LiveChatFragment;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.Mapper;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

public class PromoActivity extends BaseActivity implements FlexibleAdapter.OnItemClickListener {
    public FlexibleAdapter adapter;
    /**
     * promoList is a staging buffer. It is cleared at the start of each load and its contents are
     * then handed to the adapter.
     */
    public ArrayList promoList = new ArrayList<>();
    public RecyclerView recyclerView;
    public String landingUrl;

    public final void loadBannersFromServer() {

        promoList.clear();

        // The request goes to the URL stored under the same config key that onCreate checked for
        // null before choosing this path.
        MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_CUSTOM,
                new ConfigSession(getApplicationContext()).retrieveMap("prop:conf:list:banner:cobrand:url", "home"));
        messageComposer.setRequest_method("GET");
        messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        messageComposer.addMessage("via", "BBVIUITUBP");
        messageComposer.addMessage("type", "home");
        messageComposer.addMessage("app_id", "SPEEDCASH");
        messageComposer.addMessage("appid", "lorneto");
        messageComposer.addMessage("uuid", Device.getDeviceUUID(getApplicationContext()));
        // The version fields are fixed literals and are not read from the installed package.
        messageComposer.addMessage("version_code", 291);
        messageComposer.addMessage("version_name", "2.0.6");

        // No progress dialog is shown; the flp_list_loading view acts as the indicator and
        // afterProcess hides it whatever the response is.
        messageComposer.setIs_show_progress(false);
        messageComposer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {

            }

            @Override
            public void afterProcess(BaseMessage output) {
                findViewById(R.id.flp_list_loading).setVisibility(View.GONE);

                final APIMessageWrapper wrapper = new APIMessageWrapper(output);

                // response_code is checked for null before equals, so a response without it hides
                // the list instead of throwing. Any code other than "00" also hides the list.
                if (wrapper.getMap().get("response_code") != null && wrapper.getMap().get("response_code").equals("00")) {

                    ArrayList dataList = Var.toArrayList(wrapper.getData());

                    for (Object mapData : dataList) {
                        // Every element must be a HashMap, or the cast throws ClassCastException.
                        // A missing "action" or "img_link" key becomes an empty string.
                        HashMap map = (HashMap) mapData;

                        PromoEntity promoEntity = new PromoEntity();
                        promoEntity.setUrl_link(Var.toString(map.get("action"), ""));
                        promoEntity.setUrl_image(Var.toString(map.get("img_link"), ""));

                        promoList.add(promoEntity);
                    }

                    if (promoList.size() > 0) {
                        // Inserting at position 0 keeps the received order, because the adapter
                        // starts empty and promoList is added as one block.
                        adapter.addItems(0, promoList);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                    }

                }else {
                    recyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void backgroundProcess(final long currentValue, final long maxValue, final boolean isDownload) {

            }
        });


        MessageSender messageSender = new MessageSender(PromoActivity.this, messageComposer);
        messageSender.execute();

    }

    public final void loadBannersFromConfig() {

        promoList.clear();

        // The loading view is hidden at once, before the config fetch answers.
        findViewById(R.id.flp_list_loading).setVisibility(View.GONE);

        ApiConfig.fetchBannerConfig(PromoActivity.this, (statusCode, config) -> PromoActivity.this.bindBannerConfig(statusCode, config));
    }

    public final void bindBannerConfig(int statusCode, String config) {

        // Turning null into "null" lets one check catch both a missing config and a literal "null"
        // body. For example, config null becomes "null", and the list is hidden.
        String apiConfig = Var.toString(config, "null");

        if (apiConfig.equalsIgnoreCase("null") || apiConfig.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
        } else {
            // Config entries use the keys "url" and "image", unlike the server path, which reads
            // "action" and "img_link".
            Object objectEntity = Mapper.jsonToList(config);

            ArrayList dataList = Var.toArrayList(objectEntity);

            for (Object mapData : dataList) {
                HashMap map = (HashMap) mapData;

                PromoEntity promoEntity = new PromoEntity();
                promoEntity.
                        setUrl_link(Var.toString(map.get("url"), ""));
                promoEntity.setUrl_image(Var.toString(map.get("image"), ""));

                promoList.add(promoEntity);
            }

            if (promoList.size() > 0) {
                adapter.addItems(0, promoList);
                recyclerView.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // landingUrl is the prefix that onItemClick puts before banner links that do not start
        // with "http".
        landingUrl = configSession.retrieveMap("prop:conf:url", "landing");

        recyclerView = findViewById(R.id.flp_list);
        recyclerView.setLayoutManager(new SmoothScrollLinearLayoutManager(PromoActivity.this));
        recyclerView.setNestedScrollingEnabled(false);

        adapter = new FlexibleAdapter(new ArrayList<>(), this);
        recyclerView.setAdapter(adapter);

        // Whether a cobrand banner URL exists decides the source. The same key is read again
        // inside loadBannersFromServer.
        if (configSession.retrieveMap("prop:conf:list:banner:cobrand:url", "home") != null) {
            loadBannersFromServer();
        } else {
            loadBannersFromConfig();
        }
    }

    @Override
    public boolean onItemClick(View view, int position) {
        PromoEntity entity = (PromoEntity) adapter.getItem(position);


        HashMap map = new HashMap();
        // utm_source is the lowercased "BBVIUITUBP" joined to "v2.0.6", giving "bbviuitubpv2.0.6".
        map.put("utm_source", ("BBVIUITUBP").toLowerCase() + "v2.0.6");
        map.put("utm_campaign", entity.getId());
        map.put("utm_content", entity.getTitle());
        map.put("utm_medium", "promo-kunjungi");

        Bundle bundle = new Bundle();

        String targetUrl = "";

        // Any link beginning with "http", which includes https, is used as-is. Any other link,
        // such as "promo/1", is appended to landingUrl and also gets lite=true in the parameters.
        if (entity.getUrl_link().startsWith("http")) {
            targetUrl = entity.getUrl_link();
        } else {
            targetUrl = landingUrl + entity.getUrl_link();
            map.put("lite", "true");
        }

        bundle.putString("title", "Promo BebasBayar");
        bundle.putString("url", targetUrl);
        bundle.putBoolean("isShare", true);
        // The UTM map travels to the fragment as a Serializable, which HashMap is.
        bundle.putSerializable("params", map);

        LiveChatFragment chatFragment = new LiveChatFragment();
        chatFragment.setArguments(bundle);
        chatFragment.show(getSupportFragmentManager(), "Promo BebasBayar");

        // Returning false tells FlexibleAdapter not to activate the clicked item.
        return false;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_list_promo;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    @Override
    public String getWikiNameSpace() {
        return null;
    }
}
