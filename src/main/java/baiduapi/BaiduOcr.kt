/*
 * Sends a base64 image as a form field to the recognition address and access token read through
 * App.setting, then passes the recognised lines or an error text to the callback. The work runs on
 * a new thread. Each outcome is posted with runOnUiThread, so the callback runs once, on the main
 * thread.
 */
package baiduapi

import android.app.Activity
import com.zenreria.zdzq.App
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import kotlin.concurrent.thread

object BaiduOcr {
    fun recognize(activity: Activity, base64: String, callback: ResultCallback) {
        thread {
            try {
                val url = App.setting("ocr_url") + "?access_token=" + App.setting("ocr_access_token")
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.requestMethod = "POST"
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                // URL-encoding keeps the +, / and = of base64 intact in the form body.
                connection.outputStream.use { it.write(("image=" + URLEncoder.encode(base64, "UTF-8")).toByteArray()) }
                val json = JSONObject(connection.inputStream.bufferedReader().readText())
                if (json.has("error_code")) {
                    activity.runOnUiThread { callback.onError(json.optString("error_msg")) }
                } else {
                    val words = json.getJSONArray("words_result")
                    // Each entry's words go on their own line, for example "a" and "b" give
                    // "a\nb"; an empty array gives empty text.
                    val text = (0 until words.length()).joinToString("\n") { words.getJSONObject(it).getString("words") }
                    activity.runOnUiThread { callback.onSuccess(text) }
                }
            } catch (e: Exception) {
                activity.runOnUiThread { callback.onError("识别失败：" + e.message) }
            }
        }
    }
}
