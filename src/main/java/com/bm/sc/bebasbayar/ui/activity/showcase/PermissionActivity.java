/*
 * Gates startup on notification permission and reports the outcome to its caller through the
 * activity result. On each resume it shows the notification row and checks POST_NOTIFICATIONS on
 * Android 13 (API 33) and later; on older versions it treats the permission as granted. The
 * request button is shown only while the permission is missing. Tapping it either requests the
 * permission or, if nothing is missing, finishes with RESULT_OK. The request callback finishes
 * with RESULT_OK once notifications are granted, and shows an error otherwise; back returns
 * RESULT_CANCELED.
 */
package com.bm.sc.bebasbayar.ui.activity.showcase;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PermissionActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * The code passed to requestPermissions; onRequestPermissionsResult handles only results that
     * carry it and passes the rest to the superclass.
     */
    private final int requestCode = 0xD4;
    private  LinearLayout notificationLayout;
    private  View phoneStateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the JVM default locale to Indonesian ("id") before the layout is inflated.
        Locale.setDefault(new Locale("id"));
        setContentView(R.layout.activity_permission);

        notificationLayout = findViewById(R.id.linearLayoutNotification);
        phoneStateView = findViewById(R.id.viewPhoneState);
    }

    /**
     * Checks run in onResume rather than onCreate, so a permission granted in system settings is
     * picked up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean notification;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationLayout.setVisibility(View.VISIBLE);
            phoneStateView.setVisibility(View.VISIBLE);
            // The phone state view is shown and hidden together with the notification row.
            notification = Affinity.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS);
        } else {
            notificationLayout.setVisibility(View.GONE);
            phoneStateView.setVisibility(View.GONE);
            notification = true;
        }

        findViewById(R.id.btn_perm).setOnClickListener(this);

        // A hidden button leaves no way to finish forward from this screen; only back, which
        // cancels, remains.
        if (notification) {
            findViewById(R.id.btn_perm).setVisibility(View.GONE);
        } else {
            findViewById(R.id.btn_perm).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_perm) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                List<String> permissionList = new ArrayList();
                // POST_NOTIFICATIONS is the only permission this list can ever hold, and only on
                // API 33 and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && !Affinity.isPermissionGranted(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    permissionList.add(Manifest.permission.POST_NOTIFICATIONS);
                }
                if (permissionList.size() > 0) {
                    String[] permission = new String[permissionList.size()];
                    permission = permissionList.toArray(permission);
                    requestPermissions(permission, requestCode);
                } else {
                    // With nothing to request, the activity counts as granted and finishes with
                    // RESULT_OK.
                    finishWithGranted();
                }
            } else {
                finishWithGranted();
            }
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            // An interrupted request delivers empty arrays, so the activity stays open.
            if (permissions.length == 0) {
                return;
            }
            Map<String, Integer> permissionMap = new HashMap();
            for (int i = 0; i < permissions.length; i++) {
                // Pairs each permission with its result by position; both arrays come from the
                // same request and have the same length.
                permissionMap.put(permissions[i], grantResults[i]);
            }

            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                int phoneState = Var.toInt(permissionMap.get(Manifest.permission.READ_PHONE_STATE), 0);
            } else {
                int phonenumber = Var.toInt(permissionMap.get(Manifest.permission.READ_PHONE_NUMBERS), 0);
            }

            int readFile = Var.toInt(permissionMap.get(Manifest.permission.READ_EXTERNAL_STORAGE), 0);
            if (readFile == 0) {
                int writeFile = Var.toInt(permissionMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0);
            }
            int fineLocation = Var.toInt(permissionMap.get(Manifest.permission.ACCESS_FINE_LOCATION), 0);
            if (fineLocation == 0) {
                int coarseLocation = Var.toInt(permissionMap.get(Manifest.permission.ACCESS_COARSE_LOCATION), 0);
            }
            int readCall = Var.toInt(permissionMap.get(Manifest.permission.READ_CALL_LOG), 0);
            int readCamera = Var.toInt(permissionMap.get(Manifest.permission.CAMERA), 0);
            // Only the notification result decides the outcome. PERMISSION_GRANTED is 0, so a
            // denial (-1) shows the error and keeps the activity open for another try. A missing
            // entry falls back to 0 and counts as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int notification = Var.toInt(permissionMap.get(Manifest.permission.POST_NOTIFICATIONS), 0);
                if (notification != 0) {
                    Affinity.info(this, false, getString(R.string.splash_error_denied));
                } else {
                    finishWithGranted();
                }
            } else {
                finishWithGranted();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * RESULT_OK tells the caller that the required permission is in place.
     */
    private void finishWithGranted() {
        setResult(RESULT_OK);
        finish();
    }

}
