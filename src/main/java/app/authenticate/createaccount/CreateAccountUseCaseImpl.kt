package app.authenticate.createaccount

import app.AuthService
import app.livedata.event.Result
import app.profile.data.ProfileUseCase
import app.util.asString
import app.util.bind
import app.util.execute
import app.util.then
import app.util.toResult
import auth.login.LoginUseCase
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationRequest

class CreateAccountUseCaseImpl(
        private val loginUseCase: LoginUseCase,
        private val profileUseCase: ProfileUseCase,
        private val authenticationService: AuthService
) : CreateAccountUseCase {
    suspend operator fun invoke(
            input: j.b.a.d_2,
            request: ConfirmInvitationRequest
    ): Result<Unit> = execute {
        // A null result from asString falls back to an empty string.
        val registrationToken = input.asString() ?: ""
        // The token rides in the user's avatarOrNull field; login below reads the unmodified
        // request's email and password.
        val requestWithToken = request.copy(user = request.user.copy(avatarOrNull = registrationToken))

        // Register -> sign in -> fetch user profile
        authenticationService.confirmInvitation(requestWithToken).toResult().bind { loginUseCase.login( request.user.email, request.user.password) }.bind { profileUseCase() }.then()
    }
}
