/*
 * Singleton that stores four metadata maps as JSON strings, each under its own key in one private
 * SharedPreferences file, and reads them back with Gson. Each setter serialises its map and saves
 * it with apply. Each getter reads the same key and parses it with a TypeToken for a string-keyed
 * map. Setter and getter key strings must match exactly. The instance holds no state. getSteps
 * returns a new LiveData that holds no value.
 */
package com.garvirio.personalizationmodule.data

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garvirio.personalizationmodule.data.model.PersonalizationStep

class PersonalizationRepository private constructor() {
    fun getSteps(context: Context): LiveData<List<PersonalizationStep>> {
        return MutableLiveData()
    }

    companion object {
        @Volatile private var instance: PersonalizationRepository? = null

        /**
         * Double-checked locking on the volatile field yields a single instance even when first
         * calls come from several threads.
         */
        fun getInstance(): PersonalizationRepository =
            instance ?: synchronized(this) {
                instance ?: PersonalizationRepository().also { instance = it }
            }
    }
     fun setAnalyticsMetaData(context: Context,metaData: Map<String, String?>){
         val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
         val editor: SharedPreferences.Editor = sharedPreferences.edit()
         val gson= Gson()
         val obj = gson.toJson(metaData)
         editor.putString("analytics metadata shared preference", obj)
         // apply updates the in-memory preferences at once and writes to disk in the background,
         // so a getter called right after sees the new value.
         editor.apply()
    }
    fun setPendoMetaData(context: Context,metaData: Map<String, String?>){
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val gson= Gson()
        val obj = gson.toJson(metaData)
        editor.putString("pendo metadata shared preference", obj)
        editor.apply()
    }

    fun setAuth0MetaData(context: Context,data: Map<String, Any>?){
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference",
            Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val gson= Gson()
        // A null map serialises to the JSON text null, so getAuth0MetaData later returns null.
        val obj = gson.toJson(data)
        editor.putString("auth metadata shared preference", obj)
        editor.apply()
    }
    fun setUserMetaData(context: Context,data: Map<String, Any>?){
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        val editor: SharedPreferences.Editor = sharedPreferences.edit()
        val gson= Gson()
        val obj = gson.toJson(data)
        editor.putString("metadata shared preference", obj)
        editor.apply()
    }
    fun getAnalyticsMetaData(context: Context):MutableMap<String,String?>?{
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        // A missing key gives the default empty string, and Gson returns null for an empty
        // document, so the getter returns null rather than an empty map.
        val data = sharedPreferences.getString("analytics metadata shared preference", "")
        val gson= Gson()
        val typeToken = object :TypeToken<Map<String,String>>(){}.type
        return gson.fromJson(data,typeToken)
    }
    fun getPendoMetaData(context: Context):MutableMap<String,String?>?{
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        val data = sharedPreferences.getString("pendo metadata shared preference", "")
        val gson= Gson()
        val typeToken = object :TypeToken<Map<String,String>>(){}.type
        return gson.fromJson(data,typeToken)
    }
    fun getAuth0MetaData(context: Context):MutableMap<String,Any>?{
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        val data = sharedPreferences.getString("auth metadata shared preference", "")
        Log.e("auth0meta", data.toString())
        val gson= Gson()
        // With Any as the value type, JSON numbers come back as Double and nested objects as maps,
        // so values may not keep the types they were stored with.
        val typeToken = object :TypeToken<Map<String,Any>>(){}.type
        return gson.fromJson(data,typeToken)
    }
    fun getUserMetaData(context: Context):MutableMap<String,Any>?{
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("personalization Preference", Context.MODE_PRIVATE)
        // Same empty-string and Any-value handling as getAuth0MetaData, under the key
        // setUserMetaData writes.
        val data = sharedPreferences.getString("metadata shared preference", "")
        Log.e("getUserMetaData", data.toString())
        val gson= Gson()
        val typeToken = object :TypeToken<Map<String,Any>>(){}.type
        return gson.fromJson(data,typeToken)
    }
}
