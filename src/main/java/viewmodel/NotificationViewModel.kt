package viewmodel

import androidx.lifecycle.LiveData
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.notification.model.NotificationEntity
import network.NotificationRepository

// The notification list and the last-seen time (epoch seconds), both kept by the backend.
class NotificationViewModel(private val repository: NotificationRepository) {

    fun getNotifications(): LiveData<Resource<List<NotificationEntity>>> = repository.fetchNotifications()

    fun setLastSeenTime(time: Long) {
        repository.fetchByTimestamp(time)
    }

    companion object {
        fun getInstance() = NotificationViewModel(NotificationRepository.create())
    }
}
