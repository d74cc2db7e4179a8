package com.lansadex.android.service;

import android.accounts.Account;
import android.support.v4.util.Pair;

import com.lansadex.android.bus.EventBus;
import com.lansadex.android.bus.MessageEvent;
import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.Message;

import java.util.List;

import okhttp3.OkHttpClient;

import rx.Observable;

/**
 * Sends chat messages through the API. A sent message is also posted on the bus, so open chat
 * screens show it.
 */
public class MessageServiceImpl extends ServiceBase implements MessageApi {
    private ApiDao apiDao;
    private EventBus eventBus;
    private com.google.gson.Gson gson;
    private OkHttpClient httpClient;

    @Override
    public Observable<Pair<Message, List<FlashMessage>>> sendMessage(final Account account, final Message message,
                                                                     final String partnerId, final String fields) {
        return Observable.fromCallable(() -> {
            final ApiResponse<Message> response = apiDao.sendMessage(account, partnerId, message, fields, false);
            final Message sent = response.getResult().get();
            sent.setUuid(message.getUuid());
            eventBus.post(new MessageEvent(sent));
            return Pair.create(sent, response.getFlashMessages());
        }).onErrorResumeNext(new ApiServiceImpl.ObservableErrorHandler<Pair<Message, List<FlashMessage>>>());
    }

    public void setApiDao(ApiDao apiDao) {
        this.apiDao = apiDao;
    }

    public void setEventBus(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    public void setGson(com.google.gson.Gson gson) {
        this.gson = gson;
    }

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }
}
