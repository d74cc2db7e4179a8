/*
 * Product service contract; adds nothing beyond the inherited BillingApi methods.
 */
package com.lansadex.android.service;

public interface ProductService extends BillingApi {

}
