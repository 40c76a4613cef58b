/*
 * Shows and submits the pre-registration form for one course, driven by the fragment's own view
 * model. Field clicks, spinner picks and the submit button send values into the view model. Its
 * LiveData streams come back through the observers set up in onViewCreated, which switch between
 * shimmer, content and error dialogs and fill the form. Dialogs are shown on childFragmentManager
 * under string tags, and their results return through the date and confirm listener callbacks,
 * which dispatch on those tags. A successful submit refreshes the course detail view model shared
 * with the activity and then navigates to the detail screen.
 */
package th.`in`.syllabus.features.home.courses.preregister

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import androidx.transition.TransitionManager
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.button.MaterialButton
import org.threeten.bp.LocalDate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.coursedetail.ui.CourseDetailDirections
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import th.`in`.syllabus.utils.extensions.applyWindowInsets
import th.`in`.syllabus.utils.extensions.dismissProgressDialog as dismissLoadingDialog
import th.`in`.syllabus.utils.extensions.hide
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.safeShow
import th.`in`.syllabus.utils.extensions.show
import th.`in`.syllabus.utils.extensions.showProgressDialog as showLoadingDialog
import th.`in`.syllabus.utils.extensions.toMessage
import th.`in`.syllabus.features.home.courses.detail.CourseDetailViewModel
import app.ui.dialog.ConfirmListener
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.MonthYearPickerDialog
import th.`in`.syllabus.widgets.FormTextField
import th.`in`.syllabus.widgets.spinner.FormSpinner

/**
 * Dialog results reach this class as listener callbacks carrying the tag each dialog was shown
 * with, so tag strings here must match those passed to show or safeShow.
 */
