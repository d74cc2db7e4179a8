/*
 * Holds two ObservableBoolean flags, auto mode and connected, and both start false. Each setter
 * fires a property change under its event name, passing the stored value as the old value, and
 * only then stores the new one. A listener that reads the getter during the event therefore still
 * sees the old value.
 */
package com.lansadex.android.ui.widget;

import com.binding.observable.core.ObservableBoolean;
import com.lansadex.android.ui.ViewModelBase;

public class NetworkStateViewModel extends ViewModelBase {

    public static final String EVENT_AUTO_MODE = "autoMode";
    public static final String EVENT_CONNECTED = "connected";

    private ObservableBoolean mAutoMode = new ObservableBoolean(false);
    private ObservableBoolean mConnected = new ObservableBoolean(false);

    public NetworkStateViewModel() {
    }

    public boolean isAutoMode() {
        return mAutoMode.getValue();
    }

    public void setAutoMode(boolean autoMode) {
        mPropertyChangeSupport.firePropertyChange(
                EVENT_AUTO_MODE, mAutoMode.getValue(), autoMode);
        mAutoMode.setValue(autoMode);
    }

    /**
     * Returns the flag object itself, so callers can observe it directly.
     */
    public ObservableBoolean getAutoMode() {
        return mAutoMode;
    }

    public boolean isConnected() {
        return mConnected.getValue();
    }

    public void setConnected(boolean connected) {
        mPropertyChangeSupport.firePropertyChange(
                EVENT_CONNECTED, mConnected.getValue(), connected);
        mConnected.setValue(connected);
    }

    public ObservableBoolean getConnected() {
        return mConnected;
    }

}
