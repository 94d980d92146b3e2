package app.modules.search;

import android.content.Context;

import app.res.layout.SettingsPorts;

/**
 * The navigation port's checks for a recent search row, as SearchResultAdapter makes them for a
 * result: a locked sub type or a restricted type is unavailable; opening one is recorded.
 */
public class SearchNavigator {
    private static SearchNavigator instance;

    public static SearchNavigator getInstance() {
        if (instance == null) {
            instance = new SearchNavigator();
        }
        return instance;
    }

    public boolean isUnavailable(int contentSubType) {
        return SettingsPorts.navigationPort.isSectionLocked(contentSubType);
    }

    public boolean isTypeUnavailable(int type) {
        return SettingsPorts.navigationPort.isCategoryLocked(type);
    }

    public void handleSelection(Context context, int contentSubType) {
        SettingsPorts.navigationPort.clearSectionTitleFlag(context, contentSubType);
    }
}
