/*
 * Keeps saved places in a local repository in step with a remote address API, and publishes the
 * results as LiveData for the screen to observe. Local reads and writes run on background threads
 * through AsyncTask. Fetch tasks hand their results to LiveData in onPostExecute, which runs on
 * the main thread. Network calls go through ApiClient with Retrofit enqueue, and their outcome is
 * written to a single status stream that several operations share. Tasks started with execute()
 * run one at a time, in the order they were started.
 */
package com.pelmerex.consumer.data

import android.os.AsyncTask
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmerex.consumer.bookingpresenter.model.PlaceSearchHistoryDataBlueprint
import history.HeadingItem
import api.ApiClient
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LocalAddressViewModel(internal var repository: PlaceItemRepository) : ViewModel() {
    private var getHomeFavoriteData = MutableLiveData<ApiCompatibleAddress>()
    private var getFavortieList = MutableLiveData<List<ApiCompatibleAddress>>()
    private var getHistory = MutableLiveData<List<PlaceSearchHistoryDataBlueprint>>()
    /**
     * insertFavourates, updatePrevData and update all write here, so an observer cannot tell which
     * call produced a value. Values are "Success", "success", "failure", "sync" or a server
     * message, so string comparisons must allow for both capitalisations.
     */
    private var uploadstatus = MutableLiveData<String>()

    /**
     * Fire-and-forget: nothing reports when the save finishes or whether it failed.
     */
    fun insertData(data: ApiCompatibleAddress) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                repository.savePlace(data)
                return null
            }
        }.execute()
    }

    fun deleteData(data: ApiCompatibleAddress) {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                repository.deletePlace(data)
                return null
            }
        }.execute()
    }


    fun clearAll() {
        object : AsyncTask<Void, Void, Void>() {
            override fun doInBackground(vararg voids: Void?): Void? {
                repository.deleteAll()
                return null
            }
        }.execute()
    }

    fun insertFavourates(
        phone: String,
        data: ApiCompatibleAddress
    ) {
        // The API takes a list, so the single address is wrapped in a one-item list.
        ApiClient.getInstance().insertFavourites(phone, arrayListOf(data)).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                // Only an exact 200 counts as success; any other code, including other 2xx codes,
                // goes to the error branch.
                if (response.code() == 200) {
                    uploadstatus.value = "Success"
                } else {
                    // If the error body is missing or is not JSON with a "message" field, the
                    // parse throws and the status falls back to "failure".
                    val errorBody = response.errorBody()?.string()
                    uploadstatus.value = try {
                        JSONObject(errorBody).getString("message")
                    } catch (e: Exception) {
                        "failure"
                    }
                }

            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                uploadstatus.value = "failure"
            }
        })
    }

    //fetch favourite location
    fun fetchFavouriteData(type: String) {
        object : AsyncTask<Void, Void, ApiCompatibleAddress>() {
            override fun doInBackground(vararg voids: Void?): ApiCompatibleAddress? {
                return repository.getPlaceByType(type)
            }

            override fun onPostExecute(address: ApiCompatibleAddress?) {
                // Whatever the repository returns for this type is posted, including null.
                getHomeFavoriteData.value = address
            }
        }.execute()
    }

    fun fetchFavouriteList() {
        object : AsyncTask<Void, Void, List<ApiCompatibleAddress>>() {
            override fun doInBackground(vararg voids: Void?): List<ApiCompatibleAddress>? {
                return repository.getFavortiesList()
            }

            override fun onPostExecute(list: List<ApiCompatibleAddress>?) {
                getFavortieList.value = list
            }
        }.execute()
    }

    //fetch history
    fun fetchHistoryData(isLoggedIn: Boolean) {
        object : AsyncTask<Void, Void, List<PlaceSearchHistoryDataBlueprint>>() {
            override fun doInBackground(vararg voids: Void?): List<PlaceSearchHistoryDataBlueprint> {
                // Builds one flat list with heading rows placed before each section. For example,
                // 2 recents and 3 favourites while logged in give [RECENT SEARCH, r1, r2,
                // FAVOURITE, f1, f2, f3], which is 7 items; logged out, the same data gives 3. An
                // empty or null section also drops its heading.
                val list = ArrayList<PlaceSearchHistoryDataBlueprint>()
                val recentText = HeadingItem("RECENT SEARCH")
                val recentList = repository.getRecentList()
                if (recentList != null && recentList.isNotEmpty()) {
                    list.add(recentText)
                    list.addAll(recentList)
                }
                if (isLoggedIn) {
                    val savedText = HeadingItem("FAVOURITE")
                    val savedList = repository.getFavortiesList()
                    if (savedList != null && savedList.isNotEmpty()) {
                        list.add(savedText)
                        list.addAll(savedList)
                    }
                }
                return list
            }

            override fun onPostExecute(address: List<PlaceSearchHistoryDataBlueprint>) {
                getHistory.value = address
            }
        }.execute()

    }

    fun updatePrevData(
        prevdata: List<ApiCompatibleAddress>) {
        object : AsyncTask<Void, Void, String>() {
            override fun doInBackground(vararg voids: Void?): String? {
                // Removes every place the repository reports as online, then inserts the server
                // copy. Entries in offlineData are left in place.
                val data = repository.onlineData
                for (address in data) {
                    repository.deletePlace(address)
                }
                repository.insertAllPlace(prevdata)
                // "sync" tells the observer that offline entries are still waiting to be uploaded.
                return if (repository.offlineData.size > 0) {
                    "sync"
                } else {
                    "success"
                }
            }

            override fun onPostExecute(s: String?) {
                super.onPostExecute(s)
                uploadstatus.value = s

            }

        }.execute()

    }

    fun update(phone: String, data: ApiCompatibleAddress) {
        // The address name goes in as the identifying argument, so changing addressName before
        // this call targets a different record.
        ApiClient.getInstance().updateAddress(phone, data.addressName, data)
            .enqueue(object : Callback<Void> {
                override fun onFailure(call: Call<Void>, t: Throwable) {
                    uploadstatus.value = "failure"
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    // Any code other than 200 is reported as "failure", without reading the error
                    // body.
                    if(response.code()==200) {
                        uploadstatus.value = "success"
                    }else{
                        uploadstatus.value ="failure"
                    }
                }

            })
    }


    /**
     * Read-only views of the private MutableLiveData fields, so observers cannot post values
     * themselves.
     */
    val getHomeFavoriteDataObserver: LiveData<ApiCompatibleAddress>
        get() = getHomeFavoriteData
    val getFavortieListObserver: LiveData<List<ApiCompatibleAddress>>
        get() = getFavortieList
    val getHistoryObserver: LiveData<List<PlaceSearchHistoryDataBlueprint>>
        get() = getHistory
    val getUpdateStatus: LiveData<String>
        get() = uploadstatus
}
