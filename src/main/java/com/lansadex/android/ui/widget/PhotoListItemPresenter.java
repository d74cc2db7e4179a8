/*
 * Presents Photo items by inflating the configured layout into a ViewHolder and loading each
 * photo's URI into the thumbnail with Picasso. The image is fitted and center-cropped, with a
 * broken-image drawable on error. The ViewHolder is itself the Picasso Callback, handed over
 * inside a WeakCallback, and it hides its progress bar when loading succeeds or fails. Requests
 * carry the presenter's Picasso tag, and unbinding releases nothing.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.model.Photo;
import com.lansadex.android.ui.util.WeakCallback;
import com.lansadex.android.ui.widget.support.Presenter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoListItemPresenter extends AbstractLayoutPresenter {

    /**
     * Looks up its views once. The thumbnail is required and throws if absent, the private icon
     * may be missing, and the progress bar is used without a null check.
     */
    public static class ViewHolder extends Presenter.ViewHolder implements Callback {

        /** プレビュー アイコンのサムネイル */
        public final ImageView icon;
        public final ImageView privateIcon;

        public final ProgressBar progressBar;

        public ViewHolder(View view) {
            super(view);

            // The photo image view is mandatory in the layout
            icon = Preconditions.checkNotNull((ImageView) view.findViewById(R.id.user_photo_image));
            privateIcon = (ImageView) view.findViewById(R.id.photo_private_icon);

            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        }

        /**
         * Success and error both hide the spinner, so it never outlasts a finished load.
         */
        @Override
        public void onSuccess() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onError() {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Zero or a negative value means no placeholder drawable.
     */
    private int mPlaceholderResId;

    private final Picasso mPicasso;

    public PhotoListItemPresenter(Context context, int containerLayoutId, int placeholderResId) {
        super(context, containerLayoutId);

        mPlaceholderResId = placeholderResId;
        mPicasso = Picasso.with(context);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new ViewHolder(mLayoutInflater.inflate(mLayoutResourceId, parent, false));
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onBindViewHolder(Presenter.ViewHolder holder, Object item) {

        // The item must be a Photo or null; any other type throws ClassCastException.
        final ViewHolder viewHolder = (ViewHolder) holder;
        final Photo photo = (Photo) item;
        final ImageView icon = viewHolder.icon;
        
        if (photo != null) {

            if (viewHolder.privateIcon != null) {
                viewHolder.privateIcon.setVisibility((photo.isPrivate() ? View.VISIBLE : View.GONE));
            }
            // The spinner is shown only when there is a URI to load, because the load callbacks
            // are what hide it.
            viewHolder.progressBar.setVisibility((photo.toUri() == null ? View.GONE : View.VISIBLE));

            RequestCreator requestCreator = mPicasso.load(photo.toUri());

            // Setting a placeholder if one is specified
            if (mPlaceholderResId > 0) {
                requestCreator.placeholder(mPlaceholderResId);
            } else {
                requestCreator.noPlaceholder();
            }

            // Cancel any pending request, as this ImageView may have been used previously
            mPicasso.cancelRequest(icon);

            // And then make the request
            requestCreator.error(R.drawable.placeholder_broken_small)
                    .fit().centerCrop()
                    .tag(getPicassoTag().orNull())
                    .into(icon, new WeakCallback(viewHolder));

        } else {
            // A null item gets the broken-image drawable directly, with no Picasso request.
            icon.setImageResource(R.drawable.placeholder_broken_small);
        }
    }

    /**
     * このプレゼンターは、ペイン時にサムネイルをロードして、ポピュレートするだけで、それ以
     * 外の場合はリソースを開放しません。
     *
     * @param viewHolder
     *            リリースするレイアウトのビュー ホルダー インスタンス。
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }

}
