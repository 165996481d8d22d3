/*
 * Either builds a request body from the captured jsonString or fills a multipart form with it,
 * depending on the variant. The variants come in two groups. Request variants (0–4, 24, 26, 27 and
 * the else branch) cast the argument to RequestBuilder, set its body to a LazyBody built around a
 * new setter object that carries the same jsonString, then call execute(null). Form variants
 * (5–23, 25, 28) cast the argument to FormBuilder and add parts to it. Most request variants point
 * to a form variant of this same class, so one outer instance leads to a second instance that
 * writes the parts. Passing the wrong builder type for a variant throws ClassCastException.
 */
package com.zoho.notebook_api_kit.network

import com.bumptech.glide.c_2
import app.network.model.CommonHeaders
import app.network.model.HeaderBuilder
import net.syvevex.FormBuilder
import net.syvevex.LazyBody
import request.RequestBuilder

/**
 * Sets a request body or fills a multipart form with [jsonString]; [variant] selects the layout.
 */
public class RequestBodySetter(public val jsonString: String, public val variant: Int) : (Any?) -> Unit {

    /**
     * Every branch casts first, so a mismatch throws before the builder is changed. For example,
     * variant 12 invoked with a RequestBuilder fails on the FormBuilder cast.
     */
    public override fun invoke(p1: Any?) {
        when (variant) {
            // Variant 0 maps to form variant 12, which adds JSONString with no part headers.
            // Likewise 1 maps to 7, 2 to 19, 4 to 17, 24 to 20, 26 to 28 and 27 to 25.
            0 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 12)))
                // The body is assigned before execute is called, so the request runs with the
                // LazyBody in place.
                p1.execute(null)
            }
            1 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 7)))
                p1.execute(null)
            }
            2 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 19)))
                p1.execute(null)
            }
            3 -> {
                p1 as RequestBuilder
                // Only this request variant and the else branch hand the form work to a different
                // class, here FormDataSetter with variant 7, instead of to this one.
                p1.body = LazyBody(c_2.a(FormDataSetter(jsonString, 7)))
                p1.execute(null)
            }
            4 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 17)))
                p1.execute(null)
            }
            // Variants 5–10, 12, 14, 16, 20, 21, 23, 25 and 28 all add the same single JSONString
            // part and pass no part headers.
            5 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            6 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            7 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            8 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            9 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            10 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            // This builds three parts in a fixed order: attachment with a text/xml Content-Type,
            // then JSONString with text/json, then the addPredictNotebookPart part with text/xml.
            // Variant 19 is the same without the third part.
            11 -> {
                p1 as FormBuilder
                // Each part gets its own HeaderBuilder, so the text/xml and text/json headers are
                // built separately and never merged.
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                // The attachment part is given a null value, while its headers are still attached.
                p1.addPart("attachment", null, xmlHeaders)
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
                val trailingBuilder = HeaderBuilder(5)
                trailingBuilder.append("Content-Type", "text/xml")
                val trailingHeaders = trailingBuilder.build()
                p1.addPredictNotebookPart(trailingHeaders)
            }
            12 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            // Like variant 11, but no part carries headers: attachment and JSONString use the
            // two-argument addPart, and the final part gets CommonHeaders.EMPTY.
            13 -> {
                p1 as FormBuilder
                p1.addPart("attachment", null)
                p1.addPart("JSONString", jsonString)
                p1.addPredictNotebookPart(CommonHeaders.EMPTY)
            }
            14 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            // Variants 15, 17, 18 and 22 add JSONString before attachment. This is the opposite
            // order to variants 11 and 19, so the parts appear in a different sequence in the
            // form.
            15 -> {
                p1 as FormBuilder
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                p1.addPart("attachment", null, xmlHeaders)
            }
            16 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            17 -> {
                p1 as FormBuilder
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                p1.addPart("attachment", null, xmlHeaders)
            }
            18 -> {
                p1 as FormBuilder
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                p1.addPart("attachment", null, xmlHeaders)
            }
            // This is the order used by request variant 2: attachment first with text/xml, then
            // JSONString with text/json, and no third part.
            19 -> {
                p1 as FormBuilder
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                p1.addPart("attachment", null, xmlHeaders)
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
            }
            20 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            21 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            22 -> {
                p1 as FormBuilder
                val jsonBuilder = HeaderBuilder(5)
                jsonBuilder.append("Content-Type", "text/json")
                val jsonHeaders = jsonBuilder.build()
                p1.addPart("JSONString", jsonString, jsonHeaders)
                val xmlBuilder = HeaderBuilder(5)
                xmlBuilder.append("Content-Type", "text/xml")
                val xmlHeaders = xmlBuilder.build()
                p1.addPart("attachment", null, xmlHeaders)
            }
            23 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            // This request variant follows the same steps as variant 0, with form variant 20 as
            // its target.
            24 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 20)))
                p1.execute(null)
            }
            25 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            26 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 28)))
                p1.execute(null)
            }
            27 -> {
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 25)))
                p1.execute(null)
            }
            28 -> {
                p1 as FormBuilder
                p1.addPart("JSONString", jsonString)
            }
            else -> {
                // Any variant outside 0 to 28 lands here. It is treated as a request variant, so
                // passing a FormBuilder with an unknown variant throws ClassCastException. The
                // form work goes to PostFormDataSetter with variant 2.
                p1 as RequestBuilder
                p1.body = LazyBody(c_2.a(PostFormDataSetter(jsonString, 2)))
                p1.execute(null)
            }
        }
    }
}
