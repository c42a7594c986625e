package model;

/**
 * Receives the outcome of opening a native session.
 */
public interface SessionCallback {
}
