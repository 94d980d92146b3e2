/*
 * Serializable mutable record holding nullable text and order plus optional CrossRef, Asset, Style
 * and IntraRef references.
 */
package app.checklist.model

import java.io.Serializable

data class Content(
    var id: Int?,
    var textOrder: Int?,
    var text: String?,
    var crossRef: CrossRef?,
    var asset: Asset?,
    var style: Style?,
    var intraRef: IntraRef?
) : Serializable
