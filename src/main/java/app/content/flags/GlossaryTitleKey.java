/*
 * Three enum constants, each given a fixed title key string by the constructor, which getTitleKey
 * returns unchanged.
 */
package app.content.flags;

public enum GlossaryTitleKey {
    PhysiologyGlossary("title_medezinstudium_Physiologie_Glossar"),
    PhysiologyInteractive("sub_title_interactive_physiologie"),
    PhysiologieFA("sub_title_revision");

    private final String titleKey;

    GlossaryTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    public final String getTitleKey() { return titleKey; }
}
