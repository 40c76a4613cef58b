/*
 * Drives the pre-registration form of one course. loadCourse fetches the form once per course id,
 * and show turns the reply into CourseInfo while keeping the choice lists and any earlier answers.
 * The spinner callbacks and the month picker then update private fields. confirmPreRegister checks
 * those fields and posts either errors or the submit result. Spinner positions count the hint at
 * position 0, so a real choice is always its list index plus one.
 */
package th.`in`.syllabus.features.home.courses.preregister

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.livedata.event.Failure
import app.livedata.event.ResultSuccess
import app.preregister.PreRegisterInfoUseCase
import app.preregister.PreRegisterSubmitUseCase
import app.preregister.SubmitRequest
import kotlinx.coroutines.launch
import l.a.a.quiz.spinner.SpinnerItem
import org.threeten.bp.LocalDate
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.event.SingleLiveEvent
import th.`in`.syllabus.data.entities.responses.courses.preregister.CoursePreRegisterResponse
import ui.base.BaseViewModel

/**
 * The pre-registration form of a course: filled from the server, then the department, position and
 * job start month the user chooses; all three are needed to send it.
 */
class CoursePreRegisterViewModel(
    private val preRegisterInfoUseCase: PreRegisterInfoUseCase,
    private val preRegisterSubmitUseCase: PreRegisterSubmitUseCase
) : BaseViewModel() {

    private val _courseState = MutableLiveData<CourseState>()
    val courseState: LiveData<CourseState> = _courseState
    private val _jobStartDate = MutableLiveData<String>()
    val jobStartDate: LiveData<String> = _jobStartDate
    val submitState = SingleLiveEvent<SubmitState>()
    private val _courseInfo = MutableLiveData<CourseInfo>()
    val courseInfo: LiveData<CourseInfo> = _courseInfo
    /**
     * Asks the view to open the month picker at the date it carries.
     */
    val monthYearPicker = SingleLiveEvent<LocalDate>()

    private var courseId = 0
    private var departments: List<ChoiceTextItem> = emptyList()
    private var positions: List<ChoiceTextItem> = emptyList()
    /**
     * These are spinner positions, not list indexes: 0 is the hint, which means nothing is chosen.
     */
    private var departmentPosition = 0
    private var positionPosition = 0
    private var startDate: LocalDate? = null

    fun loadCourse(courseId: Int) {
        // The same course id again does nothing, so a recreated view doesn't fetch again. As
        // courseId starts at 0, a call with 0 also does nothing.
        if (this.courseId == courseId) return
        this.courseId = courseId
        _courseState.value = CourseState.Loading
        viewModelScope.launch {
            when (val result = preRegisterInfoUseCase.fetchInfo(courseId)) {
                is ResultSuccess -> show(result.value)
                is Failure -> _courseState.value = CourseState.Error(result.toApiError())
            }
        }
    }

    private fun show(info: CoursePreRegisterResponse) {
        departments = info.organization.organizationDepartments.map { ChoiceTextItem(it.id, it.label) }
        positions = info.organization.organizationPositions.map { ChoiceTextItem(it.id, it.label) }
        val earlier = info.preRegistration
        // Only the month matters, so the day is set to the first.
        startDate = earlier?.getParsedStartDate()?.withDayOfMonth(1)
        // indexOfFirst gives -1 when no earlier answer matches, so the position becomes 0, the
        // hint. With ids [7, 9] and an earlier id of 9, it becomes 2.
        departmentPosition = 1 + departments.indexOfFirst { it.id == earlier?.organizationDepartment?.id }
        positionPosition = 1 + positions.indexOfFirst { it.id == earlier?.organizationPosition?.id }
        _courseInfo.value = CourseInfo(
            fullName = info.user.name,
            organization = info.organization.name,
            email = info.user.email,
            departments = withHint(departments),
            positions = withHint(positions),
            departmentSelection = departmentPosition.takeIf { it > 0 },
            positionSelection = positionPosition.takeIf { it > 0 },
            jobStartDate = startDate?.let(CourseInfo.Companion::formatJobStartDate).orEmpty(),
            salary = earlier?.salary.orEmpty()
        )
        // Ready is posted after courseInfo, so observers already have the form values when it
        // arrives.
        _courseState.value = CourseState.Ready
    }

    private fun withHint(items: List<SpinnerItem>): List<SpinnerItem> = listOf(HINT) + items

    fun setDepartment(position: Int) {
        departmentPosition = position
    }

    fun setPosition(position: Int) {
        positionPosition = position
    }

    /**
     * Opens the month picker at the month the field shows, or this month.
     */
    fun selectMonthYear(date: LocalDate?) {
        // The date passed in wins, then the chosen month, then today.
        monthYearPicker.value = date ?: startDate ?: LocalDate.now()
    }

    fun setJobStartDate(date: LocalDate?) {
        // A repeat of the stored date posts nothing. A null date clears the stored month without
        // changing the shown text.
        if (date == startDate) return
        startDate = date
        date?.let { _jobStartDate.value = CourseInfo.formatJobStartDate(it) }
    }

    fun confirmPreRegister(salary: Int?) {
        // Position 0, the hint, maps to index -1 and so to null, as does any position past the end
        // of the list.
        val department = departments.getOrNull(departmentPosition - 1)
        val position = positions.getOrNull(positionPosition - 1)
        val date = startDate
        if (department == null || position == null || date == null) {
            _courseState.value = CourseState.Loaded(
                withHint(departments), withHint(positions),
                R.string.course_pre_register_required.takeIf { date == null }
            )
            // A failure event is sent only for a missing department or position; a missing month
            // alone shows just the field error.
            if (department == null || position == null) {
                submitState.value = SubmitState.Failed(ApiError.UiTextResource(R.string.course_pre_register_choose))
            }
            return
        }
        // Submitting is posted before the coroutine starts. It is then replaced by Submitted with
        // the course id, or by Failed.
        submitState.value = SubmitState.Submitting
        viewModelScope.launch {
            submitState.value = when (val result = preRegisterSubmitUseCase.submit(
                SubmitRequest(date, courseId, department.id, position.id, salary))) {
                is ResultSuccess -> SubmitState.Submitted(courseId)
                is Failure -> SubmitState.Failed(result.toApiError())
            }
        }
    }

    companion object {
        /**
         * The hint shown at position 0 of both spinners.
         */
        private val HINT = object : l.a.a.quiz.spinner.TextResourceItem {
            override val stringRes = R.string.course_pre_register_choose_hint
        }
    }
}
