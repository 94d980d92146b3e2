/*
 * A single enum constant carrying a fixed title key string, exposed by getTitleKey.
 */
package app.content.flags;

public enum ChecklistTitleKey {
    CkAssessment("title_ck_assessment");

    ChecklistTitleKey(String titleKey) {
        this.titleKey = titleKey;
    }

    private final String titleKey;

    public final String getTitleKey() {
        return titleKey;
    }

}
