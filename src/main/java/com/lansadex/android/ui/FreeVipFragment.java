/*
 * Shows a two-column grid of email services with invite text, and opens a service's URL through an
 * ACTION_VIEW intent when it is tapped. onActivityCreated injects dependencies and starts
 * getEmailClients. That method builds or reuses a cached request held in mEmailClientsRequest,
 * subscribes on a background scheduler and updates the views on the main thread. A response
 * refills the adapter's list in place, and an error shows a panel whose button runs the same load
 * again. When the request completes or fails the held request is cleared, and onDestroyView drops
 * the current subscription.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.a_2;
import com.google.common.base.Optional;
import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.FreeVipFragmentComponent;
import com.lansadex.android.util.AtomicHolder;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.exception.NetworkException;
import com.lansadex.android.model.ApiResponse;
import com.lansadex.android.model.EmailServiceClient;
import com.lansadex.android.service.ApiService;
import com.lansadex.android.service.RxServiceHelpers;
import com.lansadex.android.ui.widget.EmailClientAdapter;
import com.squareup.leakcanary.RefWatcher;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.SerialSubscription;

public class FreeVipFragment extends AbstractAuthorizedAccountFragment implements ComponentProvider<FreeVipFragmentComponent> {

    public static final String TAG = "FreeVipFragment";

    @Inject
    @Named("getEmailClients")
    protected AtomicHolder<Observable<ApiResponse<EmailServiceClient>>> mEmailClientsRequest;
    @Inject
    protected ApiService mApiService;
    /**
     * A provider rather than an Account, so each get() below fetches the account at the time of
     * the request.
     */
    @Inject
    protected Provider<Account> mAccount;
    @Inject
    protected RefWatcher mRefWatcher;
    @Inject
    protected Scheduler mBackgroundScheduler;
    @Inject
    protected a_2 router;

    protected ProgressBar mProgressBar;
    private View mErrorView;
    protected TextView mErrorMessage;
    protected View mFreeVipDataContainer;

    private EmailClientAdapter mEmailClientAdapter;
    /**
     * Each set() on a SerialSubscription unsubscribes the previous subscription, so a retry
     * replaces the old subscriber instead of adding one; once unsubscribe() has run, anything set
     * later is unsubscribed at once.
     */
    private SerialSubscription mEmailServicesSubscription ;


    private TextView mDescriptionText;
    private TextView  invitedFriendsText;

    public static FreeVipFragment newInstance() {
        return new FreeVipFragment();
    }

    @Override
    public FreeVipFragmentComponent component() {
        // Borrows the host activity's component; the host must implement ComponentProvider with a
        // FreeVipFragmentComponent, or a cast throws ClassCastException.
        return (FreeVipFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.free_vip, null);

        return view;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        TextView helpIcon = v.findViewById(R.id.help_info);
        helpIcon.setOnClickListener(v1 -> {
            Bundle bundle = new Bundle();
            getLansadexActivity().open("about", bundle);
        });

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter starts with an empty mutable list; the response handler later clears and
        // refills the list that getClients() returns, so that list must stay mutable.
        mEmailClientAdapter = new EmailClientAdapter(new ArrayList<EmailServiceClient.Clients>(), getContext());

        final RecyclerView recyclerView = v.findViewById(R.id.email_services);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(mEmailClientAdapter);

        mDescriptionText = v.findViewById(R.id.invite_friends_info);
        invitedFriendsText = v.findViewById(R.id.invite_friends_info_subtext);
        // A new SerialSubscription is made for each view because onDestroyView unsubscribes the
        // old one, and an unsubscribed one would cancel every later set().
        mEmailServicesSubscription = new SerialSubscription();
        mProgressBar = v.findViewById(R.id.loading_spinner);

        Button fixItButton = v.findViewById(R.id.paymentErrorFixItButton);
        mErrorView  = v.findViewById(R.id.payments_layout_error);
        mErrorMessage = v.findViewById(R.id.paymentErrorMessage);
        mFreeVipDataContainer = v.findViewById(R.id.free_gold_membership_container);

        fixItButton.setOnClickListener(v1 -> {
            getEmailClients();
        });

        mEmailClientAdapter.setOnClientItemClickListener(v1 -> {
            // The tag is taken as the item's position, and the size check skips tags past the end.
            // Example: with 4 clients, tag 3 opens clients[3] and tag 4 does nothing.
            Integer clientId = (Integer)v1.getTag();
            if(clientId < mEmailClientAdapter.getClients().size()) {
                String clientUrl = mEmailClientAdapter.getClients().get(clientId).getUrl();
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clientUrl));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection must come before getEmailClients, which reads mApiService, mAccount and
        // mBackgroundScheduler; this callback runs after onViewCreated, so the views it touches
        // already exist.
        component().inject(this);
        super.onActivityCreated(savedInstanceState);
        getEmailClients();
    }

    private void getEmailClients(){
        // The cached request is reused until it terminates
        if (mEmailClientsRequest.get() == null) {
            mEmailClientsRequest.set(
                    mApiService
                        .getEmailServiceClient(mAccount.get(), 0)
                        .toObservable()
                        .cache()
            );
        }
        // Only the spinner shows while loading; the success path and the network-error path
        // restore the other panels.
        mFreeVipDataContainer.setVisibility(View.GONE);
        mProgressBar.setVisibility(View.VISIBLE);
        mErrorView.setVisibility(View.GONE);
        final FreeVipFragment that = this;
        // doOnTerminate sits before onErrorResumeNext, so destroyLoader runs when the request
        // itself completes or fails. An unsubscribe from onDestroyView does not trigger it, so a
        // request cut off that way stays held and is reused by the next load.
        mEmailServicesSubscription.set(
                mEmailClientsRequest.get()
                    .subscribeOn(mBackgroundScheduler)
                    .observeOn(
                            AndroidSchedulers.mainThread()
                    )
                    .doOnTerminate(
                            that::destroyLoader
                    )
                    .onErrorResumeNext(
                            new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), getActivity())
                    )
                    .subscribe(
                        emailClientResponse -> {
                            mProgressBar.setVisibility(View.GONE);
                            mErrorView.setVisibility(View.GONE);
                            mFreeVipDataContainer.setVisibility(View.VISIBLE);
                            Optional<EmailServiceClient> emailServiceClientOptional = emailClientResponse.getResult();

                            // When the result is absent the content panel is still shown, with the
                            // texts and the list left as they were.
                            if(emailServiceClientOptional.isPresent()) {
                                EmailServiceClient emailServiceClient = emailServiceClientOptional.get();

                                mDescriptionText.setText(emailServiceClient.getDescriptionText());
                                int totalInvitedFriends = emailServiceClient.getRegisteredByInviteCount();
                                // Zero invites shows the server's own text; otherwise the count
                                // fills R.string.invitation_status_count, so a count of 3 is
                                // formatted into that string.
                                if (totalInvitedFriends == 0) {
                                    invitedFriendsText.setText(emailServiceClient.getInvitedFriendsText());
                                } else {
                                    invitedFriendsText.setText(getContext().getString(R.string.invitation_status_count, totalInvitedFriends));
                                }

                                List<EmailServiceClient.Clients> currentList = mEmailClientAdapter.getClients();
                                // The list is refilled in place and the adapter is notified, so
                                // the click listener reads the same list object the adapter shows.
                                currentList.clear();
                                currentList.addAll(emailServiceClient.getClients());
                                mEmailClientAdapter.notifyDataSetChanged();
                            }
                        },
                        new SimpleErrorHandler(TAG) {
                            @Override
                            public void call(Throwable error) {
                                super.call(error);
                                mErrorView.setVisibility(View.VISIBLE);

                                // Only a NetworkException also hides the content panel and the
                                // spinner; for other errors only the message is set, and both keep
                                // the visibility set when loading began.
                                if(error instanceof NetworkException){
                                    mFreeVipDataContainer.setVisibility(View.GONE);
                                    mProgressBar.setVisibility(View.GONE);
                                    mErrorMessage.setText(R.string.error_no_internet);
                                } else {
                                    mErrorMessage.setText(R.string.error_generic);
                                }
                            }
                        }
                    )
        );
    }

    protected void destroyLoader() {
        Observable<ApiResponse<EmailServiceClient>> clientList = mEmailClientsRequest.get();
        // Clearing the holder makes the next getEmailClients build a fresh request instead of
        // replaying the finished one.
        mEmailClientsRequest.set(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops callbacks from reaching the views being destroyed; the next view gets a new
        // SerialSubscription in onViewCreated.
        mEmailServicesSubscription.unsubscribe();
    }


}
