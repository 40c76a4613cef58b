/*
 * Wraps request outcomes in a sealed Result. Helpers catch exceptions into Failure, await deferred
 * calls, chain steps that run only after a success, and reduce a success to Unit.
 */
package app.livedata.event

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.data.utils.exceptions.ResponseErrorException

/**
 * The outcome of a request or a local read: exactly ResultSuccess or Failure.
 */
sealed class Result<out T>

data class ResultSuccess<out T>(val value: T) : Result<T>()

/**
 * Extends Result<Nothing>, so one Failure fits any Result<R>; this lets flatMap and then return
 * this unchanged.
 */
data class Failure(val error: Throwable) : Result<Nothing>() {

    /**
     * The server's own message when it sent one, else a generic message.
     */
    fun toApiError(): ApiError = (error as? ResponseErrorException)?.errorResponse?.message
        ?.let { ApiError.Message(it) }
        ?: ApiError.UiTextResource(R.string.common_error_message)
}

/**
 * Runs a request; anything it throws, but cancellation, becomes a Failure.
 */
suspend fun <T> safeApiCall(block: suspend () -> Result<T>): Result<T> = try {
    block()
} catch (e: CancellationException) {
    // Rethrown so that a cancelled coroutine stays cancelled instead of turning into a Failure.
    throw e
} catch (e: Exception) {
    // Only Exception is caught; an Error still propagates.
    Failure(e)
}

suspend fun <T> Deferred<T>.toResult(): Result<T> = safeApiCall { ResultSuccess(await()) }

/**
 * Awaits and drops the value: a Deferred that completes gives ResultSuccess(Unit), and one that
 * throws gives that Failure.
 */
suspend fun Deferred<*>.toUnitResult(): Result<Unit> = toResult().then()

/**
 * Goes on with transform only after a success; a failure passes through.
 */
suspend fun <T, R> Result<T>.flatMap(transform: suspend (T) -> Result<R>): Result<R> = when (this) {
    is ResultSuccess -> transform(value)
    is Failure -> this
}

/**
 * Keeps only whether it succeeded.
 */
fun <T> Result<T>.then(): Result<Unit> = when (this) {
    is ResultSuccess -> ResultSuccess(Unit)
    is Failure -> this
}
