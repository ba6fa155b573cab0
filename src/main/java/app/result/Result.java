/*
 * Holds the failure side of a result: a value is either an ordinary value or a Failure wrapping a
 * Throwable. exceptionOrNull extracts the throwable, and Failures compare equal when their
 * exceptions compare equal through Checks.areEqual.
 */
package app.result;

import java.io.Serializable;

import app.util.Checks;

public final class Result<T> implements Serializable {

    public static final class Failure implements Serializable {

        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Failure && Checks.areEqual(this.exception, ((Failure) o).exception);
        }

        @Override
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Failure(").append(this.exception).append(')').toString();
        }
    }

    public static final Throwable exceptionOrNull(Object value) {
        // Any value that is not a Failure, including null, yields null.
        return value instanceof Failure ? ((Failure) value).exception : null;
    }
}
