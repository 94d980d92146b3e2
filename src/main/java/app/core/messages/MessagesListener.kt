package app.core.messages

/**
 * Listener for the plus-services messages, handed to the plus-services model by PlusModelFactory.
 */
class MessagesListener
