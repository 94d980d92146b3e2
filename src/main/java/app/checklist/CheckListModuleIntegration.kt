package app.checklist

/**
 * A function responsible for initializing the necessary components of the CheckList module.
 * This function takes a lambda function as a parameter, which is run on a new instance of `AdaptersFactoryProvider`.
 * The provided instance grants access to the adapters factory used for configuring the CheckList module.
 *
 * @param integrate A lambda function that takes an instance of `AdaptersFactoryProvider` as receiver.
 */
fun configure(integrate: AdaptersFactoryProvider.() -> Unit) {
    // A new provider is built per call, so factories are never shared between calls.
    AdaptersFactoryProvider().integrate()
}

/**
 * Reading this before install runs throws UninitializedPropertyAccessException.
 */
lateinit var checkListBuilder: ChecklistDataSource
