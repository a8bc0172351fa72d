/*
 * Adapts Retrofit's Callback into onSuccess, onFailure and onException for subclasses. It unwraps
 * the HttpResponse envelope so callers receive only its data and message, or an error code and
 * message.
 */
package com.elranor.jnb.publics.net;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RequestCallback<T> implements Callback<HttpResponse<T>> {

    @Override
    public void onResponse(Call<HttpResponse<T>> call, Response<HttpResponse<T>> response) {
        HttpResponse<T> body = response.body();
        // Success needs status 200, a non-null body and a body code of "0000". A 200 with no body
        // reports "404", and any other status reports its own number, e.g. "500".
        if (response.code() == 200) {//200

            if (body != null) {
                if (body.getCode().equals("0000")) {//0000
                    onSuccess(body.getData(), body.getMsg());
                } else {
                    onFailure(body.getCode(), body.getMsg());
                }
            } else {
                onFailure("404", "请求失败");
            }
        } else {
            onFailure(String.valueOf(response.code()), "请求失败");
        }
    }

    @Override
    public void onFailure(Call<HttpResponse<T>> call, Throwable throwable) {
        onException(throwable);
    }

    protected  abstract void onSuccess(T data, String msg);//T表示泛型

    protected abstract void onFailure(String errorCode, String errorMessage);

    protected abstract void onException(Throwable e);
}
