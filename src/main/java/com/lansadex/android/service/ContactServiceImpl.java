package com.lansadex.android.service;

import android.accounts.Account;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.Contact;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Reads names, phone numbers, e-mails and birthdays from the contacts provider and posts them to
 * me/contacts, one Contact per lookup key.
 */
public class ContactServiceImpl extends ServiceBase implements ContactApi {
    private ApiDao apiDao;
    private ContentResolver contentResolver;

    @Override
    public Observable<Boolean> syncContacts(final Account account) {
        return Observable.fromCallable(() -> apiDao.addContacts(account, readContacts(), false).getResult().get())
                .onErrorResumeNext(new ApiServiceImpl.ObservableErrorHandler<Boolean>());
    }

    private List<Contact> readContacts() {
        final Map<String, Contact> contacts = new LinkedHashMap<>();
        final Cursor cursor = contentResolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Data.LOOKUP_KEY, ContactsContract.Data.DISPLAY_NAME,
                        ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1,
                        ContactsContract.Data.DATA2, ContactsContract.Data.DATA_VERSION},
                ContactsContract.Data.MIMETYPE + " IN (?, ?, ?)",
                new String[]{ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE,
                        ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE},
                null);
        if (cursor == null) {
            return new ArrayList<>();
        }
        try {
            while (cursor.moveToNext()) {
                final String lookupKey = cursor.getString(0);
                Contact contact = contacts.get(lookupKey);
                if (contact == null) {
                    contact = new Contact();
                    contact.setLookupKey(lookupKey);
                    contact.setName(cursor.getString(1));
                    contacts.put(lookupKey, contact);
                }
                contact.setVersion(Math.max(contact.getVersion(), cursor.getInt(5)));
                final String mimeType = cursor.getString(2);
                final String data = cursor.getString(3);
                if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.addPhone(data);
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    contact.addEmail(data);
                } else if (cursor.getInt(4) == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                    contact.setBirthday(data);
                }
            }
        } finally {
            cursor.close();
        }
        return new ArrayList<>(contacts.values());
    }

    public void setApiDao(ApiDao apiDao) {
        this.apiDao = apiDao;
    }

    public void setContentResolver(ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }
}
