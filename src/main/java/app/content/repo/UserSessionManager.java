package app.content.repo;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.UserInformation;

/**
 * Session and current user. setFlag(id, true) signs the user with that id in, setPreference(email,
 * false) signs that email out and resetSession signs everyone out; startSession marks the terms
 * accepted and endSession the data capture answered for the signed-in user. observeUser streams
 * user changes to observers.
 */
public interface UserSessionManager {

    void setFlag(String key, boolean value);

    void startSession();

    void endSession();

    LiveData<UserInformation> observeUser();

    void saveUser(UserInformation userInformation);

    void setPreference(String key, boolean state);

    void updateUser(UserInformation userInfo);

    UserInformation getUser();

    void resetSession();
}
