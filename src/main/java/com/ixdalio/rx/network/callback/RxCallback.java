package com.ixdalio.rx.network.callback;

import com.ixdalio.rx.network.BaseModel;
import com.ixdalio.rx.network.Network;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback that hands on the parsed body, or a failure code and message: the HTTP code
 * of an unsuccessful or empty response, the status of a BaseModel body whose status is not 0, or
 * NO_RESPONSE when the request failed without an answer.
 */
public abstract class RxCallback<T> implements Callback<T> {
    private static final int NO_RESPONSE = 0;

    protected abstract void onResponse(T model);

    public abstract void onFailure(int code, String message);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        if (!response.isSuccessful() || body == null) {
            onFailure(response.code(), response.message());
        } else if (body instanceof BaseModel && ((BaseModel) body).getStatus() != 0) {
            String message = ((BaseModel) body).getMessage();
            onFailure(((BaseModel) body).getStatus(), message == null ? "" : message);
        } else {
            onResponse(body);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFailure(NO_RESPONSE, t.getMessage() == null ? "" : t.getMessage());
    }

    /** Hands a plain answer (status only) on to a listener that takes no model. */
    public static RxCallback<BaseModel> base(final Network.OnResponseBaseListener listener) {
        return new RxCallback<BaseModel>() {
            @Override
            protected void onResponse(BaseModel model) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        };
    }
}
