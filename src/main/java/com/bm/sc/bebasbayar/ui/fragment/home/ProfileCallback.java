/*
 * Handles a profile detail response for HomeFragment and shares its results through HomeFragment's
 * static accessors. If the view is still alive and the message is OK, it copies chosen
 * additional-data fields into the session and an account map. It also rebuilds the pending
 * document list from data_detail, derives id-card and selfie status flags, and writes everything
 * into HomeFragment's shared bundle. For profile types "11" and "13", whether or not the message
 * was OK, it then makes the verify button start KYCActivity with that bundle as extras.
 */
package com.bm.sc.bebasbayar.ui.fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bm.sc.bebasbayar.adapter.entity.DocumentEntity;
import com.bm.sc.bebasbayar.iface.BBCallback;
import com.bm.sc.bebasbayar.message.mp.DetailMessage;
import com.bm.sc.bebasbayar.ui.activity.account.KYCActivity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProfileCallback implements BBCallback {

    private final HomeFragment homeFragment;
    /**
     * Compared by string equality with "11" and "13" to decide whether the verify button is wired.
     */
    private final String profileType;

    public ProfileCallback(HomeFragment homeFragment, String type) {
        this.homeFragment = homeFragment;
        this.profileType = type;
    }

    public void onDetailLoaded(int message_code, DetailMessage message) {
        // Returns before doing anything when the view is gone, so neither the bundle nor the
        // button is touched.
        if (HomeFragment.isViewDestroyedSafe(homeFragment)) {
            return;
        }

        if (message.isOK()) {
            // Each key is paired with a position in the additional data; the map is later stored
            // in the bundle as bundle:data_account.
            Map<String, String> accountData = new HashMap<String, String>();
            accountData.put("ibu_kandung", message.getValueFromAdditional_data(14));
            accountData.put("pekerjaan", message.getValueFromAdditional_data(39));
            accountData.put("jenis_usaha", message.getValueFromAdditional_data(38));
            accountData.put("ym", message.getValueFromAdditional_data(18));
            accountData.put("gtalk", message.getValueFromAdditional_data(19));
            accountData.put("whatsapp", message.getValueFromAdditional_data(22));
            accountData.put("telegram", message.getValueFromAdditional_data(37));
            accountData.put("bbm", message.getValueFromAdditional_data(34));

            HomeFragment.getAppSession(homeFragment).store("prop:app:ownername", message.getValueFromAdditional_data(0));
            HomeFragment.getAppSession(homeFragment).store("prop:app:merchantname", message.getValueFromAdditional_data(7));
            HomeFragment.getAppSession(homeFragment).store("prop:app:level", message.getValueFromAdditional_data(16));
            HomeFragment.getAppSession(homeFragment).store("prop:app:gender", message.getValueFromAdditional_data(35));
            HomeFragment.getAppSession(homeFragment).store("prop:app:handphone", message.getValueFromAdditional_data(5));
            HomeFragment.getAppSession(homeFragment).store("prop:app:email", message.getValueFromAdditional_data(11));
            HomeFragment.getAppSession(homeFragment).store("prop:app:merchantaddress", message.getValueFromAdditional_data(1));
            HomeFragment.getAppSession(homeFragment).store("prop:app:merchantprovince", message.getValueFromAdditional_data(4));
            HomeFragment.getAppSession(homeFragment).store("prop:app:merchantcity", message.getValueFromAdditional_data(3));
            HomeFragment.getAppSession(homeFragment).store("prop:app:merchantpostcode", message.getValueFromAdditional_data(2));

            // Both default to "", so when no document matches, the valid and wait flags for it
            // come out false.
            String status_idcard = "";
            String status_selfie = "";

            Bundle bundles = new Bundle();
            ArrayList<String> mstringarray = new ArrayList<String>();
            ArrayList<DocumentEntity> pendingList = new ArrayList<>();
            // A fresh list replaces the previous one before the loop, so documents from earlier
            // responses do not pile up.
            HomeFragment.setPendingList(homeFragment, pendingList);

            for (HashMap<String, String> map1 : message.getData_detail()) {
                HashMap<String, String> map2 = new HashMap<String, String>();
                DocumentEntity documentEntity = new DocumentEntity();

                String status = Var.toString(map1.get("status"), "0");
                // A null status becomes "0", and all non-digit characters are stripped, so
                // "status: 3" becomes "3".
                status = status.replaceAll("[^0-9]", "");
                String kode_dokumen = Var.toString(map1.get("kode_dokumen"), "");
                String nama_dokumen = Var.toString(map1.get("nama_dokumen"), "");
                String id = Var.toString(map1.get("id"), "");
                String ket_verifikasi = Var.toString(map1.get("ket_verifikasi"), "");

                documentEntity.setId(id);
                documentEntity.setKet_verifikasi(ket_verifikasi);
                documentEntity.setNama_dokumen(nama_dokumen);
                documentEntity.setKode_dokumen(kode_dokumen);
                documentEntity.setStatus(status);

                HomeFragment.getPendingList(homeFragment).add(documentEntity);
                mstringarray.add(kode_dokumen);

                String processLog = "afterProcess: ASDASD : " + status + " - " + ket_verifikasi + " - " + kode_dokumen;
                // The document with id "1" sets the id-card status, and every other id overwrites
                // the selfie status, so the last non-"1" entry wins: ids 1, 2 and 3 with statuses
                // 1, 3 and 1 give id-card "1" and selfie "1".
                if (documentEntity.getId().equals("1")) {
                    status_idcard = status;
                } else {
                    status_selfie = status;
                }

                // map2 is a new empty map on each pass, so after the loop cachedParams and lastUrl
                // hold only the last document's values.
                bundles.putSerializable("bundle:upl", map2);
                HomeFragment.setCachedParams(homeFragment, map2);
                HomeFragment.setLastUrl(homeFragment, ket_verifikasi);
            }

            // Inside this branch isOK() is true, so this always stores true.
            HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:edit:allowed", message.isOK());

            // Status "1" sets the valid flag and "3" sets the wait flag; any other status leaves
            // both false.
            HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:idcard:valid", status_idcard.equals("1"));
            HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:idcard:wait", status_idcard.equals("3"));
            HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:selfie:valid", status_selfie.equals("1"));
            HomeFragment.getHomeBundle(homeFragment).putBoolean("bundle:selfie:wait", status_selfie.equals("3"));

            HomeFragment.getHomeBundle(homeFragment).putSerializable("bundle:upl", HomeFragment.getCachedParams(homeFragment));
            HomeFragment.getHomeBundle(homeFragment).putString("bundle:doc:ket", HomeFragment.getLastUrl(homeFragment));
            HomeFragment.getHomeBundle(homeFragment).putStringArrayList("bundle:upl:code", mstringarray);

            HomeFragment.getHomeBundle(homeFragment).putSerializable("bundle:upl:state", HomeFragment.getPendingList(homeFragment));

            HomeFragment.getHomeBundle(homeFragment).putStringArrayList("bundle:data", message.getAdditional_datas());
            HomeFragment.getHomeBundle(homeFragment).putSerializable("bundle:data_account", (HashMap<String, String>) accountData);
        }

        // Runs even when the message was not OK or had no documents, using whatever the bundle
        // already holds.
        if (profileType.equals("11") || profileType.equals("13")) {
            Intent doc = new Intent(homeFragment.getActivity(), KYCActivity.class);
            // putExtras copies the bundle's current entries into the intent, so later changes to
            // the home bundle do not reach this intent.
            doc.putExtras(HomeFragment.getHomeBundle(homeFragment));
            // Each response replaces the earlier click listener with one carrying the newest
            // intent.
            HomeFragment.getBtnVerify(homeFragment).setOnClickListener(view -> this.startKycActivity(doc, view));
        }

    }

    private void startKycActivity(Intent doc, View view) {
        // Starting from the fragment sends the result to HomeFragment.onActivityResult with
        // request code 12888.
        homeFragment.startActivityForResult(doc, 12888);
    }

    @Override
    public void do_callback(int message_code, Object response) {
        // The response must be a DetailMessage, or the cast throws ClassCastException.
        onDetailLoaded(message_code, (DetailMessage) response);
    }
}
