/*
 * Shows a vehicle's photos in a three-column grid. The base vehicle activity delivers a Vehicle,
 * and showResult takes its photo slots in a fixed order. Each cell resolves its URL, loads the
 * image with Glide and opens it full screen when tapped.
 */
package com.pelmerex.consumer.mybooking

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.vehicle.ui.BaseVehicleActivity
import com.pelmerex.consumer.data.repository.Photos
import com.pelmerex.consumer.data.repository.Vehicle
import com.pelmerex.consumer.utils.ImageUrlHelper
import com.bumptech.glide.Glide
import recycler.RecyclerBinder

class VehiclePhotosActivity : BaseVehicleActivity() {
    override fun showResult(result: Vehicle?) {
        result?.let { logDebug(it.toString()) }
         // A null vehicle or null photos falls back to a new Photos. The list always holds eight
         // entries in this order: front, back, boot, carrier, dashboard, left, right, odometer.
         val photos=(result?.photos ?: Photos()).let { photos->
                 listOf(photos.front,
                     photos.back,
                     photos.boot,
                     photos.carrier,
                     photos.dashboard,
                     photos.left,
                     photos.right,
                     photos.odometer)
         }
        val recyclerView = binding.recyclerView
        RecyclerBinder.bind(recyclerView, photos, LayoutIds.photoItem, object: (View, String, Int)->Unit {
            override fun invoke(view: View, url: String, position: Int) {
                bindPhoto(view, url, position)
            }
            private fun bindPhoto(view: View, url: String, position: Int) {
                // The resolved URL feeds both the thumbnail load and the full-screen viewer, so
                // both show the same image.
                val fullUrl= ImageUrlHelper.toFullImageUrl(url)
                view.findViewById<ImageView>(ViewIdTable.image)
                    .apply {
                        Glide.with(context)
                            .load(fullUrl)
                            .into(this)

                        // The listener captures this bind's fullUrl. A recycled cell gets a new
                        // listener when it is bound again.
                        setOnClickListener{
                            openFullScreenImage(this, fullUrl)
                        }
                    }
            }
        })
        // With three columns, the eight photos take three rows: 3 + 3 + 2 cells.
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
