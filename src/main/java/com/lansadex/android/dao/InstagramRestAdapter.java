package com.lansadex.android.dao;

public interface InstagramRestAdapter {
}
