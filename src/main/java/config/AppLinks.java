/*
 * Two constant page URLs: the developer's app listing and the privacy policy that WebActivity
 * loads.
 */
package config;

/**
 * Pages that the home screen opens. The ids are placeholders for the publisher's own.
 */
public final class AppLinks {
    public static final String moreAppsUrl = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID";
    public static final String privacyPolicyUrl = "https://sites.google.com/view/YOUR_PRIVACY_POLICY";
}
