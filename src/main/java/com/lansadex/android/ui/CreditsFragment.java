/*
 * Shows a credits screen with a swipeable pager of three highlight cards above a child purchase
 * fragment for the CREDITS product category. The purchase fragment is added once under the tag
 * "PurchaseProductFragment". That same tag is later used to find it and forward activity results
 * to it. The pager and its indicator are filled in onActivityCreated, right after the fragment's
 * fields have been injected from the host activity's component.
 */
package com.lansadex.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lansadex.R;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.component.CreditsFragmentComponent;
import com.lansadex.android.bus.EventBus;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.model.Product;
import com.lansadex.android.service.UserService;
import com.lansadex.android.ui.widget.HighlightsPageAdapter;
import com.viewpagerindicator.a_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Scheduler;

/**
 * Does not build its own component. It borrows the host activity's, so the activity must implement
 * ComponentProvider and return a CreditsFragmentComponent.
 */
public class CreditsFragment extends BaseFragment implements ComponentProvider<CreditsFragmentComponent> {

    public static final String TAG = CreditsFragment.class.getSimpleName();

    private HackyViewPager mViewPagerInfo;

    @Inject
    protected Scheduler mBackgroundScheduler;

    @Inject
    protected EventBus mBus;

    @Inject
    protected UserService mUserService;

    @Inject
    protected com.d.a.a_2 router;

    private a_2 mTitleIndicator;

    public static CreditsFragment newInstance() {
        return new CreditsFragment();
    }

    @Override
    public CreditsFragmentComponent component() {
        // Throws ClassCastException if the host activity is not a ComponentProvider, or if its
        // component is not a CreditsFragmentComponent.
        return (CreditsFragmentComponent) ((ComponentProvider) getActivity()).component();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent view; the fragment framework attaches the returned view
        // itself.
        View v = inflater.inflate(R.layout.credits, null);
        mViewPagerInfo = (HackyViewPager) v.findViewById(R.id.pager);
        mTitleIndicator = (a_2) v.findViewById(R.id.creditsPageIndicator);
        // After a configuration change the child fragment manager restores the existing purchase
        // fragment, so this check stops a second copy from being added to payment_view.
        if (getChildFragmentManager().findFragmentByTag("PurchaseProductFragment") == null) {
            PurchaseProductFragment purchaseProductFragment = PurchaseProductFragment.newInstance(Product.Category.CREDITS);
            // commit() runs asynchronously, so the child may not be findable by tag until the
            // transaction has executed.
            getChildFragmentManager().beginTransaction().add(R.id.payment_view,
                    purchaseProductFragment,
                    "PurchaseProductFragment").commit();
        }
        return v;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the child found by tag. Default handling runs only when no purchase
        // fragment is present.
        Fragment purchaseFragment = getChildFragmentManager().findFragmentByTag("PurchaseProductFragment");
        if (purchaseFragment != null) {
            purchaseFragment.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before super.onActivityCreated, so the injected fields are already set
        // when the base class's handler runs.
        component().injectCreditsFragment(this);
        super.onActivityCreated(savedInstanceState);

        // Cards appear in the order they are added: view all users, be popular, first-place
        // message.
        List<HighlightsPageAdapter.Highlight> highlights = new ArrayList<>();

        highlights.add(new HighlightsPageAdapter.Highlight(R.drawable.view_all,
                getString(R.string.vip_highlight_view_all_users),
                getString(R.string.vip_highlight_view_all_users_descr)));

        highlights.add(new HighlightsPageAdapter.Highlight(R.drawable.be_populer,
                getString(R.string.vip_ighlight_be_popular),
                getString(R.string.vip_highlight_be_popular_descr)));

        highlights.add(new HighlightsPageAdapter.Highlight(R.drawable.vip_first_place_message,
                getString(R.string.vip_highlight_first_place_message),
                getString(R.string.vip_highlight_first_place_message_descr)));

        HighlightsPageAdapter pageAdapter = new HighlightsPageAdapter(highlights, R.layout.highlight_credits);
        mViewPagerInfo.setAdapter(pageAdapter);
        // The indicator is bound after the adapter is set, so it reads the page count of the three
        // cards.
        mTitleIndicator.setViewPager(mViewPagerInfo);
    }
}
