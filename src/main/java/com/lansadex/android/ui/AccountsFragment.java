/*
 * Lists the accounts stored on the device, adds an extra row for adding one, and opens a route
 * when a row is tapped. onCreateView takes a snapshot of the accounts into mAccounts and builds
 * the rows in the same order, so any row position below the account count indexes that array.
 * onItemClick relies on this to attach the tapped account to the route arguments.
 */
package com.lansadex.android.ui;

import android.accounts.Account;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.lansadex.R;
import com.lansadex.android.ui.widget.SimpleListAdapter;
import com.lansadex.android.util.AccountStore;
import com.lansadex.android.util.ArgsBundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The accounts on this device, one line each, and a last line to add one. An account opens sign
 * in for it; the last line opens the choice of how to sign up.
 */
public class AccountsFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    public static final String TAG = "AccountsFragment";

    /**
     * Row positions 0 to length-1 map to this snapshot. Position length is the add row.
     */
    private Account[] mAccounts;

    public static AccountsFragment newInstance() {
        return new AccountsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.simple_list, container, false);
        ListView listView = (ListView) v.findViewById(android.R.id.list);
        mAccounts = new AccountStore(getActivity()).getAccounts();
        List<SimpleListAdapter.SimpleListItem<String>> items = new ArrayList<>();
        for (Account account : mAccounts) {
            // Each account row carries the route "sign_in" as its data.
            items.add(new SimpleListAdapter.SimpleListItem<>(account.name, null, R.drawable.light_account_2, "sign_in"));
        }
        // The add row is appended last, so its position equals mAccounts.length; with two accounts
        // it sits at position 2.
        items.add(new SimpleListAdapter.SimpleListItem<>(getString(R.string.action_add), null, R.drawable.light_account_2, "sign_up/choose"));
        listView.setAdapter(new SimpleListAdapter<>(getActivity(), R.layout.simple_list_item, items));
        listView.setOnItemClickListener(this);
        return v;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SimpleListAdapter.SimpleListItem<String> item =
                (SimpleListAdapter.SimpleListItem<String>) parent.getItemAtPosition(position);
        Bundle args = new Bundle();
        // Only account rows get an account argument. The add row opens its route with an empty
        // bundle.
        if (position < mAccounts.length) {
            new ArgsBundle(args).setAccount(mAccounts[position]);
        }
        // The route comes from the tapped row's data, which every row built in onCreateView sets.
        getLansadexActivity().open(item.getData().get(), args);
    }
}
