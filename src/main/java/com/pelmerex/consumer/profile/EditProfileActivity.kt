/*
 * Lets the user edit their name and email and change their profile photo, seeding the form and
 * photo from stored preferences and writing saved values back to those preferences. The photo is
 * chosen only after a runtime permission grant, through a bottom sheet offering camera or gallery;
 * the result returns in onActivityResult, becomes a local file and is uploaded as a multipart
 * request. Two observed LiveData streams from the view model close each flow: a returned image
 * path is stored and redrawn, and a returned profile is stored before the screen finishes. Form
 * values reach the update request only through validateInputs, which fills the name and email
 * fields as a side effect.
 */
package com.pelmerex.consumer.profile

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.pelmerex.consumer.R
import com.pelmerex.consumer.model.ProfileUpdateModel
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.ImageUrlHelper
import com.pelmerex.consumer.utils.ValidationUtils

import util.DateFormatter

import kotlinx.android.synthetic.main.activity_edit_profile.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import permissions.PermissionHelper

import prefs.SharedPrefs

import java.io.File
import java.io.FileOutputStream

/**
 * Acts as its own click listener for the upload icon and continue button, and as the permission
 * callback that opens the image picker.
 */
class EditProfileActivity : BaseActivity(), View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * Assigned in onCreate; touching it before then throws, as with any lateinit.
     */
    lateinit var presenter: BookingContract
    /**
     * Built at construction with this activity as listener, so it can answer a permission result
     * even if the upload icon was never tapped.
     */
    var permissionHelper = PermissionHelper(this).also { it.setListener(this) }
    /**
     * Request code passed to PermissionHelper; onPermissionGranted ignores it, so any grant opens
     * the picker.
     */
    private val permissionRequestCode = 154
    private var customerName = ""
    private var emailAddress = ""
    /**
     * The camera or gallery file most recently picked, set just before uploadSelectedImage reads
     * it.
     */
    private var imageFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)

        // Scoped to this activity, so both observers below watch the same instance that
        // uploadImage and updateProfile post to.
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)

        name_et.setText(SharedPrefs.getPrefs(this).getString("name"))
        email_et.setText(SharedPrefs.getPrefs(this).getString("email"))
        mobile_tv.text = SharedPrefs.getPrefs(this).getString("phoneNumber")

        loadProfileImage()

        imgUpload.setOnClickListener(this)
        btn_continue.setOnClickListener(this)

        // Hides the spinner on every emission, but only a non-null path is saved under
        // profile_image and reloaded, so a later profile update sends the new image.
        presenter.getImagePathLiveData().observe(this, Observer<String?> {
            progressbar.visibility = View.GONE
            if (it != null) {
                showToast(getString(R.string.imageUploadedMessage))
                SharedPrefs.getPrefs(this).putString("profile_image", it)
                loadProfileImage()
            }
        })

        // Re-enables the button on success or failure; only a non-null result updates stored name
        // and email and closes the screen.
        presenter.getProfileUpdateLiveData().observe(this, Observer<ProfileUpdateModel> {
            horizontalprogressbar.visibility = View.GONE
            btn_continue.isEnabled = true
            if (it != null) {
                SharedPrefs.getPrefs().putString("email", it.emailAddress)
                SharedPrefs.getPrefs().putString("name", it.customerName)
                showToast(getString(R.string.profileUpdatedMessage))
                finish()
            } else {
                showToast(getString(R.string.profileUpdateFailedMessage))
            }
        })
    }

    /**
     * Reads the stored relative path each call, so it shows whatever the upload observer saved
     * last; a load failure or empty value shows the transparent placeholder, circle-cropped.
     */
    private fun loadProfileImage() {
        val profileImageUrl = ImageUrlHelper.toFullImageUrl(
            SharedPrefs.getPrefs(this).getString("profile_image")
        )
        Glide.with(this)
            .load(profileImageUrl)
            .apply(
                RequestOptions.circleCropTransform()
                    .placeholder(R.drawable.ic_placeholder_transparent)
                    .error(R.drawable.ic_placeholder_transparent)
            )
            .into(profile_iv)
    }

    /**
     * A null view or any other id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.imgUpload -> {
                // Replaces the helper on each tap; onRequestPermissionsResult forwards to this
                // field, so it reaches the helper that made the request.
                permissionHelper = PermissionHelper(this)
                permissionHelper.setListener(this)
                permissionHelper.requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    permissionRequestCode
                )
            }
            // The button stays disabled until the update observer fires, which blocks duplicate
            // submissions.
            R.id.btn_continue -> {
                if (validateInputs()) {
                    horizontalprogressbar.visibility = View.VISIBLE
                    btn_continue.isEnabled = false
                    val profileUpdateModel = ProfileUpdateModel()
                    // Every other field is nulled explicitly, leaving values only in name, email,
                    // image and phone below.
                    profileUpdateModel.disabled = null
                    profileUpdateModel.additionalProperties = null
                    profileUpdateModel.createDate = null
                    profileUpdateModel.createdBy = null
                    profileUpdateModel.lastModifiedBy = null
                    profileUpdateModel.lastModifiedDate = null
                    profileUpdateModel.customerType = null
                    profileUpdateModel.id = null
                    profileUpdateModel.partnerId = null
                    profileUpdateModel.birthDate = null
                    profileUpdateModel.locationId = null
                    profileUpdateModel.addresses = null
                    profileUpdateModel.customerName = customerName
                    profileUpdateModel.emailAddress = emailAddress
                    profileUpdateModel.profileImage = SharedPrefs.getPrefs(this).getString("profile_image")
                    profileUpdateModel.phoneNumber = SharedPrefs.getPrefs(this).getString("phoneNumber")
                    presenter.updateProfile(profileUpdateModel)
                }
            }
        }
    }

    /**
     * Request code 51 routes the result to the camera branch of onActivityResult.
     */
    private fun launchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no app able to take a picture, the tap does nothing.
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(takePictureIntent, 51)
        }
    }

    /**
     * Turns a document URI into a file path by looking up the image row in MediaStore and reading
     * its DATA column; returns an empty path when no row matches.
     */
    @SuppressLint("NewApi")
    fun getRealPathFromUri(uri: Uri, mContext: Context): String {
        val wholeID: String = DocumentsContract.getDocumentId(uri)
        // A document id such as image:42 splits into image and 42, and 42 is matched against the
        // media _ID column.
        val id = wholeID.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[1]
        val column = arrayOf(MediaStore.Images.Media.DATA)
        val sel = MediaStore.Images.Media._ID + "=?"
        val cursor = mContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, arrayOf(id), null
        )
        var filePath = ""
        val columnIndex = cursor!!.getColumnIndex(column[0])
        if (cursor.moveToFirst()) {
            filePath = cursor.getString(columnIndex)
        }
        cursor.close()
        return filePath
    }

    /**
     * Writes the bitmap as JPEG at quality 50 into a fixed folder on external storage, returning
     * the absolute path or null when writing throws or the file is missing afterward.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): String? {
        val extr = Environment.getExternalStorageDirectory()
        val imageFolderPath = extr.absolutePath + "/kestrelcab/"
        // Named Snap_<current millis>.jpg, so photos taken in different milliseconds get different
        // names.
        val fileName = "Snap_" + System.currentTimeMillis() + ".jpg"
        val folder = File(imageFolderPath)
        if (folder.exists()) {
            folder.delete()
            folder.mkdirs()
        } else {
            folder.mkdirs()
        }
        val imageFile = File(folder, fileName)
        try {
            // use closes the stream even when compress throws, before the catch returns null.
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                out.flush()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return if (imageFile.exists() && imageFile.path != null) {
            imageFile.toString()
        } else null
    }

    /**
     * Does nothing, not even a message, when DateFormatter.isOnline reports offline.
     */
    private fun uploadSelectedImage() {
        if (DateFormatter.isOnline()) {
            progressbar.visibility = View.VISIBLE
            // The part name is the text after the last slash, so /a/b/Snap_7.jpg is sent as
            // Snap_7.jpg.
            val filePart = MultipartBody.Part.createFormData(
                "file", imageFile.toString().substring(imageFile.toString().lastIndexOf("/") + 1),
                RequestBody.create(MediaType.parse("multipart/form-data"), imageFile)
            )
            // The stored phone number is sent as the customerId field.
            val bodyCustomerId = MultipartBody.Part.createFormData("customerId", SharedPrefs.getPrefs().getString("phoneNumber"))
            presenter.uploadImage(filePart, bodyCustomerId)
        }
    }

    /**
     * Name is required and email optional, but a non-empty email must pass ValidationUtils; on
     * success the accepted text is copied into customerName and emailAddress.
     */
    private fun validateInputs(): Boolean {
        if (name_et.text.isNullOrEmpty()) {
            showToast("Please enter your name")
            return false
        } else {
            customerName = name_et.text.toString()
        }
        // A blank email skips validation and leaves emailAddress unchanged.
        if (!email_et.text.isNullOrEmpty()) {
            if (!ValidationUtils.isValidEmail(email_et.text)) {
                showToast("Invalid email address")
                return false
            } else {
                emailAddress = email_et.text.toString()
                return true
            }
        }
        return true
    }

    // 51: camera capture, 5: gallery pick
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("request code 100", "this called")
        // The camera returns a small bitmap in the data extra, which must be saved to a file
        // before it can be uploaded.
        if (requestCode == 51) {
            val extras = data?.extras
            if (extras != null) {
                // Without extras, as when the capture is cancelled, nothing is uploaded.
                val bitmap = extras.get("data") as Bitmap
                val path = saveBitmapToFile(bitmap)
                if (path == null) {
                    showToast("Could not save the picture")
                    return
                }
                val file = File(path)
                BitmapFactory.decodeFile(file.toString())
                imageFile = file
                uploadSelectedImage()
            }
        } else if (requestCode == 5) {
            try {
                val selectedImageUri = data!!.data!!
                val imagePath = getRealPathFromUri(selectedImageUri, this)
                val file = File(imagePath)
                BitmapFactory.decodeFile(file.path)
                imageFile = file
                uploadSelectedImage()
            } catch (e: Exception) {
                e.printStackTrace()
                // The message shows only when a result came back, so backing out of the chooser
                // stays silent.
                if (data != null) showToast("Could not read the picture")
            }
        } else {
            Log.e("robin", "noting")
        }
    }

    /**
     * Forwarded so that PermissionHelper can call onPermissionGranted or onPermissionsDenied.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Offers camera (code 51) or gallery (code 5); both choices dismiss the sheet before their
     * result returns.
     */
    fun showImagePickerSheet() {
        val dialog = BottomSheetDialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.bottom_picker_layout)
        }
        val txtCamera = dialog.findViewById<TextView>(R.id.txtCamera)
        val txtGallery = dialog.findViewById<TextView>(R.id.txtGallery)
        val root = dialog.findViewById<LinearLayout>(R.id.bottomSheetRoot)

        // findViewById can return null if the layout lacks the view, so listeners attach only when
        // present.
        txtCamera?.setOnClickListener {
            dialog.dismiss()
            onPickerHandled(true)
            launchCameraIntent()
        }
        txtGallery?.setOnClickListener {
            onPickerHandled(true)
            val galleryIntent = Intent().apply {
                type = "image/*"
                action = Intent.ACTION_GET_CONTENT
            }
            startActivityForResult(
                Intent.createChooser(galleryIntent, "Select Picture"), 5
            )
            dialog.dismiss()
        }
        // Hides the status and navigation bars for the sheet's root while it is shown.
        root?.setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE
        )
        // Whenever the system changes the bars, as when the user swipes them in, the listener
        // applies the same flag set again.
        root?.setOnSystemUiVisibilityChangeListener(
            SystemUiVisibilityListener(
                root,
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_IMMERSIVE
            )
        )
        dialog.show()
    }

    fun onPickerHandled(handled: Boolean) {}

    /**
     * Reached only after PermissionHelper reports a grant for the camera and storage request.
     */
    override fun onPermissionGranted(requestCode: Int) { showImagePickerSheet() }
    override fun onPermissionsDenied(rejectedPerms: MutableList<String>, requestCode: Int) {}
}
