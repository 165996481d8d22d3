/*
 * One function object performs many unrelated conversions, and the kind fixed at construction
 * selects which one runs on every call. Kinds 0 to 5 turn database models into domain models, kind
 * 6 reads night mode from resources, and several later kinds configure a builder or client that is
 * passed in. The argument must be of the type the chosen kind casts it to. Any kind outside 0 to
 * 28, negatives included, takes the last branch.
 */
package com.zoho.sign.sdk.repository

import X4.g_2
import X4.j_2
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.webkit.WebView
import com.zoho.android.documentscanner.compose.SettingsDependencyFactory
import com.zoho.notebook_api_kit.response.ZNNotebook
import com.zoho.sign.sdk.database.DatabaseAttachmentModel
import com.zoho.sign.sdk.database.DatabaseRequestFolder
import com.zoho.sign.sdk.database.DatabaseRequestType
import com.zoho.sign.sdk.database.DatabaseUploadDocumentModel
import com.zoho.sign.sdk.database.toDomainRequestFolders
import com.zoho.sign.sdk.database.toDomainRequestTypes
import com.zoho.sign.sdk.editor.model.DomainAttachmentModel
import com.zoho.sign.sdk.editor.model.DomainAttachmentPageModel
import com.zoho.sign.sdk.network.domainmodel.DomainRecentColors
import com.zoho.sign.sdk.network.domainmodel.DomainUploadDocumentModel
import com.zoho.sign.sdk.profile.entity.DatabaseRecentColors
import com.zoho.sign.sdk.profile.entity.DatabaseUser
import com.zoho.sign.sdk.profile.entity.toDomainUser
import app.support.k_2
import ee.o_2
import ee.r_2
import fe.H_2
import compose.resources.e_2
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import kotlin.time.InstantKt
import okhttp3.OkHttpClient
import qb.I_2
import tc.l
import tc.n_2
import x.h0_2

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class ZSSDKResponseMapper(val kind: Int) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null row maps to null rather than to a domain object.
                val colors = p1 as DatabaseRecentColors?
                if (colors != null) {
                    DomainRecentColors(colors.columnNo, colors.profileRecentColorMap)
                } else {
                    null
                }
            }

            1 -> {
                (p1 as List<DatabaseRequestType>).toDomainRequestTypes()
            }

            // Each attachment is copied field by field, and its pages are mapped one by one into
            // page models, so both lists keep their order.
            2 -> {
                (p1 as List<DatabaseAttachmentModel>).map { model ->
                    DomainAttachmentModel(
                        model.localId,
                        model.attachmentId,
                        model.attachmentName,
                        model.fieldId,
                        model.createdTime,
                        model.modifiedTime,
                        model.progress,
                        model.status,
                        model.totalPages,
                        model.attachmentSize,
                        model.uriString,
                        model.pages.map { page ->
                            DomainAttachmentPageModel(page.imageString, page.page, page.isThumbnail)
                        },
                        model.password
                    )
                }
            }

            3 -> {
                (p1 as List<DatabaseRequestFolder>).toDomainRequestFolders()
            }

            // The safe call makes a null user map to null instead of throwing.
            4 -> {
                (p1 as DatabaseUser?)?.toDomainUser()
            }

            // A field-by-field copy that also carries the replacement flags and the error message;
            // the list order is kept.
            5 -> {
                (p1 as List<DatabaseUploadDocumentModel>).map { model ->
                    DomainUploadDocumentModel(
                        model.localId,
                        model.documentId,
                        model.documentName,
                        model.thumbnail,
                        model.documentSize,
                        model.progress,
                        model.status,
                        model.fileType,
                        model.uriString,
                        model.documentOrder,
                        model.password,
                        model.totalPages,
                        model.replacingDocumentId,
                        model.isReplacingDocument,
                        model.deleteAndReplace,
                        model.errorMessage
                    )
                }
            }

            6 -> {
                val resources = p1 as Resources
                // True when the night UI mode bits are set.
                (resources.configuration.uiMode and 0x30) == 32
            }

            // Registers five names on the builder, each paired with its own wrapped k_2 instance,
            // and returns Unit.
            7 -> {
                val builder = p1 as be.a_2
                be.a_2.a(builder, "JsonPrimitive", r_2(k_2(1)))
                be.a_2.a(builder, "JsonNull", r_2(k_2(2)))
                be.a_2.a(builder, "JsonLiteral", r_2(k_2(3)))
                be.a_2.a(builder, "JsonObject", r_2(k_2(4)))
                be.a_2.a(builder, "JsonArray", r_2(k_2(5)))
                Unit
            }

            8 -> {
                // Expects an entry with a String key and an o_2 value. The result is the builder's
                // text after H_2.a is called with the key, followed by a colon and the value's
                // string form.
                val entry = p1 as Map.Entry<*, *>
                val key = entry.key as String
                val value = entry.value as o_2
                val builder = StringBuilder()
                H_2.a(key, builder)
                builder.append(':').append(value).toString()
            }

            9 -> {
                val notebook = p1 as ZNNotebook
                // The !! throws NullPointerException when the notebook has no name, so only named
                // notebooks may be passed.
                notebook.name!!
            }

            10 -> {
                val context = p1 as Context
                // Each g_2.a call takes the builder's current b as its base, so the three calls
                // chain and their order decides the final settings. The value returned by
                // builder.b() is the result.
                val builder = h0_2(context)
                val enabled = X4.b_2.ENABLED
                builder.b = g_2.a(builder.b as g_2, enabled, null, null, null, 4079)
                builder.c = lazy(SettingsDependencyFactory(context, 14))
                val defaults = g_2.a(builder.b as g_2, null, enabled, null, null, 4063)
                builder.b = defaults
                builder.b = g_2.a(defaults, null, null, enabled, null, 4031)
                builder.d = lazy(k_2(10))
                val value = Z4.b_2.a
                val key = j_2.b
                ((builder.f as e_2).b as MutableMap<Any?, Any?>).put(key, value)
                val logger = z.c_2()
                // The logger's level is set to Debug before the logger is attached to the builder.
                logger.a = a5.e_2.Debug
                builder.e = logger
                builder.b()
            }

            // Kinds 11 to 16 each pass the Char to a different InstantKt function and return
            // whatever it returns.
            11 -> InstantKt.b(p1 as Char)

            12 -> InstantKt.e(p1 as Char)

            13 -> InstantKt.c(p1 as Char)

            14 -> InstantKt.a(p1 as Char)

            15 -> InstantKt.f(p1 as Char)

            16 -> InstantKt.d(p1 as Char)

            17 -> {
                val config = p1 as mc.c_2
                config.f.f(Bc.g_2.i, i4.m(3, null, 2))
                val phase = Dc.h_2.g
                val interceptor = l(config, null)
                val pipeline = config.g
                // Two interceptors are added to the same phase of config.g, l first and then n_2,
                // and they are registered in that order.
                pipeline.f(phase, interceptor)
                pipeline.f(phase, n_2(3, null))
                Unit
            }

            18 -> {
                p1 as pc.j_2
                Unit
            }

            19 -> {
                Unit
            }

            20 -> {
                p1 as mc.d_2
                Unit
            }

            21 -> {
                val entry = p1 as oe.l
                ff.b_2.d(entry.a)
            }

            22 -> {
                p1 as WebView
                Unit
            }

            23 -> {
                p1 as WebView
                Unit
            }

            24 -> {
                // Reads the keys pagetitle, lastloaded, bundle and scrollOffset from the map. A
                // missing key gives null, and a missing scrollOffset becomes the pair (0, 0).
                val map = p1 as Map<String, Any?>
                pb.b_2.d.E0(e4.r_2(map, 10))
                var pair = map["scrollOffset"] as Pair<*, *>?
                val zero = 0
                if (pair == null) {
                    pair = zero to zero
                }
                val bundle = map["bundle"] as Bundle?
                val state = I_2(qb.m.a)
                state.d.value = map["pagetitle"] as String?
                state.a.value = map["lastloaded"] as String?
                if (bundle != null) {
                    // h is set only when a bundle was saved; a null bundle leaves h as the new
                    // state set it.
                    state.h = bundle
                }
                if (pair != null && (pair.first != zero || pair.second != zero)) {
                    // The saved scroll offset is not applied to the restored state.
                }
                // The state holds the restored title, last loaded value and bundle.
                state
            }

            25 -> {
                p1 as HttpsURLConnection
                Unit
            }

            26 -> {
                p1 as HttpURLConnection
                Unit
            }

            27 -> {
                val builder = p1 as OkHttpClient.Builder
                // Redirects are not followed for plain or HTTPS requests, so a redirect response
                // reaches the caller as it is, while retry on connection failure stays enabled.
                builder.followRedirects(false)
                builder.followSslRedirects(false)
                builder.retryOnConnectionFailure(true)
                Unit
            }

            28 -> {
                p1 as OkHttpClient
                Unit
            }

            else -> {
                // Registers two entries on the uc.b_2 builder, under tc.a_2.c and then tc.a_2.b,
                // and returns Unit.
                val builder = p1 as uc.b_2
                builder.a(tc.a_2.c, tc.c_2(3, null))
                builder.a(tc.a_2.b, tc.d_2(2, null))
                Unit
            }
        }
    }
}
