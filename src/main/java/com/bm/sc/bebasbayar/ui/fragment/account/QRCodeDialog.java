/*
 * Shows the merchant's QR code together with the merchant id, plus controls to go back, to retry
 * after a failure, and to switch the host activity to its next page. The QR image is sized as a
 * square whose side equals the shorter screen dimension. loadQrCode shows the bitmap stored in the
 * app cache under a name derived from the merchant id, and hides the spinner. The bottom
 * navigation bar shakes indefinitely to draw the eye, and navVisibility fades that bar in or out.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.qr.SCTIMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.account.MyQrCodeActivity;
import com.bm.sc.util.android.Device;

import java.io.File;

/**
 * Handles clicks for the back button, the retry button and the bottom navigation bar.
 */
public class QRCodeDialog extends Fragment implements View.OnClickListener {
    public AppSession session;

    public ImageView qrImage;
    public ProgressBar loadingView;
    public LinearLayout failedContainer;
    public LinearLayout navBottom;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_qr_code, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        session = new AppSession(getActivity());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_back).setOnClickListener(this);
        failedContainer = view.findViewById(R.id.qr_failed_container);
        view.findViewById(R.id.qr_retry).setOnClickListener(this);

        Resources resources = view.getContext().getResources();
        int borderWidth = resources.getDisplayMetrics().widthPixels;
        int borderHeight = resources.getDisplayMetrics().heightPixels;
        // The shorter screen side is used, so the square image fits in both portrait and
        // landscape.
        int border = Math.min(borderHeight, borderWidth);

        loadingView = view.findViewById(R.id.qr_loading);
        qrImage = view.findViewById(R.id.qr_code_img);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(border, border);
        float topMargin = resources.getDimension(R.dimen.bb_icon_huge);
        float density = resources.getDisplayMetrics().density;

        // getDimension returns pixels, and dividing by density turns that into the dp count, which
        // setMargins then applies as pixels. For example, 128 px at density 2 gives a 64 px top
        // margin.
        layoutParams.setMargins(0, (int) (topMargin / density), 0, 0);
        qrImage.setLayoutParams(layoutParams);

        TextView bbIdLabel = view.findViewById(R.id.bb_id_label);
        bbIdLabel.setText("ID " + getString(R.string.app_name));

        TextView bbId = view.findViewById(R.id.bb_id);
        bbId.setText(session.retrieve("prop:app:merchantid"));

        navBottom = view.findViewById(R.id.nav_bottom);
        navBottom.setOnClickListener(this);

        ImageView navBottomIcon = view.findViewById(R.id.nav_bottom_icon);
        Animation shakeAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_vertical);
        shakeAnimation.setRepeatCount(Animation.INFINITE);
        navBottomIcon.startAnimation(shakeAnimation);

        loadQrCode();
    }

    /**
     * Posts the change to the UI thread so callers need not be on it. It does nothing once
     * detached from an activity. View.GONE fades the bar out, and any other value fades it in.
     */
    public void navVisibility(final int visibility) {
        if(getActivity() == null){
            return;
        }

        getActivity().runOnUiThread(() -> {
            navBottom.setVisibility(visibility);
            navBottom.startAnimation(AnimationUtils.loadAnimation(getContext(),
                    visibility == View.GONE ? R.anim.fade_out : R.anim.fade_in));
        });
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.qr_retry){
            // Swaps the failure panel for the spinner before loading again.
            failedContainer.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
            loadQrCode();
        } else if(view.getId() == R.id.nav_bottom){
            // The host activity must be a MyQrCodeActivity, because the cast below throws
            // otherwise.
            if(getActivity() == null){
                return;
            }

            ((MyQrCodeActivity) getActivity()).setPage(1);
        } else if(view.getId() == R.id.btn_back){
            if(getActivity() == null){
                return;
            }

            getActivity().finish();
        }
    }

    public final void loadQrCode(){
        String fileName = "my-qr-code-" + session.retrieve("prop:app:merchantid");
        // requireContext throws if the fragment is no longer attached. The cache file name is
        // unique per merchant id.
        File file = new File(requireContext().getCacheDir(), fileName);
        if(file.exists()) {
            qrImage.setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
            showQrImage();
        } else {
            String id_outlet = session.retrieve("prop:app:merchantid");
            String pin = session.retrieve("prop:app:token");
            String deviceId = Device.getDeviceUUID(getActivity()).toString();

            QRMessage qrMessage = new QRMessage();
            SCTIMessage data = new SCTIMessage();
            data.put("id_outlet", id_outlet);
            data.put("pin", pin);
            data.put("action", "GENERATE");
            qrMessage.put("data", data);
        }
    }

    /**
     * Hides the spinner and reveals the image, and it is called once a bitmap has been set.
     */
    public final void showQrImage(){
        loadingView.setVisibility(View.GONE);
        qrImage.setVisibility(View.VISIBLE);
    }
}
