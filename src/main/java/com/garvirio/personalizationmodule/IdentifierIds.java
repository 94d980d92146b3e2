package com.garvirio.personalizationmodule;

public final class IdentifierIds {
    public final static int identifierId;
    static {
      // Read from R.id at class initialization, so it follows the generated id.
      identifierId = R.id.action_personalization_to_main_graph;
    }
}
