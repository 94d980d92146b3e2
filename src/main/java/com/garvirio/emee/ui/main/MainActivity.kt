/*
 * Hosts a four-tab screen (home, search, favorites, settings). Each tab is a FrameLayout holding
 * its own navigation host, and selectTab shows one container, marks its icon selected, points
 * navController at that tab's host and logs an analytics event. initView runs the setup once in a
 * fixed order: version-based migration checks against the stored old version, title refresh, view
 * binding, the tab icons' click listeners, and observers on WelcomeViewModel's user info and
 * status code. tabsHistory keeps the order in which tabs were opened; onClick and onBackPressed
 * read and change it. The callback overrides let fragments move within a fixed navigation host by
 * action id, and some of them also log analytics events.
 */
package com.garvirio.emee.ui.main

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.article.render.callback.ResultListener
import app.bridge.ActionHandler
import app.content.source.SessionRepositoryHolder
import app.content.flags.addTitleIfAbsent
import app.content.flags.clearAllTitles
import app.content.flags.setEnumTitles as refreshTitles
import app.user.UserInfoValidator
import app.content.types.ListPlaceholder
import app.content.types.NavigationTarget
import app.modules.integration.compat.listeners.ArticleListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.garvirio.articlesmodule.util.enums.ArticleSection
import com.garvirio.ckassesmentcomponent.navigation.FragmentCallbacks
import com.garvirio.core.entities.UserInformation
import com.garvirio.emee.factory.WelcomePresenterFactory
import com.garvirio.emee.resource.ResourceStrings
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository
import com.garvirio.emee.databinding.MainBinding
import com.garvirio.emee.ui.authentification.SignInULFragment
import com.garvirio.emee.ui.misc.BaseActivity
import com.garvirio.emee.ui.misc.IntentBroadcastReceiver
import com.garvirio.emee.ui.personalisation.PersonalisationActivity
import com.garvirio.emee.ui.welcome.WelcomeActivity
import com.garvirio.emee.ui.welcome.WelcomeViewModel
import com.garvirio.emee.util.utilities.AnalyticsTracker
import com.garvirio.emee.util.utilities.AppVersionProvider
import com.garvirio.emee.util.utilities.FragmentTransactionHelper
import com.garvirio.emee.util.utilities.NavigationHelper
import com.garvirio.emee.util.utilities.UiHelper
import com.garvirio.favoritemodule.ui.SnackbarHelper
import com.garvirio.push.PushManager
import com.melvirex.activity.PushFragmentActivity
import de.elsevier.pflegeapp.R
import androidx.navigation.Navigation
import androidx.navigation.NavController
import io.reactivex.disposables.CompositeDisposable

/**
 * Fragments reach this activity through the implemented callback interfaces, so each override must
 * navigate inside the host whose graph holds the named action. The destination may not be current
 * in that host, and Navigation throws IllegalArgumentException when an action is not found from
 * the current destination.
 */
