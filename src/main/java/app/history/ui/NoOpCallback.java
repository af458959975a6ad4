package app.history.ui;

/**
 * Stateless shared instance with no members of its own.
 */
public final class NoOpCallback implements e.d.b.c.l0.d_2.b_2 {

    public static final NoOpCallback instance = new NoOpCallback();

}
