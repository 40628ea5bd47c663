package app.auth.callbacks;

import app.model.LoginResult2;

/**
 * Single-method callback that receives a LoginResult2 once an operation finishes.
 */
public interface ResultCallback {
    void run(LoginResult2 result);
}
