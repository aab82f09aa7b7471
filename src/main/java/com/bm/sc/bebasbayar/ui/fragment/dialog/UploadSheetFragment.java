/*
 * Shows a bottom sheet where the user picks a deposit proof image from the camera or the gallery,
 * previews it, and uploads it for the deposit id given in the arguments. A button tap first checks
 * the needed permission, asking through a confirm dialog and then the system request, and then
 * launches the camera or the picker. The result arrives in onActivityResult, which decodes
 * selectedBitmap, shows the preview and enables submit. Submit shrinks the bitmap, encodes it as
 * Base64 and posts it with MessageSender; on success the listener gets the returned URL and
 * description and the sheet closes. The fields imageUri, selectedBitmap and isFromGallery carry
 * state between these steps.
 */
package com.bm.sc.bebasbayar.ui.fragment.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bm.sc.bebasbayar.R;
import com.bm.sc.bebasbayar.handler.MessageComposer;
import com.bm.sc.bebasbayar.handler.MessageSender;
import com.bm.sc.bebasbayar.helper.Affinity;
import com.bm.sc.bebasbayar.helper.SCFileProvider;
import com.bm.sc.bebasbayar.helper.WidgetHelper;
import com.bm.sc.bebasbayar.iface.MessageProcess;
import com.bm.sc.bebasbayar.message.BaseMessage;
import com.bm.sc.bebasbayar.message.api.APIMessageWrapper;
import com.bm.sc.bebasbayar.setting.session.AppSession;
import com.bm.sc.util.android.Device;
import com.bm.sc.util.android.Imagery;
import com.bm.sc.util.common.Var;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the click listener itself, so every button in the layout is routed through onClick by
 * view id.
 */
