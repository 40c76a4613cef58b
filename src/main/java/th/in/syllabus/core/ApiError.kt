/*
 * Either a string resource to show or the server's message text, as Failure.toApiError produces.
 */
package th.`in`.syllabus.core

import androidx.annotation.StringRes

/**
 * An error as the user is told it: a text of the app's, or the server's own message.
 */
sealed class ApiError {
    data class UiTextResource(@StringRes val stringRes: Int) : ApiError()
    data class Message(val message: String) : ApiError()
}
