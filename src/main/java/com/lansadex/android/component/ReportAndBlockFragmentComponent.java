package com.lansadex.android.component;

import com.lansadex.android.ui.ReportAndBlockFragment;

public interface ReportAndBlockFragmentComponent extends ActivityComponent2 {

    void inject(ReportAndBlockFragment fragment);
}
