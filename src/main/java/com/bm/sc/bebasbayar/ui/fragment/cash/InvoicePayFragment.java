/*
 * Scans QR and Code 39 codes with a camera view, decrypts each result and asks the server to check
 * the payment target it names. The scan callback pauses decoding and splits the decrypted text on
 * colons. It then builds a check request from the stored merchant id and PIN and sends it. A reply
 * with code "00" opens the QR pay screen under request code 101. Each way out of a scan resumes
 * the scanner: every warning dialog's callback does so, and the pay screen's return does so in
 * onActivityResult. The CaptureManager relies on the fragment's lifecycle calls being passed on to
 * it, which the last methods do.
 */
package com.bm.sc.bebasbayar.ui.fragment.cash;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.EventHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.QRMessage;
import com.bm.sc.bebasbayar.message.qr.SCTIMessage;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.bebasbayar.ui.activity.cash.QRPayActivity;
import com.bm.sc.bebasbayar.ui.widget.MessageProgressDialog;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.common.Var;
import com.bm.sc.util.format.RSA;
import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class InvoicePayFragment extends Fragment {
    /**
     * Set in onCreateView and then paused and resumed from the scan callback, the dialogs and
     * onActivityResult.
     */
    public DecoratedBarcodeView barcodeView;
    /**
     * Created in onCreateView, so the lifecycle forwards below assume the view was built first.
     */
    public CaptureManager captureManager;
    /**
     * Created in onCreate; the scan callback reads the merchant id and PIN from it when each
     * request is built.
     */
    public AppSession session;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        // 101 is the request code used to open QRPayActivity, so returning from it resumes
        // scanning whatever its result code; other codes go to the base class.
        if (i == 101) {
            this.barcodeView.resume();
        } else {
            super.onActivityResult(i, i2, intent);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        EventHelper.sendAllEvents(getActivity(), "screen_view", "InvoicePayFragment");
        // Read later, at send time, so the stored values are the ones current when a code is
        // scanned.
        this.session = new AppSession(getActivity());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.layout_invoice_pay, viewGroup, false);
        DecoratedBarcodeView decoratedBarcodeView = (DecoratedBarcodeView) inflate.findViewById(R.id.qr_barcode_scanner);
        this.barcodeView = decoratedBarcodeView;
        // Only these two formats are decoded, so other barcode types never reach the callback.
        List asList = Arrays.asList(new BarcodeFormat[]{BarcodeFormat.QR_CODE, BarcodeFormat.CODE_39});
        this.barcodeView.getBarcodeView().setDecoderFactory(new DefaultDecoderFactory(asList));
        CaptureManager captureManager2 = new CaptureManager(requireActivity(), this.barcodeView);
        this.captureManager = captureManager2;
        // Reads the host activity's intent and the saved state; requireActivity throws if the
        // fragment is not attached.
        captureManager2.initializeFromIntent(requireActivity().getIntent(), bundle);
        // Continuous decoding keeps delivering results until paused, which is why the callback
        // pauses before doing any work.
        this.barcodeView.decodeContinuous(new BarcodeCallback() {
            private void resumeAfterOkClick(int i, Boolean bool) {
                InvoicePayFragment.this.barcodeView.resume();
            }

            private void resumeAfterInvalidDialog(int i, Boolean bool) {
                InvoicePayFragment.this.barcodeView.resume();
            }

            @Override
            public void barcodeResult(BarcodeResult barcodeResult) {
                barcodeResult.getText();
                // Stops further results while this one is handled; each branch below ends in a
                // resume, either at once or through a dialog or the pay screen.
                InvoicePayFragment.this.barcodeView.pauseAndWait();
                // Empty text goes straight to the invalid-code dialog without decrypting.
                if (!barcodeResult.getText().isEmpty()) {
                    RSA rsa = new RSA(getActivity());
                    Exception e = null;
                    // Created before the try so the catch tail can hide it if it was already
                    // shown.
                    MessageProgressDialog messageProgressDialog = new MessageProgressDialog(getActivity(), null);
                    try {
                        // The decrypted payload is colon separated: index 2 holds the type, index 3 the target id
                        String[] split = rsa.decrypt(barcodeResult.getText()).split(":");
                        String ignoreBound = Var.getIgnoreBound(split, 3, "");
                        String ignoreBound2 = Var.getIgnoreBound(split, 2, "");
                        // Either field empty stops here with a warning whose OK resumes scanning;
                        // the progress dialog has not been shown yet.
                        if (ignoreBound.isEmpty() || ignoreBound2.isEmpty()) {
                            Affinity.info(getActivity(), -1, "Perhatian", "Merchant tujuan tidak valid", (t, u) -> {
                                resumeAfterOkClick(t, u);
                            });
                            return;
                        }
                        messageProgressDialog.show();
                        new AppSession(getActivity()).retrieve("prop:app:merchantid");
                        Objects.toString(Device.getDeviceUUID(getActivity()));
                        QRMessage qRMessage = new QRMessage();
                        SCTIMessage sCTIMessage = new SCTIMessage();
                        sCTIMessage.put("id_outlet", InvoicePayFragment.this.session.retrieve("prop:app:merchantid"));
                        sCTIMessage.put("pin", InvoicePayFragment.this.session.retrieve("prop:app:merchantpin"));
                        String str;
                        // Type "TRANSFER" sends action CHECK with the id as search_id. Any other
                        // type sends CHECK_BUY with the id as id_transaksi. For example, type
                        // "TRANSFER" and id "123" give action CHECK, search_id 123.
                        if (ignoreBound2.equals("TRANSFER")) {
                            str = "CHECK";
                            sCTIMessage.put("search_id", ignoreBound);
                        } else {
                            str = "CHECK_BUY";
                            sCTIMessage.put("id_transaksi", ignoreBound);
                        }
                        sCTIMessage.put("action", str);
                        qRMessage.put("data", sCTIMessage);
                        // Sent as the module's SCTI messages are; an OK reply goes to the QR pay screen as the
                        // scanner's checked QR does (bundle:body, request 101, whose result resumes this scanner).
                        MessageComposer composer = new MessageComposer(MessageComposer.TO_MP_ALT, "");
                        composer.setRequest_method("POST");
                        composer.setData_type(MessageComposer.FORMAT_JSON);
                        composer.setIs_credential(true);
                        composer.setIs_encrypted(true);
                        composer.addMessage(qRMessage);
                        composer.setMessageProcess(new MessageProcess() {
                            @Override public void preProcess() { }
                            @Override public void backgroundProcess(long current, long max, boolean finished) { }
                            @Override public void afterProcess(BaseMessage response) {
                                // Dismissed first so it closes whatever the reply holds.
                                messageProgressDialog.dismiss();
                                QRMessage reply = new QRMessage(response.getMap());
                                // Only the exact string "00" counts as success; a missing code
                                // takes the warning branch.
                                if ("00".equals(reply.get(QRMessage.RC))) {
                                    Bundle body = new Bundle();
                                    body.putString("bundle:body", reply.toString());
                                    // The pay screen receives the whole reply as text under
                                    // "bundle:body"; scanning stays paused until it returns with
                                    // request 101.
                                    Affinity.listen(requireActivity(), QRPayActivity.class, 101, body);
                                } else {
                                    // The warning shows the reply's RD text, with the response's
                                    // own description also passed to Var.toString; OK resumes
                                    // scanning.
                                    Affinity.info(getActivity(), -1, "Perhatian", Var.toString(reply.get(QRMessage.RD), response.getMessageDescription()), (t, u) -> {
                                        resumeAfterOkClick(t, u);
                                    });
                                }
                            }
                        });
                        new MessageSender(getActivity(), composer).execute();
                        // Returning here means the catch tail below runs only when decrypting or
                        // parsing threw.
                        return;
                    } catch (IOException | ClassNotFoundException e2) {
                        e = e2;
                    }
                    // e is always set here, since every other path through the try returns.
                    e.printStackTrace();
                    // A decrypt failure happens before show, so the dialog is hidden only when it
                    // was actually shown.
                    if (messageProgressDialog.isShowing()) {
                        messageProgressDialog.hide();
                    }
                    Affinity.info(getActivity(), -1, "Perhatian", "Kode QR tidak valid", (t, u) -> {
                        resumeAfterInvalidDialog(t, u);
                    });
                } else {
                    Affinity.info(getActivity(), -1, "Perhatian", "Kode QR tidak valid", (t, u) -> {
                        resumeAfterEmptyDialog(t, u);
                    });
                }
            }

            @Override
            public void possibleResultPoints(List list) {
            }

            public final void resumeAfterEmptyDialog(int i, Boolean bool) {
                InvoicePayFragment.this.barcodeView.resume();
            }
        });
        return inflate;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The capture manager must get the same lifecycle calls as the fragment; the next methods
        // forward pause, resume and state saving the same way.
        this.captureManager.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.captureManager.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int i, @NonNull String[] strArr, @NonNull int[] iArr) {
        // Only the camera permission request is handled. A result of 0 is PERMISSION_GRANTED, and
        // an empty result array counts as a denial. On a grant the camera restarts through
        // onResume.
        if (i == CaptureManager.getCameraPermissionReqCode()) {
            if (iArr.length <= 0 || iArr[0] != 0) {
                Affinity.info(getActivity(), false, "Ijin penggunaan kamera tidak diijinkan");
            } else {
                this.captureManager.onResume();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.captureManager.onResume();
    }

    @Override
    public void onSaveInstanceState(@NotNull Bundle bundle) {
        super.onSaveInstanceState(bundle);
        this.captureManager.onSaveInstanceState(bundle);
    }
}
