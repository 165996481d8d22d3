/*
 * Gson type token for a HashMap of string keys to PagePositionModel lists.
 */
package com.zoho.sign.sdk.extension

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.model.PagePositionModel

import java.util.ArrayList
import java.util.HashMap

class PagePositionMapType : TypeToken<HashMap<String,ArrayList<PagePositionModel>>>()
