package com.garvirio.personalizationmodule;

public final class IdentifierIds {
    public final static int optinCheckboxFont;
    static {
      // Read from R.font at class initialization, so it follows the generated id.
      optinCheckboxFont = R.font.rouge_script_regular;
    }
}
