package app.courses.summary

/**
 * Declares no members; loadSummary exists only on CourseSummaryUseCaseImpl.
 */
interface CourseSummaryUseCase
