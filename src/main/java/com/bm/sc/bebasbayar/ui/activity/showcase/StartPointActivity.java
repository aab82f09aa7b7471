/*
 * Base startup activity: it sets the default locale to Indonesian and wraps the base context with
 * ViewPump. It picks up a Uri stored under "data" from saved state, or else from the launch
 * intent, and saves it back under the same key. onNewIntent only replaces the activity's intent;
 * the uri field is not re-read from it.
 */
package com.bm.sc.bebasbayar.ui.activity.showcase;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.CallSuper;
import androidx.appcompat.app.AppCompatActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.Locale;

public abstract class StartPointActivity extends AppCompatActivity {

    protected Uri uri;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Locale.setDefault(new Locale("id"));

        Parcelable object;
        // Saved state takes priority, so a recreated activity keeps its saved Uri instead of
        // re-reading the intent.
        if (savedInstanceState != null) {
            object = savedInstanceState.getParcelable("data");
        } else if (getIntent().getExtras() != null) {
            object = getIntent().getExtras().getParcelable("data");
        } else {
            object = null;
        }

        // A "data" value of any other Parcelable type is ignored and leaves uri null.
        if (object instanceof Uri) {
            uri = (Uri) object;
        }
    }

    @Override
    public void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        // Makes later getIntent calls return the newest intent.
        setIntent(newIntent);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("data", uri);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

}
