/*
 * Token refresh for OkHttp that runs inside the call that got a 401. It reads and writes tokens
 * through the Koin-held LocalAuthDataSourceImpl, calls AuthService synchronously, and hands logout
 * to the main thread.
 */
package app.network.auth

import android.os.Handler
import android.os.Looper
import app.AuthService
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.context.GlobalContext
import th.`in`.syllabus.data.entities.models.Auth
import th.`in`.syllabus.data.entities.requests.RefreshTokenRequest
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl
import th.`in`.syllabus.data.services.authenticate.logout.LogoutUseCase

/**
 * On a 401, trades the stored refresh token for new tokens and sends the request again; without
 * tokens, or when the trade fails, logs out, which brings the sign-in screen. A second 401 for the
 * same request is given up. Trades run one at a time, and a request sent with a token that another
 * trade has since replaced is sent again with the stored one.
 */
class ApiAuthenticator : Authenticator {

    /**
     * Locked on this authenticator, so concurrent 401s wait here; once one trade has stored new
     * tokens, the rest take the early retry below.
     */
    override fun authenticate(route: Route?, response: Response): Request? = synchronized(this) {
        if (response.priorResponse != null) return null
        val koin = GlobalContext.get()
        val authDataSource = koin.get<LocalAuthDataSource>() as LocalAuthDataSourceImpl
        val stored = authDataSource.loadAuth()
        // Example: the request carried Bearer A and another thread has since stored B, so this
        // request retries with B without a second trade.
        if (stored != null && response.request.header("Authorization") != "Bearer ${stored.accessToken}") {
            return response.retryWith(stored.accessToken)
        }
        val refreshed = stored?.refreshToken?.let { refreshToken ->
            runCatching {
                // A blocking call on this network thread; an exception or an empty body leaves
                // refreshed null.
                koin.get<AuthService>().refreshToken(RefreshTokenRequest(refreshToken)).execute().body()
            }.getOrNull()
        }
        if (refreshed == null) {
            // Posted to the main looper because logout sets LiveData, which needs the main thread;
            // returning null makes OkHttp hand the 401 response back.
            Handler(Looper.getMainLooper()).post { koin.get<LogoutUseCase>().logout() }
            return null
        }
        // Saved before retrying, so requests waiting on the lock see the new token.
        authDataSource.saveAuth(Auth(refreshed.accessToken, refreshed.refreshToken))
        return response.retryWith(refreshed.accessToken)
    }

    private fun Response.retryWith(accessToken: String) =
        request.newBuilder().header("Authorization", "Bearer $accessToken").build()
}
