/*
 * Error message for a dialog, and whether dismissing it closes the screen.
 */
package app.quiz.ui

import th.`in`.syllabus.core.ApiError

data class QuizErrorDialog(
    val message: ApiError,
    val closeScreenOnDismiss: Boolean
)
