/*
 * Builds the Retrofit ApiService lazily and rebuilds it when the configured base URL changes;
 * getInstance and getService return the same service as getApi.
 */
package api

import android.os.Handler
import android.os.Looper
import com.melvozo.helpers.ui.Constants
import okhttp3.OkHttpClient
import prefs.SharedPrefs
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The one Retrofit client of the app, on Constants.getApiUrl(), sending the signed-in user's apiToken; callbacks come on the main thread as on Android.
object ApiClient {
    private var api: ApiService? = null
    private var baseUrl: String? = null

    @JvmStatic
    @Synchronized
    fun getApi(): ApiService {
        val url = Constants.getApiUrl()
        // Rebuild when no service exists yet or Constants.getApiUrl() no longer matches the URL of
        // the cached one.
        if (api == null || url != baseUrl) {
            val mainThread = Handler(Looper.getMainLooper())
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val token = SharedPrefs.getPrefs()?.getString("apiToken")
                val request = chain.request()
                chain.proceed(if (token.isNullOrEmpty()) request else request.newBuilder().header("apiToken", token).build())
            }.build()
            api = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainThread.post(it) }
                .build()
                .create(ApiService::class.java)
            baseUrl = url
        }
        return api!!
    }

    @JvmStatic
    fun getInstance(): ApiService = getApi()

    @JvmStatic
    fun getService(): ApiService = getApi()
}
