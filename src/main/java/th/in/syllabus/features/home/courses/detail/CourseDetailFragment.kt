package th.`in`.syllabus.features.home.courses.detail

import android.content.Intent
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.LOLLIPOP
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.coursedetail.ui.CloseClickListener
import app.coursedetail.ui.CourseActionClickListener
import app.coursedetail.ui.CourseDetailPagerAdapter
import app.coursedetail.ui.CourseDetailUiModel
import app.coursedetail.ui.ToolbarInsetsApplier
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import kotlinx.android.synthetic.main.fragment_course_detail.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import th.`in`.syllabus.R
import ui.base.LayoutFragment
import th.`in`.syllabus.ui.expand.AppBarStateChangedListener
import th.`in`.syllabus.ui.expand.AppBarStateChangedListener.State
import th.`in`.syllabus.utils.extensions.doOnApplyWindowInsets
import th.`in`.syllabus.utils.extensions.getColorDrawable
import th.`in`.syllabus.utils.extensions.loadImage
import th.`in`.syllabus.utils.extensions.observeNonNull as observeChanges
import androidx.core.view.updatePadding
import th.`in`.syllabus.utils.intents.CourseDetailIntent

/*
 * Course detail fragment - display all information related to one course
 *
 * */
class CourseDetailFragment : LayoutFragment(R.layout.fragment_course_detail) {

    /**
     * Scoped to the host activity, so other fragments in the same activity share this instance and
     * its loaded course.
     */
    val viewModel: CourseDetailViewModel by sharedViewModel()
    private lateinit var appBarStateChangedListener: AppBarStateChangedListener
    private lateinit var pagerAdapter: CourseDetailPagerAdapter

    /**
     * Only the request and result codes are forwarded; the data intent is dropped.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        viewModel.onActivityResult(requestCode, resultCode)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied only on API 21 and newer.
        if (SDK_INT >= LOLLIPOP) {
            // Apply insets for SDK 21 (and newer)
            view.doOnApplyWindowInsets(ToolbarInsetsApplier(this))
        }

        // Handle toolbar navigation clicks
        toolbar.setNavigationOnClickListener(CloseClickListener(this))

        // Add a listener for the change of AppBarLayout
        appBarStateChangedListener = AppBarStateChangedListener()
        // Observed before the listener is attached, so no offset change is missed; bindCourse
        // later reads this state's current value.
        appBarStateChangedListener.state.observeChanges(viewLifecycleOwner) { state -> updateToolbar(toolbar, state) }
        appBar.addOnOffsetChangedListener(appBarStateChangedListener)

        // Create pager adapter for all course item
        //   Setup viewpager to tabLayout
        val pager = viewPager
        tab.setupWithViewPager(pager)
        val context = requireContext()
        val fragmentManager = childFragmentManager
        // Pages belong to the child fragment manager, so they follow this fragment's lifecycle
        // instead of the activity's.
        pagerAdapter = CourseDetailPagerAdapter(context, fragmentManager)
        pager.adapter = pagerAdapter

        // Load the course passed in the activity intent
        val intent = requireActivity().intent
        // When the activity was started without the extra, no course is loaded and the views keep
        // their layout defaults.
        intent?.getParcelableExtra<CourseDetailIntent>("EXTRA_COURSE_DETAIL_INTENT")?.also { params ->
            viewModel.loadCourse(params)
        }

        // Listen for course detail update and render UI
        viewModel.courseDetail.observeChanges(viewLifecycleOwner) { course -> bindCourse(course) }

        courseActionButton.setOnClickListener(CourseActionClickListener(this))
        // Each observe call wraps its own CourseDetailObserver around this fragment.
        viewModel.loadingState.observe(viewLifecycleOwner, CourseDetailObserver(this)::onLoadingStateChanged)
        viewModel.feedState.observe(viewLifecycleOwner, CourseDetailObserver(this)::onFeedStateChanged)
        viewModel.quizState.observe(viewLifecycleOwner, CourseDetailObserver(this)::onQuizStateChanged)
        viewModel.errorState.observe(viewLifecycleOwner, CourseDetailObserver(this)::onErrorStateChanged)
        viewModel.actionState.observe(viewLifecycleOwner, CourseDetailObserver(this)::onActionStateChanged)

    }

    /**
     * Render UI accordingly to CourseDetailUiModel
     * */
    private fun bindCourse(course: CourseDetailUiModel) {
        toolbar.title = course.name
        title.text = course.name
        description.text = course.description

        // Load cover image
        coverImage.loadImage(course.coverUrl, R.drawable.placeholder_light_bg, CenterCrop())

        // Set button text and visibility
        course.statusRes?.also(courseActionButton::setText)
        courseActionButton.isVisible = course.shouldShowStatus

        // Pad the pager so the action button does not cover its content
        if (course.shouldShowStatus) {
            val rootView = requireView()
            // The measured height and button top are meaningful only after layout. For example, a
            // height of 1920 and a button top of 1760 give a bottom padding of 160.
            if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
                viewPager.updatePadding(bottom = rootView.measuredHeight - courseActionButton.top)
            } else {
                // Wait until View in the window is laid out
                rootView.addOnLayoutChangeListener(CourseDetailLayoutChangeListener(this))
            }
        } else {
            // The button is hidden, so the padding that kept it off the content is removed.
            viewPager.updatePadding(bottom = 0)
        }

        // Force toolbar update for the new style
        appBarStateChangedListener.state.value?.also { state ->
            updateToolbar(toolbar, state)
        }
    }

    /**
     * Toolbar - change style when collapsed
     * */
    private fun updateToolbar(toolbar: Toolbar, state: State) {
        // Set toolbar style accordingly to current state
        toolbar.navigationIcon = if (state.isCollapsed) {
            // The collapsed toolbar uses the black back icon, and the expanded one uses the white
            // icon.
            toolbar.context.getColorDrawable(R.drawable.ic_back_black)
        } else {
            toolbar.context.getColorDrawable(R.drawable.ic_back_white)
        }
        // bindCourse calls this again after binding so the title style matches the current
        // collapse state.
        val style = if (state.isCollapsed) {
            R.style.Syllabus_TextAppearance_Detail_Toolbar
        } else {
            R.style.Syllabus_TextAppearance_Transparent
        }
        toolbar.setTitleTextAppearance(toolbar.context, style)
    }

}
