/*
 * Drives the services through the app's Dagger graph against the stub API server of
 * ApiServerTestBase. Each test first signs members up over plain HTTP. The signIn helper posts the
 * member, asks for a password reset, reads the code from the server's mail and sets the password,
 * then signs in through UserService. Further tests send and read back a chat message, query and
 * buy through billing, handle a push intent, delete a photo, and unlock a profile while the
 * refresh that follows it fails. Work posted to the main thread is run by idling the Robolectric
 * main looper.
 */
package com.lansadex.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.support.v4.util.Pair;

import apiserver.ApiServerTestBase;

import com.lansadex.android.MmApplication;
import com.lansadex.android.bus.NotificationEvent;
import com.lansadex.android.component.ApplicationComponent;
import com.lansadex.android.exception.BillingException;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.IndexPageRequest;
import com.lansadex.android.model.Message;
import com.lansadex.android.model.Photo;
import com.lansadex.android.model.Product;
import com.lansadex.android.model.Purchase;
import com.lansadex.android.model.User;
import com.lansadex.android.service.action.impl.UnlockUserAction;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Observable;
import rx.observers.TestSubscriber;

/**
 * The services' jobs through the app's graph against the API server of stubs/: sign in, a chat
 * message, billing, a push message.
 */
@RunWith(RobolectricTestRunner.class)
public class ServicesJobsTest extends ApiServerTestBase {

    /**
     * The graph of the running application, so each test uses the same objects the app does.
     */
    private static ApplicationComponent graph() {
        return ((MmApplication) RuntimeEnvironment.getApplication()).getAppComponent();
    }

    @Test
    public void signInStoresAccountAndToken() throws Exception {
        final Pair<Account, User> signedIn = signIn("ann@example.com");

        // Sign-in must leave an account named by the e-mail and holding an auth token, and
        // AccountStore must map that account to the user's id.
        final AccountManager accounts = AccountManager.get(RuntimeEnvironment.getApplication());
        assertEquals("ann@example.com", accounts.getAccountsByType(AccountStore.ACCOUNT_TYPE)[0].name);
        assertNotNull(accounts.peekAuthToken(signedIn.first, AccountStore.AUTH_TOKEN_TYPE));
        assertEquals(signedIn.second.getId(), graph().accountStore().getUserId(signedIn.first));
    }

    @Test
    public void sentMessageComesBackInTheConversation() throws Exception {
        // Two members are needed: bob receives the message and cid, signed in second, sends it.
        final String partnerId = signIn("bob@example.com").second.getId();
        final Account account = signIn("cid@example.com").first;
        final Message message = new Message();
        message.setText("Hello Bob");

        graph().messageApi().sendMessage(account, message, partnerId, "+photo,latLng").toBlocking().first();

        // Reads the conversation with bob back through AccountService. The message sent is
        // expected first in the returned content.
        final Message back = graph().accountService()
                .getMessages(account, partnerId, new IndexPageRequest(1, 20), null, 0)
                .toBlocking().value().getContent().get(0);
        assertEquals("Hello Bob", back.getText());
    }

