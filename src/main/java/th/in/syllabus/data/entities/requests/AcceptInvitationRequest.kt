/*
 * Pairs an email address with an invitation code in one request value.
 */
package th.`in`.syllabus.data.entities.requests

data class AcceptInvitationRequest(
    val email: String,
    val invitationCode: String
)
