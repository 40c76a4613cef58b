/*
 * Accepts an invitation by building a request from the email and code, sending it through the auth
 * service inside executeRequest, and turning the reply into a Result with toResult.
 */
package th.`in`.syllabus.data.services.authenticate.register

import app.AuthService
import app.livedata.event.Result
import app.livedata.event.safeApiCall as executeRequest
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.requests.AcceptInvitationRequest
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

class RegisterUseCaseImpl(private val service: AuthService) : RegisterUseCase {
    override suspend fun acceptInvitation(
        email: String,
        invitationCode: String
    ): Result<AcceptInvitationResponse> {
        // Unlike login, accepting an invitation stores no tokens; only the mapped result is
        // returned.
        return executeRequest {
            // Named arguments keep the email and the code from being swapped, since both are plain
            // strings.
            val request = AcceptInvitationRequest(email = email, invitationCode = invitationCode)
            service.acceptInvitation(request).toResult()
        }
    }
}
