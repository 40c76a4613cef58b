/*
 * Changes the password by copying both passwords from SubmitRequest into the service's request
 * body and calling AuthService. The reply is collapsed into Result<Unit>, so callers learn only
 * whether the change succeeded.
 */
package app.profile.data.changepassword

import app.AuthService
import app.livedata.event.toUnitResult
import kotlinx.coroutines.coroutineScope
import th.`in`.syllabus.data.entities.requests.ProfileChangePasswordRequest

class ProfileChangePasswordUseCaseImpl(
    private val service: AuthService,
) : ProfileChangePasswordUseCase {

    override suspend fun invoke(params: SubmitRequest) = coroutineScope {
        // create request body
        val request = ProfileChangePasswordRequest(
            currentPassword = params.currentPassword,
            newPassword = params.newPassword
        )

        // change password on remote data source
        return@coroutineScope service
            .changePassword(
                request = request
            )
            .toUnitResult()
    }

}
