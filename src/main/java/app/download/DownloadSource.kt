package app.download

/**
 * Implemented by DownloadManager; declares no members of its own.
 */
interface DownloadSource {

}
