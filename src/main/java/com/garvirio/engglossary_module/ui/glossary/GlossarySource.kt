package com.garvirio.engglossary_module.ui.glossary

import app.article.model.DocumentSection
import io.reactivex.subjects.PublishSubject

object GlossarySource {
    // Glossary lists keyed by "HOME", "favorite" or "search".
    val subject: PublishSubject<Map<String, MutableList<DocumentSection>>> = PublishSubject.create()
}
