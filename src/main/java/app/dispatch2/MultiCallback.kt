/*
 * Adapts one object to a dozen single-method callback interfaces, using the stored target and the
 * kind number to choose which branch runs and what type target is cast to. Each method casts
 * target to the type its branch expects, so an instance only works for the methods that match how
 * it was built; any other pairing fails with ClassCastException. The class holds no state beyond
 * these two fields. Any locking or shared state it touches (counters, the listener set,
 * completers) lives in the target or in other classes.
 */
package app.dispatch2

import B.h_2

import D2.C0_2
import D2.v_2
import D2.y0_2

import E.V_2
import E.Y
import E.d0_2

import E6.F_2
import E6.b0_2
import E6.c0_2

import F.m

import K6.p_2

import L7.r_2

import T9.o_2

import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.View

import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import api.responsemeta.U2_2

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CancellationException

import p8.n_2

import y7.u_2

class MultiCallback(val target: Any, val kind: Int) : e2.i_2, i0_2, y7.g_2, v_2, K6.c_2,
    p8.e_2, p9.e_2, J.a_2, o_2, W6.k_2, p8.a_2 {

	/**
	 * Fixes kind to 8, which no switch matches, so a, c, g, onSuccess and u all take their else
	 * branch.
	 */
	constructor(analytics: F6.b_2, player: A5.h_2) : this(analytics, 8)

	override fun apply_2(o: Any?): Any? {
		// A null argument passes through, and a non-null value of any other type throws
		// ClassCastException.
		return o as R6.q_2?
	}

	override fun apply(o: Any?): s9.a_2? {
		val block = target as C0.c_2
		return block.invoke(o) as s9.a_2?
	}

	override fun a(reader: j0_2) {
		when (kind) {
			2 -> {
				val counter = target as d0_2
				// The increment happens while holding the lock on counter.a, so concurrent calls
				// cannot lose counts; d then runs outside that lock.
				synchronized(counter.a) { counter.c++ }
				counter.d(reader)
			}
			else -> {
				val processor = target as B7.e_2
				try {
					val image: Y? = reader.e()
					// A null image and an IllegalStateException both end in processor.Y with a
					// failure tied to captureInfo.a; if processor.b is null, the frame is dropped
					// without a report.
					if (image != null) {
						processor.V(image)
					} else {
						val captureInfo = processor.b as m?
						if (captureInfo != null) {
							val captureId = captureInfo.a
							val error = V_2("Failed to acquire latest image", null)
							processor.Y(F.e_2(captureId, error))
						}
					}
				} catch (e: IllegalStateException) {
					val captureInfo = processor.b as m?
					if (captureInfo != null) {
						// Unlike the null-image path, this error carries the caught exception as
						// its cause.
						val error = V_2("Failed to acquire latest image", e)
						processor.Y(F.e_2(captureInfo.a, error))
					}
				}
			}
		}
	}

	// Scales the time by the source's rate and clamps it to the valid range.
	override fun b(timeUs: Long): Long {
		val source = target as p_2
		// Multiplying before dividing keeps sub-second precision. For example, timeUs 2,000,000
		// with e 48,000 gives 96,000, and if j is 50,000 the clamp returns 49,999.
		return u_2.i(timeUs * source.e / 1000000L, 0L, source.j - 1L)
	}

	override fun c(): Any? {
		when (kind) {
			21 -> {
				val constructor = target as Constructor<*>
				try {
					return constructor.newInstance()
				} catch (e: InstantiationException) {
					throw RuntimeException(
						"Failed to invoke constructor '" + V9.c_2.b(constructor) + "' with no args",
						e
					)
				} catch (e2: InvocationTargetException) {
					// Passes the constructor's own exception as the cause rather than the
					// reflection wrapper.
					throw RuntimeException(
						"Failed to invoke constructor '" + V9.c_2.b(constructor) + "' with no args",
						e2.cause
					)
				} catch (e3: IllegalAccessException) {
					val accessFilter = V9.c_2.a
					throw RuntimeException(
						"Unexpected IllegalAccessException occurred (Gson 2.13.2). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
						e3
					)
				}
			}
			else -> {
				val type = target as Class<*>
				try {
					return T9.y_2.a.a(type)
				} catch (e: java.lang.Exception) {
					throw RuntimeException(
						"Unable to create instance of " + type + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
						e
					)
				}
			}
		}
	}

	override fun d(view: View, insets: C0_2): C0_2 {
		val padding = target as G2.g_2
		val impl: y0_2 = insets.a
		val visibleInsets: t2.b_2 = t2.b_2.b(impl.g(519), impl.g(64))
		val allInsets: t2.b_2 = t2.b_2.b(impl.h(519), impl.h(64))
		// If both values are unchanged, it returns at once so no item is reset or has c() called
		// again.
		if (visibleInsets == padding.c && allInsets == padding.d) {
			return insets
		}
		padding.c = visibleInsets
		padding.d = allInsets
		val items = padding.b
		// Goes from last to first, giving each item both new values before calling its c().
		for (index in items.indices.reversed()) {
			val item = items[index] as G2.c_2
			item.c = visibleInsets
			item.d = allInsets
			item.c()
		}
		// Returns the insets it was given in every path, so later listeners see them unchanged.
		return insets
	}

	// Reads the token or the error out of the registration response bundle.
	override fun e(task: p8.h_2): Any? {
		val taskImpl = task as n_2
		// Under the task's lock the checks run in order: incomplete, canceled, an IOException
		// rethrown as is, any other failure wrapped in p8.f_2, and only then the result e.
		val result = synchronized(taskImpl.a) {
			r_2.h(taskImpl.c, "Task is not yet complete")
			if (taskImpl.d) {
				throw CancellationException("Task is already canceled.")
			}
			if (IOException::class.java.isInstance(taskImpl.f)) {
				throw IOException::class.java.cast(taskImpl.f)
			}
			val failure = taskImpl.f
			if (failure != null) {
				throw p8.f_2(failure)
			}
			taskImpl.e
		}
		val bundle = result as Bundle?
		if (bundle == null) {
			throw IOException("SERVICE_NOT_AVAILABLE")
		}
		// Keys are tried in order: registration_id, then unregistered, then error. A bundle
		// holding both registration_id and error returns the token.
		val token = bundle.getString("registration_id")
		if (token != null) {
			return token
		}
		val unregistered = bundle.getString("unregistered")
		if (unregistered != null) {
			return unregistered
		}
		val error = bundle.getString("error")
		if ("RST" == error) {
			throw IOException("INSTANCE_ID_RESET")
		}
		if (error != null) {
			throw IOException(error)
		}
		// If none of the keys is present, the new Throwable records the stack in the log before
		// the method throws.
		Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
		throw IOException("SERVICE_NOT_AVAILABLE")
	}

	override fun f(o: Any?): Int {
		val format = target as F_2
		val codecInfo = o as W6.d_2
		try {
			// Gives a three-way result: 1 if c accepts format, 0 if it rejects it, and -1 if the
			// check throws W6.i_2.
			return if (codecInfo.c(format)) 1 else 0
		} catch (e: W6.i_2) {
			return -1
		}
	}

	override fun g(listener: b0_2?, flags: y7.e_2) {
		when (kind) {
			3 -> {
				val events = c0_2(flags)
				// With a null listener, the !! throws NullPointerException before any dispatch
				// happens.
				listener!!.onEvents(target as A5.h_2, events)
			}
			else -> {
				// Only a null listener gets past the type check, and dispatching to it fails.
				if (listener == null) {
					val eventTimes = (target as F6.b_2).d
					val flagBits: SparseBooleanArray = flags.a
					val eventTimesByFlag = SparseArray<F6.c_2>(flagBits.size())
					for (i in 0 until flagBits.size()) {
						val flag = flags.a(i)
						val eventTime = eventTimes.get(flag) as F6.c_2
						eventTimesByFlag.append(flag, eventTime)
					}
					throw NullPointerException()
				}
				throw ClassCastException()
			}
		}
	}

	fun removeListener() {
		val observer = target as (Any?, Any?) -> Unit
		synchronized(b1.m.c) {
			// The field is replaced with the result of minus under the lock on b1.m.c, rather than
			// changed in place.
			b1.m.h = b1.m.h.minus(observer)
		}
	}

	override fun onSuccess(o: Any?) {
		when (kind) {
			11 -> {
				// Kind 11 alone goes to a static helper with target as N2.d_2. Every other kind,
				// 12 to 14 included, invokes N2.f_2 in the same way.
				CredentialProviderPlayServicesImpl.`$r8$lambda$KkkjfkO_ppPgKkxx_IfBnKmqAeg`(target as N2.d_2, o)
			}
			12 -> {
				val callback = target as N2.f_2
				callback.invoke(o)
			}
			13 -> {
				val callback = target as N2.f_2
				callback.invoke(o)
			}
			14 -> {
				val callback = target as N2.f_2
				callback.invoke(o)
			}
			else -> {
				val callback = target as N2.f_2
				callback.invoke(o)
			}
		}
	}

	override fun u(completer: e2.h_2): Any? {
		// Each branch hands the completer to target or to a task, then returns a label string. In
		// kinds 24 and else, completion happens later on an executor, not in this call.
		when (kind) {
			0 -> {
				val listener = target as h_2
				listener.c = completer
				return "RequestCompleteListener[$listener]"
			}
			16 -> {
				val future = target as O.m
				future.p = completer
				return "SettableFuture hashCode: " + future.hashCode()
			}
			17 -> {
				val surfaceOutput = target as O.o_2
				surfaceOutput.p = completer
				return "SurfaceOutputImpl close future complete"
			}
			24 -> {
				val audioSource = target as X.e_2
				audioSource.a.execute(
					Td.a_2(
						9,
						audioSource,
						completer
					)
				)
				return "AudioSource-release"
			}
			else -> {
				val fetcher = target as m4.c_2
				U2_2.d().execute(
					Td.a_2(
						14,
						fetcher,
						completer
					)
				)
				// The label adds the uptime at the moment the fetch is queued, for example
				// "<fetcher> [fetch@123456]".
				return fetcher.toString() + " [fetch@" + SystemClock.uptimeMillis() + "]"
			}
		}
	}
}
