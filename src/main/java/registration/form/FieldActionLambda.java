/*
 * Zero-argument click action that calls the stored callback with the stored field state and
 * returns i10.v0_2.a. The trailing-icon lambdas create and remember instances with different
 * kinds: 1 for the calendar icon, 2 for the field icon and 4 for the list icon.
 */
package registration.form;

public final class FieldActionLambda implements z10.a_2 {
    public final z10.l_2 callback;
    public final RegistrationFieldState argument;
    public final int kind;

    public FieldActionLambda(z10.l_2 callback, RegistrationFieldState argument, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        // Every variant hands the field to the callback.
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.argument);
                break;
            case 1:
                this.callback.invoke(this.argument);
                break;
            case 2:
                this.callback.invoke(this.argument);
                break;
            case 3:
                this.callback.invoke(this.argument);
                break;
            // Kind 4, which ListFieldIconLambda passes, ends up in this branch.
            default:
                this.callback.invoke(this.argument);
                break;
        }

        return i10.v0_2.a;
    }
}