class MainActivity : BaseActivity(), View.OnClickListener, ArticleListener, ActionHandler, ResultListener,
    FragmentCallbacks {

    /**
     * Set once in initView from the tab bar binding. onClick reads an icon's selected state to
     * choose between switching to that tab and clearing its stack.
     */
    private var homeNavIcon: ImageView? = null
    private var searchNavIcon: ImageView? = null
    private var favoritesNavIcon: ImageView? = null
    private var settingsNavIcon: ImageView? = null

    /**
     * After selectTab exactly one container is VISIBLE and the other three are GONE.
     */
    private var homeContainer: FrameLayout? = null
    private var searchContainer: FrameLayout? = null
    private var favoritesContainer: FrameLayout? = null
    private var settingsContainer: FrameLayout? = null

    /**
     * Anchor view that the favorite-added and favorite-removed callbacks pass to SnackbarHelper.
     */
    private var favoriteBar: View? = null
    /**
     * First assigned in initView to the main_frag controller, then reassigned by every selectTab
     * call. onBackPressed and clearNavStack therefore act on whichever tab is current, and reading
     * it before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController
    /**
     * Public read, private write; it is assigned in initView before its LiveData are observed.
     */
    var welcomeViewModel: WelcomeViewModel? = null
        private set

    /**
     * Built from this activity on first access, not when the activity is constructed.
     */
    val helper: IntentBroadcastReceiver by lazy { IntentBroadcastReceiver(this) }
    /**
     * These keys are only compared by equality in onClick, selectTab, clearNavStack and
     * tabsHistory, so their text just has to stay distinct.
     */
    private val homeTabKey = "homeTab"
    private val searchTabKey = "searchTab"
    private val settingsTabKey = "settingsTab"
    private val favoritesTabKey = "favoritestab"
    /**
     * Ordered tab keys, last entry being the current tab. Because onClick removes a key before
     * adding it, each key appears at most once. initView seeds it with home, and onBackPressed
     * never shrinks it below one entry.
     */
    private var tabsHistory: MutableList<String> = mutableListOf()
    private var disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Navigation always happens in the main_frag host. Only BLOG, SURVIVING and YEAR_OF_NURSE log
     * an event, with a section-specific category, the article-clicked action and the title as
     * label; any other section navigates without logging.
     */
    override fun openArticle(bundle: Bundle, articleSection: ArticleSection, title: String) {
        Navigation.findNavController(this, R.id.main_frag).navigate(R.id.action_survivingListFragment_to_survivingContentFragment, bundle)
        when (articleSection) {
            ArticleSection.BLOG -> AnalyticsTracker.getInstance().logEvent(
                FirebaseAnalytics.getInstance(this), resources.getString(R.string.txt_events_category_BlogContentArticles),
                resources.getString(R.string.txt_events_action_article_clicked), title
            )
            ArticleSection.SURVIVING -> AnalyticsTracker.getInstance().logEvent(
                FirebaseAnalytics.getInstance(this), resources.getString(R.string.txt_events_category_SurvivalContentArticles),
                resources.getString(R.string.txt_events_action_article_clicked), title
            )
            ArticleSection.YEAR_OF_NURSE -> AnalyticsTracker.getInstance().logEvent(
                FirebaseAnalytics.getInstance(this), resources.getString(R.string.txt_events_category_YearOfNurseContentArticles),
                resources.getString(R.string.txt_events_action_article_clicked), title
            )
            else -> {
            }
        }

    }

    /**
     * Unlike the other favorite sheet, this one opens inside the search tab's host.
     */
    override fun openGlossaryFavoriteSheet(bundle: Bundle) {
        Navigation.findNavController(this, R.id.search_frag).navigate(R.id.favoriteBottomDialogFragment, bundle)
    }

    /**
     * The quiz callbacks form a loop in main_frag: start goes assessment to question, showResult
     * goes question to result, retry goes result back to question, and finish goes result back to
     * the assessment. Each call has to come from the matching current destination.
     */
    override fun finishQuiz(bundle: Bundle?) {
        Navigation.findNavController(this, R.id.main_frag).navigate(R.id.action_resultFragment_to_ckassessmentFragment, bundle)
    }

    override fun showResult(bundle: Bundle?) {
        Navigation.findNavController(this, R.id.main_frag).navigate(R.id.action_questionFragment_to_resultFragment, bundle)
    }

    override fun retryQuiz(bundle: Bundle?) {
        Navigation.findNavController(this, R.id.main_frag).navigate(R.id.action_resultFragment_to_questionFragment2, bundle)
    }

    override fun startQuiz(bundle: Bundle?) {
        Navigation.findNavController(this, R.id.main_frag).navigate(R.id.action_ckassessmentFragment_to_questionFragment, bundle)
    }

    /**
     * Items and checklists open the same way, through the favorites host's checklist action.
     */
    override fun openItem(bundle: Bundle) = openChecklist(bundle)

    override fun openLab(bundle: Bundle) {
    }

    /**
     * The action starts from the favorites fragment, so this only works while that destination is
     * current in favorites_frag.
     */
    override fun openGlossary(bundle: Bundle) {
        Navigation.findNavController(this, R.id.favorites_frag).navigate(R.id.action_favoritesFragment_to_glossaryFragment, bundle)
    }

    /**
     * The section label comes from a string resource named by sub type, so sub type 2 reads
     * "txt_section2".
     */
    override fun onFavoriteAdded(title: String, subType: Int) {
        // The label string resource is formatted with two arguments: the favorite's title and the
        // section text looked up by name.
        AnalyticsTracker.getInstance().logEvent(
            FirebaseAnalytics.getInstance(this),
            resources.getString(R.string.txt_event_name_favorites), resources.getString(R.string.txt_event_action_clicked_add_favorites),
            resources.getString(R.string.txt_event_label_add_favorites,title,UiHelper.getInstance().getStringByName(this, "txt_section" + subType)))
        SnackbarHelper.showSnackbar(favoriteBar, this)
    }

    /**
     * Tab history is used only when navController.popBackStack() returns false. With a single tab left the
     * activity finishes. Otherwise the current tab is dropped and the previous one is shown. For
     * example, [home, search, favorites] becomes [home, search] and search is shown.
     */
    override fun onBackPressed() {
        // When there is no previous entry the || short-circuits, so popBackStack is never called
        // and the tab history is used instead. Otherwise the pop is tried, and the tab history is
        // used only if it returns false.
        if (navController.previousBackStackEntry == null || !navController.popBackStack()) {
            if (tabsHistory.size == 1) {
                finish()
            } else {
                // selectTab does not touch tabsHistory, so the tab now shown stays as the last
                // entry without being added again.
                tabsHistory.removeAt(tabsHistory.size - 1)
                selectTab(tabsHistory.get(tabsHistory.size - 1))
            }
        }
    }

    /**
     * Removal shows the error-styled snackbar on the same anchor used for additions.
     */
    override fun onFavoriteRemoved() {
        SnackbarHelper.showErrorSnackbar(favoriteBar, this)
    }

    override fun openChecklist(bundle: Bundle) {
        Navigation.findNavController(this, R.id.favorites_frag).navigate(R.id.action_favoritesFragment_to_checklistFragment, bundle)
    }

    override fun openFavoriteSheet(bundle: Bundle) {
        Navigation.findNavController(this, R.id.favorites_frag).navigate(R.id.favoriteBottomDialogFragment, bundle)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    /**
     * The order of steps matters. The version checks and flag updates run before refreshTitles so
     * that it sees the final skipped-register flag. navController and the icons are bound before
     * listeners and observers can use them, and handleIntents runs last.
     */
    override fun initView(savedInstanceState: Bundle?, viewDataBinding: ViewDataBinding) {
        PushManager.getInstance().register(this)
        // The cast throws ClassCastException unless the layout binds to MainBinding.
        val mainBinding = viewDataBinding as MainBinding
        val navBar = mainBinding.tabBar.rootLayout

        ConstraintLayoutHolder.constraintLayout = mainBinding.tabBar.rootLayout

        /** Clear the session and restart from the welcome screen if the stored version is older than v.3.0 **/
        if (compareVersions(SharedPreferenceRepository.getInstance(applicationContext).getOldVersion(),
                "v.3.0") < 0
        ) {
            // Example: stored "v.2.9" against "v.3.0" gives groups [2,9] and [3,""], and 2 < 3, so
            // this branch runs. NEW_TASK together with CLEAR_TASK starts the welcome screen in a
            // fresh task, which discards the existing activities.
            SessionRepositoryHolder.getSessionRepository().clearSession()
            val intent = Intent(PushFragmentActivity.currentActivity, WelcomeActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }

        /** On app update, reset the titles and insert the CK Assessment title **/
        if ((compareVersions(SharedPreferenceRepository.getInstance(applicationContext)
                .getOldVersion(),
                ResourceStrings.getInstance(resources)
                    .getString(
                        R.string.text_v_dot,
                        AppVersionProvider.getInstance().getVersionCode(applicationContext)
                    )
            ) < 0)
        ) {
            // Runs when the stored version is older than the current one built from text_v_dot and
            // the version code. Writing the current value back afterwards makes this block run
            // once per update.
            clearAllTitles()
            addTitleIfAbsent("title_ck_assessment")
            SharedPreferenceRepository.getInstance(applicationContext)
                .setOldVersion(
                    ResourceStrings.getInstance(resources)
                        .getString(
                            R.string.text_v_dot,
                            AppVersionProvider.getInstance().getVersionCode(applicationContext)
                        )
                )
            SharedPreferenceRepository.getInstance(applicationContext).setFirstTimeInstall(false)
        }

        if (!SharedPreferenceRepository.getInstance(applicationContext)
                .isSkippedRegister() && SharedPreferenceRepository.getInstance(
                applicationContext
            ).isFirstTimeOpened()
        ) {
            // A first opening without a registration counts as skipped registration. Clearing the
            // first-opened flag keeps this from running again.
            SharedPreferenceRepository.getInstance(applicationContext).setSkippedRegister(true)
            SharedPreferenceRepository.getInstance(applicationContext).setFirstTimeOpened(false)
        }

        // refresh the titles depending on whether the registration was skipped
        refreshTitles(
            SharedPreferenceRepository.getInstance(
                applicationContext
            ).isSkippedRegister()
        )


        favoriteBar = mainBinding.snackbarContainer
        homeContainer = mainBinding.mainFrame
        searchContainer = mainBinding.searchFrame
        settingsContainer = mainBinding.settingsFrame
        favoritesContainer = mainBinding.favoritesFrame

        // The home host is used first, which matches the home entry seeded into tabsHistory and
        // the home icon being marked selected.
        navController = Navigation.findNavController(this, R.id.main_frag)

        val tabBar = mainBinding.tabBar
        homeNavIcon = tabBar.homeNav
        searchNavIcon = tabBar.searchNav
        favoritesNavIcon = tabBar.favoriteNav
        settingsNavIcon = tabBar.settingNav
        tabsHistory.add(homeTabKey)

        if (homeNavIcon != null) {
            // Because home starts selected, a first tap on home clears its stack instead of
            // switching tabs.
            homeNavIcon!!.setSelected(true)
        }

        if (homeNavIcon != null) {
            homeNavIcon!!.setOnClickListener(this)
        }

        if (searchNavIcon != null) {
            searchNavIcon!!.setOnClickListener(this)
        }

        if (favoritesNavIcon != null) {
            favoritesNavIcon!!.setOnClickListener(this)
        }

        if (settingsNavIcon != null) {
            settingsNavIcon!!.setOnClickListener(this)
        }

        // The factory builds the ViewModel, and it is scoped to this activity, so it survives
        // configuration changes.
        welcomeViewModel = ViewModelProviders.of(
            this,
            WelcomePresenterFactory.createPresenter(applicationContext)
        )
            .get(WelcomeViewModel::class.java)

        // A null user gets the not-logged settings icon. A non-null user gets the normal icon and
        // then, in order: if emailVerified is false the session is cleared and SignInULFragment is
        // shown in frame_welcome with a back stack entry. Otherwise, if data capture is unanswered
        // and the role or full name fails validation, PersonalisationActivity opens.
        welcomeViewModel?.getUserInfo()?.observe(
            this,
            Observer<UserInformation?> { user ->
                if (user != null) {
                    if (settingsNavIcon != null) {
                        settingsNavIcon!!.setImageDrawable(getDrawable(R.drawable.selector_nav_settings))
                    }
                    // A null emailVerified is treated like a verified email and falls through to
                    // the data-capture check.
                    if (user.emailVerified != null && !user.emailVerified!!) {
                        SessionRepositoryHolder.getSessionRepository().clearSession()
                        FragmentTransactionHelper.getInstance().replaceFragmentWithBackStack(
                            supportFragmentManager, R.id.frame_welcome,
                            SignInULFragment.newInstance(ListPlaceholder.VERIFY_EMAIL_UL)
                        )
                    } else if (!user.isDataCaptureAnswered) {
                        if (!UserInfoValidator.hasValidRole(user) || !UserInfoValidator.hasFullName(
                                user
                            )
                        ) {
                            val `in` = Intent(this, PersonalisationActivity::class.java)
                            val bundle = Bundle()
                            // The target enum is stored as a Serializable under this literal key,
                            // and the receiving screen has to read the same key.
                            bundle.putSerializable(
                                "Argument intent personalisation",
                                NavigationTarget.TO_COMPLETE_PROFILE_INFO
                            )
                            `in`.putExtras(bundle)
                            startActivity(`in`)
                        }
                    }
                } else {
                    if (settingsNavIcon != null) {
                        settingsNavIcon!!.setImageDrawable(getDrawable(R.drawable.selector_nav_settings_not_logged))
                    }
                }
            })

        // Each emitted Int is passed straight to setVisibility, so it must be View.VISIBLE,
        // INVISIBLE or GONE. A null emission throws at the !!.
        welcomeViewModel?.getStatusCode()?.observe(
            this,
            Observer<Int> { status ->
                navBar.setVisibility(status!!)
            })

        // set the callbacks of the fragments which lead to another fragment
        NavigationHelper.openFavorites(this)
        NavigationHelper.openGlossary(this)
        NavigationHelper.openArticles(this)
        NavigationHelper.openAssessment(this)

        // Runs only after the tabs, navController and observers are set up.
        handleIntents()
    }

    // compares the digit groups of two version strings as numbers, missing groups count as zero
    private fun compareVersions(a: String, b: String): Int {
        // Leading zeros are dropped, so "007" matches "7" and "0" becomes "", which is the same as
        // a missing group.
        val x = Regex("\\d+").findAll(a).map { it.value.trimStart('0') }.toList()
        val y = Regex("\\d+").findAll(b).map { it.value.trimStart('0') }.toList()
        for (i in 0 until maxOf(x.size, y.size)) {
            val p = x.getOrElse(i) { "" }
            val q = y.getOrElse(i) { "" }
            // A longer digit string is the larger number. Equal lengths compare lexicographically,
            // which matches numeric order. For example, "10" against "9" gives 2 - 1 = 1. No
            // number is parsed, so long groups cannot overflow.
            val c = if (p.length != q.length) p.length - q.length else p.compareTo(q)
            if (c != 0) return c
        }
        return 0
    }

    // pops the whole back stack of the current tab
    private fun clearNavStack(tag: String) {
        // With inclusive=false the start destination is kept. The first call pops down to it and
        // returns true, and the next call finds nothing to pop and returns false, which ends the
        // loop.
        while (navController.popBackStack(navController.graph.startDestination, false)) {
            Log.d("currentNavConroller ", "clear stack")
        }
        when (tag) {
            searchTabKey -> {
                // Only the search tab sends this broadcast, and it goes out only when
                // PushFragmentActivity.currentActivity is non-null.
                val myBroadcastIntent = Intent("com.garvirio.CLEAR_SEARCH")
                val activity = PushFragmentActivity.currentActivity
                if (activity != null) {
                    activity.sendBroadcast(myBroadcastIntent)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Every branch does the same four things for its own tab: it swaps navController, sets
     * container visibility, sets icon selection, and logs an event with the home category and a
     * tab-specific action. An unknown tag changes nothing. Callers update tabsHistory.
     */
    private fun selectTab(tag: String) {
        when (tag) {
            homeTabKey -> {
                navController = Navigation.findNavController(this, R.id.main_frag)
                if (homeContainer != null) {
                    homeContainer!!.setVisibility(View.VISIBLE)
                }
                if (searchContainer != null) {
                    searchContainer!!.setVisibility(View.GONE)
                }
                if (favoritesContainer != null) {
                    favoritesContainer!!.setVisibility(View.GONE)
                }
                if (settingsContainer != null) {
                    settingsContainer!!.setVisibility(View.GONE)
                }

                if (searchNavIcon != null) {
                    searchNavIcon!!.setSelected(false)
                }
                if (favoritesNavIcon != null) {
                    favoritesNavIcon!!.setSelected(false)
                }
                if (settingsNavIcon != null) {
                    settingsNavIcon!!.setSelected(false)
                }
                if (homeNavIcon != null) {
                    homeNavIcon!!.setSelected(true)
                }

                AnalyticsTracker.getInstance().logEvent(
                    FirebaseAnalytics.getInstance(this),
                    resources.getString(R.string.txt_events_category_home),
                    resources.getString(R.string.txt_events_action_access_conent_card), ""
                )
            }
            // The search branch uses the search_frag host; the keyboard was already hidden by
            // onClick before this runs.
            searchTabKey -> {
                navController = Navigation.findNavController(this, R.id.search_frag)
                if (searchContainer != null) {
                    searchContainer!!.setVisibility(View.VISIBLE)
                }
                if (homeContainer != null) {
                    homeContainer!!.setVisibility(View.GONE)
                }
                if (favoritesContainer != null) {
                    favoritesContainer!!.setVisibility(View.GONE)
                }
                if (settingsContainer != null) {
                    settingsContainer!!.setVisibility(View.GONE)
                }

                if (searchNavIcon != null) {
                    searchNavIcon!!.setSelected(true)
                }
                if (homeNavIcon != null) {
                    homeNavIcon!!.setSelected(false)
                }
                if (favoritesNavIcon != null) {
                    favoritesNavIcon!!.setSelected(false)
                }
                if (settingsNavIcon != null) {
                    settingsNavIcon!!.setSelected(false)
                }

                AnalyticsTracker.getInstance().logEvent(
                    FirebaseAnalytics.getInstance(this),
                    resources.getString(R.string.txt_events_category_home),
                    resources.getString(R.string.txt_events_action_access_search), ""
                )
            }
            // The settings branch swaps to the settings_frag host and logs the access-settings
            // action.
            settingsTabKey -> {
                navController = Navigation.findNavController(this, R.id.settings_frag)
                if (homeContainer != null) {
                    homeContainer!!.setVisibility(View.GONE)
                }
                if (searchContainer != null) {
                    searchContainer!!.setVisibility(View.GONE)
                }
                if (favoritesContainer != null) {
                    favoritesContainer!!.setVisibility(View.GONE)
                }
                if (settingsContainer != null) {
                    settingsContainer!!.setVisibility(View.VISIBLE)
                }

                settingsNavIcon!!.setSelected(true)
                if (homeNavIcon != null) {
                    homeNavIcon!!.setSelected(false)
                }
                if (favoritesNavIcon != null) {
                    favoritesNavIcon!!.setSelected(false)
                }
                if (searchNavIcon != null) {
                    searchNavIcon!!.setSelected(false)
                }
                AnalyticsTracker.getInstance().logEvent(
                    FirebaseAnalytics.getInstance(this),
                    resources.getString(R.string.txt_events_category_home),
                    resources.getString(R.string.txt_events_action_access_settings), ""
                )
            }
            // The favorites branch swaps to the favorites_frag host; openGlossary, openChecklist
            // and openFavoriteSheet also act on that host.
            favoritesTabKey -> {
                navController = Navigation.findNavController(this, R.id.favorites_frag)
                if (homeContainer != null) {
                    homeContainer!!.setVisibility(View.GONE)
                }
                if (searchContainer != null) {
                    searchContainer!!.setVisibility(View.GONE)
                }
                if (settingsContainer != null) {
                    settingsContainer!!.setVisibility(View.GONE)
                }
                favoritesContainer!!.setVisibility(View.VISIBLE)
                if (homeNavIcon != null) {
                    homeNavIcon!!.setSelected(false)
                }
                if (searchNavIcon != null) {
                    searchNavIcon!!.setSelected(false)
                }
                if (settingsNavIcon != null) {
                    settingsNavIcon!!.setSelected(false)
                }
                if (favoritesNavIcon != null) {
                    favoritesNavIcon!!.setSelected(true)
                }
                AnalyticsTracker.getInstance().logEvent(
                    FirebaseAnalytics.getInstance(this),
                    resources.getString(R.string.txt_events_category_home),
                    resources.getString(R.string.txt_events_action_access_favorites), ""
                )
            }
            else -> {
            }
        }
    }

    /**
     * Example: history [home, search]. Tapping favorites gives [home, search, favorites] and shows
     * favorites. Tapping home then gives [search, favorites, home]. Back from the root of home
     * gives [search, favorites] and shows favorites. Tapping the tab that is already selected
     * clears its stack and leaves the history unchanged.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.search_nav -> {
                UiHelper.getInstance().hideKeyboard(this, v)
                if (!searchNavIcon!!.isSelected()) {
                    tabsHistory.remove(searchTabKey)
                    tabsHistory.add(searchTabKey)
                    selectTab(searchTabKey)
                } else {
                    clearNavStack(searchTabKey)
                }
            }
            R.id.favorite_nav -> {
                UiHelper.getInstance().hideKeyboard(this, v)
                if (!favoritesNavIcon!!.isSelected()) {
                    tabsHistory.remove(favoritesTabKey)
                    tabsHistory.add(favoritesTabKey)
                    selectTab(favoritesTabKey)
                } else {
                    clearNavStack(favoritesTabKey)
                }
            }
            R.id.home_nav -> {
                UiHelper.getInstance().hideKeyboard(this, v)
                if (!homeNavIcon!!.isSelected()) {
                    tabsHistory.remove(homeTabKey)
                    tabsHistory.add(homeTabKey)
                    selectTab(homeTabKey)
                } else {
                    clearNavStack(homeTabKey)
                }
            }
            R.id.setting_nav -> {
                UiHelper.getInstance().hideKeyboard(this, v)
                if (!settingsNavIcon!!.isSelected()) {
                    tabsHistory.remove(settingsTabKey)
                    tabsHistory.add(settingsTabKey)
                    selectTab(settingsTabKey)
                } else {
                    clearNavStack(settingsTabKey)
                }
            }
            else -> {
            }
        }
    }

    /**
     * The receiver is unregistered before super.onDestroy, and the disposables are cleared after
     * it.
     */
    override fun onDestroy() {
        unregisterIntentReceiver()
        super.onDestroy()
        disposables.clear()
    }



}
