/*
 * Builds notification API requests from the Retrofit service and hands them to the inherited load,
 * so each fetch returns LiveData that starts in a loading state and later holds the NetworkHandler
 * result. create passes in the objects returned by AppExecutors.getInstance and
 * SharedPrefs.getPrefs. The class also holds a fixed list of filter maps keyed by tab, activity,
 * menu and selected ids.
 */
package network

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import prefs.SharedPrefs
import com.pelmerex.consumer.notification.model.NotificationEntity
import com.pelmerex.consumer.api.RetrofitManager
import okhttp3.ResponseBody
import com.pelmerex.consumer.model.Resource

class NotificationRepository(
    executor: AppExecutors,
    prefs: SharedPrefs
) : ApiRepository(executor, prefs) {

    fun fetchNotifications(): LiveData<Resource<List<NotificationEntity>>> {
        val apiCall = RetrofitManager.getService().notifications()
        return load(apiCall)
    }

    /**
     * The timestamp is sent as the only entry of a map under the key timestamp, and the raw
     * ResponseBody is returned without being parsed into a model.
     */
    fun fetchByTimestamp(timestamp: Long): LiveData<Resource<ResponseBody>> {
        val apiCall = RetrofitManager.getService()
            .byTimestamp(mapOf("timestamp" to timestamp))
        return load(apiCall)
    }

    /**
     * Within each tab the entries run from most to least specific; for example, the partner
     * entries drop agreement_option, then profile_option, then the partner fields, and end with
     * the tab alone. The last four entries key on activity and menu, and there tab names sent or
     * received.
     */
    private val notificationFilters = listOf(
        mapOf(
            "tab" to "fleet",
            "selected_vehicle_id" to "5db921c1fe1b7b56a180f4ef",
            "selected_vehicle_number" to "SEDAN0001",
            "profile_option" to "activity"
        ),
        mapOf(
            "tab" to "fleet",
            "selected_vehicle_id" to "5db921c1fe1b7b56a180f4ef",
            "selected_vehicle_number" to "SEDAN0001"
        ),
        mapOf(
            "tab" to "fleet"
        ),
        mapOf(
            "tab" to "driver",
            "selected_driver_id" to "D-1H2TY",
            "profile_option" to "activity"
        ),
        mapOf(
            "tab" to "driver",
            "selected_driver_id" to "D-1H2TY"
        ),
        mapOf(
            "tab" to "driver"
        ),
        mapOf(
            "tab" to "partner",
            "selected_partner_id" to "P-0TRN1",
            "selected_partner_user_type" to "PARTNER",
            "selected_partner_mode" to "1",
            "profile_option" to "agreement",
            "agreement_option" to "activity"
        ),
        mapOf(
            "tab" to "partner",
            "selected_partner_id" to "P-0TRN1",
            "selected_partner_user_type" to "PARTNER",
            "selected_partner_mode" to "1",
            "profile_option" to "agreement"
        ),
        mapOf(
            "tab" to "partner",
            "selected_partner_id" to "P-0TRN1",
            "selected_partner_user_type" to "PARTNER",
            "selected_partner_mode" to "1"
        ),
        mapOf(
            "tab" to "partner"
        ),
        mapOf(
            "activity" to "fleet",
            "menu" to "invite"
        ),
        mapOf(
            "activity" to "partner",
            "menu" to "invite",
            "tab" to "sent"
        ),
        mapOf(
            "activity" to "partner",
            "menu" to "invite",
            "tab" to "received"
        ),
        mapOf(
            "activity" to "invite"
        )
    )

    companion object {
        // Each call builds a new repository, since no instance is cached here.
        fun create(): NotificationRepository {
            return NotificationRepository(
                AppExecutors.getInstance(),
                SharedPrefs.getPrefs()
            )
        }
    }
}
