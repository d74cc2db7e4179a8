package com.lansadex.android.ui.widget;

import android.widget.BaseAdapter;

import com.lansadex.android.util.NoOpHelper;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * <p>
 * Base list adapter
 * </p>
 *
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * List of items in the adapter
	 */
	protected List<T> mObjects;

	/**
	 * Indicator to notify on changes or not
	 */
	protected boolean mNotifyOnChange;

	/**
	 * Value constructor for an adapter
	 * 
	 * @param objects
	 */
	public BaseListAdapter(List<T> objects) {
		// The caller's list is kept as is, not copied, so every change below also changes that
		// list, and changes the caller makes directly are not shown until something calls
		// notifyDataSetChanged.
		mObjects = objects;
		mNotifyOnChange = true;
	}

	/**
	 * Replace an object
	 * 
	 * @param object
	 */
	public void replace(T object) {
		NoOpHelper.doNothing();
		// indexOf matches by equals, so an equal object replaces the first match in place; when
		// nothing matches, the object is appended.
		int position = mObjects.indexOf(object);

		if (position != -1) {
			mObjects.set(position, object);
		} else {
			mObjects.add(object);
		}
		// With notify-on-change off, callers must call notifyDataSetChanged themselves after a
		// batch of changes.
		if (mNotifyOnChange) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Add an object to the adapter
	 * 
	 * @param object
	 */
	public void add(T object) {
		NoOpHelper.doNothing();
		mObjects.add(object);
		if (mNotifyOnChange) {
			this.notifyDataSetChanged();
		}
	}
	
	/**
	 * Add an object to the adapter at a given position
	 * 
	 * @param object
	 */
	public void add(int pos, T object) {
		NoOpHelper.doNothing();
		mObjects.add(pos, object);
		if (mNotifyOnChange) {
			this.notifyDataSetChanged();
		}
	}

	/**
	 * Add a collection of objects to the adapter
	 * 
	 * @param collection
	 */
	public void addAll(Collection<T> collection) {
		NoOpHelper.doNothing();
		mObjects.addAll(collection);
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Insert an object into the adapter list given an index
	 * 
	 * @param object
	 * @param index
	 */
	public void insert(T object, int index) {
		NoOpHelper.doNothing();
		mObjects.add(index, object);
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}
	}

	/**
	 * Return the number of objects in the adapter
	 */
	@Override
	public int getCount() {
		return mObjects.size();
	}

	/**
	 * Return the object at a given position
	 */
	@Override
	public T getItem(int position) {
		return mObjects.get(position);
	}

	/**
	 * The position in the adapter of a certain object
	 * 
	 * @param object
	 * @return The position of the object. (-1) if it does not exist
	 */
	public int getPosition(T object) {
		// Returns -1 when no equal object is present.
		return mObjects.indexOf(object);
	}

	/**
	 * Return the items in the adapter as a List of type <T>
	 * 
	 * @return List <T>
	 */
	public List<T> getObjects() {
		// Read-only view of the live list: later changes show through it, and writing to it throws
		// UnsupportedOperationException.
		return Collections.unmodifiableList(mObjects);
	}

	/**
	 * Return the position as the item id
	 */
	@Override
	public long getItemId(int position) {
		// Ids follow positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	/**
	 * Set whether or not to notify on list changes
	 * 
	 * @param flag
	 */
	public void setNotifyOnChange(boolean flag) {
		mNotifyOnChange = flag;
	}

	/**
	 * Returns true if on changes to the list should notify.
	 * 
	 * @return boolean
	 */
	public boolean isNotifyOnChange() {
		return mNotifyOnChange;
	}

	/**
	 * Remove an object from the adapter list
	 * 
	 * @param object
	 */
	public void remove(T object) {
		NoOpHelper.doNothing();
		// Removes only the first equal object, and notifies only when something was actually
		// removed.
		if (mObjects.remove(object)) {
			if (mNotifyOnChange) {
				notifyDataSetChanged();
			}
		}
	}

	/**
	 * Clear the adapter list
	 */
	public void clear() {
		NoOpHelper.doNothing();
		mObjects.clear();
		if (mNotifyOnChange) {
			notifyDataSetChanged();
		}
	}
}
