package th.`in`.syllabus.features.authenticate.login

import android.os.Bundle
import android.view.View
import b.s.a_2
import b.x.O
import com.google.android.material.button.MaterialButton
import th.`in`.syllabus.R
import th.`in`.syllabus.ViewIds
import th.`in`.syllabus.core.ApiError
import th.`in`.syllabus.core.base.LayoutFragment
import th.`in`.syllabus.ui.dialog.ConfirmDialogFragment

/**
 * Both buttons share one listener class; the first argument (0 for login, 1 for register) tells
 * them apart.
 */
class LoginFragment : LayoutFragment(R.layout.fragment_login) {
    val viewModel: LoginViewModel by a_2.a_3.a(LoginViewModelProvider(this, null, null, null))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<MaterialButton>(ViewIds.loginButton)
                .setOnClickListener(LoginClickListener(0, this))
        view.findViewById<MaterialButton>(ViewIds.registerButton)
                .setOnClickListener(LoginClickListener(1, this))

        // Bound to viewLifecycleOwner, so each new view gets its own observers and the ones from
        // an old view stop with it.
        O.a(viewModel.stateEvent, viewLifecycleOwner, LoginStateObserver(this))
        O.a(viewModel.errorEvent, viewLifecycleOwner, LoginErrorObserver(this))
        O.a(viewModel.navigationEvent, viewLifecycleOwner, LoginNavigationObserver(this))
    }

    fun showError(errorInfo: ApiError) {
        val context = requireContext()
        val desc = O.a(errorInfo, requireContext())
        val dialog = ConfirmDialogFragment.newConfirmDialog(context, description = desc)
        O.a(dialog, childFragmentManager, "ERROR_DIALOG")
    }
}
