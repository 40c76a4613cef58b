/*
 * Submits a pre-registration, returning a Result with no payload.
 */
package app.preregister

import app.livedata.event.Result

interface PreRegisterSubmitUseCase {

    suspend fun submit(params: SubmitRequest): Result<Unit>
}
