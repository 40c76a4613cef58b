/*
 * Declares a suspending call that accepts an invitation by email and code and returns a
 * Result-wrapped response.
 */
package th.`in`.syllabus.data.services.authenticate.register

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

interface RegisterUseCase {

    suspend fun acceptInvitation(email: String, invitationCode: String): Result<AcceptInvitationResponse>
}
