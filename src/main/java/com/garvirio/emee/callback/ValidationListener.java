package com.garvirio.emee.callback;

import java.text.ParseException;

public interface ValidationListener {

    /**
     * optInGranted is a boxed Boolean and may be null; ParseException may propagate.
     */
    void onInputValidated(Boolean optInGranted, String creationAt) throws ParseException;
}
