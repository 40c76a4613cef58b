/*
 * Builds the service's submit request from a SubmitRequest, nesting the job fields in a
 * PreRegistrationRequest and formatting the start date with the imported format extension. It is
 * sent with submitPreRegister, and the answer becomes a Result<Unit> via toUnitResult; building
 * and sending both run inside safeApiCall.
 */
package app.preregister

import app.ContentService
import app.livedata.event.Result
import app.livedata.event.safeApiCall as apiCall
import app.livedata.event.toUnitResult
import th.`in`.syllabus.utils.extensions.format as toDateFmt
import th.`in`.syllabus.data.entities.requests.CoursePreRegisterSubmitRequest
import th.`in`.syllabus.data.entities.requests.PreRegistrationRequest

class PreRegisterSubmitUseCaseImpl(
    private val service: ContentService
) : PreRegisterSubmitUseCase {

    override suspend fun submit(params: SubmitRequest): Result<Unit> {
        return apiCall {
            // Ids are sent as strings, and salary stays nullable.
            val request = CoursePreRegisterSubmitRequest(
                courseId = params.courseId.toString(),
                preRegistration = PreRegistrationRequest(
                    organizationPositionId = params.jobPositionId.toString(),
                    organizationDepartmentId = params.departmentId.toString(),
                    startDate = params.jobStartDate.toDateFmt(),
                    salary = params.salary
                )
            )
            service.submitPreRegister(request).toUnitResult()
        }
    }

}
