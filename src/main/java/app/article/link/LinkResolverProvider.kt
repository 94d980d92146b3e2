package app.article.link

import app.article.model.DocumentSection
import app.article.render.GlossaryPorts

/** Finds the glossary item a followed link refers to, from the id and style of the linked text. */
fun interface LinkResolver {
    fun resolve(textId: Int?, styleType: String?): DocumentSection?
}

/** Hands out the resolver of the glossary port installed in [GlossaryPorts]. */
object LinkResolverProvider {
    fun get(): LinkResolver = LinkResolver(GlossaryPorts.glossaryPort::lookupBlock)
}
