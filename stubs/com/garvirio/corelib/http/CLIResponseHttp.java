/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the answer of an asynchronous server call.
 */
package com.garvirio.corelib.http;

public interface CLIResponseHttp {
	void onSuccess(String response);

	void onFailed(String errorCode, String message);
}
