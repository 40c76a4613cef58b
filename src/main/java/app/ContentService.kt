/*
 * Declares the Retrofit endpoints for the activity feed, courses, pre-registration, attendance,
 * materials and assessments. The paths are relative to the base URL. Each braced segment is filled
 * from the @Path argument of the same name. Each call returns a Deferred of its typed response.
 */
package app

import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap
import th.`in`.syllabus.data.entities.requests.CoursePreRegisterSubmitRequest
import th.`in`.syllabus.data.entities.requests.CoursesRequest
import th.`in`.syllabus.data.entities.requests.QuizSubmitRequest
import th.`in`.syllabus.data.entities.responses.ListResponse
import th.`in`.syllabus.data.entities.responses.activityfeed.ActivityFeedResponse
import th.`in`.syllabus.data.entities.responses.courses.CourseAttendanceResponse
import th.`in`.syllabus.data.entities.responses.courses.CourseResponse
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse
import th.`in`.syllabus.data.entities.responses.courses.preregister.CoursePreRegisterResponse
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizResponse
import th.`in`.syllabus.data.entities.responses.courses.quiz.QuizSubmitResponse
import th.`in`.syllabus.data.entities.responses.courses.summary.CourseSummaryResponse

interface ContentService {

    @GET("feeds")
    fun loadFeed(): Deferred<List<ActivityFeedResponse>>

    /**
     * Posts an archive action for the feed item with this id. The response is read as Unit, so no
     * content is used.
     */
    @POST("feeds/{id}/archive")
    fun loadArchive(@Path("id") archiveID: Int): Deferred<Unit>

    @GET("courses")
    fun loadCourses(@QueryMap request: CoursesRequest): Deferred<ListResponse<CourseResponse>>

    @GET("courses/{id}")
    fun loadCourse(@Path("id") id: Int): Deferred<CourseResponse>

    @GET("courses/{id}/summary")
    fun loadCourseSummary(@Path("id") courseId: Int): Deferred<CourseSummaryResponse>

    @GET("courses/{id}/pre-registration")
    fun getPreRegisterInfo(@Path("id") courseId: Int): Deferred<CoursePreRegisterResponse>

    @POST("pre-registrations")
    fun submitPreRegister(@Body request: CoursePreRegisterSubmitRequest): Deferred<Unit>

    /**
     * Both ids fill path segments: the attendance is created for userId in the course courseId.
     */
    @POST("courses/{courseId}/attendances/{userId}")
    fun createAttendance(@Path("courseId") courseId: Int, @Path("userId") userId: Int): Deferred<CourseAttendanceResponse>

    @GET("materials/{id}")
    fun loadMaterial(@Path("id") id: Int): Deferred<MaterialResponse>

    /**
     * Quizzes are fetched under the assessments path, and the id passed is a quiz id.
     */
    @GET("assessments/{id}")
    fun getQuiz(@Path("id") quizId: Int): Deferred<QuizResponse>

    @POST("assessments/submissions")
    fun submitQuiz(@Body request: QuizSubmitRequest): Deferred<QuizSubmitResponse>
}
