package app.core;

/** Rules for errors met in reactive code: which to rethrow at once and how to wrap checked ones. */
public final class ErrorUtils {

    /** Throws errors no code should catch (VM errors, thread death, linkage errors). */
    public static void throwIfFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        } else if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        } else if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    /** Throws an Error as is; returns a RuntimeException as is or wrapping a checked exception. */
    public static RuntimeException wrapOrThrow(Throwable t) {
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t instanceof RuntimeException) {
            return (RuntimeException) t;
        }
        return new RuntimeException(t);
    }
}
