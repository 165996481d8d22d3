package callbacks

import app.dispatch2.DispatchRunnable
import network.ApiCallback
import network.ApiResponse
import network.RequestLambda
import retrofit2.Call

/** Hands the delegate call's result to [callback] on the executor of [call]. */
class SettingsScreenLambda(val call: RequestLambda, private val callback: ApiCallback) : ApiCallback {
    override fun onResponse(c: Call<Any?>, response: ApiResponse) = call.executor.execute(DispatchRunnable(this, callback, response, 1))

    override fun onFailure(c: Call<Any?>, t: Throwable) = call.executor.execute(DispatchRunnable(this, callback, t, 2))
}
