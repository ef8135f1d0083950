/*
 * Shows an about screen whose body text comes from a bundled string resource in the main app, and
 * otherwise from a network call that falls back to that resource when the call fails or returns no
 * body. Only text from the server swaps the header to the powered-by icon and starts a second
 * request for a gallery of videos and photos, which is shown in a horizontal list. Two links open
 * WebViewActivity with "title" and "url" extras, and the toolbar shows the installed version name.
 */
package com.pelmerex.consumer.about

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ApiClient
import com.bumptech.glide.Glide
import com.pelmerex.consumer.data.Gallery
import com.pelmerex.consumer.utils.BaseActivity
import com.melvozo.helpers.ui.Constants
import app.databinding.ActivityAboutBinding
import gallery.GalleryItem
import app.ids.LayoutIds
import app.ids.StringIds
import app.ids.ViewIdTable
import recycler.setUpAdapter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AboutActivity : BaseActivity() {

    private val tag = "AboutActivity"


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first because every findViewById below, including those inside later
        // callbacks, searches this content view.
        val binding = DataBindingUtil.setContentView<ActivityAboutBinding>(this, LayoutIds.activity_about)

        val myToolbar = findViewById<Toolbar>(ViewIdTable.toolbar)
        setSupportActionBar(myToolbar)
        val ab = this.supportActionBar
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true)
        }
        // The "title" and "url" extra keys must match the keys WebViewActivity reads, and the
        // application id is appended as a query parameter.
        findViewById<TextView>(ViewIdTable.textView3).setOnClickListener {
            val intent =Intent(this, WebViewActivity::class.java)
            intent.putExtra("title","Terms and Condition")
            intent.putExtra("url","https://rides.example/car-rental-marketplace-terms-conditions?src=android&applicationId=${Constants.applicationId}")
            startActivity(intent)
        }

        findViewById<TextView>(ViewIdTable.textView2).setOnClickListener {
            val intent =Intent(this, WebViewActivity::class.java)
            intent.putExtra("title","Privacy Policy")
            intent.putExtra("url","https://rides.example/car-rental-marketplace-privacy?src=android&applicationId=${Constants.applicationId}")
            startActivity(intent)
        }

        loadAboutText()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // versionName comes from the installed package, so a versionName of "1.0" gives the label
        // "V.1.0". The item is always shown in the toolbar rather than in the overflow menu.
        val pinfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
        if (menu != null) menu.add("V." + pinfo.versionName)?.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
        return super.onCreateOptionsMenu(menu)
    }


    /**
     * The main app always uses the bundled string. Other builds ask the server and fall back to
     * the bundled string, and in that fallback case no gallery is loaded.
     */
    private fun loadAboutText() {

        if (Constants.isMainApp()) {
            showText(getString(StringIds.about_us), false)
        } else {
            ApiClient.getInstance().getAboutText().enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    t.printStackTrace()
                    showText(getString(StringIds.about_us), false)

                }

                // Retrofit leaves body() null for unsuccessful responses, so an error status is
                // handled the same way as a network failure.
                override fun onResponse(call: Call<String>, response: Response<String>) {
                    val text = response.body()
                    if (text != null) {
                        showText(text, true)
                    } else {
                        showText(getString(StringIds.about_us), false)

                    }
                }

            })
        }


    }

    /**
     * showImage is true only for server text. It replaces layout_icon with icon_powered_by and
     * starts the gallery request, so the gallery appears only after remote text has arrived.
     */
    private fun showText(text: String, showImage: Boolean) {

        findViewById<TextView>(ViewIdTable.text).text = text
        if (showImage) {
            findViewById<RelativeLayout>(ViewIdTable.layout_icon).visibility = View.GONE
            findViewById<ImageView>(ViewIdTable.icon_powered_by).visibility = View.VISIBLE
            loadGallery()
        } else {
            findViewById<RelativeLayout>(ViewIdTable.layout_icon).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIdTable.icon_powered_by).visibility = View.GONE

        }
    }

    /**
     * Up navigation finishes the activity. Every item, including the version label, is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> finish()

        }
        return true
    }

    private fun loadGallery() {
        ApiClient.getInstance().getGallery().enqueue(object : Callback<Gallery> {
            override fun onResponse(call: Call<Gallery>, response: Response<Gallery>) {

                // Videos are placed before photos. A null body or null lists give an empty list,
                // which still installs an empty adapter.
                val images = response.body()?.let { it.videos.orEmpty().plus(it.photos.orEmpty()) }.orEmpty()
                fillGallery(images.map { GalleryItem(it) })
            }

            override fun onFailure(call: Call<Gallery>, t: Throwable) {

            }

        });
    }

    private fun fillGallery(imageUrls: List<GalleryItem>) {

        val recyclerView = findViewById<RecyclerView>(ViewIdTable.rv_gallery)

        // each row is bound with the row view as receiver
        recyclerView.setUpAdapter(imageUrls, LayoutIds.simpleview)
                {
                    item, position ->

                    val imageView1= rootView.findViewById<ImageView>(ViewIdTable.imageView);
                    val play = rootView.findViewById<ImageView>(ViewIdTable.play);
                    // Both branches set the play icon's visibility because row views are recycled
                    // and would otherwise keep the state left by the other branch.
                    if(item.isVideo()){
                        play.visibility = View.VISIBLE
                        Log.d(tag, "fillList: ${item.videoThumbnail()}")
                        Glide.with(rootView).load(item.videoThumbnail()).into(imageView1);
                    }else{
                        play.visibility = View.GONE
                        Log.d(tag, "fillList: ${item.photoUrl()}")
                        Glide.with(rootView).load(item.photoUrl()).into(imageView1);
                    }

                    // The listener is replaced on every bind, so a recycled row opens its current
                    // item. A video goes to any app that handles ACTION_VIEW for its URL, and a
                    // photo opens full screen from the tapped image view.
                    rootView.setOnClickListener{
                        if(item.isVideo()){
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.videoUrl()));
                            startActivity(intent);
                        }else{
                            openFullScreenImage(imageView1, item.photoUrl());

                        }
                    }

                }.withLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
    }

}
