/*
 * Intro step that asks for phone-state, storage and fine-location runtime permissions. initIntro
 * hides the button when all three groups are already granted; otherwise a click collects each
 * missing permission and requests them under requestCode. The result handler maps each permission
 * to its result and calls proceedToIntroEnd when phone state and both storage entries are granted
 * or were not requested. Otherwise it shows a denied message.
 */
package com.bm.sc.bebasbayar.ui.fragment.intro;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.util.common.Var;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntroPermissionFragment extends BaseIntroFragment implements View.OnClickListener {

    /**
     * Tags this fragment's permission request, so onRequestPermissionsResult can tell its own
     * results from others.
     */
    public final int requestCode =  212;

    @Override
    public int getIntroLayout() {
        return R.layout.fragment_intro_permission;
    }

    /**
     * Shared by the click path, when nothing is missing, and the result path. It relies on
     * rootView, which onViewCreated sets before initIntro runs. Hiding the button stops the step
     * from being started twice.
     */
    private void proceedToIntroEnd() {
        this.rootView.findViewById(R.id.btn_perm).setVisibility(View.GONE);

        if (getIntroListener() != null) {
            getIntroListener().afterIntroFragmentStarted(this, null);
        }
    }

    @Override
    public void initIntro(View view, @Nullable Bundle savedState) {
        boolean deviceInfo = Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_PHONE_STATE);
        // Storage counts as granted when either read or write is held, while onClick requests each
        // of the two that is missing.
        boolean storage = Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) || Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean location = Affinity.isPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION);

        // When all three groups are granted, the button is hidden and no click listener is
        // attached.
        if (deviceInfo && storage && location) {
            view.findViewById(R.id.btn_perm).setVisibility(View.GONE);

        } else {
            view.findViewById(R.id.btn_perm).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_perm) {
            // Permissions are added in a fixed order and only when missing. For example, if only
            // location is missing, the request array is [ACCESS_FINE_LOCATION].
            List<String> perms = new ArrayList<>();

            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                perms.add(Manifest.permission.READ_PHONE_STATE);
            }

            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                perms.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            // The else branch covers permissions granted between setup and the tap.
            if (perms.size() > 0) {
                this.requestPermissions(perms.toArray(new String[perms.size()]), this.requestCode);

            } else {
                this.proceedToIntroEnd();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == this.requestCode) {
            // permissions and grantResults are parallel arrays, so index i of one matches index i
            // of the other.
            Map<String, Integer> permissionMap = new HashMap<>();

            for (int i = 0; i < permissions.length; i++) {
                permissionMap.put(permissions[i], grantResults[i]);
            }

            // permissions not in the result were not requested, so they count as granted
            boolean dir = Var.toInt(permissionMap.get(Manifest.permission.READ_PHONE_STATE), PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED;
            // Here read and write must both pass, which is stricter than the either-or check in
            // initIntro. For example, read granted with write denied leads to the denied message.
            boolean storage = Var.toInt(permissionMap.get(Manifest.permission.READ_EXTERNAL_STORAGE), PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED
                && Var.toInt(permissionMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE), PackageManager.PERMISSION_GRANTED) == PackageManager.PERMISSION_GRANTED;

            if (dir && storage) {
                this.proceedToIntroEnd();

            } else {
                // The button stays visible with its listener, so the user can tap it and request
                // again.
                Affinity.info(getActivity(), false, getString(R.string.splash_error_denied));
            }

        } else {
            // Results for other request codes go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

}
