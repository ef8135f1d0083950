package com.pelmerex.consumer.notification

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.ids.ViewIdTable
import b2.e_2
import com.pelmerex.consumer.notification.model.NotificationEntity
import e1.c_2
import styling.CardViewStyler

object NotificationRenderer : (View, NotificationEntity, Int)->Unit {
    override fun invoke(view: View, notification: NotificationEntity, position: Int) {
        bindNotification(view, notification, position)
    }

    private fun bindNotification(view: View, notification: NotificationEntity, position: Int) {
        try {
            CardViewStyler.style(view.rootView as ViewGroup)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        
        view.findViewById<TextView>(ViewIdTable.title).text = notification.title
        view.findViewById<TextView>(ViewIdTable.message).text = notification.text
        if(notification.read){
            view.findViewById<TextView>(ViewIdTable.indicator).visibility = View.GONE
        }else{
            view.findViewById<TextView>(ViewIdTable.indicator).visibility = View.VISIBLE
        }

        c_2.t(view.rootView.context )
            .u(notification.icon)
            .c(e_2.f())
            .o(view.findViewById<ImageView>(ViewIdTable.image))
   
    }
}
