/*
 * Contract for a suspendable password change that reports only success or failure.
 */
package app.profile.data.changepassword

import app.livedata.event.Result

interface ProfileChangePasswordUseCase {

    suspend operator fun invoke(params: SubmitRequest): Result<Unit>

}
