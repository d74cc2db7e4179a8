package com.lansadex.android.util;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParsePosition;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;

/**
 * Values that are Optional go through orNull() first. A null argument or a null result appends
 * mAbsentValue. Otherwise the value goes to the delegate format, or to String.valueOf when no
 * delegate is set.
 */
public class AbsentValueFormat extends Format {

    private String mAbsentValue;
    private Optional<Format> mFormat;

    public AbsentValueFormat(String absentValue) {
        this(absentValue, Optional.<Format>absent());
    }

    public AbsentValueFormat(String absentValue, Format format) {
        this(absentValue, Optional.of(format));
    }

    @SuppressWarnings("unchecked")
    public AbsentValueFormat(String absentValue, Optional<Format> format) {
        mAbsentValue = Preconditions.checkNotNull(absentValue);
        mFormat = Preconditions.checkNotNull(format);
    }

    @Override
    public StringBuffer format(Object o, StringBuffer stringBuffer, FieldPosition fieldPosition) {
        Object value = o instanceof Optional ? ((Optional<?>) o).orNull() : o;
        if (value != null) {
            if (mFormat.isPresent()) {
                // The delegate writes into the same buffer, and its buffer is returned.
                return mFormat.get().format(value, stringBuffer, fieldPosition);
            }
            stringBuffer.append(String.valueOf(value));
        } else {
            stringBuffer.append(mAbsentValue);
        }
        return stringBuffer;
    }

    @Override
    public Object parseObject(String s, ParsePosition parsePosition) {
        return null;
    }
}
