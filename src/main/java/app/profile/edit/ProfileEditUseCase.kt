/*
 * Declares a suspend operator contract that turns a SubmitRequest into a profile Result.
 */
package app.profile.edit

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.ProfileResponse

interface ProfileEditUseCase {

    suspend operator fun invoke(profileData: SubmitRequest): Result<ProfileResponse>
}
