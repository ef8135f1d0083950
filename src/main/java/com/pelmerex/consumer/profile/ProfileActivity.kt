/*
 * Shows the stored name, phone, email and round profile picture read from SharedPrefs, and lets
 * the user change that picture, edit the profile, open favourite addresses or log out. Changing
 * the photo asks for permissions, then opens a bottom sheet offering the camera (request code 51)
 * or the gallery (request code 5). onActivityResult turns the chosen image into a File in
 * photoFile, and uploadProfileImage shows it and sends it as multipart form data through the
 * BookingContract presenter. When the presenter's image-path LiveData emits a non-null path, that
 * path is stored under "profile_image" and the picture reloads from it. Profile text is refreshed
 * in every onResume.
 */
package com.pelmerex.consumer.profile

import javax.inject.Inject
import android.Manifest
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.ImageUrlHelper

import app.R

import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel

import com.pelmerex.consumer.di.ConsumerComponent

import helpers.InjectorProvider
import prefs.SharedPrefs

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import permissions.PermissionHelper

import util.DateFormatter

import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * Acts as the click listener for every view registered in onCreate and as the permission callback,
 * so onClick and onPermissionGranted receive all user actions.
 */
class ProfileActivity : BaseActivity(), View.OnClickListener, PermissionHelper.PermissionCallback {

