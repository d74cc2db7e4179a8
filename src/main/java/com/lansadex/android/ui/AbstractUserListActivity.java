/*
 * Base activity for screens that show a user list. It keeps a single SimpleListFacade for the
 * activity's whole life and exposes it through the list-provider interface. setUserItemList swaps
 * the list behind the facade, and all observers are removed when the activity is destroyed.
 */
package com.lansadex.android.ui;

import com.lansadex.android.model.ObservableListInterface;
import com.lansadex.android.model.SimpleListFacade;
import com.lansadex.android.ui.widget.UserItemListProviderInterface;
import com.lansadex.android.ui.widget.UserListItemPresenter;

public abstract class AbstractUserListActivity extends AuthorizedAccountActivity implements UserItemListProviderInterface {

    public static final String TAG = "AbstractUserListActivity";

    protected final SimpleListFacade<UserListItemPresenter.UserItemInterface> mUserList = new SimpleListFacade<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are removed only after the base class has finished its own destroy work.
        mUserList.unregisterAllObservers();
    }

    @Override
    public final ObservableListInterface<UserListItemPresenter.UserItemInterface> getUserItemList()
    {
        // Returns the same facade object every time. setUserItemList changes what the facade wraps
        // rather than replacing the facade itself.
        return mUserList;
    }

    @Override
    public void setUserItemList(ObservableListInterface<UserListItemPresenter.UserItemInterface> userItemObservableList,boolean notify) {
        mUserList.setList(userItemObservableList,notify);
    }
}
