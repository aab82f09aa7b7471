/*
 * Shows one news item in a dialog: its title, published date and HTML content in a WebView, plus a
 * share action that builds a tracked link. onCreate reads the merchant id and referral code from
 * sessions. onViewCreated takes the NewsEntity from saved state first, then from the arguments.
 * onShareClick joins these values into query parameters for Affinity.send_dynamic_link_async. The
 * entity is kept across recreation through onSaveInstanceState.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.transition.Slide;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.NewsEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.setting.session.DataSession;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.bm.sc.util.format.Mapper;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NewsFeedDialogFragment extends BaseDialogFragment {

    /**
     * The same key is used for the creation arguments and for the saved instance state, so either
     * source yields the entity.
     */
    public static final String KEY_NEWSFEED = "bb:news:feed";

    public NewsEntity newsEntity;
    public String merchantId;
    public String referralCode;

    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_newsfeed_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Session values are not put into the saved state, so they are read again on each
        // creation. onShareClick depends on them.
        AppSession session = new AppSession(getActivity());
        merchantId = session.retrieve("prop:app:merchantid");
        DataSession dataSession = new DataSession(getActivity());
        referralCode = dataSession.retrieve("prop:temp:referral:code:");

        // Runs before super.onCreate. requireActivity inside it throws IllegalStateException if
        // the fragment is not attached.
        setupTransitions();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, @NotNull View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Hides the new-mail entry in the context menu built for this view.
        menu.findItem(R.id.menu_item_new_mail).setVisible(false);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public void onPrepareOptionsMenu(@NotNull Menu menu) {
        // The share button is shown and wired each time the options menu is prepared.
        getShareButton().setVisible(true);
        getShareButton().setOnMenuItemClickListener(this::onShareClick);

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable(KEY_NEWSFEED, newsEntity);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        // Saved state takes priority, so a recreated dialog keeps the entity it was showing. An
        // entity must come from one of these sources or from the public field, because getContent
        // below is called without a null check.
        if(savedInstanceState != null && savedInstanceState.getParcelable(KEY_NEWSFEED) != null) {
            newsEntity = savedInstanceState.getParcelable(KEY_NEWSFEED);
        } else if(getArguments()!= null && getArguments().getParcelable(KEY_NEWSFEED) != null) {
            newsEntity = getArguments().getParcelable(KEY_NEWSFEED);
        }
        String base64 = newsEntity.getContent();

        // Images keep their aspect ratio (height auto) and never grow wider than the WebView
        // (max-width 100%). The style block is prepended to the content and loaded as text/html.
        String style = "<style>img{display: inline;height: auto;max-width: 100%;}</style>";

        ((WebView) view.findViewById(R.id.newsfeed_content)).loadData(style + base64, "text/html", "UTF-8");

        ((Toolbar) getToolbarLayout()).setTitle("Berita");
        ((TextView) view.findViewById(R.id.newsfeed_title)).setText(newsEntity.getTitle());
        ((TextView) view.findViewById(R.id.newsfeed_date)).setText(newsEntity.getPublished());
    }

    @Override
    public Bundle setupDefaultBundle(Object... objects) {
        Bundle bundle = new Bundle();
        // objects[0] must be Parcelable. An optional second argument is stored as text under
        // "title"; a null second argument is skipped.
        bundle.putParcelable(KEY_NEWSFEED, (Parcelable) objects[0]);
        if (objects.length > 1 && objects[1] != null)
            bundle.putString("title", String.valueOf(objects[1]));
        return bundle;
    }

    public final boolean onShareClick(MenuItem item) {

        Map<String, String> queryParams = new HashMap<>();
        // utm_source joins the lowercased constant with a version suffix. Campaign and content
        // both carry the news title.
        queryParams.put("utm_source", "BBVIUITUBP".toLowerCase() + "v2.0.6");
        queryParams.put("utm_campaign", newsEntity.getTitle());
        queryParams.put("utm_content", newsEntity.getTitle());
        queryParams.put("utm_medium", "promo-bagikan-" + merchantId);
        // The referral parameter "b" is added only when a non-empty code was found in the session.
        if(referralCode != null && !referralCode.equals(""))
            queryParams.put("b", referralCode);

        // The query string is appended after a literal "?", so url_link is expected to have no
        // query of its own. HashMap iteration order decides the order of the parameters.
        Affinity.send_dynamic_link_async builder = new Affinity.send_dynamic_link_async(
                getActivity(),
                newsEntity.getUrl_link() + "?" + Mapper.mapToQueryString(queryParams),
                getString(R.string.app_name),
                "Pilih tujuan share",
                newsEntity.getTitle(), newsEntity.getExcerpt(), newsEntity.getImage_thumb()
        );
        builder.execute();

        // Returning true marks the menu click as handled.
        return true;
    }

    public final void setupTransitions() {
        // The window may be null, so the transitions are applied only when one exists. The status
        // bar background is excluded so it stays still while the content slides. The same Slide is
        // used for enter and return.
        if (requireActivity().getWindow() != null) {
            Slide transition = new Slide();
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            requireActivity().getWindow().setEnterTransition(transition);
            requireActivity().getWindow().setReturnTransition(transition);
        }

    }

}
