package app.courses.sessions

/**
 * Declares no members; the loading calls exist only on CoursesUseCaseImpl.
 */
interface CoursesUseCase
