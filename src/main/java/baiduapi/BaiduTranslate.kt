/*
 * Uploads a picture file as a multipart form to the picture-translation address from App.setting
 * and hands the raw response text to the callback. The sign field is an MD5 of the app id, the
 * image's MD5, a millisecond salt, the fixed cuid and mac values and the secret key. Like the
 * recognition call, the upload runs on a new thread and posts onSuccess or onError through
 * runOnUiThread.
 */
package baiduapi

import android.app.Activity
import com.zenreria.zdzq.App
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlin.concurrent.thread

object BaiduTranslate {
    fun translatePicture(activity: Activity, path: String, from: String, to: String, callback: ResultCallback) {
        thread {
            try {
                val image = File(path).readBytes()
                val appId = App.setting("translate_app_id")
                // The same salt string is used in the signature, in the salt field and in the form
                // boundary, so all three agree.
                val salt = System.currentTimeMillis().toString()
                val sign = md5((appId + md5(image) + salt + "APICUID" + "mac" + App.setting("translate_secret_key")).toByteArray())
                val fields = mapOf(
                    "from" to from, "to" to to, "appid" to appId, "salt" to salt, "cuid" to "APICUID",
                    "mac" to "mac", "version" to "3", "paste" to "1", "sign" to sign
                )
                val boundary = "----zdzq$salt"
                val connection = URL(App.setting("picture_translate_url")).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
                connection.outputStream.use { out ->
                    for ((name, value) in fields) {
                        out.write("--$boundary\r\nContent-Disposition: form-data; name=\"$name\"\r\n\r\n$value\r\n".toByteArray())
                    }
                    // The image part comes after the text fields and carries the file's own name;
                    // the last write closes the form with the boundary followed by --.
                    out.write(("--$boundary\r\nContent-Disposition: form-data; name=\"image\"; filename=\"${File(path).name}\"\r\n" +
                            "Content-Type: application/octet-stream\r\n\r\n").toByteArray())
                    out.write(image)
                    out.write("\r\n--$boundary--\r\n".toByteArray())
                }
                val result = connection.inputStream.bufferedReader().readText()
                activity.runOnUiThread { callback.onSuccess(result) }
            } catch (e: Exception) {
                activity.runOnUiThread { callback.onError("翻译失败：" + e.message) }
            }
        }
    }

    private fun md5(bytes: ByteArray): String =
        MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
}
