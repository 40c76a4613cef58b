/*
 * Hands the launching intent's data URI to SplashViewModel, then observes four view model streams.
 * Depending on which one emits, the fragment navigates to the force-update screen, replaces the
 * activity with HomeActivity, passes a deep-link result to AuthenticateActivity, or shows a toast.
 * All observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
 */
package th.`in`.syllabus.features.home.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import th.`in`.syllabus.features.authenticate.AuthenticateActivity
import th.`in`.syllabus.features.home.HomeActivity
import ui.base.LayoutFragment

class SplashFragment : LayoutFragment(R.layout.fragment_splash) {

    private val viewModel: SplashViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Data is null on a normal launch; it is forwarded unchanged, null included.
        requireActivity()
            .intent.data
            .let(viewModel::handleIntentData)

        viewModel.apply {
            forceUpdate().observe(viewLifecycleOwner, Observer {
                findNavController().navigate(R.id.action_splashFragment_to_forceUpdateFragment)
            })
            navigateHome().observe(viewLifecycleOwner, Observer {
                requireActivity().apply {
                    // Finishing the splash activity keeps it out of the back stack, so Back from
                    // home does not return here.
                    finish()
                    startActivity(Intent(this, HomeActivity::class.java))
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            })
            deepLinkResult().observe(viewLifecycleOwner, Observer { result ->
                // The invitation screen replaces the splash.
                requireActivity().finish()
                AuthenticateActivity.launch(requireContext(), result)
            })
            showError().observe(viewLifecycleOwner, Observer<String> { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            })
        }
    }
}
