package app.deeplink.config

/**
 * [DeepLinkRouter] 驗證器介面
 */
interface RouterConfig