public class UploadSheetFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    /**
     * Saved in onCreateDialog so onActivityResult can find the sheet's container and expand it; it
     * is null until the dialog has been created.
     */
    public BottomSheetDialog bottomSheetDialog;
    public Button submitButton;
    /**
     * Hidden (GONE) whenever no image has been decoded, and shown with the bitmap once one has.
     */
    public ImageView previewImage;
    /**
     * For the camera this is the FileProvider URI of the cache file made before launch, which the
     * camera writes into; for the gallery it is the picked content URI. It is cleared on a
     * cancelled result and when the image is too large.
     */
    public Uri imageUri;
    /**
     * Rotated bitmap from the last successful pick; it is reset to null at the start of each
     * result so a failed decode leaves no older image behind.
     */
    public Bitmap selectedBitmap;
    /**
     * Set through setListener and may be null, in which case a successful upload only closes the
     * sheet.
     */
    public UploadListener uploadListener;
    /**
     * Chooses the image source at submit. True scales selectedBitmap as decoded from the gallery;
     * false uses selectedBitmap as decoded from the camera result.
     */
    public Boolean isFromGallery = true;

    /**
     * Read from the "id_deposit" argument in onViewCreated and sent as idDeposit; it is 0 when the
     * argument is missing.
     */
    public int depositId;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sheet_upload_deposit, container, false);
    }


    /**
     * Resolves a file path for imageUri through Imagery, falling back to the URI's own path when
     * none is found, then decodes that file and scales it; returns null when imageUri is null or
     * decoding fails.
     */
    private Bitmap loadBitmapFromUri() {
        if (imageUri == null) return null;

        String realPath = Imagery.getRealPathFromURI(getActivity(), imageUri);
        if (realPath == null) {
            realPath = imageUri.getPath();
        }

        Bitmap rawBitmap = BitmapFactory.decodeFile(realPath);
        return scaleBitmap(rawBitmap);
    }

    /**
     * Sets the width to 1000 and derives the height from the aspect ratio, so a 3000x2000 bitmap
     * (ratio 1.5) becomes 1000x666; the false argument turns off filtering when scaling.
     */
    private Bitmap scaleBitmap(Bitmap input) {
        if (input == null) return null;

        int bitmapWidth = input.getWidth();
        int bitmapHeight = input.getHeight();
        float aspectRatio = (float) bitmapWidth / (float) bitmapHeight;
        int maxSize = 1000;
        int finalWidth;
        int finalHeight;

        if (aspectRatio > 0) {
            finalWidth = maxSize;
            finalHeight = (int) (finalWidth / aspectRatio);
        } else {
            finalHeight = maxSize;
            finalWidth = (int) (finalHeight * aspectRatio);
        }

        return Bitmap.createScaledBitmap(input, finalWidth, finalHeight, false);
    }
    /**
     * Builds the arguments this fragment requires: onViewCreated calls requireArguments, which
     * throws if none were set, so callers attach this bundle before showing the sheet.
     */
    public static Bundle getBundle(int idDeposit) {
        Bundle args = new Bundle();
        args.putInt("id_deposit", idDeposit);
        return args;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        Bundle args = requireArguments();
        depositId = args.getInt("id_deposit", 0);

        submitButton = view.findViewById(R.id.btn_submit);
        submitButton.setOnClickListener(this);
        // Submit stays disabled until a bitmap has been decoded in onActivityResult.
        WidgetHelper.setReadonly(submitButton, true);

        view.findViewById(R.id.btn_camera).setOnClickListener(this);
        view.findViewById(R.id.btn_gallery).setOnClickListener(this);
        previewImage = view.findViewById(R.id.image_preview_panel);
        view.findViewById(R.id.btn_close_sheet_upload).setOnClickListener(this);
    }

    /**
     * Marks the pick as a gallery one so submit scales it, then opens a chooser for any image
     * type; the result comes back under request code 2211.
     */
    private void openGallery() {
        isFromGallery = true;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Complete action using"), 2211);
    }

    /**
     * Creates a uniquely named JPEG path in the cache dir, exposes it through the app's
     * FileProvider and passes that URI as EXTRA_OUTPUT so the camera writes the photo there;
     * imageUri must still hold it when the result for code 1122 arrives, because the result intent
     * is not read for camera shots.
     */
    private void openCamera() {
        isFromGallery = false;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(requireActivity().getCacheDir(), "bb-capture-deposit-" + System.currentTimeMillis() + ".jpg");
        imageUri = FileProvider.getUriForFile(
                requireActivity().getApplicationContext(),
                SCFileProvider.getProviderName(requireActivity()),
                file
        );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 1122);
    }

    /**
     * Handles only codes 2211 and 1122 and passes others to the superclass; a result that is not
     * OK clears imageUri, hides the preview and disables submit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 2211 || requestCode == 1122) {
            if (resultCode == Activity.RESULT_OK) {
                selectedBitmap = null;
                if (requestCode == 2211) {
                    // The gallery's content URI arrives in the result intent;
                    // Imagery.getRotatedBitmap decodes and rotates it, and a null return disables
                    // submit below.
                    imageUri = data.getData();
                    selectedBitmap = Imagery.getRotatedBitmap(getActivity(), imageUri);
                }

                if (requestCode == 1122) {
                    // A null imageUri here leaves selectedBitmap null, which disables submit
                    // below.
                    if (imageUri != null) {
                        // ImageDecoder exists only from API 28, so older versions use
                        // MediaStore.getBitmap. Both paths pass through getRotatedBitmap2, and
                        // a decode failure leaves selectedBitmap null.
                        if (Build.VERSION.SDK_INT < 28) {
                            try {
                                selectedBitmap = MediaStore.Images.Media
                                        .getBitmap(requireActivity().getContentResolver(), imageUri);
                                selectedBitmap = Imagery.getRotatedBitmap2(selectedBitmap, imageUri);
                            } catch (IOException e) {
                                selectedBitmap = null;
                            }
                        } else {
                            ImageDecoder.Source source = ImageDecoder
                                    .createSource(requireActivity().getContentResolver(), imageUri);
                            try {
                                selectedBitmap = ImageDecoder.decodeBitmap(source);
                                selectedBitmap = Imagery.getRotatedBitmap2(selectedBitmap, imageUri);
                            } catch (IOException e) {
                                selectedBitmap = null;
                            }
                        }
                    }
                }


                // Expanding the sheet keeps the newly shown preview on screen; bottomSheetDialog
                // is the dialog saved in onCreateDialog.
                if (selectedBitmap != null) {
                    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                    previewImage.setImageBitmap(selectedBitmap);
                    previewImage.setVisibility(View.VISIBLE);
                    WidgetHelper.setReadonly(submitButton, false);
                } else {
                    previewImage.setVisibility(View.GONE);
                    WidgetHelper.setReadonly(submitButton, true);
                }
            } else {
                imageUri = null;
                previewImage.setVisibility(View.GONE);
                WidgetHelper.setReadonly(submitButton, true);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Code 556 covers both the storage request and the READ_MEDIA_IMAGES request, so either grant
     * opens the gallery, and 449 is the camera request. Only the first result is checked, so for
     * the two-permission storage request the read permission decides.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // An interrupted permission request delivers empty results
        if (requestCode == 556) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                Affinity.info(getActivity(), false, getString(R.string.transaction_camera_storage_permission_denied));
            }
        } else if (requestCode == 449) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                Affinity.info(getActivity(), false, getString(R.string.transaction_camera_permission_denied));
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * For camera and gallery, a missing permission first shows a confirm dialog whose callback
     * starts the system request, while a granted one opens the source directly.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close_sheet_upload) {
            dismiss();
        } else if (v.getId() == R.id.btn_camera) {
            if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.CAMERA)) {
                Affinity.confirm(getActivity(),
                        getString(R.string.title_confirm),
                        getString(R.string.transaction_camera_permission),
                        (requestCode, confirmed) -> requestCameraPermission(requestCode, confirmed));
            } else {
                openCamera();
            }
        } else if (v.getId() == R.id.btn_gallery) {
            // From API 33 (TIRAMISU) gallery access is gated on READ_MEDIA_IMAGES; older versions
            // check the storage permissions instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_MEDIA_IMAGES))
                    Affinity.confirm(getActivity(),
                            getString(R.string.title_confirm),
                            getString(R.string.transaction_read_image_permission),
                            (requestCode, confirmed) -> requestImageReadPermission(requestCode, confirmed));
                else openGallery();
            } else {
                // The confirm dialog appears only when neither storage permission is granted;
                // holding either one opens the gallery directly.
                if (!Affinity.isPermissionGranted(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        && !Affinity.isPermissionGranted(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    Affinity.confirm(getActivity(),
                            getString(R.string.title_confirm),
                            getString(R.string.transaction_storage_permission),
                            (requestCode, confirmed) -> requestStoragePermission(requestCode, confirmed));
                } else {
                    openGallery();
                }
            }
        } else if (v.getId() == R.id.btn_submit) {

            // Gallery images reuse the rotated preview bitmap, scaled to width 1000. Camera images
            // reuse the bitmap already shown in the preview.
            Bitmap imageBitmap = isFromGallery ? scaleBitmap(selectedBitmap) : selectedBitmap;
            // Reached when nothing has been picked or decoding failed; the message asks the user
            // to choose an image.
            if (imageBitmap == null) {
                Affinity.info(getActivity(), false, "Silakan pilih gambar!");
                return;
            }

            double w = imageBitmap.getWidth();
            double h = imageBitmap.getHeight();
            // Scales so the longer side becomes 640: a 1000x666 gallery bitmap gives ratio 0.64
            // and ends up 640x426.
            double ratio = w > h ? 640 / w : 640 / h;
            Bitmap resized = Bitmap.createScaledBitmap(imageBitmap, (int)(w * ratio), (int)(h * ratio), false);
            // Uploads only when the resized bitmap's in-memory size is at most 3,000,000 bytes;
            // otherwise the size message is shown and nothing is sent.
            if (resized.getByteCount() <= 3000000) {

                // The Base64 text is sent with a data-URI prefix as the image64 form field.
                String base64Data = "data:image/png;base64," + Imagery.createBase64FromBitmap(resized);
                // The request is a form-encoded POST to merchant/deposit/upload with a 90-second
                // read timeout, flagged as needing credentials, with progress display and
                // encryption turned off.
                MessageComposer messageComposer = new MessageComposer(MessageComposer.TO_API,"merchant/deposit/upload");
                messageComposer.setRequest_method("POST");
                messageComposer.setData_type(MessageComposer.FORMAT_FORM_ENCODED);
                messageComposer.setRead_timeout(90000);
                messageComposer.setIs_credential(true);
                messageComposer.setIs_show_progress(false);
                messageComposer.setIs_encrypted(false);
                AppSession appSession = new AppSession(getActivity());

                // The outlet id is the merchant id stored in AppSession.
                messageComposer.addMessage("idOutlet", appSession.retrieve("prop:app:merchantid"));
                messageComposer.addMessage("idDeposit", depositId);
                messageComposer.addMessage("image64", base64Data);
                messageComposer.addMessage("via", "BBVIUITUBP");
                messageComposer.addMessage("app_id", "APP_ID_PLACEHOLDER");
                messageComposer.addMessage("appid", "APPID_PLACEHOLDER");
                messageComposer.addMessage("uuid", Device.getDeviceUUID(requireActivity().getApplicationContext()));
                messageComposer.addMessage("version_code", 291);
                messageComposer.addMessage("version_name", "2.0.6");

                messageComposer.setMessageProcess(new MessageProcess() {
                    @Override
                    public void backgroundProcess(long completed, long max, boolean isComplete) {

                    }

                    @Override
                    public void preProcess() {
                        // Disables submit while the request runs so it cannot be sent twice;
                        // afterProcess enables it again whatever the outcome.
                        WidgetHelper.setReadonly(submitButton, true);
                    }

                    @Override
                    public void afterProcess(BaseMessage response) {
                        WidgetHelper.setReadonly(submitButton, false);

                        APIMessageWrapper wrapper = new APIMessageWrapper(response);

                        // On success the URL is read from the first element of the response data
                        // as a map, with an empty string when the key is absent, and the sheet
                        // closes even when no listener is set; on failure the sheet stays open and
                        // shows the server's message.
                        if (wrapper.isOK()) {
                            if (uploadListener != null) {

                                String desc = wrapper.getResponse_description();
                                String url = Var.toString(((HashMap) wrapper.getData().get(0)).get("url"),"");

                                uploadListener.onUploadSuccess(url, desc);
                            }
                            dismiss();
                        } else {
                            Affinity.info(getActivity(), false, wrapper.getMessageDescription());
                        }
                    }
                });
                new MessageSender(getActivity(), messageComposer).execute();


            } else {
                // Too large: imageUri is cleared and an info dialog is shown whose callback does
                // nothing.
                imageUri = null;
                Affinity.info(getActivity(), 2, getString(R.string.title_info), "Ukuran file terlalu besar", (requestCode, confirmed) -> doNothing(requestCode, confirmed));
            }
        }

    }

    /**
     * Callback of the camera confirm dialog: on consent it asks the system for CAMERA under code
     * 449, whose answer lands in onRequestPermissionsResult; on refusal it shows the denial
     * message.
     */
    private void requestCameraPermission(int requestCode, Boolean granted) {
        if (granted) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 449);

        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_camera_permission_denied));
        }
    }

    /**
     * On consent asks for both storage permissions under code 556.
     */
    private void requestStoragePermission(int requestCode, Boolean granted) {
        if (granted) {
            requestPermissions(new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 556);
        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }


    /**
     * Uses the same code 556 as the storage request, so a grant also ends in openGallery.
     */
    private void requestImageReadPermission(int requestCode, Boolean granted) {
        if (granted) {
            requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, 556);

        } else {
            Affinity.info(getActivity(), false, getString(R.string.transaction_storage_permission_denied));
        }
    }

    /**
     * Callback for the size dialog, which needs no follow-up.
     */
    private static void doNothing(int ignoredParam_1, Boolean ignoredParam_2) {
    }


    /**
     * Writes the given string to a new cache file named from type and the current time with a .txt
     * suffix. Write and close errors are printed; a FileNotFoundException while opening the file
     * is swallowed, so the caller gets no sign that nothing was written.
     */
    public void saveImageToLocal(String image64, String type) {
        try {
            File file = new File(requireActivity().getCacheDir().toString());
            if (!file.exists()) {
                if (file.isDirectory()) {
                    file.mkdirs();
                }
            }

            OutputStreamWriter out;
            File raw = new File(requireActivity().getCacheDir().toString(), type + "-" + System.currentTimeMillis() + ".txt");
            FileOutputStream outputStream = new FileOutputStream(raw);
            out = new OutputStreamWriter(outputStream);
            try {
                out.write(image64);
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (FileNotFoundException ignored) {
        }
    }

    /**
     * Must be set before submit for the URL to reach the caller.
     */
    public void setListener(UploadListener listener) {
        this.uploadListener = listener;
    }
    /**
     * Keeps the created dialog so onActivityResult can expand its sheet; the cast holds because
     * BottomSheetDialogFragment creates a BottomSheetDialog.
     */
    @Override
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        return bottomSheetDialog;
    }


    /**
     * Receives the uploaded image's URL and the response description after the server reports
     * success.
     */
    public interface UploadListener {
        public void onUploadSuccess(String url, String description);
    }
}
