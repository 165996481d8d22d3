/*
 * Applies one fixed step, chosen by the integer given at construction, to the receiver passed to
 * invoke, and always returns Unit. Most cases take a Bc.d_2 receiver. Some of them pass it with a
 * fixed key to W7.f_2.a, and many only cast it. Case 19 sets a body that comes from the form case
 * 24, so 24 must keep taking a Cc.b_2 receiver. Indices 29 and above, and negatives, wrap the
 * builder in a BuilderArgumentAction and hand it to ActionRunner.execute.
 */
package com.zoho.notebook_api_kit.network

import com.zoho.notebook_api_kit.data_classes.ShareUserListRequest
import support.ActionRunner

/**
 * Request and form-data configuration blocks, selected by [caseIndex].
 */
class RequestConfigurer(val caseIndex: Int) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val builder = arg as Bc.d_2
                // The only W7.f_2.a call with a literal value; cases 1, 3, 6, 8, 10, 17 and 27
                // pass null.
                W7.f_2.a(builder, "feature", "EMAIL_IN")
                return Unit
            }

            1 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "password", null)
                return Unit
            }

            2 -> {
                // Cast-only cases do nothing beyond checking the receiver. They return Unit, and
                // throw only when the receiver is null or of another type.
                arg as Bc.d_2
                return Unit
            }

            3 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "email_id", null)
                return Unit
            }

            4 -> {
                arg as Bc.d_2
                return Unit
            }

            5 -> {
                arg as Bc.d_2
                return Unit
            }

            6 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "feature", null)
                return Unit
            }

            7 -> {
                arg as Bc.d_2
                return Unit
            }

            8 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "feature", null)
                return Unit
            }

            9 -> {
                arg as Bc.d_2
                return Unit
            }

            10 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "feature", null)
                return Unit
            }

            11 -> {
                arg as Bc.d_2
                return Unit
            }

            12 -> {
                arg as Bc.d_2
                return Unit
            }

            13 -> {
                arg as Bc.d_2
                return Unit
            }

            14 -> {
                arg as Bc.d_2
                return Unit
            }

            15 -> {
                arg as Bc.d_2
                return Unit
            }

            16 -> {
                arg as Bc.d_2
                return Unit
            }

            17 -> {
                val builder = arg as Bc.d_2
                W7.f_2.a(builder, "query", null)
                return Unit
            }

            18 -> {
                arg as Bc.d_2
                return Unit
            }

            19 -> {
                val builder = arg as Bc.d_2
                // Form-data body built by case 24
                val body = Cc.h_2(com.bumptech.glide.c_2.a(RequestConfigurer(24)))
                builder.d = body
                builder.a(null)
                return Unit
            }

            20 -> {
                arg as Bc.d_2
                return Unit
            }

            21 -> {
                arg as Bc.d_2
                return Unit
            }

            22 -> {
                arg as Bc.d_2
                return Unit
            }

            23 -> {
                arg as Bc.d_2
                return Unit
            }

            24 -> {
                val form = arg as Cc.b_2
                // Unlike every other case, the receiver here is a Cc.b_2, which case 19 supplies.
                // The JSONString value comes from ShareUserListRequest.serializer() passed to
                // ee.d_2.d.b.
                Cc.b_2.c(form, "JSONString", ee.d_2.d.b(ShareUserListRequest.serializer(), null))
                return Unit
            }

            25 -> {
                arg as Bc.d_2
                return Unit
            }

            26 -> {
                arg as Bc.d_2
                return Unit
            }

            27 -> {
                val builder = arg as Bc.d_2
                // Same call as case 17: key query with a null value.
                W7.f_2.a(builder, "query", null)
                return Unit
            }

            28 -> {
                arg as Bc.d_2
                return Unit
            }

            else -> {
                val builder = arg as Bc.d_2
                // Default branch: the same builder is wrapped with index 23 and passed to
                // ActionRunner.execute, and that call's result, if any, is not used.
                ActionRunner.execute(BuilderArgumentAction(builder, 23))
                return Unit
            }
        }
    }
}
