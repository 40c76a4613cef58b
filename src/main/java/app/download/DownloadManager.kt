package app.download

import androidx.lifecycle.LiveData
import b.p.r
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlin.math.roundToInt

class DownloadManager : DownloadSource {

    var downloadId: Int? = null

    fun enqueue(url: String, outputFile: File): LiveData<DownloadResult> {
        val liveData = r<DownloadResult>()

        // A readable file counts as done: Success is posted and nothing is requested.
        if (outputFile.canRead()) {
            liveData.b(DownloadResult.Success(outputFile))
            return liveData
        }

        val request = c.d.f.g_2(url, outputFile.parent, outputFile.name)
        val download = c.d.f.f_2(request)
        download.l = ProgressReporter(liveData, this, outputFile, url)
        download.n = ErrorHandler(this, outputFile, url)
        download.m = CompletionHandler(liveData, this, outputFile, url)
        // The request id is the hash of the MD5 hex digest of url, directory and file name
        val input =
                download.b + File.separator + download.c_4 + File.separator + download.d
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
        download.o = uid.hashCode()

        val store = c.d.e.b_2.a()
        val requestMap = store.b
        requestMap[download.o] = download

        download.q = c.d.g_2.QUEUED
        download.e = store.c.incrementAndGet()

        val runnable = c.d.e.c_2(download)
        download.f = (c.d.a.a_2.a().b as c.d.a.b_2).b.submit(runnable)

        // Keeps only the id from the latest enqueue that passed the readable-file check.
        downloadId = download.o
        return liveData
    }

    /**
     * Converts a number to a percent value between 0 and 100.
     *
     * @param dividend The part of the whole.
     * @param divisor The whole.
     */
    fun toPercent(dividend: Long, divisor: Long): Int {
        // 1 of 3 gives 33, 5 of 4 clamps to 100; 0 of 0 is NaN, so roundToInt throws.
        return ((dividend.toDouble() / divisor.toDouble()) * 100).coerceIn(0.0, 100.0).roundToInt()
    }
}
