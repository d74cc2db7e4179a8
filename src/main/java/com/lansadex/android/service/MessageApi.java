package com.lansadex.android.service;

import android.accounts.Account;
import android.support.v4.util.Pair;

import com.lansadex.android.model.FlashMessage;
import com.lansadex.android.model.Message;

import java.util.List;

import rx.Observable;

/**
 * Chat messages sent by the user.
 */
public interface MessageApi {

    /**
     * Sends message to the chat partner and emits the stored message with the server's flash
     * messages.
     */
    Observable<Pair<Message, List<FlashMessage>>> sendMessage(Account account, Message message, String partnerId, String fields);
}
