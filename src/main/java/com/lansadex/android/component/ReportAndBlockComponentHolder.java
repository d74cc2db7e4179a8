/*
 * Builds the report-and-block graph in two stages. The retained stage returns the application
 * component cast to ReportAndBlockSubcomponent, adding nothing of its own. The activity stage
 * casts it back and builds a DaggerReportAndBlockComponent with a new ReportAndBlockModule for the
 * given activity.
 */
package com.lansadex.android.component;

import android.support.v4.app.FragmentActivity;

import com.lansadex.android.ui.ReportAndBlockActivity;

public class ReportAndBlockComponentHolder extends ActivityComponentHolder {

    /**
     * Only a ReportAndBlockActivity can create this holder, although onCreateActivityComponent
     * accepts any FragmentActivity.
     */
    public ReportAndBlockComponentHolder(ReportAndBlockActivity activity) {
        super(activity);
    }

    @Override
    public Object onCreateRetainedComponent(ApplicationComponent appModule) {
        return createRetainedComponent(appModule);
    }

    /**
     * Throws ClassCastException if the application component lacks this interface.
     */
    public ReportAndBlockComponent.ReportAndBlockSubcomponent createRetainedComponent(ApplicationComponent appModule) {
        // DaggerApplicationComponent implements ReportAndBlockSubcomponent, which retains nothing of its own.
        return (ReportAndBlockComponent.ReportAndBlockSubcomponent) appModule;
    }

    @Override
    public ActivityComponent onCreateActivityComponent(FragmentActivity activity, Object unknownSubcomponent) {
        return createActivityComponent(activity, (ReportAndBlockComponent.ReportAndBlockSubcomponent) unknownSubcomponent);
    }

    public ReportAndBlockComponent createActivityComponent(FragmentActivity activity, ReportAndBlockComponent.ReportAndBlockSubcomponent subcomponent) {
        return DaggerReportAndBlockComponent.builder()
                .dependencies(subcomponent)
                .module(new ReportAndBlockComponent.ReportAndBlockModule(activity))
                .build();
    }
}
