/*
 * Message input row that shows a character counter once the text wraps past one line. init, run by
 * every constructor, inflates count_messages into this layout and attaches a watcher that updates
 * the counter after each edit.
 */
package com.lansadex.android.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lansadex.R;

public class MessageCountingView extends RelativeLayout {

    public MessageCountingView(Context context) {
        super(context);
        init();
    }

    public MessageCountingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MessageCountingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init() {

        View view= inflate(getContext(), R.layout.count_messages, this);

        final EditText messageText = (EditText) view.findViewById(R.id.messages_new_message_text);
        final TextView messageCount = (TextView) view.findViewById(R.id.message_count);

        messageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A single line hides the counter; from two lines on it shows the trimmed length
                // over 255, so eight characters with spaces around them read "8/255". No limit is
                // enforced here.
                if (messageText.getLineCount() > 1) {
                    messageCount.setVisibility(View.VISIBLE);
                    messageCount.setText(TextUtils.getTrimmedLength(editable) + "/255");
                } else {
                    messageCount.setVisibility(View.GONE);
                }
            }
        });
    }
}
