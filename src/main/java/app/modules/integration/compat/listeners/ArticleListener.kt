package app.modules.integration.compat.listeners

import android.os.Bundle
import com.garvirio.articlesmodule.util.enums.ArticleSection

/**
 * The articles module's navigation port (installed through app.integration.compat): opens the
 * article whose arguments are in [bundle], from a list of the given section type.
 */
interface ArticleListener {
    fun openArticle(bundle: Bundle, articleSection: ArticleSection, title: String)
}
