/*
 * Retrofit endpoint that fetches the app version, returned as a Deferred.
 */
package app

import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import th.`in`.syllabus.data.entities.responses.AppVersionResponse

interface ApiService {

    @GET("app/version")
    fun getAppVersion(): Deferred<AppVersionResponse>
}
