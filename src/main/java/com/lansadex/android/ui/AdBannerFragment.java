package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lansadex.android.component.AdBannerFragmentComponent;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.service.AppServiceApi;
import com.lansadex.android.service.LocationSource;
import com.lansadex.android.service.UserService;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Stand-in for the ad banner (an ad service): it takes its injection like any screen part and
 * shows an empty view where the banner would be. No ad is requested.
 */
public class AdBannerFragment extends BaseFragment implements ComponentProvider<AdBannerFragmentComponent> {

    public static final String TAG = "AdBannerFragment";

    @Inject protected UserService mUserService;
    @Inject protected AppServiceApi mAppService;
    @Inject protected LocationSource mLocationSource;
    @Inject protected Provider<Account> mAccount;

    @Override
    public AdBannerFragmentComponent component() {
        return ((ComponentProvider<AdBannerFragmentComponent>) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(getContext());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        component().inject10(this);
        super.onActivityCreated(savedInstanceState);
    }
}
