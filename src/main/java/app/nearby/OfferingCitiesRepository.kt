/*
 * A singleton repository that builds the offering-cities call and passes it to load, returning
 * LiveData that moves from loading to a list of strings.
 */
package app.nearby

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource

object OfferingCitiesRepository : NetworkRepository(AppExecutors.getInstance()) {


    fun fetchOfferingCities(): LiveData<Resource<List<String>>> {
        val service = RetrofitManager.getService()
        val call = service.getOfferingCities()
        return load(call)

    }

}
