package com.garvirio.emee.util.utilities;

/**
 * @brief Provides the web page URLs used by the app.
 */
public class WebUrls {
    private static final WebUrls INSTANCE = new WebUrls();

    private WebUrls() {

    }


    /**
     * @return instance of {@link WebUrls}, Singleton.
     */
    public static WebUrls getInstance() {
        return INSTANCE;
    }

    /**
     * @return A {@link String} representing the company web site URL.
     */
    public String getWebsiteUrl() {
        return "https://www.publisher.example/de-de";
    }

    /**
     * @return A {@link String} representing the account deletion help page URL.
     */
    public String getAccountDeletionUrl() {
        return "https://de.service.publisher.example/app/answers/detail/a_id/34286/supporthub/pub-deutschland/kw/l%C3%B6schen/";
    }

    /**
     * @return A {@link String} representing the frequently asked questions about the app web page URL.
     */
    public String getFaqUrl() {
        return "https://de.service.publisher.example/app/answers/detail/a_id/18019/~/publisher-pflege-faqs";
    }

    /**
     * @return A {@link String} representing the facebook web page URL associated to the app.
     */
    public String getFacebookUrl() {
        return "https://www.facebook.com/publisher.example.page/";
    }

    /**
     * @return A {@link String} representing the instagram web page URL associated to the app.
     */
    public String getInstagramUrl() {
        return "https://www.instagram.com/publisher.example/";
    }

    /**
     * @return An empty {@link String}.
     */
    public String getBlankUrl() {
        return "";
    }

    /**
     * @return A {@link String} representing the imprint URL
     */
    public String getImprintUrl() {
        return "https://www.publisher.example/legal/impressum";
    }

    /**
     * @return A {@link String} representing the privacy and policy URL
     */
    public String getPrivacyPolicyUrl() {
        return "https://www.publisher.example/legal/privacy-policy-de-de";
    }

    /**
     * @return A {@link String} representing the terms and conditions web page URL.
     */
    public String getTermsAndConditionsUrl() {
        return "https://www.publisher.example/legal/publisher-website-terms-and-conditions/";
    }

    /**
     * @return An empty placeholder {@link String}.
     */
    public String getPlaceholderUrl() {
        return "";
    }
}
