package app.auth.callbacks;

import app.model.LoginResult;

/**
 * Single-method callback that receives a LoginResult once an operation finishes.
 */
public interface ResultCallback {
    void run(LoginResult result);
}
