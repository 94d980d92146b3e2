/*
 * Captures List<String> as a Gson type token, keeping the generic argument.
 */
package com.garvirio.emee.util.utilities;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ParseUtility$1 extends TypeToken<List<String>> {
}
