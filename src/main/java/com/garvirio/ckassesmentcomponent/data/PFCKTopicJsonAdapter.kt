/*
 * Converts PFCKTopic to and from a JSON object with the keys PFCKQuestion, _id and name. fromJson
 * matches each key against a prebuilt options table, reads its value with the list or string
 * adapter, and builds the topic only after the object is closed. toJson writes the three keys in a
 * fixed order. The list adapter comes from the Moshi instance passed in, so that instance must be
 * able to handle PFCKQuestion.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Json Adapter for the topic data.
 */
class PFCKTopicJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKTopic>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PFCKQuestion", "_id", "name")
    private val nullableListOfPFCKQuestionAdapter: JsonAdapter<List<PFCKQuestion>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PFCKQuestion::class.java),
            emptySet(),
            "PFCKQuestion"
        )
    /**
     * One string adapter serves both _id and name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "_id")

    override fun fromJson(reader: JsonReader): PFCKTopic? {
        reader.beginObject()
        var PFCKQuestion: List<PFCKQuestion>? = null
        var _id: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once rather than being stored; a
                // repeated key keeps its last value.
                0 -> PFCKQuestion = nullableListOfPFCKQuestionAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "PFCKQuestion",
                        "PFCKQuestion",
                        reader
                    )
                1 -> _id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "_id",
                    "_id",
                    reader
                )
                2 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, which throws a missing-property
        // error here.
        return PFCKTopic(
            PFCKQuestion ?: throw Util.missingProperty(
                "PFCKQuestion",
                "PFCKQuestion",
                reader
            ),
            _id ?: throw Util.missingProperty("_id", "_id", reader),
            name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKTopic?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PFCKQuestion")
        nullableListOfPFCKQuestionAdapter.toJson(writer, value.PFCKQuestion)
        writer.name("_id")
        stringAdapter.toJson(writer, value._id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PFCKTopic)"
}
