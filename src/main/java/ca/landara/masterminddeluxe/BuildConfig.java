package ca.landara.masterminddeluxe;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
