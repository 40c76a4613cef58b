/*
 * Serves both buttons of the log-in screen; the action code given at construction picks what a
 * click does.
 */
package th.`in`.syllabus.features.authenticate.login

import android.view.View
import androidx.navigation.fragment.findNavController
import app.resources.ViewIds
import th.`in`.syllabus.R
import th.`in`.syllabus.widgets.FormTextField

/**
 * 0 logs in with the typed e-mail and password; 1 goes to the invitation form.
 */
class LoginClickListener(private val action: Int, private val fragment: LoginFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Any action code other than 0 or 1 does nothing.
        when (action) {
            // The e-mail and password are read from the current view at click time; requireView
            // throws if the view is gone.
            0 -> fragment.viewModel.login(
                fragment.requireView().findViewById<FormTextField>(ViewIds.emailField).text.toString(),
                fragment.requireView().findViewById<FormTextField>(ViewIds.passwordField).text.toString()
            )
            1 -> fragment.findNavController().navigate(R.id.actionLoginToRegister)
        }
    }
}
