/*
 * Contract for a suspendable, invokable action that yields the profile as Result.
 */
package app.profile.data

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.ProfileResponse

interface ProfileUseCase {

    suspend operator fun invoke(): Result<ProfileResponse>

}
