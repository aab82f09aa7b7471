/*
 * Shows the user's upline contact and the downline counts for levels one to five plus a total.
 * loadDownline fetches these with a GET request when the activity is created and again when the
 * add-downline screen returns RESULT_OK under request code 33221. The floating action menu is
 * hidden while a request runs and shown again only on success. Its list action is revealed only
 * when level one has at least one member. The two menu buttons open the add screen, which reports
 * back, and the list screen, which does not.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.NetworkMessage;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.util.HashMap;

public class DownlineActivity extends BaseActivity {

    public FloatingActionsMenu fabMenu;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_downline;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fabMenu = findViewById(R.ViewIds.downline_fab_group);
        // Clicks on the menu itself reach onClick, which passes them to BaseActivity because
        // neither handled id matches.
        fabMenu.setOnClickListener(this);
        findViewById(R.ViewIds.downline_fab_group_add).setOnClickListener(this);
        findViewById(R.ViewIds.downline_fab_group_list).setOnClickListener(this);

        loadDownline();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 33221 is the code the add button uses in onClick, so a successful add triggers a fresh
        // load; any other result goes to the base class.
        if (requestCode == 33221 && resultCode == Activity.RESULT_OK) {
            loadDownline();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Sends a credentialed, form-encoded GET to the path that NetworkMessage builds for the
     * merchant id. The request shows progress and can be cancelled, and its response fills the
     * upline and downline views.
     */
    public final void loadDownline() {

        String merchantId = appSession.retrieve("prop:app:merchantid");
        NetworkMessage message = new NetworkMessage(merchantId);
        message.setDataDownline(false);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_show_progress(true);
        composer.setIs_cancelable(true);
        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Hiding the menu here means it stays hidden after a failed or cancelled load,
                // because only the success path shows it again.
                DownlineActivity.this.fabMenu.setVisibility(View.GONE);
            }

            @Override
            public void afterProcess(BaseMessage responseMessage) {
                NetworkMessage messageWrapper = new NetworkMessage(responseMessage);
                if (messageWrapper.isOK()) {
                    // Only the first data entry is read, with "upline" and "downlineSummary" taken
                    // as maps inside it. Level one is parsed as an int defaulting to 0, so a
                    // missing value counts as no members.
                    HashMap<String, Object> mapData = messageWrapper.getData().get(0);
                    HashMap mapUpline = Var.toHashMap(mapData.get("upline"));
                    HashMap mapDownline = Var.toHashMap(mapData.get("downlineSummary"));
                    int downlineLv1Total = Var.toInt(mapDownline.get("level1"), 0);

                    ((TextView) findViewById(R.ViewIds.upline_name)).setText(Var.toString(mapUpline.get("idsc"), "") + " - " + Var.toString(mapUpline.get("nama"), ""));
                    ((TextView) findViewById(R.ViewIds.upline_phone)).setText(Var.toString(mapUpline.get("nohp"), ""));
                    ((TextView) findViewById(R.ViewIds.upline_email)).setText(Var.toString(mapUpline.get("email"), ""));

                    ((TextView) findViewById(R.ViewIds.downline_lv1)).setText(Var.toString(mapDownline.get("level1"), "0"));
                    ((TextView) findViewById(R.ViewIds.downline_lv2)).setText(Var.toString(mapDownline.get("level2"), "0"));
                    ((TextView) findViewById(R.ViewIds.downline_lv3)).setText(Var.toString(mapDownline.get("level3"), "0"));
                    ((TextView) findViewById(R.ViewIds.downline_lv4)).setText(Var.toString(mapDownline.get("level4"), "0"));
                    ((TextView) findViewById(R.ViewIds.downline_lv5)).setText(Var.toString(mapDownline.get("level5"), "0"));

                    ((TextView) findViewById(R.ViewIds.downline_total)).setText(Var.toString(mapDownline.get("total"), "0"));

                    // For example, a "level1" of "3" becomes 3 and reveals the list button, while
                    // a missing value gives 0. This line only ever sets VISIBLE, so the starting
                    // state comes from the layout.
                    if (downlineLv1Total > 0)
                        findViewById(R.ViewIds.downline_fab_group_list).setVisibility(View.VISIBLE);

                    DownlineActivity.this.fabMenu.setVisibility(View.VISIBLE);

                } else {
                    // A cancelled request resets the views to "..." and zero counts. Any other
                    // failure shows the server's description and leaves the earlier values on
                    // screen.
                    if (messageWrapper.isCancelled()) {
                        ((TextView) findViewById(R.ViewIds.upline_name)).setText("...");
                        ((TextView) findViewById(R.ViewIds.upline_phone)).setText("...");
                        ((TextView) findViewById(R.ViewIds.upline_email)).setText("...");

                        ((TextView) findViewById(R.ViewIds.downline_lv1)).setText("0");
                        ((TextView) findViewById(R.ViewIds.downline_lv2)).setText("0");
                        ((TextView) findViewById(R.ViewIds.downline_lv3)).setText("0");
                        ((TextView) findViewById(R.ViewIds.downline_lv4)).setText("0");
                        ((TextView) findViewById(R.ViewIds.downline_lv5)).setText("0");

                        ((TextView) findViewById(R.ViewIds.downline_total)).setText("0");

                    } else {
                        Affinity.info(DownlineActivity.this, false, messageWrapper.getMessageDescription());
                    }
                }
            }

            @Override
            public void backgroundProcess(long progress, long total, boolean isUpload) {

            }
        });

        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.ViewIds.downline_fab_group_add) {
            // Started with code 33221 so the result comes back to onActivityResult; the menu
            // collapses after either choice.
            Affinity.listen(DownlineActivity.this, DownlineAddActivity.class, 33221);
            fabMenu.collapse();
        } else if (view.getId() == R.ViewIds.downline_fab_group_list) {
            // Opened without a request code, so returning from the list does not reload.
            Affinity.launch(DownlineActivity.this, DownlineListActivity.class);
            fabMenu.collapse();
        } else
            super.onClick(view);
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
