package app.preregister

import app.livedata.ContentService
import app.livedata.event.Result
import th.`in`.syllabus.data.entities.requests.CoursePreRegisterSubmitRequest
import th.`in`.syllabus.data.entities.requests.PreRegistrationRequest

class PreRegisterSubmitUseCaseImpl(
    private val service: ContentService
) : PreRegisterSubmitUseCase {

    suspend fun submit(params: SubmitRequest): Result<Unit> {
        return apiCall {
            // Ids are sent as strings, salary stays nullable, and jobStartDate becomes an empty
            // string when toDateFmt gives null.
            val request = CoursePreRegisterSubmitRequest(
                courseOfferingId = params.courseId.toString(),
                preRegister = PreRegistrationRequest(
                    jobPositionId = params.jobPositionId.toString(),
                    jobDepartmentId = params.departmentId.toString(),
                    jobStartDate = params.jobStartDate.toDateFmt().orEmpty(),
                    salaryFirstJob = params.salary
                )
            )
            // The response content is dropped; callers only get Unit.
            service.submitPreRegister(request).toUnitResult()
        }
    }

}
