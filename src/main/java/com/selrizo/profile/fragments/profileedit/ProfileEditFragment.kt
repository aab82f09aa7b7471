/*
 * Runs the screen where a signed-in user edits their profile: name, nickname, username, bio, birth
 * date, sex, social links, address with province and city, and photo. onCreateView loads the
 * stored EatlineUser, and onViewCreated fills the form, attaches live validators and registers a
 * local broadcast receiver. A new photo goes through several steps: gallery or camera, then
 * processPhotoTaken, then the crop screen, which sets photoNewUri. On save, processPhoto
 * compresses the image and enqueues UploadPhotoProfileWorker, and the receiver's status 3 brings
 * back photoNewUrl and calls sendEditProfile(true). sendEditProfile sends the form through
 * FriendVM, and on success copies the values into user, writes them to DataStore and navigates
 * back. The fragment-wide state is photoNewUri, photoNewUrl, isValidUrl, isUsernameAvailable,
 * thenAction and the region pick in profileRegencyData and regionPicked.
 */
package com.selrizo.profile.fragments.profileedit

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.selrizo.eatfilepicker.CameraXActivity
import com.selrizo.eatfilepicker.FilePickerBuilder
import com.selrizo.eatfilepicker.utils.ImageCaptureManager
import com.selrizo.eatline_core.helpers.DataStoreHelper
import com.selrizo.eatline_core.helpers.FirebaseHelper
import com.selrizo.eatline_core.helpers.HttpHelper
import com.selrizo.eatline_core.helpers.PermissionHelper
import com.selrizo.eatline_core.helpers.Utility
import com.selrizo.eatline_core.helpers.Widgets
import com.selrizo.eatline_core.helpers.gone
import com.selrizo.eatline_core.helpers.loadCenterCropImageFromUrl
import com.selrizo.eatline_core.models.EatlineUser
import com.selrizo.friend.viewmodels.FriendVM
import com.selrizo.profile.R
import com.selrizo.profile.adapter.ProfileRegionAdapter
import com.selrizo.profile.analytics.models.ProfileRegencyData
import com.selrizo.profile.analytics.models.form.ListProfileProvinceForm
import com.selrizo.profile.analytics.models.form.ListProfileRegencyForm
import com.selrizo.profile.analytics.viewmodels.ProfilesVM
import com.selrizo.profile.databinding.FragmentProfileEditBinding
import com.selrizo.profile.helpers.FragmentBsImageChooser
import com.selrizo.profile.interfaces.ImageChooser
import com.selrizo.profile.workers.UploadPhotoProfileWorker
import com.selrizo.lorneto.core.helper.ApiHelper
import com.selrizo.lorneto.core.base.BaseFragment
import com.selrizo.lorneto.core.utils.PrefKey
import com.selrizo.lorneto.core.utils.StatusBar
import com.selrizo.lorneto.core.utils.afterTextChangedDebounce
import com.selrizo.lorneto.core.utils.setOnSafeClickListener
import com.garralor.imageeditengine.MyCropActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.datepicker.MaterialDatePicker
import java.io.File
import java.util.Timer
import java.util.TimerTask
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.loadKoinModules
import com.selrizo.profile.analytics.di.analyticsModule
import timber.log.Timber

/**
 * Also serves as the click listener for the back, photo and info views, and as the ImageChooser
 * that FragmentBsImageChooser calls back with openCamera, openGallery or cancel.
 */
class ProfileEditFragment : BaseFragment(), View.OnClickListener, ImageChooser {

    // ProfilesVM (the region pickers) is declared in analyticsModule, which the screens that use it load.
    init {
        // This runs at construction, before either viewModel delegate is first read, so profileVM
        // can be resolved when a region list is requested.
        loadKoinModules(listOf(analyticsModule))
    }

    lateinit var binding: FragmentProfileEditBinding
    /**
     * Set in onCreateView and replaced field by field after a successful save. Until then it
     * supplies the values this form does not edit, such as email, phone and fb, plus the photo and
     * region ids when nothing new was chosen.
     */
    lateinit var user: EatlineUser

    /**
     * Written only by the YouTube field's debounced check. It starts false, so onSaveClick accepts
     * a link only after a check has passed, or when the field is blank.
     */
    var isValidUrl = false
    val vm: FriendVM by viewModel()
    val profileVM: ProfilesVM by viewModel()
    /**
     * The URL of the uploaded photo, set only by the receiver on status 3. While it is blank,
     * sendEditProfile keeps user.photo.
     */
    var photoNewUrl = ""
    /**
     * The cropped image from MyCropActivity. While it is non-null, sendEditProfile uploads it
     * first through processPhoto unless photoDone is true.
     */
    var photoNewUri: Uri? = null
    /**
     * These limits apply to trimmed text in the watchers below. maxBio is checked once more in
     * onSaveClick before sending.
     */
    val maxBio = 50
    val maxName = 36
    val maxNickname = 18
    val maxAlamat = 100
    /**
     * onSaveClick refuses to save while this is false. UsernameCheckTask is given this fragment
     * along with the name it checks.
     */
    var isUsernameAvailable = true

