/*
 * Reads and writes PFCKChoice as a JSON object with the keys hint, bodyAnswer, assess and
 * choiceId, handing each value to a String, Boolean or Int adapter taken from the Moshi instance.
 * fromJson gathers values into nullable locals while walking the object and builds the choice only
 * after the object closes, so key order in the input does not matter. toJson always writes the
 * four keys in one fixed order.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PFCKChoiceJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKChoice>() {
    /**
     * selectName returns an index into this key list, so the branches 0 to 3 in fromJson depend on
     * this exact order.
     */
    private val options: Options = Options.of("hint", "bodyAnswer", "assess", "choiceId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "hint")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(),
        "assess")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "choiceId")

    override fun fromJson(reader: JsonReader): PFCKChoice {
        var hint: String? = null
        var bodyAnswer: String? = null
        var assess: Boolean? = null
        var choiceId: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // An explicit JSON null for any known key throws unexpectedNull at once. Unknown keys
            // give -1 and are skipped with their value. If a key repeats, its later value wins.
            when (reader.selectName(options)) {
                0 -> hint = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hint",
                    "hint", reader)
                1 -> bodyAnswer = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bodyAnswer",
                    "bodyAnswer", reader)
                2 -> assess = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("assess",
                    "assess", reader)
                3 -> choiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("choiceId",
                    "choiceId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is required. For example, {"hint":"a","bodyAnswer":"b","assess":true} fails
        // here with missingProperty for choiceId.
        return PFCKChoice(
            hint = hint ?: throw Util.missingProperty("hint", "hint", reader),
            bodyAnswer = bodyAnswer ?: throw Util.missingProperty("bodyAnswer", "bodyAnswer", reader),
            assess = assess ?: throw Util.missingProperty("assess", "assess", reader),
            choiceId = choiceId ?: throw Util.missingProperty("choiceId", "choiceId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKChoice?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("hint")
        stringAdapter.toJson(writer, value.hint)
        writer.name("bodyAnswer")
        stringAdapter.toJson(writer, value.bodyAnswer)
        writer.name("assess")
        booleanAdapter.toJson(writer, value.assess)
        writer.name("choiceId")
        intAdapter.toJson(writer, value.choiceId)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("PFCKChoice").append(')')
    }
}
