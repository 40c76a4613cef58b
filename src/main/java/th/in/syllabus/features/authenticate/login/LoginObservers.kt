/*
 * These observers turn the log-in view model's events into screen effects. A progress dialog shows
 * while loading, the fragment's error display runs on failure, and success moves on to home.
 */
package th.`in`.syllabus.features.authenticate.login

import androidx.navigation.fragment.findNavController
import th.`in`.syllabus.R
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.utils.extensions.dismissProgressDialog
import th.`in`.syllabus.utils.extensions.showProgressDialog

class LoginStateObserver(private val fragment: LoginFragment) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {
        // Because the dialog is shown and dismissed through the child fragment manager, it belongs
        // to this fragment.
        if (isLoading) fragment.childFragmentManager.showProgressDialog()
        else fragment.childFragmentManager.dismissProgressDialog()
    }
}

class LoginErrorObserver(private val fragment: LoginFragment) : (ApiError) -> Unit {
    override fun invoke(error: ApiError) = fragment.showError(error)
}

/**
 * Home replaces the log-in screen.
 */
class LoginNavigationObserver(private val fragment: LoginFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        fragment.findNavController().navigate(R.id.actionLoginToHome)
        fragment.requireActivity().finish()
    }
}
