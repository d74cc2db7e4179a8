package com.lansadex.android.service;

import android.accounts.Account;

import com.lansadex.android.model.Product;

import java.util.List;

import rx.Observable;

/**
 * Product listing shared by the billing sources: Google Play (BillingService) and the server's own
 * point of sale (ProductServiceImpl).
 */
public interface BillingApi {

    Observable<List<Product>> getProducts(Account account, Product.Category category);

    Observable<List<Product>> fetchProducts(Account account, Product.Category category);

    /**
     * Where a product is paid. code is the payment provider of the products path on the server.
     */
    enum BillingSource {
        GOOGLE("android", "google"),
        POS("pos", "pos");

        public final String code;
        public final String value;

        BillingSource(String code, String value) {
            this.code = code;
            this.value = value;
        }

        public static com.google.common.base.Optional<BillingSource> fromValue(String value) {
            for (BillingSource source : values()) {
                if (source.value.equals(value)) {
                    return com.google.common.base.Optional.of(source);
                }
            }
            return com.google.common.base.Optional.absent();
        }
    }

    /**
     * Result codes of the in-app billing service (version 3), and those of this client.
     */
    enum BillingResponse {
        OK(0, "BILLING_RESPONSE_RESULT_OK", "Success"),
        USER_CANCELED(1, "BILLING_RESPONSE_RESULT_USER_CANCELED", "User pressed back or canceled a dialog"),
        BILLING_UNAVAILABLE(3, "BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE", "Billing API version is not supported for the type requested"),
        ITEM_UNAVAILABLE(4, "BILLING_RESPONSE_RESULT_ITEM_UNAVAILABLE", "Requested product is not available for purchase"),
        DEVELOPER_ERROR(5, "BILLING_RESPONSE_RESULT_DEVELOPER_ERROR", "Invalid arguments provided to the API"),
        ERROR(6, "BILLING_RESPONSE_RESULT_ERROR", "Fatal error during the API action"),
        ITEM_ALREADY_OWNED(7, "BILLING_RESPONSE_RESULT_ITEM_ALREADY_OWNED", "Failure to purchase since item is already owned"),
        ITEM_NOT_OWNED(8, "BILLING_RESPONSE_RESULT_ITEM_NOT_OWNED", "Failure to consume since item is not owned"),
        BAD_RESPONSE(-1002, "BAD_RESPONSE", "Bad response received from the billing service"),
        MISSING_TOKEN(-1007, "MISSING_TOKEN", "Purchase has no token");

        public final int code;
        public final String responseCode;
        public final String message;

        BillingResponse(int code, String responseCode, String message) {
            this.code = code;
            this.responseCode = responseCode;
            this.message = message;
        }

        /**
         * A code that no constant has gives ERROR.
         */
        public static BillingResponse fromCode(int code) {
            for (BillingResponse response : values()) {
                if (response.code == code) {
                    return response;
                }
            }
            return ERROR;
        }
    }
}
