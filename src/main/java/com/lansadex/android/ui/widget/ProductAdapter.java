/*
 * Lists purchasable products in a RecyclerView between a header row and a footer row: adapter
 * position 0 is the header, positions 1 to n are products, and n + 1 is the footer. The view mode
 * decides whether product rows use the subscription layout or the credits layout, and setViewMode
 * rebinds everything. Binding builds each row's price text from spans and sets numbered
 * data-binding variables. It also wires the header radio group, the footer's free button and a
 * clickable support email link to listener fields set from outside. The product list is held by
 * reference, so changes to it need the usual notify calls.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lansadex.R;
import com.lansadex.android.databinding.ProductActionBaseBinding;
import com.lansadex.android.databinding.ProductBaseBinding;
import com.lansadex.android.databinding.PurchaseMethodBaseBinding;
import com.lansadex.android.databinding.TermsBaseBinding;
import com.lansadex.android.model.Product;
import com.lansadex.android.service.BillingApi;
import com.lansadex.android.util.UiHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.ProductViewHolder> {

    /**
     * Only read when the header binds; null is treated the same as any source other than GOOGLE.
     */
    private BillingApi.BillingSource mPaymentProvider;

    private static final int PRODUCT_HEADER = 1;
    private static final int PRODUCT_FOOTER = 1;
    private static final int ONE_MOTH = 1;


    /**
     * The null check runs at click time, so a null listener is allowed. The position is unboxed to
     * int on click, so it must not be null.
     */
    public static void setItemClick(final View view, final OnItemClickListener clickListener,
                                    final Product product, final Integer position) {
        view.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, product, position);
            }
        });
    }

    /**
     * Keeps the given list itself, which getProducts returns. The view mode stays 0 until
     * setViewMode is called, and 0 selects the credits layout.
     */
    public ProductAdapter(List<Product> products, Context context, onAddTermsCallBack calBack) {
        mProducts = products;
        mContext = context;
        onAddTermsCallBack = calBack;
    }

    /**
     * Source-retained IntDef: only lint checks these values, and at run time they are plain ints.
     */
    @IntDef({ViewType.VIEW_TYPE_CREDITS,
            ViewType.VIEW_TYPE_SUBSCRIPTION,
            ViewType.VIEW_TYPE_HEADER,
            ViewType.VIEW_TYPE_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {
        int VIEW_TYPE_CREDITS = 1;
        int VIEW_TYPE_SUBSCRIPTION = 2;
        int VIEW_TYPE_HEADER = 3;
        int VIEW_TYPE_BOTTOM = 4;
    }

    /**
     * getItemViewType tests mViewMode against the subscription bit (2); the credits value 1 leaves
     * that bit clear.
     */
    @IntDef({ViewMode.VIEW_MODE_CREDITS,
            ViewMode.VIEW_MODE_SUBSCRIPTION})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewMode {
        int VIEW_MODE_CREDITS = 1;
        int VIEW_MODE_SUBSCRIPTION = 2;
    }
    private onAddTermsCallBack onAddTermsCallBack;

    /**
     * Receives the support email when its link in the footer terms text is tapped.
     */
    public interface onAddTermsCallBack {
        public void onTermsEmailClick(String email);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, Product credits, int position);
    }

    /**
     * paymentCreditsView is looked up by id and is null in layouts without it. Its starting text
     * colors are saved so a recycled credits row can drop a highlight color.
     */
    public static class ProductViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {

        private T viewDataBinding;

        private Button paymentCreditsView;

        private ColorStateList defaultPaymentTextColors;

        ProductViewHolder(View itemView) {
            super(itemView);
            paymentCreditsView = (Button) itemView.findViewById(R.id.payment_credits_view);
            defaultPaymentTextColors = paymentCreditsView != null ? paymentCreditsView.getTextColors() : null;
        }

        ProductViewHolder(T binding) {
            this(binding.getRoot());
            viewDataBinding = binding;
        }

        /**
         * The discount compares this product with the last product's price spread over the same
         * number of months. With a last price of 10 and a 6-month product at 30, 100 - 3000 / 60 =
         * 50, rounded up, gives 50%, and the monthly price is 30 / 6 = 5. The title reads
         * "<months> <monthly price>/<month label>", with a discount line added only when the
         * percent is above 0.
         */
        private void setTitle(ProductViewHolder holder, Product product,
                              float lastPrice, int months, Context context) {

            // Converts micros to currency units: 4990000 becomes 4.99.
            float actualPrice = product.getPriceAmountMicros() / 1000000f;
            int percentOfDiscount = (int) Math.ceil((100 - (actualPrice * 100) /
                    (lastPrice * UiHelper.getMonthsForDays(product.getDurationInDays()))));
            double monthPrice = (double) actualPrice / months;
            String currentPrice = UiHelper.formatPrice(product, (float) monthPrice);
            String priceForMonth = "/" + context.getString(R.string.button_buy_month_Label);
            String priceCredits = context.getResources().getQuantityString(R.plurals.vip_of_months, months, months) + " " + currentPrice;
            SpannableStringBuilder spannableTitleBuilder = new SpannableStringBuilder();
            int mTitleSizePx = (int) context.getResources().getDimension(R.dimen.product_vip_size_title);
            int mPaymentSizePx = (int) context.getResources().getDimension(R.dimen.product_size_payment);
            spannableTitleBuilder.append(priceCredits);
            spannableTitleBuilder.append(priceForMonth);
            // Only highlighted rows bound through the subscription layout get the "-N%" label and
            // the checked text color.
            if (product.getHighlighted() && holder.getBinding() instanceof ProductActionBaseBinding) {
                ((ProductActionBaseBinding) holder.getBinding()).label.setText(String.format("-%d%%", percentOfDiscount));
                holder.paymentCreditsView.setTextColor(context.getResources().getColor(R.color.ic_vip_text_checked));
            }
            spannableTitleBuilder.setSpan(new AbsoluteSizeSpan(mTitleSizePx, false), 0, spannableTitleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (percentOfDiscount > 0) {
                spannableTitleBuilder.append("\n").append(String.valueOf(percentOfDiscount)).append("%").append(" ").append(context.getString(R.string.discount_of_payment));
                // The title-size span covers the whole first part. This second span starts after
                // the months-and-price text and covers the suffix and any discount line.
                spannableTitleBuilder.setSpan(new AbsoluteSizeSpan(mPaymentSizePx, false), priceCredits.length(), spannableTitleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableTitleBuilder.setSpan(new AbsoluteSizeSpan(mPaymentSizePx, false), priceCredits.length(), spannableTitleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            holder.paymentCreditsView.setText(spannableTitleBuilder);

        }

        /**
         * Null when the holder was built from a bare View; this adapter always uses the binding
         * constructor.
         */
        public ViewDataBinding getBinding() {
            return viewDataBinding;
        }
    }

    private OnItemClickListener mOnProductItemClickListener;
    private List<Product> mProducts;
    private View.OnClickListener mOnFreeButtonClickListener;
    private Context mContext;

    /**
     * Maps each view type to its layout; any other type throws.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ViewType.VIEW_TYPE_HEADER) {
            PurchaseMethodBaseBinding purchaseBinding = DataBindingUtil.inflate(inflater, R.layout.products_header, parent, false);
            return new ProductViewHolder(purchaseBinding);
        } else if (viewType == ViewType.VIEW_TYPE_BOTTOM) {
            TermsBaseBinding termsBinding = DataBindingUtil.inflate(inflater, R.layout.products_footer, parent, false);
            return new ProductViewHolder(termsBinding);
        } else if (viewType == ViewType.VIEW_TYPE_CREDITS) {
            ProductBaseBinding binding = DataBindingUtil.inflate(inflater, R.layout.product_item_credits, parent, false);
            return new ProductViewHolder(binding);
        } else if (viewType == ViewType.VIEW_TYPE_SUBSCRIPTION) {
            ProductActionBaseBinding productActionBaseBinding = DataBindingUtil.inflate(inflater, R.layout.product_item_subscription, parent, false);
            return new ProductViewHolder(productActionBaseBinding);
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    /**
     * With three products, 0 is the header, 1 to 3 are products and 4 is the footer. All product
     * rows share one type, chosen by the view mode.
     */
    @Override
    public int getItemViewType(final int position) {
        if (position == 0) {
            return ViewType.VIEW_TYPE_HEADER;
        }
        if (position == mProducts.size() + 1) {
            return ViewType.VIEW_TYPE_BOTTOM;
        }
        if ((mViewMode & ViewMode.VIEW_MODE_SUBSCRIPTION) == ViewMode.VIEW_MODE_SUBSCRIPTION) {
            return ViewType.VIEW_TYPE_SUBSCRIPTION;
        }
        return ViewType.VIEW_TYPE_CREDITS;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int realPosition) {

        // Position 0 is the header, so products start at adapter position 1
        final int position = realPosition - 1;
        // The header is configured only once a radio listener has been set; otherwise its binding
        // is left untouched.
        if (holder.getItemViewType() == ViewType.VIEW_TYPE_HEADER && mOnCheckedChangeListener != null) {
            ViewDataBinding binding = holder.getBinding();
            final RadioGroup radioGroup = ((PurchaseMethodBaseBinding) binding).purchaseMethod;
            if (radioGroup != null) {
                radioGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);
            }
            if (mPaymentProvider != null &&
                    mPaymentProvider.value.equals(BillingApi.BillingSource.GOOGLE.value)) {
                // Binding variable 24 receives whether the payment provider's value equals the
                // GOOGLE source's value; values are compared, not instances.
                binding.setVariable(24, true);
            } else {
                binding.setVariable(24, false);
            }

        } else if (holder.getItemViewType() == ViewType.VIEW_TYPE_BOTTOM) {
            RobotoTextView mButtonFree = ((TermsBaseBinding) holder.getBinding()).termsText;
            TextView freeButton = ((TermsBaseBinding) holder.getBinding()).freeButton;
            // The listener field is read at click time, so a listener set after binding still
            // applies.
            freeButton.setOnClickListener(view -> {
                if (mOnFreeButtonClickListener != null) {
                    mOnFreeButtonClickListener.onClick(view);
                }
            });
            // Subscription mode gets the subscription terms and the free-VIP label, and any other
            // mode gets the credits versions. Both underline the whole button text.
            if (mButtonFree != null && (mViewMode & ViewMode.VIEW_MODE_SUBSCRIPTION) == ViewMode.VIEW_MODE_SUBSCRIPTION) {
                sendEmail(mButtonFree, mContext.getString(R.string.subscriptions_terms_and_conditions), mContext.getString(R.string.support_lansadex));
                final SpannableString content = new SpannableString(mContext.getString(R.string.try_for_free_vip_button));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                freeButton.setText(content);
            } else if (mButtonFree != null) {
                sendEmail(mButtonFree, mContext.getString(R.string.credits_terms_and_conditions), mContext.getString(R.string.support_lansadex));
                final SpannableString content = new SpannableString(mContext.getString(R.string.credits_earn_free_button));
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                freeButton.setText(content);
            }

        } else if (holder.getItemViewType() == ViewType.VIEW_TYPE_CREDITS) {
            ViewDataBinding binding = holder.getBinding();
            final Product product = mProducts.get(position);
            // Holders are recycled, so rows that are not highlighted restore the colors saved at
            // creation.
            if (product.getHighlighted()) {
                holder.paymentCreditsView.setTextColor(mContext.getResources().getColor(R.color.ic_vip_text_checked));
            } else if (holder.defaultPaymentTextColors != null) {
                holder.paymentCreditsView.setTextColor(holder.defaultPaymentTextColors);
            }
            float actualPrice = product.getPriceAmountMicros() / 1000000f;
            // Computes the price per 100 credits: 4.99 for 500 credits gives 499 / 500 = 0.998.
            float creditsForHundred = (actualPrice * 100) / product.getCredits();
            String currentPrice = UiHelper.formatPrice(product, creditsForHundred);
            String priceCredits = product.getTitle() + " " + mContext.getString(R.string.credit_for) + " " + currentPrice;
            String premiumMonth = "/100 " + mContext.getString(R.string.credits);

            SpannableStringBuilder spannableTitleBuilder = new SpannableStringBuilder();
            spannableTitleBuilder.append(priceCredits);

            int mTitleSizePx = (int) mContext.getResources().getDimension(R.dimen.product_credits_size_title);
            int mPaymentSizePx = (int) mContext.getResources().getDimension(R.dimen.product_size_payment);
            // The title size covers the title and price, while the "/100 credits" suffix gets the
            // payment size and a normal style.
            spannableTitleBuilder.setSpan(new AbsoluteSizeSpan(mTitleSizePx, false), 0, priceCredits.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleBuilder.append(premiumMonth);
            spannableTitleBuilder.setSpan(new AbsoluteSizeSpan(mPaymentSizePx, false), priceCredits.length(), spannableTitleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableTitleBuilder.setSpan(new StyleSpan(Typeface.NORMAL), priceCredits.length(), spannableTitleBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.paymentCreditsView.setText(spannableTitleBuilder);

            // Variables 20, 35, 5 and 47 receive the product index, the product, the click
            // listener and the highlight flag. executePendingBindings applies them now rather than
            // on the next frame, so a recycled row shows no stale data.
            binding.setVariable(20, position);
            binding.setVariable(35, product);
            binding.setVariable(5, mOnProductItemClickListener);
            binding.setVariable(47, product.getHighlighted());
            binding.executePendingBindings();
        } else if (holder.getItemViewType() == ViewType.VIEW_TYPE_SUBSCRIPTION) {
            ViewDataBinding binding = holder.getBinding();
            final Product product = mProducts.get(position);
            // The final product's price is the monthly baseline for the discount in setTitle, so
            // list order matters.
            float lastPrice = mProducts.get(mProducts.size() - 1).getPriceAmountMicros() / 1000000f;
            float actualPrice = product.getPriceAmountMicros() / 1000000f;
            // Durations for which getMonthsForDays gives a positive count get the monthly title.
            // Otherwise only a one-day product gets a per-day title, and other durations set no
            // title here.
            if (product.getDurationInDays() > 0) {
                int monthCount = UiHelper.getMonthsForDays(product.getDurationInDays());
                if (monthCount > 0) {
                    holder.setTitle(holder, product, lastPrice, monthCount, mContext);


                } else if (product.getDurationInDays() == 1) {
                    String dayString = mContext.getString(R.string.vip_one_day);
                    String priceForDay = UiHelper.formatPrice(product, actualPrice) + "/" + mContext.getString(R.string.subscription_day);
                    SpannableString titlePayment = new SpannableString(dayString +
                            " " + mContext.getString(R.string.credit_for) + " " + priceForDay);
                    holder.paymentCreditsView.setText(titlePayment);
                }
            }


            binding.setVariable(20, position);
            binding.setVariable(35, product);
            binding.setVariable(5, mOnProductItemClickListener);
            binding.setVariable(47, product.getHighlighted());
            binding.executePendingBindings();
        }

    }

    /**
     * The listener is passed into each product binding at bind time, so rows already bound keep
     * the previous listener until they are rebound.
     */
    public void setOnProductItemClickListener(final OnItemClickListener onProductItemClickListener) {
        mOnProductItemClickListener = onProductItemClickListener;
    }

    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;

    /**
     * Read when the header binds; setting it does not rebind the header.
     */
    public void setOnRadioButtonClickListener(final RadioGroup.OnCheckedChangeListener onProductItemClickListener) {
        mOnCheckedChangeListener = onProductItemClickListener;
    }

    public void setOnFreeButtonClickListener(final View.OnClickListener onFreeButtonClickListener) {
        mOnFreeButtonClickListener = onFreeButtonClickListener;
    }

    public void setPaymentProvider(BillingApi.BillingSource paymentProvider) {
        mPaymentProvider = paymentProvider;
    }

    @Override
    public int getItemCount() {
        // Counts the products plus header and footer. An empty list still gives 2 rows, with the
        // footer at position 1.
        return mProducts.size() + 1 + 1;
    }

    public List<Product> getProducts() {
        return mProducts;
    }

    @ViewMode
    private int mViewMode;

    /**
     * Every product row's view type depends on the mode, so the whole list is rebound.
     */
    public void setViewMode(@ViewMode int viewMode) {
        mViewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * Appends the email after the terms text and makes only the email part colored, underlined and
     * clickable. With 20 characters of terms, the spans run from 20 to 20 plus the email length.
     * LinkMovementMethod is what routes taps to the ClickableSpan.
     */
    private void sendEmail(RobotoTextView mButtonFree, String termsAndConditions, final String email) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
        spannableBuilder.append(termsAndConditions);
        spannableBuilder.append(email);
        spannableBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.vip_text_selector)), termsAndConditions.length(), spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableBuilder.setSpan(new UnderlineSpan(), termsAndConditions.length(), spannableBuilder.length(), 0);
        spannableBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View v) {
                if (onAddTermsCallBack != null)
                    onAddTermsCallBack.onTermsEmailClick(email);
            }
        }, termsAndConditions.length(), spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mButtonFree.setMovementMethod(LinkMovementMethod.getInstance());
        mButtonFree.setText(spannableBuilder);
    }
}
