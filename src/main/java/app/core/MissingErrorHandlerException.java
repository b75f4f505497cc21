package app.core;

/** Reactive error kind that RxUtils reports as is (not wrapped as undelivered). */
public final class MissingErrorHandlerException extends RuntimeException {
}
