/*
 * Contract for saving boolean flags by key and reading them with a fallback value.
 */
package app.preferences;

public interface BooleanStore {
    void putFlag(String key, boolean value);
    boolean getFlag(String name, boolean fallback);
}
