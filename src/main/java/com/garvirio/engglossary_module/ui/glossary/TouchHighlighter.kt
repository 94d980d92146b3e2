/*
 * Gives a glossary layout a pressed-state background. A single touch listener, shared by the
 * layout and an optional text view, passes every event to a GestureDetector and also checks the
 * raw action itself. A press sets the titleId color through onDown. A confirmed single tap,
 * double-tap events, ACTION_UP and ACTION_CANCEL all set the subtitleId color. The listener never
 * consumes events, so each view's own touch handling, such as link movement on the text view,
 * still runs.
 */
package com.garvirio.engglossary_module.ui.glossary

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garvirio.engglossary_module.R

object TouchHighlighter {
    // Highlights the glossary layout while it is pressed and restores it on tap, release or cancel.
    @SuppressLint("ClickableViewAccessibility")
    fun attachTouchHighlight(
        context: Context,
        glossaryParentLayout: ConstraintLayout,
        textView: TextView?
    ) {
        // The detector reports ACTION_DOWN through onDown, which is where the highlight colour is
        // applied. super.onDown on SimpleOnGestureListener returns false.
        val gestureDetector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    glossaryParentLayout.setBackgroundColor(
                        ContextCompat.getColor(context, R.color.titleId)
                    )
                    return super.onDown(e)
                }
            }
        )
        // Registering a double-tap listener is what makes the detector report
        // onSingleTapConfirmed.
        gestureDetector.setOnDoubleTapListener(object : GestureDetector.OnDoubleTapListener {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                glossaryParentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.subtitleId
                    )
                )
                // Returning false leaves the tap unhandled by the detector, so the view still
                // handles it.
                return false
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                return false
            }

            // Called for the events inside a double-tap, including its down, so a second quick
            // press also resets the colour.
            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                glossaryParentLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.subtitleId
                    )
                )
                return false
            }
        })
        // One listener instance serves both views, so a touch on either one drives the same
        // detector and the same layout background.
        val touchListener = View.OnTouchListener { v: View, event: MotionEvent ->
            onTouchHighlight(
                gestureDetector,
                glossaryParentLayout,
                context,
                v,
                event
            )
        }
        // When textView is null, only the layout gets the highlight listener.
        textView?.setOnTouchListener(touchListener)
        glossaryParentLayout.setOnTouchListener(touchListener)
    }

    private fun onTouchHighlight(
        gestureDetector: GestureDetector,
        glossaryParentLayout: ConstraintLayout,
        context: Context,
        v: View,
        event: MotionEvent
    ): Boolean {
        // The detector runs before the action checks. On ACTION_UP its callbacks fire first, and
        // then the background is set to subtitleId below.
        gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_CANCEL) {
            glossaryParentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.subtitleId
                )
            )
        }
        if (event.action == MotionEvent.ACTION_UP) {
            glossaryParentLayout.setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.subtitleId
                )
            )
        }
        // Redraws the view that received the event, which can be the text view rather than the
        // layout.
        v.invalidate()
        // Returning false means the listener does not consume the event, so the view's own
        // onTouchEvent still runs.
        return false
    }
}
