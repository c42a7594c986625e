package app.api.common;

/**
 * A client of a remote service, on which calls run.
 */
public class RemoteClient {
}
