/*
 * Gets the profile from AuthService and adapts the service's response into the Result type the
 * data layer uses.
 */
package app.profile.data

import app.AuthService
import app.livedata.event.Result
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.ProfileResponse

class RemoteProfileDataSourceImpl(
    private val service: AuthService,
) : ProfileRemoteDataSource {

    override suspend fun getProfile(): Result<ProfileResponse> = service
        .getProfile()
        .toResult()

}
