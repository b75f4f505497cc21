package app.core;

/** Result types. */
public final class Result {
    /** A result status code. */
    public static final class Status {
        public final int code;

        public Status(int code) {
            this.code = code;
        }
    }
}
