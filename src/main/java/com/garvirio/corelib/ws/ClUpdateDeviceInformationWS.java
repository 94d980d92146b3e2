/*
 * Sends this device's details and caller-supplied extra parameters to a remote service on a
 * background thread, then acts on the reply code. mpUpdateDeviceInformationsWS builds the device
 * info, reads the cached extra parameters, and copies both into a new callback object. It then
 * passes that object to NetworkManager.updateDeviceInfo, so onResponse and onFailure run on the
 * copy. A "200" reply saves the data locally, and a "401" reply clears the identity and registers
 * again. The request carries an MD5 signature over the identifier, a timestamp and the stored
 * authorization key.
 */
package com.garvirio.corelib.ws;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.garvirio.corelib.api.interfaces.MpRetrofitCallBack;
import com.garvirio.corelib.api.managers.NetworkManager;
import com.garvirio.corelib.api.models.ResponseWS;
import com.garvirio.corelib.cache.CLCacheModelManager;
import com.garvirio.corelib.controller.CLMainCoreLManager;
import com.garvirio.corelib.controller.CLModelFactoryManager;
import com.garvirio.corelib.model.CLModelDeviceInfo;
import com.garvirio.corelib.model.CLModelParamAdditionel;
import com.garvirio.corelib.model.CLModelPushInfo;
import com.garvirio.corelib.persistance.CLPersistModelManager;
import com.garvirio.corelib.util.CLUtilities;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Shared singleton whose requests each get their own instance of this class as the Retrofit
 * callback. onResponse persists that instance's mDevice and pramAdditional, the data of its call.
 */
public class ClUpdateDeviceInformationWS extends MpRetrofitCallBack {
    private Context mContext;
    private CLModelDeviceInfo mDevice;
    private static ClUpdateDeviceInformationWS mInstance = null;
    private List<CLModelParamAdditionel> pramAdditional = null;
    private String listParam = "";

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static ClUpdateDeviceInformationWS getInstance() {
        if (mInstance == null)
            mInstance = new ClUpdateDeviceInformationWS();
        return mInstance;
    }

    /**
     * The method returns before the request is made, because all work runs in doInBackground. The
     * entries in param only become form fields, while the parameters saved on success are the ones
     * read from the cache.
     */
    public void mpUpdateDeviceInformationsWS(final Context context, final List<CLModelParamAdditionel> param) {

        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    //Obtain all necessary information
                    mContext = context;
                    mDevice = CLModelFactoryManager.createDeviceInfo(mContext);
                    pramAdditional = CLCacheModelManager.getAdditionnelParam(mContext);
                    // The values are copied into a fresh object so that this call's reply works on
                    // the data captured here, even if a later call overwrites the shared
                    // instance's fields.
                    final ClUpdateDeviceInformationWS callback = new ClUpdateDeviceInformationWS();
                    callback.mContext = mContext;
                    callback.mDevice = mDevice;
                    callback.pramAdditional = pramAdditional;
                    Map<String, String> list = new HashMap<String, String>();
                    if (param != null && param.size() > 0) {
                        for (CLModelParamAdditionel par : param) {
                            // Each entry becomes a bracketed key, so key "lang" with value "fr" is
                            // sent as push_additional_params[lang]=fr. If two entries share a key,
                            // the later one overwrites the earlier.
                            list.put("push_additional_params" + "[" + par.getKey_param() + "]", par.getValue_param());
                        }
                    } else {
                        listParam = "";
                    }
                    String timeStamp = CLUtilities.getInstance().getTimeStamp();
                    // The signed string is identifier||timestamp||key. It is uppercased with
                    // Locale.ROOT before hashing, so the MD5 does not change with the device
                    // language.
                    String authorization = CLPersistModelManager.getMpDeviceIdentifier(mContext) + "||" + timeStamp + "||" + CLPersistModelManager.getAuthorizationKey(context);

                    // Passing a per-call instance as the callback routes the reply to
                    // onResponse/onFailure below with this call's data.
                    NetworkManager.getInstance().updateDeviceInfo("mpUpdateDeviceInformation",
                            CLPersistModelManager.getMpDeviceIdentifier(mContext),
                            timeStamp,
                            CLUtilities.getInstance().stringToMD5(authorization.toUpperCase(Locale.ROOT)),
                            mDevice.toMap(),
                            list,
                            callback);

                } catch (Exception e) {
                    // Any failure before the request is sent is only printed, so no callback runs
                    // and nothing is saved or deleted.
                    e.printStackTrace();
                }
                return null;
            }

        }.execute();

    }

    @Override
    public void onFailure(Call<ResponseWS> call, Throwable t) {
        super.onFailure(call, t);
        Log.e("UpdateDeviceInformation", "onFailure: " + t.getMessage());
    }

    @Override
    public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {
        super.onResponse(call, response);
        // A null body matches neither branch, so nothing is persisted or cleared.
        if (response.body() != null && response.body().getResponseCode().equals("200")) {
            CLPersistModelManager.saveDeviceInfo(mDevice, mContext);
            // The cached parameters are saved to the persistent store and then dropped from the
            // cache, only on success. After a failed call they stay cached and are read again by
            // the next call.
            if (pramAdditional != null && pramAdditional.size() > 0) {
                CLPersistModelManager.saveAdditionnelParam(pramAdditional, mContext);
                CLCacheModelManager.deleteAdditionnelParam(mContext);
            }
        } else if (response.body() != null && response.body().getResponseCode().equals("401")) {
            // On "401" the identifier is removed and any stored push info is re-registered before
            // it is deleted. Then the device registers again. The push info must be read before
            // deletePushInfo runs.
            CLPersistModelManager.deleteMpDeviceIdentifier(mContext);
            CLModelPushInfo info = CLPersistModelManager.getPushInfo(mContext);
            if (info != null)
                CLMainCoreLManager.clRegisterPushInformation(info, mContext);
            CLPersistModelManager.deletePushInfo(mContext);
            CLMainCoreLManager.getInstance().clRegisterDevice(mContext);
        }
    }

}
