package com.garvirio.user_database;

import androidx.lifecycle.LiveData;

import com.garvirio.user_database.entitities.UserInfo;

/**
 * Local data source for user data
 * All local user info interactions are expected to interact with functions defined in this class.
 */
public interface UserDao {
    /**
     * Implemented by UserInfoDaoImpl, which UserDataBase_Impl creates once per database instance.
     */
    UserInfo getUser();

    LiveData<UserInfo>  observeUser();

    void insertUser(UserInfo userInfo);

    void clearSession();

    void updateUser(UserInfo userInfo);

    /**
     * The Boolean may be null, and the is_connected column accepts null.
     */
    void setConnectionStatus(String userId, Boolean isConnected);

    void setConnectionStatusByEmail(String email, Boolean isConnected);

    void setTermsAccepted();

    void setDataCaptureAnswered();
}
