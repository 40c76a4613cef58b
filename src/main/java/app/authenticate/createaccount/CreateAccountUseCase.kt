/*
 * Declares a suspending, invokable contract that turns a date plus invitation confirmation into a
 * Unit result.
 */
package app.authenticate.createaccount

import app.livedata.event.Result
import org.threeten.bp.LocalDate
import th.`in`.syllabus.data.entities.requests.ConfirmInvitationRequest

interface CreateAccountUseCase {

    suspend operator fun invoke(input: LocalDate, request: ConfirmInvitationRequest): Result<Unit>
}
