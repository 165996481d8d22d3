package network

import callbacks.SettingsScreenLambda
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.Callback

/** A call whose callbacks are delivered on [executor]; everything else goes to [call]. */
class RequestLambda(val executor: Executor, val call: Call<Any?>) : Call<Any?> by call {
    override fun enqueue(callback: Callback<Any?>) = call.enqueue(SettingsScreenLambda(this, callback))

    override fun clone(): Call<Any?> = RequestLambda(executor, call.clone())
}
