/*
 * Moshi adapter that converts a PersonalizationItem to and from a JSON object. fromJson walks the
 * object's names, matches each against a fixed options table by index, and skips unknown names. It
 * then builds the item and throws if title, order or value is absent. toJson writes all four
 * fields, with visibleWhen written even when null.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PersonalizationItemJsonAdapter(moshi: Moshi) : JsonAdapter<PersonalizationItem>() {

    /**
     * Index order here must match the when branches in fromJson: 0 title, 1 order, 2 value, 3
     * visibleWhen.
     */
    private  val options: JsonReader.Options = JsonReader.Options.of("title", "order", "value", "visibleWhen")
    private  val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet<Annotation>(), "order")
    private  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "visibleWhen")

    override fun fromJson(reader: JsonReader): PersonalizationItem {
        var title: String? = null
        var order: Int? = null
        var value: String? = null
        var visibleWhen: String? = null
        reader.beginObject()
        // If a name appears twice, the later value wins, because each branch simply reassigns.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a miss selectName returns -1 and consumes nothing, so the name and its
                    // whole value are both skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // An explicit JSON null for a required field throws here; an absent field is
                // caught after the loop by missingProperty.
                1 -> order = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                // visibleWhen accepts a JSON null and stays null when the name is absent.
                3 -> visibleWhen = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PersonalizationItem(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
                id = value ?: throw Util.missingProperty("value__", "value", reader),
            visibleWhen = visibleWhen
        )
    }


    /**
     * Writes the item under the JSON names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: PersonalizationItem?) {
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("value")
        stringAdapter.toJson(writer, value.id)
        writer.name("visibleWhen")
        nullableStringAdapter.toJson(writer, value.visibleWhen)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PersonalizationItem").append(')')
    }
}
