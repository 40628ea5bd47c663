/*
 * Three distinct instances of one field-free action type; with no equals defined, they differ only
 * by reference.
 */
package app.notifications.details;

public final class StatelessAction implements ProductDTOCompanion {
    public static final StatelessAction first = new StatelessAction();
    public static final StatelessAction second = new StatelessAction();
    public static final StatelessAction third = new StatelessAction();
}
