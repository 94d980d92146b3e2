/*
 * Shows the terms in a web view loaded from app assets and gates acceptance behind two checkboxes
 * that appear only after the user has scrolled to the end. Until then the continue button scrolls
 * the page for the user. Once the checkboxes show, the button stays disabled until both are ticked
 * and then accepts. Accepting routes by the screen the user came from, starts a session and logs
 * an analytics event. onScrolled and animateScroll share scrollPosition, which onScrolled keeps at
 * the current scroll offset.
 */
package com.garvirio.emee.ui.authentification;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.garvirio.emee.data.source.local.shared.SharedPreferenceRepository;
import com.garvirio.emee.ui.main.MainActivity;
import com.garvirio.emee.ui.misc.BaseFragment;
import com.garvirio.emee.ui.misc.views.ObservableWebView;
import com.garvirio.emee.util.utilities.AnalyticsTracker;
import com.garvirio.emee.util.utilities.FragmentNavigationUtils;
import com.garvirio.emee.util.utilities.UiHelper;
import com.garvirio.emee.util.utilities.WebLinkOpener;
import com.garvirio.emee.util.utilities.WebUrls;
import com.garvirio.personalizationmodule.ui.PersonalizationFragment;

import de.elsevier.pflegeapp.R;

import app.content.types.NavigationSource;
import app.content.source.SessionRepositoryHolder;

public class TermsConditionsFragment extends BaseFragment implements ObservableWebView.OnScrollChangedListener {

    private CheckBox termsCheckBox, privacyCheckBox;
    private ObservableWebView webView;
    private ConstraintLayout scrollContinueLayout;
    private LinearLayout checkboxContainer;
    private TextView continueButton;
    private NavigationSource previousScreen;
    /**
     * Only ever incremented, so once two page steps have run, every later continue tap uses the
     * jump-to-end branch.
     */
    private int scrollSteps = 0;
    /**
     * Written by onScrolled with the current scroll offset and advanced by animateScroll, so each
     * page step starts from where the user actually is.
     */
    private int scrollPosition;
    private int frameLayoutId;

    /**
     * Keeps the web view hidden until its page has finished loading and sends every link tap to
     * WebLinkOpener; returning true stops the web view from navigating away from the terms.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            webView.setVisibility(View.VISIBLE);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            WebLinkOpener.getInstance().openUrl(getContext(), request.getUrl().toString());
            return true;
        }
    };

    // The first two taps scroll one page down, later taps jump to the end of the content
    private void animateScroll() {
        // getContentHeight is in density-independent units, so it is converted to pixels to
        // compare with scroll offsets; at density 2, 1500 becomes 3000.
        int y = (int) UiHelper.getInstance().dpToPx(webView.getContentHeight());
        // Each step advances by the view height less 220 px, keeping part of the previous page in
        // view; a 1200 px view moves 980 px per tap.
        scrollPosition += (webView.getMeasuredHeight() - 220);
        ObjectAnimator objectAnimator;
        if (scrollSteps < 2) {
            scrollSteps++;
            objectAnimator = ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), scrollPosition);
            objectAnimator.setDuration(400);
        } else {
            objectAnimator = ObjectAnimator.ofInt(webView, "scrollY", webView.getScrollY(), y);
            objectAnimator.setDuration(800);
        }
        objectAnimator.start();
    }

    public static TermsConditionsFragment newInstance(NavigationSource previousScreen, int frameLayoutId) {
        TermsConditionsFragment fragment = new TermsConditionsFragment();
        Bundle args = new Bundle();
        args.putSerializable("Previous screen", previousScreen);
        // The id is stored as a boxed Integer and unboxed again in onCreate.
        args.putSerializable("frame_layout_id", frameLayoutId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            previousScreen = (NavigationSource) getArguments().getSerializable("Previous screen");
            frameLayoutId = (Integer) getArguments().getSerializable("frame_layout_id");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_terms_conditions, container, false);
        termsCheckBox = rootView.findViewById(R.id.checkbox_terms_conditions);
        privacyCheckBox = rootView.findViewById(R.id.checkbox_privacy_policy);
        TextView agreeProcessing = rootView.findViewById(R.id.text_view_agree_processing);
        ImageView backIcon = rootView.findViewById(R.id.icon_back_toolbar);
        webView = rootView.findViewById(R.id.web_view_terms_conditions);
        scrollContinueLayout = rootView.findViewById(R.id.layout_scroll_continue);
        checkboxContainer = rootView.findViewById(R.id.layout_checkbox_terms_conditions);
        continueButton = rootView.findViewById(R.id.text_continue_scroll);

        // The page starts invisible and is shown by webViewClient's onPageFinished, so a partly
        // rendered page is not seen.
        webView.loadUrl("file:///android_asset/html_files/disclamer_en.html");
        webView.setVisibility(View.INVISIBLE);
        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((requireContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        webView.setWebViewClient(webViewClient);
        webView.setOnScrollChangedCallback(this::onScrolled);
        backIcon.setOnClickListener(v -> onBackClicked(v));

        SpannableString spannableString = new SpannableString(agreeProcessing.getText());
        // The privacy-policy link text must occur inside the label text; if it does not, startLink
        // is -1 and setSpan throws IndexOutOfBoundsException.
        int startLink = agreeProcessing.getText().toString().indexOf(getActivity().getResources().getString(R.string.link_privacy_policy));
        int endLink = startLink + getActivity().getResources().getString(R.string.link_privacy_policy).length();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(WebUrls.getInstance().getPrivacyPolicyUrl())));
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Keeps the link orange without the default underline that ClickableSpan would
                // draw.
                ds.setColor(getActivity().getResources().getColor(R.color.orange_text_color));
                ds.setUnderlineText(false);
            }
        };
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getActivity().getResources().getColor(R.color.orange_text_color));
        spannableString.setSpan(foregroundColorSpan, startLink, endLink, 0);
        spannableString.setSpan(clickableSpan, startLink, endLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreeProcessing.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpan.
        agreeProcessing.setMovementMethod(LinkMovementMethod.getInstance());
        scrollContinueLayout.setOnClickListener(this::onContinueClicked);

        // Both checkboxes share one listener that re-reads both states, so the order of ticking
        // does not matter.
        View.OnClickListener onCheckBoxChangedListener = this::onCheckChanged;
        termsCheckBox.setOnClickListener(onCheckBoxChangedListener);
        privacyCheckBox.setOnClickListener(onCheckBoxChangedListener);

        return rootView;
    }

    /**
     * When disabled the layout is also made unclickable, so onContinueClicked cannot run again
     * until both boxes are ticked.
     */
    private void setContinueEnabled(boolean isEnabled) {
        continueButton.setEnabled(isEnabled);
        scrollContinueLayout.setEnabled(isEnabled);
        scrollContinueLayout.setClickable(isEnabled);
        if (isEnabled)
            scrollContinueLayout.setBackground(getResources().getDrawable(R.drawable.selector_general_botton));
        else
            scrollContinueLayout.setBackgroundColor(getResources().getColor(R.color.color_disabled_btn));
    }