    // 1 = merchant account, 2 = user account
    val originType: Int by lazy { resolveOriginType() }

    /**
     * Handles three request codes: 123 from the gallery picker, REQUEST_TAKE_PHOTO from
     * CameraXActivity and MyCropActivity.RQ from the crop screen. Both image sources lead to
     * processPhotoTaken, which opens the crop screen, and only the crop result sets photoNewUri.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // processPhotoTaken decodes a bitmap and writes a file, so the gallery branch runs
                // it on an IO coroutine and its UI steps are posted with runOnUiThread. The camera
                // branch below calls it directly.
                CoroutineScope(Dispatchers.IO).launch {
                    val photoSelectedPath = data.getStringExtra("KEY_RESULT_FILE") ?: ""
                    processPhotoTaken(photoSelectedPath)
                }
            }
        } else if (requestCode == MyCropActivity.RQ) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null && data.data != null) {
                    // Nothing is uploaded yet. The URI is held until save, when sendEditProfile
                    // passes its path to processPhoto, and meanwhile the preview loads from the
                    // URI's path.
                    photoNewUri = data.data!!
                    binding.image.loadCenterCropImageFromUrl(
                        imageUrl = photoNewUri?.path,
                        width = 300,
                        height = 300,
                        placeholder = R.drawable.ic_add_photo_profile
                    )
                }
            }
        } else if (requestCode == ImageCaptureManager.REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                val photo = data?.getStringExtra("KEY_RESULT_FILE")
                if (photo != null) processPhotoTaken(photo)
            }
        } else {
            // Any other request code goes to the default handling.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back is always wired to this listener. image and info1 are wired only when photo editing is
     * allowed, see the account check in onViewCreated.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.icon_back -> findNavController().popBackStack()
            R.id.image, R.id.info1 -> openChooserFragment()
        }
    }

    /**
     * The action waiting on the permission request with code 10. requestCameraPermission sets it,
     * and onRequestPermissionsResult runs it once and then replaces it with a no-op, so a later
     * grant cannot repeat it.
     */
    lateinit var thenAction: () -> Unit
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.let { StatusBar.changeToLightStatusBar(it) }
        binding = FragmentProfileEditBinding.inflate(inflater, container, false)
        val themedWrapper = requireContext()
        // The stored user is read synchronously before the view exists so onViewCreated can fill
        // the fields. With nothing stored a new EatlineUser is used, and onViewCreated pops back
        // if its serverId is blank.
        user = DataStoreHelper.getEatlineUserAwait(themedWrapper) ?: EatlineUser()
        return binding.root
    }

    override fun onDestroyView() {
        // Matches the registration in onViewCreated, so an upload broadcast arriving after the
        // view is gone no longer reaches this binding.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(mReceiver);
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Code 10 is the one requestCameraPermission uses. Permissions are checked again instead
        // of reading grantResults, so the action runs only if every permission in the camera set
        // is held now.
        if (requestCode == 10) {
            if (PermissionHelper.allPermissionsGranted(
                    requireContext(),
                    PermissionHelper.CAMERA_REQUIRED_PERMISSIONS
                )
            ) {
                if (::thenAction.isInitialized) thenAction()
                thenAction = {}
            } else {
                // On refusal a dialog is shown, and thenAction stays as it was.
                context?.let { ctx ->
                    Widgets.showCustomDialog(
                        ctx,
                        "Tidak Dapat Melanjutkan",
                        "Izinkan aplikasi mengakses kamera, perekam suara, dan penyimpanan perangkat untuk menggunakan fitur ini.",
                        "Izinkan", "Batal", false, null
                    )
                }

            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    override fun openCamera() {
        // The camera activity opens only once the camera permission set is granted. Its result
        // returns under REQUEST_TAKE_PHOTO with the file path in KEY_RESULT_FILE.
        requestCameraPermission({
            activity?.let { it1 ->
                startActivityForResult(
                    Intent(it1, CameraXActivity::class.java),
                    ImageCaptureManager.REQUEST_TAKE_PHOTO
                )
            }
        })
    }

    /**
     * Runs then at once when all permissions are held. Otherwise it stores then in thenAction,
     * replacing any earlier pending action, and requests the permissions with code 10.
     */
    fun requestCameraPermission(then: () -> Unit) {
        if (PermissionHelper.allPermissionsGranted(
                requireContext(),
                PermissionHelper.CAMERA_REQUIRED_PERMISSIONS
            )
        ) {
            then()
        } else {
            thenAction = then
            ActivityCompat.requestPermissions(
                requireActivity(),
                PermissionHelper.CAMERA_REQUIRED_PERMISSIONS,
                10
            )
        }
    }

    /**
     * The chooser opens only outside the merchant app, and not for an account whose originType is
     * 1, which gets a toast instead. In the merchant app a tap does nothing.
     */
    fun openChooserFragment() {
        activity?.let { activity ->
            if (!Utility.isMerchantApp(activity)) {
                if (originType == 1) {
                    Toast.makeText(
                        activity,
                        "Silakan gunakan aplikasi bisnis untuk mengganti foto.",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
                FragmentBsImageChooser(this).showChooser(activity.supportFragmentManager)
            }
        }
    }

    /**
     * The gallery also requires the camera permission set before pickPhoto runs.
     */
    override fun openGallery() {
        requestCameraPermission({
            pickPhoto()
        })
    }

    /**
     * Nothing needs undoing here, because no state changes before an image is actually chosen.
     */
    override fun cancel() {
    }

    /**
     * A single-image picker with video and camera turned off. Its result returns to
     * onActivityResult under request code 123 with the path in KEY_RESULT_FILE.
     */
    fun pickPhoto() {
        FilePickerBuilder.instance
            .setMaxCount(1)
            .setActivityTheme(R.style.Theme_AppCompat_Light_NoActionBar)
            .enableVideoPicker(false)
            .enableImagePicker(true)
            .setActivityTitle("Pilih Foto")
            .enableCameraSupport(false)
            .tipsText(null)
            .pickPhoto(this, 123)
    }

    /**
     * Called from sendEditProfile with the cropped file's path while the progress dialog is
     * showing. It compresses the image at quality 90 and enqueues UploadPhotoProfileWorker with
     * the user id, the compressed path, its byte size and its MIME type. The profile itself is
     * sent later, when the receiver gets status 3. Every failure branch hides the progress dialog,
     * and a missing or undecodable file also shows a toast.
     */
    fun processPhoto(path: String) {
        val fileResult = File(path)
        if (fileResult.exists()) {
            try {
                // getBitmap decodes the whole file, so a decode or compression error lands in the
                // outer catch with its toast.
                val compressedPath = Utility.compressImage(
                    fileResult,
                    MediaStore.Images.Media.getBitmap(
                        requireActivity().contentResolver,
                        Uri.fromFile(fileResult)
                    ),
                    90
                )
                try {
                    // The work request is built and enqueued on the UI thread. If the fragment has
                    // no activity, requireActivity throws and the catch below only hides the
                    // progress dialog.
                    requireActivity().runOnUiThread {
                        val workManager =
                            WorkManager.getInstance(requireContext().applicationContext)
                        val uploadRequest =
                            OneTimeWorkRequest.Builder(UploadPhotoProfileWorker::class.java)
                                .setInputData(
                                    Data.Builder()
                                        .putLong("userId", user.serverId.toLong())
                                        .putString("photoUri", compressedPath)
                                        .putLong("photoSize", File(compressedPath).length())
                                        .putString(
                                            "photoMimeType",
                                            Utility.getMimeType(requireContext(), compressedPath)
                                        )
                                        .build()
                                )
                                .build()
                        workManager.enqueue(uploadRequest)
                    }
                } catch (e: Exception) {
                    hideProgress()
                }
            } catch (e: Exception) {
                hideProgress()
                try {
                    requireActivity().runOnUiThread {
                        Toast.makeText(
                            requireContext(),
                            "Foto tidak dapat diproses. Silakan pindah lokasi file atau coba foto lainnya!",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                } catch (e: Exception) {
                }
            }
        } else {
            // A file that no longer exists gets the same toast as a file that fails to decode.
            hideProgress()
            try {
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        requireContext(),
                        "Foto tidak dapat diproses. Silakan pindah lokasi file atau coba foto lainnya!",
                        Toast.LENGTH_LONG
                    ).show()
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Scales the chosen file with 640 passed to Utility.fileToBitmap, saves the result as a .webp
     * file in the cache and opens MyCropActivity, whose result comes back as MyCropActivity.RQ. It
     * can run on an IO thread, so every UI step is posted with runOnUiThread.
     */
    fun processPhotoTaken(path: String) {
        // 1. Scale bitmap
        val scaledBitmap = Utility.fileToBitmap(requireContext(), File(path).absoluteFile, 640)
        // If no bitmap comes back, a toast is shown and the crop screen never opens, so
        // photoNewUri keeps its earlier value.
        if (scaledBitmap == null) {
            try {
                requireActivity().runOnUiThread {
                    Toast.makeText(
                        requireContext(),
                        "Gambar ini tidak dapat diproses oleh perangkatmu",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: Exception) {
            }
            return
        }

        // 2. Simpan bitmap ke file WebP
        val fileName = "Profile-${System.currentTimeMillis()}.webp"
        val mFile = Utility.bitmapToCacheFile(requireContext(), scaledBitmap, fileName)

        // 3. Buka layar crop
        try {
            requireActivity().runOnUiThread {
                // The fragment is passed as the caller, and the crop result is handled in
                // onActivityResult under MyCropActivity.RQ.
                MyCropActivity.with(this, mFile.path, fileName, true, 0)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Listens for upload_photo_profile_progress broadcasts. On status 3 it stores and previews the
     * uploaded URL, then sends the profile. Status 0 is ignored. Any other status, including a
     * missing extra, which reads as 2, hides the progress dialog and sends nothing.
     */
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            // Get extra data included in the Intent
            val status =
                intent.getIntExtra("status", 2)
            Timber.e("status ${status}")
            when (status) {
                3 -> {
                    photoNewUrl = intent.getStringExtra("url") ?: ""
                    if (photoNewUrl.isNotBlank()) {
                        binding.image.loadCenterCropImageFromUrl(
                            imageUrl = photoNewUrl,
                            width = 300,
                            height = 300,
                            placeholder = R.drawable.ic_add_photo_profile
                        )
                    }
                    Timber.e("photoNewUrl ${photoNewUrl}")
                    // photoDone=true skips the photoNewUri check. Without it, the still-set URI
                    // would enqueue the same upload again.
                    sendEditProfile(true)
                }

                0 -> {
                }

                else -> {
                    hideProgress()
                }
            }
        }
    }

    /**
     * Wires the screen in order: the early exit for a user with no id, receiver registration, the
     * keyboard mode, expanders, field watchers, the account-based lock, filling fields from user,
     * then the address section and region pickers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { ctx ->
            try {
                // A blank server id leaves the screen, but the rest of this method still runs in
                // this call.
                if (user.serverId.isBlank())
                    findNavController().popBackStack()
                LocalBroadcastManager.getInstance(ctx)
                    .registerReceiver(mReceiver, IntentFilter("upload_photo_profile_progress"));

                // ADJUST_RESIZE shrinks the form above the keyboard, and STATE_VISIBLE asks for
                // the keyboard when the screen opens.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
                binding.cbExpand.setOnCheckedChangeListener { _, isChecked -> onExpandChanged(isChecked) }
                // Tapping a section label toggles its checkbox, and the checkbox listener then
                // shows or hides the section.
                binding.info5.setOnClickListener { binding.cbExpand.toggle() }
                binding.cbExpandAddr.setOnCheckedChangeListener { _, isChecked -> onAddrExpandChanged(isChecked) }
                binding.tvInfoAddr.setOnClickListener { binding.cbExpandAddr.toggle() }
                binding.edtUsername.addTextChangedListener(object : TextWatcher {
                    // Each valid keystroke cancels the previous Timer and schedules a new check
                    // for 1000 ms later, which debounces the request. For example, typing abcd and
                    // then abcde within a second cancels the check for abcd, so only abcde is
                    // checked.
                    var timer = Timer()
                    val delay = 1000L
                    override fun afterTextChanged(s: Editable?) {

                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }


                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        var username = binding.edtUsername.text.toString()
                        // Spaces are removed in place. setText runs this watcher again with the
                        // cleaned text, and the cursor is moved back to the end.
                        if (username.contains(' ')) {
                            username = username.replace(" ", "")
                            binding.edtUsername.setText(username)
                            binding.edtUsername.setSelection(binding.edtUsername.text.length)
                        }

                        invalidateBtnSave()
                        val isUsernameValid =
                            Pattern.matches("[a-zA-Z0-9_. ]+", username)

                        // Length is tested before the pattern. For example, a 3-character name
                        // shows only the length hint, and invalid names never schedule an
                        // availability check.
                        when {
                            username.length < 4 -> {
                                binding.tvUsernameHelper.visibility = View.VISIBLE
                                binding.tvUsernameHelper.text = "Username minimum 4 karakter"
                            }
                            !isUsernameValid -> {
                                binding.tvUsernameHelper.text = "Username hanya boleh menggunakan huruf (a-z), angka (0-9), garis bawah (_), dan titik (.)."
                                binding.tvUsernameHelper.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.tvUsernameHelper.visibility = View.GONE
                                timer.cancel()
                                timer = Timer()

                                // The check runs on the Timer's own thread once the delay has
                                // passed.
                                timer.schedule(UsernameCheckTask(this@ProfileEditFragment, username, requireContext()), delay)
                            }
                        }
                    }
                })

                // The counters start at zero and are corrected when setText below fills the fields
                // and fires these watchers.
                binding.tvNameLimit.text = "0/$maxName"
                binding.edtNama.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Counts trimmed text. Past the limit, the trimmed text is cut, so 40
                        // characters become the first 36, and setText runs the watcher again,
                        // which then shows 36/36.
                        val text = binding.edtNama.text.toString().trim()
                        val size = text.length

                        binding.tvNameLimit.text = "$size/$maxName"
                        if (size > maxName) {
                            try {
                                binding.edtNama.setText(text.substring(0, maxName))
                                binding.edtNama.setSelection(binding.edtNama.text.length)
                            } catch (e: Exception) {
                            }
                        }
                        invalidateBtnSave()
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }
                })

                binding.tvNicknameLimit.text = "0/$maxNickname"
                binding.etNickname.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {

                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Follows the same counting and cutting rule as the name field, with the
                        // 18-character limit.
                        val text = binding.etNickname.text.toString().trim()
                        val nicknameLenght = text.length
                        binding.tvNicknameLimit.text = "${nicknameLenght}/$maxNickname"
                        if (nicknameLenght > maxNickname) {
                            try {
                                binding.etNickname.setText(text.substring(0, maxNickname))
                                binding.etNickname.setSelection(binding.etNickname.text.length)
                            } catch (e: Exception) {
                            }
                        }
                        invalidateBtnSave()
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                binding.tvBioLimit.text = "0/$maxBio"
                // Bio and address only count and cut their text. They skip invalidateBtnSave
                // because the save button does not depend on them.
                binding.edtBio.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val text = binding.edtBio.text.toString().trim()
                        val size = text.length

                        binding.tvBioLimit.text = "$size/$maxBio"
                        if (size > maxBio) {
                            try {
                                binding.edtBio.setText(text.substring(0, maxBio))
                                binding.edtBio.setSelection(binding.edtBio.text.length)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                binding.tvAlamatLimit.text = "0/$maxAlamat"
                // Applies the same cut to the detail address at 100 characters. Nothing else
                // depends on this field until it is sent.
                binding.tieDetailAlamat.addTextChangedListener(object : TextWatcher {
                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        val text = binding.tieDetailAlamat.text.toString().trim()
                        val size = text.length

                        binding.tvAlamatLimit.text = "$size/$maxAlamat"
                        if (size > maxAlamat) {
                            try {
                                binding.tieDetailAlamat.setText(text.substring(0, maxAlamat))
                                binding.tieDetailAlamat.setSelection(binding.tieDetailAlamat.text.toString().length)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        p1: Int,
                        p2: Int,
                        p3: Int
                    ) {
                    }

                    override fun afterTextChanged(s: Editable?) {

                    }

                })

                // The birth date can only be set through the picker, which writes the formatted
                // text back into this field.
                binding.etBirthDate.setOnClickListener {
                    showBirthDatePicker()
                }

                binding.iconBack.setOnClickListener(this)
                // In the merchant app, or for account type 1, name and username are disabled and
                // the photo area is hidden. The image listeners are set only in the else branch,
                // so the chooser cannot open here.
                if (Utility.isMerchantApp(ctx) || user.accountType == 1) {
                    binding.edtNama.isEnabled = false
                    binding.edtUsername.isEnabled = false
                    binding.layoutEditImage.visibility = View.GONE
                } else {
                    binding.image.setOnClickListener(this)
                    binding.image.loadCenterCropImageFromUrl(
                        imageUrl = user.photo,
                        width = 300,
                        height = 300,
                        placeholder = R.drawable.ic_add_photo_profile
                    )
                    binding.info1.setOnClickListener(this)
                    binding.layoutEditImage.visibility = View.VISIBLE
                }
                // Fields are filled after their watchers are attached, so the counters, helper
                // texts and save button reflect the stored values right away.
                binding.edtNama.setText(user.name)
                binding.etNickname.setText(user.nick_name)
                binding.edtUsername.setText(user.username)
                binding.etEmail.setText(user.email)
                // A value of zero or less means no birth date is stored, and the field stays
                // empty.
                if (user.birth_date > 0) {
                    binding.etBirthDate.setText(Utility.parseMillisToBirthDate(user.birth_date))
                }
                // 1 and 2 select the two radio buttons, the same encoding sendEditProfile writes
                // back. Any other value leaves the group unchecked.
                when(user.sex) {
                    1 -> binding.rgSex.check(binding.rbSexMan.id)
                    2 -> binding.rgSex.check(binding.rbSexWoman.id)
                }
                binding.edtBio.setText(user.bio)
                binding.edtSosmed.editText?.setText(user.ig)
                // Each edit hides the preview panel. After 1000 ms without typing, the link is
                // checked through checkValidUrlYoutube and the answer goes into isValidUrl. The
                // listener is attached before the stored link is set.
                binding.edtYoutube.editText?.afterTextChangedDebounce(
                    debounce = 1000L,
                    beforeAction = {
                        binding.youtubePanel.gone()
                    },
                    input = {
                        checkValidUrlYoutube(it) { isValid, _ ->
                            isValidUrl = isValid
                        }
                    }
                )
                binding.edtYoutube.editText?.setText(user.youtube)
                binding.edtTwitter.editText?.setText(user.twt)
                binding.edtTiktok.editText?.setText(user.tiktok)

                binding.btnSaveEditProfile.setOnClickListener {
                    onSaveClick(ctx)
                }
            } catch (e: Exception) {
            }

            // This block runs outside the try above, so the address fields are filled even if the
            // earlier setup threw.
            binding.tvProvinsi.text = user.nama_provinsi
            binding.tvKabkota.text = user.nama_kota
            binding.tieDetailAlamat.setText(user.alamat)
            // A stored postal code of "0" is shown as an empty field.
            binding.tieKodepos.setText(if (user.kode_pos == "0") {
                ""
            } else {
                user.kode_pos
            })

            // Each tap fetches a new list from the server before its dialog opens.
            binding.clProvinsi.setOnSafeClickListener {
                loadProvinces(ctx)
            }

            binding.clKabkota.setOnSafeClickListener {
                loadRegencies(ctx)
            }
        }
    }

    /**
     * Safe to call from any thread, since it posts to the UI thread. It does nothing when the
     * fragment has no activity.
     */
    fun hideProgress() {
        try {
            requireActivity().runOnUiThread {
                Widgets.hideProgressDialog()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Save is enabled only with a non-empty name, a username longer than 3 characters, and name,
     * username and a non-empty nickname all matching letters, digits, underscore, dot or space.
     * For example, name A with username abc is disabled on length, and name A with username abcd
     * is enabled.
     */
    fun invalidateBtnSave() {
        val textNama = binding.edtNama.text.toString().trim()
        val namaLength = textNama.length

        val textNickname = binding.etNickname.text.toString().trim()
        val nicknameLength = textNickname.length

        val textUsername = binding.edtUsername.text.toString().trim()
        val usernameLength = textUsername.length

        val namaSafe = Pattern.matches("[a-zA-Z0-9_. ]+", textNama)
        binding.tvNameHelper.visibility = if (namaSafe) View.GONE else View.VISIBLE

        // An empty nickname is allowed. The pattern needs at least one character, so the empty
        // case is set to true before the pattern is tried.
        val nicknameSafe =
            if (nicknameLength == 0) true else Pattern.matches("[a-zA-Z0-9_. ]+", textNickname)
        binding.tvNicknameHelper.visibility = if (nicknameSafe) View.GONE else View.VISIBLE

        val usernameSafe = Pattern.matches("[a-zA-Z0-9_. ]+", textUsername)

        binding.btnSaveEditProfile.isEnabled =
            namaLength > 0 && usernameLength > 3 && namaSafe && usernameSafe && nicknameSafe
    }

    private fun onExpandChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.layoutEtSosmedAll.visibility = View.VISIBLE
            // The 300 ms delay lets the newly shown section lay out before the scroll to the
            // bottom.
            Handler(Looper.getMainLooper()).postDelayed({
                binding.nestedScroll.smoothScrollTo(0, binding.nestedScroll.bottom)
            }, 300L)
        } else {
            binding.layoutEtSosmedAll.visibility = View.GONE
        }
    }

    private fun onAddrExpandChanged(isChecked: Boolean) {
        if (isChecked) {
            binding.layoutEtAddrAll.visibility = View.VISIBLE
            Handler(Looper.getMainLooper()).postDelayed({
                binding.nestedScroll.smoothScrollTo(0, binding.nestedScroll.bottom)
            }, 300L)
        } else {
            binding.layoutEtAddrAll.visibility = View.GONE
        }
    }

    /**
     * Opens on the field's current date, or on today when it is blank. parseBirthDateToMillis has
     * to read the same format that parseMillisToBirthDate writes.
     */
    private fun showBirthDatePicker() {
        val date = binding.etBirthDate.text.trim().toString()
        val picker = MaterialDatePicker.Builder.datePicker()
            .setTheme(R.style.ThemeOverlay_MaterialComponents_MaterialCalendar)
            .setTitleText("Tanggal Lahir Anda")
            .setSelection(
                if (date.isBlank()) System.currentTimeMillis()
                else Utility.parseBirthDateToMillis(date)
            )
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR)
            .build()
        picker.addOnPositiveButtonClickListener { millis -> updateBirthDate(millis) }
        picker.show(childFragmentManager, "MaterialDatePicker")
    }

    private fun updateBirthDate(millis: Long?) {
        // Nothing is written when the picker returns no selection.
        if (millis == null) return
        val formatted = Utility.parseMillisToBirthDate(millis)
        binding.etBirthDate.setText(formatted)
    }

    /**
     * Sends the trimmed URL through apiHelper on the fragment lifecycle's coroutine scope. The
     * callback gets true when the returned url is non-empty, along with the page title.
     */
    fun checkValidUrlYoutube(url: String, callback: (Boolean, String) -> Unit) {
        apiHelper.validUrlYoutube(
            url.trim(),
            object : ApiHelper.ValidUrlListener {
                override fun onResult(url: String, pageTitle: String, metaImage: String, metaContent: String) =
                    callback(url.isNotEmpty(), pageTitle)
            },
            lifecycle.coroutineScope
        )
    }

    /**
     * Checks run in this order: username availability, bio length and the YouTube link. Only then
     * does the progress dialog open. processPhoto, the receiver or the update callback close it
     * later.
     */
    private fun onSaveClick(ctx: Context) {
        if (!isUsernameAvailable) {
            Toast.makeText(ctx, "Username tidak tersedia", Toast.LENGTH_SHORT).show()
            return
        }

        // Checks the bio again even though its watcher already cuts it at maxBio.
        if (maxBio >= binding.edtBio.text.toString().trim().length) {
            if (!isValidUrl) {
                val youtubeEditText = binding.edtYoutube.editText
                if (youtubeEditText == null) {
                    Toast.makeText(ctx, "Masukkan link youtube yang valid", Toast.LENGTH_LONG).show()
                    return
                }
                val youtubeText = youtubeEditText.text
                // An invalid link may only be saved when the field is empty
                if (youtubeText == null || !youtubeText.isBlank()) {
                    Toast.makeText(ctx, "Masukkan link youtube yang valid", Toast.LENGTH_LONG).show()
                    return
                }
            }
            // The dialog is not cancelable and stays open through the photo upload and the profile
            // request.
            Widgets.showProgressDialog(ctx, "Memproses...", false)
            sendEditProfile()
        } else {
            Toast.makeText(ctx, "Panjang maksimum bio adalah $maxBio", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Works in two phases when a cropped photo is waiting. The first call, with photoDone false,
     * only starts processPhoto and returns, and the receiver calls again with photoDone true after
     * the upload. The second phase builds a new EatlineUser from the form plus the stored values
     * the form does not edit, and sends it.
     */
    fun sendEditProfile(
        photoDone: Boolean = false
    ) {
        if (photoNewUri != null && !photoDone) {
            return processPhoto(photoNewUri?.path ?: "")
        }

        var twitter = binding.edtTwitter.editText?.text.toString().trim()
        // Only the text after the final slash is kept, so a link ending in /name becomes name, and
        // a link ending in a slash becomes an empty string.
        if (twitter.startsWith("https://") || twitter.startsWith("http://")) {
            twitter = twitter.split("/").last()
        }
        var tiktok = binding.edtTiktok.editText?.text.toString().trim()
        if (tiktok.startsWith("https://") || tiktok.startsWith("http://")) {
            tiktok = tiktok.split("/").last()
        }
        var ig = binding.edtSosmed.editText?.text.toString().trim()
        if (ig.startsWith("https://") || ig.startsWith("http://")) {
            ig = ig.split("/").last()
        }

        val newData = EatlineUser()
        newData.serverId = user.serverId
        newData.name = binding.edtNama.text.toString().trim()
        newData.email = user.email
        newData.phone = user.phone
        newData.username = binding.edtUsername.text.toString().trim()
        // Without a finished upload, the current photo is sent unchanged.
        newData.photo = if (photoNewUrl.isNotBlank()) photoNewUrl else user.photo
        newData.ig = ig
        newData.fb = user.fb
        newData.bio = binding.edtBio.text.toString().trim()
        newData.youtube = binding.edtYoutube.editText?.text.toString().trim()
        newData.twt = twitter
        newData.tiktok = tiktok
        // Uses the same 1, 2, 0 encoding that onViewCreated reads back.
        newData.sex = if (binding.rgSex.checkedRadioButtonId == binding.rbSexMan.id) 1
        else if (binding.rgSex.checkedRadioButtonId == binding.rbSexWoman.id) 2
        else 0
        // An empty field is sent as 0, which onViewCreated treats as no birth date.
        newData.birth_date = binding.etBirthDate.text.toString().trim().takeIf { it.isNotEmpty() }?.let { Utility.parseBirthDateToMillis(it) } ?: 0L
        newData.nick_name = binding.etNickname.text.toString().trim()
        // The ids come from the last item picked in a region dialog, not from the text views.
        // Before any pick, the stored ids are kept.
        newData.id_provinsi = if (regionPicked) profileRegencyData.id_provinsi else user.id_provinsi
        newData.id_kota = if (regionPicked) profileRegencyData.id_kota else user.id_kota
        newData.nama_kota = binding.tvKabkota.text.toString()
        newData.nama_provinsi = binding.tvProvinsi.text.toString()
        newData.alamat = binding.tieDetailAlamat.text.toString()
        newData.kode_pos = binding.tieKodepos.text.toString()

        // The third argument is 1 in the merchant app and 2 otherwise.
        vm.updateProfileInfo(
            requireContext(),
            newData,
            if (Utility.isMerchantApp(requireContext())) 1 else 2
        ) { status, message ->
            try {
                requireActivity().runOnUiThread {
                    try {
                        if (status) {
                            // Log event profile_edit → apply_setting
                            context?.let {
                                FirebaseHelper.sendAnalyticsEvent(
                                    it,
                                    "eatline_apply_setting",
                                    mapOf("page" to "profile_edit")
                                )
                            }
                            // The in-memory user changes only after a successful update, so a
                            // failed save leaves it matching what is stored.
                            user.name = newData.name
                            user.username = newData.username
                            user.photo = newData.photo
                            user.ig = newData.ig
                            user.fb = newData.fb
                            user.twt = newData.twt
                            user.tiktok = newData.tiktok
                            user.youtube = newData.youtube
                            user.bio = newData.bio
                            user.nick_name = newData.nick_name
                            user.birth_date = newData.birth_date
                            user.sex = newData.sex
                            user.id_provinsi = newData.id_provinsi
                            user.id_kota = newData.id_kota
                            user.nama_provinsi = newData.nama_provinsi
                            user.nama_kota = newData.nama_kota
                            user.alamat = newData.alamat
                            user.kode_pos = newData.kode_pos
                            // runBlocking holds the UI thread until DataStore has the new user, so
                            // the saved profile is in place before the screen closes.
                            runBlocking {
                                saveProfileLocally()
                            }
                            // Navigation back happens in the callback of this PrefKey.USER read,
                            // which comes after the local save.
                            preferenceVM.getSecureDataValue(PrefKey.USER, "") { _ ->
                                NavigateBackRunnable(this@ProfileEditFragment).run()
                            }
                        } else {
                            Widgets.hideProgressDialog()
                            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Writes the updated user to DataStore for the next screen that reads it.
     */
    private suspend fun saveProfileLocally() {
        val member = user
        DataStoreHelper.setEatlineUser(requireContext(), member)
    }

    /**
     * The last item tapped in either region dialog. A province pick replaces a city pick, so
     * sendEditProfile then takes both ids from that province item.
     */
    var profileRegencyData: ProfileRegencyData = ProfileRegencyData()
    /**
     * Set on the first pick and never cleared. It decides whether the ids come from
     * profileRegencyData or from user.
     */
    private var regionPicked = false

    /**
     * Requests cities for the chosen province. The location is formed as latitude,longitude from
     * apiHelper, and 0 and 50 are passed just as in loadProvinces. The raw result goes straight to
     * the dialog.
     */
    fun loadRegencies(ctx: Context) {
        val location = "${apiHelper.dataLocation.latitude},${apiHelper.dataLocation.longitude}"
        val credForm = HttpHelper.baseCredForm(ctx)
        // The province id of the last picked item is sent, or the stored one before any pick, so
        // the city list depends on the province chosen.
        val regencyForm = ListProfileRegencyForm(
            credForm,
            if (regionPicked) profileRegencyData.id_provinsi else user.id_provinsi,
            0,
            apiHelper.dataUser.id_user.toInt(),
            50,
            location
        )
        profileVM.postProfileRegencyList(ctx, regencyForm) { raw ->
            showRegionDialog(ctx, "Pilih Kota/Kabupaten", true, raw)
        }
    }

    fun loadProvinces(ctx: Context) {
        val location = "${apiHelper.dataLocation.latitude},${apiHelper.dataLocation.longitude}"
        val credForm = HttpHelper.baseCredForm(ctx)
        val provinceForm = ListProfileProvinceForm(
            credForm,
            0,
            apiHelper.dataUser.id_user.toInt(),
            50,
            location
        )
        // Province results are mapped into ProfileRegencyData, with 0 and an empty string in the
        // first two fields, so one adapter and one dialog serve both lists.
        profileVM.postProfileProvinceList(ctx, provinceForm) { raw ->
            val list = ArrayList<ProfileRegencyData>()
            for (data in raw) {
                list.add(ProfileRegencyData(0, "", data.id_provinsi, data.provinsi, data.is_active))
            }
            showRegionDialog(ctx, "Pilih Provinsi", false, list)
        }
    }

    fun showRegionDialog(
        ctx: Context,
        titles: String,
        isRegency: Boolean,
        listData: List<ProfileRegencyData>
    ) {
        // Builds a new sheet on every call. It shows the list and a debounced search box, and a
        // tap writes the choice back to the form.
        val dialog = BottomSheetDialog(ctx, R.style.BottomSheetDialogNoBorder)
        dialog.setContentView(dialog.layoutInflater.inflate(R.layout.dialog_profile_address, null))
        dialog.setCancelable(true)
        dialog.show()
        // The sheet opens fully expanded and cannot be dragged.
        dialog.behavior.isDraggable = false
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        val tvTitle = dialog.findViewById<TextView>(R.id.tv_title_addr)
        val etSearch = dialog.findViewById<EditText>(R.id.et_addr_search)
        val rvSearch = dialog.findViewById<RecyclerView>(R.id.rv_addr_search)
        tvTitle?.text = titles
        val adapter = ProfileRegionAdapter(ctx, object : ProfileRegionAdapter.Callback {
            // Stores the item, sets regionPicked, updates only the matching label and closes the
            // sheet. Picking a province leaves the city label unchanged.
            override fun onClickRegion(pos: Int, regency: Boolean, item: ProfileRegencyData) {
                profileRegencyData = item
                regionPicked = true
                if (regency) {
                    binding.tvKabkota.text = item.kota
                } else {
                    binding.tvProvinsi.text = item.provinsi
                }
                dialog.dismiss()
            }
        })
        if (rvSearch != null) {
            rvSearch.layoutManager = LinearLayoutManager(ctx, LinearLayoutManager.VERTICAL, false)
            rvSearch.adapter = adapter
        }
        // The regency flag is set before the data goes in, and again before each filter runs.
        adapter.setIsRegency(isRegency)
        adapter.insertData(listData)
        if (etSearch != null) {
            etSearch.hint = if (isRegency) "Cari kota/kabupaten" else "Cari provinsi"
            etSearch.afterTextChangedDebounce(
                debounce = 1000L,
                beforeAction = {
                    adapter.setIsRegency(isRegency)
                },
                input = {
                    adapter.filter.filter(it)
                }
            )
            // Expand the sheet to full height while searching
            etSearch.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    // skipCollapsed stops the sheet from resting half open, and both the peek
                    // height and the list height become the screen height in pixels.
                    dialog.behavior.skipCollapsed = true
                    dialog.behavior.isFitToContents = false
                    dialog.behavior.peekHeight = etSearch.resources.displayMetrics.heightPixels
                    rvSearch?.layoutParams?.height = etSearch.resources.displayMetrics.heightPixels
                }
            }
        }
    }

    /**
     * Uses the stored user's accountType when there is one, and falls back to the app type only
     * when nothing is stored. It reads DataStore synchronously, separately from the read in
     * onCreateView.
     */
    private fun resolveOriginType(): Int {
        val ctx = requireContext()
        val cached = DataStoreHelper.getEatlineUserAwait(ctx)
        if (cached != null) return cached.accountType

        return if (Utility.isMerchantApp(requireContext())) 1 else 2
    }

    companion object
}