    @Test
    public void billingAnswersUnpaid() throws Exception {
        final Account account = signIn("dan@example.com").first;
        final Product vip = new Product();
        vip.setProductId("vip_month");
        vip.setType(Product.Type.SUBSCRIPTION);
        final TestSubscriber<Purchase> owned = new TestSubscriber<>();
        final TestSubscriber<Bundle> bought = new TestSubscriber<>();

        // Both billing calls start before waiting; they report back on the main thread, which the
        // loop below runs.
        graph().purchaseService().queryPurchases(account).subscribe(owned);
        graph().purchaseService().purchaseProduct(
                new WeakReference<>(Robolectric.buildActivity(Activity.class).setup().get()), "order", vip).subscribe(bought);
        // Runs the main looper every 20 ms, up to 200 times, until the purchase query has
        // completed or failed and the purchase has failed.
        for (int i = 0; i < 200 && (owned.getCompletions() + owned.getOnErrorEvents().size() == 0 || bought.getOnErrorEvents().isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // With billing unavailable, the purchase query completes with no purchases, while the
        // purchase fails with a BillingException carrying BILLING_UNAVAILABLE.
        owned.assertNoValues();
        owned.assertCompleted();
        bought.assertNoValues();
        assertEquals(BillingApi.BillingResponse.BILLING_UNAVAILABLE,
                ((BillingException) bought.getOnErrorEvents().get(0)).getResult());
    }

    @Test
    public void pushMessageBecomesNotification() throws Exception {
        final String userId = signIn("eve@example.com").second.getId();
        final TestSubscriber<NotificationEvent> posted = new TestSubscriber<>();
        // Subscribed before the push is handled, so the posted event is caught.
        graph().eventBus().eventsOfType(NotificationEvent.class).subscribe(posted);
        final Intent push = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("id", "n1").putExtra("userId", userId).putExtra("type", "2")
                .putExtra("title", "New visitor").putExtra("message", "Bob visited you");

        // The service is created with the push intent, and onHandleIntent is called directly on
        // the test thread.
        final GcmIntentService service = Robolectric.buildService(GcmIntentService.class, push).create().get();
        service.onHandleIntent(push);

        // The message goes out both as a NotificationEvent on the bus and as a system notification
        // titled with the push's title.
        assertEquals("Bob visited you", posted.getOnNextEvents().get(0).getNotification().message());
        final NotificationManager notifications = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("New visitor", shadowOf(shadowOf(notifications).getAllNotifications().get(0))
                .getContentTitle().toString());
    }

    @Test
    public void deletingAPhotoByItsIdLeavesTheMainPhoto() throws Exception {
        final Pair<Account, User> signedIn = signIn("fay@example.com");
        final Photo main = new Photo();
        main.setId("main1");
        // The main photo is saved through the photo service, while the other photo is only
        // inserted into the local photo table.
        graph().photoService().saveMainPhoto(signedIn.first, main).toBlocking().first();
        final Photo other = new Photo();
        other.setId("other1");
        graph().photoDao().insertPhoto(other, signedIn.second.getId());

        // Deleting by the id "other1" must leave only "main1"; the ids are joined with a trailing
        // space each.
        graph().photoService().deletePhoto(signedIn.first, "other1").toBlocking().first();

        final StringBuilder left = new StringBuilder();
        for (Photo photo : graph().photoDao().getPhotos(signedIn.second.getId()).toBlocking().first()) {
            left.append(photo.getId()).append(' ');
        }
        assertEquals("main1 ", left.toString());
    }

    @Test
    public void unlockIsASuccessWhenTheProfileRefreshAfterItFails() throws Exception {
        final String visitorId = signIn("gus@example.com").second.getId();
        final Account account = signIn("hal@example.com").first;
        final MmApplication app = (MmApplication) RuntimeEnvironment.getApplication();
        final UnlockUserAction unlock = new UnlockUserAction();
        // The action is assembled by hand so that its UserService can be replaced below while the
        // account and profile stores stay the app's own.
        unlock.setAccountDao(app.getDatabase());
        unlock.setProfileCache(app.getDaoSession());
        // the connection drops after the unlock went through: the refresh of the own profile fails
        unlock.setUserService((UserService) Proxy.newProxyInstance(UserService.class.getClassLoader(),
                new Class<?>[]{UserService.class}, (proxy, method, args) -> Observable.error(new NetworkException("reset"))));
        // Starts at -1, so the assertion fails if no result is ever delivered.
        final int[] resultCode = {-1};
        unlock.execute(new Intent().putExtra(UnlockUserAction.PARAM_ACCOUNT, account)
                        .putExtra(UnlockUserAction.PARAM_USER_ID, visitorId).putExtra(UnlockUserAction.PARAM_LIST_URI, "me/visitors"),
                app, new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int code, Bundle data) {
                        resultCode[0] = code;
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();

        // Result code 0 is reported even though every UserService call fails.
        assertEquals(0, resultCode[0]);
    }

    /** Signs a new member up on the server, sets its password through the reset mail, then signs in through the app. */
    private static Pair<Account, User> signIn(String email) throws Exception {
        // Creates the member directly on the server with the fields it requires, including the
        // location id "berlin-de".
        call("POST", "users", "application/json", "{\"email\":\"" + email + "\",\"name\":\"Ann\",\"gender\":\"F\","
                + "\"birthday\":\"1990-05-01\",\"location\":{\"id\":\"berlin-de\"}}");
        call("PUT", "reset_password", "application/x-www-form-urlencoded", "email=" + email);
        // The reset mail from the server; the code is taken as everything after its last '=' and
        // sent with the new password.
        final String mail = server.mail(email);
        call("PUT", "set_password", "application/x-www-form-urlencoded",
                "code=" + mail.substring(mail.lastIndexOf('=') + 1) + "&password=secret1");
        return graph().userService().signIn(email, "secret1").toBlocking().first();
    }

    private static void call(String method, String path, String type, String body) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection)
                new URL("http://127.0.0.1:" + server.port() + "/v1/" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", type);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(path, 200, connection.getResponseCode());
    }
}
