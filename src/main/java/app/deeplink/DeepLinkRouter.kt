package app.deeplink

import android.net.Uri
import app.deeplink.config.RouterConfig
import app.deeplink.parser.DeepLinkResult
import app.deeplink.parser.UriParser

/**
 * 以驗證器與解析器處理 DeepLink
 */
class DeepLinkRouter(
        private val validator: RouterConfig,
        private val parsers: List<UriParser>
) : DeepLinkHandler {

    /**
     * The first parser that recognises a valid link wins; anything else is NoMatch.
     */
    override fun handle(uri: Uri?): DeepLinkResult = uri
        ?.takeIf(validator::isValid)
        ?.let { link -> parsers.map { it.parse(link) }.firstOrNull { it != DeepLinkResult.NoMatch } }
        ?: DeepLinkResult.NoMatch
}
