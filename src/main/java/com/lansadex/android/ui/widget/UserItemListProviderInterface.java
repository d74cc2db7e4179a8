/*
 * Contract for a view that displays an observable list of user items and lets callers swap that
 * list, choosing whether the change may animate.
 */
package com.lansadex.android.ui.widget;

import com.lansadex.android.model.ObservableListInterface;

public interface UserItemListProviderInterface {
    public void setUserItemList(ObservableListInterface<UserListItemPresenter.UserItemInterface> userItemList, boolean allowAnimations);

    public ObservableListInterface<UserListItemPresenter.UserItemInterface> getUserItemList();
}
