/*
 * Creates an account by confirming an invitation, signing in, then loading the profile. The date
 * becomes the birthday on a copied request, while the untouched request still supplies the login
 * email and password. The steps are chained with flatMap, so each one starts from the previous
 * step's result, and then() turns the last result into Result<Unit>.
 */
package app.authenticate.createaccount

import app.AuthService
import app.livedata.event.Result
import app.profile.data.ProfileUseCase
import th.`in`.syllabus.utils.extensions.format as asString
import app.livedata.event.flatMap as bind
import app.livedata.event.safeApiCall as execute
import app.livedata.event.then
import app.livedata.event.toResult
import th.`in`.syllabus.data.services.authenticate.login.LoginUseCase
import org.threeten.bp.LocalDate
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationRequest

class CreateAccountUseCaseImpl(
        private val loginUseCase: LoginUseCase,
        private val profileUseCase: ProfileUseCase,
        private val authenticationService: AuthService
) : CreateAccountUseCase {
    /**
     * Callers invoke this like a function; execute (safeApiCall) wraps the whole chain so its
     * outcome comes back as a Result.
     */
    override suspend operator fun invoke(
            input: LocalDate,
            request: ConfirmInvitationRequest
    ): Result<Unit> = execute {
        val registrationToken = input.asString()
        // The formatted date is the user's birthday; login below reads the unmodified request's
        // email and password.
        val requestWithToken = request.copy(user = request.user.copy(birthday = registrationToken))

        // Register -> sign in -> fetch user profile
        authenticationService.confirmInvitation(requestWithToken).toResult().bind { loginUseCase.login( request.user.email, request.user.password) }.bind { profileUseCase() }.then()
    }
}
