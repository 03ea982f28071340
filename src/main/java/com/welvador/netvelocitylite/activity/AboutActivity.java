/*
 * Shows an About screen with the installed version and an entry that swaps to a scrollable panel
 * of legal text, built from an HTML literal, without leaving the activity. onCreate sets the
 * layout, then setupViews wires the views, inserts an inflated action bar and fills the panel.
 * After that, loadSettingsAndVersion reads two preference flags and the package version. Switching
 * is done only through visibility: the entry's click hides the base content and shows the text,
 * and back reverses that before a later back closes the activity. The heading view that
 * setupActionBar keeps in a field is relabelled on each switch.
 */
package com.welvador.netvelocitylite.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.welvador.netvelocitylite.R;

import unnamed.AppUtils;

/**
 * Runs in one of two visible states, About content or the legal text panel, and the visibility of
 * privacyPolicyContentLayout is the only record of which one is active. None of these methods
 * write anything to a saved-instance Bundle. A recreated activity, for example after a rotation,
 * therefore starts again from whatever visibility layout_about declares, even if the panel was
 * open before.
 */
public class AboutActivity extends Activity {

    /**
     * Holds this activity and is assigned as the very first step of setupViews. setupActionBar,
     * the preference read and the AppUtils calls in checkInstalledApps and onBackPressed all take
     * their Context from here. Any code that reads it must run after that assignment, which is why
     * onCreate calls setupViews before loadSettingsAndVersion.
     */
    private Context context;
    /**
     * Container from layout_about into which setupActionBar adds the inflated bar. Each call to
     * setupActionBar appends another child to it, and setupViews makes exactly one call, so the
     * screen shows a single bar.
     */
    private LinearLayout actionBarLayout;
    /**
     * The logo image view in the About layout itself. setupActionBar declares a local with the
     * same name, but that local refers to a different view inside the inflated action bar, and
     * that is the one it hides. Changing this field does not affect the bar's icon.
     */
    private ImageView appLogo;
    /**
     * Label that shows the word Version followed by the package versionName, written by
     * loadSettingsAndVersion. It keeps the layout's own text if the package lookup throws.
     */
    private TextView versionText;
    private long lastTapTime = 0;
    /**
     * Handle to the private preferences file named Settings, opened in loadSettingsAndVersion and
     * kept in a field after the two flags have been read from it.
     */
    private SharedPreferences settings;
    /**
     * Value of campaign_login_status, read once per onCreate in loadSettingsAndVersion and false
     * when the key is absent. onResume does not read it again, so a change written elsewhere while
     * this activity is alive is not reflected here until the activity is recreated.
     */
    private boolean campaignLoginStatus;
    /**
     * Value of campaign_visibility_status, read at the same moment and under the same defaulting
     * rule as the login flag above.
     */
    private boolean campaignVisibilityStatus;
    PackageInfo packageInfo = null;
    String versionName = null;

    /**
     * Tappable row in the About content. Its click listener is attached at the end of setupViews
     * and is the only code here that opens the legal text panel.
     */
    private LinearLayout privacyPolicyLayout;
    /**
     * Root of the ordinary About content. The panel click hides it through a posted Runnable, and
     * onBackPressed shows it again directly. It is never removed from the hierarchy, so its child
     * views keep their state across trips to the panel.
     */
    LinearLayout aboutBaseLayout;
    /**
     * Wrapper around the scrollable legal text. Its visibility serves as the mode flag:
     * onBackPressed treats VISIBLE as panel mode and any other value as About mode.
     */
    LinearLayout privacyPolicyContentLayout;
    /**
     * Heading label inside the inflated action bar. Only setupActionBar assigns it, and it is null
     * until that runs. The panel click and onBackPressed both switch its text between Privacy
     * Policy and About, and both test it for null first.
     */
    TextView screenHeadingName;
    /**
     * Receives the Spanned produced from the HTML literal once per onCreate. No other code in this
     * class writes to it, so the displayed text changes only when the literal itself is edited.
     */
    private TextView privacyPolicyContentText;
    /**
     * Scroll container around the legal text. The panel click resets it to the top each time the
     * panel opens, so a scroll position left from an earlier visit does not carry over.
     */
    ScrollView privacyPolicyScrollView;

