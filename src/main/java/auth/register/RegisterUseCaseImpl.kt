package th.`in`.syllabus.data.services.authenticate.register

import th.`in`.syllabus.data.AuthService
import th.`in`.syllabus.data.common.Result
import th.`in`.syllabus.data.common.executeRequest
import th.`in`.syllabus.data.common.toResult
import th.`in`.syllabus.data.entities.requests.AcceptInvitationRequest
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

class RegisterUseCaseImpl(private val service: AuthService) : RegisterUseCase {
    suspend fun acceptInvitation(
        invitationId: String,
        inviteKey: String
    ): Result<AcceptInvitationResponse> {
        // Unlike login, accepting an invitation stores no tokens; only the mapped result is
        // returned.
        return executeRequest {
            val request = AcceptInvitationRequest(invitationId, inviteKey)
            service.acceptInvitation(request).toResult()
        }
    }
}
