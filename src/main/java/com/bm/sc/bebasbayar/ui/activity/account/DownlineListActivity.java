/*
 * Shows the logged-in merchant's downline network as an expandable tree built with
 * AndroidTreeView. onCreate creates the root, self and search nodes and calls reloadTree, which
 * asks onPageChange for page 1 of the merchant's downlines under rootNode. A click on a childless
 * user node and a page change from PagingTreeItemHolder both go through onPageChange. It clears
 * the node's children in preProcess, then adds one child per returned record, plus a paging node
 * when the total exceeds 10. The export button sends a service request for all downlines with a
 * .csv file name.
 */
package com.bm.sc.bebasbayar.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.MerchantEntity;
import com.bm.sc.bebasbayar.adapter.holder.PagingTreeItemHolder;
import com.bm.sc.bebasbayar.adapter.holder.UserTreeItemHolder;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.ServiceMessage;
import com.bm.sc.bebasbayar.message.api.NetworkMessage;
import com.bm.sc.bebasbayar.setting.Privilege;
import com.bm.sc.bebasbayar.ui.BaseActivity;
import com.bm.sc.util.common.Var;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.HashMap;

public class DownlineListActivity extends
        BaseActivity
        implements TreeNode.TreeNodeClickListener, PagingTreeItemHolder.OnPageChange {
    /**
     * rootNode holds the fetched list; selfNode and searchNode are created in onCreate, and
     * reloadTree removes them.
     */
    public AndroidTreeView treeView;
    public TreeNode rootNode, selfNode, searchNode;

    @Override
    public String getWikiNameSpace() {
        return null;
    }

    @Override
    public boolean isSearchVisible() {
        return false;
    }

    @Override
    public boolean isEligibleForFavorit() {
        return false;
    }

    /**
     * Hides the export button and starts again from page 1 of the logged-in merchant's own
     * downlines under rootNode.
     */
    public final void reloadTree() {
        findViewById(R.id.btn_export).setVisibility(View.GONE);
        treeView.removeNode(searchNode);
        treeView.removeNode(selfNode);
        onPageChange(rootNode, appSession.retrieve("prop:app:merchantid"), 1);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_export) {
            String merchantid = appSession.retrieve("prop:app:merchantid");
            HashMap<String, Object> payload = new HashMap<>();
            payload.put("id_outlet", merchantid);
            payload.put("app_id", "bb");
            // The message id is the current time in milliseconds, truncated to an int.
            ServiceMessage message = new ServiceMessage("rpc_invoice", (int) System.currentTimeMillis());
            message.setMethod("get_all_downlines");
            message.setRequestMethod("request");
            message.setData(payload);
            // The file name joins the merchant id and the time, for example
            // "Pertemanan-<id>-<millis>.csv".
            Affinity.send_service(this, message, "Pertemanan-" + merchantid + "-" + System.currentTimeMillis() + ".csv");
        } else super.onClick(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((FloatingActionButton)findViewById(R.id.btn_export)).setOnClickListener(this);
        MerchantEntity entity = new MerchantEntity(appSession.retrieve("prop:app:merchantid"));
        entity.setNama(appSession.retrieve("prop:app:ownername"));
        entity.setLevel(Privilege.getLevelLabel(appSession.retrieve("prop:app:level")));

        MerchantEntity search = new MerchantEntity("Hasil Pencarian");
        search.setNama("QUERY");
        // -1 marks this entry as having no known downline count.
        search.setEstimated_downline_count(-1);

        selfNode = new TreeNode(entity);
        searchNode = new TreeNode(search);
        rootNode = TreeNode.root();

        // Nodes default to UserTreeItemHolder; paging nodes override it with their own holder in
        // onPageChange.
        treeView = new AndroidTreeView(this, rootNode);
        treeView.setDefaultContainerStyle(R.style.bb_tree, true);
        treeView.setDefaultViewHolder(UserTreeItemHolder.class);
        treeView.setDefaultNodeClickListener(this);

        View treeViewHolder = treeView.getView();
        ViewGroup tree = findViewById(R.id.downline_list_holder);
        tree.addView(treeViewHolder);

        // Must run after treeView and the nodes exist, because it removes nodes and fetches into
        // rootNode.
        reloadTree();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_downline_list;
    }

    @Override
    public void onClick(TreeNode node, Object value) {
        // Only childless user nodes fetch, so a node that is already expanded does not reload on
        // tap, and paging nodes fail the holder check.
        if (node.getChildren().isEmpty() && (value instanceof MerchantEntity) && (node.getViewHolder() instanceof UserTreeItemHolder)) {
            MerchantEntity downline = (MerchantEntity) value;
            // The downline's own id is passed, so its own downlines are requested under this node.
            onPageChange(node, downline.getId(), 1);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onPageChange(TreeNode node, String merchant_id, int page) {
        // The logged-in merchant is sent as upline id whichever node's downlines are being
        // requested.
        String selfId = appSession.retrieve("prop:app:merchantid");
        NetworkMessage message = new NetworkMessage(merchant_id);
        message.setDataDownline(true);
        message.setUplineId(selfId);
        message.setPage(page);

        MessageComposer composer = new MessageComposer(MessageComposer.TO_API, message.getPath());
        composer.setRequest_method("GET");
        composer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
        composer.setIs_credential(true);
        composer.setIs_encrypted(false);
        composer.setIs_show_progress(true);
        composer.setIs_cancelable(true);

        composer.setMessageProcess(new MessageProcess() {
            @Override
            public void preProcess() {
                // Iterates over a copy because removing nodes changes the node's own child list.
                ArrayList<TreeNode> children = new ArrayList<>(node.getChildren());
                for (TreeNode child : children)
                    treeView.removeNode(child);
            }

            @Override
            public void afterProcess(BaseMessage message) {
                NetworkMessage nmessage = new NetworkMessage(message);
                if (nmessage.isOK()) {
                    for (HashMap<String, Object> item : nmessage.getData()) {
                        TreeNode child = new TreeNode(parseDownline(item));
                        treeView.addNode(node, child);
                    }
                    // Pages hold 10 entries. For example, a total of 25 adds a paging node
                    // carrying the merchant id, 25, the current page and 10.
                    if (nmessage.getTotal() > 10) {
                        TreeNode paginationNode = new TreeNode(new PagingTreeItemHolder.PagingData(rootNode, merchant_id, nmessage.getTotal(), page, 10));
                        paginationNode.setViewHolder(new PagingTreeItemHolder(DownlineListActivity.this));
                        treeView.addNode(node, paginationNode);
                    }
                    // Updates the downline count shown on the parent node, but only when that node
                    // uses a UserTreeItemHolder.
                    if (node.getViewHolder() instanceof UserTreeItemHolder) {
                        UserTreeItemHolder item = (UserTreeItemHolder) node.getViewHolder();
                        item.updateDownline(nmessage.getTotal());
                    }
                } else {
                    // The children were already cleared in preProcess. A failure on page 1 is
                    // reported as the id having no friends; later pages show the server's
                    // description.
                    if (page == 1) {
                        Affinity.info(DownlineListActivity.this, false, "ID " + merchant_id + " tidak memiliki teman");
                    } else {
                        Affinity.info(DownlineListActivity.this, false, nmessage.getMessageDescription());
                    }
                }
            }

            @Override
            public void backgroundProcess(long downloadSize, long uploadSize, boolean uploadedSuccess) {
            }
        });
        MessageSender sender = new MessageSender(this, composer);
        sender.setRequestMessage(message);
        sender.execute();
    }

    /**
     * Missing fields become "-". The name is trimmed and then ';' and ',' become spaces, so "A,
     * B;" becomes "A  B ". Only an "active" value of "1" counts as active, and a missing downline
     * total counts as 0.
     */
    public final MerchantEntity parseDownline(HashMap map) {
        MerchantEntity entity = new MerchantEntity(Var.toString(map.get("idsc"), "-"));
        entity.setNotelp(Var.toString(map.get("nohp"), "-"));
        entity.setNama(Var.toString(map.get("nama"), "-").trim().replaceAll("[;,]"," "));
        entity.setEmail(Var.toString(map.get("email"), "-"));
        entity.setLevel(Var.toString(map.get("level"), "-"));
        entity.setEstimated_downline_count(Var.toInt(map.get("total_downline"),0));
        entity.setIs_active(Var.toString(map.get("active"),"0").equals("1"));
        entity.setUpline_hierarchy(Var.toString(map.get("jaringan_upline"),""));

        return entity;
    }
}
