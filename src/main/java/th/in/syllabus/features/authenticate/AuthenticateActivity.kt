/*
 * Hosts the authentication navigation graph and passes it deep-link results. launch puts a
 * DeepLinkResult into the intent, and onCreate and onNewIntent both hand it to the view model. An
 * observer bound to the host's NavController turns the view model's launch event into navigation.
 */
package th.`in`.syllabus.features.authenticate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import kotlinx.android.synthetic.main.activity_authenticate.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import th.`in`.syllabus.R
import ui.base.LocaleActivity
import app.deeplink.parser.DeepLinkResult

class AuthenticateActivity : LocaleActivity(R.layout.activity_authenticate) {

    private val viewModel: AuthenticateViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The launch-event observer is attached before the intent is handled, so navigation is
        // already being watched when the first deep link reaches the view model.
        val launchEvent = viewModel.getLaunchEvent()
        val navController = findNavController(navHostAuthenticateFragment.id)
        launchEvent.observe(this, AuthenticateNavigationObserver(navController))
        intent?.run { handleIntent() }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.run { handleIntent() }
    }

    private fun Intent.handleIntent() {
        // An intent without this extra, such as one not built by launch, yields NoMatch, so handle
        // always receives a result.
        val deepLinkResult = getParcelableExtra<DeepLinkResult>("EXTRA_DEEPLINK_RESULT")
            ?: DeepLinkResult.NoMatch
        viewModel.handle(deepLinkResult)
    }

    companion object {

        fun launch(context: Context, deepLinkParsedResult: DeepLinkResult) {
            context.startActivity(Intent(context, AuthenticateActivity::class.java).apply {
                // This key has to match the one read in handleIntent.
                putExtra("EXTRA_DEEPLINK_RESULT", deepLinkParsedResult)
            })
        }
    }
}
