package unnamed;

/**
 * How urgent a request is; every request here asks for MEDIUM.
 */
public enum RequestPriority {
    /**
     * This is the only value, so a switch on priority has just one case.
     */
    MEDIUM
}
