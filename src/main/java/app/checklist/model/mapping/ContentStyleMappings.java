/*
 * Builds, when the class loads, a table from each InlineStyle ordinal to a case number from 1 to
 * 8, so code can branch on an int instead of on the enum; a JaCoCo coverage probe marks the static
 * block as run.
 */
package app.checklist.model.mapping;

import app.article.style.InlineStyle;

import org.jacoco.agent.rt.internal_aeaf9ab.Offline;

public final class ContentStyleMappings {
    private static transient boolean[] $jacocoData;
    public static final int[] $SwitchMap$app$checklist$model$style$ChecklistStyle;

    static {
        boolean[] zArr = $jacocoInit();
        // The table is sized by InlineStyle.values().length, so every ordinal is a valid index.
        // For example, ITEM reads 8, and any constant not listed here reads 0.
        $SwitchMap$app$checklist$model$style$ChecklistStyle = new int[InlineStyle.values().length];
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.BOLD.ordinal()] = 1;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.CROSS_REF.ordinal()] = 2;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.INTRA_REF.ordinal()] = 3;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.ITALIC.ordinal()] = 4;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.BOLD_ITALIC.ordinal()] = 5;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.SUP.ordinal()] = 6;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.SUB.ordinal()] = 7;
        $SwitchMap$app$checklist$model$style$ChecklistStyle[InlineStyle.ITEM.ordinal()] = 8;
        zArr[0] = true;
    }

    private static boolean[] $jacocoInit() {
        String str = "com/garvirio/checklistmodule/utility/StringUtilityKt$WhenMappings";
        // Probes are fetched from Offline only while $jacocoData is null, then cached there; later
        // calls reuse the same array.
        boolean[] zArr = $jacocoData;
        if (zArr == null) {
            zArr = Offline.getProbes(-7668489188434855713L, str, 1);
            $jacocoData = zArr;
        }
        return zArr;
    }
}
