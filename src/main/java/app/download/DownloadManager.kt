package app.download

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Request

class DownloadManager : DownloadSource {

    private val client = OkHttpClient()

    var downloadId: Int? = null

    override fun enqueue(url: String, outputFile: File): LiveData<DownloadResult> {
        val liveData = MutableLiveData<DownloadResult>()

        // A readable file counts as done: Success is posted and nothing is requested.
        if (outputFile.canRead()) {
            liveData.value = DownloadResult.Success(outputFile)
            return liveData
        }

        // The request id is the hash of the MD5 hex digest of url, directory and file name
        val input =
                url + File.separator + outputFile.parent + File.separator + outputFile.name
        val digester: MessageDigest
        val digest: ByteArray
        try {
            digester = MessageDigest.getInstance("MD5")
            digest = digester.digest(input.toByteArray(charset("UTF-8")))
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("NoSuchAlgorithmException", e)
        } catch (e: UnsupportedEncodingException) {
            throw RuntimeException("UnsupportedEncodingException", e)
        }

        val hexString = StringBuilder(2 * digest.size)
        for (b in digest) {
            // Masking turns negative bytes positive: -1 becomes 255, printed as ff.
            val hex = Integer.toHexString(0xFF and b.toInt())
            // Pads one-digit values, e.g. 10 gives a, written 0a, so output is 32 characters.
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        val uid = hexString.toString()

        client.newCall(Request.Builder().url(url).build())
                .enqueue(CompletionHandler(liveData, this, outputFile, url))

        // Keeps only the id from the latest enqueue that passed the readable-file check.
        downloadId = uid.hashCode()
        return liveData
    }

    /**
     * Converts a number to a percent value between 0 and 100.
     *
     * @param dividend The part of the whole.
     * @param divisor The whole.
     */
    fun toPercent(dividend: Long, divisor: Long): Int {
        // 1 of 3 gives 33, 5 of 4 clamps to 100; an unknown whole (0 or -1) gives 0.
        if (divisor <= 0) return 0
        return ((dividend.toDouble() / divisor.toDouble()) * 100).coerceIn(0.0, 100.0).roundToInt()
    }
}
