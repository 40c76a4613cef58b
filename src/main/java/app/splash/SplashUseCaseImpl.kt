package app.splash

import app.livedata.event.Result
import app.services.ApiService
import common.util.runRequest
import common.util.toResult
import th.`in`.syllabus.data.entities.responses.AppVersionResponse

class SplashUseCaseImpl(
    private val appService: ApiService,
) : SplashUseCase {

    /**
     * Only fetches the version response; callers decide what to do with it.
     */
    suspend fun checkAppVersion(): Result<AppVersionResponse> = runRequest { appService.getAppVersion().toResult() }
}
