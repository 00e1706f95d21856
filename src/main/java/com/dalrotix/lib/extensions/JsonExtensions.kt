package com.dalrotix.lib.extensions

import com.dalrotix.lib.data.model.AdModel
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Pretty-prints a JSON object or array with [indent] spaces; any other string comes back as is.
 */
fun String.formatJson(indent: Int): String =
    try {
        JSONObject(this).toString(indent)
    } catch (e: JSONException) {
        // A string that is not an object is tried as an array before being returned unchanged.
        try {
            JSONArray(this).toString(indent)
        } catch (e: JSONException) {
            this
        }
    }

/**
 * Uses a default Gson, so Gson can read it back as a list of AppDetail.
 */
fun List<AdModel.AppDetail>.toJsonList(): String = Gson().toJson(this)
