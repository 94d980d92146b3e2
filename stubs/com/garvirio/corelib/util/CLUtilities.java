/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the time stamp and digest that sign a server call.
 */
package com.garvirio.corelib.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class CLUtilities {
	private static final CLUtilities instance = new CLUtilities();

	public static CLUtilities getInstance() {
		return instance;
	}

	/** Seconds since the epoch. */
	public String getTimeStamp() {
		return String.valueOf(System.currentTimeMillis() / 1000);
	}

	/** The MD5 digest of the UTF-8 text, as 32 lower-case hex digits. */
	public String stringToMD5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b));
			}
			return hex.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
