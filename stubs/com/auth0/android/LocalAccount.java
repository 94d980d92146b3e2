/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network. This is the stand-in's own part, not an SDK class: the one account, read from
 * auth0-account.properties on the class path (copied there from stubs/ by the pom). Its
 * user_metadata is JSON; metadata updates are kept in memory.
 */
package com.auth0.android;

import android.os.Handler;
import android.os.Looper;

import com.auth0.android.result.Credentials;
import com.auth0.android.result.UserProfile;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public final class LocalAccount {
	private static Properties settings;
	private static final Map<String, Object> metadataUpdates = new LinkedHashMap<>();

	/** The account's settings; a test may change them (reset() reads the file again). */
	public static synchronized Properties settings() {
		if (settings == null) {
			settings = new Properties();
			try (InputStream in = LocalAccount.class.getClassLoader().getResourceAsStream("auth0-account.properties")) {
				if (in == null) {
					throw new IllegalStateException("auth0-account.properties is missing from the class path");
				}
				settings.load(in);
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return settings;
	}

	/** Reads the settings file again and drops the metadata updates. */
	public static synchronized void reset() {
		settings = null;
		metadataUpdates.clear();
	}

	public static String userId() {
		return settings().getProperty("user_id");
	}

	/** A new access token for the account. */
	public static Credentials signIn() {
		return new Credentials(UUID.randomUUID().toString());
	}

	public static synchronized UserProfile profile(boolean withMetadata) {
		Properties p = settings();
		Map<String, Object> metadata = null;
		if (withMetadata) {
			try {
				metadata = new ObjectMapper().readValue(p.getProperty("user_metadata", "{}"), LinkedHashMap.class);
			} catch (IOException e) {
				throw new IllegalStateException("user_metadata in auth0-account.properties is not JSON", e);
			}
			metadata.putAll(metadataUpdates);
		}
		return new UserProfile(userId(), text(p, "name"), text(p, "nickname"), text(p, "picture"), text(p, "email"),
				Boolean.valueOf(p.getProperty("email_verified")), text(p, "given_name"), text(p, "family_name"), null, metadata);
	}

	public static synchronized void updateMetadata(Map<String, Object> update) {
		metadataUpdates.putAll(update);
	}

	/** Runs the answer later on the main thread, as a network reply would come. */
	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}

	private static String text(Properties p, String key) {
		String value = p.getProperty(key);
		return value == null || value.isEmpty() ? null : value;
	}
}