    private void onBackClicked(View v) {
        getActivity().onBackPressed();
    }

    /**
     * While either checkbox is unticked, a tap scrolls the terms instead of accepting.
     */
    private void onContinueClicked(View v) {
        if (termsCheckBox.isChecked() && privacyCheckBox.isChecked())
            acceptTerms();
        else animateScroll();
    }

    private void onCheckChanged(View view) {
        setContinueEnabled(termsCheckBox.isChecked() && privacyCheckBox.isChecked());
    }

    private void acceptTerms() {
        // Only three sources are handled; any other value skips navigation but still starts the
        // session and logs acceptance below.
        switch (previousScreen) {
            case FROM_SIGNIN_AND_REGISTER:
                NoContentUlKt.showNoContent(requireActivity(), frameLayoutId);
                break;
            case FROM_TERMS_CONDITION:
                FragmentNavigationUtils.showFragment(requireActivity().getSupportFragmentManager(),
                        new PersonalizationFragment(), false, null);
                break;
            case FROM_SKIP_REGISTER:
                // Skipping registration logs its own event, stores the skipped flag, opens
                // MainActivity and finishes this activity.
                AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(requireActivity()),
                        getResources().getString(R.string.txt_events_category_migrated),
                        getResources().getString(R.string.txt_events_action_skip_register),
                        getResources().getString(R.string.txt_events_label_skipped));
                SharedPreferenceRepository.getInstance(getContext()).setSkippedRegister(true);
                startActivity(new Intent(getActivity(), MainActivity.class));
                getActivity().finish();
                break;
        }
        // Runs after every branch, including the one that has just finished the activity.
        SessionRepositoryHolder.getSessionRepository().startSession();
        AnalyticsTracker.getInstance().logEvent(FirebaseAnalytics.getInstance(requireActivity()),
                getResources().getString(R.string.txt_events_category_terms),
                getResources().getString(R.string.txt_events_action_accept_the_disclaimer),
                "terms_accepted");
    }

    // Reveals the checkboxes once the content has been scrolled to its end
    @Override
    public void onScrolled(int l, int t, int oldl, int oldt) {
        int measuredHeight = webView.getMeasuredHeight();
        int y = (int) UiHelper.getInstance().dpToPx(webView.getContentHeight());
        scrollPosition = webView.getScrollY();

        // Triggers once: t != 0 ignores the initial position, the 10 px slack accepts near-bottom
        // offsets, and the GONE check stops repeats after the reveal. Example: a 1200 px view over
        // 4000 px of content triggers at t = 2790, since 2790 + 1200 + 10 = 4000.
        if (t != 0 && t + measuredHeight + 10 >= y && checkboxContainer.getVisibility() == View.GONE) {
            // The zero-length alpha animation serves only to run the work in onAnimationEnd: it
            // relabels the button, disables it until both boxes are ticked, shows the checkboxes
            // and scrolls one view height further down.
            checkboxContainer.animate().alpha(1f).setDuration(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    continueButton.setText(getResources().getString(R.string.text_continue));
                    setContinueEnabled(false);
                    checkboxContainer.setVisibility(View.VISIBLE);
                    webView.refreshDrawableState();
                    webView.scrollTo(0, scrollPosition + webView.getMeasuredHeight());
                }
            });
        }
    }
}
