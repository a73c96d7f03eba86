// Stand-in for the Dravivan ad SDK's error: a message.
package com.dravivan.sdk.utils.error;

public class InternalError {

    private final String errorMessage;

    public InternalError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String toString() {
        return "InternalError{" + errorMessage + "}";
    }
}
