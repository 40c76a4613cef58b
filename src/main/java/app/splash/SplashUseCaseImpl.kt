/*
 * Checks the app version through ApiService.getAppVersion and converts the reply with toResult,
 * with the whole call wrapped in runRequest.
 */
package app.splash

import app.livedata.event.Result
import app.ApiService
import app.livedata.event.safeApiCall as runRequest
import app.livedata.event.toResult
import th.`in`.syllabus.data.entities.responses.AppVersionResponse

class SplashUseCaseImpl(
    private val appService: ApiService,
) : SplashUseCase {

    override suspend fun checkAppVersion(): Result<AppVersionResponse> = runRequest { appService.getAppVersion().toResult() }
}
