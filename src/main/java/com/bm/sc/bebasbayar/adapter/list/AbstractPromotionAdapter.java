/*
 * Base class for promotion list adapters whose items are string-keyed maps. The constructor
 * creates a Glide request manager on the application context and a ConfigSession, and it reads the
 * landing URL once. Subclasses supply their own rows through itsOwnData and use fetchCachedImage,
 * getContent and injectRefId while binding. Any invoker is accepted.
 */
package com.bm.sc.bebasbayar.adapter.list;

import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.BaseAdapter;
import com.bm.sc.bebasbayar.iface.AdapterInvoker;
import com.bm.sc.bebasbayar.setting.session.ConfigSession;
import com.bm.sc.util.common.Var;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AbstractPromotionAdapter<VH extends RecyclerView.ViewHolder> extends BaseAdapter<HashMap<String, Object>, VH> {
    /**
     * Value that injectRefId puts in place of each "#ID#" placeholder.
     */
    protected final String masked_id;
    protected final RequestManager requestManager;
    protected final ConfigSession configSession;
    protected final String urlLanding;

    public AbstractPromotionAdapter(AdapterInvoker<HashMap<String, Object>> invoker, String masked_id)
    {
        super(invoker);
        this.masked_id = masked_id;
        // Built on the application context, so Glide requests follow the application lifecycle
        // rather than the invoking activity's.
        requestManager = Glide.with(invoker.getInvokerActivity().getApplicationContext());
        configSession = new ConfigSession(invoker.getInvokerActivity());

        // adjust url landing
        urlLanding = configSession.retrieveMap("prop:conf:url", "landing");

    }

    public abstract ArrayList<HashMap<String, Object>> itsOwnData();

    @Override
    public boolean isInvokerAccepted(AdapterInvoker invoker) {
        return true;
    }

    public void fetchCachedImage(String url, ImageView sliderImage){
        RequestBuilder<?> builder;
        // getFileExtensionFromUrl returns an empty string when the URL has no extension, so such
        // URLs take the bitmap path. The check ignores case, so "banner.GIF" is loaded as an
        // animated GIF.
        if (MimeTypeMap.getFileExtensionFromUrl(url).equalsIgnoreCase("gif")) {
            builder = requestManager.asGif();
        } else {
            builder = requestManager.asBitmap();
        }
        RequestOptions options = new RequestOptions().placeholder(R.drawable.bb_info_loading_image).error(R.drawable.bb_info_error_image)
                .override(sliderImage.getWidth(), sliderImage.getHeight())
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        builder.load(url).apply(options).into(sliderImage);
    }

    public String getContent(String val, int index){
        // "{{break}}" is turned into "##break##" before splitting, so either marker separates
        // pieces. For example, "A{{break}}B##break##C" with index 1 gives "B". String.split drops
        // trailing empty pieces, and "" is passed as the fallback for an index past the last
        // piece.
        String text = val.replace("{{break}}", "##break##");
        String[] arrText = text.split("##break##");
        return Var.getIgnoreBound(arrText, index, "");
    }

    public String injectRefId(String val){
        // String.replace swaps every occurrence, not only the first.
        return val.replace("#ID#", masked_id);
    }
}
