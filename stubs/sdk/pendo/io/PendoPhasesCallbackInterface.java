/*
 * Stand-in for the Pendo SDK (sdk.pendo.io), an analytics service that can't be had here: the
 * callback told of the SDK's start-up phases.
 */
package sdk.pendo.io;

public interface PendoPhasesCallbackInterface {
	void onInitStarted();

	void onInitComplete();

	void onInitFailed();
}
