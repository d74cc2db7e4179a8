/*
 * Writes a Session and a Feed to a Parcel and reads each back through its CREATOR, checking that
 * the set fields survive. Session is compared whole with equals; Feed is compared field by field.
 */
package com.lansadex.android.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

/** The session a notification or deep link starts travels between screens as a Parcel. */
@RunWith(RobolectricTestRunner.class)
public class SessionParcelTest {
    @Test
    public void sessionSurvivesParcel() {
        Session session = new Session();
        session.setSource(Session.Source.NOTIFICATION);
        session.setNumber(7);
        session.setTimeStamp(new Date(1234567L));
        Parcel parcel = Parcel.obtain();
        session.writeToParcel(parcel, 0);
        // The write left the position at the end, so it is rewound to 0 before CREATOR reads the
        // parcel.
        parcel.setDataPosition(0);
        // Relies on Session.equals to compare the copy with the written session.
        assertEquals(session, Session.CREATOR.createFromParcel(parcel));
        parcel.recycle();
    }

    @Test
    public void feedSurvivesParcel() {
        Feed feed = new Feed();
        feed.setType(Feed.TYPE.STATUS_MESSAGE);
        feed.setUserMessage("Hello");
        feed.setLikesCount(3);
        feed.setIsLiked(true);
        Parcel parcel = Parcel.obtain();
        feed.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The parcel is recycled straight after reading, since the copy's fields are checked
        // afterwards.
        Feed copy = Feed.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(Feed.TYPE.STATUS_MESSAGE, copy.getType());
        assertEquals("Hello", copy.getUserMessage());
        assertEquals(3, copy.getLikesCount());
        assertEquals(true, copy.getIsLiked());
    }
}
