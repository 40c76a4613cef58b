package app.deeplink.parser

/**
 * 解析 DeepLink Uri 的介面
 */
interface UriParser
