package com.garvirio.engglossary_module.ui.glossary.render

import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.TextView

/**
 * Movement method of one glossary text view. A tap on a link reports the link's text instead of
 * opening its URL; a long press anywhere on the text reports the whole text.
 */
class GlossaryLinkMovement(private val callback: Callback, context: Context) : LinkMovementMethod() {
    interface Callback {
        fun onLinkClick(link: String?, linkType: LinkType?)
        fun onLongClick(text: String?)
    }

    /** The glossary's own references carry an empty href (NONE); any other href is a WEB_URL. */
    enum class LinkType { NONE, WEB_URL }

    private var widget: TextView? = null
    private var longPressed = false
    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            longPressed = true
            callback.onLongClick(widget?.text?.toString())
        }
    })

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        this.widget = widget
        if (event.action == MotionEvent.ACTION_DOWN) longPressed = false
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP) {
            val link = linkAt(widget, buffer, event)
            if (link != null) {
                // The press that ended as a long press is no link click.
                if (!longPressed) {
                    callback.onLinkClick(
                        buffer.subSequence(buffer.getSpanStart(link), buffer.getSpanEnd(link)).toString(),
                        if (link.url.isNullOrEmpty()) LinkType.NONE else LinkType.WEB_URL
                    )
                }
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }

    private fun linkAt(widget: TextView, buffer: Spannable, event: MotionEvent): URLSpan? {
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout ?: return null
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        return buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
    }
}
