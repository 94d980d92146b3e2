/*
 * Stores the given ChecklistDataSource in the package-level checkListBuilder, replacing any
 * earlier one.
 */
package app.checklist

class AdaptersFactory {
    fun install(port: ChecklistDataSource) {
        checkListBuilder = port
    }
}
