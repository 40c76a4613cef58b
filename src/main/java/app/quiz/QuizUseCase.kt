package app.quiz

/**
 * Empty type; the quiz call is declared only as the invoke operator on QuizUseCaseImpl.
 */
interface QuizUseCase
