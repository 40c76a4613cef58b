package app.home.courses.attendance

/**
 * Declares no members, so invoke is reachable only through CourseAttendanceUseCaseImpl.
 */
interface CourseAttendanceUseCase {

}
