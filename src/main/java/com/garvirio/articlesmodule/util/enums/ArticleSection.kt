package com.garvirio.articlesmodule.util.enums

import app.glossary.model.SectionType

/**
 * The articles module's name for the home section types: the same constants as [SectionType].
 */
typealias ArticleSection = SectionType
