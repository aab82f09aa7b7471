/*
 * Shows the intro layout and logs a screen view; tapping OK records the intro as shown in
 * DataSession and then passes the Uri inherited from StartPointActivity to AsyncLauncher.
 */
package com.bm.sc.bebasbayar.ui.activity.showcase;

import android.os.Bundle;
import android.view.View;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.AsyncLauncher;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.setting.session.DataSession;

public class AppIntroActicity extends StartPointActivity implements View.OnClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_intro);
        EventHelper.sendAllEvents(this, "screen_view", getClass().getSimpleName().replace("Activity", ""));
        findViewById(R.id.btn_ok).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_ok) {
            // The flag is written before launching, so it is already stored when AsyncLauncher
            // runs.
            new DataSession(this).store("prop:temp:intro:shown", "1");
            new AsyncLauncher(this).execute(uri, true);
        }
    }

}
