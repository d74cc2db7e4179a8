/*
 * Base class that lets listeners subscribe to property changes. Subclasses announce those changes
 * through the protected support object.
 */
package com.lansadex.android.ui;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

public class ViewModelBase {

    /**
     * Built with this object as its source, so every event it fires names the view model as its
     * source.
     */
    protected final PropertyChangeSupport mPropertyChangeSupport = new PropertyChangeSupport(this);

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        mPropertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        mPropertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * A listener registered under a property name is not removed by this overload; it must be
     * removed with the named form.
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        mPropertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        mPropertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }
}
