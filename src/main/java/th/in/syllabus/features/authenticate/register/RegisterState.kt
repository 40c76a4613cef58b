/*
 * The register screen's states: idle, waiting for the server, failed with an ApiError, or accepted
 * with the server's invitation response.
 */
package th.`in`.syllabus.features.authenticate.register

import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.entities.responses.AcceptInvitationResponse

sealed class RegisterState {
    object RegisterIdleState : RegisterState()
    object RegisterLoadingState : RegisterState()
    data class RegisterErrorState(val error: ApiError) : RegisterState()
    data class RegisterAcceptedState(val response: AcceptInvitationResponse) : RegisterState()
}