    /**
     * Order matters here. The content view must exist before setupViews looks up its children.
     * setupViews must then assign context and versionText before loadSettingsAndVersion uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called from this override, otherwise the framework throws
        // SuperNotCalledException. Calling it before any view work keeps the activity's base setup
        // ahead of the code below.
        super.onCreate(savedInstanceState);
        // Inflates layout_about as the window content. Before this call, findViewById finds
        // nothing and returns null, so every field set in setupViews would stay null and fail at
        // its first use.
        setContentView(R.layout.layout_about);
        // Builds every view reference and listener used later. It also assigns context, which is
        // why it has to run before the preference and version read on the next line.
        setupViews();
        // Runs after setupViews because it writes into versionText and opens preferences through
        // context, both of which are assigned there. It also performs the first companion-package
        // lookup, and onResume repeats that lookup once the activity reaches the foreground.
        loadSettingsAndVersion();
    }

    /**
     * Collects the view references, mounts the action bar with the heading About, fills the legal
     * text and installs the click that opens the panel. It sets no initial visibility for either
     * the base content or the panel, so which one shows first is decided entirely by layout_about.
     */
    private void setupViews() {
        // Must come first, because setupActionBar, called a few lines below, receives this value
        // and casts it back to Activity.
        context             = this;
        // Each cast here assumes that the view under that id in layout_about has the stated type.
        // A mismatch throws ClassCastException during onCreate rather than failing silently later.
        versionText         = (TextView)findViewById(R.id.tv_version);
        // Host LinearLayout for the action bar. It is looked up before setupActionBar because that
        // method adds its inflated view into whatever container it is given.
        actionBarLayout     = (LinearLayout)findViewById(R.id.layout_action_bar_about);
        appLogo             = (ImageView)findViewById(R.id.img_app_logo);
        // Inflates the shared bar into actionBarLayout, labels it About and, as a side effect,
        // stores the heading view in screenHeadingName. The return value is that same view, so
        // ignoring it loses nothing. The label About here must stay in step with the text
        // onBackPressed restores when leaving the panel.
        setupActionBar(context,actionBarLayout, "About");
        // Entry row that opens the panel. Its listener is attached at the end of this method,
        // after the scroll view it needs has been found.
        privacyPolicyLayout=(LinearLayout)findViewById(R.id.layout_privacy_policy);

        // Base About content that the panel replaces. Only its visibility is ever changed.
        aboutBaseLayout = (LinearLayout)findViewById(R.id.layout_about_base);
        // Panel wrapper whose visibility onBackPressed checks to decide between closing the panel
        // and closing the activity.
        privacyPolicyContentLayout = (LinearLayout)findViewById(R.id.layout_privacy_policy_content);
        // The whole legal text reaches this view in a single setText call. The string parts are
        // joined with plus signs, so a missing plus or quote stops compilation. A malformed tag
        // only changes the formatting, because the converter does not reject bad markup.
        privacyPolicyContentText =(TextView)findViewById(R.id.tv_privacy_policy_content);
        // Html.fromHtml turns the markup into a Spanned with a limited tag set. Line breaks in the
        // output come from p, br and heading tags. The \n characters inside the literal, including
        // the doubled one in the mailing-list item, are collapsed to single spaces, so they only
        // shape the source. Entities such as &quot; and &amp; are decoded into the displayed
        // characters. Tags the converter does not recognise are skipped, but their text is kept.
        // The whole string is parsed on the main thread every time onCreate runs, including after
        // a configuration change recreates the activity.
        privacyPolicyContentText.setText(Html.fromHtml("<p ALIGN=CENTER style=\"margin-bottom: 0.28cm\">\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">PRIVACY POLICY</FONT></FONT>\n"
                + "</H3>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter respects your\n"
                + "privacy. This policy explains the privacy practices of SpeedMeter\n"
                + "Inc. (&quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>SpeedMeter</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot;)\n"
                + "on www.speedmeter.example (the &quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>Website</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot;)\n"
                + "and with respect to SpeedMeter's mobile application (the\n"
                + "&quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>Application</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot;)\n"
                + "(collectively referred to as &quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>the\n"
                + "Services</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot;). It\n"
                + "describes how SpeedMeter collects and uses your personal information\n"
                + "and the rights and options available to you.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">This policy is incorporated in\n"
                + "SpeedMeter’s Terms of Service (the &quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>Terms\n"
                + "of Service</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot; or\n"
                + "the &quot;</FONT><FONT SIZE=2 style=\"font-size: 10pt\"><B>Terms</B></FONT><FONT SIZE=2 style=\"font-size: 10pt\">&quot;).</FONT><!-- The terms of service is a legal document that needs to be prepared and aligned with the privacy policy.\n-->\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\"><B>By surfing, logging or\n"
                + "connecting to, accessing or using the Service, you acknowledge that\n"
                + "the Terms of Service and this Privacy Policy constitute a binding and\n"
                + "enforceable legal contract between the Company and any person\n"
                + "connecting to, accessing or using SpeedMeter.</B></FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">In this policy, the term\n"
                + "'personal information' (or 'personally identifiable information')\n"
                + "means any information that, with reasonable efforts, may be used to\n"
                + "identify you, such as a first and last name, home address and email\n"
                + "address.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">PERSONAL\n"
                + "INFORMATION THAT YOU PROVIDE</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">When you register with the\n"
                + "Services, SpeedMeter may ask you to provide certain contact and\n"
                + "personal details, such as mobile device number and e-mail address.\n"
                + "Bear in mind that false, incorrect, or out dated information may\n"
                + "impair SpeedMeter's ability to provide you with the Services and to\n"
                + "contact you when necessary.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">Further information may be\n"
                + "collected when SpeedMeter exchange communications with you, for\n"
                + "example, if you submit a request, contact SpeedMeter's support team,\n"
                + "or report a violation to the abuse team.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">PERSONAL\n"
                + "INFORMATION THAT YOU SHARE</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">The Services are based on user's\n"
                + "locations and submissions, including user submissions made to third\n"
                + "party services (such as social networks) which interact with the\n"
                + "Service upon such user's choice, all of which may include personal\n"
                + "information. You may upload and share content, such as Speed Tests,\n"
                + "with other users on social media. The content that you share over\n"
                + "social media should be treated as neither private nor confidential\n"
                + "and you should not have any expectation of privacy with respect to\n"
                + "it. Therefore, you must exercise caution and common sense when\n"
                + "submitting information. At the very least you should demonstrate the\n"
                + "same degree of caution as when publishing personal information by\n"
                + "means other than the Internet and cellular services. SpeedMeter may\n"
                + "make certain content that you submit for posting, viewable to all\n"
                + "Internet users.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">In any event (but except as\n"
                + "detailed below with respect to information shared from your social\n"
                + "network accounts according to your privacy settings for such social\n"
                + "network accounts), your email address or mobile device number will\n"
                + "not be visible to others through any reports or user posts that you\n"
                + "share or upload.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\"><B>We, at SpeedMeter, take\n"
                + "great measures to provide you with the best experience you can have\n"
                + "while using the Service. However, SpeedMeter has no control over the\n"
                + "conduct of any user, and disclaims all liability in this regard.\n"
                + "Users are advised to carefully and thoroughly consider whether or not\n"
                + "to make public or available any information and carefully examine all\n"
                + "necessary details related to any communication with other users prior\n"
                + "to any engagement or communication being made.</B></FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\"><B>Participating in any user's\n"
                + "activities as a result, directly or indirectly, from using\n"
                + "SpeedMeter, is entirely at your own risk. SpeedMeter is not a party\n"
                + "to any agreement entered into between the users in any circumstances.\n"
                + "The user has the sole and ultimate responsibility regarding\n"
                + "compliance with all laws, regulation or any other duty. We do not\n"
                + "accept any liability for any loss, damage, cost or expense that you\n"
                + "may suffer or incur as a result of or in connection with your\n"
                + "participation in any activity or event initiated, held or conducted\n"
                + "by a user or a third party nor in connection to any agreement between\n"
                + "the users or third parties, including any activity or event related\n"
                + "in any way, directly or indirectly, the Services or the use thereof.</B></FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">LOCATION BASED AND\n"
                + "NETWORK DIAGNOSTIC INFORMATION WE COLLECT</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">When you use your mobile device\n"
                + "with a copy of the Application installed, SpeedMeter collects your\n"
                + "location and network diagnostic information. SpeedMeter uses that\n"
                + "information to provide you and other users with the Services.\n"
                + "SpeedMeter may make use your location and/or network diagnostic\n"
                + "information to create aggregated anonymous data and to use such data\n"
                + "in accordance with this policy (please refer to use of aggregated\n"
                + "information chapter hereunder). SpeedMeter will make commercially\n"
                + "reasonable efforts to permanently remove or obscure your identity\n"
                + "from your location or network diagnostic information that is used for\n"
                + "aggregated purposes.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\"><B>OPTING OUT OF LOCATION AND\n"
                + "NETWORK DIAGNOSTIC INFORMATION SERVICES BY UNINSTALLING THE\n"
                + "APPLICATION OR CHANGING SETTINGS</B></FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">At all times you may uninstall\n"
                + "the Application, by using the Application's uninstall option, or by\n"
                + "using the programs removal feature of your operating system.\n"
                + "Following the uninstallation process, SpeedMeter will not be able to\n"
                + "collect any further location or network diagnostic information from\n"
                + "you.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">At all time you may change how\n"
                + "much and how often information is shared by the Application by using\n"
                + "the Application’s internal settings. There is no obligation to\n"
                + "share any network diagnostic or location information with us and all\n"
                + "location and network diagnostic information shared with us is\n"
                + "therefore with the consent of the user and governed by the terms of\n"
                + "the aggregated information chapter hereunder.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">INTEGRATION WITH\n"
                + "SOCIAL NETWORKS</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">You may choose to share\n"
                + "information between the Application and your social network account\n"
                + "(such as Facebook®). Through this option, you may choose to have\n"
                + "personal information and other content about you available from\n"
                + "social networks, transmitted and shared through the Services.\n"
                + "Similarly, you may choose to have personal information and other\n"
                + "content about you available from SpeedMeter, including your location\n"
                + "and submitted network information, transmitted to and shared through\n"
                + "your social network account.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">The social network's use of\n"
                + "information made available by SpeedMeter is governed by that social\n"
                + "network's privacy policy and controlled by the social network, not by\n"
                + "this Policy or SpeedMeter.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">When you connect to the social\n"
                + "network account through the Services for the first time or otherwise\n"
                + "make the Services interact with your social network account, you will\n"
                + "be asked to permit the social network to share your personal\n"
                + "information stored on such social network with the Services. We\n"
                + "collect your information from your social networks account only in\n"
                + "accordance with your privacy settings you have set up under your\n"
                + "social networks accounts. Accordingly we only collect such\n"
                + "information which you allowed the social network(s) to share with\n"
                + "third parties (such as your name, email address, list of friends,\n"
                + "profile picture, other information you make publicly available via\n"
                + "the applicable social network and/or other information you authorize\n"
                + "us to access by authorizing the social network to provide such\n"
                + "information) subject to the privacy settings that you have set in\n"
                + "such social network accounts.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">META-DATA THAT WE\n"
                + "COLLECT</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter collects information\n"
                + "about the use of the Services. For example, SpeedMeter may record\n"
                + "the frequency and scope of your use of the Services, the duration of\n"
                + "your sessions, the Internet protocol (IP) address and the name of the\n"
                + "domain that serve you to access the Services, and the geographic\n"
                + "location of the computer system that you are using to log-in. Such\n"
                + "data is usually automatically collected and stored in log files of\n"
                + "the Service's computer servers.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">WHAT DOES\n"
                + "SPEEDMETER DO WITH YOUR PERSONALLY IDENTIFIABLE INFORMATION?</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may use your\n"
                + "personally identifiable information for the following purposes only:</FONT>\n"
                + "</p>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to operate the Services and to\n"
                + "improve and customize your experience with the Services, as well as\n"
                + "the experience of other users.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to provide you with support and\n"
                + "handle request and complaints.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to send you updates, notices,\n"
                + "announcements, and additional information related to the Services.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to send you marketing and\n"
                + "advertising material through e-mail messages, subject to your prior\n"
                + "indication of consent. At any time you may opt out of the Service's\n"
                + "mailing lists, by changing your preferences in your personal account\n"
                + "or by sending SpeedMeter a written notice to support@speedmeter.example\n\n"
                + " In\n"
                + "any case, SpeedMeter will not knowingly share your personal\n"
                + "identifiable details with any advertisers, without your explicit\n"
                + "consent.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to conduct surveys and\n"
                + "questionnaires.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to enforce the Terms of Use.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to contact you when SpeedMeter\n"
                + "believes it to be necessary.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to comply with any applicable\n"
                + "law and assist law enforcement agencies under any applicable law,\n"
                + "when SpeedMeter has a good faith belief that SpeedMeter’s\n"
                + "cooperation with the law enforcement agencies is legally mandated or\n"
                + "meets the applicable legal standards.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to prevent fraud,\n"
                + "misappropriation, infringements, identity theft and other illegal\n"
                + "activities and misuse of the Services.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to handle breakdowns and\n"
                + "malfunctions.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">to take any action in any case\n"
                + "of dispute, or legal proceeding of any kind between you and the\n"
                + "Service, or between you and other users or third parties with\n"
                + "respect to, or in relation with the Service.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">For purposes provided under\n"
                + "this policy and the Terms of Use.</FONT>\n"
                + "</p>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">SHARING INFORMATION\n"
                + "WITH OTHERS</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter does not sell, rent\n"
                + "or lease your personally identifiable information to third parties\n"
                + "for any of their marketing purposes.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter will not share your\n"
                + "personally identifiable information with others, without your\n"
                + "consent, except for the following purposes and to the extent\n"
                + "necessary in SpeedMeter's good-faith discretion:</FONT>\n"
                + "</p>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">When you use the Services, when\n"
                + "you take part in content-related activities, when it is necessary to\n"
                + "facilitate the functionality of the Services and when it is\n"
                + "necessary to manage and administer the Services SpeedMeter\n"
                + "provides.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">If SpeedMeter reasonably\n"
                + "believes that you have breached the Terms of Use, or abused your\n"
                + "rights to use the Services, or performed any act or omission that\n"
                + "SpeedMeter reasonably believes to be violating any applicable law,\n"
                + "rules, or regulations. SpeedMeter may share your information in\n"
                + "these cases, with law enforcement agencies and other competent\n"
                + "authorities and with any third party as may be required to handle\n"
                + "any result of your wrong doing.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">If SpeedMeter is required, or\n"
                + "reasonably believes that it is required by law to share or disclose\n"
                + "your information.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">In any case of dispute, or\n"
                + "legal proceeding of any kind between you and SpeedMeter, or between\n"
                + "you and other users with respect to, or in relation with the\n"
                + "Services.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">In any case where SpeedMeter\n"
                + "reasonably believes that sharing information is necessary to prevent\n"
                + "imminent physical damage or damage to property.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">If SpeedMeter organizes the\n"
                + "operation of the Services within a different framework, or through\n"
                + "another legal structure or entity, or if SpeedMeter is acquired by,\n"
                + "or merged into or with another entity, or if SpeedMeter enters\n"
                + "bankruptcy, provided however, that those entities agree to be bound\n"
                + "by the provisions of this policy, with respective changes taken into\n"
                + "consideration.</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may also share\n"
                + "personally identifiable information with companies or organizations\n"
                + "connected or affiliated with SpeedMeter, such as subsidiaries,\n"
                + "sister-companies and parent companies. Personally identifiable\n"
                + "information may also be shared with SpeedMeter's other partners and\n"
                + "service providers, with the express provision that their use of such\n"
                + "information must comply with this policy.</FONT>\n"
                + "</p>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">HOW DOES\n"
                + "SPEEDMETER USE AGGREGATED INFORMATION?</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may use anonymous,\n"
                + "statistical or aggregated information to properly operate the\n"
                + "Services, to improve the quality of the Services, to enhance your\n"
                + "experience, to create new services and features, including customized\n"
                + "services, to change or cancel existing content or service, and for\n"
                + "further internal, commercial and statistical purposes.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may also use\n"
                + "anonymous, statistical or aggregated information collected on the\n"
                + "Services, by posting, disseminating, transmitting or otherwise\n"
                + "communicating or making available such information to users of the\n"
                + "Services, to the Service's providers, partners and any other third\n"
                + "party.</FONT></p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<BR><BR></p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">OTHER DISCLOSURES</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><BR></p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">In\n"
                + "addition to the disclosures reasonably necessary for the purposes\n"
                + "identified elsewhere in this privacy policy, we may disclose\n"
                + "information about you:</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><BR></p>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">To\n"
                + "the extent that we are required to do so by law</FONT>\n"
                + "</p>\n"
                + "</UL>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">In\n"
                + "connection with any legal proceedings or prospective legal\n"
                + "proceedings</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">In\n"
                + "order to establish, exercise or defend our legal rights (including\n"
                + "providing information to others for the purposes of fraud prevention\n"
                + "and reducing credit risk)</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">To\n"
                + "enforce our agreements, protect our application integrity and\n"
                + "require or enforce our terms of use</FONT>\n"
                + "</p>\n"
                + "<LI>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0cm; line-height: 100%\"><FONT SIZE=2 style=\"font-size: 10pt\">To\n"
                + "protect the rights, property or safety of SpeedMeter, our employees,\n"
                + "agents, customers and others</FONT>\n"
                + "</p>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">DATA RETENTION</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter will retain location\n"
                + "and anonymized device information for the duration it deems necessary\n"
                + "for its reasonable business needs.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may at all times\n"
                + "review, retain and disclose any other information as SpeedMeter\n"
                + "deems necessary to satisfy any applicable law, regulation, legal\n"
                + "process or governmental request and SpeedMeter's needs and\n"
                + "necessities. By doing so SpeedMeter does not either expressly or\n"
                + "impliedly endorse, affirm or in any manner assume any responsibility\n"
                + "for such communications.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">COOKIES</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may use cookies on\n"
                + "the Services. Cookies are packets of information sent by the\n"
                + "Website's servers to your web browser and then sent back by the\n"
                + "browser each time it accesses the Website's servers.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">The cookies may contain a\n"
                + "variety of information, such as the content of search queries, the\n"
                + "Website's pages you have accessed, session durations and IP\n"
                + "addresses.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may use cookies for\n"
                + "various purposes, such as to facilitate the use of the Website, to\n"
                + "collect statistical information, to verify information, and to\n"
                + "customize the Website to your personal preferences and for\n"
                + "information security purposes.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">Some of the cookies may expire\n"
                + "when the session ends and you exit your browser. Other cookies are\n"
                + "saved on your computer's hard drive. If you wish to block the\n"
                + "Website's cookies, then please use the help button in your browser\n"
                + "and follow the necessary instructions. However, bear in mind that\n"
                + "disabling cookies may complicate or even prevent your use of the\n"
                + "Website, or certain features thereof.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">INFORMATION\n"
                + "SECURITY</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter considers\n"
                + "information security to be a top priority. SpeedMeter implements\n"
                + "systems, applications and procedures to secure your personal\n"
                + "information, to minimize the risks of theft, damage, loss of\n"
                + "information, or unauthorized access or use of information. However,\n"
                + "these measures are unable to provide absolute assurance. Therefore,\n"
                + "although SpeedMeter takes great efforts to protect your personal\n"
                + "information, SpeedMeter cannot guarantee and you cannot reasonably\n"
                + "expect that the SpeedMeter's databases will be immune from any\n"
                + "wrongdoings, malfunctions, unlawful interceptions or access, or other\n"
                + "kinds of abuse and misuse.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">THIRD PARTY\n"
                + "WEBSITES</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">Our websites contain links to\n"
                + "other websites and some of our services are accessed through third\n"
                + "party sites. They may send us information, including personal\n"
                + "information to us as part of our arrangement with them to provide you\n"
                + "with a better experience. We process that information under this\n"
                + "Privacy</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">Policy and do not store it\n"
                + "unless you ask us to during Registration. In general, the information\n"
                + "you provide to such sites will be governed by their privacy policies.</FONT>\n"
                + "</p>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">CHANGES TO THIS\n"
                + "PRIVACY POLICY</FONT></FONT>\n"
                + "</H3>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">SpeedMeter may from time to\n"
                + "time change the terms of this policy. Substantial changes will take\n"
                + "effect 30 days after SpeedMeter has posted an initial notification\n"
                + "on the Website's homepage or any other relevant web pages. Other\n"
                + "changes will take effect 7 days after their initial posting on the\n"
                + "Website. However, if SpeedMeter amends this policy to comply with\n"
                + "legal requirements, the amendments will become effective immediately\n"
                + "upon their initial posting, or as required.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 style=\"font-size: 10pt\">You agree to be bound by any of\n"
                + "the changes made in the terms of this policy. Continuing to use the\n"
                + "Services will indicate your acceptance of the amended terms. If you\n"
                + "do not agree with any of the amended terms, you must avoid any\n"
                + "further use of the Services.</FONT>\n"
                + "</p>\n"
                + "<p ALIGN=JUSTIFY style=\"margin-bottom: 0.28cm\"><BR><BR></p>\n"
                + "\n"
                + "<P ALIGN=CENTER STYLE=\"margin-bottom: 0.28cm\">\n"
                + "\n"
                + "<FONT SIZE=4 STYLE=\"font-size: 16pt\">\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">TERMS OF SERVICE</FONT></FONT>\n"
                + "</H3>\n"
                + "</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">This terms of service explains\n"
                + "the terms of services of SpeedMeter Pvt Ltd. (&quot;</FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>SpeedMeter</B></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">&quot;)\n"
                + "on www.speedmeter-site.example (the &quot;</FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>Website</B></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">&quot;)\n"
                + "and with respect to SpeedMeter's mobile application (the\n"
                + "&quot;</FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>Application</B></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">&quot;)\n"
                + "(collectively referred to as &quot;</FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>the\n"
                + "Services</B></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">&quot;). It\n"
                + "describes terms of services of using SpeedMeter and associated with\n"
                + "you for using these services.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">This policy should be reviewed\n"
                + "along with SpeedMeter’s Privacy policy (the &quot;</FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>Privacy\n"
                + "Policy</B></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">&quot; ).</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 0.61cm\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\"><B>By surfing, logging or\n"
                + "connecting to, accessing or using the Service, you acknowledge that\n"
                + "the Terms of Service and Privacy Policy constitute a binding and\n"
                + "enforceable legal contract between the Company and any person\n"
                + "connecting to, accessing or using SpeedMeter.</B></FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">ACCEPTABLE USE</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">You must not use any of our\n"
                + "websites in any way that causes, or may cause, damage to our websites\n"
                + "or impairment of the availability or accessibility of our websites\n"
                + "or in any way which is unlawful, illegal, fraudulent or harmful, or\n"
                + "in connection with any unlawful, illegal, fraudulent or harmful\n"
                + "purpose or activity.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">You must not use our websites to\n"
                + "copy, store, host, transmit, send, use, publish or distribute any\n"
                + "material which consists of (or is linked to) any spyware, computer\n"
                + "virus, Trojan horse, worm, keystroke logger, rootkit or other\n"
                + "malicious computer software.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">You must not conduct any\n"
                + "systematic or automated data collection activities (including without\n"
                + "limitation scraping, data mining, data extraction and data\n"
                + "harvesting) on or in relation to our website without Speedmeter's \n"
                + "written consent.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY>\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">PROPRIETARY RIGHTS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">All materials included in the\n"
                + "Services, including, without limitation, text, images, graphics,\n"
                + "software, text files, reports, performance information, performance\n"
                + "data, metrics, scoring or similar information about wireless\n"
                + "networks, carriers, products and/or services and the selection and\n"
                + "arrangement thereof (“Content”) are or may be proprietary\n"
                + "property of SpeedMeter or its licensors. Unless expressly permitted\n"
                + "by written agreement with SpeedMeter or the applicable owner, you\n"
                + "may not copy, sell, trade, modify, distribute, publish, publicly\n"
                + "display or create derivative works of the Services or any Content.\n"
                + "Except to the extent that the provisions of this clause are expressly\n"
                + "prohibited by applicable law, you may not reverse engineer,\n"
                + "decompile, replicate, or otherwise attempt to derive source code of\n"
                + "(or the underlying ideas, algorithms, structure or organization of)\n"
                + "the Services or any Content. Without limiting the foregoing, you may\n"
                + "not reproduce, share, distribute, publish, link to or otherwise use\n"
                + "or reference Content (including derived performance information) for\n"
                + "commercial gain without a written license agreement from SpeedMeter.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">If you receive written\n"
                + "permission from SpeedMeter to use Content containing Speedmeter\n"
                + "reports, content, or information for a non-commercial article (e.g.\n"
                + "a scholarly, informational or news article) (“Document”), you\n"
                + "will:</FONT>\n"
                + "</P>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">not allow any third party to\n"
                + "reproduce, distribute, publish, link to or otherwise use or\n"
                + "reference such Speedmeter reports, content, or information (in\n"
                + "whole or in part) without the third party obtaining prior written\n"
                + "consent from SpeedMeter. and</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">prominently include a statement\n"
                + "in your Document that uses the following source information and\n"
                + "terms:</FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">The trademarks, service marks,\n"
                + "trade names, domain names, logos and other brand elements (the\n"
                + "“Trademarks”) used and displayed on or in the Services are\n"
                + "registered and unregistered trademarks or names, in the United States\n"
                + "and/or other countries, belonging to Speedmeter or their respective\n"
                + "owners. Nothing in the Services shall be construed as granting, by\n"
                + "implication or otherwise, any license or right to use any Trademark\n"
                + "used or displayed on or in the Services without the express written\n"
                + "permission of Speedmeter or the Trademark owner.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">You may not remove, obscure or\n"
                + "alter any proprietary rights notices, such as copyright or Trademark\n"
                + "notices, contained on or in the Services or any Content.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<BR><BR>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">SHARING INFORMATION\n"
                + "WITH OTHERS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter does not sell, rent\n"
                + "or lease your personally identifiable information to third parties\n"
                + "for any of their marketing purposes.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter will not share your\n"
                + "personally identifiable information with others, without your\n"
                + "consent, except for the following purposes and to the extent\n"
                + "necessary in SpeedMeter's good-faith discretion:</FONT>\n"
                + "</P>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">When you use the Services, when\n"
                + "you take part in content-related activities, when it is necessary to\n"
                + "facilitate the functionality of the Services and when it is\n"
                + "necessary to manage and administer the Services SpeedMeter\n"
                + "provides.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">If SpeedMeter reasonably\n"
                + "believes that you have breached the Terms of Use, or abused your\n"
                + "rights to use the Services, or performed any act or omission that\n"
                + "SpeedMeter reasonably believes to be violating any applicable law,\n"
                + "rules, or regulations. SpeedMeter may share your information in\n"
                + "these cases, with law enforcement agencies and other competent\n"
                + "authorities and with any third party as may be required to handle\n"
                + "any result of your wrong doing.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">If SpeedMeter is required, or\n"
                + "reasonably believes that it is required by law to share or disclose\n"
                + "your information.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">In any case of dispute, or\n"
                + "legal proceeding of any kind between you and SpeedMeter, or between\n"
                + "you and other users with respect to, or in relation with the\n"
                + "Services.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">In any case where SpeedMeter\n"
                + "reasonably believes that sharing information is necessary to prevent\n"
                + "imminent physical damage or damage to property.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">If SpeedMeter organizes the\n"
                + "operation of the Services within a different framework, or through\n"
                + "another legal structure or entity, or if SpeedMeter is acquired by,\n"
                + "or merged into or with another entity, or if SpeedMeter enters\n"
                + "bankruptcy, provided however, that those entities agree to be bound\n"
                + "by the provisions of this policy, with respective changes taken into\n"
                + "consideration.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter may also share\n"
                + "personally identifiable information with companies or organizations\n"
                + "connected or affiliated with SpeedMeter, such as subsidiaries,\n"
                + "sister-companies and parent companies. Personally identifiable\n"
                + "information may also be shared with SpeedMeter's other partners and\n"
                + "service providers, with the express provision that their use of such\n"
                + "information must comply with this policy.</FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">OTHER DISCLOSURES</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><BR></P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">In\n"
                + "addition to the disclosures reasonably necessary for the purposes\n"
                + "identified elsewhere in this privacy policy, we may disclose\n"
                + "information about you:</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><BR></P>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">To\n"
                + "the extent that we are required to do so by law</FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">In\n"
                + "connection with any legal proceedings or prospective legal\n"
                + "proceedings</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">In\n"
                + "order to establish, exercise or defend our legal rights (including\n"
                + "providing information to others for the purposes of fraud prevention\n"
                + "and reducing credit risk)</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">To\n"
                + "enforce our agreements, protect our application integrity and\n"
                + "require or enforce our terms of use</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">To\n"
                + "protect the rights, property or safety of Speedmeter, our\n"
                + "employees, agents, customers and others</FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">SOFTWARE LICENSE</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">Subject\n"
                + "to all the terms of the Agreement, and only if and for so long as\n"
                + "SpeedMeter chooses to make any such software available to you,\n"
                + "SpeedMeter grants to you a non-transferable, non-exclusive,\n"
                + "personal, royalty-free license to use any software made available to\n"
                + "you as Content. You may not sublicense this right to any other person\n"
                + "or entity.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">THIRD-PARTY CONTENT\n"
                + "AND LINKS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">The\n"
                + "Services may include hyperlinks to third-party websites or content.\n"
                + "SpeedMeter does not control and is not responsible for any of these\n"
                + "sites, their content or their policies, including, without\n"
                + "limitation, privacy policies or lack thereof. SpeedMeter does not\n"
                + "endorse or make any representations about third-party sites or any\n"
                + "information, software or other products or materials found there, or\n"
                + "any results that may be obtained from using them. If you decide to\n"
                + "access any such third-party sites, you do so entirely at your own\n"
                + "risk. You acknowledge and agree that SpeedMeter shall not be\n"
                + "responsible or liable, directly or indirectly, for any damage or loss\n"
                + "caused or alleged to be caused by or in connection with the use of or\n"
                + "reliance on any third-party sites.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><BR></P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">Other\n"
                + "terms of use and privacy practices may apply to the site from which\n"
                + "you downloaded the Content if that site is not one operated by\n"
                + "SpeedMeter.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><BR></P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">The\n"
                + "information displayed by SpeedMeter includes information that is\n"
                + "licensed from third parties. You agree to be bound by the terms and\n"
                + "conditions prescribed by these third parties. In particular, uses of\n"
                + "the Google® Maps service within the website as well as the Android\n"
                + "mobile applications are subject to the following additional\n"
                + "terms:&nbsp;<A HREF=\"http://maps.google.com/help/terms_maps.html\">Google®\n"
                + "Maps Terms of Service</A>&nbsp;and&nbsp;<A HREF=\"http://maps.google.com/help/legalnotices_maps.html\">Google®\n"
                + "Maps Legal Notices</A>. </FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">THIRD-PARTY\n"
                + "ADVERTISEMENTS AND PROMOTIONS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter\n"
                + "may include advertisements and promotions from third parties on or in\n"
                + "the Services, including in any Content. Your interactions and any\n"
                + "transactions with these third parties are solely between you and\n"
                + "those third parties. SpeedMeter is not responsible or liable for any\n"
                + "loss or damage incurred as the result of any such interactions or\n"
                + "transactions or as the result of the presence of third-party\n"
                + "advertisers on or in the Services.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">LIMITED ACCESS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">Except\n"
                + "as expressly permitted by SpeedMeter, any access or attempt to\n"
                + "access non-public or subscription areas of the Services or\n"
                + "SpeedMeter servers for any purposes is prohibited. You agree that\n"
                + "you will not (a) use any robot, spider, other automated means or\n"
                + "manual process to “screen scrape,” monitor, “mine” or copy\n"
                + "pages included in the Services or any Content therein, without\n"
                + "SpeedMeter’s express written permission, (b) spam or send\n"
                + "unsolicited email to any other user of the Services for any reason,\n"
                + "(c) use any device, software or routine to interfere or attempt to\n"
                + "interfere with the proper working of the Services, or (d) take any\n"
                + "action that imposes an unreasonable or disproportionately large load\n"
                + "on the infrastructure of the Services.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\"><BR></H3>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">INFORMATION\n"
                + "SECURITY</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter considers\n"
                + "information security to be a top priority. SpeedMeter implements\n"
                + "systems, applications and procedures to secure your personal\n"
                + "information, to minimize the risks of theft, damage, loss of\n"
                + "information, or unauthorized access or use of information. However,\n"
                + "these measures are unable to provide absolute assurance. Therefore,\n"
                + "although SpeedMeter takes great efforts to protect your personal\n"
                + "information, SpeedMeter cannot guarantee and you cannot reasonably\n"
                + "expect that the SpeedMeter's databases will be immune from any\n"
                + "wrongdoings, malfunctions, unlawful interceptions or access, or other\n"
                + "kinds of abuse and misuse.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">USER INFORMATION</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">In these terms and conditions,\n"
                + "your user information means material (including without\n"
                + "limitation text, images, audio material, chat, pictures, video\n"
                + "material and audio-visual material) that you submit to our websites\n"
                + "and mobile application, for whatever purpose.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">User grant to SpeedMeter a\n"
                + "worldwide, irrevocable, non-exclusive, royalty-free license to use,\n"
                + "reproduce, adapt, publish, translate and distribute your user content\n"
                + "in any existing or future media. You also grant to SpeedMeter the\n"
                + "right to sub-license these rights, and the right to bring an action\n"
                + "for infringement of these rights.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">You must not submit any user\n"
                + "content to any of our websites that is or has ever been the subject\n"
                + "of any threatened or actual legal proceedings or other similar\n"
                + "complaint.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Your user information must not\n"
                + "be illegal or unlawful, must not infringe any third party’s legal\n"
                + "rights, and must not be capable of giving rise to legal action\n"
                + "whether against you or  SpeedMeter or a third party (in each case\n"
                + "under any applicable law).</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter reserves the right\n"
                + "to edit or remove any material submitted to our websites, stored on\n"
                + "our servers, or hosted or published upon our websites.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Notwithstanding Speedmeter's\n"
                + "rights under these terms and conditions in relation to user\n"
                + "information, we do not monitor the submission of such content to, or\n"
                + "the publication of such content on, our websites.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<BR><BR>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">NO WARRANTIES</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Our websites and services are\n"
                + "provided ‘as is’ without any representations or warranties,\n"
                + "express or implied. Speedmeter makes no representations or\n"
                + "warranties in relation to our websites or the information and\n"
                + "materials provided therein.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Without prejudice to the\n"
                + "generality of the foregoing paragraph, SpeedMeter does not warrant\n"
                + "that:</FONT>\n"
                + "</P>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter  Mobile application\n"
                + "will deliver this information in true, complete or non-misleading</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter mobile version\n"
                + "support of features will be consistent across platform</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter websites will be\n"
                + "constantly available, or available at all</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter  websites’\n"
                + "information is complete, true, accurate or non-misleading</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter mobile version will\n"
                + "support all current and future version of operating systems</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter can voluntarily\n"
                + "decide to support/remove any platforms going forward without any\n"
                + "notifications to users</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter can update or\n"
                + "remove features of mobile and web versions </FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Nothing on any of our websites\n"
                + "and mobile application constitutes, or is meant to constitute, advice\n"
                + "of any kind.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">LIMITATIONS OF\n"
                + "LIABILITY</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Speedmeter will not be liable\n"
                + "to you or anyone in relation to the contents of, or use of, or\n"
                + "otherwise in connection with, our websites , mobile application and\n"
                + "related services :</FONT>\n"
                + "</P>\n"
                + "<UL>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">For any  direct , indirect,\n"
                + "special or consequential loss</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">For any losses, loss of\n"
                + "revenue, income, profits or anticipated savings, loss of contracts\n"
                + "or business relationships, loss of reputation or goodwill, or loss\n"
                + "or corruption of information or data.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">These limitations of liability\n"
                + "apply even if Speedmeter  has been expressly waived off these\n"
                + "condition of the potential loss.</FONT>\n"
                + "</P>\n"
                + "<LI>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Information is provided for\n"
                + "recreational purposes only</FONT>\n"
                + "</P>\n"
                + "</UL>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">INDEMNIFICATION</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">You\n"
                + "agree to defend and indemnify Speedmeter, its affiliates and their\n"
                + "respective licensors and suppliers and any of their officers,\n"
                + "directors, employees and agents from and against any claims, causes\n"
                + "of action, demands, recoveries, losses, damages, fines, penalties or\n"
                + "other costs or expenses of any kind or nature including but not\n"
                + "limited to reasonable legal fees, brought by third parties as a</FONT><FONT COLOR=\"#555555\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3>\n"
                + "</FONT></FONT></FONT><FONT SIZE=2 STYLE=\"font-size: 10pt\">result of\n"
                + "(a) your breach of the Agreement, (b) your violation of any law or\n"
                + "the rights of a third party, or (c) your use of the Services.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">COPYRIGHTS &amp;\n"
                + "TRADEMARKS</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">The\n"
                + "trademarks, names, logos and service marks (collectively\n"
                + "‘trademarks’) are registered and unregistered trademarks of\n"
                + "Speedmeter. Nothing contained on these websites and mobile \n"
                + "application should be construed as granting any license or right to\n"
                + "use any trademark without the prior written permission of\n"
                + "SpeedMeter.</FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">JURISDICTION</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 150%\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">These\n"
                + "terms and conditions shall be governed in all respects by the laws of\n"
                + "the India. Each of the parties irrevocably consents to the exclusive\n"
                + "personal jurisdiction of the courts located in Mumbai, as applicable,\n"
                + "for any matter arising out of or relating to these terms, except that\n"
                + "in actions seeking to enforce any order or any judgment of such\n"
                + "courts located in India, such personal jurisdiction shall be\n"
                + "nonexclusive.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 150%\"><BR><BR></P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">CHANGES TO\n"
                + "SPEEDMETER SERVICE</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 0.64cm\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">SpeedMeter\n"
                + "may from time to time change the terms of service. The Services and\n"
                + "any Content are subject to change from time to time without advance\n"
                + "notice to you. In addition, Speedmeter may permanently or\n"
                + "temporarily stop providing the Services or any Content, or any\n"
                + "associated features, to you or to users of the Services generally, at\n"
                + "Speedmeter's sole discretion, also without advance notice.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 0.64cm\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">Any\n"
                + "software included in the Content that you use may automatically\n"
                + "download and install updates from time to time. These updates are\n"
                + "generally improvements, bug fixes, new modules or new versions of the\n"
                + "software. You agree to receive updates, and permit their delivery to\n"
                + "you, as part of your use of the applicable Content.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<BR><BR>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">CHANGE TO TERMS OF\n"
                + "SERVICE AGREEMENT</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">By using the Services after any\n"
                + "such revision, you agree to be bound by the revisions and should\n"
                + "therefore periodically visit this page (or the page containing\n"
                + "additional terms, as applicable) to determine the then-current terms\n"
                + "and conditions. Substantial changes will take effect 30 days after\n"
                + "SpeedMeter has posted an initial notification on the Website's\n"
                + "homepage or any other relevant web pages. Other changes will take\n"
                + "effect 7 days after their initial posting on the Website. However, if\n"
                + "SpeedMeter amends this terms of service to comply with legal\n"
                + "requirements, the amendments will become effective immediately upon\n"
                + "their initial posting, or as required.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.26cm; line-height: 0.64cm\"><FONT SIZE=2 STYLE=\"font-size: 10pt\">You\n"
                + "agree to be bound by any of the changes made in the terms of this\n"
                + "terms of service. Continuing to use the Services will indicate your\n"
                + "acceptance of the amended terms. If you do not agree with any of the\n"
                + "amended terms, you must avoid any further use of the Services.</FONT><FONT COLOR=\"#555555\"><FONT FACE=\"Helvetica, serif\"><FONT SIZE=3>\n"
                + "</FONT></FONT></FONT>\n"
                + "</P>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\"><BR></H3>\n"
                + "<H3 CLASS=\"western\" ALIGN=JUSTIFY STYLE=\"line-height: 150%\">\n"
                + "<FONT COLOR=\"#ffffffa\"><FONT FACE=\"Calibri, serif\">CONTACT</FONT></FONT>\n"
                + "</H3>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-top: 0.05cm; margin-bottom: 0.05cm; background: #ffffff; line-height: 150%\">\n"
                + "<FONT SIZE=2 STYLE=\"font-size: 10pt\">Please write to us via our\n"
                + "Contact Us page for any questions, concerns or require clarification\n"
                + "of the terms and conditions outlined here.</FONT>\n"
                + "</P>\n"
                + "<P ALIGN=JUSTIFY STYLE=\"margin-bottom: 0.28cm\"><BR><BR></P>"));

        // Found after setText but before the click listener that calls scrollTo on it, which is
        // the only ordering this lookup needs.
        privacyPolicyScrollView=(ScrollView)findViewById(R.id.sv_privacy_policy_content);


        // Opens the legal text panel in place of the About content without starting another
        // activity. Trace: in About mode, a tap scrolls the text to the top, shows the panel at
        // once and sets the heading to Privacy Policy. The base content is hidden once the queued
        // Runnable runs, after this handler returns.
        privacyPolicyLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Resets the scroll position to x 0, y 0 before the panel becomes visible.
                // Reopening the panel after a back therefore always starts at the top of the text,
                // rather than where the reader stopped last time.
                privacyPolicyScrollView.scrollTo(0,0);
                // The hiding of the base content is queued on the view's message queue instead of
                // being done here. It takes effect after this click handler returns, whereas the
                // panel below becomes visible immediately within the same call.
                aboutBaseLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // GONE rather than INVISIBLE, so the base content gives up its space in
                        // the parent and the panel can occupy it.
                        aboutBaseLayout.setVisibility(View.GONE);
                    }
                });
                // Shown synchronously. From this point onBackPressed sees VISIBLE and takes the
                // branch that closes the panel instead of the activity.
                privacyPolicyContentLayout.setVisibility(View.VISIBLE);
                // setupActionBar assigns screenHeadingName during setupViews, before this listener
                // can fire. The check covers only the case where that view lookup returned null.
                if(screenHeadingName!=null){
                    // Relabels the action-bar heading for panel mode. onBackPressed sets it back
                    // to About when the panel is closed.
                    screenHeadingName.setText("Privacy Policy");
                }
            }
        });
    }

    /**
     * Runs after onCreate on a fresh start, and again each time the activity returns to the
     * foreground, for example after the user switches back to it from another app.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Repeats the companion-package lookup on every resume. On a fresh start the lookup
        // therefore runs twice in a row: once from loadSettingsAndVersion inside onCreate, and
        // once here.
        checkInstalledApps();
    }

    /**
     * Reads two campaign flags from the Settings preferences and writes the installed versionName
     * into versionText, then runs the companion-package lookup. It depends on context and
     * versionText being set by setupViews, and onCreate is its only caller.
     */
    private void loadSettingsAndVersion() {
        // The file name "Settings" and the key names below must match exactly what writes this
        // file, or the reads silently fall back to their defaults.
        settings = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        // getBoolean returns the given default, false, when the key is missing. If the key holds a
        // value of another type, SharedPreferences throws ClassCastException here, and nothing in
        // this method catches it.
        campaignLoginStatus = settings.getBoolean("campaign_login_status", false);
        // Same rule for the visibility flag: an absent key reads as false, and the value is read
        // only once per onCreate.
        campaignVisibilityStatus = settings
                .getBoolean("campaign_visibility_status", false);

        // The local starts as null and receives a value only if the package lookup succeeds. It is
        // used only inside the try block below.
        String version = null;
        // The lookup is wrapped because getPackageInfo declares the checked NameNotFoundException,
        // even though the package being queried is this app's own.
        try {
            // Flags 0 requests the basic PackageInfo, which already carries versionName from the
            // manifest. If the manifest declares no versionName, that field is null.
            version = getPackageManager().getPackageInfo(getPackageName(),0)
                    .versionName;
            // Concatenation builds the label text. For a versionName x the label reads Version x,
            // and a null versionName is rendered as the word null after Version and a space.
            versionText.setText("Version "+version);
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the stack trace goes to standard error, and versionText keeps whatever
            // text the layout gave it. The two flags above have already been read by then, so they
            // are unaffected by this branch.
            e.printStackTrace();
        }
        // Runs the first companion-package lookup while the activity is still being created.
        // onResume runs it again shortly afterwards.
        checkInstalledApps();
    }


    // Looks up the companion apps; nothing is done with the results yet.
    private void checkInstalledApps() {
        // Every lookup obtains the AppUtils instance through the context field. setupViews assigns
        // that field in onCreate, and onResume always comes after onCreate, so it is set before
        // either caller reaches this method.
        if(AppUtils.getInstance(context).getInstalledPackage("com.welvador.nvinbuilding")!=null){

        }

        if(AppUtils.getInstance(context).getInstalledPackage("com.welvador.nvinbuildinglite")!=null){

        }

        if(AppUtils.getInstance(context).getInstalledPackage("com.welvador.nvtraiqos")!=null){

        }

        if(AppUtils.getInstance(context).getInstalledPackage("com.welvador.netvelocitylite.drivetestnew")!=null){

        }
    }

    // Method is to setup action bar.
    public TextView setupActionBar(final Context context, LinearLayout actionBarLayout, String heading) {
        // The cast requires the context argument to be an Activity, otherwise it throws
        // ClassCastException. The only call passes this activity. Inside this method, context
        // names the parameter, not the field of the same name.
        final Activity activity = (Activity) context;
        // Inflated with a null parent, so the root's own layout attributes in layout_actionbar are
        // not applied. The explicit params passed to addView below supply the size instead: full
        // width of actionBarLayout, and only as tall as its content.
        LinearLayout actionBarView = (LinearLayout) LayoutInflater.from(context).inflate(
                R.layout.layout_actionbar, null);
        // Add action bar view to base layout.
        actionBarLayout.addView(actionBarView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        // Initialize resource id from action bar view.
        final ImageView appLogo = (ImageView) actionBarView
                .findViewById(R.id.img_netvelocity_icon);
        // Tappable heading area of the bar. Its click closes the activity in either mode.
        final TextView screenHeading = (TextView) actionBarView
                .findViewById(R.id.tv_screen_heading);
        // Stored in a field rather than a local, so the panel listener and onBackPressed can
        // relabel it later. It is also this method's return value.
        screenHeadingName = (TextView) actionBarView
                .findViewById(R.id.tv_screen_heading_name);
        // Overflow area of the shared bar, looked up only so that it can be removed from the
        // layout on this screen.
        LinearLayout moreIconLayout = (LinearLayout) actionBarView
                .findViewById(R.id.layout_more);
        // Make more vertical layout invisible.
        moreIconLayout.setVisibility(View.GONE);
        // Both heading views are forced visible here rather than relying on whatever visibility
        // layout_actionbar gives them by default.
        screenHeading.setVisibility(View.VISIBLE);
        screenHeadingName.setVisibility(View.VISIBLE);
        // The heading text comes from the caller. For this activity it is About, the same string
        // onBackPressed restores when the panel closes.
        screenHeadingName.setText(heading);
        // Hide the app icon.
        appLogo.setImageResource(R.drawable.icon_green);
        // GONE removes the icon from the layout entirely, so the heading views can take its space.
        // The image set just above matters only if something makes the view visible again.
        appLogo.setVisibility(View.GONE);
        // Tapping the heading leaves the screen.
        screenHeading.setOnClickListener(new View.OnClickListener() {
            // Tapping the heading closes the activity in either mode. Unlike back, it does not
            // first return from the legal text panel to the About content.
            @Override
            public void onClick(View v) {
                // Called before finish. onBackPressed pairs the same two calls when it closes the
                // screen, so both exit paths go through AppUtils.onScreenExit.
                AppUtils.onScreenExit(context);
                // This resolves to the enclosing activity's finish, reached from inside the
                // anonymous listener. It ends AboutActivity itself; at the only call site, the
                // context argument is that same object.
                finish();
            }
        });

        // Returns the same view that was just stored in screenHeadingName. The caller in
        // setupViews ignores the return value and relies on the field.
        return screenHeadingName;
    }

    /**
     * Replaces the default back handling without calling super. Trace: with the panel open, a
     * first back sets the heading to About, shows the base content and hides the panel. A second
     * back then takes the else branch, calls AppUtils.onScreenExit and finishes.
     */
    @Override
    public void onBackPressed() {
        // Any visibility other than VISIBLE, that is GONE or INVISIBLE, counts as About mode and
        // falls through to closing the activity.
        if(privacyPolicyContentLayout.getVisibility() == View.VISIBLE){
            // screenHeadingName is null only if the action-bar lookup failed. The label restored
            // here must match the heading passed to setupActionBar in setupViews.
            if(screenHeadingName!=null){
                screenHeadingName.setText("About");
            }
            // Unlike opening, where the hide is posted, both visibility changes here happen
            // synchronously within this call.
            aboutBaseLayout.setVisibility(View.VISIBLE);
            // After this, the next back sees GONE and takes the branch that closes the activity.
            privacyPolicyContentLayout.setVisibility(View.GONE);
        }else{
            AppUtils.getInstance(context);
            // The same exit hook the heading tap uses, run just before finish so that both ways of
            // leaving the screen reach it.
            AppUtils.onScreenExit(context);
            // Ends the activity. Because super.onBackPressed is never called, this line is the
            // only way a back press closes the screen.
            finish();
        }
    }
}
