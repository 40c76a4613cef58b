package app.deeplink

import app.deeplink.config.RouterConfig
import app.deeplink.parser.UriParser

/**
 * 以驗證器與解析器處理 DeepLink
 */
class DeepLinkRouter(
        private val validator: RouterConfig,
        private val parsers: List<UriParser>
) : DeepLinkHandler
