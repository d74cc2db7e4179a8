/*
 * Activity whose only content is an empty FrameLayout with id R.id.layout_empty, a container that
 * code can find by that id.
 */
package com.lansadex.android.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import com.lansadex.R;

public class TestActivity extends BaseActivity {

    FrameLayout rootLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        rootLayout = new FrameLayout(this);
        rootLayout.setId(R.id.layout_empty);
        setContentView(rootLayout);


    }


}
