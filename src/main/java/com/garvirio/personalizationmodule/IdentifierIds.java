package com.garvirio.personalizationmodule;

public final class IdentifierIds {
    public final static int identifierId;
    static {
      // Read from R.font at class initialization, so it follows the generated id.
      identifierId = R.font.rouge_script_regular;
    }
}
