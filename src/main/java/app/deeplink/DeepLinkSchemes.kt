package app.deeplink

/**
 * 允許的 Deep Link Scheme
 */
object DeepLinkSchemes {

    /**
     * Only https links are accepted; add a scheme here to allow others.
     */
    val allowedSchemes: Array<String> = arrayOf("https")

}
