/*
 * Sends edited profile fields to AuthService.editProfile, with the birthday passed through the
 * imported format extension, and converts the reply with toResult inside runRequest. On success it
 * writes the returned profile to the local data source before returning the Result.
 */
package app.profile.edit

import app.livedata.event.Result
import app.livedata.event.ResultSuccess
import app.profile.data.ProfileLocalDataSource
import app.AuthService
import app.livedata.event.safeApiCall as runRequest
import th.`in`.syllabus.utils.extensions.format as toRequestDate
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.requests.ProfileEditRequest
import th.`in`.syllabus.data.entities.responses.ProfileResponse

class ProfileEditUseCaseImpl(
    private val service: AuthService,
    private val dataSource: ProfileLocalDataSource,
) : ProfileEditUseCase {

    override suspend operator fun invoke(profileData: SubmitRequest): Result<ProfileResponse> = runRequest {
        // Arguments are positional and must follow ProfileEditRequest's order. userId is not sent.
        val result = service.editProfile(
            ProfileEditRequest(
                profileData.gender,
                profileData.englishFullName,
                profileData.thaiFullName,
                profileData.nameTitle,
                profileData.birthday.toRequestDate()
            )
        ).toResult()
        // Only a success result touches local storage. If no profile was stored before, getProfile
        // gives null, so the saved copy has a null organization.
        if (result is ResultSuccess) {
            // Keep the organization of the locally stored profile
            dataSource.saveProfile(
                result.value.copy(
                    organization = dataSource.getProfile()?.organization
                )
            )
        }
        // The service's Result is returned as is, whether or not the save happened.
        result
    }
}
