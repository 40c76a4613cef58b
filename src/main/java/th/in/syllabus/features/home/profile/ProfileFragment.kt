/*
 * Shows the profile screen: four text rows get click listeners, the view model's details fill in
 * the header, and logout is confirmed through a dialog. The view model comes from Koin's viewModel
 * delegate and is shared by every method here. Details flow from viewModel.details() into
 * bindProfile, which sets the name, the company name and whether the scan row is visible. Logout
 * is a two-step path: showLogoutDialog opens a ConfirmDialogFragment on childFragmentManager, and
 * onConfirm then calls viewModel.confirmLogout. onConfirm does not check its tag, so it treats
 * every confirmation it receives as a logout.
 */
package th.`in`.syllabus.features.home.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import th.`in`.syllabus.R
import app.resources.ViewIds
import ui.base.LayoutFragment
import app.ui.dialog.ConfirmDialogFragment
import app.ui.dialog.ConfirmListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.utils.extensions.observeNonNull
import th.`in`.syllabus.utils.extensions.safeShow

class ProfileFragment: LayoutFragment(R.layout.fragment_profile), ConfirmListener {

    val viewModel: ProfileViewModel by viewModel()

    override fun onResume() {
        super.onResume()
        // Runs each time the screen is shown again, so scanning follows the stored role.
        viewModel.checkUserScanAttendance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each row gets its own listener instance carrying this fragment and an integer; the
        // integers 0 to 3 are the only thing that tells the four listeners apart.
        requireView().findViewById<AppCompatTextView>(ViewIds.logoutText).setOnClickListener(ProfileClickListener(0, this))

        requireView().findViewById<AppCompatTextView>(ViewIds.changePasswordText).setOnClickListener(ProfileClickListener(1, this))

        requireView().findViewById<AppCompatTextView>(ViewIds.editProfileText).setOnClickListener(ProfileClickListener(2, this))

        requireView().findViewById<AppCompatTextView>(ViewIds.scanAttendanceText).setOnClickListener(ProfileClickListener(3, this))

        // Both observers are tied to viewLifecycleOwner, so they stop with the view and are added
        // again for each new view, with no duplicates left behind.
        viewModel.details().observeNonNull(viewLifecycleOwner, ProfileDetailsObserver(this))

        viewModel.event().observe(viewLifecycleOwner, ProfileEventObserver(this))
    }

    override fun onConfirm(tag: String?) {
        viewModel.confirmLogout()
    }

    /**
     * Dismissing the logout dialog does nothing, so the session stays as it was.
     */
    override fun onDismiss(tag: String?) {}

    fun showLogoutDialog() {
        ConfirmDialogFragment.newConfirmDialogRes(
                context = requireContext(),
                title = R.string.logout_title_dialog,
                description = R.string.logout_description_dialog,
                cancelButton = R.string.dialog_cancel,
                confirmButton = R.string.dialog_confirm
            ).safeShow(
            childFragmentManager,
            "LOGOUT_DIALOG_TAG"
        )
    }

    /**
     * Views are looked up on every call. GONE hides the scan row without leaving space, and later
     * emissions can show it again after onResume rechecks.
     */
    fun bindProfile(uiModel: ProfileUiModel) {
        requireView().findViewById<AppCompatTextView>(ViewIds.profileNameText).text = uiModel.name
        requireView().findViewById<AppCompatTextView>(ViewIds.profileCompanyNameText).text = uiModel.companyName
        requireView().findViewById<AppCompatTextView>(ViewIds.scanAttendanceText).visibility =
            if (uiModel.showScanAttendance) View.VISIBLE else View.GONE
    }

}
