/*
 * Stand-in for the maker's plus-services library (com.garvirio.corelib), which no registry serves
 * and whose server can't be had here: the base of the library's Retrofit callbacks, which logs each outcome.
 */
package com.garvirio.corelib.api.interfaces;

import android.util.Log;

import com.garvirio.corelib.api.models.ResponseWS;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class MpRetrofitCallBack implements Callback<ResponseWS> {
	@Override
	public void onResponse(Call<ResponseWS> call, Response<ResponseWS> response) {
		Log.i("MpRetrofitCallBack", "response " + response.code());
	}

	@Override
	public void onFailure(Call<ResponseWS> call, Throwable t) {
		Log.w("MpRetrofitCallBack", "failure: " + t.getMessage());
	}
}
