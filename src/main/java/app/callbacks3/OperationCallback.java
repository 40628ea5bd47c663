package app.callbacks3;

import androidx.annotation.NonNull;

import app.operations.OperationResult;

/**
 * Interface for handling results of operations
 */
public interface OperationCallback {
    /**
     * Method that will be called when the operation succeeded.
     *
     * @param result operation result
     */
    default void onSuccess(@NonNull OperationResult result) {
    }

    /**
     * Method that will be called when the operation failed.
     *
     * @param result operation result
     */
    default void onError(@NonNull OperationResult result) {
    }

    /**
     * Method that will be called when the operation started.
     *
     * @param result operation result
     */
    default void onStart(@NonNull OperationResult result) {
    }
}
