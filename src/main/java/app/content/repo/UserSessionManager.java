package app.content.repo;

import androidx.lifecycle.LiveData;

import com.garvirio.core.entities.UserInformation;

/**
 * Session lifecycle and current user. startSession and endSession bracket use, and observeUser
 * streams user changes to observers.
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
