/*
 * Serves support contact data (call number, WhatsApp number and message, delivery time) as
 * LiveData. fetchCallData first posts a cached copy rebuilt from SharedPrefs, or a loading state
 * if any field is missing. It then enqueues a network request whose SupportCallback posts the
 * server result and writes it back through storeToPrefs, so the preferences act as a cache shared
 * across calls and one LiveData can emit twice.
 */
package app.nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import prefs.SharedPrefs
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.api.RetrofitManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object CallDataRepository {

    fun getCall(): String{
        return SharedPrefs.getPrefs().getString(SharedPrefs.KEY_CALL)
    }

    private fun storeToPrefs(n: SupportData) {
        SharedPrefs.getPrefs().putString(SharedPrefs.KEY_CALL, n.call)
        SharedPrefs.getPrefs().putString(SharedPrefs.KEY_WHATSAPP, n.whatsapp)
        SharedPrefs.getPrefs().putString(SharedPrefs.KEY_WHATSAPP_MESSAGE, n.message)
        SharedPrefs.getPrefs().putInt("delivery_time", n.deliveryTime)
    }

    fun fetchCallData(): LiveData<Resource<SupportData>> {
        val liveData = MutableLiveData<Resource<SupportData>>()
        // The cache counts as incomplete when any string is empty or delivery_time still returns
        // the -1 default; a stored delivery time of 0 counts as cached.
        if(SharedPrefs.getPrefs().getString(SharedPrefs.KEY_CALL).isEmpty() || SharedPrefs.getPrefs().getString(SharedPrefs.KEY_WHATSAPP).isEmpty()
            || SharedPrefs.getPrefs().getString(SharedPrefs.KEY_WHATSAPP_MESSAGE).isEmpty() || SharedPrefs.getPrefs().getInt("delivery_time", -1) == -1){
            liveData.postValue(Resource.loading(null))
        }else{
            liveData.postValue(Resource.success(SupportData(
                SharedPrefs.getPrefs().getString(SharedPrefs.KEY_CALL),SharedPrefs.getPrefs().getString(SharedPrefs.KEY_WHATSAPP),
                SharedPrefs.getPrefs().getString(SharedPrefs.KEY_WHATSAPP_MESSAGE), SharedPrefs.getPrefs().getInt("delivery_time"))))
        }
        // The request runs even after a cache hit, so observers see the cached value replaced by
        // fresh data or by an error.
        val service = RetrofitManager.getService()
        val call = service.getCallData()
        call.enqueue(SupportCallback(liveData))
        return liveData
    }


    class SupportCallback(private val liveData: MutableLiveData<Resource<SupportData>>) : Callback<SupportData> {

        override fun onFailure(call: Call<SupportData>, t: Throwable) {
            liveData.postValue(Resource.error("Some Error Occured!", null))
        }

        override fun onResponse(call: Call<SupportData>, response: Response<SupportData>) {
            val body = response.body()
            // Only an HTTP 200 with a body is cached; other 2xx codes take the error branch.
            if(response.code() == 200 && body != null) {
                storeToPrefs(body)
                liveData.postValue(Resource.success(response.body()))
            }else{
                liveData.postValue(Resource.error("Some Error Occured!", null))
            }
        }

    }

}
