/*
 * Applies one request configuration to the builder it is given, with the choice made by kind.
 * Kinds 0–3 and 5–9 add the JSON string as a default form part named "JSONString". Kind 10 builds
 * a form of three parts, each with its own Content-Type header. Kind 4, kinds 11–28 and any other
 * value set a lazy body on a RequestBuilder, built from a nested configurer that carries the same
 * JSON string. Some of these nest another RequestBody4, so the inner instance then acts on a form
 * builder.
 */
package com.zoho.notebook_api_kit.network

import api.responsemeta.RequestDispatcher
import com.bumptech.glide.c_2
import app.network.model.CommonHeaders
import app.network.model.HeaderBuilder
import app.network.model.ResponseHeaders
import net.syvevex.FormBuilder
import net.syvevex.LazyBody
import params.RequestParams
import request.RequestBuilder

/** Request lambda carrying a JSON string; [kind] selects which request it configures. */
class RequestBody4(val jsonString: String, val kind: Int) :
  Function1<Any?, Unit> {
  /**
   * The argument is cast without a check. Form kinds need a FormBuilder and body kinds need a
   * RequestBuilder. A builder of the wrong type throws ClassCastException.
   */
  override fun invoke(param: Any?) {
    when (kind) {
      // Branches 0–3 and 5–9 do the same thing, so changing one does not change the others.
      0 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      1 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      2 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      3 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      // Kind 4 is the only body branch that uses JsonBodyConfigurer. The other body branches use
      // RequestBodySetter or a nested RequestBody4.
      4 -> {
        val requestBuilder = param as RequestBuilder
        // The body is wrapped in LazyBody around the value from c_2.a, and setBodyType(null) runs
        // right after it in every body branch.
        requestBuilder.body = LazyBody(c_2.a(JsonBodyConfigurer(jsonString, 29)))
        requestBuilder.setBodyType(null)
      }
      5 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      6 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      7 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      8 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      9 -> {
        val formBuilder = param as FormBuilder
        FormBuilder.addDefaultPart(formBuilder, "JSONString", this.jsonString)
      }
      // Kind 10 adds three parts in this order: "attachment" as text/xml, "JSONString" as
      // text/json, then the part added by addPredictNotebookPart as text/xml.
      10 -> {
        val formBuilder = param as FormBuilder
        val attributes = ResponseHeaders.attributes
        val attachmentHeaders = HeaderBuilder(5)
        val commonHeaders = CommonHeaders.headers
        attachmentHeaders.addHeader("Content-Type", "text/xml")
        val unit = Unit
        formBuilder.addPart(
                "attachment",
                null,
                attachmentHeaders.build())
        // Each part gets a fresh HeaderBuilder, so the Content-Type of one part never carries over
        // into the next.
        val jsonHeaders = HeaderBuilder(5)
        jsonHeaders.addHeader("Content-Type", "text/json")
        formBuilder.addPart(
                "JSONString",
                this.jsonString,
                jsonHeaders.build())
        val xmlHeaders = HeaderBuilder(5)
        xmlHeaders.addHeader("Content-Type", "text/xml")
        // Unlike the two parts above, this part is added without a name or value passed here; only
        // its headers come from this method.
        formBuilder.addPredictNotebookPart(xmlHeaders.build())
      }
      11 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 8)))
        requestBuilder.setBodyType(null)
      }
      12 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 18)))
        requestBuilder.setBodyType(null)
        // Kind 12 is the only numbered body branch that also sets a request parameter. Here
        // predict_notebook is set to false once the body is in place.
        RequestParams.setParam(requestBuilder, "predict_notebook", false)
      }
      13 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 10)))
        requestBuilder.setBodyType(null)
      }
      14 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 16)))
        requestBuilder.setBodyType(null)
      }
      15 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 5)))
        requestBuilder.setBodyType(null)
      }
      16 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 23)))
        requestBuilder.setBodyType(null)
      }
      // Kind 17 nests kind 10. When the lazy body is built, the same JSON string is laid out as
      // the three-part form described above.
      17 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBody4(jsonString, 10)))
        requestBuilder.setBodyType(null)
      }
      18 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 11)))
        requestBuilder.setBodyType(null)
      }
      19 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBody4(jsonString, 6)))
        requestBuilder.setBodyType(null)
      }
      20 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 6)))
        requestBuilder.setBodyType(null)
      }
      21 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 15)))
        requestBuilder.setBodyType(null)
      }
      22 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 21)))
        requestBuilder.setBodyType(null)
      }
      // Kind 23 nests kind 5, kinds 19, 27 and 28 nest kinds 6, 8 and 9, and all of these add a
      // single "JSONString" form part.
      23 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBody4(jsonString, 5)))
        requestBuilder.setBodyType(null)
      }
      24 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 13)))
        requestBuilder.setBodyType(null)
      }
      25 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 9)))
        requestBuilder.setBodyType(null)
      }
      26 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 22)))
        requestBuilder.setBodyType(null)
      }
      27 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBody4(jsonString, 8)))
        requestBuilder.setBodyType(null)
      }
      28 -> {
        val requestBuilder = param as RequestBuilder
        requestBuilder.body = LazyBody(c_2.a(RequestBody4(jsonString, 9)))
        requestBuilder.setBodyType(null)
      }
      else -> {
        val requestBuilder = param as RequestBuilder
        RequestParams.setParam(requestBuilder, "update_location", false)
        requestBuilder.body = LazyBody(c_2.a(RequestBodySetter(jsonString, 14)))
        requestBuilder.setBodyType(null)
      }
    }
  }
}
