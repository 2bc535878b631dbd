/*
 * Receives either the result text or the error message of one finished request.
 */
package baiduapi

interface ResultCallback {
    fun onSuccess(result: String)
    fun onError(msg: String)
}
