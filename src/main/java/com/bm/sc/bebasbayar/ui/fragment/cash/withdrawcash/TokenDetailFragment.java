/*
 * Shows one withdrawal token, built in onCreate from a string argument, and can share an image of
 * its cl_to_print area. onViewCreated fills the phone, code, expiry, amount and product text, and
 * replaces the expiry with an expired notice unless the status is "0". shareView names the file
 * and checks the read permission that fits the SDK level. It shares after a short delay when that
 * permission is granted and otherwise asks for it. When granted, the permission result calls
 * shareView again and the share goes ahead. activity comes from onAttach and is used by both the
 * view setup and the sharing path.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash.withdrawcash;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.adapter.entity.CashWdTokenEntity;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.activity.cash.CashWithdrawActivity;
import com.bm.sc.util.android.Compat;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.format.DateTime;
import com.bm.sc.util.format.Locales;
import com.bm.sc.util.format.Strings;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TokenDetailFragment extends Fragment {
    
    public View printArea;
    public CashWithdrawActivity activity;
    public String shareFileName;
    
    public CashWdTokenEntity token;
    
    /**
     * Stores the token string under "param1", the key onCreate reads.
     */
    public static TokenDetailFragment newInstance(String tokenData) {
        TokenDetailFragment fragment = new TokenDetailFragment();
        Bundle args = new Bundle();
        args.putString("param1", tokenData);
        fragment.setArguments(args);
        return fragment;
    }
    
    /*
     * Sharing session
     */
    public final ActivityResultLauncher permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), (result) -> onPermissionResult(result));
    
    /**
     * On a grant, shareView runs again and now takes the branch that posts the share; on a denial
     * only a message is shown.
     */
    public final void onPermissionResult(Boolean result) {
        if (result) {
            shareView();
        } else {
            Affinity.info(activity, false, activity.getString(R.string.transaction_camera_permission_denied)
            );
        }
    }
    
    /**
     * shareFileName must already be set by shareView, which is the only place that schedules this
     * call.
     */
    public final void shareImageMedia() {
        Imagery.shareImageCache(printArea, shareFileName);
    }
    
    public final void shareImageStorage() {
        Imagery.shareImageCache(printArea, shareFileName);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (getArguments() != null) {
            token = CashWithdrawActivity.buildSelectedToken(getArguments().getString("param1"));
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_token_detail, container, false);
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        
        printArea = view.findViewById(R.id.cl_to_print);
        TextView receiver = view.findViewById(R.id.tv_phone);
        TextView tvToken = view.findViewById(R.id.tv_code);
        TextView tvExpired = view.findViewById(R.id.tv_expired);
        TextView tvNominal = view.findViewById(R.id.tv_nominal);
        TextView tvProduct = view.findViewById(R.id.tv_info1_product);
        
        receiver.setText(token.getPhone());
        tvToken.setText(token.getToken());
        // Converts the expiry text from "yyyy-MM-dd HH:mm:ss" to "dd MMM, HH:mm" before it is
        // placed into the expired_burn string.
        String expired = DateTime.convert(token.getTimeExpired(), "yyyy-MM-dd HH:mm:ss", "dd MMM, HH:mm");
        tvExpired.setText(Compat.Html_fromHtml(activity.getString(R.string.expired_burn, expired)));
        tvNominal.setText(Locales.money(Double.parseDouble(token.getNominal()), "#,###,###", "Rp"));
        
        tvProduct.setText(activity.getString(
            R.string.info_product1,
            Strings.capitalFirstLetter(token.getProduk()))
        );
        
        // Any status other than "0" replaces the expiry line with the expired message, so only
        // status "0" shows the time.
        if (!token.getStatus().equals("0")) {
            tvExpired.setText(activity.getString(R.string.token_was_expired));
        }
    }
    
    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        
        if (ctx instanceof CashWithdrawActivity) {
            // activity stays null for any other host, and onViewCreated and shareView both call
            // methods on it.
            this.activity = (CashWithdrawActivity) ctx;
        }
    }
    
    public void shareView() {
        // The area is filled white before it is captured, so the shared image has a solid
        // background.
        printArea.setBackgroundColor(Color.WHITE);
        // Minute precision means two shares of the same token in the same minute get the same file
        // name.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
        String currentTimeStamp = sdf.format(new Date());
        // The file name is the app name plus "-TarikTunai-", the token code and the timestamp,
        // with no separator between code and timestamp.
        shareFileName = activity.getString(R.string.app_name) +
            "-TarikTunai-" + token.getToken() + currentTimeStamp;
        
        // On API 33 and above the check is for READ_MEDIA_IMAGES; on earlier levels it is for
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Affinity.isPermissionGranted(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
                // The share is posted 500 ms later on the current thread's looper, after the
                // background change has had time to be drawn.
                new Handler().postDelayed(this::shareImageMedia, 500);
            } else {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            }
        } else {
            if (Affinity.isPermissionGranted(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                new Handler().postDelayed(this::shareImageStorage, 500);
            } else {
                permissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }
    }
}
