/*
 * Reads the onboarding step definitions from a bundled asset and turns them into
 * PersonalizationStep objects with Moshi, through a lazily created shared instance. The asset is
 * expected to be a JSON object with a "steps" array.
 */
package com.garvirio.personalizationmodule.utility

import android.content.Context
import com.garvirio.personalizationmodule.data.model.PersonalizationStep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.json.JSONObject

class PersonalizationDataLoader {

    companion object {
        @Volatile
        private var instance: PersonalizationDataLoader? = null

        fun getInstance(): PersonalizationDataLoader {
            return instance ?: synchronized(this) {
                instance ?: PersonalizationDataLoader().also { instance = it }
            }
        }
    }

    /**
     * Any failure (missing asset, malformed JSON, no "steps" key, or a null parse result) is
     * caught and printed, and the empty list is returned instead.
     */
    fun loadPersonalizationSteps(context: Context): MutableList<PersonalizationStep> {
        val steps = mutableListOf<PersonalizationStep>()
        try {
            val moshi = Moshi.Builder().build()
            val jsonAdapter: JsonAdapter<MutableList<PersonalizationStep>> = moshi.adapter(
                Types.newParameterizedType(
                    MutableList::class.java,
                    PersonalizationStep::class.java
                )
            )

            val inputStream = context.assets.open("json/personalization_data.json")
            val jsonString = inputStream.bufferedReader().use { it.readText() }

            // Parse the JSON manually to handle the wrapper properly
            val jsonObject = JSONObject(jsonString)
            // Only the array under "steps" is handed to Moshi, since the adapter expects a bare
            // list rather than the wrapping object.
            val jsonArray = jsonObject.getJSONArray("steps")
            // If fromJson returns null, the !! throws, the catch below handles it, and the empty
            // list is returned.
            return jsonAdapter.fromJson(jsonArray.toString())!!
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return steps
    }

}
