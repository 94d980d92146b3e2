package com.garvirio.engrevisionqacomponent_module.d.b

/**
 * code is the suffix of the string names looked up per language, e.g. "question_de".
 */
enum class Language(val code: String) {
    EN("en"),
    DE("de")
}
