package callbacks

import app.dispatch2.DispatchRunnable
import network.RequestLambda
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Hands the delegate call's result to [callback] on the executor of [call]. */
class SettingsScreenLambda(val call: RequestLambda, private val callback: Callback<Any?>) : Callback<Any?> {
    override fun onResponse(c: Call<Any?>, response: Response<Any?>) = call.executor.execute(DispatchRunnable(this, callback, response, 1))

    override fun onFailure(c: Call<Any?>, t: Throwable) = call.executor.execute(DispatchRunnable(this, callback, t, 2))
}
