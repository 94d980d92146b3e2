package com.garvirio.emee.callback;

import java.text.ParseException;

public interface ValidationListener {

    /**
     * pair is a boxed Boolean and may be null; ParseException may propagate.
     */
    void onInputValidated(Boolean pair, String type) throws ParseException;
}
