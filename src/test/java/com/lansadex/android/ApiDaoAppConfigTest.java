/*
 * Registers a FormListener with the app's AppConfig and sends a resend-confirmation request for an
 * account the device lacks, so it fails locally. The test polls the main looper until the result
 * arrives, then checks its id, action, code and exception. A second request after unregistering
 * must get a larger id and deliver nothing.
 */
package com.lansadex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.os.Bundle;
import android.os.Looper;

import com.lansadex.android.service.action.ServiceAction;
import com.lansadex.android.service.action.impl.ResendConfirmationEmailAction;
import com.lansadex.android.util.AccountStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's request through the app's AppConfig: it runs off the main thread, stays pending until
 * its result is back, and the result reaches the registered screens with the request's id.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiDaoAppConfigTest {

    @Test
    public void aRequestsResultReachesTheRegisteredScreensWithItsId() throws Exception {
        // getDependencies returns the AppConfig that screens send requests through.
        AppConfig requests = ((MmApplication) RuntimeEnvironment.getApplication()).getDependencies();
        List<Object[]> results = new ArrayList<>();
        // Records each delivery's id, action, result code and data for the checks below.
        FormListener screen = (requestId, request, resultCode, data) ->
                results.add(new Object[]{requestId, request.getAction(), resultCode, data});
        requests.register(screen);

        // No such account on the device: the action fails before any call goes out.
        int id = requests.resendConfirmationEmail(new Account("nobody@example.test", AccountStore.ACCOUNT_TYPE));
        // Still pending right after the call, since the request runs off the main thread.
        assertTrue(requests.isPending(id));
        // Up to 200 × 25 ms = 5 s, idling the main looper each pass so results posted there are
        // delivered.
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertFalse(requests.isPending(id));
        assertEquals(1, results.size());
        assertEquals(id, results.get(0)[0]);
        assertEquals(ResendConfirmationEmailAction.ACTION_RESEND_CONFIRMATION_EMAIL, results.get(0)[1]);
        // Code 1 with RESULT_EXCEPTION in the data is how this failure arrives.
        assertEquals(1, results.get(0)[2]);
        assertTrue(((Bundle) results.get(0)[3]).containsKey(ServiceAction.RESULT_EXCEPTION));

        requests.unregister(screen);
        int next = requests.resendConfirmationEmail(new Account("nobody@example.test", AccountStore.ACCOUNT_TYPE));
        assertTrue(next > id);
        // Waits on the pending state, since no result can arrive to stop the loop.
        for (int i = 0; i < 200 && requests.isPending(next); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Still one result: the unregistered screen heard nothing of the second request.
        assertEquals(1, results.size());
    }
}
