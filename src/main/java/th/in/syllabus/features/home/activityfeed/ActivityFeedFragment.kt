package th.`in`.syllabus.features.home.activityfeed

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.TransitionManager
import app.home.activityfeed2.ActivityFeedViewModel
import app.home.activityfeed2.FeedState
import kotlinx.android.synthetic.main.fragment_activity_feed.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import app.home.activityfeed.ui.ActivityFeedAdapter
import ui.base.LayoutFragment
import app.list.decoration.SpacingItemDecoration
import app.ui.transition.OrderedTransitionSet
import th.`in`.syllabus.utils.extensions.observeNonNull as observeChanges

/*
 * An activity feed fragment - list of recent activities
 *
 * */
class ActivityFeedFragment : LayoutFragment(R.layout.fragment_activity_feed) {

    /**
     * Koin creates this view model for this fragment, so the loaded feed survives view recreation
     * while the fragment lives.
     */
    val viewModel: ActivityFeedViewModel by viewModel()
    /**
     * Assigned in onViewCreated before any observer is registered, because renderState reads it as
     * soon as a state is delivered.
     */
    private lateinit var adapter: ActivityFeedAdapter

    /**
     * Render UI for the feed states
     * */
    private fun renderState(state: FeedState) {
        // Loading shows the placeholder rows and Failed an empty list, so items from an earlier
        // load never stay on screen.
        when (state) {
            is FeedState.Success -> {
                // Show the list
                emptyContainer.isGone = true
                swipeRefreshContainer.isVisible = true

                // Update recycler view
                adapter.submitList(state.items)
            }
            is FeedState.Loading -> {
                // Show loading
                emptyContainer.isGone = true
                swipeRefreshContainer.isVisible = true

                // Show the placeholder rows
                adapter.submitList(state.items)
            }
            is FeedState.Error -> {
                // Animate the switch to the empty view
                rootContainer.let { container ->
                    TransitionManager.beginDelayedTransition(container, OrderedTransitionSet())
                }
                // Only view changes made after beginDelayedTransition are animated, so the
                // visibility changes must follow that call.
                emptyContainer.isVisible = true
                swipeRefreshContainer.isVisible = true

                // Clear recycler view
                adapter.submitList(emptyList())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created first so the adapter exists before feedState can call renderState.
        adapter = ActivityFeedAdapter(ActivityFeedItemClickListener(this))

        // Add item decoration to list
        val spaceDecoration = SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.padding_margin_big), false)
        activityFeedList.addItemDecoration(spaceDecoration)
        activityFeedList.layoutManager = LinearLayoutManager(requireContext())
        activityFeedList.adapter = adapter

        // Add pull to refresh
        swipeRefreshContainer.setOnRefreshListener(ActivityFeedRefreshListener(this))

        // Hidden at start; only a Failed state makes it visible.
        emptyContainer.isGone = true

        // Listen to loading state and update UI
        viewModel.loadingState.observeChanges(viewLifecycleOwner, ActivityFeedLoadingObserver(swipeRefreshContainer))
        // Listen to state changes and render UI accordingly
        viewModel.feedState.observeChanges(viewLifecycleOwner) { state -> renderState(state) }
        // Listen for course detail to open
        viewModel.courseDetailEvents.observe(viewLifecycleOwner, ActivityFeedObserver(this)::onCourseDetailOpen)
        // Listen for Quiz event to open
        viewModel.quizEvents.observe(viewLifecycleOwner, ActivityFeedObserver(this)::onQuizOpen)

        // Start loading the feed
        viewModel.loadFeedsIfNeeded()
    }

}
