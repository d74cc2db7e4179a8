/*
 * Shows a connectivity banner backed by a NetworkStateViewModel. Turning auto mode on makes the
 * view model fire a property change, which this view answers by registering a connectivity
 * broadcast receiver; turning it off unregisters that receiver. Each broadcast writes a fresh
 * connected value into the view model, and an observer on that flag forwards it to the optional
 * OnNetworkStateChangedListener. init turns auto mode on, so recycle must run before the view is
 * dropped to unregister the receiver.
 */
package com.lansadex.android.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.binding.observable.core.StateBinder;
import com.lansadex.R;
import com.lansadex.android.util.NetworkUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;
import java.util.Observer;

public class NetworkStateView extends RelativeLayout implements PropertyChangeListener {

    public static interface OnNetworkStateChangedListener {
        public void onNetworkDisconnected();

        public void onNetworkConnected();
    }

    /**
     * Created in init and nulled by recycle; the auto-mode and connected accessors delegate to it.
     */
    private NetworkStateViewModel mViewModel;

    private OnNetworkStateChangedListener mOnNetworkStateChangedListener;

    public NetworkStateView(Context context) {
        super(context);
        init();
    }

    public NetworkStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NetworkStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.mmYellow);

        inflate(getContext(), R.layout.network_state_view, this);

        mViewModel = new NetworkStateViewModel();

        new StateBinder(mViewModel.getConnected().asObservable(), this);
        mViewModel.addPropertyChangeListener(NetworkStateViewModel.EVENT_AUTO_MODE, this);
        // The connected flag's new value arrives as data, and the listener is checked for null on
        // each update.
        mViewModel.getConnected().addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object data) {
                if (mOnNetworkStateChangedListener != null) {
                    if ((boolean)data) {
                        mOnNetworkStateChangedListener.onNetworkConnected();
                    } else {
                        mOnNetworkStateChangedListener.onNetworkDisconnected();
                    }
                }
            }
        });

        // Runs after the auto-mode listener is added, so this false-to-true change reaches
        // propertyChange and registers the receiver. The receiver field is already set because
        // field initializers run before init.
        setAutoMode(true);
    }

    public boolean isAutoMode() {
        return mViewModel.isAutoMode();
    }

    public void setAutoMode(boolean autoMode) {
        mViewModel.setAutoMode(autoMode);
    }

    public boolean isConnected() {
        return mViewModel.isConnected();
    }

    public void setConnected(boolean connected) {
        mViewModel.setConnected(connected);
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        // Only the auto-mode event is subscribed, so both values unbox as booleans. Acting only on
        // real transitions pairs each unregister with an earlier register.
        boolean oldValue = (boolean) event.getOldValue();
        boolean newValue = (boolean) event.getNewValue();
        // Listen for connectivity changes only while auto mode is on
        if ((newValue) && (!oldValue)) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            getContext().registerReceiver(mConnectivityReceiver, filter);
        } else if ((!newValue) && (oldValue)) {
            getContext().unregisterReceiver(mConnectivityReceiver);
        }
    }

    /**
     * Unregisters only while auto mode is on, which is the state in which the receiver is
     * registered.
     */
    public void recycle() {
        final Context context = getContext();
        if (context != null && mConnectivityReceiver != null && mViewModel != null
                && mViewModel.isAutoMode())
            context.unregisterReceiver(mConnectivityReceiver);

        if (mViewModel != null) {
            mViewModel.removePropertyChangeListener(NetworkStateViewModel.EVENT_AUTO_MODE, this);
            mViewModel = null;
        }
    }

    public void setOnNetworkStateChangedListener(OnNetworkStateChangedListener listener) {
        mOnNetworkStateChangedListener = listener;
    }

    private BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                // Ignores the intent extras and reads the current state through NetworkUtils,
                // using the view's own context.
                mViewModel.setConnected(NetworkUtils.isNetworkAvailable(getContext()));
            }
        }
    };
}
