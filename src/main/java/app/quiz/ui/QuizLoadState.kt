/*
 * Loading progress of the quiz fetch, set by quizInitCoroutine.
 */
package app.quiz.ui

sealed class QuizLoadState {
    object LoadingState: QuizLoadState()
    object LoadedState: QuizLoadState()
    object ErrorState: QuizLoadState()
}