class CoursePreRegisterFragment : LayoutFragment(R.layout.fragment_course_pre_register),
    MonthYearPickerDialog.DateSelectedListener, ConfirmListener {

    private val viewModel: CoursePreRegisterViewModel by viewModel()

    /**
     * Koin's sharedViewModel is scoped to the host activity, so refresh() below reaches the same
     * instance the course detail screen uses.
     */
    private val courseDetailViewModel: CourseDetailViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // apply insets (padding) to toolbar on API 21+
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

        // Window insets are only applied on API 21 and above; older devices keep the toolbar's
        // layout padding unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Each inset is added to the current padding, so the toolbar keeps its own spacing and
            // also clears the status bar and side system bars.
            toolbar.applyWindowInsets { v, insets ->
                v.updatePadding(
                    left = v.paddingLeft + insets.systemWindowInsetLeft,
                    right = v.paddingRight + insets.systemWindowInsetRight,
                    top = v.paddingTop + insets.systemWindowInsetTop
                )
            }
        }

        // setup listeners
        requireView().findViewById<Toolbar>(R.id.toolbar).setOnMenuItemClickListener {
            // Any toolbar menu item navigates up, and the result of navigateUp becomes the
            // listener's handled flag.
            findNavController().navigateUp()
        }
        requireView().findViewById<MaterialButton>(R.id.preRegisterButton).setOnClickListener {
            // toIntOrNull turns the salary text into a number or null: "25000" gives 25000, while
            // "", "25,000" or "abc" give null, and the view model decides what null means.
            viewModel.confirmPreRegister(requireView().findViewById<FormTextField>(R.id.salaryField).text.toString().toIntOrNull())
        }
        requireView().findViewById<FormTextField>(R.id.jobStartDateField).setOnClickListener {
            // The picker is not opened here; the view model gets the current date (null when the
            // field is empty) and replies through monthYearPicker, which shows the dialog.
            viewModel.selectMonthYear(readJobStartDate())
        }

        // setup spinners
        requireView().findViewById<FormSpinner>(R.id.departmentField).setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                // Any department change sends the choice, and the current job start date text, to the
                // view model again.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    viewModel.setDepartment(pos)
                    viewModel.setJobStartDate(readJobStartDate())
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        )
        requireView().findViewById<FormSpinner>(R.id.positionField).setOnItemSelectedListener(
            object : AdapterView.OnItemSelectedListener {
                // Any position change also sends the choice and the current job start date again,
                // the same as the department spinner.
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    viewModel.setPosition(pos)
                    viewModel.setJobStartDate(readJobStartDate())
                }
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        )

        // setup observers
        viewModel.courseState.observeNonNull(viewLifecycleOwner) { renderCourseState(it) }
        // Unlike the other streams, this one uses plain observe, and each value goes through
        // setJobStartDate, which also writes the parsed date back to the view model.
        viewModel.jobStartDate.observe(viewLifecycleOwner) { setJobStartDate(it) }
        viewModel.submitState.observeNonNull(viewLifecycleOwner) { handleSubmitState(it) }
        viewModel.courseInfo.observeNonNull(viewLifecycleOwner) { bindCourseInfo(it) }
        viewModel.monthYearPicker.observe(viewLifecycleOwner) { showMonthYearPicker(it) }
        // Observers are registered before loading starts, and the course id comes from the
        // navigation arguments, which requireArguments expects to be present.
        viewModel.loadCourse(CoursePreRegisterFragmentArgs.fromBundle(requireArguments()).courseId)
    }

    /**
     * The dialog tag is checked, so only a date from this fragment's month-year picker updates the
     * view model.
     */
    override fun onDateSelected(date: LocalDate, tag: String?) {
        when (tag) {
            "MONTH_YEAR_PICKER_DIALOG_TAG" -> viewModel.setJobStartDate(date)
        }
    }

    /**
     * Dismissing a dialog needs no action for any tag.
     */
    override fun onDismiss(tag: String?) {}

    /**
     * Only the load-error dialog closes the screen, because the form cannot work without course
     * data; confirming the submit-error dialog leaves the user on the form.
     */
    override fun onConfirm(tag: String?) {
        when (tag) {
            "GET_INFO_ERROR_DIALOG_TAG" -> findNavController().navigateUp()
        }
    }

    /**
     * Used as an expression, so every CourseState subtype must have a branch; each branch sets the
     * visibility of the content container and the shimmer.
     */
    private fun renderCourseState(courseState: CourseState) = when (courseState) {
        is CourseState.Loading -> {
            // show shimmer
            requireView().findViewById<LinearLayout>(R.id.contentContainer).hide()
            requireView().findViewById<ShimmerFrameLayout>(R.id.coursePreRegisterShimmer).show()
        }

        is CourseState.Loaded -> {
            requireView().findViewById<LinearLayout>(R.id.contentContainer).show()
            requireView().findViewById<ShimmerFrameLayout>(R.id.coursePreRegisterShimmer).hide()

            // set spinner's items
            requireView().findViewById<FormSpinner>(R.id.departmentField).setItems(courseState.departments)
            // Loaded refills both spinners from the state, which may differ from the lists
            // bindCourseInfo sets.
            requireView().findViewById<FormSpinner>(R.id.positionField).setItems(courseState.positions)

            // display error on job start date field
            requireView().findViewById<FormTextField>(R.id.jobStartDateField).setErrorResource(courseState.jobStartDateErrorRes)
        }

        is CourseState.Ready -> {
            // animate the layout change
            TransitionManager.beginDelayedTransition(requireView().findViewById<NestedScrollView>(R.id.scrollingContainer))

            // show content
            requireView().findViewById<LinearLayout>(R.id.contentContainer).show()
            requireView().findViewById<ShimmerFrameLayout>(R.id.coursePreRegisterShimmer).hide()
        }

        is CourseState.Error -> {
            // hide content
            requireView().findViewById<LinearLayout>(R.id.contentContainer).hide()
            requireView().findViewById<ShimmerFrameLayout>(R.id.coursePreRegisterShimmer).hide()

            // show error dialog
            val error = courseState.error
            // Confirming this dialog triggers navigateUp through onConfirm.
            showErrorDialog(error, "GET_INFO_ERROR_DIALOG_TAG")
        }
    }

    private fun handleSubmitState(submitState: SubmitState) = when (submitState) {
        is SubmitState.Submitting -> {
            // The loading dialog is dismissed in both the Submitted and Failed branches.
            childFragmentManager.showLoadingDialog()
        }

        is SubmitState.Submitted -> {
            // refresh course detail
            childFragmentManager.dismissLoadingDialog()
            // Refreshing before navigating makes the shared detail view model reload its data for
            // the screen being opened.
            courseDetailViewModel.refresh()

            // navigate to course detail
            val action = CourseDetailDirections.toDetail()
            findNavController().navigate(action)
        }

        is SubmitState.Failed -> {
            // show error dialog
            childFragmentManager.dismissLoadingDialog()
            val error = submitState.error
            // onConfirm has no case for this tag, so the dialog just closes and the entered values
            // stay.
            showErrorDialog(error, "SUBMIT_ERROR_DIALOG_TAG")
        }
    }

    private fun bindCourseInfo(courseInfo: CourseInfo) {
        // read-only fields
        requireView().findViewById<FormTextField>(R.id.englishFullNameField).text = courseInfo.fullName
        // Name, organization and email are filled from course info and disabled so the user cannot
        // edit them.
        requireView().findViewById<FormTextField>(R.id.englishFullNameField).isEnabled = false

        requireView().findViewById<FormTextField>(R.id.organizationField).text = courseInfo.organization
        requireView().findViewById<FormTextField>(R.id.organizationField).isEnabled = false

        requireView().findViewById<FormTextField>(R.id.emailField).text = courseInfo.email
        requireView().findViewById<FormTextField>(R.id.emailField).isEnabled = false

        // spinners
        requireView().findViewById<FormSpinner>(R.id.departmentField).setItems(courseInfo.departments)
        // Items are set before the selections below, because setSelection picks an index in these
        // lists.
        requireView().findViewById<FormSpinner>(R.id.positionField).setItems(courseInfo.positions)

        // department, position, job start date
        courseInfo.departmentSelection?.let {
            requireView().findViewById<FormSpinner>(R.id.departmentField).setSelection(it)
        }
        courseInfo.positionSelection?.let {
            requireView().findViewById<FormSpinner>(R.id.positionField).setSelection(it)
        }
        // Job start date and salary are prefilled as text; the salary is parsed again only when
        // the button is pressed.
        requireView().findViewById<FormTextField>(R.id.jobStartDateField).text = courseInfo.jobStartDate
        requireView().findViewById<FormTextField>(R.id.salaryField).text = courseInfo.salary
    }

    private fun showErrorDialog(error: ApiError, tag: String) {
        val dialog = ConfirmDialogFragment.newInfoDialog(
            requireContext(),
            requireContext().getString(R.string.common_error_dialog_title),
            error.toMessage(requireContext())
        )
        // The tag passed in decides how onConfirm reacts when this dialog is confirmed.
        dialog.show(childFragmentManager, tag)
    }

    private fun showMonthYearPicker(date: LocalDate) {
        // The same tag string is matched in onDateSelected, and the dialog opens at the given
        // date.
        MonthYearPickerDialog.newInstance(date).safeShow(childFragmentManager, "MONTH_YEAR_PICKER_DIALOG_TAG")
    }

    /**
     * The text is written first and then read back, so the view model receives the parsed form of
     * exactly what the field shows.
     */
    private fun setJobStartDate(date: String) {
        // update the field
        requireView().findViewById<FormTextField>(R.id.jobStartDateField).text = date

        // set the job start date in viewModel
        viewModel.setJobStartDate(readJobStartDate())
    }

    /**
     * The month and year the field shows, as the first day of that month; null while it is empty.
     */
    private fun readJobStartDate(): LocalDate? = CourseInfo.parseJobStartDate(
        requireView().findViewById<FormTextField>(R.id.jobStartDateField).text.toString())
}
