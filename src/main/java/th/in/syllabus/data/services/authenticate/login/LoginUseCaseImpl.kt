/*
 * Sends a login request through AuthService inside safeApiCall and keeps the local auth store in
 * step with the outcome. On success the access and refresh tokens are saved as an Auth. On failure
 * saveAuth(null) is called to clear it. The Result itself goes back to the caller unchanged.
 */
package th.`in`.syllabus.data.services.authenticate.login

import app.AuthService
import app.livedata.event.Failure
import app.livedata.event.Result
import app.livedata.event.ResultSuccess
import app.livedata.event.safeApiCall as executeRequest
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.models.Auth
import th.`in`.syllabus.data.entities.requests.LoginRequest
import th.`in`.syllabus.data.entities.responses.LoginResponse

class LoginUseCaseImpl(
    private val service: AuthService,
    private val localAuthDataSource: LocalAuthDataSource
) : LoginUseCase {

    override suspend fun login(email: String, password: String): Result<LoginResponse> {
        return executeRequest {
            val request = LoginRequest(email, password)
            // `also` runs the save as a side effect and still yields the same Result.
            service.login(request).toResult().also { result ->
                when (result) {
                    is ResultSuccess -> {
                        val loginRes = result.value

                        // Only the two tokens from the response are stored.
                        val auth = Auth(loginRes.accessToken, loginRes.refreshToken)
                        (localAuthDataSource as LocalAuthDataSourceImpl).saveAuth(auth)
                    }
                    is Failure -> {
                        (localAuthDataSource as LocalAuthDataSourceImpl).saveAuth(null)
                    }
                }
            }
        }
    }
}
