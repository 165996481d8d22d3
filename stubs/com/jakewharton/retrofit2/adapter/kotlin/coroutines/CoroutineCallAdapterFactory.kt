package com.jakewharton.retrofit2.adapter.kotlin.coroutines

// Stand-in for the retrofit2-kotlin-coroutines-adapter library (not served by the registry):
// Retrofit calls declared as Deferred<T> or Deferred<Response<T>> run as an OkHttp call whose
// result completes the Deferred; cancelling the Deferred cancels the call.

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

class CoroutineCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        @JvmStatic
        @JvmName("create")
        operator fun invoke() = CoroutineCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Deferred::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        return if (getRawType(responseType) == Response::class.java && responseType is ParameterizedType) {
            ResponseAdapter<Any>(getParameterUpperBound(0, responseType))
        } else {
            BodyAdapter<Any>(responseType)
        }
    }

    private class BodyAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    if (response.isSuccessful) {
                        @Suppress("UNCHECKED_CAST")
                        deferred.complete(response.body() as T)
                    } else {
                        deferred.completeExceptionally(HttpException(response))
                    }
                }
            })
            return deferred
        }
    }

    private class ResponseAdapter<T>(private val responseType: Type) : CallAdapter<T, Deferred<Response<T>>> {
        override fun responseType() = responseType

        override fun adapt(call: Call<T>): Deferred<Response<T>> {
            val deferred = CompletableDeferred<Response<T>>()
            deferred.invokeOnCompletion { if (deferred.isCancelled) call.cancel() }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    deferred.complete(response)
                }
            })
            return deferred
        }
    }
}
