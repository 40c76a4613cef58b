/*
 * Declares a suspending login that takes email and password and returns a Result-wrapped login
 * response.
 */
package th.`in`.syllabus.data.services.authenticate.login

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.LoginResponse

interface LoginUseCase {

    suspend fun login(email: String, password: String): Result<LoginResponse>
}
