/*
 * Stand-in for the Auth0 Android SDK 2.x (com.auth0.android:auth0), a sign-in service that is not
 * rebuilt here: it signs in ONE local account (see LocalAccount and stubs/auth0-account.properties),
 * with no network: a user's profile.
 */
package com.auth0.android.result;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserProfile {
	private final String id;
	private final String name;
	private final String nickname;
	private final String pictureURL;
	private final String email;
	private final Boolean emailVerified;
	private final String givenName;
	private final String familyName;
	private final Date createdAt;
	private final Map<String, Object> userMetadata;

	public UserProfile(String id, String name, String nickname, String pictureURL, String email, Boolean emailVerified,
			String givenName, String familyName, Date createdAt, Map<String, Object> userMetadata) {
		this.id = id;
		this.name = name;
		this.nickname = nickname;
		this.pictureURL = pictureURL;
		this.email = email;
		this.emailVerified = emailVerified;
		this.givenName = givenName;
		this.familyName = familyName;
		this.createdAt = createdAt;
		this.userMetadata = userMetadata;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPictureURL() {
		return pictureURL;
	}

	public String getEmail() {
		return email;
	}

	public Boolean isEmailVerified() {
		return emailVerified;
	}

	public String getGivenName() {
		return givenName;
	}

	public String getFamilyName() {
		return familyName;
	}

	public Date getCreatedAt() {
		return createdAt;
	}

	/** A copy the caller may change; empty when the profile carries no metadata. */
	public Map<String, Object> getUserMetadata() {
		return userMetadata == null ? new HashMap<>() : new HashMap<>(userMetadata);
	}
}
