/*
 * Converts PFCKQuestion to and from a JSON object with the keys PFCKChoices and body. The list is
 * read and written by a List<PFCKChoice> adapter taken from Moshi, which handles each element with
 * Moshi's PFCKChoice adapter. Parsing collects both values first and builds the question after the
 * object closes.
 */
package com.garvirio.ckassesmentcomponent.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PFCKQuestionJsonAdapter(moshi: Moshi) : JsonAdapter<PFCKQuestion>() {
    private val options: Options = Options.of("PFCKChoices", "body")

    /**
     * newParameterizedType keeps the element type, which Moshi needs to build a list adapter for
     * PFCKChoice elements.
     */
    private val choiceListAdapter: JsonAdapter<List<PFCKChoice>> =
        moshi.adapter<List<PFCKChoice>>(Types.newParameterizedType(List::class.java,
            PFCKChoice::class.java), emptySet(), "PFCKChoices")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
        "body")

    override fun fromJson(reader: JsonReader): PFCKQuestion {
        var choices: List<PFCKChoice>? = null
        var body: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A JSON null for either key throws at once, while unknown keys are skipped along with
            // their values.
            when (reader.selectName(options)) {
                0 -> choices = choiceListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("PFCKChoices",
                    "PFCKChoices", reader)
                1 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                    "body", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws missingProperty. An empty array is accepted and yields a question
        // with no choices.
        return PFCKQuestion(
            PFCKChoices = choices ?: throw Util.missingProperty("PFCKChoices", "PFCKChoices", reader),
            body = body ?: throw Util.missingProperty("body", "body", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PFCKQuestion?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PFCKChoices")
        // The key written is PFCKChoices, not choices, which matches the name fromJson looks for.
        choiceListAdapter.toJson(writer, value.PFCKChoices)
        writer.name("body")
        stringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("PFCKQuestion").append(')')
    }
}