    /**
     * Holds the last taken or picked image; onActivityResult sets it just before
     * uploadProfileImage reads it, and it stays null until then.
     */
    private var photoFile: File? = null
    /**
     * Injected in onCreate through ConsumerComponent; in this class only logout uses it.
     */
    @Inject lateinit var viewModel: LocalAddressViewModel
    /**
     * Obtained from ViewModelProviders in onCreate, so it lasts across configuration changes; it
     * runs the upload, and its image-path LiveData is observed in onCreate.
     */
    lateinit var presenter: BookingContract
    /**
     * Built at construction with this activity as listener; onClick replaces it with a fresh
     * helper before each photo request, and onRequestPermissionsResult forwards results to
     * whichever instance is current.
     */
    var permissionHelper = PermissionHelper(this).also { it.setListener(this) }
    /**
     * Passed with the camera and storage request; onPermissionGranted receives it back but does
     * not check it.
     */
    private val permissionRequestCode = 154

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so text fields show values stored while another
        // screen was on top.
        updateProfileViews()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Without this forward, the helper never sees the user's answer and the picker never
        // opens.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile)
        ((application as InjectorProvider).appComponent() as ConsumerComponent).inject(this)
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        findViewById<RelativeLayout>(R.id.rl_favorite_address).setOnClickListener(this)
        findViewById<CardView>(R.id.cv_logout).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_change_photo).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_edit_profile).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_in_progress).setOnClickListener(this)
        // Draws the stored picture, or the placeholder, at once, before any upload result arrives.
        loadProfileImage()

        // Null emissions are ignored; the path is saved first because loadProfileImage reads only
        // from SharedPrefs, and saving it also makes later visits show the new image.
        presenter.getImagePathLiveData().observe(this, Observer {
            if (it != null) {
                SharedPrefs.getPrefs(this).putString("profile_image", it)
                loadProfileImage()
            }
        })
    }

    override fun onClick(view: View?) {
        // A null view matches no branch, so nothing happens.
        when (view?.id) {
            R.id.rl_change_photo -> {
                permissionHelper = PermissionHelper(this)
                permissionHelper.setListener(this)
                // Camera and storage are requested together; the picker opens only from
                // onPermissionGranted.
                permissionHelper.requestPermissions(
                    arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ),
                    permissionRequestCode
                )
            }
            R.id.rl_in_progress -> {
                showMessageFragment("Work in progress")
            }
            R.id.cv_logout -> {
                logout()
            }
            R.id.iv_back -> {finish()}
            R.id.tv_edit_profile -> { startActivity(Intent(this, EditProfileActivity::class.java)) }
            R.id.rl_favorite_address -> {  startActivity(Intent(this, FavoriteAddressListActivity::class.java))}


        }
    }

    /**
     * Blanks the token, contact fields and image key instead of removing them, resets the business
     * flag, clears the address view model's data and closes this screen.
     */
    private fun logout() {
        SharedPrefs.getInstance().putString("apiToken", "")
        SharedPrefs.getInstance().putString("phoneNumber", "")
        SharedPrefs.getInstance().putString("email", "")
        SharedPrefs.getInstance().putString("name", "")
        SharedPrefs.getInstance().putString("profile_image", "")
        SharedPrefs.getInstance().putBoolean("business_user", false)
        viewModel.clearAll()
        finish()
    }

    /**
     * Any granted request code opens the picker, since this activity issues only the one
     * permission request.
     */
    override fun onPermissionGranted(requestCode: Int) {
        showImagePickerDialog()
    }

    override fun onPermissionsDenied(rejectedPerms: MutableList<String>, requestCode: Int) {

    }

    fun updateProfileViews() {
        findViewById<TextView>(R.id.tv_profile_name).text =
            SharedPrefs.getPrefs(this).getString("name").uppercase(Locale.getDefault())
        findViewById<TextView>(R.id.tv_profile_contact).text = SharedPrefs.getPrefs(this).getString("phoneNumber")
        findViewById<TextView>(R.id.tv_profile_email).text = SharedPrefs.getPrefs(this).getString("email")
    }

    private fun loadProfileImage() {
        // ImageUrlHelper turns the stored value into a full URL; the same placeholder shows while
        // loading and on failure.
        Glide.with(this).load(
            ImageUrlHelper.toFullImageUrl(
                SharedPrefs.getPrefs(this).getString(
                    "profile_image"
                )
            )
        )
            .apply(
                RequestOptions.circleCropTransform().placeholder(R.drawable.ic_profile_placeholder).error(R.drawable.ic_profile_placeholder)
            ).into(findViewById<ImageView>(R.id.iv_profile_image))

    }

    /**
     * Dispatches on request code only, never on result code. A cancelled camera brings no extras
     * and is skipped. A cancelled gallery pick has null data, which throws into the catch, and no
     * toast shows there because data is null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("request code 100", "this called")

        if (requestCode == 51) {
            val extras = data?.extras
            if (extras != null) {
                // The capture intent sets no output location, so the image arrives as the Bitmap
                // in the "data" extra and has to be written to a file before it can be uploaded.
                val imageBitmap = extras["data"] as Bitmap
                val imagePath = saveBitmapToFile(imageBitmap)
                if (imagePath == null) {
                    showToast("Could not save the picture")
                    return
                }
                val mProfile = File(imagePath)
                BitmapFactory.decodeFile(mProfile.toString())
                photoFile = mProfile
                uploadProfileImage()
            }
        } else if (requestCode == 5) {
            try {
                // A failure in either !! or getPathFromUri lands in the catch below.
                val uri = data!!.data!!
                val mRealPath = getPathFromUri(uri, this)
                val mFile = File(mRealPath)
                BitmapFactory.decodeFile(mFile.path)
                photoFile = mFile
                uploadProfileImage()
            } catch (e: Exception) {
                e.printStackTrace()
                if (data != null) showToast("Could not read the picture")
            }
        } else Log.e("pat", "noting")
    }

    private fun uploadProfileImage() {
        // Shows the local file immediately; the upload below runs only when
        // DateFormatter.isOnline() is true, so offline the preview changes but nothing is sent.
        Glide.with(this).load(photoFile)
            .into(findViewById<ImageView>(R.id.iv_profile_image))

        if (DateFormatter.isOnline()) {
            val file: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), photoFile)
            val str = photoFile.toString()
            // Keeps the text after the last slash as the part's filename, e.g. "/a/b/Snap_9.jpg"
            // gives "Snap_9.jpg".
            val res = str.substring(str.lastIndexOf("/") + 1)
            val fileToUpload = MultipartBody.Part.createFormData("file", res, file)
            val customerId =
                MultipartBody.Part.createFormData("customerId", SharedPrefs.getInstance().getString("phoneNumber"))
            presenter.uploadImage(fileToUpload, customerId)
        }
    }

     private fun startCameraIntent() {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // If no app can handle the capture, nothing starts and no result ever comes back.
        if (cameraIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(cameraIntent, 51)
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 50 into a fixed folder on external storage and returns
     * the file's path, or null if writing throws or the file is missing afterwards.
     */
    private fun saveBitmapToFile(bitmap: Bitmap): String? {
        val storagePath =
            arrayOf(Environment.getExternalStorageDirectory().absolutePath + "/yellowplate/")
        // The millisecond timestamp gives each capture its own name, in the form
        // Snap_<millis>.jpg.
        val filename = "Snap_" + System.currentTimeMillis() + ".jpg"
        var file: File? = null
        // The array holds one folder, so the loop runs once and file ends as the JPEG just
        // written.
        for (mPath in storagePath) {
            file = File(mPath)
            if (file.exists()) {
                file.delete()
                file.mkdirs()
            } else file.mkdirs()
            file = File(mPath, filename)
            try {
                // use closes the stream even when compress throws.
                FileOutputStream(file).use { out ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                    out.flush()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        val imagePath: String? = if (file != null && file.exists()) {
            file.path.toString()
        } else {
            null
        }
        return imagePath
    }

    /**
     * Expects a documents-provider URI whose id looks like "image:42"; the part after the colon
     * ("42") is used as the MediaStore _ID, and that row's DATA column is returned. Returns an
     * empty string when no row matches; an id without a colon throws on split[1].
     */
    fun getPathFromUri(uri: Uri, mContext: Context): String {
        val docId = DocumentsContract.getDocumentId(uri)
        val split = docId.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val docUrl = arrayOf(split[1])
        val projection = arrayOf(MediaStore.Images.Media.DATA)
        val cursor = mContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, MediaStore.Images.Media._ID + "=?",
            docUrl,
            null
        )
        val columnIndex = cursor!!.getColumnIndex(projection[0])
        var result = ""
        if (cursor.moveToFirst()) {
            result = cursor.getString(columnIndex)
        }
        cursor.close()
        return result
    }

    /**
     * Each choice closes the sheet, calls setProgressVisible(true) and starts an activity for
     * result that onActivityResult handles.
     */
    fun showImagePickerDialog() {
        val dialog = BottomSheetDialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.bottmsheet_photo_option)
        val takePhoto = dialog.findViewById<TextView>(R.id.tv_take_photo)
        val fromGallery = dialog.findViewById<TextView>(R.id.tv_choose_gallery)
        val linearBg = dialog.findViewById<LinearLayout>(R.id.ll_bottom_sheet)
        takePhoto?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                setProgressVisible(true)
                startCameraIntent()
            }
        })
        fromGallery?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Creating intent with ACTION_GET_CONTENT action
                val intent = Intent()
                setProgressVisible(true)
                // Setting intent type as image to select image from phone storage
                intent.setType("image/*")
                intent.setAction(Intent.ACTION_GET_CONTENT)

                // Launching the Intent
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"), 5
                )

                dialog.dismiss()
            }
        })
        // Hides the status and navigation bars while the sheet is open; the listener below
        // reapplies the same flags on every visibility change, so the bars do not stay visible.
        linearBg?.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN

        linearBg?.setOnSystemUiVisibilityChangeListener { visibility ->
            linearBg.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        dialog.show()

    }

    fun setProgressVisible(visible: Boolean) {
    }
}
