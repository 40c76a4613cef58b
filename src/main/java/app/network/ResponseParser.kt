/*
 * OkHttp interceptor that adds the stored access token as a Bearer header and sends the request
 * on. It returns a successful response untouched and turns any other answer into an exception.
 */
package app.network

import app.network.error.ApiErrorMapper
import okhttp3.Interceptor
import okhttp3.Response
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSource
import th.`in`.syllabus.data.services.authenticate.login.LocalAuthDataSourceImpl
import th.`in`.syllabus.data.utils.exceptions.ResponseErrorException

/**
 * Sends the stored access token with each request, and turns an error answer into a
 * ResponseErrorException carrying the server's error body.
 */
class ResponseParser(
    private val authDataSource: LocalAuthDataSource,
    private val apiErrorMapper: ApiErrorMapper
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The data source must be LocalAuthDataSourceImpl or the cast throws; with no stored auth,
        // the request goes out without the header.
        val request = chain.request().newBuilder().apply {
            (authDataSource as LocalAuthDataSourceImpl).loadAuth()
                ?.let { header("Authorization", "Bearer ${it.accessToken}") }
        }.build()
        val response = chain.proceed(request)
        if (response.isSuccessful) return response
        val body = response.body?.string().orEmpty()
        // Closed before throwing, because the caller never receives this response to close it; the
        // code stays readable after close.
        response.close()
        throw ResponseErrorException(apiErrorMapper.map(response.code, body))
    }
}
