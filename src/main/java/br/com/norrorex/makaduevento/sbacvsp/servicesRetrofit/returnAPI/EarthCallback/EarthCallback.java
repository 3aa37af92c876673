/*
 * Splits Retrofit's callback into two paths for subclasses: executeOnResponse only ever gets a
 * response that has a body, and executeOnFailure gets everything else, from error statuses to
 * transport failures.
 */
package br.com.norrorex.makaduevento.sbacvsp.servicesRetrofit.returnAPI.EarthCallback;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class EarthCallback<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // Retrofit gives a null body for non-2xx responses, so error statuses and empty bodies
        // go to executeOnFailure.
        if (response != null && response.body() != null) {
            executeOnResponse(response);
        } else {
            executeOnFailure(call, new IOException("Response without a body"));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Logging happens before delegating, so each transport failure reaches logcat under the
        // error tag whatever the subclass does with it.
        EarthLog.printLogE("Message: " + t.getMessage() + "Call: " + call.toString());

        if(t instanceof IOException){
        }

        executeOnFailure(call, t);
    }

    public abstract void executeOnResponse(Response<T> response);

    public abstract void executeOnFailure(Call<T> call, Throwable t);

}
