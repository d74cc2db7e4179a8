/*
 * Checks that SimpleListFacade passes reads, writes and observer calls through to whichever
 * SimpleList is currently set behind it. Observers are registered on the facade once. After
 * setList swaps in another list, they follow the new list and no longer hear from the old one,
 * until unregisterAllObservers detaches them.
 */
package com.lansadex.android.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.DataSetObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The photo pager and user lists keep one list object while the list behind it is swapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiDaoListFacadeTest {

    @Test
    public void observersFollowTheListPutBehindTheFacade() {
        SimpleList<String> own = new SimpleList<>();
        own.add("a");
        SimpleList<String> shared = new SimpleList<>();
        shared.add("x");
        shared.add("y");
        // The facade starts on `own`; the observers below are registered on the facade, not on
        // either list.
        SimpleListFacade<String> facade = new SimpleListFacade<>(own);
        final int[] changes = {0};
        final List<Integer> positions = new ArrayList<>();
        facade.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        facade.registerCurrentPositionObserver(positions::add);

        // Swapping in `shared` with true fires onChanged once (changes becomes 1), and size and
        // get now read from `shared`.
        facade.setList(shared, true);
        assertEquals(1, changes[0]);
        assertEquals(2, facade.size());
        assertEquals("y", facade.get(1));

        // Only `shared`'s notifications reach the facade's observers: `own` changing after the
        // swap leaves changes at 2, and the position observer sees just the 1.
        shared.setCurrentPosition(1);
        shared.notifyCurrentPositionChanged();
        shared.notifyDataSetChanged();
        own.notifyDataSetChanged();
        assertEquals(1, facade.getCurrentPosition());
        assertEquals(List.of(1), positions);
        assertEquals(2, changes[0]);

        // Removing and adding through the facade change `shared` itself, giving ["z", "y"].
        facade.remove("x");
        facade.add(0, "z");
        assertEquals(List.of("z", "y"), shared);

        // After this, a change to `shared` no longer reaches the facade's observers, so the count
        // stays at 2.
        facade.unregisterAllObservers();
        shared.notifyDataSetChanged();
        assertEquals(2, changes[0]);
    }
}
