/*
 * Display model for the quiz result screen; score is already a percent, turned into text.
 */
package th.`in`.syllabus.features.home.quiz.result

import androidx.annotation.StringRes

/**
 * A submitted quiz as the result screen shows it; progress values are percent of the maximum score.
 */
data class ResultState(
    val score: String,
    val header: ResultHeader,
    val correctScore: Int,
    val correctProgress: Int,
    val incorrectScore: Int,
    val incorrectProgress: Int,
    val undeterminedScore: Int,
    val undeterminedProgress: Int,
    val showUndetermined: Boolean
)

/**
 * A string resource id and the format arguments to fill it with; nothing is formatted here.
 */
data class ResultHeader(@StringRes val titleRes: Int, val args: List<Any>)
