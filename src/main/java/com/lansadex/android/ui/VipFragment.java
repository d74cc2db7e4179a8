/*
 * Shows the VIP membership screen inside its host activity. The screen has a pager of five feature
 * highlights linked to a widget found under the creditsPageIndicator id, and a
 * PurchaseProductFragment child for the membership category. onCreateView builds the views and
 * adds the child. Injection and the pager setup wait for onActivityCreated, when the host
 * activity's component is reachable. Activity results that arrive here are passed to the purchase
 * child when it exists.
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
import com.lansadex.android.component.VipFragmentComponent;
import com.lansadex.android.hacks.HackyViewPager;
import com.lansadex.android.model.Product;
import com.lansadex.android.ui.widget.HighlightsPageAdapter;
import com.lansadex.android.ui.widget.HighlightsPageAdapter.Highlight;
import com.viewpagerindicator.a_2;

import java.util.ArrayList;
import java.util.List;

public class VipFragment extends AbstractAuthorizedAccountFragment implements ComponentProvider<VipFragmentComponent> {
	public static final String TAG = "VipFragment";
	private HackyViewPager mViewPagerInfo;
	/**
	 * Widget found under the creditsPageIndicator id. It is linked to mViewPagerInfo through
	 * setViewPager once the adapter is set.
	 */
	private a_2 mTitleIndicator;

	public static VipFragment newInstance() {
		VipFragment f = new VipFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setShowProgress(true);
	}

	@Override
	public VipFragmentComponent component() {
		// The host activity must implement ComponentProvider and return a component that is a
		// VipFragmentComponent, or one of the casts throws ClassCastException.
		return (VipFragmentComponent) ((ComponentProvider) getActivity()).component();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The tag must match the one used when the child is added in onCreateView.
		Fragment fragment = getChildFragmentManager().findFragmentByTag("PurchaseProductFragment");
		if(fragment != null){
			fragment.onActivityResult(requestCode, resultCode, data);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
							 Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.vip, null);

		// highlights pager
		mViewPagerInfo = (HackyViewPager) root.findViewById(R.id.pager);

		// title indicator
		mTitleIndicator = (a_2) root
				.findViewById(R.id.creditsPageIndicator);
		
		// After recreation the child fragment manager restores the existing purchase fragment.
		// Without this check a second one would be added under the same tag.
		if (getChildFragmentManager().findFragmentByTag("PurchaseProductFragment") == null) {
			PurchaseProductFragment df = PurchaseProductFragment.newInstance(Product.Category.MEMBERSHIP);
			getChildFragmentManager().beginTransaction().add(R.id.payment_view, df, "PurchaseProductFragment").commit();
		}

		return root;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		// Injection needs getActivity(), which is attached by this point. It runs before
		// super.onActivityCreated so that the fields are set first.
		component().inject(this);
		super.onActivityCreated(savedInstanceState);

		// Pages appear in insertion order. Each Highlight takes a drawable, a title and a
		// description, and the adapter lays each one out with R.layout.highlight_credits.
		final List<Highlight> highlights = new ArrayList<Highlight>();
		highlights.add(new Highlight(R.drawable.unlimited_chat,
				getString(R.string.unlimited_chat), getString(R.string.vip_highlight_unlimited_chat_descr)));
		highlights.add(new Highlight(R.drawable.view_all, getString(R.string.vip_highlight_view_all_users),
				getString(R.string.vip_highlight_view_all_users_descr)));

		highlights.add(new Highlight(R.drawable.be_populer, getString(R.string.vip_ighlight_be_popular),
				getString(R.string.vip_highlight_be_popular_descr)));

		highlights.add(new Highlight(R.drawable.vip_first_place_message,
				getString(R.string.vip_highlight_first_place_message), getString(R.string.vip_highlight_first_place_message_descr)));

		highlights.add(new Highlight(R.drawable.incognito_mode, getString(R.string.vip_highlight_hide_me),
				getString(R.string.vip_highlight_hide_me_descr)));

		HighlightsPageAdapter adap = new HighlightsPageAdapter(highlights,
				R.layout.highlight_credits);

		mViewPagerInfo.setAdapter(adap);
		mTitleIndicator.setViewPager(mViewPagerInfo);
	}
}
