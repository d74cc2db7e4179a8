/*
 * Turns a Retrofit response into an Observable. A successful response passes through. A failure
 * becomes an error that carries a parsed ApiError when the error body holds one. Status 400 and
 * 401 both become UnauthorizedException. Other failures get the ApiError or, when there is none,
 * an HttpException that wraps the response.
 */
package com.lansadex.android.net;

import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.UnauthorizedException;
import com.lansadex.android.model.ApiResponse;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public class ApiErrorMapper<T> implements Func1<Response<ApiResponse<T>>, Observable<? extends Response<ApiResponse<T>>>> {

    private final com.google.gson.Gson gson;

    public ApiErrorMapper(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    @Override
    public Observable<? extends Response<ApiResponse<T>>> call(Response<ApiResponse<T>> response) {
        if (response.isSuccessful()) {
            return Observable.just(response);
        }
        ApiError error = null;
        int code = response.code();
        // A missing or malformed error body makes this block throw, and the catch swallows that. A
        // body with no error also leaves error null, so the fallback exceptions below are used.
        try {
            ApiResponse responseBody = gson.fromJson(response.errorBody().string(), ApiResponse.class);
            if (responseBody.getError().isPresent()) {
                error = new ApiError((ApiError) responseBody.getError().get(), code);
            }
        } catch (Throwable ignored) {
        }
        if (code == 401 || code == 400) {
            return Observable.error(error == null ? new UnauthorizedException() : new UnauthorizedException(error));
        }
        return Observable.error(error == null ? new HttpException(response) : error);
    }
}
