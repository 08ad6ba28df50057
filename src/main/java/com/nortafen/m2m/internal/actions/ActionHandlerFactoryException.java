package com.nortafen.m2m.internal.actions;

/**
 * Thrown when a server action block can't be turned into an ActionHandler.
 */
public class ActionHandlerFactoryException extends Exception {
    public ActionHandlerFactoryException(String message) {
        super(message);
    }

    public ActionHandlerFactoryException(Throwable cause) {
        super(cause);
    }
}
