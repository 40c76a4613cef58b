/*
 * Runs the start-up check once per view model and publishes exactly one of four outcomes as
 * LiveData: force update, an invitation link, home, or an error message. The link in the intent is
 * parsed before the version request starts. The version check takes priority over the link.
 */
package th.`in`.syllabus.features.home.splash

import android.app.Application
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.deeplink.DeepLinkHandler
import app.deeplink.parser.DeepLinkResult
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.splash.SplashUseCase
import kotlinx.coroutines.launch
import th.`in`.syllabus.utils.extensions.toMessage
import ui.base.BaseViewModel

/**
 * Checks the installed version against the server's minimum once, then sends the user on: to the
 * force update screen, to the invitation of a link the app was opened with, or home.
 */
class SplashViewModel(
    private val splashUseCase: SplashUseCase,
    private val deepLinkHandler: DeepLinkHandler,
    private val application: Application
) : BaseViewModel() {

    private val forceUpdate = MutableLiveData<Unit>()
    private val navigateHome = MutableLiveData<Unit>()
    private val deepLinkResult = MutableLiveData<DeepLinkResult>()
    private val showError = MutableLiveData<String>()
    /**
     * Set on the first call and never reset. Later calls, for example with a new intent, are
     * ignored, so a failed check is not retried by this view model.
     */
    private var isChecking = false

    fun forceUpdate(): LiveData<Unit> = forceUpdate
    fun navigateHome(): LiveData<Unit> = navigateHome
    fun deepLinkResult(): LiveData<DeepLinkResult> = deepLinkResult
    fun showError(): LiveData<String> = showError

    fun handleIntentData(data: Uri?) {
        if (isChecking) return
        isChecking = true
        val link = deepLinkHandler.handle(data)
        viewModelScope.launch {
            when (val result = splashUseCase.checkAppVersion()) {
                is ResultSuccess -> when {
                    // An outdated app goes to force update even when it was opened with an
                    // invitation.
                    isOlder(appVersion(), result.value.minimumVersions.android) -> forceUpdate.value = Unit
                    // Any other kind of link result goes home, the same as having no link.
                    link is DeepLinkResult.Invitation -> deepLinkResult.value = link
                    else -> navigateHome.value = Unit
                }
                is Failure -> showError.value = result.toApiError().toMessage(application)
            }
        }
    }

    /**
     * A missing versionName becomes an empty string, which isOlder reads as version 0.
     */
    private fun appVersion(): String =
        application.packageManager.getPackageInfo(application.packageName, 0).versionName.orEmpty()

    companion object {
        /**
         * Compares dotted versions part by part as numbers, so 1.10 is newer than 1.9; a missing
         * or non-numeric part counts as 0.
         */
        fun isOlder(version: String, minimum: String): Boolean {
            // For example, 1.9.2 against 1.10 gives [1, 9, 2] and [1, 10]. The second part differs
            // by -1, so the app is older. 2.0 against 2 is not older, because the missing part
            // counts as 0.
            val parts = version.split('.').map { it.toIntOrNull() ?: 0 }
            val minimumParts = minimum.split('.').map { it.toIntOrNull() ?: 0 }
            for (i in 0 until maxOf(parts.size, minimumParts.size)) {
                val difference = parts.getOrElse(i) { 0 } - minimumParts.getOrElse(i) { 0 }
                if (difference != 0) return difference < 0
            }
            // Versions that are equal part by part are not older.
            return false
        }
    }
}
