/*
 * Fills one notification row for RecyclerBinder. It styles the row as a card, sets the title and
 * text, and shows the unread indicator only for unread notifications. It also loads the icon with
 * Glide as a circle-cropped image.
 */
package com.pelmerex.consumer.notification

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIdTable
import com.bumptech.glide.request.RequestOptions
import com.pelmerex.consumer.notification.model.NotificationEntity
import com.bumptech.glide.Glide
import ui.CardViewStyler

object NotificationRenderer : (View, NotificationEntity, Int)->Unit {
    override fun invoke(view: View, notification: NotificationEntity, position: Int) {
        bindNotification(view, notification, position)
    }

    private fun bindNotification(view: View, notification: NotificationEntity, position: Int) {
        // A styling failure, including a row root that is not a ViewGroup, is printed and ignored
        // so the text and icon are still bound.
        try {
            CardViewStyler.style(view as ViewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        view.findViewById<TextView>(ViewIdTable.title).text = notification.title
        view.findViewById<TextView>(ViewIdTable.message).text = notification.text
        // Both branches set visibility because rows are recycled. A row reused from an unread item
        // would otherwise keep its indicator.
        if(notification.read){
            view.findViewById<TextView>(ViewIdTable.indicator).visibility = View.GONE
        }else{
            view.findViewById<TextView>(ViewIdTable.indicator).visibility = View.VISIBLE
        }

        // The circle-crop transform is applied on every request, so each icon shows as a circle
        // whatever its source shape.
        Glide.with(view.rootView.context )
            .load(notification.icon)
            .apply(RequestOptions.circleCropTransform())
            .into(view.findViewById<ImageView>(ViewIdTable.image))
   
    }
}
