package com.garvirio.emee.util.utilities;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The app's service settings (sign-in client, scope and connection, the plus-services key and base
 * URL, the analytics token), read from the settings file app-config.properties on the class path.
 */
public class AppConfig {

    private static AppConfig instance;
    private final Properties settings = new Properties();

    private AppConfig() {
        try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream("app-config.properties")) {
            if (in != null) {
                settings.load(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized AppConfig getInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    /**
     * The analytics token as stored in the settings (Base64 text).
     */
    public static String getAuthToken() {
        return getInstance().settings.getProperty("auth_token", "");
    }

    public String getClientId() {
        return settings.getProperty("auth0_client_id", "");
    }

    public String getAuth0ClientId() {
        return getClientId();
    }

    public String getAuth0Scope() {
        return settings.getProperty("auth0_scope", "");
    }

    public String getAuth0DatabaseName() {
        return settings.getProperty("auth0_connection", "");
    }

    public String getBaseUrl() {
        return settings.getProperty("base_url", "");
    }

    public String getSecretKey() {
        return settings.getProperty("secret_key", "");
    }
}
