/*
 * Shows a dialog that draws a text value as a QR code image. setupDefaultBundle stores the first
 * argument under the key "content". onViewCreated reads it back, encodes it with ZXing into a 1000
 * by 1000 bit matrix, turns that into a bitmap and puts the bitmap in img_qr. Any failure while
 * encoding is printed and shown to the user as a toast, and the image stays empty.
 */
package com.bm.sc.bebasbayar.ui.fragment.account;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.ui.fragment.BaseDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import org.jetbrains.annotations.NotNull;

public class FragmentQrCode extends BaseDialogFragment {
    @Override
    public String getFragmentName() {
        return getClass().getSimpleName();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_qr_code;
    }

    @Override
    public Bundle setupDefaultBundle(Object... os) {
        // Returns null when there is no first argument or it is null. Any other object is stored
        // as text through String.valueOf, so an Integer 42 becomes "42".
        if (os.length > 0 && os[0] != null) {
            Bundle bundle = new Bundle();
            bundle.putString("content", String.valueOf(os[0]));

            return bundle;

        }
        return null;
    }

    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getToolbarLayout().setBackgroundResource(R.drawable.toolbat_gradient_primary);

        try {
            String content = requireArguments().getString("content");
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // An empty or missing content makes encode throw. That exception lands in the catch
            // below.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 1000, 1000);
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            Bitmap bitmap = barcodeEncoder.createBitmap(bitMatrix);
            ((ImageView) view.findViewById(R.id.img_qr)).setImageBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            Affinity.toast(getActivity(), "Terjadi kesalahan dalam proses, mohon ulangi beberapa saat lagi.");
        }
    }
}
