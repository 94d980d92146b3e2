package app.core.plus

/**
 * Listener for the plus-services events, handed to the plus-services model by PlusModelFactory.
 */
class PlusServicesListener
