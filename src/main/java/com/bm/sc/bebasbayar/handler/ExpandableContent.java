/*
 * Loads two HTML text fragments over HTTP into a TextView and lets a click switch between a short
 * and a long version. execute sends one GET per URL, tagged with its index; the body for index 0
 * is stored as the short text and the one for index 1 as the long text, each posted to the UI
 * thread. applyContent only displays the version that matches the starting state, while onClick
 * swaps between the stored versions and appends a coloured toggle label. A failed or unsuccessful
 * request puts an error message into both slots.
 */
package com.bm.sc.bebasbayar.handler;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.ViewTagger;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public class ExpandableContent implements View.OnClickListener, Callback {

    /**
     * Fixes which version is shown when loading finishes: true shows the long text, false the
     * short one. expanded starts equal to it and flips on each successful click.
     */
    public final boolean expandable;
    public boolean expanded = false;

    public final Activity activity;
    public final TextView textView;

    public final String failureMessage;
    public final String timeoutMessage;

    public ExpandableContent(Activity activity, TextView textView) {

        this(activity, textView, false);

    }

    public ExpandableContent(Activity activity, TextView textView, boolean expandable) {

        this.activity = activity;
        this.textView = textView;

        this.textView.setOnClickListener(this);

        this.failureMessage = this.activity.getString(R.string.error_connection_failure);
        this.timeoutMessage = this.activity.getString(R.string.error_connection_timeout);

        this.expandable = expandable;
        this.expanded = expandable;

    }

    public final void postContent(final int less_or_more, final String result_content)  {

        // HTTP callbacks arrive on background threads, so the text is applied through
        // runOnUiThread, and nothing is applied once the activity is finishing.
        if ((this.textView != null) && !this.activity.isFinishing()) {

            this.activity.runOnUiThread(() -> applyContent(less_or_more, result_content));

        }

    }

    public final void applyContent(final int less_or_more, final String result_content) {

        // Only the version matching the starting state is displayed. For example, with expandable
        // false the index-0 text appears with the teal label, while the index-1 text is only
        // stored for the first click.
        if (this.expandable && (less_or_more == R.id.expandable_content_more)) {

            this.textView.setText(
                    Compat.Html_fromHtml(result_content +
                            "<html><body><font color='#FF5722'><b><i>Sembunyikan...</i></b></font></body></html>"));

        } else if (!this.expandable && (less_or_more == R.id.expandable_content_less)) {

            this.textView.setText(
                    Compat.Html_fromHtml(result_content +
                            "<html><body><font color='#009688'><b><i>Selengkapnya...</i></b></font></body></html>"));

        }

        // Stored even when it is not displayed, because onClick reads both slots from these view
        // tags.
        ViewTagger.setTag(this.textView, less_or_more, result_content);

    }

    public void execute(final String ...urls) {

        // At least two URLs are required; onResponse only handles indices 0 and 1, so bodies from
        // any further URLs are discarded.
        if (urls.length < 2) {

            throw new IllegalArgumentException("At least 2 argument must be provided.");

        }

        OkHttpClient okHTTPClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(300, TimeUnit.SECONDS)
                .build();

        for (int i = 0; i < urls.length; i++) {

            // The index is the request tag, which onResponse reads to tell which slot a body
            // belongs to.
            Request request = new Request.Builder()
                    .url(urls[i])
                    .method("GET", null)
                    .tag(i)
                    .build();

            Call call = okHTTPClient.newCall(request);
            // Enqueues the call asynchronously through the Firebase Performance wrapper, so the
            // callbacks below run on OkHttp threads.
            FirebasePerfOkHttpClient.enqueue(call, this);

        }

    }

    @Override
    public void onFailure(@NotNull Call call, @NotNull IOException e) {

        // A failure of either request overwrites both slots, replacing any text the other request
        // had already loaded.
        this.postContent(R.id.expandable_content_less, this.failureMessage);
        this.postContent(R.id.expandable_content_more, this.failureMessage);

    }

    @Override
    public void onResponse(@NotNull Call call, Response response) throws IOException {

        if (response.isSuccessful()) {

            final Object tag = call.request().tag();

            if ((tag instanceof Integer)) {

                final Integer index = (Integer) tag;

                if (index == 0) {

                    this.postContent(R.id.expandable_content_less, response.body().string());

                } else if (index == 1) {

                    this.postContent(R.id.expandable_content_more, response.body().string());

                }

            }

        } else {

            // Any non-2xx status is reported with the timeout message in both slots.
            this.postContent(R.id.expandable_content_less, this.timeoutMessage);
            this.postContent(R.id.expandable_content_more, this.timeoutMessage);

        }

        response.close();

    }

    @Override
    public void onClick(View v) {

        // A click switches only when the target text is already stored; before loading finishes it
        // does nothing and expanded stays unchanged.
        if (this.expanded) {

            final Object tag = ViewTagger.getTag(textView, R.id.expandable_content_less);

            if (tag instanceof String) {

                final String contentLess = (String) tag;

                this.textView.setText(
                        Compat.Html_fromHtml(contentLess +
                        "<html><body><font color='#009688'><b><i>Selengkapnya...</i></b></font></body></html>"));

                this.expanded = false;

            }

        } else {

            final Object tag = ViewTagger.getTag(textView, R.id.expandable_content_more);

            if (tag instanceof String) {

                final String contentMore = (String) tag;

                this.textView.setText(
                        Compat.Html_fromHtml(contentMore +
                        "<html><body><font color='#FF5722'><b><i>Sembunyikan...</i></b></font></body></html>"));

                this.expanded = true;

            }

        }

    }

}
