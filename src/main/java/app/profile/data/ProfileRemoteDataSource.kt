/*
 * Contract for fetching the profile from a remote source, wrapped in Result.
 */
package app.profile.data

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.ProfileResponse

interface ProfileRemoteDataSource {

    suspend fun getProfile(): Result<ProfileResponse>

}
