/*
 * Shows a list of email clients, each as a data-bound row with a label and an icon loaded by
 * Picasso. onCreateViewHolder inflates the binding and obtains Picasso, and onBindViewHolder needs
 * that Picasso instance to load the icon. Clicks go to a single shared listener, which receives
 * the row view tagged with its bound position. The client list is held as given and exposed
 * unchanged through getClients.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lansadex.R;
import com.lansadex.android.databinding.PaymentEmailBinding;
import com.lansadex.android.model.EmailServiceClient;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EmailClientAdapter extends RecyclerView.Adapter<EmailClientAdapter.ProductViewHolder> {

    public static final String PICASSO_TAG = "email_image";
    /**
     * Used to build the replacement pattern in onBindViewHolder.
     */
    private static final String PROTOCOL_HTTP = "http";
    private static final String PROTOCOL_HTTPS = "https";
    private List<EmailServiceClient.Clients> mClients;
    private View.OnClickListener mOnClientItemClickListener;
    /**
     * Set in onCreateViewHolder rather than the constructor, so it is null until the first holder
     * has been created.
     */
    private Picasso mPicasso;


    public EmailClientAdapter(List<EmailServiceClient.Clients> clients, Context context) {
        mClients = clients;
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one layout, so a single view type is reported.
        return 0;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        PaymentEmailBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.email_client_item, parent, false);
        mPicasso = Picasso.with(context.getApplicationContext());

        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        final EmailServiceClient.Clients client = mClients.get(position);
        final PaymentEmailBinding binding = (PaymentEmailBinding) holder.getBinding();
        binding.setEmail(client.getLabel());
        String imageUrl = client.getImageUrl();
        // Upgrade plain http image links to https; links already on https are left alone
        imageUrl = imageUrl != null && !imageUrl.startsWith(PROTOCOL_HTTPS) ? imageUrl.replaceFirst("^" + PROTOCOL_HTTP + ":", PROTOCOL_HTTPS + ":") : imageUrl;
        mPicasso.load(imageUrl)
                .fit()
                .centerCrop()
                .error(R.drawable.placeholder_broken_small)
                .tag(PICASSO_TAG)
                .into(holder.emailClientIcon);

        final EmailClientAdapter adapter = this;
        holder.itemView.setOnClickListener(view -> {
            if (adapter.mOnClientItemClickListener != null) {
                // The tag carries the position captured at bind time, so the listener can index
                // into getClients to find the tapped client.
                view.setTag(position);
                adapter.mOnClientItemClickListener.onClick(view);
            }
        });

        binding.b();
    }

    public void setOnClientItemClickListener(View.OnClickListener onClientItemClickListener) {
        mOnClientItemClickListener = onClientItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mClients.size();
    }

    /**
     * Returns the same list the adapter reads, not a copy.
     */
    public List<EmailServiceClient.Clients> getClients() {
        return mClients;
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        private ViewDataBinding viewDataBinding;
        private ImageView emailClientIcon;

        public ProductViewHolder(View itemView) {
            super(itemView);
        }

        public ProductViewHolder(final ViewDataBinding viewDataBinding) {
            this(viewDataBinding.f());
            this.viewDataBinding = viewDataBinding;
            // The icon view is looked up once per holder and reused on every bind.
            emailClientIcon = (ImageView) itemView.findViewById(R.id.email_client_icon);
        }

        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }
}
