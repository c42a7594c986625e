package app.crashlytics;

/**
 * What the native crash handler knows of a session; EMPTY when there is none.
 */
public final class SessionInfo {
}
