/*
 * Builds a toolbar view by inflating a layout into a FrameLayout and wiring its icons, then fills
 * the title, info icon and search field from a ToolbarListener. Every constructor calls initView,
 * whose click handlers read toolbarListener only when clicked, so setUpToolbarListener must run
 * before any icon is clicked or the lateinit access throws. Child views are looked up through a
 * per-instance id cache. When search text is present, the title is hidden and the HTML-parsed text
 * is shown in the search field, whose clicks go through SearchClickListener.
 */
package com.garvirio.apptoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * AppToolBar is a component which set the title of the toolbar and display a search field if necessary
 */
class AppToolBar : FrameLayout {
    private var onReferenceClickListener: OnReferenceClickListener?=null
    lateinit var toolbarListener: ToolbarListener


    constructor( context: Context) : super(context) {
        initView()
    }

    constructor( context: Context,  attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor( context: Context,  attrs: AttributeSet,  defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ){
        initView()
    }

    /**
     * Created on first use in findCachedView and maps view ids to the results of findViewById.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun setOnReferenceClickListener( onReferenceClickListener: OnReferenceClickListener) {
        this.onReferenceClickListener = onReferenceClickListener
    }

    fun findCachedView( Id: Int): View? {

        viewCache = viewCache ?: HashMap()


        // getOrPut runs the lookup again when the stored value is null, so an id that is not found
        // is searched for on every call.
        return viewCache!!.getOrPut(Id) {
            findViewById(Id)
        }


    }

    fun setUpToolbarListener( toolbarListener: ToolbarListener) {
        this.toolbarListener = toolbarListener


        (findCachedView(R.id.title) as TextView).text = toolbarListener.getTitle()

        if (toolbarListener.getInfo() == null) {
            (findCachedView(R.id.icon_info) as ImageView).visibility = View.GONE
        } else {
            (findCachedView(R.id.icon_info) as ImageView).visibility = View.VISIBLE
        }

        // Without search text the method stops here, leaving the visibility of the title and
        // search field as it already is.
        if (toolbarListener.getSearchText() == null) {
            return
        } else {
            (findCachedView(R.id.edit_text_search_home) as TextView).visibility = View.VISIBLE
            (findCachedView(R.id.title) as TextView).visibility = View.GONE
            (findCachedView(R.id.edit_text_search_home) as TextView).text = HtmlCompat.fromHtml(toolbarListener.getSearchText()!!,HtmlCompat.FROM_HTML_MODE_LEGACY)
            (findCachedView(R.id.edit_text_search_home) as TextView).setOnClickListener(SearchClickListener(toolbarListener))
        }

    }

    fun initView(){
        var V = View.inflate(context, R.layout.app_toolbar, null)
        var iconLeft: ImageView=V.findViewById(R.id.icon_left)
        var iconInfo: ImageView=V.findViewById(R.id.icon_info)

        iconLeft.setOnClickListener(object : OnClickListener {
            override fun onClick(view: View?) {
                toolbarListener.onInfoClick()
            }
        })

        iconInfo.setOnClickListener(object :OnClickListener{
            override fun onClick(view: View?) {
                // Passes the current info, which may be null, to the reference listener; nothing
                // happens when no listener is set.
                onReferenceClickListener?.onSearchClick(toolbarListener.getInfo())
            }
        })

        this.addView(V)
    }


    interface ToolbarListener {
        fun onInfoClick()
        fun getTitle(): String?
        fun getInfo(): ToolbarInfo?
        fun getSearchText(): String?
    }

}
