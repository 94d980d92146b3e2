/*
 * Converts PersonalizationStep to and from a JSON object with Moshi. fromJson matches each
 * property name against the options table and decodes the value with one of the per-type adapters
 * built in the constructor. It keeps each value in a local until the object closes, then checks
 * the required values and builds the step. toJson writes every property in the table's order
 * through the same adapters. The JSON name auth0EventKey maps to the attributeKeys property in
 * both directions.
 */
package com.garvirio.personalizationmodule.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PersonalizationStepJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PersonalizationStep>() {
    /**
     * The when branches in fromJson rely on each name's position here, from 0 for skipWhen to 13
     * for auth0EventKey, so inserting or reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "skipWhen",
            "id",
            "visibleWhen",
            "unlockedWhen",
            "order",
            "title",
            "placeholder",
            "isSearchable",
            "searchPlaceholder",
            "items",
            "gaEventAction",
            "gaEventKey",
            "pendoEventKey",
            "auth0EventKey",
        )

    /**
     * Shared by skipWhen, visibleWhen and auth0EventKey, whose values may be null.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "skipWhen",
        )

    /**
     * Shared by every required string property (id, title, placeholder and the three event names),
     * though looked up with the name id.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unlockedWhen")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isSearchable")

    private val listOfPersonalizationItemAdapter: JsonAdapter<List<PersonalizationItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PersonalizationItem::class.java),
            emptySet(),
            "items",
        )

    /**
     * Reads one JSON object into a step. Values land in nullable locals so properties may arrive
     * in any order, and if a name appears twice the later value wins. A required property present
     * as JSON null fails inside the loop via unexpectedNull, while one that never appears fails
     * after the loop via missingProperty, so the two cases give different errors.
     */
    override fun fromJson(reader: JsonReader): PersonalizationStep {
        var skipWhen: List<String>? = null
        var id: String? = null
        var visibleWhen: List<String>? = null
        var unlockedWhen: String? = null
        var order: Int? = null
        var title: String? = null
        var placeholder: String? = null
        var isSearchable: Boolean? = null
        var searchPlaceholder: String? = null
        var items: List<PersonalizationItem>? = null
        var gaEventAction: String? = null
        var gaEventKey: String? = null
        var pendoEventKey: String? = null
        var auth0EventKey: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown name is dropped together with its whole value, nested objects or
                    // arrays included, so extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    skipWhen = nullableListOfStringAdapter.fromJson(reader)
                }

                1 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }

                2 -> {
                    visibleWhen = nullableListOfStringAdapter.fromJson(reader)
                }

                3 -> {
                    unlockedWhen = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    // A null result throws here; order gets no default of 0.
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                }

                5 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                6 -> {
                    placeholder = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeholder", "placeholder", reader)
                }

                7 -> {
                    isSearchable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSearchable", "isSearchable", reader)
                }

                8 -> {
                    searchPlaceholder = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    items = listOfPersonalizationItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                }

                10 -> {
                    gaEventAction = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gaEventAction", "gaEventAction", reader)
                }

                11 -> {
                    gaEventKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gaEventKey", "gaEventKey", reader)
                }

                12 -> {
                    pendoEventKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pendoEventKey", "pendoEventKey", reader)
                }

                13 -> {
                    auth0EventKey = nullableListOfStringAdapter.fromJson(reader)
                }
            }
        }
        // Consumes the closing brace so the reader continues after this object.
        reader.endObject()

        // Required values are unwrapped in argument order, so a body with only id and items fails
        // naming order as the first missing property. items is copied into a new mutable list
        // rather than kept as the list the adapter returned.
        return PersonalizationStep(
            skipWhen = skipWhen,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            visibleWhen = visibleWhen,
            unlockedWhen = unlockedWhen,
            order = order ?: throw Util.missingProperty("order", "order", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            placeholder = placeholder ?: throw Util.missingProperty("placeholder", "placeholder", reader),
            isSearchable = isSearchable ?: throw Util.missingProperty("isSearchable", "isSearchable", reader),
            searchPlaceholder = searchPlaceholder,
            items = items?.toMutableList() ?: throw Util.missingProperty("items", "items", reader),
            gaEventAction = gaEventAction ?: throw Util.missingProperty("gaEventAction", "gaEventAction", reader),
            gaEventKey = gaEventKey ?: throw Util.missingProperty("gaEventKey", "gaEventKey", reader),
            pendoEventKey = pendoEventKey ?: throw Util.missingProperty("pendoEventKey", "pendoEventKey", reader),
            attributeKeys = auth0EventKey,
        )
    }

    /**
     * Writes the step under the JSON names fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: PersonalizationStep?) {
        // This adapter cannot write a null step; callers that may pass null need the nullSafe
        // wrapper the message names.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        // Nullable properties are handed to their adapters even when null, so whether a null name
        // is emitted depends on the writer's null settings.
        writer.beginObject()
        writer.name("skipWhen")
        nullableListOfStringAdapter.toJson(writer, value.skipWhen)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("visibleWhen")
        nullableListOfStringAdapter.toJson(writer, value.visibleWhen)
        writer.name("unlockedWhen")
        nullableStringAdapter.toJson(writer, value.unlockedWhen)
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("placeholder")
        stringAdapter.toJson(writer, value.placeholder)
        writer.name("isSearchable")
        booleanAdapter.toJson(writer, value.isSearchable)
        writer.name("searchPlaceholder")
        nullableStringAdapter.toJson(writer, value.searchPlaceholder)
        writer.name("items")
        listOfPersonalizationItemAdapter.toJson(writer, value.items)
        writer.name("gaEventAction")
        stringAdapter.toJson(writer, value.gaEventAction)
        writer.name("gaEventKey")
        stringAdapter.toJson(writer, value.gaEventKey)
        writer.name("pendoEventKey")
        stringAdapter.toJson(writer, value.pendoEventKey)
        writer.name("auth0EventKey")
        nullableListOfStringAdapter.toJson(writer, value.attributeKeys)
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(PersonalizationStep)"
}
