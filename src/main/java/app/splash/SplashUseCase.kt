/*
 * Declares a suspending app version check that returns a Result.
 */
package app.splash

import app.livedata.event.Result
import th.`in`.syllabus.data.entities.responses.AppVersionResponse

interface SplashUseCase {

    suspend fun checkAppVersion(): Result<AppVersionResponse>
}
