/*
 * Converts nested Java collections to org.json values and back. listToJson, mapToJson and
 * tableToJson call one another, so Hashtable, HashMap and ArrayList values at any depth become
 * JSONObject or JSONArray; keys are turned into strings, and other values are put as they are.
 * parseJson, jsonObjectToHashtable and jsonArrayToList reverse this, producing Hashtable for
 * objects and ArrayList for arrays, so a HashMap comes back as a Hashtable after a round trip.
 * toJsonString picks the converter from the argument's runtime type.
 */
package com.zoho.wms.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpDataWraper {
	public static JSONArray listToJson(ArrayList list)throws JSONException{
		JSONArray jsonArray = new JSONArray();
		for(Object obj : list) {
			// Only these three classes and their subclasses are recursed into; any other List or
			// Map is put unchanged.
			if(obj instanceof Hashtable) {
				jsonArray.put(tableToJson((Hashtable)obj));
			}else if(obj instanceof ArrayList) {
				jsonArray.put(listToJson((ArrayList)obj));	
			}else if(obj instanceof HashMap) {
				jsonArray.put(mapToJson((HashMap)obj));
			}else {
				jsonArray.put(obj);
			}
		}
		return jsonArray;
	}
	
	public static JSONObject mapToJson(HashMap map) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		for(Object entry : map.keySet()) {
			Object value = map.get(entry);
			if(value instanceof Hashtable) {
				// Keys become strings by concatenation, so 1 and "1" collide and whichever the
				// iteration reaches later wins; a null key becomes "null".
				jsonObject.put(entry+"",tableToJson((Hashtable)value));
			}else if(value instanceof HashMap) {
				jsonObject.put(entry+"",mapToJson((HashMap)value));
			}else if(value instanceof ArrayList) {
				jsonObject.put(entry+"",listToJson((ArrayList)value));
			}else{
				jsonObject.put(entry+"",value);
			}
		}
		return jsonObject;
		
	}
	
	public static JSONObject tableToJson(Hashtable table)throws JSONException{
		JSONObject jsonObject = new JSONObject();
		for(Enumeration entry = table.keys();entry.hasMoreElements();) {
			Object key = entry.nextElement();
			Object value = table.get(key);
			if(value instanceof Hashtable) {
				jsonObject.put(key+"",tableToJson((Hashtable)value));
			}else if(value instanceof ArrayList) {
				jsonObject.put(key+"",listToJson((ArrayList)value));
			}else if(value instanceof HashMap) {
				jsonObject.put(key+"",mapToJson((HashMap)value));
			}else{
				jsonObject.put(key+"",value);
			}
		}
		return jsonObject;
	}
	
	public static Serializable parseJson(String value) {
		// Only the first character is checked, so text with leading whitespace comes back as the
		// same string. Malformed JSON or a null argument ends in the catch and returns null.
		Serializable serializable = value;
		try {
			if(value.startsWith("{")) {
				JSONObject jsonObject = new JSONObject(value);
				serializable = jsonObjectToHashtable(jsonObject);
			}else if(value.startsWith("[")) {
				JSONArray jsonArray = new JSONArray(value);
				serializable = jsonArrayToList(jsonArray);
			}else {
				serializable = value;
			}
			return serializable;
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static ArrayList jsonArrayToList(JSONArray jsonArray) throws JSONException {
		ArrayList list = new ArrayList();
		for(int i=0;i<jsonArray.length();i++) {
			Object value = jsonArray.get(i);
			if(value instanceof JSONObject) {
				list.add(jsonObjectToHashtable((JSONObject)value));
			}else if(value instanceof JSONArray){
				list.add(jsonArrayToList((JSONArray)value));
			}else{
				list.add(value);
			}
		}
		return list;
	}
	
	public static Hashtable jsonObjectToHashtable(JSONObject jsonObject)throws JSONException {
		Hashtable table = new Hashtable();
		for(Iterator keys=jsonObject.keys();keys.hasNext();) {
			String key = (String)keys.next();
			Object value = jsonObject.get(key);
			if(value instanceof JSONObject) {
				table.put(key, jsonObjectToHashtable((JSONObject)value));
			}else if(value instanceof JSONArray) {
				table.put(key, jsonArrayToList((JSONArray)value));
			}else {
				// JSON null arrives as the JSONObject.NULL object rather than Java null, so
				// Hashtable.put accepts it.
				table.put(key, value);
			}
		}
		return table;
	}
	
	public static String toJsonString(Object object){
		try {
			// WmsEvent is tested first, so it is written out as its two-entry header/data table.
			if(object instanceof WmsEvent) {
				return tableToJson(((WmsEvent)object).toHashtable()).toString();
			}else if(object instanceof Hashtable) {
				return tableToJson((Hashtable)object).toString();
			}else if(object instanceof ArrayList) {
				return listToJson((ArrayList)object).toString();
			}else if(object instanceof HashMap) {
				return mapToJson((HashMap)object).toString();
			}else {
				return object.toString();
			}
		}catch(Exception e) {
			// Any conversion failure, or a NullPointerException from a null argument, yields null
			// instead of an exception.
			return null;
		}

	}
}
