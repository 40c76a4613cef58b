/*
 * Shows the login screen: its two buttons report clicks through listener objects, and three
 * view-model event streams drive state changes, error dialogs and navigation through observer
 * objects that call back into this fragment.
 */
package th.`in`.syllabus.features.authenticate.login

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import app.resources.ViewIds
import th.`in`.syllabus.core.ApiError
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.safeShow
import th.`in`.syllabus.utils.extensions.toMessage

class LoginFragment : LayoutFragment(R.layout.fragment_login) {
    val viewModel: LoginViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each button gets its own listener instance, told apart only by the integer passed with
        // the fragment.
        view.findViewById<MaterialButton>(ViewIds.loginButton)
                .setOnClickListener(LoginClickListener(0, this))
        view.findViewById<MaterialButton>(ViewIds.registerButton)
                .setOnClickListener(LoginClickListener(1, this))

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // are added again for each new view.
        viewModel.stateEvent.observeNonNull(viewLifecycleOwner, LoginStateObserver(this))
        viewModel.errorEvent.observeNonNull(viewLifecycleOwner, LoginErrorObserver(this))
        viewModel.navigationEvent.observeNonNull(viewLifecycleOwner, LoginNavigationObserver(this))
    }

    fun showError(errorInfo: ApiError) {
        val context = requireContext()
        val desc = errorInfo.toMessage(requireContext())
        val dialog = ConfirmDialogFragment.newInfoDialog(context, description = desc)
        dialog.safeShow(childFragmentManager, "ERROR_DIALOG")
    }
}
