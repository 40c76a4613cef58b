package app.quiz.ui

/**
 * The quiz header for the current question; isEnable tells whether Next is shown.
 */
data class QuestionUiState(
    val courseName: String,
    val sectionTitle: String,
    val questionName: String,
    val questionNumber: Int,
    val totalCount: Int,
    val isPreviousEnable: Boolean,
    val isEnable: Boolean
)
