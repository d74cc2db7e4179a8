/*
 * Loads product lists for a category through ApiDao and delivers them as RxJava observables;
 * getProducts and fetchProducts behave identically.
 */
package com.lansadex.android.service;

import android.accounts.Account;
import android.support.annotation.Nullable;

import com.lansadex.android.dao.ApiDao;
import com.lansadex.android.model.Product;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

/**
 * {@inheritDoc}
 */
public class ProductServiceImpl extends ServiceBase implements ProductService {

    private ApiDao productDao;

    @Override
    public Observable<List<Product>> getProducts(@Nullable Account account, Product.Category category) {
        // Each subscription runs a new fetch synchronously on the subscribing thread, and nothing
        // is fetched until someone subscribes.
        return Observable.create((Observable.OnSubscribe<List<Product>>) subscriber -> {
            fetchProductsInto(account, category, subscriber);
        });
    }

    /**
     * Fetches products and emits them to the subscriber
     *
     * @param account
     * @param category
     * @param subscriber
     */
    private void fetchProductsInto(Account account, Product.Category category, Subscriber<? super List<Product>> subscriber) {
        try {
            // Emits exactly one list, then completes. Any Throwable goes to onError instead,
            // including one from a null category when category.code is read.
            subscriber.onNext(productDao.getProducts(account, category.code, "pos", false).getResult().get());
            subscriber.onCompleted();
        } catch (Throwable throwable) {
            // handling error
            subscriber.onError(throwable);
        }
    }

    @Override
    public Observable<List<Product>> fetchProducts(@Nullable Account account, Product.Category category) {
        // Delegates, so this fetches on subscription just like getProducts.
        return getProducts(account, category);
    }

    /**
     * Sets product dao instance
     *
     * @param productDao
     */
    public void setProductDao(ApiDao productDao) {
        this.productDao = productDao;
    }
}
