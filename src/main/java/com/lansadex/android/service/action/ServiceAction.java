/*
 * Base for service actions. execute stores the receiver and then hands the intent to the
 * subclass's handle. Subclasses report through sendSuccess (code 0) or through sendError and
 * sendFailure (code 1, with the Throwable serialized under RESULT_EXCEPTION). Every result goes to
 * the receiver that execute stored, so calling handle directly sends nothing unless an earlier
 * execute left a receiver in the field.
 */
package com.lansadex.android.service.action;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.lansadex.android.service.ApiService;

/**
 * Base class for all actions.
 */
public abstract class ServiceAction {
    public static final String EXTRA_ACCOUNT = "com.lansadex.android.params." + "ACCOUNT";

    public static final String RESULT_EXCEPTION = "con.lansadex.android.result." + "EXCEPTION";
    public static final String RESULT_ACCOUNT = "con.lansadex.android.result." + "ACCOUNT";
    public static final String RESULT_RESPONSE = "con.lansadex.android.result." + "RESPONSE";

    private ResultReceiver resultReceiver;
    private ApiService listener;
    private int resultCode;

    /**
     * The receiver is stored before handle runs because the send helpers read it from the field,
     * not from handle's argument.
     */
    public final void execute(Intent intent, Context context, ResultReceiver receiver) {
        this.resultReceiver = receiver;
        handle(intent, context, receiver);
    }

    /**
     * Records the code and forwards the bundle; with a null receiver the result is simply dropped.
     */
    protected void sendResult(int resultCode, Bundle extras) {
        this.resultCode = resultCode;

        if (resultReceiver != null) {
            resultReceiver.send(resultCode, extras);
        }
    }

    protected void sendSuccess(Bundle extras) {
        sendResult(0, extras);
    }

    /**
     * Adds the exception to the given bundle itself, so any entries the caller already put there
     * are sent along with it.
     */
    protected void sendError(Bundle extras, Throwable e) {
        extras.putSerializable(RESULT_EXCEPTION, e);
        sendResult(1, extras);
    }


    protected void sendFailure(Throwable e) {
        sendError(new Bundle(), e);
    }

    protected void sendErrorWithBundle(Throwable error, Bundle args) {
        sendError(args, error);
    }

    public void setListener(ApiService listener) {
        this.listener = listener;
    }

    public abstract void handle(Intent intent, Context context, ResultReceiver resultReceiver);


}
