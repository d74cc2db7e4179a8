/*
 * Shows the About screen: HTML text with clickable links, a version line, and two buttons. After
 * the account is authorized, it loads app metadata on the background scheduler and stores it. Each
 * button is then passed to x together with the metadata's presence. Clicks act only once metadata
 * is present: one opens the homepage URL and the other opens an email chooser addressed to the
 * support address. The fetch is held in a CompositeSubscription that is cancelled in onDestroy.
 */
package com.lansadex.android.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.c.a.a.x;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.lansadex.R;
import com.lansadex.android.component.AboutActivityComponent;
import com.lansadex.android.component.AboutActivityComponentHolder;
import com.lansadex.android.component.ActivityComponentHolder;
import com.lansadex.android.component.ComponentProvider;
import com.lansadex.android.util.SimpleErrorHandler;
import com.lansadex.android.model.AppMeta;
import com.lansadex.android.service.RxServiceHelpers;

import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class AboutActivity extends AuthorizedAccountActivity implements View.OnClickListener, ComponentProvider<AboutActivityComponent> {

    public static final String TAG = "AboutActivity";

    private ActivityComponentHolder<AboutActivityComponent,AboutActivityComponent.Builder> mComponentWrapper;

    Button visitWebsiteButton;

    Button contactUsButton;

    private Optional<AppMeta> mAppMeta = Optional.absent();
    private CompositeSubscription subscriptions =  new CompositeSubscription();

    @Override
    public AboutActivityComponent component() {
        return mComponentWrapper.component();
    }


    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // The component is handed back as retained state, so the holder can reuse it after a
        // configuration change instead of building a new one.
        return mComponentWrapper.getRetainedComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component is built and the fields injected before super.onCreate, so the base class
        // already has its injected fields while its onCreate runs.
        mComponentWrapper =
                new AboutActivityComponentHolder(this);
        component().inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.about);

        // checkNotNull throws as soon as the layout lacks this view, rather than failing later on
        // first use.
        final TextView textView = Preconditions.checkNotNull((TextView) findViewById(R.id.aboutText));
        // Html.fromHtml turns the string resource into styled text, and LinkMovementMethod makes
        // the links in it respond to taps.
        textView.setText(Html.fromHtml(getString(R.string.about_text)));
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        final TextView versionText = Preconditions.checkNotNull((TextView) findViewById(R.id.aboutVersionText));
        // The version literal is first formatted into version_name_format, and that result is then
        // formatted into about_version.
        final String version = getString(R.string.version_name_format, "2.10.7");
        versionText.setText(getString(R.string.about_version, version));

        visitWebsiteButton = Preconditions.checkNotNull((Button) findViewById(R.id.aboutVisitWebsiteButton));
        visitWebsiteButton.setOnClickListener(this);
        contactUsButton = Preconditions.checkNotNull((Button) findViewById(R.id.aboutContactUsButton));
        contactUsButton.setOnClickListener(this);

    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back. Returning true tells the framework the event
        // was handled.
        onBackPressed();
        return true;
    }

    @Override
    protected void onCreateAuthorized(Bundle savedInstanceState) {

        final AboutActivity activity = this;

        // The metadata is fetched off the main thread and delivered on the main thread.
        // Unauthorized errors are routed to UnauthorizedHandler by onErrorResumeNext, and any
        // other error reaches SimpleErrorHandler.
        subscriptions.add(mAppService.getAppMeta(mAccount.get())
                .subscribeOn(mBackgroundScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(new RxServiceHelpers.UnauthorizedHandler<>(mAccount.get(), "Unauthorized", this))
                .subscribe(appMeta -> {
                    // The stored metadata is what later enables both click handlers.
                    activity.mAppMeta = Optional.of(appMeta);
                    new x(activity.mAppMeta.isPresent(), visitWebsiteButton);
                    new x(activity.mAppMeta.isPresent(), contactUsButton);
                },new SimpleErrorHandler("AboutActivity")));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.aboutVisitWebsiteButton:
                // Until the metadata has loaded, a tap on this button does nothing.
                if(mAppMeta.isPresent()) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(mAppMeta.get().getConfig().homepageUrl)));
                    } catch (ActivityNotFoundException ex) {
                        // No app on the device can open the link, so there is nothing to show.
                    }
                }
                break;
            case R.id.aboutContactUsButton:
                if(mAppMeta.isPresent()) {
                    final Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to apps that handle email
                    // messages.
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mAppMeta.get().getConfig().supportEmail});
                    try {
                        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_support_email_chooser_title)));
                    } catch (ActivityNotFoundException ex) {
                        // If no app can handle the chooser intent, the user sees a short toast
                        // instead of a crash.
                        Toast.makeText(this, getString(R.string.error_no_email_client), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Destroying cancels any metadata fetch still pending.
        subscriptions.unsubscribe();
        super.onDestroy();
    }
}
