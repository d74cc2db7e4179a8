package com.lansadex.android;

public class AppConfig {
}
