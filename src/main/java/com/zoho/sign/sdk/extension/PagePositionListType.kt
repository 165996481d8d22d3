/*
 * Gson type token that keeps the element type of an ArrayList of PagePositionModel.
 */
package com.zoho.sign.sdk.extension

import com.google.gson.reflect.TypeToken
import com.zoho.sign.sdk.editor.model.PagePositionModel

import java.util.ArrayList

class PagePositionListType : TypeToken<ArrayList<PagePositionModel>>()
