/*
 * Declares storing, reading with a default, and presence checks for boolean flags by key.
 */
package app.content.repo;

public interface PreferenceStore {

    void putFlag(String key, boolean flag);

    boolean getFlag(String key, boolean defaultFlag);

    boolean hasFlag(String key);

}
