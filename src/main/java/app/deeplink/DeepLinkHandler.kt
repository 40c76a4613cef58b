package app.deeplink

/**
 * 解析 DeepLink
 */
interface DeepLinkHandler
