/*
 * Lists the user's notifications and records when they were last viewed. onCreate inflates the
 * layout and binds an empty list, then observes the view model's notifications LiveData. LOADING
 * hides the list behind a progress view, and ERROR shows a dialog. SUCCESS swaps the rows in and
 * stores the current time in seconds as last seen.
 */
package com.pelmerex.consumer.notification

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import app.databinding.ListBindingBase
import app.ids.LayoutIds
import com.pelmerex.consumer.notification.model.NotificationEntity
import com.pelmerex.consumer.utils.BaseActivity
import viewmodel.NotificationViewModel
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus
import recycler.RecyclerBinder

class NotificationListingActivity : BaseActivity() {
    
    /**
     * Assigned in initViews. The observer and showProgress both use it, so neither may run before
     * initViews.
     */
    lateinit var binding: ListBindingBase
    private val viewModel = NotificationViewModel.getInstance()
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        initViews()
        // Must follow initViews because the observer reads the lateinit binding.
        loadNotifications()
    }
    
    private fun loadNotifications() {
        observeNotifications()
    }
    
    private fun saveLastSeenTime() {
        // Save current time (in seconds) as last seen
        viewModel.setLastSeenTime(System.currentTimeMillis() / 1000)
    }
    
    private fun observeNotifications() {
        viewModel.getNotifications().observe(this, object : Observer<Resource<List<NotificationEntity>>> {
            override fun onChanged(resource: Resource<List<NotificationEntity>>) {
                resource?.let {
                    when (it.status) {
                        ResourceStatus.SUCCESS -> {
                            showProgress(false)
                            val recyclerView = binding.recyclerView
                            // A SUCCESS with null data clears the list instead of keeping the old
                            // rows.
                            RecyclerBinder.updateItems(recyclerView, it.data ?: emptyList())
                            // Saved on every SUCCESS delivery, including repeated ones, and never
                            // on LOADING or ERROR.
                            saveLastSeenTime()
                        }
                        ResourceStatus.ERROR -> {
                            showProgress(false)
                            // The dialog gets an empty title, and an empty message when the
                            // resource carries none.
                            showErrorDialog("", it.message ?: "")
                        }
                        ResourceStatus.LOADING -> {
                            showProgress(true)
                        }
                        else -> {
                        }
                    }
                }
            }
        })
    }
    
    private fun initViews() {
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityNotificationList)
        val recyclerView = binding.recyclerView
        // Binds the row layout and renderer once with no items, so later updates only have to
        // replace the items.
        RecyclerBinder.bind(recyclerView, emptyList<NotificationEntity>(), LayoutIds.notificationItem, NotificationRenderer)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
    }
    
    /**
     * After each call exactly one of the progress view and the list is visible.
     */
    private fun showProgress(show: Boolean) {
        if (show) {
            binding.recyclerView.visibility = View.GONE
            binding.progressView.visibility = View.VISIBLE
        } else {
            binding.progressView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }
}
