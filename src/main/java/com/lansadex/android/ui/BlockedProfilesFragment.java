/*
 * Lists blocked profiles and lets the user remove one: the overflow menu's delete item opens a
 * confirmation dialog, and confirming calls mApiService.blockUser for that profile. Each pending
 * call stays in the injected mDeleteRequests map under a (profile id, list position) key until it
 * terminates. onActivityCreated resubscribes to every key still there, so a request outlives the
 * view that started it. Results arrive on the main thread: success removes the matching profile
 * from the adapter, and failure shows a snackbar or an error dialog.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.util.Pair;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.PopupMenu;

import com.lansadex.R;
import com.lansadex.android.component.BlockedProfilesFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.exception.ApiError;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.MaskedProfile;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.ProfilesAdapter;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class BlockedProfilesFragment extends ProfilesFragment {

    public static final String TAG = "BlockedProfilesFragment";

    /**
     * Entries are added by delete and removed only when a call completes or errors, not when its
     * subscription is cancelled.
     */
    @Inject @Named("deleteRequests") protected AtomicHolder<Map<Pair<String, Integer>, Observable<ApiResponse<Boolean>>>> mDeleteRequests;

    /**
     * Rebuilt in every onActivityCreated, because an unsubscribed CompositeSubscription
     * immediately unsubscribes anything added to it later.
     */
    private CompositeSubscription subscriptions;

    public static BlockedProfilesFragment newInstance(String listUri, int emptyLayoutResId, int viewMode) {
        BlockedProfilesFragment fragment = new BlockedProfilesFragment();
        Bundle arguments = new Bundle();
        arguments.putString(PARAM_LIST_URI, listUri);
        arguments.putInt(EMPTY_LAYOUT_ID, emptyLayoutResId);
        arguments.putInt(VIEW_MODE, viewMode);
        arguments.putInt(BACKGROUND_COLOR, R.color.primary_dark);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public BlockedProfilesFragmentComponent component() {
        // The host activity must implement ComponentProvider and return a
        // BlockedProfilesFragmentComponent; otherwise one of these casts throws
        // ClassCastException.
        ComponentProvider provider = (ComponentProvider) getActivity();
        return (BlockedProfilesFragmentComponent) provider.component();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Injection must come before the loop below, which reads mDeleteRequests and mAccount. The
        // subscription set must also exist before delete adds to it.
        component().inject(this);
        subscriptions = new CompositeSubscription();
        // Re-attaches to calls left by a previous view: for example, a key ("a1", 3) still in the
        // map makes delete reuse its stored observable instead of starting a new blockUser call.
        for (Pair<String, Integer> requestId : mDeleteRequests.get().keySet()) {
            delete(mAccount.get(), requestId);
        }

        // Inside the anonymous listener, this would mean the listener, so the fragment is captured
        // here to reach getActivity().
        final BlockedProfilesFragment fragment = this;
        mProfilesAdapter.setOnOverflowMenuItemClickListener(new ProfilesAdapter.OnItemClickListener<MaskedProfile>() {
            @Override
            public void onItemClick(View view, MaskedProfile profile, final int position) {
                PopupMenu menu = new PopupMenu(fragment.getActivity(), view);
                Menu menuContent = menu.getMenu();
                MenuInflater menuInflater = menu.getMenuInflater();
                menuInflater.inflate(R.menu.user_profiles_list_actions, menuContent);
                // Only the delete item is consumed; any other item returns false and is left
                // unhandled by this listener.
                menu.setOnMenuItemClickListener(item -> {
                    if (item.getItemId() == R.id.action_delete) {
                        deleteUser(position);
                        return true;
                    }
                    return false;
                });
                menu.show();
            }
        });

    }


    /**
     * The profile is read before the isResumed check, so position must be a valid index into the
     * adapter's list. When the fragment is not resumed, no dialog appears and nothing is deleted.
     */
    protected void deleteUser(final Integer position) {
        final MaskedProfile profile = mProfilesAdapter.getProfiles().get(position);
        if (isResumed()) {
            LansadexDialogFragment.LansadexDialogBuilder dialogBuilder = new LansadexDialogFragment.LansadexDialogBuilder(getActivity());
            // The negative button carries the delete label and the positive one cancel, which is
            // why onClick deletes on BUTTON_NEGATIVE. The position travels as the dialog tag, and
            // R.id.profileDeleteRequest identifies this dialog in onClick.
            dialogBuilder
                    .withMessage(R.string.delete_user, profile.getUser().getName())
                    .cancelable()
                    .withButton(DialogInterface.BUTTON_POSITIVE, R.string.cancel)
                    .withButton(DialogInterface.BUTTON_NEGATIVE, R.string.action_delete)
                    .withTarget(this)
                    .withTag(String.valueOf(position))
                    .withRequestId(R.id.profileDeleteRequest)
                    .show();
        }
    }

    @Override
    public void onClick(DialogFragment dialogFragment, int button, int requestId) {
        if (requestId == R.id.profileDeleteRequest && button == DialogInterface.BUTTON_NEGATIVE) {
            // Recovers the position from the tag (tag "3" gives 3) and takes the profile at that
            // index of the adapter's current list to build the key.
            int position = Integer.valueOf(dialogFragment.getTag());
            MaskedProfile profile = mProfilesAdapter.getProfiles().get(position);
            delete(mAccount.get(), Pair.create(profile.getId(), position));
        }
        // The dialog is dismissed for every button and request id, including cancel.
        dialogFragment.dismiss();
    }

    /**
     * The observable is stored before subscribing, so a repeated call with the same key reuses it,
     * and the put only rewrites the existing entry.
     */
    protected void delete(final Account account, final Pair<String, Integer> requestId) {
        final Observable<ApiResponse<Boolean>> deleteObservable;
        if (mDeleteRequests.get().containsKey(requestId)) {
            deleteObservable = mDeleteRequests.get().get(requestId);
        } else {
            deleteObservable = mApiService.blockUser(mAccount.get(), requestId.first);
        }
        mDeleteRequests.get().put(requestId, deleteObservable);
        final BlockedProfilesFragment fragment = this;
        // doOnTerminate sits before onErrorResumeNext, so the key is dropped on completion or on
        // any upstream error. An unsubscribe from onDestroyView leaves the key in place for the
        // next onActivityCreated.
        subscriptions.add(
                deleteObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnTerminate(
                                () -> mDeleteRequests.get().remove(requestId)
                        )
                        .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(account, getActivity()))
                        .subscribe(
                                new Action1<ApiResponse<Boolean>>() {
                                    @Override
                                    public void call(ApiResponse<Boolean> apiResponse) {
                                        // The list is only changed while the fragment's
                                        // user-visible hint is true; otherwise the response is
                                        // ignored.
                                        if (fragment.getUserVisibleHint()) {
                                            List<MaskedProfile> profiles = mProfilesAdapter.getProfiles();
                                            // Matches by profile id rather than the stored
                                            // position, since earlier removals may have shifted
                                            // positions; only the first match is removed.
                                            for (int i = 0; i < profiles.size(); i++) {
                                                if (requestId.first.equals(profiles.get(i).getId())) {
                                                    profiles.remove(i);
                                                    break;
                                                }
                                            }
                                            // Shows the empty-state view once the last profile is
                                            // gone; nothing here hides it again.
                                            if (profiles.isEmpty()) {
                                                mEmptyProfileListView.setVisibility(View.VISIBLE);
                                            }
                                            mProfilesAdapter.notifyDataSetChanged();
                                        }
                                    }
                                },
                                new SimpleErrorHandler(TAG) {
                                    @Override
                                    public void call(Throwable throwable) {
                                        super.call(throwable);
                                        // A NetworkException asks the provider for a Snackbar only
                                        // at this point. An ApiError gets a dialog only while the
                                        // fragment is resumed. Any other error, or an ApiError
                                        // while not resumed, goes only to the base
                                        // SimpleErrorHandler call.
                                        if (throwable instanceof NetworkException) {
                                            mNoNetworkSnackbar.get().show();
                                        } else if (throwable instanceof ApiError && isResumed()) {
                                            new LansadexDialogFragment.LansadexDialogBuilder(getActivity())
                                                    .withException(throwable)
                                                    .cancelable()
                                                    .show();
                                        }
                                    }
                                }
                        )
        );
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels every subscription of this view. Pending keys remain in mDeleteRequests, so the
        // next onActivityCreated picks them up again.
        subscriptions.unsubscribe();
    }
}
