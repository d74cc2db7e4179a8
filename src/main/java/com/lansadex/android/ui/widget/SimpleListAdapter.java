/*
 * Binds SimpleListItem rows into a caller-supplied row layout, showing a required first text, an
 * optional second text and an optional icon. getView inflates a row once, caches its three child
 * views in a SimpleViewHolder stored as the view's tag, and reuses tagged recycled views. Items
 * expose their optional values as Guava Optionals, and an absent value hides or clears the
 * matching view.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

import java.util.List;

public class SimpleListAdapter<T> extends ArrayAdapter<SimpleListAdapter.SimpleListItem<T>> {

    private LayoutInflater mLayoutInflater;
    private int mResource;
    private int mTextView1ResourceId;
    private int mTextView2ResourceId;
    private int mImageViewResourceId;

    public SimpleListAdapter(Context context, int resource, List<SimpleListItem<T>> objects)
    {
        // The primary text view defaults to the platform text1 id, so the layout passed as
        // resource must contain a TextView with that id.
        this(context, resource, android.R.id.text1, objects);
    }

    public SimpleListAdapter(Context context, int resource, int textViewResourceId, List<SimpleListItem<T>> objects) {
        super(context, resource, textViewResourceId, objects);
        mResource = resource;
        mTextView1ResourceId = textViewResourceId;
        // The second text and icon ids are fixed to the platform ids; a layout without them still
        // works because getView skips whichever of those views is null.
        mTextView2ResourceId = android.R.id.text2;
        mImageViewResourceId = android.R.id.icon;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View resultView;
        SimpleViewHolder viewHolder;
        // A recycled view without a tag was not set up here, so a fresh row is inflated instead of
        // reusing it.
        if (convertView != null && convertView.getTag() != null)
        {
            resultView = convertView;
            viewHolder = (SimpleViewHolder) resultView.getTag();
        }
        else
        {
            resultView = mLayoutInflater.inflate(mResource, parent, false);
            viewHolder = new SimpleViewHolder();
            viewHolder.icon = (ImageView) resultView.findViewById(mImageViewResourceId);
            viewHolder.text1 = (TextView) resultView.findViewById(mTextView1ResourceId);
            viewHolder.text2 = (TextView) resultView.findViewById(mTextView2ResourceId);
            resultView.setTag(viewHolder);
        }

        SimpleListItem<T> item = getItem(position);

        // text1 is not null-checked, so a layout lacking the mTextView1ResourceId view makes this
        // throw NullPointerException.
        viewHolder.text1.setText(item.getText1());

        if (viewHolder.text2 != null)
        {
            if (item.getText2().isPresent())
            {
                viewHolder.text2.setText(item.getText2().get());
                viewHolder.text2.setVisibility(View.VISIBLE);
            }
            else
            {
                // Hiding the view matters because a recycled row would otherwise keep the previous
                // item's second line.
                viewHolder.text2.setVisibility(View.GONE);
            }
        }

        if (viewHolder.icon != null)
        {
            // Only positive ids are used as resources; an absent id, 0 or a negative value clears
            // the image so a recycled row shows no stale icon.
            if (item.getIconId().isPresent() && item.getIconId().get() > 0)
            {
                viewHolder.icon.setImageResource(item.getIconId().get());
            }
            else
            {
                viewHolder.icon.setImageDrawable(null);
            }
        }

        return resultView;
    }

    protected static class SimpleViewHolder
    {
        public TextView text1;
        public TextView text2;
        public ImageView icon;
    }

    /**
     * Guava's checkNotNull throws NullPointerException for a null text1 in every constructor and
     * in setText1, and for null data or iconId in the constructors taking them, while setText2 and
     * setData accept null.
     */
    public static class SimpleListItem<T>
    {

        private String mText1;
        private String mText2;
        private Integer mIconId;
        private T mData;

        public SimpleListItem(String text1)
        {
            mText1 = Preconditions.checkNotNull(text1);
        }

        public SimpleListItem(String text1, String text2)
        {
            this(text1);
            mText2 = text2;
        }

        public SimpleListItem(String text1, String text2, T data)
        {
            this(text1, text2);
            mData = Preconditions.checkNotNull(data);
        }

        public SimpleListItem(String text1, String text2, Integer iconId, T data)
        {
            this(text1, text2, data);
            mIconId = Preconditions.checkNotNull(iconId);
        }

        public String getText1()
        {
            return mText1;
        }

        public void setText1(String text1)
        {
            mText1 = Preconditions.checkNotNull(text1);
        }

        public Optional<String> getText2() {
            return Optional.fromNullable(mText2);
        }

        public void setText2(String text2)
        {
            mText2 = text2;
        }

        public Optional<Integer> getIconId()
        {
            return Optional.fromNullable(mIconId);
        }

        public Optional<T> getData()
        {
            return Optional.fromNullable(mData);
        }

        public void setData(T data)
        {
            mData = data;
        }

    }

}
