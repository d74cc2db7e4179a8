/*
 * Shows products as subscription offers in a RecyclerView, with one header row at position 0 and
 * one footer row after the last product. getItemViewType picks the row kind from the position, and
 * onCreateViewHolder inflates the matching data-binding layout. onBindViewHolder fills only
 * product rows, shifting the position by one to index mProducts. Each product row gets styled
 * duration and per-month price texts from the holder's setTitle, plus binding variables for
 * position, product, listener and highlight flag. The listener is handed to rows only at bind
 * time, so rows already bound keep the old one until they are rebound.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.databinding.BottomTextBaseBinding;
import com.lansadex.android.databinding.HeaderBaseBinding;
import com.lansadex.android.databinding.ProductChatBaseBinding;
import com.lansadex.android.util.UiHelper;
import com.lansadex.android.model.Product;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class ProductChatAdapter extends RecyclerView.Adapter<ProductChatAdapter.ProductViewHolder> {
    /**
     * Each count is added to the product count in getItemCount. The header count is also the
     * offset subtracted in onBindViewHolder.
     */
    private static final int PRODUCT_HEADER_COUNT = 1;
    private static final int PRODUCT_FOOTER_COUNT = 1;
    /**
     * replaceRange copies into this list, but getProducts returns this same list, so edits made
     * through it skip change notifications.
     */
    private List<Product> mProducts = new ArrayList<>();
    private OnItemClickListener mOnProductItemClickListener;
    private Context mContext;

    public ProductChatAdapter(Context context) {
        mContext = context;
    }

    /**
     * The listener, product and position are captured when the handler is installed. The null
     * check runs on each click, so clicks do nothing while no listener was given.
     */
    public static void setItemClick(View view, final OnItemClickListener mOnProductItemClickListener, final Product product, final Integer position) {
        view.setOnClickListener((View v) -> {
            if (mOnProductItemClickListener != null) {
                mOnProductItemClickListener.onItemClick(v, product, position);
            }
        });
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Each of the three view types maps to its own layout and binding class, and any other
        // value throws.
        if (viewType == ProductChatAdapter.ViewType.VIEW_TYPE_HEADER) {
            HeaderBaseBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.products_chat_header, parent, false);
            return new ProductViewHolder(viewBinding);
        } else if (viewType == ProductChatAdapter.ViewType.VIEW_TYPE_BOTTOM) {
            BottomTextBaseBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.product_chat_footer, parent, false);
            return new ProductViewHolder(viewBinding);
        } else if (viewType == ProductChatAdapter.ViewType.VIEW_TYPE_SUBSCRIPTION) {
            ProductChatBaseBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.product_item_chat_subscription, parent, false);
            return new ProductViewHolder(viewBinding);
        } else {
            throw new IllegalArgumentException("Unknown view type " + viewType);
        }
    }

    @Override
    @ViewType
    public int getItemViewType(int position) {
        // Position 0 is the header and size + 1 is the footer. For 3 products, rows 1 to 3 are
        // subscriptions and row 4 is the footer. With no products, row 1 is the footer.
        if (position == 0) {
            return ViewType.VIEW_TYPE_HEADER;
        } else if (position == mProducts.size() + 1) {
            return ViewType.VIEW_TYPE_BOTTOM;
        } else {
            return ViewType.VIEW_TYPE_SUBSCRIPTION;
        }
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {

        int type = holder.getItemViewType();

        // Header and footer rows get nothing bound here.
        if (type == ViewType.VIEW_TYPE_SUBSCRIPTION) {

            ViewDataBinding binding = holder.getBinding();

            // Subtracting the single header row maps adapter row 1 to product 0, and row 3 to
            // product 2.
            Product product = mProducts.get(position - 1);

            // setTitle writes straight into the holder's text views before the binding variables
            // are applied.
            holder.setTitle(holder, product, mContext);

            binding.setVariable(20, position);
            binding.setVariable(35, product);
            binding.setVariable(5, mOnProductItemClickListener);
            binding.setVariable(47, product.getHighlighted());

            binding.b();
        }
    }

    /**
     * Copies the given products into the adapter's own list, so later changes to the caller's list
     * are not seen. The full refresh also rebinds the header and footer.
     */
    public void replaceRange(List<Product> products) {
        this.mProducts.clear();
        this.mProducts.addAll(products);
        notifyDataSetChanged();
    }

    public void setOnProductItemClickListener(OnItemClickListener onProductItemClickListener) {
        this.mOnProductItemClickListener = onProductItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Always two more than the product count, so an empty list still shows a header and a
        // footer.
        return mProducts.size() + PRODUCT_HEADER_COUNT + PRODUCT_FOOTER_COUNT;
    }

    public List<Product> getProducts() {
        return this.mProducts;
    }

    /**
     * Source-retained IntDef lets lint check that view-type ints come from these three values.
     * Nothing of it remains at runtime.
     */
    @IntDef({ViewType.VIEW_TYPE_HEADER, ViewType.VIEW_TYPE_SUBSCRIPTION, ViewType.VIEW_TYPE_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_HEADER = 0;
        int VIEW_TYPE_SUBSCRIPTION = 1;
        int VIEW_TYPE_BOTTOM = 2;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, Product product, int position);
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding viewDataBinding;

        private TextView product;
        private TextView price;

        /**
         * Looks up the title and price views. These are null in layouts without those ids, and
         * only subscription rows use them.
         */
        ProductViewHolder(View view) {
            super(view);

            product = (TextView) view.findViewById(R.id.payment_credits_view);
            price = (TextView) view.findViewById(R.id.product_item_price);
        }

        /**
         * Passes the View that f() returns to the View constructor so the lookups run, then keeps
         * the binding for onBindViewHolder.
         */
        ProductViewHolder(ViewDataBinding viewDataBinding) {
            this(viewDataBinding.f());
            this.viewDataBinding = viewDataBinding;
        }

        /**
         * Builds two styled texts: the duration title and the per-month price. The month count
         * from UiHelper.getMonthsForDays serves both as the price divisor and as the plural
         * quantity.
         */
        private void setTitle(ProductViewHolder viewHolder, Product product, Context context) {
            // Prices are stored in micros, so 59,990,000 becomes 59.99.
            float priceMicros = product.getPriceAmountMicros() / 1000000f;
            int productPriceMonths = UiHelper.getMonthsForDays(product.getDurationInDays());
            String fixedPrice = null;

            // This guards the division for durations under one month. For example, 59.99 over 3
            // months formats 19.99.
            if (productPriceMonths > 0) {
                fixedPrice = UiHelper.formatPrice(product, priceMicros / productPriceMonths);
            }

            // Highlighted products get both texts recolored.
            if (product.getHighlighted()) {
                setTextColor(viewHolder, context);
            }

            int quantity = UiHelper.getMonthsForDays(product.getDurationInDays());
            String month = "/" + context.getString(R.string.button_buy_month_Label);
            String monthFixed = context.getResources().getQuantityString(R.plurals.daily_of_months, quantity, quantity);
            SpannableStringBuilder monthBuilder = new SpannableStringBuilder();
            monthBuilder.append(fixedPrice);
            SpannableStringBuilder titleBuilder = new SpannableStringBuilder();
            titleBuilder.append(monthFixed);
            // getDimension returns pixels. The int cast truncates them, and AbsoluteSizeSpan with
            // dip set to false reads them as pixels.
            int titleSize = (int) context.getResources().getDimension(R.dimen.product_chat_size_title);
            int paySize = (int) context.getResources().getDimension(R.dimen.product_chat_size_payment);
            titleBuilder.setSpan(new AbsoluteSizeSpan(titleSize, false), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, titleBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The large bold spans cover only the price and are set before the month suffix is
            // appended. Because they are SPAN_EXCLUSIVE_EXCLUSIVE, text appended at their end does
            // not join them. For "19.99", characters 0 to 5 are bold at titleSize, and from 5 to
            // the end the text is normal at paySize.
            monthBuilder.setSpan(new AbsoluteSizeSpan(titleSize, false), 0, fixedPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, fixedPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthBuilder.append(month);
            monthBuilder.setSpan(new AbsoluteSizeSpan(paySize, false), fixedPrice.length(), monthBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            monthBuilder.setSpan(new StyleSpan(Typeface.NORMAL), fixedPrice.length(), monthBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.product.setText(titleBuilder);
            viewHolder.price.setText(monthBuilder);
        }

        private void setTextColor(ProductViewHolder viewHolder, Context context) {
            viewHolder.product.setTextColor(context.getResources().getColor(R.color.ic_vip_text_checked));
            viewHolder.price.setTextColor(context.getResources().getColor(R.color.ic_vip_text_checked));
        }


        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }
}
